package util;

import android.content.Context;

import com.yscoco.lib.util.ToastUtil;

/**
 * The account screens' toasts: a plain message, or one that reports a success or an error. Every form shows the
 * message as a short toast; the success flag only tells which outcome the message reports.
 */
public final class ToastHelper {
    private ToastHelper() {
    }

    public static void show(Context context, String msg) {
        ToastUtil.showToast(context, msg);
    }

    public static void show(Context context, String msg, boolean success) {
        ToastUtil.showToast(context, msg);
    }

    public static void showToast(Context context, String msg) {
        ToastUtil.showToast(context, msg);
    }

    public static void showToast(Context context, String msg, boolean success) {
        ToastUtil.showToast(context, msg);
    }

    public static void showStatusToast(Context context, String msg, boolean success) {
        ToastUtil.showToast(context, msg);
    }

    public static void showResult(Context context, String msg, boolean success) {
        ToastUtil.showToast(context, msg);
    }

    public static void showSuccess(Context context, String msg, boolean success) {
        ToastUtil.showToast(context, msg);
    }

    public static void showError(Context context, String msg) {
        ToastUtil.showToast(context, msg);
    }
}
