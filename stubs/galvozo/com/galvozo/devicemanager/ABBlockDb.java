// Stand-in for the galvozo device SDK: the SDK's database of blocked earbuds (table block_record); Room builds the
// SDK's generated ABBlockDb_Impl for it.
package com.galvozo.devicemanager;

import androidx.room.RoomDatabase;

import com.galvozo.devicemanager.db.BlockRecordDao;

public abstract class ABBlockDb extends RoomDatabase {
    public abstract BlockRecordDao blockRecordDao();
}
