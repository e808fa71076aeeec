/*
 * A span for the login screen's text that opens RegisterActivity when tapped.
 */
package com.fenritec.audio.ui.activity

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.yscoco.lib.util.ActivityUtil

// 点击注册文本跳转到 RegisterActivity
class RegisterLinkSpan(private val activity: LoginActivity) : ClickableSpan() {
    override fun onClick(widget: View) {
        ActivityUtil.jump(activity, RegisterActivity::class.java)
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        // super keeps the link colour from the paint, and only the underline is removed.
        ds.isUnderlineText = false
    }
}
