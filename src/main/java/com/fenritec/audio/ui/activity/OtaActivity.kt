/*
 * Shows the firmware version of the current device, checks the server for a newer one and runs the
 * upgrade with a progress bar. The device is looked up in DeviceManager by currentMac, and its
 * chipType picks the helper: bluetoothOta for BT, jlOtaHelper for every other type. initData
 * creates the LiveData streams in OtaViewModel once, observes them and requests version data from
 * the device and from the server, while the upgrade button starts the chosen helper's upgrade.
 * Both paths end in showVersionInfo and showProgress, which switch the same views between the
 * update offer, the progress bar and the retry state.
 */
package com.fenritec.audio.ui.activity

import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.fragment.app.u0_2
import androidx.lifecycle.MutableLiveData
import api.ProductApiClient
import base.BaseActivity
import com.galvozo.devicemanager.cmd.request.DeviceInfoRequest
import com.fenritec.audio.R
import com.fenritec.audio.data.TitleBean
import com.yscoco.lib.util.VersionUtil
import ui.binding.ProgressBinding
import app.dialog.CommonDialog
import model.ChipType
import app.core.DeviceManager
import app.viewmodel.OtaViewModel

class OtaActivity : BaseActivity<ProgressBinding>() {
    val viewModel by viewModels<OtaViewModel>()
    val commonDialog: CommonDialog = CommonDialog()

    override fun initData() {
        val deviceManager = DeviceManager.DeviceManagerHolder.INSTANCE
        // Without a device for currentMac nothing is requested, and the screen keeps its inflated
        // state.
        val device = DeviceManager.getDevice(deviceManager.currentMac)
        if (device != null) {
            if (device.chipType == ChipType.BT) {
                // Create the OTA info stream once and let the Bluetooth helper feed it
                // The view model outlives activity recreation, so the stream and callback are
                // created only once and only the observer is attached again. This check prevents a
                // second callback.
                if (viewModel.otaInfo == null) {
                    viewModel.otaInfo = MutableLiveData()
                    // The listener built by u0_2 from the view model becomes the helper's OTA info
                    // listener.
                    viewModel.bluetoothOta.otaInfoListener = u0_2(viewModel, 11)
                    viewModel.progress = MutableLiveData()
                    // postValue lets the helper report from any thread; observers get the value on
                    // the main thread, and only the latest one if several arrive before it is
                    // delivered.
                    viewModel.bluetoothOta.onProgress = { viewModel.progress?.postValue(it) }
                }
                // Observers are attached again on each activity creation and end with its
                // lifecycle, so a recreated activity receives the last posted value at once.
                viewModel.progress!!.observe(this) { showProgress(it) }
                viewModel.otaInfo!!.observe(this) {
                    showVersionInfo(it.version, it.upgradableVersion, it.firmwareUpgradeDesc)
                }
                val bluetoothOta = viewModel.bluetoothOta
                val commManager = deviceManager.getCommManager()
                // Without a comm manager, neither the device requests nor the server check run on
                // this path. On the other chip path the server check does not depend on it.
                if (commManager != null) {
                    commManager.sendRequest(DeviceInfoRequest(1))
                    commManager.sendRequest(DeviceInfoRequest(2))
                    val currentDevice = DeviceManager.getDevice(deviceManager.currentMac)
                    if (currentDevice != null) {
                        // The product id is sent as a string, and the response goes to an
                        // UpdateCheckCallback built around bluetoothOta.
                        ProductApiClient.getService().getOtaInfo(currentDevice.productId.toString())
                            .enqueue(UpdateCheckCallback(bluetoothOta, 7))
                    }
                }
            } else {
                // Here versionInfo and progress are created separately, each with the helper
                // callback that posts into it.
                if (viewModel.versionInfo == null) {
                    viewModel.versionInfo = MutableLiveData()
                    viewModel.jlOtaHelper.onVersionInfo = { viewModel.versionInfo?.postValue(it) }
                }
                viewModel.versionInfo!!.observe(this) {
                    showVersionInfo(it.version, it.upgradableVersion, it.firmwareUpgradeDesc)
                }

                if (viewModel.progress == null) {
                    viewModel.progress = MutableLiveData()
                    viewModel.jlOtaHelper.onProgress = { viewModel.progress?.postValue(it) }
                }
                viewModel.progress!!.observe(this) { showProgress(it) }
                val jlOtaHelper = viewModel.jlOtaHelper
                // The reloaded version comes back through onVersionInfo into versionInfo and from
                // there to showVersionInfo.
                jlOtaHelper.refreshVersion()
                val currentDevice = DeviceManager.getDevice(deviceManager.currentMac)
                if (currentDevice != null) {
                    ProductApiClient.getService().getOtaInfo(currentDevice.productId.toString())
                        .enqueue(UpdateCheckCallback(jlOtaHelper, 8))
                }
            }
        }
    }

