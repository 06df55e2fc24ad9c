/*
 * Receives the unlike request's result and returns the shared bean and MomentDetailViewHolder's
 * views to the unpraised style that bind shows.
 */
package com.raltetix.qcquan.adapter.viewholder

import android.graphics.Color
import com.raltetix.qcquan.R
import com.raltetix.qcquan.request.bean.MomentDetailBean
import com.raltetix.request.net.BaseObserver
import retrofit2.Response

class UnlikeCallback(private val bean: MomentDetailBean, private val holder: MomentDetailViewHolder): BaseObserver<Response<Void>>() {
    override fun onSuccess(t: Response<Void>?) {
        // Only HTTP 200 takes effect; for example, a count of 5 becomes 4 and the text turns
        // #222222.
        if (t?.code() == 200) {
            bean.isPraised = false
            bean.likeCount -= 1
            holder.likeCountView.text = bean.likeCount.toString()
            holder.likeCountView.setTextColor(Color.parseColor("#222222"))
            holder.likeIcon.setImageResource(R.drawable.ic_home_moment_like_normal)
        }
    }
}
