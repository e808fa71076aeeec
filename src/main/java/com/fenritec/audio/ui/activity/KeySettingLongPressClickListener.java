package com.fenritec.audio.ui.activity;

import android.view.View;

import ui.binding.ShapeLayoutBinding;
import model.KeyFunction;
import model.SettingItem;

/**
 * The index chooses between highlighting btnRightEar and clearing the long-press key setting.
 */
public final class KeySettingLongPressClickListener implements View.OnClickListener {

    public final KeySettingActivity activity;
    public final int index;

    public KeySettingLongPressClickListener(KeySettingActivity keySettingActivity, int index) {
        this.index = index;
        this.activity = keySettingActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (index) {
            case 0: {
                ShapeLayoutBinding shapeLayoutBinding = (ShapeLayoutBinding) activity.getBinding();
                // Both buttons are cleared before btnRightEar is selected, so only one of the pair
                // stays highlighted.
                shapeLayoutBinding.btnLeftEar.setSelected(false);
                shapeLayoutBinding.btnRightEar.setSelected(false);
                ((ShapeLayoutBinding) activity.getBinding()).btnRightEar.setSelected(true);
                activity.showKeySettings();
                return;
            }
            default: {
                // Any other index assigns NONE to the long-press key action.
                activity.showFunctionDialog(KeyFunction.LONG_PRESS, SettingItem.NONE);
                return;
            }
        }
    }
}
