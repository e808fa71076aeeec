/*
 * Binds video rows by loading each VideoData image with Glide, and reports the outcome of a
 * load-more request to the shared loadMoreHelper. currentPage and totalPages must be current
 * before setLoadMoreResult runs, because it compares them.
 */
package app.provider

import android.widget.ImageView
import app.adapter.BaseProvider
import app.resource.IdResources
import app.resource.LayoutResources
import app.ui.loadmore.LoadMoreHelper
import app.ui.loadmore.LoadMoreListener
import app.ui.loadmore.LoadMoreStatus
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenritec.audio.network.data.VideoData

class VideoProvider : BaseProvider(LayoutResources.item_video), LoadMoreListener {

    var totalPages = 1 // 总页数

    var currentPage = 1 // 当前页

    val pageSize = 10

    override fun convert(helper: BaseViewHolder, data: Any?) {
        data as VideoData
        Glide.with(helper.itemView.context)
            .load(data.image)
            .into(helper.getView<ImageView>(IdResources.iv_video_image))
    }

    /**
     * Once currentPage reaches totalPages the footer becomes no-more whether or not the load
     * succeeded, so page 3 of 3 always ends there. Otherwise success marks it complete and
     * notifies, and failure only marks it failed; both need isLoadable.
     */
    fun setLoadMoreResult(result: Boolean) {
        if (result) {
            if (currentPage >= totalPages) {
                LoadMoreHelper.setNoMore(loadMoreHelper)
                return
            }
            loadMoreHelper.apply {
                if (isLoadable) {
                    status = LoadMoreStatus.Complete
                    adapter.notifyItemChanged(position)
                    notifyLoadComplete()
                }
            }
        } else {
            if (currentPage >= totalPages) {
                LoadMoreHelper.setNoMore(loadMoreHelper)
                return
            }
            loadMoreHelper.apply {
                if (isLoadable) {
                    status = LoadMoreStatus.Fail
                    adapter.notifyItemChanged(position)
                }
            }
        }
    }
}
