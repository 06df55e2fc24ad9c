/*
 * Walks one member's own video from their home list into the player and through the player's menu,
 * checking each effect both on the server's record and in the home's list. setUp starts the server
 * and signs the member in by putting issued tokens and user info into UserManager. Each test seeds
 * videos through MediaData, then playFromHome routes to the home, taps the row and waits until the
 * player has counted the play. Every wait polls through tickForValue for up to 20 seconds, with a
 * lambda that returns null until its condition holds. signOut clears the sign-in and the watch
 * history the player writes to.
 */
package com.raltetix.micro.video

import android.app.Application
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.Gson
import com.raltetix.core.Screens
import com.raltetix.core.bean.TokenBean
import com.raltetix.core.bean.UserInfoBean
import com.raltetix.core.layOut
import com.raltetix.core.manager.UserManager
import com.raltetix.core.routeFrom
import com.raltetix.core.tickForValue
import com.raltetix.micro.video.activity.MicroVideoActivity
import com.raltetix.micro.video.activity.PersonalHomeActivity
import com.raltetix.micro.video.adapter.MicroVideoListAdapter
import com.raltetix.micro.video.request.database.MicroVideoDatabase
import com.raltetix.request.ApiManager
import org.junit.After
import org.junit.Assert.assertEquals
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
import server.StandInServer
import server.Store

/**
 * The player's menu on a video of one's own, opened from one's own home (the micro home's "mine"
 * tab): it hides the video and makes it public again, and deletes it, on the server and in the
 * home's list; on another author's video it offers neither.
 */
@RunWith(RobolectricTestRunner::class)
class MicroVideoPlayerMenuTest {
    @get:Rule
    val screens = Screens()

    private val app: Application = ApplicationProvider.getApplicationContext()
    private lateinit var server: StandInServer
    /**
     * Reads and writes the media records in the server's store: videos added here are what the
     * home lists, and video(id) gives back their isPublic and readCount, or null once deleted.
     */
    private lateinit var data: MediaData
    /**
     * The signed-in member; the own-video tests give their clips me.id as their userId.
     */
    private lateinit var me: Store.User

    @Before
    fun setUp() {
        server = StandInServer.start()
        ApiManager.getInstance().register(app)
        data = MediaEndpoints.data(server.store)
        routeFrom(app)
        // The login is "138" plus the last eight digits of nanoTime, so each setUp adds a user
        // under a login of its own.
        me = server.store.addUser("138" + System.nanoTime().toString().takeLast(8), "pw", mapOf("nickName" to "Fay"))
        val t = server.store.issueToken(me)
        // The access and refresh tokens the store issued go into UserManager, so the screens'
        // requests are sent as this member.
        UserManager.setToken(TokenBean(t["accessToken"] as String, "7200", t["refreshToken"] as String, "Bearer", ""))
        // The user info comes from a map round-tripped through Gson, so only id and nickName are
        // set; the id is the same one the own-video tests put on their clips.
        UserManager.setUserInfo(Gson().fromJson(Gson().toJson(mapOf("id" to me.id, "nickName" to "Fay")), UserInfoBean::class.java))
    }

    @After
    fun signOut() {
        // Both are cleared so the next test starts signed out.
        UserManager.setToken(null)
        UserManager.setUserInfo(null)
        // the watch history is one per test JVM: drop the videos these tests played
        MicroVideoDatabase.getDatabase(app).videoDao().deleteAll()
    }

    @Test
    fun theMenuHidesMyVideoAndMakesItPublicAgain() {
        val id = 96_101
        data.addVideo(video(id, "My hidden clip", me.id, "Fay"))
        val (home, player) = playFromHome(me.id, id)

        // The video starts public, so this click hides it.
        menu(player).findViewById<View>(R.id.ll_click_public).performClick()
        // Passes only when the server record is private and the hide toast has shown; returning
        // null keeps the poll going.
        waitFor { if (data.video(id)!!["isPublic"] == false && ShadowToast.showedToast("视频已隐藏！")) true else null }
        // my home's list marks it private
        waitFor { row(home, id)?.findViewById<View>(R.id.iv_privacy)?.takeIf { it.visibility == View.VISIBLE } }

        // A fresh menu is opened, and its tv_public label must now offer visible_public, the
        // choice that makes the video public again.
        val again = menu(player)
        assertEquals(player.getString(R.string.visible_public), again.findViewById<TextView>(R.id.tv_public).text.toString())
        again.findViewById<View>(R.id.ll_click_public).performClick()
        waitFor { if (data.video(id)!!["isPublic"] == true && ShadowToast.showedToast("视频已公开！")) true else null }
        waitFor { row(home, id)?.findViewById<View>(R.id.iv_privacy)?.takeIf { it.visibility == View.GONE } }
    }

    @Test
    fun theMenuDeletesMyVideoFromTheServerAndMyHome() {
        val id = 96_201
        data.addVideo(video(id, "My deleted clip", me.id, "Fay"))
        // A second clip of mine that must survive the delete, so the checks below prove only the
        // chosen one went.
        data.addVideo(video(96_202, "My kept clip", me.id, "Fay"))
        val (home, player) = playFromHome(me.id, id)

        menu(player).findViewById<View>(R.id.ll_click_delete).performClick()
        waitFor { if (data.video(id) == null && ShadowToast.showedToast("视频删除成功")) true else null }
        // On the server only 96_202 is left among my videos; the home's adapter must end up with
        // the same list.
        assertEquals(listOf(96_202), data.videos().filter { it["userId"] == me.id }.map { it["id"] })
        waitFor { videos(home).map { it.id }.takeIf { it == listOf(96_202) } }
        // the player plays on after the delete: wait until that play's count has answered (a toast after the delete's)
        waitFor { if (player.isFinishing || ShadowToast.getTextOfLatestToast() != "视频删除成功") true else null }
    }

