/*
 * Binds a ProductInfo to a row: its name goes into a text view, and the first entry of its image
 * list is loaded into the image view through Glide with the row's own context.
 */
package app.provider

import android.widget.ImageView
import app.adapter.BaseProvider
import app.collections.Lists
import app.resource.IdResources
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenritec.audio.network.data.ProductInfo

class ProductProvider(resLayout: Int) : BaseProvider(resLayout) {
    override fun convert(helper: BaseViewHolder, data: Any?) {
        data as ProductInfo
        helper.setText(IdResources.tv_product_name, data.name)
        Glide.with(helper.itemView.context)
            .load(Lists.firstItem(data.image))
            .into(helper.getView<ImageView>(IdResources.iv_product))
    }
}
