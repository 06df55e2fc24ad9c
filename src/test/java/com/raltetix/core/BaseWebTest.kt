/*
 * Opens WebViewActivity through ARouter with a server address and reaches the system WebView
 * inside DefineWebView. It pulls the JsBridge out as the script interface named "JSInterface" and
 * calls its methods as the page's script would. Login() answers by loading a javascript: URL,
 * whose JSON argument carries the signed-in user. goLogin() starts the login activity, and
 * finishPage() finishes the page. setUp points routes at this test's Application, and each test's
 * session is cleared after it.
 */
package com.raltetix.core

import android.app.Application
import android.os.Looper
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import androidx.test.core.app.ApplicationProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.Gson
import com.raltetix.core.bean.TokenBean
import com.raltetix.core.bean.UserInfoBean
import com.raltetix.core.manager.UserManager
import com.raltetix.core.widget.webview.JsBridge
import com.raltetix.core.widget.webview.DefineWebView
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.StandInServer

/**
 * The web page (/home/WebViewActivity) with the core web view and its JS bridge: the page loads the
 * address it was opened with, and the page's script gets the signed-in user, sends to sign-in and
 * closes the page through the bridge.
 */
@RunWith(RobolectricTestRunner::class)
class BaseWebTest {
    @get:Rule
    val screens = Screens()

    private val app: Application = ApplicationProvider.getApplicationContext()
    /**
     * Set anew in setUp before each test, because each test starts its own server.
     */
    private lateinit var server: StandInServer

    @Before
    fun setUp() {
        server = StandInServer.start()
        routeFrom(app)
    }

    @After
    fun signOut() = UserManager.clearSession()

    private fun openPage(url: String): Pair<AppCompatActivity, WebView> {
        ARouter.getInstance().build("/home/WebViewActivity").withString("INTENT_PAGE_URL", url).navigation(app)
        val started = shadowOf(app).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(started.component!!.className) as Class<AppCompatActivity>
        val page = screens.open(type, started).setup().get()
        // Runs the work the page posted while loading, so lastLoadedUrl holds the address.
        shadowOf(Looper.getMainLooper()).idle()
        // the X5 web view shows its pages in the system web view inside it
        return page to (page.findViewById<DefineWebView>(R.id.web_view).view as WebView)
    }

    @Test
    fun thePageLoadsItsAddressAndItsScriptGetsTheSignedInUser() {
        UserManager.setToken(TokenBean("access-7", "7200", "refresh", "Bearer", "0"))
        // The user info is parsed from JSON with Gson into UserInfoBean, as the app would receive
        // it.
        UserManager.setUserInfo(Gson().fromJson("""{"id":7,"nickName":"读者","headImage":"","phoneNumber":"13800000007"}""", UserInfoBean::class.java))
        val (_, web) = openPage(server.url + "/page.html")
        assertEquals(server.url + "/page.html", shadowOf(web).lastLoadedUrl)

        val bridge = shadowOf(web).getJavascriptInterface("JSInterface") as JsBridge
        // Login() answers the script by loading a javascript: URL that calls setLogin with the
        // user as JSON.
        bridge.Login()
        val call = shadowOf(web).lastLoadedUrl
        assertTrue(call, call.startsWith("javascript:setLogin( "))
        // Stripping the call wrapper leaves the JSON object literal.
        val login = JSONObject(call.removePrefix("javascript:setLogin( ").removeSuffix(")"))
        assertEquals("读者", login.getString("nickName"))
        // custom carries the access token, and userId carries the numeric id 7 as the string "7".
        assertEquals("access-7", login.getString("custom"))
        assertEquals("7", login.getString("userId"))
    }

    @Test
    fun theScriptSendsToSignInAndClosesThePage() {
        val (page, web) = openPage(server.url + "/page.html")
        val bridge = shadowOf(web).getJavascriptInterface("JSInterface") as JsBridge
        bridge.goLogin()
        // goLogin only starts the login activity, which is identified by its class name.
        assertEquals("com.raltetix.modulelogin.activity.LoginActivity", shadowOf(app).nextStartedActivity.component!!.className)
        bridge.finishPage()
        assertTrue(page.isFinishing)
    }
}
