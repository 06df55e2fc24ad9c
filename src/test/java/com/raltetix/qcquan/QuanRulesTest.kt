/*
 * Checks, under Robolectric, the row layout of the circle home adapter, the cell rules of the
 * publish screen's media grid, and the topic markup helpers. The adapter tests open a
 * FragmentActivity through the Screens rule, build an adapter, feed it moments or slides parsed by
 * Gson, and compare itemCount and getItemViewType position by position. The topic tests run
 * TopicSpanUtils on strings and on an EditText. Markup "#(name:…,id:…)#" is shown as "#name#"
 * under a TopicEditForegroundColorSpan that carries the id, and restoreTopicText turns it back
 * into markup.
 */
package com.raltetix.qcquan

import android.text.Spanned
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.raltetix.core.Screens
import com.raltetix.core.app.BaseApplication
import com.raltetix.core.widget.media.model.ImageItem
import com.raltetix.qcquan.adapter.PublishSelectMediaAdapter
import com.raltetix.qcquan.adapter.QuanZiAdapter
import com.raltetix.qcquan.request.bean.HomeSlideItem
import com.raltetix.qcquan.request.bean.MomentItem
import com.raltetix.qcquan.widget.TopicEditForegroundColorSpan
import com.raltetix.qcquan.widget.TopicSpanUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The rules the circle's lists and texts rest on. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class QuanRulesTest {

    @get:Rule
    val screens = Screens()

    /**
     * Only id and type are given, so every other field of the MomentItem is whatever Gson leaves
     * for an absent key.
     */
    private fun moment(id: Int, type: Int): MomentItem = Gson().fromJson("""{"id":$id,"type":$type}""", MomentItem::class.java)

    @Test
    fun homeRowsAreSearchThenSlidesThenModulesThenMomentsOrAds() {
        val activity = screens.open(FragmentActivity::class.java).setup().get()
        val adapter = QuanZiAdapter(activity, activity.supportFragmentManager)
        adapter.addMoments(listOf(moment(1, 0), moment(2, 1)))
        // 4 = the search row + the module-list row + one row per moment; no slide row exists
        // before setSlideItems.
        assertEquals(4, adapter.itemCount)
        // The row kind follows the moment's type: type 0 is shown as TYPE_MOMENT and type 1 as
        // TYPE_ADVERTISING.
        assertEquals(listOf(QuanZiAdapter.TYPE_SEARCH, QuanZiAdapter.TYPE_MODULE_LIST, QuanZiAdapter.TYPE_MOMENT, QuanZiAdapter.TYPE_ADVERTISING),
            (0 until 4).map { adapter.getItemViewType(it) })

        // slides add a row after the search and empty the moments; later moments follow the modules
        adapter.setSlideItems(listOf(Gson().fromJson("{}", HomeSlideItem::class.java)))
        // 4 rows − 2 moments + 1 slide row = 3.
        assertEquals(3, adapter.itemCount)
        adapter.addMoments(listOf(moment(3, 0)))
        assertEquals(listOf(QuanZiAdapter.TYPE_SEARCH, QuanZiAdapter.TYPE_SLIDE, QuanZiAdapter.TYPE_MODULE_LIST, QuanZiAdapter.TYPE_MOMENT),
            (0 until 4).map { adapter.getItemViewType(it) })

        // no slides given: the earlier ones stay
        adapter.setSlideItems(null)
        assertEquals(TYPE_SLIDE_ROW, adapter.getItemViewType(1))
    }

    @Test
    fun slidesArrivingOverShownMomentsAreReportedAsTheRowsNowThere() {
        val activity = screens.open(FragmentActivity::class.java).setup().get()
        val adapter = QuanZiAdapter(activity, activity.supportFragmentManager)
        adapter.addMoments(listOf(moment(1, 0), moment(2, 0)))
        // the row count a list showing the adapter keeps from what it is told
        var rows = adapter.itemCount
        // The observer tallies the rows the way a list would: onChanged resets the tally to
        // itemCount, and inserts and removals shift it by their counts, so any notification that
        // misstates a change leaves rows apart from itemCount.
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() { rows = adapter.itemCount }
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) { rows += itemCount }
            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) { rows -= itemCount }
        })
        val slide = Gson().fromJson("{}", HomeSlideItem::class.java)
        adapter.setSlideItems(listOf(slide))
        // Whatever mix of notifications setSlideItems sends, they must add up to the real count.
        assertEquals(adapter.itemCount, rows)
        adapter.addMoments(listOf(moment(3, 0)))
        // The slide row already exists here, so reporting it again as inserted would leave rows
        // one above itemCount.
        adapter.setSlideItems(listOf(slide))   // a refresh with slides already shown
        assertEquals(adapter.itemCount, rows)
    }

    @Test
    fun publishMediaCellsEndWithTheAddTileUntilNineOrAVideo() {
        val adapter = PublishSelectMediaAdapter(BaseApplication.instance)
        // An empty adapter still has one cell, the add tile.
        assertEquals(1, adapter.itemCount)
        fun image() = ImageItem.ImageItemBuilder.builder().path("/a.jpg").mimeType("image/jpeg").build()
        adapter.addItems(List(3) { image() })
        assertEquals(4, adapter.itemCount)
        // Each cell's view type is compared with position 0's, an image, so only the fourth cell,
        // the add tile, differs.
        assertEquals(listOf(false, false, false, true), (0 until 4).map { adapter.getItemViewType(it) != adapter.getItemViewType(0) })
        adapter.addItems(List(6) { image() })
        // 3 + 6 = 9 images fill the grid; the add tile is dropped instead of becoming a tenth
        // cell, so all nine cells share one view type.
        assertEquals(9, adapter.itemCount)
        assertEquals(1, (0 until 9).map { adapter.getItemViewType(it) }.distinct().size)

        val video = PublishSelectMediaAdapter(BaseApplication.instance)
        video.addItems(listOf(ImageItem.ImageItemBuilder.builder().path("/v.mp4").mimeType("video/mp4").build()))
        // A single video leaves one cell, with no add tile after it.
        assertEquals(1, video.itemCount)
    }

    @Test
    fun topicMarkupIsFoundAndShownAsItsName() {
        assertTrue(TopicSpanUtils.containsTopic("Out today #(name:Rivers,id:77)# again"))
        // An empty name does not make a topic, even with an id.
        assertFalse(TopicSpanUtils.containsTopic("#(name:,id:77)#"))
        assertFalse(TopicSpanUtils.containsTopic("no topic"))

        // 0xff618bde exceeds Int range, so the literal is a Long; toInt keeps its 32 bits as a
        // negative Int with the same ARGB value.
        val shown = TopicSpanUtils.highlightTopics("Out #(name:Rivers,id:77)# and #(name:Sea,id:8)#", 0xff618bde.toInt()) as Spanned
        assertEquals("Out #Rivers# and #Sea#", shown.toString())
        val spans = shown.getSpans(0, shown.length, TopicEditForegroundColorSpan::class.java)
        // Sorted by start, the spans follow the text order, each holding its markup's id as a
        // String.
        assertEquals(listOf("77", "8"), spans.sortedBy { shown.getSpanStart(it) }.map { it.topicId })
        // The last span starts at "#Sea#", which ends the text, so a span covers the shown topic
        // with both '#'.
        assertEquals("#Sea#", shown.subSequence(shown.getSpanStart(spans.maxByOrNull { shown.getSpanStart(it) }), shown.length).toString())
    }

    @Test
    fun deletingASelectionThatEndsInsideATopicTakesTheWholeTopic() {
        val edit = android.widget.EditText(screens.open(FragmentActivity::class.java).setup().get())
        edit.setText(TopicSpanUtils.highlightTopics("Out #(name:Rivers,id:77)# and", 0xff618bde.toInt()))
        edit.setSelection(3, 10)   // " #River", ending inside "#Rivers#"
        // Returning true means the selection was widened; the removed range must take all of
        // "#Rivers#", not just the selected "#River".
        assertTrue(TopicSpanUtils.deleteTopicAtSelection(edit))
        // the delete key then takes the selection itself
        edit.text.delete(edit.selectionStart, edit.selectionEnd)
        assertEquals("Out and", edit.text.toString())
    }

    @Test
    fun anInsertedTopicIsRestoredToItsMarkup() {
        val edit = android.widget.EditText(screens.open(FragmentActivity::class.java).setup().get())
        edit.setText("Out ")
        // Empty callbacks: nothing reacts to the edit while insertTopic runs.
        val watcher = object : android.text.TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: android.text.Editable?) {}
        }
        TopicSpanUtils.insertTopic(edit, "Rivers", "77", watcher)
        assertEquals("Out #Rivers#", edit.text.toString())
        // The shown "#Rivers#" goes back to markup with the id "77" given to insertTopic.
        assertEquals("Out #(name:Rivers,id:77)#", TopicSpanUtils.restoreTopicText(edit.text).toString())
    }

    private companion object {
        /**
         * Being const, this can only alias a compile-time constant, so QuanZiAdapter.TYPE_SLIDE
         * must stay const.
         */
        const val TYPE_SLIDE_ROW = QuanZiAdapter.TYPE_SLIDE
    }
}
