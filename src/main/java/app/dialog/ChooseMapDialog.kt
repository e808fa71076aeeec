/*
 * Shows a full-width dialog along the bottom edge that offers three map choices, each passing a
 * fixed number to listener.selectMap. onCreateDialog inflates the layout, checks that all five
 * required views exist and wraps them in a ChooseMapBinding. Only after that does it wire the
 * clicks, because initView reads binding. onStart later sizes the window, and onDestroyView resets
 * the fragment's cancelable flag. listener is read at click time, so it may be set after showing.
 */
package app.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import ui.binding.ChooseMapBinding
import com.fenritec.audio.ui.activity.MarkerLocationHolder
import com.hjq.shape.layout.ShapeConstraintLayout
import app.resource.IdResources
import app.resource.LayoutResources
import app.view.ViewUtils

class ChooseMapDialog : DialogFragment() {

    var binding: ChooseMapBinding? = null
    var listener: MarkerLocationHolder? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireActivity())
        val rootView = requireActivity().layoutInflater.inflate(
            LayoutResources.dialog_choose_map,
            null, false
        )

        // id of the view being looked up, reported if it is missing
        var id = IdResources.tv_baidu_map
        // Each lookup overwrites id before its check. If a view is absent, control falls to the
        // throw below with id naming the first view that was not found.
        val tvBaiduMap = ViewUtils.findViewByIdRecursive(id, rootView) as TextView?
        if (tvBaiduMap != null) {
            id = IdResources.tv_gaode_map
            val tvGaodeMap = ViewUtils.findViewByIdRecursive(id, rootView) as TextView?
            if (tvGaodeMap != null) {
                id = IdResources.tv_google_map
                val tvGoogleMap = ViewUtils.findViewByIdRecursive(id, rootView) as TextView?
                if (tvGoogleMap != null) {
                    id = IdResources.view_line_1
                    val viewLine1: View? = ViewUtils.findViewByIdRecursive(id, rootView)
                    if (viewLine1 != null) {
                        id = IdResources.view_line_2
                        val viewLine2: View? = ViewUtils.findViewByIdRecursive(id, rootView)
                        if (viewLine2 != null) {
                            // The cast throws a ClassCastException if the layout's root is not a
                            // ShapeConstraintLayout.
                            val layout = rootView as ShapeConstraintLayout
                            binding = ChooseMapBinding(layout, tvBaiduMap, tvGaodeMap, tvGoogleMap, viewLine1, viewLine2)
                            builder.setView(layout)
                            initView()
                            val dialog = builder.create()
                            // setCanceledOnTouchOutside is called twice and the later true call is
                            // the one that holds. Together with setCancelable(true), a touch
                            // outside or a back press closes the dialog.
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
            // The rows pass 1, 2 and 3 in the order written here. These clicks do not call dismiss
            // themselves.
            tvBaiduMap.setOnClickListener { listener?.selectMap(1) }
            tvGaodeMap.setOnClickListener { listener?.selectMap(2) }
            tvGoogleMap.setOnClickListener { listener?.selectMap(3) }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Puts the fragment's cancelable flag back to true after the view is torn down.
        isCancelable = true
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        if (dialog != null) {
            dialog.window?.let { window ->
                val layoutParams = window.attributes
                // MATCH_PARENT width, WRAP_CONTENT height and BOTTOM gravity lay the dialog out as
                // a strip along the bottom edge, as tall as its content.
                layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
                layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
                layoutParams.gravity = Gravity.BOTTOM
                window.attributes = layoutParams
            }
        }
    }

}
