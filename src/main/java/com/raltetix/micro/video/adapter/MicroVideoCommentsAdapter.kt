/*
 * Shows a video's top-level comments, each row binding avatar, nickname, time, optional IP
 * location, text, like state and a nested list of replies fed to a per-holder reply adapter. The
 * list is filled by setComments, which replaces it with a full refresh, or by appendComments,
 * which inserts a range. Tapping a row opens a reply input after a login check. Tapping the like
 * area calls likeComment or cancelCommentLike depending on the current flag. Requests run on the
 * IO scheduler and deliver on the main thread, so the success callbacks change the item and call
 * notifyItemChanged from the UI thread.
 */
package com.raltetix.micro.video.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.api.ApiService
import com.raltetix.core.app.BaseApplication
import com.raltetix.core.commonutils.ToastUtils
import com.raltetix.core.dialog.CommonDialog
import com.raltetix.core.dialog.MessageInputDialog
import com.raltetix.core.manager.UserManager
import com.raltetix.core.ui.ImageLoader
import com.raltetix.core.widget.RoundImageView
import com.raltetix.micro.video.R
import com.raltetix.request.ApiManager
import com.raltetix.request.bean.CommentItem
import com.raltetix.request.net.BaseObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.json.JSONObject
import retrofit2.Response

@Suppress("ALL")
class MicroVideoCommentsAdapter(val context: Context, val videoId: Int) : RecyclerView.Adapter<MicroVideoCommentsAdapter.ItemViewHolder>() {
    /**
     * Created once from the constructor context and reused by every onCreateViewHolder call.
     */
    private val inflater: LayoutInflater = LayoutInflater.from(context)
    /**
     * Backing list whose indexes match adapter positions; only setComments and appendComments
     * change its size, while the like callbacks edit items in place.
     */
    private val comments: ArrayList<CommentItem> = ArrayList()

    /**
     * 追加评论
     */
    fun appendComments(list: MutableList<CommentItem>) {
        // Size is taken before adding so the insert starts at the first new row: with 10 comments
        // and 5 new ones this notifies a range starting at 10 with 5 items, and an empty list
        // notifies a range of 0.
        val startPosition = comments.size
        comments.addAll(list)
        notifyItemRangeInserted(startPosition, list.size)
    }

    /**
     * 设置评论
     */
    fun setComments(list: MutableList<CommentItem>) {
        comments.clear()
        comments.addAll(list)
        // The whole list is replaced, so every row is refreshed rather than diffed.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return comments.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val view = inflater.inflate(R.layout.item_micro_video_comments, parent, false)
        return ItemViewHolder(view)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.bind(comments[position])
    }

    /**
     * Inner class so the holder can use the adapter's context and videoId and call
     * notifyItemChanged on it.
     */
    inner class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val avatarView: RoundImageView = itemView.findViewById(R.id.iv_user_head)
        private val nicknameView: TextView = itemView.findViewById(R.id.tv_user_nickname)
        private val timeView: TextView = itemView.findViewById(R.id.tv_comments_time)
        private val ipHomeView: TextView = itemView.findViewById(R.id.tv_ip_home) //ip属地
        private val contentView: TextView = itemView.findViewById(R.id.tv_comment)
        private val menuButton: ImageView = itemView.findViewById(R.id.iv_menu) //菜单：举报
        private val praiseLayout: LinearLayout = itemView.findViewById(R.id.ll_praise) //点赞容器
        private val likeCountView: TextView = itemView.findViewById(R.id.tv_like_num)
        private val likeIcon: ImageView = itemView.findViewById(R.id.iv_like)
        private val replyList: RecyclerView = itemView.findViewById(R.id.rv_comment_reply) // 回复列表
        /**
         * One reply adapter per holder, built with the holder and reused across binds; each bind
         * replaces its data with the bound comment's replies.
         */
        private val replyAdapter: MicroVideoCommentReplyAdapter = MicroVideoCommentReplyAdapter(context, videoId)

