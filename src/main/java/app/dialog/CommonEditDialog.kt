/*
 * Shows a text-entry dialog with a title, one edit field, an enter button and a cancel button. It
 * is sized to 80% of the screen width, with the keyboard forced open. Callers go through the
 * companion show, which stores hint and onResult and always turns on the cancel button and
 * cancelability before showing. onCreateDialog then applies the hint and wires the buttons, and
 * onStart sizes the window and focuses the field.
 */
package app.dialog

import android.app.Dialog
import android.os.Bundle
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import ui.binding.CommonEditBinding
import com.hjq.shape.layout.ShapeConstraintLayout
import com.hjq.shape.view.ShapeButton
import com.hjq.shape.view.ShapeEditText
import app.resource.IdResources
import app.resource.LayoutResources
import app.view.ViewUtils
import com.fenritec.audio.ui.activity.FragmentClickListener

/**
 * Single-line text input dialog; onResult gets the entered text when enter is pressed, unless it
 * is empty.
 */
class CommonEditDialog : DialogFragment() {

    /**
     * Filled in onCreateDialog once all four views are found. onStart and the click handlers reach
     * the views through it.
     */
    var binding: CommonEditBinding? = null

    private var hint: String? = null
    private var showCancel = false
    var onResult: ((String?)->Unit)? = null
    private var cancelable = false

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireActivity())
        val rootView = requireActivity().layoutInflater.inflate(
            LayoutResources.dialog_common_edit,
            null, false
        )
        // id of the view being looked up, reported if it is missing
        var id = IdResources.btn_cancel
        // id always holds the view just looked up, so the throw below names the first one the
        // layout lacks.
        val btnCancel = ViewUtils.findViewByIdRecursive(id, rootView) as ShapeButton?
        if (btnCancel != null) {
            id = IdResources.btn_enter
            val btnEnter = ViewUtils.findViewByIdRecursive(id, rootView) as ShapeButton?
            if (btnEnter != null) {
                id = IdResources.et_content
                val etContent = ViewUtils.findViewByIdRecursive(id, rootView) as ShapeEditText?
                if (etContent != null) {
                    id = IdResources.tv_title
                    val tvTitle = ViewUtils.findViewByIdRecursive(id, rootView) as TextView?
                    if (tvTitle != null) {
                        val layout = rootView as ShapeConstraintLayout
                        binding = CommonEditBinding(layout, btnCancel, btnEnter, etContent, tvTitle)
                        builder.setView(layout)
                        // Without a hint, the layout's own hint stays.
                        if (hint != null) {
                            binding?.etContent?.hint = hint!!
                        }
                        binding?.etContent?.addTextChangedListener(EmptyTextWatcher())
                        // Text is read at click time. An empty field shows a toast and keeps the
                        // dialog open; other text goes to onResult, then the dialog closes.
                        binding?.btnEnter?.setOnClickListener(FragmentClickListener(this, 9))
                        binding?.btnCancel?.setOnClickListener {
                            dismiss()
                        }
                        binding?.btnCancel?.visibility = if (showCancel) View.VISIBLE else View.GONE


                        val dialog = builder.create()
                        dialog.setCanceledOnTouchOutside(false)
                        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                        dialog.window?.setDimAmount(0.6f)

                        // Applied to the Dialog itself. The fragment's own cancelable flag is not
                        // set here; it is only reset in onDestroyView.
                        dialog.setCancelable(cancelable)
                        return dialog
                    }
                }
            }
        }
        val resourceName = rootView.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Sets the fragment's cancelable flag back to true after teardown.
        isCancelable = true
    }

    override fun onStart() {
        super.onStart()
        val dialog = this.dialog
        if (dialog != null) {
            dialog.window?.let { window ->
                val layoutParams = window.attributes
                // Example: a 1080 px wide screen gives a window 864 px wide.
                layoutParams.width = (resources.displayMetrics.widthPixels * 0.8).toInt()
                layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
                window.attributes = layoutParams

                // ALWAYS_VISIBLE opens the keyboard when the window gains focus, and ADJUST_RESIZE
                // shrinks the window so the field stays visible above it.
                window.setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE or
                            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                )
                // Posting to the view's queue delays the focus request until after the current
                // onStart call returns, once the view is attached.
                binding?.etContent?.post {
                    binding?.etContent?.requestFocus()
                }
            }
        }
    }

    companion object {
        /**
         * Sets the fields on the given instance before showing it, so onCreateDialog sees them. On
         * this path showCancel and cancelable are always true, overriding their false defaults.
         */
        @JvmStatic
        fun show(
            dialog: CommonEditDialog, hint: String?,
            onResult: ((String?) -> Unit)?,
            fm: FragmentManager,
            tag: String
        ) {
            dialog.hint = hint
            dialog.showCancel = true
            dialog.onResult = onResult
            dialog.cancelable = true
            dialog.show(fm, tag)
        }
    }

}
