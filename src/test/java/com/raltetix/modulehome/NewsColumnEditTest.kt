/*
 * Opens ColumnEditFragment as a dialog over a plain activity and checks what its listener and
 * ACache receive after edits. openEditor builds the fragment from a ColumnBean and hooks
 * onColumnsSaved to a lambda that stores the saved bean. It then shows the fragment and idles the
 * main looper, so the dialog's view exists before it is returned. Each test then drives the editor
 * through its views: tv_edit toggles editing, the ItemTouchHelperAdapter of rv_column takes moves,
 * and a tap on a row of rv_more_column adds a column.
 */
package com.raltetix.modulehome

import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.raltetix.core.Screens
import com.raltetix.core.app.BaseApplication
import com.raltetix.core.commonutils.ACache
import com.raltetix.modulehome.callback.ItemTouchHelperAdapter
import com.raltetix.modulehome.fragment.ColumnEditFragment
import com.raltetix.request.bean.ColumnBean
import com.raltetix.request.bean.ColumnItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class NewsColumnEditTest {

    /**
     * JUnit 4 sees only public rule fields or methods, and a Kotlin property's backing field is
     * private, so the annotation targets the getter.
     */
    @get:Rule
    val screens = Screens()

    /**
     * With main set, both boolean arguments are true; the link carries the same id in its columnId
     * query.
     */
    private fun column(id: String, name: String, main: Boolean = false) =
        ColumnItem(id, name, main, main, 1, "Aheading://Page/Template.SingleColumn?columnId=$id")

    private fun openEditor(
        bean: ColumnBean = ColumnBean(1L, arrayListOf(column("1", "推荐", true), column("2", "要闻"), column("3", "视频")), arrayListOf(), arrayListOf(column("4", "体育"))),
        screen: ActivityController<AppCompatActivity> = screens.open(AppCompatActivity::class.java).setup(),
        onSaved: (ColumnBean) -> Unit
    ): View {
        val activity = screen.get()
        val editor = ColumnEditFragment(bean, 0)
        editor.setListener(object : ColumnEditFragment.ColumnChangeListener {
            override fun onColumnsSaved(columns: ColumnBean) = onSaved(columns)
            override fun onPageSelected(position: Int) {}
        })
        editor.show(activity.supportFragmentManager, "ColumnEditFragment")
        // show only commits a transaction; idling the main looper runs it, so requireView below
        // finds the dialog's view.
        shadowOf(Looper.getMainLooper()).idle()
        return editor.requireView()
    }

    /** A column dragged to another place is saved in its new order when editing finishes. */
    @Test
    fun aDraggedOrderIsSaved() {
        var saved: ColumnBean? = null
        val view = openEditor { saved = it }
        val myColumns = view.findViewById<RecyclerView>(R.id.rv_column)
        // The first tap on tv_edit enters editing; the second tap, two lines down, ends it and is
        // what leads to the save.
        view.findViewById<View>(R.id.tv_edit).performClick()
        (myColumns.adapter as ItemTouchHelperAdapter).onItemMove(2, 1)
        view.findViewById<View>(R.id.tv_edit).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf("1", "3", "2"), saved!!.columns.map { it.id })
        // The cached ids are joined with a trailing comma, so three ids give "1,3,2,".
        assertEquals("1,3,2,", ACache().getString("KEY_CACHE_HOME_COLUMNS_ID"))
    }

    /** The first column stays first, a column moved back to its place saves nothing, and an added one is saved at once. */
    @Test
    fun editingRules() {
        var saved: ColumnBean? = null
        val view = openEditor { saved = it }
        val myColumns = view.findViewById<RecyclerView>(R.id.rv_column)
        val moves = myColumns.adapter as ItemTouchHelperAdapter
        view.findViewById<View>(R.id.tv_edit).performClick()
        // The test expects these two moves together to end in the order the editor opened with,
        // column "1" still first, so ending the edit must not call onColumnsSaved.
        moves.onItemMove(2, 0)
        moves.onItemMove(1, 2)
        view.findViewById<View>(R.id.tv_edit).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(saved)

        val more = view.findViewById<RecyclerView>(R.id.rv_more_column)
        // measure and layout give the list a size, so its first row has a view holder to tap.
        more.measure(0, 0); more.layout(0, 0, 1080, 1920)
        // No tv_edit tap comes first: a tap on the only more column, "4", must save at once and
        // append it, giving ["1","2","3","4"].
        more.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("1", "2", "3", "4"), saved!!.columns.map { it.id })
        // With "4" moved out, no more columns are left and the cache reads as an empty string.
        assertEquals("", ACache().getString("KEY_CACHE_HOME_MORE_COLUMNS_ID"))
    }

    /** A location column picked for the city of the one already chosen takes its place and is saved at once. */
    @Test
    fun aLocationColumnReplacingTheChosenOneIsSaved() {
        var saved: ColumnBean? = null
        val chosen = ColumnItem("360600", "鹰潭", false, false, 4, "Aheading://Page/Template.SingleColumn?columnId=360600")
        val offered = ColumnItem("G-LBS-360600", "鹰潭", false, false, 4, "Aheading://Page/Template.SingleColumn?columnId=G-LBS-360600")
        // offered is the only column outside the column list here, since the last list is empty,
        // so the more list's row 0 is offered.
        val view = openEditor(ColumnBean(1L, arrayListOf(column("1", "推荐", true), column("2", "要闻"), chosen), arrayListOf(offered), arrayListOf())) { saved = it }

        val more = view.findViewById<RecyclerView>(R.id.rv_more_column)
        more.measure(0, 0); more.layout(0, 0, 1080, 1920)
        more.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // offered has the same city name as chosen, so it takes chosen's third place instead of
        // being appended: ["1","2","G-LBS-360600"].
        assertEquals(listOf("1", "2", "G-LBS-360600"), saved!!.columns.map { it.id })
        assertEquals("1,2,G-LBS-360600,", ACache().getString("KEY_CACHE_HOME_COLUMNS_ID"))
    }

    /** An editor open when its screen is made again (the phone turned) is closed, not a crash of the app. */
    @Test
    fun anOpenEditorIsClosedWhenItsScreenIsMadeAgain() {
        val screen = screens.open(AppCompatActivity::class.java).setup()
        openEditor(screen = screen) {}
        // recreate destroys and rebuilds the activity as a configuration change would; after
        // idling, no fragment with the editor's tag may remain.
        screen.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(screen.get().supportFragmentManager.findFragmentByTag("ColumnEditFragment"))
    }
}
