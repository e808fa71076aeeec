/*
 * Holds two integer identifiers as public static fields that are not final.
 */
package app.resource;

public final class AnimIds {
    public static int opening = 2131886080;
    public static int scan_anim = 2131886082;
}
