/*
 * Covers the SMS-code sign-in path of LoginActivity. The account fragment switches the container
 * to the code fragment, and the test types into the code fragment's fields and drives its
 * ClickHandler. It then waits for the sign-in to close the screen with the session filled. The
 * private helper tapQqOnTheCodeForm enables QQ through a tenement config, reaches the same form
 * and taps QQ. It resets the config in a finally block, so later tests start with none. Two tests
 * check the failure toast, one of them leaving the form before the answer arrives.
 */
package com.raltetix.modulelogin

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.Gson
import com.raltetix.core.Screens
import com.raltetix.core.base.AppViewModelStore
import com.raltetix.core.bean.TenementConfig
import com.raltetix.core.tickForValue as waitFor
import com.raltetix.core.utils.AppConfig
import com.raltetix.core.manager.UserManager
import com.raltetix.modulelogin.activity.LoginActivity
import com.raltetix.modulelogin.databinding.FragmentLoginOnAuthCodeBinding
import com.raltetix.modulelogin.fragment.LoginOnAccountFragment
import com.raltetix.modulelogin.fragment.LoginOnAuthCodeFragment
import com.raltetix.request.ApiManager
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import server.StandInServer

/** SMS code login, reached from the password form's link: the code is sent, the member signs in and the screen closes. */
@RunWith(RobolectricTestRunner::class)
class LoginSmsCodeTest {
    @get:Rule
    val screens = Screens()

    private val app: Application = ApplicationProvider.getApplicationContext()

    @Test
    fun codeLoginSignsInAndClosesTheScreen() {
        val server = StandInServer.start()
        ApiManager.getInstance().register(app)
        // Session and global user info are cleared first, so the nickname checked at the end can
        // only come from this sign-in.
        UserManager.clearSession()
        AppViewModelStore.globalViewModel().userInfoLiveData.value = null
        server.store.addUser("13800000005", "pw", mapOf("nickName" to "Ed"))

        ARouter.getInstance().build("/user/LoginActivity").navigation(app)
        val intent = waitFor { shadowOf(app).nextStartedActivity }
        val activity = screens.open(LoginActivity::class.java, intent).setup().get()
        // LoginActivity starts with the account fragment in R.id.container; openAuthCodeLogin
        // replaces it, which is why the container is looked up again on the next lines.
        val account = activity.supportFragmentManager.findFragmentById(R.id.container) as LoginOnAccountFragment
        account.AccountActions().openAuthCodeLogin()
        val code = activity.supportFragmentManager.findFragmentById(R.id.container) as LoginOnAuthCodeFragment
        val binding = code.dataBinding as FragmentLoginOnAuthCodeBinding
        val handler = code.ClickHandler()

        // the generated binding ties authCodeInput to the phone, passwordInput to the image captcha, accountInput to the SMS code
        binding.authCodeInput.setText("13800000005")
        // Submitting with only the phone typed stops at the image-captcha check: the latest toast
        // must be the input_image_string prompt, before any code has been requested.
        handler.submitLogin()
        assertEquals(activity.getString(R.string.input_image_string), ShadowToast.getTextOfLatestToast())
        binding.passwordInput.setText("abcd")
        // The terms are accepted before the code is requested and the login submitted.
        handler.toggleAgreement()
        handler.sendAuthCode()
        // sendCaptchaStatus stays null until the send request answers, so the SMS code is typed
        // only after that.
        waitFor { code.viewModel.sendCaptchaStatus.value }
        binding.accountInput.setText("123456")
        handler.submitLogin()

        // The activity finishes only after a successful sign-in; the nickname then comes from the
        // user stored on the server.
        waitFor { if (activity.isFinishing) true else null }
        assertEquals("Ed", UserManager.getUserInfo()!!.nickName)
    }

    /** With QQ sign-in offered by the tenement, opens the code form, accepts the terms, taps QQ and runs [afterTheTap]; the tenement config is reset after. */
    private fun <T> tapQqOnTheCodeForm(afterTheTap: (LoginOnAuthCodeFragment) -> T): T {
        // The server handle is not kept, because these tests check only the toast and the token.
        StandInServer.start()
        ApiManager.getInstance().register(app)
        UserManager.clearSession()
        // the tenement offers QQ sign-in; the share SDK's stand-in reports it as not available
        AppConfig.applyTenementConfig(Gson().fromJson("{\"isEnabledQQLogin\":true}", TenementConfig::class.java))
        try {
            ARouter.getInstance().build("/user/LoginActivity").navigation(app)
            val intent = waitFor { shadowOf(app).nextStartedActivity }
            val activity = screens.open(LoginActivity::class.java, intent).setup().get()
            (activity.supportFragmentManager.findFragmentById(R.id.container) as LoginOnAccountFragment).AccountActions().openAuthCodeLogin()
            val code = activity.supportFragmentManager.findFragmentById(R.id.container) as LoginOnAuthCodeFragment
            val form = code.dataBinding.root as android.view.ViewGroup
            // Children 6 and 11 of the form's root are located by position; a layout change that
            // shifts them breaks both taps.
            form.getChildAt(6).performClick() // the terms are accepted
            form.getChildAt(11).performClick() // QQ
            // The block's result is returned from inside try, so the finally block resets the
            // config even when an assertion in the block throws.
            return afterTheTap(code)
        } finally {
            // Passing null resets the tenement config for the tests that follow.
            AppConfig.applyTenementConfig(null)
        }
    }

    @Test
    fun qqSignInIsNotAvailableAndTheCodeFormSaysSo() {
        tapQqOnTheCodeForm {
            // the failure comes back through the form's auth listener, which shows it on the UI thread (anko)
            waitFor { if (ShadowToast.getTextOfLatestToast() == "授权失败") true else null }
            // A failed QQ authorisation must leave no token behind.
            assertEquals(null, UserManager.getToken())
        }
    }

    @Test
    fun qqSignInFailingAfterTheCodeFormIsLeftStillSaysSo() {
        tapQqOnTheCodeForm { code ->
            // the user goes back to the password form before the answer comes back
            code.ClickHandler().openAccountLogin()
            waitFor { if (ShadowToast.getTextOfLatestToast() == "授权失败") true else null }
        }
    }
}
