package load;

import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Options;

/**
 * The options of one decode request, read through Glide's Options.
 */
public final class RequestOptions {
    public final Options options;

    public RequestOptions(Options options) {
        this.options = options;
    }

    /** The option's value, or its default when the request did not set it. */
    public <T> T get(Option<T> option) {
        return options.get(option);
    }
}
