package api;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import android.os.Handler;
import android.os.Looper;

import app.core.LoginManager;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The Retrofit client of the product server; instance(), getInstance() and getService() return the
 * same service. The base URL is the setting {@value #BASE_URL_KEY} (a system property), read when
 * the service is first built; it defaults to the server stand-in on this machine.
 */
public final class ProductApiClient {
    public static final String BASE_URL_KEY = "server.url";
    public static final String DEFAULT_BASE_URL = "http://127.0.0.1:18686/";

    private static volatile ProductApiService service;

    private ProductApiClient() {
    }

    public static ProductApiService instance() {
        if (service == null) {
            synchronized (ProductApiClient.class) {
                if (service == null) {
                    OkHttpClient client = new OkHttpClient.Builder().cookieJar(new SessionCookieJar())
                            // the stored session token, so that a login outlives a restart
                            .addInterceptor(chain -> {
                                String token = LoginManager.LoginManagerHolder.instance.accessToken;
                                return chain.proceed(token == null || token.isEmpty() ? chain.request()
                                        : chain.request().newBuilder().header("token", token).build());
                            })
                            .build();
                    service = new Retrofit.Builder()
                            .baseUrl(System.getProperty(BASE_URL_KEY, DEFAULT_BASE_URL))
                            .client(client)
                            // replies are handled on the main thread, as the screens they update need
                            .callbackExecutor(reply -> new Handler(Looper.getMainLooper()).post(reply))
                            .addConverterFactory(GsonConverterFactory.create())
                            .build()
                            .create(ProductApiService.class);
                }
            }
        }
        return service;
    }

    public static ProductApiService getInstance() {
        return instance();
    }

    public static ProductApiService getService() {
        return instance();
    }

    /** Keeps the session cookie that login sets, until the server expires it. */
    private static final class SessionCookieJar implements CookieJar {
        private final Map<String, Cookie> cookies = new ConcurrentHashMap<>();

        @Override
        public void saveFromResponse(HttpUrl url, List<Cookie> list) {
            for (Cookie cookie : list) {
                if (cookie.expiresAt() <= System.currentTimeMillis()) {
                    cookies.remove(cookie.name());
                } else {
                    cookies.put(cookie.name(), cookie);
                }
            }
        }

        @Override
        public List<Cookie> loadForRequest(HttpUrl url) {
            List<Cookie> list = new ArrayList<>();
            for (Cookie cookie : cookies.values()) {
                if (cookie.matches(url)) {
                    list.add(cookie);
                }
            }
            return list;
        }
    }
}
