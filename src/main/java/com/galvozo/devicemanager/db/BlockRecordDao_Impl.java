/*
 * Stores block records, each an address and a block time, in the Room table block_record and reads
 * them back. Every write runs in its own transaction. Whole-record writes go through the insert,
 * delete and update adapters. Writes keyed only by address use shared prepared statements, which
 * are acquired, bound, executed and released in turn. The single read maps the first matching row
 * to a BlockRecord, or returns null when no row matches.
 */
package com.galvozo.devicemanager.db;

import android.database.Cursor;

import androidx.room.util.CursorUtil;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;

public final class BlockRecordDao_Impl implements BlockRecordDao {
  /**
   * The one database that every adapter and shared statement was built against, so all their
   * writes join the transactions begun here.
   */
  public final RoomDatabase __db;

  public final BlockRecordInsertAdapter __insertAdapterOfBlockRecord;

  public final BlockRecordDeleteAdapter __deleteAdapterOfBlockRecord;

  public final BlockRecordUpdateAdapter __updateAdapterOfBlockRecord;

  public final BlockRecordDeleteByAddressStatement __preparedStmtOfDeleteBlockRecord;

  public final BlockRecordDeleteAllStatement __preparedStmtOfDeleteAll;

  public final BlockRecordUpdateBlockTimeStatement __preparedStmtOfUpdateBlockTime;

  public BlockRecordDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfBlockRecord = new BlockRecordInsertAdapter(__db);
    this.__deleteAdapterOfBlockRecord = new BlockRecordDeleteAdapter(__db);
    this.__updateAdapterOfBlockRecord = new BlockRecordUpdateAdapter(__db);
    this.__preparedStmtOfDeleteBlockRecord = new BlockRecordDeleteByAddressStatement(__db);
    this.__preparedStmtOfDeleteAll = new BlockRecordDeleteAllStatement(__db);
    this.__preparedStmtOfUpdateBlockTime = new BlockRecordUpdateBlockTimeStatement(__db);
  }

  @Override
  public void insertBlockRecord(final BlockRecord record) {
    // setTransactionSuccessful is reached only if the insert does not throw. The endTransaction in
    // finally then commits, or rolls back when the success mark is missing.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Because the adapter's SQL is INSERT OR REPLACE, a conflict on a unique column replaces the
      // existing row instead of failing.
      __insertAdapterOfBlockRecord.insert(record);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteBlockRecord(final BlockRecord record) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Matches on the record's address alone, so the block time held in the passed record plays
      // no part in which row is deleted.
      __deleteAdapterOfBlockRecord.handle(record);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateBlockRecord(final BlockRecord record) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The WHERE clause uses the record's own address, so this can change block_time but cannot
      // move a row to a different address.
      __updateAdapterOfBlockRecord.handle(record);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteBlockRecord(final String address) {
    __db.assertNotSuspendingTransaction();
    // The shared statement handed out here must go back through release in the finally block, so
    // that later calls can reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteBlockRecord.acquire();
    int _argIndex = 1;
    // A null address binds SQL NULL, and "address = NULL" is never true in SQL, so a null address
    // deletes nothing.
    if (address == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, address);
    }
    __db.beginTransaction();
    try {
      // The count of deleted rows is discarded, so callers cannot tell whether anything matched.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteBlockRecord.release(_stmt);
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // The statement has no WHERE clause, so every row of block_record is removed in one
      // transaction.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public int updateBlockTime(final String address, final long blockTime) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateBlockTime.acquire();
    // Placeholders are positional and follow "SET block_time = ? WHERE address = ?": slot 1 is the
    // time and slot 2 is the address.
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, blockTime);
    _argIndex = 2;
    if (address == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, address);
    }
    __db.beginTransaction();
    try {
      // This is the number of rows changed. It is 0 when no row has that address, including a null
      // address, and 1 when a single row matches.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      // Returning inside try still runs finally, which commits the marked transaction and releases
      // the statement before the caller sees the count.
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateBlockTime.release(_stmt);
    }
  }

  @Override
  public BlockRecord getBlockRecord(final String address) {
    final String _sql = "SELECT * FROM block_record WHERE address = ?";
    // The query reserves one argument slot for the address. _statement.release in finally returns
    // it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (address == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, address);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = __db.query(_statement, null);
    try {
      // These throw if the result lacks either column, rather than reading at index -1.
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfBlockTime = CursorUtil.getColumnIndexOrThrow(_cursor, "block_time");
      final BlockRecord _result;
      // Only the first row is mapped. With no match, moveToFirst is false and the method returns
      // null rather than throwing.
      if (_cursor.moveToFirst()) {
        final String _tmpAddress;
        if (_cursor.isNull(_cursorIndexOfAddress)) {
          _tmpAddress = null;
        } else {
          _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        }
        final long _tmpBlockTime;
        _tmpBlockTime = _cursor.getLong(_cursorIndexOfBlockTime);
        _result = new BlockRecord(_tmpAddress,_tmpBlockTime);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * An empty list: no column of this entity needs a type converter.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
