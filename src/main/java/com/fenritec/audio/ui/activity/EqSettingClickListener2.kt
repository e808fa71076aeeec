package com.fenritec.audio.ui.activity

import android.view.View
import ui.binding.EqualizerBinding
import model.EqPreset
import app.resource.StringIds

class EqSettingClickListener2(val activity: EqSettingActivity, val action: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        // 0 selects pop, 1 selects treble, and any other code asks to reset.
        when (action) {
            0 -> { // 流行
                // All preset buttons are cleared first so that only the chosen one stays selected.
                activity.updatePresetButtons(false)
                (activity.binding as EqualizerBinding).btnPop.isSelected = true
                activity.getViewModel().applyPreset(EqPreset.POP)
            }
            1 -> { // 高音
                activity.updatePresetButtons(false)
                (activity.binding as EqualizerBinding).btnTreble.isSelected = true
                activity.getViewModel().applyPreset(EqPreset.TREBLE)
            }
            else -> { // 重置
                // The isAdded guard stops the reset dialog from stacking. It has a single button
                // that confirms through SettingsNavigationAction.
                if (!activity.presetCache.isAdded) {
                    activity.presetCache.show(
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
