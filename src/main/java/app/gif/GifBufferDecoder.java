/*
 * Decodes an in-memory GifBuffer into a resource by passing its buffer and the bitmap pool to
 * GifResourceConverter.
 */
package app.gif;

import engine.Resource;

import gifdecoder.GifBuffer;

import load.RequestOptions;
import load.ResourceDecoder;

import pool.BitmapPool;

import resource.GifResourceConverter;

import java.io.IOException;

public final class GifBufferDecoder implements ResourceDecoder {
    public final BitmapPool bitmapPool;

    public GifBufferDecoder(BitmapPool bitmapPool) {
        this.bitmapPool = bitmapPool;
    }

    @Override
    public boolean canDecode(Object source, RequestOptions options) throws IOException {
        // Accepts every source, so a source that is not a GifBuffer fails only at the cast in
        // decode.
        return true;
    }

    @Override
    public Resource decode(Object source, int width, int height, RequestOptions options) throws IOException {
        // The requested width, height and options are not used.
        GifBuffer gifBuffer = (GifBuffer) source;
        return GifResourceConverter.convert(gifBuffer.getBuffer(), bitmapPool);
    }
}
