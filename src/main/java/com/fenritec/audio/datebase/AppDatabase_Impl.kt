/*
 * Room database implementation holding two tables, device_info and eq_info, at schema version 2.
 * createOpenHelper wraps a RoomOpenHelper delegate that creates, drops, opens and validates the
 * schema, then hands that callback to the configured SQLite open helper factory. The delegate's
 * onOpen stores the database and starts the invalidation tracker, which watches both tables. DAO
 * objects are built lazily against this database, and clearAllTables empties both tables off the
 * main thread.
 */
package com.fenritec.audio.datebase

import androidx.room.util.DBUtil
import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.j_2
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import dao.DeviceInfoDao
import dao.EqInfoDao
import daoimpl.DeviceInfoDaoImpl
import java.util.Collections

@Suppress("DEPRECATION")
public class AppDatabase_Impl : AppDatabase() {
  /**
   * Built on first call to deviceInfoDao and reused afterwards; Kotlin's default lazy is
   * synchronized, so concurrent first calls still create one instance.
   */
  private val _deviceInfoDao: Lazy<DeviceInfoDao> = lazy {
    DeviceInfoDaoImpl(this)
  }

  /**
   * Same lazy, single-creation pattern as the device DAO, returned from eqInfoDao.
   */
  private val _eqInfoDao: Lazy<EqInfoDao> = lazy {
    j_2(this)
  }

