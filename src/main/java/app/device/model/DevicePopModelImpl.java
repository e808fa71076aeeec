/*
 * Produces battery pop-up data for the connected earbuds. It keeps DeviceManager's connectStates
 * map current from both RCSP and SPP connection events, and only a device marked connected there
 * yields a DevicePopInfo for popCallback. Battery figures come by two paths: RCSP broadcasts are
 * turned into a BatteryInfo at once, while DevicePower values are debounced by ModelPowerObserver
 * and handed to batteryRefresher. A single firstConnection flag limits the delayed post after an
 * SPP connect to one per disconnect.
 */
package app.device.model;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;
import android.os.Handler;
import android.os.Looper;

import androidx.media3.exoplayer.a1_2;
import androidx.media3.exoplayer.d0_2;

import app.core.DeviceManager;

import bean.DeviceState;

import com.galvozo.devicemanager.DefaultDeviceCommManager;
import com.galvozo.devicemanager.models.DevicePower;
import com.fenritec.audio.data.BatteryInfo;
import com.fenritec.audio.data.DeviceInfo;
import com.fenritec.audio.data.DevicePopInfo;
import com.jieli.bluetooth.bean.device.DevBroadcastMsg;
import com.jieli.bluetooth.impl.rcsp.RCSPController;
import com.jieli.bluetooth.interfaces.rcsp.callback.BTRcspEventCallback;
import com.yscoco.lib.util.LogUtil;

import device.DeviceProduct;

import constant.BatteryType;

import java.util.ArrayList;

public final class DevicePopModelImpl {
    /**
     * Receives each DevicePopInfo through a(...); while it is null nothing is delivered.
     */
    public d0_2 popCallback;

    public final RCSPController rcspController = RCSPController.getInstance();
    public DefaultDeviceCommManager commManager;
    public final ModelPowerObserver powerObserver = new ModelPowerObserver(this, 0);
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Shared across all devices: the first SPP connect sets it false and any disconnect sets it
     * true again.
     */
    public boolean firstConnection = true;
    public final BTRcspEventCallback rcspCallback = new BTRcspEventCallback() {
        @Override
        public void onConnection(BluetoothDevice device, int status) {
            super.onConnection(device, status);
            LogUtil.info("DevicePopModelImpl", "BTRcspEventCallback onConnection mac = " + device.getAddress() + " status = " + status);
            switch (status) {
                // Status 1 marks the device connected and 0 or 2 disconnected; any other status
                // leaves its entry as it was.
                case 1:
                    DeviceManager.DeviceManagerHolder.INSTANCE.connectStates.put(device.getAddress(), true);
                    break;
                case 0, 2:
                    DeviceManager.DeviceManagerHolder.INSTANCE.connectStates.put(device.getAddress(), false);
                    break;
            }
        }

        @Override
        public void onDeviceBroadcast(BluetoothDevice device, DevBroadcastMsg devBroadcastMsg) {
            super.onDeviceBroadcast(device, devBroadcastMsg);
            // Quantities are copied straight from the broadcast, and no charging flags are set,
            // unlike in BatteryRefresher.
            BatteryInfo batteryInfo = new BatteryInfo();
            batteryInfo.setLeftBattery(devBroadcastMsg.getLeftDeviceQuantity());
            batteryInfo.setRightBattery(devBroadcastMsg.getRightDeviceQuantity());
            batteryInfo.setCaseBattery(devBroadcastMsg.getChargingBinQuantity());
            DeviceProduct product = DeviceManager.getDevice(device.getAddress());
            if (product != null) {
                // For a product with a single battery, the left quantity overwrites the
                // broadcast's case value.
                if (product.getBatteryType() == BatteryType.SINGLE)
                    batteryInfo.setCaseBattery(devBroadcastMsg.getLeftDeviceQuantity());
            }
            // 是否已连接
            String mac = device.getAddress();
            // Broadcasts from devices not marked connected, or with no stored DeviceInfo, are
            // dropped.
            if (DeviceManager.DeviceManagerHolder.INSTANCE.connectStates.getOrDefault(mac, false)) {
                LogUtil.info("DevicePopModelImpl", "notifyDevicePopInfo");
                DeviceInfo deviceInfo = DeviceManager.DeviceManagerHolder.INSTANCE.getDeviceInfo(device.getAddress());
                if (deviceInfo != null) {
                    // product may be null here, whereas BatteryRefresher requires it.
                    DevicePopInfo devicePopInfo = new DevicePopInfo(product, deviceInfo, batteryInfo);
                    if (DevicePopModelImpl.this.popCallback != null)
                        DevicePopModelImpl.this.popCallback.a(devicePopInfo);
                }
            }
        }
    };
    public final DeviceManager.ConnectionCallback sppCallback = new DeviceManager.ConnectionCallback() {
        @Override
        public void onDeviceList(ArrayList list) {
        }
        @Override
        public void onSppConnection(DeviceState deviceState, int state) {
            LogUtil.info("DevicePopModelImpl", "onSppConnection mac = " + deviceState.device.getAddress() + " state = " + state);
            // 初次连接耳机弹窗
            if (state == BluetoothProfile.STATE_CONNECTED && firstConnection) {
                DeviceManager.DeviceManagerHolder.INSTANCE.connectStates.put(deviceState.device.getAddress(), true);
                firstConnection = false;

                mainHandler.postDelayed(new a1_2(8, DevicePopModelImpl.this, deviceState), 1000);
            }
            // Every disconnect resets the flag and posts m_2 to the main thread, whichever device
            // it came from.
            if (state == BluetoothProfile.STATE_DISCONNECTED) {
                DeviceManager.DeviceManagerHolder.INSTANCE.connectStates.put(deviceState.device.getAddress(), false);
                firstConnection = true;
                mainHandler.post(new androidx.emoji2.text.m_2(DevicePopModelImpl.this, 4));
            }
        }

        @Override
        public void onDeviceInfoChanged(DeviceInfo deviceInfo) {
        }

        @Override
        public void onDeviceListChanged() {
        }
    };

