/*
 * Shows a scrollable list of entries, each pairing a time and a like or comment label with the
 * moment it refers to. Callers fill the list through addItems or replaceItems, onCreateViewHolder
 * inflates one row layout, and onBindViewHolder hands each entry to ItemViewHolder.bind. bind
 * fills the author, the content with clickable topic and @user spans, the counters and the like
 * state, then calls bindMedia, which builds an image layout or a video player inside mediaLayout.
 * Taps open member, topic, moment-detail or image-browser screens. A like tap calls likeMoment or
 * unlikeMoment and, on an HTTP 200 reply, changes the shared MomentItem and this row's views.
 */
package com.raltetix.qcquan.adapter

import android.app.Activity
import android.content.Context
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

import com.raltetix.core.dialog.ImageBrowserPopup
import com.raltetix.qcquan.R
import com.raltetix.qcquan.activity.MemberHomeActivity
import com.raltetix.qcquan.databinding.ViewHomeMediaImageBinding
import com.raltetix.qcquan.databinding.ViewHomeMediaThreeImageBinding
import com.raltetix.qcquan.databinding.ViewHomeMediaTwoImageBinding
import com.raltetix.qcquan.request.bean.InteractItem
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
 * The constructor context builds the inflater and is the navigation context for topic-span taps.
 * All other navigation uses the row view's own context.
 */
