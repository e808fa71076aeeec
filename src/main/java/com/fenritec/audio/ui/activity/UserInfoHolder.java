package com.fenritec.audio.ui.activity;

/**
 * Keeps a reference to one UserInfoActivity and holds no other state.
 */
public final class UserInfoHolder {

    public final UserInfoActivity activity;

    public UserInfoHolder(UserInfoActivity userInfoActivity) {
        this.activity = userInfoActivity;
    }

    /** The chooser's "take photo": closes it, then the camera (ActivityClickListener 7). */
    public void takePhoto() {
        new ActivityClickListener(activity.getChooseDialog(), 7).onClick(activity.getBinding().getRoot());
    }

    /** The chooser's "choose photo": closes it, then the gallery (FragmentClickListener 8). */
    public void choosePhoto() {
        new FragmentClickListener(activity.getChooseDialog(), 8).onClick(activity.getBinding().getRoot());
    }
}
