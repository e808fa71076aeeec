/*
 * Implements a no-argument callback for two unrelated screens, chosen by mode. Mode 0 treats
 * target as a FindDeviceActivity and extra as its switch, resets the call state and turns the
 * switch off. Every other mode treats target as a HomeFragment and extra as a String array of
 * permissions, and starts a permission request. The meaning and type of extra depend on mode, so a
 * mismatched pair throws ClassCastException.
 */
package com.fenritec.audio.ui.activity;

import android.widget.CompoundButton;

import com.fenritec.audio.ui.fragment.HomeFragment;

import model.CallState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * FindDeviceActivity 与 HomeFragment 的无参回调
 * <p>
 * 通过 mode 区分具体逻辑
 */
public final class FindDeviceAction implements Function0<Unit> {

    public final int mode;
    public final Object target;
    public final Object extra;

    public FindDeviceAction(int mode, Object target, Object extra) {
        this.mode = mode;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public Unit invoke() {
        switch (mode) {
            case 0: {
                FindDeviceActivity activity = (FindDeviceActivity) target;
                CompoundButton switchButton = (CompoundButton) extra;
                // 恢复普通呼叫状态并关闭开关
                activity.getViewModel().setCallState(CallState.NORMAL);
                switchButton.setChecked(false);
                return Unit.INSTANCE;
            }
            default: {
                // 记录并请求权限
                HomeFragment fragment = (HomeFragment) target;
                String[] permissions = (String[]) extra;
                // The array is stored on the fragment before the launch, so the field already
                // holds this request when the launcher starts.
                fragment.permissions = permissions;
                fragment.permissionLauncher.launch(permissions);
                return Unit.INSTANCE;
            }
        }
    }
}
