package mb;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.util.LruCache;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/** The default cover loader: a keeps loaded covers by address; b_2 fetches one. */
public class a_2 {
    public final c_2 a = new c_2();

    /** Covers by address. */
    public static final class c_2 {
        private final LruCache<String, Bitmap[]> covers = new LruCache<>(32);

        public Object a(String url) {
            return covers.get(url);
        }

        public void b(String url, Bitmap[] bitmaps) {
            covers.put(url, bitmaps);
        }
    }

    /** Fetches a cover off the main thread, keeps it and hands it to the callback. */
    public static final class b_2 extends AsyncTask<Void, Void, Bitmap> {
        private final String url;
        private final h6.w_2 callback;
        private final c_2 cache;

        public b_2(String url, h6.w_2 callback, c_2 cache) {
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
                return null;
            }
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            if (bitmap != null) {
                cache.b(url, new Bitmap[]{bitmap});
                callback.c(bitmap);
            }
        }
    }
}
