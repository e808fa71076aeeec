/*
 * Bundles the root ShapeConstraintLayout of a photo chooser with its cancel, choose and take
 * TextViews and two divider Views as final fields. Instances are built only from views the caller
 * has already found. getRoot gives back that root so the chooser can be shown.
 */
package ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.layout.ShapeConstraintLayout;

/**
 * Holds the views of the photo chooser (layout dialog_choose_photo): take, choose, cancel and two dividers.
 */
public final class ChoosePhotoBinding implements ViewBinding {
    @NonNull
    public final ShapeConstraintLayout root;
    @NonNull
    public final TextView tvCancel;
    @NonNull
    public final TextView tvChoosePhoto;
    @NonNull
    public final TextView tvTakePhoto;
    @NonNull
    public final View viewLine1;
    @NonNull
    public final View viewLine2;

    /**
     * Parameters follow the field order. The three TextViews share a type, so swapping cancel,
     * choose and take still compiles and only shows up as wrong rows at run time.
     */
    public ChoosePhotoBinding(@NonNull ShapeConstraintLayout root, @NonNull TextView tvCancel,
                              @NonNull TextView tvChoosePhoto, @NonNull TextView tvTakePhoto,
                              @NonNull View viewLine1, @NonNull View viewLine2) {
        this.root = root;
        this.tvCancel = tvCancel;
        this.tvChoosePhoto = tvChoosePhoto;
        this.tvTakePhoto = tvTakePhoto;
        this.viewLine1 = viewLine1;
        this.viewLine2 = viewLine2;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
