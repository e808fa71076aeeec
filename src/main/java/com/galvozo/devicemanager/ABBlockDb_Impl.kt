/*
 * Sets up a Room database at schema version 1 that holds one table, block_record, keyed by a text
 * address and carrying an integer block_time. createOpenHelper gives a RoomOpenHelper delegate to
 * the configured SQLite open helper factory; that delegate creates, drops, validates and opens the
 * table. When the database opens, the callback stores it in mDatabase and starts the invalidation
 * tracker, which createInvalidationTracker limits to block_record. One DAO instance is built on
 * first use and shared through blockRecordDaoImpl. clearAllTables empties the table and then
 * compacts the file.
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
import com.galvozo.devicemanager.db.BlockRecordDao
import com.galvozo.devicemanager.db.BlockRecordDao_Impl

class ABBlockDb_Impl : ABBlockDb() {
    /**
     * Volatile so that a DAO written inside the lock in blockRecordDao is visible to other threads
     * reading it without the lock.
     */
    @Volatile
    var blockRecordDaoImpl: BlockRecordDao_Impl? = null

    public override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        // The 1 passed to Delegate is the schema version, and the first trailing string is the
        // same value createAllTables stores in room_master_table, so a later open can match the
        // stored schema against this one.
        val _openCallback = RoomOpenHelper(config, object : RoomOpenHelper.Delegate(1) {
            override fun createAllTables(db: SupportSQLiteDatabase) {
                // address is the sole primary key, so a second row with an existing address
                // conflicts instead of being added, and neither column accepts null.
                db.execSQL("CREATE TABLE IF NOT EXISTS `block_record` (`address` TEXT NOT NULL, `block_time` INTEGER NOT NULL, PRIMARY KEY(`address`))")
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_block_record_address` ON `block_record` (`address`)")
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                // INSERT OR REPLACE keeps a single row under the fixed id, so recreating the
                // tables overwrites the stored hash instead of adding a row.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '957358835a3d7330cca6470b33503d14')")
            }

            override fun dropAllTables(db: SupportSQLiteDatabase) {
                // The data table is dropped first, and only then is each registered callback told
                // of the destructive migration; with no callbacks the loop is skipped.
                db.execSQL("DROP TABLE IF EXISTS `block_record`")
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
                // mDatabase is set before the invalidation tracker is initialised, and both happen
                // before user onOpen callbacks run, so those callbacks see a ready database.
                mDatabase = db
                internalInitInvalidationTracker(db)
                if (mCallbacks != null) {
                    for (_i in mCallbacks!!.indices) {
                        mCallbacks!![_i].onOpen(db)
                    }
                }
            }

            override fun onPreMigrate(db: SupportSQLiteDatabase) {
                // Removes the triggers Room keeps for FTS tables before any migration runs.
                DBUtil.dropFtsSyncTriggers(db)
            }

            // Compares the expected schema of block_record with the one found in the database
            override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
                val _columnsBlockRecord: HashMap<String, TableInfo.Column> = HashMap(2)
                // The arguments are name, type, not-null flag, primary-key position, default and
                // origin: address has position 1 as the only key column, while block_time has 0,
                // meaning it is outside the key.
                _columnsBlockRecord.put("address", TableInfo.Column("address", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsBlockRecord.put("block_time", TableInfo.Column("block_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysBlockRecord: HashSet<TableInfo.ForeignKey> = HashSet(0)
                val _indicesBlockRecord: HashSet<TableInfo.Index> = HashSet(1)
                // Must match the index created in createAllTables: not unique, one column,
                // ascending.
                _indicesBlockRecord.add(TableInfo.Index("index_block_record_address", false, listOf("address"), listOf("ASC")))
                val _infoBlockRecord: TableInfo = TableInfo("block_record", _columnsBlockRecord, _foreignKeysBlockRecord, _indicesBlockRecord)
                val _existingBlockRecord: TableInfo = TableInfo.read(db, "block_record")
                // Any difference in columns, foreign keys or indices, for example block_time
                // stored as TEXT, gives an invalid result whose message shows both schemas.
                if (!_infoBlockRecord.equals(_existingBlockRecord)) {
                    return RoomOpenHelper.ValidationResult(false, "block_record(com.galvozo.devicemanager.db.BlockRecord).\n"
                            + " Expected:\n" + _infoBlockRecord + "\n"
                            + " Found:\n" + _existingBlockRecord)
                }
                return RoomOpenHelper.ValidationResult(true, null)
            }
        }, "957358835a3d7330cca6470b33503d14", "2340104d4e419b1576c385c64dfa3721")
        // The database file name comes from the Room configuration, and the open callback built
        // above is attached here.
        val _sqliteConfig: SupportSQLiteOpenHelper.Configuration = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build()
        val _helper: SupportSQLiteOpenHelper = config.sqliteOpenHelperFactory.create(_sqliteConfig)
        return _helper
    }

    public override fun createInvalidationTracker(): InvalidationTracker {
        val _shadowTablesMap: HashMap<String, String> = HashMap(0)
        val _viewTables: HashMap<String, Set<String>> = HashMap(0)
        // Only block_record is observed, since there are no shadow tables or views to map.
        return InvalidationTracker(this, _shadowTablesMap, _viewTables, "block_record")
    }

    override fun clearAllTables() {
        // Refuses to run on the main thread because the delete, checkpoint and VACUUM all block on
        // disk I/O.
        super.assertNotMainThread()
        val _db: SupportSQLiteDatabase = openHelper.writableDatabase
        try {
            super.beginTransaction()
            _db.execSQL("DELETE FROM `block_record`")
            super.setTransactionSuccessful()
        } finally {
            // Runs even if the DELETE throws, so the transaction is always closed; without
            // setTransactionSuccessful the delete is rolled back.
            super.endTransaction()
            // A full WAL checkpoint copies logged changes into the main file, and the cursor it
            // returns is closed right away.
            _db.query("PRAGMA wal_checkpoint(FULL)").close()
            // VACUUM cannot run inside a transaction, so it is skipped while the caller still
            // holds an outer one.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM")
            }
        }
    }

    public override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
        val _typeConvertersMap: HashMap<Class<*>, List<Class<*>>> = HashMap()
        // Keys the DAO interface to the converter classes its implementation reports needing.
        _typeConvertersMap.put(BlockRecordDao::class.java, BlockRecordDao_Impl.getRequiredConverters())
        return _typeConvertersMap
    }

    override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
        val _autoMigrationSpecsSet: HashSet<Class<out AutoMigrationSpec>> = HashSet()
        // No auto-migration specs are needed, so the set stays empty.
        return _autoMigrationSpecsSet
    }

    override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
        val _autoMigrations: MutableList<Migration> = mutableListOf()
        // No auto-migrations exist, so the given specs are ignored and the list is empty.
        return _autoMigrations
    }

    // Lazily creates the DAO once, using double-checked locking
    override fun blockRecordDao(): BlockRecordDao {
        // Fast path: once the DAO exists it is returned without taking the lock.
        if (blockRecordDaoImpl != null) {
            return blockRecordDaoImpl!!
        } else {
            synchronized(this) {
                // Checked again under the lock so that two threads that both saw null still create
                // only one DAO.
                if(blockRecordDaoImpl == null) {
                    blockRecordDaoImpl = BlockRecordDao_Impl(this)
                }
                return blockRecordDaoImpl!!
            }
        }
    }
}
