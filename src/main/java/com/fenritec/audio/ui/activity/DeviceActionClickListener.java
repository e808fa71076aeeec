/*
 * Handles clicks on a DeviceActivity's controls, with the index set at construction picking the
 * action: 0 opens the rename dialog, 1 opens EqSettingActivity, and any other value opens
 * OtaActivity.
 */
package com.fenritec.audio.ui.activity;

import android.view.View;

import com.yscoco.lib.util.ActivityUtil;

public final class DeviceActionClickListener implements View.OnClickListener {

    public final DeviceActivity activity;
    public final int index;

    public DeviceActionClickListener(DeviceActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (index) {
            case 0: {
                activity.showRenameDialog();
                return;
            }
            case 1: {
                ActivityUtil.jump(activity, EqSettingActivity.class);
                return;
            }
            // Every index other than 0 and 1 lands here, including negative ones.
            default: {
                ActivityUtil.jump(activity, OtaActivity.class);
                return;
            }
        }
    }
}
