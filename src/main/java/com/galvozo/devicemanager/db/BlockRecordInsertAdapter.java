/*
 * Writes a BlockRecord into block_record. Slot 1 of the INSERT gets the address and slot 2 the
 * block time. Nulls are bound as SQL NULL rather than passed to bindString.
 */
package com.galvozo.devicemanager.db;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

@SuppressWarnings({"unchecked", "deprecation"})
public final class BlockRecordInsertAdapter extends EntityInsertionAdapter<BlockRecord> {
  public BlockRecordInsertAdapter(RoomDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    // OR REPLACE turns a conflict on a unique column into removal of the old row and insertion of
    // this one.
    return "INSERT OR REPLACE INTO `block_record` (`address`,`block_time`) VALUES (?,?)";
  }

  @Override
  public void bind(final SupportSQLiteStatement statement, final BlockRecord entity) {
    if (entity.getAddress() == null) {
      statement.bindNull(1);
    } else {
      statement.bindString(1, entity.getAddress());
    }
    // Slot 2 follows the column list, so block_time always receives the record's time.
    statement.bindLong(2, entity.getBlockTime());
  }
}
