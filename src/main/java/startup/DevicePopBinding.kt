package startup

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.media3.exoplayer.d0_2
import app.device.model.DevicePopModelImpl
import com.fenritec.audio.data.DevicePopInfo
import dialog.DialogListener

/**
 * The app-level side of the device pop-up: it joins the Bluetooth watcher to the pop-up dialog, which its
 * listener shows over the screen in front.
 */
class DevicePopBinding(val app: Application) {
    var listener: DialogListener? = null

    private var popModel: DevicePopModelImpl? = null

    /** Earbuds with battery, as the pop-up model reports them (posted, so they arrive on the main thread). */
    val popInfo = MutableLiveData<DevicePopInfo>()

    fun attach() {
        if (popModel != null) return
        popModel = DevicePopModelImpl().also { it.popCallback = d0_2(popInfo, 0) }
        popInfo.observeForever { info -> if (info != null) listener?.onDevicePop(info) }
    }
}
