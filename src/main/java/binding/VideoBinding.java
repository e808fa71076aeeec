/*
 * Holds the video tutorial screen's root, its nested title-bar binding and the list of videos. The
 * caller builds it from views it has already resolved, and getRoot returns the given root.
 */
package binding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import common.IncludeTitleBinding;

/**
 * The video tutorial screen (layout activity_video): title bar and the video list.
 */
public final class VideoBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    /**
     * The title bar is a binding of its own, so its views are reached through this field.
     */
    @NonNull
    public final IncludeTitleBinding includeTitle;

    @NonNull
    public final RecyclerView recyclerView;

    public VideoBinding(@NonNull ConstraintLayout root, @NonNull IncludeTitleBinding includeTitle, @NonNull RecyclerView recyclerView) {
        this.root = root;
        this.includeTitle = includeTitle;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
