/*
 * Tests for two screens reached from the home module: a picture-set column whose row click opens a
 * paged preview, and a weather-city picker that hands the chosen city back to its caller. Unlike
 * the protocol-based tab tests, showTab here takes a ready fragment and sets its arguments
 * directly, using the INTENT_COLUMN_ID and INTENT_PAGE_TITLE keys. rowText binds one row by hand
 * and reads one text view from it, which avoids a layout pass. In the picture-set test, each
 * screen leads to the next through the started intent, which is passed on to the Screens rule.
 */
package com.raltetix.modulehome

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.raltetix.core.Screens
import com.raltetix.core.app.BaseApplication
import com.raltetix.core.idleUntil as waitFor
import com.raltetix.core.utils.WeatherIconHelper
import com.raltetix.modulehome.activity.PictureSetPreviewActivity
import com.raltetix.modulehome.activity.SwitchWeatherCityActivity
import com.raltetix.modulehome.databinding.ActivityPictureSetPreviewBinding
import com.raltetix.modulehome.databinding.FragmentPictureSetBinding
import com.raltetix.modulehome.dialog.PictureSetHolder
import com.raltetix.modulehome.fragment.PictureSetFragment
import com.raltetix.request.ApiManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import server.PictureSetAndLeaderEndpoints
import server.StandInServer

/**
 * BaseApplication runs as the application, and its instance is used to register ApiManager and to
 * read activities started from it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class HomePictureSetWeatherCityTest {

    @get:Rule
    val screens = Screens()

    /** Shows [fragment] with [args] as a tab page, the way the main screen hosts the page it builds. */
    private fun <T : Fragment> showTab(fragment: T, args: Bundle): T {
        val host = screens.open(AppCompatActivity::class.java).setup().get()
        host.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light)
        // Arguments are set before the commit, so they are in place when the fragment goes through
        // its lifecycle.
        fragment.arguments = args
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment
    }

    /**
     * Creates a holder of the view type at position, binds it there, and returns the text of the
     * view with id; if that view is missing, reading its text throws.
     */
    private fun rowText(list: RecyclerView, position: Int, id: Int): String {
        @Suppress("UNCHECKED_CAST")
        val adapter = list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        val row = adapter.createViewHolder(list, adapter.getItemViewType(position))
        adapter.bindViewHolder(row, position)
        return row.itemView.findViewById<TextView>(id).text.toString()
    }

    @Test
    fun aPictureSetOpensFromItsColumnAndPages() {
        val store = StandInServer.start().store
        ApiManager.getInstance().register(BaseApplication.instance)
        val data = PictureSetAndLeaderEndpoints.data(store)
        // Two sets go into column 31: the first has two images and the second has one. The list
        // must show both sets.
        data.addPictureSet("31", "春天", listOf("http://img.test/1.jpg", "http://img.test/2.jpg"))
        data.addPictureSet("31", "夏天", listOf("http://img.test/3.jpg"))

        val fragment = showTab(PictureSetFragment(), Bundle().apply {
            putString("INTENT_COLUMN_ID", "31")
            putString("INTENT_PAGE_TITLE", "图集")
        })
        val list = (fragment.dataBinding as FragmentPictureSetBinding).recyclerView
        // The list fills after its request returns, so the test waits until both sets are there.
        waitFor { (list.adapter?.itemCount ?: 0) == 2 }
        assertEquals(2, list.adapter?.itemCount)
        // The second row shows the set that was added second.
        assertEquals("夏天", rowText(list, 1, R.id.tv_title))

        @Suppress("UNCHECKED_CAST")
        val adapter = list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        // A holder made with view type 0 is bound to position 1, the second set, and clicked like
        // a tapped row.
        val row = adapter.createViewHolder(list, 0)
        adapter.bindViewHolder(row, 1)
        row.itemView.performClick()
        // The preview start is recorded on the application's shadow, not on the host activity's
        // shadow.
        val started = shadowOf(BaseApplication.instance).nextStartedActivity
        assertEquals(PictureSetPreviewActivity::class.java.name, started.component?.className)
        // After the click, PictureSetHolder.pictureItems holds two items, the same number the
        // preview's pager shows later.
        assertEquals(2, PictureSetHolder.pictureItems.size)

        // The preview opens with the exact intent the click started, so it gets whatever extras
        // the click put there.
        val preview = screens.open(PictureSetPreviewActivity::class.java, started).setup().get()
        val binding = preview.dataBinding as ActivityPictureSetPreviewBinding
        // countView stays empty until the pager reports a page, so the test waits for text before
        // it reads the count.
        waitFor { binding.countView.text.isNotEmpty() }
        assertEquals(2, binding.pager.adapter?.itemCount)
        // Selecting page 0 without animation makes countView show the one-based position over the
        // total: page 0 of 2 reads "1/2".
        binding.pager.setCurrentItem(0, false)
        waitFor { binding.countView.text.toString() == "1/2" }
        assertEquals("1/2", binding.countView.text.toString())
    }

    @Test
    fun theWeatherCityPickerHandsBackTheChosenCity() {
        val activity = screens.open(SwitchWeatherCityActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        // The adapter must hold one row for each entry that loadCityList returns; the !! fails the
        // test at once if that call returns null.
        val cities = WeatherIconHelper.loadCityList(activity)!!
        assertEquals(cities.size, list.adapter?.itemCount)
        // indexOfFirst returns -1 when the name is absent, and binding at -1 would then fail the
        // test.
        val position = cities.indexOfFirst { it.name == "鹰潭市" }

        @Suppress("UNCHECKED_CAST")
        val adapter = list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        val row = adapter.createViewHolder(list, 0)
        adapter.bindViewHolder(row, position)
        row.itemView.performClick()

        // A row click finishes the picker with RESULT_OK and puts the city's name under
        // EXTRA_RESULT_CITY.
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals("鹰潭市", shadowOf(activity).resultIntent.getStringExtra(SwitchWeatherCityActivity.EXTRA_RESULT_CITY))
        // The returned name must map to this code through getCityCode.
        assertEquals("360600", WeatherIconHelper.getCityCode("鹰潭市"))
    }
}
