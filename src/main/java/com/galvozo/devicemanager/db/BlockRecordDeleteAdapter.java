/*
 * Deletes one block_record row for a given BlockRecord. It binds only that record's address into
 * an address-keyed DELETE, and ignores its block time. BlockRecordDao_Impl uses it when deleting
 * by entity.
 */
package com.galvozo.devicemanager.db;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

@SuppressWarnings({"unchecked", "deprecation"})
public final class BlockRecordDeleteAdapter extends EntityDeletionOrUpdateAdapter<BlockRecord> {
  public BlockRecordDeleteAdapter(RoomDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    return "DELETE FROM `block_record` WHERE `address` = ?";
  }

  @Override
  public void bind(final SupportSQLiteStatement statement, final BlockRecord entity) {
    // A null address binds NULL, which matches no row under "=".
    if (entity.getAddress() == null) {
      statement.bindNull(1);
    } else {
      statement.bindString(1, entity.getAddress());
    }
  }
}
