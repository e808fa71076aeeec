/*
 * Runs the firmware lookup to its end. A response with data and a resolvable URL starts a download
 * on a new thread into the app cache. The finished file is posted to the main thread, where
 * deliver() fills the helper's otaInfo and firmwarePath. A missing body, missing data, an unusable
 * URL or a failed call is only logged.
 */
package com.fenritec.audio.ui.activity

import android.os.Handler
import android.os.Looper
import app.core.JlOtaHelper
import app.device.model.BtUpgradeModel
import app.viewmodel.OtaViewModel
import com.fenritec.audio.network.data.OtaInfoResponse
import com.yscoco.lib.util.ContextUtil
import com.yscoco.lib.util.DownloadUtil
import com.yscoco.lib.util.LogUtil
import okhttp3.OkHttpClient
import okhttp3.Request
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.io.File
import java.io.IOException

/**
 * The server's latest firmware for the current product: its file is downloaded, then the version,
 * notes and file go to the upgrade helper. Kind 7: a BtUpgradeModel, whose OtaViewModel hears of
 * it through the helper's fragmentManager. Kind 8: a JlOtaHelper, which reports it with the
 * earbuds' own version.
 */
class UpdateCheckCallback(private val helper: Any, private val kind: Int) : Callback<OtaInfoResponse> {

    override fun onResponse(call: Call<OtaInfoResponse>, response: Response<OtaInfoResponse>) {
        val data = response.body()?.data
        // Resolving against the request's own URL turns a relative firmwareUrl into an absolute
        // one. OkHttp returns null when it can't, which ends the call at the check below.
        val url = data?.let { call.request().url.resolve(it.firmwareUrl) }
        if (data == null || url == null) {
            LogUtil.info(TAG, "no firmware: ${response.body()?.message}")
            return
        }
        // The file is named by product and version: product 12 at version 1.0.3 gives
        // firmware-12-1.0.3.bin in the cache folder.
        val path = File(ContextUtil.getAppContext().cacheDir, "firmware-${data.productId}-${data.version}.bin").path
        val listener = object : DownloadUtil.DownloadListener {
            override fun onFinish(path: String) {
                // Posting to the main looper makes deliver() and the LiveData update run on the
                // main thread, whichever thread finished the download.
                Handler(Looper.getMainLooper()).post { deliver(data, path) }
            }

            override fun onFail(errorInfo: String?) {
                LogUtil.info(TAG, "firmware download failed: $errorInfo")
            }
        }
        // execute() blocks, so the download runs on its own thread rather than inside this
        // callback.
        Thread {
            try {
                // use closes the raw response once handleResponse returns or throws.
                OkHttpClient().newCall(Request.Builder().url(url).build()).execute().use { raw ->
                    val body = raw.body!!
                    DownloadUtil.handleResponse(
                        path, listener,
                        if (raw.isSuccessful) Response.success(body, raw) else Response.error<Any>(body, raw)
                    )
                }
            } catch (e: IOException) {
                // Only IOException reaches the listener. Other exceptions on this thread are not
                // caught here.
                listener.onFail(e.message)
            }
        }.start()
    }

    override fun onFailure(call: Call<OtaInfoResponse>, t: Throwable) {
        LogUtil.info(TAG, "getOtaInfo failed: $t")
    }

    private fun deliver(data: OtaInfoResponse.OtaData, path: String) {
        // Any kind other than 7 takes the JlOtaHelper path.
        when (kind) {
            7 -> {
                val model = helper as BtUpgradeModel
                model.otaInfo.upgradableVersion = data.version
                model.otaInfo.firmwareUpgradeDesc = data.firmwareUpgradeDesc
                model.firmwarePath = path
                // Nothing is posted while no listener is set. Otherwise postValue hands the filled
                // info to observers of the view model's otaInfo.
                model.otaInfoListener?.let { (it.target as OtaViewModel).otaInfo?.postValue(model.otaInfo) }
            }

            else -> {
                val jlOtaHelper = helper as JlOtaHelper
                jlOtaHelper.otaInfo.upgradableVersion = data.version
                jlOtaHelper.otaInfo.firmwareUpgradeDesc = data.firmwareUpgradeDesc
                jlOtaHelper.firmwarePath = path
                jlOtaHelper.refreshVersion()
            }
        }
    }

    companion object {
        private const val TAG = "UpdateCheckCallback"
    }
}
