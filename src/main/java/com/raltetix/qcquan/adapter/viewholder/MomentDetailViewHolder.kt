/*
 * Binds one moment's detail row. bind fills in the time, the content with clickable topic and
 * at-user spans, the location, the counts and the like state, then bindMedia rebuilds the media
 * area for no media, images or a video. A tap on the like area picks likeMoment or unlikeMoment
 * from the bean's current isPraised and sends the request on an IO thread. LikeCallback or
 * UnlikeCallback then change that same bean and this holder's likeIcon and likeCountView on the
 * main thread. Holders are recycled, so bindMedia runs on every bind and first clears the old
 * views and the previous OrientationUtils.
 */
package com.raltetix.qcquan.adapter.viewholder

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.raltetix.core.dialog.ImageBrowserPopup
import com.raltetix.qcquan.R
import com.raltetix.qcquan.activity.MemberHomeActivity
import com.raltetix.qcquan.adapter.MomentDetailImageAdapter
import com.raltetix.qcquan.api.ApiService
import com.raltetix.qcquan.request.bean.MomentDetailBean
import com.raltetix.qcquan.widget.AtUserSpanUtils
import com.raltetix.qcquan.widget.TopicSpanUtils
import com.raltetix.request.ApiManager
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.shuyu.gsyvideoplayer.utils.OrientationUtils
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Views are looked up once when the holder is created and reused on every bind of a recycled row.
 */
