/*
 * Implements many unrelated listener and callback interfaces in one class, where the kind fixed at
 * construction picks the branch in the methods that have several, and each method casts target to
 * the one type it needs. Scan results become list items posted to a view model, FLAC time
 * conversion and codec scoring read stream metadata or a format, and permission or picker results
 * steer an activity or fragment. Player events reach Player.Listener through the one-argument
 * invoke, while the two-argument invoke builds an Events batch from the analytics collector's
 * event times. A target of the wrong type throws ClassCastException when the method runs.
 */
package androidx.media3.exoplayer

import android.bluetooth.BluetoothDevice
import android.util.SparseArray
import android.view.View
import api.ProductApiClient
import com.fenritec.audio.data.DeviceInfo
import com.fenritec.audio.data.DeviceListItem
import com.fenritec.audio.network.data.ProductInfo
import com.fenritec.audio.ui.activity.NewProductReleaseActivity
import com.fenritec.audio.ui.activity.SearchActivity
import com.fenritec.audio.ui.activity.UserInfoActivity
import com.fenritec.audio.ui.fragment.HomeFragment
import com.jieli.bluetooth.impl.RcspAuth
import com.jieli.bluetooth.impl.rcsp.RcspOpImpl
import com.jieli.bluetooth.interfaces.bluetooth.IBluetoothCallback
import com.jieli.bluetooth.tool.callback.BluetoothCallbackManager
import com.jieli.bluetooth.tool.callback.CbBasicHelper
import com.jieli.filebrowse.callback.LrcReadObserverCbManager
import com.jieli.filebrowse.interfaces.lrc.LrcReadObserver
import com.yscoco.lib.util.ActivityUtil
import com.yscoco.lib.util.OrientationUtil
import com.yscoco.lib.util.SpUtil
import app.core.LocationManager
import scan.DeviceScanCallback
import app.viewmodel.ScanViewModel

