package androidx.media3.exoplayer;

import com.galvozo.devicemanager.DefaultDeviceCommManager;
import com.galvozo.devicemanager.cmd.request.DeviceInfoRequest;

import app.core.DeviceManager;
import app.device.model.DevicePopModelImpl;
import bean.DeviceState;
import model.ChipType;

/**
 * A Runnable whose body is chosen by {@link #a}.
 * Kind 8 (b: DevicePopModelImpl, c: the DeviceState that connected): for a BT-chip device, the
 * pop-up model follows the device's battery and asks for it.
 */
public final class a1_2 implements Runnable {
    public final int a;
    public final Object b;
    public final Object c;

    public a1_2(int a, Object b, Object c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }

    @Override
    public void run() {
        switch (a) {
            case 8: {
                DevicePopModelImpl model = (DevicePopModelImpl) b;
                DeviceState state = (DeviceState) c;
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
