package com.raltetix.micro.video

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.qiniu.android.storage.UploadManager
import com.raltetix.core.Screens
import com.raltetix.core.bean.TokenBean
import com.raltetix.core.manager.UserManager
import com.raltetix.core.routeFrom
import com.raltetix.core.tickForValue as waitFor
import com.raltetix.micro.video.activity.IdentityAuthenticationActivity
import com.raltetix.micro.video.activity.MicroVideoCommentsActivity
import com.raltetix.micro.video.activity.MicroVideoUploadActivity
import com.raltetix.micro.video.adapter.MicroVideoCommentReplyAdapter
import com.raltetix.micro.video.databinding.ActivityMicroVideoCommentsBinding
import com.raltetix.micro.video.fragment.IASettingsFragment
import com.raltetix.micro.video.fragment.IAUnderReviewFragment
import com.raltetix.micro.video.fragment.MicroVideoHomeFragment
import com.raltetix.micro.video.request.bean.MicroVideoUploadBean
import com.raltetix.request.ApiManager
import com.raltetix.request.bean.CommentReplyItem
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import server.MediaEndpoints
import server.MicroEndpoints
import server.StandInServer
import server.Store
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The rules under the micro-video jobs: comments need a signed-in member and an empty list shows
 * its empty view; a check under review opens at its result; the identity form stops at the first
 * missing field; publishing without a passed check is refused and the screen stays.
 */
@RunWith(RobolectricTestRunner::class)
class MicroVideoRulesTest {
    @get:Rule
    val screens = Screens()

    /**
     * Temporary files for the form's photo path and for the upload's video and cover, removed
     * after each test.
     */
    @get:Rule
    val files = TemporaryFolder()

    private val app: Application = ApplicationProvider.getApplicationContext()
    /**
     * Set in setUp before each test; every test reaches the store through it.
     */
    private lateinit var server: StandInServer

    @Before
    fun setUp() {
        server = StandInServer.start()
        ApiManager.getInstance().register(app)
        val data = MediaEndpoints.data(server.store)
        // The guard adds a tag only when the store has none, so this setup adds at most one and
        // keeps any that exist.
        if (data.videoTags().isEmpty()) data.addVideoTag(mapOf("type" to 1, "displayName" to "推荐"))
        // the uploader's Qiniu client would look up its cloud hosts; the stand-in takes every upload itself
        (UploadManager::class.java.getDeclaredField("atomicLocalPrefetch").apply { isAccessible = true }.get(null) as AtomicBoolean).set(true)
        // Routes then start from this Application, whose started intents openStarted reads.
        routeFrom(app)
    }

    @After
    fun signOut() {
        // Drops the token so the next test starts signed out.
        UserManager.setToken(null)
    }

    @Test
    fun commentsWithoutAnyShowTheEmptyViewAndSendingNeedsASignedInMember() {
        val id = 97_201
        // The article is stored under this id and the route carries the same id, so the comments
        // screen asks for an article that has no comments.
        server.store.putArticle(mapOf("id" to id, "type" to 1, "title" to "Quiet clip"))
        ARouter.getInstance().build("/microvideo/MicroVideoCommentActivity").withInt("id", id).navigation(app)
        val comments = openStarted(MicroVideoCommentsActivity::class.java)
        val binding = comments.dataBinding as ActivityMicroVideoCommentsBinding
        // The block gives true or null because tickForValue waits only for a non-null value;
        // returning false would end the wait at once.
        waitFor { if (binding.emptyDataLayout.visibility == View.VISIBLE) true else null }
        // With no comments the list is hidden while the empty view shows.
        assertEquals(View.GONE, binding.recyclerView.visibility)

        // No one is signed in here, so sending must neither open a dialog nor store a comment.
        comments.findViewById<View>(R.id.tvSend).performClick()
        // Runs what the click posted before the dialog and the store are checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing)
        assertEquals(0, server.store.comments(id).size)
    }

    @Test
    fun aCheckUnderReviewOpensAtItsResult() {
        val member = signIn("Eve")
        MicroEndpoints.data(server.store).submitVerify(member.id, mapOf("realName" to "Eve"))
        val home = openHome()
        // Waits until the home's view model holds the member's check with status 1, as submitted
        // just above, before the upload button is tapped.
        waitFor { home.viewModel.memberVerify.value?.takeIf { it.status == 1 } }
        // Tapping upload starts the identity check screen through a route, which openStarted
        // catches.
        home.requireView().findViewById<View>(R.id.ivUpload).performClick()

        val check = openStarted(IdentityAuthenticationActivity::class.java)
        // Lets the screen commit the fragment it picks from the check's state before the container
        // is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(check.supportFragmentManager.findFragmentById(R.id.container) is IAUnderReviewFragment)
    }

