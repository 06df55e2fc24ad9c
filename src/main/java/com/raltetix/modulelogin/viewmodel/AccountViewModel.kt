/*
 * Holds the form fields and result holders for the phone-number account screens, and passes each
 * request on to AccountController. Views bind the ObservableFields. Each action reads them, builds
 * a parameter map or a JSON body, and may raise a loading flag. It then hands the controller the
 * LiveData that will receive the result, so views learn the outcome by observing userInfo,
 * captchaBitmap, sendCaptchaStatus, captchaMessage, error and the loading flags.
 */
package com.raltetix.modulelogin.viewmodel

import android.graphics.Bitmap
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import com.raltetix.core.base.BaseViewModel
import com.raltetix.core.bean.UserInfoBean
import com.raltetix.core.utils.Constants
import com.raltetix.modulelogin.model.AccountController
import com.raltetix.request.ApiManager
import com.raltetix.request.bean.ErrorBean
import org.json.JSONObject

class AccountViewModel : BaseViewModel() {
    val accountController = AccountController()

    val sendCaptchaStatus = MutableLiveData<Int>()

    var mobilePhone = ObservableField<String>()
    var imageCaptcha = ObservableField<String>()

    var captcha = ObservableField<String>()

    var password = ObservableField<String>()

    var confirmPassword = ObservableField<String>()

    var captchaBitmap = MutableLiveData<Bitmap>()

    val userInfo = MutableLiveData<UserInfoBean>()

    var captchaLoading = MutableLiveData<Boolean>()

    var registerLoading = MutableLiveData<Boolean>()

    /**
     * Starts as false so observers get a defined value; nothing in this class changes it.
     */
    var submitting = MutableLiveData<Boolean>().also { it.value = false }

    var loginLoading = MutableLiveData<Boolean>()

    var error = MutableLiveData<ErrorBean>()

    val captchaMessage = MutableLiveData<String>()
    fun loginWithThirdParty(type : Int, accessToken : String, openId : String, appId :String){
        accountController.loginWithThirdParty(type,accessToken,openId,appId,userInfo)
    }
    fun loginWithCaptcha(){
        val paramMap = HashMap<String, Any>()
        // The !! calls throw NullPointerException if a field was never set, so the view must make
        // sure the fields are filled before calling.
        paramMap.put("mobilePhone", mobilePhone.get()!!)
        paramMap.put("captcha", captcha.get()!!)
        paramMap.put("registerPlatformType", 1)
        // loginLoading is not handed to the controller, so this call itself gives it no way to
        // clear the flag.
        loginLoading.value = true
        accountController.loginByCode(paramMap, userInfo, error)
    }

    fun loadCaptchaImage(key: String) {
        accountController.loadImageCode(key, captchaBitmap)
    }

    fun registerAccount(ip: String) {
        val paramMap = HashMap<String, Any>()
        paramMap.put("mobilePhone", mobilePhone.get()!!)
        paramMap.put("captcha", captcha.get()!!)
        paramMap.put("password", password.get()!!)
        paramMap.put("tenementId", Constants.CURRENT_CONFIG_ID)
        paramMap.put("registerIP", ip)
        paramMap.put("registerPlatformType", 1)

        registerLoading.value = true
        // registerLoading is passed along so the controller can turn the flag off when the request
        // ends.
        accountController.register(paramMap, userInfo, registerLoading)
    }

    /**@param key 图形验证码key
     * @param type 验证码类型
     * **/
    fun sendCaptcha(key: String?, type : Int) {
        // No !! here: with Android's org.json, putting a null value removes the key, so an unset
        // field or a null key is simply left out of the body.
        val json = JSONObject()
        json.put("mobilePhone", mobilePhone.get())
        json.put("imageCaptcha", imageCaptcha.get())
        json.put("tenementId", Constants.CURRENT_CONFIG_ID)
        json.put("key", key)
        json.put("type", type)

        //发送验证码loading状态
        captchaLoading.value = true
        accountController.submitBody(ApiManager.toRequestBody(json.toString()), sendCaptchaStatus, captchaMessage, captchaLoading)
    }

    fun validateCaptchaPassword() {
        val paramMap = HashMap<String, Any>()
        paramMap.put("mobilePhone", mobilePhone.get()!!)
        paramMap.put("captcha", captcha.get()!!)
        paramMap.put("password", password.get()!!)
        // The outcome arrives only through captchaMessage; no loading flag is raised for this
        // request.
        accountController.submitForm(paramMap, captchaMessage)
    }
}
