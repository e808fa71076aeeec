package daoimpl;

import androidx.room.RoomDatabase;

import dao.DeviceInfoDao;

/**
 * The device_info DAO of the app database.
 */
public final class DeviceInfoDaoImpl implements DeviceInfoDao {
    public final RoomDatabase database;

    public DeviceInfoDaoImpl(RoomDatabase database) {
        this.database = database;
    }
}
