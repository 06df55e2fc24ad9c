package com.raltetix.micro.video

import android.app.Application
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.launcher.ARouter
import com.raltetix.core.Screens
import com.raltetix.core.bean.TokenBean
import com.raltetix.core.layOut
import com.raltetix.core.routeFrom
import com.raltetix.core.texts
import com.raltetix.core.tickForValue
import com.raltetix.core.manager.UserManager
import com.raltetix.micro.video.activity.MicroVideoActivity
import com.raltetix.micro.video.activity.MicroVideoCommentsActivity
import com.raltetix.micro.video.activity.MsgNotifyActivity
import com.raltetix.micro.video.activity.PersonalHomeActivity
import com.raltetix.micro.video.databinding.ActivityMicroVideoCommentsBinding
import com.raltetix.micro.video.databinding.ActivityMsgNotifyBinding
import com.raltetix.micro.video.fragment.MyInterestFragment
import com.raltetix.micro.video.request.database.MicroVideoDatabase
import com.raltetix.request.ApiManager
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
import org.robolectric.shadows.ShadowToast
import server.MediaData
import server.MediaEndpoints
import server.MicroEndpoints
import server.StandInServer
import server.Store

/**
 * The micro-video jobs the other classes leave out, against the server stand-in: a reply in a
 * comment's reply list is liked and answered; my interests list the followed authors, open one's
 * home and unfollow; the notifications list and are cleared; the player likes a video and takes
 * the like back, and its menu reports a video only with a reason picked.
 */
@RunWith(RobolectricTestRunner::class)
class MicroVideoInteractionsTest {
    @get:Rule
    val screens = Screens()

    private val app: Application = ApplicationProvider.getApplicationContext()
    private lateinit var server: StandInServer
    private lateinit var data: MediaData

    @Before
    fun setUp() {
        server = StandInServer.start()
        ApiManager.getInstance().register(app)
        data = MediaEndpoints.data(server.store)
        routeFrom(app)
    }

    @After
    fun signOut() {
        // Without clearing the token, the next test would run as the previous test's member.
        UserManager.setToken(null)
        // the watch history is one per test JVM: drop the videos these tests played
        MicroVideoDatabase.getDatabase(app).videoDao().deleteAll()
    }

