/*
 * Runs the app's start from its launcher screen through the protocol dialog to the base-mode
 * prompt. The setUp seeds the server's tenement and app config and reports the phone as online.
 * declineTheProtocol waits for the dialog fragment tagged ProtocolDialog, presses disagree and
 * hands back the BaseModeDialog that brings up. The prompt's choice is read back from the ACache
 * flags isBaseMode and Protocol_isAgree, and from the screen the start opens next. The first
 * test's second launch shows those flags carry over to a fresh start.
 */
package com.raltetix.moduleguide

import android.app.Application
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import app.api2.ApiUrls
import com.raltetix.core.Screens
import com.raltetix.core.commonutils.ACache
import com.raltetix.core.idleUntil
import com.raltetix.core.routeFrom
import com.raltetix.core.tickUntil
import com.raltetix.core.tickForValue as waitFor
import com.raltetix.core.utils.Constants
import com.raltetix.moduleguide.activity.PrivacyAgreementActivity
import com.raltetix.moduleguide.dialog.BaseModeDialog
import com.raltetix.modulehome.activity.BaseModeHomeActivity
import com.raltetix.modulehome.activity.MainActivity
import com.raltetix.request.ApiManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import server.StandInServer

/**
 * The base-mode prompt (BaseModeDialog), as the start reaches it: the launcher's welcome screen shows
 * the protocol dialog, whose "disagree" opens the prompt. The prompt either agrees after all (the
 * start goes on) or enters the base mode, which the next start keeps.
 */
@RunWith(RobolectricTestRunner::class)
class BaseModeDialogTest {
    @get:Rule
    val screens = Screens()

    private val app: Application = ApplicationProvider.getApplicationContext()
    private lateinit var server: StandInServer

