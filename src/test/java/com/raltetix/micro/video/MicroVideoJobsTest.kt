package com.raltetix.micro.video

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter
import com.qiniu.android.storage.UploadManager
import com.raltetix.core.Screens
import com.raltetix.core.bean.TokenBean
import com.raltetix.core.manager.UserManager
import com.raltetix.core.routeFrom
import com.raltetix.core.texts as textsOf
import com.raltetix.core.tickForValue as waitFor
import com.raltetix.micro.video.activity.IdentityAuthenticationActivity
import com.raltetix.micro.video.activity.MicroVideoActivity
import com.raltetix.micro.video.activity.MicroVideoCommentsActivity
import com.raltetix.micro.video.activity.MicroVideoUploadActivity
import com.raltetix.micro.video.adapter.MicroVideoListAdapter
import com.raltetix.micro.video.databinding.ActivityMicroVideoCommentsBinding
import com.raltetix.micro.video.fragment.HaveSeenFragment
import com.raltetix.micro.video.fragment.IASettingsFragment
import com.raltetix.micro.video.fragment.IAStartFragment
import com.raltetix.micro.video.fragment.IAUnderReviewFragment
import com.raltetix.micro.video.fragment.MicroVideoHomeFragment
import com.raltetix.micro.video.fragment.MicroVideoListFragment
import com.raltetix.micro.video.request.bean.MicroVideoUploadBean
import com.raltetix.micro.video.request.database.MicroVideoDatabase
import com.raltetix.request.ApiManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import server.MediaData
import server.MediaEndpoints
import server.MicroEndpoints
import server.StandInServer
import server.Store
import java.io.File
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The micro-video jobs against the server stand-in: the player's comments list and take a comment;
 * the identity check, reached from the upload button of the micro-video home, is sent and shows
 * that it is under review; a picked video is uploaded and published; a video opened from the grid
 * plays its list, each video played is marked seen and counted, and the watched tab lists them.
 */
@RunWith(RobolectricTestRunner::class)
class MicroVideoJobsTest {
    @get:Rule
    val screens = Screens()

    @get:Rule
    val files = TemporaryFolder()

    private val app: Application = ApplicationProvider.getApplicationContext()
    private lateinit var server: StandInServer
    private lateinit var data: MediaData

    @Before
    fun setUp() {
        server = StandInServer.start()
        ApiManager.getInstance().register(app)
        data = MediaEndpoints.data(server.store)
        // A tag is added only when the store has none, so the home always has at least one list
        // tab and existing tags are kept.
        if (data.videoTags().isEmpty()) data.addVideoTag(mapOf("type" to 1, "displayName" to "推荐"))
        // the uploader's Qiniu client would look up its cloud hosts once per class loader; the
        // stand-in takes every upload itself, so that lookup is marked done
        (UploadManager::class.java.getDeclaredField("atomicLocalPrefetch").apply { isAccessible = true }.get(null) as AtomicBoolean).set(true)
        routeFrom(app)
    }

    @After
    fun signOut() {
        UserManager.setToken(null)
        // the watch history is one per test JVM: drop the videos these tests played
        MicroVideoDatabase.getDatabase(app).videoDao().deleteAll()
    }

    @Test
    fun thePlayersCommentsListWhatTheServerHoldsAndShowAPostedComment() {
        val id = 97_001
        data.addVideo(video(id, "Clip with comments"))
        // the CMS article of the same id holds the video's comments
        server.store.putArticle(mapOf("id" to id, "type" to 1, "title" to "Clip with comments"))
        val bob = server.store.addUser(phone(), "pw", mapOf("nickName" to "Bob"))
        // One comment with one reply, so the list should show one top-level row whose reply list
        // holds one item.
        val first = server.store.addComment(id, bob, "First!")
        server.store.addReply(id, first["id"] as Int, bob, "And a reply")
        // Signing in makes the comment sent below come from a member.
        signIn("Ann")

        val player = open(ARouter.getInstance().build("/microvideo/MicroVideoActivity").withInt("INTENT_ID", id), MicroVideoActivity::class.java)
        val pager = player.findViewById<ViewPager2>(R.id.viewPager)
        // The pager holds only the opened video, so it has exactly one page.
        waitFor { if (pager.adapter?.itemCount == 1) true else null }
        val pages = layOut(pager)
        val holder = waitFor { pages.findViewHolderForAdapterPosition(0) }
        // The comments button on the page starts the comments screen by intent.
        holder.itemView.findViewById<View>(R.id.ll_comments).performClick()

        val comments = openStarted(MicroVideoCommentsActivity::class.java)
        val binding = comments.dataBinding as ActivityMicroVideoCommentsBinding
        // texts reads only the top-level comment texts; replies are counted separately.
        waitFor { if (texts(binding.recyclerView) == listOf("First!")) true else null }
        assertEquals(1, replies(binding.recyclerView, 0))

        // The send bar opens an input dialog; the comment is posted from the dialog's own send
        // button.
        comments.findViewById<View>(R.id.tvSend).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.etContent).setText("Nice clip")
        dialog.findViewById<View>(R.id.tv_send).performClick()
        // The store holding two comments proves the post reached the server.
        waitFor { if (server.store.comments(id).size == 2) true else null }

