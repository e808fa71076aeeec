package pool;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

/**
 * Glide's pool of byte arrays, lent to the header parsers.
 */
public interface ByteArrayPool extends ArrayPool {
}
