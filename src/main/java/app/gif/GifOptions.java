package app.gif;

import load.DecodeFormat;
import load.Option;

/**
 * A class for storing options used when decoding GIFs.
 */
public final class GifOptions {
    /**
     * An option that controls the format of decoded GIFs.
     */
    @SuppressWarnings("WeakerAccess")
    public static final Option<DecodeFormat> DECODE_FORMAT =
            Option.of(DecodeFormat.DEFAULT, "com.bumptech.glide.load.resource.gif.GifOptions.DecodeFormat");

    /**
     * An option that indicates whether to disable animation for gifs.
     *
     * <p>Defaults to false.
     */
    @SuppressWarnings("WeakerAccess")
    public static final Option<Boolean> DISABLE_ANIMATION =
            Option.of(false, "com.bumptech.glide.load.resource.gif.GifOptions.DisableAnimation");
}
