// Stand-in for StarrySky (com.lzx.starrysky): published only on JitPack, which this build can't
// reach. Only what the app's files use.
package com.lzx.starrysky.utils;

/** A progress timer; the app only stops it, and nothing starts it, so stopping has nothing to cancel. */
public class TimerTaskManager {
    public void stopToUpdateProgress() {
    }
}
