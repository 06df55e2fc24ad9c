/*
 * Loads wallet records either as a page list or as a single detail, with two server endpoints for
 * each and an integer type choosing between them. Results arrive on the main thread and are
 * written unchanged into recordList or recordDetail. A later response therefore replaces the
 * earlier one, whichever request it came from.
 */
package com.raltetix.wallet.viewmodel

import androidx.lifecycle.MutableLiveData
import com.raltetix.core.base.BaseViewModel
import com.raltetix.request.ApiManager
import com.raltetix.request.net.BaseObserver
import com.raltetix.wallet.http.bean.RecordDetailBean
import com.raltetix.wallet.http.bean.RecordItem
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import com.raltetix.wallet.http.WalletApiService

class RecordViewModel : BaseViewModel() {

    val recordList = MutableLiveData<List<RecordItem>>()
    val recordDetail = MutableLiveData<RecordDetailBean>()

    /**
     * Type 0 treats arg as a state value and type 1 treats it as a page number. Both send a fixed
     * 20 alongside it, and any other type does nothing.
     */
    fun loadRecordPage(type: Int, arg: Int) {
        when (type) {
            0 -> fetchRecordPageWithState(arg)
            1 -> fetchRecordPage(arg)
        }
    }

    /**
     * The page number is not bounds-checked here; it goes to the server as given.
     */
    private fun fetchRecordPage(page: Int) {
        ApiManager.getInstance().create(WalletApiService::class.java)

                .getRecordPage(page, 20)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<List<RecordItem>>(){
                    override fun onSuccess(list: List<RecordItem>?) {
                        recordList.value = list
                    }
                })
    }

    private fun fetchRecordPageWithState(state: Int) {
        ApiManager.getInstance().create(WalletApiService::class.java)

                .getRecordPageWithState(state, 20)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<List<RecordItem>>() {
                    override fun onSuccess(list: List<RecordItem>?) {
                        recordList.value = list
                    }
                })
    }

    /**
     * Type 0 looks the record up by its number and type 1 through getRecordDetail; other types are
     * ignored. Both paths write to recordDetail, so a null response publishes null there.
     */
    fun loadDetail(type: Int, recordId: String) {
        when (type) {
            0 -> fetchRecordDetailByNo(recordId)
            1 -> fetchRecordDetail(recordId)
        }
    }


    private fun fetchRecordDetailByNo(recordNo: String) {
        ApiManager.getInstance().create(WalletApiService::class.java)

                .getRecordDetailByNo(recordNo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<RecordDetailBean>(){
                    override fun onSuccess(bean: RecordDetailBean?) {
                        recordDetail.value = bean
                    }
                })
    }

    private fun fetchRecordDetail(recordNo: String) {
        ApiManager.getInstance().create(WalletApiService::class.java)

                .getRecordDetail(recordNo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<RecordDetailBean>() {
                    override fun onSuccess(bean: RecordDetailBean?) {
                        recordDetail.value = bean
                    }
                })
    }

}
