// Stand-in for the yscoco util library (com.yscoco.lib.util): no registry serves it, so this is
// written from the app's own calls, with only the members the app uses.
package com.yscoco.lib.util;

/** String checks. */
public final class StringUtil {
    private StringUtil() {
    }

    public static boolean isNullOrEmpty(String str) {
        return str == null || str.isEmpty();
    }

    /** True when the whole of str matches regex; null never matches. */
    public static boolean isMatch(String str, String regex) {
        return str != null && str.matches(regex);
    }
}
