/*
 * Runs the account network calls for the login module and returns their results through
 * MutableLiveData objects that callers pass in. The password, SMS-code, third-party and
 * registration logins share one path: the Rx request runs on the IO scheduler and its result is
 * observed on the main thread. A non-null TokenBean is stored through UserManager, then
 * loadUserInfo fetches the member profile and publishes it. The captcha image uses a plain
 * Retrofit callback instead of Rx. The only state the controller holds is the countdown job, which
 * onDestroy cancels once the instance is registered as an observer on a lifecycle.
 */
package com.raltetix.modulelogin.model

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import app.api.ApiService
import com.alibaba.android.arouter.launcher.ARouter
import com.raltetix.core.app.BaseApplication
import com.raltetix.core.bean.TokenBean
import com.raltetix.core.bean.UserInfoBean
import com.raltetix.core.commonutils.ToastUtils
import com.raltetix.core.manager.UserManager
import com.raltetix.core.utils.Constants
import com.raltetix.request.ApiManager
import com.raltetix.request.bean.ErrorBean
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
import retrofit2.HttpException
import retrofit2.Response

/**
 * Holds no request state, so one instance can serve several screens. The countdown job is the
 * exception and is tied to whichever lifecycle this observer is added to.
 */
class AccountController : LifecycleObserver {

    /**
     * Refers to the countdown most recently started by sendAuthCode. It stays null until the first
     * SMS send succeeds, and the safe call in onDestroy handles that case.
     */
    private var sendAuthCodeJob: Job? = null

