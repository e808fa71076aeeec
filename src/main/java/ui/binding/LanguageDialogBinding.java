/*
 * Bundles the root ShapeLinearLayout of a language dialog with its cancel and enter ShapeButtons
 * and three LinearLayout option rows as final fields. The root here is a linear layout rather than
 * a constraint layout. getRoot returns it typed as View.
 */
package ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeButton;

/**
 * The language dialog (layout dialog_language): the three language rows and the two buttons.
 */
public final class LanguageDialogBinding implements ViewBinding {
    @NonNull
    public final ShapeLinearLayout root;

    @NonNull
    public final ShapeButton btnCancel;

    @NonNull
    public final ShapeButton btnEnter;

    /**
     * The three option rows share a type, so which language each one stands for rests only on the
     * position it was passed in.
     */
    @NonNull
    public final LinearLayout chineseSimplified;

    @NonNull
    public final LinearLayout english;

    @NonNull
    public final LinearLayout followSystem;

    public LanguageDialogBinding(@NonNull ShapeLinearLayout root, @NonNull ShapeButton btnCancel, @NonNull ShapeButton btnEnter, @NonNull LinearLayout chineseSimplified, @NonNull LinearLayout english, @NonNull LinearLayout followSystem) {
        this.root = root;
        this.btnCancel = btnCancel;
        this.btnEnter = btnEnter;
        this.chineseSimplified = chineseSimplified;
        this.english = english;
        this.followSystem = followSystem;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
