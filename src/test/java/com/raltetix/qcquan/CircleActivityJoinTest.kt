/*
 * Checks that a circle activity can be joined from its detail page under Robolectric, against a
 * local server whose store holds one signed-in member. setUp gives UserManager a TokenBean built
 * from the issued tokens, so the detail page's requests are made as the member. The test seeds
 * activity 5 with a begin time long past and an end time far ahead, then opens
 * ActivityDetailActivity for it and waits for the join label. After the click it waits for the
 * sign label and reads the server's view of the activity for this member.
 */
package com.raltetix.qcquan

import android.content.Intent
import com.raltetix.core.Screens
import com.raltetix.core.app.BaseApplication
import com.raltetix.core.bean.TokenBean
import com.raltetix.core.idleUntil as waitUntil
import com.raltetix.core.manager.UserManager
import com.raltetix.qcquan.activity.ActivityDetailActivity
import com.raltetix.qcquan.databinding.ActivityHuodongDetailBinding
import com.raltetix.request.ApiManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import server.MediaData
import server.MediaEndpoints
import server.StandInServer
import server.Store

@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class CircleActivityJoinTest {

    @get:Rule
    val screens = Screens()

    private lateinit var store: Store
    private lateinit var data: MediaData
    private lateinit var member: Store.User

    @Before
    fun setUp() {
        store = StandInServer.start().store
        data = MediaEndpoints.data(store)
        ApiManager.getInstance().register(BaseApplication.instance)
        member = store.addUser("13800000001", "pw", mapOf("nickName" to "Ann"))
        val t = store.issueToken(member)
        // The access and refresh tokens come from the store; the other arguments are fixed
        // strings.
        UserManager.setToken(TokenBean(t["accessToken"] as String, "7200", t["refreshToken"] as String, "Bearer", ""))
    }

    @Test
    fun anOpenActivityIsJoinedFromItsPage() {
        // The activity is open whenever the test runs, since now lies between begin and end; the
        // location's address is what the sign rule text must show.
        data.putActivity(mapOf("id" to 5, "name" to "Spring walk", "image" to "", "description" to "", "detail" to "",
            "beginTime" to "2000-01-01 00:00:00", "endTime" to "2999-01-01 00:00:00", "scope" to 500, "frequencyType" to 1,
            "location" to mapOf("address" to "Park gate", "coord" to listOf(0.0, 0.0))))
        val intent = Intent(BaseApplication.instance, ActivityDetailActivity::class.java).putExtra("INTENT_ID", 5)
        val activity = screens.open(ActivityDetailActivity::class.java, intent).setup().get()
        val binding = activity.dataBinding as ActivityHuodongDetailBinding

        waitUntil { binding.signButton.text.toString() == "我要参加" }
        assertEquals("我要参加", binding.signButton.text.toString())
        assertTrue(binding.signRuleText.text.toString().contains("Park gate"))

        // Joining turns the button to the sign label; the server then counts one participant who
        // has attended but not yet signed.
        binding.signButton.performClick()
        waitUntil { binding.signButton.text.toString() == "我要打卡" }
        assertEquals("我要打卡", binding.signButton.text.toString())
        assertEquals(1, data.activityDetail(data.activity(5)!!, member)["participantCount"])
        assertTrue(data.activityDetail(data.activity(5)!!, member)["isAttended"] as Boolean)
        assertFalse(data.activityDetail(data.activity(5)!!, member)["isSigned"] as Boolean)
    }
}
