/*
 * Exercises rules behind the question form, the fly card screen and SplitVideoListAdapter under
 * Robolectric. The question case drives ClickHandler.submit through its checks in order, filling
 * one field after each toast, then confirms the store got no new question. The fly card case seeds
 * an article, a banner and a card, opens FlyCardActivity and clicks the like and collect views
 * twice each while watching FlyCardViewModel. The adapter cases build view holders and record
 * insert notices directly, without a server.
 */
package com.raltetix.modulehome

import android.content.Intent
import android.os.Looper
import com.google.gson.Gson
import com.raltetix.core.Screens
import com.raltetix.core.app.BaseApplication
import com.raltetix.core.bean.TokenBean
import com.raltetix.core.idleUntil as waitFor
import com.raltetix.core.manager.UserManager
import com.raltetix.core.routeFrom
import com.raltetix.modulehome.activity.FlyCardActivity
import com.raltetix.modulehome.activity.WZCreateActivity
import com.raltetix.modulehome.adapter.SplitVideoListAdapter
import com.raltetix.modulehome.databinding.ActivityFlyCardBinding
import com.raltetix.modulehome.viewholder.FlyCardViewModel
import com.raltetix.modulehome.viewholder.NothingViewHolder
import com.raltetix.modulehome.viewholder.OneImgLeftViewHolder
import com.raltetix.request.ApiManager
import com.raltetix.request.bean.ArticleItem
import com.raltetix.request.bean.WZHomeColumnItem
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import server.QuestionAndVideoEndpoints
import server.PictureSetAndLeaderEndpoints
import server.StandInServer

/** Rules that the question, fly card and split video screens rest on: question checks, fly card like/collect toggles, split video row styles. */
@RunWith(RobolectricTestRunner::class)
class HomeQuestionFlyCardRulesTest {

    @get:Rule
    val screens = Screens()

    /** The manifest's Application sets ARouter going once per JVM; routes start from this test's Application. */
    @Before
    fun routeFromThisApplication() {
        routeFrom(BaseApplication.instance)
    }

    @After
    fun signOut() {
        // A null token leaves the next test signed out.
        UserManager.setToken(null)
    }

    /**
     * Adds a reader to the store and signs in with the token the store issues, converted through
     * JSON into TokenBean.
     */
    private fun signIn(store: server.Store) {
        val user = store.addUser("13700000004", "secret", mapOf("nickName" to "Reader"))
        UserManager.setToken(Gson().fromJson(Gson().toJson(store.issueToken(user)), TokenBean::class.java))
    }

    @Test
    fun aQuestionIsSentOnlyOnceAgreedTypedTitledAndSigned() {
        val store = StandInServer.start().store
        ApiManager.getInstance().register(BaseApplication.instance)
        signIn(store)
        // The stand-in server is shared by every test in the JVM, so only count what this test adds.
        val questionsBefore = QuestionAndVideoEndpoints.data(store).questions.size
        val create = screens.open(WZCreateActivity::class.java, Intent(BaseApplication.instance, WZCreateActivity::class.java)).setup().get()
        val handler = create.ClickHandler()

        // The checks come in a fixed order: agreement, type, title and then real name. Each submit
        // fails at the first unmet check, so one more field is filled before each retry.
        handler.submit()
        assertEquals("请还未同意《问政须知》", ShadowToast.getTextOfLatestToast())
        handler.toggleAgreed()
        handler.submit()
        assertEquals("请选择类型", ShadowToast.getTextOfLatestToast())
        create.viewModel.column.value = WZHomeColumnItem("咨询", 1)
        handler.submit()
        assertEquals("请输入标题", ShadowToast.getTextOfLatestToast())
        create.viewModel.title.value = "标题"
        create.viewModel.contentText.value = "内容"
        handler.submit()
        assertEquals("请输入真实姓名", ShadowToast.getTextOfLatestToast())
        // Runs queued main-looper work before the count, so a request sent by a submit would have
        // reached the store.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(questionsBefore, QuestionAndVideoEndpoints.data(store).questions.size)
    }

