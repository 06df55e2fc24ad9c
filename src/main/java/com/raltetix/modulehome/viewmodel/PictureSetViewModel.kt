/*
 * Loads one page of picture sets for a column on an IO thread and posts the list to pictures on
 * the main thread. It also re-exposes the base view model's header fields as Java fields.
 */
package com.raltetix.modulehome.viewmodel

import androidx.lifecycle.MutableLiveData
import com.raltetix.core.base.BaseViewModel
import com.raltetix.request.ApiManager
import com.raltetix.request.bean.PictureSetItem
import com.raltetix.request.net.BaseObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class PictureSetViewModel : BaseViewModel() {

    val pictures = MutableLiveData<List<PictureSetItem>>()

    /** The title bar (statusVisible), its back arrow (statusImageVisible) and title (statusText) as the layout reads them. */
    @JvmField
    val statusVisible = headerVisible

    @JvmField
    val statusImageVisible = backVisible

    @JvmField
    val statusText = title

    /**
     * Each call replaces pictures with that page alone, at 20 items per page, so callers that page
     * must merge lists themselves. A null body is stored as null.
     */
    fun loadPictureSets(columnId: String, page: Int) {
        val pageSize = 20
        ApiManager.getInstance().getApiService().getImageList(columnId, page, pageSize)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<List<PictureSetItem>>() {
                override fun onSuccess(data: List<PictureSetItem>?) {
                    pictures.value = data
                }
            })
    }

}
