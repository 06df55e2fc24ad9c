/*
 * Runs the circle plug-in page under Robolectric against a local StandInServer and checks how the
 * page's script and the app answer each other. setUp starts the server and signs a fresh member
 * in. open navigates to the page and fills page and web, which js, loadedScript and choose all
 * read, so every test calls open first. Script calls go through the bridge's annotated methods.
 * Answers back to the page are read as the last javascript: URL the web view loaded, and file
 * picks as the value handed to a ValueCallback.
 */
package com.raltetix.qcquan

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.gson.Gson
import com.obdatia.zsyb.AheadNews2Application
import com.raltetix.core.Screens
import com.raltetix.core.app.BaseApplication
import com.raltetix.core.bean.FuncSetting
import com.raltetix.core.bean.TokenBean
import com.raltetix.core.bean.UserInfoBean
import com.raltetix.core.dialog.DetailMenuDialog
import com.raltetix.core.manager.ProtocolNavigator
import com.raltetix.core.manager.UserManager
import com.raltetix.core.routeFrom
import com.raltetix.core.widget.media.imagepicker.ui.ImageGridActivity
import com.raltetix.core.widget.media.model.ImageItem
import com.raltetix.modulehome.activity.CommonFragmentActivity
import com.raltetix.modulelogin.activity.LoginActivity
import com.raltetix.request.ApiManager
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import server.StandInServer
import server.Store

/** The circle's H5 page as its script uses the app: the JavaScript bridge and the file chooser. */
@RunWith(RobolectricTestRunner::class)
@Config(application = AheadNews2Application::class)
class QuanWebPageTest {

    @get:Rule
    val screens = Screens()

    private lateinit var server: StandInServer
    private lateinit var member: Store.User
    private lateinit var token: String

    @Before
    fun setUp() {
        server = StandInServer.start()
        ApiManager.getInstance().register(BaseApplication.instance)
        // Putting the last eight digits of nanoTime after 129 gives an eleven-character name that
        // differs per run, so each test adds its own user.
        member = server.store.addUser("129" + System.nanoTime().toString().takeLast(8), "pw", mapOf("nickName" to "Ann"))
        token = server.store.issueToken(member)["accessToken"] as String
        UserManager.setToken(TokenBean(token, "7200", "r", "Bearer", ""))
        // Round-tripping a map through Gson sets only id and nickName, the two fields the Login
        // call is later expected to hand back.
        UserManager.setUserInfo(Gson().fromJson(Gson().toJson(mapOf("id" to member.id, "nickName" to "Ann")), UserInfoBean::class.java))
        routeFrom(BaseApplication.instance)
    }

    private lateinit var page: CommonFragmentActivity
    private lateinit var web: android.webkit.WebView

    /** Opens the circle plug-in as the main screen's protocol does: the H5 page in the common page. */
    private fun open(): QCQuanFragment {
        // navigate only starts an activity; the next line takes that intent from the application's
        // shadow and launches it through the rule.
        ProtocolNavigator.navigate(FuncSetting(2, "Aheading://Plug-In/Circle?url=${server.url}/quan/index.html", ""), "圈子")
        page = screens.open(CommonFragmentActivity::class.java, shadowOf(BaseApplication.instance).nextStartedActivity).setup().get()
        // Idling runs the fragment transaction and the posts queued during setup; without it the
        // fragment list can still be empty and single() throws.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val fragment = page.supportFragmentManager.fragments.filterIsInstance<QCQuanFragment>().single()
        // The layout holds an SDK web view wrapper; its view is cast to the platform WebView so
        // Robolectric's shadow can read the bridge, the loaded URLs and the chrome client.
        web = fragment.requireView().findViewById<com.tencent.smtt.sdk.WebView>(R.id.webview).view as android.webkit.WebView
        return fragment
    }

    /** Calls the bridge's [name] as the page's script does (`JSInterface.name(...)`): only what it exposes, on the bridge's thread. */
    private fun js(name: String, vararg args: Any) {
        val bridge = shadowOf(web).getJavascriptInterface("JSInterface")
        // Only public methods annotated @JavascriptInterface are reachable from script; a name
        // that is unannotated or overloaded makes single() throw.
        val method = bridge.javaClass.methods.single { it.name == name && it.isAnnotationPresent(JavascriptInterface::class.java) }
        // the script's calls come in on the web view's own thread, not the main one
        var failure: Throwable? = null
        // Reflection wraps whatever the bridge throws in InvocationTargetException; taking its
        // cause rethrows the bridge's own error.
        val call = Thread({ runCatching { method.invoke(bridge, *args) }.onFailure { failure = it.cause ?: it } }, "JavaBridge")
        call.start()
        call.join(20_000)
        failure?.let { throw it }
        // Runs whatever the bridge posted to the main thread, so the caller's assertions see its
        // effects.
        shadowOf(android.os.Looper.getMainLooper()).idle()
    }

    /**
     * Takes the last loaded javascript:function(...) URL and parses the text between the first '('
     * and the last ')' as JSON; for javascript:setLogin({"custom":"t"}) that gives {"custom":"t"}.
     */
    private fun loadedScript(function: String): JSONObject {
        val url = shadowOf(web).lastLoadedUrl
        assertTrue(url, url.startsWith("javascript:$function("))
        return JSONObject(url.substringAfter('(').substringBeforeLast(')'))
    }

