// Stand-in for the galvozo device SDK: request/response/notification traffic with one pair of earbuds over an
// ABDevice link. Outgoing requests are cut into frames
// [header: sequence in bits 0-3][cmd][cmd type 1][fragment: (total - 1) << 4 | index][length][payload];
// incoming frames go through the SDK's parser (FrameParser), whose results come back to this manager's handler.
package com.galvozo.devicemanager;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import androidx.media3.exoplayer.y0_2;

import com.galvozo.devicemanager.cmd.Notification;
import com.galvozo.devicemanager.cmd.Request;
import com.galvozo.devicemanager.cmd.Response;
import com.galvozo.devicemanager.cmd.payloadhandler.PayloadHandler;
import com.galvozo.devicemanager.models.ABDevice;
import com.galvozo.utils.ThreadUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public abstract class DeviceCommManager {
    public interface RequestCallback {
        void onComplete(Request request, Object response);

        void onTimeout(Request request);
    }

    public interface NotificationCallback<T> {
        void onReceiveNotification(T notification);
    }

    public interface DeviceInfoCallback<T> {
        void onReceiveInfo(T info);
    }

    public static final String TAG = "DeviceCommManager";
    public static final byte CMD_TYPE_REQUEST = 1;
    public static final int FRAME_HEADER_SIZE = 5;
    public static final int MAX_FRAGMENTS = 16;
    public static final int DEFAULT_MTU = 23;
    /** ATT header bytes the link takes from each packet. */
    public static final int LINK_OVERHEAD = 3;
    public static final long REQUEST_TIMEOUT_MS = 3000;

    private static final class Pending {
        final Request request;
        final RequestCallback callback;
        final Runnable timeout;

        Pending(Request request, RequestCallback callback, Runnable timeout) {
            this.request = request;
            this.callback = callback;
            this.timeout = timeout;
        }
    }

    protected final ABDevice device;
    protected final Handler handler;
    private final FrameParser parser;
    private final List<Pending> pending = new ArrayList<>();
    private final Map<Byte, Class<?>> responseCallables = new HashMap<>();
    private final Map<Byte, Class<?>> notificationHandlers = new HashMap<>();
    private final Map<Byte, NotificationCallback<?>> notificationCallbacks = new HashMap<>();
    private int mtu = DEFAULT_MTU;
    private byte sequence;

    protected DeviceCommManager(ABDevice device) {
        this.device = device;
        handler = new Handler(Looper.getMainLooper(), this::handleParsed);
        parser = new FrameParser(handler);
    }

    public ABDevice getDevice() {
        return device;
    }

    public synchronized void setMtu(int mtu) {
        if (mtu > FRAME_HEADER_SIZE + LINK_OVERHEAD) this.mtu = mtu;
    }

    public void sendRequest(Request request) {
        sendRequest(request, null);
    }

    /** Sends a request; the callback gets the parsed answer, or onTimeout when none comes within 3 s. */
    public void sendRequest(Request request, RequestCallback callback) {
        List<byte[]> frames = frames(request);
        Pending entry = new Pending(request, callback, callback == null ? null : new y0_2(2, callback, request));
        synchronized (pending) {
            pending.add(entry);
        }
        handler.postDelayed(() -> expire(entry), REQUEST_TIMEOUT_MS);
        for (byte[] frame : frames) {
            if (!device.writeData(frame)) {
                Log.w(TAG, "Link is down, request not sent: " + request);
                return;
            }
        }
    }

    private List<byte[]> frames(Request request) {
        byte[] payload = request.getPayload();
        int chunk;
        synchronized (this) {
            chunk = mtu - LINK_OVERHEAD - FRAME_HEADER_SIZE;
        }
        int total = Math.max(1, (payload.length + chunk - 1) / chunk);
        if (total > MAX_FRAGMENTS) {
            throw new IllegalArgumentException("Payload too long for one request: " + payload.length);
        }
        List<byte[]> frames = new ArrayList<>(total);
        for (int index = 0; index < total; index++) {
            int offset = index * chunk;
            int length = Math.min(chunk, payload.length - offset);
            byte[] frame = new byte[FRAME_HEADER_SIZE + length];
            synchronized (this) {
                frame[0] = sequence;
                sequence = (byte) ((sequence + 1) & 0xf);
            }
            frame[1] = request.getCmd();
            frame[2] = CMD_TYPE_REQUEST;
            frame[3] = (byte) ((total - 1) << 4 | index);
            frame[4] = (byte) length;
            System.arraycopy(payload, offset, frame, FRAME_HEADER_SIZE, length);
            frames.add(frame);
        }
        return frames;
    }

    private void expire(Pending entry) {
        synchronized (pending) {
            if (!pending.remove(entry)) return;
        }
        Log.w(TAG, "Request timed out: " + entry.request);
        if (entry.timeout != null) entry.timeout.run();
    }

    /** Bytes from the link. */
    public void handleData(byte[] data) {
        parser.parse(data);
    }

    /** Answers to requests with this command are parsed by a new handlerClass instance. */
    public void registerResponseCallable(byte cmd, Class<?> handlerClass) {
        synchronized (responseCallables) {
            responseCallables.put(cmd, handlerClass);
        }
    }

    /** Notifications with this command are parsed by a new handlerClass instance and go to the callback. */
    public void registerNotificationCallback(byte cmd, Class<?> handlerClass, NotificationCallback<?> callback) {
        synchronized (notificationHandlers) {
            notificationHandlers.put(cmd, handlerClass);
            notificationCallbacks.put(cmd, callback);
        }
    }

    private boolean handleParsed(Message message) {
        switch (message.what) {
            case 0:
                onResponse((Response) message.obj);
                return true;
            case 1:
                onNotification((Notification) message.obj);
                return true;
            default:
                Log.w(TAG, "Frame error " + message.arg1);
                return true;
        }
    }

    private void onResponse(Response response) {
        Pending entry = null;
        synchronized (pending) {
            for (Iterator<Pending> it = pending.iterator(); it.hasNext(); ) {
                Pending candidate = it.next();
                if (candidate.request.getCmd() == response.getCmd()) {
                    entry = candidate;
                    it.remove();
                    break;
                }
            }
        }
        if (entry == null) {
            Log.w(TAG, "Response without request, cmd " + (response.getCmd() & 0xff));
            return;
        }
        Class<?> handlerClass;
        synchronized (responseCallables) {
            handlerClass = responseCallables.get(response.getCmd());
        }
        Object result;
        try {
            result = handlerClass != null
                    ? PayloadHandler.create(handlerClass, response.getPayload()).call()
                    : parseResponse(entry.request, response);
        } catch (Exception e) {
            Log.w(TAG, "Response parse error", e);
            return;
        }
        if (entry.callback != null) entry.callback.onComplete(entry.request, result);
    }

    private void onNotification(Notification notification) {
        Class<?> handlerClass;
        NotificationCallback<?> callback;
        synchronized (notificationHandlers) {
            handlerClass = notificationHandlers.get(notification.getCmd());
            callback = notificationCallbacks.get(notification.getCmd());
        }
        if (handlerClass != null && callback != null) {
            // The SDK's hand-off: parse off the main thread, deliver on it.
            Runnable handOff = new y0_2(1, PayloadHandler.create(handlerClass, notification.getPayload()), callback);
            ThreadUtils.postOnBackgroundThread(handOff);
            return;
        }
        parseNotification(notification);
    }

    /** The value a request's callback gets when no response callable is registered for its command. */
    protected abstract Object parseResponse(Request request, Response response);

    /** A notification no callback was registered for. */
    protected abstract void parseNotification(Notification notification);
}
