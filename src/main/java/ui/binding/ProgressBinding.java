/*
 * Inflates activity_ota and collects its views into typed final fields. inflate looks up each view
 * by id and checks them all in one step. It then wraps the title include in its own
 * IncludeTitleBinding and passes everything to the constructor in its declared order. getRoot
 * returns the root layout.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.fenritec.audio.R;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.hjq.shape.view.ShapeButton;

import androidx.viewbinding.ViewBinding;
import common.IncludeTitleBinding;

/**
 * Holds the views of the firmware update screen (layout activity_ota): the upgrade button and its
 * progress indicator, the current and latest versions, the update notes and the title include.
 */
public final class ProgressBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ShapeButton btnUpgrade;

    @NonNull
    public final IncludeTitleBinding includedBinding;

    @NonNull
    public final LinearLayout llUpdateContent;

    @NonNull
    public final LinearProgressIndicator piUpgrade;

    @NonNull
    public final TextView tvCurrentVersion;

    @NonNull
    public final TextView tvLatestVersion;

    @NonNull
    public final TextView tvUpdateContent;

    /**
     * tvCurrentVersion, tvLatestVersion and tvUpdateContent share a type, so their argument order
     * alone decides which field each one fills.
     */
    public ProgressBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ShapeButton btnUpgrade,
            @NonNull IncludeTitleBinding includedBinding,
            @NonNull LinearLayout llUpdateContent,
            @NonNull LinearProgressIndicator piUpgrade,
            @NonNull TextView tvCurrentVersion,
            @NonNull TextView tvLatestVersion,
            @NonNull TextView tvUpdateContent) {
        this.root = rootView;
        this.btnUpgrade = btnUpgrade;
        this.includedBinding = includedBinding;
        this.llUpdateContent = llUpdateContent;
        this.piUpgrade = piUpgrade;
        this.tvCurrentVersion = tvCurrentVersion;
        this.tvLatestVersion = tvLatestVersion;
        this.tvUpdateContent = tvUpdateContent;
    }

    /**
     * Builds a new binding on each call, and its root is detached, so the caller must attach it.
     */
    @NonNull
    public static ProgressBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and attachToRoot false, nothing is added to a view tree here.
        View root = inflater.inflate(R.layout.activity_ota, null, false);
        View title = root.findViewById(R.id.include_title);
        // findViewById infers its return type from the variable, so a view of another type under
        // this id throws ClassCastException at this assignment.
        ShapeButton btnUpgrade = root.findViewById(R.id.btn_upgrade);
        LinearLayout llUpdateContent = root.findViewById(R.id.ll_update_content);
        LinearProgressIndicator piUpgrade = root.findViewById(R.id.pi_upgrade);
        TextView tvCurrentVersion = root.findViewById(R.id.tv_current_version);
        TextView tvLatestVersion = root.findViewById(R.id.tv_latest_version);
        TextView tvUpdateContent = root.findViewById(R.id.tv_update_content);
        // All seven lookups are checked together. Any null aborts, but the message does not say
        // which id was missing.
        if (title == null || btnUpgrade == null || llUpdateContent == null || piUpgrade == null
                || tvCurrentVersion == null || tvLatestVersion == null || tvUpdateContent == null) {
            throw new NullPointerException("Missing required view in activity_ota");
        }
        // The root cast needs a ConstraintLayout at the top of activity_ota. The title binding
        // goes third to match the constructor, not the lookup order.
        return new ProgressBinding((ConstraintLayout) root, btnUpgrade, IncludeTitleBinding.bind(title),
                llUpdateContent, piUpgrade, tvCurrentVersion, tvLatestVersion, tvUpdateContent);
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
