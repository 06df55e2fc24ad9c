/*
 * Opens media account screens through routes, protocol links and fragments, against a server whose
 * store setUp seeds with one signed-in member, a department tree and two accounts. The tree has 81
 * at the top, 82 and 84 under it, and 83 under 82. Account 91 belongs to 83, account 92 to 84, and
 * article 901 is by 91. Most steps go through waitFor, which polls with tickForValue and, on a
 * timeout, adds whatever the state lambda returns to the error. texts collects the visible text of
 * a view tree for those waits. openMediaHome and shownTab build the media home from a page config
 * with chosen tabs and find the tab shown now.
 */
package com.raltetix.qcmedia

import android.app.Application
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.Gson
import com.raltetix.core.Screens
import com.raltetix.core.bean.TokenBean
import com.raltetix.core.manager.ProtocolNavigator
import com.raltetix.core.layOut
import com.raltetix.core.routeFrom
import com.raltetix.core.tickForValue
import com.raltetix.core.manager.UserManager
import com.raltetix.qcmedia.sdk.ApiFactory
import com.raltetix.qcmedia.sdk.SdkInitializer
import com.raltetix.qcmedia.sdk.bean.ArticleItem
import com.raltetix.qcmedia.sdk.helper.LoginConfig
import com.raltetix.qcmedia.sdk.helper.LoginInfo
import com.raltetix.qcmedia.ui.IntentKeys
import com.raltetix.qcmedia.ui.PageConfigCache
import com.raltetix.qcmedia.ui.R
import com.raltetix.qcmedia.ui.activity.AppliesRecordDetailActivity
import com.raltetix.qcmedia.ui.activity.DepartmentsTreeActivity
import com.raltetix.qcmedia.ui.activity.DepartmentsTreeSearchActivity
import com.raltetix.qcmedia.ui.activity.HaoFullActivity
import com.raltetix.qcmedia.ui.activity.MediaSearchActivity
import com.raltetix.qcmedia.ui.activity.MySubscribeActivity
import com.raltetix.qcmedia.ui.activity.SettleInActivity
import com.raltetix.qcmedia.ui.adapter.NewsListAdapter
import com.raltetix.qcmedia.ui.fragment.FollowFragment
import com.raltetix.qcmedia.ui.fragment.MediaMain2Fragment
import com.raltetix.qcmedia.ui.fragment.MediaMatrixFragment
import com.raltetix.qcmedia.ui.fragment.MediaRankingFragment
import com.raltetix.qcmedia.ui.fragment.MediaRecommendFragment
import com.raltetix.qcmedia.ui.fragment.NewestFragment
import com.raltetix.qcmedia.ui.fragment.QCArticleCollectFragment
import com.raltetix.qcmedia.ui.fragment.QCMediaFragment
import com.raltetix.request.ApiManager
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import org.junit.After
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

/**
 * The media accounts' screens the other classes leave out, each opened the way the program reaches
 * it, against the server stand-in: the second home template's newest, recommend, ranking, matrix
 * and follow tabs; unsubscribing under my subscriptions after the confirm dialog; the department
 * tree (its accounts, its grid of departments, and its search); the all-accounts page; a settle-in record's detail; the
 * article search of the media home; the collected media articles under my collects.
 */
@RunWith(RobolectricTestRunner::class)
class MediaHomeTabsAndDepartmentsTest {
    @get:Rule
    val screens = Screens()

    private val app: Application = ApplicationProvider.getApplicationContext()
    private lateinit var store: Store
    private lateinit var data: HaoData
    private lateinit var member: Store.User

