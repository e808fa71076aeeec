package com.fenritec.audio.ui.activity;

import android.app.Activity;

import com.yscoco.lib.util.SpUtil;

/**
 * 用户协议/隐私政策对话框 Lambda 操作
 */
public final class SplashPolicyAction implements gc.a_2 {
    public final SplashActivity activity;
    public final int mode;

    public SplashPolicyAction(SplashActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public Object invoke() {
        // Mode 0 only closes this page. Any other mode stores the policy agreement as false and
        // then finishes every activity in the task affinity.
        switch (mode) {
            case 0:
                // 关闭当前页面
                activity.finish();
                return ub.o_2.a;
            default:
                // 清除同意状态并退出
                SpUtil.getInstance().putBoolean("is_agree_policy", false);
                activity.finishAffinity();
                return ub.o_2.a;
        }
    }
}
