/*
 * Runs the media accounts' main jobs under Robolectric with BaseApplication as the application,
 * against a local server whose store setUp seeds with three departments, two accounts and one
 * article. setUp hands the member's access token only to the media SDK through ApiFactory.init;
 * UserManager is not given it. Each test opens a screen with the Screens rule and acts on its
 * views. It then polls with waitFor or waitUntil, the core idle helpers under other names, before
 * asserting on the texts shown and on what the server's data then holds. The media home test must
 * set data.pageConfig before openMediaHome, which reads it back.
 */
package com.raltetix.qcmedia

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.raltetix.core.Screens
import com.raltetix.core.app.BaseApplication
import com.raltetix.core.idleForValue as waitFor
import com.raltetix.core.idleUntil as waitUntil
import com.raltetix.core.layOut
import com.raltetix.core.texts
import com.raltetix.qcmedia.sdk.ApiFactory
import com.raltetix.qcmedia.sdk.SdkInitializer
import com.raltetix.qcmedia.sdk.helper.LoginConfig
import com.raltetix.qcmedia.sdk.helper.LoginInfo
import com.raltetix.qcmedia.ui.IntentKeys
import com.raltetix.qcmedia.ui.PageConfigCache
import com.raltetix.qcmedia.ui.R
import com.raltetix.qcmedia.ui.activity.DepartmentsTreeSearchActivity
import com.raltetix.qcmedia.ui.activity.HaoListActivity
import com.raltetix.qcmedia.ui.activity.HaoRankingActivity
import com.raltetix.qcmedia.ui.activity.MySubscribeActivity
import com.raltetix.qcmedia.ui.activity.OrganizationActivity
import com.raltetix.qcmedia.ui.activity.SettleInActivity
import com.raltetix.qcmedia.ui.fragment.QCMediaFragment
import com.raltetix.request.ApiManager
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
import server.HaoData
import server.HaoEndpoints
import server.StandInServer
import server.Store

