/*
 * Handles the result of a connect attempt started from the home screen's device popup. Success
 * dismisses the popup through dismissSafely, and failure leaves it open and shows a toast.
 */
package com.fenritec.audio.ui.fragment;

import com.yscoco.lib.util.ToastUtil;

import app.resource.StringIds;

import app.device.model.ResultCallback;

/**
 * HomeFragment 连接结果回调
 */
public final class FragmentConnectCallback implements ResultCallback {
    public final HomeFragment fragment;

    public FragmentConnectCallback(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess() {
        fragment.devicePopDialog.dismissSafely();
    }

    @Override
    public void onFail() {
        // requireContext throws IllegalStateException if the fragment is no longer attached when
        // the failure arrives.
        ToastUtil.showToast(fragment.requireContext(), fragment.getString(StringIds.connect_failed));
    }
}
