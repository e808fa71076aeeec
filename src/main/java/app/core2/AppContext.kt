package app.core2

import android.preference.PreferenceManager
import com.fenritec.audio.App
import app.core2.TaggedTask as DeviceDialogBinding

abstract class AppContext {
    companion object {
        /**
         * This must be assigned before prefs is first read, or the lateinit access throws.
         */
        lateinit var app: App

        fun isAppSet(): Boolean = this::app.isInitialized

        @JvmStatic
        fun wrapWithEmptyTag(task: Task): DeviceDialogBinding {
            return DeviceDialogBinding(6, task, "")
        }
    }

    val prefs by lazy { PreferenceManager.getDefaultSharedPreferences(app) }
}
