/*
 * Lists the replies under one parent comment, collapsed to three rows until expanded, with the
 * third row standing in for the last reply. bindItem binds each reply and a ReplyActionListener
 * into the data-binding layout. The listener's like, reply, report and expand actions call back
 * into this adapter. A like or unlike updates the item's count and flag only after the request
 * succeeds, then refreshes that row. Replies are posted against parentId once the user is logged
 * in, and the activity is held weakly so the adapter doesn't keep it from being collected.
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
import com.raltetix.request.ApiManager
import com.raltetix.request.bean.CommentReplyItem
import com.raltetix.request.net.BaseObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.json.JSONObject
import java.lang.ref.WeakReference
import retrofit2.Response

class CommentReplyAdapter constructor(private val parentId: Int, activity: Activity) :
    BaseRecyclerAdapter<CommentReplyItem?>() {
    private val activityRef: WeakReference<Activity?>
    //展开或收起
    var isExpanded: Boolean

    init{
        activityRef = WeakReference<Activity?>(activity)
        isExpanded = false
    }

    override fun getLayoutId(i: Int): Int {
        return R.layout.item_comment_reply
    }

    /**
     * A collapsed list longer than three reports 3 rows. A shorter one flips isExpanded to true
     * because nothing is hidden, so its expand button never shows. With 5 replies, the collapsed
     * rows are 0, 1 and the last reply.
     */
    override fun getItemCount(): Int {
        if (!isExpanded) {
            if(items!=null&&items.size > 3) {
                return 3
            }else{
                isExpanded = true
            }
        }
        return super.getItemCount()
    }

    override fun bindItem(binding: ViewDataBinding?, item: CommentReplyItem?, holder: RecyclerView.ViewHolder?) {
        if (holder == null || item == null) {
            return
        }
        binding?.setVariable(BR.item, item)
        // In collapsed mode row 2 displays the last reply, so taps and actions target that reply
        // instead of the row's own item. If that last entry is null, the row's item is used.
        val shown = if(!isExpanded&&holder.layoutPosition==2) items.get(items.size - 1) ?: item else item
        val listener = ReplyActionListener(holder.itemView.context, holder.adapterPosition, shown)
        binding?.setVariable(BR.listener, listener)
        //true展示 展开全部按钮 false不展示
        if(!isExpanded&&holder.layoutPosition==1) {
            binding?.setVariable(BR.isSecondItem, true)
        }else {
            binding?.setVariable(BR.isSecondItem, false)
        }
        //收起时第三项显示最后一条回复
        if(!isExpanded&&holder.layoutPosition==2) {
            // Rebinds the shown reply so that with 5 replies the collapsed rows display replies 0,
            // 1 and 4.
            binding?.setVariable(BR.item, items.get(items.size - 1))
        }
        holder.itemView?.setOnClickListener {
            showReplyDialog(holder.itemView.context, shown)
        }
    }

    /**
     * Holds the row's position and reply for the layout's click bindings. isLast is fixed at
     * creation against itemCount, which is 3 while the list is collapsed.
     */
    inner class ReplyActionListener( //二级回复条目的操作，控制展开、收起
        private val context: Context,
        private var position: Int,
        private var item: CommentReplyItem
    ) {
        var isLast: Boolean
        var nextPosition: Int

        init{
            // With 5 replies collapsed, position 2 gives nextPosition 3, which equals itemCount 3,
            // so isLast is true.
            nextPosition = position + 1
            isLast = itemCount == nextPosition
        }

        /**
         * Toggles the like through the server; the local state flips only in the success callback.
         */
        fun praiseClick() {
            if (item.isPraised) sendUnlike(item, position)
            else sendLike(item, position)
        }

        fun onReplyClick() {
            if(activityRef.get()!=null)
                showReplyDialog(activityRef.get()!!, item)
        }

        /** Tapping the reply text answers it, as the reply button does. */
        fun onContentClick() = onReplyClick()

        fun onAvatarClick() {
            // Offers a single report option at the bottom of the screen; choosing it shows a
            // success toast and sends no request from here.
            CommonDialog.Builder(context).setPosition(CommonDialog.Position.BOTTOM).setItems(arrayOf("举 报"))
                .setListener(object : CommonDialog.DialogListener {
                    override fun onItemSelected(index: Int) {
                        super.onItemSelected(index)
                        if(index == 0)
                            ToastUtils.showCustomToast(context, "举报成功")
                    }

                    override fun onConfirm(content: String?) {
                        super.onConfirm(content)
                    }

                    override fun onCancel() {
                        super.onCancel()
                    }

                }).build()
                .show()
        }

        /**
         * 显示的序号
         */
        fun commentLevel(): Int {
            // The collapsed last row shows items.size because it holds the final reply: with 5
            // replies it reads 5, while the other rows read position + 1.
            return if (isExpanded) {
                position + 1
            }else{
                if (isLast) {
                    items.size
                }else {
                    position + 1
                }
            }
        }
        /**
         * 用户操作展开全部
         */
        fun expandAll() {
            // The flag is set before notifying so that the redraw's getItemCount returns the full
            // size.
            isExpanded = true
            notifyDataSetChanged()
        }
    }

    /**
     * observeOn puts onSuccess on the main thread, so the count, flag and row refresh happen
     * there, and only when the request succeeds.
     */
    private fun sendUnlike(item: CommentReplyItem, position: Int) {
        ApiManager.getInstance().create<ApiService>(ApiService::class.java)
            .cancelCommentLike(item.id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<Response<Void>>() {
                override fun onSuccess(response: Response<Void>) {
                    item.likeCount = (item.likeCount - 1)
                    item.isPraised = false
                    notifyItemChanged(position)
                }
            })
    }

    private fun sendLike(item: CommentReplyItem, position: Int) {
        ApiManager.getInstance().create<ApiService>(ApiService::class.java)
            .likeComment(item.id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<Response<Void>>(){
                override fun onSuccess(response: Response<Void>) {
                    item.likeCount = (item.likeCount + 1)
                    item.isPraised = true
                    notifyItemChanged(position)
                }
            })
    }


    //用于回复评论
    private fun showReplyDialog(context: Context, item: CommentReplyItem) {
        // Stops unless UserManager.ensureLoggedIn returns true.
        if (!UserManager.ensureLoggedIn()) {
            return
        }

        MessageInputDialog.newBuilder(context).setHint("回复 " + item.nickName + "：")
            .setListener(object : MessageInputDialog.OnSendListener {
                override fun onSend(content: String?) {
                    // TextUtils.isEmpty is true for null as well, so content is non-null in the
                    // else branch.
                    if (TextUtils.isEmpty(content)) {
                        ToastUtils.showCustomToast(context, context.getString(R.string.input_content_cannot_empty))
                    } else {
                        postReply(parentId, item.id, content!!)
                    }
                }
            }).build().show()
    }

    /**
     * Sends {"content": ...} as the request body, addressed by the parent comment id and the
     * replied reply's id. Success shows a toast only; the list isn't refreshed.
     */
    private fun postReply(commentId: Int, itemId: Int, content: String) {
        val jsonObject = JSONObject()
        jsonObject.put("content", content)
        ApiManager.getInstance().create<ApiService>(ApiService::class.java)
            .postCommentReply(commentId, itemId,
                ApiManager.toRequestBody(jsonObject.toString()))
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<Response<Void>>() {
                override fun onSuccess(response: Response<Void>) {
                    ToastUtils.showCustomToast(BaseApplication.instance, "回复成功")
                }
            })
    }
}
