/*
 * Tells the user that no device was found and offers a cancel and a confirm button. onCreateDialog
 * inflates the layout and requires two text views and two buttons to exist. It sets the root as
 * the dialog view and gives each button a listener built with this dialog and a numeric code. The
 * window is not dimmed and is centered. onStart sets its width to 80% of the screen and lets
 * height follow the content.
 */
package app.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import click.IndexedClickListener
import com.fenritec.audio.ui.activity.ActivityFinishAction
import com.fenritec.audio.ui.activity.ClickActionHandler
import com.fenritec.audio.ui.activity.SettingsNavigationAction
import com.hjq.shape.layout.ShapeConstraintLayout
import com.hjq.shape.view.ShapeButton
import app.resource.IdResources
import app.resource.LayoutResources
import app.view.ViewUtils

class NotFoundDeviceDialog : DialogFragment() {

    var finishAction: ActivityFinishAction? = null

    var listener: SettingsNavigationAction? = null

    override fun onCreateDialog(savedInstanceState: android.os.Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireActivity())
        val root =
            requireActivity().layoutInflater.inflate(LayoutResources.dialog_not_found_device, null, false)

        // Both text views are looked up only to require them; a layout lacking either makes
        // creation throw.
        val tvCanFindDevice =
            ViewUtils.findViewByIdRecursive(IdResources._tv_can_find_device, root) as TextView? ?: throw NullPointerException(
                "Missing required view with ID: ${root.resources.getResourceName(IdResources._tv_can_find_device)}"
            )
        val tvDeviceConnectTips =
            ViewUtils.findViewByIdRecursive(IdResources._tv_device_connect_tips, root) as TextView? ?: throw NullPointerException(
                "Missing required view with ID: ${root.resources.getResourceName(IdResources._tv_device_connect_tips)}"
            )
        val btnCancel = ViewUtils.findViewByIdRecursive(IdResources.btn_cancel, root) as ShapeButton? ?: throw NullPointerException(
            "Missing required view with ID: ${root.resources.getResourceName(IdResources.btn_cancel)}"
        )
        val btnEnter = ViewUtils.findViewByIdRecursive(IdResources.btn_enter, root) as ShapeButton? ?: throw NullPointerException(
            "Missing required view with ID: ${root.resources.getResourceName(IdResources.btn_enter)}"
        )

        // The root must be a ShapeConstraintLayout, or this cast throws.
        builder.setView(root as ShapeConstraintLayout)

        btnCancel.setOnClickListener(IndexedClickListener(this, 10))
        btnEnter.setOnClickListener(ClickActionHandler(this, 14))

        val dialog = builder.create()
        // Only outside touches are ignored; cancelable stays at its default, so the back key can
        // still close it.
        dialog.setCanceledOnTouchOutside(false)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Clearing FLAG_DIM_BEHIND and setting the dim to 0 keeps the screen behind undarkened,
        // and CENTER gravity places the window mid-screen.
        dialog.window?.run {
            clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            setDimAmount(0f)
            val params = attributes
            params.gravity = Gravity.CENTER
            attributes = params
        }
        return dialog
    }


    override fun onStart() {
        super.onStart()
        dialog?.window?.let { window ->
            val params = window.attributes
            // For example a 720 px wide screen gives a 576 px wide window.
            params.width = (resources.displayMetrics.widthPixels * 0.8).toInt()
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            window.attributes = params
        }
    }
}
