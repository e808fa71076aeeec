package viewmodel

import android.util.Pair
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import app.core.DeviceManager
import app.core.LocationManager
import app.core.MediaPlayManager
import app.viewmodel.LocationHelper
import com.baidu.location.BDLocation
import com.fenritec.audio.data.DeviceFindInfo
import com.fenritec.audio.data.DeviceInfo
import com.fenritec.audio.data.DeviceMarker
import com.fenritec.audio.ui.activity.ViewModelCallbackHolder
import com.jieli.bluetooth.bean.command.custom.CustomCmd
import com.jieli.bluetooth.bean.parameter.CustomParam
import com.jieli.bluetooth.impl.rcsp.RCSPController
import com.yscoco.lib.util.LogUtil
import model.CallState
import java.util.Locale

/**
 * Find my earbuds: the device picked on the map, my position and heading, where each known device
 * was last seen (with the phone, while connected), and ringing the picked earbuds.
 */
class FindDeviceViewModel : ViewModel() {
    /** The device picked on the map. */
    val currentDevice = MutableLiveData<DeviceInfo?>()
    var playState: MutableLiveData<DeviceFindInfo>? = null

    /** My position as (latitude, longitude). */
    var myLocation: MutableLiveData<Pair<Double, Double>>? = null
    private val compassDirection = MutableLiveData<Float>()

    /** The phone's player, once the earbuds have been rung. */
    var soundPlayer: MediaPlayManager? = null
    private val locationHelper = LocationHelper()

    /** Sends each find command to the earbuds when they are the RCSP-linked ones. */
    private val commandSender = Observer<DeviceFindInfo> { info ->
        val controller = RCSPController.getInstance()
        val device = controller.usingDevice
        LogUtil.info(TAG, "find command ${info.data.contentToString()} to $device")
        if (device != null && device.address == currentDevice.value?.mac) {
            controller.rcspOp.sendRcspCommand(device, CustomCmd(CustomParam(info.data)), null)
        }
        playState?.value = info
    }

    val locationListener = object : LocationManager.LocationListener() {
        override fun onLocationReceived(location: BDLocation) {
            val fix = Pair(location.latitude, location.longitude)
            // Connected earbuds are where the phone is.
            for (info in DeviceManager.devices.values.toList()) {
                if (isConnected(info.mac)) {
                    info.latitude = location.latitude
                    info.longitude = location.longitude
                    info.location = String.format(Locale.US, "%.5f, %.5f", location.latitude, location.longitude)
                    info.lastRecordTime = System.currentTimeMillis()
                }
            }
            if (myLocation == null) myLocation = MutableLiveData()
            myLocation?.postValue(fix)
        }

        override fun onOrientationChanged(azimuth: Float) {
            compassDirection.postValue(azimuth)
        }
    }

    init {
        locationHelper.findCommand?.observeForever(commandSender)
    }

    fun getCompassDirection(): LiveData<Float> = compassDirection

    /** One marker per known device that has been seen somewhere. */
    fun getDeviceMarkers(): List<DeviceMarker> {
        val markers = ArrayList<DeviceMarker>()
        for (info in DeviceManager.devices.values.toList()) {
            val place = getDeviceLocation(info) ?: continue
            markers.add(DeviceMarker(info.mac, info.deviceName, info.imageResId, place.first, place.second))
        }
        return markers
    }

    fun selectDevice(mac: String?) {
        currentDevice.value = DeviceManager.DeviceManagerHolder.INSTANCE.getDeviceInfo(mac)
    }

    fun isConnected(mac: String?): Boolean =
        mac != null && DeviceManager.DeviceManagerHolder.INSTANCE.connectStates[mac] == true

    /**
     * RINGING rings the phone at full music volume and tells the earbuds to ring; NORMAL stops both
     * and restores the volume.
     */
    fun setCallState(callState: CallState) {
        soundPlayer = MediaPlayManager.MediaPlayManagerHolder.instance
        ViewModelCallbackHolder(androidx.media3.exoplayer.d0_2(locationHelper, 11), 0)
            .applyCallState(callState, null)
    }

    override fun onCleared() {
        locationHelper.findCommand?.removeObserver(commandSender)
        LocationManager.LocationManagerHolder.instance.listeners.remove(locationListener)
    }

    companion object {
        private const val TAG = "FindDeviceViewModel"

        @JvmStatic
        fun getDeviceLocation(device: DeviceInfo?): Pair<Double, Double>? = LocationHelper.toLatLng(device)
    }
}
