/*
 * Drives one page of a short-video pager: it shows the title and digest, the praise, collect,
 * comment and share controls, and the ShortVideoView that plays the clip. bind stores the
 * ShortVideoItem in item, and every click handler, network callback and startVideo reads that same
 * field, so bind has to run before any of them. Praise and collect requests run on the IO
 * scheduler and report back on the main thread. Their callbacks change the flags and counts on the
 * shared item and then redraw the affected control. A like change is also posted on EventBus so
 * other screens can react.
 */
package com.raltetix.modulehome.viewholder

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.raltetix.core.app.BaseApplication
import com.raltetix.core.commonutils.DeviceUtils
import com.raltetix.core.commonutils.ToastUtils
import com.raltetix.core.dialog.DetailMenuDialog
import com.raltetix.core.dialog.ShareDialog
import com.raltetix.core.widget.videoplayer.VideoNetworkHelper
import com.raltetix.modulehome.R
import com.raltetix.modulehome.dialog.ErrorReportDialog
import com.raltetix.modulehome.helper.StatisticsHelper
import com.raltetix.modulehome.widget.shortvideo.ShortVideoView
import com.raltetix.request.ApiManager
import com.raltetix.request.bean.ShortVideoItem
import com.raltetix.request.bean.StatisticsBean
import com.raltetix.request.net.BaseObserver
import com.alibaba.android.arouter.launcher.ARouter

import app.api.ApiService

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.text.DecimalFormat

import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

import retrofit2.Response

/**
 * One listener, onClick, serves every tappable view and dispatches on the view id.
 */
class SVideoItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
    View.OnClickListener {
    private val backView: ImageView
    private val menuView: ImageView
    private val titleView: TextView
    private val digestView: TextView
    private val praiseLayout: LinearLayout
    private val praiseIcon: ImageView
    private val praiseCountView: TextView
    private val collectLayout: LinearLayout
    private val collectIcon: ImageView
    private val collectTextView: TextView
    private val commentsLayout: LinearLayout
    private val commentCountView: TextView
    private val shareLayout: LinearLayout
    /**
     * Public so the owner of the pager can reach the player directly, for example to call
     * startVideo.
     */
    val videoView: ShortVideoView
    var item: ShortVideoItem? = null
        set(value) {
            field = value
        }

    init {
        backView = itemView.findViewById(R.id.iv_back)
        menuView = itemView.findViewById(R.id.iv_menu)
        titleView = itemView.findViewById(R.id.tv_title)
        digestView = itemView.findViewById(R.id.tv_description)
        praiseLayout = itemView.findViewById(R.id.ll_praise)
        praiseIcon = itemView.findViewById(R.id.iv_praise)
        praiseCountView = itemView.findViewById(R.id.tv_praise)
        collectLayout = itemView.findViewById(R.id.ll_collect)
        collectIcon = itemView.findViewById(R.id.iv_collect)
        collectTextView = itemView.findViewById(R.id.tv_collect)
        commentsLayout = itemView.findViewById(R.id.ll_comments)
        commentCountView = itemView.findViewById(R.id.tv_comment)
        shareLayout = itemView.findViewById(R.id.ll_share)
        videoView = itemView.findViewById(R.id.shortVideoView)

        // The digest and title are not clickable; only these six views route to onClick.
        backView.setOnClickListener(this)
        menuView.setOnClickListener(this)
        praiseLayout.setOnClickListener(this)
        commentsLayout.setOnClickListener(this)
        shareLayout.setOnClickListener(this)
        collectLayout.setOnClickListener(this)
    }

    /**
     * Redraws praise and collect from the stored item, so item must be set first, as it is on the
     * line below.
     */
    fun bind(item: ShortVideoItem) {
        this.item = item
        titleView.text = item.title
        digestView.text = item.digest

        refreshPraiseView()
        refreshCollectView()
        bindComments(item)
        bindShare(item)
    }

    private fun bindShare(item: ShortVideoItem) {
        if (item.isEnabledShare) {
            shareLayout.visibility = View.VISIBLE
        } else {
            shareLayout.visibility = View.GONE
        }
    }

    /**
     * Builds the overflow menu from the current item; with a null item every boolean option that
     * reads it turns off and the share fields are null.
     */
    private fun showMoreMenu() {
        val ctx = VideoNetworkHelper.scanForActivity(itemView.context)
        val dialog = DetailMenuDialog(ctx)
        // The menu's scroll row is shown only when the share button is hidden, so sharing stays
        // reachable from one of the two places.
        dialog.scrollVisible = item != null && !item!!.isEnabledShare
        dialog.url = item?.h5Url
        dialog.shareTitle = item?.title
        dialog.shareDescription = item?.digest
        dialog.shareThumbnail = item?.shareImage
        dialog.fabulous = item != null && item!!.isPraised
        dialog.showFabulous = item != null && item!!.isEnabledLike
        dialog.showErrorReport = true
        dialog.showBrowserOpen = true
        dialog.actionListener = (object : DetailMenuDialog.MenuActionListener {
            override fun onMenuAction(action: Int) {
                when (action) {
                    // Action 0 reports statistics type 1 for the item, the same call ShareCallback
                    // makes on success.
                    0 -> {
                        StatisticsHelper.reportStatistics(item?.id, 1)
                    }
                    3 -> {
                        sendPraise()
                    }
                    // Action 5 opens the item's h5Url in an external viewer via ACTION_VIEW;
                    // Uri.parse throws if dialog.url is null.
                    5 -> {
                        val uri: Uri = Uri.parse(dialog.url)
                        val intent = Intent(Intent.ACTION_VIEW, uri)
                        itemView?.context?.let {
                            itemView.context.startActivity(intent)
                        }
                    }
                    // Action 6 opens an error report dialog; no item data is passed to it.
                    6 -> {
                        val dlg = ErrorReportDialog(itemView.context)
                        dlg.show()
                    }
                }
            }
        })
        dialog.show()
    }

    /**
     * 展示分享的对话框
     */
    private fun showShareSheet(){
        // Does nothing when no item is bound; otherwise shares the page link with its title,
        // digest and image.
        item?.let {
            val ctx = VideoNetworkHelper.scanForActivity(itemView.context)
            val dialog = ShareDialog.Builder(ctx)
                .setLink(it.h5Url, it.title, it.digest, it.shareImage)
                .setListener(ShareCallback(it))
                .build().dialog
            dialog.show()
        }
    }

    /**
     * Holds its own item reference, so the statistic is reported for the item shown when the sheet
     * opened, even if the holder is rebound later.
     */
    private class ShareCallback(val item: ShortVideoItem) : ShareDialog.ShareListener{
        override fun onSuccess() {
            StatisticsHelper.reportStatistics(item.id, 1)
        }
    }

    override fun onClick(v: View?) {
        val viewId = v?.id
        when (viewId) {
            // Back finishes the hosting Activity found by unwrapping the view's context.
            R.id.iv_back -> {
                val activity = VideoNetworkHelper.scanForActivity(itemView.context)
                activity.finish()
            }
            R.id.ll_praise -> {
                sendPraise()
            }
            R.id.ll_collect -> {
                toggleCollect()
            }
            // Opens the comments screen by ARouter path with the video id; the tap is ignored when
            // no item is bound.
            R.id.ll_comments -> {
                if (item != null){
                    ARouter.getInstance().build("/home/CommentsActivity")
                        .withInt("id", item!!.id)
                        .navigation()
                }
            }
            R.id.iv_menu -> {
                showMoreMenu()
            }
            R.id.ll_share ->{
                showShareSheet()
            }
        }
    }

    /**
     * Takes the video and thumbnail URLs from the currently bound item, then reports statistics
     * type 4 once playback is asked to start.
     */
    fun startVideo() {
        videoView?.setUp(item?.videoUrl, item?.thumbnail)
        videoView?.startVideo()

        StatisticsHelper.reportStatistics(item?.id, 4)
    }

    /**
     * Toggles the like: a liked item sends action type 5 and an unliked one sends type 2, and
     * PraiseCallback applies the matching local change only after the server answers.
     */
    private fun sendPraise() {
        val id = item?.id ?: return
        val actionType = if (item != null && item!!.isPraised) 5 else 2
        val param = JSONObject()
        param.put("type", actionType)
        // The device id goes with the request, so no login is needed to post the action.
        param.put("deviceIdentity", DeviceUtils.getDeviceId(BaseApplication.instance))
        ApiManager.getInstance().create(ApiService::class.java)
            .postArticleStatistics(id, ApiManager.toRequestBody(param.toString()))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(PraiseCallback(actionType, this))
    }

    /**
     * Counts above 10000 are divided by 10000, shown with one decimal place and given the suffix
     * "W"; 15000 becomes "1.5W", while 10000 itself stays "10000".
     */
    private fun formatCount(count: Int): String {
        if (count > 10000) {
            val decimalFormat = DecimalFormat("0.0")
            return decimalFormat.format(count.toDouble() / 10000).toString() + "W"
        }
        return count.toString()
    }

    private fun bindComments(item: ShortVideoItem) {
        if (item.isEnabledComment) {
            commentsLayout.visibility = View.VISIBLE
            // The number replaces the "comments" label only when counts are shown and nonzero; a
            // zero count shows the label.
            if (item.isShowCommentCount && item.commentCount != 0) {
                val show = formatCount(item.commentCount)
                commentCountView.text = show
            } else {
                commentCountView.text = itemView.context.getString(R.string.comments)
            }
        } else {
            commentsLayout.visibility = View.GONE
        }
    }

    /**
     * Hides the whole praise control when likes are disabled; otherwise the icon reflects
     * isPraised and the text shows either the count or the click_fabulous label.
     */
    private fun refreshPraiseView() {
        if (item != null && item!!.isEnabledLike) {
            praiseLayout.visibility = View.VISIBLE
            if (item != null && item!!.isPraised) {
                praiseIcon.setImageResource(R.drawable.ic_short_video_praise_yet)
            } else {
                praiseIcon.setImageResource(R.drawable.ic_short_video_praise_not)
            }

            // When the count is hidden or zero, the click_fabulous string is shown instead of "0".
            val praiseText = if (item != null && !item!!.isShowLikeCount || item!!.likeCount == 0) {
                itemView.context.getString(R.string.click_fabulous)
            } else {
                formatCount(item!!.likeCount)
            }
            praiseCountView.text = praiseText
        } else {
            praiseLayout.visibility = View.GONE
        }
    }

    /**
     * Icon and label follow isCollected; with no item bound they show the not-collected state.
     */
    private fun refreshCollectView() {
        if (item != null && item!!.isCollected) {
            collectIcon.setImageResource(R.drawable.ic_short_video_collect_yet)
            collectTextView.text = "已收藏"
        } else {
            collectIcon.setImageResource(R.drawable.ic_short_video_collect_not)
            collectTextView.text = "收藏"
        }
    }

    /**
     * Picks the request from the local flag; the flag itself changes only in the request's success
     * callback.
     */
    private fun toggleCollect() {
        if (item != null) {
            if (item!!.isCollected) {
                cancelCollect(item!!)
            } else {
                addCollect(item!!)
            }
        }
    }

    private fun cancelCollect(item: ShortVideoItem) {
        ApiManager.getInstance()
            .create(ApiService::class.java)
            .cancelShortVideoCollect(item.id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<Response<Void>>() {
                override fun onSuccess(t: Response<Void>?) {
                    // Only an HTTP 200 answer clears the flag and redraws; any other code leaves
                    // the control as it was.
                    if (t != null && t.code() == 200) {
                        this@SVideoItemViewHolder.item?.isCollected = false
                        refreshCollectView()
                    }
                }
            })
    }

    /**
     * Mirror of cancelCollect: a 200 answer sets isCollected and redraws the control.
     */
    private fun addCollect(item: ShortVideoItem) {
        ApiManager.getInstance()
            .create(ApiService::class.java)
            .addShortVideoCollect(item.id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<Response<Void>>() {
                override fun onSuccess(t: Response<Void>?) {
                    if (t != null && t.code() == 200) {
                        this@SVideoItemViewHolder.item?.isCollected = true
                        refreshCollectView()
                    }
                }
            })
    }

    /**
     * Keeps a reference to the holder so the result is applied to the item that holder holds when
     * the response arrives.
     */
    private class PraiseCallback(private val type: Int, private val holder: SVideoItemViewHolder): BaseObserver<StatisticsBean>() {

        override fun onSuccess(bean: StatisticsBean?) {
            // A non-empty integral field in the answer is shown as a points toast before the like
            // state is updated.
            if(!bean?.integral.isNullOrEmpty()){
                ToastUtils.showIntegralToast(BaseApplication.instance, bean?.integral!!)
            }

            // Type 2 marks the item liked and adds one to likeCount, so 41 becomes 42, then
            // redraws and broadcasts the item.
            if (type == 2) {
                holder.item?.isPraised = true
                if (holder.item?.likeCount != null) {
                    holder.item?.likeCount = holder.item?.likeCount!! + 1
                }
                holder.refreshPraiseView()
                EventBus.getDefault().post(holder.item)
            }
            // Type 5 undoes a like: it clears isPraised and subtracts one from likeCount before
            // redrawing and broadcasting.
            if (type == 5) {
                holder.item?.isPraised = false
                if (holder.item?.likeCount != null) {
                    holder.item?.likeCount = holder.item?.likeCount!! - 1
                }
                holder.refreshPraiseView()
                EventBus.getDefault().post(holder.item)
            }
        }
    }
}
