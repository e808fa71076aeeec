package gifdecoder;

import android.graphics.Bitmap;

/**
 * Steps through the frames of a GIF with Glide's GIF decoder: framePointer is the current frame,
 * advance moves on (back to the first after the last), getBuffer draws the current frame.
 */
public class GifDecoder implements GifBuffer {
    private final com.bumptech.glide.gifdecoder.GifDecoder decoder;
    public final GifHeader header = new GifHeader();
    public int framePointer;

    public GifDecoder(com.bumptech.glide.gifdecoder.GifDecoder decoder) {
        this.decoder = decoder;
        header.frameCount = decoder.getFrameCount();
        for (int i = 0; i < header.frameCount; i++) {
            header.frames.add(new GifFrame(decoder.getDelay(i)));
        }
        framePointer = decoder.getCurrentFrameIndex();
    }

    public void advance() {
        decoder.advance();
        framePointer = decoder.getCurrentFrameIndex();
    }

    @Override
    public Bitmap getBuffer() {
        return decoder.getNextFrame();
    }
}
