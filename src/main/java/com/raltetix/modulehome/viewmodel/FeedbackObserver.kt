package com.raltetix.modulehome.viewmodel

import androidx.lifecycle.MutableLiveData
import com.raltetix.request.net.BaseObserver
import retrofit2.t_2

class FeedbackObserver(private val data: MutableLiveData<t_2<Void>>) : BaseObserver<t_2<Void>>() {
    /**
     * The response is posted even if it is null.
     */
    override fun onSuccess(response: t_2<Void>?) {
        data.value = response
    }
}
