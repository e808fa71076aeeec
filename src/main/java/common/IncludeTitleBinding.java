/*
 * Looks up the title bar's views anywhere under a given root and keeps them in public fields.
 * bind() is the only way to build one.
 */
package common;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.resource.IdResources;
import app.view.ViewUtils;

/**
 * The shared title bar include (layout include_title): back arrow, title, and the optional right-hand icons.
 */
public final class IncludeTitleBinding implements ViewBinding {
    @NonNull
    public final View root;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final TextView tvTitle;

    @Nullable
    public final ImageView ivRight;

    @Nullable
    public final ImageView ivEditName;

    private IncludeTitleBinding(@NonNull View root, @NonNull ImageView ivBack, @NonNull TextView tvTitle,
                                @Nullable ImageView ivRight, @Nullable ImageView ivEditName) {
        this.root = root;
        this.ivBack = ivBack;
        this.tvTitle = tvTitle;
        this.ivRight = ivRight;
        this.ivEditName = ivEditName;
    }

    @NonNull
    public static IncludeTitleBinding bind(@NonNull View view) {
        // The search is recursive, so the views are found even when nested inside other groups
        // below the root.
        ImageView ivBack = (ImageView) ViewUtils.findViewByIdRecursive(IdResources.iv_back, view);
        TextView tvTitle = (TextView) ViewUtils.findViewByIdRecursive(IdResources.tv_title, view);
        // Back arrow and title are required: if either is missing, binding fails at once with a
        // NullPointerException.
        if (ivBack == null || tvTitle == null) {
            throw new NullPointerException("Missing required view in include_title");
        }
        // The right icon and the edit-name icon are optional and stay null on layouts without
        // them.
        return new IncludeTitleBinding(view, ivBack, tvTitle,
                (ImageView) ViewUtils.findViewByIdRecursive(IdResources.iv_right, view),
                (ImageView) ViewUtils.findViewByIdRecursive(IdResources.iv_edit_name, view));
    }

    @Override
    @NonNull
    public View getRoot() {
        // The root is the view passed to bind(), not one of its children.
        return root;
    }
}
