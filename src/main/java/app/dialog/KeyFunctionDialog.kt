/*
 * Lets the user pick one function for a key gesture from a scrolling list and reports the choice
 * when enter is pressed. onCreateDialog checks the views and titles the dialog from keyFunction.
 * It adds one row for each entry of DeviceProduct.X20.uiFunctions and wires the buttons. A click
 * on a row goes to a TabSelectClickListener built from this dialog, the row binding and its
 * SettingItem. keyFunction and listener should be set before showing. Back presses and outside
 * touches do not close the dialog.
 */
package app.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.DialogFragment
import com.hjq.shape.layout.ShapeLinearLayout
import com.hjq.shape.view.ShapeButton
import device.DeviceProduct
import item.DeviceItemBinding
import model.KeyFunction
import model.SettingItem
import app.resource.IdResources
import app.resource.LayoutResources
import shared.IncludeTitleBinding
import app.view.ViewUtils

class KeyFunctionDialog : DialogFragment() {

    @JvmField
    var binding: IncludeTitleBinding? = null

    var listener: Listener? = null

    /**
     * Told which function the user picked for a key gesture.
     */
    fun interface Listener {
        fun onFunctionSelected(keyFunction: KeyFunction?, settingItem: SettingItem?)

        /**
         * The operator form lets callers write listener(keyFunction, item). It simply forwards to
         * onFunctionSelected.
         */
        operator fun invoke(keyFunction: KeyFunction?, settingItem: SettingItem?) =
            onFunctionSelected(keyFunction, settingItem)
    }

    var keyFunction: KeyFunction? = null

    /**
     * Starts null and nothing in this class assigns it, so enter reports null unless it was set
     * from outside before the click.
     */
    @JvmField
    var selectedFunction: SettingItem? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireActivity())
        val rootView = requireActivity().layoutInflater.inflate(
            LayoutResources.dialog_key_function,
            null, false
        )

        // id of the view being looked up, reported if it is missing
        var id = IdResources.btn_cancel
        // Each step records its id first, so an absent view ends at the throw below with that
        // view's resource name.
        val btnCancel = ViewUtils.findViewByIdRecursive(id, rootView) as ShapeButton?
        if (btnCancel != null) {
            id = IdResources.btn_enter
            val btnEnter = ViewUtils.findViewByIdRecursive(id, rootView) as ShapeButton?
            if (btnEnter != null) {
                id = IdResources.ll_key_function_list
                val llKeyFunctionList = ViewUtils.findViewByIdRecursive(id, rootView) as LinearLayout?
                if (llKeyFunctionList != null) {
                    id = IdResources.sv_key_function_list
                    // The scroll view is only checked for presence. It is not kept or passed to
                    // the binding.
                    if ((ViewUtils.findViewByIdRecursive(id, rootView) as NestedScrollView?) != null) {
                        id = IdResources.tv_action
                        val tvAction = ViewUtils.findViewByIdRecursive(id, rootView) as TextView?
                        if (tvAction != null) {
                            val layout = rootView as ShapeLinearLayout
                            binding = IncludeTitleBinding(layout, btnCancel, btnEnter, llKeyFunctionList, tvAction, 2)
                            builder.setView(layout)
                            // Without a keyFunction, the title keeps the layout's text.
                            if (keyFunction != null) {
                                val nameId = keyFunction!!.nameId
                                (binding?.titleView as TextView?)?.text = getString(nameId)
                            }
                            // The list always comes from DeviceProduct.X20.uiFunctions, regardless
                            // of keyFunction.
                            val uiFunctions: List<SettingItem> = DeviceProduct.X20.uiFunctions
                            uiFunctions.forEachIndexed { index, settingItem ->
                                val deviceItemBinding = DeviceItemBinding.inflate(layoutInflater)
                                val itemRoot = deviceItemBinding.root
                                deviceItemBinding.tvType.text = getString(settingItem.nameId)

                                itemRoot.setOnClickListener(TabSelectClickListener(this, deviceItemBinding, settingItem))

                                // Hides the divider only on the last row. With 4 entries, the row
                                // at index 3 loses its line.
                                if (index == uiFunctions.size - 1) {
                                    deviceItemBinding.line.visibility = View.GONE
                                }

                                // MATCH_PARENT width makes each row span the list, while its
                                // height follows the row's content.
                                val lp = LinearLayout.LayoutParams(
                                    LinearLayout.LayoutParams.MATCH_PARENT,
                                    LinearLayout.LayoutParams.WRAP_CONTENT
                                )

                                // Every entry gets a row, so each function can be chosen.
                                (binding?.contentView as LinearLayout?)?.addView(
                                    itemRoot,
                                    lp
                                )
                            }

                            (binding?.btnCancel as ShapeButton?)?.setOnClickListener { dismiss() }
                            (binding?.btnEnter as ShapeButton?)?.setOnClickListener {
                                // Reports keyFunction and selectedFunction as they stand at click
                                // time, then closes.
                                listener?.onFunctionSelected(keyFunction, selectedFunction)
                                dismiss()
                            }

                            val dialog = builder.create()
                            dialog.setCanceledOnTouchOutside(false)
                            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                            dialog.window?.setDimAmount(0.6f)
                            // Not cancelable, so a back press or an outside touch leaves the
                            // dialog open.
                            dialog.setCancelable(false)
                            return dialog
                        }
                    }
                }
            }
        }
        val resourceName = rootView.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Same effect as isCancelable = true: the fragment flag returns to true after the view is
        // destroyed.
        super.setCancelable(true)
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        if (dialog != null) {
            dialog.window?.let { window ->
                val layoutParams = window.attributes
                layoutParams.width = (resources.displayMetrics.widthPixels * 0.8).toInt()
                // Fixed size: on a 1080 x 1920 px screen the window is 864 px wide and 960 px
                // tall, with fractions truncated.
                layoutParams.height = (resources.displayMetrics.heightPixels * 0.5).toInt()
                window.attributes = layoutParams
            }
        }
    }

}
