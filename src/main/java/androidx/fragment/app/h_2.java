package androidx.fragment.app;

import app.device.model.EqModelImpl;

/**
 * Work posted to the main thread, chosen by kind. Kind 12: earbuds connected, so the EQ model
 * reads their EQ again (a is the EqModelImpl, b the device state).
 */
public final class h_2 implements Runnable {
    public final int kind;
    public final Object a;
    public final Object b;

    public h_2(int kind, Object a, Object b) {
        this.kind = kind;
        this.a = a;
        this.b = b;
    }

    @Override
    public void run() {
        if (kind == 12) {
            ((EqModelImpl) a).syncEqFromDevice();
        }
    }
}
