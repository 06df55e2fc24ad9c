package com.raltetix.modulelogin

import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import androidx.test.core.app.ApplicationProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.Gson
import com.raltetix.core.Screens
import com.raltetix.core.bean.TokenBean
import com.raltetix.core.bean.UserInfoBean
import com.raltetix.core.manager.UserManager
import com.raltetix.core.routeFrom
import com.raltetix.core.tickForValue as waitFor
import com.raltetix.modulelogin.activity.ChangePasswordActivity
import com.raltetix.modulelogin.activity.PhoneChangeActivity
import com.raltetix.modulelogin.activity.UseInfoEditActivity
import com.raltetix.modulelogin.activity.UserSettingActivity
import com.raltetix.modulelogin.databinding.ActivityUserNameBinding
import com.raltetix.modulelogin.databinding.ActivityUserSettingBinding
import com.raltetix.request.ApiManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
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
import java.time.Duration

/**
 * Profile edits as the mine tab reaches them: "/user/UserSettingActivity", its nickname row opens
 * "/user/UseInfoEditActivity" for the nickname; the save goes to the server stand-in and the
 * settings screen shows the new name. Its password and phone rows change them.
 */
@RunWith(RobolectricTestRunner::class)
class LoginProfileEditTest {
    @get:Rule
    val screens = Screens()

    private val app: Application = ApplicationProvider.getApplicationContext()
    private lateinit var server: StandInServer
    private lateinit var user: Store.User

    @Before
    fun setUp() {
        server = StandInServer.start()
        ApiManager.getInstance().register(app)
        user = server.store.addUser("13800000011", "pw", mapOf("nickName" to "Eve", "signature" to "hi", "gender" to 0, "headImage" to ""))
        UserManager.setToken(Gson().fromJson(Gson().toJson(server.store.issueToken(user)), TokenBean::class.java))
        // The same info goes into UserManager through a Gson round trip, so the settings screen
        // has a user to show before any request is made.
        UserManager.setUserInfo(Gson().fromJson(Gson().toJson(user.info), UserInfoBean::class.java))
    }

    private fun openSettings(): UserSettingActivity {
        ARouter.getInstance().build("/user/UserSettingActivity").navigation(app)
        val intent = waitFor { shadowOf(app).nextStartedActivity }
        return screens.open(UserSettingActivity::class.java, intent).setup().get()
    }

    /** Taps the settings' nickname row and opens the editor it starts. */
    private fun openNicknameEditor(settings: UserSettingActivity): Pair<UseInfoEditActivity, ActivityUserNameBinding> {
        (settings.dataBinding as ActivityUserSettingBinding).nicknameText.performClick()
        val intent = waitFor { shadowOf(app).nextStartedActivity }
        // Confirms that the row started the editor before the editor is built.
        assertEquals(UseInfoEditActivity::class.java.name, intent.component!!.className)
        val editor = screens.open(UseInfoEditActivity::class.java, intent).setup().get()
        return editor to (editor.dataBinding as ActivityUserNameBinding)
    }

    /**
     * The save control is reached by position, as the third child of the root's first
     * LinearLayout, so the layout's child order decides what gets clicked.
     */
    private fun save(binding: ActivityUserNameBinding) {
        ((binding.root as LinearLayout).getChildAt(0) as LinearLayout).getChildAt(2).performClick()
    }

    @Test
    fun changedNicknameIsSavedAndShownOnTheSettings() {
        val settings = openSettings()
        val settingsBinding = settings.dataBinding as ActivityUserSettingBinding
        assertEquals("Eve", settingsBinding.nicknameText.text.toString())

        val (editor, binding) = openNicknameEditor(settings)
        // The editor's title puts it in nickname mode, and it starts with the current name.
        assertEquals("昵称", editor.viewModel.title.value)
        assertEquals("Eve", binding.nameInput.text.toString())
        binding.nameInput.setText("Zed")
        save(binding)

        waitFor { if (editor.isFinishing) true else null }
        assertEquals("修改用户信息成功", ShadowToast.getTextOfLatestToast())
        assertEquals("Zed", user.info["nickName"])
        assertEquals("hi", user.info["signature"])
        // Idling the main looper lets the settings screen take in the updated user before its text
        // is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Zed", settingsBinding.nicknameText.text.toString())
        assertEquals("Zed", UserManager.getUserInfo()!!.nickName)
    }

    @Test
    fun passwordChangedFromTheSettingsRefusesTheOldOne() {
        routeFrom(app)
        (openSettings().dataBinding as ActivityUserSettingBinding).passwordText.performClick()
        val intent = waitFor { shadowOf(app).nextStartedActivity }
        // Each call builds a fresh ChangePasswordActivity from the same intent, fills in the old,
        // new and confirm fields, and taps save; it returns the activity so the caller can wait
        // for it to finish.
        fun save(old: String, new: String, confirm: String) = screens.open(ChangePasswordActivity::class.java, intent).setup().get().apply {
            for ((id, text) in listOf(R.id.et_passWord to old, R.id.et_new_passWord to new, R.id.et_true_passWord to confirm)) findViewById<EditText>(id).setText(text)
            findViewById<View>(R.id.tv_preservation).performClick()
        }
        // A confirmation that differs from the new password is refused with a toast before any
        // request is sent.
        save("pw", "pw2", "pw3")
        assertEquals("新密码请保持一致", ShadowToast.getTextOfLatestToast())
        val screen = save("pw", "pw2", "pw2")
        waitFor { if (screen.isFinishing) true else null }
        // After the change to pw2, the old password pw is wrong, so the next attempt is refused
        // and the stored password stays pw2.
        assertEquals("pw2", user.password)
        save("pw", "pw4", "pw4")
        waitFor { if (ShadowToast.getTextOfLatestToast() == "原密码错误") true else null }
        assertEquals("pw2", user.password)
    }

    @Test
    fun phoneChangedWithTheCodeSentToTheNewNumber() {
        val settings = openSettings()
        (settings.dataBinding as ActivityUserSettingBinding).phoneText.performClick()
        // The settings activity's own shadow supplies the intent that the phone row started.
        val screen = screens.open(PhoneChangeActivity::class.java, shadowOf(settings).nextStartedActivity).setup().get()
        screen.findViewById<EditText>(R.id.et_phone).setText("13800000012")
        screen.findViewById<View>(R.id.tv_get_auth_code).performClick()
        waitFor { if (ShadowToast.getTextOfLatestToast() == "验证码发送成功") true else null }
        screen.findViewById<EditText>(R.id.et_auth_code).setText(LoginEndpoints.data(server.store).smsCode)
        screen.findViewById<View>(R.id.tv_confirm_change).performClick()
        waitFor { if (screen.isFinishing) true else null }
        assertEquals("13800000012", user.mobilePhone)
        assertSame(user, server.store.user("13800000012"))
    }

    @Test
    fun emptyNicknameIsRefusedAndNothingIsSaved() {
        val (editor, binding) = openNicknameEditor(openSettings())
        binding.nameInput.setText("")
        save(binding)
        assertEquals("昵称不能为空", ShadowToast.getTextOfLatestToast())
        // Advances the main looper by 300 ms so that time-delayed work runs before the test checks
        // that the editor stayed open.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        assertFalse(editor.isFinishing)
        assertEquals("Eve", user.info["nickName"])
    }
}
