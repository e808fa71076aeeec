/*
 * A clickable span that opens the user agreement in WebActivity, choosing the Chinese or English
 * page from the app's language and drawing the text without an underline.
 */
package com.fenritec.audio.ui.activity

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.yscoco.lib.util.MultiLanguageUtils
import app.resource.StringIds
import java.util.Locale

/**
 * 用户协议点击跳转（网站地址由应用语言决定）
 */
class UserAgreementSpan : ClickableSpan() {
    override fun onClick(widget: View) {
        val context = widget.context
        // Only the language part is compared, so any Chinese locale gets the Chinese page
        // regardless of country, and every other language gets the English one.
        val linkUrl = if (Locale.CHINESE.getLanguage() == MultiLanguageUtils.getAppLocale(context).getLanguage()) {
            "https://app.example/index.php/home/web/serviceAgree?lang=zh"
        } else {
            "https://app.example/index.php/home/web/serviceAgree?lang=en"
        }
        // The page title is read from the clicked view's context, so it follows the same app
        // resources as the rest of the screen.
        val title = context.getString(StringIds.user_agreement)
        WebActivity.IntentLauncher.launch(context, title, linkUrl)
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.isUnderlineText = false // 去掉下划线
    }
}
