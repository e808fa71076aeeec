/*
 * Handles clicks on DeviceActivity mode and key controls, chosen by index: 0 switches to Bluetooth
 * audio, and any other index opens KeySettingActivity.
 */
package com.fenritec.audio.ui.activity;

import android.view.View;

import ui.binding.SettingsBinding;
import com.yscoco.lib.util.ActivityUtil;
import model.AudioFormat;

public final class DeviceModeClickListener implements View.OnClickListener {

    public final DeviceActivity activity;
    public final int index;

    public DeviceModeClickListener(DeviceActivity deviceActivity, int index) {
        this.index = index;
        this.activity = deviceActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (index) {
            case 0: {
                // The UI changes before the model: the mode buttons are cleared and Bluetooth is
                // highlighted, and then the device model is set to AudioFormat.BLUETOOTH.
                activity.resetModeButtons();
                ((SettingsBinding) activity.getBinding()).btnBluetoothMode.setSelected(true);
                activity.getDeviceViewModel().deviceModel.setMp3Mode(AudioFormat.BLUETOOTH);
                return;
            }
            default: {
                ActivityUtil.jump(activity, KeySettingActivity.class);
                return;
            }
        }
    }
}
