package app.core;

import com.fenritec.audio.network.data.UserInfo;
import com.yscoco.lib.util.GsonUtil;
import com.yscoco.lib.util.SpUtil;

public final class LoginManager {
    public UserInfo userInfo;
    public String accessToken;
    public boolean loggedIn;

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

    public void setLoggedIn(boolean loggedIn) {
        this.loggedIn = loggedIn;
        // visitor_mode is always stored as the inverse of loggedIn.
        SpUtil.getInstance().putBoolean("visitor_mode", !loggedIn);
    }
}
