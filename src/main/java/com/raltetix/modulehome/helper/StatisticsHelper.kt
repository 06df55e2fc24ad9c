/*
 * Sends an article statistics event to the server and, when the reply carries a non-empty integral
 * value, shows that value as a toast. reportStatistics builds the JSON body and subscribes
 * IntegralCallback, which receives the reply on the main thread.
 */
package com.raltetix.modulehome.helper

import app.api.ApiService
import com.raltetix.core.app.BaseApplication
import com.raltetix.core.commonutils.DeviceUtils
import com.raltetix.core.commonutils.ToastUtils
import com.raltetix.request.ApiManager
import com.raltetix.request.bean.StatisticsBean
import com.raltetix.request.net.BaseObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.json.JSONObject

object StatisticsHelper {
    const val typeOne = 1
    const val typeTwo = 2
    const val typeThree = 3
    const val typeFour = 4
    const val typeFive = 5

    fun reportStatistics(articleId: Int?, type: Int) {
        // A null articleId sends nothing.
        articleId ?: return
        val json = JSONObject()
        json.put("type",  type)
        json.put("deviceIdentity", DeviceUtils.getDeviceId(BaseApplication.instance))
        // The request runs on the io scheduler and the callback on the main thread, where the
        // toast is shown.
        ApiManager.getInstance().create(ApiService::class.java)
            .postArticleStatistics(articleId, ApiManager.toRequestBody(json.toString()))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(IntegralCallback())

    }
    class IntegralCallback: BaseObserver<StatisticsBean>() {
        override fun onSuccess(bean: StatisticsBean?) {
            val integral = bean?.integral
            // A null or empty integral shows no toast.
            if (!integral.isNullOrEmpty()) {
                ToastUtils.showToast(BaseApplication.instance, bean?.integral!!)
            }
        }
    }
}
