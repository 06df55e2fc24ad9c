/*
 * Completes an account after a third-party sign-in. The caller passes an access token, openId,
 * appId and platform type in the intent. The user adds a mobile number, an SMS code and a password
 * entered twice, and accepts the terms. onActionButtonClick checks these fields and calls
 * viewModel.login with them and the intent values. A returned UserInfoBean is written to the
 * app-wide view model and the screen closes. On open, a captcha image is loaded for this device;
 * its text is needed before an SMS code can be sent.
 */
package com.raltetix.modulelogin.activity

import com.raltetix.core.base.getAppViewModel
import android.os.Bundle
import android.text.TextUtils
import com.raltetix.core.base.BaseMVVMActivity
import com.raltetix.core.bean.UserInfoBean
import com.raltetix.core.commonutils.DeviceUtils
import com.raltetix.core.commonutils.ToastUtils
import com.raltetix.modulelogin.BR
import com.raltetix.modulelogin.R
import com.raltetix.modulelogin.viewmodel.ThirdDataImprovementViewModel
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import app.api2.ApiUrls

@Route(path = "/user/ThirdDataImprovementActivity")
class ThirdDataImprovementActivity : BaseMVVMActivity<ThirdDataImprovementViewModel>() {

    /**
     * Read from the intent in onCreate. If the caller passes no platformType, it stays 0.
     */
    var platformType:Int = 0
    var deviceId:String = ""
    var accessToken:String=""
    var openId:String=""
    var appId:String=""

    override fun getLayoutId(): Int = R.layout.activity_third_data_improvement

    override fun getBindingVariables(): Map<Int, Any> {

        return mutableMapOf<Int, Any>().apply {
            this[BR.handler] = ClickHandler()
        }
    }

    override fun getViewModelClass(): Class<ThirdDataImprovementViewModel> {
        return ThirdDataImprovementViewModel::class.java
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        lifecycle.addObserver(viewModel.model)
        viewModel.userInfo.observe(this){
            handleUserInfo(it)

        }
        // Stored for captcha image reloads and for sendCode. The login call reads the device id
        // again.
        deviceId =  DeviceUtils.getDeviceId(this)
        viewModel.loadCaptchaImage(deviceId)
        // getStringExtra can return null, and calling toString on it gives the text "null", so a
        // missing extra reaches login as that string, not as Kotlin null.
        accessToken = intent.getStringExtra("accessToken").toString()
        openId = intent.getStringExtra("openId").toString()
        appId = intent.getStringExtra("appId").toString()
        platformType = intent.getIntExtra("platformType", 0)
    }

    private fun handleUserInfo(userInfoBean: UserInfoBean) {
        getAppViewModel().userInfoLiveData.value = userInfoBean
        finish()
    }

    inner class ClickHandler{

        /**
         * Opens the login route and finishes this screen, so going back from the login screen does
         * not return here.
         */
        fun onFirstLabelClick() {

            ARouter.getInstance()
                .build("/user/LoginActivity")
                .navigation()
            finish()
        }

        fun onFirstIconClick() {
            finish()
        }

        fun onConsentIconClick() {
            // loading is used as the consent flag on this screen. It must hold a non-null Boolean
            // before the first tap, since !! throws on null, and onActionButtonClick requires it
            // to be true.
            viewModel.loading.value = !viewModel.loading.value!!
        }

        fun onSecondLabelClick(){
            ARouter.getInstance()
                .build("/home/WebViewActivity")
                .withString("INTENT_PAGE_URL", ApiUrls.privacyPolicyUrl)
                .navigation()
        }

        fun onActionButtonClick() {
            if (TextUtils.isEmpty(viewModel.mobilePhone.get())){

                ToastUtils.showToast(this@ThirdDataImprovementActivity,
                    getString(R.string.input_mobile_number))

                return
            }
            if (TextUtils.isEmpty(viewModel.captcha.get())){
                ToastUtils.showToast(this@ThirdDataImprovementActivity,
                    getString(R.string.input_auth_code))
                return
            }
            if (TextUtils.isEmpty(viewModel.password.get())){
                ToastUtils.showToast(this@ThirdDataImprovementActivity,
                    getString(R.string.input_password))
                return
            }
            // captchaKey is used as the password confirmation field. When it is empty, the
            // confirm-password prompt is shown. The next check compares it exactly with password,
            // case included.
            if (TextUtils.isEmpty(viewModel.captchaKey.get())){

                ToastUtils.showToast(this@ThirdDataImprovementActivity,
                    getString(R.string.input_confirm_password))

                return
            }
            if (!viewModel.password.get().equals(viewModel.captchaKey.get(),false)){

                ToastUtils.showToast(this@ThirdDataImprovementActivity,
                    getString(R.string.input_atypism))

                return
            }
            // Consent is checked only after every field passes, so without consent this toast
            // appears last.
            if (!viewModel.loading.value!!){
                ToastUtils.showToast(this@ThirdDataImprovementActivity,
                    getString(R.string.plase_agress_clause))
                return
            }
            val uniqueId =  DeviceUtils.getDeviceId(this@ThirdDataImprovementActivity)
            // The intent values go to login unchanged, including "null" for any missing string
            // extra.
            viewModel.login(uniqueId!!,accessToken,openId,appId,platformType)
        }

        fun onSecondIconClick(){
            // Loads a new captcha image with the device id stored in onCreate.
            viewModel.loadCaptchaImage(deviceId)
        }

        /**
         * Sending a code needs the phone number and the image captcha text. Unlike
         * onActionButtonClick, this method does not check consent.
         */
        fun onSendCodeClick(){

            if (TextUtils.isEmpty(viewModel.mobilePhone.get())){
                ToastUtils.showToast(this@ThirdDataImprovementActivity,
                    getString(R.string.input_mobile_number))
                return
            }
            if (TextUtils.isEmpty(viewModel.imageCaptcha.get())){
                ToastUtils.showToast(this@ThirdDataImprovementActivity,
                    getString(R.string.input_image_string))
                return
            }
            viewModel.sendCode(deviceId)
        }

        fun onThirdLabelClick(){
            ARouter.getInstance()
                .build("/home/WebViewActivity")
                .withString("INTENT_PAGE_URL", ApiUrls.userProtocolUrl)
                .navigation()
        }

    }

}