    @Test
    fun aSecondLikeTakesTheLikeBackAndCollectToggles() {
        val store = StandInServer.start().store
        ApiManager.getInstance().register(BaseApplication.instance)
        signIn(store)
        store.putArticle(mapOf("id" to 51, "type" to 1, "title" to "卡片文章"))
        val data = PictureSetAndLeaderEndpoints.data(store)
        // Clearing leaves only this test's banner, whose columnId 8 matches the card added to
        // column 8 below.
        data.flyCardBanners.clear()
        data.flyCardBanners.add(mapOf("name" to "要闻", "icon" to "", "columnId" to 8))
        data.addFlyCard(8, mapOf("id" to 51, "type" to 1, "title" to "卡片文章", "digest" to "", "thumbnails" to emptyList<String>(),
            "likeCount" to 0, "isPraised" to false, "isCollected" to false, "isEnabledLike" to true))

        val intent = Intent(BaseApplication.instance, FlyCardActivity::class.java).putExtra("INTENT_KEY_TYPE", "1").putExtra("INTENT_ID", "9")
        val activity = screens.open(FlyCardActivity::class.java, intent).setup().get()
        val binding = activity.dataBinding as ActivityFlyCardBinding
        val viewModel = binding.viewModel as FlyCardViewModel
        // The block waits until card 51 is the current item before any click.
        waitFor { viewModel.currentItem.value?.id == 51 }

        // The first click raises likeCount to 1, and the second takes the like back to 0.
        binding.praiseView.performClick()
        waitFor { viewModel.likeCount.value == 1 }
        binding.praiseView.performClick()
        waitFor { viewModel.likeCount.value == 0 }
        assertEquals(0, viewModel.likeCount.value)
        assertEquals(false, viewModel.currentItem.value?.isPraised)

        // Collect toggles the same way: true after the first click and false after the second,
        // both in collectedState and on the item.
        binding.collectView.performClick()
        waitFor { viewModel.collectedState.value == true }
        assertEquals(true, viewModel.currentItem.value?.isCollected)
        binding.collectView.performClick()
        waitFor { viewModel.collectedState.value == false }
        assertEquals(false, viewModel.currentItem.value?.isCollected)
    }

    @Test
    fun aSplitVideoListRowFollowsTheArticleStyleAndAnUnknownStyleShowsNothing() {
        val host = screens.open(androidx.appcompat.app.AppCompatActivity::class.java).setup().get()
        val list = androidx.recyclerview.widget.RecyclerView(host)
        list.layoutManager = androidx.recyclerview.widget.LinearLayoutManager(host)
        val adapter = SplitVideoListAdapter(host)
        // viewType is set on the adapter, and getItemViewType(0) follows it even with no rows.
        // Style 2 gives OneImgLeftViewHolder and style 9 gives NothingViewHolder.
        adapter.viewType = 2
        assertTrue(adapter.onCreateViewHolder(list, adapter.getItemViewType(0)) is OneImgLeftViewHolder)
        adapter.viewType = 9
        assertTrue(adapter.onCreateViewHolder(list, adapter.getItemViewType(0)) is NothingViewHolder)
    }

    @Test
    fun splitVideosAddedLaterAreAnnouncedAsInsertedAfterTheRowsAlreadyThere() {
        val host = screens.open(androidx.appcompat.app.AppCompatActivity::class.java).setup().get()
        val adapter = SplitVideoListAdapter(host)
        val inserted = mutableListOf<Pair<Int, Int>>()
        // Records every insert notice as a pair of start position and count.
        adapter.registerAdapterDataObserver(object : androidx.recyclerview.widget.RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) { inserted += positionStart to itemCount }
        })
        // Builds one video item of type 4 from JSON, with an id and no thumbnails.
        fun video(id: Int) = Gson().fromJson("""{"id":$id,"type":4,"title":"分段$id","thumbnails":[]}""", ArticleItem::class.java)
        adapter.addArticles(listOf(video(1)))
        adapter.addArticles(listOf(video(2), video(3)))
        // The first add inserts 1 row at 0. The second inserts 2 rows at 1, after the row already
        // there.
        assertEquals(listOf(0 to 1, 1 to 2), inserted)
    }
}
