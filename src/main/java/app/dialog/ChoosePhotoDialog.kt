/*
 * Shows a full-width dialog along the bottom edge with take-photo, choose-photo and cancel rows.
 * onCreateDialog inflates the layout and confirms all five required views exist. It then builds a
 * ChoosePhotoBinding and only afterwards calls initView, which needs that binding to attach the
 * clicks. The two photo rows call into listener when clicked, so it may be assigned after showing,
 * while cancel just dismisses. onStart positions the window each time the fragment starts.
 */
package app.dialog

import android.app.Dialog
import android.os.Bundle
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import ui.binding.ChoosePhotoBinding
import com.fenritec.audio.ui.activity.UserInfoHolder
import com.hjq.shape.layout.ShapeConstraintLayout
import app.resource.IdResources
import app.resource.LayoutResources
import app.view.ViewUtils

class ChoosePhotoDialog : DialogFragment() {

    var binding: ChoosePhotoBinding? = null
    var listener: UserInfoHolder? = null


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireActivity())
        val rootView = requireActivity().layoutInflater.inflate(
            LayoutResources.dialog_choose_photo,
            null, false,
        )

        // id of the view being looked up, reported if it is missing
        var id = IdResources.tv_cancel
        // id is reassigned before every lookup, so if a view is absent, the throw below reports
        // the resource name of the first view not found.
        val tvCancel = ViewUtils.findViewByIdRecursive(id, rootView) as TextView?
        if (tvCancel != null) {
            id = IdResources.tv_choose_photo
            val tvChoosePhoto = ViewUtils.findViewByIdRecursive(id, rootView) as TextView?
            if (tvChoosePhoto != null) {
                id = IdResources.tv_take_photo
                val tvTakePhoto = ViewUtils.findViewByIdRecursive(id, rootView) as TextView?
                if (tvTakePhoto != null) {
                    id = IdResources.view_line_1
                    val viewLine1: View? = ViewUtils.findViewByIdRecursive(id, rootView)
                    if (viewLine1 != null) {
                        id = IdResources.view_line_2
                        val viewLine2: View? = ViewUtils.findViewByIdRecursive(id, rootView)
                        if (viewLine2 != null) {
                            // Throws a ClassCastException if the inflated root is some other type.
                            val layout = rootView as ShapeConstraintLayout
                            binding = ChoosePhotoBinding(layout, tvCancel, tvChoosePhoto, tvTakePhoto, viewLine1, viewLine2)
                            builder.setView(layout)

                            initView()

                            val dialog = builder.create()
                            // The later setCanceledOnTouchOutside(true) replaces this false. The
                            // finished dialog closes on an outside touch or a back press.
                            dialog.setCanceledOnTouchOutside(false)
                            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                            dialog.window?.setDimAmount(0.6f)
                            dialog.setCancelable(true)
                            dialog.setCanceledOnTouchOutside(true)

                            return dialog
                        }
                    }
                }
            }
        }
        val resourceName = rootView.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    private fun initView() {
        binding?.run {
            // The photo rows do not dismiss the dialog here. Only the cancel row calls dismiss.
            tvTakePhoto.setOnClickListener { listener?.takePhoto() }
            tvChoosePhoto.setOnClickListener { listener?.choosePhoto() }
            tvCancel.setOnClickListener { dismiss() }
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Returns the fragment's cancelable flag to true after the view is destroyed.
        isCancelable = true
    }

    override fun onStart() {
        super.onStart()
        val dialog = this.dialog
        if (dialog != null) {
            dialog.window?.let { window ->
                val layoutParams = window.attributes
                // Full width with BOTTOM gravity anchors the dialog to the lower edge, and
                // WRAP_CONTENT keeps it as tall as its rows.
                layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
                layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
                layoutParams.gravity = Gravity.BOTTOM
                window.attributes = layoutParams
            }
        }
    }

}
