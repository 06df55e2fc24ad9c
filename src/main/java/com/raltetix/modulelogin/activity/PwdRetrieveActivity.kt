/*
 * Runs the password-reset screen: it collects a mobile number, an SMS code and a new password
 * entered twice, then asks AccountViewModel to check the code and set the password. onCreate loads
 * a captcha image for this device and observes captchaMessage, which every request here reports
 * through. The layout's buttons call the inner ClickHandler. It validates the fields locally
 * before calling the view model. Only a "success" message closes the screen; any other message is
 * shown as a toast.
 */
package com.raltetix.modulelogin.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.WindowManager
import com.raltetix.core.base.BaseMVVMActivity
import com.raltetix.core.commonutils.DeviceUtils
import com.raltetix.core.commonutils.ToastUtils
import com.raltetix.modulelogin.BR
import com.raltetix.modulelogin.R
import com.raltetix.modulelogin.viewmodel.AccountViewModel
import com.alibaba.android.arouter.facade.annotation.Route

@Route(path = "/user/PwdRetrieveActivity")
class PwdRetrieveActivity : BaseMVVMActivity<AccountViewModel>() {

    /**
     * Set once in onCreate and reused by the captcha image reload and the SMS code request, so
     * both send the same device id.
     */
    var deviceId:String= ""

    override fun getLayoutId(): Int = R.layout.activity_pwd_retrieve

    override fun getBindingVariables(): Map<Int, Any> {
        return mutableMapOf<Int, Any>().apply {
            this[BR.clickHandler] = ClickHandler()
        }
    }

    override fun getViewModelClass(): Class<AccountViewModel> {
         return AccountViewModel::class.java
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        // Registered before the first request is made, so the controller follows this activity's
        // lifecycle from the start.
        lifecycle.addObserver(viewModel.accountController)
        viewModel.captchaMessage.observe(this){
            handleResult(it)
        }
        deviceId =  DeviceUtils.getDeviceId(this)
        viewModel.loadCaptchaImage(deviceId)
    }

    private fun handleResult(it: String){
        // Matches the exact text "success". Any other text, such as an error returned by a
        // request, stays on screen as a toast.
        if (it == "success"){
            finish()
        } else{
            ToastUtils.showToast(this@PwdRetrieveActivity,it)
        }
    }

    inner class ClickHandler{
        fun onBackClick(){
            finish()
        }

        /**
         * Checks run in a fixed order and stop at the first failure, so each tap shows one toast
         * at most. The !! cannot fail because the empty check above already returned on null. The
         * final comparison is case-sensitive, so "Pass1" and "pass1" count as different.
         */
        fun onSubmitClick(){

            if (TextUtils.isEmpty(viewModel.mobilePhone.get())){
                ToastUtils.showToast(this@PwdRetrieveActivity, getString(R.string.input_mobile_number))
                return
            }
            if (TextUtils.isEmpty(viewModel.captcha.get())){
                ToastUtils.showToast(this@PwdRetrieveActivity, getString(R.string.input_auth_code))
                return
            }
            if (TextUtils.isEmpty(viewModel.password.get())){
                ToastUtils.showToast(this@PwdRetrieveActivity, getString(R.string.input_password))
                return
            }
            if (TextUtils.isEmpty(viewModel.confirmPassword.get())){
                ToastUtils.showToast(this@PwdRetrieveActivity, getString(R.string.input_confirm_password))
                return
            }
            if (!viewModel.password.get()!!.equals(viewModel.confirmPassword.get())){
                ToastUtils.showToast(this@PwdRetrieveActivity, getString(R.string.input_atypism))
                return
            }
            viewModel.validateCaptchaPassword()
        }

        fun onResendClick(){
            viewModel.loadCaptchaImage(deviceId)
        }

        /**
         * Only the mobile number is required before a code is requested. This screen passes 2 as
         * the second argument, while RegisterActivity passes 1.
         */
        fun onGetCodeClick(){
            if (TextUtils.isEmpty(viewModel.mobilePhone.get())){
                ToastUtils.showToast(this@PwdRetrieveActivity, getString(R.string.input_mobile_number))
                return
            }
            viewModel.sendCaptcha(deviceId,2)

        }

    }

    /**
     * FLAG_SECURE is kept when the screen leaves the foreground and added again in onResume, so
     * the recents preview of this screen stays blocked.
     */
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
