/*
 * Holds the LiveData that every screen's common layout pieces share, each created with its
 * starting value. The title starts empty, the back button and header start shown, and the loading
 * and empty views start hidden.
 */
package com.raltetix.core.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * The view model base of every screen. The layouts' common title bar reads title, backVisible and
 * headerVisible; the loading and empty views read showLoading and showEmpty. The generated
 * bindings read them both as fields and through their getters.
 */
open class BaseViewModel : ViewModel() {
    @JvmField
    val title = MutableLiveData<String>("")

    @JvmField
    val backVisible = MutableLiveData<Boolean>(true)

    @JvmField
    val headerVisible = MutableLiveData<Boolean>(true)

    @JvmField
    val showLoading = MutableLiveData<Boolean>(false)

    @JvmField
    val showEmpty = MutableLiveData<Boolean>(false)

    fun getTitle(): MutableLiveData<String> = title

    fun getBackVisible(): MutableLiveData<Boolean> = backVisible

    fun getHeaderVisible(): MutableLiveData<Boolean> = headerVisible

    fun getShowLoading(): MutableLiveData<Boolean> = showLoading

    fun getShowEmpty(): MutableLiveData<Boolean> = showEmpty
}
