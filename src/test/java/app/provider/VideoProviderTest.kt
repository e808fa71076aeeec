package app.provider

import android.app.Application
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import app.ui.loadmore.LoadMoreStatus
import com.fenritec.audio.network.data.VideoData
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VideoProviderTest {

    /** A page before the last leaves the footer ready for the next page; the last page ends the list. */
    @Test
    fun lastPageEndsLoading() {
        val provider = VideoProvider()
        RecyclerView(RuntimeEnvironment.getApplication()).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = provider
        }
        provider.loadMoreHelper.callback = com.chad.library.adapter.base.listener.OnLoadMoreListener { }
        provider.loadMoreHelper.start()
        provider.setData((1..10).map { VideoData("$it", "video $it", "cover $it", "file $it") })

        provider.totalPages = 2
        provider.currentPage = 1
        provider.loadMoreHelper.status = LoadMoreStatus.Loading
        provider.setLoadMoreResult(true)
        assertEquals(LoadMoreStatus.Complete, provider.loadMoreHelper.status)

        provider.currentPage = 2
        provider.setLoadMoreResult(true)
        assertEquals(LoadMoreStatus.End, provider.loadMoreHelper.status)
    }
}
