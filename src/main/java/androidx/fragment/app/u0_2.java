package androidx.fragment.app;

import androidx.lifecycle.MutableLiveData;

/**
 * A result callback whose body is chosen by {@link #kind}; {@link #target} is its target.
 * Kind 0: each value, given to a(Object) or b(Object), is posted to the MutableLiveData in target (for
 * example a device list or a rename result).
 */
public class u0_2 {
    public final Object target;
    public final int kind;

    public u0_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    public void a(Object value) {
        b(value);
    }

    @SuppressWarnings("unchecked")
    public void b(Object value) {
        switch (kind) {
            case 0:
                ((MutableLiveData<Object>) target).postValue(value);
                break;
            default:
                break;
        }
    }
}
