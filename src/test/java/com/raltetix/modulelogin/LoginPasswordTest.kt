/*
 * Tests the password login screen, reached through its ARouter route, against StandInServer with
 * one seeded user. openLogin navigates, checks that the started intent names LoginActivity and
 * sets the activity up. form finds the LoginOnAccountFragment in the container and marks the terms
 * as accepted so that a click on the login button goes ahead. Each test fills the binding's inputs
 * and clicks, then checks the toast, the view model's loading and error values, the stored token
 * and whether the activity finishes. tearDown resets the tenement config that the WeChat test
 * changes.
 */
package com.raltetix.modulelogin

import android.app.Application
import android.graphics.Rect
import androidx.test.core.app.ApplicationProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.Gson
import com.raltetix.core.Screens
import com.raltetix.core.base.AppViewModelStore
import com.raltetix.core.bean.TenementConfig
import com.raltetix.core.layOut
import com.raltetix.core.tickForValue as waitFor
import com.raltetix.core.utils.AppConfig
import com.raltetix.core.manager.UserManager
import com.raltetix.modulelogin.activity.LoginActivity
import com.raltetix.modulelogin.databinding.FragmentLoginOnAccountBinding
import com.raltetix.modulelogin.fragment.LoginOnAccountFragment
import com.raltetix.request.ApiManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import server.StandInServer

/**
 * Password login as the program reaches it: the "/user/LoginActivity" route (the app of the manifest
 * sets ARouter up, as on a phone), the account form, the server stand-in's cmsapi/app/auth.
 */
@RunWith(RobolectricTestRunner::class)
class LoginPasswordTest {
    @get:Rule
    val screens = Screens()

    private val app: Application = ApplicationProvider.getApplicationContext()
    private lateinit var server: StandInServer

    @Before
    fun setUp() {
        server = StandInServer.start()
        ApiManager.getInstance().register(app)
        // signed out, as the settings' logout leaves it
        UserManager.clearSession()
        // The global user LiveData is also cleared, so the signed-in test's later check of it can
        // only pass if the login sets it again.
        AppViewModelStore.globalViewModel().userInfoLiveData.value = null
        server.store.addUser("13800000001", "secret1", mapOf("nickName" to "Ann"))
    }

    private fun openLogin(): ActivityController<LoginActivity> {
        ARouter.getInstance().build("/user/LoginActivity").navigation(app)
        val intent = waitFor { shadowOf(app).nextStartedActivity }
        // Confirms the route resolves to LoginActivity before the controller is built from the
        // intent.
        assertEquals(LoginActivity::class.java.name, intent.component!!.className)
        return screens.open(LoginActivity::class.java, intent).setup()
    }

    private fun form(activity: LoginActivity): Pair<LoginOnAccountFragment, FragmentLoginOnAccountBinding> {
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.container) as LoginOnAccountFragment
        // the terms are accepted (the agreement prompt is the form's own step before it logs in)
        fragment.viewModel.initialized.value = true
        return fragment to (fragment.dataBinding as FragmentLoginOnAccountBinding)
    }

    @Test
    fun emptyPasswordAndWrongPasswordGetTheirAnswersAndTheScreenStays() {
        val activity = openLogin().get()
        val (fragment, binding) = form(activity)

        binding.usernameInput.setText("13800000001")
        binding.loginButton.performClick()
        // With a username but no password, the form answers with the input_password string and
        // sends nothing.
        assertEquals(activity.getString(R.string.input_password), ShadowToast.getTextOfLatestToast())

        binding.passwordInput.setText("wrong")
        binding.loginButton.performClick()
        assertEquals(true, fragment.viewModel.loading.value)
        // Waits until the view model's error is set, which is when the rejected login has come
        // back.
        waitFor { fragment.viewModel.error.value }
        assertEquals("手机号或密码错误", ShadowToast.getTextOfLatestToast())
        assertEquals(false, fragment.viewModel.loading.value)
        // A failed login stores no token and leaves the screen open.
        assertEquals(null, UserManager.getToken())
        assertFalse(activity.isFinishing)
    }

    @Test
    fun rightPasswordSignsInHandsOnTheUserAndClosesTheScreen() {
        val activity = openLogin().get()
        val (_, binding) = form(activity)
        // on a phone-sized screen the two inputs and the button each have room and lie apart
        layOut(activity.window.decorView)
        // Each view's position in the window plus its width and height gives its bounding Rect;
        // for example, a view at (40, 300) that is 600 by 120 gives Rect(40, 300, 640, 420).
        val boxes = listOf(binding.usernameInput, binding.passwordInput, binding.loginButton).map { v -> IntArray(2).also(v::getLocationInWindow).let { Rect(it[0], it[1], it[0] + v.width, it[1] + v.height) } }
        // Checks that no box is empty and that no pair overlaps, comparing each box only with the
        // boxes after it; on failure, the message prints the boxes.
        assertTrue("$boxes", boxes.none { it.isEmpty } && boxes.indices.all { i -> (i + 1 until boxes.size).none { Rect.intersects(boxes[i], boxes[it]) } })
        binding.usernameInput.setText("13800000001")
        binding.passwordInput.setText("secret1")
        binding.loginButton.performClick()

        waitFor { if (activity.isFinishing) true else null }
        assertEquals("Ann", UserManager.getUserInfo()!!.nickName)
        assertEquals("Ann", AppViewModelStore.globalViewModel().userInfoLiveData.value!!.nickName)
        assertTrue(UserManager.getToken() != null)
    }

    @Test
    fun weChatSignInIsNotAvailableAndTheFormSaysSo() {
        // the tenement offers WeChat sign-in; the share SDK's stand-in reports it as not available
        AppConfig.applyTenementConfig(Gson().fromJson("{\"isEnabledWechatLogin\":true}", TenementConfig::class.java))
        val activity = openLogin().get()
        val (_, binding) = form(activity)
        // The WeChat button is taken by position, as the root's twelfth child, so a change in the
        // layout's child order changes which view this is.
        val weChat = (binding.root as android.view.ViewGroup).getChildAt(11)
        assertEquals(android.view.View.VISIBLE, weChat.visibility)
        weChat.performClick()
        // the failure comes back through the form's auth listener, which shows it on the UI thread (anko)
        waitFor { if (ShadowToast.getTextOfLatestToast() == "授权失败") true else null }
        assertFalse(activity.isFinishing)
        assertEquals(null, UserManager.getToken())
    }

    @After
    fun tearDown() {
        // Setting the config back to null keeps the WeChat flag from carrying into other tests.
        AppConfig.applyTenementConfig(null)
    }
}
