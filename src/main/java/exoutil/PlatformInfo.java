package exoutil;

/** The platform's API level. */
public final class PlatformInfo {
    public static final int apiLevel = android.os.Build.VERSION.SDK_INT;

    private PlatformInfo() {
    }
}
