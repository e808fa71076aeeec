package app.core;

import androidx.sqlite.db.framework.c_2;

public final class DeviceInfoMigration extends app.db.SchemaMigration {
    @Override // app.db.SchemaMigration
    public final void migrate(c_2 database) {
        // Rows already in device_info get the string '0' as their license.
        database.h("ALTER TABLE device_info ADD COLUMN license TEXT DEFAULT '0'");
    }

    public DeviceInfoMigration(int i, int i2) {
        super(i, i2);
    }
}
