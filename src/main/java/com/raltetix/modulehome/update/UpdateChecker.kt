/*
 * Fetches the latest APK version from the server on an IO thread and, back on the main thread,
 * opens UpdateActivity when that version is newer than both the installed version and the version
 * stored under INTENT_UPDATE_NO_PROMPT. checkUpdate builds the request and subscribes
 * CheckUpdateCallback, and that callback's onSuccess does the comparison. Any parse or lookup
 * exception is logged, and no screen opens.
 */
package com.raltetix.modulehome.update

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import app.api.ApiService
import com.raltetix.core.commonutils.ACache
import com.raltetix.core.commonutils.AppUtils
import com.raltetix.core.commonutils.LogUtils
import com.raltetix.request.ApiManager
import com.raltetix.request.bean.ApkInfoBean
import com.raltetix.request.net.BaseObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * APK 更新检测工具类
 */
class UpdateChecker {
    companion object {
        private val TAG = "UpdateService"

        fun getTag(): String = TAG

        @SuppressLint("CheckResult")
        fun checkUpdate(context: Context) {
            val service =
                ApiManager.getInstance().create(ApiService::class.java)
            service.getApkVersion(1).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(CheckUpdateCallback(context))
        }

        class CheckUpdateCallback(private val context: Context) :
            BaseObserver<ApkInfoBean?>() {
            override fun onSuccess(bean: ApkInfoBean?) {
                try {
                    if (bean == null) return
                    // Versions become numbers by dropping the dots, so "2.1.3" becomes 213. A part
                    // that is not numeric throws and lands in the catch below.
                    val version = bean.ver.replace(".", "").toLong()
                    val curVersion: Long =
                        AppUtils.getVersionName(context).replace(".", "").toLong()
                    LogUtils.logInfoTagged(
                        getTag(), "checkUpdate version=$version curVersion=$curVersion needUpdate=" + (version > curVersion)
                    )
                    // The stored no-prompt version defaults to "0", so when nothing is saved, any
                    // server version above 0 passes that check.
                    val noPromptVersionStr = ACache.getDefaultMmkv().getString("INTENT_UPDATE_NO_PROMPT", "0")!!
                    val iNoPromptVersion = noPromptVersionStr.replace(".", "").toLong()
                    LogUtils.logInfoTagged(
                        getTag(), "checkUpdate version=$version noPromapVersion=$iNoPromptVersion needUpdate=" + (version > iNoPromptVersion)
                    )

                    // Both conditions must hold. For example, with server 213, installed 212 and
                    // no-prompt 213, nothing is shown.
                    if (version > curVersion && version > iNoPromptVersion) {
                        val intent = Intent()
                        intent.setClass(context, UpdateActivity::class.java)
                        // The whole bean goes in as an extra, so ApkInfoBean must be Serializable
                        // or Parcelable for this putExtra overload to apply.
                        intent.putExtra("ApkInfoBean", bean)
                        context.startActivity(intent)
                    }
                } catch (e: Exception) {
                    LogUtils.logErrorTagged(getTag(), e.message)
                }
            }
        }
    }
}
