/*
 * Handles clicks on the Country and Custom2 EQ buttons in the same order as the Classic listener:
 * reset the buttons through updatePresetButtons, select the tapped button, then apply. COUNTRY
 * goes through the view model's applyPreset, and Custom2 goes through applyEqIndex.
 */
package com.fenritec.audio.ui.activity;

import android.view.View;

import model.EqPreset;

/**
 * EQ预设按钮点击处理器
 * 用于统一处理Country、Custom等预设按钮的点击逻辑
 */
public final class EqPresetClickListener implements View.OnClickListener {
    public final EqSettingActivity activity;
    /**
     * Only 0 selects Country; every other value, including negatives, selects Custom2.
     */
    public final int presetIndex; // 0: COUNTRY, 其他: Custom2

    public EqPresetClickListener(EqSettingActivity activity, int presetIndex) {
        this.activity = activity;
        this.presetIndex = presetIndex;
    }

    @Override
    public void onClick(View view) {
        switch (presetIndex) {
            case 0:
                // COUNTRY预设
                activity.updatePresetButtons(false);
                // Selecting after updatePresetButtons keeps this the final write to the button for
                // this click.
                activity.getBinding().btnCountry.setSelected(true);
                activity.getViewModel().applyPreset(EqPreset.COUNTRY);
                break;
                
            default:
                // Custom2预设
                activity.updatePresetButtons(true);
                activity.getBinding().btnCustom2.setSelected(true);
                activity.getViewModel().applyEqIndex(EqPreset.Custom2);
                break;
        }
    }
}
