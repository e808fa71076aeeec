package androidx.emoji2.text;

import app.device.model.DevicePopModelImpl;
import util.DelayHandler;

/**
 * A Runnable whose body is chosen by {@link #b}; {@link #a} is its target.
 * Kind 4 (a: DevicePopModelImpl): the device went away; the pop-up model stops following its
 * battery and drops a pending refresh.
 */
public final class m_2 implements Runnable {
    public final Object a;
    public final int b;

    public m_2(Object a, int b) {
        this.a = a;
        this.b = b;
    }

    @Override
    public void run() {
        switch (b) {
            case 4: {
                DevicePopModelImpl model = (DevicePopModelImpl) a;
                DelayHandler.getInstance().handler.removeCallbacks(model.batteryRefresher);
                if (model.commManager != null) {
                    model.commManager.getDevicePower().removeObserver(model.powerObserver);
                    model.commManager = null;
                }
                break;
            }
            default:
                break;
        }
    }
}
