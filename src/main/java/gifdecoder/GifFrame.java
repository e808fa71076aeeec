package gifdecoder;

/**
 * One frame of a GIF; delay is how long it shows, in ms.
 */
public final class GifFrame {
    public final int delay;

    public GifFrame(int delay) {
        this.delay = delay;
    }
}
