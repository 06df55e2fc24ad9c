/*
 * Binds one micro-video entry to a full-item page and handles its back, menu, avatar, subscribe,
 * like, comment and share taps. bind() stores the bean in videoBean, which every later click
 * handler and network callback reads. Network calls go through ApiManager with RxJava on the io
 * scheduler, and results arrive on the main thread. Successful like, unlike, subscribe, hide,
 * publish and delete calls update the bean or the views, and most also post an EventData on
 * EventBus so other screens can react. The owning adapter is expected to call bind() before
 * playVideo() and to set canManage.
 */
package com.raltetix.micro.video.adapter.viewholder

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.raltetix.core.commonutils.LogUtils
import com.raltetix.core.commonutils.ToastUtils
import com.raltetix.core.dialog.DetailMenuDialog
import com.raltetix.core.dialog.ShareDialog
import com.raltetix.core.ui.ImageLoader
import com.raltetix.core.widget.videoplayer.VideoNetworkHelper
import com.raltetix.micro.video.R
import com.raltetix.micro.video.dialog.ErrorReportDialog
import com.raltetix.micro.video.request.bean.MicroVideoDetailBean
import com.raltetix.micro.video.utils.StatisticsUtils
import com.raltetix.micro.video.widget.MicroVideoView
import com.raltetix.request.ApiManager
import com.raltetix.request.bean.EventData
import com.raltetix.request.bean.StatisticsBean
import com.raltetix.request.net.BaseObserver
import com.alibaba.android.arouter.launcher.ARouter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import retrofit2.Response
import com.raltetix.micro.video.api.VideoApi
import java.text.DecimalFormat

class MicroVideoItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
    private val TAG = "MicroVideoItemViewHolder"
    private var ivBack: ImageView = itemView.findViewById(R.id.iv_back)
    private val ivMenu: ImageView = itemView.findViewById(R.id.iv_menu)
    private val tvTitle: TextView = itemView.findViewById(R.id.tv_title)
    private val tvDescription: TextView = itemView.findViewById(R.id.tv_description)
    private val ivUserHead: ImageView = itemView.findViewById(R.id.iv_user_head)
    private val tvSubscribe: TextView = itemView.findViewById(R.id.tv_subscribe)
    private val llPraise: LinearLayout = itemView.findViewById(R.id.ll_praise)
    private val ivPraise: ImageView = itemView.findViewById(R.id.iv_praise)
    private val tvPraise: TextView = itemView.findViewById(R.id.tv_praise)
    private val llComments: LinearLayout = itemView.findViewById(R.id.ll_comments)
    private val tvComment: TextView = itemView.findViewById(R.id.tv_comment)
    private val llShare: LinearLayout = itemView.findViewById(R.id.ll_share)
    /**
     * Holds the bean from the last bind(); it stays null until then, and every handler does
     * nothing in that case.
     */
    var videoBean: MicroVideoDetailBean? = null
    /**
     * Read with the generic findViewById, so it is a platform type; playVideo() checks it for null
     * before using it.
     */
    val shortVideoView = itemView.findViewById<MicroVideoView>(R.id.shortVideoView)
    /**
     * Set from outside. Together with isCurrentMember, it decides whether the menu offers the
     * public/hidden toggle and delete.
     */
    var canManage = false

    /**
     * One listener, this holder, serves all seven tappable views; onClick tells them apart by view
     * id.
     */
    init {
        ivBack.setOnClickListener(this)
        ivMenu.setOnClickListener(this)
        ivUserHead.setOnClickListener(this)
        tvSubscribe.setOnClickListener(this)
        llPraise.setOnClickListener(this)
        llComments.setOnClickListener(this)
        llShare.setOnClickListener(this)
    }

    /**
     * Fills the views from the bean. Like, comment and share visibility each depend on a per-video
     * enabled flag, so a recycled holder is fully reset on every bind.
     */
    fun bind(item: MicroVideoDetailBean) {
        LogUtils.logInfoTagged(TAG, this.toString() + ".onBind")
        videoBean = item
        tvTitle.setText("@" + item.userName)
        tvDescription.setText(item.title)
        ImageLoader.loadImage(itemView.context, ivUserHead, item.userImage)
        // The subscribe button is hidden when the viewer already follows the author or is the
        // author.
        tvSubscribe.visibility = if (item.isSubscribed || item.isCurrentMember) View.GONE else View.VISIBLE
        refreshPraiseView()
        updateCommentView(item)
        updateShareView(item)
    }

    /**
     * Uses an if/else chain on the view id; a null view gives a null id, which matches no branch
     * and is ignored.
     */
    override fun onClick(view: View?) {
        val viewId = view?.id
        if (viewId == R.id.iv_back) {
            VideoNetworkHelper.scanForActivity(itemView.context).finish()
        } else if (viewId == R.id.ll_praise) {
            clickPraise()
        } else if (viewId == R.id.iv_user_head) {
            if (videoBean != null) {
                val item = videoBean!!
                // Only user types 1 and 2 open a profile screen, each on its own route with its
                // own id key; any other type falls through and nothing happens.
                if (item.userType == 1) {
                    ARouter.getInstance().build("/microvideo/PersonalHomeActivity")
                            .withInt("INTENT_MEMBER_ID", item.userId).navigation(itemView.context)
                    return
                } else if (item.userType == 2) {
                    ARouter.getInstance().build("/hao/HaoMainActivity")
                            .withInt("INTENT_ID", item.userId).navigation(itemView.context)
                    return
                }
            }
        } else if (viewId == R.id.tv_subscribe) {
            if (videoBean != null) {
                val item = videoBean!!
                subscribeAuthor(item)
                return
            }
        } else if (viewId == R.id.ll_comments) {
            if (videoBean != null) {
                val item = videoBean!!
                val id = item.id
                ARouter.getInstance().build("/microvideo/MicroVideoCommentActivity")
                        .withInt("id", id).navigation(itemView.context)
                return
            }
        } else if (viewId == R.id.iv_menu) {
            showMenuDialog()
        } else if (viewId == R.id.ll_share) {
            showShareDialog()
        }
    }

    /**
     * Picks unlike or like from the bean's current isLiked state. The flag changes only after the
     * server call succeeds, so a second tap before that sends the same request again.
     */
    private fun clickPraise() {
        LogUtils.logInfoTagged(TAG, this.toString() + ".clickPraise")
        if (videoBean != null) {
            val item = videoBean!!
            if (item.isLiked) {
                unlikeVideo(item)
            } else {
                likeVideo(item)
            }
        }
    }

    private fun updateCommentView(item: MicroVideoDetailBean) {
        if (item.isEnabledComment) {
            llComments.setVisibility(View.VISIBLE)
            // Shows the formatted count when it is non-zero, and the generic comments label when
            // it is zero.
            tvComment.setText(if (item.isEnabledComment && item.commentCount != 0) formatCount(item.commentCount) else itemView.context.getString(R.string.comments))
        } else {
            llComments.setVisibility(View.GONE)
        }
    }

    /**
     * Above 10000 the count is shown in units of ten thousand with one decimal and a W suffix, for
     * example 12345 gives 1.2345, shown as "1.2W". Exactly 10000 is not above the limit, so it
     * shows as "10000".
     */
    private fun formatCount(count: Int): String {
        return if (count > 10000) {
            DecimalFormat("0.0").format(count.toDouble() / 10000) + "W"
        } else count.toString()
    }

    /**
     * Reached only from menu action 8. On a successful HTTP response it shows a toast and posts
     * event 10006 with the bean, so the list that owns it can react; this holder does not change
     * its own views.
     */
    private fun deleteVideo(item: MicroVideoDetailBean) {
        ApiManager.getInstance().create(VideoApi::class.java).delete(item.id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object : BaseObserver<Response<Void?>?>() {
            override fun onSuccess(response: Response<Void?>?) {
                if (response != null) {
                    if (response.isSuccessful) {
                        val context = itemView.context
                        ToastUtils.showToast(context, "视频删除成功")
                        EventBus.getDefault().post(EventData(10006, item))
                    }
                }
            }
        })
    }

    /**
     * On success it clears isLiked, lowers likeCount by one and redraws the praise views. The
     * change is applied to whatever bean the holder holds when the response arrives, while the
     * posted event carries the item captured when the request was made.
     */
    private fun unlikeVideo(item: MicroVideoDetailBean) {
        ApiManager.getInstance().create(VideoApi::class.java).cancelLike(item.id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object : BaseObserver<Response<Void?>?>() {
            override fun onSuccess(response: Response<Void?>?) {
                if (response != null) {
                    if (response.isSuccessful) {
                        if (videoBean != null) {
                            videoBean!!.isLiked = false
                        }
                        if (videoBean?.likeCount != null) {
                            if (videoBean != null) {
                                videoBean!!.likeCount = videoBean?.likeCount!! - 1
                            }
                        }
                        refreshPraiseView()
                        EventBus.getDefault().post(EventData(10005, item))
                    }
                }
            }
        })
    }

    /**
     * The praise area is shown only when a bean is bound and liking is enabled. The icon follows
     * isLiked.
     */
    private fun refreshPraiseView() {
        if (videoBean != null && videoBean!!.isEnabledLike) {
            llPraise.setVisibility(View.VISIBLE)
            if (videoBean != null && videoBean!!.isLiked) {
                ivPraise.setImageResource(R.drawable.ic_short_video_praise_yet)
            } else {
                ivPraise.setImageResource(R.drawable.ic_short_video_praise_not)
            }
            // Inside this branch liking is already enabled, so the outer test always picks the
            // inner choice: the formatted likeCount, or the click_fabulous string when the count
            // is 0.
            tvPraise.setText(if (videoBean?.isEnabledLike != false) if (videoBean!!.likeCount != 0) formatCount(videoBean!!.likeCount) else itemView.context.getString(R.string.click_fabulous) else itemView.context.getString(R.string.click_fabulous))
        } else {
            llPraise.setVisibility(View.GONE)
        }
    }

    /**
     * Sends a JSON body with type 2 to the like endpoint. Unlike the other calls, its observer
     * gets a StatisticsBean, not a Response, so no HTTP-status check happens here; onSuccess
     * raises isLiked and likeCount by one and posts event 10004.
     */
    private fun likeVideo(item: MicroVideoDetailBean) {
        val body: MutableMap<String, Any> = LinkedHashMap()
        body["type"] = 2
        ApiManager.getInstance().create(VideoApi::class.java).like(item.id, ApiManager.mapToJsonRequestBody(body)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object : BaseObserver<StatisticsBean?>() {
            override fun onSuccess(statistics: StatisticsBean?) {
                if (videoBean != null) {
                    videoBean!!.isLiked = true
                }
                if (videoBean?.likeCount != null) {
                    if (videoBean != null) {
                        videoBean!!.likeCount = videoBean?.likeCount!! + 1
                    }
                }
                refreshPraiseView()
                EventBus.getDefault().post(EventData(10004, item))
            }
        })
    }

    /**
     * Sets the item to not public after the server confirms. Both this method and publishVideo
     * post the same event code 10001, so listeners must read isPublic to tell them apart.
     */
    private fun hideVideo(item: MicroVideoDetailBean) {
        ApiManager.getInstance().create(VideoApi::class.java).hide(item.id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object : BaseObserver<Response<Void?>?>() {
            override fun onSuccess(response: Response<Void?>?) {
                if (response != null) {
                    if (response.isSuccessful) {
                        item.isPublic = false
                        val context = itemView.context
                        ToastUtils.showToast(context, "视频已隐藏！")
                        EventBus.getDefault().post(EventData(10001, item))
                    }
                }
            }
        })
    }

    /**
     * Mirror of hideVideo: on success it marks the item public, shows a toast and posts event
     * 10001.
     */
    private fun publishVideo(item: MicroVideoDetailBean) {
        ApiManager.getInstance().create(VideoApi::class.java).publish(item.id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object : BaseObserver<Response<Void?>?>() {
            override fun onSuccess(response: Response<Void?>?) {
                if (response != null) {
                    if (response.isSuccessful) {
                        item.isPublic = true
                        val context = itemView.context
                        ToastUtils.showToast(context, "视频已公开！")
                        EventBus.getDefault().post(EventData(10001, item))
                    }
                }
            }
        })
    }

    /**
     * Share visibility depends only on isEnabledShare; the comment and praise areas follow their
     * own flags.
     */
    private fun updateShareView(item: MicroVideoDetailBean) {
        if (item.isEnabledShare) {
            llShare.setVisibility(View.VISIBLE)
            return
        }
        llShare.setVisibility(View.GONE)
    }

    /**
     * Builds the more-actions dialog from the bound bean and sends the chosen action codes to the
     * matching handlers.
     */
    private fun showMenuDialog() {
        LogUtils.logInfoTagged(TAG, toString() + ".showMenuDialog")
        if (videoBean != null) {
            val current = videoBean!!
            val activity: Activity = VideoNetworkHelper.scanForActivity(itemView.context)
            val dialog = DetailMenuDialog(activity)
            dialog.scrollVisible = current.isEnabledShare
            dialog.showPoster = false
            // The public/hidden toggle and delete share the same rule: the viewer must own the
            // video and canManage must be true.
            dialog.showPublic = current.isCurrentMember && canManage
            dialog.isPublic = current.isPublic
            dialog.showDelete = current.isCurrentMember && canManage
            dialog.collected = false
            dialog.url = current.shareUrl
            dialog.shareTitle = current.userName
            dialog.shareDescription = current.title
            dialog.shareThumbnail = current.cover
            dialog.fabulous = current.isLiked
            dialog.showFabulous = current.isEnabledLike
            dialog.showErrorReport = true
            // Actions 0, 5, 6, 7 and 8 are handled here; any other code the dialog reports is
            // ignored.
            dialog.actionListener = object : DetailMenuDialog.MenuActionListener {
                override fun onMenuAction(action: Int) {
                    when (action) {
                        // Action 0 only records statistic type 1 for this video; the share
                        // statistic in showShareDialog uses the same type.
                        0 -> StatisticsUtils.recordStatistics(current.id, 1)
                        5 -> openUrl()
                        6 -> ErrorReportDialog(itemView.context).show()
                        // The toggle reads isPublic when the action fires, so it calls the
                        // opposite of the current state.
                        7 -> if (current.isPublic) {
                            hideVideo(current)
                        } else {
                            publishVideo(current)
                        }
                        8 -> deleteVideo(current)
                    }
                }

                // Opens the dialog's share url in any app that can view it. Uri.parse throws a
                // NullPointerException on a null url, and startActivity throws if no app can
                // handle the intent.
                private fun openUrl() {
                    val uri = Uri.parse(dialog.url)
                    val it = Intent(Intent.ACTION_VIEW, uri)
                    itemView.context.startActivity(it)
                }
            }
            dialog.show()
        }
    }

    /**
     * The share dialog is given the author name with a leading @, the title and the cover.
     * Statistic type 1 is recorded only when the dialog reports a successful share.
     */
    private fun showShareDialog() {
        LogUtils.logInfoTagged(TAG, toString() + ".showShareDialog")
        if (videoBean != null) {
            val current = videoBean!!
            val activity: Activity = VideoNetworkHelper.scanForActivity(itemView.context)
            ShareDialog.Builder(activity)
                    .setLink(current.shareUrl, "@" + current.userName, current.title, current.cover)
                    .setListener(object : ShareDialog.ShareListener {
                        override fun onSuccess() {
                            StatisticsUtils.recordStatistics(current.id, 1)
                        }
                    })
                    .build().dialog.show()
        }
    }

    /**
     * Sends the author's userType as the JSON type field, with userId in the path. Only an HTTP
     * 200 counts as success: the button is hidden, isSubscribed is set so a later bind() keeps it
     * hidden, and event 10002 is posted.
     */
    private fun subscribeAuthor(item: MicroVideoDetailBean) {
        val jsonObject = JSONObject()
        jsonObject.put("type", item.userType)
        val requestBody = ApiManager.toRequestBody(jsonObject.toString())
        ApiManager.getInstance().create(VideoApi::class.java).subscribe(item.userId, requestBody).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object : BaseObserver<Response<Void>>() {
            override fun onSuccess(response: Response<Void>?) {
                if (response != null) {
                    if (response.code() == 200) {
                        tvSubscribe.visibility = View.GONE
                        item.isSubscribed = true
                        val context = itemView.context
                        ToastUtils.showToast(context, "关注成功！")
                        EventBus.getDefault().post(EventData(10002, item))
                    }
                }
            }
        })
    }

    /**
     * Sets up the player with the bean's link and title, starts playback and records statistic
     * type 4. Each call records another play.
     */
    fun playVideo(): MicroVideoDetailBean? {
        LogUtils.logInfoTagged(TAG, toString() + ".startVideo")
        if (videoBean != null) {
            val current = videoBean!!
            if (shortVideoView != null) {
                shortVideoView.setUp(current.link, current.title)
            }
            if (shortVideoView != null) {
                shortVideoView.startVideo()
            }
            StatisticsUtils.recordStatistics(current.id, 4)
        }
        // Returns the bound bean, or null when nothing was bound, in which case nothing was
        // played.
        return videoBean
    }
}
