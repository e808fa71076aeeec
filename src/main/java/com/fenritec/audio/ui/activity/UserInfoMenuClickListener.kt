/*
 * Click handler for UserInfoActivity menu entries. Mode 0 opens the nickname edit dialog, whose
 * result goes to ActivityCallbackRouter(activity, 4). Any other mode handles logout or login,
 * depending on LoginManager state.
 */
package com.fenritec.audio.ui.activity

import android.view.View
import com.fenritec.audio.R
import com.yscoco.lib.util.ActivityUtil
import app.core.ActivityStack as ActivityStackManager
import app.core.LoginManager
import app.dialog.CommonEditDialog

class UserInfoMenuClickListener(private val activity: UserInfoActivity, private val mode: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        when (mode) {
            0 ->{
                val dlg = activity.nicknameDialog
                if (!dlg.isAdded && !activity.isDestroyed) {
                    CommonEditDialog.show(
                        dlg,
                        activity.getString(R.string.enter_new_nickname),
                        ActivityCallbackRouter(activity, 4),
                        activity.supportFragmentManager,
                        activity.TAG
                    )
                }
            }

            else ->{
                /**
                 * 是否登录
                 */
                if (LoginManager.LoginManagerHolder.instance.loggedIn) {
                    // A logged-in user gets a confirm dialog, and
                    // SettingsNavigationAction(activity, 2) runs only on confirm.
                    activity.showConfirmDialog(
                        activity.getString(R.string.prompt),
                        activity.getString(R.string.confirm_logout),
                        SettingsNavigationAction(activity, 2) as () -> Unit
                    )
                } else {
                    // A user who is not logged in is sent to LoginActivity; this activity is then
                    // finished, and ActivityStack is asked to finish MainActivity.
                    ActivityUtil.jump(activity, LoginActivity::class.java)
                    activity.finish()
                    ActivityStackManager.ActivityStackHolder.instance.finishActivity(MainActivity::class.java)
                }
            }
        }
    }
}
