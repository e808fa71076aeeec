/*
 * One observer class serves two models, and type decides how target and value are cast. Type 0
 * debounces DevicePower updates for a DevicePopModelImpl: each new value cancels the pending
 * refresh and reschedules it 500 ms later, so a burst yields a single refresh with the last value.
 * Every other type only logs a Boolean.
 */
package app.device.model;

import com.galvozo.devicemanager.models.DevicePower;
import com.yscoco.lib.util.LogUtil;

import util.DelayHandler;

/**
 * 监听属性值变化，用于回调DevicePower属性数据的设备
 *
 */
public final class ModelPowerObserver implements androidx.lifecycle.Observer {
    public final Object target;
    // 0 - battery; others - tws connected;
    public final int type;

    public ModelPowerObserver(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public void onChanged(Object value) {
        switch (type) {
            case 0 -> {
                DevicePopModelImpl model = (DevicePopModelImpl) target;
                DevicePower power = (DevicePower) value;
                DevicePopModelImpl.BatteryRefresher refresher = model.batteryRefresher;
                LogUtil.info("DevicePopModelImpl", "DevicePower " + power);
                // A null value is ignored and leaves any already scheduled refresh in place.
                if (power != null) {
                    DelayHandler.getInstance().handler.removeCallbacks(refresher);
                    refresher.power = power;
                    DelayHandler.getInstance().handler.postDelayed(refresher, 500L);
                }
            }
            default -> {
                Boolean connected = (Boolean) value;
                if (connected != null) {
                    LogUtil.info("DeviceRenameBtModelImpl", "dealTwsConnectState " + connected);
                }
            }
        }
    }
}
