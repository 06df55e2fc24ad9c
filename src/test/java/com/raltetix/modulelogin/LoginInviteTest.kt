/*
 * Exercises the invite screen through its ARouter route against StandInServer with two users: an
 * inviter whose code is AMY001, and a member who is signed in by setUp. openInvite navigates the
 * route, takes the started intent, launches InviteRecommendActivity with it, and waits for the
 * view model's redPacket value so that the screen's data has loaded. fillIn taps the fill-in row,
 * types into the CommonDialog and confirms. Results are read from toasts, dialogs and the points
 * the server's login data holds for the inviter.
 */
package com.raltetix.modulelogin

import android.app.Application
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.Gson
import com.raltetix.core.Screens
import com.raltetix.core.bean.TokenBean
import com.raltetix.core.bean.UserInfoBean
import com.raltetix.core.dialog.CommonDialog
import com.raltetix.core.manager.UserManager
import com.raltetix.core.tickForValue as waitFor
import com.raltetix.modulelogin.activity.InviteRecommendActivity
import com.raltetix.modulelogin.databinding.ActivityInviteRecommendBinding
import com.raltetix.request.ApiManager
import com.raltetix.wallet.dialog.RedPacketDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import server.LoginEndpoints
import server.StandInServer
import server.Store

/**
 * Invitations as the mine tab reaches them ("/user/InviteRecommendActivity", the route of the protocol link "Aheading://Default/RecommendCourteous"): a new member fills in
 * an inviter's code, and the inviter's screen then lists the member with the points earned.
 */
@RunWith(RobolectricTestRunner::class)
class LoginInviteTest {
    @get:Rule
    val screens = Screens()

    private val app: Application = ApplicationProvider.getApplicationContext()
    private lateinit var server: StandInServer
    private lateinit var inviter: Store.User
    private lateinit var member: Store.User

    @Before
    fun setUp() {
        server = StandInServer.start()
        ApiManager.getInstance().register(app)
        inviter = server.store.addUser("13800000031", "pw", mapOf("nickName" to "Amy"))
        member = server.store.addUser("13800000032", "pw", mapOf("nickName" to "Ben"))
        LoginEndpoints.data(server.store).putInviteCode(inviter, "AMY001")
        signIn(member)
    }

    private fun signIn(user: Store.User) {
        // Both objects pass through Gson to turn the server's token and info into the app's
        // TokenBean and UserInfoBean; UserManager then treats that user as signed in.
        UserManager.setToken(Gson().fromJson(Gson().toJson(server.store.issueToken(user)), TokenBean::class.java))
        UserManager.setUserInfo(Gson().fromJson(Gson().toJson(user.info), UserInfoBean::class.java))
    }

    private fun openInvite(): Pair<InviteRecommendActivity, ActivityInviteRecommendBinding> {
        // Under Robolectric, navigation records the started intent rather than running the screen,
        // so the intent is taken from the shadow application and launched through screens.
        ARouter.getInstance().build("/user/InviteRecommendActivity").navigation(app)
        val intent = waitFor { shadowOf(app).nextStartedActivity }
        val activity = screens.open(InviteRecommendActivity::class.java, intent).setup().get()
        val binding = activity.dataBinding as ActivityInviteRecommendBinding
        // waitFor repeats the lambda until it gives a non-null value and returns that value; here
        // it only serves to wait.
        waitFor { activity.viewModel.redPacket.value }
        return activity to binding
    }

    /** The layout's views under its root: 0 back, 1 code and logo, 2 summary, 3 fill in, 4 share, 5 list. */
    private fun view(binding: ActivityInviteRecommendBinding, index: Int): View = (binding.root as LinearLayout).getChildAt(index)

    private fun fillIn(binding: ActivityInviteRecommendBinding, code: String) {
        view(binding, 3).performClick()
        // The latest dialog is the one the tap just opened.
        val dialog = ShadowDialog.getLatestDialog() as CommonDialog
        dialog.findViewById<EditText>(R.id.et_input).setText(code)
        dialog.findViewById<View>(R.id.tv_confirm).performClick()
    }

    @Test
    fun filledCodeCreditsTheInviterWhoThenListsTheMember() {
        val (_, binding) = openInvite()
        // (a red packet activity of another test may add the lottery count after this)
        assertTrue(binding.tvSubmit.text.startsWith("已经邀请了0人，共得积分0"))
        fillIn(binding, "AMY001")
        // The lambda gives null until the toast reads 成功, which keeps waitFor polling.
        waitFor { if (ShadowToast.getTextOfLatestToast() == "成功") true else null }
        // One filled code earns the inviter 10 points.
        assertEquals(10, LoginEndpoints.data(server.store).integral(inviter))

        // Signing in as the inviter changes the user for the next screen opened.
        signIn(inviter)
        val (_, mine) = openInvite()
        // The first child of view 1 shows the signed-in user's own code.
        assertEquals("AMY001", (((view(mine, 1) as android.view.ViewGroup).getChildAt(0)) as TextView).text.toString())
        assertTrue(mine.tvSubmit.text.startsWith("已经邀请了1人，共得积分10"))
        val list = view(mine, 5) as RecyclerView
        waitFor { if (list.adapter?.itemCount == 1) true else null }
        // Measuring and laying out create the row views that getChildAt reads.
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        assertEquals("Ben", ((list.getChildAt(0) as LinearLayout).getChildAt(0) as TextView).text.toString())
    }

    @Test
    fun emptyCodeIsRefusedAndAMemberFillsInOnlyOnce() {
        val (_, binding) = openInvite()
        // An empty code is refused with the input_cannot_null toast.
        fillIn(binding, "")
        assertEquals(app.getString(R.string.input_cannot_null), ShadowToast.getTextOfLatestToast())

        fillIn(binding, "AMY001")
        waitFor { if (ShadowToast.getTextOfLatestToast() == "成功") true else null }
        val (_, again) = openInvite()
        view(again, 3).performClick()
        val dialog = ShadowDialog.getLatestDialog() as CommonDialog
        // On a fresh screen, the dialog's message reads already_fill_invite_code, and the
        // inviter's points stay at 10.
        assertEquals(app.getString(R.string.already_fill_invite_code), dialog.findViewById<TextView>(R.id.tv_message).text.toString())
        assertEquals(10, LoginEndpoints.data(server.store).integral(inviter))
    }

    @Test
    fun theLotteryNeedsAChanceFromTheRedPacketActivity() {
        val (_, none) = openInvite()
        // With no red packet activity on the server, the logo stays hidden.
        assertEquals(View.GONE, none.ivLogo.visibility)

        // After a red packet activity is put into the server's login data, the next screen shows
        // the logo and one lottery chance in the summary.
        LoginEndpoints.data(server.store).putRedPacket(3, "Invite lottery", 1.5, 1)
        val (_, binding) = openInvite()
        assertEquals(View.VISIBLE, binding.ivLogo.visibility)
        assertEquals("已经邀请了0人，共得积分0，您还有1次抽奖机会", binding.tvSubmit.text.toString())
        binding.ivLogo.performClick()
        // Tapping the logo opens a RedPacketDialog, and waitFor polls until it is the latest
        // dialog.
        waitFor { ShadowDialog.getLatestDialog() as? RedPacketDialog }
    }
}
