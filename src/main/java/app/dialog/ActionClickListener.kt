/*
 * Routes one click to one of three behaviours chosen by kind. target and data are cast to the
 * types that branch expects, so pairing a kind with other objects fails with a ClassCastException
 * when the click happens. Kind 0 drives a device dialog's connect button, kind 1 picks a language
 * row, and every other kind passes the click on to the adapter's item click listener.
 */
package app.dialog

import app.adapter.BaseProvider
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ui.binding.DeviceDialogBinding
import ui.binding.LanguageDialogBinding
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenritec.audio.ui.fragment.FragmentConnectCallback
import com.fenritec.audio.ui.fragment.HomeFragment
import model.Language
import app.resource.StringIds

class ActionClickListener(
    val kind: Int,
    val target: Any?,
    val data: Any?
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                val dialog = target as DeviceDialogFragment
                val binding = data as DeviceDialogBinding
                // When battery info is already present, the device is opened directly. Otherwise
                // the button switches to the connecting text and a connect request is started.
                if (dialog.device?.batteryInfo != null) {
                    dialog.openDevice()
                } else {
                    binding.btnConnect.text = dialog.getString(StringIds.connecting)
                    val handler = dialog.connectHandler
                    // Without a connect handler, only the button text changes and no connect
                    // request is made. The handler's target must be a HomeFragment, or the cast
                    // throws.
                    if (handler != null) {
                        val device = dialog.device
                        val fragment = handler.target as HomeFragment
                        val viewModel = fragment.homeViewModel.value
                        val mac = device?.mac
                        val callback = FragmentConnectCallback(fragment)
                        viewModel.callback.connect(mac, callback)
                    }
                }
            }
            1 -> {
                val dialog = target as LanguageDialog
                val binding = data as LanguageDialogBinding
                dialog.clearSelection()
                binding.chineseSimplified.isSelected = true
                dialog.language = Language.CHINESE
            }
            else -> {
                val holder = target as BaseViewHolder
                val adapter = data as BaseProvider
                val position = holder.bindingAdapterPosition
                // NO_POSITION is returned while the holder has no adapter position; such clicks
                // are dropped.
                if (position != RecyclerView.NO_POSITION) {
                    val itemClickListener = adapter.getOnItemClickListener()
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(adapter, v, position)
                    }
                }
            }
        }
    }
}