    override fun initListeners() {
        // The view switch below runs even when no device is found, so the progress bar then
        // appears at 0 with no upgrade running.
        binding.btnUpgrade.setOnClickListener {
            DeviceManager.getDevice(DeviceManager.DeviceManagerHolder.INSTANCE.currentMac)?.let { deviceInfo ->
                when (deviceInfo.chipType) {
                    ChipType.BT -> viewModel.bluetoothOta.startUpgrade()

                    else -> viewModel.jlOtaHelper.startUpgrading()
                }
            }

            with(binding) {
                btnUpgrade.isVisible = false
                llUpdateContent.isVisible = false
                // The bar is reset so that a retry after a failure does not start from the old
                // percentage.
                piUpgrade.progress = 0
                piUpgrade.isVisible = true
            }
        }
    }

    /**
     * The update offer appears only when both versions are non-null, both pass isValidVersion, and
     * compareVersions(latest, current) is positive. Any other case, such as a null latestVersion
     * before the server answers, shows the up-to-date text and hides the button, the notes and the
     * bar.
     */
    fun showVersionInfo(currentVersion: String?, latestVersion: String?, updateContent: String?) {
        with(binding) {
            with(this) {
                // A null current version keeps whatever text tvCurrentVersion showed before.
                if (currentVersion != null) {
                    tvCurrentVersion.text = getString(R.string.current_version, currentVersion)
                }
                if (currentVersion != null && latestVersion != null && VersionUtil.isValidVersion(currentVersion) && VersionUtil.isValidVersion(
                        latestVersion
                    ) && VersionUtil.compareVersions(latestVersion, currentVersion) > 0
                ) {
                    tvLatestVersion.text = getString(R.string.update_available, latestVersion)
                    llUpdateContent.isVisible = true
                    btnUpgrade.isVisible = true
                    piUpgrade.isVisible = false
                    // A null description leaves the earlier tvUpdateContent text, which may still
                    // be the battery message from showProgress.
                    updateContent?.let { value ->
                        tvUpdateContent.text = value
                    }
                } else {
                    tvLatestVersion.text = getString(R.string.latest_version)
                    llUpdateContent.isVisible = false
                    btnUpgrade.isVisible = false
                    piUpgrade.isVisible = false
                }
            }
        }
    }

    /**
     * Upgrade progress in percent; below 0 the earbuds refused the upgrade (their battery is too
     * low) or it failed, and the upgrade can be tried again.
     */
    private fun showProgress(progress: Int) {
        with(binding) {
            // A value such as -1 hides the bar and brings back the button and the notes with the
            // battery message, so the user can press upgrade again.
            if (progress < 0) {
                piUpgrade.isVisible = false
                btnUpgrade.isVisible = true
                llUpdateContent.isVisible = true
                tvUpdateContent.text = getString(R.string.battery_requirement)
            } else {
                // Values that are not negative go straight to the indicator, with no check of an
                // upper bound.
                piUpgrade.progress = progress
            }
        }
    }

    override fun createTitleBean(): TitleBean {
        return TitleBean(
            binding.includedBinding.ivBack,
            binding.includedBinding.tvTitle,
            getString(R.string.ota_update)
        )
    }

    override fun createBinding(): ProgressBinding {
        return ProgressBinding.inflate(layoutInflater)
    }
}
