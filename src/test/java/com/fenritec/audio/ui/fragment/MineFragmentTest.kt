/*
 * Hosts MineFragment in a bare AppCompatActivity and checks the language choice, the kept pop-up
 * switch and the rows that open other screens. chooseLanguage opens the language dialog from its
 * row, taps a language and confirms, draining the main looper before and after. The language test
 * also builds a new MainActivity after putting the resources back to English, showing the stored
 * choice is applied to a new screen. The switch test uses a second hosted fragment in the same way
 * to read the stored state back.
 */
package com.fenritec.audio.ui.fragment

import android.content.res.Configuration
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.dialog.LanguageDialog
import com.fenritec.audio.R
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import com.fenritec.audio.ui.activity.AboutUsActivity
import com.fenritec.audio.ui.activity.ContactCustomerActivity
import com.fenritec.audio.ui.activity.MainActivity
import com.fenritec.audio.ui.activity.WebActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class MineFragmentTest {

    /**
     * commitNow adds the fragment at once, so its binding is ready when this returns.
     */
    private fun showMine(): Pair<AppCompatActivity, MineFragment> {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = MineFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return activity to fragment
    }

    private fun chooseLanguage(fragment: MineFragment, row: Int) {
        fragment.binding.sclLanguage.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // single() fails the test if the dialog did not open, or opened more than once.
        val dialog = fragment.childFragmentManager.fragments.filterIsInstance<LanguageDialog>().single()
        // row selects the language view; the enter button then applies the choice.
        dialog.dialog!!.findViewById<android.view.View>(row)!!.performClick()
        dialog.dialog!!.findViewById<android.view.View>(R.id.btn_enter)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Choosing Chinese turns the app's text Chinese, also after a restart; English turns it back. */
    @Test
    fun languageChoiceChangesAppText() {
        val (activity, fragment) = showMine()
        chooseLanguage(fragment, R.id.ll_chinese_simplified)
        // The expected text is the Chinese about_us string, so this passes only if the app's
        // resources switched locale.
        assertEquals("关于我们", activity.getString(R.string.about_us))
        assertEquals(activity.getString(R.string.chinese_simplified), fragment.binding.tvLanguageResult.text.toString())

        // a restart: the resources start in the system's English again; a new main screen's Mine tab is Chinese
        val resources = RuntimeEnvironment.getApplication().resources
        // Putting the configuration back to English mimics a fresh start before the saved choice
        // is applied.
        resources.updateConfiguration(Configuration(resources.configuration).apply { setLocale(Locale.ENGLISH) }, resources.displayMetrics)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // menu_menu3 is the third tab, which holds MineFragment.
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation_view)!!.selectedItemId = R.id.menu_menu3
        shadowOf(Looper.getMainLooper()).idle()
        val mine = main.supportFragmentManager.fragments.filterIsInstance<MineFragment>().single()
        assertEquals("简体中文", mine.binding.tvLanguageResult.text.toString())
        // The nickname text is Chinese too, so the new screen loaded all its strings in Chinese,
        // not only the language row.
        assertEquals("未登录", mine.binding.tvNickname.text.toString())

        // Switching back through the first fragment restores English for the app.
        chooseLanguage(fragment, R.id.ll_english)
        assertEquals("About us", activity.getString(R.string.about_us))
        assertEquals("English", fragment.binding.tvLanguageResult.text.toString())
    }

    /** Turning the auto pop-up off is kept: a new Mine tab shows it off; a change from code alone is not kept. */
    @Test
    fun popupSwitchIsKept() {
        val (_, fragment) = showMine()
        // The switch is pressed during the click, which marks the change as a user's tap, the only
        // kind this test expects to be kept.
        fragment.binding.swPopupEnable.isPressed = true
        fragment.binding.swPopupEnable.performClick()
        assertFalse(fragment.binding.swPopupEnable.isChecked)
        fragment.binding.swPopupEnable.isPressed = false
        // Set from code while not pressed, so this true is not stored and the next Mine tab still
        // shows the switch off.
        fragment.binding.swPopupEnable.isChecked = true

        val (_, again) = showMine()
        assertFalse(again.binding.swPopupEnable.isChecked)
    }

    /** About us, contact, privacy policy and user agreement open their screens (two taps were swapped). */
    @Test
    fun rowsOpenTheirScreens() {
        val (activity, fragment) = showMine()
        // Each call takes the next started intent off the shadow's queue, so each check sees only
        // the tap just made.
        val started = { shadowOf(activity).nextStartedActivity }
        fragment.binding.sclAboutUs.performClick()
        assertEquals(AboutUsActivity::class.java.name, started().component!!.className)
        fragment.binding.sclContactCustomerService.performClick()
        assertEquals(ContactCustomerActivity::class.java.name, started().component!!.className)
        fragment.binding.sclPrivacyPolicy.performClick()
        // For the privacy row only the title extra is checked; the agreement row is checked for
        // both the WebActivity target and its title.
        assertEquals(activity.getString(R.string.privacy_policy), started().getStringExtra("title"))
        fragment.binding.sclUserAgreement.performClick()
        val agreement = started()
        assertEquals(WebActivity::class.java.name, agreement.component!!.className)
        assertEquals(activity.getString(R.string.user_agreement), agreement.getStringExtra("title"))
    }
}
