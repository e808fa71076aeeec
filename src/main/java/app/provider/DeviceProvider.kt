/*
 * Binds a DeviceListItem to a row, showing only its device name and MAC address; the cast fails
 * for any other item type.
 */
package app.provider

import app.adapter.BaseProvider
import app.resource.IdResources
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenritec.audio.data.DeviceListItem

class DeviceProvider(resLayout: Int) : BaseProvider(resLayout) {
    override fun convert(helper: BaseViewHolder, data: Any?) {
        data as DeviceListItem
        helper.setText(IdResources.tv_product_name, data.deviceName)
        helper.setText(IdResources.tv_mac, data.mac)
    }
}
