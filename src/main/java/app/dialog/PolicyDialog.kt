/*
 * Shows the privacy prompt with a confirm button and a cancel text, which the user cannot dismiss
 * by touching outside or pressing back. onCreateDialog builds a SpannableString from the tip text
 * and finds the privacy-policy and user-agreement phrases in it. It gives each phrase bold style,
 * a color and a clickable span that opens the matching web page. LinkMovementMethod on the tip
 * view sends taps to those spans. onStart widens the window to 85% of the screen.
 */
package app.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.fenritec.audio.ui.activity.ActivityClickListener
import com.fenritec.audio.ui.activity.DeviceMultiAction
import com.fenritec.audio.ui.activity.FragmentClickListener
import com.fenritec.audio.ui.activity.SplashPolicyAction
import com.hjq.shape.layout.ShapeConstraintLayout
import com.hjq.shape.view.ShapeButton
import app.resource.ColorResources
import app.resource.IdResources
import app.resource.LayoutResources
import app.resource.StringIds
import app.view.ViewUtils

class PolicyDialog : DialogFragment() {

    var listener: SplashPolicyAction? = null

    var deviceAction: DeviceMultiAction? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireActivity())
        val root = requireActivity().layoutInflater.inflate(LayoutResources.dialog_policy, null, false)

        val btnEnter = ViewUtils.findViewByIdRecursive(IdResources.btn_enter, root) as ShapeButton? ?: throw NullPointerException(
            "Missing required view with ID: ${root.resources.getResourceName(IdResources.btn_enter)}"
        )
        val tvCancel = ViewUtils.findViewByIdRecursive(IdResources.tv_cancel, root) as TextView? ?: throw NullPointerException(
            "Missing required view with ID: ${root.resources.getResourceName(IdResources.tv_cancel)}"
        )
        val tvPolicyTip = ViewUtils.findViewByIdRecursive(IdResources.tv_policy_tip, root) as TextView? ?: throw NullPointerException(
            "Missing required view with ID: ${root.resources.getResourceName(IdResources.tv_policy_tip)}"
        )
        // The title is looked up only to require it; creation throws without it.
        val tvTitle = ViewUtils.findViewByIdRecursive(IdResources.tv_title, root) as TextView? ?: throw NullPointerException(
            "Missing required view with ID: ${root.resources.getResourceName(IdResources.tv_title)}"
        )

        val layout = root as ShapeConstraintLayout
        // 处理文本高亮与点击
        val privacyPolicy = getString(StringIds.privacy_policy)
        val userAgreement = getString(StringIds.user_agreement)
        // The tip must contain both phrases exactly; otherwise indexOf returns -1 and the spans
        // below get an invalid range.
        val privacyPolicyTip = getString(StringIds.privacy_policy_tip)

        // 获取各文本中《用户协议》和《隐私政策》的起始和结束位置
        val privacyStart = privacyPolicyTip.indexOf(privacyPolicy)
        // Ends are exclusive: a phrase at index 10 with length 4 covers characters 10 to 13, and
        // its end is 14.
        val privacyEnd = privacyStart + privacyPolicy.length
        val userAgreementStart = privacyPolicyTip.indexOf(userAgreement)
        val userAgreementEnd = userAgreementStart + userAgreement.length

        // 构建富文本
        val spannableString = SpannableString(privacyPolicyTip)

        // 设置加粗样式 粗体样式
        val boldSpan = StyleSpan(Typeface.BOLD)
        // Each range needs its own StyleSpan object, because setting one span object again moves
        // it rather than adding a second copy.
        val boldSpan2 = StyleSpan(Typeface.BOLD)
        // 应用样式到文本
        spannableString.setSpan(boldSpan, privacyStart, privacyEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(boldSpan2, userAgreementStart, userAgreementEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        // 添加点击跳转和高亮颜色
        spannableString.setSpan(PrivacyPolicySpan(owner = this), privacyStart, privacyEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // The clickable spans skip the default link styling, so this span supplies the phrase
        // color.
        spannableString.setSpan(ForegroundColorSpan(requireContext().getColor(ColorResources.text_color)), privacyStart, privacyEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // 去除下划线，添加点击跳转
        spannableString.setSpan(UserAgreementSpan(owner = this), userAgreementStart, userAgreementEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(ForegroundColorSpan(requireContext().getColor(ColorResources.text_color)), userAgreementStart, userAgreementEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        tvPolicyTip.movementMethod = LinkMovementMethod.getInstance() // 使点击可用
        tvPolicyTip.text = spannableString
        tvPolicyTip.highlightColor = Color.TRANSPARENT // 去除点击时的背景高亮

        builder.setView(layout)

        btnEnter.setOnClickListener(FragmentClickListener(this, 12))
        tvCancel.setOnClickListener(ActivityClickListener(this, 10))

        val dialog = builder.create()
        dialog.setCanceledOnTouchOutside(false)
        dialog.window?.let { window ->
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window.setDimAmount(0.4f)
        }
        // Set on the fragment rather than the dialog; with this set to false the back key does not
        // close the prompt.
        isCancelable = false
        return dialog
    }


    override fun onStart() {
        super.onStart()

        // Only the width changes; for example a 1080 px wide screen gives a 918 px wide window.
        val width = requireActivity().resources.displayMetrics.widthPixels
        dialog?.window?.let { window ->
            val params = window.attributes
            params.width = (width * 0.85).toInt()
            window.attributes = params
        }
    }
}
