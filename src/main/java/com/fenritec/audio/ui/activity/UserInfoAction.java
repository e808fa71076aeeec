/*
 * Runs one of two deferred actions. With index 0 the target is another no-argument callback, which
 * is invoked and its result dropped. Otherwise the target is a UserInfoActivity whose launcher
 * requests camera permission.
 */
package com.fenritec.audio.ui.activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class UserInfoAction implements Function0 {

    public final int index;
    public final Object target;

    public UserInfoAction(Object target, int index) {
        this.index = index;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (index) {
            case 0:
                Function0 action = (Function0) target;
                action.invoke();
                return Unit.INSTANCE;
            default:
                UserInfoActivity activity = (UserInfoActivity) target;
                activity.takePhotoLauncher.launch("android.permission.CAMERA");
                return Unit.INSTANCE;
        }
    }
}
