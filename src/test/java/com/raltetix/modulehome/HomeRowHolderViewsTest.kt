/*
 * Builds news lists and a question page with their real holders, then checks what the bound views
 * show and where a tap leads. newsList adds a NewsListFragment for a column to a bare host, waits
 * until its RecyclerView has a row, and lays it out so holders exist. tap empties the
 * application's queue of started activities, clicks, and waits for the next start. Rows go into
 * the shared store only while the column is empty, so a second test run in the same JVM does not
 * duplicate them. The question test opens WZDetailActivity directly and checks the picture list
 * inside its second row.
 */
package com.raltetix.modulehome

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.raltetix.core.Screens
import com.raltetix.core.app.BaseApplication
import com.raltetix.core.idleUntil
import com.raltetix.core.layOut
import com.raltetix.core.recyclerIn
import com.raltetix.core.routeFrom
import com.raltetix.core.texts
import com.raltetix.modulehome.activity.NewsDetailActivity
import com.raltetix.modulehome.activity.WZDetailActivity
import com.raltetix.modulehome.fragment.NewsListFragment
import com.raltetix.modulehome.helper.ProtocolFragmentHelper
import com.raltetix.modulehome.viewholder.OnePictureViewHolder
import com.raltetix.request.ApiManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.QuestionAndVideoEndpoints
import server.StandInServer
import server.Store

/**
 * Rows whose layouts must give their holders the views they cast to: a news list's wide
 * single-picture row (thumbnailType 6) and its flash-report header, and a question's pictures.
 */
@RunWith(RobolectricTestRunner::class)
class HomeRowHolderViewsTest {

    @get:Rule
    val screens = Screens()

    private val app = BaseApplication.instance
    private lateinit var store: Store

    @Before
    fun setUp() {
        store = StandInServer.start().store
        ApiManager.getInstance().register(app)
        routeFrom(app)
    }

    @Test
    fun aWidePictureRowShowsAtItsRatioAndOpensTheArticle() {
        // thumbnailType 6 with a 16:9 ratio selects the wide picture row. The count of 5 becomes
        // the label checked below.
        if (store.news("6801").isEmpty()) store.addNews("6801", mapOf("type" to 6, "article" to mapOf(
            "id" to 6811, "type" to 2, "thumbnailType" to 6, "thumbnailWidthRatio" to 16, "thumbnailHeightRatio" to 9,
            "title" to "宽图-6801", "publishTime" to "2026-12-13 08:00:00", "source" to "本台", "readCount" to "1",
            "commentCount" to "0", "tag" to "", "itemType" to 0, "thumbnails" to listOf(""),
            "isShowPublishTime" to true, "isShowSource" to true,
            "imageArticleDetail" to mapOf("title" to "宽图-6801", "count" to 5, "description" to "", "sortValue" to 0, "url" to ""))))
        val holder = newsList("6801").findViewHolderForAdapterPosition(0)
        assertTrue(holder is OnePictureViewHolder)
        val row = holder!!.itemView
        assertEquals("5张图", row.findViewById<TextView>(R.id.tv_label).text.toString())
        // The image spans the screen width less 30dp.
        val width = app.resources.displayMetrics.widthPixels - app.resources.getDimensionPixelSize(R.dimen.dp_30)
        // The division comes first in integer steps. For a width of 1000 the expected height is
        // 1000/16=62, times 9 = 558, whereas 1000*9/16 would give 562.
        assertEquals(width / 16 * 9, row.findViewById<ImageView>(R.id.iv_img).height)

        val started = tap(row)
        assertEquals(NewsDetailActivity::class.java.name, started.component?.className)
        // The row's article id reaches NewsDetailActivity under INTENT_KEY_ARTICLE_ID.
        assertEquals(6811, started.getIntExtra("INTENT_KEY_ARTICLE_ID", 0))
    }

