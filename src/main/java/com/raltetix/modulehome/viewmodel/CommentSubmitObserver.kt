/*
 * Handles a successful comment submission by reporting statistic code 3 for the target id and
 * showing a success toast; errors are left to BaseObserver's own handling.
 */
package com.raltetix.modulehome.viewmodel

import com.raltetix.core.app.BaseApplication
import com.raltetix.core.commonutils.ToastUtils
import com.raltetix.modulehome.helper.StatisticsHelper
import com.raltetix.request.net.BaseObserver
import retrofit2.Response

/**
 * 提交评论网络请求回调函数
 */
class CommentSubmitObserver(private val id: Int) : BaseObserver<Response<Void>>() {
    override fun onSuccess(data: Response<Void>) {
        StatisticsHelper.reportStatistics(id, 3)
        ToastUtils.showToast(BaseApplication.instance, "评论成功")
    }
}
