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
    public final String name;
    public final int index;
    public final String tag;
    public final int[] freqs;
    public final float[] gains;

    public SaveEqInfoTask(String str, int i, String idk, int[] ints, float[] floats) {
        this.name = str;
        this.index = i;
        this.tag = idk;
        this.freqs = ints;
        this.gains = floats;
    }

    @Override
    public void run() {
        // A database handle is opened for each run and closed after the insert.
        AppDatabase bd = (AppDatabase) Room.databaseBuilder(ContextUtil.getAppContext(), AppDatabase.class, "app_database")
                .addMigrations(new DeviceInfoMigration(1, 2)).build();
        EqInfoEntity item = new EqInfoEntity();
        // The name field holds the device address, and tag becomes the EQ name.
        item.deviceTag = this.name;
        item.customIndex = this.index;
        item.eqName = this.tag;
        item.freqs = Arrays.stream(this.freqs)
                .boxed()
                .collect(Collectors.toList());

        // Gains are boxed by hand because Arrays.stream has no float[] overload, unlike the int
        // frequencies.
        ArrayList<Float> floats = new ArrayList<>();
        for (float gain : this.gains) {
            floats.add(gain);
        }

        item.gains = floats;
        bd.eqInfoDao().insertEqInfo(item);
        bd.close();
    }
}
