package androidx.media3.exoplayer;

import com.galvozo.devicemanager.DefaultDeviceCommManager;
import com.galvozo.devicemanager.cmd.request.DeviceInfoRequest;

import app.core.DeviceManager;
import app.device.model.DevicePopModelImpl;
import bean.DeviceState;
import model.ChipType;

/**
 * A Runnable whose body is chosen by {@link #kind}.
 * Kind 8 (target: DevicePopModelImpl, arg: the DeviceState that connected): for a BT-chip device, the
 * pop-up model follows the device's battery and asks for it.
 */
public final class a1_2 implements Runnable {
    public final int kind;
    public final Object target;
    public final Object arg;

    public a1_2(int kind, Object target, Object arg) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public void run() {
        switch (kind) {
            case 8: {
                DevicePopModelImpl model = (DevicePopModelImpl) target;
                DeviceState state = (DeviceState) arg;
                if (state.product.getChipType() != ChipType.BT) return;
                DefaultDeviceCommManager commManager = DeviceManager.DeviceManagerHolder.INSTANCE.createCommManager(state);
                if (model.commManager != commManager) {
                    if (model.commManager != null) model.commManager.getDevicePower().removeObserver(model.powerObserver);
                    model.commManager = commManager;
                    commManager.getDevicePower().observeForever(model.powerObserver);
                }
                commManager.sendRequest(DeviceInfoRequest.simpleInfoRequest().requireDevicePower());
                break;
            }
            default:
                break;
        }
    }
}
