/*
 * Reacts to checked-state changes for either a DeviceActivity switch or a Chip, with the index
 * telling which kind the stored callback is. With index 0 a press sets the device work mode to
 * GAME when checked and to NORMAL when unchecked.
 */
package com.fenritec.audio.ui.activity;

import android.view.KeyEvent;
import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;
import model.WorkMode;

public final class DeviceCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

    public final int index;
    public final KeyEvent.Callback view;

    public DeviceCheckedChangeListener(KeyEvent.Callback callback, int index) {
        this.index = index;
        this.view = callback;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        KeyEvent.Callback callback = this.view;
        switch (index) {
            case 0:
                DeviceActivity deviceActivity = (DeviceActivity) callback;
                // A change made from code, such as a setChecked call, has isPressed false and is
                // ignored, so restoring the switch state never writes the mode back to the device
                // model.
                if (compoundButton.isPressed()) {
                    WorkMode mode = isChecked ? WorkMode.GAME : WorkMode.NORMAL;
                    deviceActivity.getDeviceViewModel().deviceModel.setWorkMode(mode);
                    return;
                }
                return;
            default:
                Chip chip = (Chip) callback;
                // The same button and state would be passed on unchanged; Chip keeps its internal
                // listener private, so there is none to reach and the call ends here.
                CompoundButton.OnCheckedChangeListener onCheckedChangeListener = null;
                if (onCheckedChangeListener != null) {
                    onCheckedChangeListener.onCheckedChanged(compoundButton, isChecked);
                    return;
                }
                return;
        }
    }
}
