package app.device.model;

import androidx.fragment.app.u0_2;

/**
 * action commands for device renaming
 *
 */
public interface DeviceRenameModel {
    // clear the device pair records
    void clearPairRecords();
    // release resource
    void release();
    // change to new device name
    void rename(String newName, u0_2 callback);
}
