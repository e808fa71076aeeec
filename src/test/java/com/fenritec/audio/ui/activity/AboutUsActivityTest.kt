/*
 * Opens AboutUsActivity on a plain Application and checks its version, email and title texts
 * against the installed package info and the string resources.
 */
package com.fenritec.audio.ui.activity

import android.app.Application
import android.widget.TextView
import com.fenritec.audio.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AboutUsActivityTest {

    /** About us shows the installed version and the contact email under its title. */
    @Test
    fun showsInstalledVersionAndEmail() {
        val app = RuntimeEnvironment.getApplication()
        // versionName may be null, so the expected text falls back to "1.0.0".
        val installed = app.packageManager.getPackageInfo(app.packageName, 0).versionName ?: "1.0.0"

        val activity = Robolectric.buildActivity(AboutUsActivity::class.java).setup().get()

        // The expected version line is built from the same format resource, so only the version
        // argument is under test.
        assertEquals(app.getString(R.string.about_us_current_version_format, installed),
            activity.findViewById<TextView>(R.id.tv_version)!!.text.toString())
        assertEquals("contact@support.example", activity.findViewById<TextView>(R.id.tv_email)!!.text.toString())
        assertEquals(app.getString(R.string.about_us), activity.findViewById<TextView>(R.id.tv_title)!!.text.toString())
    }
}
