/*
 * Fetches cover pictures over HTTP and keeps them by address. FetchTask downloads and decodes one
 * picture off the main thread. When a bitmap comes back, it stores that bitmap in the shared
 * CoverCache and then calls the callback. A failed fetch leaves the cache and the callback
 * untouched.
 */
package music;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.util.LruCache;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/** The default cover loader: cache keeps loaded covers by address; FetchTask fetches one. */
public class DefaultCoverLoader {
    public final CoverCache cache = new CoverCache();

    /** Covers by address. */
    public static final class CoverCache {
        /**
         * LruCache counts each entry as one by default, so at most 32 addresses are kept, and the
         * least recently used is evicted first.
         */
        private final LruCache<String, Bitmap[]> covers = new LruCache<>(32);

        public Object get(String url) {
            return covers.get(url);
        }

        public void put(String url, Bitmap[] bitmaps) {
            covers.put(url, bitmaps);
        }
    }

    /** Fetches a cover off the main thread, keeps it and hands it to the callback. */
    public static final class FetchTask extends AsyncTask<Void, Void, Bitmap> {
        private final String url;
        private final h6.w_2 callback;
        private final CoverCache cache;

        public FetchTask(String url, h6.w_2 callback, CoverCache cache) {
            this.url = url;
            this.callback = callback;
            this.cache = cache;
        }

        @Override
        protected Bitmap doInBackground(Void... voids) {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                try (InputStream in = connection.getInputStream()) {
                    return BitmapFactory.decodeStream(in);
                } finally {
                    connection.disconnect();
                }
            } catch (Exception e) {
                // Any failure, such as a bad address, a network error or a non-image reply, ends
                // here as null.
                return null;
            }
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            // Runs on the main thread, so the callback can touch views.
            if (bitmap != null) {
                cache.put(url, new Bitmap[]{bitmap});
                callback.onCoverLoaded(bitmap);
            }
        }
    }
}
