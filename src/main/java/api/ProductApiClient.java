package api;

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
                    OkHttpClient client = new OkHttpClient();
                    service = new Retrofit.Builder()
                            .baseUrl(System.getProperty(BASE_URL_KEY, DEFAULT_BASE_URL))
                            // the stored session token, so that a login outlives a restart; bound when
                            // the call is enqueued or executed, on the caller's thread
                            .callFactory(request -> {
                                String token = LoginManager.LoginManagerHolder.instance.accessToken;
                                return client.newCall(token == null || token.isEmpty() ? request
                                        : request.newBuilder().header("token", token).build());
                            })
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
}
