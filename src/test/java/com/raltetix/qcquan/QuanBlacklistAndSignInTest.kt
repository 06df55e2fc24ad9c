/*
 * Drives the circle's screens under Robolectric against a StandInServer started again for each
 * test, and checks both what the screens show and what the server's store then holds. setUp seeds
 * two users and their member profiles, and signs the first one in through UserManager, so every
 * test acts as Ann. Screens are reached the way a user reaches them. A listener call or a click
 * starts the next activity, its intent is read back with shadowOf, and it is opened through the
 * screens rule. idleUntilThenIdle waits for network-driven updates before any assertion. Menus
 * raised by row clicks are CommonDialog lists, and an entry is chosen by its position.
 */
package com.raltetix.qcquan

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.obdatia.zsyb.AheadNews2Application
import com.raltetix.core.Screens
import com.raltetix.core.app.BaseApplication
import com.raltetix.core.bean.FuncSetting
import com.raltetix.core.bean.TokenBean
import com.raltetix.core.bean.UserInfoBean
import com.raltetix.core.dialog.CommonDialog
import com.raltetix.core.idleUntilThenIdle
import com.raltetix.core.layOut
import com.raltetix.core.manager.ProtocolNavigator
import com.raltetix.core.manager.UserManager
import com.raltetix.core.routeFrom
import com.raltetix.modulehome.activity.CommonFragmentActivity
import com.raltetix.qcquan.activity.ActivityDetailActivity
import com.raltetix.qcquan.activity.BlackListActivity
import com.raltetix.qcquan.activity.MemberHomeActivity
import com.raltetix.qcquan.activity.SettingActivity
import com.raltetix.qcquan.activity.ShieldMomentActivity
import com.raltetix.qcquan.adapter.ContactAdapter
import com.raltetix.qcquan.adapter.ShieldMomentAdapter
import com.raltetix.qcquan.api.ApiService
import com.raltetix.qcquan.databinding.ActivityHuodongDetailBinding
import com.raltetix.qcquan.databinding.ActivityMemberHomeBinding
import com.raltetix.qcquan.databinding.ActivityQuanziSettingBinding
import com.raltetix.qcquan.databinding.ActivityRecyclerviewListBinding
import com.raltetix.qcquan.dialog.ActivitySignDialog
import com.raltetix.qcquan.fragment.InteractListFragment
import com.raltetix.request.ApiManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import server.MediaData
import server.MediaEndpoints
import server.QuanEndpoints
import server.StandInServer
import server.Store

