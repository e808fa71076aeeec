/*
 * Routes a value to one of DeviceSettingsViewModel's LiveData. The choice is made by the type
 * fixed at construction: 0 posts an AudioFormat, and any other type posts a WorkMode.
 */
package app.viewmodel;

import model.AudioFormat;
import model.WorkMode;

public final class ChannelValueDispatcher {
    public final int type;
    public final DeviceSettingsViewModel viewModel;

    public ChannelValueDispatcher(DeviceSettingsViewModel viewModel, int type) {
        this.type = type;
        this.viewModel = viewModel;
    }

    public final void dispatch(Object o) {
        switch (type) {
            case 0:
                // A value of the wrong class throws ClassCastException, and a null value is posted
                // as null.
                AudioFormat audioFormat = (AudioFormat) o;
                viewModel.audioFormatState.postValue(audioFormat);
                break;
            default:
                WorkMode workMode = (WorkMode) o;
                viewModel.workModeState.postValue(workMode);
                break;
        }
    }
}
