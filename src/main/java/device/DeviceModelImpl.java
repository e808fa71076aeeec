package device;

import com.jieli.bluetooth.impl.rcsp.RCSPController;

/**
 * The JL device model's link to the RCSP SDK: custom commands from the earbuds are answered through it.
 */
public class DeviceModelImpl {
    public final RCSPController bluetoothManager = RCSPController.getInstance();
}