/** Shared implementation of several listeners; [kind] selects the behaviour and [target] is its target. */
@Suppress("UNCHECKED_CAST")
class x_2(target: Any?, kind: Int) : androidx.media3.common.util.ListenerSet.Event<Any?>, DeviceScanCallback, androidx.activity.result.ActivityResultCallback<Any?>,
    RcspAuth.IRcspAuthOp, CbBasicHelper.ICallbackHandler<Any?>, extractor.SeekTimestampConverter, selection.CodecScoreProvider<Any?>,
    OrientationUtil.OnOrientationListener, okhttp3.m_2.b_2, com.google.common.base.Function<Any?, Any?>, o6.o_2,
    androidx.media3.common.util.ListenerSet.IterationFinishedEvent<Any?>, com.chad.library.adapter.base.listener.OnItemClickListener {

    /**
     * Only onActivityResult, the one-argument invoke and onCallback branch on kind; the other
     * methods ignore it.
     */
    @JvmField
    val kind: Int = kind

    @JvmField
    val target: Any? = target

    /** The player that kind 19 hands to the analytics listeners with each batch of events. */
    @JvmField
    var player: androidx.media3.common.Player? = null

    /**
     * Kind 19 with the collector as target, which f() depends on.
     */
    constructor(collector: analytics.AnalyticsCollector, player: androidx.media3.common.Player) : this(collector, 19) {
        // player is set only here, and the two-argument invoke dereferences it with !!, so that
        // method needs an instance built through this constructor.
        this.player = player
    }

    override fun onDevicesFound(list: ArrayList<DeviceInfo>) {
        val viewModel = target as ScanViewModel
        // Each DeviceInfo becomes one DeviceListItem carrying its image id, keeping the input
        // order; an empty list posts an empty list.
        val items = ArrayList<DeviceListItem>()
        val size = list.size
        var index = 0
        while (index < size) {
            val info = list[index]
            index++
            val item = DeviceListItem(info)
            item.productImageResId = info.imageResId
            items.add(item)
        }
        // postValue lets this run off the main thread; observers get the list on the main thread.
        viewModel.devices.postValue(items)
    }

    override fun apply(input: Any?): Any? {
        // Identity function: the input is returned as it is.
        return input
    }

    override fun timeUsToTargetTime(timeUs: Long): Long {
        val metadata = target as androidx.media3.extractor.FlacStreamMetadata
        // The multiplication happens before the division, so timeUs * sampleRate overflows Long once the
        // product passes about 9.2e18. For example, with sampleRate = 44100 and timeUs = 500000 the value
        // passed is 22050, with bounds 0 and totalSamples - 1.
        return androidx.media3.common.util.Util.constrainValue(timeUs * metadata.sampleRate / 1000000L, 0L, metadata.totalSamples - 1L)
    }

    override fun getScore(codecInfo: Any?): Int {
        val format = target as androidx.media3.common.Format
        val info = codecInfo as androidx.media3.exoplayer.mediacodec.MediaCodecInfo
        // Returns 1 or 0 for the result of info.isFormatSupported(format), and -1 when that check throws
        // DecoderQueryException.
        return try {
            if (info.isFormatSupported(format)) 1 else 0
        } catch (e: androidx.media3.exoplayer.mediacodec.MediaCodecUtil.DecoderQueryException) {
            -1
        }
    }

    override fun onItemClick(adapter: com.chad.library.adapter.base.BaseQuickAdapter<*, *>, view: View, position: Int) {
        val activity = target as NewProductReleaseActivity
        val viewModel = activity.viewModel
        // A position outside the adapter's data throws, and an item that is not a ProductInfo
        // still sends a report with a null pid.
        val item = adapter.data[position]
        val info = if (item is ProductInfo) item else null
        val pid = info?.pid
        ProductApiClient.getService().reportProductClick(pid).enqueue(h6.w_2(viewModel, null))
    }

    override fun onActivityResult(result: Any?) {
        when (kind) {
            // Kind 5 ignores the result and only opens the size-limited avatar chooser.
            5 -> {
                val activity = target as UserInfoActivity
                activity.chooseAvatarWithSizeLimit()
            }
            else -> {
                val fragment = target as HomeFragment
                val grants = result as Map<String, Boolean?>
                val requested = fragment.permissions
                // The stored request list is read and then cleared before the grants are checked,
                // so each stored list is used by a single result.
                fragment.permissions = null
                // An empty grants map counts as all granted and also jumps to SearchActivity; a
                // null grant value throws through !!.
                if (grants.values.all { it!! }) {
                    ActivityUtil.jump(fragment.requireActivity(), SearchActivity::class.java)
                    return
                }
                if (requested == null) {
                    return
                }
                // A requested permission absent from grants counts as denied.
                val denied = requested.filter { grants[it] != true }
                // A denied permission without rationale can no longer be requested.
                if (!denied.all { fragment.shouldShowRequestPermissionRationale(it) }) {
                    // The flag is stored when at least one denied permission lacks a rationale;
                    // with no denied permissions nothing is stored.
                    SpUtil.getInstance().putBoolean("refuse_permission", true)
                }
            }
        }
    }

    override fun invoke(listener: Any, flags: androidx.media3.common.FlagSet) {
        val collector = target as analytics.AnalyticsCollector
        val eventTimes = collector.eventTimes
        val flagBits = flags
        // The SparseArray maps each flag in the batch to the collector's event time for it; a flag
        // with no stored event time throws through !!.
        val array = SparseArray<androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime>(flagBits.size())
        for (index in 0 until flagBits.size()) {
            val eventFlag = flags.get(index)
            array.append(eventFlag, eventTimes.get(eventFlag)!!)
        }
        (listener as androidx.media3.exoplayer.analytics.AnalyticsListener)
            .onEvents(player!!, androidx.media3.exoplayer.analytics.AnalyticsListener.Events(flags, array))
    }

    override fun invoke(listener: Any) {
        when (kind) {
            0 -> {
                val metadata = target as androidx.media3.common.MediaMetadata
                (listener as androidx.media3.common.Player.Listener).onMediaMetadataChanged(metadata)
            }
            2 -> {
                // Kind 2 reports only the current isPlaying() value of the playback info.
                val playbackInfo = target as c1_2
                (listener as androidx.media3.common.Player.Listener).onIsPlayingChanged(playbackInfo.isPlaying())
            }
            else -> {
                // Every kind other than 0 and 2 treats target as the cue list.
                val list = target as List<Nothing>
                (listener as androidx.media3.common.Player.Listener).onCues(list)
            }
        }
    }

    override fun onCallback(callback: Any?) {
        when (kind) {
            // Kind 9 casts target to a BluetoothDevice; every other kind treats target as a String.
            9 -> BluetoothCallbackManager.notifyDiscovery(target as BluetoothDevice?, callback as IBluetoothCallback?)
            else -> (callback as LrcReadObserver).onLrcReadStop(target as String?)
        }
    }

    override fun onOrientationChanged(degrees: Float) {
        // The same degrees value goes to each registered listener in the iteration order of
        // listeners.
        for (listener in (target as LocationManager).listeners) {
            listener.onOrientationChanged(degrees)
        }
    }

    override fun sendAuthDataToDevice(device: BluetoothDevice?, data: ByteArray?): Boolean {
        // The result of sendDataToDevice is returned unchanged.
        return (target as RcspOpImpl).sendDataToDevice(device, data)
    }
}
