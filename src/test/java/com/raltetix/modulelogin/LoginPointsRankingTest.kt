package com.raltetix.modulelogin

import android.app.Application
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.Gson
import com.raltetix.core.Screens
import com.raltetix.core.bean.TokenBean
import com.raltetix.core.manager.UserManager
import com.raltetix.core.tickForValue as waitFor
import com.raltetix.modulelogin.activity.MyPointRankListActivity
import com.raltetix.modulelogin.fragment.PointRankingFragment
import com.raltetix.request.ApiManager
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.LoginEndpoints
import server.StandInServer

/** The points ranking as the mine tab opens it ("/user/MyPointRankListActivity"): the all-time list from the server's points. */
@RunWith(RobolectricTestRunner::class)
class LoginPointsRankingTest {
    @get:Rule
    val screens = Screens()

    private val app: Application = ApplicationProvider.getApplicationContext()

    @Test
    fun allTimeRankingListsTheMembersAndMe() {
        val server = StandInServer.start()
        ApiManager.getInstance().register(app)
        val data = LoginEndpoints.data(server.store)
        val me = server.store.addUser("13800000006", "pw", mapOf("nickName" to "Fay"))
        val other = server.store.addUser("13800000007", "pw", mapOf("nickName" to "Gus"))
        data.addPoints(me, "签到", 10)
        // The other member's 9000 points against my 10 put that member first in the all-time
        // ranking.
        data.addPoints(other, "签到", 9000)
        UserManager.setToken(Gson().fromJson(Gson().toJson(server.store.issueToken(me)), TokenBean::class.java))

        ARouter.getInstance().build("/user/MyPointRankListActivity").navigation(app)
        val intent = waitFor { shadowOf(app).nextStartedActivity }
        val activity = screens.open(MyPointRankListActivity::class.java, intent).setup().get()
        // the config enables only the all-time ranking, so its tab (1) is shown
        val ranking = waitFor { activity.supportFragmentManager.findFragmentByTag("PointRankingFragment1") as PointRankingFragment? }
        // the server's last row is my own rank, shown apart from the list
        val expected = data.ranking(me).dropLast(1)
        // takeIf yields null until the list has its adapter, so the count is read only after the
        // adapter is set.
        val recycler = waitFor { ranking.view?.findViewById<RecyclerView>(R.id.recyclerView)?.takeIf { it.adapter != null } }
        assertEquals(expected.size, recycler.adapter!!.itemCount)
        assertEquals("Gus", expected.first()["nickName"])
    }
}
