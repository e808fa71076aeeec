/*
 * Makes the user-agreement phrase in PolicyDialog's tip clickable. A tap opens the agreement page
 * in WebActivity, in Chinese or English depending on the app's locale, and the phrase is drawn
 * without an underline.
 */
package app.dialog

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.fenritec.audio.ui.activity.WebActivity
import com.yscoco.lib.util.MultiLanguageUtils
import app.resource.StringIds
import java.util.Locale

class UserAgreementSpan(
    val owner: PolicyDialog
) : ClickableSpan() {
    override fun onClick(widget: View) {
        // 跳转用户协议
        val context = owner.requireActivity()
        // Matches on language code alone: any Chinese locale, whatever its region, selects the zh
        // page, and any other language selects en.
        val url = if (Locale.CHINESE.language == MultiLanguageUtils.getAppLocale(context).language) {
            "https://app.audio-vendor.example/index.php/home/web/serviceAgree?lang=zh"
        } else {
            "https://app.audio-vendor.example/index.php/home/web/serviceAgree?lang=en"
        }
        WebActivity.IntentLauncher.launch(context, context.getString(StringIds.user_agreement), url)
    }

    override fun updateDrawState(ds: TextPaint) {
        // 移除下划线
        ds.isUnderlineText = false
    }
}
