/*
 * The login reply: it adds a data part holding the session token and the user's profile to the
 * shared errorCode and message fields. Fields are read only through getters, so the JSON parser
 * fills them.
 */
package com.fenritec.audio.network.data;

/**
 * The login reply: the session token and the user's profile.
 */
public class LoginResponse extends CommonResponse {
    /**
     * Null when the server sends no data, which happens for example on a failed login; check it
     * before calling getData().getToken().
     */
    private LoginData data;

    public LoginData getData() {
        return data;
    }

    public static class LoginData {
        private String token;
        private UserInfo userInfo;

        public String getToken() {
            return token;
        }

        public UserInfo getUserInfo() {
            return userInfo;
        }
    }

    /**
     * Prints the profile but not the token, and prints null when data is absent.
     */
    @Override
    public String toString() {
        return "LoginResponse{" + super.toString() + ", userInfo=" + (data == null ? null : data.userInfo) + "}";
    }
}
