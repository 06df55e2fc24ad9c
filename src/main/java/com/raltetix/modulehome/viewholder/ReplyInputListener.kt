/*
 * Handles text sent from a comment row's reply dialog: empty input shows a toast, anything else is
 * posted as a reply through the row.
 */
package com.raltetix.modulehome.viewholder

import android.text.TextUtils
import com.raltetix.core.commonutils.ToastUtils
import com.raltetix.core.dialog.MessageInputDialog
import com.raltetix.modulehome.R
import com.raltetix.request.bean.WZCommentItem

internal class ReplyInputListener(
    private val holder: WZDetailCommentViewHolder,
    private val item: WZCommentItem
) : MessageInputDialog.OnSendListener {
    override fun onSend(content: String?) {
        // TextUtils.isEmpty is true for both null and "", so the !! in the else branch never sees
        // null.
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showToast(
                holder.itemView.context,
                holder.itemView.context.getString(R.string.input_content_cannot_empty)
            )
        } else {
            holder.postReply(item, content!!)
        }
    }
}
