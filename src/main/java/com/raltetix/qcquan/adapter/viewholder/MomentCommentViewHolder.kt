/*
 * Renders one comment row of a moment in a RecyclerView and wires up that row's actions. bind
 * fills the avatar, badge, nickname line, text, location and time, then hands off to bindMedia,
 * which rebuilds the media area from scratch for images, video or nothing. The delete and reply
 * clicks open dialogs that call the API with the shared momentId, so the adapter must set momentId
 * before the user can act. The video's orientation helper is kept in a field so that a recycled
 * holder can release it on the next bind.
 */
package com.raltetix.qcquan.adapter.viewholder

import android.app.Activity
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.raltetix.qcquan.api.ApiService
import com.raltetix.core.commonutils.LogUtils
import com.raltetix.core.commonutils.ToastUtils
import com.raltetix.core.dialog.CommonDialog
import com.raltetix.core.dialog.ImageBrowserPopup
import com.raltetix.core.dialog.MessageInputDialog
import com.raltetix.core.manager.UserManager
import com.raltetix.qcquan.R
import com.raltetix.qcquan.request.bean.MomentCommentItem
import com.raltetix.qcquan.widget.MediaLayout
import com.raltetix.request.ApiManager
import com.raltetix.request.net.BaseObserver
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.shuyu.gsyvideoplayer.utils.OrientationUtils
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import retrofit2.Response

class MomentCommentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val userHeadView = itemView.findViewById<ImageView>(R.id.iv_user_head)
    private val closeView = itemView.findViewById<ImageView>(R.id.iv_close)
    private val nicknameView = itemView.findViewById<TextView>(R.id.tv_user_nickname)
    private val officialView = itemView.findViewById<ImageView>(R.id.iv_official)
    private val ipHomeView = itemView.findViewById<TextView>(R.id.tv_ip_home)
    private val commentTimeView = itemView.findViewById<TextView>(R.id.tv_comments_time)
    private val commentTextView = itemView.findViewById<TextView>(R.id.tv_comment)
    private val mediaLayout = itemView.findViewById<FrameLayout>(R.id.media_layout)
    private val replyView = itemView.findViewById<TextView>(R.id.tv_reply)

    /**
     * Created only for video comments. bindMedia releases it and sets it to null on every rebind,
     * and startFullscreen reads it.
     */
    private var videoHelper: OrientationUtils? = null

    /**
     * Default 0. Both the delete and the reply requests send this id, so it has to be assigned
     * before either dialog can fire.
     */
    var momentId = 0

    fun bind(item: MomentCommentItem) {

        Glide.with(itemView).load(item.memberPhoto)
            .placeholder(R.drawable.ic_head_default)
            .apply(RequestOptions().transform(CenterCrop(), CircleCrop()))
            .into(userHeadView)

        if (!item.officialImage.isNullOrEmpty()) {
            officialView.visibility = View.VISIBLE
            Glide.with(itemView).load(item.officialImage)
                .centerCrop()
                .into(officialView)
        } else {
            officialView.visibility = View.GONE
        }

        val userInfo = UserManager.getUserInfo()
        // The close icon opens the delete dialog, so it appears only when a user is logged in and
        // that user wrote this comment.
        closeView.visibility = if (userInfo != null && userInfo.id == item.memberId) View.VISIBLE else View.GONE

        val replyBuilder = SpannableStringBuilder()
        if (!item.replyMemberNickName.isNullOrEmpty()) {
            replyBuilder.append(item.nickName)
            replyBuilder.append(" ")
            replyBuilder.append("回复")
            replyBuilder.append(" ")
            replyBuilder.append(item.replyMemberNickName)
            val replyColor =
                ForegroundColorSpan(ContextCompat.getColor(itemView.context, R.color.color_333333))
            // The span starts right after the nickname and is 4 characters long, covering the
            // space, the two-character reply word and the second space. For example, with nickName
            // "Ann" (length 3) it colors indices 3 to 6, and the replied-to name that starts at
            // index 7 keeps the default color.
            replyBuilder.setSpan(
                replyColor,
                item.nickName.length,
                item.nickName.length + 4,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        } else {
            replyBuilder.append(item.nickName)
        }
        nicknameView.text = replyBuilder

        commentTextView.text = item.comment
        ipHomeView.text = item.ipHome
        commentTimeView.text = item.commentTime

        bindMedia(item)

        // Listeners are set again on every bind, so a recycled holder acts on the id of the item
        // it currently shows.
        closeView.setOnClickListener { showDeleteDialog(item.id) }

        replyView.setOnClickListener { showReplyDialog(item.id) }
    }

    /**
     * The delete request runs on the IO scheduler and its result is handled on the main thread. On
     * an HTTP 200 the only effect here is a toast.
     */
    private fun deleteComment(id: Int) {
        ApiManager.getInstance()
            .create(ApiService::class.java)
            .deleteMomentComment(momentId, id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<Response<Void>>() {
                override fun onSuccess(response: Response<Void>?) {
                    if (response != null && response.code() == 200) {
                        ToastUtils.showCustomToast(itemView.context, "删除成功")
                    }
                }
            })
    }

    private fun showDeleteDialog(id: Int) {
        CommonDialog.Builder(itemView.context)
            .setPosition(CommonDialog.Position.BOTTOM)
            .setItems(arrayOf("删除本人评论"))
            .setListener(object : CommonDialog.DialogListener {
                override fun onItemSelected(position: Int) {
                    super.onItemSelected(position)
                    // Index 0 is the only entry in the items array, which is the
                    // delete-own-comment option.
                    if (position == 0) {
                        deleteComment(id)
                    }
                }
            })
            .build()
            .show()
    }

    private fun showReplyDialog(id: Int) {
        // The dialog opens only when ensureLoggedIn returns true.
        if (UserManager.ensureLoggedIn()) {
            MessageInputDialog.newBuilder(itemView.context)
                .setHint("说几句")
                .setListener(object: MessageInputDialog.OnSendListener {
                    override fun onSend(content: String?) {
                        // Null or empty input sends nothing and shows the cannot-be-empty toast,
                        // so the dialog's text is never sent blank.
                        if (!content.isNullOrEmpty()) {
                            replyToComment(id, content)
                        } else {
                            ToastUtils.showCustomToast(
                                itemView.context,
                                itemView.context.getString(R.string.input_content_cannot_empty)
                            )
                        }
                    }

                }).build().show()
        }
    }

    private fun showImageBrowser(images: List<String>, position: Int) {
        // If the context is not a FragmentActivity, fm is null and nothing is shown.
        val fm = (itemView.context as? FragmentActivity)?.supportFragmentManager
        fm?.let {
            ImageBrowserPopup.ImageBrowserPopupBuilder(it)
                .addImageUrls(images)
                .setCurrentIndex(position)
                .build()
                .showPopup()
        }
    }

    /** 媒体：图片 或 视频 或 都无 */
    private fun bindMedia(item: MomentCommentItem) {
        // Holders are reused, so the previous item's media views and orientation listener are
        // cleared before the new media is built.
        mediaLayout.removeAllViews()
        videoHelper?.releaseListener()
        videoHelper = null

        // 0 hides the container, 1 shows images and 2 shows a video. Any other value leaves the
        // container empty but keeps its previous visibility.
        when (item.mediaType) {
            0 -> {
                //无图无视频
                mediaLayout.visibility = View.GONE
            }
            1 -> {
                // mediaUrls holds comma-separated image URLs. For example, "a.jpg,b.jpg" gives two
                // entries.
                val images = item.mediaUrls.split(",")
                LogUtils.logInfoTagged("MomentCommentViewHolder", "time=${item.commentTime} images=$images")
                if (images.isNotEmpty()) {
                    mediaLayout.visibility = View.VISIBLE
                    // This local shadows the field of the same name, so the container below has to
                    // be reached through this@MomentCommentViewHolder.
                    val mediaLayout = MediaLayout(itemView.context)
                    // The dp_297 dimension is passed to MediaLayout as the pixel size it uses to
                    // lay out the images.
                    mediaLayout.showImages(
                        images,
                        itemView.context.resources.getDimensionPixelOffset(R.dimen.dp_297)
                    )
                    mediaLayout.layoutParams =
                        FrameLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                    this@MomentCommentViewHolder.mediaLayout.addView(mediaLayout)
                }

            }
            2 -> {
                // 视频
                mediaLayout.visibility = View.VISIBLE
                val videoPlayer = StandardGSYVideoPlayer(itemView.context)
                // The player fills the width at a fixed dp_180 height.
                videoPlayer.layoutParams = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    itemView.context.resources.getDimensionPixelOffset(R.dimen.dp_180)
                )

                mediaLayout.addView(videoPlayer)
                videoPlayer.isAutoFullWithSize = true //自动全屏
                videoPlayer.isReleaseWhenLossAudio = false
                videoPlayer.isShowFullAnimation = true  //进入全屏动画
                videoPlayer.titleTextView.visibility = View.GONE   //隐藏标题
                videoPlayer.backButton.visibility = View.GONE //隐藏返回键

                // The cast throws if the item view's context is not an Activity.
                videoHelper = OrientationUtils(itemView.context as Activity, videoPlayer)
                // Fullscreen goes through startFullscreen so the orientation helper can rotate the
                // screen before the fullscreen window opens.
                videoPlayer.fullscreenButton.setOnClickListener {
                    startFullscreen(videoPlayer)
                }

                val imageView = ImageView(itemView.context)
                // The cover is loaded by Glide from the same mediaUrls string that is given to the
                // player.
                Glide.with(itemView).load(item.mediaUrls).into(imageView)

                //增加封面
                videoPlayer.thumbImageView = imageView

                videoPlayer.setUp(item.mediaUrls, true, "")
            }
        }
    }

    private fun startFullscreen(videoPlayer: GSYVideoPlayer) {
        // When there is no helper, or getIsLand() is not 1, resolveByClick is asked to change
        // orientation. When it already reports 1, rotation is skipped and only the fullscreen
        // window is started.
        if (videoHelper == null || videoHelper!!.getIsLand() != 1) {
            videoHelper?.resolveByClick()
        }
        videoPlayer.startWindowFullscreen(itemView.context, false, true)
    }

    fun replyToComment(replyCommentId: Int, content: String) {
        // The body carries the reply text and the id of the comment being answered. It is
        // serialized to JSON and posted to the comment endpoint of momentId.
        val map = mutableMapOf<String, Any>()
        map["content"] = content
        map["replyCommentId"] = replyCommentId

        ApiManager.getInstance().create(ApiService::class.java)
            .commentMoment(momentId, ApiManager.mapToJsonRequestBody(map))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<Response<Void>>() {
                override fun onSuccess(response: Response<Void>?) {
                    // As with delete, only an HTTP 200 response shows the success toast, and the
                    // row is not updated here.
                    if (response != null && response.code() == 200) {
                        ToastUtils.showCustomToast(itemView.context, "回复成功")
                    }
                }
            })
    }
}
