/*
 * Handles the result of a connect attempt started from the search screen. Both outcomes release
 * the device search helper while the activity is still alive. Success then closes the screen, and
 * failure stays on it and shows a toast.
 */
package com.fenritec.audio.ui.activity;

import com.yscoco.lib.util.ToastUtil;

import app.device.model.ResultCallback;

import app.resource.StringIds;

/**
 * SearchActivity 连接结果回调
 */
public final class SearchConnectCallback implements ResultCallback {
    public final SearchActivity activity;

    public SearchConnectCallback(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
        if (!activity.isDestroyed()) {
            activity.deviceSearchHelper.release();
        }
        // finish is called even when the activity is already destroyed.
        activity.finish();
    }

    @Override
    public void onFail() {
        if (!activity.isDestroyed()) {
            activity.deviceSearchHelper.release();
        }
        // The screen stays open on failure, so the user can try again from the same list.
        ToastUtil.showToast(activity, activity.getString(StringIds.connect_failed));
    }
}
