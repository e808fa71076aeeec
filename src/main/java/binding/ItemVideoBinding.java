package binding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * The video teaser row (layout item_video): its cover image. variant tells the layout the row came from.
 */
public final class ItemVideoBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ShapeableImageView ivVideoImage;

    public ItemVideoBinding(int variant, @NonNull ConstraintLayout root, @NonNull ShapeableImageView ivVideoImage) {
        this.root = root;
        this.ivVideoImage = ivVideoImage;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
