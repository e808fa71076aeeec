package app.core

import com.fenritec.audio.data.OtaInfo
import com.jieli.bluetooth.impl.rcsp.RCSPController
import com.jieli.bluetooth.tool.DeviceStatusManager
import com.jieli.jl_bt_ota.impl.BluetoothOTAManager
import com.jieli.jl_bt_ota.interfaces.IUpgradeCallback
import com.jieli.jl_bt_ota.model.base.BaseError
import com.yscoco.lib.util.ContextUtil
import com.yscoco.lib.util.LogUtil

/**
 * Firmware upgrade of JL-chip earbuds: their version from the RCSP device info, the server's latest
 * firmware (given by UpdateCheckCallback) and the upgrade through the JieLi OTA manager.
 */
class JlOtaHelper {
    val controller: RCSPController = RCSPController.getInstance()
    val otaInfo = OtaInfo()

    /** The latest firmware file from the server, set with otaInfo's upgradable version. */
    var firmwarePath: String? = null
    var onVersionInfo: ((OtaInfo) -> Unit)? = null

    /** Upgrade progress in percent; -1 when the earbuds refuse the upgrade or it fails. */
    var onProgress: ((Int) -> Unit)? = null
    private val otaManager = BluetoothOTAManager(ContextUtil.getAppContext())

    /** Reads the version the earbuds run ("V1.2.3" gives "1.2.3") and reports otaInfo. */
    fun refreshVersion() {
        val versionName = DeviceStatusManager.getInstance().getDeviceInfo(controller.usingDevice)?.versionName
        LogUtil.info(TAG, "getFirmwareVersion = $versionName")
        if (versionName != null) otaInfo.version = versionName.removePrefix("V")
        onVersionInfo?.invoke(otaInfo)
    }

    fun startUpgrading() {
        val device = controller.usingDevice
        val path = firmwarePath
        val version = otaInfo.upgradableVersion
        if (device == null || path == null || version == null) {
            onProgress?.invoke(-1)
            return
        }
        var code = 0
        val parts = version.split(".")
        for (i in 0 until 3) code = code shl 8 or ((parts.getOrNull(i)?.trim()?.toIntOrNull() ?: 0) and 0xff)
        otaManager.startOTA(device, path, code, object : IUpgradeCallback {
            override fun onStartOTA() {
                onProgress?.invoke(0)
            }

            override fun onProgress(progress: Float) {
                onProgress?.invoke(progress.toInt())
            }

            override fun onStopOTA() {
                onProgress?.invoke(100)
                refreshVersion()
            }

            override fun onCancelOTA() {
                onProgress?.invoke(-1)
            }

            override fun onError(error: BaseError) {
                LogUtil.info(TAG, "onError $error")
                onProgress?.invoke(-1)
            }
        })
    }

    fun release() {
        otaManager.cancelOTA()
        onVersionInfo = null
        onProgress = null
    }

    companion object {
        private const val TAG = "OtaModelImpl"
    }
}
