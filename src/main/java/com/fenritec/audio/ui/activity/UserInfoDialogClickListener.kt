/*
 * Click handler for UserInfoActivity. Mode 0 opens chooseDialog with a UserInfoHolder as its
 * listener. Any other mode asks the user to confirm account deactivation and runs
 * ActivityFinishAction(activity, 2) on confirm.
 */
package com.fenritec.audio.ui.activity

import android.view.View
import com.fenritec.audio.R

class UserInfoDialogClickListener(private val activity: UserInfoActivity, private val mode: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        when (mode) {
            0 ->{
                val dlg = activity.chooseDialog
                // Showing is skipped while the dialog is already added or the activity is
                // destroyed, so a repeated tap doesn't add it twice.
                if (!dlg.isAdded && !activity.isDestroyed) {
                    val callback = UserInfoHolder(activity)
                    val fragmentManager = activity.supportFragmentManager
                    dlg.listener = callback
                    dlg.show(fragmentManager, activity.TAG)
                }
            }

            else ->{
                activity.showConfirmDialog(
                    activity.getString(R.string.prompt),
                    activity.getString(R.string.confirm_deactivate_account),
                    ActivityFinishAction(activity, 2) as () -> Unit
                )
            }
        }
    }
}