    @Before
    fun setUp() {
        server = StandInServer.start()
        ApiManager.getInstance().register(app)
        routeFrom(app)
        val id = Constants.CURRENT_CONFIG_ID
        // The tenement for CURRENT_CONFIG_ID with isCheckedAndroidUserAgreementPrivacy set, and
        // its app config with a theme color and an empty nav logo.
        server.store.putTenement(mapOf("tenementId" to id, "displayName" to "News",
            "isCheckedAndroidUserAgreementPrivacy" to true, "androidUserAgreementPrivacyLatestDate" to "2024-01-01"))
        server.store.putAppConfig(id, mapOf("themeColor" to "#E64C3D", "nav" to mapOf("logo" to "")))
        // the phone is online
        val manager = app.getSystemService(ConnectivityManager::class.java)
        // A capability set holding only the internet capability, given to the active network.
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, capabilities)
        // nextStartedActivity removes one intent per call, so looping until it gives null empties
        // the queue.
        while (shadowOf(app).nextStartedActivity != null) { /* start from an empty list of started screens */ }
    }

    /** The screen that the start (or ARouter, from the application) opens next, waiting up to 20 s. */
    private fun nextStarted(): Intent {
        var started: Intent? = null
        // The also block keeps the intent the condition pulled off the queue, since the condition
        // itself only yields a Boolean.
        tickUntil(20_000) { shadowOf(app).nextStartedActivity?.also { started = it } != null }
        return started ?: throw AssertionError("no screen opened")
    }

    private fun launchWelcome(): FragmentActivity {
        // The welcome screen is whatever activity the package's launcher intent names, opened with
        // that intent.
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val welcomeClass = Class.forName(launcher.component!!.className) as Class<out FragmentActivity>
        return screens.open(welcomeClass, launcher).setup().get()
    }

    /** The protocol dialog of [host] declined: the base-mode prompt it shows, if any. */
    private fun declineTheProtocol(host: FragmentActivity): BaseModeDialog? {
        // Kept so a dialog shown earlier is not mistaken for the prompt.
        val before = ShadowDialog.getLatestDialog()
        val protocol = waitFor { host.supportFragmentManager.findFragmentByTag("ProtocolDialog") as DialogFragment? }
        // The protocol fragment exists before its view does, and the disagree button is there only
        // once the view is made.
        idleUntil { protocol.view != null }
        protocol.requireView().findViewById<View>(R.id.tv_disagree).performClick()
        idleUntil { ShadowDialog.getLatestDialog() !== before }
        // Null when disagree brought up no new BaseModeDialog, or one that is not showing; the
        // base-mode home case expects null.
        return (ShadowDialog.getLatestDialog() as? BaseModeDialog)?.takeIf { it !== before && it.isShowing }
    }

    @Test
    fun theBaseModeChosenInThePromptOpensTheBaseModeHomeAndStays() {
        val welcome = launchWelcome()
        val prompt = declineTheProtocol(welcome)!!
        // it tells what the base mode is, with the two protocols marked, and back does not close it
        val content = prompt.findViewById<TextView>(R.id.tv_content).text as Spanned
        assertTrue(content.toString().contains("基础模式"))
        val spans = content.getSpans(0, content.length, ClickableSpan::class.java).sortedBy { content.getSpanStart(it) }
        // The two clickable spans, in text order, cover exactly the two marked titles.
        assertEquals(listOf("《用户协议》", "《隐私政策》"), spans.map { content.substring(content.getSpanStart(it), content.getSpanEnd(it)) })
        // The second span, the privacy one, must open PrivacyAgreementActivity with the privacy
        // policy URL.
        spans[1].onClick(prompt.findViewById(R.id.tv_content))
        val privacy = nextStarted()
        assertEquals(PrivacyAgreementActivity::class.java.name, privacy.component!!.className)
        assertEquals(ApiUrls.privacyPolicyUrl, privacy.getStringExtra("url"))
        // Back is consumed and the prompt stays up.
        assertTrue(prompt.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)))
        assertTrue(prompt.isShowing)

        // Disagreeing in the prompt enters the base mode: the prompt closes, the welcome finishes
        // and the base-mode home opens.
        prompt.findViewById<View>(R.id.tv_disagree).performClick()
        assertFalse(prompt.isShowing)
        val next = nextStarted()
        assertEquals(BaseModeHomeActivity::class.java.name, next.component!!.className)
        assertTrue(welcome.isFinishing)
        // Each default is the opposite of the expected value, so each check passes only if the
        // prompt wrote that flag.
        assertTrue(ACache().getBoolean("isBaseMode", false))
        assertFalse(ACache().getBoolean("Protocol_isAgree", true))

        // the next start goes straight to the base-mode home, with no protocol dialog
        val second = launchWelcome()
        assertNull(second.supportFragmentManager.findFragmentByTag("ProtocolDialog"))
        assertEquals(BaseModeHomeActivity::class.java.name, nextStarted().component!!.className)

        // in the base-mode home, declining the protocol again keeps the base mode without asking again
        val home = screens.open(BaseModeHomeActivity::class.java, next).setup().get()
        // Closing the base mode brings the protocol dialog up again, this time over the home.
        home.findViewById<View>(com.raltetix.modulehome.R.id.tv_close_base_model).performClick()
        // Disagreeing there shows no prompt, and the home neither finishes nor leaves the base
        // mode.
        assertNull(declineTheProtocol(home))
        assertFalse(home.isFinishing)
        assertTrue(ACache().getBoolean("isBaseMode", false))
    }

    @Test
    fun agreeingInThePromptGoesOnWithTheStart() {
        // Clears the config's navigators so the start has no guide pages once the protocol is
        // agreed.
        server.store.clearNavigators(Constants.CURRENT_CONFIG_ID)
        val welcome = launchWelcome()
        val prompt = declineTheProtocol(welcome)!!

        prompt.findViewById<View>(R.id.tv_agree).performClick()
        assertFalse(prompt.isShowing)
        // Agreeing in the prompt records the protocol as agreed and leaves the base mode off.
        assertTrue(ACache().getBoolean("Protocol_isAgree", false))
        assertFalse(ACache().getBoolean("isBaseMode", false))
        // with no guide pages to show, the start opens the main screen
        val next = nextStarted()
        assertEquals(MainActivity::class.java.name, next.component!!.className)
    }
}
