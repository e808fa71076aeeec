/*
 * Binds a ProductCateData to a list row, showing its name and an indicator that is visible only
 * while the item is selected.
 */
package app.provider

import app.adapter.BaseProvider
import app.resource.IdResources
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenritec.audio.network.data.ProductCateData

class CategoryProvider(resLayout: Int) : BaseProvider(resLayout) {
    override fun convert(helper: BaseViewHolder, data: Any?) {
        data as ProductCateData
        helper.setText(IdResources.tv_type, data.name)
        helper.setVisible(IdResources.v_indictor, data.isSelected)
    }
}
