/*
 * Checks which view holder NewsListAdapter creates for rows that Gson parses from JSON. It also
 * checks that a holder bound to one row and then to another keeps none of the first row's state.
 * holdersFor compares only holder classes, one per position, without binding. reboundRow and
 * loopRunsOnAfterRebinding reuse one holder for several rows, as a RecyclerView does when it
 * recycles. The article layout depends on the global article style set through AppConfig, which
 * articleStyle sets and clearConfig resets after every test.
 */
package com.raltetix.modulehome

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.raltetix.core.app.BaseApplication
import com.raltetix.core.bean.ConfigBean
import com.raltetix.core.utils.AppConfig
import com.raltetix.modulehome.adapter.NewsListAdapter
import com.raltetix.modulehome.viewholder.MoreLeadershipStyleViewHolder
import com.raltetix.modulehome.viewholder.NoImgViewHolder
import com.raltetix.modulehome.viewholder.NothingViewHolder
import com.raltetix.modulehome.viewholder.OneImgLeftViewHolder
import com.raltetix.modulehome.viewholder.OneImgRightViewHolder
import com.raltetix.modulehome.viewholder.VideoViewHolder
import com.raltetix.modulehome.viewholder.base.BaseViewHolder
import com.raltetix.request.bean.NewsListItem
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** How the news list picks each row's layout (NewsListAdapter's item types). */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class NewsListItemTypesTest {
    /**
     * A lifecycle owner whose registry is never moved on, so it stays in its initial state while
     * the adapter holds it.
     */
    private val owner = object : LifecycleOwner {
        private val registry = LifecycleRegistry(this)
        override fun getLifecycle(): androidx.lifecycle.Lifecycle = registry
    }

    @After
    fun clearConfig() {
        // AppConfig is reached statically, so a style set by one test would otherwise still apply
        // in the next.
        AppConfig.applyGlobalConfig(null)
    }

    private fun holdersFor(vararg rows: String): List<Class<*>> {
        val context = BaseApplication.instance
        val adapter = NewsListAdapter(context, owner)
        // Each JSON string becomes one NewsListItem in the order given, so positions match the
        // arguments.
        adapter.updateItems(rows.map { Gson().fromJson(it, NewsListItem::class.java) }, false)
        val parent = FrameLayout(context)
        // createViewHolder is called with each position's item type but nothing is bound, so only
        // the class chosen for that type is compared.
        return (0 until adapter.itemCount).map { adapter.createViewHolder(parent, adapter.getItemViewType(it))::class.java }
    }

    /** One holder bound to each of [rows] in turn, as a recycled row is. */
    private fun reboundRow(vararg rows: String): View {
        val context = BaseApplication.instance
        val adapter = NewsListAdapter(context, owner)
        adapter.updateItems(rows.map { Gson().fromJson(it, NewsListItem::class.java) }, false)
        // The holder is made for row 0's type and then bound to every row, so the rows passed to
        // this helper are all of one kind.
        val holder = adapter.createViewHolder(FrameLayout(context), adapter.getItemViewType(0))
        rows.indices.forEach { adapter.bindViewHolder(holder, it) }
        return holder.itemView
    }

    /** Whether the scroll loop that a holder started for [first] still runs once the holder is bound to [then]. */
    private fun loopRunsOnAfterRebinding(first: String, then: String): Boolean {
        val context = BaseApplication.instance
        val adapter = NewsListAdapter(context, owner)
        adapter.updateItems(listOf(first, then).map { Gson().fromJson(it, NewsListItem::class.java) }, false)
        val holder = adapter.createViewHolder(FrameLayout(context), adapter.getItemViewType(0)) as BaseViewHolder
        adapter.bindViewHolder(holder, 0)
        // The first row must start a job on bind, or !! throws; the job is kept so that this one,
        // not whatever holder.job holds later, is checked.
        val loop = holder.job!!
        adapter.bindViewHolder(holder, 1)
        // isActive is read first; then both the kept job and the holder's own job are cancelled,
        // so no loop outlives the test.
        return loop.isActive.also { loop.cancel(); holder.cancelJob() }
    }

    /**
     * The outer row has type 6 and wraps one article; more is inserted inside the article object,
     * so it must start with a comma.
     */
    private fun article(type: Int, thumbnailType: Int, more: String = "") =
        """{"type":6,"article":{"id":1,"type":$type,"thumbnailType":$thumbnailType,"title":"t","thumbnails":[]$more}}"""

    private fun articleStyle(styleType: Int) {
        // Only styleType varies; this config replaces the global one until clearConfig resets it.
        AppConfig.applyGlobalConfig(Gson().fromJson("""{"article":{"isCircularBead":false,"styleType":$styleType}}""", ConfigBean::class.java))
    }

    @Test
    fun aSingleThumbnailSitsLeftOnlyUnderArticleStyleOne() {
        // Under style 1, thumbnailType 2 gives a left image and thumbnailType 1 a text row; under
        // style 0 the same thumbnailType 2 puts the image on the right.
        articleStyle(1)
        assertEquals(listOf(OneImgLeftViewHolder::class.java, NoImgViewHolder::class.java),
            holdersFor(article(1, 2), article(1, 1)))
        articleStyle(0)
        assertEquals(listOf(OneImgRightViewHolder::class.java), holdersFor(article(1, 2)))
    }

    @Test
    fun aVideoArticleIsAVideoRowWhateverItsThumbnailAndAnUnlistedTypeIsText() {
        // Article type 4 becomes a video row even with thumbnailType 2, and type 999 with
        // thumbnailType 3 falls back to a text row.
        assertEquals(listOf(VideoViewHolder::class.java, NoImgViewHolder::class.java),
            holdersFor(article(4, 2), article(999, 3)))
    }

    @Test
    fun unknownShapesBecomeEmptyRows() {
        // a subject article without its list style, an article with an unknown thumbnail type, an unknown row type
        assertEquals(List(3) { NothingViewHolder::class.java },
            holdersFor(article(16, 1), article(1, 7), """{"type":99}"""))
    }

    @Test
    fun aLeadersSpecialColumnTakesTheLeadershipLayoutWhateverItsStyle() {
        // Both rows are specialColumn type 3; styles 1 and 7 must give the same layout.
        assertEquals(List(2) { MoreLeadershipStyleViewHolder::class.java },
            holdersFor("""{"type":8,"specialColumn":{"type":3,"style":1}}""", """{"type":8,"specialColumn":{"type":3,"style":7}}"""))
    }

    @Test
    fun aRecycledVideoRowDropsTheHeightOfTheLandscapeVideoBefore() {
        // Width and height go into videoArticleDetail: the first row is 1920 by 1080, the second
        // 720 by 1280.
        fun video(width: Int, height: Int) = article(4, 2,
            ""","videoArticleDetail":{"cover":"","duration":"","link":"http://video.test/v.mp4","width":$width,"height":$height}""")
        val row = reboundRow(video(1920, 1080), video(720, 1280))
        // After the second bind the video_layout height must be WRAP_CONTENT again, so a height
        // set for the first video cannot stay.
        assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, row.findViewById<View>(R.id.video_layout).layoutParams.height)
    }

    @Test
    fun aRecycledLeadersRowShowsBothLeadersAfterARowWithoutLeaders() {
        // A leaders row with style 1; items is spliced into the array, so leaders("") has an empty
        // list.
        fun leaders(items: String) = """{"type":10,"leaders":{"style":1,"logoStyle":3,"logoUrl":"","displayName":"领导","backgroundColor":"","items":[$items]}}"""
        val row = reboundRow(leaders(""),
            leaders("""{"id":1,"displayName":"张三","headImage":"","jobName":"市长"},{"id":2,"displayName":"李四","headImage":"","jobName":"副市长"}"""))
        // After the empty row, binding two leaders must make both name views visible again.
        assertEquals(listOf(View.VISIBLE, View.VISIBLE),
            listOf(R.id.tv_name_one, R.id.tv_name_two).map { row.findViewById<View>(it).visibility })
    }

    @Test
    fun aRecycledTextRowShowsTwoTitleLinesAfterATopArticle() {
        // The top article is bound first; the plain article that follows must get two title lines,
        // whatever the top one set.
        val row = reboundRow(article(1, 1, ",\"isTopArticle\":true"), article(1, 1))
        assertEquals(2, row.findViewById<TextView>(R.id.item_news_title).maxLines)
    }

    @Test
    fun aRecycledMatrixRowWithoutMarqueeStopsTheScrollOfTheRowBefore() {
        fun matrix(marquee: Boolean) = """{"type":14,"haos":{"backgroundColor":"","isEnabledMarquee":$marquee,"items":[],"logoStyle":3,"logoUrl":"","title":"矩阵"}}"""
        // The first bind has isEnabledMarquee true and starts the loop; the rebind with false must
        // leave that loop inactive.
        assertEquals(false, loopRunsOnAfterRebinding(matrix(true), matrix(false)))
    }

    @Test
    fun aRecycledShortVideoRowWithoutMarqueeStopsTheScrollOfTheRowBefore() {
        fun videos(marquee: Boolean) = """{"type":13,"shortVideos":{"columnId":"1","logoStyle":3,"logoUrl":"","title":"短视频","backgroundColor":"","isEnabledMarquee":$marquee,"items":[]}}"""
        // The same check as for the matrix row, for a short-video row of type 13.
        assertEquals(false, loopRunsOnAfterRebinding(videos(true), videos(false)))
    }

    @Test
    fun aRecycledAdRowShowsTheImageAfterAnAdOfAnotherStyle() {
        fun ad(styleType: Int) = """{"type":7,"ad":{"id":"1","type":1,"image":"","link":"","styleType":$styleType}}"""
        // An ad with styleType 3 is bound first; the styleType 1 ad bound after it must show
        // iv_advertising.
        val row = reboundRow(ad(3), ad(1))
        assertEquals(View.VISIBLE, row.findViewById<View>(R.id.iv_advertising).visibility)
    }

    @Test
    fun aSmallSpecialColumnCardShowsItsArticlesSource() {
        // One small card row is bound once; its single article has isShowSource true and a source
        // to show.
        val row = reboundRow("""{"type":8,"specialColumn":{"type":1,"style":2,"logoStyle":3,"displayName":"专栏","backgroundColor":"",
            "articles":[{"id":1,"type":1,"title":"t","thumbnails":[],"source":"新华社","readCount":"12","isShowSource":true}]}}""")
        val cards = row.findViewById<RecyclerView>(R.id.recyclerview)
        // Exact measure specs give the inner list a fixed 1080 by 400 area, so its first card is
        // created.
        cards.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY))
        cards.layout(0, 0, 1080, 400) // the row wraps round without end, so it is laid out at a fixed size
        assertEquals("新华社", cards.getChildAt(0).findViewById<TextView>(R.id.tv_source).text.toString())
    }

    @Test
    fun aRotationRowBoundToASecondHolderStillShowsItsPinnedArticle() {
        val context = BaseApplication.instance
        val adapter = NewsListAdapter(context, owner)
        adapter.updateItems(listOf(Gson().fromJson("""{"type":1,"rotationNews":{"displayCount":1,"styleType":"1","items":[
            {"articleId":"1","articleTitle":"置顶新闻","articleType":1,"link":"","isTop":true},
            {"articleId":"2","articleTitle":"普通新闻","articleType":1,"link":"","isTop":false}]}}""", NewsListItem::class.java)), false)
        // Two separate holders are made and each is bound to the same row at position 0.
        val rows = (1..2).map { adapter.createViewHolder(FrameLayout(context), adapter.getItemViewType(0)).also { holder -> adapter.bindViewHolder(holder, 0) } }
        // Both holders must show the item flagged isTop in tv_one, not only the first holder
        // bound.
        assertEquals(listOf("置顶新闻", "置顶新闻"), rows.map { it.itemView.findViewById<TextView>(R.id.tv_one).text.toString() })
    }

    @Test
    fun aTapOnTheEmptySecondRowOfATwoRowRotationWithOneArticleOpensNothing() {
        // displayCount asks for two rows but items has one, so tv_two has no article behind it.
        val row = reboundRow("""{"type":1,"rotationNews":{"displayCount":2,"styleType":"1","items":[
            {"articleId":"1","articleTitle":"唯一新闻","articleType":1,"link":"","isTop":false}]}}""")
        row.findViewById<TextView>(R.id.tv_two).performClick()
        // nextStartedActivity is null when no intent was started from the application, so the tap
        // opened nothing.
        assertNull(shadowOf(BaseApplication.instance).nextStartedActivity)
    }
}
