package com.fenritec.audio;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;

import android.os.Looper;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.robolectric.Shadows;

import api.ProductApiClient;

/**
 * The server stand-in for the tests: one per test run, started by stubs/server/start.sh on a free port that the
 * app's server.url setting then points at; it stops when the run ends.
 */
public final class TestServer {
    private static String url;
    private static Path log;

    private TestServer() {
    }

    public static synchronized String start() throws IOException, InterruptedException, ReflectiveOperationException {
        if (url == null) {
            int port;
            try (ServerSocket socket = new ServerSocket(0)) {
                port = socket.getLocalPort();
            }
            Process process = new ProcessBuilder("bash", "stubs/server/start.sh", String.valueOf(port))
                    .redirectError(ProcessBuilder.Redirect.INHERIT).start();
            String pid = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8).trim();
            if (process.waitFor() != 0) {
                throw new IOException("the server stand-in did not start");
            }
            Runtime.getRuntime().addShutdownHook(new Thread(() ->
                    ProcessHandle.of(Long.parseLong(pid)).ifPresent(ProcessHandle::destroy)));
            url = "http://127.0.0.1:" + port + "/";
            log = Path.of("target/server/server-" + port + ".log");
        }
        if (!url.equals(System.getProperty(ProductApiClient.BASE_URL_KEY))) {
            System.setProperty(ProductApiClient.BASE_URL_KEY, url);
            // the client reads server.url when it first builds its service: make it build a new one
            Field service = ProductApiClient.class.getDeclaredField("service");
            service.setAccessible(true);
            service.set(null, null);
        }
        return url;
    }

    /** Waits for the latch while the main looper runs, as the server's replies are handled there. */
    public static boolean await(CountDownLatch latch) throws InterruptedException {
        for (int i = 0; i < 400; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            if (latch.await(50, TimeUnit.MILLISECONDS)) {
                return true;
            }
        }
        return false;
    }

    /** The server's log, where it prints each verification code. */
    public static Path log() {
        return log;
    }
}
