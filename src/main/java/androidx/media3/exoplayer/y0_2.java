/*
 * Dispatches many kinds of deferred work from one Runnable keyed by kind. These include playlist
 * period notifications, device notification parsing and request timeouts, Bluetooth data and
 * file-read errors, a lock-guarded value read, and frame-size, decoder and output events forwarded
 * to analytics collectors. The largest branch, kind 3, splits a byte array into protocol frames
 * and feeds their payloads to a FrameMerger. The merger posts completed Notification or Response
 * objects, or numbered error codes, to Handlers as messages. Parser and merger state (expected
 * sequence, total, cmd, cmdType, next index, output) persists between runs, so chunks of one
 * stream have to be delivered in order.
 */
package androidx.media3.exoplayer;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.util.Pair;

import com.galvozo.devicemanager.DeviceCommManager;
import com.galvozo.devicemanager.cmd.Notification;
import com.galvozo.devicemanager.cmd.Request;
import com.galvozo.devicemanager.cmd.Response;
import com.galvozo.devicemanager.cmd.payloadhandler.PayloadHandler;
import com.galvozo.utils.ParserUtils;
import com.galvozo.utils.ThreadUtils;
import com.jieli.bluetooth.bean.data.ReceivedDataInfo;
import com.jieli.bluetooth.tool.handler.RcspDataHandler;
import com.jieli.jl_bt_ota.model.base.BaseError;
import com.jieli.jl_bt_ota.thread.ReadFileThread;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.util.Locale;

import decoderevents.DecoderEventRelay;
import eventlog.EventCollector;
import eventlog.EventInvoker;
import eventlog.EventSink;
import exocallbacks.ValueListener;
import exoutil.PlatformInfo;
import exoutil.SharedState;
import mediasource.Source;
import outputevents.OutputEventRelay;
import playerutil.SystemInfo;
import rendererevents.RendererEventRelay;
import renderlisteners.FrameEventRelay;
import renderlisteners.FrameListener;
import renderlisteners.FrameSize;
import sessions.SessionManager;

/**
 * Tagged Runnable. Operand first and operand second change type with the tag, so a mismatched pairing fails
 * only when run executes.
 */
