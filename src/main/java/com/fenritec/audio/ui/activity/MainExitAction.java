/*
 * Closes either the whole MainActivity or only its update dialog, depending on the finish flag
 * given at construction.
 */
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
        // true finishes the activity; false leaves it open and only dismisses the dialog.
        if (finish) {
            activity.finish();
        } else {
            activity.updateDialog.getValue().dismiss();
        }
        return Unit.INSTANCE;
    }
}