class MomentDetailViewHolder(itemView: View) :
    RecyclerView.ViewHolder(itemView) {
    private val createTimeView: TextView = itemView.findViewById(R.id.tv_create_time)
    private val contentView: TextView = itemView.findViewById(R.id.tv_content)
    private val mediaLayout: FrameLayout = itemView.findViewById(R.id.media_layout)
    private val readCountView: TextView = itemView.findViewById(R.id.tv_read_count)

    private val commentCountView: TextView = itemView.findViewById(R.id.tv_comment_count)
    /**
     * Internal rather than private so LikeCallback and UnlikeCallback can restyle these views
     * after a request succeeds.
     */
    internal val likeIcon: ImageView = itemView.findViewById(R.id.iv_like)
    internal val likeCountView: TextView = itemView.findViewById(R.id.tv_like_count)

    private val locationView: TextView = itemView.findViewById(R.id.tv_location)

    private val likeLayout: LinearLayout = itemView.findViewById(R.id.ll_like)

    /**
     * Orientation helper for the current video; it is set only when the bound moment is a video
     * and is released at the next bindMedia.
     */
    private var videoHelper: OrientationUtils? = null

    fun bind(bean: MomentDetailBean?) {
        // A null bean returns at once, so the row keeps whatever the previous bind set.
        bean ?: return

        createTimeView.text = bean.createTime

        // Spans are layered: topics are highlighted first and the at-user pass works on that
        // result, so both kinds stay clickable; both checks look at the raw bean.content.
        var content: CharSequence? = bean.content
        if (TopicSpanUtils.containsTopic(bean.content)) {
            content = TopicSpanUtils.highlightTopicsWithListener(content, ContextCompat.getColor(itemView.context, R.color.color_618bde)) { id ->
                id!!.toIntOrNull()?.let {
                    ARouter.getInstance().build("/quanzi/TopicDetailActivity").withInt(
                        "INTENT_ID",
                        it
                    ).navigation(itemView.context)
                }
            }
        }

        if (AtUserSpanUtils.containsAtUser(bean.content)) {
            content = AtUserSpanUtils.highlightAtUsersWithListener(content!!, ContextCompat.getColor(itemView.context, R.color.color_618bde)) { id ->
                id!!.toIntOrNull()?.let {
                    val intent = Intent(itemView.context, MemberHomeActivity::class.java)
                    intent.putExtra(
                        "INTENT_MEMBER_ID",
                        it
                    )
                    itemView.context.startActivity(intent)
                }
            }
        }

        contentView.text = content

        // A null or empty location uses GONE, so the view takes no space in the row.
        if (bean.location.isNullOrEmpty()) {
            locationView.visibility = View.GONE
        } else {
            locationView.visibility = View.VISIBLE
            locationView.text = bean.location
        }

        // For example, readCount 12 shows "12阅读" and commentCount 3 shows "评论 3".
        readCountView.text = "${bean.readCount}阅读"
        commentCountView.text = "评论 ${bean.commentCount}"
        // Both branches set the text, the color and the icon, so a recycled row never keeps the
        // previous moment's like style; these match what the callbacks apply.
        if (bean.isPraised) {
            likeCountView.text = bean.likeCount.toString()
            likeCountView.setTextColor(Color.parseColor("#FF3D2A"))
            likeIcon.setImageResource(R.drawable.ic_home_moment_like_yet)
        } else {
            likeCountView.text = bean.likeCount.toString()
            likeCountView.setTextColor(Color.parseColor("#222222"))
            likeIcon.setImageResource(R.drawable.ic_home_moment_like_normal)
        }

        bindMedia(bean)

        // isPraised is read at tap time, not bind time, so after a successful like the next tap
        // sends an unlike.
        likeLayout.setOnClickListener {
            if (bean.isPraised) {
                unlikeMoment(bean)
            } else {
                likeMoment(bean)
            }
        }
    }

    private fun bindMedia(bean: MomentDetailBean) {
        // Old media views and the old orientation listener are cleared first; otherwise views from
        // an earlier moment would pile up in the recycled layout.
        mediaLayout.removeAllViews()
        videoHelper?.releaseListener()
        videoHelper = null
        when (bean.mediaType) {
            // mediaType 0 hides the area, 1 shows images and 2 shows a video; other values add no
            // view.
            0 -> {
                // 无媒体
                mediaLayout.visibility = View.GONE
                return
            }
            1 -> {
                if (bean.mediaUrls.isNullOrEmpty()) {
                    mediaLayout.visibility = View.GONE
                } else {
                    // mediaUrls holds comma-separated URLs; for example "a,b,c" gives three
                    // images.
                    val images = bean.mediaUrls.split(",")
                    Log.i("MomentItemViewHolder", "time=${bean.createTime} images=${images}")
                    mediaLayout.visibility = View.VISIBLE
                    // The image count picks the layout: one image is shown alone, and two or four
                    // go in a 2-column grid (2x1 or 2x2). Any other count uses 3 columns, so 3
                    // images fill one row and 5 fill one row plus two cells.
                    when (images.size) {
                        1 -> {
                            val view = ImageView(itemView.context)
                            // Images taller than wide get a fixed dp_170 by dp_228 box; square or
                            // wider ones span the full width at dp_198 high. For example, 720x1280
                            // gets the box and 1280x720 the full width.
                            val layoutParams = if (bean.width < bean.height) {
                                FrameLayout.LayoutParams(
                                    itemView.context.resources.getDimensionPixelOffset(R.dimen.dp_170),
                                    itemView.context.resources.getDimensionPixelOffset(R.dimen.dp_228)
                                )
                            } else {
                                FrameLayout.LayoutParams(
                                    FrameLayout.LayoutParams.MATCH_PARENT,
                                    itemView.context.resources.getDimensionPixelOffset(R.dimen.dp_198)
                                )
                            }
                            view.layoutParams = layoutParams
                            Glide.with(itemView).load(images.get(0)).centerCrop().into(view)
                            // Only this single-image branch sets a preview click here, and it
                            // opens at index 0.
                            view.setOnClickListener {
                                showImagePreview(images, 0)
                            }
                            mediaLayout.addView(view)
                        }
                        2 -> {
                            val view = RecyclerView(itemView.context)
                            view.layoutManager = GridLayoutManager(itemView.context, 2, RecyclerView.VERTICAL, false)
                            view.layoutParams = FrameLayout.LayoutParams(
                                FrameLayout.LayoutParams.MATCH_PARENT,
                                FrameLayout.LayoutParams.WRAP_CONTENT
                            )
                            view.adapter = MomentDetailImageAdapter(itemView.context, images)
                            mediaLayout.addView(view)
                        }
                        4 -> {
                            val view = RecyclerView(itemView.context)
                            view.layoutManager = GridLayoutManager(itemView.context, 2, RecyclerView.VERTICAL, false)
                            view.layoutParams = FrameLayout.LayoutParams(
                                FrameLayout.LayoutParams.MATCH_PARENT,
                                FrameLayout.LayoutParams.WRAP_CONTENT
                            )
                            view.adapter = MomentDetailImageAdapter(itemView.context, images)
                            mediaLayout.addView(view)
                        }
                        else -> {
                            val view = RecyclerView(itemView.context)
                            view.layoutManager = GridLayoutManager(itemView.context, 3, RecyclerView.VERTICAL, false)
                            view.layoutParams = FrameLayout.LayoutParams(
                                FrameLayout.LayoutParams.MATCH_PARENT,
                                FrameLayout.LayoutParams.WRAP_CONTENT
                            )
                            view.adapter = MomentDetailImageAdapter(itemView.context, images)
                            mediaLayout.addView(view)
                        }
                    }
                }
            }
            2 -> {
                // 视频
                mediaLayout.visibility = View.VISIBLE
                // A new player is created on every bind and added to the layout before it is
                // configured.
                val videoPlayer = StandardGSYVideoPlayer(itemView.context)
                // Same orientation rule as for a single image, but a landscape video is dp_180
                // high.
                val layoutParams = if (bean.width < bean.height) {
                    FrameLayout.LayoutParams(
                        itemView.context.resources.getDimensionPixelOffset(R.dimen.dp_170),
                        itemView.context.resources.getDimensionPixelOffset(R.dimen.dp_228)
                    )
                } else {
                    FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        itemView.context.resources.getDimensionPixelOffset(R.dimen.dp_180)
                    )
                }
                videoPlayer.layoutParams = layoutParams
                mediaLayout.addView(videoPlayer)

                videoPlayer.setAutoFullWithSize(true)
                videoPlayer.setReleaseWhenLossAudio(false)
                videoPlayer.setShowFullAnimation(true)
                videoPlayer.titleTextView.visibility = View.GONE
                videoPlayer.backButton.visibility = View.GONE
                // The cast requires the holder's context to be an Activity; any other context
                // throws ClassCastException.
                videoHelper = OrientationUtils(itemView.context as Activity, videoPlayer)
                videoPlayer.fullscreenButton.setOnClickListener {
                    // Rotation is requested through the helper only when getIsLand() is not 1; the
                    // player then enters window fullscreen in either case.
                    if (videoHelper?.getIsLand() != 1) {
                        videoHelper?.resolveByClick()
                    }
                    videoPlayer.startWindowFullscreen(itemView.context, false, true)
                }
                // 封面
                val imageView = ImageView(itemView.context)
                // With no cover, the thumbnail is loaded from mediaUrls itself.
                val cover = if (bean.cover.isNullOrEmpty()) bean.mediaUrls else bean.cover
                Glide.with(itemView).load(cover).into(imageView)
                videoPlayer.setThumbImageView(imageView)
                // 设置播放url
                videoPlayer.setUp(bean.mediaUrls, true, "")
            }
        }
    }

    private fun showImagePreview(images: List<String>, position: Int) {
        // The preview needs a FragmentActivity's fragment manager; with any other context the tap
        // does nothing.
        val fragmentManager = if (itemView.context is FragmentActivity) {
            (itemView.context as FragmentActivity).supportFragmentManager
        } else {
            null
        }
        fragmentManager?.let {
            ImageBrowserPopup.ImageBrowserPopupBuilder(it)
                .addImageUrls(images)
                .setCurrentIndex(position)
                .build()
                .showPopup()
        }
    }

    private fun likeMoment(bean: MomentDetailBean) {
        // The request runs on an IO thread and the result is observed on the main thread, because
        // LikeCallback writes to views.
        ApiManager.getInstance()
            .create(ApiService::class.java)
            .likeMoment(bean.id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(LikeCallback(bean, this))
    }

    /**
     * Mirror of likeMoment; UnlikeCallback restores the unliked state when the request succeeds.
     */
    private fun unlikeMoment(bean: MomentDetailBean) {
        ApiManager.getInstance()
            .create(ApiService::class.java)
            .unlikeMoment(bean.id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(UnlikeCallback(bean, this))
    }
}