    @Before
    fun setUp() {
        // Each test starts the server and keeps its store; data is the media part of that store.
        store = StandInServer.start().store
        data = HaoEndpoints.data(store)
        ApiManager.getInstance().register(app)
        // The first argument to addUser varies with System.nanoTime(), so each setup adds a new
        // user.
        member = store.addUser("135" + System.nanoTime().toString().takeLast(8), "pw", mapOf("nickName" to "Mei"))
        // The token is used twice: as the app's TokenBean, and by its accessToken as the media
        // SDK's login.
        val token = store.issueToken(member)
        // the member is signed in, and the start has handed the token to the media SDK
        UserManager.setToken(Gson().fromJson(Gson().toJson(token), TokenBean::class.java))
        SdkInitializer.init(app)
        ApiFactory.init(app, LoginInfo(0, token["accessToken"] as String), LoginConfig())
        routeFrom(app)
        // The lists are emptied before seeding, so the screens show only the accounts,
        // departments, article, slides and styles added below.
        listOf(data.haos, data.departments, data.articles, data.slides, data.classifyStyles).forEach { it.clear() }
        // addDepartment takes an id, a name and a parent id; 81 has parent 0 and is the top of the
        // tree.
        data.addDepartment(81, "市直单位", 0)
        data.addDepartment(82, "宣传口", 81)
        data.addDepartment(83, "网信办", 82)
        data.addDepartment(84, "教育局", 81)
        // 91 is flagged for recommend and matrix and has hot value 30; 92 has 60, so 92 ranks
        // first.
        data.addHao(mapOf("id" to 91, "name" to "网信发布", "description" to "d", "departmentId" to 83, "hotValue" to 30, "weekHotValue" to 30, "isRecommend" to true, "isMatrix" to true))
        data.addHao(mapOf("id" to 92, "name" to "教育之窗", "description" to "d", "departmentId" to 84, "hotValue" to 60, "weekHotValue" to 60))
        data.addArticle(mapOf("id" to 901, "title" to "网络安全宣传周", "type" to 1, "thumbnailType" to 0, "columnId" to 0,
            "publishTime" to "2026-12-10", "haoInfo" to mapOf("id" to 91, "name" to "网信发布", "icon" to "")))
    }

    @After
    fun signOut() {
        UserManager.setToken(null)
    }

    /**
     * Builds a config for template type 2 whose five tab flags come from the arguments; matrix
     * also sets isEnabledRecommendStyleMatrix, and rankSetting carries hotArticleCount 3.
     */
    private fun pageConfig(newest: Boolean = false, recommend: Boolean = false, ranking: Boolean = false, matrix: Boolean = false, follow: Boolean = false) = mapOf(
        "themeColor" to "#FFFFFF",
        "ribbon" to mapOf("isEnabled" to false, "text" to "", "funcSetting" to mapOf("type" to 1, "value" to "")),
        "showVip" to mapOf("isEnabled" to false, "icon" to ""),
        "slide" to mapOf("styleType" to 1, "count" to 5),
        "news" to mapOf("styleType" to 1, "isCircularBead" to false),
        "pageSetting" to mapOf("type" to 1, "templateType" to 2, "detail" to mapOf(
            "isEnabledRecommend" to recommend, "isEnabledFollow" to follow, "isEnabledNewest" to newest, "isEnabledMatrix" to matrix,
            "isEnabledRecommendStyleMatrix" to matrix, "isEnabledClassifyStyleMatrix" to false,
            "rankSetting" to mapOf("isEnabled" to ranking, "hotArticleCount" to 3))))

    /** The media home as the main screen's "Aheading://Plug-In/Media" tab adds it, after the start has cached the page config. */
    private fun openMediaHome(config: Map<String, Any?>): FragmentActivity {
        // The config is put on the server first, then loaded into PageConfigCache.
        data.pageConfig = config
        PageConfigCache.loadConfig()
        // The five flags just sent, in the order newest, recommend, ranking, matrix, follow.
        val wanted = ((config["pageSetting"] as Map<*, *>)["detail"] as Map<*, *>).let { d ->
            listOf(d["isEnabledNewest"], d["isEnabledRecommend"], (d["rankSetting"] as Map<*, *>)["isEnabled"], d["isEnabledMatrix"], d["isEnabledFollow"])
        }
        // Waits until the cached config shows the same five flags, so the home is not built from a
        // config cached earlier.
        waitFor { PageConfigCache.getConfig()?.pageSetting?.detail?.takeIf { d ->
            listOf(d.isEnabledNewest, d.isIsEnabledRecommend, d.rankItem.isEnabled, d.isIsEnabledMatrix, d.isEnabledFollow) == wanted } }
        val activity = screens.open(FragmentActivity::class.java).setup().get()
        val fragment = QCMediaFragment().apply { arguments = Bundle().apply { putString("INTENT_PAGE_TITLE", "千城号") } }
        // commitNow adds the home to the activity's content at once, so its child fragments can be
        // looked for right after.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return activity
    }

