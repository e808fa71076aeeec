package app.core;

import com.fenritec.audio.network.data.UserInfo;
import api.ProductApiClient;
import com.yscoco.lib.util.GsonUtil;
import com.yscoco.lib.util.SpUtil;

public final class LoginManager {
    public UserInfo userInfo;
    public String accessToken;
    public boolean loggedIn;

    /**
     * A stored session token (user_token) means the user stays logged in across restarts until logout or
     * deactivation clears it.
     */
    private LoginManager() {
        accessToken = SpUtil.getInstance().getString("user_token", "");
        loggedIn = !accessToken.isEmpty();
    }

    public static final class LoginManagerHolder{
        public static final LoginManager instance = new LoginManager();
    }

    /**
     * Falls back to the JSON cached under user_info when nothing is loaded in memory.
     */
    public UserInfo getUserInfo() {
        if (userInfo == null) {
            userInfo = GsonUtil.fromJson(SpUtil.getInstance().getString("user_info", ""), UserInfo.class);
        }
        return userInfo;
    }

    /** Keeps the session token of a login, in memory and under user_token. */
    public void saveToken(String token) {
        accessToken = token == null ? "" : token;
        SpUtil.getInstance().putString("user_token", accessToken);
    }

    /** Reloads the signed-in user's profile from the server into userInfo and user_info. */
    public void getUserInfoFromNet() {
        ProductApiClient.getService().getUserInfo().enqueue(new UserInfoCallback());
    }

    public void setLoggedIn(boolean loggedIn) {
        this.loggedIn = loggedIn;
        // visitor_mode is always stored as the inverse of loggedIn.
        SpUtil.getInstance().putBoolean("visitor_mode", !loggedIn);
    }
}
