/*
 * Wraps account API calls: third-party login, profile, settings, daily sign-in and weather. Each
 * call subscribes on IO, observes on the main thread and writes to LiveData passed in by the
 * caller. Login is chained: a returned token is stored in UserManager first, and only then is
 * loadUserInfo called, so the profile request follows token storage. An HTTP 472 failure instead
 * opens a details screen and forwards the same four login values.
 */
package com.raltetix.modulehome.model

import android.annotation.SuppressLint
import androidx.lifecycle.MutableLiveData
import app.api.ApiService
import com.raltetix.core.app.BaseApplication
import com.raltetix.core.bean.TokenBean
import com.raltetix.core.bean.UserInfoBean
import com.raltetix.core.bean.WeatherBean
import com.raltetix.core.commonutils.ToastUtils
import com.raltetix.core.manager.UserManager
import com.raltetix.core.utils.Constants
import com.raltetix.core.utils.WeatherIconHelper
import com.raltetix.request.ApiManager
import com.raltetix.request.bean.MineSettingBean
import com.raltetix.request.bean.StatisticsBean
import com.raltetix.request.net.BaseObserver
import com.alibaba.android.arouter.launcher.ARouter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import retrofit2.HttpException

@SuppressLint("CheckResult")
class UserModel {
    /**
     * 第三方登录
     */
    fun loginWithThirdParty(
        platform: Int,
        accessToken: String,
        openId: String,
        appId: String,
        userInfoData: MutableLiveData<UserInfoBean>
    ) {
        // The map is turned into a JSON request body. tenementId comes from the configuration
        // constant, not from the caller.
        val request = mutableMapOf<String, Any>()
        request["platformType"] = platform
        request["accessToken"] = accessToken
        request["tenementId"] = Constants.CURRENT_CONFIG_ID
        request["openId"] = openId
        request["appId"] = appId
        ApiManager.getInstance()
            .create(ApiService::class.java)
            .loginThirdParty(
                ApiManager.mapToJsonRequestBody(request)
            )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<TokenBean?>() {
                override fun onSuccess(bean: TokenBean?) {
                    // A null token skips both storing and the profile fetch, so userInfoData is
                    // not updated.
                    bean?.let {
                        UserManager.setToken(it)
                        loadUserInfo(userInfoData)
                    }
                }

                // The base error handling always runs first. Only an HttpException is inspected
                // further, and any other error gets just the base handling.
                override fun handleError(throwable: Throwable, showError: Boolean) {
                    super.handleError(throwable, showError)
                    if (throwable is HttpException) {
                        // Only this status leads to navigation. openId, appId, accessToken and
                        // platformType are forwarded unchanged as route extras.
                        if (throwable.code() == 472) {
                            ARouter.getInstance().build("/user/ThirdDataImprovementActivity")
                                .withString("openId", openId)
                                .withString("appId", appId)
                                .withString("accessToken", accessToken)
                                .withInt("platformType", platform)
                                .navigation()
                        }
                    }
                }
            })
    }

    fun loadUserInfo(userInfo: MutableLiveData<UserInfoBean>) {
        ApiManager.getInstance()
            .create(ApiService::class.java)
            .getMemberInfo()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<UserInfoBean?>() {
                override fun onSuccess(bean: UserInfoBean?) {
                    // The profile is saved in UserManager before the caller's LiveData sees it. A
                    // null body changes neither.
                    bean?.let {
                        UserManager.setUserInfo(it)
                        userInfo.value = it
                    }
                }
            })
    }

    fun loadMineSetting(mineSetting: MutableLiveData<MineSettingBean?>) {
        ApiManager.getInstance().create(ApiService::class.java)
            .getMineSettings()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<MineSettingBean?>() {
                override fun onSuccess(bean: MineSettingBean?) {
                    // The LiveData type allows null, so an empty body is published as null.
                    mineSetting.value = bean
                }
            })
    }

    fun signIn(isSignIn: MutableLiveData<Boolean>) {
        ApiManager.getInstance().create(ApiService::class.java).signIn()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<StatisticsBean>() {
                override fun onSuccess(data: StatisticsBean) {
                    // An integral of null or "" shows the plain success toast. A value such as "5"
                    // shows the integral toast with "5". In both cases isSignIn then becomes true.
                    if (data.integral.isNullOrEmpty()) {
                        ToastUtils.showToast(BaseApplication.instance, "签到成功")
                    } else {
                        ToastUtils.showIntegralToast(BaseApplication.instance, data.integral)
                    }
                    isSignIn.value = true
                }
            })
    }

    fun loadWeather(city: String, liveData: MutableLiveData<WeatherBean?>) {
        // The city name is mapped to a code by WeatherIconHelper and converted to Int before the
        // request is built.
        val cityCode: Int = WeatherIconHelper.getCityCode(city).toInt()
        ApiManager.getInstance().create(ApiService::class.java).getWeather(cityCode)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<WeatherBean?>() {
                override fun onSuccess(bean: WeatherBean?) {
                    liveData.value = bean
                }
            })
    }

}