/** The circle's H5 page, one's interactions, the settings' blacklist and shielded moments, and an activity's sign-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = AheadNews2Application::class)
class QuanBlacklistAndSignInTest {

    /**
     * Every activity in these tests is opened through this rule with open(...).setup().get().
     */
    @get:Rule
    val screens = Screens()

    /**
     * Started again in every setUp; tests read its url and its store.
     */
    private lateinit var server: StandInServer
    /**
     * Moment, member, activity and follow data in the server's store, used both to seed a test and
     * to check its outcome.
     */
    private lateinit var data: MediaData
    /**
     * The signed-in user, whose token every request carries.
     */
    private lateinit var member: Store.User
    /**
     * The user acted upon: blocked, and author of the moments Ann likes, comments on or hides.
     */
    private lateinit var other: Store.User

    @Before
    fun setUp() {
        // Started before every test, so each test seeds its own users and data.
        server = StandInServer.start()
        val store = server.store
        data = MediaEndpoints.data(store)
        // The request layer is registered with the application before any screen or direct API
        // call issues a request.
        ApiManager.getInstance().register(BaseApplication.instance)
        // The phone number is a prefix plus the last eight digits of System.nanoTime, so 131 and
        // 12345678 give 13112345678; the prefixes 131 and 130 keep the two users apart even if
        // both reads return the same digits.
        member = store.addUser("131" + System.nanoTime().toString().takeLast(8), "pw", mapOf("nickName" to "Ann"))
        other = store.addUser("130" + System.nanoTime().toString().takeLast(8), "pw", mapOf("nickName" to "Eve"))
        // The member profiles carry the nicknames that the blacklist and interaction rows display;
        // image and signature are left empty.
        data.putMember(mapOf("id" to member.id, "nickName" to "Ann", "image" to "", "signature" to ""))
        data.putMember(mapOf("id" to other.id, "nickName" to "Eve", "image" to "", "signature" to ""))
        // The token is issued for member only, so the screens' requests are made as Ann.
        val t = store.issueToken(member)
        // The access and refresh tokens come from the issued map; the expiry is passed as "7200"
        // and the type as Bearer.
        UserManager.setToken(TokenBean(t["accessToken"] as String, "7200", t["refreshToken"] as String, "Bearer", ""))
        // UserInfoBean is built by turning a map into JSON and parsing it back, which fills only
        // id and nickName.
        UserManager.setUserInfo(Gson().fromJson(Gson().toJson(mapOf("id" to member.id, "nickName" to "Ann")), UserInfoBean::class.java))
        routeFrom(BaseApplication.instance)
    }

    /**
     * Opens the home page of the signed-in member by passing member.id as INTENT_MEMBER_ID.
     */
    private fun ownHome(): MemberHomeActivity = screens.open(MemberHomeActivity::class.java,
        Intent(BaseApplication.instance, MemberHomeActivity::class.java).putExtra("INTENT_MEMBER_ID", member.id)).setup().get()

    /** The circle's settings as one's own home opens them. */
    private fun settings(): SettingActivity {
        val home = ownHome()
        (home.dataBinding as ActivityMemberHomeBinding).listener!!.openSettings()
        // openSettings only starts an intent. The next started activity is read from the shadow,
        // checked to be SettingActivity, and only then opened.
        val next = shadowOf(home).nextStartedActivity
        assertEquals(SettingActivity::class.java.name, next.component!!.className)
        return screens.open(SettingActivity::class.java, next).setup().get()
    }

    /**
     * Clicks the entry at position in the most recent CommonDialog menu. The menu's list is laid
     * out first, because findViewHolderForAdapterPosition returns null for rows that are not yet
     * laid out.
     */
    private fun chooseInLatestMenu(position: Int) {
        val items = (ShadowDialog.getLatestDialog() as CommonDialog).findViewById<RecyclerView>(R.id.recyclerView)!!
        layOut(items, 20_000)
        items.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    @Test
    fun theCirclePlugInOpensItsH5Page() {
        // The H5 page's address points at the running server.
        val url = server.url + "/quan/index.html"
        // The plug-in protocol, with type 2, goes to the navigator under the title 圈子. The next
        // intent is then read from the application's shadow, because that is where this start is
        // recorded.
        ProtocolNavigator.navigate(FuncSetting(2, "Aheading://Plug-In/Circle?url=$url", ""), "圈子")
        val intent = shadowOf(BaseApplication.instance).nextStartedActivity
        assertEquals(CommonFragmentActivity::class.java.name, intent.component!!.className)
        val page = screens.open(CommonFragmentActivity::class.java, intent).setup().get()
        // The main looper is idled so that the page's fragment is added and its web view starts
        // loading.
        shadowOf(Looper.getMainLooper()).idle()
        // single() also fails the test if the page holds no QCQuanFragment or more than one.
        val fragment = page.supportFragmentManager.fragments.filterIsInstance<QCQuanFragment>().single()
        // The Tencent web view's inner view is cast to the platform WebView so that Robolectric's
        // shadow can report the last loaded URL.
        val web = fragment.requireView().findViewById<com.tencent.smtt.sdk.WebView>(R.id.webview).view as android.webkit.WebView
        // the page opened in the common page is told so
        assertEquals("$url?active=2", shadowOf(web).lastLoadedUrl)
    }

    @Test
    fun onesOwnHomeListsOnesLikesAndComments() {
        // Both moments are Eve's. Ann likes the first and comments on the second, so her
        // interactions hold exactly two entries.
        val liked = data.addMoment(other, "Heron at dawn", 0, "", "")
        val commented = data.addMoment(other, "Frost on the reeds", 0, "", "")
        data.like(member, liked, true)
        data.addComment(member, commented, "Lovely light", null)
        val home = ownHome()
        (home.dataBinding as ActivityMemberHomeBinding).listener!!.showInteractTab()
        // The whole window is laid out so that the interaction tab's fragment gets its view.
        layOut(home.window.decorView, 20_000)
        // Looked up anew on each poll, because the fragment and its list may not exist yet while
        // the test waits.
        fun list() = home.supportFragmentManager.fragments.filterIsInstance<InteractListFragment>().firstOrNull()
            ?.view?.findViewById<RecyclerView>(R.id.recyclerView)
        idleUntilThenIdle(20_000) { list()?.adapter?.itemCount == 2 }
        val rows = list()!!
        layOut(rows, 20_000)
        // Each row's interact text loses its first two space-separated words, so a text of the
        // form "x y 赞了" yields 赞了. That action is paired with the moment text shown in the row.
        val shown = (0..1).map { rows.findViewHolderForAdapterPosition(it)!!.itemView }.map {
            it.findViewById<TextView>(R.id.tv_interact_content).text.toString().substringAfter(' ').substringAfter(' ') to
                it.findViewById<TextView>(R.id.tv_content).text.toString()
        }
        // The comment, made after the like, is expected in the first row.
        assertEquals(listOf("评论了" to "Frost on the reeds", "赞了" to "Heron at dawn"), shown)
    }

    @Test
    fun aBlockedMemberListsInTheBlacklistAndIsRemovedFromIt() {
        // Eve is blocked through the API before any screen opens, so the blacklist has one entry
        // to load.
        ApiManager.getInstance().create(ApiService::class.java).block(other.id).blockingFirst()
        val settings = settings()
        (settings.dataBinding as ActivityQuanziSettingBinding).settingListener!!.onClItemTwoClick()
        // The second settings item must start BlackListActivity.
        val next = shadowOf(settings).nextStartedActivity
        assertEquals(BlackListActivity::class.java.name, next.component!!.className)
        val blacklist = screens.open(BlackListActivity::class.java, next).setup().get()
        val list = (blacklist.dataBinding as ActivityRecyclerviewListBinding).recyclerView
        idleUntilThenIdle(20_000) { (list.adapter as ContactAdapter).items.isNotEmpty() }
        assertEquals(listOf("Eve"), (list.adapter as ContactAdapter).items.map { it.nickName })
        layOut(list, 20_000)
        // Clicking the row raises the menu; its first entry lifts the block.
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        chooseInLatestMenu(0)   // 移除黑名单
        idleUntilThenIdle(20_000) { (list.adapter as ContactAdapter).items.isEmpty() }
        assertTrue((list.adapter as ContactAdapter).items.isEmpty())
        // Once the list has emptied, the store's block set for Ann must be empty too.
        assertEquals(emptySet<Int>(), QuanEndpoints.blocked(server.store, member.id))
        // lifting the block follows nobody
        assertTrue(data.follows(member.id, member).isEmpty())
    }

    @Test
    fun aShieldedMomentIsTakenOffTheShieldList() {
        // A moment by Eve that Ann then hides through the API, which gives the shield list one
        // entry.
        val id = data.addMoment(other, "Noisy advert", 0, "", "")
        ApiManager.getInstance().create(ApiService::class.java).hide(id).blockingFirst()
        val settings = settings()
        (settings.dataBinding as ActivityQuanziSettingBinding).settingListener!!.onClItemOneClick()
        // The first settings item leads to the shielded moments, opened from the intent it
        // started.
        val shield = screens.open(ShieldMomentActivity::class.java, shadowOf(settings).nextStartedActivity).setup().get()
        val list = (shield.dataBinding as ActivityRecyclerviewListBinding).recyclerView
        idleUntilThenIdle(20_000) { (list.adapter as ShieldMomentAdapter).items.isNotEmpty() }
        layOut(list, 20_000)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // The first menu entry takes the moment off the shield list, both on screen and in the
        // store.
        chooseInLatestMenu(0)
        idleUntilThenIdle(20_000) { (list.adapter as ShieldMomentAdapter).items.isEmpty() }
        assertTrue((list.adapter as ShieldMomentAdapter).items.isEmpty())
        assertEquals(emptyList<Int>(), QuanEndpoints.shielded(server.store, member.id))
    }

    /** The detail page of the activity [id], named [name], that the member attends, once its sign button offers the sign-in. */
    private fun attendedActivityDetail(id: Int, name: String): ActivityHuodongDetailBinding {
        // The begin and end times lie in the far past and the far future, so the current time
        // falls inside the activity.
        data.putActivity(mapOf("id" to id, "name" to name, "image" to "", "description" to "", "detail" to "",
            "beginTime" to "2000-01-01 00:00:00", "endTime" to "2999-01-01 00:00:00", "scope" to 300, "frequencyType" to 2,
            "location" to mapOf("address" to "Marsh hide", "coord" to listOf(0.0, 0.0))))
        // Ann attends the activity before its page opens.
        data.attend(member, id)
        val page = screens.open(ActivityDetailActivity::class.java,
            Intent(BaseApplication.instance, ActivityDetailActivity::class.java).putExtra("INTENT_ID", id)).setup().get()
        val binding = page.dataBinding as ActivityHuodongDetailBinding
        // Returns only once the button reads 我要打卡, the state that both sign tests start from.
        idleUntilThenIdle(20_000) { binding.signButton.text.toString() == "我要打卡" }
        return binding
    }

    @Test
    fun aJoinedMemberSignsInThroughTheSignDialog() {
        val binding = attendedActivityDetail(7961, "Dawn chorus count")
        binding.signButton.performClick()
        // Clicking the sign button shows an ActivitySignDialog, which is picked up as the latest
        // dialog.
        val dialog = ShadowDialog.getLatestDialog() as ActivitySignDialog
        assertTrue(dialog.isShowing)
        dialog.findViewById<View>(R.id.tv_sign).performClick()
        // A sign-in counts as done when the button text starts with 已打卡. The dialog must then be
        // closed and the button disabled.
        idleUntilThenIdle(20_000) { binding.signButton.text.startsWith("已打卡") }
        assertFalse(dialog.isShowing)
        assertFalse(binding.signButton.isEnabled)
        // The store's detail for activity 7961, as Ann sees it, must report isSigned.
        assertTrue(data.activityDetail(data.activity(7961)!!, member)["isSigned"] as Boolean)
    }

    @Test
    fun theSignDialogShowsTheTimeAgainWhenReopened() {
        val binding = attendedActivityDetail(7962, "Dusk bat walk")
        binding.signButton.performClick()
        val dialog = ShadowDialog.getLatestDialog() as ActivitySignDialog
        // The dialog is dismissed and its time text cleared, so the second click must show the
        // same dialog object again and fill tv_time anew within five seconds.
        dialog.dismiss()
        val time = dialog.findViewById<TextView>(R.id.tv_time)
        time.text = ""
        binding.signButton.performClick()
        assertTrue(dialog.isShowing)
        idleUntilThenIdle(5_000) { time.text.isNotEmpty() }
        assertTrue(time.text.isNotEmpty())
    }
}
