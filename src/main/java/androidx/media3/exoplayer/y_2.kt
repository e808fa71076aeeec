package androidx.media3.exoplayer

import android.bluetooth.BluetoothDevice
import android.graphics.Typeface
import android.util.Log
import com.galvozo.devicemanager.DeviceCommManager
import com.jieli.jl_bt_ota.impl.RcspAuth
import com.jieli.jl_bt_ota.thread.ReadFileThread
import java.util.Arrays

/** Runnable whose work is selected by [a]; [b] and [c] are that work's operands. */
@Suppress("UNCHECKED_CAST")
class y_2(
    @JvmField val a: Int,
    @JvmField val b: Any?,
    @JvmField val c: Any?
) : Runnable {

    override fun run() {
        // Each kind expects specific types in b and c, and a mismatch throws ClassCastException
        // when run.
        when (a) {
            0 -> {
                val player = b as b0_2
                val update = c as h0_2.d_2
                // B counts operations still awaiting acknowledgement, and the update is applied
                // only once it drops to 0.
                player.B -= update.c
                val pendingOperationAcks = player.B
                // The discontinuity flag persists across batched updates until applied, so a later
                // update cannot erase an earlier report.
                if (update.d) {
                    player.C = update.e
                    player.D = true
                }
                // The latest reported value of E wins.
                if (update.f) {
                    player.E = update.g
                }
                if (pendingOperationAcks == 0) {
                    val newTimeline = update.b.a
                    if (!player.X.a.p() && newTimeline.p()) {
                        player.Y = -1
                        player.Z = 0L
                    }
                    if (!newTimeline.p()) {
                        val timelines = Arrays.asList(*(newTimeline as f1_2).i)
                        // The loop pairs entries by index, so the timeline count must equal the
                        // size of n.
                        androidx.media3.common.util.Assertions.checkState(timelines.size == player.n.size)
                        for (index in timelines.indices) {
                            (player.n[index] as b0_2.d_2).b = timelines[index]
                        }
                    }
                    var positionDiscontinuity = true
                    // -9223372036854775807L marks an unset time.
                    var discontinuityPositionUs = -9223372036854775807L
                    if (player.D) {
                        // A reported discontinuity is dropped when both the period and the
                        // position are unchanged.
                        if (update.b.b == player.X.b && update.b.d == player.X.r) {
                            positionDiscontinuity = false
                        }
                        if (positionDiscontinuity) {
                            if (!newTimeline.p() && !update.b.b.isAd()) {
                                val playbackInfo = update.b
                                val periodId = playbackInfo.b
                                val requestedPositionUs = playbackInfo.d
                                val periodUid = periodId.periodUid
                                val period = player.m
                                newTimeline.g(periodUid, period)
                                // The position is shifted by period.e; for example, 2000000 plus
                                // 500000 gives 2500000.
                                discontinuityPositionUs = requestedPositionUs + period.e
                            } else {
                                discontinuityPositionUs = update.b.d
                            }
                        }
                    } else {
                        positionDiscontinuity = false
                        discontinuityPositionUs = -9223372036854775807L
                    }
                    // Reset so the next batch starts without a pending discontinuity.
                    player.D = false
                    player.y(update.b, 1, player.E, positionDiscontinuity, player.C, discontinuityPositionUs)
                }
            }
            1 -> {
                val fragmentName = b as String?
                val violation = c as strictmode.Violation
                Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in " + fragmentName, violation)
                // The violation is logged first, then rethrown out of run(), so whichever thread
                // runs this fails.
                throw violation
            }
            2 -> (b as DeviceCommManager.DeviceInfoCallback<Any?>).onReceiveInfo(c)
            3 -> RcspAuth.b(b as RcspAuth?, c as BluetoothDevice?)
            4 -> (b as androidx.core.content.res.ResourcesCompat.FontCallback).onFontRetrieved(c as Typeface)
            5 -> {
                val executor = b as taskqueue.SerialExecutor
                val task = c as Runnable
                try {
                    task.run()
                } finally {
                    // scheduleNext() runs even when the task throws, and the exception still propagates
                    // afterwards.
                    executor.scheduleNext()
                }
            }
            6 -> ReadFileThread.b(b as ReadFileThread?, c as ByteArray?)
            7 -> {
                val target = b as outputevents.OutputEventRelay.Target
                val error = c as IllegalStateException?
                val componentListener = target.listener
                val analyticsCollector = componentListener.`this$0`.j
                val eventTime = analyticsCollector.currentOrigin()
                analyticsCollector.send(eventTime, 1038, eventlog.EventInvoker(eventTime, error, 2))
            }
            8 -> {
                val relay = b as decoderevents.DecoderEventRelay
                val config = c as androidx.media3.exoplayer.audio.AudioSink.AudioTrackConfig
                val componentListener = relay.listener
                componentListener.`this$0`.q.onAudioTrackInitialized(config)
            }
            9 -> {
                val relay = b as decoderevents.DecoderEventRelay
                val error = c as Exception
                val componentListener = relay.listener
                componentListener.`this$0`.q.onAudioSinkError(error)
            }
            10 -> {
                val relay = b as decoderevents.DecoderEventRelay
                val name = c as String
                val componentListener = relay.listener
                componentListener.`this$0`.q.onAudioDecoderReleased(name)
            }
            11 -> {
                val pending = b as exoutil.ValueStore.Entry
                (c as exoutil.ValueStore).store(pending.key, pending.value)
            }
            12 -> {
                val period = b as mediasource.ProgressivePeriod
                val seekMap = c as androidx.media3.extractor.SeekMap
                // While icyHeaders is set, the given seek map is replaced by one with an unset duration,
                // but durationUs still comes from the original map.
                period.seekMap = if (period.icyHeaders == null) seekMap else androidx.media3.extractor.SeekMap.Unseekable(-9223372036854775807L)
                period.durationUs = seekMap.durationUs
                // Length counts as unknown only when length is -1 and the duration is unset.
                val unknownLength = period.length == -1L && seekMap.durationUs == -9223372036854775807L
                period.isLive = unknownLength
                period.dataType = if (unknownLength) 7 else 1
                period.listener.onSourceInfoRefreshed(period.durationUs, seekMap.isSeekable, period.isLive)
                // period.maybeFinishPrepare() runs only while prepared is false.
                if (!period.prepared) {
                    period.maybeFinishPrepare()
                }
            }
            13 -> {
                val target = b as decoderevents.DecoderErrorRelay.Target
                val error = c as Exception?
                val componentListener = target.listener
                val analyticsCollector = componentListener.`this$0`.j
                val eventTime = analyticsCollector.currentOrigin()
                analyticsCollector.send(eventTime, 1018, eventlog.EventInvoker(eventTime, error, 11))
            }
            14 -> {
                val relay = b as rendererevents.RendererEventRelay
                val videoSize = c as androidx.media3.common.VideoSize
                val componentListener = relay.listener
                componentListener.`this$0`.k.sendEvent(25, c0_2(videoSize, 1))
            }
            15 -> {
                val relay = b as rendererevents.RendererEventRelay
                val error = c as Exception
                val componentListener = relay.listener
                componentListener.`this$0`.q.onVideoCodecError(error)
            }
            else -> {
                val relay = b as rendererevents.RendererEventRelay
                val name = c as String
                val componentListener = relay.listener
                componentListener.`this$0`.q.onVideoDecoderReleased(name)
            }
        }
    }
}
