package com.raltetix.modulelogin

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.raltetix.core.Screens
import com.raltetix.core.tickForValue as waitFor
import com.raltetix.modulelogin.activity.PwdRetrieveActivity
import com.raltetix.modulelogin.databinding.ActivityPwdRetrieveBinding
import com.raltetix.request.ApiManager
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.StandInServer

/** Password retrieval as the login form reaches it ("/user/PwdRetrieveActivity"): a new password by SMS code. */
@RunWith(RobolectricTestRunner::class)
class LoginPwdRetrieveTest {
    @get:Rule
    val screens = Screens()

    private val app: Application = ApplicationProvider.getApplicationContext()

    @Test
    fun passwordIsResetWithTheSmsCode() {
        val server = StandInServer.start()
        ApiManager.getInstance().register(app)
        server.store.addUser("13800000008", "old", mapOf("nickName" to "Hal"))
        ARouter.getInstance().build("/user/PwdRetrieveActivity").navigation(app)
        val intent = waitFor { shadowOf(app).nextStartedActivity }
        val activity = screens.open(PwdRetrieveActivity::class.java, intent).setup().get()
        val binding = activity.dataBinding as ActivityPwdRetrieveBinding
        // A ClickHandler is created on the activity so its click methods can be called directly
        // instead of tapping views.
        val handler = activity.ClickHandler()

        // the generated binding ties etInput4 to the phone, etInput3 to the image captcha, etInput1
        // to the SMS code, etInput5 to the new password and etInput2 to its repeat
        binding.etInput4.setText("13800000008")
        binding.etInput3.setText("abcd")
        handler.onGetCodeClick()
        // The block yields null until the view model has a send status, which is when the code
        // request has come back.
        waitFor { activity.viewModel.sendCaptchaStatus.value }
        binding.etInput1.setText("123456")
        binding.etInput5.setText("new1")
        binding.etInput2.setText("new1")
        handler.onSubmitClick()

        waitFor { if (activity.isFinishing) true else null }
        assertEquals("new1", server.store.user("13800000008")!!.password)
    }
}
