package daoimpl;

import androidx.room.RoomDatabase;

/**
 * A prepared statement of the eq_info DAO on the app database; the DAO runs none yet.
 */
public final class EqInfoStatement {
    public final RoomDatabase database;

    public EqInfoStatement(RoomDatabase database) {
        this.database = database;
    }
}
