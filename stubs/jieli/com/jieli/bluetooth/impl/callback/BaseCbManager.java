// Stand-in for the JieLi RCSP SDK: the base of the SDK's link-level listener helpers. It keeps and notifies its
// listeners as the callback helpers' base, CbBasicHelper, does.
package com.jieli.bluetooth.impl.callback;

import android.os.Handler;

import com.jieli.bluetooth.tool.callback.CbBasicHelper;

public class BaseCbManager<T> extends CbBasicHelper<T> {
    public interface CallbackImpl<T> extends CbBasicHelper.ICallbackHandler<T> {
    }

    public BaseCbManager() {
    }

    public BaseCbManager(Handler handler) {
        super(handler);
    }

    /** Runs the event for each listener registered when it runs, on the handler's thread. */
    public void callbackEvent(CallbackImpl<T> event) {
        postCbEvent(event);
    }
}
