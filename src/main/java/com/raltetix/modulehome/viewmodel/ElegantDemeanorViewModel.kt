/*
 * Loads the organisations shown as columns and keeps the selected column index, which starts at 0.
 * Several fields are second names for the same LiveData objects, so a layout can bind by either
 * name.
 */
package com.raltetix.modulehome.viewmodel

import androidx.lifecycle.MutableLiveData
import app.api.ApiService
import com.raltetix.core.base.BaseViewModel
import com.raltetix.request.ApiManager
import com.raltetix.request.bean.ElegantColumnBean
import com.raltetix.request.net.BaseObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * The leaders page (领导风采): its organisations (columns) and the selected one (currentPosition,
 * which the column strip scrolls to as scrollPosition). rootVisible and imageVisible are the
 * title bar and its back arrow as the layout reads them.
 */
class ElegantDemeanorViewModel : BaseViewModel() {
    val columns = MutableLiveData<List<ElegantColumnBean>>()

    @JvmField
    val currentPosition = MutableLiveData<Int>(0)

    /**
     * The same object as currentPosition, not a copy: setting either changes both and notifies the
     * observers of both.
     */
    @JvmField
    val scrollPosition = currentPosition

    /**
     * The same LiveData as headerVisible, under the name the layout uses; imageVisible does the
     * same for backVisible.
     */
    @JvmField
    val rootVisible = headerVisible

    @JvmField
    val imageVisible = backVisible

    fun getScrollPosition(): MutableLiveData<Int> = scrollPosition

    /**
     * Replaces columns with the new list; currentPosition is left as it is.
     */
    fun loadColumns() {
        ApiManager.getInstance().create(ApiService::class.java).getLeaderOrgs()
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<List<ElegantColumnBean>>() {
                override fun onSuccess(data: List<ElegantColumnBean>) {
                    columns.value = data
                }
            })
    }
}
