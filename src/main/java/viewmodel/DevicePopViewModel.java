package viewmodel;

import androidx.lifecycle.ViewModel;

import com.jieli.bluetooth.impl.rcsp.RCSPController;

import java.util.HashSet;
import java.util.Set;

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

    public static final class ScanTask {
        public boolean enabled = true;
        public final RCSPController scanner = RCSPController.getInstance();
    }
}
