/*
 * Bundles the root ShapeConstraintLayout of a map-app picker with the three map-name TextViews and
 * two divider Views as final fields, so screen code reaches each view directly instead of looking
 * it up. The caller finds the views and passes them in. getRoot returns the root for display.
 */
package ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.layout.ShapeConstraintLayout;

/**
 * The map-app picker (layout dialog_choose_map): Baidu, Gaode and Google maps with the lines between them.
 */
public final class ChooseMapBinding implements ViewBinding {
    @NonNull
    public final ShapeConstraintLayout root;
    @NonNull
    public final TextView tvBaiduMap;
    @NonNull
    public final TextView tvGaodeMap;
    @NonNull
    public final TextView tvGoogleMap;
    @NonNull
    public final View viewLine1;
    @NonNull
    public final View viewLine2;

    public ChooseMapBinding(@NonNull ShapeConstraintLayout root, @NonNull TextView tvBaiduMap,
                            @NonNull TextView tvGaodeMap, @NonNull TextView tvGoogleMap, @NonNull View viewLine1,
                            @NonNull View viewLine2) {
        this.root = root;
        this.tvBaiduMap = tvBaiduMap;
        this.tvGaodeMap = tvGaodeMap;
        this.tvGoogleMap = tvGoogleMap;
        this.viewLine1 = viewLine1;
        this.viewLine2 = viewLine2;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
