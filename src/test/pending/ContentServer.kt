package api

import android.os.Handler
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.net.ServerSocket

/**
 * The server stand-in (stubs/server/start.sh on a free port) for screen tests, with the app's client
 * pointed at it; its answers reach the screens on the main looper, as on a device.
 */
object ContentServer {
    private var pid = 0L

    fun start() {
        val port = ServerSocket(0).use { it.localPort }
        val start = ProcessBuilder("bash", "stubs/server/start.sh", port.toString())
            .redirectError(ProcessBuilder.Redirect.INHERIT).start()
        val out = String(start.inputStream.readAllBytes()).trim()
        assertEquals(0, start.waitFor())
        pid = out.toLong()
        val service = Retrofit.Builder()
            .baseUrl("http://127.0.0.1:$port/")
            .callbackExecutor { Handler(Looper.getMainLooper()).post(it) }
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(ProductApiService::class.java)
        ProductApiClient::class.java.getDeclaredField("service").apply { isAccessible = true }.set(null, service)
    }

    fun stop() {
        ProcessHandle.of(pid).ifPresent(ProcessHandle::destroy)
        ProductApiClient::class.java.getDeclaredField("service").apply { isAccessible = true }.set(null, null)
    }

    /** Runs the main looper until condition holds (the server answers on other threads). */
    fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            assertTrue("timed out waiting for the server's answer", System.currentTimeMillis() < end)
            Thread.sleep(50)
        }
    }
}