class InteractListAdapter(private val context: Context) :
        RecyclerView.Adapter<InteractListAdapter.ItemViewHolder>() {

    /**
     * Created once and reused by onCreateViewHolder for every row.
     */
    private val inflater: LayoutInflater = LayoutInflater.from(context)

    /**
     * The only source for getItemCount and onBindViewHolder. It changes only through addItems and
     * replaceItems, and each of them notifies the RecyclerView.
     */
    private val items = arrayListOf<InteractItem>()

    /**
     * The parameter shadows the field, so this.items is the backing list and items.size is the new
     * batch. The old count is read before addAll so the inserted range starts at the old end. For
     * example, 10 rows plus a batch of 5 gives notifyItemRangeInserted(10, 5), and an empty batch
     * notifies a range of zero.
     */
    fun addItems(items: List<InteractItem>) {
        val size = itemCount
        this.items.addAll(items)
        notifyItemRangeInserted(size, items.size)
    }

    /**
     * The inner holder reaches this through this@InteractListAdapter so topic navigation uses the
     * adapter's context.
     */
    fun getContext() = context

    /**
     * The position indexes the backing list directly, so it must be below getItemCount.
     */
    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val item = items[position]
        holder.bind(item)
    }

    /**
     * Every row uses one layout and viewType is ignored. attachToRoot is false because
     * RecyclerView attaches the view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val view = inflater.inflate(R.layout.item_view_interact, parent, false)
        return ItemViewHolder(view)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Clears the list and refills it, then redraws everything with notifyDataSetChanged, since old
     * and new lengths and order may differ.
     */
    fun replaceItems(items: List<InteractItem>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    /**
     * The holder is inner so it can reach the adapter's getContext. Child views are looked up once
     * here, and every later bind reuses them.
     */
    inner class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * Set only while the bound moment is a video. bindMedia releases and clears it on every
         * rebind, so a reused row does not keep the listener of an earlier video.
         */
        private var orientationUtils: OrientationUtils? = null

        private val interactText: TextView = itemView.findViewById(R.id.tv_interact_content)
        private val headImage: ImageView = itemView.findViewById(R.id.iv_head)
        private val nicknameText: TextView = itemView.findViewById(R.id.tv_nickname)
        private val officialIcon: ImageView = itemView.findViewById(R.id.iv_official)
        private val timeText: TextView = itemView.findViewById(R.id.tv_time)
        private val closeButton: ImageView = itemView.findViewById(R.id.iv_close)
        private val contentText: TextView = itemView.findViewById(R.id.tv_content)
        private val mediaLayout: FrameLayout = itemView.findViewById(R.id.media_layout)
        private val commentCountText: TextView = itemView.findViewById(R.id.tv_comment_count)
        private val commentButton: ImageView = itemView.findViewById(R.id.iv_comment)
        private val likeCountText: TextView = itemView.findViewById(R.id.tv_like_count)
        private val likeButton: ImageView = itemView.findViewById(R.id.iv_like)
        private val readCountText: TextView = itemView.findViewById(R.id.tv_read_count)

        /**
         * Holders are recycled, so bind rewrites every view state and listener. The listeners
         * capture this call's moment, so taps act on the entry most recently bound.
         */
        fun bind(item: InteractItem) {
            // Type 1 gets the "liked" label and every other type gets the "commented" label. For
            // example, type 1 yields the entry's createTime, a space, then the like label.
            interactText.text = item.createTime + " " + if (item.type == 1) "赞了" else "评论了"
            val moment = item.momentInfo

            // CenterCrop fills the square first and CircleCrop then clips it to a circle. The
            // placeholder is shown while the photo loads.
            Glide.with(itemView)
                    .load(moment.memberPhoto)
                    .apply(RequestOptions()
                            .transform(CenterCrop(), CircleCrop()))
                    .placeholder(R.drawable.default_head_photo)
                    .into(headImage)

            // The else branch must hide the icon, because a recycled row may have shown one for an
            // earlier author.
            if (!moment.officialImage.isNullOrEmpty()) {
                officialIcon.visibility = View.VISIBLE
                Glide.with(itemView)
                        .load(moment.officialImage)
                        .centerCrop()
                        .into(officialIcon)
            } else {
                officialIcon.visibility = View.GONE
            }

            // The avatar and the nickname both open the member home for moment.memberId.
            headImage.setOnClickListener { onHeadClick(this, moment, it) }
            nicknameText.setOnClickListener { onNicknameClick(this, moment, it) }

            nicknameText.text = moment.memberName

            timeText.text = moment.createTime

            // Starts as plain text. The topic pass runs first and the @user pass takes its output,
            // so one text can carry both kinds of span, both in the same colour.
            var contentSpanned: CharSequence = moment.content
            if (TopicSpanUtils.containsTopic(moment.content)) {
                contentSpanned = TopicSpanUtils.highlightTopicsWithListener(contentSpanned,
                        ContextCompat.getColor(itemView.context, R.color.color_618bde)) {
                    // The span callback's argument is parsed as an integer id. A non-numeric value
                    // skips navigation without any message.
                    val topicId = it!!.toIntOrNull()
                    if (topicId != null) {
                        // Topic taps go through ARouter with the adapter's context, while @user
                        // taps below start MemberHomeActivity directly with the row's context.
                        ARouter.getInstance().build("/quanzi/TopicDetailActivity")
                                .withInt("INTENT_ID", topicId).navigation(this@InteractListAdapter.getContext())
                    }
                }
            }
            if (AtUserSpanUtils.containsAtUser(moment.content)) {
                contentSpanned = AtUserSpanUtils.highlightAtUsersWithListener(contentSpanned,
                        ContextCompat.getColor(itemView.context, R.color.color_618bde)) {
                    // Uses the same parsing rule as the topic callback: only a numeric value opens
                    // the member home.
                    val memberId = it!!.toIntOrNull()
                    if (memberId != null) {
                        val intent = Intent(
                                itemView.context,
                                MemberHomeActivity::class.java)
                        intent.putExtra("INTENT_MEMBER_ID", memberId)
                        itemView.context.startActivity(intent)
                    }
                }
            }
            contentText.text = contentSpanned
            // Clickable spans only receive taps when the TextView has LinkMovementMethod. Without
            // it they only render in colour.
            contentText.movementMethod = LinkMovementMethod.getInstance()

            // The three counters come straight from the moment. Only the like count is changed
            // later, by praise and unpraise.
            commentCountText.text = moment.commentCount.toString()
            likeCountText.text = moment.likeCount.toString()
            readCountText.text = moment.readCount.toString()

            // These colour and icon pairs must match the ones set in the praise and unpraise
            // success handlers, or a rebind would show a different state than a live toggle.
            if (moment.isPraised) {
                likeCountText.setTextColor(Color.parseColor("#FF3D2A"))
                likeButton.setImageResource(R.drawable.ic_home_moment_like_yet)
            } else {
                likeCountText.setTextColor(Color.parseColor("#222222"))
                likeButton.setImageResource(R.drawable.ic_home_moment_like_normal)
            }

            bindMedia(moment)

            // onLikeClick reads isPraised at tap time, not at bind time. After an earlier success
            // has flipped the flag, the next tap goes the other way.
            likeButton.setOnClickListener { onLikeClick(moment, this, it) }
            // Tapping the content and tapping the comment button both open the moment detail
            // screen.
            contentText.setOnClickListener { onContentClick(this, moment, it) }
            commentButton.setOnClickListener { onCommentClick(this, moment, it) }

        }

        /**
         * Opens the detail screen for the moment's id.
         */
        private fun onCommentClick(
                holder: ItemViewHolder,
                item: MomentItem,
                it: View?
        ) {
            holder.openMomentDetail(item.id)
        }


        /**
         * The request runs on the io scheduler and its result arrives on the main thread, so
         * onSuccess may touch views. Only a non-null response with code 200 clears isPraised and
         * lowers the count, for example from 5 to 4. Any other code leaves data and UI unchanged.
         * Because the MomentItem is changed in place, a later rebind shows the new state.
         */
        private fun unpraise(item: MomentItem) {
            ApiManager.getInstance().create(ApiService::class.java).unlikeMoment(item.id)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : BaseObserver<Response<Void>>() {
                        override fun onSuccess(t: Response<Void>?) {
                            if (t != null) {
                                if (t.code() == 200) {
                                    item.isPraised = false
                                    item.likeCount = item.likeCount - 1
                                    likeCountText.text = item.likeCount.toString()
                                    likeCountText.setTextColor(Color.parseColor("#222222"))
                                    likeButton.setImageResource(R.drawable.ic_home_moment_like_normal)
                                }
                            }
                        }
                    })
        }


        /**
         * Attached to the player's fullscreen button in bindMedia.
         */
        private fun onFullscreenClick(
                holder: ItemViewHolder,
                it: StandardGSYVideoPlayer,
                view: View
        ) {
            holder.enterFullscreen(it)
        }

        /**
         * The browser opens only when the row's context is a FragmentActivity, because it needs
         * its supportFragmentManager. Otherwise the tap does nothing. position is the index of the
         * first image shown.
         */
        private fun showImageBrowser(urls: List<String>, position: Int) {
            val activity = itemView.context
            if (activity is FragmentActivity) {
                ImageBrowserPopup.ImageBrowserPopupBuilder(activity.supportFragmentManager)
                        .addImageUrls(urls)
                        .setCurrentIndex(position)
                        .build()
                        .showPopup()
            }
        }

        /**
         * In the layout for four or more images, the three visible images map to indices 0 to 2 of
         * the full list. The browser gets every URL, so it can page past the three shown.
         */
        private fun onImageFirstClick(
                holder: ItemViewHolder,
                it: List<String>,
                view: View
        ) {
            holder.showImageBrowser(it, 0)
        }

        /**
         * This is the second visible image in the layout for four or more images.
         */
        private fun onImageSecondClick(
                holder: ItemViewHolder,
                it: List<String>,
                view: View
        ) {
            holder.showImageBrowser(it, 1)
        }

        /**
         * This is the third visible image in that layout.
         */
        private fun onImageThirdClick(
                holder: ItemViewHolder,
                it: List<String>,
                view: View
        ) {
            holder.showImageBrowser(it, 2)
        }

        /**
         * In the three-image layout, each image opens the browser at its own index in the list.
         */
        private fun onThreeImageFirstClick(
                holder: ItemViewHolder,
                it: List<String>,
                view: View
        ) {
            holder.showImageBrowser(it, 0)
        }

        /**
         * This is the second image of the three-image layout.
         */
        private fun onThreeImageSecondClick(
                holder: ItemViewHolder,
                it: List<String>,
                view: View
        ) {
            holder.showImageBrowser(it, 1)
        }

        /**
         * This is the third image of the three-image layout.
         */
        private fun onThreeImageThirdClick(
                holder: ItemViewHolder,
                it: List<String>,
                view: View
        ) {
            holder.showImageBrowser(it, 2)
        }

        /**
         * The single image always opens the browser at index 0.
         */
        private fun onSingleImageClick(
                holder: ItemViewHolder,
                it: List<String>,
                view: View
        ) {
            holder.showImageBrowser(it, 0)
        }

        /**
         * In the two-image layout, the first image opens the browser at index 0.
         */
        private fun onTwoImageFirstClick(
                holder: ItemViewHolder,
                it: List<String>,
                view: View
        ) {
            holder.showImageBrowser(it, 0)
        }

        /**
         * The second image of the two-image layout opens at index 1.
         */
        private fun onTwoImageSecondClick(
                holder: ItemViewHolder,
                it: List<String>,
                view: View
        ) {
            holder.showImageBrowser(it, 1)
        }

        /**
         * Always clears the container and the previous OrientationUtils first, so views and
         * listeners from a recycled row are gone before new media are added. mediaType 0 hides the
         * container, 1 builds images and 2 builds a video player.
         */
        private fun bindMedia(it: MomentItem) {
            mediaLayout.removeAllViews()
            orientationUtils?.releaseListener()
            orientationUtils = null
            // The when has no else. Any other mediaType leaves the container empty but with
            // whatever visibility it had from the last bind.
            when (it.mediaType) {
                0 -> {
                    mediaLayout.visibility = View.GONE
                }
                1 -> {

                    // mediaUrls holds comma-separated image URLs. A null or empty value hides the
                    // container.
                    if (!it.mediaUrls.isNullOrEmpty()) {
                        // split always returns at least one entry. For example, "a,b" gives two
                        // entries, while "a,b," gives three with the last one empty.
                        val images = it.mediaUrls.split(",")
                        Log.i(
                                "MomentItemViewHolder",
                                "time=${it.createTime} images=$images"
                        )
                        mediaLayout.visibility = View.VISIBLE
                        // The URL count picks the layout. One URL gets an ImageView built in code,
                        // two and three get their own bound layouts, and four or more share the
                        // multi-image layout.
                        when (images.size) {
                            1 -> {
                                // Built in code because a single image needs no extra layout: full
                                // width, dp_180 high.
                                val image = ImageView(itemView.context)
                                val height =
                                        itemView.context.resources.getDimensionPixelOffset(R.dimen.dp_180)
                                image.layoutParams =
                                        FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, height)
                                Glide.with(itemView)
                                        .load(images[0])
                                        .centerCrop()
                                        .into(image)
                                image.setOnClickListener { onSingleImageClick(this, images, it) }
                                mediaLayout.addView(image)
                            }
                            2 -> {
                                // With attachToParent set to true, the inflated layout goes
                                // straight into mediaLayout, so no addView is needed. The same
                                // holds for the three-image and multi-image layouts.
                                val binding = DataBindingUtil.inflate<ViewHomeMediaTwoImageBinding>(
                                        LayoutInflater.from(itemView.context),
                                        R.layout.view_home_media_two_image,
                                        mediaLayout,
                                        true
                                )
                                Glide.with(itemView)
                                        .load(images[0])
                                        .centerCrop()
                                        .into(binding.image1)
                                Glide.with(itemView)
                                        .load(images[1])
                                        .centerCrop()
                                        .into(binding.image2)
                                binding.image1.setOnClickListener {
                                    onTwoImageFirstClick(this, images, it)
                                }
                                binding.image2.setOnClickListener {
                                    onTwoImageSecondClick(this, images, it)
                                }
                            }
                            3 -> {
                                val binding = DataBindingUtil.inflate<ViewHomeMediaThreeImageBinding>(
                                        LayoutInflater.from(itemView.context),
                                        R.layout.view_home_media_three_image,
                                        mediaLayout,
                                        true
                                )
                                Glide.with(itemView)
                                        .load(images[0])
                                        .centerCrop()
                                        .into(binding.image1)
                                Glide.with(itemView)
                                        .load(images[1])
                                        .centerCrop()
                                        .into(binding.image2)
                                Glide.with(itemView)
                                        .load(images[2])
                                        .centerCrop()
                                        .into(binding.image3)
                                binding.image1.setOnClickListener {
                                    onThreeImageFirstClick(this, images, it)
                                }
                                binding.image2.setOnClickListener {
                                    onThreeImageSecondClick(this, images, it)
                                }
                                binding.image3.setOnClickListener {
                                    onThreeImageThirdClick(this, images, it)
                                }
                            }
                            else -> {
                                // Only the first three URLs are loaded here. The rest are
                                // reachable only through the image browser.
                                val binding = DataBindingUtil.inflate<ViewHomeMediaImageBinding>(
                                        LayoutInflater.from(itemView.context),
                                        R.layout.view_home_media_image,
                                        mediaLayout,
                                        true
                                )
                                Glide.with(itemView)
                                        .load(images[0])
                                        .centerCrop()
                                        .into(binding.image1)
                                Glide.with(itemView)
                                        .load(images[1])
                                        .centerCrop()
                                        .into(binding.image2)
                                Glide.with(itemView)
                                        .load(images[2])
                                        .centerCrop()
                                        .into(binding.image3)
                                // The label shows the total URL count. For example, five URLs
                                // display "+5".
                                binding.imageCount.text = "+${images.size}"
                                binding.image1.setOnClickListener {
                                    onImageFirstClick(this, images, it)
                                }
                                binding.image2.setOnClickListener {
                                    onImageSecondClick(this, images, it)
                                }
                                binding.image3.setOnClickListener {
                                    onImageThirdClick(this, images, it)
                                }
                            }
                        }
                    } else {
                        mediaLayout.visibility = View.GONE
                    }
                }
                2 -> {

                    // A new player is created on each bind. The previous one was removed by
                    // removeAllViews at the top of bindMedia.
                    val videoPlayer = StandardGSYVideoPlayer(itemView.context)

                    // A portrait source, where width is less than height, gets a fixed dp_170 by
                    // dp_228 box. Everything else, including square or zero sizes, gets full width
                    // and dp_180 height. For example, 720 by 1280 takes the portrait branch.
                    val layoutParams : FrameLayout.LayoutParams? =
                            if (it.width < it.height) {
                                val width =
                                        itemView.context.resources.getDimensionPixelOffset(R.dimen.dp_170)
                                val height =
                                        itemView.context.resources.getDimensionPixelOffset(R.dimen.dp_228)
                                FrameLayout.LayoutParams(width, height)
                            } else {
                                val height =
                                        itemView.context.resources.getDimensionPixelOffset(R.dimen.dp_180)
                                FrameLayout.LayoutParams(
                                        FrameLayout.LayoutParams.MATCH_PARENT,
                                        height
                                )
                            }


                    videoPlayer.layoutParams = layoutParams
                    mediaLayout.addView(videoPlayer)

                    mediaLayout.visibility = View.VISIBLE

                    videoPlayer.setAutoFullWithSize(true)
                    videoPlayer.setReleaseWhenLossAudio(false)
                    videoPlayer.isShowFullAnimation = true

                    // The title and back button are hidden in the row, which is also why setUp
                    // below passes an empty title.
                    videoPlayer.titleTextView.visibility = View.GONE
                    videoPlayer.backButton.visibility = View.GONE

                    // The cast requires the row's context to be an Activity. The instance is kept
                    // in the field so enterFullscreen can use it and the next bindMedia can
                    // release it.
                    orientationUtils = OrientationUtils(itemView.context as Activity, videoPlayer)
                    videoPlayer.fullscreenButton.setOnClickListener {
                        onFullscreenClick(this, videoPlayer, it)
                    }


                    // Cover image, or the video URL itself when no cover is set
                    val imageView = ImageView(itemView.context)
                    Glide.with(itemView)
                            .load(if (it.cover.isNullOrEmpty()) it.mediaUrls else it.cover)
                            .into(imageView)
                    // The thumbnail is attached before setUp so the row shows it before playback
                    // starts.
                    videoPlayer.setThumbImageView(imageView)

                    // The same mediaUrls string that image moments split by commas is used here
                    // whole as the video source.
                    videoPlayer.setUp(it.mediaUrls, true, "")
                }
            }
        }

        /**
         * Opens the detail screen from a tap on the content text.
         */
        private fun onContentClick(holder: ItemViewHolder, momentInfo: MomentItem, view: View?) {
            holder.openMomentDetail(momentInfo.id)
        }

        /**
         * Mirrors unpraise. Only an HTTP 200 response sets isPraised and raises the count, for
         * example from 5 to 6, then applies the liked colour and icon.
         */
        private fun praise(momentInfo: MomentItem) {
            ApiManager.getInstance().create(ApiService::class.java).likeMoment(momentInfo.id)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : BaseObserver<Response<Void>>() {
                        override fun onSuccess(t: Response<Void>?) {
                            if (t != null) {
                                if (t.code() == 200) {
                                    momentInfo.isPraised = true
                                    momentInfo.likeCount = momentInfo.likeCount + 1
                                    likeCountText.text = momentInfo.likeCount.toString()
                                    likeCountText.setTextColor(Color.parseColor("#FF3D2A"))
                                    likeButton.setImageResource(R.drawable.ic_home_moment_like_yet)
                                }
                            }
                        }
                    })
        }

        /**
         * Uses the INTENT_ID extra key, the same key the topic route uses, and navigates with the
         * row's context.
         */
        private fun openMomentDetail(momentId: Int) {
            ARouter.getInstance()
                    .build("/quanzi/MomentDetailActivity")
                    .withInt("INTENT_ID", momentId)
                    .navigation(itemView.context)
        }

        /**
         * Chooses unpraise or praise from the moment's current flag. The matching request's
         * success handler is what flips it.
         */
        private fun onLikeClick(item: MomentItem, holder: ItemViewHolder, view: View?) {
            if (item.isPraised) {
                holder.unpraise(item)
            } else {
                holder.praise(item)
            }
        }

        /**
         * A nickname tap opens the same member screen as an avatar tap.
         */
        private fun onNicknameClick(
                holder: ItemViewHolder,
                momentInfo: MomentItem,
                view: View?
        ) {
            holder.openMemberHome(momentInfo.memberId)
        }

        /**
         * An avatar tap opens the member home for the moment's author.
         */
        private fun onHeadClick(holder: ItemViewHolder, momentInfo: MomentItem, view: View?) {
            holder.openMemberHome(momentInfo.memberId)
        }

        private fun openMemberHome(memberId: Int) {
            val intent = Intent(itemView.context, MemberHomeActivity::class.java)
            intent.putExtra("INTENT_MEMBER_ID", memberId)
            itemView.context.startActivity(intent)

        }

        /**
         * When OrientationUtils does not already report landscape (getIsLand is not 1),
         * resolveByClick rotates first. The fullscreen window then opens in every case. A null
         * orientationUtils skips only the rotation step.
         */
        private fun enterFullscreen(holder: GSYVideoPlayer) {
            if (orientationUtils?.getIsLand() != 1) {
                orientationUtils?.resolveByClick()
            }
            //直接横屏
            holder.startWindowFullscreen(itemView.context, false, true)
        }


    }
}
