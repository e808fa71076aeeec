package daoimpl;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * WorkManager's insertion adapter of its Dependency table (work_spec_id, prerequisite_id), chosen
 * by kind; the app inserts through none of it.
 */
public final class WorkDatabaseAdapter extends EntityInsertionAdapter<String[]> {
    public final int kind;

    public WorkDatabaseAdapter(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    public String createQuery() {
        return "INSERT OR IGNORE INTO `Dependency` (`work_spec_id`,`prerequisite_id`) VALUES (?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, String[] value) {
        statement.bindString(1, value[0]);
        statement.bindString(2, value[1]);
    }
}
