/*
 * Implements the two button actions of the terms and privacy dialog on the splash screen, chosen
 * by mode. Mode 0 closes only the splash activity, and every other mode clears the stored consent
 * and closes the whole task stack below it.
 */
package com.fenritec.audio.ui.activity;

import android.app.Activity;

import com.yscoco.lib.util.SpUtil;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * 用户协议/隐私政策对话框 Lambda 操作
 */
public final class SplashPolicyAction implements Function0<Unit> {
    public final SplashActivity activity;
    public final int mode;

    public SplashPolicyAction(SplashActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public Unit invoke() {
        switch (mode) {
            case 0:
                // 关闭当前页面
                activity.finish();
                return Unit.INSTANCE;
            default:
                // 清除同意状态并退出
                SpUtil.getInstance().putBoolean("is_agree_policy", false);
                // finishAffinity also finishes the activities below this one in the same task that
                // share its affinity.
                activity.finishAffinity();
                return Unit.INSTANCE;
        }
    }
}
