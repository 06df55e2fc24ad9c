/*
 * Drives the points mall screens through the app's routes, against a server started for each test
 * with a signed-in member. The member is seeded with points, one address and two goods. exchange
 * runs the detail screen's exchange flow: it waits for the detail to load, opens the address
 * dialog, picks the only address and confirms, and leaves callers to wait for the result toast.
 * Points are read from the server's data. In the worked case, 500 points minus the mug's 120 leave
 * 380, and the car at 1000 is then refused. The carousel tests use ImageGalleryView inside the
 * mall list and on its own.
 */
package com.raltetix.modulelogin

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.Gson
import com.raltetix.core.Screens
import com.raltetix.core.bean.TokenBean
import com.raltetix.core.layOut
import com.raltetix.core.manager.UserManager
import com.raltetix.core.widget.ImageGalleryView
import com.raltetix.core.tickForValue as waitFor
import com.raltetix.modulelogin.activity.CommodityDetailActivity
import com.raltetix.modulelogin.activity.CommodityOrdersActivity
import com.raltetix.modulelogin.activity.PointMallActivity
import com.raltetix.modulelogin.databinding.ActivityCommodityDetailBinding
import com.raltetix.modulelogin.databinding.ActivityCommodityOrdersBinding
import com.raltetix.modulelogin.databinding.ActivityPointMallBinding
import com.raltetix.request.ApiManager
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import server.LoginEndpoints
import server.StandInServer
import server.Store

/**
 * The points mall ("/user/PointMallActivity"): it shows the member's points and goods; an item is exchanged to a picked
 * address and listed under my orders, one above the points is refused.
 */
@RunWith(RobolectricTestRunner::class)
class LoginPointsMallTest {
    /**
     * Annotating the getter lets JUnit 4, which needs a public member, see the rule.
     */
    @get:Rule
    val screens = Screens()

    private val app: Application = ApplicationProvider.getApplicationContext()
    private lateinit var server: StandInServer
    private lateinit var user: Store.User
    private var carId = 0

    @Before
    fun setUp() {
        // Each test gets a fresh server and store; ApiManager is registered with the application
        // after it.
        server = StandInServer.start()
        ApiManager.getInstance().register(app)
        user = server.store.addUser("13800000003", "pw", mapOf("nickName" to "Cy"))
        // The store's token is turned into JSON and read back as a TokenBean, so the member is
        // signed in before any screen opens.
        UserManager.setToken(Gson().fromJson(Gson().toJson(server.store.issueToken(user)), TokenBean::class.java))
        val data = LoginEndpoints.data(server.store)
        data.addPoints(user, "签到", 500)
        data.addAddress(user, "Cy", "13800000003", "100000", "2 Hill Road")
        data.addGoods("Mug-0003", 120, 5)
        // carId keeps the car's id for the refused exchange, which opens its detail directly by
        // INTENT_ITEM_ID.
        carId = data.addGoods("Car-0003", 1000, 5)
    }

    /** Exchanges the item the detail [intent] opens to the member's address. */
    private fun exchange(intent: Intent) {
        val detail = screens.open(CommodityDetailActivity::class.java, intent).setup().get()
        // Waits until the detail value is loaded, so the exchange button acts on a loaded item.
        waitFor { detail.viewModel.detail.value }
        (detail.dataBinding as ActivityCommodityDetailBinding).btnExchange.performClick()
        // Idling the main looper runs the dialog's transaction, so the dialog is among the
        // fragments.
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = detail.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().single()
        val recycler = dialog.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // The member has exactly one address, so the list is ready once it holds one row.
        waitFor { if (recycler.adapter!!.itemCount == 1) true else null }
        // The list is measured and laid out so that its row exists as a child view to tap.
        recycler.measure(0, 0); recycler.layout(0, 0, 1000, 2000)
        recycler.getChildAt(0).performClick()
        dialog.requireView().findViewById<android.view.View>(R.id.confirm_button).performClick()
    }

