/*
 * Runs one deferred action chosen by kind, with first and second as its operands. Kind 0 applies a
 * playback info update to the player once no operation acknowledgements are pending, syncing
 * playlist timelines and working out any position discontinuity before calling updatePlaybackInfo.
 * Kind 5 runs a task for a serial executor and then asks it for the next one. Kinds 7 to 10, 13,
 * 15 and the default branch forward audio and video events to the player's analytics collector,
 * kind 14 goes to its listener set, and kind 12 installs a seek map on a progressive period. Kind
 * 1 logs and rethrows a strict mode violation, and the others pass one value to a callback or
 * store.
 */
package androidx.media3.exoplayer

import android.bluetooth.BluetoothDevice
import android.graphics.Typeface
import android.util.Log
import com.galvozo.devicemanager.DeviceCommManager
import com.jieli.jl_bt_ota.impl.RcspAuth
import com.jieli.jl_bt_ota.thread.ReadFileThread
import java.util.Arrays

/** Runnable whose work is selected by [kind]; [first] and [second] are that work's operands. */
@Suppress("UNCHECKED_CAST")
class y_2(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?
) : Runnable {

    override fun run() {
        // Each kind expects specific types in first and second, and a mismatch throws ClassCastException
        // when run.
        when (kind) {
            0 -> {
                val player = first as b0_2
                val update = second as h0_2.d_2
                // pendingOperationAcks counts operations still awaiting acknowledgement, and the update is applied
                // only once it drops to 0.
                player.pendingOperationAcks -= update.operationAcks
                val pendingOperationAcks = player.pendingOperationAcks
                // Each update that reports a discontinuity overwrites the reason, and the pending
                // flag stays set until the acknowledged update clears it below.
                if (update.positionDiscontinuity) {
                    player.pendingDiscontinuityReason = update.discontinuityReason
                    player.pendingDiscontinuity = true
                }
                // The latest reported suppression reason wins.
                if (update.hasSuppressionReason) {
                    player.suppressionReason = update.suppressionReason
                }
                if (pendingOperationAcks == 0) {
                    val newTimeline = update.playbackInfo.timeline
                    // Going from a non-empty to an empty timeline resets the masking window to
                    // index -1 and position 0.
                    if (!player.playbackInfo.timeline.isEmpty() && newTimeline.isEmpty()) {
                        player.maskingWindowIndex = -1
                        player.maskingWindowPositionMs = 0L
                    }
                    if (!newTimeline.isEmpty()) {
                        // The cast requires the new timeline to be an f1_2, whose timelines array
                        // is listed in playlist order.
                        val timelines = Arrays.asList(*(newTimeline as f1_2).timelines)
                        // The loop pairs entries by index, so the timeline count must equal the
                        // size of playlistSources.
                        androidx.media3.common.util.Assertions.checkState(timelines.size == player.playlistSources.size)
                        for (index in timelines.indices) {
                            (player.playlistSources[index] as b0_2.d_2).timeline = timelines[index]
                        }
                    }
                    // positionDiscontinuity starts true and is dropped when none is pending or the
                    // update lands where the player already is.
                    var positionDiscontinuity = true
                    // -9223372036854775807L marks an unset time.
                    var discontinuityPositionUs = -9223372036854775807L
                    if (player.pendingDiscontinuity) {
                        // For example, the same period with requestedPositionUs 1000 and current
                        // positionUs 1000 reports no discontinuity.
                        if (update.playbackInfo.periodId == player.playbackInfo.periodId && update.playbackInfo.requestedPositionUs == player.playbackInfo.positionUs) {
                            positionDiscontinuity = false
                        }
                        if (positionDiscontinuity) {
                            // For an ad period or an empty timeline the requested position is used
                            // without a window offset.
                            if (!newTimeline.isEmpty() && !update.playbackInfo.periodId.isAd()) {
                                val playbackInfo = update.playbackInfo
                                val periodId = playbackInfo.periodId
                                val requestedPositionUs = playbackInfo.requestedPositionUs
                                val periodUid = periodId.periodUid
                                val period = player.period
                                // getPeriodByUid fills the player's reused period object in place,
                                // which the next line reads.
                                newTimeline.getPeriodByUid(periodUid, period)
                                // The position is shifted by period.positionInWindowUs; for example, 2000000 plus
                                // 500000 gives 2500000.
                                discontinuityPositionUs = requestedPositionUs + period.positionInWindowUs
                            } else {
                                discontinuityPositionUs = update.playbackInfo.requestedPositionUs
                            }
                        }
                    } else {
                        positionDiscontinuity = false
                        discontinuityPositionUs = -9223372036854775807L
                    }
                    // The pending flag is cleared on every acknowledged update, whichever branch
                    // ran.
                    player.pendingDiscontinuity = false
                    // suppressionReason is the latest stored value, which may have come from an
                    // earlier update.
                    player.updatePlaybackInfo(update.playbackInfo, 1, player.suppressionReason, positionDiscontinuity, player.pendingDiscontinuityReason, discontinuityPositionUs)
                }
            }
            1 -> {
                val fragmentName = first as String?
                val violation = second as strictmode.Violation
                Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in " + fragmentName, violation)
                // After logging, the violation is rethrown on whatever thread runs this Runnable.
                throw violation
            }
            // Kinds 2, 3, 4 and 6 each pass second to a single callback or static call with first.
            2 -> (first as DeviceCommManager.DeviceInfoCallback<Any?>).onReceiveInfo(second)
            3 -> RcspAuth.startAuth(first as RcspAuth?, second as BluetoothDevice?)
            4 -> (first as androidx.core.content.res.ResourcesCompat.FontCallback).onFontRetrieved(second as Typeface)
            5 -> {
                val executor = first as taskqueue.SerialExecutor
                val task = second as Runnable
                try {
                    task.run()
                } finally {
                    // scheduleNext() runs even when the task throws, and the exception still propagates
                    // afterwards.
                    executor.scheduleNext()
                }
            }
            6 -> ReadFileThread.notifySuccess(first as ReadFileThread?, second as ByteArray?)
            7 -> {
                val target = first as outputevents.OutputEventRelay.Target
                val error = second as IllegalStateException?
                val componentListener = target.listener
                val analyticsCollector = componentListener.player.analyticsCollector
                // The event time from currentOrigin() is both passed to send and captured in the
                // invoker, so both see the same time.
                val eventTime = analyticsCollector.currentOrigin()
                analyticsCollector.send(eventTime, 1038, eventlog.EventInvoker(eventTime, error, 2))
            }
            8 -> {
                val relay = first as decoderevents.DecoderEventRelay
                val config = second as androidx.media3.exoplayer.audio.AudioSink.AudioTrackConfig
                val componentListener = relay.listener
                componentListener.player.analyticsCollector.onAudioTrackInitialized(config)
            }
            9 -> {
                val relay = first as decoderevents.DecoderEventRelay
                val error = second as Exception
                val componentListener = relay.listener
                componentListener.player.analyticsCollector.onAudioSinkError(error)
            }
            10 -> {
                val relay = first as decoderevents.DecoderEventRelay
                val name = second as String
                val componentListener = relay.listener
                componentListener.player.analyticsCollector.onAudioDecoderReleased(name)
            }
            11 -> {
                // Kind 11 writes the entry's key and value into the store held in second.
                val pending = first as exoutil.ValueStore.Entry
                (second as exoutil.ValueStore).store(pending.key, pending.value)
            }
            12 -> {
                val period = first as mediasource.ProgressivePeriod
                val seekMap = second as androidx.media3.extractor.SeekMap
                // While icyHeaders is set, the given seek map is replaced by one with an unset duration,
                // but durationUs still comes from the original map.
                period.seekMap = if (period.icyHeaders == null) seekMap else androidx.media3.extractor.SeekMap.Unseekable(-9223372036854775807L)
                // durationUs comes from the original map even when icyHeaders replaced it above.
                period.durationUs = seekMap.durationUs
                // Length counts as unknown only when length is -1 and the duration is unset.
                val unknownLength = period.length == -1L && seekMap.durationUs == -9223372036854775807L
                period.isLive = unknownLength
                period.dataType = if (unknownLength) 7 else 1
                // The listener gets isSeekable from the original map, not from the period's stored
                // one.
                period.listener.onSourceInfoRefreshed(period.durationUs, seekMap.isSeekable, period.isLive)
                // period.maybeFinishPrepare() runs only while prepared is false.
                if (!period.prepared) {
                    period.maybeFinishPrepare()
                }
            }
            13 -> {
                val target = first as decoderevents.DecoderErrorRelay.Target
                val error = second as Exception?
                val componentListener = target.listener
                val analyticsCollector = componentListener.player.analyticsCollector
                val eventTime = analyticsCollector.currentOrigin()
                analyticsCollector.send(eventTime, 1018, eventlog.EventInvoker(eventTime, error, 11))
            }
            14 -> {
                val relay = first as rendererevents.RendererEventRelay
                val videoSize = second as androidx.media3.common.VideoSize
                val componentListener = relay.listener
                // Kind 14 goes to the player's listener set rather than the analytics collector.
                componentListener.player.listeners.sendEvent(25, c0_2(videoSize, 1))
            }
            15 -> {
                val relay = first as rendererevents.RendererEventRelay
                val error = second as Exception
                val componentListener = relay.listener
                componentListener.player.analyticsCollector.onVideoCodecError(error)
            }
            else -> {
                // Any kind not matched above, including negative ones and those above 15, lands
                // here.
                val relay = first as rendererevents.RendererEventRelay
                val name = second as String
                val componentListener = relay.listener
                componentListener.player.analyticsCollector.onVideoDecoderReleased(name)
            }
        }
    }
}
