package preference

import android.content.SharedPreferences
import android.preference.PreferenceManager
import app.core2.AppContext

/**
 * The app's default preferences, opened on first use; its Boolean properties are delegated through
 * ViewModelCallbackHolder.getValue.
 */
class PreferenceStore {
    val preferences: Lazy<SharedPreferences> = lazy { PreferenceManager.getDefaultSharedPreferences(AppContext.app) }
}
