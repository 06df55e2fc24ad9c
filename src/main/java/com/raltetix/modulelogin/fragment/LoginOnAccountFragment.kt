/*
 * Account-and-password login screen, with optional WeChat, QQ and Weibo login through the UMeng
 * social SDK. The layout calls the AccountActions methods through the bound listener variable.
 * Password login checks both fields, then the terms agreement, then calls viewModel.login. A
 * third-party action first stores the chosen platform and then requests platform info.
 * authListener reads that stored platform to call loginWithThirdParty with the matching type code.
 * Results arrive through the observed userInfo and error LiveData, and viewModel.initialized
 * serves as the terms-accepted flag.
 */
package com.raltetix.modulelogin.fragment

import com.raltetix.core.base.getAppViewModel
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import app.api2.ApiUrls
import com.raltetix.core.app.BaseApplication
import com.raltetix.core.base.BaseMVVMFragment
import com.raltetix.core.bean.UserInfoBean
import com.raltetix.core.commonutils.KeyboardUtils
import com.raltetix.core.commonutils.LogUtils
import com.raltetix.core.commonutils.ToastUtils
import com.raltetix.core.dialog.CommonDialog
import com.raltetix.core.utils.AppConfig
import com.raltetix.core.utils.Constants
import com.raltetix.modulelogin.BR
import com.raltetix.modulelogin.R
import com.raltetix.modulelogin.databinding.FragmentLoginOnAccountBinding
import com.raltetix.modulelogin.viewmodel.LoginViewModel
import com.raltetix.request.bean.ErrorBean
import com.alibaba.android.arouter.launcher.ARouter
import com.umeng.socialize.UMAuthListener
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA
import org.jetbrains.anko.runOnUiThread

class LoginOnAccountFragment : BaseMVVMFragment<LoginViewModel>() {

    /**
     * Assigned in onViewCreated. The third-party actions dereference it with !!, so they depend on
     * onViewCreated having run first.
     */
    private var shareApi: UMShareAPI? = null
    /**
     * Written by each third-party action just before the auth request. onComplete reads it back to
     * choose the id key and the type code; the callback's own platform parameter is not used for
     * this.
     */
    private var platform: SHARE_MEDIA? = null
    private val authListener: UMAuthListener = object : UMAuthListener {
        override fun onComplete(
            platform: SHARE_MEDIA,
            action: Int,
            data: Map<String, String>
        ) {
            LogUtils.logWarn("授权成功." + platform + " data=" + data)
            // access_token is checked before accessToken. When neither key is present, an empty
            // token is still passed on to loginWithThirdParty.
            val token: String = when {
                data.containsKey("access_token") -> data["access_token"]!!
                data.containsKey("accessToken") -> data["accessToken"]!!
                else -> ""
            }
            // Weibo reports the user as "uid", the other platforms as "openid"
            val userId: String =
                if (this@LoginOnAccountFragment.platform == SHARE_MEDIA.SINA) {
                    // A missing id throws IllegalStateException inside the callback, so no login
                    // call is made.
                    data["uid"] ?: throw IllegalStateException("")
                } else {
                    data["openid"] ?: throw IllegalStateException("")
                }
            // Each platform maps to a type code and a Constants value: QQ 1 with
            // getSecureCacheFirst, WeChat 2 with getSecureCacheThird, Weibo 4 with
            // getSecureCacheSecond. Any other platform value leads to no call.
            if (this@LoginOnAccountFragment.platform == SHARE_MEDIA.WEIXIN) {
                viewModel.loginWithThirdParty(2, token, userId, Constants.getSecureCacheThird())
            }
            if (this@LoginOnAccountFragment.platform == SHARE_MEDIA.QQ) {
                viewModel.loginWithThirdParty(1, token, userId, Constants.getSecureCacheFirst())
            }
            if (this@LoginOnAccountFragment.platform == SHARE_MEDIA.SINA) {
                viewModel.loginWithThirdParty(4, token, userId, Constants.getSecureCacheSecond())
            }
        }

        override fun onError(platform: SHARE_MEDIA, action: Int, t: Throwable) {
            // onError and onCancel post their toasts through runOnUiThread on the application
            // instance.
            BaseApplication.instance.runOnUiThread {
                ToastUtils.showToast(BaseApplication.instance, "授权失败")
            }
        }

        override fun onCancel(platform: SHARE_MEDIA, action: Int) {
            BaseApplication.instance.runOnUiThread {
                ToastUtils.showToast(BaseApplication.instance, "授权取消")
            }
        }

        override fun onStart(shareMedia: SHARE_MEDIA) {
            LogUtils.logWarn("开始授权 $shareMedia")
        }
    }

    /**
     * Casts the base class's dataBinding on every read. login uses it to reach usernameInput for
     * hiding the keyboard.
     */
    private val binding: FragmentLoginOnAccountBinding
        get() = dataBinding as FragmentLoginOnAccountBinding

