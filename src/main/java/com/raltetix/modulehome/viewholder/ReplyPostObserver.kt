/*
 * Handles the result of posting a reply. On HTTP 200 it appends a reply built from the sent text,
 * the current time and the logged-in user's avatar and name to the comment's children, then
 * redraws that row.
 */
package com.raltetix.modulehome.viewholder

import com.raltetix.core.commonutils.DateUtils
import com.raltetix.core.manager.UserManager
import com.raltetix.request.bean.WZCommentItem
import com.raltetix.request.bean.WZCommentReplyItem
import com.raltetix.request.net.BaseObserver
import retrofit2.Response

internal class ReplyPostObserver(
    private val item: WZCommentItem,
    private val content: String,
    private val holder: WZDetailCommentViewHolder
) : BaseObserver<Response<Void>>() {
    override fun onSuccess(t: Response<Void>?) {
        // Only an HTTP 200 counts; a null response or any other code leaves the comment unchanged.
        if (t != null && t.code() == 200) {
            var children = item.children
            if (children == null) {
                children = ArrayList<WZCommentReplyItem>()
            }
            // The new reply goes at the end of the list, while the row shows only children[0], so
            // it becomes visible at once only when the comment had no replies before.
            children.add(
                WZCommentReplyItem(
                    DateUtils.getCurrentDate(DateUtils.DEFAULT_FORMAT),
                    content,
                    0,
                    UserManager.getUserInfo()!!.headImage,
                    UserManager.getUserInfo()!!.nickName
                )
            )
            // Assigning back is what attaches a newly created list to the comment.
            item.children = children
            if (holder.adapter != null) {
                holder.adapter!!.notifyItemChanged(holder.layoutPosition)
            }
        }
    }
}
