/*
 * Robolectric tests, run under BaseApplication, for the guide module's consent dialog and its
 * URL-scheme entry. The first test shows ProtocolDialog on a bare AppCompatActivity host and
 * collects the ClickableSpans from its content text. It clicks each span and opens the intent that
 * click started as a real PrivacyAgreementActivity through the Screens rule. The second test
 * writes the Protocol_isAgree flag into ACache before each launch of SchemeIntentActivity, calling
 * clearLastClick first each time. It then reads which activity that launch started. The flag is
 * written before setup(), since the launch outcome depends on its value at that moment.
 */
package com.raltetix.moduleguide

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.api2.ApiUrls
import com.raltetix.core.Screens
import com.raltetix.core.app.BaseApplication
import com.raltetix.core.clearLastClick
import com.raltetix.core.commonutils.ACache
import com.raltetix.moduleguide.activity.LoadingActivity
import com.raltetix.moduleguide.activity.PrivacyAgreementActivity
import com.raltetix.moduleguide.activity.SchemeIntentActivity
import com.raltetix.moduleguide.dialog.ProtocolDialog
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The guide module's protocol pages and the URL-scheme entry, opened as the start screens open them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class GuideConsentTest {
    /**
     * Every activity in these tests is opened through this rule with open(...).setup().get().
     */
    @get:Rule
    val screens = Screens()

    private val app get() = BaseApplication.instance

    /** The consent dialog's two marked words open the user agreement and the privacy policy pages. */
    @Test
    fun theConsentDialogsLinksOpenTheAgreementAndThePrivacyPages() {
        val host = screens.open(AppCompatActivity::class.java).setup().get()
        // The host is given an AppCompat theme before the dialog is shown from it.
        host.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light)
        val dialog = ProtocolDialog()
        dialog.show(host.supportFragmentManager, "ProtocolDialog")
        // DialogFragment.show commits its transaction asynchronously. Draining the main looper
        // creates the dialog's view first; otherwise requireView() throws IllegalStateException.
        shadowOf(Looper.getMainLooper()).idle()
        val content = dialog.requireView().findViewById<TextView>(R.id.tv_content)
        val text = content.text as Spanned
        // getSpans promises no order, so the spans are sorted by start offset. The user agreement
        // then comes first and the privacy policy second, matching the expected list.
        val spans = text.getSpans(0, text.length, ClickableSpan::class.java).sortedBy { text.getSpanStart(it) }
        // The span bounds include the 《 》 marks, so the marked words are compared with them.
        assertEquals(listOf("《用户协议》", "《隐私政策》"), spans.map { text.substring(text.getSpanStart(it), text.getSpanEnd(it)) })

        // The page titles carry no 《 》 marks, unlike the link text checked above.
        val expected = listOf("用户协议" to ApiUrls.userProtocolUrl, "隐私政策" to ApiUrls.privacyPolicyUrl)
        // The assertion above already fixes exactly two spans, so zip pairs every span with its
        // title and URL.
        for ((span, pair) in spans.zip(expected)) {
            span.onClick(content)
            // nextStartedActivity removes the intent from the host's queue, so each pass of the
            // loop sees only the activity its own click started.
            val next = shadowOf(host).nextStartedActivity
            assertEquals(PrivacyAgreementActivity::class.java.name, next.component!!.className)
            val page = screens.open(PrivacyAgreementActivity::class.java, next).setup().get()
            assertEquals(pair.first, page.findViewById<TextView>(R.id.tv_title).text.toString())
            // lastLoadedUrl is the URL the page's WebView was last told to load.
            assertEquals(pair.second, shadowOf(page.findViewById<WebView>(R.id.webview)).lastLoadedUrl)
        }
    }

    /** A scheme link goes through the guide until the protocol is agreed, then straight to the main screen, keeping its data. */
    @Test
    fun aSchemeLinkOpensTheGuideBeforeConsentAndTheMainScreenAfter() {
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("aheading://article?id=5"))
        clearLastClick()
        ACache().putBoolean("Protocol_isAgree", false)
        // With the flag false, the scheme activity must send the link through LoadingActivity
        // rather than the main screen.
        val first = screens.open(SchemeIntentActivity::class.java, link).setup().get()
        val toGuide = shadowOf(first).nextStartedActivity
        assertEquals(LoadingActivity::class.java.name, toGuide.component!!.className)
        // The link's URI is forwarded unchanged, so it survives the detour through the guide.
        assertEquals(link.data, toGuide.data)

        clearLastClick()
        ACache().putBoolean("Protocol_isAgree", true)
        // Intent(link) copies the first intent, so the second launch gets the same action and data
        // without reusing that object.
        val second = screens.open(SchemeIntentActivity::class.java, Intent(link)).setup().get()
        val toMain = shadowOf(second).nextStartedActivity
        // The main screen is in the home module's package and is matched by its fully qualified
        // class name.
        assertEquals("com.raltetix.modulehome.activity.MainActivity", toMain.component!!.className)
        assertEquals(link.data, toMain.data)
    }
}
