package callback;

import contract.DeviceView;

/**
 * The device screen's view handle for the device models.
 */
public interface DeviceSupportCallback extends DeviceView {
}
