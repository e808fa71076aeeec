/*
 * Shows a dialog listing device markers so the user can pick one, and the user cannot dismiss it
 * by touching outside or pressing back. onCreateDialog inflates the layout and looks up each
 * required view, throwing if one is missing. It wraps the views in a binding and adds one row per
 * entry of devices to the row container, marking as selected the row whose mac matches
 * selectedDevice. Each row's click goes to a listener given this dialog, the row's binding and its
 * device; each button gets a listener given this dialog and a numeric code. onStart then sizes the
 * window to a share of the screen.
 */
package app.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.DialogFragment
import ui.binding.SparseHolderBinding
import com.fenritec.audio.data.DeviceMarker
import com.fenritec.audio.ui.activity.ActivityClickListener
import com.fenritec.audio.ui.activity.FindDeviceMarkerCallback
import com.fenritec.audio.ui.activity.FragmentClickListener
import com.hjq.shape.layout.ShapeLinearLayout
import com.hjq.shape.view.ShapeButton
import item.DeviceItemBinding
import app.resource.IdResources
import app.resource.LayoutResources
import app.view.ViewUtils

class DeviceSelectDialog : DialogFragment() {
    /**
     * Assigned in onCreateDialog and holds the root, the two buttons and the row container that
     * the rest of that method reads back.
     */
    var binding: SparseHolderBinding? = null
    var listener: FindDeviceMarkerCallback? = null

    /**
     * Read only while the dialog is built, so it must be set beforehand; null leaves the list
     * empty, and later changes add or remove no rows.
     */
    var devices: ArrayList<DeviceMarker>? = null
    var chosenDevice: DeviceMarker? = null
    /**
     * Compared by mac against every listed device to pre-select rows; null selects none, and two
     * entries sharing that mac would both start selected.
     */
    var selectedDevice: DeviceMarker? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireActivity())
        val root = requireActivity().layoutInflater.inflate(LayoutResources.dialog_select_device_map, null, false)

        // Each lookup finds a view by id under root and casts it; a missing view makes dialog
        // creation fail with a NullPointerException naming the resource.
        val title = ViewUtils.findViewByIdRecursive(IdResources._tv_select_device, root) as TextView? ?: throw NullPointerException(
            "Missing required view with ID: ${root.resources.getResourceName(IdResources._tv_select_device)}"
        )
        val btnCancel = ViewUtils.findViewByIdRecursive(IdResources.btn_cancel, root) as ShapeButton? ?: throw NullPointerException(
            "Missing required view with ID: ${root.resources.getResourceName(IdResources.btn_cancel)}"
        )
        val btnEnter = ViewUtils.findViewByIdRecursive(IdResources.btn_enter, root) as ShapeButton? ?: throw NullPointerException(
            "Missing required view with ID: ${root.resources.getResourceName(IdResources.btn_enter)}"
        )

        val llDeviceList = ViewUtils.findViewByIdRecursive(IdResources.ll_device_list, root) as LinearLayout? ?: throw NullPointerException(
            "Missing required view with ID: ${root.resources.getResourceName(IdResources.ll_device_list)}"
        )
        val svDeviceList = ViewUtils.findViewByIdRecursive(IdResources.sv_device_list, root) as NestedScrollView? ?: throw NullPointerException(
            "Missing required view with ID: ${root.resources.getResourceName(IdResources.sv_device_list)}"
        )

        // The root cast requires the layout's top element to be a ShapeLinearLayout, otherwise a
        // ClassCastException is thrown here.
        binding = SparseHolderBinding(
            root as ShapeLinearLayout,
            btnCancel,
            btnEnter,
            llDeviceList
        )

        builder.setView(binding?.root as ShapeLinearLayout?)


        // Rows are appended in list order, so the on-screen order matches devices.
        devices?.forEach { device ->
            val deviceBinding = DeviceItemBinding.inflate(layoutInflater)
            val view = deviceBinding.root
            deviceBinding.nameView.text = device.deviceName

            // 点击事件
            view.setOnClickListener(MarkerSelectClickListener(this, deviceBinding, device))

            // 回显选中状态
            if (selectedDevice?.mac == device.mac) {
                view.isSelected = true
            }

            // 参数：宽度 MATCH_PARENT，高度 WRAP_CONTENT
            val layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
            )
            (binding?.mapHolder as LinearLayout?)?.addView(view, layoutParams)
        }

        // 按钮点击事件
        (binding?.sparseHolder as ShapeButton?)?.setOnClickListener(FragmentClickListener(this, 13))
        (binding?.listHolder as ShapeButton?)?.setOnClickListener(ActivityClickListener(this, 11))

        // Outside touches are ignored and, with setCancelable(false) below, the back key is too,
        // so the dialog stays until code dismisses it.
        val dialog = builder.create()
        dialog.setCanceledOnTouchOutside(false)
        // A transparent window background lets the layout's own shaped background show instead of
        // the default dialog frame.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        dialog.window?.setDimAmount(0.6f)
        dialog.setCancelable(false)

        return dialog
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs after the view is torn down and resets the fragment's cancelable flag to true.
        isCancelable = true
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.let { window ->
            val params = window.attributes
            // Done in onStart because the window exists by then; for example a 1080 × 2400 px
            // screen gives an 864 × 1200 px window.
            params.width = (resources.displayMetrics.widthPixels * 0.8).toInt()
            params.height = (resources.displayMetrics.heightPixels * 0.5).toInt()
            window.attributes = params
        }
    }
}
