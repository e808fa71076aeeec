/*
 * Binds list rows for devices or products, picking both the layout and the binding from the type
 * fixed at construction. In the device branch the connection flag drives the status text, the
 * status view's selected state and the colour of all three texts. In the product branch the row
 * shows a name and an image loaded through Glide.
 */
package app.provider

import android.widget.ImageView
import android.widget.TextView
import app.adapter.BaseProvider
import app.collections.Lists
import app.resource.ColorResources
import app.resource.IdResources
import app.resource.LayoutResources
import app.resource.StringIds
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenritec.audio.data.DeviceListItem
import com.fenritec.audio.network.data.ProductInfo

class DeviceOrProductProvider(val type: Int) : BaseProvider(
    // Type 1 uses the product layout, every other type the device layout
    when (type) {
        1 -> LayoutResources.item_product
        else -> LayoutResources.item_device
    }
) {
    override fun convert(helper: BaseViewHolder, data: Any?) {
        when (type) {
            0 -> {
                // The cast throws ClassCastException if the adapter passes anything but a
                // DeviceListItem for type 0.
                data as DeviceListItem
                helper.setText(IdResources.tv_product_name, data.deviceName)
                helper.setText(IdResources.tv_mac, data.mac)
                helper.setVisible(IdResources.tv_connect_state, true)
                helper.setText(
                    IdResources.tv_connect_state,
                    if (data.isConnected) StringIds.connected else StringIds.not_connected
                )
                // Copies the connection flag into the view's selected state as well as into its
                // text.
                helper.getView<TextView>(IdResources.tv_connect_state).isSelected =
                    data.isConnected
                // Connected rows use the normal text colour, and disconnected rows grey out the
                // name, MAC and status alike.
                helper.setTextColorRes(
                    IdResources.tv_product_name,
                    if (data.isConnected) ColorResources.text_color else ColorResources.color_999999
                )
                helper.setTextColorRes(
                    IdResources.tv_mac,
                    if (data.isConnected) ColorResources.text_color else ColorResources.color_999999
                )
                helper.setTextColorRes(
                    IdResources.tv_connect_state,
                    if (data.isConnected) ColorResources.text_color else ColorResources.color_999999
                )
            }
            else -> {
                data as ProductInfo
                helper.setText(IdResources.tv_product_name, data.name)
                // Only one image is shown, the one Lists.firstItem picks from data.image.
                Glide.with(helper.itemView.context)
                    .load(Lists.firstItem(data.image))
                    .into(helper.getView<ImageView>(IdResources.iv_product))
            }
        }
    }
}
