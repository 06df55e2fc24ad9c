/*
 * Holds state for the recharge screens. It loads a record detail, starts a recharge whose returned
 * payment fields go straight to the WeChat SDK, binds a third-party account and runs a per-second
 * count-down. Each network call is built from ApiManager, runs on the io scheduler and delivers
 * its result on the main thread into one of the LiveData fields that the screens observe.
 * maxRechargeAmount, amount, rechargeAmount and balance are not written by any method here.
 */
package com.raltetix.wallet.viewmodel

import androidx.lifecycle.MutableLiveData
import app.api.ApiService
import com.raltetix.core.app.BaseApplication
import com.raltetix.core.base.BaseViewModel
import com.raltetix.core.commonutils.LogUtils
import com.raltetix.core.utils.Constants
import com.raltetix.request.ApiManager
import com.raltetix.request.net.BaseObserver
import com.raltetix.wallet.http.bean.RechargeBean
import com.raltetix.wallet.http.bean.RecordDetailBean
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import retrofit2.Response
import com.raltetix.wallet.http.WalletApiService
import java.util.HashMap
import java.util.LinkedHashMap

class RechargeViewModel : BaseViewModel() {

             val rechargeResult = MutableLiveData<RechargeBean>()
    val                                recordDetail = MutableLiveData<RecordDetailBean>()
    val                            toastMessage = MutableLiveData<String>()

    /**
     * Fetches one record by id and publishes the result unchanged, including null, to
     * recordDetail.
     */
    fun loadRecordDetail(recordId: String) {
        ApiManager.getInstance().create(WalletApiService::class.java)

                .getRecordDetail(recordId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<RecordDetailBean>(){
                    override fun onSuccess(bean: RecordDetailBean?) {
                        recordDetail.value = bean
                    }
                })
    }

    /**
     * Sends the amount as the only JSON field. On success the bean is published first and then,
     * when non-null, passed to payWithWeChat, so observers see the order before the pay request is
     * sent.
     */
    fun recharge(amount: Double) {
        val params = LinkedHashMap<String, Any>()
        params.put("amount", amount)
        val body = ApiManager.mapToJsonRequestBody(params)
        ApiManager.getInstance().create(WalletApiService::class.java)
                .recharge(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<RechargeBean>(){
                    override fun onSuccess(bean: RechargeBean?) {
                        rechargeResult.value = bean
                        bean?.let { payWithWeChat(it) }
                    }
                })
    }

    /**
     * Posts the platform credentials as JSON through the shared ApiService rather than the wallet
     * service. A toast text is set only when the response code is exactly 200 and the platform
     * type is 1, 2 or 4. Any other code or type, or a null response, produces no message.
     */
    fun bindThirdParty(platformType: Int, accessToken: String, openId: String, appId: String) {
        val params = HashMap<String, Any>()
        params["platformType"] = platformType
        params["accessToken"] = accessToken
        params["openId"] = openId
        params["appId"] = appId
        val body = ApiManager.mapToJsonRequestBody(params)
        ApiManager.getInstance().create(ApiService::class.java)
                .bindThirdParty(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<Response<Void>>(){
                    override fun onSuccess(t: Response<Void>?) {
                        t?.let {
                            if (it.code() == 200) {
                                when (platformType) {
                                    1 -> toastMessage.setValue("QQ绑定成功")
                                    2 -> toastMessage.setValue("微信绑定成功")
                                    4 -> toastMessage.setValue("微博绑定成功")
                                }
                            }
                        }
                    }
                })
    }

    /** The largest amount one recharge may take, handed over by the wallet screen. */
    var maxRechargeAmount: Double = 0.0

    /** The amount the recharge screens' bindings show. */
    val amount = MutableLiveData<Int>()

    @JvmField
    val rechargeAmount = MutableLiveData<String>()

    var balance: Double = 0.0

                   /**
                    * Remaining seconds. It starts at the requested value and drops by one each
                    * second down to 0.
                    */
                   val countDown = MutableLiveData<Int>()

    private     var countDownJob: Job? = null
    /**
     * Ignores the call while an earlier count-down job is still active, so repeated calls do not
     * run two timers. Once that job has finished, a new call starts over. Example:
     * startCountDown(3) emits 3 at once, then 2, 1 and 0 one second apart, and the job ends after
     * three delays.
     */
    fun startCountDown(countDownSeconds: Int) {

        LogUtils.logDebugTagged("Logger", "LoadingViewModel.startCountDown.job.active is " + countDownJob?.isActive + ".")

        if (countDownJob != null) {
            if (countDownJob!!.isActive) return
        }

        // Runs on the main dispatcher, so countDown.value can be set directly instead of posted.
        countDownJob = GlobalScope.launch(Dispatchers.Main) {
            var time = countDownSeconds

            countDown.value = time

            repeat(countDownSeconds) {
                delay(1000)
                countDown.value = --time

                LogUtils.logDebugTagged("Logger", "LoadingViewModel.startCountDown.time is " + time + ".")
            }
        }
    }

    /**
     * Copies the server-signed payment fields from the recharge bean into a PayReq and sends it
     * through a WeChat API instance. The same Constants value serves as the app id for both the
     * instance and the request.
     */
    fun payWithWeChat( data: RechargeBean) {

        val api = WXAPIFactory.createWXAPI(BaseApplication.context,Constants.getSecureCacheThird())
        val req = PayReq()


        req.appId = Constants.getSecureCacheThird()
        req.partnerId = data.partnerId
        req.prepayId = data.prepayId
        req.packageValue = data.packageValue
        req.nonceStr = data.nonceStr
        req.timeStamp = data.timeStamp
        req.sign = data.sign
        api.sendReq(req)

    }
}
