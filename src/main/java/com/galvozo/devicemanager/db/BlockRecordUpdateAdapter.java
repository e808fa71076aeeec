/*
 * Rewrites a block_record row from a BlockRecord. The UPDATE both sets the address and block time
 * and selects the row by address. bind fills all three placeholders from the same record.
 */
package com.galvozo.devicemanager.db;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

@SuppressWarnings({"unchecked", "deprecation"})
public final class BlockRecordUpdateAdapter extends EntityDeletionOrUpdateAdapter<BlockRecord> {
  public BlockRecordUpdateAdapter(RoomDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    // Slots 1 and 2 set the columns and slot 3 picks the row. On a constraint conflict, OR REPLACE
    // replaces the conflicting row instead of aborting.
    return "UPDATE OR REPLACE `block_record` SET `address` = ?,`block_time` = ? WHERE `address` = ?";
  }

  @Override
  public void bind(final SupportSQLiteStatement statement, final BlockRecord entity) {
    if (entity.getAddress() == null) {
      statement.bindNull(1);
    } else {
      statement.bindString(1, entity.getAddress());
    }
    statement.bindLong(2, entity.getBlockTime());
    // Slot 3 gets the same address as slot 1. The row is therefore found by the record's current
    // address, and that address is rewritten unchanged.
    if (entity.getAddress() == null) {
      statement.bindNull(3);
    } else {
      statement.bindString(3, entity.getAddress());
    }
  }
}
