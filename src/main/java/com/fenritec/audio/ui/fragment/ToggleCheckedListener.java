/*
 * Writes the auto-pop setting when the user flips a switch on the profile screen. Changes made by
 * code are ignored because only a pressed button passes. A checked switch maps to SwitchState.ON
 * and an unchecked one to OFF, through the static ModeViewModel.setAutoPop.
 */
package com.fenritec.audio.ui.fragment;

import android.widget.CompoundButton;

import app.viewmodel.ModeViewModel;

import kotlin.Lazy;
import model.SwitchState;

public final class ToggleCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final MineFragment fragment;

    public ToggleCheckedListener(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        Lazy<ModeViewModel> lazyViewModel = fragment.modeViewModel;
        // A setChecked call from code while the button is not being touched returns here, so
        // syncing the switch from stored state does not write the setting back.
        if (!buttonView.isPressed()) {
            return;
        }
        // 取得 ViewModel 实例，setMode 本身为静态调用
        ModeViewModel viewModel = lazyViewModel.getValue();
        if (isChecked) {
            ModeViewModel.setAutoPop(SwitchState.ON);
        } else {
            ModeViewModel.setAutoPop(SwitchState.OFF);
        }
    }
}
