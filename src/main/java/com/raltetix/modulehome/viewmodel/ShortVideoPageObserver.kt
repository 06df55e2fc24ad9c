/*
 * Stamps the requested page number onto the bean, when one arrives, and posts it to the view
 * model's videoDetail.
 */
package com.raltetix.modulehome.viewmodel

import com.raltetix.request.bean.ShortVideoBean
import com.raltetix.request.net.BaseObserver

class ShortVideoPageObserver(
    private val page: Int,
    private val model: ShortVideoViewModel
) : BaseObserver<ShortVideoBean>() {

    override fun onSuccess(bean: ShortVideoBean?) {
        bean?.page = page
        model.videoDetail.value = bean
    }

}
