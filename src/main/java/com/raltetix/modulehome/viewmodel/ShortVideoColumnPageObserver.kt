/*
 * Stamps the requested column id, page and loading flag onto the returned bean, then posts it to
 * videoDetail. A null bean is posted as null without stamping.
 */
package com.raltetix.modulehome.viewmodel

import com.raltetix.request.bean.ShortVideoBean
import com.raltetix.request.net.BaseObserver

class ShortVideoColumnPageObserver(
    private val columnId: String,
    private val page: Int,
    private val activeLoading: Boolean,
    private val model: ShortVideoViewModel
) : BaseObserver<ShortVideoBean>() {

    override fun onSuccess(bean: ShortVideoBean?) {
        bean?.let {
            it.columnId = columnId
        }
        bean?.let {
            it.page = page
        }
        bean?.let {
            it.isActiveLoading = activeLoading
        }
        model.videoDetail.value = bean
    }

}
