/*
 * Runs the map screen for locating earbuds on the Baidu map. The screen builds its view binding by
 * hand and observes the view model's selected device, the phone's location and the compass
 * heading. It then starts location updates and draws a marker for each known device that has been
 * seen somewhere. Marker taps, the location card and the other buttons are handed to listener
 * classes, and the picker dialog reports its choice through FindDeviceMarkerCallback.
 * updateMyLocation moves the my-location dot and rewrites the distance text. The map view follows
 * the activity's resume, pause and destroy, and finish resets the call state and the music volume.
 */
package com.fenritec.audio.ui.activity

import android.media.AudioManager
import android.os.Bundle
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Switch
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelLazy
import base.BaseActivity
import com.baidu.mapapi.map.BitmapDescriptorFactory
import com.baidu.mapapi.map.MapStatus
import com.baidu.mapapi.map.MapStatusUpdate
import com.baidu.mapapi.map.MapStatusUpdateFactory
import com.baidu.mapapi.map.MarkerOptions
import com.baidu.mapapi.map.MyLocationConfiguration
import com.baidu.mapapi.map.MyLocationData
import com.baidu.mapapi.map.OverlayOptions
import com.baidu.mapapi.map.TextureMapView
import com.baidu.mapapi.model.LatLng
import com.baidu.mapapi.utils.DistanceUtil
import com.fenritec.audio.R
import com.fenritec.audio.data.TitleBean
import com.hjq.shape.layout.ShapeConstraintLayout
import com.yscoco.lib.util.BluetoothUtil
import com.yscoco.lib.util.ImageUtil
import com.yscoco.lib.util.LogUtil
import databinding.ActivityFindDeviceBinding
import app.dialog.ChooseMapDialog
import app.dialog.CommonDialog
import app.dialog.DeviceSelectDialog
import com.fenritec.audio.ui.activity.ActivityClickListener
import com.fenritec.audio.data.DeviceMarker
import app.core.DeviceManager
import app.core.LocationManager
import app.core.MediaPlayManager
import model.CallState
import common.IncludeTitleBinding
import app.view.ViewUtils
import viewmodel.FindDeviceViewModel
import java.util.ArrayList

class FindDeviceActivity : BaseActivity<ActivityFindDeviceBinding>() {

    companion object {
        /**
         * Serves as the index of the first marker and as the digit shown for a zero distance.
         */
        const val ZERO = 0
    }

    val chooseMapDialog = ChooseMapDialog()

    /**
     * Kept as one instance for the activity's life, so showDeviceSelectDialog checks isAdded
     * before showing it again.
     */
    val deviceSelectDialog = DeviceSelectDialog()

    /**
     * Created on the first getViewModel call and kept in this activity's ViewModelStore with the
     * default factory; the null producer makes CreationExtrasProducer fall back to the activity's
     * default extras.
     */
    val viewModelLazy = ViewModelLazy(
        FindDeviceViewModel::class,
        ViewModelStoreProducer(this),
        ViewModelFactoryProducer(this),
        CreationExtrasProducer(null, this)
    )

    val commonDialog = CommonDialog()

    fun getViewModel(): FindDeviceViewModel = viewModelLazy.value

    /**
     * Binds the title bar's back button and text view from the included title layout and sets the
     * find_headset string as the title.
     */
    override fun createTitleBean(): TitleBean {
        return TitleBean(
            binding.includeTitle.ivBack,
            binding.includeTitle.tvTitle,
            getString(R.string.find_headset),
        )
    }

