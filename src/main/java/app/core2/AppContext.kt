/*
 * Holds the global App, which must be assigned before prefs is first read, since the lazy
 * preferences lookup uses it.
 */
package app.core2

import android.preference.PreferenceManager
import com.fenritec.audio.App

abstract class AppContext {
    companion object {
        lateinit var app: App

        fun isAppSet(): Boolean = this::app.isInitialized

        @JvmStatic
        fun wrapWithEmptyTag(task: Task): TaggedTask {
            return TaggedTask(6, task, "")
        }
    }

    val prefs by lazy { PreferenceManager.getDefaultSharedPreferences(app) }
}
