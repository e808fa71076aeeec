/*
 * Dispatches a click by the action code fixed at construction: 0 opens the rename dialog, 1 marks
 * the MP3 button selected and switches the device model to MP3, and any other value opens the
 * device search screen.
 */
package com.fenritec.audio.ui.activity

import android.content.Intent
import android.view.View
import ui.binding.SettingsBinding
import model.AudioFormat

class DeviceClickListener(
    val activity: DeviceActivity,
    val action: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (action) {
            0 -> activity.showRenameDialog()
            1 -> {
                activity.resetModeButtons()
                activity.binding.btnMp3Mode.isSelected = true
                activity.deviceViewModel.deviceModel.setMp3Mode(AudioFormat.MP3)
            }
            else -> {
                activity.startActivity(Intent(activity, FindDeviceActivity::class.java))
            }
        }
    }
}
