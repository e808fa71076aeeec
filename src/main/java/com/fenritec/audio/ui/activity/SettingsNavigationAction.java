/*
 * Runs one of four deferred actions on an untyped target, picked by index: 0 resets the equalizer
 * to the default gains, 1 finishes a SearchActivity, 2 logs the user out, and any other index
 * opens the system Bluetooth settings from a HomeFragment.
 */
package com.fenritec.audio.ui.activity;

import android.content.Intent;

import com.fenritec.audio.ui.fragment.HomeFragment;
import com.yscoco.lib.util.ActivityUtil;
import com.yscoco.lib.util.SpUtil;
import device.EqDeviceHelper;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import app.core.ActivityStack;
import app.core.LoginManager;

public final class SettingsNavigationAction implements Function0 {

    public final int index;
    public final Object target;

    public SettingsNavigationAction(Object target, int index) {
        this.index = index;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (index) {
            case 0:
                EqSettingActivity eqSettingActivity = (EqSettingActivity) target;
                eqSettingActivity.applyEqualizer(EqDeviceHelper.DEFAULT_GAINS);
                return Unit.INSTANCE;
            case 1:
                SearchActivity searchActivity = (SearchActivity) target;
                searchActivity.finish();
                return Unit.INSTANCE;
            case 2:
                UserInfoActivity userInfoActivity = (UserInfoActivity) target;
                // The server logout request is enqueued, and the local logout goes ahead without
                // waiting for its reply.
                userInfoActivity.viewModel.getValue().service.logout().enqueue(new androidx.lifecycle.o0_2(26));
                LoginManager loginManager = LoginManager.LoginManagerHolder.instance;
                // In-memory login state and the stored user info and token are cleared, and
                // visitor_mode is stored as true.
                loginManager.setLoggedIn(false);
                loginManager.accessToken = "";
                loginManager.userInfo = null;
                SpUtil.getInstance().putString("user_info", "");
                SpUtil.getInstance().putString("user_token", "");
                SpUtil.getInstance().putBoolean("visitor_mode", true);
                // LoginActivity is started before this activity finishes, and then every other
                // activity in the stack except MainActivity is finished.
                ActivityUtil.jump(userInfoActivity, LoginActivity.class);
                userInfoActivity.finish();
                ActivityStack.ActivityStackHolder.instance.finishAllExcept(MainActivity.class);
                return Unit.INSTANCE;
            default:
                ((HomeFragment) target).startActivity(new Intent("android.settings.BLUETOOTH_SETTINGS"));
                return Unit.INSTANCE;
        }
    }
}
