package app.viewmodel;

import androidx.lifecycle.ViewModel;

import com.yscoco.lib.util.SpUtil;

/**
 * The auto device pop-up setting (Mine's switch): kept in the app's settings, so it survives a
 * restart; on unless the user turns it off.
 */
public class ModeViewModel extends ViewModel {
    private static final String KEY_AUTO_POPUP = "auto_popup_enabled";

    public boolean isPopupEnabled() {
        return SpUtil.getInstance().getBoolean(KEY_AUTO_POPUP, true);
    }

    public void setPopupEnabled(boolean enabled) {
        SpUtil.getInstance().putBoolean(KEY_AUTO_POPUP, enabled);
    }
}
