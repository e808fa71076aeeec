package app.ui.loadmore

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.chad.library.adapter.base.module.BaseLoadMoreModule

/** The footer states of a paged list: the adapter library's own load-more states. */
typealias LoadMoreStatus = com.chad.library.adapter.base.loadmore.LoadMoreStatus

/** Marks an adapter whose list loads page by page (it then gets a load-more footer). */
typealias LoadMoreListener = com.chad.library.adapter.base.module.LoadMoreModule

/**
 * The load-more state of a paged adapter, kept by the adapter library's load-more module: when the
 * list reaches its footer (or a failed footer is tapped) the module asks callback for the next page.
 */
class LoadMoreHelper(val adapter: BaseQuickAdapter<*, *>) {

    private val module: BaseLoadMoreModule get() = adapter.loadMoreModule

    /** Asked for the next page; attached by start(). */
    var callback: OnLoadMoreListener? = null

    val isLoadable: Boolean get() = module.isEnableLoadMore

    /** The adapter position of the footer. */
    val position: Int get() = module.loadMoreViewPosition

    var status: LoadMoreStatus
        get() = module.loadMoreStatus
        set(value) {
            when (value) {
                LoadMoreStatus.Complete -> module.loadMoreComplete()
                LoadMoreStatus.Loading -> module.loadMoreToLoading()
                LoadMoreStatus.Fail -> module.loadMoreFail()
                LoadMoreStatus.End -> module.loadMoreEnd()
            }
        }

    /** Turns loading on: from now on reaching the footer asks callback for the next page. */
    fun start() {
        module.setOnLoadMoreListener(callback)
    }

    /** After a page arrived: a list that no longer fills its view stops asking for more. */
    fun notifyLoadComplete() {
        module.checkDisableLoadMoreIfNotFullPage()
    }

    companion object {
        /** The last page has arrived: the footer says so and no more pages are asked for. */
        @JvmStatic
        fun setNoMore(helper: LoadMoreHelper) {
            helper.status = LoadMoreStatus.End
        }
    }
}
