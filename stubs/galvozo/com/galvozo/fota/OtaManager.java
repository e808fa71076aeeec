// Stand-in for the galvozo fota SDK: upgrades the earbuds' firmware over the comm manager. prepareOTA offers an image
// (the answer arrives as onOtaAllowUpdate), startOTA sends it block by block with progress, and the earbuds' state
// reports (notification 0xA3, parsed by OtaStateNotificationCallable) pause, continue, finish or fail it.
package com.galvozo.fota;

import android.os.Handler;
import android.os.Looper;

import com.galvozo.devicemanager.DeviceCommManager;
import com.galvozo.devicemanager.cmd.Request;
import com.galvozo.fota.cmd.notification.OtaStateNotificationCallable;
import com.galvozo.fota.cmd.request.OtaDataRequest;
import com.galvozo.fota.cmd.request.OtaEndRequest;
import com.galvozo.fota.cmd.request.OtaInfoRequest;
import com.galvozo.fota.cmd.response.OtaInfoResponseCallable;

import java.util.Arrays;

public class OtaManager implements DeviceCommManager.NotificationCallback<OtaStateNotificationCallable.OtaState> {
    public interface EventListener {
        void onOtaAllowUpdate(boolean isAllowUpdate);

        void onOtaStart();

        void onOtaProgress(int progress);

        void onOtaFinish();

        void onOtaPause();

        void onOtaContinue();

        void onOtaError(int error);
    }

    public interface RequestDelegate {
        void sendRequest(Request request);

        void sendRequest(Request request, DeviceCommManager.RequestCallback callback);
    }

    public interface RetryCallback {
        void beforeRetryCallback();
    }

    public static final int ERROR_NOT_READY = 1;
    public static final int ERROR_REFUSED = 2;
    public static final int ERROR_TIMEOUT = 3;
    public static final int MAX_RETRIES = 3;

    private final RequestDelegate requestDelegate;
    private final EventListener eventListener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private RetryCallback retryCallback;
    private byte[] image;
    private int blockSize;
    private boolean allowed;
    private boolean running;
    private boolean paused;
    private int offset;
    private int retries;
    private int lastProgress = -1;

    public OtaManager(RequestDelegate requestDelegate, EventListener eventListener) {
        this.requestDelegate = requestDelegate;
        this.eventListener = eventListener;
    }

    public void setRetryCallback(RetryCallback retryCallback) {
        this.retryCallback = retryCallback;
    }

    /** Offers an image of the given version (major << 16 | minor << 8 | patch) to the earbuds. */
    public void prepareOTA(byte[] image, int version) {
        reset();
        this.image = image;
        requestDelegate.sendRequest(new OtaInfoRequest(image.length, version), new DeviceCommManager.RequestCallback() {
            @Override
            public void onComplete(Request request, Object response) {
                boolean allow = response instanceof OtaInfoResponseCallable.OtaInfo
                        && ((OtaInfoResponseCallable.OtaInfo) response).allowUpdate
                        && ((OtaInfoResponseCallable.OtaInfo) response).blockSize > 0;
                if (allow) blockSize = ((OtaInfoResponseCallable.OtaInfo) response).blockSize;
                handler.post(new OtaDispatchRunnable(OtaManager.this, 0, allow));
            }

            @Override
            public void onTimeout(Request request) {
                handler.post(new OtaDispatchRunnable(OtaManager.this, 0, false));
            }
        });
    }

    /** Takes the earbuds' answer to the offer. */
    public void applyEnabled(boolean enabled) {
        allowed = enabled && image != null;
        eventListener.onOtaAllowUpdate(allowed);
    }

    public void startOTA() {
        if (!allowed) {
            eventListener.onOtaError(ERROR_NOT_READY);
            return;
        }
        if (running) return;
        running = true;
        paused = false;
        offset = 0;
        retries = 0;
        lastProgress = -1;
        handler.post(new OtaListenerNotifier(eventListener, 0));
        sendNext();
    }

    /** Stops an upgrade and forgets the image. */
    public void reset() {
        running = false;
        paused = false;
        allowed = false;
        image = null;
        offset = 0;
        retries = 0;
    }

    private void sendNext() {
        if (!running || paused) return;
        Request request = offset >= image.length
                ? new OtaEndRequest()
                : new OtaDataRequest(offset, Arrays.copyOfRange(image, offset, Math.min(offset + blockSize, image.length)));
        requestDelegate.sendRequest(request, new DeviceCommManager.RequestCallback() {
            @Override
            public void onComplete(Request sent, Object response) {
                if (!running) return;
                if (!Boolean.TRUE.equals(response)) {
                    fail(ERROR_REFUSED);
                    return;
                }
                retries = 0;
                if (sent instanceof OtaEndRequest) return;
                offset += sent.getPayload().length - 4;
                int progress = (int) (offset * 100L / image.length);
                if (progress != lastProgress) {
                    lastProgress = progress;
                    eventListener.onOtaProgress(progress);
                }
                sendNext();
            }

            @Override
            public void onTimeout(Request sent) {
                if (!running) return;
                if (retries++ >= MAX_RETRIES) {
                    fail(ERROR_TIMEOUT);
                    return;
                }
                if (retryCallback != null) retryCallback.beforeRetryCallback();
                sendNext();
            }
        });
    }

    private void fail(int error) {
        reset();
        eventListener.onOtaError(error);
    }

    @Override
    public void onReceiveNotification(OtaStateNotificationCallable.OtaState state) {
        switch (state.state) {
            case OtaStateNotificationCallable.STATE_PAUSED:
                if (!running) return;
                paused = true;
                handler.post(new OtaListenerNotifier(eventListener, 1));
                break;
            case OtaStateNotificationCallable.STATE_CONTINUING:
                if (!running || !paused) return;
                paused = false;
                eventListener.onOtaContinue();
                sendNext();
                break;
            case OtaStateNotificationCallable.STATE_FINISHED:
                if (!running) return;
                reset();
                eventListener.onOtaFinish();
                break;
            case OtaStateNotificationCallable.STATE_FAILED:
                if (running) fail(state.value);
                break;
            default:
                break;
        }
    }
}
