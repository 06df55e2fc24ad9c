/*
 * Forwards the feedback response, even a null one, into the caller's LiveData on success, and
 * leaves errors to BaseObserver.
 */
package com.raltetix.modulehome.viewmodel

import androidx.lifecycle.MutableLiveData
import com.raltetix.request.net.BaseObserver
import retrofit2.Response

class FeedbackObserver(private val data: MutableLiveData<Response<Void>>) : BaseObserver<Response<Void>>() {
    override fun onSuccess(response: Response<Void>?) {
        data.value = response
    }
}
