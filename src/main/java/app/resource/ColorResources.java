package app.resource;

/**
 * Colours the code sets at run time, taken from the app's R.
 */
public final class ColorResources {
    public static final int color_3E456A = com.fenritec.audio.R.color.color_3E456A;
    public static final int color_999999 = com.fenritec.audio.R.color.color_999999;
    public static final int text_color = com.fenritec.audio.R.color.text_color;
    public static final int white = com.fenritec.audio.R.color.white;
}
