/*
 * Tests two screens of the media module against the StandInServer's HaoData. setUp issues a token,
 * hands it to ApiFactory, clears accounts, departments and articles, and seeds one department
 * holding one account with two columns and one article per column. The first test opens
 * HaoListActivity for department 41 and clicks its only row into HaoMainActivity. It checks that
 * the pager has one page per column, that each page lists its own article, and that an article
 * click targets the news detail screen with the article's id. The second test picks a picture for
 * SettleInActivity, waits for the upload and checks the submitted application carries the upload's
 * URL.
 */
package com.raltetix.qcmedia

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager.widget.ViewPager
import com.raltetix.core.Screens
import com.raltetix.core.app.BaseApplication
import com.raltetix.core.idleUntil as waitUntil
import com.raltetix.core.layOut
import com.raltetix.core.routeFrom
import com.raltetix.core.texts
import com.raltetix.core.utils.Constants
import com.raltetix.qcmedia.sdk.ApiFactory
import com.raltetix.qcmedia.sdk.SdkInitializer
import com.raltetix.qcmedia.sdk.helper.LoginConfig
import com.raltetix.qcmedia.sdk.helper.LoginInfo
import com.raltetix.qcmedia.ui.IntentKeys
import com.raltetix.qcmedia.ui.R
import com.raltetix.qcmedia.ui.activity.HaoListActivity
import com.raltetix.qcmedia.ui.activity.HaoMainActivity
import com.raltetix.qcmedia.ui.activity.OrganizationActivity
import com.raltetix.qcmedia.ui.activity.SettleInActivity
import com.raltetix.qcmedia.ui.adapter.NewsListPagerAdapter
import com.raltetix.request.ApiManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import server.HaoData
import server.HaoEndpoints
import server.StandInServer
import server.Store
import java.io.File
import java.io.FileOutputStream

/**
 * A media account's home (/hao/HaoMainActivity) opened from an account row, with a page per column
 * of the account and the column's articles; and the settle-in form's picture, picked from the
 * album, uploaded and sent with the form.
 */
@RunWith(RobolectricTestRunner::class)
class MediaHaoMainTest {
    @get:Rule
    val screens = Screens()

    private val app: Application = ApplicationProvider.getApplicationContext()
    private lateinit var data: HaoData
    private lateinit var member: Store.User

    @Before
    fun setUp() {
        val store = StandInServer.start().store
        data = HaoEndpoints.data(store)
        ApiManager.getInstance().register(app)
        // The suffix is 1000 plus store.hashCode() % 1000; Kotlin's remainder keeps the sign, so
        // it ranges from 1 to 1999, e.g. a hash of 123456 gives 1456.
        member = store.addUser("1370000" + (1000 + store.hashCode() % 1000), "pw", mapOf("nickName" to "Bo"))
        // Only the access token is taken from the issued token record.
        val token = store.issueToken(member)["accessToken"] as String
        SdkInitializer.init(BaseApplication.instance)
        // The member's token is passed to ApiFactory inside LoginInfo, so the media module's
        // requests run as this member.
        ApiFactory.init(BaseApplication.instance, LoginInfo(0, token), LoginConfig())
        routeFrom(app)
        // The lists are emptied first, so the expected counts of one row and two pages are exact.
        listOf(data.haos, data.departments, data.articles).forEach { it.clear() }
        data.addDepartment(41, "市文旅局", 0)
        // Account 51 belongs to department 41 and has columns 61 and 62.
        data.addHao(mapOf("id" to 51, "name" to "文旅发布", "description" to "文旅资讯", "departmentId" to 41,
            "columns" to listOf(mapOf("id" to 61, "name" to "要闻", "type" to 1), mapOf("id" to 62, "name" to "活动", "type" to 1))))
        val account = mapOf("id" to 51, "name" to "文旅发布", "icon" to "")
        // Article 701 is in column 61 and 702 in column 62, so each page should list exactly one
        // of them.
        data.addArticle(mapOf("id" to 701, "title" to "古城夜游开放", "type" to 1, "thumbnailType" to 0, "columnId" to 61, "publishTime" to "2026-12-02", "haoInfo" to account))
        data.addArticle(mapOf("id" to 702, "title" to "冬季摄影大赛", "type" to 1, "thumbnailType" to 0, "columnId" to 62, "publishTime" to "2026-12-03", "haoInfo" to account))
    }

