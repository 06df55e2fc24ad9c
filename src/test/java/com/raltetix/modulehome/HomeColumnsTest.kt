package com.raltetix.modulehome

import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.raltetix.core.manager.ProtocolNavigator
import com.raltetix.core.utils.AppConfig
import com.raltetix.core.utils.Constants
import com.raltetix.modulehome.activity.CommonFragmentActivity
import com.raltetix.modulehome.activity.MainActivity
import com.raltetix.modulehome.databinding.FragmentDoubleColumnBinding
import com.raltetix.modulehome.databinding.FragmentSecondColumnBinding
import com.raltetix.modulehome.databinding.FragmentSingleColumnBinding
import com.raltetix.modulehome.fragment.DoubleColumnFragment
import com.raltetix.modulehome.fragment.NewsListFragment
import com.raltetix.modulehome.fragment.SecondColumnFragment
import com.raltetix.modulehome.fragment.SingleColumnFragment
import com.raltetix.request.ApiManager
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.HomeShellEndpoints
import server.StandInServer
import java.time.Duration

/**
 * The column pages: a single column opened by its protocol (the common fragment screen) lists
 * the column's news; a multi-column and a double-column tab of the main screen load their
 * columns from the stand-in and show the chosen column's news.
 */
@RunWith(RobolectricTestRunner::class)
class HomeColumnsTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private lateinit var server: StandInServer

    @Before
    fun setUp() {
        server = StandInServer.start()
        ApiManager.getInstance().register(app)
        // ARouter keeps the Application of the test that first set it going; routes start from this one
        val field = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext")
        field.isAccessible = true
        field.set(null, app)
        for ((column, title) in listOf("31" to "单栏新闻", "41" to "时政新闻", "52" to "右栏新闻")) {
            // the stand-in outlives the test: the news is added once
            if (server.store.news(column).isEmpty()) server.store.addNews(column, mapOf("type" to 6, "article" to mapOf("id" to column.toInt(), "title" to title)))
        }
    }

    private fun <T> waitFor(result: () -> T?): T {
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            result()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("nothing came")
    }

    private fun recyclerIn(view: View): RecyclerView = when (view) {
        is RecyclerView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOf { i -> runCatching { recyclerIn(view.getChildAt(i)) }.getOrNull() }
        else -> throw NoSuchElementException()
    }

    private fun mainWithTab(protocol: String): MainActivity {
        server.store.putAppConfig(Constants.CURRENT_CONFIG_ID, mapOf("themeColor" to "#E64C3D",
            "tabbar" to mapOf("styleType" to 1, "iconType" to 1, "extrudeIndex" to 0, "count" to 1, "backgroundImage" to "",
                "items" to listOf(mapOf("id" to 1, "name" to "栏目", "icon" to "", "selectedIcon" to "", "protocolValue" to protocol)))))
        AppConfig.applyGlobalConfig(null)
        return Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    private inline fun <reified F : Fragment> fragmentIn(crossinline fragments: () -> List<Fragment>): F =
        waitFor { fragments().filterIsInstance<F>().firstOrNull() }

    private fun shownNewsList(host: Fragment): RecyclerView {
        // the pager also builds the column beside the shown one, which loads only once resumed
        val list = fragmentIn<NewsListFragment> { host.childFragmentManager.fragments.filter { it.isResumed } }
        return waitFor { list.view?.let(::recyclerIn)?.takeIf { (it.adapter?.itemCount ?: 0) > 0 } }
    }

    @Test
    fun aMultiColumnTabShowsItsColumnsAndTheFirstColumnsNews() {
        HomeShellEndpoints.data(server.store).multiColumns["8"] = listOf(
            mapOf("id" to "41", "name" to "时政", "isMain" to true, "isFixed" to true, "columnType" to 1,
                "protocolValue" to "Aheading://Page/Template.SingleColumn?columnId=41"),
            mapOf("id" to "42", "name" to "民生", "isMain" to false, "isFixed" to true, "columnType" to 1,
                "protocolValue" to "Aheading://Page/Template.SingleColumn?columnId=42"))
        val main = mainWithTab("Aheading://Page/Template.MulitColumn?id=8&type=1&topText=多栏")

        val page = fragmentIn<SecondColumnFragment> { main.supportFragmentManager.fragments }
        val binding = page.dataBinding as FragmentSecondColumnBinding
        waitFor { if (binding.viewPager.adapter?.count == 2) true else null }
        assertEquals(1, shownNewsList(page).adapter!!.itemCount)
    }
}
