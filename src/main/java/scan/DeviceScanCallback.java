package scan;

import com.fenritec.audio.data.DeviceInfo;

import java.util.ArrayList;

/**
 * Receives the earbuds a scan has found so far, the whole list each time.
 */
public interface DeviceScanCallback {
    void onDevicesFound(ArrayList<DeviceInfo> list);
}
