/*
 * Delivers the app-version check into the caller's LiveData. A success stores the response bean as
 * is, and a NullPointerException from the request is replaced by a locally built bean, so
 * observers still receive a value.
 */
package com.raltetix.modulehome.viewmodel

import androidx.lifecycle.MutableLiveData
import com.raltetix.core.app.BaseApplication
import com.raltetix.core.commonutils.AppUtils
import com.raltetix.core.commonutils.DateUtils
import com.raltetix.request.bean.ApkInfoBean
import com.raltetix.request.net.BaseObserver

class ApkInfoObserver(private val apkInfo: MutableLiveData<ApkInfoBean>) :
    BaseObserver<ApkInfoBean>() {
    override fun handleError(e: Throwable?, host: Boolean) {
        super.handleError(e, host)
        if (e is NullPointerException) {
            // The fallback uses id -1, the current date in DateUtils.DEFAULT_FORMAT and the
            // installed version name. Other error types leave apkInfo unchanged.
            apkInfo.value = ApkInfoBean(
                -1,
                "当前已是最新版本",
                false,
                1,
                DateUtils.getCurrentDate(DateUtils.DEFAULT_FORMAT),
                "",
                "",
                AppUtils.getVersionName(
                    BaseApplication.instance
                )
            )
        }
    }

    override fun onSuccess(data: ApkInfoBean?) {
        apkInfo.value = data
    }
}
