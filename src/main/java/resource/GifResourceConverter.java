package resource;

import android.graphics.Bitmap;

import com.bumptech.glide.load.resource.bitmap.BitmapResource;

import engine.Resource;
import pool.BitmapPool;

/**
 * Turns a decoded GIF frame into a resource whose bitmap goes back to the pool when recycled.
 */
public final class GifResourceConverter {

    private GifResourceConverter() {
    }

    /** Null for a missing frame. */
    public static Resource<Bitmap> convert(Object frame, BitmapPool pool) {
        BitmapResource resource = BitmapResource.obtain((Bitmap) frame, pool.pool);
        return resource == null ? null : Resource.of(resource);
    }
}
