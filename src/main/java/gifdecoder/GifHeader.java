package gifdecoder;

import java.util.ArrayList;
import java.util.List;

/**
 * What a GIF holds: its frames and their count.
 */
public final class GifHeader {
    public int frameCount;
    public final List<GifFrame> frames = new ArrayList<>();
}
