package com.raltetix.modulelogin

import android.app.Application
import android.content.Intent
import android.os.Looper
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import com.raltetix.core.bean.TokenBean
import com.raltetix.core.manager.UserManager
import com.raltetix.core.tickForValue as waitFor
import com.raltetix.modulelogin.activity.CommodityDetailActivity
import com.raltetix.modulelogin.activity.CommodityOrdersActivity
import com.raltetix.modulelogin.databinding.ActivityCommodityDetailBinding
import com.raltetix.modulelogin.databinding.ActivityCommodityOrdersBinding
import com.raltetix.request.ApiManager
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import server.LoginEndpoints
import server.StandInServer
import server.Store

/** The points mall: a goods item is exchanged to a picked address, and the order is listed under my orders. */
@RunWith(RobolectricTestRunner::class)
class LoginPointsMallTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private lateinit var server: StandInServer
    private lateinit var user: Store.User
    private var goodsId = 0

    @Before
    fun setUp() {
        server = StandInServer.start()
        ApiManager.getInstance().register(app)
        user = server.store.addUser("13800000003", "pw", mapOf("nickName" to "Cy"))
        UserManager.setToken(Gson().fromJson(Gson().toJson(server.store.issueToken(user)), TokenBean::class.java))
        val data = LoginEndpoints.data(server.store)
        data.addPoints(user, "签到", 500)
        data.addAddress(user, "Cy", "13800000003", "100000", "2 Hill Road")
        goodsId = data.addGoods("Mug", 120, 5)
    }

    @Test
    fun exchangedItemBecomesAnOrder() {
        // as the mall's goods rows open it
        val intent = Intent(app, CommodityDetailActivity::class.java).putExtra("INTENT_ITEM_ID", goodsId)
        val detail = Robolectric.buildActivity(CommodityDetailActivity::class.java, intent).setup().get()
        val binding = detail.dataBinding as ActivityCommodityDetailBinding
        waitFor { detail.viewModel.detail.value }

        binding.btnExchange.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = detail.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().single()
        val recycler = dialog.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        waitFor { if (recycler.adapter!!.itemCount == 1) true else null }
        recycler.measure(0, 0); recycler.layout(0, 0, 1000, 2000)
        recycler.getChildAt(0).performClick()
        dialog.requireView().findViewById<android.view.View>(R.id.confirm_button).performClick()

        waitFor { if (ShadowToast.getTextOfLatestToast() == "兑换成功") true else null }
        val orders = LoginEndpoints.data(server.store).orders(user)
        assertEquals(1, orders.size)
        assertEquals(380, LoginEndpoints.data(server.store).integral(user))

        val list = Robolectric.buildActivity(CommodityOrdersActivity::class.java).setup().get()
        val ordersRecycler = (list.dataBinding as ActivityCommodityOrdersBinding).recyclerView
        waitFor { if (ordersRecycler.adapter!!.itemCount == 1) true else null }
    }
}
