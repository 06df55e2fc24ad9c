/*
 * Receives the like request's result and moves the shared bean and MomentDetailViewHolder's like
 * views to the liked state.
 */
package com.raltetix.qcquan.adapter.viewholder

import android.graphics.Color
import com.raltetix.qcquan.R
import com.raltetix.qcquan.request.bean.MomentDetailBean
import com.raltetix.request.net.BaseObserver
import retrofit2.Response

class LikeCallback(private val bean: MomentDetailBean, private val holder: MomentDetailViewHolder): BaseObserver<Response<Void>>() {
    override fun onSuccess(t: Response<Void>?) {
        // A null response or any other status changes nothing, so the bean and the views stay
        // unliked.
        if (t?.code() == 200) {
            bean.isPraised = true
            bean.likeCount+=1
            holder.likeCountView.text = bean.likeCount.toString()
            holder.likeCountView.setTextColor(Color.parseColor("#FF3D2A"))
            holder.likeIcon.setImageResource(R.drawable.ic_home_moment_like_yet)
        }
    }
}