/**
 * The media accounts' jobs against the server stand-in: the media home (its second template)
 * lists recommended accounts and articles, a followed account shows under the follow tab, the
 * hot ranking lists accounts by day and week, the department search finds a department, and a
 * settle-in application is submitted and listed.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class MediaJobsTest {

    @get:Rule
    val screens = Screens()

    private lateinit var store: Store
    private lateinit var data: HaoData
    private lateinit var member: Store.User

    @Before
    fun setUp() {
        store = StandInServer.start().store
        data = HaoEndpoints.data(store)
        ApiManager.getInstance().register(BaseApplication.instance)
        // Kotlin's % keeps the sign of hashCode, so the added suffix runs from 1 to 1999; a
        // hashCode of 123456 gives 1456 and the login "13800001456".
        member = store.addUser("1380000" + (1000 + store.hashCode() % 1000), "pw", mapOf("nickName" to "Ann"))
        val token = store.issueToken(member)["accessToken"] as String
        // as the start sets the media SDK going and hands it the signed-in member's token
        SdkInitializer.init(BaseApplication.instance)
        ApiFactory.init(BaseApplication.instance, LoginInfo(0, token), LoginConfig())
        // Emptied first so only the records added below exist.
        listOf(data.haos, data.departments, data.articles, data.slides).forEach { it.clear() }
        // Parent ids: department 2 sits under 1, and 1 and 3 are top level.
        data.addDepartment(1, "市委宣传部", 0)
        data.addDepartment(2, "网信办", 1)
        data.addDepartment(3, "市教育局", 0)
        // Account 11 (department 2) has a day hot value of 50 and a week one of 900, account 12
        // (department 3) has 80 and 100, so 12 leads by day and 11 by week.
        data.addHao(mapOf("id" to 11, "name" to "宣传之声", "description" to "d", "departmentId" to 2, "hotValue" to 50, "weekHotValue" to 900, "isRecommend" to true, "isMatrix" to true))
        data.addHao(mapOf("id" to 12, "name" to "教育发布", "description" to "d", "departmentId" to 3, "hotValue" to 80, "weekHotValue" to 100, "isRecommend" to true))
        // The only article, published by account 12.
        data.addArticle(mapOf("id" to 101, "title" to "春季招生公告", "type" to 1, "thumbnailType" to 0, "columnId" to 7,
            "publishTime" to "2026-12-01", "haoInfo" to mapOf("id" to 12, "name" to "教育发布", "icon" to "")))
    }

    /**
     * Second template with only the recommend and follow flags settable; newest, matrix and
     * ranking stay off, and the ribbon is on.
     */
    private fun pageConfig(recommend: Boolean = false, follow: Boolean = false): Map<String, Any?> = mapOf(
        "themeColor" to "#FFFFFF",
        "ribbon" to mapOf("isEnabled" to true, "text" to "入驻", "funcSetting" to mapOf("type" to 1, "value" to "")),
        "showVip" to mapOf("isEnabled" to false, "icon" to ""),
        "slide" to mapOf("styleType" to 1, "count" to 5),
        "news" to mapOf("styleType" to 1, "isCircularBead" to false),
        "pageSetting" to mapOf("type" to 1, "templateType" to 2, "detail" to mapOf(
            "isEnabledRecommend" to recommend, "isEnabledFollow" to follow, "isEnabledNewest" to false, "isEnabledMatrix" to false,
            "rankSetting" to mapOf("isEnabled" to false, "hotArticleCount" to 3))))

    /** The media home as the main screen's "Aheading://Plug-In/Media" tab adds it, after the start has cached the page config. */
    private fun openMediaHome(): FragmentActivity {
        PageConfigCache.loadConfig()
        // Reads the config the server serves, so data.pageConfig must be set first; !! throws
        // otherwise.
        val setting = data.pageConfig!!["pageSetting"] as Map<*, *>
        // Blocks until the cache holds the same templateType and follow flag, so a config cached
        // by an earlier test is not used.
        waitUntil {
            PageConfigCache.getConfig()?.pageSetting?.let {
                it.templateType == setting["templateType"] && it.detail?.isEnabledFollow == (setting["detail"] as Map<*, *>)["isEnabledFollow"]
            } == true
        }
        val activity = screens.open(FragmentActivity::class.java).setup().get()
        val fragment = QCMediaFragment().apply { arguments = Bundle().apply { putString("INTENT_PAGE_TITLE", "千城号") } }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return activity
    }

    private fun root(activity: Activity): View = activity.window.decorView

    @Test
    fun theMediaHomeListsAnAccountsArticlesAndOpensOne() {
        // Adding a pair to a map replaces that key: pageSetting keeps its detail, but its
        // templateType becomes 1 instead of 2.
        data.pageConfig = pageConfig().let { config ->
            val setting = config["pageSetting"] as Map<*, *>
            config + ("pageSetting" to setting + ("templateType" to 1))
        }
        val activity = openMediaHome()
        // a host of a phone's size, so that the list nested in the home's scroll view is laid out
        val content = root(activity)
        // Waits until the article list's adapter holds exactly the one seeded article.
        val rows = waitFor { activity.findViewById<RecyclerView>(R.id.recycleview)?.takeIf { it.adapter?.itemCount == 1 } }
        layOut(content)
        // After layout, that one article has one row on screen.
        assertEquals(1, rows.childCount)
        assertTrue(texts(rows).contains("春季招生公告"))

        rows.getChildAt(0).performClick()
        val opened = shadowOf(BaseApplication.instance).nextStartedActivity
        assertEquals("com.raltetix.modulehome.activity.NewsDetailActivity", opened.component!!.className)
        // Clicking the row starts the news detail screen with article 101's id.
        assertEquals(101, opened.getIntExtra(IntentKeys.EXTRA_ID, 0))
    }

    @Test
    fun aFollowedAccountShowsUnderMySubscriptions() {
        data.pageConfig = pageConfig(follow = true)
        // the accounts of a matrix group, each with its subscribe button
        val intent = Intent(BaseApplication.instance, HaoListActivity::class.java).putExtra("INTENT_TITLE", "宣传").putExtra("INTENT_ID", 1)
        // Opened for id 1; only account 11, the one seeded with isMatrix, is expected in it.
        val list = screens.open(HaoListActivity::class.java, intent).setup().get()
        val rows = list.findViewById<RecyclerView>(R.id.recycleView)
        waitUntil { rows.childCount == 1 }
        assertEquals(listOf("宣传之声"), texts(rows).filter { it == "宣传之声" || it == "教育发布" })
        rows.getChildAt(0).findViewById<View>(R.id.tv_subscribed).performClick()
        // The subscribe click reaches the server, which then records account 11 for the member.
        waitUntil { data.subscriptions(member) == listOf(11) }
        assertEquals(listOf(11), data.subscriptions(member))

        // my subscriptions ("Aheading://Plug-In/MyHaoSubscribes") list it
        val mine = screens.open(MySubscribeActivity::class.java).setup().get()
        // Opened after the subscribe, the screen lists the one account the server holds for the
        // member.
        val followed = mine.findViewById<RecyclerView>(R.id.recycleview)
        waitUntil { followed.childCount == 1 }
        assertEquals(listOf("宣传之声"), texts(followed).filter { it == "宣传之声" || it == "教育发布" })
    }

    @Test
    fun theRankingListsAccountsByDayAndByWeek() {
        val activity = screens.open(HaoRankingActivity::class.java).setup().get()
        val rows = activity.findViewById<RecyclerView>(R.id.recyclerView)
        // Both accounts appear, sorted by day first: 12 (80) ahead of 11 (50).
        waitUntil { rows.childCount == 2 }
        val day = texts(rows).filter { it == "宣传之声" || it == "教育发布" }
        assertEquals(listOf("教育发布", "宣传之声"), day)
        // The week tab sorts by week hot value, 11 (900) ahead of 12 (100); the wait ends when 11
        // comes first.
        activity.findViewById<View>(R.id.tv_week).performClick()
        waitUntil { texts(rows).filter { it == "宣传之声" || it == "教育发布" }.firstOrNull() == "宣传之声" }
        assertEquals(listOf("宣传之声", "教育发布"), texts(rows).filter { it == "宣传之声" || it == "教育发布" })
    }

    @Test
    fun theDepartmentSearchFindsADepartmentAndItsAccounts() {
        val intent = Intent(BaseApplication.instance, DepartmentsTreeSearchActivity::class.java).putExtra("INTENT_DEPARTMENT_ID", 1)
        val activity = screens.open(DepartmentsTreeSearchActivity::class.java, intent).setup().get()
        val input = activity.findViewById<EditText>(R.id.searchInput)
        input.setText("网信")
        input.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER))
        val rows = activity.findViewById<RecyclerView>(R.id.recyclerView)
        // The query matches department 2 by name, and account 11 sits in it.
        waitUntil { texts(rows).contains("宣传之声") }
        assertTrue(texts(rows).containsAll(listOf("网信办", "宣传之声")))
        // the search stays inside the department it was opened for
        assertTrue(!texts(rows).contains("市教育局"))
    }

    @Test
    fun aSettleInApplicationIsSubmittedAndListed() {
        val settleIn = screens.open(SettleInActivity::class.java).setup().get()
        settleIn.findViewById<EditText>(R.id.et_name).setText("新区发布")
        settleIn.findViewById<EditText>(R.id.et_contact_phone).setText("13900000000")

        // the department is picked on the department page the form opens
        settleIn.findViewById<View>(R.id.tv_organization).performClick()
        // The department field starts OrganizationActivity for a result; its intent is taken and
        // the page opened with it.
        val pick = shadowOf(settleIn).nextStartedActivityForResult
        val organization = screens.open(OrganizationActivity::class.java, pick.intent).setup().get()
        val departments = organization.findViewById<RecyclerView>(R.id.recyclerView)
        // Two rows, the top-level departments 1 and 3; the second one is department 3.
        waitUntil { departments.childCount == 2 }
        departments.getChildAt(1).performClick()
        // Confirm sets RESULT_OK and a result intent on the page.
        organization.findViewById<View>(R.id.btn_confirm).performClick()
        val result = shadowOf(organization)
        assertEquals(Activity.RESULT_OK, result.resultCode)
        // The result is handed back to the form by hand, after which the form shows department 3's
        // name.
        shadowOf(settleIn).receiveResult(pick.intent, result.resultCode, result.resultIntent)
        assertEquals("市教育局", settleIn.findViewById<TextView>(R.id.tv_organization).text.toString())

        // Submitting sends the application and then lists it among the member's records.
        settleIn.findViewById<View>(R.id.btn_submit).performClick()
        val records = settleIn.findViewById<RecyclerView>(R.id.recyclerView)
        waitUntil { texts(records).contains("新区发布") }
        // The server holds one application for the member, in department 3, and its record shows
        // the pending label.
        assertEquals(1, data.applies(member).size)
        assertEquals("市教育局", data.applies(member)[0]["departmentName"])
        assertTrue(texts(records).containsAll(listOf("新区发布", "审核中")))
    }
}
