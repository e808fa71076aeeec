// Stand-in for the galvozo device SDK: the background executor and the main-thread hand-off the SDK uses.
package com.galvozo.utils;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public final class ThreadUtils {
    private static final ExecutorService BACKGROUND = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "galvozo-bg");
        thread.setDaemon(true);
        return thread;
    });
    private static Handler mainHandler;

    private ThreadUtils() {
    }

    public static <T> Future<T> postOnBackgroundThread(Callable<T> callable) {
        return BACKGROUND.submit(callable);
    }

    public static Future<?> postOnBackgroundThread(Runnable runnable) {
        return BACKGROUND.submit(runnable);
    }

    public static synchronized void postOnMainThread(Runnable runnable) {
        if (mainHandler == null) mainHandler = new Handler(Looper.getMainLooper());
        mainHandler.post(runnable);
    }
}
