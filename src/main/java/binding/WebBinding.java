/*
 * Holds the web page screen's root, its nested title-bar binding and the WebView. The caller
 * passes in views it has already resolved, and getRoot returns root.
 */
package binding;

import android.view.View;
import android.webkit.WebView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import common.IncludeTitleBinding;

/**
 * The web page screen (layout activity_web): title bar and the page.
 */
public final class WebBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final IncludeTitleBinding includeTitle;

    /**
     * The page view is held here only; nothing in this class loads or sets it up.
     */
    @NonNull
    public final WebView webView;

    public WebBinding(@NonNull ConstraintLayout root, @NonNull IncludeTitleBinding includeTitle, @NonNull WebView webView) {
        this.root = root;
        this.includeTitle = includeTitle;
        this.webView = webView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
