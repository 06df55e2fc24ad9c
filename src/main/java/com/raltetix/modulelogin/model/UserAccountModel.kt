/*
 * Edits the signed-in member's profile and linked accounts and keeps a caller-supplied
 * MutableLiveData<UserInfoBean> in step with the server. For profile, bind and unbind requests,
 * the bean inside the LiveData changes only when the response code is exactly 200. The bean is
 * then changed in place and set back into the LiveData, which notifies observers even though the
 * instance is the same. uploadHeadImage feeds updateUserInfo: the uploaded image path is sent
 * together with the nickname and gender already held in the LiveData. Avatar upload, binding and
 * unbinding use !! on the LiveData's value, while unsubscribeAccount passes the raw response
 * through unchecked.
 */
package com.raltetix.modulelogin.model

import androidx.lifecycle.MutableLiveData
import app.api.ApiService
import com.raltetix.core.app.BaseApplication
import com.raltetix.core.bean.UserInfoBean
import com.raltetix.core.commonutils.LogUtils
import com.raltetix.core.commonutils.ToastUtils
import com.raltetix.request.ApiManager
import com.raltetix.request.ImageUploader
import com.raltetix.request.net.BaseObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.json.JSONObject
import retrofit2.Response

/**
 * Holds no state; every method takes the LiveData it should update.
 */
class UserAccountModel {

    /**
     * Uploads the image at path. On success it changes only the avatar, reusing the current
     * nickName and gender; a failed upload is only logged.
     */
    fun uploadHeadImage(path: String, userInfoData: MutableLiveData<UserInfoBean>) {
        val imageUploader = ImageUploader()
        imageUploader.uploadImage(path, object : ImageUploader.UploadListener {
            override fun onProgress(d: Double) {
                // do nothing

            }

            // isSuccess alone decides the outcome, and imagePath is used only when it is true.
            override fun onUploaded(isSuccess: Boolean, imagePath: String) {
                LogUtils.logWarn("UploadManager.onCompletion " + isSuccess)

                if (isSuccess) {
                    // Throws if userInfoData is empty when the upload finishes, so callers must
                    // have loaded the user info first.
                    val userInfo = userInfoData.value!!
                    updateUserInfo(imagePath, userInfo.nickName, userInfo.gender, userInfoData)
                }
            }
        })

    }

    /**
     * 更新用户信息
     * @param headImg String
     * @param nickName String
     * @param gender Int
     * @param userInfoData MutableLiveData<UserInfoBean>
     */
    fun updateUserInfo(headImg: String, nickName: String, gender: Int, userInfoData: MutableLiveData<UserInfoBean>) {
        // Builds the updateMember body from the three values. Nothing local changes until the
        // server answers 200.
        JSONObject().apply {
            put("headImage", headImg)
            put("nickName", nickName)
            put("gender", gender)
        }.let { jsonObject ->
            ApiManager.getInstance().retrofit()
                .create(ApiService::class.java)
                .updateMember(ApiManager.toRequestBody(jsonObject.toString()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<Response<Void>>() {
                    override fun onSuccess(response: Response<Void>?) {
                        if (response != null && response.code() == 200) {
                            // If the LiveData is empty, the field updates are skipped, yet null is
                            // set again and the success toast still shows.
                            val userInfo = userInfoData.value
                            userInfo?.let {
                                it.headImage = headImg
                                it.nickName = nickName
                                it.gender = gender
                            }
                            // Reassigning the same mutated instance is what makes LiveData notify
                            // observers of the in-place changes.
                            userInfoData.value = userInfo
                            ToastUtils.showToast(BaseApplication.instance, "修改用户信息成功")
                        }
                    }
                })
        }
    }

    /**
     * 第三方账号绑定
     * @param platformType Int 1 = QQ，2 = 微信，4 = 微博
     * @param accessToken String token
     * @param openId String openId
     * @param appId String appId
     * @param userInfoData MutableLiveData<UserInfoBean>
     */
    fun bindThirdParty(
        platformType: Int,
        accessToken: String,
        openId: String,
        appId: String,
        userInfoData: MutableLiveData<UserInfoBean>
    ) {
        // Sends platformType, accessToken, openId and appId as one JSON body built by
        // mapToJsonRequestBody.
        val map = HashMap<String, Any>()
        map["platformType"] = platformType
        map["accessToken"] = accessToken
        map["openId"] = openId
        map["appId"] = appId

        val builder = ApiManager.getInstance()
        builder.retrofit()
            .create(ApiService::class.java)
            .bindThirdParty(ApiManager.mapToJsonRequestBody(map))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<Response<Void>>() {
                override fun onSuccess(response: Response<Void>?) {
                    if (response != null && response.code() == 200) {
                        // Requires a bean in userInfoData. The platform code picks which flag to
                        // set; for example, 2 sets isBoundWeChat. A code other than 1, 2 or 4 sets
                        // no flag and shows no toast, but the bean is still set again.
                        userInfoData.value!!.apply {
                            when (platformType) {
                                1 -> {
                                    isBoundQQ = true
                                    ToastUtils.showToast(BaseApplication.instance, "QQ绑定成功")
                                }
                                2 -> {
                                    isBoundWeChat = true
                                    ToastUtils.showToast(BaseApplication.instance, "微信绑定成功")
                                }
                                4 -> {
                                    isBoundWeiBo = true
                                    ToastUtils.showToast(BaseApplication.instance, "微博绑定成功")
                                }
                            }
                            userInfoData.value = this
                        }
                    }
                }
            })
    }

    /**
     * 第三方账号解绑
     * @param platformType Int 1 = QQ，2 = 微信，4 = 微博
     * @param userInfoData MutableLiveData<UserInfoBean>
     */
    fun unbindThirdParty(
        platformType: Int,
        userInfoData: MutableLiveData<UserInfoBean>
    ) {
        val map = HashMap<String, Any>()
        map["platformType"] = platformType

        val builder = ApiManager.getInstance()
        builder.retrofit()
            .create(ApiService::class.java)
            .unbindThirdParty(ApiManager.mapToJsonRequestBody(map))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<Response<Void>>() {
                override fun onSuccess(response: Response<Void>?) {
                    if (response != null && response.code() == 200) {
                        // Mirrors bindThirdParty's success branch: the matching flag is cleared
                        // (for example, 4 clears isBoundWeiBo), unknown codes change nothing, and
                        // a missing bean throws.
                        userInfoData.value!!.apply {
                            when (platformType) {
                                1 -> {
                                    isBoundQQ = false
                                    ToastUtils.showToast(BaseApplication.instance, "QQ解绑成功")
                                }
                                2 -> {
                                    isBoundWeChat = false
                                    ToastUtils.showToast(BaseApplication.instance, "微信解绑成功")
                                }
                                4 -> {
                                    isBoundWeiBo = false
                                    ToastUtils.showToast(BaseApplication.instance, "微博解绑成功")
                                }
                            }
                            userInfoData.value = this
                        }
                    }

                }
            })
    }

    /**
     * 注销账号接口
     */
    fun unsubscribeAccount(unsubscribeAccount: MutableLiveData<Response<Void>>) {
        ApiManager.getInstance().retrofit()
            .create(ApiService::class.java)
            .logout()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<Response<Void>>() {

                // The response is passed through without checking its code, so observers of
                // unsubscribeAccount must judge success themselves.
                override fun onSuccess(data: Response<Void>) {
                    unsubscribeAccount.value = data
                }
            })
    }

}
