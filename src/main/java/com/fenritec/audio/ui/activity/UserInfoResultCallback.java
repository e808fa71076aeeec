package com.fenritec.audio.ui.activity;

public final class UserInfoResultCallback implements androidx.activity.result.ActivityResultCallback {
    public final int index;
    public final UserInfoActivity activity;

    public UserInfoResultCallback(UserInfoActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public void onActivityResult(Object result) {
        // The avatar chooser opens whatever the granted flag holds, and the index does not change
        // the outcome.
        Boolean granted = (Boolean) result;
        int initialValue = UserInfoActivity.INITIAL_VALUE;
        this.activity.chooseAvatar();
    }
}
