package ui.binding;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeButton;
import com.youth.banner.Banner;

import androidx.viewbinding.ViewBinding;
import common.IncludeTitleBinding;

/**
 * Holds the views of a settings-style layout: two buttons, six shaped sections, a switch, three
 * labels, a Banner and the shared title include.
 */
public final class SettingsBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ShapeButton firstButton;

    @NonNull
    public final ShapeButton secondButton;

    @NonNull
    public final IncludeTitleBinding includedBinding;

    @NonNull
    public final ShapeConstraintLayout sectionOne;

    @NonNull
    public final ShapeConstraintLayout sectionTwo;

    @NonNull
    public final ShapeConstraintLayout sectionThree;

    @NonNull
    public final ShapeConstraintLayout sectionFour;

    @NonNull
    public final ShapeConstraintLayout sectionFive;

    @NonNull
    public final ShapeConstraintLayout sectionSix;

    /**
     * A platform Switch, not a Material or AppCompat one.
     */
    @NonNull
    public final Switch toggleSwitch;

    @NonNull
    public final TextView labelOne;

    @NonNull
    public final TextView labelTwo;

    @NonNull
    public final TextView labelThree;

    @NonNull
    public final Banner bannerView;

    /**
     * Several parameters share a type, so swapping two of them still compiles but stores each view
     * in the other's field.
     */
    public SettingsBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ShapeButton firstButton,
            @NonNull ShapeButton secondButton,
            @NonNull IncludeTitleBinding includedBinding,
            @NonNull ShapeConstraintLayout sectionOne,
            @NonNull ShapeConstraintLayout sectionTwo,
            @NonNull ShapeConstraintLayout sectionThree,
            @NonNull ShapeConstraintLayout sectionFour,
            @NonNull ShapeConstraintLayout sectionFive,
            @NonNull ShapeConstraintLayout sectionSix,
            @NonNull Switch toggleSwitch,
            @NonNull TextView labelOne,
            @NonNull TextView labelTwo,
            @NonNull TextView labelThree,
            @NonNull Banner bannerView) {
        this.root = rootView;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.includedBinding = includedBinding;
        this.sectionOne = sectionOne;
        this.sectionTwo = sectionTwo;
        this.sectionThree = sectionThree;
        this.sectionFour = sectionFour;
        this.sectionFive = sectionFive;
        this.sectionSix = sectionSix;
        this.toggleSwitch = toggleSwitch;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.bannerView = bannerView;
    }

    /**
     * Returns the outer ConstraintLayout, not the title include or a section.
     */
    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
