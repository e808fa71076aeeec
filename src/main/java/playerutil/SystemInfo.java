package playerutil;

import android.os.Build;

/**
 * The platform the player runs on.
 */
public final class SystemInfo {
    public static final int apiLevel = Build.VERSION.SDK_INT;

    private SystemInfo() {
    }
}