    /** The tab page of the media home's second template that is shown now. */
    private inline fun <reified T : Fragment> shownTab(activity: FragmentActivity): T = waitFor {
        // Tab pages sit two levels down, in the child managers of the home's child fragments; the
        // shown one is the first of type T that is not hidden and has a view.
        val home = activity.supportFragmentManager.fragments.filterIsInstance<QCMediaFragment>().first()
        home.childFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.filterIsInstance<T>().firstOrNull { !it.isHidden && it.view != null }
    }

    @Test
    fun theSecondTemplatesNewestAndRecommendTabsListArticlesAndAccounts() {
        val home = openMediaHome(pageConfig(newest = true, recommend = true))
        // the first tab the settings enable shows first
        val newest = shownTab<NewestFragment>(home)
        // Each poll lays the screen out again so that list rows exist, until the newest tab shows
        // the seeded article.
        waitFor { layOut(home); texts(newest.requireView()).takeIf { "网络安全宣传周" in it } }

        home.findViewById<View>(R.id.recommend).performClick()
        val recommend = shownTab<MediaRecommendFragment>(home)
        // The recommend tab must show account 91, which is flagged for recommend, and its article.
        waitFor { layOut(home); texts(recommend.requireView()).takeIf { "网信发布" in it && "网络安全宣传周" in it } }
        // Switching tabs hides the newest page rather than removing it.
        assertTrue(newest.isHidden)
    }

    @Test
    fun theMediaHomeMadeAgainKeepsOnePageBody() {
        val home = openMediaHome(pageConfig(newest = true))
        val media = home.supportFragmentManager.fragments.filterIsInstance<QCMediaFragment>().first()
        // Waits until the home has built its body before detaching it.
        waitFor { media.childFragmentManager.fragments.takeIf { it.isNotEmpty() } }
        // its view is made again, the page config being cached
        home.supportFragmentManager.beginTransaction().detach(media).commitNow()
        home.supportFragmentManager.beginTransaction().attach(media).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        // Building the view again must not add a second MediaMain2Fragment.
        assertEquals(1, media.childFragmentManager.fragments.filterIsInstance<MediaMain2Fragment>().size)
    }

