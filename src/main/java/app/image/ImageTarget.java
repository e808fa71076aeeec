package app.image;

import android.view.View;

/**
 * What an image filter draws into: the target's view.
 */
public interface ImageTarget {
    View getView();
}
