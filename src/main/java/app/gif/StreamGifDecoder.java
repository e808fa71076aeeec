/*
 * Decodes an animated GIF from an InputStream by reading the whole stream into memory. The bytes
 * are then wrapped in a ByteBuffer and passed to GifDataDecoder with the requested size and
 * options.
 */
package app.gif;

import android.util.Log;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.ImageHeaderParserUtils;

import engine.Resource;

import load.RequestOptions;
import load.ResourceDecoder;

import pool.ByteArrayPool;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;

public final class StreamGifDecoder implements ResourceDecoder {
    public final ArrayList parsers;
    public final GifDataDecoder decoder;
    public final ByteArrayPool byteArrayPool;

    public StreamGifDecoder(ArrayList parsers, GifDataDecoder decoder, ByteArrayPool byteArrayPool) {
        this.parsers = parsers;
        this.decoder = decoder;
        this.byteArrayPool = byteArrayPool;
    }

    @Override
    public boolean canDecode(Object source, RequestOptions options) throws IOException {
        InputStream is = (InputStream) source;
        // Claims a stream only when the DISABLE_ANIMATION option is false and the header parsers,
        // using the byte-array pool, identify it as a GIF.
        return !options.get(GifOptions.DISABLE_ANIMATION).booleanValue()
                && ImageHeaderParserUtils.getType(parsers, is, byteArrayPool) == ImageHeaderParser.ImageType.GIF;
    }

    @Override
    public Resource decode(Object source, int width, int height, RequestOptions options) throws IOException {
        InputStream is = (InputStream) source;
        ByteArrayOutputStream buffer = new ByteArrayOutputStream(16384);
        byte[] res = null;
        try {
            int nRead;
            byte[] data = new byte[16384];
            // Reads chunks of at most 16384 bytes until read returns -1, so the full image sits in
            // memory before decoding.
            while ((nRead = is.read(data)) != -1) {
                buffer.write(data, 0, nRead);
            }

            buffer.flush();
        } catch (IOException e) {
            if (Log.isLoggable("StreamGifDecoder", Log.WARN)) {
                Log.w("StreamGifDecoder", "Error reading data from stream", e);
            }
            // A read failure is logged only when WARN logging is enabled for this tag, and it
            // yields a null resource.
            return null;
        }
        res = buffer.toByteArray();
        return res == null ? null : decoder.decode(ByteBuffer.wrap(res), width, height, options);
    }
}
