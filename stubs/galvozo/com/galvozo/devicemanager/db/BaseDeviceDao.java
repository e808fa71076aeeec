// Stand-in for the galvozo device SDK: access to the known earbuds (implemented by the SDK's BaseDeviceDao_Impl).
package com.galvozo.devicemanager.db;

import androidx.lifecycle.LiveData;

import java.util.List;

public interface BaseDeviceDao {
    void insertBaseDevice(BaseDevice device);

    void updateBaseDevice(BaseDevice device);

    void deleteBaseDevice(String address);

    void deleteBaseDevice(BaseDevice device);

    void deleteAll();

    LiveData<List<BaseDevice>> getBaseDevices();

    BaseDevice getBaseDevice(String address);
}
