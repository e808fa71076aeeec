package viewmodel;

import android.bluetooth.BluetoothDevice;

import androidx.lifecycle.ViewModel;

import com.fenritec.audio.data.DeviceListItem;
import com.jieli.bluetooth.impl.rcsp.RCSPController;

import java.util.HashSet;
import java.util.Set;

import app.core.DevicePopRegistry;
import device.DeviceProduct;
import kotlin.jvm.functions.Function1;

/**
 * The Home tab's watch for nearby earbuds behind the pop-up: its scan task and the addresses waiting to be dropped.
 */
public class DevicePopViewModel extends ViewModel {
    public final ScanTask scanTask = new ScanTask();
    public final Set<String> removeSet = new HashSet<>();

    /** A scan in flight has to stop while the permissions it needs are missing. */
    public static boolean shouldStopScan() {
        return RCSPController.getInstance().isScanning();
    }

    /** Earbuds of the catalogue the phone finds nearby go to listener (the Home tab's pop-up) while enabled. */
    public static final class ScanTask implements DevicePopRegistry.Callback {
        public boolean enabled = true;
        public final RCSPController scanner = RCSPController.getInstance();
        public Function1<Object, Object> listener;

        @Override
        public void onDeviceFound(BluetoothDevice device) {
            DeviceProduct product = DeviceProduct.fromName(device.getName());
            if (!enabled || listener == null || product == null) return;
            DeviceListItem item = new DeviceListItem();
            item.setMac(device.getAddress());
            item.setDeviceName(device.getName());
            item.setProductId(product.getProductId());
            item.setProductImageResId(product.getImageResId());
            listener.invoke(item);
        }
    }

    @Override
    protected void onCleared() {
        DevicePopRegistry.callbacks.remove(scanTask);
    }
}
