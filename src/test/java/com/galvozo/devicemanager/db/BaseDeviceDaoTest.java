package com.galvozo.devicemanager.db;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import androidx.room.Room;

import com.galvozo.devicemanager.ABBlockDb;
import com.galvozo.devicemanager.ABDeviceDb;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BaseDeviceDaoTest {
    @Test
    public void knownDevicesAreReplacedByAddressAndWatched() throws InterruptedException {
        ABDeviceDb db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), ABDeviceDb.class)
                .allowMainThreadQueries().build();
        BaseDeviceDao dao = db.baseDeviceDao();
        List<Integer> sizes = new ArrayList<>();
        dao.getBaseDevices().observeForever(list -> sizes.add(list.size()));

        dao.insertBaseDevice(new BaseDevice("C0:DE:00:00:0B:01", "Buds", new byte[]{1, 2}));
        dao.insertBaseDevice(new BaseDevice("C0:DE:00:00:0B:01", "Buds 2", new byte[]{3}));
        BaseDevice stored = dao.getBaseDevice("C0:DE:00:00:0B:01");
        assertEquals("Buds 2", stored.getName());
        assertArrayEquals(new byte[]{3}, stored.getRandom());

        dao.deleteBaseDevice("C0:DE:00:00:0B:01");
        assertNull(dao.getBaseDevice("C0:DE:00:00:0B:01"));
        // Room refreshes the LiveData on its own executor after the write.
        for (int i = 0; i < 200 && (sizes.isEmpty() || sizes.get(sizes.size() - 1) != 0); i++) {
            Thread.sleep(10);
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        }
        assertEquals(Integer.valueOf(0), sizes.get(sizes.size() - 1));
        db.close();
    }

    @Test
    public void blockTimeUpdatesOnlyAKnownAddress() {
        ABBlockDb db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), ABBlockDb.class)
                .allowMainThreadQueries().build();
        BlockRecordDao dao = db.blockRecordDao();
        dao.insertBlockRecord(new BlockRecord("C0:DE:00:00:0B:01", 100L));

        assertEquals(1, dao.updateBlockTime("C0:DE:00:00:0B:01", 200L));
        assertEquals(0, dao.updateBlockTime("C0:DE:00:00:0B:02", 300L));
        assertEquals(200L, dao.getBlockRecord("C0:DE:00:00:0B:01").getBlockTime());
        db.close();
    }
}
