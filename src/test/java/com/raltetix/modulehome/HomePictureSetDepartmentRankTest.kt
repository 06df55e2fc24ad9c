/*
 * Robolectric tests for three home screens, each backed by a fresh StandInServer seeded through
 * PictureSetAndLeaderEndpoints. PictureSetFragment is hosted in a bare AppCompatActivity and paged
 * by calling its load-more and refresh listeners directly; the shared PictureSetHolder flags are
 * read after each page. WZOrganizationSelectActivity is walked from a department down to a leaf,
 * and WZRankListActivity opens WZRankDetailActivity for a rank. bindRow creates and binds list
 * rows by hand, so their views can be read and clicked without a layout pass.
 */
package com.raltetix.modulehome

import android.app.Activity
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.raltetix.core.Screens
import com.raltetix.core.app.BaseApplication
import com.raltetix.core.idleUntil as waitFor
import com.raltetix.modulehome.activity.WZOrganizationSelectActivity
import com.raltetix.modulehome.activity.WZRankDetailActivity
import com.raltetix.modulehome.activity.WZRankListActivity
import com.raltetix.modulehome.databinding.ActivityWzOrganizationSelectBinding
import com.raltetix.modulehome.databinding.ActivityWzlistBinding
import com.raltetix.modulehome.databinding.ActivityWzrankDetailBinding
import com.raltetix.modulehome.databinding.FragmentPictureSetBinding
import com.raltetix.modulehome.dialog.PictureSetHolder
import com.raltetix.modulehome.fragment.PictureSetFragment
import com.raltetix.request.ApiManager
import com.raltetix.request.bean.WZDepartmentItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import server.PictureSetAndLeaderEndpoints
import server.StandInServer

