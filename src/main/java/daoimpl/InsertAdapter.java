/*
 * Writes one eq_info row through Room. createQuery gives the statement with six placeholders, and
 * bind fills them in column order from an EqInfoEntity. The custom flag is stored as 0 or 1, and
 * the two band lists are stored as JSON text through EqConverters.
 */
package daoimpl;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.fenritec.audio.datebase.entity.EqInfoEntity;

/**
 * Room insertion adapters of the app database, chosen by kind. Kind 1: an eq_info row, replacing
 * the row of the same earbuds and custom slot.
 */
public final class InsertAdapter extends EntityInsertionAdapter<Object> {
    public final int kind;

    public InsertAdapter(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    public String createQuery() {
        return "INSERT OR REPLACE INTO `eq_info` (`device_tag`,`name`,`is_custom`,`custom_index`,`freq`,`gain`) VALUES (?,?,?,?,?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, Object value) {
        // The cast expects every value handed to this adapter to be an EqInfoEntity; kind takes no
        // part in the query or the binding.
        EqInfoEntity entity = (EqInfoEntity) value;
        bindString(statement, 1, entity.deviceTag);
        bindString(statement, 2, entity.eqName);
        // The flag becomes an integer column: true is bound as 1 and false as 0.
        statement.bindLong(3, entity.isCustom ? 1 : 0);
        statement.bindLong(4, entity.customIndex);
        bindString(statement, 5, EqConverters.fromFreqs(entity.freqs));
        bindString(statement, 6, EqConverters.fromGains(entity.gains));
    }

    /**
     * Null fields go in as SQL NULL through bindNull, because the statement's bindString does not
     * take a null value.
     */
    private static void bindString(SupportSQLiteStatement statement, int index, String value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindString(index, value);
        }
    }
}
