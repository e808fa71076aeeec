/*
 * Robolectric tests for four content screens, run against a local test server that starts once for
 * the whole class. The server's replies are handled on the main looper, so every check that
 * follows a network request goes through awaitServer. awaitServer drives that looper until the
 * adapter reaches the expected state. Each test builds its activity with setup, acts on views, and
 * then asserts adapter data, selection, the WebView's URL or the intents started.
 */
package com.fenritec.audio.ui.activity

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import com.fenritec.audio.TestServer
import app.ui.loadmore.LoadMoreStatus
import com.fenritec.audio.R
import com.fenritec.audio.network.data.ProductCateData
import com.fenritec.audio.network.data.ProductInfo
import android.webkit.WebView
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Runs the main looper, where the server's replies are handled, until condition holds. */
internal fun awaitServer(condition: () -> Boolean) {
    // Polls at most 400 times with a 50 ms sleep between rounds, so it waits about 20 seconds of
    // wall time before failing.
    repeat(400) {
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // The condition is checked after idling, so a reply that has already been posted is
        // handled before the first check.
        if (condition()) return
        Thread.sleep(50)
    }
    // Reached only when none of the 400 rounds saw the condition hold.
    fail("no answer from the server")
}

@RunWith(RobolectricTestRunner::class)
class ContentScreensTest {
    companion object {
        @BeforeClass @JvmStatic fun start() {
            TestServer.start()
        }
    }

    /** Video tutorials list the first page and load the second when the list reaches its end. */
    @Test
    fun videoListLoadsNextPage() {
        val activity = Robolectric.buildActivity(VideoActivity::class.java).setup().get()
        val adapter = activity.adapter!!
        // The first page holds 10 items; the second page adds 2 more, so 12 means both pages
        // arrived and End is then expected from the load-more helper.
        awaitServer { adapter.data.size == 10 }
        // Scrolling to the last adapter position brings the end of the list into view, which is
        // what starts the next-page request.
        activity.binding.recyclerView.scrollToPosition(adapter.itemCount - 1)
        awaitServer { adapter.data.size == 12 }
        assertEquals(2, adapter.currentPage)
        assertEquals(LoadMoreStatus.End, adapter.loadMoreHelper.status)
    }

    /** New products list the categories with the first one chosen; another category lists its own products. */
    @Test
    fun categoryListsItsProducts() {
        val activity = Robolectric.buildActivity(NewProductReleaseActivity::class.java).setup().get()
        val categories = activity.typeAdapter!!
        val products = activity.releaseAdapter!!
        // Categories and products arrive in separate replies, so the wait covers both counts.
        awaitServer { categories.data.size == 3 && products.data.size == 2 }
        assertTrue((categories.data[0] as ProductCateData).isSelected)

        val list: RecyclerView = activity.binding.rvTypeList
        // The list is measured and laid out at 1080 by 300 by hand so that view holders exist;
        // without this, findViewHolderForAdapterPosition returns null.
        val exactly = android.view.View.MeasureSpec.EXACTLY
        list.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, exactly),
            android.view.View.MeasureSpec.makeMeasureSpec(300, exactly))
        list.layout(0, 0, 1080, 300)
        list.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        // The all check is also true for an empty list, so the size assertion after it confirms
        // that category 3's two products really arrived.
        awaitServer { products.data.all { (it as ProductInfo).cateId == "3" } }
        assertEquals(2, products.data.size)
        assertTrue((categories.data[2] as ProductCateData).isSelected)
    }

    /** The web page screen shows the given title, loads the given URL, and back closes it. */
    @Test
    fun webPageLoadsUrlWithTitle() {
        // WebActivity reads the title and url extras when it is created.
        val intent = Intent(RuntimeEnvironment.getApplication(), WebActivity::class.java)
            .putExtra("title", "Product details").putExtra("url", "http://127.0.0.1/files/product-1.html")
        val activity = Robolectric.buildActivity(WebActivity::class.java, intent).setup().get()
        assertEquals("Product details", activity.findViewById<TextView>(R.id.tv_title)!!.text.toString())
        // The shadow records the URL passed to the WebView; nothing is fetched.
        assertEquals("http://127.0.0.1/files/product-1.html",
            shadowOf(activity.findViewById<WebView>(R.id.webView)).lastLoadedUrl)
        activity.findViewById<android.view.View>(R.id.iv_back)!!.performClick()
        assertTrue(activity.isFinishing)
    }

    /** The contact screen writes a mail to the service address and dials the hotline. */
    @Test
    fun contactMailsAndDials() {
        val activity = Robolectric.buildActivity(ContactCustomerActivity::class.java).setup().get()
        activity.findViewById<android.view.View>(R.id.ll_email)!!.performClick()
        // nextStartedActivity takes started intents in order, so the first call returns the mail
        // intent and the second returns the dial intent.
        val mail = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("mailto", mail.data!!.scheme)
        activity.findViewById<android.view.View>(R.id.ll_phone_number)!!.performClick()
        val dial = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:" + activity.getString(R.string.about_us_hotline_value), dial.dataString)
    }
}
