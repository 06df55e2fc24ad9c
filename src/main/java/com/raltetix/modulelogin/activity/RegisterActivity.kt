/*
 * Runs the registration screen on AccountViewModel. When the screen opens, it loads a captcha
 * image for this device. The user then requests an SMS code, which needs the image captcha text,
 * and registers with phone, code and a password entered twice. The submitting flag acts as the
 * agreement checkbox and must be true before either request is sent. Two observers can close the
 * screen. userInfo publishes the new user to the app-wide view model first. captchaMessage closes
 * it on "success" and shows any other text as a toast.
 */
package com.raltetix.modulelogin.activity

import com.raltetix.core.base.getAppViewModel
import android.os.Bundle
import android.text.TextUtils
import android.view.WindowManager
import com.raltetix.core.base.BaseMVVMActivity
import com.raltetix.core.bean.UserInfoBean
import com.raltetix.core.commonutils.DeviceUtils
import com.raltetix.core.commonutils.ToastUtils
import com.raltetix.modulelogin.BR
import com.raltetix.modulelogin.R
import com.raltetix.modulelogin.viewmodel.AccountViewModel
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import app.api2.ApiUrls

@Route(path = "/user/RegisterActivity")
class RegisterActivity : BaseMVVMActivity<AccountViewModel>() {

    /**
     * Filled in onCreate and used for captcha image reloads and code requests. onRegisterClick
     * reads the device id again instead of using this field.
     */
    var deviceId:String=""

    override fun getLayoutId(): Int = R.layout.activity_register

    override fun getBindingVariables(): Map<Int, Any> {
        return mutableMapOf<Int, Any>().apply {
            this[BR.handler] = ClickHandler()
        }
    }

    override fun getViewModelClass(): Class<AccountViewModel> = AccountViewModel::class.java

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        lifecycle.addObserver(viewModel.accountController)
        // A registered user is written to the app-wide userInfoLiveData before the screen
        // finishes, so other screens can see the login state once this one closes.
        viewModel.userInfo.observe(this){
            onRegisterSuccess(it)
        }
        deviceId =  DeviceUtils.getDeviceId(this)
        viewModel.loadCaptchaImage(deviceId)
        viewModel.captchaMessage.observe(this){
            handleResult(it)
        }
    }

    private fun handleResult(it: String){
        if (it == "success"){
            finish()
        } else{
            ToastUtils.showToast(this,it)
        }
    }

    private fun  onRegisterSuccess(it:UserInfoBean){
        getAppViewModel().userInfoLiveData.value = it
        finish()
    }

    inner class ClickHandler{

        fun onBackClick(){
            finish()
        }

        fun onToggleAgreement() {
           // Toggles the agreement state. submitting must already hold a Boolean before the first
           // tap, because !! throws on null. The same flag gates onRegisterClick and
           // onGetCodeClick.
           viewModel.submitting.value = !viewModel.submitting.value!!
        }

        /**
         * Opens privacyPolicyUrl, while onOpenPrivacy opens userProtocolUrl. Both use the same
         * WebView route and pass the address under INTENT_PAGE_URL.
         */
        fun onOpenUserAgreement(){
            ARouter.getInstance()
                .build("/home/WebViewActivity")
                .withString("INTENT_PAGE_URL", ApiUrls.privacyPolicyUrl)
                .navigation()
        }

        fun onRegisterClick(){
            if (TextUtils.isEmpty(viewModel.mobilePhone.get())){
                ToastUtils.showToast(this@RegisterActivity,
                    getString(R.string.input_mobile_number))
                return
            }
            if (TextUtils.isEmpty(viewModel.captcha.get())){
                ToastUtils.showToast(this@RegisterActivity, getString(R.string.input_auth_code))
                return
            }
            if (TextUtils.isEmpty(viewModel.password.get())){
                ToastUtils.showToast(this@RegisterActivity, getString(R.string.input_password))
                return
            }
            if (TextUtils.isEmpty(viewModel.confirmPassword.get())){
                ToastUtils.showToast(this@RegisterActivity, getString(R.string.input_confirm_password))
                return
            }
            // ignoreCase is false, so the check is exact: "Abc1" against "abc1" shows the mismatch
            // toast.
            if (!viewModel.password.get().equals(viewModel.confirmPassword.get(),false)){
                ToastUtils.showToast(this@RegisterActivity,
                    getString(R.string.input_atypism))
                return
            }
            // The agreement check runs last, so a user who has not agreed only sees this toast
            // once every field is filled and the passwords match.
            if (!viewModel.submitting.value!!){
                ToastUtils.showToast(this@RegisterActivity,
                    getString(R.string.plase_agress_clause))
                return
            }
            val uniqueId = DeviceUtils.getDeviceId(this@RegisterActivity)
            viewModel.registerAccount(uniqueId!!)
        }

        fun onResendClick(){
           viewModel.loadCaptchaImage(deviceId)
        }

        /**
         * Requesting a code needs the phone number, the image captcha text and agreement, but not
         * the SMS code or the passwords.
         */
        fun onGetCodeClick(){

            if (TextUtils.isEmpty(viewModel.mobilePhone.get())){
                ToastUtils.showToast(this@RegisterActivity, getString(R.string.input_mobile_number))
                return
            }
            if (TextUtils.isEmpty(viewModel.imageCaptcha.get())){
                ToastUtils.showToast(this@RegisterActivity, getString(R.string.input_image_string))
                return
            }
            if (!viewModel.submitting.value!!){
                ToastUtils.showToast(this@RegisterActivity, getString(R.string.plase_agress_clause))
                return
            }
            viewModel.sendCaptcha(deviceId,1)
        }

        fun onOpenPrivacy(){
            ARouter.getInstance()
                .build("/home/WebViewActivity")
                .withString("INTENT_PAGE_URL", ApiUrls.userProtocolUrl)
                .navigation()
        }
    }

    override fun onPause() {
        super.onPause()
        window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
    }

    // Blocks screenshots while the screen is in the foreground
    override fun onResume() {
        super.onResume()
        window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
    }

}
