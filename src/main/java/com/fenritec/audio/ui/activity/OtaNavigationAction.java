/*
 * Supplies a Kotlin no-argument callback with no effect; every index, including 0, just returns
 * Unit.
 */
package com.fenritec.audio.ui.activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OtaNavigationAction implements Function0<Unit> {

    public final int index;

    public OtaNavigationAction(int index) {
        this.index = index;
    }

    @Override
    public final Unit invoke() {
        switch (this.index) {
            case 0:
                return Unit.INSTANCE;
            default:
                return Unit.INSTANCE;
        }
    }
}
