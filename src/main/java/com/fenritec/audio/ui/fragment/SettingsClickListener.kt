/*
 * Handles two kinds of click from the settings screen, chosen by the action passed in: action 0
 * shows the language dialog preselected to the current language setting, and every other value
 * opens the privacy policy page in WebActivity in Chinese or English.
 */
package com.fenritec.audio.ui.fragment

import android.view.View
import com.fenritec.audio.ui.activity.MultiActionCallback
import com.fenritec.audio.ui.activity.WebActivity
import com.yscoco.lib.util.MultiLanguageUtils
import app.resource.StringIds
import java.util.Locale
import model.Language

class SettingsClickListener(private val fragment: MineFragment, private val action: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            0 -> {
                val languageDialog = fragment.languageDialog
                // The isAdded check keeps a second tap from showing the dialog again while it is
                // already added.
                if (!languageDialog.isAdded) {
                    val locale = MultiLanguageUtils.getLanguageSetting()
                    val callback = MultiActionCallback(fragment, 4)
                    
                    val fm = fragment.childFragmentManager
                    val tag = fragment.TAG
                    
                    // Equality with Locale.CHINESE or Locale.ENGLISH needs an exact match, so a
                    // locale carrying a country, such as Chinese for one region, compares unequal
                    // and selects FOLLOW_SYSTEM.
                    if (locale == Locale.CHINESE) {
                        languageDialog.language = Language.CHINESE
                    } else if (locale == Locale.ENGLISH) {
                        languageDialog.language = Language.ENGLISH
                    } else {
                        languageDialog.language = Language.FOLLOW_SYSTEM
                    }
                    
                    languageDialog.callback = callback
                    languageDialog.show(fm, tag)
                }
            }

            else -> {
                val activity = fragment.requireActivity()
                // Here only the language code is compared, so any Chinese app locale, whatever its
                // region, gets the Chinese page and all others get the English one.
                val url = if (Locale.CHINESE.language == MultiLanguageUtils.getAppLocale(activity).language) {
                    "https://app.example/index.php/home/web/privacy?lang=zh"
                } else {
                    "https://app.example/index.php/home/web/privacy?lang=en"
                }
                WebActivity.IntentLauncher.launch(activity, activity.getString(StringIds.privacy_policy), url)
            }
        }
    }
}
