/*
 * Exercises the circle screens under Robolectric against a server store seeded for each test, and
 * checks both what the UI shows and what the store records. setUp creates two accounts and gives
 * each a member profile. It signs in as member by placing member's token and user info in
 * UserManager, so every request the screens make runs as member. Each test seeds moments,
 * comments, follows or topics through data, then opens a screen through the screens rule. It waits
 * with waitUntil for the asynchronous load to land, and lays lists out so that view holders exist
 * before it clicks or reads them. Two tests skip the server and check an adapter's row
 * notifications through changesOf.
 */
package com.raltetix.qcquan

import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.obdatia.zsyb.AheadNews2Application
import com.raltetix.core.Screens
import com.raltetix.core.app.BaseApplication
import com.raltetix.core.bean.TokenBean
import com.raltetix.core.bean.UserInfoBean
import com.raltetix.core.dialog.CommonDialog
import com.raltetix.core.dialog.DetailMenuDialog
import com.raltetix.core.idleUntilThenIdle as waitUntil
import com.raltetix.core.layOut
import com.raltetix.core.texts
import com.raltetix.core.manager.UserManager
import com.raltetix.qcquan.activity.MemberHomeActivity
import com.raltetix.qcquan.activity.MomentDetailActivity
import com.raltetix.qcquan.activity.MyFanFollowActivity
import com.raltetix.qcquan.activity.NotifyActivity
import com.raltetix.qcquan.activity.RecommendFriendActivity
import com.raltetix.qcquan.activity.SearchActivity
import com.raltetix.qcquan.activity.TopicDetailActivity
import com.raltetix.qcquan.activity.TopicRankActivity
import com.raltetix.qcquan.adapter.ContactAdapter
import com.raltetix.qcquan.adapter.MemberListAdapter
import com.raltetix.qcquan.adapter.MomentDetailAdapter
import com.raltetix.qcquan.adapter.NotifyListAdapter
import com.raltetix.qcquan.adapter.QuanZiAdapter
import com.raltetix.qcquan.adapter.TopicListAdapter
import com.raltetix.qcquan.adapter.TopicRankListAdapter
import com.raltetix.qcquan.databinding.ActivityMemberHomeBinding
import com.raltetix.qcquan.databinding.ActivityMomentDetailBinding
import com.raltetix.qcquan.databinding.ActivityNotifyBinding
import com.raltetix.qcquan.databinding.ActivityQuanziSearchBinding
import com.raltetix.qcquan.databinding.ActivityRecommendFriendBinding
import com.raltetix.qcquan.databinding.ActivityTopicDetailBinding
import com.raltetix.qcquan.fragment.MyFansFragment
import com.raltetix.qcquan.fragment.NotifyListFragment
import com.raltetix.qcquan.fragment.QuanZiFragment
import com.raltetix.qcquan.fragment.TopicRankListFragment
import com.raltetix.qcquan.request.bean.ContactItem
import com.raltetix.qcquan.request.bean.MomentCommentItem
import com.raltetix.qcquan.databinding.FragmentTopicRankListBinding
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
import org.robolectric.shadows.ShadowToast
import server.MediaData
import server.MediaEndpoints
import server.QuanEndpoints
import server.StandInServer
import server.Store

/** More of the circle's jobs (likes, comments shown and deleted, the author followed, fans, reminders, search, ranking, block, recommends). */
@RunWith(RobolectricTestRunner::class)
@Config(application = AheadNews2Application::class)
class QuanMomentsAndMembersTest {

    /**
     * Every activity in these tests is opened through this rule, which hands back a controller for
     * setup().get().
     */
    @get:Rule
    val screens = Screens()

    /**
     * store holds accounts and issues tokens; data layers the circle content (member profiles,
     * moments, comments, likes, follows, topics) over that same store.
     */
    private lateinit var store: Store
    private lateinit var data: MediaData
    /**
     * member is the signed-in account; other is a second account whose moments, comments and
     * follows member acts on.
     */
    private lateinit var member: Store.User
    private lateinit var other: Store.User

