/*
 * Applies values observed for a DeviceActivity to its SettingsBinding. With index 0 the value is a
 * String shown as the title; otherwise it is an AudioFormat that picks which mode button is
 * highlighted.
 */
package com.fenritec.audio.ui.activity;

import android.widget.TextView;

import ui.binding.SettingsBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import model.AudioFormat;

public final class DeviceActivityStateAction implements Function1 {

    public final DeviceActivity activity;
    public final int index;

    public DeviceActivityStateAction(DeviceActivity deviceActivity, int index) {
        this.index = index;
        this.activity = deviceActivity;
    }

    @Override
    public final Object invoke(Object value) {
        switch (index) {
            case 0: {
                String text = (String) value;
                ((SettingsBinding) activity.getBinding()).includedBinding.tvTitle.setText(text);
                return Unit.INSTANCE;
            }
            default: {
                AudioFormat format = (AudioFormat) value;
                // All mode buttons are cleared first, so only the chosen one stays selected.
                activity.resetModeButtons();
                // BLUETOOTH selects btnBluetoothMode and every other format selects btnMp3Mode; a
                // null format throws NullPointerException here, after the buttons were already
                // reset.
                switch (format) {
                    case BLUETOOTH:
                        ((SettingsBinding) activity.getBinding()).btnBluetoothMode.setSelected(true);
                        break;
                    default:
                        ((SettingsBinding) activity.getBinding()).btnMp3Mode.setSelected(true);
                        break;
                }
                return Unit.INSTANCE;
            }
        }
    }
}
