/*
 * Runs one of four deferred actions, picked by index, on an untyped target and returns Unit, so it
 * can serve as a Kotlin no-argument callback. Index 0 finishes a ForgetPasswordActivity, 1
 * finishes a SearchActivity, 2 sends a service request for a UserInfoActivity, and any other index
 * opens the location settings from a HomeFragment.
 */
package com.fenritec.audio.ui.activity;

import com.fenritec.audio.ui.fragment.HomeFragment;
import com.yscoco.lib.util.LocationUtil;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import app.viewmodel.ServiceViewModel;

public final class ActivityFinishAction implements Function0 {

    public final int index;
    public final Object target;

    public ActivityFinishAction(Object target, int index) {
        this.index = index;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // The target's runtime type must match the index, or the cast throws ClassCastException.
        switch (index) {
            case 0:
                ((ForgetPasswordActivity) target).finish();
                return Unit.INSTANCE;
            case 1:
                SearchActivity searchActivity = (SearchActivity) target;
                searchActivity.finish();
                return Unit.INSTANCE;
            case 2:
                UserInfoActivity userInfoActivity = (UserInfoActivity) target;
                ServiceViewModel serviceViewModel = userInfoActivity.viewModel.getValue();
                ViewModelCallbackHolder holder = new ViewModelCallbackHolder(userInfoActivity, 1);
                // enqueue returns at once, and the response goes to a ViewModelCallbackHolder that
                // wraps a second one built around the activity.
                serviceViewModel.service.request().enqueue((retrofit2.Callback) new ViewModelCallbackHolder(holder, 17));
                return Unit.INSTANCE;
            default:
                LocationUtil.jumpLocationSetting(((HomeFragment) target).requireContext());
                return Unit.INSTANCE;
        }
    }
}
