/*
 * Picks the rename model once, when the view model is created, from the current device's chip
 * type. BT chips get the BT variant. Other chips, or no known device, get the default model. The
 * model is released when the view model is cleared.
 */
package app.viewmodel;

import androidx.lifecycle.ViewModel;

import app.core.DeviceManager;
import app.device.model.DeviceRenameBtModelImpl;
import app.device.model.DeviceRenameModel;
import app.device.model.DeviceRenameModelImpl;

import device.DeviceProduct;
import model.ChipType;

public class ChipAdaptiveViewModel extends ViewModel {
    public final DeviceRenameModel renameModel;


    public ChipAdaptiveViewModel() {
        // The field is final, so a later change of current device does not swap the model.
        DeviceProduct dev = DeviceManager.getDevice(DeviceManager.DeviceManagerHolder.INSTANCE.currentMac);
        if (dev != null && dev.getChipType() == ChipType.BT)
            this.renameModel = new DeviceRenameBtModelImpl();
        else
            this.renameModel = new DeviceRenameModelImpl();
    }

    @Override
    public final void onCleared() {
        renameModel.release();
    }
}
