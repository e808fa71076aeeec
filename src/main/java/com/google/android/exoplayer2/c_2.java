/*
 * Carries a state, a kind and a target for later running. Only kind 2 acts, and then target must
 * be a SideSheetBehavior or the cast throws.
 */
package com.google.android.exoplayer2;

import com.google.android.material.sidesheet.SideSheetBehavior;

/** Tagged Runnable; kind 2 settles side sheet target in state. */
public final class c_2 implements Runnable {
    public final int state;
    public final int kind;
    public final Object target;

    public c_2(int state, int kind, Object target) {
        this.state = state;
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        if (kind == 2) {
            ((SideSheetBehavior) target).setStateInternal(state);
        }
    }
}
