package startup

import android.app.Application
import dialog.DialogListener

/**
 * The app-level side of the device pop-up: it joins the Bluetooth watcher to the pop-up dialog, which its
 * listener shows over the screen in front.
 */
class DevicePopBinding(val app: Application) {
    var listener: DialogListener? = null

    fun attach() {
    }
}
