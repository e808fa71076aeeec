/*
 * Supplies the shared DELETE keyed on address. BlockRecordDao_Impl.deleteBlockRecord(String) binds
 * the address into its single placeholder.
 */
package com.galvozo.devicemanager.db;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

@SuppressWarnings("unchecked")
public final class BlockRecordDeleteByAddressStatement extends SharedSQLiteStatement {
  public BlockRecordDeleteByAddressStatement(RoomDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    return "DELETE FROM block_record WHERE address = ?";
  }
}
