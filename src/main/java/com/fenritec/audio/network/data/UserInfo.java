package com.fenritec.audio.network.data;

/**
 * A user's profile: userName is the phone number, areaCode its country code without "+".
 * nickName and iconUrl are set in place after a successful change.
 */
public class UserInfo {
    private String userId;
    private String areaCode;
    private String userName;
    private String nickName;
    private String iconUrl;

    public String getUserId() {
        return userId;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public String getUserName() {
        return userName;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    @Override
    public String toString() {
        return "UserInfo{userId='" + userId + "', areaCode='" + areaCode + "', userName='" + userName
                + "', nickName='" + nickName + "', iconUrl='" + iconUrl + "'}";
    }
}
