/*
 * Runs the account screens end to end against a local HTTP test server started once per class by
 * TestServer.start. Verification codes are read back from the server's log with lastCode. Each
 * asynchronous step is awaited by polling that alternates a short real sleep with 100 ms of looper
 * time, since the replies are handled on the main looper. Helpers register and log in straight
 * through the API client with the password hashed by HMAC-SHA1 under LoginActivity's key, so tests
 * that only need a logged-in user skip the register screen. Each test uses its own phone number,
 * since accounts stay on the one server for the whole run.
 */
package com.fenritec.audio.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import api.ProductApiClient;
import app.core.LoginManager;
import app.dialog.CommonEditDialog;

import com.fenritec.audio.R;
import com.fenritec.audio.TestServer;
import com.fenritec.audio.network.data.ResponseCode;
import com.yscoco.lib.util.SecretUtil;
import com.yscoco.lib.util.SpUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * The account jobs through their screens against the server stand-in: register, log in, reset the password,
 * change the phone, and the profile (nickname, avatar, logout, deactivate).
 */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    @BeforeClass
    public static void startServer() throws Exception {
        // start returns the URL already set if the server is running, so each class reuses one
        // server process.
        TestServer.start();
    }

    @Before
    public void setUp() {
        // Earlier toasts are cleared, so the latest-toast checks see only this test's.
        ShadowToast.reset();
    }

    /** Register with the code from the server's log, log in (a wrong password refused), stay in. */
    @Test
    public void registeredUserLogsInAndStaysLoggedIn() throws Exception {
        // Phones run from ...01 to ...05, one per test, so no test meets an account another one
        // made.
        String phone = "13900000001";
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        register.binding.etUserIdPhone.setText(phone);
        register.binding.tvGetVerificationCode.performClick();
        // The button turns disabled once the code has been requested, which is the signal to read
        // the log.
        await(() -> !register.binding.tvGetVerificationCode.isEnabled());
        // Type "1" is the register code, as sent by registerThroughServer too.
        register.binding.etCode.setText(lastCode(phone, "1"));
        register.binding.passwordInput.setText("secret12");
        register.binding.btnRegister.performClick();
        await(register::isFinishing);

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.binding.ivAgreement.performClick();
        login.binding.etUserIdPhone.setText(phone);
        // The wrong password is tried first: the toast ends with the server's error code in
        // parentheses, the loading dialog goes away and the screen stays open.
        login.binding.etPassword.setText("secret13");
        ShadowToast.reset();
        login.binding.btnLogin.performClick();
        await(() -> ShadowToast.getLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast().endsWith("(" + ResponseCode.PASSWORD_ERROR + ")"));
        await(() -> !login.getLoadingDialog().isAdded());
        assertFalse(login.isFinishing());

        login.binding.etPassword.setText("secret12");
        login.binding.btnLogin.performClick();
        await(login::isFinishing);

        LoginManager manager = LoginManager.LoginManagerHolder.instance;
        assertTrue(manager.loggedIn);
        assertEquals(phone, manager.getUserInfo().getUserName());
        // what a restart finds: the stored token
        assertFalse(manager.accessToken.isEmpty());
        assertEquals(manager.accessToken, SpUtil.getInstance().getString("user_token", ""));

        // after a restart (a new client, no profile in memory) the stored token still reaches the profile
        java.lang.reflect.Field service = ProductApiClient.class.getDeclaredField("service");
        service.setAccessible(true);
        service.set(null, null);
        // Both the in-memory and the stored profile are cleared, so getUserInfoFromNet can only
        // succeed through the stored token.
        manager.userInfo = null;
        SpUtil.getInstance().putString("user_info", "");
        manager.getUserInfoFromNet();
        await(() -> manager.userInfo != null);
        assertEquals(phone, manager.userInfo.getUserName());
    }

    /**
     * The login screen's checks, before anything is sent: the sign-up link, consent first, then a phone number of
     * 11 digits, then the password rule.
     */
    @Test
    public void loginChecksConsentAndInputFirst() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The expected text is plain English, so this check holds only under the default locale's
        // strings.
        assertEquals("No account? Sign up", login.binding.tvGoToRegister.getText().toString());
        // This number has 10 digits and would fail the 11-digit check, but the consent check must
        // come first.
        login.binding.etUserIdPhone.setText("2071234567");
        login.binding.etPassword.setText("secret12");
        login.binding.btnLogin.performClick();
        assertEquals(app.getString(R.string.please_agree_privacy_policy_terms), ShadowToast.getTextOfLatestToast());

        login.binding.ivAgreement.performClick();
        login.binding.btnLogin.performClick();
        assertEquals(app.getString(R.string.phone_format_error), ShadowToast.getTextOfLatestToast());

        // With consent given and an 11-digit number, only "secret" is left to fail the password
        // rule.
        login.binding.etUserIdPhone.setText("13912345678");
        login.binding.etPassword.setText("secret");
        login.binding.btnLogin.performClick();
        assertEquals(app.getString(R.string.password_format_error), ShadowToast.getTextOfLatestToast());
        // No request was started, since the loading dialog was never added.
        assertFalse(login.getLoadingDialog().isAdded());
    }

    /** Forgotten password: a code to the phone, the new password twice; the new password then logs in. */
    @Test
    public void forgottenPasswordIsResetWithCode() throws Exception {
        String phone = "13900000002";
        registerThroughServer(phone, "secret12");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ForgetPasswordActivity.class).putExtra("type", 1);
        ActivityController<ForgetPasswordActivity> controller = Robolectric.buildActivity(ForgetPasswordActivity.class, intent);
        ForgetPasswordActivity screen = controller.setup().get();
        screen.binding.etUserIdPhone.setText(phone);
        screen.binding.tvGetVerificationCode.performClick();
        await(() -> !screen.binding.tvGetVerificationCode.isEnabled());
        // Type "2" is the code for the password reset.
        screen.binding.etCode.setText(lastCode(phone, "2"));
        screen.binding.etPassword.setText("newpass34");
        screen.binding.etPassword2.setText("newpass34");
        screen.binding.btnEnter.performClick();
        // success is confirmed in a dialog whose button closes the screen
        DialogFragment dialog = awaitDialog(screen);
        dialog.getDialog().findViewById(R.id.btn_enter).performClick();
        await(screen::isFinishing);
        // the code's countdown ends with the screen
        controller.pause().stop().destroy();
        // The text is captured once the screen is destroyed, and must stay the same through three
        // seconds of looper time.
        String shown = screen.binding.tvGetVerificationCode.getText().toString();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(shown, screen.binding.tvGetVerificationCode.getText().toString());

        // The new password logs in through the API, so the reset reached the server.
        assertEquals(ResponseCode.SUCCESS, loginThroughServer(phone, "newpass34"));
    }

    /** Change phone: a code to the new number, verified; the profile then holds the new number. */
    @Test
    public void phoneIsChangedWithCode() throws Exception {
        loginThroughScreen("13900000003", "secret12");
        String newPhone = "13900000033";
        EditPhoneActivity screen = Robolectric.buildActivity(EditPhoneActivity.class).setup().get();
        screen.binding.etUserIdPhone.setText(newPhone);
        screen.binding.tvGetVerificationCode.performClick();
        await(() -> !screen.binding.tvGetVerificationCode.isEnabled());
        // Type "3" is the code sent to the new number.
        screen.binding.etCode.setText(lastCode(newPhone, "3"));
        screen.binding.btnEnter.performClick();
        await(screen::isFinishing);
        // The profile refresh is asynchronous, so the new number is awaited instead of asserted at
        // once.
        await(() -> newPhone.equals(LoginManager.LoginManagerHolder.instance.getUserInfo().getUserName()));
    }

    /** The profile shows the user; a new nickname and an uploaded avatar show; logout ends on Login. */
    @Test
    public void profileChangesNicknameAvatarAndLogsOut() throws Exception {
        loginThroughScreen("13900000004", "secret12");
        UserInfoActivity screen = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        assertEquals("13900000004", screen.binding.tvPhoneNumberResult.getText().toString());

        screen.binding.sclNickname.performClick();
        CommonEditDialog edit = (CommonEditDialog) awaitDialog(screen);
        edit.getBinding().etContent.setText("Kim");
        edit.getBinding().btnEnter.performClick();
        await(() -> "Kim".contentEquals(screen.binding.tvNicknameResult.getText()));

        // An 8 by 8 PNG written to the app's cache serves as the avatar file.
        File image = new File(RuntimeEnvironment.getApplication().getCacheDir(), "avatar.png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The upload is called directly with the file path; it has succeeded once the profile's
        // icon URL contains "/files/uploads/".
        UserInfoActivity.uploadAvatar(screen, image.getPath());
        await(() -> {
            String icon = LoginManager.LoginManagerHolder.instance.getUserInfo().getIconUrl();
            return icon != null && icon.contains("/files/uploads/");
        });

        // The token is kept before logout, which leaves the manager logged out with no profile.
        String token = LoginManager.LoginManagerHolder.instance.accessToken;
        screen.binding.sclLogout.performClick();
        awaitDialog(screen).getDialog().findViewById(R.id.btn_enter).performClick();
        await(screen::isFinishing);
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(LoginManager.LoginManagerHolder.instance.loggedIn);
        assertNull(LoginManager.LoginManagerHolder.instance.getUserInfo());
        // the logout request carried the session it ends, so the old token is refused
        await(() -> logged("POST /api/user/logout {} -> 0"));
        // The old token is put back only to ask the server for the profile, which must refuse it
        // with NOT_LOGIN.
        LoginManager.LoginManagerHolder.instance.accessToken = token;
        assertEquals(ResponseCode.NOT_LOGIN,
                ProductApiClient.getService().getUserInfo().execute().body().getErrorCode());
        // The token is emptied again, so later requests do not carry the ended session.
        LoginManager.LoginManagerHolder.instance.accessToken = "";
    }

    /** Deactivating removes the account on the server, so it can no longer log in. */
    @Test
    public void deactivatedAccountCannotLogIn() throws Exception {
        loginThroughScreen("13900000005", "secret12");
        UserInfoActivity screen = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        screen.binding.sclDeactivateAccount.performClick();
        awaitDialog(screen).getDialog().findViewById(R.id.btn_enter).performClick();
        await(screen::isFinishing);
        assertFalse(LoginManager.LoginManagerHolder.instance.loggedIn);
        // After deactivation the server answers a login with USER_NOT_EXIST.
        assertEquals(ResponseCode.USER_NOT_EXIST, loginThroughServer("13900000005", "secret12"));
    }

    /** Runs the main looper, its delayed tasks too, until the condition holds (the server replies there). */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        // At most 400 rounds of a 50 ms sleep plus 100 ms of looper time, about 20 seconds of real
        // time; the final assert fails if the condition still does not hold.
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue(condition.getAsBoolean());
    }

    /** The code the server printed last for this +86 phone and code type. */
    private static String lastCode(String phone, String type) throws Exception {
        // The phone digits go into the pattern as they are; every match is walked, so the last
        // code printed for this phone and type wins, and null comes back when there is none.
        Matcher matcher = Pattern.compile("verification code for \\+86 " + phone + " \\(type " + type + "\\): (\\d{6})")
                .matcher(Files.readString(TestServer.log()));
        String code = null;
        while (matcher.find()) {
            code = matcher.group(1);
        }
        return code;
    }

    /**
     * Reads the whole log on each call; an IOException becomes an AssertionError so the method can
     * be called inside await's condition.
     */
    private static boolean logged(String line) {
        try {
            return Files.readString(TestServer.log()).contains(line);
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    private static DialogFragment awaitDialog(FragmentActivity activity) throws InterruptedException {
        // A one-element array lets the lambda store its find; if several dialogs are live, the
        // last in the fragment list wins.
        DialogFragment[] found = new DialogFragment[1];
        await(() -> {
            for (androidx.fragment.app.Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
                if (fragment instanceof DialogFragment && ((DialogFragment) fragment).getDialog() != null) {
                    found[0] = (DialogFragment) fragment;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    private static void registerThroughServer(String phone, String password) throws Exception {
        // The code request runs synchronously on the test thread, so the code is in the log before
        // lastCode reads it.
        ProductApiClient.getService().sendVerificationCode("86", phone, "1", "en").execute();
        assertEquals(ResponseCode.SUCCESS, ProductApiClient.getService().register("86", phone, lastCode(phone, "1"),
                SecretUtil.genHmacSha1(password, LoginActivity.HMAC_KEY)).execute().body().getErrorCode());
    }

    private static int loginThroughServer(String phone, String password) throws Exception {
        // Returns the server's error code, so callers can expect SUCCESS or a specific failure.
        return ProductApiClient.getService().login("1", "86", phone,
                SecretUtil.genHmacSha1(password, LoginActivity.HMAC_KEY)).execute().body().getErrorCode();
    }

    /**
     * Registers through the API, then logs in on the screen, so LoginManager ends up holding the
     * session and the profile.
     */
    private static void loginThroughScreen(String phone, String password) throws Exception {
        registerThroughServer(phone, password);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.binding.ivAgreement.performClick();
        login.binding.etUserIdPhone.setText(phone);
        login.binding.etPassword.setText(password);
        login.binding.btnLogin.performClick();
        await(login::isFinishing);
        assertNotNull(LoginManager.LoginManagerHolder.instance.getUserInfo());
    }
}
