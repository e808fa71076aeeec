/*
 * Plays a decoded GIF by loading one frame at a time through Glide and showing each frame when its
 * predecessor's delay ends. loadNextFrame reads the current frame's delay, advances the decoder
 * and starts a request into a DelayTarget. The target posts message 1 to the main-thread handler
 * at its due time. onFrameAvailable then makes it currentFrame, notifies the callbacks, has the
 * previous frame cleared and starts the next load. The started, loading and cleared flags, with
 * pendingFrame, decide whether a finished frame is shown, parked or released.
 */
package app.gif;

import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import app.view.ViewUtils;

import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import gifdecoder.GifDecoder;
import gifdecoder.GifFrame;
import gifdecoder.GifHeader;

import com.bumptech.glide.load.Transformation;

import pool.BitmapPool;

import com.bumptech.glide.request.RequestOptions;

import com.bumptech.glide.signature.ObjectKey;

import target.ImageTarget;

import app.filter.Filter;

import com.bumptech.glide.util.Util;

import java.util.ArrayList;

/**
 * Loads the frames of a GIF one after another and hands each one to the registered
 * callbacks at its display time.
 */
public final class GifFrameLoader {
    public final GifDecoder decoder;
    public final RequestManager requestManager;
    public final BitmapPool bitmapPool;
    public final Handler handler;
    /**
     * True while a frame request is in flight; loadNextFrame will not start a second one until
     * onFrameAvailable resets it.
     */
    public boolean loading;

    /**
     * A finished frame that arrived while not started; loadNextFrame delivers it before requesting
     * anything new.
     */
    public DelayTarget pendingFrame;
    public boolean cleared;
    public boolean started;

    /**
     * Frame requests start from the Bitmap builder, skip the disk and memory caches, use the animation pool and are
     * overridden to width x height. The first frame and its transformation are applied last.
     */
    public GifFrameLoader(Glide glide, GifDecoder gifDecoder, int width, int height,
                          BitmapTransformation transformation, Bitmap firstFrame) {
        BitmapPool pool = new BitmapPool(glide.getBitmapPool());
        ContextWrapper context = new ContextWrapper(glide.getContext());
        // Two request managers come from the same base context: manager is kept for clearing
        // targets, and bitmapManager only seeds the frame request builder.
        RequestManager manager = Glide.with(context.getBaseContext());
        RequestManager bitmapManager = Glide.with(context.getBaseContext());
        // Bitmap request builder that every frame request starts from
        RequestBuilder<Bitmap> bitmapRequest = bitmapManager.asBitmap();
        DiskCacheStrategy strategy = DiskCacheStrategy.NONE;
        RequestBuilder<Bitmap> frameRequest = bitmapRequest.apply(
                new RequestOptions().diskCacheStrategy(strategy).useAnimationPool(true).skipMemoryCache(true).override(width, height));
        requestManager = manager;
        handler = new Handler(Looper.getMainLooper(), new FrameHandlerCallback());
        bitmapPool = pool;
        requestBuilder = frameRequest;
        decoder = gifDecoder;
        // Must run after requestBuilder is assigned, because it extends that builder with the
        // transformation.
        setFrameTransformation(transformation, firstFrame);
    }

    public final ArrayList callbacks = new ArrayList();
    public DelayTarget currentFrame;

    public RequestBuilder<Bitmap> requestBuilder;

    public Bitmap frameBitmap;

    public Transformation<Bitmap> transformation;
    /**
     * Byte size and dimensions of the first frame, set by setFrameTransformation; they can differ
     * from the width and height the constructor passes to override.
     */
    public int frameSize;
    public int width;
    public int height;

    public DelayTarget nextFrame;

