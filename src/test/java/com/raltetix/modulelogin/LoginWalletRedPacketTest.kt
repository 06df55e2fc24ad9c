/*
 * Exercises the red packet that RedPacketManager.fetchRedPacket shows for position 2.
 * showRedPacket stores a packet on the StandInServer, fetches it on a bare AppCompatActivity and
 * returns the RedPacketDialog that gets raised. One test opens the packet and checks the win
 * amount, then follows "see" into MyWalletActivity. There it confirms the balance and flow, and
 * that a used-up packet is no longer offered. The other test taps open twice and checks that the
 * server recorded one claim and credited the amount once.
 */
package com.raltetix.modulelogin

import android.app.Application
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import com.raltetix.core.Screens
import com.raltetix.core.bean.TokenBean
import com.raltetix.core.clearLastClick
import com.raltetix.core.idleUntil
import com.raltetix.core.manager.UserManager
import com.raltetix.core.tickForValue as waitFor
import com.raltetix.request.ApiManager
import com.raltetix.wallet.activity.MyWalletActivity
import com.raltetix.wallet.databinding.ActivityMyWalletBinding
import com.raltetix.wallet.dialog.RedPacketDialog
import com.raltetix.wallet.manager.RedPacketManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import server.LoginEndpoints
import server.StandInServer
import server.Store

/**
 * The main screen's red packet (RedPacketManager.fetchRedPacket(ctx, 2)): the dialog opens it, the
 * win goes to the wallet, and "see" opens my wallet with the balance and the red packet's flow.
 */
@RunWith(RobolectricTestRunner::class)
class LoginWalletRedPacketTest {
    @get:Rule
    val screens = Screens()

    private val app: Application = ApplicationProvider.getApplicationContext()
    private lateinit var server: StandInServer
    private lateinit var user: Store.User

    @Before
    fun setUp() {
        server = StandInServer.start()
        ApiManager.getInstance().register(app)
        user = server.store.addUser("13800000004", "pw", mapOf("nickName" to "Di"))
        UserManager.setToken(Gson().fromJson(Gson().toJson(server.store.issueToken(user)), TokenBean::class.java))
    }

    /** Puts the main screen's red packet (8.88, [times] chances) on the server and fetches it on a host screen; returns the host and the dialog it shows. */
    private fun showRedPacket(times: Int): Pair<AppCompatActivity, RedPacketDialog> {
        // Position 2, title "New year", amount 8.88 and [times] chances go into the server's store
        // before anything is fetched.
        LoginEndpoints.data(server.store).putRedPacket(2, "New year", 8.88, times)
        val host = screens.open(AppCompatActivity::class.java).setup().get()
        val bean = RedPacketManager.fetchRedPacket(host, 2)
        // The dialog is raised only after the fetch result arrives, so bean.value must be non-null
        // before the latest dialog is read.
        waitFor { bean.value }
        return host to ShadowDialog.getLatestDialog() as RedPacketDialog
    }

    @Test
    fun redPacketIsOpenedAndShowsInTheWallet() {
        val (host, dialog) = showRedPacket(times = 1)
        assertEquals("New year", dialog.findViewById<TextView>(R.id.tv_title).text.toString())

        // clearLastClick runs before the tap, so the click handler accepts it as a fresh click.
        clearLastClick()
        dialog.findViewById<View>(R.id.iv_open).performClick()
        // The win amount view exists only after the open request returns, so findViewById is
        // polled until it is non-null.
        val amount = waitFor { dialog.findViewById<TextView>(R.id.tv_win_amount) }
        assertEquals("8.88", amount.text.toString())

        dialog.findViewById<View>(R.id.iv_see_red_packet).performClick()
        val next = shadowOf(host).nextStartedActivity
        assertEquals(MyWalletActivity::class.java.name, next.component!!.className)
        val wallet = screens.open(MyWalletActivity::class.java, next).setup().get()
        val binding = wallet.dataBinding as ActivityMyWalletBinding
        // The wallet reads the balance from the server, so the text reaching 8.88 shows that the
        // win was credited.
        waitFor { if (binding.balanceText.text.toString() == "8.88") true else null }
        val flows: RecyclerView = binding.recyclerView
        // One flow row is expected: the red packet's credit.
        waitFor { if (flows.adapter!!.itemCount == 1) true else null }

        // the one chance is used up: the next query finds no red packet and shows none
        val again = RedPacketManager.fetchRedPacket(host, 2)
        // With times = 1 the single chance is spent, so a second fetch reports no red packet
        // activity.
        assertFalse(waitFor { again.value }.isHasRedpacketActivity)
    }

    @Test
    fun aSecondTapOnOpenClaimsTheRedPacketOnce() {
        // Two chances are offered, so the server itself would accept a second claim; only the
        // client can keep it to one.
        val (_, dialog) = showRedPacket(times = 2)
        val open = dialog.findViewById<View>(R.id.iv_open)
        // Both taps are preceded by clearLastClick, so the second tap reaches the handler as well.
        clearLastClick()
        open.performClick()
        clearLastClick()
        open.performClick()
        val amount = waitFor { dialog.findViewById<TextView>(R.id.tv_win_amount) }
        assertEquals("8.88", amount.text.toString())
        // time for a second claim to reach the server
        idleUntil(2000) { LoginEndpoints.data(server.store).redPacket(2)["leftJoinTimes"] == 0 }
        // Two chances minus one claim leaves 1; a duplicate claim would leave 0.
        assertEquals(1, LoginEndpoints.data(server.store).redPacket(2)["leftJoinTimes"])
        // One credit of 8.88 is expected; two claims would make the balance 17.76.
        assertEquals(8.88, LoginEndpoints.data(server.store).wallet(user)["balance"] as Double, 0.001)
    }
}