    @Test
    fun anotherAuthorsVideoOffersNeitherHideNorDelete() {
        val id = 96_301
        data.addVideo(video(id, "Their clip", 9631, "user9631"))
        // No user 9631 is added to the store; the clip's author id alone differs from the
        // signed-in me.id.
        val (_, player) = playFromHome(9631, id)
        val menu = menu(player)
        assertEquals(View.GONE, menu.findViewById<View>(R.id.ll_click_public).visibility)
        assertEquals(View.GONE, menu.findViewById<View>(R.id.ll_click_delete).visibility)
    }

    // ---- helpers ----

    private fun video(id: Int, title: String, userId: Int, userName: String) = mapOf("id" to id, "title" to title, "cover" to "",
        "createTime" to "2026-12-01 10:00:00", "duration" to "00:15", "link" to "http://127.0.0.1/$id.mp4",
        "shareUrl" to "", "userId" to userId, "userImage" to "", "userName" to userName, "userType" to 1, "isPublic" to true,
        "isEnabledComment" to true, "isEnabledLike" to true, "isEnabledShare" to true,
        "isEnabledListLikeCount" to true, "isEnabledListReadCount" to true)

    /** A member's home, as the micro home's "mine" tab or a video's author head opens it; its video [id] tapped, the player it opens. */
    private fun playFromHome(memberId: Int, id: Int): Pair<PersonalHomeActivity, MicroVideoActivity> {
        // The home is reached by route, as the app reaches it, and the intent this starts is then
        // picked up by openStarted.
        ARouter.getInstance().build("/microvideo/PersonalHomeActivity").withInt("INTENT_MEMBER_ID", memberId).navigation(app)
        val home = openStarted(PersonalHomeActivity::class.java)
        val list = home.findViewById<RecyclerView>(R.id.recyclerView)
        val adapter = list.adapter as MicroVideoListAdapter
        // Waits until the home has loaded its list and holds video [id], yielding its position.
        val position = waitFor { adapter.videos.indexOfFirst { it.id == id }.takeIf { it >= 0 } }
        // The row is made and bound by hand rather than laid out, so clicking it runs the click
        // handling the adapter bound, which starts the player.
        val row = adapter.createViewHolder(list, adapter.getItemViewType(position))
        adapter.bindViewHolder(row, position)
        row.itemView.performClick()

        val player = openStarted(MicroVideoActivity::class.java)
        val pager = player.findViewById<ViewPager2>(R.id.viewPager)
        // the video plays (its play is counted) on its page
        waitFor { layOut(player.window.decorView); (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(position) }
        // A readCount of 1 on the server shows the play was counted once.
        waitFor { if ((data.video(id)!!["readCount"] as? Number)?.toInt() == 1) true else null }
        // what the player asked for has answered: the play's points (their toast) and its next page of my videos
        waitFor { player.viewModel.videoList.value?.takeIf { ShadowToast.shownToastCount() > 0 } }
        return home to player
    }

    /** The player's menu on the page shown, opened from the page's menu button. */
    private fun menu(player: MicroVideoActivity): android.app.Dialog {
        val pager = player.findViewById<ViewPager2>(R.id.viewPager)
        // A ViewPager2 holds its pages in an inner RecyclerView, its first child; the page shown
        // is the holder at currentItem.
        val page = (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(pager.currentItem)!!.itemView
        page.findViewById<View>(R.id.iv_menu).performClick()
        // The menu is taken as the latest dialog Robolectric saw, so it must be the last one shown
        // before this returns.
        return ShadowDialog.getLatestDialog()
    }

    private fun videos(home: PersonalHomeActivity) = (home.findViewById<RecyclerView>(R.id.recyclerView).adapter as MicroVideoListAdapter).videos

    /** The row of video [id] in the home's list, bound as the list binds it. */
    private fun row(home: PersonalHomeActivity, id: Int): View? {
        val list = home.findViewById<RecyclerView>(R.id.recyclerView)
        val adapter = list.adapter as MicroVideoListAdapter
        // Returns null while the video is not listed, so a waitFor on it keeps polling.
        val position = adapter.videos.indexOfFirst { it.id == id }.takeIf { it >= 0 } ?: return null
        val row = adapter.createViewHolder(list, adapter.getItemViewType(position))
        adapter.bindViewHolder(row, position)
        return row.itemView
    }

    private fun <T : AppCompatActivity> openStarted(type: Class<T>): T {
        // nextStartedActivity takes each intent off Robolectric's queue, so intents started for
        // other screens are dropped while waiting for this one.
        val intent: Intent = waitFor { shadowOf(app).nextStartedActivity?.takeIf { it.component?.className == type.name } }
        // The screen is built from that intent, taken through setup and made visible so its views
        // can be clicked.
        return screens.open(type, intent).setup().visible().get()
    }

    private fun <T> waitFor(result: () -> T?): T = tickForValue(20_000, result)
}
