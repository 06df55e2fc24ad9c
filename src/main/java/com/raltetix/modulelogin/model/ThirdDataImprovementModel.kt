/*
 * Drives a third-party login and SMS-code flow: it fetches an image captcha, registers a
 * third-party account, loads member info and runs a 60-second code countdown, and each result
 * lands in a caller-supplied MutableLiveData. Third-party login chains two requests: the token
 * from registerThirdParty is stored in UserManager before loadUserInfo asks for member info. In
 * the same way, requestAuthCode starts sendAuthCode's countdown only after sendSms answers with
 * HTTP 200. The Rx requests subscribe on the io scheduler and observe on the main thread, and the
 * countdown coroutine runs on Dispatchers.Main, so these LiveData writes assign value directly.
 */
package com.raltetix.modulelogin.model

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import app.api.ApiService
import com.raltetix.core.app.BaseApplication
import com.raltetix.core.bean.TokenBean
import com.raltetix.core.bean.UserInfoBean
import com.raltetix.core.commonutils.ToastUtils
import com.raltetix.core.manager.UserManager
import com.raltetix.request.ApiManager
import com.raltetix.request.net.BaseObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ThirdDataImprovementModel : LifecycleObserver {

    /**
     * Handle of the countdown coroutine most recently started by sendAuthCode; each call replaces
     * it.
     */
    private var countdownJob: Job? = null

    /**
     * 获取用户信息
     *
     * @param loginData MutableLiveData<UserInfoBean>
     */
    fun loadUserInfo(loginData: MutableLiveData<UserInfoBean>) {
        ApiManager.getInstance().retrofit()
            .create(ApiService::class.java)
            .getMemberInfo()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<UserInfoBean>() {
                override fun onSuccess(bean: UserInfoBean?) {
                    // A null bean is dropped. A non-null one is cached in UserManager first and
                    // then posted to loginData.
                    bean?.let {
                        UserManager.setUserInfo(it)
                        loginData.value = it
                    }

                }
            })
    }



    /**
     * 获取图片验证码
     *
     * @param key
     * @param imageCodeBitmap
     *
     */
    fun loadImageCode(key: String, imageCodeBitmap: MutableLiveData<Bitmap>) {
        ApiManager.getInstance().retrofit()
            .create(ApiService::class.java)
            .getCaptcha(key)
            .enqueue(object : Callback<ResponseBody> {
                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    // ignore
                }

                override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                    // A missing body ends the callback without touching imageCodeBitmap, just as
                    // onFailure does.
                    val responseBody = response.body() ?: return
                    val codeBitmap: Bitmap = BitmapFactory.decodeStream(responseBody.byteStream())
                    imageCodeBitmap.value = codeBitmap
                }
            })
    }

    /**
     *
     *GSP登录（QQ，微信，微博）注册
     */
    fun loginWithThirdParty(map: Map<String, Any>, userInfoData: MutableLiveData<UserInfoBean>) {
        val builder = ApiManager.getInstance()
        builder.retrofit()
                .create(ApiService::class.java)
                .registerThirdParty(ApiManager.mapToJsonRequestBody(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<TokenBean>() {
                    override fun onSuccess(tokenBean: TokenBean?) {
                        // Nothing happens for a null token. For a non-null one, a non-empty
                        // integral shows a points toast. Then setToken runs before loadUserInfo,
                        // so UserManager holds the new token when the member-info request is made,
                        // and that request's result reaches userInfoData.
                        tokenBean?.let { bean ->
                            if (!bean.integral.isNullOrEmpty()) {
                                ToastUtils.showIntegralToast(BaseApplication.instance, bean.integral)
                            }
                            UserManager.setToken(bean)
                            loadUserInfo(userInfoData)
                        }
                    }

                })
    }

    /**
     * 发送短信验证码
     */
    fun requestAuthCode(body: RequestBody, livedata: MutableLiveData<Int>) {
        ApiManager.getInstance().retrofit()
            .create(ApiService::class.java)
            .sendSms(body)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<Response<Void>>() {
                override fun onSuccess(response: Response<Void>?) {
                    // Only an exact 200 starts the countdown. Any other code, such as 204, or a
                    // null response shows the error-body toast instead.
                    if (response != null && response.code() == 200) {
                        sendAuthCode(livedata)
                    } else {
                        ToastUtils.showToast(BaseApplication.instance, "获取验证码错误:${response?.errorBody()?.string()}")
                    }
                }
            })
    }

    /**
     * 协程--验证码倒计时
     */
    fun sendAuthCode(livedata: MutableLiveData<Int>) {
        // 准备协程作用域
        countdownJob = GlobalScope.launch(Dispatchers.Main) {
            // 启动协程
            var timeout = 60

            livedata.value = timeout

            // Emits 60 at once, then after each one-second delay emits the decremented value: 59,
            // 58 and so on, down to 0 after 60 seconds, 61 values in all.
            repeat(timeout) {
                delay(1_000)

                livedata.value = --timeout
            }
        }
    }

}
