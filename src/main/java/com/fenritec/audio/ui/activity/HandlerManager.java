package com.fenritec.audio.ui.activity;

import android.os.Handler;
import android.os.Looper;

/**
 * The one main-thread handler the screens post their timed tasks on (for example the search timeout).
 */
public final class HandlerManager {
    private static final HandlerManager INSTANCE = new HandlerManager();

    public final Handler handler = new Handler(Looper.getMainLooper());

    private HandlerManager() {
    }

    public static HandlerManager getInstance() {
        return INSTANCE;
    }
}