    /**
     * 第三方登录，返回 472 时跳转到资料完善页
     */
    fun loginWithThirdParty(
        connect: Int,
        accessToken: String,
        openId: String,
        appId: String,
        userInfoData: MutableLiveData<UserInfoBean>
    ) {
        // Request fields are sent as JSON through mapToJsonRequestBody. The tenement id comes from
        // the global config rather than from the caller.
        val body = HashMap<String, Any>()
        body["platformType"] = connect
        body["accessToken"] = accessToken
        body["tenementId"] = Constants.CURRENT_CONFIG_ID
        body["openId"] = openId
        body["appId"] = appId
        ApiManager.getInstance()
            .create(ApiService::class.java)
            .loginThirdParty(ApiManager.mapToJsonRequestBody(body))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<TokenBean?>() {

                // A null bean is dropped silently here, unlike loginByPassword and loginByCode,
                // which report a parse failure for it.
                override fun onSuccess(bean: TokenBean?) {
                    if (bean != null) {
                        if (!bean.integral.isNullOrEmpty()) {
                            ToastUtils.showIntegralToast(
                                BaseApplication.instance,
                                bean.integral
                            )
                        }
                        // The token is stored before the profile request starts. userInfoData is
                        // only set later, when loadUserInfo succeeds, so observers of login
                        // success see the profile rather than the token.
                        UserManager.setToken(bean)
                        loadUserInfo(userInfoData)
                    }
                }

                override fun handleError(
                    e: Throwable,
                    show: Boolean
                ) {
                    // The base handling runs first, so any standard error display still happens
                    // before the 472 branch.
                    super.handleError(e, show)
                    if (e is HttpException) {
                        // For HTTP 472 the same openId, appId, accessToken and platformType are
                        // forwarded to the next screen, so it can resubmit the third-party
                        // credentials without asking again.
                        if (e.code() == 472) {
                            ARouter.getInstance()
                                .build("/user/ThirdDataImprovementActivity")
                                .withString("openId", openId)
                                .withString("appId", appId)
                                .withString("accessToken", accessToken)
                                .withInt("platformType", connect)
                                .navigation()
                        }
                    }
                }
            })
    }

    /**
     * 获取用户信息
     */
    fun loadUserInfo(loginData: MutableLiveData<UserInfoBean>) {
        // Shared by every login path. loginData receives the profile only after UserManager has
        // stored it, so readers of UserManager and of the LiveData stay in step.
        ApiManager.getInstance()
            .create(ApiService::class.java)
            .getMemberInfo()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<UserInfoBean?>() {
                // A null profile leaves both UserManager and loginData unchanged, so the caller
                // sees no completion signal.
                override fun onSuccess(bean: UserInfoBean?) {
                    if (bean != null) {
                        UserManager.setUserInfo(bean)
                        loginData.value = (bean)
                    }
                }
            })
    }

    /**
     * 密码登陆
     */
    fun loginByPassword(
        map: Map<String, Any>,
        loginData: MutableLiveData<UserInfoBean>,
        loginFailure: MutableLiveData<ErrorBean>
    ) {
        ApiManager.getInstance()
            .create(ApiService::class.java)
            .login(ApiManager.mapToJsonRequestBody((map)))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<TokenBean?>() {
                override fun onSuccess(bean: TokenBean?) {
                    if (bean != null) {
                        if (!bean.integral.isNullOrEmpty()) {
                            ToastUtils.showIntegralToast(
                                BaseApplication.instance,
                                bean.integral
                            )
                        }
                        UserManager.setToken(bean)
                        loadUserInfo(loginData)
                    } else {
                        // A successful response with a null body becomes a failure, so the UI can
                        // leave its waiting state.
                        loginFailure.value = (ErrorBean("解析失败", false))
                    }
                }

                // The base onError runs first, then a generic failure is posted whatever the error
                // type.
                override fun onError(e: Throwable) {
                    super.onError(e)
                    loginFailure.value = (ErrorBean("登录失败", false))
                }
            })
    }

    /**
     * 获取图形验证码
     */
    fun loadImageCode(key: String, imageCodeBitmap: MutableLiveData<Bitmap>) {
        // Unlike the other calls, this one is enqueued directly rather than wrapped in Rx. The key
        // names the captcha to be fetched.
        ApiManager.getInstance()
            .create(ApiService::class.java)
            .getCaptcha(key)
            .enqueue(object : Callback<ResponseBody?> {

                override fun onResponse(
                    call: Call<ResponseBody?>,
                    response: Response<ResponseBody?>
                ) {
                    // If the body is missing, the method returns early and imageCodeBitmap keeps
                    // its previous image.
                    val body: ResponseBody = response.body() ?: return

                    val input = body.byteStream()
                    // BitmapFactory.decodeStream returns null for bytes it cannot decode, and that
                    // null is what gets posted.
                    val bmp = BitmapFactory.decodeStream(input)
                    imageCodeBitmap.value = ((bmp))
                }

                // A failed call posts nothing, so observers keep whatever captcha they last
                // received.
                override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {}
            })
    }

    /**
     * 注册
     */
    fun register(
        map: Map<String, Any>,
        userInfoData: MutableLiveData<UserInfoBean>,
        loading: MutableLiveData<Boolean>
    ) {
        ApiManager.getInstance()
            .create(ApiService::class.java)
            .register(ApiManager.mapToJsonRequestBody((map)))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<TokenBean?>() {
                // Registration logs the user in straight away. It stores the token and loads the
                // profile in the same way as the login paths.
                override fun onSuccess(bean: TokenBean?) {
                    if (bean != null) {
                        if (!bean.integral.isNullOrEmpty()) {
                            ToastUtils.showIntegralToast(
                                BaseApplication.instance,
                                bean.integral
                            )
                        }
                        UserManager.setToken(bean)
                        loadUserInfo(userInfoData)
                        ToastUtils.showToast(BaseApplication.instance, "注册成功")
                    }
                    // The loading flag is cleared even when the bean is null, so the spinner never
                    // depends on a successful parse.
                    loading.value = (false)
                }

                // Also clears the flag on any path where the base observer dismisses loading,
                // including errors.
                override fun dismissLoading() {
                    super.dismissLoading()
                    loading.value = (false)
                }
            })
    }

    /**
     * 验证码登陆
     */
    fun loginByCode(
        map: Map<String, Any>,
        loginData: MutableLiveData<UserInfoBean>,
        loginFailure: MutableLiveData<ErrorBean>
    ) {
        ApiManager.getInstance()
            .create(ApiService::class.java)
            .loginByCaptcha(ApiManager.mapToJsonRequestBody((map)))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<TokenBean?>() {
                override fun onSuccess(bean: TokenBean?) {
                    if (bean != null) {
                        if (!bean.integral.isNullOrEmpty()) {
                            ToastUtils.showIntegralToast(
                                BaseApplication.instance,
                                bean.integral
                            )
                        }
                        UserManager.setToken(bean)
                        loadUserInfo(loginData)
                    } else {
                        loginFailure.value = (ErrorBean("解析失败", false))
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    loginFailure.value = (ErrorBean("登录失败", false))
                }
            })
    }

    /**
     * 发送短信验证码，成功后开始倒计时，失败时返回错误内容
     */
    fun submitBody(
        body: RequestBody,
        livedata: MutableLiveData<Int>,
        result: MutableLiveData<String>,
        loading: MutableLiveData<Boolean>
    ) {
        // The raw Response is requested so the status code can be checked directly instead of
        // relying on a parsed body.
        ApiManager.getInstance()
            .create(ApiService::class.java)
            .sendSms(body)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<Response<Void>>() {
                override fun onSuccess(t: Response<Void>?) {
                    // Only a 200 starts the countdown; in that branch loading is not cleared here.
                    // Any other status, or a null response, goes to the else branch.
                    if (t != null && t.code() == 200) {
                        sendAuthCode(livedata)
                    } else {
                        // errorBody().string() reads the error text once. A null response or body
                        // posts null to result.
                        result.value = (t?.errorBody()?.string())
                        loading.value = (false)
                    }
                }

                override fun dismissLoading() {
                    super.dismissLoading()
                    loading.value = (false)
                }
            })
    }

    /**
     * 提交表单，成功时结果为 "success"，否则为错误内容
     */
    fun submitForm(map: Map<String, Any>, result: MutableLiveData<String>) {
        // Result is either the literal "success" or the server's error text. Callers compare
        // against that literal.
        ApiManager.getInstance()
            .create(ApiService::class.java)
            .resetPassword(ApiManager.mapToJsonRequestBody((map)))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<Response<Void>>() {
                override fun onSuccess(t: Response<Void>?) {
                    // Only a status code of exactly 200 counts as success.
                    if (t != null && t.code() == 200) {
                        result.value = ("success")
                    } else {
                        result.value = (t?.errorBody()?.string())
                    }
                }
            })
    }

    /**
     * 验证码发送后的 60 秒倒计时，每秒更新一次
     */
    fun sendAuthCode(livedata: MutableLiveData<Int>) {
        // The countdown runs on the main dispatcher so that LiveData.value can be set directly.
        // Each call replaces the stored job reference.
        sendAuthCodeJob = GlobalScope.launch(Dispatchers.Main) {
            val timer = 60
            livedata.value = (timer)
            // With timer at 60, the values posted are 60 immediately, then 59 after one second,
            // and so on until i is 59 and 0 is posted at about sixty seconds.
            for (i in 0 until timer) {
                delay(1000)
                livedata.value = (timer - (i + 1))
            }
        }
    }


    /**
     * Runs only if this controller was added as an observer to a lifecycle. It stops further
     * countdown updates after the screen is destroyed.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        sendAuthCodeJob?.cancel()
    }

}
