package dialog

import androidx.fragment.app.FragmentActivity
import app.dialog.DeviceDialogFragment
import app.viewmodel.ModeViewModel
import com.fenritec.audio.data.DeviceListItem
import com.fenritec.audio.data.DevicePopInfo
import startup.AppHolder

/**
 * Shows the device pop-up over the screen in front when the app-level binding reports earbuds, as long as the
 * Mine tab's auto pop-up switch is on.
 */
open class DialogListener {
    private var dialog: DeviceDialogFragment? = null

    open fun onDevicePop(info: DevicePopInfo) {
        if (!ModeViewModel().isAutoPopEnabled()) return
        val activity = AppHolder.topActivity as? FragmentActivity ?: return
        if (dialog?.isAdded == true || activity.isFinishing || activity.supportFragmentManager.isStateSaved) return
        val deviceInfo = info.deviceInfo
        val item = DeviceListItem(deviceInfo).apply {
            productImageResId = deviceInfo.imageResId
            batteryInfo = info.batteryInfo
            isConnected = true
        }
        dialog = DeviceDialogFragment().apply {
            device = item
            show(activity.supportFragmentManager, "DevicePop")
        }
    }
}
