/*
 * Supplies a Kotlin no-argument callback whose result depends on the index: 0 and 1 do nothing and
 * return Unit, and any other index returns a new CommonDialog, so callers cannot assume Unit.
 */
package com.fenritec.audio.ui.activity;

import app.dialog.CommonDialog;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MainActivityFactoryAction implements Function0 {

    public final int index;

    public MainActivityFactoryAction(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return Unit.INSTANCE;
            case 1:
                return Unit.INSTANCE;
            default:
                return new CommonDialog();
        }
    }
}
