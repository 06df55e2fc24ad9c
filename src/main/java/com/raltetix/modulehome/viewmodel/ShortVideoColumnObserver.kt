/*
 * Stamps its request's column id and loading flag onto the returned short-video bean, then posts
 * the bean to the view model's videoDetail. This lets observers tell which column call answered.
 */
package com.raltetix.modulehome.viewmodel

import com.raltetix.request.bean.ShortVideoBean
import com.raltetix.request.net.BaseObserver

class ShortVideoColumnObserver(
    private val columnId: String,
    private val activeLoading: Boolean,
    private val model: ShortVideoViewModel
) : BaseObserver<ShortVideoBean>() {

    override fun onSuccess(bean: ShortVideoBean?) {
        bean?.let {
            it.columnId = columnId
        }
        bean?.let {
            it.isActiveLoading = activeLoading
        }
        model.videoDetail.value = bean
    }

}