public final class y0_2 implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public y0_2(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.kind;
        Object second = this.second;
        Object first = this.first;
        switch (i) {
            case 0:
                b1_2.a_2 listener = (b1_2.a_2) first;
                Pair pair = (Pair) second;
                // second is a Pair of an Integer index and a Source.PeriodKey, as in the other
                // playlist notifications.
                listener.playlist.eventSink.notifyPeriod(((Integer) pair.first).intValue(), (Source.PeriodKey) pair.second);
                return;
            case 1:
                PayloadHandler payloadHandler = (PayloadHandler) first;
                Object callbackTarget = this.second;
                try {
                    // The handler runs on a background thread and get() blocks this runnable until
                    // it finishes. A parse failure, an interruption or a wrong callback type ends
                    // in the catch with only a log entry, so the callback is never told.
                    Object result = ThreadUtils.postOnBackgroundThread(payloadHandler).get();
                    DeviceCommManager.NotificationCallback callback = (DeviceCommManager.NotificationCallback) callbackTarget;
                    // The parsed result reaches the callback on the main thread through a tag-2
                    // CallbackDelivery.
                    ThreadUtils.postOnMainThread(new com.galvozo.devicemanager.CallbackDelivery(2, callback, result));
                    return;
                } catch (Exception e) {
                    Log.w("DeviceCommManager", "Notification parse error", e);
                    return;
                }
            case 2:
                ((DeviceCommManager.RequestCallback) first).onTimeout((Request) second);
                return;
            case 3: {
                com.galvozo.devicemanager.FrameParser parser = (com.galvozo.devicemanager.FrameParser) first;
                byte[] bytes = (byte[]) second;
                Handler parserHandler = parser.handler;
                // wrap shares the array without copying; each get advances the position one frame
                // field at a time.
                ByteBuffer buffer = ByteBuffer.wrap(bytes);
                // Each frame: header (seq in low nibble), cmd, cmdType, frame info (seq/total), payload length, payload
                while (buffer.remaining() >= 5) {
                    byte header = buffer.get();
                    // The low four bits hold a rolling sequence number from 0 to 15, and masking
                    // keeps it non-negative.
                    int seq = (byte) (header & 0xf);
                    ParserUtils.getBitValue(header, 7);
                    // A mismatch is reported as error 0 but parsing goes on, because the expected
                    // value is resynchronised from the received one just below.
                    if (seq != parser.expectedSeq) {
                        Log.w("p", "Frame seq mismatch: Expected " + (int) parser.expectedSeq + " but got " + seq);
                        Message message = parserHandler.obtainMessage(2);
                        message.arg1 = 0;
                        parserHandler.sendMessage(message);
                    }
                    seq++;
                    // Wraps at 16: a frame with seq 15 makes the next expected seq 0.
                    parser.expectedSeq = (byte) (seq & 0xf);
                    byte cmd = buffer.get();
                    byte cmdType = buffer.get();
                    byte frameInfo = buffer.get();
                    byte frameSeq = (byte) (frameInfo & 0xf);
                    // The upper nibble stores the total minus one. So 0x20 decodes to frame index
                    // 0 of 3, and 0xF0 to index 0 of 16.
                    byte frameTotal = (byte) ((frameInfo >> 4 & 0xf) + 1);
                    // Masking with 0xff reads the length as unsigned, from 0 to 255.
                    int length = buffer.get() & 0xff;
                    // A truncated payload aborts the rest of the chunk with error 2 and leaves the
                    // merger state untouched.
                    if (buffer.remaining() < length) {
                        Log.w("p", androidx.activity.b_2.i(length, "The length of payload mismatch: Expected ", " but got ").append(buffer.remaining()).toString());
                        Message message = parserHandler.obtainMessage(2);
                        message.arg1 = 2;
                        parserHandler.sendMessage(message);
                        return;
                    }
                    byte[] payload = new byte[length];
                    buffer.get(payload);
                    com.galvozo.devicemanager.FrameMerger merger = parser.merger;
                    Handler mergerHandler = merger.handler;
                    ByteArrayOutputStream output = merger.output;
                    Integer total = merger.total;
                    merge: {
                        // With no merge in progress, only a frame with index 0 may start one. That
                        // frame fixes cmd, cmdType and total for the frames that follow.
                        if (total == null) {
                            if (frameSeq != 0) {
                                Log.w("q", "Wrong seq number: Expected 0, but got " + (int) frameSeq);
                                Message message = mergerHandler.obtainMessage(2);
                                message.arg1 = 3;
                                mergerHandler.sendMessage(message);
                                // The payload is dropped and the merger stays idle. Later frames
                                // of the same message then also fail here until a new index 0
                                // arrives.
                                break merge;
                            }
                            merger.total = (int) frameTotal;
                            merger.cmd = cmd;
                            merger.cmdType = cmdType;
                            merger.nextIndex = 0;
                        } else {
                            // A change of cmd, cmdType or total during a merge is error 4. This
                            // frame's payload is not written, and the merger is reset.
                            if (merger.cmd != cmd || merger.cmdType != cmdType || total.intValue() != frameTotal) {
                                Locale locale = Locale.getDefault();
                                Object[] values = new Object[6];
                                values[0] = merger.cmd;
                                values[1] = merger.cmdType;
                                values[2] = merger.total;
                                values[3] = Byte.valueOf(cmd);
                                values[4] = Byte.valueOf(cmdType);
                                values[5] = Integer.valueOf(frameTotal);
                                Log.w("q", "Merge response packet error (cmd, cmdType, total): "
                                        .concat(String.format(locale, "Expected (%d, %d, %d), but got (%d, %d, %d)", values)));
                                Message message = mergerHandler.obtainMessage(2);
                                message.arg1 = 4;
                                mergerHandler.sendMessage(message);
                                merger.reset();
                                break merge;
                            }
                            // Frames must arrive in index order 0, 1, 2 and so on. A gap or a
                            // repeat is error 5 and discards the partial message.
                            if (merger.nextIndex != frameSeq) {
                                Log.w("q", "Frame seq mismatch: Expected " + merger.nextIndex + " but got parameter " + (int) frameSeq);
                                Message message = mergerHandler.obtainMessage(2);
                                message.arg1 = 5;
                                mergerHandler.sendMessage(message);
                                merger.reset();
                                break merge;
                            }
                        }
                        // This line is reached only when the frame starts a merge or continues the
                        // current one in order.
                        output.write(payload, 0, length);
                        // The last frame has index total minus one. With total 3, the message
                        // completes on index 2 after three payloads are appended; with total 1,
                        // the first frame completes it at once.
                        if (frameSeq == merger.total.intValue() - 1) {
                            // cmdType 3 becomes a Notification on message what 1, and cmdType 2 a
                            // Response on what 0. Any other cmdType is merged and then dropped by
                            // the reset below.
                            if (cmdType == 3) {
                                Notification notification = new Notification(cmd, output.toByteArray());
                                Message message = mergerHandler.obtainMessage(1);
                                message.obj = notification;
                                mergerHandler.sendMessage(message);
                            } else if (cmdType == 2) {
                                Response response = new Response(cmd, output.toByteArray());
                                Message message = mergerHandler.obtainMessage(0);
                                message.obj = response;
                                mergerHandler.sendMessage(message);
                            }
                            merger.reset();
                        } else {
                            merger.nextIndex++;
                        }
                    }
                    // A buffer consumed exactly ends the run quietly; leftover bytes start another
                    // pass through the loop.
                    if (buffer.remaining() == 0) {
                        return;
                    }
                }
                // This is reached when 1 to 4 bytes are left after a frame, or when the input is
                // shorter than five bytes, including an empty array. Each case is reported as
                // error 1.
                Log.w("p", "The length of received data is too short, " + buffer.remaining());
                Message message = parserHandler.obtainMessage(2);
                message.arg1 = 1;
                parserHandler.sendMessage(message);
                return;
            }
            case 4:
                ((RcspDataHandler) first).handleReceivedData((ReceivedDataInfo) second);
                return;
            case 5:
                ReadFileThread.notifyError((ReadFileThread) first, (BaseError) second);
                return;
            case 6: {
                SharedState state = (SharedState) first;
                ValueListener valueListener = (ValueListener) second;
                int value;
                // The value is read under the state's lock, but onValue runs after the lock is
                // released, so the listener never holds it.
                synchronized (state.lock) {
                    value = state.value;
                }
                valueListener.onValue(value);
                return;
            }
            case 7: {
                FrameEventRelay.Target target = (FrameEventRelay.Target) first;
                FrameSize frameSize = (FrameSize) second;
                com.google.android.exoplayer2.y0_2.b_2 targetListener = target.listener;
                int apiLevel = PlatformInfo.apiLevel;
                com.google.android.exoplayer2.y0_2 player = targetListener.player;
                // The analytics collector learns the new size before each registered frame
                // listener, in list order.
                player.analyticsCollector.onFrameSizeChanged(frameSize);
                for (FrameListener frameListener : player.frameListeners) {
                    frameListener.onFrameSizeChanged(frameSize);
                    int width = frameSize.width;
                }
                return;
            }
            case 8: {
                FrameEventRelay.Target target = (FrameEventRelay.Target) first;
                com.galvozo.devicemanager.DecoderCounters counters = (com.galvozo.devicemanager.DecoderCounters) second;
                synchronized (counters) {
                }
                com.google.android.exoplayer2.y0_2.b_2 targetListener = target.listener;
                int apiLevel = PlatformInfo.apiLevel;
                EventCollector collector = targetListener.player.analyticsCollector;
                // The counters go out as event 1025 with an origin built from the tracker's
                // playing period, unlike the output events below, which use currentOrigin.
                EventSink.Origin origin = collector.createOrigin(collector.tracker.playingPeriod);
                collector.send(origin, 1025, new EventInvoker(origin, counters, 3));
                return;
            }
            case 9: {
                DecoderEventRelay relay = (DecoderEventRelay) first;
                Exception exception = (Exception) second;
                b0_2.b_2 relayListener = relay.listener;
                int apiLevel = SystemInfo.apiLevel;
                relayListener.player.analyticsCollector.onAudioCodecError(exception);
                return;
            }
            case 10:
                // first carries both arguments, and second is the SessionManager that handles
                // them.
                SessionManager.Request request = (SessionManager.Request) first;
                ((SessionManager) second).handle(request.first, request.second);
                return;
            case 11: {
                OutputEventRelay.Target target = (OutputEventRelay.Target) first;
                String str = (String) second;
                com.google.android.exoplayer2.y0_2.b_2 targetListener = target.listener;
                int apiLevel = PlatformInfo.apiLevel;
                EventCollector collector = targetListener.player.analyticsCollector;
                // Kinds 11 and 12 follow the same path and differ only in event id, payload and
                // invoker tag.
                EventSink.Origin origin = collector.currentOrigin();
                collector.send(origin, 1013, new EventInvoker(origin, str, 5));
                return;
            }
            case 12: {
                OutputEventRelay.Target target = (OutputEventRelay.Target) first;
                IllegalStateException illegalStateException = (IllegalStateException) second;
                com.google.android.exoplayer2.y0_2.b_2 targetListener = target.listener;
                int apiLevel = PlatformInfo.apiLevel;
                EventCollector collector = targetListener.player.analyticsCollector;
                EventSink.Origin origin = collector.currentOrigin();
                collector.send(origin, 1037, new EventInvoker(origin, illegalStateException, 11));
                return;
            }
            // Every kind above 12 falls through to the video-disabled report, so first must then
            // be a RendererEventRelay and second the DecoderCounters.
            default: {
                RendererEventRelay relay = (RendererEventRelay) first;
                DecoderCounters counters = (DecoderCounters) second;
                synchronized (counters) {
                }
                b0_2.b_2 relayListener = relay.listener;
                int apiLevel = SystemInfo.apiLevel;
                relayListener.player.analyticsCollector.onVideoDisabled(counters);
                return;
            }
        }
    }
}
