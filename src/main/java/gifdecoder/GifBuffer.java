package gifdecoder;

import android.graphics.Bitmap;

/**
 * A source of GIF frames; getBuffer gives the frame now due.
 */
public interface GifBuffer {
    Bitmap getBuffer();
}
