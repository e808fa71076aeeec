/*
 * At creation, obtains the RCSPController instance unless the current device is known to have a BT
 * chip. An unknown device takes the same path as a non-BT one. Clearing does nothing.
 */
package app.viewmodel;

import androidx.lifecycle.ViewModel;

import app.core.DeviceManager;

import com.jieli.bluetooth.impl.rcsp.RCSPController;

import device.DeviceProduct;
import model.ChipType;

public class ConnectionViewModel extends ViewModel {
    public ConnectionViewModel() {
        DeviceProduct dev = DeviceManager.getDevice(DeviceManager.DeviceManagerHolder.INSTANCE.currentMac);
        // 非 BT 芯片时获取 RCSPController 实例
        if (dev != null) {
            if (dev.getChipType() == ChipType.BT) {
                return;
            }
            RCSPController.getInstance();
            return;
        }
        // Reached when no device is found for the current MAC address.
        RCSPController.getInstance();
    }

    @Override
    public final void onCleared() {
    }
}