  override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
    // The 2 passed to the delegate is the schema version RoomOpenHelper compares with the stored
    // database version to decide whether migrations run.
    val _openCallback: SupportSQLiteOpenHelper.Callback = RoomOpenHelper(config, object :
        RoomOpenHelper.Delegate(2) {
      override fun createAllTables(db: SupportSQLiteDatabase) {
        // mac is the sole primary key, so a second row with the same mac conflicts with the
        // existing one.
        db.execSQL("CREATE TABLE IF NOT EXISTS `device_info` (`mac` TEXT NOT NULL, `ble_mac` TEXT, `product_id` INTEGER NOT NULL, `device_name` TEXT, `location` TEXT, `longitude` TEXT, `latitude` TEXT, `last_record_time` INTEGER NOT NULL, `license` TEXT, PRIMARY KEY(`mac`))")
        // Composite key: one device_tag can hold several rows as long as custom_index differs,
        // e.g. ("tagA", 0) and ("tagA", 1) coexist but a second ("tagA", 0) conflicts.
        db.execSQL("CREATE TABLE IF NOT EXISTS `eq_info` (`device_tag` TEXT NOT NULL, `name` TEXT NOT NULL, `is_custom` INTEGER NOT NULL, `custom_index` INTEGER NOT NULL, `freq` TEXT, `gain` TEXT, PRIMARY KEY(`device_tag`, `custom_index`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // The identity string written here is the same one passed to RoomOpenHelper below; both
        // must stay identical or the open-time identity check fails.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '77a53365ad22d5ab77d34c8b2ea50e2d')")
      }

      // Drops only the two app tables, then tells each registered callback that data was destroyed
      // by a destructive migration.
      override fun dropAllTables(db: SupportSQLiteDatabase) {
        db.execSQL("DROP TABLE IF EXISTS `device_info`")
        db.execSQL("DROP TABLE IF EXISTS `eq_info`")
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
        // Stored before the tracker and callbacks run so anything they trigger can already use the
        // open database.
        mDatabase = db
        internalInitInvalidationTracker(db)
        if (mCallbacks != null) {
          for (_i in mCallbacks!!.indices) {
            mCallbacks!![_i].onOpen(db)
          }
        }
      }

      override fun onPreMigrate(db: SupportSQLiteDatabase) {
        // Runs before any migration step so the migration works on tables without those triggers
        // attached.
        DBUtil.dropFtsSyncTriggers(db)
      }

      // Builds the expected schema of each table and compares it with the schema read from disk;
      // the first mismatch returns a failure carrying both descriptions, so eq_info is not checked
      // when device_info already differs.
      override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
        val _columnsDeviceInfo: HashMap<String, TableInfo.Column> = HashMap(9)
        // The 1 marks mac as position one of the primary key; all other device_info columns use 0,
        // meaning not part of the key.
        _columnsDeviceInfo.put("mac", TableInfo.Column("mac", "TEXT", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsDeviceInfo.put("ble_mac", TableInfo.Column("ble_mac", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsDeviceInfo.put("product_id", TableInfo.Column("product_id", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDeviceInfo.put("device_name", TableInfo.Column("device_name", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDeviceInfo.put("location", TableInfo.Column("location", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsDeviceInfo.put("longitude", TableInfo.Column("longitude", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsDeviceInfo.put("latitude", TableInfo.Column("latitude", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsDeviceInfo.put("last_record_time", TableInfo.Column("last_record_time", "INTEGER",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDeviceInfo.put("license", TableInfo.Column("license", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysDeviceInfo: HashSet<TableInfo.ForeignKey> = HashSet(0)
        val _indicesDeviceInfo: HashSet<TableInfo.Index> = HashSet(0)
        val _infoDeviceInfo: TableInfo = TableInfo("device_info", _columnsDeviceInfo,
            _foreignKeysDeviceInfo, _indicesDeviceInfo)
        // Reads the live table definition from the opened database for comparison with the
        // expected one.
        val _existingDeviceInfo: TableInfo = TableInfo.read(db, "device_info")
        if (!_infoDeviceInfo.equals(_existingDeviceInfo)) {
          return RoomOpenHelper.ValidationResult(false, """
              |device_info(com.fenritec.audio.datebase.entity.DeviceInfoEntity).
              | Expected:
              |""".trimMargin() + _infoDeviceInfo + """

              | Found:
              |""".trimMargin() + _existingDeviceInfo)
        }
        val _columnsEqInfo: HashMap<String, TableInfo.Column> = HashMap(6)
        _columnsEqInfo.put("device_tag", TableInfo.Column("device_tag", "TEXT", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsEqInfo.put("name", TableInfo.Column("name", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsEqInfo.put("is_custom", TableInfo.Column("is_custom", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        // Position 2 here and 1 on device_tag mirror the column order in the composite PRIMARY KEY
        // of the CREATE statement.
        _columnsEqInfo.put("custom_index", TableInfo.Column("custom_index", "INTEGER", true, 2,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsEqInfo.put("freq", TableInfo.Column("freq", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsEqInfo.put("gain", TableInfo.Column("gain", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysEqInfo: HashSet<TableInfo.ForeignKey> = HashSet(0)
        val _indicesEqInfo: HashSet<TableInfo.Index> = HashSet(0)
        val _infoEqInfo: TableInfo = TableInfo("eq_info", _columnsEqInfo, _foreignKeysEqInfo,
            _indicesEqInfo)
        val _existingEqInfo: TableInfo = TableInfo.read(db, "eq_info")
        if (!_infoEqInfo.equals(_existingEqInfo)) {
          return RoomOpenHelper.ValidationResult(false, """
              |eq_info(com.fenritec.audio.datebase.entity.EqInfoEntity).
              | Expected:
              |""".trimMargin() + _infoEqInfo + """

              | Found:
              |""".trimMargin() + _existingEqInfo)
        }
        // Reached only when both tables match their expected definitions.
        return RoomOpenHelper.ValidationResult(true, null)
      }
    }, "77a53365ad22d5ab77d34c8b2ea50e2d", "6cce81d0121ff2fd962c119360019efd")
    val _sqliteConfig: SupportSQLiteOpenHelper.Configuration =
        SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name)
        .callback(_openCallback).build()
    val _helper: SupportSQLiteOpenHelper = config.sqliteOpenHelperFactory.create(_sqliteConfig)
    return _helper
  }

  override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: HashMap<String, String> = HashMap(0)
    val _viewTables: HashMap<String, Set<String>> = HashMap(0)
    // Only these two tables are observed; writes to them notify queries that depend on them.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "device_info", "eq_info")
  }

  override fun clearAllTables() {
    // Throws if called on the main thread, since the deletes and VACUUM block on disk work.
    super.assertNotMainThread()
    val _db: SupportSQLiteDatabase = openHelper.writableDatabase
    try {
      super.beginTransaction()
      _db.execSQL("DELETE FROM `device_info`")
      _db.execSQL("DELETE FROM `eq_info`")
      super.setTransactionSuccessful()
    } finally {
      // Ends the transaction even when a delete throws, committing only if
      // setTransactionSuccessful was reached.
      super.endTransaction()
      // A full write-ahead-log checkpoint moves pending pages into the main file so the following
      // VACUUM can shrink it.
      _db.query("PRAGMA wal_checkpoint(FULL)").close()
      // VACUUM cannot run inside a transaction, so it is skipped when an enclosing transaction is
      // still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM")
      }
    }
  }

  override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>):
      List<Migration> {
    // No automatic migrations exist, so the list is always empty.
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
    val _autoMigrationSpecs: MutableSet<Class<out AutoMigrationSpec>> = HashSet()
    return _autoMigrationSpecs
  }

  override fun deviceInfoDao(): DeviceInfoDao = _deviceInfoDao.value

  override fun eqInfoDao(): EqInfoDao = _eqInfoDao.value

  /**
   * Both DAOs are registered with empty lists, meaning neither needs a type converter.
   */
  override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
    val _typeConvertersMap: HashMap<Class<*>, List<Class<*>>> = HashMap()
    _typeConvertersMap.put(DeviceInfoDao::class.java, Collections.emptyList())
    _typeConvertersMap.put(EqInfoDao::class.java, Collections.emptyList())
    return _typeConvertersMap
  }
}
