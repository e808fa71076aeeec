/*
 * Handles the find-device screen's play-sound switch: it ignores changes that did not come from a
 * touch, turns the switch back and shows a not-connected message when the current device is not
 * connected, and sets the call state to NORMAL when the switch is turned off. Turning it on resets
 * the switch to off and opens a confirmation dialog whose two actions get the button.
 */
package com.fenritec.audio.ui.activity

import android.widget.CompoundButton
import com.yscoco.lib.util.ToastUtil
import model.CallState
import app.resource.StringIds

class PlaySoundSwitchListener(private val activity: FindDeviceActivity) :
    CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // 若按钮本身不是系统响应的触摸事件触发的，不执行逻辑，防止不必要的发送指令
        if (!buttonView.isPressed) {
            return
        }
        // With no current device the MAC is null, and that null is what isConnected receives.
        if (!activity.getViewModel().isConnected(activity.getViewModel().currentDevice.value?.mac)) {
            ToastUtil.showToast(activity, activity.getString(StringIds.device_not_connected))
            activity.binding().swPlayEnable.isChecked = !isChecked
            activity.binding().tvConnectState.text =
                activity.getString(StringIds.not_connected)
            return
        }
        if (!isChecked) {
            activity.getViewModel().setCallState(CallState.NORMAL)
            return
        }

        //弹窗提示，并让用户二次确定
        buttonView.isChecked = false
        val dialog = activity.commonDialog
        // dialog and activity.commonDialog are the same instance, and the isAdded check keeps it
        // from being shown twice.
        if (!dialog.isAdded) {
            activity.commonDialog.show(
                activity.getString(StringIds.play_sound_hint_title),
                activity.getString(StringIds.play_sound_hint),
                DeviceMultiAction(0, activity, buttonView),
                FindDeviceAction(0, activity, buttonView),
                false,
                true,
                activity.supportFragmentManager,
                activity.TAG
            )

        }
    }
}
