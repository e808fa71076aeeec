package app.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.arch.core.executor.TaskExecutor;
import androidx.lifecycle.LiveData;

import api.ProductApiClient;

import com.fenritec.audio.network.data.PageInfo;
import com.fenritec.audio.network.data.ProductInfo;
import com.fenritec.audio.network.data.VideoData;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import android.app.Application;

import com.fenritec.audio.TestServer;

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

    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
        ArchTaskExecutor.getInstance().setDelegate(new TaskExecutor() {
            @Override
            public void executeOnDiskIO(Runnable runnable) {
                runnable.run();
            }

            @Override
            public void postToMainThread(Runnable runnable) {
                runnable.run();
            }

            @Override
            public boolean isMainThread() {
                return true;
            }
        });
    }

    @AfterClass
    public static void stopServer() throws Exception {
        ArchTaskExecutor.getInstance().setDelegate(null);
    }

    private static <T> T await(LiveData<T> data) throws InterruptedException {
        CountDownLatch arrived = new CountDownLatch(1);
        List<T> value = new ArrayList<>();
        data.observeForever(v -> {
            value.add(v);
            arrived.countDown();
        });
        assertTrue("no answer from the server", TestServer.await(arrived));
        return value.get(0);
    }

    /** The video screen's next page: page 2 of 12 videos, 10 a page, holds the last two. */
    @Test
    public void videoListLoadsNextPage() throws Exception {
        ContentViewModel viewModel = new ContentViewModel();
        viewModel.loadVideoList(2, 10);

        // The page counts are posted after the list.
        PageInfo pageInfo = await(viewModel.pageInfo);
        List<VideoData> videos = viewModel.videos.getValue();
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
