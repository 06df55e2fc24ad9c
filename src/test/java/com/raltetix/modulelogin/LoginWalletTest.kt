/*
 * Drives the wallet module through MyWalletActivity against a StandInServer whose user starts with
 * one 8.88 red-packet flow. openWallet routes in through ARouter and waits for the balance text to
 * read 8.88. tap clicks a child of the wallet's root by index and opens the screen it starts.
 * openCapitalWithdrawal goes on into WithdrawActivity and switches to the capital tab. The tests
 * cover capping and records for withdrawals, capping and the WeChat check for recharge, and a
 * leading decimal point. They also cover month-row recycling in MonthRecordAdapter and the
 * withdraw tabs restored from saved state.
 */
package com.raltetix.modulelogin

import android.app.Application
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.Gson
import com.raltetix.core.Screens
import com.raltetix.core.bean.TokenBean
import com.raltetix.core.layOut
import com.raltetix.core.manager.UserManager
import com.raltetix.core.tickForValue as waitFor
import com.raltetix.request.ApiManager
import com.raltetix.wallet.activity.MyWalletActivity
import com.raltetix.wallet.activity.RechargeActivity
import com.raltetix.wallet.activity.RecordDetailActivity
import com.raltetix.wallet.activity.RecordListActivity
import com.raltetix.wallet.activity.WithdrawActivity
import com.raltetix.wallet.adapter.MonthRecordAdapter
import com.raltetix.wallet.databinding.ActivityMyWalletBinding
import com.raltetix.wallet.databinding.ActivityRecordDetailBinding
import com.raltetix.wallet.databinding.ActivityRecordListBinding
import com.raltetix.wallet.databinding.ActivityWithdrawBinding
import com.raltetix.wallet.databinding.FragmentRechargeBinding
import com.raltetix.wallet.databinding.FragmentWithdrawCapitalBinding
import com.raltetix.wallet.fragment.RechargeFragment
import com.raltetix.wallet.fragment.WithdrawCapitalFragment
import com.raltetix.wallet.fragment.WithdrawSuccessFragment
import com.raltetix.wallet.http.bean.RecordItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import server.LoginEndpoints
import server.StandInServer
import server.Store

/**
 * The wallet as the program reaches it ("/wallet/MyWalletActivity", the route of the protocol link "Aheading://Plug-In/Wallet/Mine"): withdraw from the balance and
 * see the withdrawal in the records and its detail, and in the flow of the wallet that is open (opened a second
 * time), each record once and named by its kind; recharge (WeChat pay, which the stand-ins don't
 * offer).
 */
@RunWith(RobolectricTestRunner::class)
class LoginWalletTest {
    @get:Rule
    val screens = Screens()

    private val app: Application = ApplicationProvider.getApplicationContext()
    private lateinit var server: StandInServer
    private lateinit var user: Store.User

    @Before
    fun setUp() {
        server = StandInServer.start()
        ApiManager.getInstance().register(app)
        user = server.store.addUser("13800000041", "pw", mapOf("nickName" to "Fay"))
        UserManager.setToken(Gson().fromJson(Gson().toJson(server.store.issueToken(user)), TokenBean::class.java))
        // The flow has kind 2, amount 8.88 and the given label; it is the only money the user has,
        // so the balance is 8.88.
        LoginEndpoints.data(server.store).addFlow(user, 2, 8.88, "红包")
    }

    /**
     * Routes to the wallet and returns it only after the balance text reads 8.88, so any tap that
     * follows acts on loaded data.
     */
    private fun openWallet(): Pair<MyWalletActivity, ActivityMyWalletBinding> {
        ARouter.getInstance().build("/wallet/MyWalletActivity").navigation(app)
        val intent = waitFor { shadowOf(app).nextStartedActivity }
        val wallet = screens.open(MyWalletActivity::class.java, intent).setup().get()
        val binding = wallet.dataBinding as ActivityMyWalletBinding
        waitFor { if (binding.balanceText.text.toString() == "8.88") true else null }
        return wallet to binding
    }

    /** Taps the wallet's view [index] (5 withdraw, 6 recharge) and opens the screen it starts. */
    private fun <T : android.app.Activity> tap(binding: ActivityMyWalletBinding, index: Int, type: Class<T>): T {
        (binding.root as ViewGroup).getChildAt(index).performClick()
        // Whatever the tapped view started is checked against [type] before being opened, so a
        // wrong index fails here instead of at a cast.
        val intent = waitFor { shadowOf(app).nextStartedActivity }
        assertEquals(type.name, intent.component!!.className)
        return screens.open(type, intent).setup().get()
    }

