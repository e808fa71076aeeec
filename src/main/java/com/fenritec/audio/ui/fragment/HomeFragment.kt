/*
 * Builds the home tab from three view models. DeviceListViewModel feeds the earbud list,
 * ContentViewModel (shared with the activity) feeds wallpapers and products, and
 * DevicePopViewModel's scan task drives the nearby-device pop-up. Each onResume registers that
 * scan task, refreshes the device list and asks the server for wallpapers and products, and
 * onPause unregisters it. Taps, long presses and dialog confirms go to small action objects such
 * as FragmentClickListener, SettingsNavigationAction and DeviceMultiAction. Dialogs are shown on
 * the child fragment manager behind isAdded guards.
 */
package com.fenritec.audio.ui.fragment

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.media3.exoplayer.x_2
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import api.ProductApiClient
import app.core.DeviceManager
import app.core.DevicePopRegistry
import app.dialog.CommonDialog
import app.dialog.DeviceDialogFragment
import app.provider.DeviceOrProductProvider
import app.viewmodel.ContentViewModel
import app.viewmodel.DeviceListViewModel
import base.BaseBindingFragment
import binding.FragmentHomeBinding
import com.fenritec.audio.R
import com.fenritec.audio.data.DeviceListItem
import com.fenritec.audio.network.data.WallpaperListResponse
import com.fenritec.audio.ui.activity.ActivityCallbackRouter
import com.fenritec.audio.ui.activity.DeviceActivity
import com.fenritec.audio.ui.activity.DeviceMultiAction
import com.fenritec.audio.ui.activity.FragmentClickListener
import com.fenritec.audio.ui.activity.MultiActionCallback
import com.fenritec.audio.ui.activity.SettingsNavigationAction
import com.fenritec.audio.ui.activity.UiUpdateObserver
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import viewmodel.DevicePopViewModel

/**
 * Tab 1: my earbuds with their state (tap opens the device screen, long press removes one), the wallpaper banner,
 * add device (Bluetooth, location and permissions first, then the search) and the system Bluetooth settings.
 */
class HomeFragment : BaseBindingFragment<FragmentHomeBinding>() {

    /**
     * Exposed as the Lazy itself for callers outside this class. The view model is created on the
     * first .value read.
     */
    @JvmField
    val homeViewModel: Lazy<DeviceListViewModel> = viewModels()

    /**
     * Renames the generated getter so it does not clash with getDevicePopViewModel() below.
     */
    @get:JvmName("devicePopViewModelValue")
    private val devicePopViewModel: DevicePopViewModel by viewModels()

    /**
     * Scoped to the host activity, so its wallpapers and products are shared with anything else
     * using that activity's view model.
     */
    private val contentViewModel: ContentViewModel by activityViewModels()

    /** The device pop-up shown from this tab. */
    @JvmField
    val devicePopDialog = DeviceDialogFragment()

    /** The location and Bluetooth prompts. */
    @JvmField
    val commonDialog = CommonDialog()

    val logTag: String = TAG

    /** The permissions of the request in flight; cleared when its result arrives. */
    @JvmField
    var permissions: Array<String>? = null

