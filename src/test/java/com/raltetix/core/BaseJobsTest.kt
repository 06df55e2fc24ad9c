/*
 * Checks small core helpers on a bare FragmentActivity opened when each test instance is built.
 * The dialog and popup tests build their widget with its builder, show it and read the views it
 * shows. The permission test feeds the system's answer by hand to the fragment the helper adds and
 * records each callback in a list. The link test reads the intents the handler started from the
 * application's shadow.
 */
package com.raltetix.core

import android.Manifest
import android.content.Intent
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.fragment.app.FragmentActivity
import androidx.viewpager.widget.ViewPager
import com.raltetix.core.dialog.CommonDialog
import com.raltetix.core.dialog.ImageBrowserPopup
import com.raltetix.core.utils.PermissionUtils
import com.raltetix.core.utils.WebViewLinkHandler
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class BaseJobsTest {

    @get:Rule
    val screens = Screens()

    /**
     * JUnit builds a new test instance per test, so each test gets its own activity.
     */
    private val activity = screens.open(FragmentActivity::class.java).setup().get()

    @Test
    fun commonDialogHandsTheTypedTextToItsListenerAndCloses() {
        var confirmed: String? = null
        val dialog = CommonDialog.Builder(activity)
            .setDialogTitle("修改昵称")
            .enableInputWithHint("请输入昵称")
            .setListener(object : CommonDialog.DialogListener {
                override fun onConfirm(text: String?) {
                    confirmed = text
                }
            }).build()
        dialog.show()
        dialog.findViewById<AppCompatEditText>(R.id.et_input).setText("小明")
        // Confirm hands the typed text to onConfirm and dismisses the dialog, as the two
        // assertions expect.
        dialog.findViewById<TextView>(R.id.tv_confirm).performClick()
        assertEquals("小明", confirmed)
        assertFalse(dialog.isShowing)
    }

    @Test
    fun imageBrowserOpensOnTheGivenImage() {
        val urls = listOf("https://img.example/1.jpg", "https://img.example/2.jpg", "https://img.example/3.jpg")
        ImageBrowserPopup.ImageBrowserPopupBuilder(activity.supportFragmentManager)
            .addImageUrls(urls).setInitialUrl(urls[1]).build().showPopup()
        // The popup is shown as a fragment; idling the main looper runs its commit so
        // findFragmentByTag can find it.
        ShadowLooper.idleMainLooper()
        val popup = activity.supportFragmentManager.findFragmentByTag(ImageBrowserPopup.TAG) as ImageBrowserPopup
        val root = popup.requireView()
        assertEquals(1, root.findViewById<ViewPager>(R.id.viewPager).currentItem)
        // The initial URL is index 1 of three, shown 1-based as "2/3".
        assertEquals("2/3", root.findViewById<TextView>(R.id.tv_index).text.toString())
    }

    @Test
    fun permissionRequestReportsTheUsersAnswer() {
        val answers = ArrayList<Boolean>()
        // Request code 7 is the one given back in onRequestPermissionsResult below.
        PermissionUtils.requestPermissions(activity, 7, { answers.add(it) }, PermissionUtils.CAMERA)
        ShadowLooper.idleMainLooper()
        // the system asked; the user grants it
        val request = shadowOf(activity).lastRequestedPermission
        assertTrue(request.requestedPermissions.contains(Manifest.permission.CAMERA))
        // Granted in the shadow so the second request finds the permission already held.
        shadowOf(activity.application).grantPermissions(Manifest.permission.CAMERA)
        val fragment = activity.supportFragmentManager.fragments.first { it is PermissionUtils.RequestFragment }
        @Suppress("DEPRECATION")
        fragment.onRequestPermissionsResult(7, arrayOf(Manifest.permission.CAMERA), intArrayOf(0))
        // once granted, a further request is answered at once
        PermissionUtils.requestPermissions(activity, 7, { answers.add(it) }, PermissionUtils.CAMERA)
        // The second request's callback already ran, since nothing is idled between it and this
        // check.
        assertEquals(listOf(true, true), answers)
    }

    @Test
    fun webLinksStayInTheWebViewAndOtherAppsLinksLeaveIt() {
        // False means the web view keeps the http link and loads it itself.
        assertFalse(WebViewLinkHandler.handleUrlClick(activity, "https://news.example/a.html"))
        // True means the link left the web view; the handler is expected to start an ACTION_VIEW
        // intent carrying it.
        assertTrue(WebViewLinkHandler.handleUrlClick(activity, "tel://10086"))
        val started: Intent = shadowOf(activity.application).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started.action)
        assertEquals("tel://10086", started.dataString)
        // Exactly one activity was started, so the web link above started none.
        assertNull(shadowOf(activity.application).nextStartedActivity)
    }
}
