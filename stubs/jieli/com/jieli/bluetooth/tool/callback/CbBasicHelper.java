// Stand-in for the JieLi RCSP SDK: the base of the SDK's callback helpers. Keeps the registered callbacks and
// delivers each event to every one of them through the handler (the main looper unless one is given).
package com.jieli.bluetooth.tool.callback;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class CbBasicHelper<T> {
    public interface ICallbackHandler<T> {
        void onCallback(T callback);
    }

    private final List<T> callbacks = new ArrayList<>();
    private final Handler handler;

    public CbBasicHelper() {
        this(new Handler(Looper.getMainLooper()));
    }

    public CbBasicHelper(Handler handler) {
        this.handler = handler == null ? new Handler(Looper.getMainLooper()) : handler;
    }

    public boolean addCallback(T callback) {
        synchronized (callbacks) {
            if (callback == null || callbacks.contains(callback)) return false;
            return callbacks.add(callback);
        }
    }

    public boolean removeCallback(T callback) {
        synchronized (callbacks) {
            return callbacks.remove(callback);
        }
    }

    public void release() {
        synchronized (callbacks) {
            callbacks.clear();
        }
        handler.removeCallbacksAndMessages(null);
    }

    /** Runs the event for each callback registered when it runs, on the handler's thread. */
    public void postCbEvent(ICallbackHandler<T> event) {
        if (event == null) return;
        Runnable delivery = () -> {
            List<T> snapshot;
            synchronized (callbacks) {
                snapshot = new ArrayList<>(callbacks);
            }
            for (T callback : snapshot) {
                event.onCallback(callback);
            }
        };
        if (Looper.myLooper() == handler.getLooper()) delivery.run();
        else handler.post(delivery);
    }
}
