package app.viewmodel;

import androidx.lifecycle.ViewModel;

import com.yscoco.lib.util.SpUtil;

import model.SwitchState;

/**
 * The kept "auto device pop-up" switch of the Mine tab, read where earbuds connect.
 */
public class ModeViewModel extends ViewModel {
    private static final String KEY_AUTO_POP = "auto_pop_enable";

    public boolean isPopupEnabled() {
        return SpUtil.getInstance().getBoolean(KEY_AUTO_POP, true);
    }

    public static void setAutoPop(SwitchState state) {
        SpUtil.getInstance().putBoolean(KEY_AUTO_POP, state == SwitchState.ON);
    }

    public boolean isAutoPopEnabled() {
        return isPopupEnabled();
    }
}
