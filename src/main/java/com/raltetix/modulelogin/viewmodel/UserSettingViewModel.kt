/*
 * Backs the user settings screen. userInfo starts from the user cached in UserManager and is
 * refreshed by network calls, while helper methods turn account flags and codes into display
 * labels. Binding, unbinding, avatar upload and account deletion go to a lazily created
 * UserAccountModel that posts into userInfo or updateResult. updateProfile and fetchUserInfo call
 * ApiService directly through RxJava, running the request on the IO scheduler and delivering the
 * result on the main thread.
 */
package com.raltetix.modulelogin.viewmodel

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.raltetix.core.base.BaseViewModel
import com.raltetix.core.bean.UserInfoBean
import com.raltetix.core.manager.UserManager
import com.raltetix.modulelogin.model.UserAccountModel
import com.raltetix.request.ApiManager
import com.raltetix.request.bean.ResponseBean
import com.raltetix.request.net.BaseObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.json.JSONObject
import retrofit2.Response
import app.api.ApiService

class UserSettingViewModel : BaseViewModel() {
    val userInfo: MutableLiveData<UserInfoBean> = MutableLiveData()

    private val model: UserAccountModel by lazy {
        UserAccountModel()
    }
    val updateResult: MutableLiveData<Response<Void>> = MutableLiveData()

    /**
     * Seeding here lets the screen show cached data at once, before fetchUserInfo returns.
     */
    init {
        userInfo.value = UserManager.getUserInfo()
    }

    /**
     * true gives the already-bound label and false the bind-now label; the WeChat and Weibo
     * variants below return the same two strings.
     */
    fun getQqBindText(qqAccountStatus: Boolean): String {
        return if (qqAccountStatus)
            "已绑定"
        else
            "立即绑定"

    }

    fun getWechatBindText(wechatAccountStatus: Boolean): String {
        return if (wechatAccountStatus)
            "已绑定"
        else
            "立即绑定"
    }

    fun getWeiboBindText(weiboAccountStatus: Boolean): String {
        return if (weiboAccountStatus)
            "已绑定"
        else
            "立即绑定"
    }

    /**
     * Passes i straight to unbindThirdParty with userInfo as the target; no gender field is
     * written here.
     */
    fun updateGender(i: Int) {
        model.unbindThirdParty(i, userInfo)
    }

    fun deleteAccount() {
        model.unsubscribeAccount(updateResult)
    }

    /**
     * Each call returns a new LiveData that gets one ResponseBean holding the HTTP status code and
     * message; a null signature drops that key from the JSON body.
     */
    fun updateProfile(
        headImg: String,
        nickName: String,
        gender: Int,
        signature: String?
    ): MutableLiveData<ResponseBean> {
        val data: MutableLiveData<ResponseBean> = MutableLiveData()
        val jsonObject = JSONObject()
        jsonObject.put("headImage", headImg)
        jsonObject.put("nickName", nickName)
        jsonObject.put("gender", gender)
        jsonObject.put("signature", signature)
        val builder = ApiManager.getInstance()
        val apiService = builder.retrofit().create(ApiService::class.java)
        val jsonString = jsonObject.toString()
        apiService.updateMember(ApiManager.toRequestBody(jsonString))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ProfileUpdateCallback(data))
        return data
    }

    fun bindAccount(requestType: Int, accessToken: String, openId: String, appId: String) {
        model.bindThirdParty(
            requestType,
            accessToken,
            openId,
            appId,
            userInfo
        )
    }

    /**
     * Codes 1 to 3 map to the male, female and undisclosed labels; any other value, such as 0,
     * gives the not-set label.
     */
    fun getGenderText(genderCode: Int): String {
        return when (genderCode) {
            1 -> "男"
            2 -> "女"
            3 -> "保密"
            else -> "未设置"
        }
    }

    fun fetchUserInfo() {
        ApiManager.getInstance()
            .retrofit()
            .create(ApiService::class.java)
            .getMemberInfo()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<UserInfoBean>() {
                // A null body is ignored, leaving both the cache and userInfo unchanged; otherwise
                // the cache is updated first, so later reads of UserManager match the screen.
                override fun onSuccess(userInfoBean: UserInfoBean?) {
                    if (userInfoBean != null) {
                        UserManager.setUserInfo(userInfoBean)
                        userInfo.value = userInfoBean
                    }
                }
            })
    }

    /**
     * TextUtils.isEmpty treats null and "" alike, so a missing user or phone shows the bind-now
     * label instead of a number.
     */
    val phoneText: String?
        get() = if (TextUtils.isEmpty(userInfo.value?.mobilePhone)) {
            "立即绑定"
        } else {
            userInfo.value?.mobilePhone
        }

    fun uploadAvatar(path: String) {
        model.uploadHeadImage(path, userInfo)
    }

    private class ProfileUpdateCallback(private val data: MutableLiveData<ResponseBean>) :
        BaseObserver<Response<Void>>() {
        /**
         * When the response is null, code and message stay null in the posted bean.
         */
        override fun onSuccess(voidResponse: Response<Void>?) {
            val responseBean = ResponseBean()
            responseBean.code = voidResponse?.code()
            responseBean.message = voidResponse?.message()
            data.value = responseBean
        }

    }
}
