package startup

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.fenritec.audio.App

/**
 * Holds the application and the main process's second stage of start-up: it tracks the screen in front and
 * keeps the app-level device pop-up binding.
 */
object AppHolder {
    @JvmField
    var app: App? = null

    /** The activity in front, or null while the app is in the background. */
    @JvmField
    var topActivity: Activity? = null

    @JvmField
    val lifecycleCallbacks: Application.ActivityLifecycleCallbacks = object : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
        override fun onActivityStarted(activity: Activity) {}
        override fun onActivityResumed(activity: Activity) {
            topActivity = activity
        }
        override fun onActivityPaused(activity: Activity) {
            if (topActivity === activity) topActivity = null
        }
        override fun onActivityStopped(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        override fun onActivityDestroyed(activity: Activity) {}
    }

    lateinit var binding: DevicePopBinding

    /** Starts the app-level pop-up binding once App has set it up. */
    @JvmStatic
    fun setup() {
        binding.attach()
    }
}
