/*
 * Supplies a Kotlin no-argument callback that has no effect; the index is stored, but both
 * branches of invoke just return Unit.
 */
package com.fenritec.audio.ui.activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DeviceActivityNoopAction implements Function0 {

    public final int index;

    public DeviceActivityNoopAction(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0: {
                return Unit.INSTANCE;
            }
            default: {
                return Unit.INSTANCE;
            }
        }
    }
}
