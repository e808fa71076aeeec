/*
 * Gathers the views of a settings screen into typed final fields that only the constructor fills:
 * two mode buttons, six shaped rows, a switch, three status labels, a Banner and the title
 * include. getRoot returns the root layout.
 */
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

public final class SettingsBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ShapeButton btnBluetoothMode;

    @NonNull
    public final ShapeButton btnMp3Mode;

    @NonNull
    public final IncludeTitleBinding includedBinding;

    @NonNull
    public final ShapeConstraintLayout sclEq;

    @NonNull
    public final ShapeConstraintLayout sclFindEar;

    @NonNull
    public final ShapeConstraintLayout sclGameMode;

    @NonNull
    public final ShapeConstraintLayout sclKey;

    @NonNull
    public final ShapeConstraintLayout sclOta;

    @NonNull
    public final ShapeConstraintLayout sclProductManual;

    /**
     * A framework android.widget.Switch, so its checked state is read and set with isChecked and
     * setChecked.
     */
    @NonNull
    public final Switch swGameMode;

    @NonNull
    public final TextView tvBattery;

    @NonNull
    public final TextView tvConnectState;

    @NonNull
    public final TextView tvEqMode;

    /**
     * Typed as the Banner widget from com.youth.banner, so callers use that library's API on it.
     */
    @NonNull
    public final Banner vpProduct;

    /**
     * Six ShapeConstraintLayouts, three TextViews and two ShapeButtons each share a type, so a
     * swapped argument still compiles and silently fills the wrong field.
     */
    public SettingsBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ShapeButton btnBluetoothMode,
            @NonNull ShapeButton btnMp3Mode,
            @NonNull IncludeTitleBinding includedBinding,
            @NonNull ShapeConstraintLayout sclEq,
            @NonNull ShapeConstraintLayout sclFindEar,
            @NonNull ShapeConstraintLayout sclGameMode,
            @NonNull ShapeConstraintLayout sclKey,
            @NonNull ShapeConstraintLayout sclOta,
            @NonNull ShapeConstraintLayout sclProductManual,
            @NonNull Switch swGameMode,
            @NonNull TextView tvBattery,
            @NonNull TextView tvConnectState,
            @NonNull TextView tvEqMode,
            @NonNull Banner vpProduct) {
        // No null checks run here. @NonNull only guides lint, so a null is stored and fails on
        // first use.
        this.root = rootView;
        this.btnBluetoothMode = btnBluetoothMode;
        this.btnMp3Mode = btnMp3Mode;
        this.includedBinding = includedBinding;
        this.sclEq = sclEq;
        this.sclFindEar = sclFindEar;
        this.sclGameMode = sclGameMode;
        this.sclKey = sclKey;
        this.sclOta = sclOta;
        this.sclProductManual = sclProductManual;
        this.swGameMode = swGameMode;
        this.tvBattery = tvBattery;
        this.tvConnectState = tvConnectState;
        this.tvEqMode = tvEqMode;
        this.vpProduct = vpProduct;
    }

    /**
     * Returns the stored root, typed as View.
     */
    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
