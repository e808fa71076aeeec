/*
 * Implements many unrelated callback interfaces in one class: the kind code picks which behaviour
 * a method follows, and the untyped target field holds the object that behaviour works on. The
 * loader methods treat target as an array of loaders and combine their positions by taking the
 * minimum, while the cue methods treat it as a list of timed cues kept sorted by start time
 * through addCues. The network callbacks pass results on to a view model, a wrapped callback or a
 * second holder whose own kind picks the activity to notify. Most methods cast target without
 * checking, so calling one that doesn't match the stored object throws ClassCastException.
 */
package com.fenritec.audio.ui.activity

import android.bluetooth.BluetoothDevice
import android.content.SharedPreferences
import android.media.AudioManager
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.core.os.HandlerCompat
import androidx.media3.common.C
import androidx.media3.common.text.Cue
import androidx.media3.common.util.Assertions
import androidx.media3.exoplayer.LoadingInfo
import androidx.media3.exoplayer.source.SequenceableLoader
import androidx.media3.extractor.text.CuesWithTiming
import app.filter.FalseFilter
import app.filter.Filter
import app.view.ViewUtils
import com.bumptech.glide.load.DataSource
import com.google.common.collect.ImmutableList
import com.google.common.collect.Iterables
import com.google.gson.JsonIOException
import com.google.gson.internal.ObjectConstructor
import retrofit2.Callback as UserCallback
import com.fenritec.audio.data.DeviceFindInfo
import com.fenritec.audio.network.data.CommonResponse
import com.fenritec.audio.network.data.ProductCateResponse
import com.fenritec.audio.network.data.ResponseCode
import com.jieli.bluetooth.bean.base.BaseError
import com.jieli.bluetooth.bean.base.CommandBase
import com.jieli.bluetooth.bean.command.custom.CustomCmd
import com.jieli.bluetooth.bean.parameter.CustomParam
import com.jieli.bluetooth.interfaces.bluetooth.RcspCommandCallback
import com.yscoco.lib.util.LogUtil
import com.yscoco.lib.util.SpUtil
import device.DeviceModelImpl
import picture.ViewPagerHelper
import listener.ResultConsumer
import listener.ResultListener
import app.core.LoginManager
import app.core.MediaPlayManager
import model.CallState
import preference.PreferenceStore
import app.resource.StringIds
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import util.DelayHandler
import util.ToastHelper
import app.viewmodel.ContentViewModel
import app.viewmodel.LocationHelper
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.EnumMap
import kotlin.reflect.KProperty

