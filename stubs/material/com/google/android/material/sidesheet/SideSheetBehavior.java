// Stand-in for material's side sheet behaviour (material 1.8+; the served material 1.4.0 has none): the sheet's
// view (viewRef) and its state, set with setStateInternal.
package com.google.android.material.sidesheet;

import android.view.View;

import java.lang.ref.Reference;

public class SideSheetBehavior {
    /** The app gives no side sheet a view, so this stays null. */
    public Reference<View> viewRef;

    /** Sets the state (3 expanded, 5 hidden ...); with no sheet drawn, nothing reads it. */
    public void setStateInternal(int state) {
    }
}
