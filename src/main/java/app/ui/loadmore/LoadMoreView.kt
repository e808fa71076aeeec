/*
 * Drives a load-more footer built from four state views: subclasses tell where each view lives in
 * a holder, and updateLoadMoreStatus switches between them for a given status.
 */
package app.ui.loadmore

import android.view.View
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * 加载更多视图
 */
abstract class LoadMoreView {

    /**
     * Each listed status makes its own view VISIBLE and sets the other three to GONE, so exactly
     * one shows and the hidden ones take no layout space. All four are set on every call because
     * the holder may still carry the previous state. Any other status leaves the views unchanged.
     */
    fun updateLoadMoreStatus(holder: BaseViewHolder, loadMoreStatus: LoadMoreStatus) {
        when (loadMoreStatus) {
            LoadMoreStatus.Complete -> {
                this.getLoadingView(holder).visibility = View.GONE
                this.getLoadCompleteView(holder).visibility = View.VISIBLE
                this.getLoadFailView(holder).visibility = View.GONE
                this.getLoadEndView(holder).visibility = View.GONE
            }

            LoadMoreStatus.Loading -> {
                this.getLoadingView(holder).visibility = View.VISIBLE
                this.getLoadCompleteView(holder).visibility = View.GONE
                this.getLoadFailView(holder).visibility = View.GONE
                this.getLoadEndView(holder).visibility = View.GONE
            }

            LoadMoreStatus.Fail -> {
                this.getLoadingView(holder).visibility = View.GONE
                this.getLoadCompleteView(holder).visibility = View.GONE
                this.getLoadFailView(holder).visibility = View.VISIBLE
                this.getLoadEndView(holder).visibility = View.GONE
            }

            LoadMoreStatus.End -> {
                this.getLoadingView(holder).visibility = View.GONE
                this.getLoadCompleteView(holder).visibility = View.GONE
                this.getLoadFailView(holder).visibility = View.GONE
                this.getLoadEndView(holder).visibility = View.VISIBLE
            }
            else -> {}
        }
    }

    /**
     * 加载完成
     */
    abstract fun getLoadCompleteView(holder: BaseViewHolder): View
    /**
     * 加载结束(全部加载完成等)
     */
    abstract fun getLoadEndView(holder: BaseViewHolder): View
    /**
     * 加载失败
     */
    abstract fun getLoadFailView(holder: BaseViewHolder): View
    /**
     * 加载中
     */
    abstract fun getLoadingView(holder: BaseViewHolder): View
}
