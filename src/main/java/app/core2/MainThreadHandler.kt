/*
 * Runs a Runnable on the main thread: directly when already there, otherwise by posting it to one
 * shared main-looper handler.
 */
package app.core2

import android.os.Handler
import android.os.Looper

class MainThreadHandler(looper: Looper) : Handler(looper) {
    companion object {
        val mainHandler = MainThreadHandler(Looper.getMainLooper())

        fun runOnMainThread(runnable: Runnable) {
            if (Looper.getMainLooper() == Looper.myLooper()) {
                runnable.run()
            } else {
                this.mainHandler.post(runnable)
            }
        }
    }
}
