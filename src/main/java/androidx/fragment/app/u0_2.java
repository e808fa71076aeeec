package androidx.fragment.app;

import androidx.lifecycle.MutableLiveData;

/**
 * A result callback whose body is chosen by {@link #a}; {@link #b} is its target.
 * Kind 0: each value, given to a(Object) or b(Object), is posted to the MutableLiveData in b (for
 * example a device list or a rename result).
 */
public class u0_2 {
    public final Object b;
    public final int a;

    public u0_2(Object b, int a) {
        this.b = b;
        this.a = a;
    }

    public void a(Object value) {
        b(value);
    }

    @SuppressWarnings("unchecked")
    public void b(Object value) {
        switch (a) {
            case 0:
                ((MutableLiveData<Object>) b).postValue(value);
                break;
            default:
                break;
        }
    }
}
