/*
 * Binds a comment row in a detail list and lets a logged-in user reply to it. bind loads the
 * commenter's circle-cropped avatar and text, shows at most the first child reply, and sets a tap
 * handler that opens MessageInputDialog with a ReplyInputListener. That listener calls postReply,
 * which sends questionId, the parent comment id and the text as a JSON body on an IO thread.
 * ReplyPostObserver then updates the comment on the main thread. adapter and questionId are read
 * only when a reply is sent, so they must be assigned beforehand.
 */
package com.raltetix.modulehome.viewholder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.api.ApiService
import com.raltetix.core.dialog.MessageInputDialog
import com.raltetix.core.manager.UserManager
import com.raltetix.modulehome.R
import com.raltetix.request.ApiManager
import com.raltetix.request.bean.WZCommentItem
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import io.reactivex.android.schedulers.AndroidSchedulers

class WZDetailCommentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    /**
     * Null until assigned from outside this class. ReplyPostObserver uses it to redraw this row
     * after a reply and skips the redraw while it is null.
     */
    var adapter: RecyclerView.Adapter<RecyclerView.ViewHolder>? = null
    val avatarView: ImageView = itemView.findViewById(R.id.iv_head)
    val nicknameView: TextView = itemView.findViewById(R.id.tv_user_nickname)
    val timeView: TextView = itemView.findViewById(R.id.tv_time)
    val contentView: TextView = itemView.findViewById(R.id.tv_content)
    val replyLayout: ConstraintLayout = itemView.findViewById(R.id.cl_reply)
    val replyAvatarView: ImageView = itemView.findViewById(R.id.iv_reply_head)
    val replyNicknameView: TextView = itemView.findViewById(R.id.tv_reply_user_nickname)
    val replyTimeView: TextView = itemView.findViewById(R.id.tv_reply_time)
    val replyContentView: TextView = itemView.findViewById(R.id.tv_reply_content)

    /**
     * Sent as questionId with every reply and stays 0 unless assigned before the user replies.
     */
    var questionId: Int = 0

    fun bind(item: WZCommentItem) {
        Glide.with(itemView)
            .load(item.memberImage)
            .apply(RequestOptions.bitmapTransform(CircleCrop()))
            .placeholder(R.drawable.ic_head_default)
            .error(R.drawable.ic_head_default)
            .into(avatarView)
        nicknameView.text = item.memberName
        timeView.text = item.commentTime
        contentView.text = item.content
        // Null and empty children both hide the reply block. The else branch must show it again
        // because rows are recycled.
        if (item.children.isNullOrEmpty()) {
            replyLayout.visibility = View.GONE
        } else {
            replyLayout.visibility = View.VISIBLE
            // Only the first reply is shown, whatever the size of the list.
            val replyItem = item.children!![0]
            Glide.with(itemView)
                .load(replyItem.memberImage)
                .apply(RequestOptions.bitmapTransform(CircleCrop()))
                .placeholder(R.drawable.ic_head_default)
                .error(R.drawable.ic_head_default)
                .into(replyAvatarView)
            replyNicknameView.text = replyItem.memberName
            replyTimeView.text = replyItem.commentTime
            replyContentView.text = replyItem.content
        }
        itemView.setOnClickListener {
            // Nothing opens when ensureLoggedIn returns false. Otherwise the hint names the
            // commenter's memberName, and sent text goes to ReplyInputListener, which calls
            // postReply on this holder.
            if (UserManager.ensureLoggedIn()) {
                MessageInputDialog.newBuilder(itemView.context)
                    .setHint("回复 ${item.memberName}：")
                    .setListener(ReplyInputListener(this, item))
                    .build()
                    .show()
            }
        }
    }

    internal fun postReply(item: WZCommentItem, content: String) {
        // The body carries questionId from this holder, parentCommentId from the comment being
        // answered, and the typed content.
        val map = mutableMapOf<String, Any>()
        map["questionId"] = questionId
        map["parentCommentId"] = item.id
        map["content"] = content
        // The request runs on the IO scheduler and the observer is called on the main thread,
        // where it is allowed to touch the adapter. The observer keeps the comment and text so it
        // can build the local reply after success.
        ApiManager
            .getInstance()
            .create(ApiService::class.java)
            .postWZComment(ApiManager.mapToJsonRequestBody(map))
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ReplyPostObserver(item, content, this))
    }
}
