/*
 * Names the server's numeric errorCode values and turns one into the user-facing text through
 * getCodeString. The class cannot be instantiated; it holds only constants and a static method.
 */
package com.fenritec.audio.network.data;

import android.content.Context;

import app.resource.StringIds;

/**
 * The server's errorCode values and the text shown for each.
 */
public final class ResponseCode {
    public static final int SUCCESS = 0;
    public static final int USER_NOT_EXIST = 1001;
    public static final int PASSWORD_ERROR = 1002;
    public static final int USER_ALREADY_REGISTER = 1003;
    public static final int VCODE_ERROR = 1004;
    public static final int NOT_LOGIN = 1005;
    /**
     * Has no text of its own: getCodeString shows the generic request-error text for it.
     */
    public static final int PARAM_ERROR = 1006;
    public static final int PASSWORDS_DO_NOT_MATCH = 1007;

    private ResponseCode() {
    }

    /**
     * Picks a string resource for code and reads it from context, so the text follows the device
     * language; for example, 1004 gives the vcode_error text.
     */
    public static String getCodeString(Context context, int code) {
        int id;
        switch (code) {
            case USER_NOT_EXIST:
                id = StringIds.user_not_exist;
                break;
            case PASSWORD_ERROR:
                id = StringIds.password_error;
                break;
            case USER_ALREADY_REGISTER:
                id = StringIds.user_already_register;
                break;
            case VCODE_ERROR:
                id = StringIds.vcode_error;
                break;
            case NOT_LOGIN:
                id = StringIds.not_login;
                break;
            case PASSWORDS_DO_NOT_MATCH:
                id = StringIds.passwords_do_not_match;
                break;
            case PARAM_ERROR:
                id = StringIds.request_error;
                break;
            // This branch also takes SUCCESS (0) and any code not listed here, so both show the
            // unknown-error text.
            default:
                id = StringIds.unknown_error;
                break;
        }
        // The context must be able to read resources; an Activity works, as DispatchingCallback
        // shows.
        return context.getString(id);
    }
}
