package androidx.media3.exoplayer;

import androidx.lifecycle.MutableLiveData;

/**
 * A result callback whose body is chosen by {@link #a}; {@link #b} is its target.
 * Kind 0: the value is posted to the MutableLiveData in b (for example the pop-up's
 * DevicePopInfo).
 */
public class d0_2 {
    public final int a;
    public final Object b;

    public d0_2(Object b, int a) {
        this.a = a;
        this.b = b;
    }

    @SuppressWarnings("unchecked")
    public void a(Object value) {
        switch (a) {
            case 0:
                ((MutableLiveData<Object>) b).postValue(value);
                break;
            default:
                break;
        }
    }
}
