package com.google.android.exoplayer2;

import com.google.android.material.sidesheet.SideSheetBehavior;

/** Tagged Runnable; tag 2 settles side sheet c in state a. */
public final class c_2 implements Runnable {
    public final int a;
    public final int b;
    public final Object c;

    public c_2(int a, int b, Object c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }

    @Override
    public void run() {
        if (b == 2) {
            ((SideSheetBehavior) c).setStateInternal(a);
        }
    }
}