    override fun createBinding(): ActivityFindDeviceBinding {
        val view = layoutInflater.inflate(R.layout.activity_find_device, null, false)
        // Before each lookup, id is set to the view about to be checked, so after an early
        // return@run it still holds the missing one; views such as _iv_location and _iv_play are
        // only checked for presence and are not passed to the binding.
        var id = R.id._iv_location
        // Every required child view must be present; the first missing one is reported by its resource name
        run {
            if (ViewUtils.findViewByIdRecursive(id, view) as ImageView? == null) return@run
            id = R.id._iv_play
            if (ViewUtils.findViewByIdRecursive(id, view) as ImageView? == null) return@run
            id = R.id._iv_to_location
            if (ViewUtils.findViewByIdRecursive(id, view) as ImageView? == null) return@run
            id = R.id._tv_play
            if (ViewUtils.findViewByIdRecursive(id, view) as TextView? == null) return@run
            id = R.id._tv_to_location
            if (ViewUtils.findViewByIdRecursive(id, view) as TextView? == null) return@run
            id = R.id.bmap
            val bmap = ViewUtils.findViewByIdRecursive(id, view) as TextureMapView? ?: return@run
            id = R.id.cl_menu
            if (ViewUtils.findViewByIdRecursive(id, view) as ConstraintLayout? == null) return@run
            id = R.id.include_title
            val includeTitleView = ViewUtils.findViewByIdRecursive(id, view) ?: return@run
            // The included title is a separate layout, so it gets its own binding object instead
            // of a plain view.
            val includeTitle = IncludeTitleBinding.bind(includeTitleView)
            id = R.id.iv_positioning
            val ivPositioning = ViewUtils.findViewByIdRecursive(id, view) as ImageView? ?: return@run
            id = R.id.scl_location
            val sclLocation = ViewUtils.findViewByIdRecursive(id, view) as ShapeConstraintLayout? ?: return@run
            id = R.id.scl_play
            if (ViewUtils.findViewByIdRecursive(id, view) as ShapeConstraintLayout? == null) return@run
            id = R.id.scl_to_location
            val sclToLocation = ViewUtils.findViewByIdRecursive(id, view) as ShapeConstraintLayout? ?: return@run
            id = R.id.sw_play_enable
            val swPlayEnable = ViewUtils.findViewByIdRecursive(id, view) as Switch? ?: return@run
            id = R.id.tv_connect_state
            val tvConnectState = ViewUtils.findViewByIdRecursive(id, view) as TextView? ?: return@run
            id = R.id.tv_device_name
            val tvDeviceName = ViewUtils.findViewByIdRecursive(id, view) as TextView? ?: return@run
            id = R.id.tv_distance
            val tvDistance = ViewUtils.findViewByIdRecursive(id, view) as TextView? ?: return@run
            id = R.id.tv_location
            val tvLocation = ViewUtils.findViewByIdRecursive(id, view) as TextView? ?: return@run
            id = R.id.tv_location_date
            val tvLocationDate = ViewUtils.findViewByIdRecursive(id, view) as TextView? ?: return@run
            // Because run is inline, this return leaves createBinding itself, so the throw below
            // is reached only when a lookup failed.
            return ActivityFindDeviceBinding(
                view as ConstraintLayout,
                bmap, includeTitle, ivPositioning, sclLocation, sclToLocation, swPlayEnable,
                tvConnectState, tvDeviceName, tvDistance, tvLocation, tvLocationDate
            )
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun initData() {
        getViewModel().currentDevice.observe(this, FunctionObserver(FindDeviceCallback(this, 0)))
        val viewModel = getViewModel()
        // playState is nullable and observed through a safe call, so it is created here first;
        // otherwise no observer would be registered.
        if (viewModel.playState == null) {
            viewModel.playState = MutableLiveData()
        }
        viewModel.playState?.observe(this, FunctionObserver(FindDeviceInfoListener()))
        val locationViewModel = getViewModel()
        // Filled in for the same reason as playState, since updateMyLocation also reads this
        // value.
        if (locationViewModel.myLocation == null) {
            locationViewModel.myLocation = MutableLiveData()
        }
        locationViewModel.myLocation?.observe(this, FunctionObserver(FindDeviceCallback(this, 1)))
        // Compass headings reach ActivityValueAction with code 0, and updateMyLocation reads the
        // latest one as the dot's direction.
        getViewModel().getCompassDirection().observe(this, FunctionObserver<Float> { ActivityValueAction(this, 0).invoke(it) })
        LocationManager.LocationManagerHolder.instance.startLocation(getViewModel().locationListener)
        // Draws the markers once at start-up, from whatever locations the view model already
        // holds.
        drawDeviceMarkers()
    }

    /**
     * Selects a device and draws a marker for each device seen somewhere: when the screen opens,
     * and anew on the first fix (FindDeviceCallback 1), which has recorded where connected
     * earbuds are.
     */
    fun drawDeviceMarkers() {
        // Clearing first means a redraw replaces the markers instead of stacking new ones on the
        // old.
        binding.bmap.map.clear()
        val markers = getViewModel().getDeviceMarkers()
        // With no markers, the map stays blank and the current selection is left as it was.
        if (markers.isEmpty()) {
            return
        }

        val targetMac = DeviceManager.DeviceManagerHolder.INSTANCE.currentMac
        // The device manager's current MAC is preferred when it is a valid Bluetooth address; when
        // it is not, for example when it is unset, the first marker's device is selected instead.
        if (BluetoothUtil.isBluetoothAddress(targetMac)) {
            getViewModel().selectDevice(targetMac)
        } else {
            getViewModel().selectDevice(markers[ZERO].mac)
        }

        val list = ArrayList<OverlayOptions>()
        markers.forEach { marker ->
            val view = layoutInflater.inflate(R.layout.view_map_marker, null, false)
            var id = R.id.iv_device_image
            val ivDeviceImage = ViewUtils.findViewByIdRecursive(id, view) as ImageView?
            if (ivDeviceImage != null) {
                id = R.id.iv_map_marker
                if (ViewUtils.findViewByIdRecursive(id, view) as ImageView? != null) {
                    val markerView = view as LinearLayout
                    ivDeviceImage.setImageResource(marker.imageResId)
                    val bitmap = ImageUtil.view2Bitmap(markerView)
                    val icon = BitmapDescriptorFactory.fromBitmap(bitmap)
                    val data = Bundle()
                    // The device's MAC goes into the marker's extra info under the key mac, so a
                    // marker tap can tell which device it belongs to.
                    data.putString("mac", marker.mac)
                    val option = MarkerOptions().position(LatLng(marker.latitude, marker.longitude))
                        .clickable(true)
                        .extraInfo(data)
                        .icon(icon)
                    list.add(option)
                    // Moves on to the next marker; a layout missing either image view falls
                    // through to the throw, which names the view that was looked up last.
                    return@forEach
                }
            }
            val resourceName = view.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        // All markers are added in one call after the loop, so a missing view adds none of them.
        binding.bmap.map.addOverlays(list)
    }

    override fun initListeners() {
        val binding = binding
        binding.swPlayEnable.setOnCheckedChangeListener(PlaySoundSwitchListener(this))
        // The location card opens the device picker directly, not through one of the shared
        // listener classes.
        binding.sclLocation.setOnClickListener { showDeviceSelectDialog() }
        binding.sclToLocation.setOnClickListener(ActivityClickListener(this, 0))
        binding.bmap.map.setOnMarkerClickListener(FindDeviceMarkerClickListener(this))
        binding.ivPositioning.setOnClickListener(FragmentClickListener(this, 0))
    }

    override fun initView() {
        binding.bmap.showZoomControls(false)
        // NORMAL mode keeps the map from following the dot, true draws the compass direction on
        // it, and null keeps the map's default icon.
        binding.bmap.map.setMyLocationConfiguration(
            MyLocationConfiguration(MyLocationConfiguration.LocationMode.NORMAL, true, null)
        )
        binding.bmap.map.isMyLocationEnabled = true
    }

    /**
     * The device picker: the known devices that have been seen somewhere, the picked one marked; a
     * new pick is selected and shown on the map (FindDeviceMarkerCallback).
     */
    fun showDeviceSelectDialog() {
        val markers = getViewModel().getDeviceMarkers()
        // Does nothing when no device has a location, the dialog is already showing, or the
        // activity is destroyed; showing an added fragment again would throw.
        if (markers.isEmpty() || deviceSelectDialog.isAdded || isDestroyed) return
        // Finds the marker for the currently selected device by MAC, or null when the selected
        // device has no marker.
        val current = markers.firstOrNull { it.mac == getViewModel().currentDevice.value?.mac }
        // Copies the markers into a new list, so the dialog holds its own list.
        deviceSelectDialog.devices = ArrayList<DeviceMarker>(markers)
        deviceSelectDialog.chosenDevice = current
        deviceSelectDialog.selectedDevice = current
        deviceSelectDialog.listener = FindDeviceMarkerCallback(this)
        deviceSelectDialog.show(supportFragmentManager, TAG)
    }

    fun updateMyLocation() {
        val viewModel = getViewModel()
        if (viewModel.myLocation == null) {
            viewModel.myLocation = MutableLiveData()
        }
        // Without a location fix nothing is updated; the pair holds latitude first and longitude
        // second.
        val myLocation = viewModel.myLocation?.value ?: return
        val currentMagneticCompassValue =
            getViewModel().getCompassDirection().value ?: 0f
        LogUtil.info(TAG, "myLocation = $myLocation")
        val locData = MyLocationData.Builder()
            .direction(currentMagneticCompassValue).latitude(myLocation.first.toDouble())
            .longitude(myLocation.second.toDouble()).build()
        binding.bmap.map.isMyLocationEnabled = true
        binding.bmap.map.setMyLocationData(locData)
        val deviceLocation =
            FindDeviceViewModel.getDeviceLocation(getViewModel().currentDevice.value)
        // When the selected device has no recorded location, the distance text keeps whatever it
        // showed before.
        if (deviceLocation != null) {
            val myLatLng = LatLng(myLocation.first.toDouble(), myLocation.second.toDouble())
            val deviceLatLng = LatLng(deviceLocation.first.toDouble(), deviceLocation.second.toDouble())
            val distance = DistanceUtil.getDistance(myLatLng, deviceLatLng)
            // Rounded metres: 0 or less shows 0 m, 999 shows 999 m, and 1499 or 2500 shows 1.5 or
            // 2.5 km.
            binding.tvDistance.text = Math.round(distance).let {
                // Locale.US keeps the decimal point as a dot whatever the phone's language is.
                when {
                    it <= 0 -> "${ZERO}${getString(R.string.distance_m)}"
                    it < 1000 -> "${it}${getString(R.string.distance_m)}"
                    else -> "${String.format(java.util.Locale.US, "%.1f", it / 1000.0)}${getString(R.string.distance_km)}"
                }
            }
        }
    }

    fun moveMapTo(lat: Double?, lng: Double?) {
        // A null coordinate or exactly 0,0 counts as no position, so the map stays where it is.
        if (lat == null || lng == null || (lat == 0.0 && lng == 0.0)) {
            return
        }
        val target = LatLng(lat, lng)
        val update: MapStatusUpdate =
            MapStatusUpdateFactory.newMapStatus(MapStatus.Builder().target(target).zoom(18f).build())
        binding.bmap.map.animateMapStatus(update)
    }

    override fun finish() {
        // The call state is set back to NORMAL before the volume is restored and the activity
        // finishes.
        getViewModel().setCallState(CallState.NORMAL)
        // The music stream is restored to the manager's saved volume only when a sound player
        // exists and a volume was saved, before the activity finishes; flag 0 shows no volume UI.
        getViewModel().soundPlayer?.apply {
            val mediaPlayManager = MediaPlayManager.MediaPlayManagerHolder.instance
            LogUtil.info("MediaPlayManager", "resetCurrentVolume------current = ${mediaPlayManager.savedVolume}")
            if (mediaPlayManager.savedVolume != -1) {
                mediaPlayManager.audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, mediaPlayManager.savedVolume, 0)
            }
        }
        super.finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Turns off the my-location layer before the map view is destroyed.
        binding.bmap.map.isMyLocationEnabled = false
        binding.bmap.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // The texture map view is paused and resumed with the activity, because it has no
        // lifecycle of its own.
        binding.bmap.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.bmap.onResume()
    }
}
