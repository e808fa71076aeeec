package com.fenritec.audio.network.data;

/**
 * The reply of a call that returns no data: errorCode 0 for success, else a ResponseCode value.
 */
public class CommonResponse {
    private int errorCode;
    private String message;

    public int getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "CommonResponse{errorCode=" + errorCode + ", message='" + message + "'}";
    }
}
