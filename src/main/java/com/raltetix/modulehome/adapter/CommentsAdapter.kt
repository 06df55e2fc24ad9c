/*
 * Binds comment rows for one article and handles each row's actions: toggling a like, opening a
 * report menu from the avatar, and replying. Each bind puts the item, a new nested reply adapter
 * and a CommentActionListener on the binding, and makes the whole row open the reply dialog. Like
 * requests run on an IO thread. Only when a request succeeds is the CommentItem changed in place,
 * and notifyItemChanged then redraws the row from the updated fields. The Activity is held weakly,
 * so nested adapters and replies are skipped once it is no longer reachable.
 */
package com.raltetix.modulehome.adapter

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.api.ApiService
import com.raltetix.core.app.BaseApplication
import com.raltetix.core.base.BaseRecyclerAdapter
import com.raltetix.core.commonutils.ToastUtils
import com.raltetix.core.dialog.CommonDialog
import com.raltetix.core.dialog.MessageInputDialog
import com.raltetix.core.manager.UserManager
import com.raltetix.modulehome.BR
import com.raltetix.modulehome.R
import com.raltetix.modulehome.activity.CommentsActivity
import com.raltetix.request.ApiManager
import com.raltetix.request.bean.CommentItem
import com.raltetix.request.net.BaseObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.json.JSONObject
import retrofit2.Response
import java.lang.ref.WeakReference

class CommentsAdapter(private var articleId: Int, activity: Activity) : BaseRecyclerAdapter<CommentItem?>() {
    /**
     * A WeakReference does not keep the Activity alive, so every use checks get() for null first.
     */
    private var activityRef = WeakReference<Activity>(activity)
    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_comments
    }

    override fun bindItem(binding: ViewDataBinding?, item: CommentItem?, holder: RecyclerView.ViewHolder?) {
        binding?.setVariable(BR.item, item)
        if (activityRef.get() != null && binding != null) {
            // A new reply adapter is built on every bind, but only while the Activity can still be
            // reached.
            binding.setVariable(BR.replyAdapter, CommentReplyAdapter(articleId, activityRef.get()!!))
        }
        val context = holder?.itemView!!.context
        // The position is captured at bind time and is the index that notifyItemChanged redraws
        // after a like request succeeds.
        binding?.setVariable(BR.listener, CommentActionListener(context, holder.layoutPosition, item!!))
        holder.itemView.setOnClickListener { showReplyDialog(item!!, holder) }
    }

    inner class CommentActionListener(private val context: Context, private var position: Int, private var item: CommentItem) {
        fun onPraiseClick() {
            // An already praised comment goes to like, which calls cancelCommentLike. An unpraised
            // one goes to unlike, which calls likeComment. For example, a praised comment with
            // likeCount 5 shows 4 and is unpraised after success.
            if (item.isPraised) {
                like(item, position)
            } else {
                unlike(item, position)
            }
        }

        fun onIconClick() {
            // Opens a bottom sheet with a single report entry; choosing it shows a toast and sends
            // no request.
            CommonDialog.Builder(context)
                    .setPosition(CommonDialog.Position.BOTTOM)
                    .setItems(arrayOf("举 报"))
                    .setListener(object : CommonDialog.DialogListener {
                        override fun onItemSelected(position: Int) {
                            super.onItemSelected(position)
                            if (position == 0) {
                                ToastUtils.showCustomToast(context, "举报成功")
                            }
                        }
                    })
                    .build()
                    .show()
        }
    }

    private fun like(item: CommentItem, position: Int) {
        ApiManager.getInstance().create(ApiService::class.java)
                .cancelCommentLike(item.id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<Response<Void>?>() {
                    override fun onSuccess(voidResponse: Response<Void>?) {
                        // State changes only in onSuccess, so a failed request leaves the count
                        // and the flag as they were.
                        item.likeCount = item.likeCount - 1
                        item.isPraised = false
                        notifyItemChanged(position)
                    }
                })
    }

    private fun unlike(item: CommentItem, position: Int) {
        ApiManager.getInstance().create(ApiService::class.java)
                .likeComment(item.id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<Response<Void>?>() {
                    override fun onSuccess(voidResponse: Response<Void>?) {
                        item.likeCount = item.likeCount + 1
                        item.isPraised = true
                        notifyItemChanged(position)
                    }
                })
    }

    private fun showReplyDialog(item: CommentItem, holder: RecyclerView.ViewHolder) {
        // Replies are offered only when the Activity is a CommentsActivity and ensureLoggedIn
        // returns true; otherwise a row click does nothing.
        if (activityRef.get() != null && activityRef.get() is CommentsActivity) {
            if (UserManager.ensureLoggedIn()) {
                val activity: Activity = activityRef.get()!!
                MessageInputDialog.newBuilder(activity)
                        .setMessage("回复 " + item.nickName + "：")
                        .setListener(object : MessageInputDialog.OnSendListener {
                            override fun onSend(message: String?) {
                                // Null or empty input shows a toast and sends nothing, but
                                // whitespace-only text passes this check.
                                if (TextUtils.isEmpty(message)) {
                                    ToastUtils.showCustomToast(activityRef.get()!!,
                                            holder.itemView.context.getString(R.string.input_content_cannot_empty))
                                    return
                                }
                                // item.id becomes the parent id, so the reply is attached to this
                                // comment under the same article.
                                postReply(articleId, item.id, message!!)
                            }
                        })
                        .build()
                        .show()
            }
        }
    }

    private fun postReply(articleId: Int, parentId: Int, content: String) {
        // The request body is a JSON object with a single content field, turned into a request
        // body by ApiManager.toRequestBody.
        val json = JSONObject()
        json.put("content", content)
        ApiManager.getInstance().create(ApiService::class.java)
                .postCommentReply(articleId, parentId, ApiManager.toRequestBody(json.toString()))
                .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(object : BaseObserver<Response<Void>?> () {
            override fun onSuccess(voidResponse: Response<Void>?) {
                // The toast uses the application instance, so it does not depend on the Activity
                // still existing; the list is not reloaded after a reply.
                ToastUtils.showCustomToast(BaseApplication.instance, "回复成功")
            }
        })
    }
}
