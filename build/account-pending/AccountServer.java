package com.fenritec.audio.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import android.os.Handler;

import api.ProductApiClient;
import api.ProductApiService;
import okhttp3.CookieJar;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The server stand-in for the account tests: started by stubs/server/start.sh on a free port that the server.url
 * setting points at, with the verification codes read back from its log.
 */
final class AccountServer {
    private final long pid;
    private final Path log;

    AccountServer() throws Exception {
        int port;
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        Process start = new ProcessBuilder("bash", "stubs/server/start.sh", String.valueOf(port))
                .redirectError(ProcessBuilder.Redirect.INHERIT).start();
        String out = new String(start.getInputStream().readAllBytes(), StandardCharsets.UTF_8).trim();
        assertEquals(0, start.waitFor());
        pid = Long.parseLong(out);
        log = Path.of("target/server/server-" + port + ".log");
        System.setProperty(ProductApiClient.BASE_URL_KEY, "http://127.0.0.1:" + port + "/");
        // ProductApiClient's service as a device runs it: on Android, Retrofit calls back on the main thread,
        // where the screens' callbacks expect to be; on the JVM it would call back on OkHttp's threads
        java.lang.reflect.Constructor<?> jar = Class.forName("api.ProductApiClient$SessionCookieJar").getDeclaredConstructor();
        jar.setAccessible(true);
        ProductApiService onMainThread = new Retrofit.Builder()
                .baseUrl(System.getProperty(ProductApiClient.BASE_URL_KEY))
                .client(new OkHttpClient.Builder().cookieJar((CookieJar) jar.newInstance()).build())
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(command -> new Handler(Looper.getMainLooper()).post(command))
                .build()
                .create(ProductApiService.class);
        Field service = ProductApiClient.class.getDeclaredField("service");
        service.setAccessible(true);
        service.set(null, onMainThread);
    }

    void stop() {
        ProcessHandle.of(pid).ifPresent(ProcessHandle::destroy);
        System.clearProperty(ProductApiClient.BASE_URL_KEY);
    }

    /** The code the server printed last for this +86 phone and code type. */
    String lastCode(String phone, String type) throws Exception {
        Matcher matcher = Pattern.compile("verification code for \\+86 " + phone + " \\(type " + type + "\\): (\\d{6})")
                .matcher(Files.readString(log));
        String code = null;
        while (matcher.find()) {
            code = matcher.group(1);
        }
        return code;
    }

    /** Runs the main looper (and its delayed tasks) until the condition holds, at most 20 seconds. */
    static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue(condition.getAsBoolean());
    }
}