    @Test
    fun anAccountRowOpensItsHomeWithItsColumnsAndArticles() {
        // the accounts of a department, as the media home's matrix lists them
        val intent = Intent(app, HaoListActivity::class.java).putExtra("INTENT_TITLE", "文旅").putExtra("INTENT_ID", 41)
        val list = screens.open(HaoListActivity::class.java, intent).setup().get()
        val rows = list.findViewById<RecyclerView>(R.id.recycleView)
        waitUntil { rows.childCount == 1 }
        rows.getChildAt(0).performClick()
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(HaoMainActivity::class.java.name, opened.component!!.className)

        val home = screens.open(HaoMainActivity::class.java, opened).setup().get()
        val pager = home.findViewById<ViewPager>(R.id.viewpager)
        // The pager gets two pages only once the account's columns have loaded.
        waitUntil { pager.adapter?.count == 2 }
        assertEquals("文旅发布", home.findViewById<TextView>(R.id.tv_name).text.toString())
        assertTrue(texts(home.findViewById(R.id.tablayout)).containsAll(listOf("要闻", "活动")))

        // the first column's page lists its article, the second column's page its own
        val pages = pager.adapter as NewsListPagerAdapter
        // Collects the texts of a page's view and keeps only the two article titles, so other
        // texts on the page don't matter; a page without a view yields an empty list.
        fun articles(page: Int): List<String> =
            pages.getItem(page).view?.let { texts(it) }.orEmpty().filter { it == "古城夜游开放" || it == "冬季摄影大赛" }
        // The decor view is laid out on every poll so that the page's recycler creates its rows.
        waitUntil { layOut(home.window.decorView); articles(0).isNotEmpty() }
        assertEquals(listOf("古城夜游开放"), articles(0))
        // The switch to the second page happens without animation, so the page is current right
        // away.
        pager.setCurrentItem(1, false)
        waitUntil { layOut(home.window.decorView); articles(1).isNotEmpty() }
        assertEquals(listOf("冬季摄影大赛"), articles(1))

        // The first row of page 1 is article 702.
        pages.getItem(1).requireView().findViewById<RecyclerView>(R.id.recycleview).getChildAt(0).performClick()
        val article = shadowOf(app).nextStartedActivity
        // The detail screen is in another module, so its class is matched by name.
        assertEquals("com.raltetix.modulehome.activity.NewsDetailActivity", article.component!!.className)
        assertEquals(702, article.getIntExtra(IntentKeys.EXTRA_ID, 0))
    }

    @Test
    fun theSettleInFormCarriesThePictureItUploads() {
        // where the start keeps its temporary images
        Constants.cachedUserId = app.cacheDir.path + "/tmp"
        // The media-read permissions are granted up front, so picking from the album is not held
        // up by a permission request.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
        val picture = File(app.cacheDir, "album-picture.jpg")
        // An 8×8 JPEG on disk gives the upload a real image file.
        FileOutputStream(picture).use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }

        val settleIn = screens.open(SettleInActivity::class.java).setup().get()
        settleIn.findViewById<View>(R.id.iv_image).performClick()
        // The picture dialog's album option starts an ACTION_PICK request.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_album).performClick()
        val pick = shadowOf(settleIn).nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, pick.intent.action)
        // The pick returns a file Uri to the written picture, which starts the upload.
        shadowOf(settleIn).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))
        waitUntil { data.uploads.isNotEmpty() }
        // The upload's URL is the last one the server recorded.
        val url = data.uploads.last()
        // the answer reaches the form on the main thread a moment after the stand-in kept the file
        val answered = System.currentTimeMillis() + 500
        // Polls until 500 ms of wall-clock time have passed, which lets the upload's answer reach
        // the form.
        waitUntil { System.currentTimeMillis() > answered }
        // The URL must be served under the app.server system property's base, in the image path of
        // the files endpoint.
        assertTrue(url, url.startsWith(System.getProperty("app.server") + "/haoapi/files/image-"))

        settleIn.findViewById<EditText>(R.id.et_name).setText("文旅之窗")
        settleIn.findViewById<EditText>(R.id.et_contact_phone).setText("13900000001")
        settleIn.findViewById<View>(R.id.tv_organization).performClick()
        val department = shadowOf(settleIn).nextStartedActivityForResult
        shadowOf(settleIn).receiveResult(department.intent, Activity.RESULT_OK,
            Intent().putExtra(OrganizationActivity.EXTRA_ID, 41).putExtra(OrganizationActivity.EXTRA_NAME, "市文旅局"))
        settleIn.findViewById<View>(R.id.btn_submit).performClick()
        waitUntil { data.applies(member).isNotEmpty() }
        // The stored application must carry the uploaded picture's URL as its image.
        assertEquals(url, data.applies(member)[0]["image"])
    }
}
