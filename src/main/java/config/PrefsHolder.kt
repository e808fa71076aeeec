package config

import com.yscoco.lib.util.SpUtil

/**
 * App-wide flags kept in preferences.
 */
object PrefsHolder {
    /** Whether this launch has passed the splash screen; reset on each start of the main process. */
    var launchFlag: Boolean
        get() = SpUtil.getInstance().getBoolean("launch_flag", false)
        set(value) = SpUtil.getInstance().putBoolean("launch_flag", value)
}
