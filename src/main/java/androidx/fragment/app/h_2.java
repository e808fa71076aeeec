package androidx.fragment.app;

import app.device.model.EqModelImpl;

/**
 * Work posted to the main thread, chosen by kind. Kind 12: earbuds connected, so the EQ model
 * reads their EQ again (target is the EqModelImpl, arg the device state).
 */
public final class h_2 implements Runnable {
    public final int kind;
    public final Object target;
    public final Object arg;

    public h_2(int kind, Object target, Object arg) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public void run() {
        if (kind == 12) {
            ((EqModelImpl) target).syncEqFromDevice();
        }
    }
}
