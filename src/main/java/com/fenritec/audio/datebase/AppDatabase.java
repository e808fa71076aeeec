package com.fenritec.audio.datebase;

import androidx.room.RoomDatabase;

import dao.DeviceInfoDao;
import dao.EqInfoDao;

/**
 * The app's Room database "app_database" (tables device_info and eq_info); Room builds
 * AppDatabase_Impl for it. Version 2: device_info carries the license column, which
 * DeviceInfoMigration adds to a version 1 database.
 */
public abstract class AppDatabase extends RoomDatabase {
    public abstract DeviceInfoDao deviceInfoDao();

    public abstract EqInfoDao eqInfoDao();
}
