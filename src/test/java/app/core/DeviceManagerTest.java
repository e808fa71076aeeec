/*
 * Exercises the device manager singleton against simulated earbuds of both chip families:
 * connecting, listing, battery reports into the pop-up model, removal, the home list's connect
 * path, scanning, renaming, the phone's own ACL events and restoring known devices. Each test
 * starts with fresh earbuds hooked to the manager's RCSP event callback by TestEarbuds.attach.
 * Each ends with every device forgotten and the hooks dropped, so the shared singleton carries
 * nothing into the next test. Work runs on the paused main looper, so every step that must reach
 * the earbuds or the manager is followed by idle.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.Looper;

import androidx.lifecycle.MutableLiveData;
import androidx.fragment.app.u0_2;
import androidx.media3.exoplayer.d0_2;

import com.fenritec.audio.data.DeviceInfo;
import com.fenritec.audio.data.DeviceListItem;
import com.fenritec.audio.data.DevicePopInfo;
import com.jieli.bluetooth.impl.rcsp.RCSPController;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.device.model.DevicePopController;
import app.device.model.ResultCallback;
import app.device.model.DevicePopModelImpl;
import app.viewmodel.ChipAdaptiveViewModel;
import app.viewmodel.DeviceListViewModel;
import device.DeviceProduct;
import sim.earbuds.SimEarbuds;
import sim.earbuds.SimSettings;
import com.fenritec.audio.TestEarbuds;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DeviceManagerTest {
    /**
     * The manager is one process-wide instance, so its maps (devices, connectStates, deviceStates)
     * keep whatever a test leaves in them until tearDown forgets every device.
     */
    private final DeviceManager manager = DeviceManager.DeviceManagerHolder.INSTANCE;

    @Before
    public void setUp() {
        TestEarbuds.attach();
    }

    @After
    public void tearDown() {
        // The removals get two seconds of looper time to finish before the callback lists and the
        // RCSP hook are dropped.
        TestEarbuds.detach(() -> idle(2));
    }

    /**
     * Builds the BluetoothDevice for a MAC through the default adapter; its Robolectric shadow
     * lets tests set the name the phone sees.
     */
    private static BluetoothDevice device(String mac) {
        return BluetoothAdapter.getDefaultAdapter().getRemoteDevice(mac);
    }

    /**
     * Advances the paused main looper's clock by whole seconds, running every task due in that
     * span, delayed ones included; two seconds is the margin each step here gives the simulated
     * earbuds.
     */
    private static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /**
     * The job on one family: connect the earbuds, see them listed as connected, the pop-up model
     * gets their battery, then forgetting them closes the link and the model hears it.
     */
    private void connectListReportAndDisconnect(SimEarbuds earbuds) {
        DevicePopModelImpl model = new DevicePopModelImpl();
        MutableLiveData<Object> pop = new MutableLiveData<>();
        // The model's pop-up callback is given a d0_2 over pop, and the test later reads pop's
        // value as the latest DevicePopInfo.
        model.popCallback = new d0_2(pop, 0);

        // connect only reports that the request was accepted; the link and the manager's state
        // exist only after the looper has run.
        assertTrue(manager.connect(earbuds.address));
        idle(2);
        assertTrue(earbuds.isConnected());
        assertTrue(manager.isConnected());
        assertEquals(earbuds.address, manager.currentMac);
        ArrayList<DeviceListItem> list = manager.getDeviceList();
        assertEquals(1, list.size());
        assertEquals(earbuds.address, list.get(0).getMac());
        assertTrue(list.get(0).isConnected());

        // Only the left battery (index 0) is set to 42; the right value is read back from the
        // earbuds, so the check holds whatever level the simulation gave that side.
        earbuds.setBattery(0, 42, true);
        idle(2);
        DevicePopInfo info = (DevicePopInfo) pop.getValue();
        assertEquals(earbuds.address, info.getDeviceInfo().getMac());
        assertEquals(42, info.getBatteryInfo().getLeftBattery());
        assertEquals(earbuds.getBattery(1), info.getBatteryInfo().getRightBattery());

        manager.removeDevice(earbuds.address);
        idle(2);
        assertFalse(earbuds.isConnected());
        // getOrDefault with false passes whether removal dropped the entry or left it set to
        // false.
        assertFalse(manager.connectStates.getOrDefault(earbuds.address, false));
        assertTrue(manager.getDeviceList().isEmpty());
        assertNull(manager.currentMac);
    }

    /**
     * Both family tests run the same helper; only the catalogue address differs.
     */
    @Test
    public void jlEarbudsConnectReportBatteryAndDisconnect() {
        connectListReportAndDisconnect(SimEarbuds.find(SimSettings.jlAddress()));
    }

    @Test
    public void btEarbudsConnectReportBatteryAndDisconnect() {
        connectListReportAndDisconnect(SimEarbuds.find(SimSettings.btAddress()));
    }

    /**
     * The home list: connecting through its listener reports the outcome once and the list shows
     * the earbuds connected; an address that is no earbuds of the catalogue fails at once.
     */
    @Test
    public void homeListConnectsAndShowsEarbuds() {
        DeviceListViewModel viewModel = new DeviceListViewModel();
        // The view model's callback gets a u0_2 over deviceList, and deviceList's value is what
        // the test checks afterwards.
        viewModel.callback.callback = new u0_2(viewModel.deviceList, 0);
        ArrayList<String> outcomes = new ArrayList<>();
        ResultCallback callback = new ResultCallback() {
            @Override
            public void onSuccess() {
                outcomes.add("success");
            }

            @Override
            public void onFail() {
                outcomes.add("fail");
            }
        };

        // The unknown address is tried first, and the expected order fail then success shows that
        // the failure is reported without the looper running, while the catalogue earbuds succeed
        // only after idle.
        viewModel.callback.connect("00:11:22:33:44:55", callback);
        viewModel.callback.connect(SimSettings.jlAddress(), callback);
        idle(2);

        assertEquals(Arrays.asList("fail", "success"), outcomes);
        List<DeviceListItem> list = viewModel.deviceList.getValue();
        assertEquals(1, list.size());
        assertEquals(SimSettings.jlAddress(), list.get(0).getMac());
        assertTrue(list.get(0).isConnected());
        // The view model's callback is removed from both RCSPController and the manager; both are
        // singletons and would otherwise keep calling it in later tests.
        RCSPController.getInstance().removeBTRcspEventCallback(viewModel.callback);
        DeviceManager.unregisterCallback(viewModel.callback);
    }

    /**
     * A scan lists the earbuds of the catalogue in range, each with its product; one found before
     * the phone knows its Bluetooth name connects under the name it advertised.
     */
    @Test
    public void scanListsTheCatalogueEarbudsInRange() {
        // With the names cleared, the phone knows no Bluetooth name for any catalogue earbuds, so
        // the scan must identify them from what they advertise.
        for (SimEarbuds earbuds : SimEarbuds.all()) shadowOf(device(earbuds.address)).setName(null);
        DevicePopController controller = new DevicePopController();
        ArrayList<DeviceInfo> seen = new ArrayList<>();
        // Each report replaces the whole list, so seen ends holding only the last scan result.
        controller.scanCallback = list -> {
            seen.clear();
            seen.addAll(list);
        };
        controller.startScan();
        idle(2);
        // The scan is stopped and the controller unhooked from both singletons before any assert,
        // so a failed assert leaves nothing registered for later tests.
        controller.scanTask.stop();
        DeviceManager.unregisterCallback(controller);
        RCSPController.getInstance().removeBTRcspEventCallback(controller.rcspCallback);

        // Each found device's product id must map to the same chip type as its simulated earbuds.
        assertEquals(2, seen.size());
        for (DeviceInfo info : seen) {
            SimEarbuds earbuds = SimEarbuds.find(info.getMac());
            assertEquals(earbuds.chip.name(), DeviceProduct.fromId(info.getProductId()).getChipType().name());
        }

        assertTrue(manager.connect(SimSettings.jlAddress()));
        idle(2);
        assertTrue(manager.isConnected());
        // The phone still knows no name for the JL earbuds, so the name checked here is the
        // advertised one.
        assertEquals(SimSettings.jlName(), manager.getCurrentDeviceInfo().getDeviceName());
    }

    /**
     * The rename model is picked by the current device's chip family; the new name reaches the
     * earbuds and the device list, and a name over 32 bytes is refused.
     */
    @Test
    public void renameGoesToTheEarbudsOfEachFamily() {
        for (String mac : new String[]{SimSettings.jlAddress(), SimSettings.btAddress()}) {
            SimEarbuds earbuds = SimEarbuds.find(mac);
            manager.connect(mac);
            idle(2);
            ChipAdaptiveViewModel viewModel = new ChipAdaptiveViewModel();
            MutableLiveData<Object> result = new MutableLiveData<>();

            // The name is 33 ASCII characters, one byte over the 32-byte limit, so the result is
            // FALSE and the earbuds keep their name.
            viewModel.renameModel.rename("012345678901234567890123456789012", new u0_2(result, 0));
            idle(2);
            assertEquals(Boolean.FALSE, result.getValue());

            // The chip is part of the name, so each family gets a different one, e.g. "Desk "
            // followed by the chip name.
            viewModel.renameModel.rename("Desk " + earbuds.chip, new u0_2(result, 0));
            idle(2);
            assertEquals(Boolean.TRUE, result.getValue());
            assertEquals("Desk " + earbuds.chip, earbuds.getName());
            assertEquals("Desk " + earbuds.chip, manager.getDeviceInfo(mac).getDeviceName());
            // A new view model is built for each family, so each pass releases its own rename
            // model.
            viewModel.renameModel.release();
        }
    }

    /**
     * The phone's own Bluetooth events: earbuds of the catalogue that connect to the phone are
     * linked; other devices are not.
     */
    @Test
    public void phoneConnectionLinksCatalogueEarbudsOnly() {
        // listeners is static, so the manager is added only for this test and removed in finally
        // even when an assert fails.
        DevicePopRegistry.listeners.add(manager);
        try {
            BluetoothDevice other = device("00:11:22:33:44:55");
            shadowOf(other).setName("Car kit");
            SimEarbuds earbuds = SimEarbuds.find(SimSettings.jlAddress());
            DevicePopRegistry registry = DevicePopRegistry.DevicePopRegistryHolder.registry;
            for (BluetoothDevice device : new BluetoothDevice[]{other, device(earbuds.address)}) {
                // Both devices get the same ACL_CONNECTED broadcast delivered straight to the
                // receiver, so the only difference is whether the address belongs to the
                // catalogue.
                Intent intent = new Intent(BluetoothDevice.ACTION_ACL_CONNECTED);
                intent.putExtra(BluetoothDevice.EXTRA_DEVICE, device);
                registry.receiver.onReceive(RuntimeEnvironment.getApplication(), intent);
            }
            idle(2);
            assertTrue(earbuds.isConnected());
            // One listed device means the car kit was not added; its getDeviceInfo being null
            // confirms it.
            assertEquals(1, manager.getDeviceList().size());
            assertNull(manager.getDeviceInfo(other.getAddress()));
        } finally {
            DevicePopRegistry.listeners.remove(manager);
        }
    }

    /**
     * Known devices outlive the app (the thread App starts restores them), and a renamed device
     * keeps its product although its name no longer tells it.
     */
    @Test
    public void knownDevicesAreRestoredAndKeepTheirProductAfterRename() {
        SimEarbuds earbuds = SimEarbuds.find(SimSettings.jlAddress());
        manager.connect(earbuds.address);
        idle(2);
        // "Kitchen" no longer contains any product name, so after the restore the product can only
        // come from what the manager stored.
        manager.saveDeviceName(earbuds.address, "Kitchen");
        RCSPController.getInstance().disconnectDevice(device(earbuds.address));
        idle(2);

        // Both in-memory maps are emptied before run, so the assertions see only what run restores
        // from storage.
        DeviceManager.devices.clear();
        manager.deviceStates.clear();
        manager.run();

        DeviceInfo info = manager.getDeviceInfo(earbuds.address);
        assertEquals("Kitchen", info.getDeviceName());
        assertFalse(info.isConnected());
        // The restored product for the JL earbuds must still be X20 under the new name.
        assertEquals(DeviceProduct.X20, DeviceManager.getDevice(earbuds.address));
    }
}
