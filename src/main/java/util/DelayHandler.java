package util;

import android.os.Handler;
import android.os.Looper;

/**
 * One Handler on the main thread for delayed work.
 */
public final class DelayHandler {
    private static final DelayHandler INSTANCE = new DelayHandler();

    public final Handler handler = new Handler(Looper.getMainLooper());

    public static DelayHandler getInstance() {
        return INSTANCE;
    }
}
