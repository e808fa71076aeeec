package pool;

import android.graphics.Bitmap;

/**
 * Glide's bitmap pool: bitmaps no longer shown go back to it for reuse.
 */
public final class BitmapPool {
    public final com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool pool;

    public BitmapPool(com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool pool) {
        this.pool = pool;
    }

    public void release(Bitmap bitmap) {
        pool.put(bitmap);
    }
}
