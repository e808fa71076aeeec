/*
 * Builds message text by appending two strings to a builder the caller supplies.
 */
package accessibility;

/**
 * String building for messages.
 */
public final class StringHelpers {

    private StringHelpers() {
    }

    /**
     * Changes builder itself, so its earlier contents come first in the result.
     */
    public static String concat(StringBuilder builder, String middle, String end) {
        return builder.append(middle).append(end).toString();
    }
}