        fun bind(item: CommentItem) {
            ImageLoader.loadImage(context, avatarView, item.headImage)
            nicknameView.text = item.nickName
            timeView.text = item.commentTime
            // A null or empty ipHome hides the view. Both branches set visibility because a
            // recycled row may still hold the previous comment's state.
            if (item.ipHome.isNullOrEmpty()) {
                ipHomeView.visibility = View.GONE //隐藏 ip属地
            } else {
                ipHomeView.visibility = View.VISIBLE
                ipHomeView.text = item.ipHome
            }
            contentView.text = item.content

            // The icon is set in both branches so a recycled row never keeps another comment's
            // like state.
            if (item.isPraised) {
                likeIcon.setImageResource(R.drawable.ic_commit_praise_yet)
            } else {
                likeIcon.setImageResource(R.drawable.ic_commit_praise_not)
            }

            //菜单：举报
            menuButton.setOnClickListener {
                showReportDialog()
            }

            //点赞数量
            likeCountView.text = item.likeCount.toString()
            //点赞
            praiseLayout.setOnClickListener {
                // toggleLike reads isPraised when clicked, not when bound, so it sees changes made
                // by earlier callbacks.
                toggleLike(item)
            }
            //回复列表(子评论)
            replyList.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            replyList.adapter = replyAdapter
            replyAdapter.setData(item.replies)

            itemView.setOnClickListener {
                if (!UserManager.ensureLoggedIn()) return@setOnClickListener

                //发表评论/回复
                MessageInputDialog.newBuilder(context).setHint("回复 ${item.nickName}：").setListener(object : MessageInputDialog.OnSendListener {
                    override fun onSend(content: String?) {
                        // TextUtils.isEmpty is true for both null and "", so the content!! below
                        // cannot throw; whitespace-only text still passes.
                        if (TextUtils.isEmpty(content)) {
                            ToastUtils.showCustomToast(context, context.getString(R.string.input_content_cannot_empty));
                            return;
                        }

                        // The comment's own id is the parent of the reply, alongside the adapter's
                        // videoId.
                        postReply(videoId, item.id, content!!)
                    }
                }).build().show()
            }
        }

        /**
         * 点赞 or 取消点赞
         * @param item 评论对象
         */
        private fun toggleLike(item: CommentItem) {
            // The current flag picks the request. layoutPosition is read at click time and handed
            // on, so the success callback refreshes that row index.
            if (item.isPraised) {
                cancelPraise(item, layoutPosition)
                return;
            }

            praise(item, layoutPosition)
        }

        /**
         * 显示举报dialog
         */
        private fun showReportDialog() {
            CommonDialog.Builder(context).setPosition(CommonDialog.Position.BOTTOM).setItems(arrayOf("举 报")).setListener(object : CommonDialog.DialogListener {
                override fun onItemSelected(position: Int) {
                    super.onItemSelected(position)
                    // The dialog has a single entry at index 0; choosing it only shows a toast and
                    // sends no request.
                    if (position == 0) {
                        ToastUtils.showCustomToast(context, "举报成功")
                    }
                }
            }).build().show()
        }

        /**
         * 点赞评论
         */
        private fun praise(item: CommentItem, position: Int) {
            ApiManager.getInstance().create(ApiService::class.java).likeComment(item.id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object : BaseObserver<Response<Void>>() {
                override fun onSuccess(t: Response<Void>) {
                    // Count and flag change only after a successful response, then the row at the
                    // captured position is rebound so icon and number update together.
                    item.likeCount += 1
                    item.isPraised = true
                    notifyItemChanged(position)
                }
            })
        }

        /**
         * 取消点赞
         */
        private fun cancelPraise(item: CommentItem, position: Int) {
            ApiManager.getInstance().create(ApiService::class.java).cancelCommentLike(item.id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object : BaseObserver<Response<Void>>() {
                override fun onSuccess(t: Response<Void>) {
                    // Mirror of praise: lowers the count by one and clears the flag before
                    // rebinding the captured row.
                    item.likeCount -= 1
                    item.isPraised = false
                    notifyItemChanged(position)
                }
            })
        }

        /**
         * 发表评论/回复
         */
        private fun postReply(videoId: Int, commentId: Int, commentContent: String) {
            // The body is a one-key JSON object, e.g. {"content":"nice"}, converted to a request
            // body by ApiManager.toRequestBody.
            val jsonBody = JSONObject()
            jsonBody.put("content", commentContent)

            ApiManager.getInstance().create(ApiService::class.java).postCommentReply(videoId, commentId, ApiManager.toRequestBody(jsonBody.toString())).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object : BaseObserver<Response<Void>>() {
                override fun onSuccess(t: Response<Void>) {
                    // Success only shows a toast. The reply is not added to the item or the reply
                    // adapter, so it appears only after the comments are loaded again.
                    ToastUtils.showCustomToast(BaseApplication.instance, "回复成功")
                }
            })
        }
    }
}
