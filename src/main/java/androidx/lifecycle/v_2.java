package androidx.lifecycle;

import app.device.model.BtUpgradeModel;

/**
 * A Runnable whose body is chosen by {@link #kind}; {@link #target} is its target.
 * Kind 11: a BtUpgradeModel follows its earbuds' battery and firmware version.
 */
public final class v_2 implements Runnable {
    public final Object target;
    public final int kind;

    public v_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 11: {
                BtUpgradeModel model = (BtUpgradeModel) target;
                model.commManager.getDevicePower().observeForever(model.powerObserver);
                model.commManager.getDeviceFirmwareVersion().observeForever(model.callbacks);
                break;
            }
            default:
                break;
        }
    }
}
