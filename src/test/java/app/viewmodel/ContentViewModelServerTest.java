package app.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.LiveData;

import api.ProductApiClient;

import com.fenritec.audio.network.data.PageInfo;
import com.fenritec.audio.network.data.ProductInfo;
import com.fenritec.audio.network.data.VideoData;

import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The content lists of the Mall, video and new-product screens, fetched by ContentViewModel from the
 * server stand-in (stubs/server/start.sh on a free port that the server.url setting points at).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ContentViewModelServerTest {
    private static long pid;
    private static String savedUrl;

    @BeforeClass
    public static void startServer() throws Exception {
        int port;
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        Process start = new ProcessBuilder("bash", "stubs/server/start.sh", String.valueOf(port))
                .redirectError(ProcessBuilder.Redirect.INHERIT).start();
        String out = new String(start.getInputStream().readAllBytes(), StandardCharsets.UTF_8).trim();
        assertEquals(0, start.waitFor());
        pid = Long.parseLong(out);
        savedUrl = System.getProperty(ProductApiClient.BASE_URL_KEY);
        System.setProperty(ProductApiClient.BASE_URL_KEY, "http://127.0.0.1:" + port + "/");
        forgetService();
    }

    @AfterClass
    public static void stopServer() throws Exception {
        ProcessHandle.of(pid).ifPresent(ProcessHandle::destroy);
        if (savedUrl == null) {
            System.clearProperty(ProductApiClient.BASE_URL_KEY);
        } else {
            System.setProperty(ProductApiClient.BASE_URL_KEY, savedUrl);
        }
        forgetService();
    }

    /** The client reads server.url when it first builds its service: make it build a new one. */
    private static void forgetService() throws Exception {
        Field service = ProductApiClient.class.getDeclaredField("service");
        service.setAccessible(true);
        service.set(null, null);
    }

    /** Runs the main looper, where the answers are posted, until data has a value. */
    private static <T> T await(LiveData<T> data) throws InterruptedException {
        long end = System.currentTimeMillis() + 20_000;
        while (data.getValue() == null) {
            assertTrue("no answer from the server", System.currentTimeMillis() < end);
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return data.getValue();
    }

    /** The video screen's next page: page 2 of 12 videos, 10 a page, holds the last two. */
    @Test
    public void videoListLoadsNextPage() throws Exception {
        ContentViewModel viewModel = new ContentViewModel();
        viewModel.loadVideoList(2, 10);

        // The page counts are posted after the list.
        PageInfo pageInfo = await(viewModel.pageInfo);
        List<VideoData> videos = await(viewModel.videos);
        assertEquals(2, videos.size());
        assertEquals("11", videos.get(0).getId());
        assertEquals(2, pageInfo.getPageIndex());
        assertEquals(2, pageInfo.getPageCount());
    }

    /** A category of the new-products screen lists only its own products. */
    @Test
    public void categoryListsItsProducts() throws Exception {
        ContentViewModel viewModel = new ContentViewModel();
        viewModel.fetchProducts("3");

        List<ProductInfo> products = await(viewModel.products);
        assertEquals(2, products.size());
        for (ProductInfo product : products) {
            assertEquals("3", product.getCateId());
        }
    }
}
