// Stand-in for the JieLi RCSP SDK: the SDK's log (tag, method, message) over android.util.Log.
package com.jieli.bluetooth.utils;

import android.util.Log;

public final class JL_Log {
    private JL_Log() {
    }

    public static void i(String tag, String method, String message) {
        Log.i(tag, method + ": " + message);
    }
}
