// Stand-in for the JieLi OTA SDK (jl_bt_ota): reads a firmware file off the main thread and hands its bytes (notifySuccess) or
// the error (notifyError) to the listener.
package com.jieli.jl_bt_ota.thread;

import com.jieli.jl_bt_ota.interfaces.IActionCallback;
import com.jieli.jl_bt_ota.model.base.BaseError;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

public class ReadFileThread extends Thread {
    public static final int ERROR_READ_FILE = 0x5001;

    private final String path;
    private final IActionCallback<byte[]> listener;

    public ReadFileThread(String path, IActionCallback<byte[]> listener) {
        super("ReadFileThread");
        this.path = path;
        this.listener = listener;
    }

    @Override
    public void run() {
        try {
            notifySuccess(this, Files.readAllBytes(new File(path).toPath()));
        } catch (IOException | RuntimeException e) {
            notifyError(this, new BaseError(ERROR_READ_FILE, "Read file failed: " + path));
        }
    }

    public static void notifyError(ReadFileThread thread, BaseError error) {
        if (thread.listener != null) thread.listener.onError(error);
    }

    public static void notifySuccess(ReadFileThread thread, byte[] data) {
        if (thread.listener != null) thread.listener.onSuccess(data);
    }
}
