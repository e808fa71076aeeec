/*
 * Shows a confirmation dialog with a title, a message, a confirm button and an optional cancel
 * button, sized to 80% of the screen width. Callers use the show overload below, which stores
 * texts, flags and callbacks before calling DialogFragment.show. onCreateDialog later reads them
 * to fill the views and wire the buttons, so they must be set before the dialog is built. Each
 * button runs its callback, if any, and then dismisses.
 */
package app.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.hjq.shape.layout.ShapeConstraintLayout
import com.hjq.shape.view.ShapeButton
import app.resource.IdResources
import app.resource.LayoutResources
import shared.IncludeTitleBinding
import app.view.ViewUtils

class CommonDialog : DialogFragment() {

    /**
     * Set in onCreateDialog once every view is found, and null before that.
     */
    private var binding: IncludeTitleBinding? = null

    private var title: String? = null
    private var content: String? = null

    // 是否显示取消按钮
    private var showCancel = false
    /**
     * Copied onto the fragment's cancelable flag in onCreateDialog. It stays false unless show
     * passes true.
     */
    private var cancelable = false

    private var onConfirm: (() -> Unit)? = null
    /**
     * Public, unlike onConfirm, so it can be assigned directly. It is read when cancel is clicked,
     * so a later assignment still takes effect.
     */
    @JvmField
    var onCancel: (() -> Unit)? = null
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireActivity())
        val rootView = requireActivity().layoutInflater.inflate(
            LayoutResources.dialog_common,
            null, false
        )
        // id of the view being looked up, reported if it is missing
        var id = IdResources.btn_cancel
        // Every lookup first stores its id. The first view that is absent sends control to the
        // throw below, whose message names that view.
        val btnCancel = ViewUtils.findViewByIdRecursive(id, rootView) as ShapeButton?
        if (btnCancel != null) {
            id = IdResources.btn_enter
            val btnEnter = ViewUtils.findViewByIdRecursive(id, rootView) as ShapeButton?
            if (btnEnter != null) {
                id = IdResources.tv_content
                val tvContent = ViewUtils.findViewByIdRecursive(id, rootView) as TextView?
                if (tvContent != null) {
                    id = IdResources.tv_title
                    val tvTitle = ViewUtils.findViewByIdRecursive(id, rootView) as TextView?
                    if (tvTitle != null) {
                        val layout = rootView as ShapeConstraintLayout
                        binding = IncludeTitleBinding(layout, btnCancel, btnEnter, tvContent, tvTitle, 1)
                        builder.setView(layout)
                        // Title and content are only written when non-null, so otherwise the
                        // layout's own text stays.
                        if (title != null) {
                            (binding?.titleView as TextView?)?.text = title!!
                        }
                        if (content != null) {
                            (binding?.contentView as TextView?)?.text = content!!
                        }
                        (binding?.btnEnter as ShapeButton?)?.setOnClickListener {
                            onConfirm?.invoke()
                            dismiss()
                        }
                        (binding?.btnCancel as ShapeButton?)?.setOnClickListener {
                            onCancel?.invoke()
                            dismiss()
                        }
                        (binding?.btnCancel as ShapeButton?)?.visibility = if (showCancel) View.VISIBLE else View.GONE


                        val dialog = builder.create()
                        dialog.setCanceledOnTouchOutside(false)
                        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                        dialog.window?.setDimAmount(0.6f)
                        // the fragment applies its own cancelable flag to the dialog it shows
                        isCancelable = cancelable
                        dialog.setOnKeyListener(DismissKeyListener(this))

                        return dialog
                    }
                }
            }
        }
        val resourceName = rootView.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Stores every setting, then calls show(fm, tag). title, content, showCancel and cancelable are
     * read only while onCreateDialog builds the views, so later changes do not reach a built dialog.
     * onConfirm and onCancel are read at click time. showCancel defaults to true here, although
     * the field starts false.
     */
    fun show(
        title: String?,
        content: String?,
        onConfirm: (() -> Unit)?,
        onCancel: (() -> Unit)? = null,
        cancelable: Boolean = false,
        showCancel: Boolean = true,
        fm: FragmentManager?, tag: String
    ) {
        this.title = title
        this.content = content
        this.showCancel = showCancel
        this.onConfirm = onConfirm
        this.cancelable = cancelable
        this.onCancel = onCancel
        // fm!! throws a NullPointerException when no FragmentManager is given, after every field
        // has already been stored.
        show(fm!!, tag)
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Resets the fragment's cancelable flag to true once the view is gone.
        isCancelable = true
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        if (dialog != null) {
            dialog.window?.let { window ->
                val layoutParams = window.attributes
                // Example: a 1080 px wide screen gives 864 px, with the product truncated to an
                // Int.
                layoutParams.width = (resources.displayMetrics.widthPixels * 0.8).toInt()
                layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
                window.attributes = layoutParams
            }
        }
    }
}
