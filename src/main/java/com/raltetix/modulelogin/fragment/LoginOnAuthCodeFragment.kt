/*
 * Drives the phone-number login screen: a phone number, an image captcha and an SMS code are
 * checked here and handed to AccountViewModel, while QQ, Weibo and WeChat sign-in go through
 * UMShareAPI and come back in authListener. Every login path needs viewModel.submitting to be
 * true, which acts as the agreement flag; it is flipped by toggleAgreement or by the ensureAgreed
 * dialog. onViewCreated must run before any click handler, because it fills deviceId and shareApi
 * and loads the first captcha image. Errors from the view model clear the loading flag, and user
 * info is copied to the app-wide view model.
 */
package com.raltetix.modulelogin.fragment

import com.raltetix.core.base.getAppViewModel
import android.content.Context
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.launcher.ARouter
import com.raltetix.core.app.BaseApplication
import com.raltetix.core.base.BaseMVVMFragment
import com.raltetix.core.bean.UserInfoBean
import com.raltetix.core.commonutils.DeviceUtils
import com.raltetix.core.commonutils.KeyboardUtils
import com.raltetix.core.commonutils.LogUtils
import com.raltetix.core.commonutils.ToastUtils
import com.raltetix.core.dialog.CommonDialog
import com.raltetix.core.utils.AppConfig
import com.raltetix.core.utils.Constants
import com.raltetix.modulelogin.BR
import com.raltetix.modulelogin.R
import com.raltetix.modulelogin.databinding.FragmentLoginOnAuthCodeBinding
import com.raltetix.modulelogin.viewmodel.AccountViewModel
import com.raltetix.request.bean.ErrorBean
import com.umeng.socialize.UMAuthListener
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA
import app.api2.ApiUrls
import org.jetbrains.anko.runOnUiThread

class LoginOnAuthCodeFragment : BaseMVVMFragment<AccountViewModel>() {

    /**
     * Bound to the layout through BR.clickHandler; each method is a click target and reads
     * view-model state at the moment of the click.
     */
    inner class ClickHandler {

        fun close() {
            activity?.finish()
        }

        fun toggleAgreement() {
            // Flips the agreement flag, so it requires submitting to already hold a value, because
            // a null would throw on value!!.
            viewModel.submitting.apply {
                value = !value!!
            }
        }

        fun openAccountLogin() {
            // commitNowAllowingStateLoss swaps the fragment at once and does not throw if the
            // activity has already saved its state.
            requireActivity().supportFragmentManager.apply {
                beginTransaction()
                    .replace(R.id.container, LoginOnAccountFragment())
                    .commitNowAllowingStateLoss()
            }
        }

        fun submitLogin() {
            // The checks run in the order phone, image captcha, SMS code; only the first empty
            // field gets a toast, and nothing is sent until all three are filled and the agreement
            // is accepted.
            KeyboardUtils.hideSoftInput(requireBinding().loginButton, requireContext())
            if (viewModel.mobilePhone.get().isNullOrEmpty()) {
                ToastUtils.showToast(requireContext(), getString(R.string.input_mobile_number))
                return
            }

            if (viewModel.imageCaptcha.get().isNullOrEmpty()) {
                ToastUtils.showToast(requireContext(), getString(R.string.input_image_string))
                return
            }

            if (viewModel.captcha.get().isNullOrEmpty()) {
                ToastUtils.showToast(requireContext(), getString(R.string.input_auth_code))
                return
            }

            if (ensureAgreed()) {
                viewModel.loginWithCaptcha()
            }
        }

        fun loginWithQq() {
            // shareMedia is set before the request because onComplete reads this field, not its
            // platform argument, to choose the login type and the openId key.
            if (AppConfig.isQqLoginEnabled() && ensureAgreed()) {
                shareMedia = SHARE_MEDIA.QQ
                shareApi!!.getPlatformInfo(requireActivity(), shareMedia, authListener)
            }
        }

        fun loginWithWeibo() {
            if (AppConfig.isWeiboLoginEnabled() && ensureAgreed()) {
                shareMedia = SHARE_MEDIA.SINA
                shareApi!!.getPlatformInfo(requireActivity(), shareMedia, authListener)
            }
        }

        fun loginWithWeChat() {
            if (AppConfig.isWechatLoginEnabled() && ensureAgreed()) {
                shareMedia = SHARE_MEDIA.WEIXIN
                shareApi!!.getPlatformInfo(requireActivity(), shareMedia, authListener)
            }
        }

        fun refreshCode() {
            viewModel.loadCaptchaImage(deviceId)
        }

        fun sendAuthCode() {
            // Unlike the login paths, a missing agreement only gets a toast here and not the
            // ensureAgreed dialog.
            if (viewModel.mobilePhone.get().isNullOrEmpty()) {
                ToastUtils.showToast(requireContext(), getString(R.string.input_mobile_number))
                return
            }

            if (viewModel.imageCaptcha.get().isNullOrEmpty()) {
                ToastUtils.showToast(requireContext(), getString(R.string.input_image_string))
                return
            }

            if (viewModel.submitting.value!!.not()) {
                ToastUtils.showToast(requireContext(), getString(R.string.plase_agress_clause))
                return
            }

            viewModel.sendCaptcha(deviceId, 4)
        }
    }

