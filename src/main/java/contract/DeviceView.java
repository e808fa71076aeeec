package contract;

/**
 * The view a device model reports to (DeviceBtModel.attachView); the models only check that one
 * is attached.
 */
public interface DeviceView {
}
