// Stand-in for StarrySky (com.lzx.starrysky): published only on JitPack, which this build can't
// reach. Only what the app's files use.
package com.lzx.starrysky.utils;

import android.os.Handler;
import android.os.Looper;

/** Runs a progress task on the main thread every second while started. */
public class TimerTaskManager {
    private static final long PERIOD_MS = 1000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private Runnable task;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (task != null) {
                task.run();
                handler.postDelayed(this, PERIOD_MS);
            }
        }
    };

    public void setUpdateProgressTask(Runnable task) {
        this.task = task;
    }

    public void startToUpdateProgress() {
        handler.removeCallbacks(tick);
        handler.post(tick);
    }

    public void stopToUpdateProgress() {
        handler.removeCallbacks(tick);
    }
}
