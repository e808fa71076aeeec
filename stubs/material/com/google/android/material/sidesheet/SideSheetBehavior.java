// Stand-in for material's side sheet behaviour (material 1.8+; the served material 1.4.0 has none): the sheet's
// view (p) and its state, set with s.
package com.google.android.material.sidesheet;

import android.view.View;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public class SideSheetBehavior {
    /** The sheet's default style (none). */
    public static final int w = 0;

    public Reference<View> p;
    private int state = 5;

    public void setView(View view) {
        p = view == null ? null : new WeakReference<>(view);
    }

    public int getState() {
        return state;
    }

    /** Sets the state (3 expanded, 5 hidden ...) at once. */
    public void s(int state) {
        this.state = state;
    }
}
