package com.fenritec.audio.ui.activity;

import android.view.View;

import ui.binding.ShapeLayoutBinding;
import model.KeyFunction;
import model.SettingItem;

/**
 * The index chooses between highlighting btnLeftEar and clearing the triple-click key setting.
 */
public final class KeySettingModeClickListener implements View.OnClickListener {

    public final KeySettingActivity activity;
    public final int index;

    public KeySettingModeClickListener(KeySettingActivity keySettingActivity, int index) {
        this.index = index;
        this.activity = keySettingActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (index) {
            case 0: {
                ShapeLayoutBinding shapeLayoutBinding = (ShapeLayoutBinding) activity.getBinding();
                // Both buttons are cleared before btnLeftEar is selected, so only one of the pair
                // stays highlighted.
                shapeLayoutBinding.btnLeftEar.setSelected(false);
                shapeLayoutBinding.btnRightEar.setSelected(false);
                ((ShapeLayoutBinding) activity.getBinding()).btnLeftEar.setSelected(true);
                activity.showKeySettings();
                return;
            }
            default: {
                // Any other index assigns NONE to the triple-click key action.
                activity.showFunctionDialog(KeyFunction.TRIPLE_CLICK, SettingItem.NONE);
                return;
            }
        }
    }
}
