/*
 * Opens the about screen under BaseApplication. It checks that the app name and version texts
 * match AppUtils' values for the running app, and that the back button finishes the activity.
 */
package com.raltetix.modulehome

import com.raltetix.core.Screens
import com.raltetix.core.app.BaseApplication
import com.raltetix.core.commonutils.AppUtils
import com.raltetix.modulehome.activity.AboutUsActivity
import com.raltetix.modulehome.databinding.ActivityAboutUsBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class HomeAboutUsTest {

    @get:Rule
    val screens = Screens()

    @Test
    fun aboutPageShowsNameAndVersionAndItsBackButtonCloses() {
        val controller = screens.open(AboutUsActivity::class.java).setup()
        val activity = controller.get()
        val binding = activity.dataBinding as ActivityAboutUsBinding
        // Pending data bindings are run first so the texts are set before they are read.
        binding.executePendingBindings()

        assertEquals(AppUtils.getAppName(activity), binding.appNameText.text.toString())
        // The expected text is "V", then the version name, then ".1022". A version name of 2.0
        // would give V2.0.1022.
        assertEquals("V" + AppUtils.getVersionName(activity) + ".1022", binding.versionText.text.toString())

        activity.findViewById<android.view.View>(R.id.iv_back).performClick()
        assertTrue(activity.isFinishing)
    }
}
