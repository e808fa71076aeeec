/*
 * Groups already-located equalizer views into final public fields, so screen code reaches each one
 * typed and with no lookup. Instances come only from the constructor, so whoever builds one must
 * find every view first. getRoot then gives the ViewBinding caller the root layout passed in.
 */
package ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.fenritec.audio.ui.widget.EqSeekBarView;
import com.hjq.shape.view.ShapeButton;

import androidx.viewbinding.ViewBinding;
import common.IncludeTitleBinding;

/**
 * Holds the views of an equalizer screen: nine ShapeButtons, an EqSeekBarView, a nested preset
 * ConstraintLayout and the shared title include.
 */
public final class EqualizerBinding implements ViewBinding {
    /**
     * The same object that getRoot returns, and the top of the held view tree.
     */
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ShapeButton btnClassic;

    @NonNull
    public final ShapeButton btnCountry;

    @NonNull
    public final ShapeButton btnCustom1;

    @NonNull
    public final ShapeButton btnCustom2;

    @NonNull
    public final ShapeButton btnJazz;

    @NonNull
    public final ShapeButton btnPop;

    @NonNull
    public final ShapeButton btnPower;

    @NonNull
    public final ShapeButton btnSave;

    @NonNull
    public final ShapeButton btnTreble;

    @NonNull
    public final ConstraintLayout clPreset;

    @NonNull
    public final EqSeekBarView eqView;

    /**
     * A binding of its own for the shared title include, so title views are reached through it
     * rather than through fields here.
     */
    @NonNull
    public final IncludeTitleBinding includedBinding;

    /**
     * The nine buttons share a type, so their order here alone decides which view lands in
     * btnClassic through btnTreble. Nothing checks it.
     */
    public EqualizerBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ShapeButton btnClassic,
            @NonNull ShapeButton btnCountry,
            @NonNull ShapeButton btnCustom1,
            @NonNull ShapeButton btnCustom2,
            @NonNull ShapeButton btnJazz,
            @NonNull ShapeButton btnPop,
            @NonNull ShapeButton btnPower,
            @NonNull ShapeButton btnSave,
            @NonNull ShapeButton btnTreble,
            @NonNull ConstraintLayout clPreset,
            @NonNull EqSeekBarView eqView,
            @NonNull IncludeTitleBinding includedBinding) {
        // Plain stores with no null checks. @NonNull is a lint hint only, so a null argument is
        // kept and fails later on first use.
        this.root = rootView;
        this.btnClassic = btnClassic;
        this.btnCountry = btnCountry;
        this.btnCustom1 = btnCustom1;
        this.btnCustom2 = btnCustom2;
        this.btnJazz = btnJazz;
        this.btnPop = btnPop;
        this.btnPower = btnPower;
        this.btnSave = btnSave;
        this.btnTreble = btnTreble;
        this.clPreset = clPreset;
        this.eqView = eqView;
        this.includedBinding = includedBinding;
    }

    /**
     * Returns the stored root unchanged, typed as View for the ViewBinding contract.
     */
    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
