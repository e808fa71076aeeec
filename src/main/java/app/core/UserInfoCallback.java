/*
 * Retrofit callback for the profile request that LoginManager.getUserInfoFromNet enqueues. A
 * successful HTTP reply with a body and error code 0 marks the user logged in. If that reply
 * carries a user, the user is stored in LoginManager.userInfo and as JSON under user_info. A
 * network failure marks the user logged out. An unsuccessful status, an empty body or a nonzero
 * error code leave the login state unchanged.
 */
package app.core;

import com.fenritec.audio.network.data.UserInfo;
import com.fenritec.audio.network.data.UserInfoResponse;
import com.yscoco.lib.util.GsonUtil;
import com.yscoco.lib.util.LogUtil;
import com.yscoco.lib.util.SpUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class UserInfoCallback implements Callback<UserInfoResponse> {
    @Override
    public void onResponse(Call<UserInfoResponse> call, Response<UserInfoResponse> response) {
        LogUtil.info("LoginManager", "getUserInfoFromNet response = " + response);
        if (response.isSuccessful()) {
            UserInfoResponse userInfoResponse = response.body();
            if (userInfoResponse == null) {
                LogUtil.error("LoginManager", "getUserInfoFromNet error");
                return;
            }
            LogUtil.info("LoginManager", "getUserInfoFromNet info  " + userInfoResponse.toString());

            if (userInfoResponse.getErrorCode() != 0) {
                return;
            }
            LoginManager loginManager = LoginManager.LoginManagerHolder.instance;
            // Logged-in is set before the user is checked, so a reply without a user still counts
            // as a login. getData() must be non-null at this point.
            loginManager.setLoggedIn(true);
            UserInfo userInfo = userInfoResponse.getData().getUserInfo();
            if (userInfo != null) {
                loginManager.userInfo = userInfo;
                SpUtil.getInstance().putString("user_info", GsonUtil.toJson(userInfo));
            }
        }
    }

    @Override
    public void onFailure(Call<UserInfoResponse> call, Throwable t) {
        LogUtil.error("LoginManager", "getUserInfoFromNet error");
        // setLoggedIn(false) also stores visitor_mode as true.
        LoginManager.LoginManagerHolder.instance.setLoggedIn(false);
    }
}
