/*
 * Shows the replies under a comment as RecyclerView rows, collapsed to the first two replies plus
 * the last one until the user expands them. setData loads the list and resets the view to
 * collapsed. getItemCount and onBindViewHolder map row positions to replies through the shared
 * isExpanded flag, which the holder also reads for floor numbers and sets on expand. Tapping a row
 * opens a reply input that posts through VideoApi. Tapping praise calls like or unlike, and on
 * success the adapter updates the item in place and redraws that row.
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
import androidx.recyclerview.widget.RecyclerView
import com.raltetix.core.app.BaseApplication
import com.raltetix.core.commonutils.ToastUtils
import com.raltetix.core.dialog.CommonDialog
import com.raltetix.core.dialog.MessageInputDialog
import com.raltetix.core.manager.UserManager
import com.raltetix.core.widget.CollapsibleTextView
import com.raltetix.micro.video.R
import com.raltetix.request.ApiManager
import com.raltetix.request.bean.CommentReplyItem
import com.raltetix.request.net.BaseObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.json.JSONObject
import retrofit2.Response
import com.raltetix.micro.video.api.VideoApi

/**
 * sourceType is used only as the type argument of the reply request.
 */
class MicroVideoCommentReplyAdapter(val context: Context, val sourceType: Int) :
    RecyclerView.Adapter<MicroVideoCommentReplyAdapter.ItemViewHolder>() {
    private val inflater: LayoutInflater
    private val list: MutableList<CommentReplyItem>

    /**
     * Holds false while collapsed and is shared by getItemCount, onBindViewHolder, floorNumber and
     * bind. The annotation keeps the Java getter name as isExpanded().
     */
    @get:JvmName("isExpanded")
    var isExpanded = false

    inner class ItemViewHolder internal constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val nicknameView: TextView = itemView.findViewById(R.id.tv_user_nickname)
        private val timeView: TextView = itemView.findViewById(R.id.tv_reply_time)
        private val ipHomeView: TextView = itemView.findViewById(R.id.tv_ip_home)
        private val menuView: ImageView = itemView.findViewById(R.id.iv_menu)
        private val praiseLayout: LinearLayout = itemView.findViewById(R.id.ll_praise)
        private val likeCountView: TextView = itemView.findViewById(R.id.tv_like_num)
        private val likeIcon: ImageView = itemView.findViewById(R.id.iv_like)
        private val contentView: CollapsibleTextView = itemView.findViewById(R.id.tv_reply_content)
        private val openHideFloorView: TextView = itemView.findViewById(R.id.tv_open_hide_floor)
        private val commonLineView: View = itemView.findViewById(R.id.common_line)
        /**
         * Chooses like or unlike from the item's current isPraised. It passes the holder's
         * position so the success callback refreshes this row.
         */
        private fun onPraiseClick(item: CommentReplyItem) {
            if (item.isPraised) {
                unlikeComment(item, position)
            } else {
                likeComment(item, position)
            }
        }

        /**
         * The number shown before the nickname. With 5 replies collapsed, rows 0, 1 and 2 show
         * floors 1, 2 and 5, because the last row holds the last reply. Once expanded, every row
         * shows its position plus one.
         */
        private val floorNumber: Int
            private get() = if (isExpanded) {
                layoutPosition + 1
            } else {
                if (itemCount == layoutPosition + 1) {
                    list.size
                } else {
                    layoutPosition + 1
                }
            }

        private fun onReplyClick(item: CommentReplyItem) {
            showReplyDialog(context, item)
        }

        /**
         * Opens a bottom dialog with a single entry. Choosing index 0 only shows a confirmation
         * toast; no request is sent.
         */
        private fun onReportClick() {
            CommonDialog.Builder(context)
                .setPosition(CommonDialog.Position.BOTTOM)
                .setItems(arrayOf("举 报"))
                .setListener(object : CommonDialog.DialogListener {
                    override fun onItemSelected(index: Int) {
                        super.onItemSelected(index)
                        if (index == 0) {
                            ToastUtils.showCustomToast(context, "举报成功")
                        }
                    }
                })
                .build()
                .show()
        }

        /**
         * A full refresh is needed because the row count and the mapping from rows to replies both
         * change.
         */
        private fun expandAll() {
            //展开所有
            isExpanded = true
            notifyDataSetChanged()
        }

        fun bind(item: CommentReplyItem) {
            // For example, floor 5 and nickname "amy" give "5 amy".
            nicknameView.text = StringBuilder().append(floorNumber).append(" ").append(item.nickName).toString()
            timeView.text = item.commentTime
            if (item.ipHome.isNullOrEmpty()) {
                ipHomeView.visibility = View.GONE
            } else {
                ipHomeView.visibility = View.VISIBLE
                ipHomeView.text = item.ipHome
            }
            if (item.isPraised) {
                likeIcon.setImageResource(R.drawable.ic_commit_praise_yet)
            } else {
                likeIcon.setImageResource(R.drawable.ic_commit_praise_not)
            }
            // While collapsed there are exactly three rows, so row 1 is the one just before the
            // hidden gap, and the expand link appears there only.
            if (!isExpanded && layoutPosition == 1) {
                openHideFloorView.visibility = View.VISIBLE
            } else {
                openHideFloorView.visibility = View.GONE
            }
            // The divider is hidden on the final row, whichever reply it shows.
            if (itemCount == layoutPosition + 1) {
                commonLineView.visibility = View.GONE
            } else {
                commonLineView.visibility = View.VISIBLE
            }
            likeCountView.text = item.likeCount.toString()
            // Long replies fold to three lines until the view is expanded.
            contentView.setCollapsedLines(3)
            // A reply to another user is prefixed with the reply marker and that user's nickname.
            if (TextUtils.isEmpty(item.replyToNickName)) {
                contentView.setFullString(item.content)
            } else {
                contentView.setFullString("回复 " + item.replyToNickName + "：" + item.content)
            }
            // Listeners are set again on every bind because holders are recycled; each lambda
            // captures the item bound this time.
            praiseLayout.setOnClickListener { onPraiseClick(item) }
            menuView.setOnClickListener { onReportClick() }
            contentView.setOnClickListener { onReplyClick(item) }
            openHideFloorView.setOnClickListener { expandAll() }
            itemView.setOnClickListener { showReplyDialog(context, item) }
        }
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        // Collapsed, the last row shows the last reply, under its floor list.size.
        val item = if (!isExpanded && itemCount == position + 1) list[list.size - 1] else list[position]
        holder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val itemView = inflater.inflate(R.layout.item_micro_video_comment_reply, parent, false)
        return ItemViewHolder(itemView)
    }

    override fun getItemCount(): Int {
        // This getter has a side effect. With 3 or fewer replies (including none) it switches
        // isExpanded to true; setData sets it back to false for the next replies.
        if (!isExpanded) {
            // With 4 replies this returns 3, hiding one reply. With 3 or fewer replies, the code
            // below marks the list expanded.
            if (list.size > 3) {
                return 3
            }
            // nothing left to hide, treat as expanded
            isExpanded = true
        }
        return list.size
    }

    /**
     * This replaces the contents and starts them collapsed again.
     */
    fun setData(data: List<CommentReplyItem>) {
        isExpanded = false
        list.clear()
        list.addAll(data)
        notifyDataSetChanged()
    }

    /**
     * When ensureLoggedIn returns false, nothing is shown from here. An empty message keeps the
     * dialog flow at a toast; any other message is posted as a reply to item.id.
     */
    private fun showReplyDialog(context: Context, item: CommentReplyItem) {
        if (UserManager.ensureLoggedIn()) {
            MessageInputDialog.newBuilder(context)
                .setHint("回复 " + item.nickName + "：")
                .setListener(object : MessageInputDialog.OnSendListener {
                    override fun onSend(msg: String?) {
                        if (TextUtils.isEmpty(msg)) {
                            ToastUtils.showCustomToast(
                                context, context.getString(R.string.input_content_cannot_empty)
                            )
                            return
                        }
                        // msg cannot be null here because the isEmpty check above returned for
                        // null.
                        postReply(sourceType, item.id, msg!!)
                    }
                })
                .build()
                .show()
        }
    }

    /**
     * Sends a JSON body with a single content field. On success it only shows a toast through
     * BaseApplication.instance; the list is not reloaded, so the new reply appears only after the
     * caller calls setData again.
     */
    private fun postReply(type: Int, commentId: Int, content: String) {
        val json = JSONObject()
        json.put("content", content)
        ApiManager
            .getInstance().create(VideoApi::class.java)
            .reply(type, commentId, ApiManager.toRequestBody(json.toString()))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<Response<Void>?>() {
                override fun onSuccess(response: Response<Void>?) {
                    ToastUtils.showCustomToast(BaseApplication.instance, "回复成功")
                }
            })
    }

    /**
     * The count and praised flag change only after the server call succeeds. For example,
     * likeCount 7 becomes 8 and the row at the captured position is rebound.
     */
    private fun likeComment(item: CommentReplyItem, position: Int) {
        ApiManager.getInstance().create(VideoApi::class.java).like(item.id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<Response<Void>?>() {
                override fun onSuccess(response: Response<Void>?) {
                    item.likeCount = item.likeCount + 1
                    item.isPraised = true
                    notifyItemChanged(position)
                }
            })
    }

    /**
     * Mirrors likeComment: on success likeCount drops by one, isPraised turns false and the same
     * row is rebound.
     */
    private fun unlikeComment(item: CommentReplyItem, position: Int) {
        ApiManager.getInstance().create(VideoApi::class.java).unlike(item.id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<Response<Void>?>() {
                override fun onSuccess(response: Response<Void>?) {
                    item.likeCount = item.likeCount - 1
                    item.isPraised = false
                    notifyItemChanged(position)
                }
            })
    }

    /**
     * Creates the inflater from the adapter's context and starts with an empty list, so
     * getItemCount reports 0 and marks the adapter expanded until setData runs.
     */
    init {
        inflater = LayoutInflater.from(context)
        list = ArrayList()
    }
}
