package listener

import android.content.Intent
import android.net.Uri
import android.view.View
import app.resource.StringIds
import com.fenritec.audio.ui.activity.ContactCustomerActivity
import com.fenritec.audio.ui.activity.DeviceActivity
import com.fenritec.audio.ui.activity.ProductManualActivity
import com.fenritec.audio.ui.fragment.MineFragment
import com.yscoco.lib.util.ActivityUtil

/**
 * Clicks of several screens; kind picks the branch and the type target must have. 1: the contact
 * screen's phone panel dials the service hotline; 5: Mine's contact row opens the contact screen.
 */
class ActionClickListener(private val target: Any, private val kind: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            1 -> {
                val activity = target as ContactCustomerActivity
                val phone = activity.getString(StringIds.about_us_hotline_value)
                activity.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phone")))
            }

            2 -> {
                val activity = target as DeviceActivity
                activity.startActivity(Intent(activity, ProductManualActivity::class.java))
            }

            5 -> {
                val fragment = target as MineFragment
                ActivityUtil.jump(fragment.requireActivity(), ContactCustomerActivity::class.java)
            }
        }
    }
}
