package picture;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.luck.picture.lib.config.SelectorConfig;

import permission.CancelSignal;

/**
 * A picker screen that can take a photo: it holds the capture settings, gets ready before the camera opens, and
 * hears when a capture is cancelled. The result comes back to the fragment's onActivityResult.
 */
public abstract class PictureContract extends Fragment {
    public SelectorConfig config = new SelectorConfig();

    public abstract void prepareCapture();

    public abstract void setCancelSignal(CancelSignal signal);

    public Context getCaptureContext() {
        return requireContext();
    }
}
