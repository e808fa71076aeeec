/*
 * Sets up a Room database at schema version 1 that holds one table, base_device, which stores a
 * text address as primary key, a text name and a binary random value. createOpenHelper hands a
 * RoomOpenHelper delegate to the configured factory; that delegate creates, drops, validates and
 * opens base_device and stores the identity hash. Opening the database records it in mDatabase and
 * starts an invalidation tracker limited to base_device. The DAO is created at most once and kept
 * in baseDeviceDaoImpl. clearAllTables deletes every row in a transaction and afterwards
 * checkpoints and vacuums the file.
 */
package com.galvozo.devicemanager

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.DBUtil
import androidx.room.util.TableInfo
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import com.galvozo.devicemanager.db.BaseDeviceDao
import com.galvozo.devicemanager.db.BaseDeviceDao_Impl

public class ABDeviceDb_Impl : ABDeviceDb() {
    /**
     * Volatile so that the DAO assigned under the lock is visible to threads that read the field
     * without the lock.
     */
    @Volatile
    var baseDeviceDaoImpl: BaseDeviceDao_Impl? = null

    public override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        // The 1 is the schema version, and the first trailing string equals the hash that
        // createAllTables writes, which lets later opens confirm that the stored schema matches.
        val _openCallback = RoomOpenHelper(config, object : RoomOpenHelper.Delegate(1) {
            override fun createAllTables(db: SupportSQLiteDatabase) {
                // All three columns are NOT NULL, so every row needs a name and a random BLOB, and
                // a repeated address conflicts with the primary key.
                db.execSQL("CREATE TABLE IF NOT EXISTS `base_device` (`address` TEXT NOT NULL, `name` TEXT NOT NULL, `random` BLOB NOT NULL, PRIMARY KEY(`address`))")
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_base_device_address` ON `base_device` (`address`)")
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                // INSERT OR REPLACE keeps one row under the fixed id, so the hash is overwritten
                // rather than duplicated when tables are recreated.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'aceb51004628f9518e316da307c8bc22')")
            }

            override fun dropAllTables(db: SupportSQLiteDatabase) {
                // The table is dropped before the callbacks hear of the destructive migration; a
                // null callback list skips the loop.
                db.execSQL("DROP TABLE IF EXISTS `base_device`")
                if (mCallbacks != null) {
                    for (_i in mCallbacks!!.indices) {
                        mCallbacks!![_i].onDestructiveMigration(db)
                    }
                }
            }

            override fun onCreate(db: SupportSQLiteDatabase) {
                if (mCallbacks != null) {
                    for (_i in mCallbacks!!.indices) {
                        mCallbacks!![_i].onCreate(db)
                    }
                }
            }

            override fun onOpen(db: SupportSQLiteDatabase) {
                // The database must be stored and the tracker initialised before user callbacks
                // run, so their onOpen sees a working database.
                mDatabase = db
                internalInitInvalidationTracker(db)
                if (mCallbacks != null) {
                    for (_i in mCallbacks!!.indices) {
                        mCallbacks!![_i].onOpen(db)
                    }
                }
            }

            override fun onPreMigrate(db: SupportSQLiteDatabase) {
                // Removes Room's FTS sync triggers before migrations start.
                DBUtil.dropFtsSyncTriggers(db)
            }

            // Compares the expected schema of base_device with the one found in the database
            override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
                val _columnsBaseDevice: HashMap<String, TableInfo.Column> = HashMap(3)
                // The arguments are name, type, not-null, primary-key position, default and
                // origin: address is key position 1, and name and random have 0, so they are
                // outside the key.
                _columnsBaseDevice.put("address", TableInfo.Column("address", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsBaseDevice.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsBaseDevice.put("random", TableInfo.Column("random", "BLOB", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysBaseDevice: HashSet<TableInfo.ForeignKey> = HashSet(0)
                val _indicesBaseDevice: HashSet<TableInfo.Index> = HashSet(1)
                // Mirrors the non-unique ascending index on address created above; a missing or
                // unique index would fail validation.
                _indicesBaseDevice.add(TableInfo.Index("index_base_device_address", false, listOf("address"), listOf("ASC")))
                val _infoBaseDevice: TableInfo = TableInfo("base_device", _columnsBaseDevice, _foreignKeysBaseDevice, _indicesBaseDevice)
                val _existingBaseDevice: TableInfo = TableInfo.read(db, "base_device")
                // If, for example, random were stored as TEXT, the tables would differ and the
                // result would be invalid, with a message listing the expected and found schema.
                if (!_infoBaseDevice.equals(_existingBaseDevice)) {
                    return RoomOpenHelper.ValidationResult(false, "base_device(com.galvozo.devicemanager.db.BaseDevice).\n"
                            + " Expected:\n" + _infoBaseDevice + "\n"
                            + " Found:\n" + _existingBaseDevice)
                }
                return RoomOpenHelper.ValidationResult(true, null)
            }
        }, "aceb51004628f9518e316da307c8bc22", "74b7307df40bbc080504be55ac21eeb5")
        // The callback above is attached to a helper configuration that uses the Room database
        // name.
        val _sqliteConfig: SupportSQLiteOpenHelper.Configuration = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build()
        val _helper: SupportSQLiteOpenHelper = config.sqliteOpenHelperFactory.create(_sqliteConfig)
        return _helper
    }

    public override fun createInvalidationTracker(): InvalidationTracker {
        val _shadowTablesMap: HashMap<String, String> = HashMap(0)
        val _viewTables: HashMap<String, Set<String>> = HashMap(0)
        // Tracks changes to base_device alone, with no shadow tables or views.
        return InvalidationTracker(this, _shadowTablesMap, _viewTables, "base_device")
    }

    override fun clearAllTables() {
        // Rejects main-thread calls, because clearing, checkpointing and vacuuming block on disk.
        super.assertNotMainThread()
        val _db: SupportSQLiteDatabase = openHelper.writableDatabase
        try {
            super.beginTransaction()
            _db.execSQL("DELETE FROM `base_device`")
            super.setTransactionSuccessful()
        } finally {
            // The transaction is always ended; without setTransactionSuccessful, for example after
            // a failed DELETE, the rows stay.
            super.endTransaction()
            // A FULL checkpoint folds the WAL into the database file, and the result cursor is
            // closed straight away.
            _db.query("PRAGMA wal_checkpoint(FULL)").close()
            // VACUUM is not allowed inside a transaction, so it runs only when no outer
            // transaction is still open.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM")
            }
        }
    }

    public override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
        val _typeConvertersMap: HashMap<Class<*>, List<Class<*>>> = HashMap()
        // Registers the converter classes the DAO implementation reports for the DAO interface.
        _typeConvertersMap.put(BaseDeviceDao::class.java, BaseDeviceDao_Impl.getRequiredConverters())
        return _typeConvertersMap
    }

    override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
        val _autoMigrationSpecsSet: HashSet<Class<out AutoMigrationSpec>> = HashSet()
        // No auto-migration specs are required.
        return _autoMigrationSpecsSet
    }

    override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
        val _autoMigrations: MutableList<Migration> = mutableListOf()
        // No auto-migrations are defined, and the supplied specs are unused.
        return _autoMigrations
    }

    // Lazily creates the DAO once, using double-checked locking
    override fun baseDeviceDao(): BaseDeviceDao {
        // The lock is taken only while the field is still null; afterwards the method falls
        // through to the final return.
        if (baseDeviceDaoImpl == null) {
            synchronized(this) {
                // A second null check inside the lock stops threads that raced past the first
                // check from each building a DAO.
                if(baseDeviceDaoImpl == null) {
                    baseDeviceDaoImpl = BaseDeviceDao_Impl(this)
                }
                return baseDeviceDaoImpl!!
            }
        }

        // Reached when the DAO already existed, so the field is non-null here.
        return baseDeviceDaoImpl!!
    }
}