    /**
     * The ErrorBean is ignored, so any error only stops the loading indicator; showing the message
     * is left to other code.
     */
    private fun hideLoading(it: ErrorBean) {
        viewModel.loginLoading.value = false
    }

    /**
     * Pushes the logged-in user into the app-wide view model so that screens outside this module
     * see the login; a null is passed on as it is.
     */
    private fun publishUserInfo(it: UserInfoBean?) {
        getAppViewModel().userInfoLiveData.value = it
    }

    /**
     * Filled in onViewCreated and sent with every captcha image and SMS request.
     */
    private var deviceId: String = ""

    override fun getBindingVariables(): MutableMap<Int, Any> {
        return mutableMapOf(
            BR.clickHandler to ClickHandler()
        )
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_login_on_auth_code
    }

    override fun getViewModelClass(): Class<AccountViewModel> {
        return AccountViewModel::class.java
    }

    private var shareApi: UMShareAPI? = null
    private var shareMedia: SHARE_MEDIA? = null

    /**
     * 授权监听器
     */
    private val authListener: UMAuthListener = object : UMAuthListener {
        override fun onStart(share_media: SHARE_MEDIA) {
            LogUtils.logWarn("开始授权 " + share_media)
        }

        override fun onComplete(
            platform: SHARE_MEDIA,
            action: Int,
            data: MutableMap<String, String>
        ) {
            LogUtils.logWarn("授权成功." + platform + " data=" + data.keys)
            // Accepts either key spelling for the token and falls back to an empty string when
            // neither is present; the login is still sent in that case.
            val token = when {
                data.containsKey("access_token") -> {
                    data["access_token"]!!
                }
                data.containsKey("accessToken") -> {
                    data["accessToken"]!!
                }
                else -> {
                    ""
                }
            }

            // Weibo returns the id as "uid", the others as "openid"; a missing key throws
            // IllegalStateException through error("").
            val openId = if (shareMedia == SHARE_MEDIA.SINA) {
                data["uid"] ?: error("")
            } else {
                data["openid"] ?: error("")
            }
            // The platform code sent is 2 for WeChat, 1 for QQ and 4 for Sina, each paired with
            // its own Constants value.
            if (shareMedia == SHARE_MEDIA.WEIXIN) {
                viewModel.loginWithThirdParty(
                    2,
                    token,
                    openId,
                    Constants.getSecureCacheThird()
                )
            }
            if (shareMedia == SHARE_MEDIA.QQ) {
                viewModel.loginWithThirdParty(
                    1,
                    token,
                    openId,
                    Constants.getSecureCacheFirst()
                )
            }
            if (shareMedia == SHARE_MEDIA.SINA) {
                viewModel.loginWithThirdParty(
                    4,
                    token,
                    openId,
                    Constants.getSecureCacheSecond()
                )
            }
        }

        override fun onError(platform: SHARE_MEDIA, Action: Int, t: Throwable) {
            // Anko's runOnUiThread runs the block with the application Context as its receiver, so
            // the toast is posted on the main thread whatever thread the SDK calls back on.
            BaseApplication.instance.runOnUiThread {
                showFailed(this)
            }
        }

        override fun onCancel(platform: SHARE_MEDIA, action: Int) {
            BaseApplication.instance.runOnUiThread {
                showCancelled(this)
            }
        }

        private fun showCancelled(context: Context) {
            ToastUtils.showToast(BaseApplication.instance, "授权取消")
        }

        private fun showFailed(context: Context) {
            ToastUtils.showToast(BaseApplication.instance, "授权失败")
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        deviceId = DeviceUtils.getDeviceId(requireContext())
        shareApi = UMShareAPI.get(requireContext())
        viewModel.loadCaptchaImage(deviceId)
        // Both observers are tied to viewLifecycleOwner, so they stop when the view is destroyed
        // and are added again if the view is recreated.
        viewModel.error.observe(viewLifecycleOwner, Observer(this::hideLoading))
        viewModel.userInfo.observe(viewLifecycleOwner, Observer(this::publishUserInfo))

        val spannableStr = SpannableStringBuilder(
            "未注册的手机号验证通过后将自动注册，且代表您已同意并阅读《用户协议》及《隐私政策》"
        )
        val userPrivacyPolicy = PrivacyPolicySpan()
        val userProtocolPolicy = UserAgreementSpan()

        // Indices are counted in chars: the text is 41 long, 28..34 covers 《用户协议》 and opens
        // userProtocolUrl, and 35..41 covers 《隐私政策》 and opens privacyPolicyUrl; editing the
        // sentence means recounting both ranges.
        spannableStr.setSpan(userPrivacyPolicy, 28, 34, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableStr.setSpan(userProtocolPolicy, 35, 41, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // Without LinkMovementMethod the TextView does not pass touches to the ClickableSpans, so
        // the links would do nothing.
        requireBinding().agreeProtocolText.movementMethod = LinkMovementMethod.getInstance()
        requireBinding().agreeProtocolText.text = spannableStr
    }

    private fun requireBinding(): FragmentLoginOnAuthCodeBinding {
        return dataBinding as FragmentLoginOnAuthCodeBinding
    }


    /**
     * Returns true only when the flag is already true. Otherwise it shows a dialog whose confirm
     * button sets the flag and returns false, so the user has to tap the login action again after
     * agreeing.
     */
    private fun ensureAgreed(): Boolean {
        if (viewModel.submitting.value != true) {
            CommonDialog.Builder(requireContext())
                .setPosition(CommonDialog.Position.CENTER)
                .setDialogTitle("安全提示")
                .setMessage(getString(R.string.plase_agress_clause))
                .setConfirmText("同意")
                .setListener(object : CommonDialog.DialogListener {
                    override fun onConfirm(dialog: String?) {
                        super.onConfirm(dialog)
                        viewModel.submitting.value = true
                    }
                })

                .build().show()
            return false
        } else {
            return true
        }
    }

    class PrivacyPolicySpan : ClickableSpan() {
        override fun onClick(widget: View) {
            ARouter.getInstance().build("/home/WebViewActivity")
                .withString("INTENT_PAGE_URL", ApiUrls.userProtocolUrl)
                .navigation()
        }

        /**
         * Keeps the span's link color from the base class and removes only the underline.
         */
        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.isUnderlineText = false
        }
    }

    class UserAgreementSpan : ClickableSpan() {
        override fun onClick(widget: View) {
            ARouter.getInstance().build("/home/WebViewActivity")
                .withString("INTENT_PAGE_URL", ApiUrls.privacyPolicyUrl)
                .navigation()
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.isUnderlineText = false
        }
    }
}
