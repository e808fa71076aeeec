/*
 * Room migration for the versions passed to the constructor. It adds a text column named license,
 * defaulting to '0', to the device_info table, so existing rows read '0'.
 */
package app.core;

import androidx.sqlite.db.SupportSQLiteDatabase;

public final class DeviceInfoMigration extends androidx.room.migration.Migration {
    @Override // androidx.room.migration.Migration
    public final void migrate(SupportSQLiteDatabase database) {
        database.execSQL("ALTER TABLE device_info ADD COLUMN license TEXT DEFAULT '0'");
    }

    public DeviceInfoMigration(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }
}
