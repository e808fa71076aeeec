package app.resource;

/**
 * The app's resources under the name MediaPlayManager imports.
 */
public final class R {
    public static final class raw {
        public static final int opening = com.fenritec.audio.R.raw.opening;
    }
}