    /**
     * Registered as a field initializer, so it is in place before the fragment starts, as the
     * result API requires. Results go to x_2 with code 0.
     */
    @JvmField
    val permissionLauncher: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions(), x_2(this, 0) as ActivityResultCallback<Map<String, Boolean>>)

    private val deviceAdapter = DeviceOrProductProvider(0)

    var productsAdapter: DeviceOrProductProvider? = null

    /** The binding while the view exists, else null. */
    val _binding: FragmentHomeBinding?
        get() = if (view != null) binding else null

    fun getDevicePopViewModel(): DevicePopViewModel = devicePopViewModel

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentHomeBinding {
        return FragmentHomeBinding.inflate(inflater, container)
    }

    override fun initView() {
        binding.rvDevice.layoutManager = LinearLayoutManager(requireContext())
        binding.rvDevice.adapter = deviceAdapter
        productsAdapter = DeviceOrProductProvider(1)
        // Products are laid out two per row.
        binding.rvProduct.layoutManager = GridLayoutManager(requireContext(), 2)
        binding.rvProduct.adapter = productsAdapter
        // The product block starts hidden, and only updateViewVisibility(true) shows it.
        updateViewVisibility(false)
    }

    override fun initListeners() {
        binding.tvAddDevice.setOnClickListener(FragmentClickListener(this, 5))
        binding.tvBluetoothSettings.setOnClickListener { SettingsNavigationAction(this, 3).invoke() }
        deviceAdapter.setOnItemClickListener { _, _, position ->
            openDevice(deviceAdapter.data[position] as DeviceListItem)
        }
        deviceAdapter.setOnItemLongClickListener { _, _, position ->
            confirmRemove(deviceAdapter.data[position] as DeviceListItem)
            // Returning true consumes the long press so the item's click does not also fire.
            true
        }
    }

    override fun initData() {
        val viewModel = homeViewModel.value
        // The known earbuds, whenever the device manager reports them, go to the list.
        viewModel.callback.callback = androidx.fragment.app.u0_2(viewModel.deviceList, 0)
        // Observing on viewLifecycleOwner drops the observer when the view is destroyed. A null or
        // empty list shows the no-device text.
        viewModel.deviceList.observe(viewLifecycleOwner) { list ->
            deviceAdapter.setData(list)
            binding.tvNoDevice.visibility = if (list.isNullOrEmpty()) View.VISIBLE else View.GONE
        }
        contentViewModel.wallpapers.observe(viewLifecycleOwner, Observer(UiUpdateObserver(this, 5)))
        contentViewModel.products.observe(viewLifecycleOwner, Observer(ActivityCallbackRouter(this, 6)))
    }

    override fun onResume() {
        super.onResume()
        // Nearby earbuds found while this tab shows get the pop-up.
        val scanTask = devicePopViewModel.scanTask
        scanTask.enabled = true
        scanTask.listener = MultiActionCallback(this, 2)
        // The contains check stops repeated resumes from adding the same task twice, and onPause
        // removes it again.
        if (!DevicePopRegistry.callbacks.contains(scanTask)) DevicePopRegistry.callbacks.add(scanTask)
        refreshDeviceList()
        // A failed call still posts an empty list, as does a response without data, so the banner
        // observers are told there is nothing to show.
        ProductApiClient.getService().getWallpapers("1", "10").enqueue(object : Callback<WallpaperListResponse> {
            override fun onResponse(call: Call<WallpaperListResponse>, response: Response<WallpaperListResponse>) {
                contentViewModel.wallpapers.postValue(response.body()?.data ?: emptyList())
            }

            override fun onFailure(call: Call<WallpaperListResponse>, t: Throwable) {
                contentViewModel.wallpapers.postValue(emptyList())
            }
        })
        contentViewModel.fetchProducts(null)
    }

    override fun onPause() {
        super.onPause()
        // The task is disabled and unregistered while the tab is not in front, so the pop-up comes
        // only while this tab shows.
        devicePopViewModel.scanTask.enabled = false
        DevicePopRegistry.callbacks.remove(devicePopViewModel.scanTask)
    }

    /** Re-reads the known earbuds and their state from the device manager. */
    private fun refreshDeviceList() {
        val viewModel = homeViewModel.value
        // Feeds the device manager's current list through the callback installed in initData into
        // deviceList. If no callback is set, nothing happens.
        viewModel.callback.callback?.b(DeviceManager.DeviceManagerHolder.INSTANCE.getDeviceList())
    }

    /** A connected earbud opens its device screen; one not connected gets the pop-up that connects it. */
    private fun openDevice(item: DeviceListItem) {
        if (item.isConnected) {
            // The chosen MAC is stored on the device manager before DeviceActivity opens.
            DeviceManager.DeviceManagerHolder.INSTANCE.currentMac = item.mac
            startActivity(Intent(requireContext(), DeviceActivity::class.java))
        } else if (!devicePopDialog.isAdded) {
            devicePopDialog.device = item
            // Connect requests from the pop-up go to ViewModelCallbackHolder with code 2.
            devicePopDialog.connectHandler = com.fenritec.audio.ui.activity.ViewModelCallbackHolder(this, 2)
            devicePopDialog.show(childFragmentManager, logTag)
        }
    }

    private fun confirmRemove(item: DeviceListItem) {
        if (commonDialog.isAdded) return
        commonDialog.show(
            getString(R.string.dialog_delete_title),
            getString(R.string.dialog_delete_tips),
            { DeviceMultiAction(2, this, item).invoke() },
            fm = childFragmentManager,
            tag = logTag
        )
    }

    /** Shows or hides the product block. */
    fun updateViewVisibility(visible: Boolean) {
        val visibility = if (visible) View.VISIBLE else View.GONE
        // Going through _binding makes this a no-op when the view no longer exists, for example
        // when a result arrives after the view is destroyed.
        _binding?.tvProductTitle?.visibility = visibility
        _binding?.rvProduct?.visibility = visibility
    }

    /** Bluetooth is off: explain, and confirm opens the system Bluetooth settings. */
    fun showBluetoothTips() {
        if (commonDialog.isAdded) return
        commonDialog.show(
            getString(R.string.dialog_bluetooth_title),
            getString(R.string.dialog_bluetooth_tips),
            { SettingsNavigationAction(this, 3).invoke() },
            fm = childFragmentManager,
            tag = logTag
        )
    }
}