    /**
     * Built once and reused, so that removeCallbacks in ModelPowerObserver can find and cancel the
     * pending run.
     */
    public final BatteryRefresher batteryRefresher = new BatteryRefresher();


    public DevicePopModelImpl() {
        rcspController.addBTRcspEventCallback(rcspCallback);
        DeviceManager.DeviceManagerHolder.INSTANCE.addConnectionCallback(sppCallback);
    }

    /**
     * 电池刷新器
     *
     */
    public final class BatteryRefresher implements Runnable {
        /**
         * Assigned by ModelPowerObserver just before posting, and only with a non-null value.
         */
        public DevicePower power;

        @Override
        public void run() {
            BatteryInfo batteryInfo = new BatteryInfo();
            // A missing side is skipped, leaving the BatteryInfo defaults for it.
            if (power.getLeftSidePower() != null) {
                batteryInfo.setLeftBattery(power.getLeftSidePower().getPowerLevel());
                batteryInfo.setLeftCharging(power.getLeftSidePower().isCharging());
            }
            if (power.getRightSidePower() != null) {
                batteryInfo.setRightBattery(power.getRightSidePower().getPowerLevel());
                batteryInfo.setRightCharging(power.getRightSidePower().isCharging());
            }
            if (power.getCasePower() != null) {
                batteryInfo.setCaseBattery(power.getCasePower().getPowerLevel());
                batteryInfo.setCaseCharging(power.getCasePower().isCharging());
            }
            final DeviceInfo deviceInfo = DeviceManager.DeviceManagerHolder.INSTANCE.getCurrentDeviceInfo();
            // The product is looked up by currentMac while the connected check uses the device
            // info's MAC; device info, product and popCallback must all be present or nothing is
            // delivered.
            DeviceProduct product = DeviceManager.getDevice(DeviceManager.DeviceManagerHolder.INSTANCE.currentMac);
            if (deviceInfo != null && product != null && DevicePopModelImpl.this.popCallback != null) {
                String mac = deviceInfo.getMac();
                boolean appearDownPop = DeviceManager.DeviceManagerHolder.INSTANCE.connectStates.getOrDefault(mac, false);
                if (appearDownPop) {
                    DevicePopInfo devicePopInfo = new DevicePopInfo(product, deviceInfo, batteryInfo);
                    DevicePopModelImpl.this.popCallback.a(devicePopInfo);
                }
            }
        }
    }
}
