/*
 * Handles taps on the EQ setting screen by the action code given at construction: 0 applies the
 * pop preset, 1 the treble preset, and any other code asks for confirmation before a reset.
 */
package com.fenritec.audio.ui.activity

import android.view.View
import model.EqPreset
import app.resource.StringIds

class EqSettingClickListener(val activity: EqSettingActivity, val action: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> { // 流行
                // updatePresetButtons(false) runs before the tapped button is marked, so the new
                // selection is set last.
                activity.updatePresetButtons(false)
                activity.binding.btnPop.isSelected = true
                activity.getViewModel().applyPreset(EqPreset.POP)
            }
            1 -> { // 高音
                activity.updatePresetButtons(false)
                activity.binding.btnTreble.isSelected = true
                activity.getViewModel().applyPreset(EqPreset.TREBLE)
            }
            else -> { // 重置
                // The dialog has no cancel button, and confirming runs SettingsNavigationAction
                // with code 0; the isAdded check stops a second tap from showing it again.
                if (!activity.commonDialog.isAdded) {
                    activity.commonDialog.show(
                        title = activity.getString(StringIds.prompt),
                        content = activity.getString(StringIds.reset_eq_confirmation),
                        onConfirm = { SettingsNavigationAction(activity, 0).invoke() },
                        showCancel = false,
                        fm = activity.supportFragmentManager,
                        tag = activity.TAG
                    )
                }
            }
        }
    }
}
