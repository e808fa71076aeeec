/*
 * A clickable text span on the register screen that opens LoginActivity and is drawn without an
 * underline.
 */
package com.fenritec.audio.ui.activity

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.yscoco.lib.util.ActivityUtil

// 点击登录文本跳转到 LoginActivity
class LoginLinkSpan(private val activity: RegisterActivity) : ClickableSpan() {
    override fun onClick(widget: View) {
        ActivityUtil.jump(activity, LoginActivity::class.java)
    }

    override fun updateDrawState(ds: TextPaint) {
        // super applies the link colour and turns the underline on, so the underline has to be
        // switched off afterwards.
        super.updateDrawState(ds)
        ds.isUnderlineText = false
    }
}
