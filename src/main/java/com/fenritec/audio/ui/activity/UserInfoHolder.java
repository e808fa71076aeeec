package com.fenritec.audio.ui.activity;

/**
 * Keeps a reference to one UserInfoActivity and holds no other state.
 */
public final class UserInfoHolder {

    public final UserInfoActivity activity;

    public UserInfoHolder(UserInfoActivity userInfoActivity) {
        this.activity = userInfoActivity;
    }
}
