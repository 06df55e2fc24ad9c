/*
 * Backs the withdrawal screens. It loads withdrawal info, submits a withdrawal, deletes withdrawal
 * records by id and binds a third-party account, each as a request run on the io scheduler with
 * its result published on the main thread. Withdrawal and deletion share withdrawResult, so an
 * observer cannot tell from that field alone which call produced a response. selectedType starts
 * at 0 and totalAmount at zero, while selected and balance are not written by any method here.
 */
package com.raltetix.wallet.viewmodel

import androidx.lifecycle.MutableLiveData
import app.api.ApiService
import com.raltetix.core.base.BaseViewModel
import com.raltetix.request.ApiManager
import com.raltetix.request.net.BaseObserver
import com.raltetix.wallet.http.bean.RedPacketWithdrawInfo
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import retrofit2.Response
import com.raltetix.wallet.http.WalletApiService
import java.math.BigDecimal
import java.util.HashMap
import java.util.LinkedHashMap

class WithdrawViewModel : BaseViewModel() {

    val     selectedType = MutableLiveData<Int>()

    val totalAmount = MutableLiveData<BigDecimal>()

    val     withdrawInfo = MutableLiveData<RedPacketWithdrawInfo>()
    val  withdrawResult = MutableLiveData<Response<Void>>()
    val selected = MutableLiveData<Boolean>()
    val toastMessage = MutableLiveData<String>()

    var balance: Double = 0.0

    /**
     * Seeds both fields so observers receive a value as soon as they subscribe, before any user
     * choice.
     */
    init {
        selectedType.value = 0
        totalAmount.value = BigDecimal(0.0)
    }

    /**
     * A null info is also published, replacing any earlier value.
     */
    fun loadWithdrawInfo() {
        ApiManager.getInstance().create(WalletApiService::class.java)
               .getWithdrawInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<RedPacketWithdrawInfo>() {
                    override fun onSuccess(info: RedPacketWithdrawInfo?) {

                        withdrawInfo.value = info
                    }
                })
    }

    /**
     * Sends the amount as the only JSON field. The raw Response, not a body, goes to
     * withdrawResult, so observers must check its code themselves.
     */
    fun withdraw(amount: Double) {
        val params = LinkedHashMap<String, Any>()
        params.put("amount", amount)
        val body = ApiManager.mapToJsonRequestBody(params)
        ApiManager.getInstance().create(WalletApiService::class.java)
                .withdraw(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<Response<Void>>() {
                    override fun onSuccess(t: Response<Void>?) {
                        withdrawResult.value = t
                    }
                })
    }

    /**
     * The whole id array goes under one key and is serialised by mapToJsonRequestBody. An empty
     * array is still sent.
     */
    fun deleteWithdraws(ids: Array<String>) {
        val params = LinkedHashMap<String, Any>()
        params.put("ids", ids)
        val body = ApiManager.mapToJsonRequestBody(params)
        ApiManager.getInstance().create(WalletApiService::class.java)
                .deleteWithdraws(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<Response<Void>>() {
                    override fun onSuccess(t: Response<Void>?) {
                        withdrawResult.value = t
                    }
                })
    }

    /**
     * Follows the same request and toast rules as the recharge model: a message is set only on
     * code 200 for platform types 1, 2 or 4, and a null response is ignored.
     */
    fun bindThirdParty(platformType: Int, accessToken: String, openId: String, appId: String) {
        val params = HashMap<String, Any>()
        params["platformType"] = platformType
        params["accessToken"] = accessToken
        params["openId"] = openId
        params["appId"] = appId
        val requestBody = ApiManager.mapToJsonRequestBody(params)
        ApiManager.getInstance().create(ApiService::class.java)
                .bindThirdParty(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object :BaseObserver<Response<Void>>(){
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
}