    @Test
    fun thePageLogsInThroughTheBridge() {
        open()
        js("goLogin")
        assertEquals(LoginActivity::class.java.name, shadowOf(BaseApplication.instance).nextStartedActivity.component!!.className)

        // a login elsewhere in the app is handed to the page
        LocalBroadcastManager.getInstance(page).sendBroadcastSync(Intent("com.raltetix.login.Broadcast").putExtra("token", token))
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // custom carries the access token string itself.
        assertEquals(token, loadedScript("setLogin").getString("custom"))

        // the page asks who is signed in
        js("Login")
        // Login answers through the same setLogin call as the broadcast, now with the member's id
        // as a string and the nickname.
        val login = loadedScript("setLogin")
        assertEquals(member.id.toString(), login.getString("userId"))
        assertEquals("Ann", login.getString("nickName"))
        assertEquals(token, login.getString("custom"))

        // a logout clears the page's user
        LocalBroadcastManager.getInstance(page).sendBroadcastSync(Intent("com.raltetix.login.Broadcast"))
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // The same action with no token extra counts as a logout; clearUserInfo takes no
        // arguments, so the URL is compared whole.
        assertEquals("javascript:clearUserInfo()", shadowOf(web).lastLoadedUrl)
    }

    @Test
    fun thePageSharesOpensLinksAndCloses() {
        open()
        // circleShare takes one JSON string with the page's own keys, ImgUrl included, and accepts
        // an empty image URL.
        js("circleShare", JSONObject(mapOf("description" to "Reeds at dusk", "name" to "Marsh walk",
            "url" to "https://circle.example/m/1", "ImgUrl" to "")).toString())
        val menu = ShadowDialog.getLatestDialog() as DetailMenuDialog
        assertTrue(menu.isShowing)
        assertEquals("https://circle.example/m/1", menu.url)
        menu.findViewById<View>(R.id.ll_browser_open).performClick()
        val browser = shadowOf(page).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, browser.action)
        assertEquals("https://circle.example/m/1", browser.dataString)

        js("goAdverLocation", "https://ad.example/a")
        assertEquals("https://ad.example/a", shadowOf(page).nextStartedActivity.dataString)

        js("finishPage")
        // finishPage finishes the host activity itself, not just the fragment.
        assertTrue(page.isFinishing)
    }

    /**
     * A single-file open request with the given accept types and no capture, which is enough for
     * the chrome client to choose a picker by type.
     */
    private class Chooser(private val types: Array<String>) : WebChromeClient.FileChooserParams() {
        override fun getMode() = MODE_OPEN
        override fun getAcceptTypes() = types
        override fun isCaptureEnabled() = false
        override fun getTitle(): CharSequence? = null
        override fun getFilenameHint(): String? = null
        override fun createIntent(): Intent = Intent(Intent.ACTION_GET_CONTENT)
    }

    /** Asks the page's chrome client for files as the web view does for an `<input type=file accept=[type]>`. */
    private fun choose(type: String): () -> Array<Uri>? {
        var answered = false
        var files: Array<Uri>? = null
        val callback = ValueCallback<Array<Uri>?> { answered = true; files = it }
        // Returning true tells the web view that the client took the request and will call the
        // callback.
        assertTrue(shadowOf(web).webChromeClient.onShowFileChooser(web, callback, Chooser(arrayOf(type))))
        return { assertTrue("no answer", answered); files }
    }

    @Test
    fun theFileChooserHandsThePickedFilesToThePage() {
        open()
        val picked = choose("image/*")
        val grid = shadowOf(page).nextStartedActivityForResult
        assertEquals(ImageGridActivity::class.java.name, grid.intent.component!!.className)
        val image = ImageItem.ImageItemBuilder.builder().path("/sdcard/DCIM/heron.jpg").mimeType("image/jpeg").build()
        shadowOf(page).receiveResult(grid.intent, Activity.RESULT_OK, Intent().putExtra("extra_result_items", arrayListOf(image)))
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(listOf(Uri.fromFile(java.io.File("/sdcard/DCIM/heron.jpg"))), picked()!!.toList())

        // a video is recorded by the camera once it may be used; a cancelled recording answers nothing
        shadowOf(BaseApplication.instance).grantPermissions(android.Manifest.permission.CAMERA)
        val recorded = choose("video/*")
        val camera = shadowOf(page).nextStartedActivityForResult
        assertEquals(android.provider.MediaStore.ACTION_VIDEO_CAPTURE, camera.intent.action)
        shadowOf(page).receiveResult(camera.intent, Activity.RESULT_OK, Intent().setData(Uri.parse("content://media/video/7")))
        assertEquals(listOf(Uri.parse("content://media/video/7")), recorded()!!.toList())

        val cancelled = choose("video/*")
        // A cancelled result with no data still calls the callback with null, so cancelled()
        // passes its answered check and returns null.
        shadowOf(page).receiveResult(shadowOf(page).nextStartedActivityForResult.intent, Activity.RESULT_CANCELED, null)
        assertEquals(null, cancelled())
    }
}
