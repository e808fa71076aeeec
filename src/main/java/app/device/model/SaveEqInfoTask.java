/*
 * Writes a custom EQ entry, meaning a name, band frequencies and gains, for one device address and
 * slot index. LoadEqInfoTask reads rows back by the same slot and address. Both tasks run on the
 * single-thread ROOM_EXECUTOR, so a load queued after a save sees it.
 */
package app.device.model;

import androidx.room.Room;

import app.core.DeviceInfoMigration;

import com.fenritec.audio.datebase.AppDatabase;
import com.fenritec.audio.datebase.entity.EqInfoEntity;
import com.yscoco.lib.util.ContextUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.stream.Collectors;

/**
 * Inserts one custom EQ entry into the app database. It runs on EqModelImpl.ROOM_EXECUTOR.
 */
public final class SaveEqInfoTask implements Runnable {
    public final String deviceTag;
    public final int index;
    public final String eqName;
    public final int[] freqs;
    public final float[] gains;

    /**
     * The arrays are kept by reference, so a caller who changes them before run executes changes
     * what gets stored.
     */
    public SaveEqInfoTask(String deviceTag, int index, String eqName, int[] freqs, float[] gains) {
        this.deviceTag = deviceTag;
        this.index = index;
        this.eqName = eqName;
        this.freqs = freqs;
        this.gains = gains;
    }

    @Override
    public void run() {
        // The same database name and migration as in LoadEqInfoTask make both tasks open the same
        // database.
        AppDatabase db = Room.databaseBuilder(ContextUtil.getAppContext(), AppDatabase.class, "app_database")
                .addMigrations(new DeviceInfoMigration(1, 2)).build();
        EqInfoEntity item = new EqInfoEntity();
        // The deviceTag field holds the device address.
        item.deviceTag = this.deviceTag;
        item.customIndex = this.index;
        item.eqName = this.eqName;
        item.freqs = Arrays.stream(this.freqs)
                .boxed()
                .collect(Collectors.toList());

        // Arrays.stream has no float[] overload, so the gains are boxed in a loop rather than a
        // stream.
        ArrayList<Float> floats = new ArrayList<>();
        for (float gain : this.gains) {
            floats.add(gain);
        }

        item.gains = floats;
        db.eqInfoDao().insertEqInfo(item);
        db.close();
    }
}
