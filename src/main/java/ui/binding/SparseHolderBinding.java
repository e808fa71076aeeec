/*
 * Both constructors fill the same four Object fields: collections from the no-argument form, views
 * from the other. Callers must therefore cast each field to the type the chosen constructor
 * stored.
 */
package ui.binding;

import android.util.SparseArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeButton;

import androidx.viewbinding.ViewBinding;
import androidx.collection.ArrayMap;
import androidx.collection.LongSparseArray;

/**
 * Holds either four empty collections (no-argument constructor) or the views of a layout.
 */
public final class SparseHolderBinding implements ViewBinding {

    @NonNull
    public final Object rootLayout;

    @NonNull
    public final Object sparseHolder;

    @NonNull
    public final Object listHolder;

    @NonNull
    public final Object mapHolder;

    public SparseHolderBinding() {
        rootLayout = new ArrayMap<>();
        sparseHolder = new SparseArray<>();
        listHolder = new LongSparseArray<>();
        mapHolder = new ArrayMap<>();
    }

    @Override
    @NonNull
    public View getRoot() {
        // Valid only on instances built with the view constructor. On the no-argument form
        // rootLayout is an ArrayMap, and this cast throws ClassCastException.
        return (ShapeLinearLayout) rootLayout;
    }

    /**
     * The parameter types limit what can be stored, but the fields stay Object, so callers lose
     * the view types.
     */
    public SparseHolderBinding(
            @NonNull ShapeLinearLayout rootLayout,
            @NonNull ShapeButton sparseHolder,
            @NonNull ShapeButton listHolder,
            @NonNull LinearLayout mapHolder) {
        this.rootLayout = rootLayout;
        this.sparseHolder = sparseHolder;
        this.listHolder = listHolder;
        this.mapHolder = mapHolder;
    }
}
