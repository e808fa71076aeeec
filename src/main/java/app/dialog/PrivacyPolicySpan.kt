/*
 * Makes the privacy-policy phrase in PolicyDialog's tip clickable. A tap opens a web page in
 * WebActivity, choosing the Chinese or English address from the app's locale, and the phrase is
 * drawn without an underline.
 */
package app.dialog

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.fenritec.audio.ui.activity.WebActivity
import com.yscoco.lib.util.MultiLanguageUtils
import app.resource.StringIds
import java.util.Locale

class PrivacyPolicySpan(
    val owner: PolicyDialog
) : ClickableSpan() {

    override fun onClick(widget: View) {
        // 打开隐私政策
        val context = owner.requireActivity()
        // Only the language code is compared, so every Chinese region or script gets the zh page
        // and all other languages get the en page.
        val url = if (Locale.CHINESE.language == MultiLanguageUtils.getAppLocale(context).language) {
            "https://app.audio-vendor.example/index.php/home/web/privacy?lang=zh"
        } else {
            "https://app.audio-vendor.example/index.php/home/web/privacy?lang=en"
        }
        WebActivity.IntentLauncher.launch(context, context.getString(StringIds.privacy_policy), url)
    }

    override fun updateDrawState(ds: TextPaint) {
        // 移除下划线
        ds.isUnderlineText = false
    }
}
