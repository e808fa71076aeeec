package app.viewmodel

import android.util.Pair
import androidx.lifecycle.MutableLiveData
import com.fenritec.audio.data.DeviceFindInfo
import com.fenritec.audio.data.DeviceInfo

/**
 * The find-device link to the earbuds: each find command posted to [findCommand] is sent to them.
 */
class LocationHelper {
    val findCommand: MutableLiveData<DeviceFindInfo>? = MutableLiveData()

    /** A caller that needs the earbuds to be known before ringing them. */
    class HomeCallbackAdapter(val owner: FindDeviceLink)

    /** What a HomeCallbackAdapter reads: the earbuds the command is for. */
    interface FindDeviceLink {
        val device: DeviceInfo?
    }

    companion object {
        /**
         * Where a device was last seen, as (latitude, longitude); null when it never was.
         */
        @JvmStatic
        fun toLatLng(device: Any?): Pair<Double, Double>? {
            val info = device as DeviceInfo? ?: return null
            val latitude = info.latitude ?: return null
            val longitude = info.longitude ?: return null
            return Pair(latitude, longitude)
        }
    }
}
