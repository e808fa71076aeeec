package com.fenritec.audio.ui.fragment

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.fenritec.audio.TestServer
import com.fenritec.audio.ui.activity.awaitServer
import com.fenritec.audio.ui.activity.NewProductReleaseActivity
import com.fenritec.audio.ui.activity.VideoActivity
import com.youth.banner.adapter.BannerAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MallFragmentTest {
    companion object {
        @BeforeClass @JvmStatic fun start() {
            TestServer.start()
        }
    }

    private fun showMall(): Pair<AppCompatActivity, MallFragment> {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = MallFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // All the server's answers are in before a test ends, so none reaches the next test's start.
        awaitServer {
            fragment.videoUrl != null && fragment.productAdapter!!.data.size == 2 &&
                fragment.binding.clBanner.visibility == View.VISIBLE
        }
        return activity to fragment
    }

    /** The Mall tab shows the server's three ads, its first video as the teaser and two products. */
    @Test
    fun showsServerAdsVideoAndTwoProducts() {
        val (_, fragment) = showMall()
        assertEquals(3, (fragment.binding.vpBannerImage.adapter as BannerAdapter<*, *>).realCount)
        assertTrue(fragment.videoUrl!!.endsWith("/files/video-1.mp4"))
        assertEquals(View.VISIBLE, fragment.binding.clVideoTutorial.visibility)
    }

    /** The two entries open their own screens (their click handlers were swapped). */
    @Test
    fun entriesOpenVideoTutorialsAndNewProducts() {
        val (activity, fragment) = showMall()
        fragment.binding.clVideoTutorialInner.performClick()
        assertEquals(VideoActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        fragment.binding.clNewProductReleaseInner.performClick()
        assertEquals(NewProductReleaseActivity::class.java.name,
            shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
