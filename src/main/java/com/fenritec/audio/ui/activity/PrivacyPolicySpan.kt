/*
 * A clickable text span that opens the privacy policy in the in-app web screen, choosing the
 * Chinese or English page from the app's locale, and drawing the link without an underline.
 */
package com.fenritec.audio.ui.activity

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.yscoco.lib.util.MultiLanguageUtils
import app.resource.StringIds
import java.util.Locale

class PrivacyPolicySpan : ClickableSpan() {
    override fun onClick(widget: View) {
        val context = widget.context
        // Only language codes are compared, so any Chinese region, not just one country, gets the
        // Chinese page.
        val url = if (Locale.CHINESE.language == MultiLanguageUtils.getAppLocale(context).language) {
            "https://portal.example/index.php/home/web/privacy?lang=zh"
        } else {
            "https://portal.example/index.php/home/web/privacy?lang=en"
        }
        WebActivity.IntentLauncher.launch(context, context.getString(StringIds.privacy_policy), url)
    }

    override fun updateDrawState(ds: TextPaint) {
        // The superclass call applies the link colour; only the underline is turned off
        // afterwards.
        super.updateDrawState(ds)
        ds.isUnderlineText = false
    }
}
