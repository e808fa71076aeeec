package androidx.emoji2.text;

import app.core.ActivityStack;
import app.device.model.DevicePopModelImpl;
import com.fenritec.audio.ui.activity.LoginActivity;
import com.fenritec.audio.ui.activity.MainActivity;
import com.fenritec.audio.ui.activity.UserInfoActivity;
import com.yscoco.lib.util.ActivityUtil;
import util.DelayHandler;

/**
 * A Runnable whose body is chosen by {@link #kind}; {@link #target} is its target.
 * Kind 4 (target: DevicePopModelImpl): the device went away; the pop-up model stops following its
 * battery and drops a pending refresh.
 * Kind 3 (target: UserInfoActivity): the account was deactivated; the login screen opens and every screen but Main
 * closes.
 */
public final class m_2 implements Runnable {
    public final Object target;
    public final int kind;

    public m_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 4: {
                DevicePopModelImpl model = (DevicePopModelImpl) target;
                DelayHandler.getInstance().handler.removeCallbacks(model.batteryRefresher);
                if (model.commManager != null) {
                    model.commManager.getDevicePower().removeObserver(model.powerObserver);
                    model.commManager = null;
                }
                break;
            }
            case 3: {
                UserInfoActivity activity = (UserInfoActivity) target;
                ActivityUtil.jump(activity, LoginActivity.class);
                activity.finish();
                ActivityStack.ActivityStackHolder.instance.finishAllExcept(MainActivity.class);
                break;
            }
            default:
                break;
        }
    }
}
