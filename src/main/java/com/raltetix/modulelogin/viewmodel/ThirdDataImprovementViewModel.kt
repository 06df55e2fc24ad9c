/*
 * Collects a phone number, image captcha, SMS captcha and password through observable fields bound
 * to the form, and passes them to ThirdDataImprovementModel, which posts results into this class's
 * LiveData. The captcha image is fetched by a key, sendCode asks for the SMS code with that same
 * key and reports through resultCode, and login sends the fields with the third-party credentials
 * and publishes the returned user through userInfo.
 */
package com.raltetix.modulelogin.viewmodel

import android.graphics.Bitmap
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import com.raltetix.core.base.BaseViewModel
import com.raltetix.core.bean.UserInfoBean
import com.raltetix.core.utils.Constants
import com.raltetix.modulelogin.model.ThirdDataImprovementModel
import com.raltetix.request.ApiManager
import org.json.JSONObject

class ThirdDataImprovementViewModel : BaseViewModel() {
    val model = ThirdDataImprovementModel()
    val resultCode: MutableLiveData<Int> = MutableLiveData()
    var mobilePhone: ObservableField<String> = ObservableField()
    var imageCaptcha: ObservableField<String> = ObservableField()
    var captchaImage: MutableLiveData<Bitmap> = MutableLiveData()

    /**
     * 验证码
     */
    var captcha = ObservableField<String>()
    var password = ObservableField<String>()
    var captchaKey = ObservableField<String>()
    var loading: MutableLiveData<Boolean> = MutableLiveData()

    val userInfo: MutableLiveData<UserInfoBean> = MutableLiveData()

    /**
     * The model is handed captchaImage, so the picture arrives later through that LiveData, not as
     * a return value.
     */
    fun loadCaptchaImage(key: String) {
        model.loadImageCode(key, captchaImage)
    }

    init {
        loading.value = false
    }

    /**
     * JSONObject.put with a null value removes the key, so an unset phone or image captcha is left
     * out of the body rather than sent as null; type is always 1 here.
     */
    fun sendCode(key: String) {
        val jsonObject = JSONObject()
        jsonObject.put("mobilePhone", mobilePhone.get())
        jsonObject.put("imageCaptcha", imageCaptcha.get())
        jsonObject.put("tenementId", Constants.CURRENT_CONFIG_ID)
        jsonObject.put("type", 1)
        jsonObject.put("key", key)
        model.requestAuthCode(
            ApiManager.toRequestBody(jsonObject.toString()),
            resultCode
        )
    }

    /**
     * mobilePhone, captcha and password must all be set before calling, because each get()!!
     * throws NullPointerException on an empty field.
     */
    fun login(ip: String, accessToken: String, openId: String, appId: String, requestType:Int) {
        val map =
            hashMapOf<String, Any>().apply {
                put("mobilePhone", (mobilePhone.get()!!))
                put("captcha", captcha.get()!!)
                put("password", password.get()!!)
                put("accessToken", accessToken)
                put("tenementId", Constants.CURRENT_CONFIG_ID)
                put("openId",openId)
                put("appId",appId)
                put("platformType",requestType)
                put("ip",ip)
            }
        model.loginWithThirdParty(map, userInfo)
    }


}
