package app.gif;

import com.bumptech.glide.load.resource.gif.ByteBufferGifDecoder;

import java.nio.ByteBuffer;

import engine.Resource;
import load.RequestOptions;

/**
 * Decodes a whole GIF held in memory, with Glide's GIF decoder.
 */
public final class GifDataDecoder {
    private final ByteBufferGifDecoder decoder;

    public GifDataDecoder(ByteBufferGifDecoder decoder) {
        this.decoder = decoder;
    }

    /** Null when the data is not a GIF that can be decoded. */
    public Resource decode(ByteBuffer data, int width, int height, RequestOptions options) {
        com.bumptech.glide.load.engine.Resource<?> resource = decoder.decode(data, width, height, options.options);
        return resource == null ? null : Resource.of(resource);
    }
}