    @Test
    fun theIdentityFormStopsAtTheFirstMissingFieldAndSendsNothing() {
        val member = signIn("Fay")
        val home = openHome()
        // Any check value will do here: this member submitted nothing, and the wait only ensures
        // the home knows that before the tap.
        waitFor { home.viewModel.memberVerify.value }
        home.requireView().findViewById<View>(R.id.ivUpload).performClick()
        val check = openStarted(IdentityAuthenticationActivity::class.java)
        check.findViewById<View>(R.id.tvStart).performClick()
        // The form is added after tvStart; the wait yields it once the container holds an
        // IASettingsFragment and null until then.
        val form = waitFor { check.supportFragmentManager.findFragmentById(R.id.container) as? IASettingsFragment }
        val view = form.requireView()
        // Each submit clicks, runs the looper and returns the latest toast, so each step below
        // reads the message for the first field still missing.
        fun submit(): String {
            view.findViewById<View>(R.id.tvSubmit).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            return ShadowToast.getTextOfLatestToast()
        }

        // With nothing filled in, the name is asked for first.
        assertEquals("请输入姓名！", submit())
        view.findViewById<EditText>(R.id.etName).setText("范一")
        view.findViewById<EditText>(R.id.etIdNum).setText("12345")
        // A five-digit id number is rejected before any photo is asked for.
        assertEquals("请输入正确的身份证号码！", submit())
        view.findViewById<EditText>(R.id.etIdNum).setText("110105194912310021")
        // An 18-digit id number passes, so the form moves on to the front photo.
        assertEquals("请拍摄身份证正面照！", submit())
        // The front photo path is set on the view model directly, to an empty temporary file,
        // rather than through the screen.
        form.viewModel.frontImagePath = files.newFile("front.jpg").path
        assertEquals("请拍摄身份证反面照！", submit())
        assertEquals(0, MicroEndpoints.data(server.store).verify(member.id)["status"])
    }

    @Test
    fun publishingWithoutAPassedCheckIsRefusedAndTheScreenStays() {
        val member = signIn("Gus")
        // Both files are written with 32 bytes so they exist and are not empty when the screen
        // reads their paths.
        val video = files.newFile("clip.mp4").apply { writeBytes(ByteArray(32)) }
        val cover = files.newFile("cover.jpg").apply { writeBytes(ByteArray(32)) }
        val bean = MicroVideoUploadBean(video.path, "00:08", cover.path)
        // The bean travels under INTENT_DATA through the route, and openStarted opens the screen
        // with that intent.
        ARouter.getInstance().build("/microvideo/MicroVideoUploadActivity").withSerializable("INTENT_DATA", bean).navigation(app)
        val upload = openStarted(MicroVideoUploadActivity::class.java)
        upload.findViewById<View>(R.id.tvCommit).performClick()

        // Waits for that exact toast; any other text maps to null, so the ticking goes on.
        waitFor { ShadowToast.getTextOfLatestToast()?.takeIf { it == "请先完成实名认证" } }
        assertFalse(upload.isFinishing)
        assertTrue(MediaEndpoints.data(server.store).videos().none { it["userId"] == member.id })
    }

    // ---- helpers ----

    @Test
    fun aReplyListCountedBeforeItsRepliesArriveStillShowsOnlyThree() {
        // Built with the app context and 1, and never attached to a list.
        val replies = MicroVideoCommentReplyAdapter(app, 1)
        assertEquals(0, replies.itemCount) // the list is attached before the comment's replies are set
        replies.setData((1..5).map { reply(it) })
        // Five replies are set, but the count stays at 3.
        assertEquals(3, replies.itemCount)
    }

    @Test
    fun aCollapsedReplyListEndsWithTheLastReplyUnderItsFloor() {
        val host = screens.open(AppCompatActivity::class.java).setup().get()
        // Without a layout manager the RecyclerView lays out no rows at all.
        val rows = RecyclerView(host).apply { layoutManager = LinearLayoutManager(host) }
        val replies = MicroVideoCommentReplyAdapter(host, 1)
        rows.adapter = replies
        replies.setData((1..5).map { reply(it) })
        // measure(0, 0) passes unspecified specs; with the layout call that follows, the list
        // binds holders for its rows, so position 2 can be looked up.
        rows.measure(0, 0)
        rows.layout(0, 0, 1080, 1920)
        val third = rows.findViewHolderForAdapterPosition(2)!!.itemView
        // Position 2 is the last of the three rows shown, yet it holds reply 5: the collapsed list
        // ends with the last reply, under its floor 5.
        assertEquals("5 回复者5", third.findViewById<TextView>(R.id.tv_user_nickname).text.toString())
    }

    /**
     * Reply n carries n and the nickname 回复者n, which the collapsed-list test reads back as "5
     * 回复者5".
     */
    private fun reply(n: Int) = CommentReplyItem(n, "回复者$n", "", "", "第${n}条回复", false, "", "", 0)

    private fun signIn(name: String): Store.User {
        // The phone is 137 plus the last eight digits of nanoTime, e.g. 13712345678, an 11-digit
        // number that changes between calls so each member gets its own user.
        val member = server.store.addUser("137" + System.nanoTime().toString().takeLast(8), "pw", mapOf("nickName" to name))
        val t = server.store.issueToken(member)
        // The token bean is built from the issued map's accessToken and refreshToken.
        UserManager.setToken(TokenBean(t["accessToken"] as String, "7200", t["refreshToken"] as String, "Bearer", ""))
        return member
    }

    private fun openHome(): MicroVideoHomeFragment {
        val host = screens.open(AppCompatActivity::class.java).setup().get()
        val home = MicroVideoHomeFragment().apply { arguments = bundleOf("INTENT_SHOW_TITLE" to true, "INTENT_SHOW_BACK_ARROWS" to false) }
        // commitNow creates the fragment's view before returning, so tests can call requireView at
        // once.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, home).commitNow()
        return home
    }

    private fun <T : AppCompatActivity> openStarted(type: Class<T>): T {
        // nextStartedActivity removes each intent it returns, so intents for other screens are
        // dropped while this waits for one of the given type.
        val intent: Intent = waitFor { shadowOf(app).nextStartedActivity?.takeIf { it.component?.className == type.name } }
        // visible() attaches the screen's window, so its views get laid out and can take clicks.
        return screens.open(type, intent).setup().visible().get()
    }
}