    override fun getViewModelClass() = LoginViewModel::class.java

    override fun getLayoutId() = R.layout.fragment_login_on_account

    override fun getBindingVariables() = mutableMapOf<Int, Any>(BR.listener to AccountActions())

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        shareApi = UMShareAPI.get(requireContext())

        // A login failure only resets loading. A success hands the user to the app-wide view
        // model.
        viewModel.error.observe(viewLifecycleOwner, ::onLoginError)
        viewModel.userInfo.observe(viewLifecycleOwner, ::updateUserInfo)
    }

    // Returns true when the terms are accepted; otherwise asks for acceptance and returns false
    private fun checkAgreement() = if (viewModel.initialized.value != true) {

        // The dialog only records acceptance. This call still returns false, so the user must tap
        // the login button again after confirming.
        CommonDialog.Builder(requireContext())
            .setPosition(CommonDialog.Position.CENTER)
            .setDialogTitle("安全提示")
            .setMessage(getString(R.string.plase_agress_clause))
            .setConfirmText("同意")
            .setListener(
                object : CommonDialog.DialogListener {
                    override fun onConfirm(content: String?) {
                        super.onConfirm(content)
                        // Setting the flag to true is what lets the next checkAgreement call pass.
                        viewModel.initialized.value = true
                    }
                }
            )
            .build()
            .show()

        false
    } else {
        true
    }

    private fun updateUserInfo(user: UserInfoBean) {
        // Publishes the logged-in user to the shared app view model, so any observer of
        // userInfoLiveData receives it.
        getAppViewModel().userInfoLiveData.value = user
    }

    private fun onLoginError(error: ErrorBean) {
        // The error content is not shown here; only the loading flag is cleared.
        viewModel.loading.value = false
    }

    inner class AccountActions {

        fun finishActivity() {
            activity?.finish()
        }

        fun toggleSecureMode() {
            // Flips the agreement flag. initialized must already hold a value, since the current
            // value is read with !!.
            viewModel.initialized.value = !viewModel.initialized.value!!
        }

        fun goToRegister() {
            ARouter.getInstance().build("/user/RegisterActivity").navigation()
        }

        fun goToPwdRetrieve() {
            ARouter.getInstance().build("/user/PwdRetrieveActivity").navigation()
        }

        fun openAuthCodeLogin() {
            // Swaps this screen for the auth-code login in the activity's container at once. It
            // does not throw if state was already saved.
            requireActivity().supportFragmentManager.beginTransaction()
                .replace(R.id.container, LoginOnAuthCodeFragment())
                .commitNowAllowingStateLoss()
        }

        fun openUserAgreement() {
            ARouter.getInstance().build("/home/WebViewActivity")
                .withString("INTENT_PAGE_URL", ApiUrls.userProtocolUrl)
                .navigation()
        }

        fun openPrivacyPolicy() {
            ARouter.getInstance().build("/home/WebViewActivity")
                .withString("INTENT_PAGE_URL", ApiUrls.privacyPolicyUrl)
                .navigation()
        }

        fun login() {
            KeyboardUtils.hideSoftInput(binding.usernameInput, requireContext())
            // Phone is checked before password, so an empty phone number is the only message shown
            // even when both fields are empty.
            if (TextUtils.isEmpty(viewModel.mobilePhone.get())) {
                ToastUtils.showToast(requireContext(), getString(R.string.input_mobile_number))
                return
            }
            if (TextUtils.isEmpty(viewModel.password.get())) {
                ToastUtils.showToast(requireContext(), getString(R.string.input_password))
                return
            }
            // The agreement dialog appears only after both fields are filled in.
            if (checkAgreement()) {
                viewModel.login()
            }
        }

        fun loginWithWechat() {
            // When this platform is disabled in AppConfig, the button silently does nothing.
            if (!AppConfig.isWechatLoginEnabled()) return
            if (checkAgreement()) {
                // platform must be set before getPlatformInfo, because authListener reads this
                // field to choose the id key and the type code.
                platform = SHARE_MEDIA.WEIXIN
                shareApi!!
                    .getPlatformInfo(requireActivity(), platform, authListener)
            }
        }

        fun loginWithQq() {
            if (!AppConfig.isQqLoginEnabled()) return
            if (checkAgreement()) {
                // Same flow as WeChat; the QQ result later maps to type code 1.
                platform = SHARE_MEDIA.QQ
                shareApi!!
                    .getPlatformInfo(requireActivity(), platform, authListener)
            }
        }

        fun loginWithWeibo() {
            if (!AppConfig.isWeiboLoginEnabled()) return
            if (checkAgreement()) {
                // Weibo is SHARE_MEDIA.SINA, so onComplete reads its id from uid and uses type
                // code 4.
                platform = SHARE_MEDIA.SINA
                shareApi!!
                    .getPlatformInfo(requireActivity(), platform, authListener)
            }
        }
    }
}
