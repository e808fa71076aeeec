package api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.arch.core.executor.TaskExecutor;

import app.viewmodel.AppVersionCallback;
import app.viewmodel.AppVersionViewModel;
import app.viewmodel.ContentViewModel;

import com.fenritec.audio.network.data.AppVersionBean;
import com.fenritec.audio.network.data.LoginResponse;
import com.fenritec.audio.network.data.ResponseCode;
import com.fenritec.audio.network.data.VideoData;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.fenritec.audio.TestServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The app's client against the server stand-in, started by stubs/server/start.sh on a free port
 * that the server.url setting then points at. Robolectric gives the app's logging its Android Log.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ProductServerTest {
    private static Path log;
    private static ProductApiService service;

    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
        log = TestServer.log();
        service = ProductApiClient.getService();
        // LiveData's main thread is the calling thread here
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
    public static void stopServer() {
        ArchTaskExecutor.getInstance().setDelegate(null);
    }

    /** MainActivity's version check: the reply reaches AppVersionViewModel through AppVersionCallback. */
    @Test
    public void appVersionReachesViewModel() throws Exception {
        AppVersionViewModel viewModel = new AppVersionViewModel();
        CountDownLatch arrived = new CountDownLatch(1);
        viewModel.appVersion.observeForever(version -> arrived.countDown());

        ProductApiClient.instance().appVersion("1", "86").enqueue(new AppVersionCallback(viewModel));

        assertTrue(TestServer.await(arrived));
        AppVersionBean.AppVersion version = viewModel.appVersion.getValue();
        assertEquals("10", version.getVersionNum());
        assertEquals(0, version.isForce());
    }

    /** The second page of 5 of the 12 videos in the data: videos 6 to 10, 3 pages in all. */
    @Test
    public void videoListPagesReachContentViewModel() throws Exception {
        ContentViewModel viewModel = new ContentViewModel();
        CountDownLatch arrived = new CountDownLatch(1);
        // pageInfo is posted after the list
        viewModel.pageInfo.observeForever(pageInfo -> arrived.countDown());

        viewModel.loadVideoList(2, 5);

        assertTrue(TestServer.await(arrived));
        List<VideoData> videos = viewModel.videos.getValue();
        assertEquals(5, videos.size());
        assertEquals("6", videos.get(0).getId());
        assertEquals(3, viewModel.pageInfo.getValue().getPageCount());
    }

    @Test
    public void wrongOrOldVerificationCodeIsRefused() throws Exception {
        String phone = "13800000002";
        send(phone);
        String oldCode = lastCode(phone);
        send(phone);
        String newCode = lastCode(phone);
        String wrongCode = newCode.equals("000000") ? "000001" : "000000";

        assertEquals(ResponseCode.VCODE_ERROR, register(phone, wrongCode));
        if (!oldCode.equals(newCode)) {
            assertEquals(ResponseCode.VCODE_ERROR, register(phone, oldCode));
        }
        assertEquals(ResponseCode.SUCCESS, register(phone, newCode));
        // a code is used up by the registration it allowed
        assertEquals(ResponseCode.USER_ALREADY_REGISTER, register(phone, newCode));
    }

    @Test
    public void loginWithWrongPasswordIsRefused() throws Exception {
        String phone = "13800000003";
        send(phone);
        assertEquals(ResponseCode.SUCCESS, register(phone, lastCode(phone)));

        LoginResponse wrong = service.login("1", "86", phone, "other-hash").execute().body();
        assertEquals(ResponseCode.PASSWORD_ERROR, wrong.getErrorCode());

        LoginResponse right = service.login("1", "86", phone, "hash-of-secret1").execute().body();
        assertEquals(ResponseCode.SUCCESS, right.getErrorCode());
        assertEquals(phone, right.getData().getUserInfo().getUserName());
    }

    private static void send(String phone) throws IOException {
        assertEquals(ResponseCode.SUCCESS, service.sendVerificationCode("86", phone, "1", "en").execute().body().getErrorCode());
    }

    private static int register(String phone, String code) throws IOException {
        return service.register("86", phone, code, "hash-of-secret1").execute().body().getErrorCode();
    }

    /** The code the server printed last for this phone. */
    private static String lastCode(String phone) throws IOException {
        Matcher matcher = Pattern.compile("verification code for \\+86 " + phone + " \\(type 1\\): (\\d{6})")
                .matcher(Files.readString(log));
        String code = null;
        while (matcher.find()) {
            code = matcher.group(1);
        }
        return code;
    }
}
