/*
 * Lets the user choose the app language from three option rows in a dialog that the user cannot
 * dismiss by touching outside or pressing back. onCreateDialog inflates the layout and requires
 * each named view to exist. It builds a binding from the root, two buttons and the three rows,
 * then marks the row matching language as selected. Each row and button gets a click listener
 * built with this dialog, and each row's listener also gets the binding. clearSelection unselects
 * all three rows, and onStart sizes the window once it exists.
 */
package app.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.DialogFragment
import ui.binding.LanguageDialogBinding
import com.fenritec.audio.ui.activity.ActivityClickListener
import com.fenritec.audio.ui.activity.FragmentClickListener
import com.fenritec.audio.ui.activity.MultiActionCallback
import com.hjq.shape.layout.ShapeLinearLayout
import com.hjq.shape.view.ShapeButton
import model.Language
import app.provider.ClickHandler
import app.resource.IdResources
import app.resource.LayoutResources
import app.view.ViewUtils

class LanguageDialog : DialogFragment() {

    /**
     * Null until onCreateDialog; the row listeners receive this same instance, so they act on the
     * views shown.
     */
    var binding: LanguageDialogBinding? = null
    var callback: MultiActionCallback? = null

    /**
     * Must be set before the dialog is created; it decides which row starts selected and defaults
     * to CHINESE.
     */
    var language = Language.CHINESE

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireActivity())
        val root = requireActivity().layoutInflater.inflate(LayoutResources.dialog_language, null, false)

        val btnCancel = ViewUtils.findViewByIdRecursive(IdResources.btn_cancel, root) as ShapeButton? ?: throw NullPointerException(
            "Missing required view with ID: ${root.resources.getResourceName(IdResources.btn_cancel)}"
        )
        val btnEnter = ViewUtils.findViewByIdRecursive(IdResources.btn_enter, root) as ShapeButton? ?: throw NullPointerException(
            "Missing required view with ID: ${root.resources.getResourceName(IdResources.btn_enter)}"
        )
        val chineseSimplified = ViewUtils.findViewByIdRecursive(IdResources.ll_chinese_simplified, root) as LinearLayout? ?: throw NullPointerException(
            "Missing required view with ID: ${root.resources.getResourceName(IdResources.ll_chinese_simplified)}"
        )
        val english = ViewUtils.findViewByIdRecursive(IdResources.ll_english, root) as LinearLayout? ?: throw NullPointerException(
            "Missing required view with ID: ${root.resources.getResourceName(IdResources.ll_english)}"
        )
        val followSystem = ViewUtils.findViewByIdRecursive(IdResources.ll_follow_system, root) as LinearLayout? ?: throw NullPointerException(
            "Missing required view with ID: ${root.resources.getResourceName(IdResources.ll_follow_system)}"
        )
        // The key-function list, its scroll view and the action text are required too: a layout
        // without any of them makes creation throw, even though the binding keeps none of them.
        val llKeyFunctionList = ViewUtils.findViewByIdRecursive(IdResources.ll_key_function_list, root) as LinearLayout? ?: throw NullPointerException(
            "Missing required view with ID: ${root.resources.getResourceName(IdResources.ll_key_function_list)}"
        )
        val svKeyFunctionList = ViewUtils.findViewByIdRecursive(IdResources.sv_key_function_list, root) as NestedScrollView? ?: throw NullPointerException(
            "Missing required view with ID: ${root.resources.getResourceName(IdResources.sv_key_function_list)}"
        )
        val action = ViewUtils.findViewByIdRecursive(IdResources.tv_action, root) as TextView? ?: throw NullPointerException(
            "Missing required view with ID: ${root.resources.getResourceName(IdResources.tv_action)}"
        )

        // The root cast requires the layout's top element to be a ShapeLinearLayout.
        binding = LanguageDialogBinding(
            root as ShapeLinearLayout,
            btnCancel,
            btnEnter,
            chineseSimplified,
            english,
            followSystem,
        )

        builder.setView(binding?.root)
        // Exactly one of the three rows starts selected, chosen from language as it stands when
        // the dialog is created.
        when (language) {
            Language.CHINESE -> binding?.chineseSimplified?.isSelected = true
            Language.ENGLISH -> binding?.english?.isSelected = true
            Language.FOLLOW_SYSTEM -> binding?.followSystem?.isSelected = true
        }
        // binding was assigned just above, so these non-null assertions do not throw; the chinese
        // and english rows both pass 1 as the first argument to their listeners.
        binding?.chineseSimplified?.setOnClickListener(ActionClickListener(1, this, binding!!))
        binding?.english?.setOnClickListener(ClickHandler(1, this, binding!!))
        binding?.followSystem?.setOnClickListener(FollowSystemClickListener(this, binding!!))
        binding?.btnCancel?.setOnClickListener(FragmentClickListener(this, 11))
        binding?.btnEnter?.setOnClickListener(ActivityClickListener(this, 9))


        // Outside touches are ignored and setCancelable(false) below also blocks the back key, so
        // only code dismisses the dialog.
        val dialog = builder.create()
        dialog.setCanceledOnTouchOutside(false)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        dialog.window?.setDimAmount(0.6f)
        dialog.setCancelable(false)

        return dialog
    }

    /**
     * Leaves all three rows unselected; before onCreateDialog binding is null and nothing changes.
     */
    fun clearSelection() {
        binding?.chineseSimplified?.isSelected = false
        binding?.english?.isSelected = false
        binding?.followSystem?.isSelected = false
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Calls the superclass setter directly, which resets the fragment's cancelable flag to
        // true once its view is gone.
        super.setCancelable(true)
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.let { window ->
            val params = window.attributes
            // For example a 1080 × 2400 px screen gives an 864 × 1200 px window.
            params.width = (resources.displayMetrics.widthPixels * 0.8).toInt()
            params.height = (resources.displayMetrics.heightPixels * 0.5).toInt()
            window.attributes = params
        }
    }
}