        // The list changes only on a refresh, which shows the new comment first.
        binding.refreshLayout.autoRefresh()
        waitFor { if (texts(binding.recyclerView) == listOf("Nice clip", "First!")) true else null }
    }

    @Test
    fun theIdentityCheckFromTheUploadButtonIsSentAndShowsUnderReview() {
        val member = signIn("Cai")
        val host = screens.open(AppCompatActivity::class.java).setup().get()
        val home = MicroVideoHomeFragment().apply { arguments = bundleOf("INTENT_SHOW_TITLE" to true, "INTENT_SHOW_BACK_ARROWS" to false) }
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, home).commitNow()
        // Waits until the home's member check has a value before the upload button is tapped.
        waitFor { home.viewModel.memberVerify.value }
        home.requireView().findViewById<View>(R.id.ivUpload).performClick()

        val check = openStarted(IdentityAuthenticationActivity::class.java)
        check.findViewById<View>(R.id.tvStart).performClick()
        // The check's steps are fragments swapped into the container; the wait ends when the form
        // step is current.
        val form = waitFor { current(check) as? IASettingsFragment }
        form.requireView().findViewById<EditText>(R.id.etName).setText("蔡一")
        form.requireView().findViewById<EditText>(R.id.etIdNum).setText("11010519491231002X")
        // the two photos the picker handed back
        form.viewModel.frontImagePath = image("front.jpg")
        form.viewModel.backImagePath = image("back.jpg")
        form.requireView().findViewById<View>(R.id.tvSubmit).performClick()

        // The under-review step replacing the form shows that the submit went through.
        waitFor { current(check) as? IAUnderReviewFragment }
        val sent = MicroEndpoints.data(server.store).verify(member.id)
        assertEquals(1, sent["status"])
        assertEquals("11010519491231002X", sent["idCardNumber"])
        assertEquals("image", MicroEndpoints.data(server.store).uploaded(sent["idCardFrond"] as String))
        // the step's title shows in the screen's title bar
        waitFor { textsOf(check.window.decorView).firstOrNull { it == "认证结果" } }
    }

    @Test
    fun aPickedVideoIsUploadedAndPublished() {
        val member = signIn("Dan")
        // Passing the member's identity check beforehand lets the upload screen publish.
        MicroEndpoints.data(server.store).pass(member.id)
        // The bean holds the video path, the duration text and the cover path, as the picker would
        // hand them over.
        val bean = MicroVideoUploadBean(file("clip.mp4").path, "00:12", image("cover.jpg"))
        val upload = open(ARouter.getInstance().build("/microvideo/MicroVideoUploadActivity").withSerializable("INTENT_DATA", bean), MicroVideoUploadActivity::class.java)
        upload.findViewById<EditText>(R.id.etContent).setText("My first clip")
        upload.findViewById<View>(R.id.tvCommit).performClick()

        // The screen finishing is the sign that the upload and publish have finished.
        waitFor { if (upload.isFinishing) true else null }
        // single fails unless the member has exactly one video in the store.
        val published = data.videos().single { it["userId"] == member.id }
        assertEquals("My first clip", published["title"])
        // Both the video link and the cover must be keys of uploads of the right kind.
        assertEquals("video", MicroEndpoints.data(server.store).uploaded(published["link"] as String))
        assertEquals("image", MicroEndpoints.data(server.store).uploaded(published["cover"] as String))
    }

    @Test
    fun aCoverThatFailsToUploadIsReportedOnTheUploadScreen() {
        val member = signIn("Eve")
        MicroEndpoints.data(server.store).pass(member.id)
        // the picked cover is gone by the time it is sent
        val bean = MicroVideoUploadBean(file("clip2.mp4").path, "00:12", File(files.root, "gone.jpg").path)
        val upload = open(ARouter.getInstance().build("/microvideo/MicroVideoUploadActivity").withSerializable("INTENT_DATA", bean), MicroVideoUploadActivity::class.java)
        upload.findViewById<View>(R.id.tvCommit).performClick()
        // waitFor returns the first non-null result, whose message must be the cover failure text.
        assertEquals("封面上传失败，请检查网络", waitFor { upload.viewModel.resultLiveData.value }.message)
    }

    @Test
    fun aVideoThatFailsToUploadIsReportedOnTheUploadScreen() {
        val member = signIn("Fei")
        MicroEndpoints.data(server.store).pass(member.id)
        // the picked video is gone by the time it is sent
        val bean = MicroVideoUploadBean(File(files.root, "gone.mp4").path, "00:12", image("cover2.jpg"))
        val upload = open(ARouter.getInstance().build("/microvideo/MicroVideoUploadActivity").withSerializable("INTENT_DATA", bean), MicroVideoUploadActivity::class.java)
        upload.findViewById<View>(R.id.tvCommit).performClick()
        assertEquals("视频上传失败，请检查网络", waitFor { upload.viewModel.resultLiveData.value }.message)
    }

    @Test
    fun aVideoFromTheGridPlaysItsListIsMarkedSeenAndShowsUnderWatched() {
        data.addVideo(video(97_101, "Seen first"))
        data.addVideo(video(97_102, "Seen second"))
        val host = screens.open(AppCompatActivity::class.java).setup().get()
        val grid = MicroVideoListFragment().apply { arguments = bundleOf("INTENT_KEY_TYPE" to 1) }
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, grid).commitNow()
        val recycler = grid.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        val adapter = recycler.adapter as MicroVideoListAdapter
        // The index of 97101 is accepted only when at least one video follows it, so the swipe
        // below has a next page.
        val first = waitFor { adapter.videos.indexOfFirst { it.id == 97_101 }.takeIf { it >= 0 && adapter.videos.size > it + 1 } }
        // The row is created and bound directly, because the grid has not been laid out and has no
        // children to click.
        val row = adapter.createViewHolder(recycler, adapter.getItemViewType(first))
        adapter.bindViewHolder(row, first)
        row.itemView.performClick()

        val player = openStarted(MicroVideoActivity::class.java)
        val pager = player.findViewById<ViewPager2>(R.id.viewPager)
        val pages = layOut(pager)
        // Jumping without animation to the tapped video's index, then idling the main looper, runs
        // the page change and the work it posts.
        pager.setCurrentItem(first, false)
        shadowOf(Looper.getMainLooper()).idle()
        // The play count comes from readCount, which reaches 1 once the first video plays.
        waitFor { if (plays(97_101) == 1) true else null }
        // swipe up to the next video
        pager.beginFakeDrag()
        // Dragging by one pixel less than the pager's height moves up by almost a full page, so
        // the pager settles on the next video.
        pager.fakeDragBy(-(pager.height - 1).toFloat())
        pager.endFakeDrag()
        waitFor { if (plays(97_102) == 1) true else null }
        // The player holds the grid's list, not only the tapped video.
        assertTrue(pages.adapter!!.itemCount >= 2)

        // The history lists the newest first, so the video played second leads.
        val seen = MicroVideoDatabase.getDatabase(player).videoDao().getHaveSeenPage(1).map { it.title }
        // Only the first two are compared, in case the history holds other entries.
        assertEquals(listOf("Seen second", "Seen first"), seen.take(2))
        val watched = HaveSeenFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, watched).commitNow()
        // Idling lets the watched fragment's load finish before its adapter is read.
        shadowOf(Looper.getMainLooper()).idle()
        val watchedList = watched.requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter as MicroVideoListAdapter
        assertEquals(listOf("Seen second", "Seen first"), watchedList.videos.map { it.title }.take(2))
    }

    // ---- helpers ----

    private fun video(id: Int, title: String) = mapOf("id" to id, "title" to title, "cover" to "",
        "createTime" to "2026-12-01 10:00:00", "duration" to "00:15", "link" to "http://127.0.0.1/$id.mp4",
        "shareUrl" to "", "userId" to 9701, "userImage" to "", "userName" to "user9701", "userType" to 1,
        "isEnabledComment" to true, "isEnabledLike" to true, "isEnabledShare" to true,
        "isEnabledListLikeCount" to true, "isEnabledListReadCount" to true)

    /**
     * "139" plus the last eight digits of System.nanoTime gives an eleven-character number that
     * differs per call, so each signIn creates a new member.
     */
    private fun phone() = "139" + System.nanoTime().toString().takeLast(8)

    /**
     * Creates a member, stores its tokens so requests go out as that member, and returns it.
     */
    private fun signIn(name: String): Store.User {
        val member = server.store.addUser(phone(), "pw", mapOf("nickName" to name))
        val t = server.store.issueToken(member)
        UserManager.setToken(TokenBean(t["accessToken"] as String, "7200", t["refreshToken"] as String, "Bearer", ""))
        return member
    }

    /**
     * Writes the 64 bytes 0 to 63, so the file exists and is not empty when it is uploaded.
     */
    private fun file(name: String): File = files.newFile(name).apply { writeBytes(ByteArray(64) { it.toByte() }) }

    /**
     * An image is just a file with the same 64 bytes; only its path is returned.
     */
    private fun image(name: String): String = file(name).path

    /**
     * A video with no readCount counts as 0 plays.
     */
    private fun plays(id: Int): Int = (data.video(id)!!["readCount"] as? Number)?.toInt() ?: 0

    /**
     * Navigating only records the intent; openStarted then builds the activity from it.
     */
    private fun <T : AppCompatActivity> open(card: Postcard, type: Class<T>): T {
        card.navigation(app)
        return openStarted(type)
    }

    /**
     * Ignores started intents for other screens, then builds, starts and shows the given activity
     * from the matching one.
     */
    private fun <T : AppCompatActivity> openStarted(type: Class<T>): T {
        val intent: Intent = waitFor { shadowOf(app).nextStartedActivity?.takeIf { it.component?.className == type.name } }
        return screens.open(type, intent).setup().visible().get()
    }

    /** Measures and lays out a pager and returns its page list. */
    private fun layOut(pager: ViewPager2): RecyclerView {
        // The call is qualified so it reaches the shared helper; an unqualified call would resolve
        // to this function and call itself.
        com.raltetix.core.layOut(pager)
        // Idling runs the layout passes the pager posts, so its pages exist before they are read.
        shadowOf(Looper.getMainLooper()).idle()
        // ViewPager2's only child is the RecyclerView that holds its pages.
        return pager.getChildAt(0) as RecyclerView
    }

    /**
     * The fragment shown in the container, which is null before any step has been added.
     */
    private fun current(activity: AppCompatActivity): Fragment? = activity.supportFragmentManager.findFragmentById(R.id.container)

    /** The comment texts of the rows of a comment list. */
    private fun texts(list: RecyclerView): List<String> {
        @Suppress("UNCHECKED_CAST")
        val adapter = list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        // Each position is bound into a new holder, so every comment is read whether or not it is
        // on screen.
        return (0 until adapter.itemCount).map { position ->
            val row = adapter.createViewHolder(list, adapter.getItemViewType(position))
            adapter.bindViewHolder(row, position)
            row.itemView.findViewById<TextView>(R.id.tv_comment).text.toString()
        }
    }

    /** The number of replies the comment row at [position] lists. */
    private fun replies(list: RecyclerView, position: Int): Int {
        @Suppress("UNCHECKED_CAST")
        val adapter = list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        val row = adapter.createViewHolder(list, adapter.getItemViewType(position))
        adapter.bindViewHolder(row, position)
        // The count comes from the reply list's adapter, which is set once the row is bound.
        return row.itemView.findViewById<RecyclerView>(R.id.rv_comment_reply).adapter!!.itemCount
    }
}
