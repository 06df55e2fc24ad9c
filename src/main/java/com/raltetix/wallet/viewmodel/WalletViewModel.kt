/*
 * Loads the user's wallet balance and pages of account flow from WalletApiService and publishes
 * them through LiveData for the UI. Each load builds a service through ApiManager, runs the
 * request on the io scheduler and delivers the result on the main thread, where setting value is
 * allowed.
 */
package com.raltetix.wallet.viewmodel

import androidx.lifecycle.MutableLiveData
import com.raltetix.core.base.BaseViewModel
import com.raltetix.request.ApiManager
import com.raltetix.request.net.BaseObserver
import com.raltetix.wallet.http.WalletApiService
import com.raltetix.wallet.http.bean.AccountFlowItem
import com.raltetix.wallet.http.bean.WalletInfoBean
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * My wallet: the balance and the account flow, one page of 20 at a time.
 */
class WalletViewModel : BaseViewModel() {

    private val walletInfo = MutableLiveData<WalletInfoBean>()
    private val accountFlow = MutableLiveData<MutableList<AccountFlowItem>>()

    /**
     * walletInfo() and getWalletInfo() return the same LiveData instance.
     */
    fun walletInfo(): MutableLiveData<WalletInfoBean> = walletInfo

    /** The binding reads the balance through this getter. */
    fun getWalletInfo(): MutableLiveData<WalletInfoBean> = walletInfo

    fun accountFlow(): MutableLiveData<MutableList<AccountFlowItem>> = accountFlow

    fun loadWalletInfo() {
        ApiManager.getInstance().create(WalletApiService::class.java)
                .getWalletInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<WalletInfoBean>() {
                    override fun onSuccess(bean: WalletInfoBean?) {
                        // A null body leaves the previous balance in place instead of publishing
                        // null.
                        if (bean != null) {
                            walletInfo.value = bean
                        }
                    }
                })
    }

    fun loadAccountFlow(page: Int) {
        ApiManager.getInstance().create(WalletApiService::class.java)
                .getAccountFlow(page, 20)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<List<AccountFlowItem>>() {
                    override fun onSuccess(list: List<AccountFlowItem>?) {
                        // Each page replaces the list instead of adding to it, and a null body
                        // publishes an empty list, so an observer that needs more than one page
                        // must keep the earlier pages itself.
                        accountFlow.value = list.orEmpty().toMutableList()
                    }
                })
    }
}
