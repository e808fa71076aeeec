package app.gif;

import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Option;

/**
 * A class for storing options used when decoding GIFs.
 */
public final class GifOptions {
    /**
     * An option that controls the format of decoded GIFs.
     */
    @SuppressWarnings("WeakerAccess")
    public static final Option<DecodeFormat> DECODE_FORMAT =
            Option.memory("com.bumptech.glide.load.resource.gif.GifOptions.DecodeFormat", DecodeFormat.DEFAULT);

    /**
     * An option that indicates whether to disable animation for gifs.
     *
     * <p>Defaults to false.
     */
    @SuppressWarnings("WeakerAccess")
    public static final Option<Boolean> DISABLE_ANIMATION =
            Option.memory("com.bumptech.glide.load.resource.gif.GifOptions.DisableAnimation", false);
}
