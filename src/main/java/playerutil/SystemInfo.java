package playerutil;

/** The platform's API level. */
public final class SystemInfo {
    public static final int apiLevel = android.os.Build.VERSION.SDK_INT;

    private SystemInfo() {
    }
}
