// Stand-in for the galvozo device SDK: the SDK's database of known earbuds (table base_device); Room builds the
// SDK's generated ABDeviceDb_Impl for it.
package com.galvozo.devicemanager;

import androidx.room.RoomDatabase;

import com.galvozo.devicemanager.db.BaseDeviceDao;

public abstract class ABDeviceDb extends RoomDatabase {
    public abstract BaseDeviceDao baseDeviceDao();
}