    @Test
    fun aReplyInACommentsReplyListIsLikedAndAnswered() {
        val id = 97_501
        // The comments of video id hang off a CMS article with the same id, so the article must
        // exist before comments are added.
        server.store.putArticle(mapOf("id" to id, "type" to 1, "title" to "Clip with replies"))
        val bob = server.store.addUser(phone(), "pw", mapOf("nickName" to "Bob"))
        val comment = server.store.addComment(id, bob, "First!")
        // addReply returns a nullable result, and a missing reply fails here instead of later.
        val reply = server.store.addReply(id, comment["id"] as Int, bob, "And a reply")!!
        val ann = signIn("Ann")

        ARouter.getInstance().build("/microvideo/MicroVideoCommentActivity").withInt("id", id).navigation(app)
        val comments = openStarted(MicroVideoCommentsActivity::class.java)
        val binding = comments.dataBinding as ActivityMicroVideoCommentsBinding
        // The description attached to a failed wait: the screen's texts, the comment list's child
        // and item counts and visibility, and for the first comment its reply list's counts,
        // height and layout manager.
        state = { texts(comments.window.decorView).toString() + binding.recyclerView.childCount + binding.recyclerView.adapter?.itemCount + binding.recyclerView.visibility +
            binding.recyclerView.getChildAt(0)?.findViewById<RecyclerView>(R.id.rv_comment_reply)?.let { "/" + it.childCount + "/" + it.adapter?.itemCount + "/" + it.height + "/" + it.layoutManager } }
        // the first row of the first comment's reply list, as laid out now
        fun replyRow(): View? { layOut(comments); return binding.recyclerView.getChildAt(0)?.findViewById<RecyclerView>(R.id.rv_comment_reply)?.getChildAt(0) }
        assertTrue(texts(waitFor { replyRow() }).any { it.contains("And a reply") })

        replyRow()!!.findViewById<View>(R.id.ll_praise).performClick()
        // The store records the like for the signed-in member on the reply's own id, not on the
        // parent comment.
        waitFor { if (server.store.isCommentLiked(ann, reply["id"] as Int)) true else null }
        // The row's like count then reads "1", the first like on that reply.
        waitFor { replyRow()?.findViewById<TextView>(R.id.tv_like_num)?.text?.toString()?.takeIf { it == "1" } }

        // Tapping the reply row opens the reply dialog, which is then the latest dialog shown.
        replyRow()!!.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.etContent).setText("Thanks")
        dialog.findViewById<View>(R.id.tv_send).performClick()
        @Suppress("UNCHECKED_CAST")
        val replies = waitFor { (server.store.comments(id)[0]["replies"] as List<Map<String, Any?>>).takeIf { it.size == 2 } }
        assertEquals("Thanks", replies[1]["content"])
        assertEquals("Ann", replies[1]["nickName"])
        // The new reply records the signed-in member as its author and the first reply's author as
        // the member it answers.
        assertEquals("Bob", replies[1]["replyToNickName"])
    }

    @Test
    fun myInterestsListTheFollowedAuthorsOpenOneAndUnfollow() {
        data.addVideo(video(97_601, "Author clip", 9761, "user9761"))
        val member = signIn("Cai")
        // The follow is written to the store before the fragment opens, so its first load already
        // includes the author.
        data.followAuthor(member, 9761, true)
        val host = screens.open(AppCompatActivity::class.java).setup().get()
        // as the micro-video home's "my interests" tab (type 4) adds it
        val interests = MyInterestFragment().apply { arguments = bundleOf("INTENT_SHOW_TITLE" to false) }
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, interests).commitNow()
        val list = interests.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // Layout runs on each poll, because the list's rows exist only once it has been laid out.
        val row = waitFor { layOut(host); list.getChildAt(0) }
        assertEquals("user9761", row.findViewById<TextView>(R.id.tv_user_name).text.toString())

        // Tapping the author's picture starts that author's home with the author's id.
        row.findViewById<View>(R.id.iv_user_head).performClick()
        val home = waitFor { shadowOf(app).nextStartedActivity }
        assertEquals(PersonalHomeActivity::class.java.name, home.component!!.className)
        assertEquals(9761, home.getIntExtra("INTENT_MEMBER_ID", 0))

        // Tapping the follow button here unfollows. The wait checks the store first, then polls
        // the row's label, laying the list out again each time.
        row.findViewById<View>(R.id.tv_focus).performClick()
        waitFor { if (data.followedAuthors(member).isEmpty()) true else null }
        waitFor { layOut(host); list.getChildAt(0).findViewById<TextView>(R.id.tv_focus).text.toString().takeIf { it == "关注" } }
    }

    @Test
    fun theNotificationsListAndAreClearedAfterTheConfirm() {
        val member = signIn("Dan")
        val notices = MicroEndpoints.data(server.store)
        // One notification is added for this member, so the list should show exactly that row.
        notices.addNotification(member.id, mapOf("id" to 1, "type" to 1, "title" to "审核通过", "message" to "您的视频已通过审核", "createTime" to "2026-12-14 08:00:00"))

        // as the mine page's message entry opens it
        ARouter.getInstance().build("/microvideo/MsgNotifyActivity").navigation(app)
        val screen = openStarted(MsgNotifyActivity::class.java)
        val binding = screen.dataBinding as ActivityMsgNotifyBinding
        val row = waitFor { layOut(screen); binding.recyclerView.getChildAt(0) }
        assertEquals("审核通过", row.findViewById<TextView>(R.id.tv_title).text.toString())
        assertEquals("您的视频已通过审核", row.findViewById<TextView>(R.id.tv_message).text.toString())

        // the title bar's "clear" action
        (binding.root as android.view.ViewGroup).getChildAt(1).performClick()
        // Clearing asks for confirmation first; nothing is removed until the dialog's confirm
        // button is tapped.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_confirm).performClick()
        // After clearing, the empty view shows, the list hides and the store holds no
        // notifications for the member.
        waitFor { if (binding.llEmptyData.visibility == View.VISIBLE) true else null }
        assertEquals(View.GONE, binding.recyclerView.visibility)
        assertTrue(notices.notifications(member.id).isEmpty())
    }

    @Test
    fun thePlayerLikesAVideoAndTakesTheLikeBack() {
        val id = 97_701
        data.addVideo(video(id, "Clip to like", 9771, "user9771"))
        val member = signIn("Eve")
        ARouter.getInstance().build("/microvideo/MicroVideoActivity").withInt("INTENT_ID", id).navigation(app)
        val player = openStarted(MicroVideoActivity::class.java)
        val pager = player.findViewById<ViewPager2>(R.id.viewPager)
        // Opening by a single id gives a pager of one page.
        waitFor { if (pager.adapter?.itemCount == 1) true else null }
        // ViewPager2 keeps its pages in a RecyclerView as child 0, so the first page is taken from
        // that list's holder at position 0 after layout.
        val page = waitFor { layOut(player); (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(0)?.itemView }
        val count = page.findViewById<TextView>(R.id.tv_praise)

        page.findViewById<View>(R.id.ll_praise).performClick()
        // The first tap likes: the video's likers become just this member and the counter reads
        // "1".
        waitFor { if (data.videoLikers(id) == setOf(member.id) && count.text == "1") true else null }
        page.findViewById<View>(R.id.ll_praise).performClick()
        // The second tap takes the like back: the likers empty and the counter returns to its
        // placeholder string.
        waitFor { if (data.videoLikers(id).isEmpty() && count.text == player.getString(R.string.click_fabulous)) true else null }
    }

    @Test
    fun aVideoIsReportedFromThePlayersMenuOnlyWithAReason() {
        val id = 97_801
        data.addVideo(video(id, "Clip to report", 9781, "user9781"))
        ARouter.getInstance().build("/microvideo/MicroVideoActivity").withInt("INTENT_ID", id).navigation(app)
        val player = openStarted(MicroVideoActivity::class.java)
        val pager = player.findViewById<ViewPager2>(R.id.viewPager)
        val page = waitFor { layOut(player); (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(0)?.itemView }
        page.findViewById<View>(R.id.iv_menu).performClick()
        // The menu is a dialog, and its report entry opens a second dialog, which becomes the
        // latest.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.ll_error_report).performClick()
        val report = ShadowDialog.getLatestDialog()

        report.findViewById<View>(R.id.tv_submit).performClick()
        // Submitting with no reason picked only shows a toast and leaves the dialog open.
        assertEquals(player.getString(R.string.please_selected_reason), ShadowToast.getTextOfLatestToast())
        assertTrue(report.isShowing)
        // Picking the first reason lets the same submit close the dialog.
        report.findViewById<View>(R.id.tv_1).performClick()
        report.findViewById<View>(R.id.tv_submit).performClick()
        assertTrue(!report.isShowing)
    }

    // ---- helpers ----

    private fun video(id: Int, title: String, userId: Int, userName: String) = mapOf("id" to id, "title" to title, "cover" to "",
        "createTime" to "2026-12-01 10:00:00", "duration" to "00:15", "link" to "http://127.0.0.1/$id.mp4",
        "shareUrl" to "", "userId" to userId, "userImage" to "", "userName" to userName, "userType" to 1,
        "isEnabledComment" to true, "isEnabledLike" to true, "isEnabledShare" to true,
        "isEnabledListLikeCount" to true, "isEnabledListReadCount" to true)

    /**
     * "136" plus the last eight digits of System.nanoTime gives an eleven-character number that
     * differs per call, so every signIn creates a fresh member.
     */
    private fun phone() = "136" + System.nanoTime().toString().takeLast(8)

    /**
     * Creates a member with the given nickname, stores its tokens so requests go out as that
     * member, and returns it for store checks.
     */
    private fun signIn(name: String): Store.User {
        val member = server.store.addUser(phone(), "pw", mapOf("nickName" to name))
        val t = server.store.issueToken(member)
        UserManager.setToken(TokenBean(t["accessToken"] as String, "7200", t["refreshToken"] as String, "Bearer", ""))
        return member
    }

    /**
     * Skips started intents until one targets the given activity, then builds, starts and shows
     * that activity from it.
     */
    private fun <T : AppCompatActivity> openStarted(type: Class<T>): T {
        val intent: Intent = waitFor { shadowOf(app).nextStartedActivity?.takeIf { it.component?.className == type.name } }
        return screens.open(type, intent).setup().visible().get()
    }

    /** Lays the screen out at a phone's size, so that its lists hold rows. */
    private fun layOut(activity: AppCompatActivity) = layOut(activity.window.decorView)

    /**
     * The lambda's default returns null, so failures in tests that never set it report "nothing
     * came: null". JUnit creates a new instance for each test, so a value set in one test does not
     * reach another.
     */
    private var state: () -> Any? = { null }

    /**
     * A timed-out wait is rethrown with the screen description appended, keeping the original
     * failure as the cause.
     */
    private fun <T> waitFor(result: () -> T?): T = try {
        tickForValue(20_000, result)
    } catch (e: AssertionError) {
        throw AssertionError("nothing came: " + state(), e)
    }
}
