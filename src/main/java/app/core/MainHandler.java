/*
 * Plain Handler bound to the Looper it is given; it adds no behaviour of its own.
 */
package app.core;

import android.os.Handler;
import android.os.Looper;

public final class MainHandler extends Handler {
    public MainHandler(Looper looper) {
        super(looper);
    }
}
