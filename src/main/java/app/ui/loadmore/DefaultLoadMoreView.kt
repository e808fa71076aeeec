/*
 * Supplies the four load-more state views by fetching each from the view holder with a fixed
 * LoadMoreIds id, so the holder's layout needs all four ids; the inherited updateLoadMoreStatus
 * then shows one of them and hides the rest.
 */
package app.ui.loadmore

import android.view.View
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import ids.LoadMoreIds

class DefaultLoadMoreView : LoadMoreView() {
    /**
     * 加载完成
     */
    override fun getLoadCompleteView(holder: BaseViewHolder): View {
        return holder.getView(LoadMoreIds.load_more_load_complete_view)
    }
    /**
     * 加载结束(全部加载完成等)
     */
    override fun getLoadEndView(holder: BaseViewHolder): View {
        return holder.getView(LoadMoreIds.load_more_load_end_view)
    }
    /**
     * 加载失败
     */
    override fun getLoadFailView(holder: BaseViewHolder): View {
        return holder.getView(LoadMoreIds.load_more_load_fail_view)
    }
    /**
     * 加载中
     */
    override fun getLoadingView(holder: BaseViewHolder): View {
        return holder.getView(LoadMoreIds.load_more_loading_view)
    }
}
