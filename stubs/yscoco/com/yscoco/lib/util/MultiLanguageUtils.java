// Stand-in for the yscoco util library (com.yscoco.lib.util): no registry serves it, so this is
// written from the app's own calls, with only the members the app uses.
package com.yscoco.lib.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

/**
 * The app's language choice: a saved language and country (empty language = follow the system),
 * applied to the resources of the activity and of the application.
 */
public final class MultiLanguageUtils {
    private static final String KEY_LANGUAGE = "app_language";
    private static final String KEY_COUNTRY = "app_country";

    private MultiLanguageUtils() {
    }

    /** The saved choice, or null when the app follows the system language. */
    public static Locale getLanguageSetting() {
        String language = SpUtil.getInstance().getString(KEY_LANGUAGE, "");
        if (language == null || language.isEmpty()) {
            return null;
        }
        return new Locale(language, SpUtil.getInstance().getString(KEY_COUNTRY, ""));
    }

    /** The locale the app shows: the saved choice, else the system's. */
    public static Locale getAppLocale(Context context) {
        Locale setting = getLanguageSetting();
        return setting != null ? setting : systemLocale();
    }

    public static boolean isChinese(Context context) {
        return Locale.CHINESE.getLanguage().equals(getAppLocale(context).getLanguage());
    }

    /** Saves the choice (an empty language follows the system) and applies it. */
    public static void changeLanguage(Activity activity, String language, String country) {
        SpUtil.getInstance().putString(KEY_LANGUAGE, language == null ? "" : language);
        SpUtil.getInstance().putString(KEY_COUNTRY, country == null ? "" : country);
        Locale locale = getAppLocale(activity);
        Locale.setDefault(locale);
        apply(activity.getResources(), locale);
        apply(activity.getApplicationContext().getResources(), locale);
    }

    private static Locale systemLocale() {
        return Resources.getSystem().getConfiguration().getLocales().get(0);
    }

    private static void apply(Resources resources, Locale locale) {
        Configuration config = new Configuration(resources.getConfiguration());
        config.setLocale(locale);
        resources.updateConfiguration(config, resources.getDisplayMetrics());
    }
}