    @Before
    fun setUp() {
        // A new server starts for each test, so each test begins from only what setUp adds to its
        // store.
        store = StandInServer.start().store
        data = MediaEndpoints.data(store)
        // The API client is registered with the application only after the server has started.
        ApiManager.getInstance().register(BaseApplication.instance)
        // Account names are a fixed prefix plus the last 8 digits of nanoTime, so setUp does not
        // reuse a name from an earlier run; "137" + "12345678" gives an 11-character name.
        member = store.addUser("137" + System.nanoTime().toString().takeLast(8), "pw", mapOf("nickName" to "Ann"))
        other = store.addUser("136" + System.nanoTime().toString().takeLast(8), "pw", mapOf("nickName" to "Bob"))
        // Without a member profile, the nickname does not reach the circle screens; image and
        // signature stay empty.
        data.putMember(mapOf("id" to member.id, "nickName" to "Ann", "image" to "", "signature" to ""))
        data.putMember(mapOf("id" to other.id, "nickName" to "Bob", "image" to "", "signature" to ""))
        val t = store.issueToken(member)
        // Signs in as member: the issued access and refresh tokens go into UserManager with "7200"
        // and "Bearer" as the other fields.
        UserManager.setToken(TokenBean(t["accessToken"] as String, "7200", t["refreshToken"] as String, "Bearer", ""))
        // The map goes through JSON so that Gson builds UserInfoBean from just an id and a
        // nickname.
        UserManager.setUserInfo(Gson().fromJson(Gson().toJson(mapOf("id" to member.id, "nickName" to "Ann")), UserInfoBean::class.java))
    }

    /**
     * Hosts a circle home fragment in a bare FragmentActivity; commitNow makes the fragment's view
     * exist on return, so homeList can be called at once.
     */
    private fun openCircleHome(): QuanZiFragment {
        val activity = screens.open(FragmentActivity::class.java).setup().get()
        val fragment = QuanZiFragment().apply {
            arguments = Bundle().apply { putString("INTENT_TITLE", "圈子") }
        }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment
    }

    /**
     * The !! fails the test at this point if the fragment's layout has no recyclerView.
     */
    private fun homeList(fragment: QuanZiFragment) = fragment.requireView().findViewById<RecyclerView>(R.id.recyclerView)!!

    /**
     * Passes the moment id as INTENT_ID and returns the activity after setup.
     */
    private fun openMoment(id: Int): MomentDetailActivity {
        val intent = Intent(BaseApplication.instance, MomentDetailActivity::class.java).putExtra("INTENT_ID", id)
        return screens.open(MomentDetailActivity::class.java, intent).setup().get()
    }

    @Test
    fun aLikeOnTheFeedCountsAndShowsInTheFeed() {
        // The moment is by other, so the like from member is a like on someone else's post.
        val id = data.addMoment(other, "Sunset over the bay", 0, "", "")
        val first = openCircleHome()
        // Waits until the first moment the adapter holds is the one just added.
        waitUntil { (homeList(first).adapter as QuanZiAdapter?)?.moments?.firstOrNull()?.id == id }
        // Lays the list out 20000 px tall, so rows far below the top get view holders.
        layOut(homeList(first), 20000)
        // moments[0] is shown at adapter position 2, after two leading rows.
        val row = homeList(first).findViewHolderForAdapterPosition(2)!!.itemView
        row.findViewById<View>(R.id.iv_like)!!.performClick()
        // The like goes through the server, so the count text is polled before the assertion.
        waitUntil { row.findViewById<TextView>(R.id.tv_like_count)!!.text.toString() == "1" }
        assertEquals("1", row.findViewById<TextView>(R.id.tv_like_count)!!.text.toString())
        // The store records exactly one liker for the moment: member.
        assertEquals(listOf(member.id), data.likers(id))

        // A second, freshly built fragment loads the feed again, so the count and the praised flag
        // below come from the store and not from the first fragment's local state.
        val again = openCircleHome()
        waitUntil { (homeList(again).adapter as QuanZiAdapter?)?.moments?.firstOrNull()?.id == id }
        val moment = (homeList(again).adapter as QuanZiAdapter).moments[0]
        assertEquals(1, moment.likeCount)
        assertTrue(moment.isPraised)
    }

