/*
 * Fans out lyric-read start, failure and stop events: each method wraps the same call in a lambda
 * and hands it to the base class's postCbEvent, whose base is built with the Handler given to the
 * constructor.
 */
package com.jieli.filebrowse.callback;

import android.os.Handler;

import com.jieli.bluetooth.tool.callback.CbBasicHelper;
import com.jieli.filebrowse.interfaces.lrc.LrcReadObserver;

/**
 * 歌词读取 回调管理类
 */
public class LrcReadObserverCbManager extends CbBasicHelper<LrcReadObserver> implements LrcReadObserver {

    public LrcReadObserverCbManager(Handler callbackHandler) {
        super(callbackHandler);
    }

    @Override
    public void onLrcReadStart() {
        postCbEvent(LrcReadObserver::onLrcReadStart);
    }

    @Override
    public void onLrcReadFailed(int type) {
        postCbEvent(listener -> listener.onLrcReadFailed(type));
    }

    @Override
    public void onLrcReadStop(String lrcPath) {
        postCbEvent(listener -> listener.onLrcReadStop(lrcPath));
    }
}
