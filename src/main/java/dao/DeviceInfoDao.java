package dao;

/**
 * The device_info table of the app database; the app reads and writes none of it yet.
 */
public interface DeviceInfoDao {
}
