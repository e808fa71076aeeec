/*
 * Shows a small dialog with a rotating image and an optional message while work is in progress.
 * onCreateDialog builds the view, applies message if set and starts the rotation before the dialog
 * is shown. dismissLoading stops that animation and then dismisses, unlike a plain dismiss call.
 * onStart fixes the width at 60% of the screen and lets the height follow the content.
 */
package app.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.room.j_2
import com.hjq.shape.layout.ShapeLinearLayout
import com.yscoco.lib.util.AnimUtil
import app.resource.IdResources
import app.resource.LayoutResources
import app.view.ViewUtils

class LoadingDialog : DialogFragment() {
    var binding: j_2? = null
    /**
     * Read only during creation; setting it later does not change the shown text, and null keeps
     * the layout's own text.
     */
    var message: String? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireActivity())
        val root = requireActivity().layoutInflater.inflate(LayoutResources.dialog_loading, null, false)

        val imgLoading = ViewUtils.findViewByIdRecursive(IdResources.iv_loading, root) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(IdResources.iv_loading)}")
        val txtContent = ViewUtils.findViewByIdRecursive(IdResources.tv_msg, root) as TextView?
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(IdResources.tv_msg)}")

        binding = j_2(
            root as ShapeLinearLayout,
            imgLoading,
            txtContent
        )
        message?.let { txtContent.text = it }
        builder.setView(binding?.a as ShapeLinearLayout?)
        val dialog = builder.create()
        dialog.setCanceledOnTouchOutside(false)
        // Outside touches are ignored, but cancelable is never turned off here, so the back key
        // can still close this dialog.
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        AnimUtil.startRotateAnimation(binding?.b as ImageView?, 1f)
        dialog.window!!.setDimAmount(0.4f)
        return dialog
    }

    fun dismissLoading() {
        // If the dialog was never created, binding is null and only dismiss runs.
        binding?.let { AnimUtil.stopAnimation(it.b as ImageView) }
        dismiss()
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.let { window ->
            val params = window.attributes
            params.width = (resources.displayMetrics.widthPixels * 0.6).toInt()
            // For example a 1080 px wide screen gives a 648 px wide window.
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            window.attributes = params
        }
    }
}
