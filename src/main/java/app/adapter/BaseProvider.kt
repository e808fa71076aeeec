package app.adapter

import app.ui.loadmore.LoadMoreHelper
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * The list adapters of the app (one row layout each), on the adapter library's quick adapter: rows
 * are bound in convert, item taps go to setOnItemClickListener.
 */
abstract class BaseProvider(layoutResId: Int) : BaseQuickAdapter<Any?, BaseViewHolder>(layoutResId) {

    /** The load-more footer of a paged list; only adapters that implement LoadMoreListener have one. */
    val loadMoreHelper: LoadMoreHelper by lazy { LoadMoreHelper(this) }

    /** Replaces the rows with list (none for null). */
    fun setData(list: List<Any?>?) {
        setList(list)
    }

    abstract override fun convert(holder: BaseViewHolder, item: Any?)
}
