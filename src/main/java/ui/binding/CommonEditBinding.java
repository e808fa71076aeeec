/*
 * Bundles the root ShapeConstraintLayout of a text input dialog with its cancel and enter
 * ShapeButtons, the ShapeEditText for the content and the title TextView as final fields, each set
 * once by the constructor. getRoot returns the root the dialog shows.
 */
package ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeButton;
import com.hjq.shape.view.ShapeEditText;

/**
 * Holds the views of the text input dialog (layout dialog_common_edit).
 */
public final class CommonEditBinding implements ViewBinding {
    @NonNull
    public final ShapeConstraintLayout root;
    @NonNull
    public final ShapeButton btnCancel;
    @NonNull
    public final ShapeButton btnEnter;
    @NonNull
    public final ShapeEditText etContent;
    @NonNull
    public final TextView tvTitle;

    /**
     * btnCancel and btnEnter share a type, so swapping them compiles and only shows up as the
     * wrong button acting at run time.
     */
    public CommonEditBinding(@NonNull ShapeConstraintLayout root, @NonNull ShapeButton btnCancel,
                             @NonNull ShapeButton btnEnter, @NonNull ShapeEditText etContent,
                             @NonNull TextView tvTitle) {
        this.root = root;
        this.btnCancel = btnCancel;
        this.btnEnter = btnEnter;
        this.etContent = etContent;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
