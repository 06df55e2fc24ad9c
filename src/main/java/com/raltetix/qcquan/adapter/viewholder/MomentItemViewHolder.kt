/*
 * Renders one moment (a user post) as a row in a RecyclerView feed and handles what the user can
 * do with it. `bind` fills in the author header, the text with clickable topic and @user spans,
 * the counters and the like state. It then passes the media to `bindMedia`, which builds an image
 * grid or a video player inside `mediaLayout`. Taps open member, topic or moment screens, or open
 * menus whose actions call the API on an IO thread. Results come back on the main thread, where
 * they change the shared `MomentItem`, the row's views and the binding adapter's list.
 */
package com.raltetix.qcquan.adapter.viewholder

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.text.method.LinkMovementMethod
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.raltetix.qcquan.api.ApiService
import com.raltetix.core.commonutils.LogUtils
import com.raltetix.core.commonutils.ToastUtils
import com.raltetix.core.dialog.CommonDialog
import com.raltetix.core.dialog.ImageBrowserPopup
import com.raltetix.qcquan.R
import com.raltetix.qcquan.activity.MemberHomeActivity
import com.raltetix.qcquan.adapter.MomentListAdapter
import com.raltetix.qcquan.adapter.QuanZiAdapter
import com.raltetix.qcquan.databinding.ViewHomeMediaImageBinding
import com.raltetix.qcquan.databinding.ViewHomeMediaThreeImageBinding
import com.raltetix.qcquan.databinding.ViewHomeMediaTwoImageBinding
import com.raltetix.qcquan.request.bean.MomentItem
import com.raltetix.qcquan.widget.AtUserSpanUtils
import com.raltetix.qcquan.widget.TopicSpanUtils
import com.raltetix.request.ApiManager
import com.raltetix.request.net.BaseObserver
import com.alibaba.android.arouter.launcher.ARouter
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

/**
 * Holder views are recycled, so every view state and click listener is reassigned on each `bind`
 * call; a branch that skipped a reset would leak the previous moment's state into this row.
 */
class MomentItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val tag = "MomentItemViewHolder"

    private val avatar: ImageView = itemView.findViewById(R.id.iv_head)
    private val nickname: TextView = itemView.findViewById(R.id.tv_nickname)
    private val officialBadge: ImageView = itemView.findViewById(R.id.iv_official)
    private val time: TextView = itemView.findViewById(R.id.tv_time)
    private val closeButton: ImageView = itemView.findViewById(R.id.iv_close)
    private val content: TextView = itemView.findViewById(R.id.tv_content)
    private val mediaLayout: FrameLayout = itemView.findViewById(R.id.media_layout)

    private val commentCount: TextView = itemView.findViewById(R.id.tv_comment_count)
    private val commentButton: ImageView = itemView.findViewById(R.id.iv_comment)
    private val likeButton: ImageView = itemView.findViewById(R.id.iv_like)
    private val likeCount: TextView = itemView.findViewById(R.id.tv_like_count)
    private val readCount: TextView = itemView.findViewById(R.id.tv_read_count)

    /**
     * Read only inside `bind`, so the adapter must set it before binding. With `compact` true and
     * `self` false the close button is hidden; any other combination shows it.
     */
    var compact: Boolean = false
    /**
     * Chooses the menu behind the close button: true gives the owner menu (delete), false gives
     * the menu to hide the moment, report, or block the member.
     */
    var self: Boolean = false

    /**
     * Created in `bindMedia` for video moments only and replaced on each video bind.
     * `enterFullscreen` uses it to rotate the screen, so it always refers to the player most
     * recently bound in this holder.
     */
    private var videoHelper: OrientationUtils? = null

    /**
     * `position` only picks the background: the first row gets the rounded-top drawable, every
     * other row gets plain white. Because of this, moving a row to or from index 0 needs a rebind.
     */
    fun bind(item: MomentItem, position: Int) {
        if (position == 0) {
            itemView.background = ContextCompat.getDrawable(itemView.context, R.drawable.bg_top_round6_white)
        } else {
            itemView.setBackgroundColor(Color.WHITE)
        }
        // CenterCrop runs before CircleCrop, so a non-square photo is first cropped to fill the
        // view and then masked to a circle.
        Glide.with(itemView).load(item.memberPhoto)
            .apply(RequestOptions().transform(CenterCrop(), CircleCrop()))
            .placeholder(R.drawable.default_head_photo).into(avatar)

        if (!item.officialImage.isNullOrEmpty()) {
            officialBadge.visibility = View.VISIBLE
            Glide.with(itemView).load(item.officialImage).centerCrop().into(officialBadge)
        } else {
            officialBadge.visibility = View.GONE
        }
        avatar.setOnClickListener { openMemberHome(item.memberId) }
        nickname.setOnClickListener { openMemberHome(item.memberId) }
        nickname.text = item.memberName
        time.text = item.createTime

        //处理内容话题点击
        val highlightedContent = if (TopicSpanUtils.containsTopic(item.content)) {
            // The listener receives the topic id as a string. A non-numeric id fails `toIntOrNull`
            // and the tap does nothing.
            TopicSpanUtils.highlightTopicsWithListener(
                item.content,
                ContextCompat.getColor(itemView.context, R.color.color_618bde)
            ) {
                    //跳转到话题详情页
                    it.toIntOrNull()?.let { id ->
                        ARouter.getInstance().build("/quanzi/TopicDetailActivity")
                            .withInt("INTENT_ID", id)
                            .navigation(itemView.context)
                    }
                }
        } else {
            // Text with no topic passes through as it is, so the @user step below may receive
            // either plain text or text that already has spans.
            item.content
        }

        //处理@用户个人主页跳转
        if (AtUserSpanUtils.containsAtUser(item.content)) {
            // The check runs on the raw `item.content`, but the spans go onto
            // `highlightedContent`, so topic links and @user links can both appear in the same
            // text.
            content.text = AtUserSpanUtils.highlightAtUsersWithListener(
                text = highlightedContent,
                textColor = ContextCompat.getColor(itemView.context, R.color.color_618bde),
                listener = {
                    LogUtils.logInfoTagged(tag, "AtUserLinkOnClickListener.id=$it")
                    it.toIntOrNull()?.let { id ->
                        val intent = Intent(itemView.context, MemberHomeActivity::class.java)
                        intent.putExtra("INTENT_MEMBER_ID", id)
                        itemView.context.startActivity(intent)
                    }
                }
            )
        } else {
            content.text = highlightedContent
        }
        // Without LinkMovementMethod the clickable spans would draw but not react to taps. The
        // whole-view click listener set below still opens the moment detail.
        content.movementMethod = LinkMovementMethod.getInstance()

        commentCount.text = item.commentCount.toString()
        likeCount.text = item.likeCount.toString()
        readCount.text = item.readCount.toString()
        // The liked and unliked colours and icons here must match the ones `likeMoment` and
        // `unlikeMoment` apply, so a rebind shows the same state as an in-place update.
        if (item.isPraised) {
            likeCount.setTextColor(Color.parseColor("#FF3D2A"))
            likeButton.setImageResource(R.drawable.ic_home_moment_like_yet)
        } else {
            likeCount.setTextColor(Color.parseColor("#222222"))
            likeButton.setImageResource(R.drawable.ic_home_moment_like_normal)
        }

        bindMedia(item)

        // The branch reads `item.isPraised` when the tap happens, not when the row is bound. After
        // a successful like, the next tap therefore sends an unlike.
        likeButton.setOnClickListener {
            if (item.isPraised) unlikeMoment(item) else likeMoment(item)
        }
        content.setOnClickListener { openMomentDetail(item.id) }
        commentButton.setOnClickListener { openMomentDetail(item.id) }

        if (compact && !self) {
            closeButton.visibility = View.GONE
        } else {
            closeButton.visibility = View.VISIBLE
            closeButton.setOnClickListener {
                if (self) showOwnerMenu(item) else showOtherMenu(item)
            }
        }
    }


    /* region 媒体文件处理逻辑 */
    private fun bindMedia(item: MomentItem) {
        // Clears the previous moment's images or player, because this container is reused with the
        // holder.
        mediaLayout.removeAllViews()
        // Type 0 hides the area, 1 means images and 2 means video. Any other value leaves the area
        // empty but keeps whatever visibility the previous bind set.
        when (item.mediaType) {
            0 -> {
                mediaLayout.visibility = View.GONE
            }
            1 -> {
                // `mediaUrls` is a comma-separated list. For example "a.jpg,b.jpg" splits into two
                // URLs and takes the two-image layout. A null or empty string hides the area and
                // returns early.
                val urls = item.mediaUrls?.takeIf { it.isNotEmpty() }?.split(",") ?: kotlin.run {
                    mediaLayout.visibility = View.GONE
                    return
                }
                Log.i(tag, "time=${item.createTime} images=$urls")

                mediaLayout.visibility = View.VISIBLE
                val itemSize = itemView.context.resources.getDimensionPixelOffset(R.dimen.dp_180)
                val itemWidthPx = itemView.context.resources.getDimensionPixelOffset(R.dimen.dp_170)
                val itemHeightPx = itemView.context.resources.getDimensionPixelOffset(R.dimen.dp_228)
                when (urls.size) {
                    1 -> {
                        val image = ImageView(itemView.context).apply {
                            // Portrait media (width less than height, e.g. 720×1280) gets a fixed
                            // dp_170 × dp_228 box. Landscape or square media fills the width at
                            // dp_180 height.
                            layoutParams = if (item.width < item.height) {
                                FrameLayout.LayoutParams(itemWidthPx, itemHeightPx)
                            } else {
                                FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, itemSize)
                            }
                        }
                        Glide.with(itemView).load(urls[0]).centerCrop().into(image)
                        image.setOnClickListener { showImageBrowser(urls, 0) }
                        mediaLayout.addView(image)
                    }
                    2 -> {
                        // Inflating with attachToParent = true adds the layout to `mediaLayout`
                        // directly, so no `addView` call follows here.
                        val binding = DataBindingUtil.inflate<ViewHomeMediaTwoImageBinding>(
                            LayoutInflater.from(itemView.context),
                            R.layout.view_home_media_two_image,
                            mediaLayout,
                            true)
                        Glide.with(itemView).load(urls[0]).centerCrop().into(binding.image1)
                        Glide.with(itemView).load(urls[1]).centerCrop().into(binding.image2)

                        binding.image1.setOnClickListener { showImageBrowser(urls, 0) }
                        binding.image2.setOnClickListener { showImageBrowser(urls, 1) }
                    }
                    3 -> {
                        val binding = DataBindingUtil.inflate<ViewHomeMediaThreeImageBinding>(
                            LayoutInflater.from(itemView.context),
                            R.layout.view_home_media_three_image,
                            mediaLayout,
                            true)
                        Glide.with(itemView).load(urls[0]).centerCrop().into(binding.image1)
                        Glide.with(itemView).load(urls[1]).centerCrop().into(binding.image2)
                        Glide.with(itemView).load(urls[2]).centerCrop().into(binding.image3)

                        binding.image1.setOnClickListener { showImageBrowser(urls, 0) }
                        binding.image2.setOnClickListener { showImageBrowser(urls, 1) }
                        binding.image3.setOnClickListener { showImageBrowser(urls, 2) }
                    }
                    else -> {
                        // Four or more URLs: only the first three are loaded, and the badge shows
                        // the total count. With 5 URLs it reads "+5", and any thumbnail opens the
                        // browser over all five.
                        val binding = DataBindingUtil.inflate<ViewHomeMediaImageBinding>(
                            LayoutInflater.from(itemView.context),
                            R.layout.view_home_media_image,
                            mediaLayout,
                            true)
                        Glide.with(itemView).load(urls[0]).centerCrop().into(binding.image1)
                        Glide.with(itemView).load(urls[1]).centerCrop().into(binding.image2)
                        Glide.with(itemView).load(urls[2]).centerCrop().into(binding.image3)
                        binding.imageCount.text = "+${urls.size}"

                        binding.image1.setOnClickListener { showImageBrowser(urls, 0) }
                        binding.image2.setOnClickListener { showImageBrowser(urls, 1) }
                        binding.image3.setOnClickListener { showImageBrowser(urls, 2) }
                    }
                }
            }
            // Here `mediaUrls` is used as a single video URL and is not split.
            2 -> {
                mediaLayout.visibility = View.VISIBLE

                // A new player is created on every bind of a video moment. It replaces the
                // previous one because `removeAllViews` ran above.
                val player = StandardGSYVideoPlayer(itemView.context)
                val itemWidthPx = itemView.context.resources.getDimensionPixelOffset(R.dimen.dp_170)
                val itemHeightPx = itemView.context.resources.getDimensionPixelOffset(R.dimen.dp_228)
                val itemSize = itemView.context.resources.getDimensionPixelOffset(R.dimen.dp_180)
                player.layoutParams = if (item.width < item.height) {
                    FrameLayout.LayoutParams(itemWidthPx, itemHeightPx)
                } else {
                    FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, itemSize)
                }
                mediaLayout.addView(player)
                player.apply {
                    // Player setup: fullscreen follows the video size, playback does not stop when
                    // audio focus is lost, the fullscreen transition animates, and the title and
                    // back controls are hidden in the inline view.
                    setAutoFullWithSize(true)
                    setReleaseWhenLossAudio(false)
                    setShowFullAnimation(true)
                    titleTextView.visibility = View.GONE
                    backButton.visibility = View.GONE
                }
                // The cast requires the row's context to be an Activity. Any other context throws
                // here.
                videoHelper = OrientationUtils(itemView.context as Activity, player)
                player.fullscreenButton.setOnClickListener { enterFullscreen(player) }

                val thumbnail = ImageView(itemView.context)
                // With no cover image, the video URL itself is given to Glide as the thumbnail
                // source.
                val imgUrl = if (!item.cover.isNullOrEmpty()) item.cover else item.mediaUrls
                Glide.with(itemView).load(imgUrl).into(thumbnail)
                player.setThumbImageView(thumbnail)

                // The second argument turns on the player's cache; the title is left empty.
                player.setUp(item.mediaUrls, true, "")
            }
        }
    }

    /**
     * Does nothing when the context is not a FragmentActivity, because the popup needs its
     * fragment manager. `index` picks the image shown first among all `urls`.
     */
    private fun showImageBrowser(urls: List<String>, index: Int) {
        (itemView.context as? FragmentActivity)?.supportFragmentManager?.let { supportFragmentManager ->
            ImageBrowserPopup.ImageBrowserPopupBuilder(supportFragmentManager)
                .addImageUrls(urls)
                .setCurrentIndex(index)
                .build()
                .showPopup()
        }
    }

    /**
     * If the screen is not already landscape (`getIsLand()` != 1), it is rotated first, and then
     * the player opens in a fullscreen window. This works only after `bindMedia` has set
     * `videoHelper` for a video moment.
     */
    private fun enterFullscreen(player: GSYVideoPlayer) {
        if (videoHelper?.getIsLand() != 1) {
            videoHelper?.resolveByClick()
        }
        player.startWindowFullscreen(
            itemView.context, false, true)
    }
    /* endregion */

    private fun openMomentDetail(id: Int) {
        // Opens the moment detail by route path, passing the moment id under "INTENT_ID". The
        // topic link in `bind` uses the same extra key.
        ARouter.getInstance().build("/quanzi/MomentDetailActivity").withInt("INTENT_ID", id)
            .navigation(itemView.context)
    }

    private fun openMemberHome(id: Int) {
        val intent = Intent(itemView.context, MemberHomeActivity::class.java).apply {
            putExtra("INTENT_MEMBER_ID", id)
        }
        itemView.context.startActivity(intent)
    }

    /**
     * The request runs on an IO thread and the result is delivered on the main thread, which the
     * view updates need. Only HTTP 200 changes anything: then the flag is set, the count goes up
     * by one (e.g. 12 becomes 13), and the view switches to the liked look. Any other response
     * leaves the row as it was.
     */
    private fun likeMoment(item: MomentItem) {
        ApiManager.getInstance().create(ApiService::class.java).likeMoment(item.id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<Response<Void>>() {
                override fun onSuccess(response: Response<Void>?) {
                    if (response?.code() == 200) {
                        item.isPraised = true
                        item.likeCount++
                        likeCount.text = item.likeCount.toString()
                        likeCount.setTextColor(Color.parseColor("#FF3D2A"))
                        likeButton.setImageResource(R.drawable.ic_home_moment_like_yet)
                    }
                }
            })
    }

    /**
     * Mirrors `likeMoment`: on HTTP 200 the flag is cleared, the count goes down by one, and the
     * view switches back to the unliked look.
     */
    private fun unlikeMoment(item: MomentItem) {
        ApiManager.getInstance().create(ApiService::class.java).unlikeMoment(item.id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<Response<Void>>() {
                override fun onSuccess(response: Response<Void>?) {
                    if (response?.code() == 200) {
                        item.isPraised = false
                        item.likeCount--
                        likeCount.text = item.likeCount.toString()
                        likeCount.setTextColor(Color.parseColor("#222222"))
                        likeButton.setImageResource(R.drawable.ic_home_moment_like_normal)
                    }
                }
            })
    }

    /**
     * On HTTP 200 the moment is removed from the adapter, but only when the binding adapter is a
     * MomentListAdapter; with any other adapter the row stays. The success toast shows in both
     * cases.
     */
    private fun deleteMoment(item: MomentItem) {
        ApiManager.getInstance().create(ApiService::class.java).deleteMoment(item.id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<Response<Void>>() {
                override fun onSuccess(response: Response<Void>?) {
                    if (response?.code() == 200) {
                        (bindingAdapter as? MomentListAdapter)?.let { adapter ->
                            adapter.items.remove(item)
                            // `layoutPosition` is read when the response arrives, not when the
                            // request was sent, so it marks where the row is at removal time.
                            adapter.notifyItemRemoved(layoutPosition)
                        }
                        ToastUtils.showToast(itemView.context, "删除成功")
                    }
                }
            })
    }

    /**
     * Blocks the moment's author, not just this moment. On HTTP 200 only this one item is removed,
     * and only when the binding adapter is a QuanZiAdapter; other rows by the same member stay
     * until a reload.
     */
    private fun blockMember(item: MomentItem) {
        ApiManager.getInstance().create(ApiService::class.java).block(item.memberId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<Response<Void>>() {
                override fun onSuccess(response: Response<Void>?) {
                    if (response?.code() == 200) {
                        (bindingAdapter as? QuanZiAdapter)?.let { adapter ->
                            adapter.moments.remove(item)
                            adapter.notifyItemRemoved(layoutPosition)
                        }
                        ToastUtils.showToast(itemView.context, "拉黑成功")
                    }
                }
            })
    }

    /**
     * Hides this moment only. The removal has the same QuanZiAdapter condition as `blockMember`,
     * and the toast shows whether or not the row is removed.
     */
    private fun hideMoment(item: MomentItem) {
        ApiManager.getInstance().create(ApiService::class.java).hide(item.id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<Response<Void>>() {
                override fun onSuccess(response: Response<Void>?) {
                    if (response?.code() == 200) {
                        (bindingAdapter as? QuanZiAdapter)?.let { adapter ->
                            adapter.moments.remove(item)
                            adapter.notifyItemRemoved(layoutPosition)
                        }
                        ToastUtils.showToast(itemView.context, "屏蔽成功")
                    }
                }
            })
    }

    /**
     * The owner menu has a single item, so index 0 (delete) is the only index handled.
     */
    private fun showOwnerMenu(item: MomentItem) {
        CommonDialog.Builder(itemView.context)
            .setPosition(CommonDialog.Position.BOTTOM)
            .setItems(arrayOf("删除此动态"))
            .setListener(object : CommonDialog.DialogListener {
                override fun onItemSelected(index: Int) {
                    super.onItemSelected(index)
                    when (index) {
                        0 -> deleteMoment(item)
                    }
                }
            })
            .build()
            .show()
    }

    /**
     * The item order maps to the indexes below: 0 hides the moment, 1 shows a report toast, 2
     * blocks the member. Changing the array order without changing the `when` branches would run
     * the wrong action.
     */
    private fun showOtherMenu(item: MomentItem) {
        CommonDialog.Builder(itemView.context)
            .setPosition(CommonDialog.Position.BOTTOM)
            .setItems(arrayOf("对此动态不感兴趣", "举报用户", "拉黑用户"))
            .setListener(object : CommonDialog.DialogListener {
                override fun onItemSelected(index: Int) {
                    // The super call keeps whatever default handling CommonDialog.DialogListener
                    // defines, before the index is dispatched.
                    super.onItemSelected(index)
                    when (index) {
                        0 -> hideMoment(item)
                        1 -> ToastUtils.showToast(itemView.context, "举报成功")
                        2 -> blockMember(item)
                    }
                }
            })
            .build()
            .show()
    }
}
