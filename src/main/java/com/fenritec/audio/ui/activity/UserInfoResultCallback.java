package com.fenritec.audio.ui.activity;

public final class UserInfoResultCallback implements androidx.activity.result.ActivityResultCallback<Boolean> {
    public final int index;
    public final UserInfoActivity activity;

    public UserInfoResultCallback(UserInfoActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public void onActivityResult(Boolean result) {
        // The camera opens only once the permission is granted; the index does not change the
        // outcome.
        Boolean granted = (Boolean) result;
        if (Boolean.TRUE.equals(granted)) {
            this.activity.chooseAvatar();
        }
    }
}
