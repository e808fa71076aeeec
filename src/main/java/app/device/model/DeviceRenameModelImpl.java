/*
 * Renames the device currently in use over RCSP, and reboots it, both through the shared
 * RCSPController singleton. A rename is checked locally first, and the device's answer goes to a
 * NameResultTask that holds the caller's callback.
 */
package app.device.model;

import androidx.fragment.app.u0_2;

import app.task.NameResultTask;

import com.jieli.bluetooth.impl.rcsp.RCSPController;
import com.yscoco.lib.util.StringUtil;

public final class DeviceRenameModelImpl implements DeviceRenameModel {

    public final RCSPController rcspController;

    public DeviceRenameModelImpl() {
        rcspController = RCSPController.getInstance();
    }

    @Override
    public void rename(String newName, u0_2 callback) {

        // Reject empty names and names longer than 32 bytes
        if(StringUtil.isNullOrEmpty(newName) || newName.getBytes().length > 32) {
            callback.a(Boolean.FALSE);
            return;
        }

        rcspController.configDeviceName(rcspController.getUsingDevice(), newName, new NameResultTask(6, callback, newName));
    }

    @Override
    public void clearPairRecords() {
        // Only a reboot is sent, and RenameRebootCallback just logs its outcome.
        rcspController.rebootDevice(rcspController.getUsingDevice(), new RenameRebootCallback());
    }

    @Override
    public void release() {

    }
}