    @Test
    fun theSecondTemplatesRankingAndMatrixTabsListAccountsAndTheMatrixOpensAllAccounts() {
        val home = openMediaHome(pageConfig(ranking = true, matrix = true))
        val ranking = shownTab<MediaRankingFragment>(home)
        // by hot value, the day's first ahead
        val names = waitFor { layOut(home); listOf(R.id.tv_hao_name_1, R.id.tv_hao_name_2).map { ranking.requireView().findViewById<TextView>(it)?.text?.toString() ?: "" }.takeIf { it[0].isNotEmpty() } }
        // 92 with hot value 60 comes before 91 with 30.
        assertEquals(listOf("教育之窗", "网信发布"), names)

        home.findViewById<View>(R.id.matrix).performClick()
        val matrix = shownTab<MediaMatrixFragment>(home)
        // Only 91 is flagged isMatrix, so the matrix tab must list it.
        waitFor { layOut(home); texts(matrix.requireView()).takeIf { "网信发布" in it } }
        matrix.requireView().findViewById<View>(R.id.tv_full_hao).performClick()
        // The all-accounts link must start HaoFullActivity.
        assertEquals(HaoFullActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun theAllAccountsPageListsTheTopDepartmentsAndTheFirstOnesAccounts() {
        // the page the matrix tab's "all" opens
        val all = screens.open(HaoFullActivity::class.java).setup().visible().get()
        // On a timeout, the screen's texts are added to the error.
        state = { texts(all.window.decorView) }
        // The page must show the top department 81 and both accounts, 91 and 92.
        waitFor { layOut(all); texts(all.window.decorView).takeIf { "市直单位" in it && "网信发布" in it && "教育之窗" in it } }
    }

    @Test
    fun aSettleInRecordOpensItsDetail() {
        // An application by the member for department 84 gives the settle-in list one record.
        data.apply(member, "城建之声", "d", data.department(84)!!, "王五", "13900000009", "")
        val settleIn = screens.open(SettleInActivity::class.java).setup().visible().get()
        val records = settleIn.findViewById<RecyclerView>(R.id.recyclerView)
        // Tapping the first record starts the detail screen, which is opened on the next line from
        // the recorded intent.
        waitFor { layOut(settleIn); records.getChildAt(0) }.performClick()
        val detail = screens.open(AppliesRecordDetailActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        waitFor { detail.findViewById<TextView>(R.id.tv_name).text.toString().takeIf { it == "城建之声" } }
        // The record was made for department 84, so its name shows.
        assertEquals("教育局", detail.findViewById<TextView>(R.id.tv_department).text.toString())
        // The contact name and phone are joined by one space.
        assertEquals("王五 13900000009", detail.findViewById<TextView>(R.id.tv_contact).text.toString())
        // A new record shows the pending audit string.
        assertEquals(detail.getString(R.string.qc_audit_pending), detail.findViewById<TextView>(R.id.tv_status).text.toString())
    }

    @Test
    fun theFollowTabListsMySubscriptionsAndUnsubscribesAfterTheConfirm() {
        // The member follows only 92.
        data.subscribe(member, 92, true)
        val home = openMediaHome(pageConfig(follow = true))
        val follow = shownTab<FollowFragment>(home)
        val rows = follow.requireView().findViewById<RecyclerView>(R.id.recycleview)
        val row = waitFor { layOut(home); rows.getChildAt(0) }
        // Of the two accounts, only the followed 92 may be listed.
        assertEquals(listOf("教育之窗"), texts(rows).filter { it == "网信发布" || it == "教育之窗" })

        row.findViewById<View>(R.id.tv_subscribed).performClick()
        // The unsubscribe tap shows a dialog; only its confirm button sends the change.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_confirm).performClick()
        // Done once the server holds no subscription for the member.
        waitFor { if (data.subscriptions(member).isEmpty()) true else null }
    }

    @Test
    fun mySubscriptionsOpenFromTheirProtocolLink() {
        data.subscribe(member, 91, true)
        // The protocol link starts MySubscribeActivity, which openStarted waits for.
        ProtocolNavigator.openAheadingUrl("Aheading://Plug-In/MyHaoSubscribes")
        val mine = openStarted(MySubscribeActivity::class.java)
        val rows = mine.findViewById<RecyclerView>(R.id.recycleview)
        waitFor { layOut(mine); texts(rows).takeIf { "网信发布" in it } }
    }

    @Test
    fun theDepartmentTreeShowsADepartmentsAccountsAndOpensItsSearch() {
        // id makes department 81 the tree's top, and topText is its title.
        ProtocolNavigator.openAheadingUrl("Aheading://Plug-In/Media/List?id=81&topText=市直单位")
        val tree = openStarted(DepartmentsTreeActivity::class.java)
        state = { texts(tree.window.decorView) + tree.supportFragmentManager.fragments }
        // the first child department has children of its own: its side list, and the first one's accounts
        waitFor { layOut(tree); texts(tree.window.decorView).takeIf { "宣传口" in it && "网信办" in it && "网信发布" in it } }
        // 92 belongs to 84, which is not under 82, so it must not show yet.
        assertTrue("教育之窗" !in texts(tree.window.decorView))

        // the leaf department picked in the strip lists its own accounts
        val strip = tree.findViewById<RecyclerView>(R.id.columnScrollView)
        // Strip child 1 is 84, which has no departments under it, so the container lists its own
        // account, 92.
        waitFor { layOut(tree); strip.getChildAt(1) }.performClick()
        waitFor { layOut(tree); texts(tree.findViewById(R.id.container)).takeIf { "教育之窗" in it } }

        tree.findViewById<View>(R.id.tvSearch).performClick()
        val search = shadowOf(app).nextStartedActivity
        assertEquals(DepartmentsTreeSearchActivity::class.java.name, search.component!!.className)
        // The search is started for the tree's top department, 81.
        assertEquals(81, search.getIntExtra("INTENT_DEPARTMENT_ID", 0))
    }

    @Test
    fun theDepartmentTreesMoreButtonOpensAGridOfItsDepartmentsThatPicksOne() {
        ProtocolNavigator.openAheadingUrl("Aheading://Plug-In/Media/List?id=81&topText=市直单位")
        val tree = openStarted(DepartmentsTreeActivity::class.java)
        state = { texts(tree.window.decorView) }
        val popup = tree.findViewById<View>(R.id.popupWindowTree)
        waitFor { layOut(tree); texts(tree.window.decorView).takeIf { "网信发布" in it } }
        // The popup stays hidden until the more button is tapped.
        assertEquals(View.GONE, popup.visibility)

        tree.findViewById<View>(R.id.ivMore).performClick()
        val grid = tree.findViewById<RecyclerView>(R.id.recyclerView)
        // The grid lists the departments under 81 in order, 82 then 84, and nothing else.
        waitFor { layOut(tree); texts(grid).takeIf { it == listOf("宣传口", "教育局") } }
        grid.getChildAt(1).performClick()
        // Picking 84 closes the popup and shows its account.
        assertEquals(View.GONE, popup.visibility)
        waitFor { layOut(tree); texts(tree.findViewById(R.id.container)).takeIf { "教育之窗" in it } }
    }

    @Test
    fun aDepartmentPickedAgainInTheTreeShowsItsFirstPageAgain() {
        ProtocolNavigator.openAheadingUrl("Aheading://Plug-In/Media/List?id=81&topText=市直单位")
        val tree = openStarted(DepartmentsTreeActivity::class.java)
        state = { texts(tree.window.decorView) + tree.supportFragmentManager.fragments }
        waitFor { layOut(tree); texts(tree.window.decorView).takeIf { "网信发布" in it } }
        // The pages are the fragments placed in R.id.container.
        val pages = { tree.supportFragmentManager.fragments.filter { it.id == R.id.container } }
        // After the first load there is exactly one page, the one for 82.
        val first = pages().single()

        val strip = tree.findViewById<RecyclerView>(R.id.columnScrollView)
        waitFor { layOut(tree); strip.getChildAt(1) }.performClick()
        waitFor { layOut(tree); texts(tree.findViewById(R.id.container)).takeIf { "教育之窗" in it } }
        // Goes back to 82; executePendingTransactions applies the switch before the pages are
        // counted.
        strip.getChildAt(0).performClick()
        tree.supportFragmentManager.executePendingTransactions()
        // the department's page from the first visit is shown again, and no second one is added
        assertEquals(2, pages().size)
        // === checks that it is the very same fragment instance, not an equal one.
        assertTrue(pages().first { !it.isHidden } === first)
    }

    @Test
    fun theMediaHomesSearchFindsAnArticleAndOpensIt() {
        val home = openMediaHome(pageConfig(newest = true))
        // The search icon starts MediaSearchActivity.
        home.findViewById<View>(R.id.iv_search).performClick()
        val search = openStarted(MediaSearchActivity::class.java)
        val input = search.findViewById<EditText>(R.id.et_input)
        input.setText("安全")
        // The Enter key starts the search for the typed text.
        input.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER))
        val rows = search.findViewById<RecyclerView>(R.id.recyclerView)
        val row = waitFor { layOut(search); rows.getChildAt(0) }
        // The filter keeps only the article title, so other texts in the rows do not matter.
        assertEquals(listOf("网络安全宣传周"), texts(rows).filter { it == "网络安全宣传周" })

        row.performClick()
        val article = shadowOf(app).nextStartedActivity
        assertEquals("com.raltetix.modulehome.activity.NewsDetailActivity", article.component!!.className)
        // The detail screen must get article 901 under IntentKeys.EXTRA_ID.
        assertEquals(901, article.getIntExtra(IntentKeys.EXTRA_ID, 0))
    }

    @Test
    fun collectedMediaArticlesShowUnderMyCollectsArticleTab() {
        // 901 is collected before the collects screen opens.
        data.collect(member, 901, true)
        ARouter.getInstance().build("/home/CollectActivity").navigation(app)
        // The route's intent is taken from the recorded starts, and its class is loaded by name
        // from that intent.
        val collects = waitFor { shadowOf(app).nextStartedActivity }
        @Suppress("UNCHECKED_CAST")
        val screen = screens.open(Class.forName(collects.component!!.className) as Class<AppCompatActivity>, collects).setup().visible().get()
        state = { texts(screen.window.decorView) + screen.supportFragmentManager.fragments.map { it.toString() + it.isHidden } + data.collects(member) }
        // tv_first is the tab whose page is the QCArticleCollectFragment waited for below.
        screen.findViewById<View>(R.id.tv_first).performClick()
        val tab = waitFor { screen.supportFragmentManager.fragments.filterIsInstance<QCArticleCollectFragment>().firstOrNull { !it.isHidden && it.view != null } }
        val rows = tab.requireView().findViewById<RecyclerView>(R.id.recycleview)
        // rowTexts binds each position itself, so the rows are read without laying the list out.
        waitFor { rowTexts(rows).takeIf { "网络安全宣传周" in it } }
    }

    @Test
    fun anEmptyCollectsTabShowsAnArticleCollectedBeforeTheNextRefresh() {
        ARouter.getInstance().build("/home/CollectActivity").navigation(app)
        val collects = waitFor { shadowOf(app).nextStartedActivity }
        @Suppress("UNCHECKED_CAST")
        val screen = screens.open(Class.forName(collects.component!!.className) as Class<AppCompatActivity>, collects).setup().visible().get()
        screen.findViewById<View>(R.id.tv_first).performClick()
        val tab = waitFor { screen.supportFragmentManager.fragments.filterIsInstance<QCArticleCollectFragment>().firstOrNull { !it.isHidden && it.view != null } }
        val rows = tab.requireView().findViewById<RecyclerView>(R.id.recycleview)
        // nothing collected yet: the empty page
        waitFor { rows.takeIf { it.visibility == View.GONE } }

        // With the empty page shown, the article is collected on the server and autoRefresh loads
        // the list again.
        data.collect(member, 901, true)
        tab.requireView().findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).autoRefresh()
        waitFor { rows.takeIf { it.visibility == View.VISIBLE && "网络安全宣传周" in rowTexts(it) } }
        // Once there is a row to show, the empty view must be hidden again.
        assertEquals(View.GONE, tab.requireView().findViewById<View>(R.id.ll_empty_data).visibility)
    }

