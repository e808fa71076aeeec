package androidx.lifecycle;

import app.device.model.BtUpgradeModel;

/**
 * A Runnable whose body is chosen by {@link #a}; {@link #b} is its target.
 * Kind 11: a BtUpgradeModel follows its earbuds' battery and firmware version.
 */
public final class v_2 implements Runnable {
    public final Object b;
    public final int a;

    public v_2(Object b, int a) {
        this.b = b;
        this.a = a;
    }

    @Override
    public void run() {
        switch (a) {
            case 11: {
                BtUpgradeModel model = (BtUpgradeModel) b;
                model.commManager.getDevicePower().observeForever(model.powerObserver);
                model.commManager.getDeviceFirmwareVersion().observeForever(model.callbacks);
                break;
            }
            default:
                break;
        }
    }
}
