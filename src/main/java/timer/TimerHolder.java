package timer;

import com.lzx.starrysky.utils.TimerTaskManager;

/**
 * Holds the progress timer of an upgrade; the holder clears it when the upgrade model is dropped.
 */
public final class TimerHolder {
    public TimerTaskManager timerTaskManager = new TimerTaskManager();
}
