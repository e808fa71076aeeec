/*
 * Persists BaseDevice rows in the base_device table, with columns address, name and a random blob.
 * The constructor builds three entity adapters and two shared statements, all bound to one
 * database, and every write method reuses them. Each write runs between beginTransaction and
 * endTransaction, and a step that throws skips setTransactionSuccessful, so the write is rolled
 * back. Reads map cursor columns to the BaseDevice constructor, checking each column for NULL.
 * getBaseDevices returns LiveData that re-queries when base_device changes, while getBaseDevice
 * queries once on the calling thread.
 */
package com.galvozo.devicemanager.db

import android.database.Cursor
import androidx.lifecycle.LiveData
import androidx.room.util.CursorUtil
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.sqlite.db.SupportSQLiteStatement
import java.util.Locale
import java.util.concurrent.Callable

@Suppress("unchecked_cast", "DEPRECATION", "REDUNDANT_PROJECTION")
class BaseDeviceDao_Impl(
  __db: RoomDatabase
) : BaseDeviceDao {
  private val __db: RoomDatabase

  private val __insertionAdapterOfBaseDevice: EntityInsertionAdapter<BaseDevice>

  private val __deletionAdapterOfBaseDevice: EntityDeletionOrUpdateAdapter<BaseDevice>

  private val __updateAdapterOfBaseDevice: EntityDeletionOrUpdateAdapter<BaseDevice>

  private val __preparedStmtOfDeleteBaseDeviceByAddress: SharedSQLiteStatement

  private val __preparedStmtOfDeleteAll: SharedSQLiteStatement
  init {
    this.__db = __db
    // With INSERT OR REPLACE, an insert that hits a uniqueness conflict replaces the existing row
    // and does not fail.
    this.__insertionAdapterOfBaseDevice = object : EntityInsertionAdapter<BaseDevice>(__db) {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `base_device` (`address`,`name`,`random`) VALUES (?,?,?)"

      // Bind positions 1 to 3 follow the column order in the INSERT; a null property is bound as
      // SQL NULL.
      protected override fun bind(statement: SupportSQLiteStatement, entity: BaseDevice) {
        if (entity.address == null) {
          statement.bindNull(1)
        } else {
          statement.bindString(1, entity.address)
        }
        if (entity.name == null) {
          statement.bindNull(2)
        } else {
          statement.bindString(2, entity.name)
        }
        if (entity.getRandom() == null) {
          statement.bindNull(3)
        } else {
          // getRandom() is called again here, so `!!` depends on it returning the same value as in
          // the null check.
          statement.bindBlob(3, entity.getRandom()!!)
        }
      }
    }
    // Only the address is bound, so the row is matched by address alone and the name and random
    // values are ignored.
    this.__deletionAdapterOfBaseDevice = object : EntityDeletionOrUpdateAdapter<BaseDevice>(__db) {
      protected override fun createQuery(): String =
          "DELETE FROM `base_device` WHERE `address` = ?"

      protected override fun bind(statement: SupportSQLiteStatement, entity: BaseDevice) {
        if (entity.address == null) {
          statement.bindNull(1)
        } else {
          statement.bindString(1, entity.address)
        }
      }
    }
    // The entity's address is bound both as the new value (1) and in the WHERE clause (4). The
    // address of a row therefore never changes: an entity with address "A" rewrites only the name
    // and random of the row whose address is "A".
    this.__updateAdapterOfBaseDevice = object : EntityDeletionOrUpdateAdapter<BaseDevice>(__db) {
      protected override fun createQuery(): String =
          "UPDATE OR REPLACE `base_device` SET `address` = ?,`name` = ?,`random` = ? WHERE `address` = ?"

      protected override fun bind(statement: SupportSQLiteStatement, entity: BaseDevice) {
        if (entity.address == null) {
          statement.bindNull(1)
        } else {
          statement.bindString(1, entity.address)
        }
        if (entity.name == null) {
          statement.bindNull(2)
        } else {
          statement.bindString(2, entity.name)
        }
        if (entity.getRandom() == null) {
          statement.bindNull(3)
        } else {
          statement.bindBlob(3, entity.getRandom()!!)
        }
        if (entity.address == null) {
          statement.bindNull(4)
        } else {
          statement.bindString(4, entity.address)
        }
      }
    }
    // Under SQL rules, `address = NULL` is never true, so a null address matches no rows.
    this.__preparedStmtOfDeleteBaseDeviceByAddress = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String = "DELETE FROM base_device WHERE address = ?"
    }
    this.__preparedStmtOfDeleteAll = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String = "DELETE FROM base_device"
    }
  }

  override fun insertBaseDevice(device: BaseDevice) {
    // This is Room's check that a blocking DAO call is not made inside a suspending transaction.
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      __insertionAdapterOfBaseDevice.insert(device)
      // endTransaction commits only if this line was reached; otherwise the insert is rolled back.
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  }

  override fun updateBaseDevice(device: BaseDevice) {
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      // handle returns the affected-row count, which is dropped here; an entity with no matching
      // address changes nothing.
      __updateAdapterOfBaseDevice.handle(device)
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  }

  override fun deleteBaseDevice(address: String?) {
    __db.assertNotSuspendingTransaction()
    // The shared statement is acquired before binding, and the finally block returns it for reuse
    // even when execution throws.
    val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteBaseDeviceByAddress.acquire()
    var _argIndex = 1
    if (address == null) {
      _stmt.bindNull(_argIndex)
    } else {
      _stmt.bindString(_argIndex, address)
    }
    __db.beginTransaction()
    try {
      _stmt.executeUpdateDelete()
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
      // The statement is released only after the transaction has ended.
      __preparedStmtOfDeleteBaseDeviceByAddress.release(_stmt)
    }
  }

  override fun deleteBaseDevice(device: BaseDevice) {
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      __deletionAdapterOfBaseDevice.handle(device)
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  }

  override fun deleteAll() {
    __db.assertNotSuspendingTransaction()
    val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteAll.acquire()
    __db.beginTransaction()
    try {
      _stmt.executeUpdateDelete()
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
      __preparedStmtOfDeleteAll.release(_stmt)
    }
  }

  override fun getBaseDevices(): LiveData<List<BaseDevice>> {
    val _sql: String = "SELECT * FROM base_device"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    val _tracker: InvalidationTracker = __db.invalidationTracker
    val _tableNames: Array<String> = arrayOf("base_device")
    // LiveData runs this callable each time it needs fresh data, including after the tracker
    // reports a change to base_device. Each run reads the whole table.
    val _computeFunction = object : Callable<List<BaseDevice>> {
      public override fun call(): List<BaseDevice> {
        val _cursor: Cursor = __db.query(_statement, null)
        try {
          val _cursorIndexOfAddress: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "address")
          val _cursorIndexOfName: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "name")
          val _cursorIndexOfRandom: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "random")
          // The list is pre-sized to the row count, so a table with 5 rows gives a capacity of 5.
          val _result: MutableList<BaseDevice> = ArrayList<BaseDevice>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: BaseDevice
            val _tmpAddress: String?
            if (_cursor.isNull(_cursorIndexOfAddress)) {
              _tmpAddress = null
            } else {
              _tmpAddress = _cursor.getString(_cursorIndexOfAddress)
            }
            val _tmpName: String?
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName)
            }
            val _tmpRandom: ByteArray?
            if (_cursor.isNull(_cursorIndexOfRandom)) {
              _tmpRandom = null
            } else {
              _tmpRandom = _cursor.getBlob(_cursorIndexOfRandom)
            }
            _item = BaseDevice(_tmpAddress, _tmpName, _tmpRandom)
            _result.add(_item)
          }
          return _result
        } finally {
          _cursor.close()
        }
      }

      // The query object has to outlive every re-run of call(), so it is released only when this
      // callable is garbage-collected.
      protected fun finalize() {
        _statement.release()
      }
    }
    // Every observed table must be known to the invalidation tracker: createLiveData throws
    // IllegalArgumentException for an unknown table before anything is returned.
    return _tracker.createLiveData(_tableNames, false, _computeFunction)
  }

  /**
   * The argument is bound before the transaction assertion, and the query runs on the caller's
   * thread.
   */
  override fun getBaseDevice(address: String?): BaseDevice? {
    val _sql: String = "SELECT * FROM base_device WHERE address = ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    if (address == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, address)
    }
    __db.assertNotSuspendingTransaction()
    val _cursor: Cursor = __db.query(_statement, null)
    try {
      val _cursorIndexOfAddress: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "address")
      val _cursorIndexOfName: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "name")
      val _cursorIndexOfRandom: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "random")
      val _result: BaseDevice?
      if (_cursor.moveToFirst()) {
        val _tmpAddress: String?
        if (_cursor.isNull(_cursorIndexOfAddress)) {
          _tmpAddress = null
        } else {
          _tmpAddress = _cursor.getString(_cursorIndexOfAddress)
        }
        val _tmpName: String?
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName)
        }
        val _tmpRandom: ByteArray?
        if (_cursor.isNull(_cursorIndexOfRandom)) {
          _tmpRandom = null
        } else {
          _tmpRandom = _cursor.getBlob(_cursorIndexOfRandom)
        }
        _result = BaseDevice(_tmpAddress, _tmpName, _tmpRandom)
      } else {
        _result = null
      }
      return _result
    } finally {
      _cursor.close()
      // The query object is released only after the cursor is closed.
      _statement.release()
    }
  }

  companion object {
    /**
     * No type converters are needed, because every column maps to a String or a ByteArray.
     */
    public fun getRequiredConverters(): List<Class<*>> = emptyList()
  }
}
