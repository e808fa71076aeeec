/*
 * Handles clicks on the Classic and Custom1 EQ buttons, picking the branch by presetIndex. Each
 * branch calls updatePresetButtons first, then marks its own button selected, then hands the
 * choice to the view model. Classic goes through applyPreset, while Custom1 goes through
 * applyEqIndex.
 */
package com.fenritec.audio.ui.activity;

import android.view.View;

import model.EqPreset;

/**
 * EQ预设按钮点击处理器
 * 用于统一处理Classic、Custom等预设按钮的点击逻辑
 */
public final class EqClassicPresetClickListener implements View.OnClickListener {
    /**
     * This listener handles Classic and Custom1. Any index other than 0
     * falls to Custom1.
     */
    public final EqSettingActivity activity;
    public final int presetIndex; // 0: Classic, 其他: Custom1

    public EqClassicPresetClickListener(EqSettingActivity activity, int presetIndex) {
        this.activity = activity;
        this.presetIndex = presetIndex;
    }

    @Override
    public void onClick(View view) {
        switch (presetIndex) {
            // The false flag passed to updatePresetButtons marks a built-in preset, and true in
            // the other branch marks a custom slot.
            case 0:
                // Classic预设
                activity.updatePresetButtons(false);
                // Selection is set after updatePresetButtons, so it is the last state written to
                // this button during the click.
                activity.getBinding().btnClassic.setSelected(true);
                activity.getViewModel().applyPreset(EqPreset.CLASSIC);
                break;
                
            // Any nonzero index, such as 1 or -1, lands here.
            default:
                // Custom1预设
                activity.updatePresetButtons(true);
                activity.getBinding().btnCustom1.setSelected(true);
                activity.getViewModel().applyEqIndex(EqPreset.Custom1);
                break;
        }
    }
}