    @Test
    fun theMomentPageShowsItsCommentsAndDeletesOnesOwn() {
        // member owns the moment and writes the second comment, so only row 2 belongs to member.
        val id = data.addMoment(member, "Lost a blue glove", 0, "", "")
        data.addComment(other, id, "Found it at the gate", null)
        data.addComment(member, id, "Thanks!", null)
        val activity = openMoment(id)
        val list = (activity.dataBinding as ActivityMomentDetailBinding).commentList
        // Three rows: the moment itself at 0, then the two comments.
        waitUntil { list.adapter!!.itemCount == 3 }
        layOut(list, 20000)
        // Rows 1 and 2 hold the comments in the order they were added.
        val shown = (1..2).map { list.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.tv_comment)!!.text.toString() }
        assertEquals(listOf("Found it at the gate", "Thanks!"), shown)

        // The close icon on member's own comment opens a CommonDialog of actions.
        list.findViewHolderForAdapterPosition(2)!!.itemView.findViewById<View>(R.id.iv_close)!!.performClick()
        // The latest dialog is the one just opened; its action list has to be laid out before its
        // first row can be clicked.
        val items = (ShadowDialog.getLatestDialog() as CommonDialog).findViewById<RecyclerView>(R.id.recyclerView)!!
        layOut(items, 20000)
        items.findViewHolderForAdapterPosition(0)!!.itemView.performClick()   // 删除本人评论
        // Deletion goes through the server, so the test waits until the store holds one comment,
        // and checks that the remaining one is other's.
        waitUntil { data.comments(id).size == 1 }
        assertEquals(listOf("Found it at the gate"), data.comments(id).map { it["comment"] })
    }

    @Test
    fun theMomentPageFollowsAndUnfollowsItsAuthor() {
        // countText shows the author's nickname once the moment has loaded; titleText is the
        // follow toggle.
        val binding = openMoment(data.addMoment(other, "New bakery in town", 0, "", "")).dataBinding as ActivityMomentDetailBinding
        // Waiting for the author's name makes sure the moment is loaded before the toggle is
        // clicked.
        waitUntil { binding.countText.text.toString() == "Bob" }
        // The first click follows other; the label changes and the store lists other among
        // member's follows.
        binding.titleText.performClick()
        waitUntil { binding.titleText.text.toString() == "已关注" }
        assertEquals(listOf(other.id), data.follows(member.id, null).map { it["id"] })
        // A second click undoes it; member's follow list is then empty.
        binding.titleText.performClick()
        waitUntil { binding.titleText.text.toString() == "关注" }
        assertEquals(emptyList<Any>(), data.follows(member.id, null))
    }

    @Test
    fun theFansOfOnesHomeAreListed() {
        // other follows member, so member has exactly one fan.
        data.follow(other, member.id, true)
        // Opens member's own home page, using the id passed as INTENT_MEMBER_ID.
        val home = screens.open(MemberHomeActivity::class.java,
            Intent(BaseApplication.instance, MemberHomeActivity::class.java).putExtra("INTENT_MEMBER_ID", member.id)).setup().get()
        (home.dataBinding as ActivityMemberHomeBinding).listener!!.openFans()
        // Robolectric records the started intent instead of launching it, so the test opens
        // MyFanFollowActivity with that same intent.
        val next = shadowOf(home).nextStartedActivity
        assertEquals(MyFanFollowActivity::class.java.name, next.component!!.className)
        val fans = screens.open(MyFanFollowActivity::class.java, next).setup().get()
        // Returns the fans fragment's adapter, or null while the fragment or its view does not
        // exist yet.
        fun list() = fans.supportFragmentManager.fragments.filterIsInstance<MyFansFragment>().firstOrNull()
            ?.view?.findViewById<RecyclerView>(R.id.recyclerView)?.adapter as MemberListAdapter?
        waitUntil { list()?.items?.isNotEmpty() == true }
        val pager = fans.findViewById<View>(R.id.viewPager)
        // Lays out the whole window so the pager gets a real size; a zero height would mean the
        // list is loaded but not visible.
        layOut(pager.rootView)
        assertTrue(pager.height > 0)
        // The fan's nickname has to appear among the texts shown inside the pager.
        assertTrue(texts(pager).contains("Bob"))
    }

    @Test
    fun theFansListComesBackAfterItsViewIsRebuilt() {
        // Hosts MyFansFragment directly, with member's id in its arguments.
        data.follow(other, member.id, true)
        val host = screens.open(FragmentActivity::class.java).setup().get()
        val fans = MyFansFragment().apply { arguments = Bundle().apply { putInt("INTENT_MEMBER_ID", member.id) } }
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fans).commitNow()
        // Detaching and then attaching destroys and rebuilds the fragment's view while the
        // fragment itself stays alive; the list in the new view has to fill again.
        host.supportFragmentManager.beginTransaction().detach(fans).commitNow()
        host.supportFragmentManager.beginTransaction().attach(fans).commitNow()
        fun list() = fans.requireView().findViewById<RecyclerView>(R.id.recyclerView)!!.adapter as MemberListAdapter?
        waitUntil { list()?.items?.isNotEmpty() == true }
        // Exactly one fan is listed, so the rebuilt view does not show the same row twice.
        assertEquals(listOf("Bob"), list()!!.items.map { it.nickName })
    }

    @Test
    fun remindersListTheLikesAndCommentsOnOnesMoments() {
        // A like and a comment by other on member's moment give member one reminder of each kind.
        val id = data.addMoment(member, "Kite festival photos", 0, "", "")
        data.like(other, id, true)
        data.addComment(other, id, "Great shots", null)
        val activity = screens.open(NotifyActivity::class.java,
            Intent(BaseApplication.instance, NotifyActivity::class.java)).setup().get()
        val binding = activity.dataBinding as ActivityNotifyBinding
        // Each reminder kind has its own NotifyListFragment, told apart by INTENT_KEY_TYPE; this
        // returns that tab's adapter, or null until it exists.
        fun reminds(type: Int) = activity.supportFragmentManager.fragments.filterIsInstance<NotifyListFragment>()
            .firstOrNull { it.arguments?.getInt("INTENT_KEY_TYPE") == type }
            ?.view?.findViewById<RecyclerView>(R.id.recyclerView)?.adapter as NotifyListAdapter?
        binding.tabTwo.performClick()
        // Tab two shows type 2, the like, as the moment id paired with the liker's name.
        waitUntil { reminds(2)?.items?.isNotEmpty() == true }
        assertEquals(listOf(id to "Bob"), reminds(2)!!.items.map { it.id to it.memberName })
        // Tab three shows type 3, with the comment's text as its content.
        binding.tabThree.performClick()
        waitUntil { reminds(3)?.items?.isNotEmpty() == true }
        assertEquals(listOf("Great shots"), reminds(3)!!.items.map { it.content })
    }

    @Test
    fun searchFindsTopicsAndMembers() {
        // A topic whose name contains the keyword, under a fixed id.
        data.putTopic(mapOf("id" to 7801, "name" to "Kingfisher spotting", "image" to "", "description" to "", "momentCount" to 0, "readCount" to 0))
        // A third account whose nickname also contains the keyword, so both sections of the
        // results have a match.
        val kingfisher = store.addUser("135" + System.nanoTime().toString().takeLast(8), "pw", mapOf("nickName" to "Kingfisher Kay"))
        data.putMember(mapOf("id" to kingfisher.id, "nickName" to "Kingfisher Kay", "image" to "", "signature" to ""))
        val activity = screens.open(SearchActivity::class.java).setup().get()
        val binding = activity.dataBinding as ActivityQuanziSearchBinding
        binding.searchInput.setText("Kingfisher")
        // The search runs when the Enter key-down event reaches the input, not as the text
        // changes.
        binding.searchInput.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER))
        // The results list has one row per section, topics at 0 and members at 1, and each row
        // holds its own nested RecyclerView.
        waitUntil { binding.recyclerView.visibility == View.VISIBLE && binding.recyclerView.adapter!!.itemCount == 2 }
        layOut(binding.recyclerView, 20000)
        val topics = binding.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<RecyclerView>(R.id.recyclerView)!!
        val members = binding.recyclerView.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<RecyclerView>(R.id.recyclerView)!!
        assertEquals(listOf("Kingfisher spotting"), (topics.adapter as TopicListAdapter).items.map { it.name })
        // The member section lists only the matching account, not member or other.
        assertEquals(listOf(kingfisher.id), (members.adapter as ContactAdapter).items.map { it.id })
    }

    @Test
    fun theTopicRankingListsItsContributors() {
        // Topic 7802 gets two moments by other and one by member, so the ranking should read Bob
        // 2, Ann 1.
        data.putTopic(mapOf("id" to 7802, "name" to "Herons", "image" to "", "description" to "", "momentCount" to 0, "readCount" to 0))
        data.addMoment(other, "Heron one", 7802, "", "")
        data.addMoment(other, "Heron two", 7802, "", "")
        data.addMoment(member, "Heron three", 7802, "", "")
        val topic = screens.open(TopicDetailActivity::class.java,
            Intent(BaseApplication.instance, TopicDetailActivity::class.java).putExtra("INTENT_ID", 7802)).setup().get()
        (topic.dataBinding as ActivityTopicDetailBinding).listener!!.onRankClick()
        // onRankClick starts the ranking page; the test opens it with the recorded intent.
        val next = shadowOf(topic).nextStartedActivity
        val rank = screens.open(TopicRankActivity::class.java, next).setup().get()
        // Layout followed by idling the main looper lets the ranking page create its first
        // TopicRankListFragment.
        layOut(rank.window.decorView, 20000)
        shadowOf(Looper.getMainLooper()).idle()
        fun page() = rank.supportFragmentManager.fragments.filterIsInstance<TopicRankListFragment>().firstOrNull()
        waitUntil { (page()?.view?.findViewById<RecyclerView>(R.id.recyclerView)?.adapter as TopicRankListAdapter?)?.items?.isNotEmpty() == true }
        val adapter = page()!!.requireView().findViewById<RecyclerView>(R.id.recyclerView)!!.adapter as TopicRankListAdapter
        // Each row pairs a nickname with its count as a string, Bob first with 2 and then Ann with
        // 1.
        assertEquals(listOf("Bob" to "2", "Ann" to "1"), adapter.items.map { it.nickName to it.integral })
        // The fragment's own binding also shows the signed-in user's line: the label in tvNickname
        // and member's count of 1.
        val own = androidx.databinding.DataBindingUtil.getBinding<FragmentTopicRankListBinding>(page()!!.requireView())!!
        assertEquals("我", own.tvNickname.text.toString())
        assertEquals("1", own.tvInteract.text.toString())
    }

    @Test
    fun theMomentPageMenuReportsAndBlocksTheMember() {
        // The moment is by other, so the report and block actions target other.
        val id = data.addMoment(other, "Buy cheap watches", 0, "", "")
        val activity = openMoment(id)
        val binding = activity.dataBinding as ActivityMomentDetailBinding
        // Waits for the author's name so the menu acts on a loaded moment.
        waitUntil { binding.countText.text.toString() == "Bob" }
        // choose opens the more menu and clicks the row at position, so each action starts from a
        // freshly opened dialog.
        fun choose(position: Int) {
            binding.listener!!.onMoreClick()
            val items = (ShadowDialog.getLatestDialog() as CommonDialog).findViewById<RecyclerView>(R.id.recyclerView)!!
            layOut(items, 20000)
            items.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        }
        // Row 1 reports the author; the toast is read right away, without a wait.
        choose(1)   // 举报用户
        assertEquals("举报成功", ShadowToast.getTextOfLatestToast())
        // Row 2 blocks the author; this goes through the server, so the toast is awaited.
        choose(2)   // 拉黑用户
        waitUntil { ShadowToast.getTextOfLatestToast() == "拉黑成功" }
        // The store has to record other, and only other, as blocked by member.
        assertEquals(setOf(other.id), QuanEndpoints.blocked(store, member.id))
        assertEquals("拉黑成功", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun recommendedFriendsLeaveOutTheOnesFollowed() {
        // Cora has a profile but member does not follow her; member follows other.
        val cora = store.addUser("134" + System.nanoTime().toString().takeLast(8), "pw", mapOf("nickName" to "Cora"))
        data.putMember(mapOf("id" to cora.id, "nickName" to "Cora", "image" to "", "signature" to ""))
        data.follow(member, other.id, true)
        val activity = screens.open(RecommendFriendActivity::class.java).setup().get()
        val list = (activity.dataBinding as ActivityRecommendFriendBinding).recyclerView
        waitUntil { (list.adapter as MemberListAdapter).items.isNotEmpty() }
        val shown = (list.adapter as MemberListAdapter).items.map { it.id }
        // Cora is recommended, while other (followed) and member (oneself) are both left out.
        assertTrue(cora.id in shown && other.id !in shown && member.id !in shown)
    }

    /** The row changes an adapter reports, as "inserted 2+3" (from row 2, 3 rows) or "removed 1+1". */
    private fun changesOf(adapter: RecyclerView.Adapter<*>) = mutableListOf<String>().also { changes ->
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            // Only inserted and removed ranges are recorded, so other notifications do not appear
            // in the list.
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) { changes += "inserted $positionStart+$itemCount" }
            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) { changes += "removed $positionStart+$itemCount" }
        })
    }

    @Test
    fun aNextPageOfMembersIsAnnouncedAsInsertedAfterTheRowsAlreadyThere() {
        // The adapter stands alone, outside any RecyclerView; only its notifications are checked.
        val adapter = MemberListAdapter(screens.open(FragmentActivity::class.java).setup().get())
        val changes = changesOf(adapter)
        // Each member has the given id and the nickname "M" plus that id.
        fun member(id: Int) = ContactItem(id, "", "M$id", "", false)
        adapter.addItems(listOf(member(1), member(2)))
        adapter.addItems(listOf(member(3), member(4), member(5)))
        // The second page is announced as three rows from position 2, right after the two rows of
        // the first page.
        assertEquals(listOf("inserted 0+2", "inserted 2+3"), changes)
    }

    @Test
    fun commentsAddedToAMomentReplaceTheNoCommentRowAndFollowTheCommentsThere() {
        // The adapter starts with a detail row at 0 and a no-comment row at 1.
        val adapter = MomentDetailAdapter(screens.open(FragmentActivity::class.java).setup().get())
        val changes = changesOf(adapter)
        fun comment(id: Int) = MomentCommentItem("c$id", "", id, "", "", false, 0, "", 0, "", "", "", 0, "")
        adapter.addComments(listOf(comment(1), comment(2)))   // rows: detail, no comment -> detail, c1, c2
        adapter.addComments(listOf(comment(3)))
        // The first batch removes the no-comment row (removed 1+1) and inserts two comments at row
        // 1. The second batch inserts one row at 3, after detail, c1 and c2.
        assertEquals(listOf("removed 1+1", "inserted 1+2", "inserted 3+1"), changes)
    }

    @Test
    fun reloadingAMomentFromItsShareMenuListsEachCommentOnce() {
        val id = data.addMoment(other, "Spring market on Sunday", 0, "", "")
        data.addComment(other, id, "Opens at nine", null)
        data.addComment(member, id, "See you there", null)
        // Two comments exist when the page opens, so it first shows three rows.
        val activity = openMoment(id)
        val binding = activity.dataBinding as ActivityMomentDetailBinding
        val list = binding.commentList
        waitUntil { list.adapter!!.itemCount == 3 }
        // The third comment is added after the page has loaded, so only the reload can bring it
        // in.
        data.addComment(other, id, "Bring a bag", null)
        // The share button opens a DetailMenuDialog whose ll_refresh item reloads the moment.
        binding.listener!!.onShareClick()
        (ShadowDialog.getLatestDialog() as DetailMenuDialog).findViewById<View>(R.id.ll_refresh)!!.performClick()
        // Waits for at least four rows, so a reload that added the comments a second time would
        // also be caught. The assertion then requires each comment exactly once, in order.
        waitUntil { list.adapter!!.itemCount >= 4 }
        layOut(list, 20000)
        val shown = (1 until list.adapter!!.itemCount).map { list.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.tv_comment)!!.text.toString() }
        assertEquals(listOf("Opens at nine", "See you there", "Bring a bag"), shown)
    }
}
