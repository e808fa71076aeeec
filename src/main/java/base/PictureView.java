package base;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.luck.picture.lib.config.SelectorConfig;
import com.luck.picture.lib.entity.LocalMedia;

import permission.CancelSignal;

/**
 * A picker screen that records videos and takes picked files: it holds the selector's settings, gets ready before the
 * camera opens, hears when a capture is cancelled, turns a path into a LocalMedia and hears when the results are in
 * config.selectedResult (or that none came). Capture results come back to the fragment's onActivityResult.
 */
public abstract class PictureView extends Fragment {
    public SelectorConfig config = new SelectorConfig();

    public abstract void handleCancel(CancelSignal signal);

    public abstract void prepareCapture();

    public abstract LocalMedia buildLocalMedia(String path);

    public abstract void onEmptyResult();

    public abstract void onResultReady();

    public Context getAppContext() {
        return requireContext().getApplicationContext();
    }
}
