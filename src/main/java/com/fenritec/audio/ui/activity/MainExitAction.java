package com.fenritec.audio.ui.activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MainExitAction implements Function0<Unit> {

    public final MainActivity activity;
    public final boolean finish;

    public MainExitAction(MainActivity mainActivity, boolean finish) {
        this.finish = finish;
        this.activity = mainActivity;
    }

    @Override
    public final Unit invoke() {
        int defaultState = MainActivity.DEFAULT_STATE;
        boolean finish = this.finish;
        MainActivity mainActivity = this.activity;
        // With finish set, MainActivity closes. Otherwise only the lazily held CommonDialog is
        // called, and the activity stays.
        if (finish) {
            mainActivity.finish();
        } else {
            mainActivity.updateDialog.getValue().dismiss();
        }
        return Unit.INSTANCE;
    }
}
