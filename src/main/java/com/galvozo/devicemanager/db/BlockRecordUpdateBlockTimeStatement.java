/*
 * Supplies the shared UPDATE that changes only block_time. Slot 1 is the new time and slot 2 the
 * address that selects the row.
 */
package com.galvozo.devicemanager.db;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

@SuppressWarnings("unchecked")
public final class BlockRecordUpdateBlockTimeStatement extends SharedSQLiteStatement {
  public BlockRecordUpdateBlockTimeStatement(RoomDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    return "UPDATE block_record SET block_time = ? WHERE address = ?";
  }
}
