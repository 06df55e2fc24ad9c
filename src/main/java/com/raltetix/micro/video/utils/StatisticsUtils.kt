/*
 * Sends a statistics event for an item in the background. When the reply carries an integral, it
 * shows an integral toast on the main thread.
 */
package com.raltetix.micro.video.utils

import com.raltetix.core.app.BaseApplication
import com.raltetix.core.commonutils.ToastUtils
import com.raltetix.request.ApiManager
import com.raltetix.request.bean.StatisticsBean
import com.raltetix.request.net.BaseObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.json.JSONObject
import com.raltetix.micro.video.api.VideoApi

object StatisticsUtils {

    const val TYPE_ONE = 1
    const val TYPE_TWO = 2
    const val TYPE_THREE = 3
    const val TYPE_FOUR = 4

    fun recordStatistics(id: Int, type: Int) {
        val jsonObject = JSONObject()
        // The body is a JSON object with a single type field, for example {"type":2} for TYPE_TWO.
        // The id is passed to postStatistics separately.
        jsonObject.put("type", type)
        val requestBody = ApiManager.toRequestBody(jsonObject.toString())
        ApiManager.getInstance().create(VideoApi::class.java).postStatistics(id, requestBody)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(IntegralCallback())
    }

    class IntegralCallback: BaseObserver<StatisticsBean>() {

        override fun onSuccess(data: StatisticsBean?) {
            val integral = data?.integral
            // A null reply or an empty integral string shows nothing.
            if (!integral.isNullOrEmpty()) {
                ToastUtils.showIntegralToast(BaseApplication.instance, integral)
            }
        }
    }
}
