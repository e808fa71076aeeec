/*
 * A Kotlin no-argument callback that does nothing and returns Unit.
 */
package com.fenritec.audio.ui.activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class UnitAction implements Function0 {
    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
