// Stand-in for the JieLi OTA SDK (jl_bt_ota): upgrades a connected JL device (here a simulated pair, sim.earbuds)
// from a firmware file: device check (RcspAuth), file read (ReadFileThread), blocks with progress, end.
package com.jieli.jl_bt_ota.impl;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.jieli.jl_bt_ota.interfaces.IActionCallback;
import com.jieli.jl_bt_ota.interfaces.IUpgradeCallback;
import com.jieli.jl_bt_ota.model.base.BaseError;
import com.jieli.jl_bt_ota.thread.ReadFileThread;

import java.util.Arrays;

import sim.earbuds.SimEarbuds;

public class BluetoothOTAManager {
    public static final int BLOCK_SIZE = 512;
    public static final int ERROR_DEVICE_NOT_READY = 0x4001;
    public static final int ERROR_REFUSED = 0x4002;
    public static final int ERROR_IN_PROGRESS = 0x4003;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private volatile boolean running;
    private volatile boolean cancelled;

    public BluetoothOTAManager(Context context) {
        this.context = context;
    }

    /** Upgrades the device to the image in firmwarePath, whose version is major << 16 | minor << 8 | patch. */
    public void startOTA(BluetoothDevice device, String firmwarePath, int version, IUpgradeCallback callback) {
        if (running) {
            callback.onError(new BaseError(ERROR_IN_PROGRESS, "OTA in progress"));
            return;
        }
        running = true;
        cancelled = false;
        RcspAuth auth = new RcspAuth((checked, passed) -> {
            if (!passed) {
                end(callback, new BaseError(ERROR_DEVICE_NOT_READY, "Device check failed"));
                return;
            }
            new ReadFileThread(firmwarePath, new IActionCallback<byte[]>() {
                @Override
                public void onSuccess(byte[] image) {
                    upgrade(device, image, version, callback);
                }

                @Override
                public void onError(BaseError error) {
                    end(callback, error);
                }
            }).start();
        });
        RcspAuth.startAuth(auth, device);
    }

    public void cancelOTA() {
        cancelled = true;
    }

    /** Runs on the file thread: the device takes the image block by block. */
    private void upgrade(BluetoothDevice device, byte[] image, int version, IUpgradeCallback callback) {
        SimEarbuds earbuds = SimEarbuds.find(device.getAddress());
        if (earbuds == null || !earbuds.isConnected() || !earbuds.beginOta(image.length, version)) {
            end(callback, new BaseError(ERROR_REFUSED, "Device refused the upgrade"));
            return;
        }
        handler.post(callback::onStartOTA);
        for (int offset = 0; offset < image.length; offset += BLOCK_SIZE) {
            if (cancelled) {
                earbuds.abortOta();
                running = false;
                handler.post(callback::onCancelOTA);
                return;
            }
            byte[] block = Arrays.copyOfRange(image, offset, Math.min(offset + BLOCK_SIZE, image.length));
            if (!earbuds.writeOta(offset, block)) {
                end(callback, new BaseError(ERROR_REFUSED, "Device refused block at " + offset));
                return;
            }
            float progress = (offset + block.length) * 100f / image.length;
            handler.post(() -> callback.onProgress(progress));
        }
        if (!earbuds.finishOta()) {
            end(callback, new BaseError(ERROR_REFUSED, "Device rejected the image"));
            return;
        }
        running = false;
        handler.post(callback::onStopOTA);
    }

    private void end(IUpgradeCallback callback, BaseError error) {
        running = false;
        handler.post(() -> callback.onError(error));
    }

    /** Hands a step's result to its callback: value 0 is success with data, any other value is the error code. */
    public static void notifyStepResult(IActionCallback<byte[]> callback, byte[] data, int value) {
        if (value == 0) callback.onSuccess(data);
        else callback.onError(new BaseError(value, "OTA step failed"));
    }
}