    @Test
    fun aNextPageOfArticlesIsAnnouncedAsInsertedAfterTheRowsAlreadyThere() {
        val host = screens.open(AppCompatActivity::class.java).setup().get()
        // host only gives the adapter a context; no list is attached to it.
        val adapter = NewsListAdapter(host)
        val inserted = mutableListOf<Pair<Int, Int>>()
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            // Records each inserted range as its start and count.
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) { inserted += positionStart to itemCount }
        })
        fun article(id: Int) = Gson().fromJson("""{"id":$id,"type":1,"thumbnailType":0,"title":"文章$id"}""", ArticleItem::class.java)
        // the newest tab's first page, then its second page of two
        adapter.setList(listOf(article(1)), false)
        // true appends: one row is there and two are added, so the only insertion expected is
        // start 1, count 2.
        adapter.setList(listOf(article(2), article(3)), true)
        assertEquals(listOf(1 to 2), inserted)
    }

    // ---- helpers ----

    private fun <T : AppCompatActivity> openStarted(type: Class<T>): T {
        // Each poll takes an intent off the record of started activities, so intents for other
        // screens are dropped until one for type comes.
        val intent: Intent = waitFor { shadowOf(app).nextStartedActivity?.takeIf { it.component?.className == type.name } }
        return screens.open(type, intent).setup().visible().get()
    }

    /** Lays the screen out at a phone's size, so that its lists hold rows. */
    private fun layOut(activity: android.app.Activity) = layOut(activity.window.decorView)

    /**
     * Walks the tree depth-first in child order; a view that is not VISIBLE hides its whole
     * subtree, and only TextView text is kept, including text from subclasses such as EditText.
     */
    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The texts of every row of a list, each row bound as the list would bind it. */
    private fun rowTexts(list: RecyclerView): List<String> {
        // With no adapter yet the result is an empty list; the cast lets createViewHolder and
        // bindViewHolder take any holder.
        @Suppress("UNCHECKED_CAST")
        val adapter = (list.adapter ?: return emptyList()) as RecyclerView.Adapter<RecyclerView.ViewHolder>
        return (0 until adapter.itemCount).flatMap { position ->
            val row = adapter.createViewHolder(list, adapter.getItemViewType(position))
            adapter.bindViewHolder(row, position)
            texts(row.itemView)
        }
    }

    /**
     * Tests set this to what the error should show when a wait times out; by default it adds null.
     */
    private var state: () -> Any? = { null }

    /**
     * tickForValue waits for a non-null result; its AssertionError is thrown again with state()
     * added to the message.
     */
    private fun <T> waitFor(result: () -> T?): T = try {
        tickForValue(20_000, result)
    } catch (e: AssertionError) {
        throw AssertionError("nothing came: " + state(), e)
    }
}
