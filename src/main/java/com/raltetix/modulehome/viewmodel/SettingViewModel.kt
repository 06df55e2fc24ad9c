/*
 * Starts two settings-screen requests, the version check and the feedback submission. Each returns
 * a new LiveData that its observer fills on the main thread. Callers must observe the returned
 * object, and each call sends a fresh request.
 */
package com.raltetix.modulehome.viewmodel

import android.os.Build
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.api.ApiService
import com.raltetix.core.app.BaseApplication
import com.raltetix.core.base.BaseViewModel
import com.raltetix.core.commonutils.DeviceUtils
import com.raltetix.request.ApiManager
import com.raltetix.request.bean.ApkInfoBean
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import retrofit2.Response

class SettingViewModel : BaseViewModel() {

    fun getApkInfo(): LiveData<ApkInfoBean> {
        val data = MutableLiveData<ApkInfoBean>()
        // Asks with argument 1. ApkInfoObserver turns a NullPointerException into a fallback bean,
        // so this LiveData can get a value even on that error.
        ApiManager.getInstance().create(ApiService::class.java)
            .getApkVersion(1)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ApkInfoObserver(data))
        return data
    }

    fun submitFeedback(type: Int, content: String): LiveData<Response<Void>> {
        // The body carries the caller's type and content, a fixed mobileType of 2, the Android
        // release string and the device id from DeviceUtils.
        val jsonObj = mutableMapOf<String, Any>(
            Pair("type", type),
            Pair("mobileType", 2),
            Pair("osVer", Build.VERSION.RELEASE),
            Pair("uuid", DeviceUtils.getDeviceId(BaseApplication.instance)),
            Pair("content", content)
        )
        val data = MutableLiveData<Response<Void>>()
        // run makes mapToJsonRequestBody resolve on ApiManager, which turns the map into the request body.
        ApiManager.run {
            getInstance().create(ApiService::class.java).submitFeedback(mapToJsonRequestBody(jsonObj))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(FeedbackObserver(data))
        }
        return data
    }

}
