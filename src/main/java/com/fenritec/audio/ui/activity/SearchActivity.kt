package com.fenritec.audio.ui.activity

import android.view.animation.Animation
import android.view.animation.RotateAnimation
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.media3.exoplayer.x_2
import androidx.recyclerview.widget.LinearLayoutManager
import app.dialog.NotFoundDeviceDialog
import app.provider.DeviceOrProductProvider
import app.viewmodel.DeviceListViewModel
import app.viewmodel.ScanViewModel
import base.BaseActivity
import binding.SearchBinding
import com.fenritec.audio.R
import com.fenritec.audio.data.DeviceListItem
import com.fenritec.audio.data.TitleBean

/**
 * Scans for earbuds, lists what is found and connects the one tapped; nothing found within the time shows the
 * "not found" dialog.
 */
class SearchActivity : BaseActivity<SearchBinding>() {

    companion object {
        /** How long a scan may run before "not found" is shown. */
        const val SEARCH_TIMEOUT_MS = 15_000L
    }

    private val scanViewModel: ScanViewModel by viewModels()

    private val connectViewModel: DeviceListViewModel by viewModels()

    @JvmField
    val notFoundDialog = NotFoundDeviceDialog()

    /** The scan behind this screen: released (stopped) once a connect has ended. */
    inner class DeviceSearchHelper {
        fun release() {
            scanViewModel.scanHelper.scanTask.stop()
        }
    }

    @JvmField
    val deviceSearchHelper = DeviceSearchHelper()

    @JvmField
    var deviceAdapter: DeviceOrProductProvider? = null

    /** Runs when the scan found nothing in time. */
    @JvmField
    val searchTimeoutTask = Runnable { ClickActionHandler(this, 3).onClick(binding.loadingAnimation) }

    override fun createBinding(): SearchBinding = SearchBinding.inflate(layoutInflater)

    override fun createTitleBean(): TitleBean {
        return TitleBean(binding.ivBack, binding.tvTitle, getString(R.string.search_device))
    }

    override fun initView() {
        deviceAdapter = DeviceOrProductProvider(0)
        binding.rvDevice.layoutManager = LinearLayoutManager(this)
        binding.rvDevice.adapter = deviceAdapter
        val rotate = RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
        rotate.duration = 1500L
        rotate.repeatCount = Animation.INFINITE
        binding.loadingAnimation.startAnimation(rotate)
    }

    override fun initListeners() {
        deviceAdapter?.setOnItemClickListener { adapter, _, position ->
            connect(adapter.data[position] as DeviceListItem)
        }
    }

    override fun initData() {
        scanViewModel.devices.observe(this, Observer(ActivityCallbackRouter(this, 3)))
        scanViewModel.scanHelper.scanCallback = x_2(scanViewModel, 0)
        scanViewModel.scanHelper.startScan()
        HandlerManager.getInstance().handler.postDelayed(searchTimeoutTask, SEARCH_TIMEOUT_MS)
    }

    /** Connects the tapped earbuds; SearchConnectCallback closes the screen or tells of the failure. */
    private fun connect(item: DeviceListItem) {
        HandlerManager.getInstance().handler.removeCallbacks(searchTimeoutTask)
        binding.tvSearchTips.text = getString(R.string.connecting)
        connectViewModel.callback.connect(item.mac, SearchConnectCallback(this))
    }

    override fun onDestroy() {
        HandlerManager.getInstance().handler.removeCallbacks(searchTimeoutTask)
        super.onDestroy()
    }
}