@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class HomePictureSetDepartmentRankTest {

    @get:Rule
    val screens = Screens()

    /**
     * A new holder is created for the item's view type and bound at position. It is not attached
     * to the list, so a click on it reaches only the listeners that the adapter set while binding.
     * The unchecked cast lets this work with any adapter.
     */
    private fun bindRow(list: RecyclerView, position: Int): RecyclerView.ViewHolder {
        @Suppress("UNCHECKED_CAST")
        val adapter = list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        val row = adapter.createViewHolder(list, adapter.getItemViewType(position))
        adapter.bindViewHolder(row, position)
        return row
    }

    @Test
    fun pictureSetPagesAppendAndAnEmptyPageEndsTheList() {
        val store = StandInServer.start().store
        ApiManager.getInstance().register(BaseApplication.instance)
        val data = PictureSetAndLeaderEndpoints.data(store)
        // Twenty-five sets in column "41" give a full page of 20 and then a page of 5.
        repeat(25) { data.addPictureSet("41", "图集$it", listOf("http://img.test/$it.jpg")) }

        val host = screens.open(AppCompatActivity::class.java).setup().get()
        // The column id argument must match the "41" the sets were added under.
        val fragment = PictureSetFragment().apply { arguments = Bundle().apply { putString("INTENT_COLUMN_ID", "41") } }
        // commitNow creates the fragment's view at once, so dataBinding can be read on the next
        // line.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val binding = fragment.dataBinding as FragmentPictureSetBinding
        waitFor { binding.recyclerView.adapter?.itemCount == 20 }
        assertEquals(20, binding.recyclerView.adapter?.itemCount)
        // The overlay stays hidden while more pages may follow.
        assertFalse(PictureSetHolder.overlayVisible)

        // Calling the listener stands for the pull-up; the second page adds 5, which makes 25.
        fragment.getLoadMoreListener().onLoadMore(binding.refreshLayout)
        waitFor { binding.recyclerView.adapter?.itemCount == 25 }
        assertEquals(25, binding.recyclerView.adapter?.itemCount)
        assertEquals(2, PictureSetHolder.previewType)

        // A third load finds no items, so the count stays at 25 and the overlay turns on.
        fragment.getLoadMoreListener().onLoadMore(binding.refreshLayout)
        waitFor { PictureSetHolder.overlayVisible }
        assertTrue(PictureSetHolder.overlayVisible)
        assertEquals(25, binding.recyclerView.adapter?.itemCount)

        // A refresh reloads only the first page, which means 20 items, and hides the overlay
        // again.
        fragment.getRefreshListener().onRefresh(binding.refreshLayout)
        waitFor { !PictureSetHolder.overlayVisible }
        assertEquals(20, binding.recyclerView.adapter?.itemCount)
    }

    /** Opens the department picker on one department that holds one leaf, once its row is listed. */
    private fun openOneDepartment(name: String, leafId: Int, leafName: String): WZOrganizationSelectActivity {
        val store = StandInServer.start().store
        ApiManager.getInstance().register(BaseApplication.instance)
        val data = PictureSetAndLeaderEndpoints.data(store)
        // The departments are cleared so the picker lists only the one added next; the leaf has
        // empty children.
        data.departments.clear()
        data.addDepartment(name, listOf(mapOf("id" to leafId, "displayName" to leafName, "children" to emptyList<Any>())))
        val activity = screens.open(WZOrganizationSelectActivity::class.java).setup().get()
        val binding = activity.dataBinding as ActivityWzOrganizationSelectBinding
        // The block turns true once the single department row is listed.
        waitFor { binding.recyclerViewVertical.adapter?.itemCount == 1 }
        return activity
    }

    @Test
    fun aDepartmentWithChildrenOpensItsLevelAndALeafIsHandedBack() {
        val activity = openOneDepartment("交通局", 902, "交通科")
        val binding = activity.dataBinding as ActivityWzOrganizationSelectBinding
        // Before anything is picked, the path list has one row.
        assertEquals(1, binding.recyclerViewHorizontal.adapter?.itemCount)

        // Tapping a department that has children opens its level: the path grows to 2 rows and the
        // vertical list shows the leaf.
        bindRow(binding.recyclerViewVertical, 0).itemView.performClick()
        assertEquals(2, binding.recyclerViewHorizontal.adapter?.itemCount)
        val child = bindRow(binding.recyclerViewVertical, 0)
        assertEquals("交通科", child.itemView.findViewById<TextView>(R.id.tv_name).text.toString())
        assertFalse(activity.isFinishing)

        // Tapping the leaf, which has no children, finishes the picker with RESULT_OK. It hands
        // back the WZDepartmentItem under "INTENT_RESULT_DATA", here with id 902.
        child.itemView.performClick()
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val picked = shadowOf(activity).resultIntent.getSerializableExtra("INTENT_RESULT_DATA") as WZDepartmentItem
        assertEquals(902, picked.id)
    }

    @Test
    fun aPathRowReusedForThePlaceholderSelectsNothing() {
        val activity = openOneDepartment("公路局", 904, "路政科")
        val binding = activity.dataBinding as ActivityWzOrganizationSelectBinding
        bindRow(binding.recyclerViewVertical, 0).itemView.performClick()
        assertEquals(2, binding.recyclerViewHorizontal.adapter?.itemCount)

        // the row that showed "公路局" is recycled for the trailing "请选择" row
        val row = bindRow(binding.recyclerViewHorizontal, 0)
        @Suppress("UNCHECKED_CAST")
        (binding.recyclerViewHorizontal.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>).bindViewHolder(row, 1)
        assertEquals("请选择", row.itemView.findViewById<TextView>(R.id.tv_name).text.toString())
        row.itemView.performClick()
        // The path still has 2 rows, so tapping the placeholder changed nothing.
        assertEquals(2, binding.recyclerViewHorizontal.adapter?.itemCount)
    }

    @Test
    fun theTopThreeRanksShowTrophiesAndADetailShowsItsRank() {
        val store = StandInServer.start().store
        ApiManager.getInstance().register(BaseApplication.instance)
        val data = PictureSetAndLeaderEndpoints.data(store)
        // The ranks are cleared so the list holds only the four added here.
        data.ranks.clear()
        // The four ranks are 1 to 4 with counts 40, 39, 38 and 37.
        listOf("公安局", "教育局", "交通局", "水务局").forEachIndexed { i, name -> data.addRank(name, i + 1, 40 - i) }

        val list = screens.open(WZRankListActivity::class.java).setup().get()
        val rvRank = (list.dataBinding as ActivityWzlistBinding).rvRank
        waitFor { rvRank.adapter?.itemCount == 4 }
        val first = bindRow(rvRank, 0).itemView
        // The first row's rank text is empty, while the fourth shows "4".
        assertEquals("", first.findViewById<TextView>(R.id.tv_rank).text.toString())
        // The count 40 is shown as "40条".
        assertEquals("40条", first.findViewById<TextView>(R.id.tv_data).text.toString())
        val fourth = bindRow(rvRank, 3).itemView
        assertEquals("4", fourth.findViewById<TextView>(R.id.tv_rank).text.toString())

        fourth.performClick()
        // The detail screen is started from the list activity, so its intent is read from that
        // activity's shadow.
        val started = shadowOf(list).nextStartedActivity
        assertEquals(WZRankDetailActivity::class.java.name, started.component?.className)
        // The intent carries the tapped row's rank, 4.
        assertEquals(4, started.getIntExtra("rank", 0))
        val detail = screens.open(WZRankDetailActivity::class.java, started).setup().get()
        val binding = detail.dataBinding as ActivityWzrankDetailBinding
        // The detail loads asynchronously, so the test waits for the name before checking name and
        // rank.
        waitFor { binding.nameText.text.isNotEmpty() }
        assertEquals("水务局", binding.nameText.text.toString())
        assertEquals("4", binding.rankingText.text.toString())
    }
}