    public void loadNextFrame() {
        if (!started || loading) {
            return;
        }

        if (pendingFrame != null) {
            DelayTarget temp = pendingFrame;
            pendingFrame = null;
            onFrameAvailable(temp);
            return;
        }
        loading = true;
        // Get the delay before incrementing the pointer because the delay indicates the amount of time
        // we want to spend on the current frame.
        GifHeader header = decoder.header;
        int frameCount = header.frameCount;
        int framePointer;
        int delay;
        // With three frames and the pointer at 1, the delay is frame 1's own delay, say 100 ms, so
        // the next frame is due 100 ms from now. With no frames or a negative pointer the delay is
        // 0, and a pointer past the last frame gives -1; either way the frame is shown as soon as
        // it loads.
        if (frameCount > 0 && (framePointer = decoder.framePointer) >= 0) {
            delay = framePointer >= 0 && framePointer < frameCount
                    ? ((GifFrame) header.frames.get(framePointer)).delay : -1;
        } else {
            delay = 0;
        }
        // Measured on the uptime clock, the same clock sendMessageAtTime uses when the target
        // posts the frame.
        long targetTime = SystemClock.uptimeMillis() + delay;
        decoder.advance();
        nextFrame = new DelayTarget(handler, decoder.framePointer, targetTime);

        // A random signature gives each request its own cache key, so Glide does not hand back an
        // earlier frame's bitmap for the same decoder.
        RequestBuilder<Bitmap> next = requestBuilder.apply(new RequestOptions().signature(new ObjectKey(Math.random()))).load(decoder);

        next.into(nextFrame);
    }

    public final class FrameHandlerCallback implements Handler.Callback {
        @Override public boolean handleMessage(Message msg) {
            // Message 1 shows a finished frame and is reported as handled; message 2 clears a
            // target and, like any other code, returns false.
            if (msg.what == 1) {
                onFrameAvailable((DelayTarget) msg.obj);
                return true;
            } else if (msg.what == 2) {
                requestManager.clear((DelayTarget) msg.obj);
            }
            return false;
        }
    }

    public void onFrameAvailable(DelayTarget delayTarget) {
        // Reset first so the loadNextFrame call at the end is not blocked by this finished
        // request.
        loading = false;
        if (cleared) {
            // Once cleared, each arriving frame is sent off for clearing instead of being shown,
            // and no further load starts.
            handler.obtainMessage(2, delayTarget).sendToTarget();
            return;
        }

        if (!started) {
            pendingFrame = delayTarget;
            return;
        }

        // A target whose load was cleared has a null resource; it is skipped, but the next frame
        // is still requested.
        if (delayTarget.resource != null) {
            if (frameBitmap != null) {
                // The first frame given to setFrameTransformation goes back to the pool once a
                // loaded frame replaces it.
                bitmapPool.release(frameBitmap);
                frameBitmap = null;
            }
            DelayTarget previous = currentFrame;
            currentFrame = delayTarget;
            // Iterating from the end lets a callback remove itself from the list without another
            // callback being skipped.
            for (int i = callbacks.size() - 1; i >= 0; i--) {
                FrameCallback cb = (FrameCallback) callbacks.get(i);
                cb.onFrameReady();
            }

            if (previous != null) {
                // The previous frame is cleared only after every callback has switched to the new
                // one.
                handler.obtainMessage(2, previous).sendToTarget();
            }
        }

        loadNextFrame();
    }

    public void setFrameTransformation(Transformation<Bitmap> transformation, Bitmap firstFrame) {
         ViewUtils.requireNotNullWithMessage(transformation, "Argument must not be null");
         this.transformation = transformation;
         ViewUtils.requireNotNullWithMessage(firstFrame, "Argument must not be null");
         this.frameBitmap = firstFrame;
         requestBuilder =
            requestBuilder.apply(new RequestOptions().transform(transformation));
         frameSize = Util.getBitmapByteSize(firstFrame);
         width = firstFrame.getWidth();
         height = firstFrame.getHeight();
    }

    public interface FrameCallback {
        void onFrameReady();
    }

    /**
     * A target that receives loaded bitmaps.
     */
    @SuppressWarnings({"WeakerAccess", "unused"})
    public static final class DelayTarget extends ImageTarget {
        public final Handler handler;
        public final long targetTime;
        public final int index;
        public Bitmap resource;

        public DelayTarget(Handler handler, int index, long targetTime) {
            this.handler = handler;
            this.index = index;
            this.targetTime = targetTime;
        }

        @Override
        public void onLoadCleared(Drawable placeholder) {
            resource = null;
        }

        @Override
        public void onResourceReady(Object resource, Filter glideAnimation) {
            this.resource = (Bitmap) resource;
            // Posting at targetTime makes a frame that loads early wait out its delay, while a
            // late one is shown at once.
            Message msg = handler.obtainMessage(1, this);
            handler.sendMessageAtTime(msg, targetTime);
        }
    }
}