// Shared holder for several callbacks; `kind` selects the behaviour and `target` holds the state it works on.
class ViewModelCallbackHolder(var target: Any?, val kind: Int) : ObjectConstructor<Any>, ResultConsumer,
    ResultListener<Any?>, RcspCommandCallback, SequenceableLoader, text.CuesResolver, app.filter.FilterFactory<Any?>, Callback<Any> {

    /**
     * Kinds 9, 13 and 18 create their own target: a connection pool, an empty list, or a
     * main-thread handler. Kind 14 leaves target null, and any other kind also leaves it null but
     * starts playback and saves the current volume as a side effect.
     */
    constructor(kind: Int) : this(null, kind) {
        when (this.kind) {
            9 -> this.target = okhttp3.ConnectionPool()
            13 -> this.target = ArrayList<Any?>()
            14 -> {}
            18 -> {
                // Main-thread handler whose messages are not synchronous with vsync.
                val mainLooper = Looper.getMainLooper()
                val handler: Handler
                // From API 28 the handler comes from HandlerCompat.createAsync. Earlier versions call the
                // three-argument Handler constructor by reflection, passing true as its last
                // argument.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    handler = HandlerCompat.createAsync(mainLooper)
                } else {
                    handler = try {
                        Handler::class.java.getDeclaredConstructor(
                            Looper::class.java,
                            Handler.Callback::class.java,
                            Boolean::class.javaPrimitiveType
                        ).newInstance(mainLooper, null, true)
                    } catch (e: InvocationTargetException) {
                        // An exception thrown inside the constructor comes wrapped; unchecked
                        // exceptions and errors are rethrown as they are, and checked ones are
                        // wrapped in RuntimeException, so callers see the real cause.
                        val cause = e.cause
                        if (cause is RuntimeException) {
                            throw cause
                        }
                        if (cause is Error) {
                            throw cause
                        }
                        throw RuntimeException(cause)
                    } catch (e: ReflectiveOperationException) {
                        // If the constructor can't be reached at all, a plain main-thread handler
                        // is used instead, whose messages stay synchronous.
                        Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e)
                        Handler(mainLooper)
                    }
                }
                this.target = handler
            }
            else -> {
                val mediaPlayManager = MediaPlayManager.MediaPlayManagerHolder.instance
                mediaPlayManager.startPlayback()
                mediaPlayManager.saveCurrentVolume()
            }
        }
    }

    /**
     * The combined buffered position is the smallest one reported, skipping loaders that return
     * Long.MIN_VALUE. For example, 500, MIN_VALUE and 300 give 300; if every loader returns
     * MIN_VALUE, or the array is empty, the result is MIN_VALUE.
     */
    override fun getBufferedPositionUs(): Long {
        var minTimeUs = Long.MAX_VALUE
        // target must be an Array of loaders; none of the single-argument kinds creates one, so it
        // has to come through the primary constructor.
        for (renderer in target as Array<SequenceableLoader>) {
            val timeUs = renderer.bufferedPositionUs
            if (timeUs != Long.MIN_VALUE) {
                minTimeUs = Math.min(minTimeUs, timeUs)
            }
        }
        return if (minTimeUs == Long.MAX_VALUE) {
            Long.MIN_VALUE
        } else minTimeUs
    }

    /**
     * Empties the list in target in place, such as the one kind 13 creates.
     */
    override fun clear() {
        (target as ArrayList<*>).clear()
    }

    /**
     * True as soon as any loader is loading; an empty array gives false.
     */
    override fun isLoading(): Boolean {
        for (renderer in target as Array<SequenceableLoader>) {
            if (renderer.isLoading) {
                return true
            }
        }
        return false
    }

    /**
     * Returns the first change strictly after timeUs. Example with cues 0–150 and 200–300: 100
     * gives 150, the earlier cue's end; 160 gives 200, the next start; 250 gives 300; and 350, or
     * an empty list, gives Long.MIN_VALUE.
     */
    override fun getNextCueChangeTimeUs(timeUs: Long): Long {
        val cues = target as ArrayList<CuesWithTiming>
        if (cues.isEmpty()) {
            return Long.MIN_VALUE
        }
        if (timeUs < cues[0].startTimeUs) {
            return cues[0].startTimeUs
        }
        for (i in 1 until cues.size) {
            val cueTimeUs = cues[i].startTimeUs
            val nextCueTimeUs = cues[i].startTimeUs
            if (timeUs < cueTimeUs) {
                val previousCueEndTimeUs = cues[i - 1].endTimeUs
                // The earlier cue's end counts only if it is set and falls strictly between timeUs
                // and the next start.
                if (previousCueEndTimeUs != C.TIME_UNSET && previousCueEndTimeUs > timeUs && previousCueEndTimeUs < nextCueTimeUs) {
                    return previousCueEndTimeUs
                }
                return nextCueTimeUs
            }
        }
        // Once timeUs is past every start, only the last cue's end can still be a later change.
        val lastCueEndTimeUs = (Iterables.getLast(cues)).endTimeUs
        return if (lastCueEndTimeUs != C.TIME_UNSET && timeUs < lastCueEndTimeUs) {
            lastCueEndTimeUs
        } else Long.MIN_VALUE
    }

    /**
     * The value must be an IntArray and target a ViewPagerHelper, or the casts throw.
     */
    override fun accept(value: Any?) {
        val indexes = value as IntArray
        ViewPagerHelper.applyIndexes(this.target as ViewPagerHelper, indexes)
    }

    /**
     * Delegates to accept, so both entry points behave the same.
     */
    override fun applyIndexes(indexes: Any?) = accept(indexes)

    /**
     * Same minimum rule as getBufferedPositionUs, applied to each loader's next load position.
     */
    override fun getNextLoadPositionUs(): Long {
        var minPositionUs = Long.MAX_VALUE
        for (renderer in target as Array<SequenceableLoader>) {
            val rendererPositionUs = renderer.nextLoadPositionUs
            if (rendererPositionUs != Long.MIN_VALUE) {
                minPositionUs = Math.min(minPositionUs, rendererPositionUs)
            }
        }
        return if (minPositionUs == Long.MAX_VALUE) {
            Long.MIN_VALUE
        } else minPositionUs
    }

    override fun reevaluateBuffer(positionUs: Long) {
        for (renderer in target as Array<SequenceableLoader>) {
            renderer.reevaluateBuffer(positionUs)
        }
    }

    /**
     * Runs rounds while some element's k() returns true. Each round calls only the elements whose
     * getBufferedPositionUs() equals the overall minimum or is at most the playback position. Returns true if any call in any
     * round did, and stops once a() is Long.MIN_VALUE.
     */
    override fun continueLoading(loadingInfo: LoadingInfo): Boolean {
        var anyProgress = false
        var progressMade = true
        // Repeats whole rounds until one round makes no progress.
        while (progressMade) {
            // Recomputed every round because loading can move the slowest loader forward; once
            // every loader reports MIN_VALUE the loop stops.
            val bufferedPositionUs = getBufferedPositionUs()
            if (bufferedPositionUs == Long.MIN_VALUE) {
                break
            }
            progressMade = false
            for (renderer in target as Array<SequenceableLoader>) {
                val rendererBufferedPositionUs = renderer.bufferedPositionUs
                val isReady = rendererBufferedPositionUs != Long.MIN_VALUE
                        && rendererBufferedPositionUs <= loadingInfo.playbackPositionUs
                // Loaders at the overall minimum, plus any whose buffer hasn't passed the playback
                // position, are asked to load; the rest are skipped this round. Example: buffers
                // 100 and 400 with playback at 200 ask only the first.
                if (rendererBufferedPositionUs == bufferedPositionUs || isReady) {
                    // Infix or does not short-circuit, so continueLoading is still called on each
                    // chosen loader after progress is already true.
                    progressMade = progressMade or renderer.continueLoading(loadingInfo)
                }
            }
            anyProgress = anyProgress or progressMade
        }
        return anyProgress
    }

    /**
     * MEMORY_CACHE always gets FalseFilter.INSTANCE. Any other value gets one ViewUtils, created on first use and
     * then reused. target must be null or a ViewUtils, or the cast throws.
     */
    override fun create(dataSource: DataSource?): Filter<*> {
        if (dataSource == DataSource.MEMORY_CACHE) {
            return FalseFilter.INSTANCE
        }
        if ((this.target as ViewUtils?) == null) {
            this.target = ViewUtils()
        }
        return this.target as ViewUtils
    }

    /**
     * Only the last cue starting at or before positionUs is consulted. An end of
     * C.TIME_UNSET counts as open-ended. For example, cue 0–150 yields its a at 100 and an
     * empty list at 150.
     */
    override fun getCuesAtTimeUs(positionUs: Long): ImmutableList<Cue> {
        // findCueIndex returns the first cue starting after positionUs, so index - 1 is the last
        // cue already started; index 0 means none has started.
        val index = findCueIndex(positionUs)
        if (index == 0) {
            return ImmutableList.of()
        }

        val previousCue = (target as ArrayList<CuesWithTiming>)[index - 1]

        val endTimeUs = previousCue.endTimeUs
        // With cues 0–150 and 200–300, position 170 gives index 1; cue 0–150 has ended, so the
        // result is empty although the next cue hasn't started.
        return if (endTimeUs == C.TIME_UNSET || positionUs < endTimeUs) {
            previousCue.cues
        } else ImmutableList.of()
    }

    /**
     * Removes every cue starting at or before timeUs. Example: starts 0, 200 and 400 with timeUs
     * 200 give index 2, leaving only the cue at 400.
     */
    override fun discardCuesBeforeTimeUs(timeUs: Long) {
        val index = findCueIndex(timeUs)
        if (index > 0) {
            (target as ArrayList<*>).subList(0, index).clear()
        }
    }

    // Index of the first cue that starts after the given time.
    fun findCueIndex(timeUs: Long): Int {
        val cues = target as ArrayList<CuesWithTiming>
        // The linear scan depends on the start-time order that addCues keeps; if no cue starts
        // after timeUs, the list size is returned.
        for (i in cues.indices) {
            val cueTimeUs = cues[i].startTimeUs
            if (timeUs < cueTimeUs) {
                return i
            }
        }
        return cues.size
    }

    /**
     * Inserts after the last cue whose start is at or below the new one's, so equal starts keep
     * arrival order. Returns true only if the new cue spans currentPositionUs and no cue placed after
     * it starts at or before currentPositionUs.
     */
    override fun addCues(cue: CuesWithTiming, currentPositionUs: Long): Boolean {
        val cueList = target as ArrayList<CuesWithTiming>

        val startTimeUs = cue.startTimeUs
        // A cue needs a known start time; checkArgument throws IllegalArgumentException otherwise.
        Assertions.checkArgument(startTimeUs != C.TIME_UNSET)
        var sorted = startTimeUs <= currentPositionUs
        val endTimeUs = cue.endTimeUs
        sorted = sorted and (endTimeUs == C.TIME_UNSET || currentPositionUs < endTimeUs)
        // The scan runs from the end, so a cue arriving in start order is placed after a single
        // comparison.
        for (i in cueList.indices.reversed()) {
            if (startTimeUs >= cueList[i].startTimeUs) {
                cueList.add(i + 1, cue)
                return sorted
            }

            val previousStartTimeUs = cueList[i].startTimeUs
            // Example: starts 0 and 200, position 100, new cue 50–150: 200 hasn't started, then 50
            // >= 0 inserts at index 1 and returns true. With position 250 and new cue 50–300 the
            // 200 cue has started, so false.
            if (previousStartTimeUs <= currentPositionUs) {
                sorted = false
            }
        }
        cueList.add(0, cue)
        return sorted
    }

    /**
     * Builds an empty EnumMap for the type held in target. The type must be parameterized and its
     * first argument a plain class; otherwise JsonIOException is thrown.
     */
    override fun construct(): Any {
        val elementType = target as Type
        if (elementType !is ParameterizedType) {
            throw JsonIOException("Invalid EnumMap type: $elementType")
        }
        // Only the key type is read, since an EnumMap needs its key class when it is created.
        val keyType = elementType.actualTypeArguments[0]
        if (keyType !is Class<*>) {
            throw JsonIOException("Invalid EnumMap type: $elementType")
        } else {
            // The enum key type is erased at runtime; Nothing only satisfies the compiler's bound.
            @Suppress("UNCHECKED_CAST")
            return EnumMap<Nothing, Any?>(keyType as Class<Nothing>)
        }
    }

    /**
     * Returns the latest time at or before timeUs at which the cues change. For example, with cues
     * 0–150 and 200–300, time 100 gives 0, 160 gives 150, 200 gives 200 and 350 gives 300. Before
     * the first cue, or with no cues, it returns C.TIME_UNSET.
     */
    override fun getPreviousCueChangeTimeUs(timeUs: Long): Long {
        val cues = target as ArrayList<CuesWithTiming>
        if (cues.isEmpty() || timeUs < cues[0].startTimeUs) {
            return C.TIME_UNSET
        }
        for (i in 1 until cues.size) {
            val cueTimeUs = cues[i].startTimeUs
            // An exact match with a start wins over the earlier cue's end.
            if (timeUs == cueTimeUs) {
                return cueTimeUs
            }
            if (timeUs < cueTimeUs) {
                val previousCueEndTimeUs = cues[i - 1].endTimeUs
                return if (previousCueEndTimeUs != C.TIME_UNSET
                    && previousCueEndTimeUs <= timeUs
                ) previousCueEndTimeUs else cues[i - 1].startTimeUs
            }
        }
        val lastCue = Iterables.getLast(cues)
        val lastCueEndTimeUs = lastCue.endTimeUs
        return if (lastCueEndTimeUs != C.TIME_UNSET && timeUs >= lastCueEndTimeUs) lastCueEndTimeUs else lastCue.startTimeUs
    }

    /**
     * Kind 6 wraps the String in target in angle brackets; other kinds use the default
     * representation.
     */
    override fun toString(): String {
        return when (this.kind) {
            6 -> "<" + (target as String) + ">"
            else -> super.toString()
        }
    }

    /**
     * Reads a boolean from the preferences of the store in target, keyed by the property's name; a
     * missing key reads as false.
     */
    fun getValue(thisRef: Any, property: KProperty<*>): Any {
        val preferences = (target as PreferenceStore).preferences.value as SharedPreferences
        return preferences.getBoolean(property.name, false)
    }

    /**
     * A non-zero status goes to onErrCode, which only logs, and no reply is sent. On status 0 the
     * received command object is reused as the reply, with an empty payload and status 0, and sent
     * through the manager in target.
     */
    override fun onCommandResponse(device: BluetoothDevice, baseCommand: CommandBase) {
        if (baseCommand.status != 0) {
            val error = BaseError(
                BaseError.ERROR_RESPONSE_BAD_STATUS,
                "Device response an bad status : ${baseCommand.status}"
            )
            error.opCode = 255
            onErrCode(device, error)
            return
        }
        val cmd = baseCommand as CustomCmd
        cmd.param = CustomParam(ByteArray(0))
        cmd.status = 0
        (target as DeviceModelImpl).bluetoothManager.sendRcspResponse(device, cmd)
    }

    override fun onErrCode(device: BluetoothDevice, error: BaseError) {
        LogUtil.info("DeviceModelImpl", "onErrCode ==> $error")
    }

    /**
     * Kind 15 only logs, kind 16 forwards to the wrapped callback in target, and any other kind
     * logs and has the holder in target show its failure message.
     */
    override fun onFailure(call: Call<Any>, t: Throwable) {
        when (this.kind) {
            15 -> LogUtil.info("ContentViewModel", "-onFailure---------$t")
            16 -> (this.target as UserCallback<Any>).onFailure(call, t)
            else -> {
                LogUtil.info("UserViewModel", "deleteUser $t")
                (this.target as ViewModelCallbackHolder).showOperationFailure()
            }
        }
    }

    override fun onResponse(
        call: Call<Any>,
        response: Response<Any>
    ) {
        // Kind 15 posts the category list only for a successful response with a body; anything
        // else is dropped with no log.
        when (this.kind) {
            15 -> {
                if (response.isSuccessful) {
                    val categoryResponse: ProductCateResponse? = response.body() as ProductCateResponse?
                    if (categoryResponse != null) {
                        val cateList = categoryResponse.data
                        LogUtil.info("ContentViewModel", "getCateList = $cateList")
                        (this.target as ContentViewModel).categories.postValue(cateList)
                    }
                }
            }
            16 -> {
                LogUtil.info("UserViewModel", "registerUser response = $response")
                (this.target as UserCallback<Any>).onResponse(call, response)
            }
            else -> {
                // handleOperationResult gets true further down, a Boolean that only the
                // non-zero-kind branch accepts, so the holder in target must not be kind 0.
                val viewModel = target as ViewModelCallbackHolder
                LogUtil.info("UserViewModel", "deleteUser $response")
                val commonResponse: CommonResponse? = response.body() as CommonResponse?
                if (commonResponse == null) {
                    viewModel.showOperationFailure()
                } else {
                    LogUtil.info("UserViewModel", "deleteUser response $commonResponse")
                    // On success the session is cleared in memory and in stored preferences, and
                    // visitor mode switched on, before the result is reported.
                    if (commonResponse.errorCode == ResponseCode.SUCCESS) {
                        val loginManager = LoginManager.LoginManagerHolder.instance
                        loginManager.setLoggedIn(false)
                        loginManager.accessToken = ""
                        loginManager.userInfo = null
                        SpUtil.getInstance().putString("user_info", "")
                        SpUtil.getInstance().putString("user_token", "")
                        SpUtil.getInstance().putBoolean("visitor_mode", true)
                        viewModel.handleOperationResult(true)
                    } else {
                        viewModel.showOperationFailure()
                    }
                }
            }
        }
    }

    /**
     * Kind 0 shows the failed phone-number change message on an EditPhoneActivity; any other kind
     * shows the failed deactivation message on a UserInfoActivity.
     */
    fun showOperationFailure() {
        when (this.kind) {
            0 -> {
                val activity = target as EditPhoneActivity
                ToastHelper.show(activity, activity.getString(StringIds.change_phone_number_failed))
            }
            else -> {
                val activity = this.target as UserInfoActivity
                ToastHelper.show(activity, activity.getString(StringIds.deactivate_account_failed))
            }
        }
    }

    /**
     * Kind 0 expects a CommonResponse: null shows the failure message, success shows a toast and
     * finishes the activity, and any other code shows the text ResponseCode maps it to.
     */
    fun handleOperationResult(response: Any?) {
        when (this.kind) {
            0 -> {
                val commonResponse = response as CommonResponse?
                val activity = this.target as EditPhoneActivity
                if (commonResponse == null) {
                    showOperationFailure()
                } else if (commonResponse.errorCode == ResponseCode.SUCCESS) {
                    ToastHelper.show(activity, activity.getString(StringIds.change_phone_number_success))

                    activity.finish()
                } else {
                    ToastHelper.show(
                        activity, ResponseCode.getCodeString(
                            activity,
                            commonResponse.errorCode
                        )
                    )
                }
            }
            else -> {
                // This branch shows the deactivation success toast and posts a follow-up task for
                // the activity 500 ms later on the shared delay handler.
                val success = response as Boolean?
                val activity = this.target as UserInfoActivity
                ToastHelper.showResult(
                    activity, activity.getString(StringIds.deactivate_account_success), true
                )
                DelayHandler.getInstance().handler.postDelayed(
                    androidx.emoji2.text.m_2(
                        activity,
                        3
                    ), 500L
                )
            }
        }
    }

    /**
     * Playback is started first in every state. Ringing then saves the volume, restarts the player
     * if it was playing, notifies start callbacks and raises music volume to maximum; other states
     * with a player restore the volume, pause it and notify callbacks through onError. Last, the
     * call state is sent as a command when target is set.
     */
    fun applyCallState(callState: CallState, callback: LocationHelper.HomeCallbackAdapter?) {
        val mediaPlayManager = MediaPlayManager.MediaPlayManagerHolder.instance
        mediaPlayManager.startPlayback()

        // NORMAL restores the saved volume at once; a saved value of -1 is skipped.
        if (callState == CallState.RINGING) {
            mediaPlayManager.saveCurrentVolume()
        } else if (callState == CallState.NORMAL) {
            LogUtil.info("MediaPlayManager", "resetCurrentVolume------current = ${mediaPlayManager.savedVolume}")
            val current = mediaPlayManager.savedVolume
            if (current != -1) mediaPlayManager.audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, current, 0)
        }

        if (callState == CallState.RINGING) {
            try {
                val mediaPlayer = mediaPlayManager.mediaPlayer
                if (mediaPlayer != null && mediaPlayer.isPlaying) {
                    mediaPlayer.stop()
                    mediaPlayer.release()
                    // A released player can't start again: a fresh one is prepared.
                    mediaPlayManager.mediaPlayer = null
                    mediaPlayManager.startPlayback()
                }
                val player = mediaPlayManager.mediaPlayer
                if (player != null) {
                    player.start()
                    val callbacks = mediaPlayManager.callbacks
                    for (index in 0 until callbacks.size) {
                        (callbacks[index] as MediaPlayManager.PlayStateCallback).onStarted()
                    }
                }
                // volumeSaved records that a ring raised the volume, so the non-ringing branch
                // restores it only after one.
                val maxVolume =
                    mediaPlayManager.audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
                mediaPlayManager.audioManager
                    .setStreamVolume(AudioManager.STREAM_MUSIC, maxVolume, 0)
                mediaPlayManager.volumeSaved = true
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else if (mediaPlayManager.mediaPlayer != null) {
            val savedVolume = mediaPlayManager.savedVolume
            // NORMAL may already have restored the same volume above, so it can be set twice in a
            // row.
            if (savedVolume != -1 && mediaPlayManager.volumeSaved) {
                mediaPlayManager.audioManager.setStreamVolume(
                    AudioManager.STREAM_MUSIC,
                    savedVolume, 0
                )
            }
            mediaPlayManager.mediaPlayer!!.pause()
            mediaPlayManager.volumeSaved = false
            val callbacks = mediaPlayManager.callbacks
            for (index in 0 until callbacks.size) {
                (callbacks[index] as MediaPlayManager.PlayStateCallback).onError()
            }
        }

        if (callback != null) {
            callback.owner.device!!
        }

        val holder = target as androidx.media3.exoplayer.d0_2?
        if (holder != null) {
            // The call-state value is truncated to a byte and repeated; for example, a value of 1
            // gives the bytes 01 01.
            val endCallHex = byteArrayOf(callState.value.toByte(), callState.value.toByte())
            val bytes = DeviceFindInfo(endCallHex)
            val click = (holder.target as LocationHelper).findCommand
            // findCommand must be non-null, or the !! throws NullPointerException.
            click!!.postValue(bytes)
        }
    }
}
