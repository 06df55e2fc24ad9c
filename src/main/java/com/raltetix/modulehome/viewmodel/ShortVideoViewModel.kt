/*
 * Loads short videos for a player screen. A single video fetched by id goes into videoList as a
 * one-item list. Collection pages, a video's column position and column pages go to videoDetail
 * through observers that stamp the bean with their request's page, column id or loading flag. All
 * requests run on an IO thread and post on the main thread, so the last reply to arrive wins.
 */
package com.raltetix.modulehome.viewmodel

import androidx.lifecycle.MutableLiveData
import com.raltetix.core.base.BaseViewModel
import com.raltetix.request.ApiManager
import com.raltetix.request.bean.ShortVideoBean
import com.raltetix.request.bean.ShortVideoItem
import com.raltetix.request.net.BaseObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class ShortVideoViewModel : BaseViewModel() {

    val videoList = MutableLiveData<List<ShortVideoItem>>()

    val videoDetail = MutableLiveData<ShortVideoBean>()

    fun loadShortVideoPage(page: Int) {
        ApiManager.getInstance().getApiService().getShortVideoCollects(page)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ShortVideoPageObserver(page, this))
    }

    fun loadShortVideo(id: Int) {
        ApiManager.getInstance().getApiService().getShortVideoDetail(id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<ShortVideoItem>() {
                override fun onSuccess(data: ShortVideoItem) {
                    // The single item replaces videoList as a one-element list.
                    videoList.value = mutableListOf(data)
                }
            })
    }

    fun loadColumnVideos(id: Int, columnId: String, activeLoading: Boolean) {
        ApiManager.getInstance().getApiService().getShortVideoPosition(id, columnId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ShortVideoColumnObserver(columnId, activeLoading, this))
    }

    fun refreshColumn(columnId: String, page: Int) {
        // Same as loadColumnPage with activeLoading true.
        loadColumnPage(columnId, page, true)
    }

    fun loadColumnPage(columnId: String, page: Int, activeLoading: Boolean) {
        // An empty column id sends no request and leaves videoDetail unchanged.
        if (columnId.isEmpty()) {
            return
        }
        ApiManager.getInstance().getApiService().getShortVideos(page, columnId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                ShortVideoColumnPageObserver(
                    columnId,
                    page,
                    activeLoading,
                    this
                )
            )
    }

}
