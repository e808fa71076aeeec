// Stand-in for the JieLi RCSP SDK: an error reported by the SDK or the device (code, sub code, op code, message).
package com.jieli.bluetooth.bean.base;

public class BaseError {
    /** Sub code of a reply that carries a bad status. */
    public static final int ERROR_RESPONSE_BAD_STATUS = 12296;

    private int code;
    private int subCode;
    private int opCode;
    private String message;

    public BaseError(int subCode, String message) {
        this.subCode = subCode;
        this.message = message;
    }

    public static BaseError buildResponseBadStatus(int status, int opCode, int sn) {
        BaseError error = new BaseError(ERROR_RESPONSE_BAD_STATUS,
                "Device response an bad status : " + status + ", sn : " + sn);
        error.code = status;
        error.opCode = opCode;
        return error;
    }

    public int getCode() {
        return code;
    }

    public int getSubCode() {
        return subCode;
    }

    public int getOpCode() {
        return opCode;
    }

    public void setOpCode(int opCode) {
        this.opCode = opCode;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "BaseError{code=" + code + ", subCode=" + subCode + ", opCode=" + opCode
                + ", message='" + message + "'}";
    }
}