    /** Taps the wallet's withdraw and opens the withdraw screen's capital tab; returns the screen and the tab's form. */
    private fun openCapitalWithdrawal(wallet: ActivityMyWalletBinding): Pair<WithdrawActivity, FragmentWithdrawCapitalBinding> {
        val withdraw = tap(wallet, 5, WithdrawActivity::class.java)
        // The outer fragment is found by its tag; its view's first child holds the tab buttons,
        // and child 1 of that row selects the capital page.
        val tabs = withdraw.supportFragmentManager.findFragmentByTag("WithdrawFragment")!!.requireView() as ViewGroup
        (tabs.getChildAt(0) as ViewGroup).getChildAt(1).performClick()
        // Idling the main looper lets the tab switch's fragment transaction commit, so the child
        // fragment is found by tag.
        shadowOf(Looper.getMainLooper()).idle()
        val capital = withdraw.supportFragmentManager.findFragmentByTag("WithdrawFragment")!!
            .childFragmentManager.findFragmentByTag("WithdrawForCapital") as WithdrawCapitalFragment
        return withdraw to capital.dataBinding as FragmentWithdrawCapitalBinding
    }

    @Test
    fun withdrawalIsCappedAtTheBalanceAndListedInTheRecords() {
        openWallet()
        // The wallet is opened twice and only the second copy is used; its flow list must still
        // hold each record once, which means two rows after the withdrawal.
        val (_, wallet) = openWallet()
        val (withdraw, form) = openCapitalWithdrawal(wallet)
        // a sum above the balance is cut to the balance
        assertEquals("可提现余额 ¥8.88", form.tvWithdrawTips.text.toString())
        form.etCapital.setText("100")
        // Typing 100 leaves 8.88, because the field cuts any sum above the balance down to the
        // balance.
        assertEquals("8.88", form.etCapital.text.toString())
        (form.root as ViewGroup).getChildAt(1).performClick()
        // The success fragment appears only after the server accepts the withdrawal.
        waitFor { withdraw.supportFragmentManager.fragments.firstOrNull { it is WithdrawSuccessFragment } }
        // 8.88 withdrawn from 8.88 leaves 0.
        assertEquals(0.0, LoginEndpoints.data(server.store).wallet(user)["balance"] as Double, 0.001)
        // The wallet that is still open reloads its flow; the two rows then show the withdrawal
        // first and the red packet second, each named by its kind.
        waitFor { if (wallet.recyclerView.adapter!!.itemCount == 2) true else null }
        layOut(wallet.recyclerView)
        assertEquals(listOf("用户提现", "红包领取"), (0..1).map { wallet.recyclerView.getChildAt(it).findViewById<TextView>(R.id.tv_type_name).text.toString() })

        (withdraw.dataBinding as ActivityWithdrawBinding).recordText.performClick()
        val listIntent = waitFor { shadowOf(app).nextStartedActivity }
        val records = screens.open(RecordListActivity::class.java, listIntent).setup().get()
        assertEquals("提现记录", records.viewModel.title.value)
        val months = (records.dataBinding as ActivityRecordListBinding).recyclerView
        // Records are grouped by month; the one withdrawal gives one month group.
        waitFor { if (months.adapter!!.itemCount == 1) true else null }
        // The month list is laid out to create its first row, and that row's inner recycler is
        // then laid out to create the record row.
        months.measure(0, 0); months.layout(0, 0, 1000, 2000)
        val rows = months.getChildAt(0).findViewById<RecyclerView>(R.id.recyclerView)
        rows.measure(0, 0); rows.layout(0, 0, 1000, 1000)
        val row = rows.getChildAt(0)
        // A withdrawal is shown as a negative amount.
        assertEquals("-8.88", row.findViewById<TextView>(R.id.tv_amount).text.toString())

        row.performClick()
        val detailIntent = waitFor { shadowOf(app).nextStartedActivity }
        assertEquals(RecordDetailActivity::class.java.name, detailIntent.component!!.className)
        val detail = screens.open(RecordDetailActivity::class.java, detailIntent).setup().get()
        val detailBinding = detail.dataBinding as ActivityRecordDetailBinding
        // The detail loads asynchronously, so the test waits for a non-empty status text before
        // comparing.
        waitFor { if (detailBinding.detailText.text.isNotEmpty()) true else null }
        assertEquals("-8.88", detailBinding.titleText.text.toString())
        // A new withdrawal carries the server's pending-review status text.
        assertEquals("待审核", detailBinding.detailText.text.toString())
    }