    @Test
    fun theFlashReportHeaderShowsItsNewsAndOpensOne() {
        if (store.news("6802").isEmpty()) store.addNews("6802", mapOf("type" to 3, "flashReport" to mapOf(
            "imageUrl" to "", "imageWidth" to 100, "imageHeight" to 50, "columnId" to "",
            "items" to listOf(mapOf("articleId" to 6821, "articleTitle" to "快讯-6802", "articleType" to 1, "isClassifySubject" to false)))))
        val header = newsList("6802").findViewHolderForAdapterPosition(0)!!.itemView
        // The header's texts must include the flash item. The tap target is the flipper's first
        // child, which is that item's own view.
        val flash = texts(header).let { assertTrue(it.contains("快讯-6802")); header.findViewById<android.widget.ViewFlipper>(R.id.textview_flipper).getChildAt(0) }

        val started = tap(flash)
        assertEquals(NewsDetailActivity::class.java.name, started.component?.className)
        assertEquals(6821, started.getIntExtra("INTENT_KEY_ARTICLE_ID", 0))
    }

    @Test
    fun aQuestionsPicturesAreListedOnItsPage() {
        val asked = QuestionAndVideoEndpoints.data(store).addQuestion("路灯不亮-6803", "晚上很黑", 1, null, 0)
        // Set on the map addQuestion returned before the page opens, so the detail the page loads
        // carries two pictures.
        asked["imageUrls"] = listOf("", "")
        val page = screens.open(WZDetailActivity::class.java,
            Intent(app, WZDetailActivity::class.java).putExtra("INTENT_ITEM_ID", asked["id"] as Int)).setup().get()
        // Both the detail and its comments must arrive before the list has all its rows.
        idleUntil(20_000, condition = { page.viewModel.detail.value != null && page.viewModel.comments.value != null })
        val list = page.findViewById<RecyclerView>(R.id.listView)
        // findViewHolderForAdapterPosition returns null for rows that are not laid out, so the
        // list is given a 6000 height first.
        layOut(list, 6000)

        // Position 1 is the row that holds the attachments.
        val pictures = list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<RecyclerView>(R.id.rv_attachments)
        assertEquals(View.VISIBLE, pictures.visibility)
        assertEquals(2, pictures.adapter!!.itemCount)
        val picture = pictures.findViewHolderForAdapterPosition(0)!!.itemView
        // Picture attachments show as images, with the attachment layout of the row hidden.
        assertEquals(View.VISIBLE, picture.findViewById<ImageView>(R.id.iv_image).visibility)
        assertEquals(View.GONE, picture.findViewById<View>(R.id.ll_attachment).visibility)
    }

    /** A column's news list as a column page of the news home builds it, with its first row loaded. */
    private fun newsList(columnId: String): RecyclerView {
        val host = screens.open(AppCompatActivity::class.java).setup().get()
        host.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light)
        val page = ProtocolFragmentHelper.createFragmentFromProtocolUri("Aheading://Page/Template.SingleColumn?columnId=$columnId", false, false) as NewsListFragment
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        var list: RecyclerView? = null
        // Polls until the fragment's view holds a RecyclerView with at least one row, and
        // remembers that list.
        idleUntil(20_000, condition = { page.view?.let(::recyclerIn)?.takeIf { (it.adapter?.itemCount ?: 0) >= 1 }?.also { list = it } != null })
        layOut(list!!, 6000)
        return list!!
    }

    /** Taps [view]: the screen that the tap starts (directly or through an ARouter route). */
    private fun tap(view: View): Intent {
        // Reads the application's shadow, so it catches starts made from any activity or through
        // the application context.
        while (shadowOf(app).nextStartedActivity != null) { /* drop what earlier steps started */ }
        view.performClick()
        var started: Intent? = null
        idleUntil(20_000, condition = { shadowOf(app).nextStartedActivity?.also { started = it } != null })
        return started ?: throw AssertionError("the tap opened nothing")
    }
}