    @Test
    fun exchangedItemBecomesAnOrder() {
        // The route's start is only recorded by the shadow application; the intent is taken from
        // that record and opened with setup.
        ARouter.getInstance().build("/user/PointMallActivity").navigation(app)
        val mall = screens.open(PointMallActivity::class.java, waitFor { shadowOf(app).nextStartedActivity }).setup().get()
        val rows = (mall.dataBinding as ActivityPointMallBinding).recyclerView
        waitFor { if (rows.adapter!!.itemCount > 2) true else null }
        // The list's direct parent must be the SmartRefreshLayout for a pull on the list to
        // refresh it.
        assertSame("a pull on the list refreshes it", (mall.dataBinding as ActivityPointMallBinding).smartRefreshLayout, rows.parent)
        layOut(rows)
        // Row 0 shows the member's points, the 500 added in setUp.
        assertEquals("500", rows.getChildAt(0).findViewById<TextView>(R.id.tv_point).text.toString())
        (0 until rows.childCount).map { rows.getChildAt(it) }.first { it.findViewById<TextView>(R.id.tv_title)?.text == "Mug-0003" }.performClick()
        exchange(shadowOf(mall).nextStartedActivity)

        // Waits for the success toast text, then checks the server: one order, and 500 - 120 = 380
        // points.
        waitFor { if (ShadowToast.getTextOfLatestToast() == "兑换成功") true else null }
        val orders = LoginEndpoints.data(server.store).orders(user)
        assertEquals(1, orders.size)
        assertEquals(380, LoginEndpoints.data(server.store).integral(user))

        // The car costs 1000, more than the 380 left, so the exchange must be refused and the
        // points stay at 380.
        exchange(Intent(app, CommodityDetailActivity::class.java).putExtra("INTENT_ITEM_ID", carId))
        waitFor { if (ShadowToast.getTextOfLatestToast() == "积分不足") true else null }
        assertEquals(380, LoginEndpoints.data(server.store).integral(user))

        val list = screens.open(CommodityOrdersActivity::class.java).setup().get()
        val ordersRecycler = (list.dataBinding as ActivityCommodityOrdersBinding).recyclerView
        // The orders screen must list the one order made for the mug.
        waitFor { if (ordersRecycler.adapter!!.itemCount == 1) true else null }
    }

    @Test
    fun aRefreshedCarouselReportsEachPageOnce() {
        ARouter.getInstance().build("/user/PointMallActivity").navigation(app)
        val mall = screens.open(PointMallActivity::class.java, waitFor { shadowOf(app).nextStartedActivity }).setup().get()
        val rows = (mall.dataBinding as ActivityPointMallBinding).recyclerView
        waitFor { if (rows.adapter!!.itemCount > 2) true else null }
        layOut(rows)
        // The data is reset and the list is laid out again, so the carousel row is bound a second
        // time before its listener is set.
        rows.adapter!!.notifyDataSetChanged()
        layOut(rows)
        val gallery = rows.getChildAt(1).findViewById<ImageGalleryView>(R.id.viewPager)
        val selected = mutableListOf<Int>()
        gallery.pageSelectedListener = object : ImageGalleryView.PageSelectedListener {
            override fun onPageSelected(position: Int) { selected += position }
            override fun onItemClicked(position: Int) {}
        }
        // Moving to page 2 without animation must call the listener once, with 1, even though the
        // row was bound twice.
        gallery.setCurrentItem(2, false)
        assertEquals(listOf(1), selected)
    }

    @Test
    fun aCarouselGivenItsImagesOnScreenTurnsByItself() {
        // visible() attaches the window, which the gallery's timed turns run in.
        val page = screens.open(android.app.Activity::class.java).setup().visible().get()
        val gallery = ImageGalleryView(page, null)
        page.setContentView(gallery)
        // Idling before setData finishes the work posted by setContentView.
        ShadowLooper.idleMainLooper()
        gallery.setData(listOf("a.jpg", "b.jpg", "c.jpg"))
        // Advancing the main looper by SCROLL_DELAY must move the gallery by itself to item 2.
        ShadowLooper.idleMainLooper(ImageGalleryView.SCROLL_DELAY, TimeUnit.MILLISECONDS)
        assertEquals(2, gallery.currentItem)
    }
}