    @Test
    fun rechargeIsCappedAtTheMaximumAndNeedsWeChat() {
        val (_, wallet) = openWallet()
        val recharge = tap(wallet, 6, RechargeActivity::class.java)
        val fragment = recharge.supportFragmentManager.fragments.first { it is RechargeFragment } as RechargeFragment
        val form = fragment.dataBinding as FragmentRechargeBinding
        // Typing 900 turns into "500.0": the amount is capped at the maximum and written back in
        // the form a Double prints.
        form.etRechargeAmount.setText("900")
        assertEquals("500.0", form.etRechargeAmount.text.toString())
        (form.root as ViewGroup).getChildAt(0).performClick()
        // The toast uses a custom view, so its message is read from that view's R.id.content.
        val toast = ShadowToast.getLatestToast().view!!.findViewById<TextView>(R.id.content)
        // With WeChat not installed, the recharge stops at this prompt.
        assertEquals(app.getString(com.raltetix.core.R.string.please_check_whether_wechat_is_installed), toast.text.toString())
        // The balance stays at 8.88, which shows no payment went through.
        assertEquals(8.88, LoginEndpoints.data(server.store).wallet(user)["balance"] as Double, 0.001)
    }

    @Test
    fun aWithdrawAmountStartingWithAPointCanBeTyped() {
        val (_, wallet) = openWallet()
        val (_, form) = openCapitalWithdrawal(wallet)
        form.etCapital.setText(".")
        // Appending 5 after a lone point must keep ".5"; the field's input handling leaves a
        // leading point in place.
        form.etCapital.append("5")
        assertEquals(".5", form.etCapital.text.toString())
    }

    @Test
    fun aMonthShowsItsRecordsInTheRowOfAMonthThatWasCollapsed() {
        // The activity is opened with a plain intent; the user has no withdrawal records, so the
        // first load ends on the empty view.
        val records = screens.open(RecordListActivity::class.java, Intent(app, RecordListActivity::class.java)).setup().get()
        val binding = records.dataBinding as ActivityRecordListBinding
        // Waiting for the empty view means the initial load has finished and cannot overwrite the
        // records set below.
        waitFor { if (binding.emptyDataLayout.visibility == View.VISIBLE) true else null }
        val adapter = binding.recyclerView.adapter as MonthRecordAdapter
        // Two records in two different months give two month rows.
        adapter.replaceRecords(listOf(RecordItem("1", "2026-02-03 10:00:00", "2026-02", 5.0, "提现", 5.0),
            RecordItem("2", "2026-01-05 10:00:00", "2026-01", 3.0, "提现", 3.0)))
        // A single view holder is created and bound to month 0, then reused for month 1, imitating
        // recycling.
        val row = adapter.createViewHolder(binding.recyclerView, 0)
        adapter.bindViewHolder(row, 0)
        // Tapping iv_shrink collapses the month bound to this holder.
        row.itemView.findViewById<View>(R.id.iv_shrink).performClick()
        // the collapsed month's row is recycled for the other month
        adapter.bindViewHolder(row, 1)
        // The inner list must be visible for month 1, so the collapsed state stays with the month
        // and does not move with the recycled view.
        assertEquals(View.VISIBLE, row.itemView.findViewById<View>(R.id.recyclerView).visibility)
    }

    @Test
    fun onlyTheRedPacketPageShowsWhenTheWithdrawScreenComesBackAfterItsProcessEnded() {
        val (_, wallet) = openWallet()
        (wallet.root as ViewGroup).getChildAt(5).performClick()
        val intent = waitFor { shadowOf(app).nextStartedActivity }
        // The controller is kept instead of the activity, because saveInstanceState is called on
        // it below.
        val first = screens.open(WithdrawActivity::class.java, intent).setup()
        val tabs = first.get().supportFragmentManager.findFragmentByTag("WithdrawFragment")!!.requireView() as ViewGroup
        (tabs.getChildAt(0) as ViewGroup).getChildAt(1).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val saved = Bundle()
        // State is saved after the capital page was chosen.
        first.saveInstanceState(saved)
        // a new process: the screen comes back from its saved state with a new view model
        val again = screens.open(WithdrawActivity::class.java, intent).setup(saved).get()
        shadowOf(Looper.getMainLooper()).idle()
        val pages = again.supportFragmentManager.findFragmentByTag("WithdrawFragment")!!.childFragmentManager
        assertFalse(pages.findFragmentByTag("WithdrawForRedPacket")!!.isHidden)
        assertTrue(pages.findFragmentByTag("WithdrawForCapital")!!.isHidden)
    }
}
