package com.raltetix.modulelogin

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.raltetix.core.Screens
import com.raltetix.core.base.AppViewModelStore
import com.raltetix.core.manager.UserManager
import com.raltetix.core.tickForValue as waitFor
import com.raltetix.modulelogin.activity.RegisterActivity
import com.raltetix.modulelogin.databinding.ActivityRegisterBinding
import com.raltetix.request.ApiManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import server.StandInServer

/** Registration as the login form reaches it ("/user/RegisterActivity"): SMS code, then the new member is signed in. */
@RunWith(RobolectricTestRunner::class)
class LoginRegisterTest {
    @get:Rule
    val screens = Screens()

    private val app: Application = ApplicationProvider.getApplicationContext()

    @Test
    fun newMemberRegistersWithTheSmsCodeAndIsSignedIn() {
        val server = StandInServer.start()
        ApiManager.getInstance().register(app)
        // Clearing the session first means the final LiveData check can only pass if this
        // registration sets it.
        UserManager.clearSession()
        ARouter.getInstance().build("/user/RegisterActivity").navigation(app)
        val intent = waitFor { shadowOf(app).nextStartedActivity }
        val activity = screens.open(RegisterActivity::class.java, intent).setup().get()
        val binding = activity.dataBinding as ActivityRegisterBinding
        val handler = activity.ClickHandler()

        // the generated binding ties the form's views to the view model: confirmEdit the phone,
        // passwordEdit the image captcha, phoneEdit the SMS code, inviteEdit the password, codeEdit its repeat
        binding.confirmEdit.setText("13900000009")
        binding.passwordEdit.setText("abcd")
        // without the agreement, no code is sent
        handler.onGetCodeClick()
        assertEquals(activity.getString(R.string.plase_agress_clause), ShadowToast.getTextOfLatestToast())
        // Toggling the agreement once turns it on, so the second code request goes through.
        handler.onToggleAgreement()
        handler.onGetCodeClick()
        waitFor { activity.viewModel.sendCaptchaStatus.value }

        binding.phoneEdit.setText("123456")
        binding.inviteEdit.setText("pw1")
        binding.codeEdit.setText("pw2")
        // pw1 against pw2 fails the repeat check, which the form answers with input_atypism before
        // any request is sent.
        handler.onRegisterClick()
        assertEquals(activity.getString(R.string.input_atypism), ShadowToast.getTextOfLatestToast())
        assertFalse(activity.isFinishing)

        binding.codeEdit.setText("pw1")
        handler.onRegisterClick()
        waitFor { if (activity.isFinishing) true else null }
        assertEquals("pw1", server.store.user("13900000009")!!.password)
        assertEquals("13900000009", AppViewModelStore.globalViewModel().userInfoLiveData.value!!.mobilePhone)
    }
}
