/*
 * Routes a value into DeviceSettingsViewModel by the type fixed at construction: 0 posts a Boolean
 * connection state, 1 a name, and any other type a BatteryInfo.
 */
package app.viewmodel;

import com.fenritec.audio.data.BatteryInfo;

public final class StatusValueDispatcher {
    public final int type;
    public final DeviceSettingsViewModel viewModel;

    public StatusValueDispatcher(DeviceSettingsViewModel viewModel, int type) {
        this.type = type;
        this.viewModel = viewModel;
    }

    public final void dispatch(Object o) {
        switch (type) {
            case 0:
                Boolean connected = (Boolean) o;
                viewModel.connectState.postValue(connected);
                break;
            case 1:
                String name = (String) o;
                viewModel.nameState.postValue(name);
                break;
            default:
                BatteryInfo batteryInfo = (BatteryInfo) o;
                // A null battery value is dropped, while a null connection state or name is still
                // posted.
                if (batteryInfo != null) viewModel.batteryState.postValue(batteryInfo);
                break;
        }
    }
}
