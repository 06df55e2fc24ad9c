/*
 * Shows a dialog that shares one piece of content to a social platform picked from a row of icons.
 * The Builder fills the private fields through the use* methods, and each of those sets shareType
 * along with its data; build() then sets ready. show() previews image content in the dialog. Each
 * platform row first checks that the app is installed, then calls shareTo, which passes the
 * content to ShareHelper by shareType with shareCallback, and then closes the dialog. The poster
 * row opens one of two poster dialogs instead, depending on which fields are filled.
 */
package com.raltetix.core.dialog

import android.app.Activity
import android.app.Dialog
import android.graphics.Bitmap
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.raltetix.core.R
import com.raltetix.core.app.BaseApplication
import com.raltetix.core.commonutils.LogUtils
import com.raltetix.core.commonutils.ToastUtils
import com.raltetix.core.manager.ShareHelper
import com.bumptech.glide.Glide
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import java.io.File

/**
 * The constructor is private, so instances come only from Builder, which hands the dialog back
 * through its dialog property.
 */
class ShareDialog private constructor(private var activity: Activity) : Dialog(activity, R.style.FullDialog) {

    /**
     * Every share result becomes a toast. The listener is told in onStart, which is before the
     * platform reports success, failure or cancel.
     */
    private val shareCallback: UMShareListener = object : UMShareListener {
        override fun onStart(platform: SHARE_MEDIA?) {
            LogUtils.logWarn("UMShareManager.onStart $platform")
            ToastUtils.showToast(BaseApplication.instance, "正在启动")
            listener?.onSuccess()
        }

        override fun onResult(platform: SHARE_MEDIA?) {
            LogUtils.logWarn("UMShareManager.onResult $platform")
            ToastUtils.showToast(BaseApplication.instance, "分享成功")
        }

        override fun onError(p0: SHARE_MEDIA?, throwable: Throwable?) {
            LogUtils.logWarn("UMShareManager.onError $throwable")
            val message = throwable?.message
            // The error's own message is shown when it is non-empty; a null or empty message falls
            // back to the generic failure toast.
            when {
                !TextUtils.isEmpty(message) -> ToastUtils.showToast(BaseApplication.instance, message!!)
                else -> ToastUtils.showToast(BaseApplication.instance, "分享失败")
            }
        }

        override fun onCancel(platform: SHARE_MEDIA?) {
            LogUtils.logWarn("UMShareManager.onCancel $platform")
            ToastUtils.showToast(BaseApplication.instance, "取消分享")
        }

    }

    // 0: web link, 1: image url, 2: bitmap, 3: image file
    private var shareType = 0
    private var shareCode: Int? = null
    private var url: String? = null
    private var title: String? = null
    private var description: String? = null
    private var thumbUrl: String? = null
    /**
     * Link shares and the second poster dialog read description2 and thumbUrl2, and useLink and
     * useLinkWithCode write them.
     */
    private var description2: String? = null
    private var thumbUrl2: String? = null
    private var bitmap: Bitmap? = null
    private var file: File? = null
    /**
     * This is set only by build(); show() skips the image preview until it is true.
     */
    private var ready = false
    private var listener: ShareListener? = null

    /**
     * These are read only in onCreate and in the poster click handler, so set them on
     * Builder.dialog before the first show(). The visibility is applied once, when onCreate runs.
     */
    var posterEnabled = false
    var posterUrl: String? = null
    var posterTitle: String? = null
    var linkUrl: String? = null
    var linkDescription: String? = null

    /**
     * These lookups work only after setContentView in onCreate, which runs during the first
     * show().
     */
    private fun getCancelView(): TextView = findViewById(R.id.tv_cancel)

    private fun getImageView(): ImageView = findViewById(R.id.imageView)

    private fun getWechatLayout(): LinearLayout = findViewById(R.id.ll_wechat)

    private fun getFriendsCircleLayout(): LinearLayout = findViewById(R.id.ll_friends_circle)
    private fun getPosterLayout(): LinearLayout = findViewById(R.id.ll_poster)

    private fun getQqLayout(): LinearLayout = findViewById(R.id.ll_qq)

    private fun getQqzoneLayout(): LinearLayout = findViewById(R.id.ll_qqzone)

    private fun getWeiboLayout(): LinearLayout = findViewById(R.id.ll_weibo)

    private fun getDingdingLayout(): LinearLayout = findViewById(R.id.ll_dingding)

    private fun setShareListener(listener: ShareListener) {
        this.listener = listener
    }

    private fun useBitmap(bitmap: Bitmap) {
        this.shareType = 2
        this.bitmap = bitmap
    }

    private fun useFile(file: File) {
        this.shareType = 3
        this.file = file
    }

    /**
     * The image URL and the link share the url field, and each use* call overwrites shareType. For
     * example, setImageUrl followed by setLink leaves type 0 with the link's url.
     */
    private fun useImageUrl(imageUrl: String) {
        this.shareType = 1
        this.url = imageUrl
    }

    /**
     * The description and thumbUrl arguments are stored in description2 and thumbUrl2, the fields
     * that shareTo and the poster dialog read.
     */
    private fun useLink(url: String, title: String, description2: String, thumbUrl2: String?) {
        this.shareType = 0
        this.url = url
        this.title = title
        this.description2 = description2
        this.thumbUrl2 = thumbUrl2
    }

    private fun useLinkWithCode(code: Int, url: String, title: String, description2: String) {
        this.shareType = 0
        this.shareCode = code
        this.url = url
        this.title = title
        this.description2 = description2
    }

    /**
     * Nothing is sent if the host activity is finishing or destroyed. The !! calls expect the data
     * for the current shareType to be set. The default type 0 needs url, title and description2,
     * so a dialog built without any set* call fails here.
     */
    private fun shareTo(shareMedia: SHARE_MEDIA) {
        if (activity.isDestroyed || activity.isFinishing) {
            return
        }
        when (shareType) {
            0 -> ShareHelper.shareWebPage(activity, url!!, title!!, description2!!, thumbUrl2, shareMedia, shareCallback)
            1 -> ShareHelper.shareImageUrl(activity, url!!, shareMedia, shareCallback)
            2 -> ShareHelper.shareBitmap(activity, bitmap!!, shareMedia, shareCallback)
            3 -> ShareHelper.shareFile(activity, file!!, shareMedia, shareCallback)
        }
    }

    private fun markReady() {
        ready = true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_share)

        getCancelView().setOnClickListener { v -> dismiss() }

        // The tap always closes the dialog, whether or not the share starts.
        getWechatLayout().setOnClickListener { v ->
            if (ShareHelper.isPlatformInstalled(activity, SHARE_MEDIA.WEIXIN)) {
                shareTo(SHARE_MEDIA.WEIXIN)
            } else {
                ToastUtils.showToast(context, context.getString(R.string.please_check_whether_wechat_is_installed))
            }
            dismiss()
        }

        // Friends circle has no install check of its own; it relies on the WeChat (WEIXIN) check.
        getFriendsCircleLayout().setOnClickListener { v ->
            if (ShareHelper.isPlatformInstalled(activity, SHARE_MEDIA.WEIXIN)) {
                shareTo(SHARE_MEDIA.WEIXIN_CIRCLE)
            } else {
                ToastUtils.showToast(context, context.getString(R.string.please_check_whether_wechat_is_installed))
            }
            dismiss()
        }

        getPosterLayout().visibility = if (posterEnabled) View.VISIBLE else View.GONE
        // The first branch whose fields are all non-empty wins. A link share with linkUrl set but
        // posterUrl null opens the second poster dialog. If neither branch matches, the tap only
        // closes this dialog.
        getPosterLayout().setOnClickListener { v ->
            when {
                !posterUrl.isNullOrEmpty() && !title.isNullOrEmpty() && !posterTitle.isNullOrEmpty() && !url.isNullOrEmpty() -> {
                    NewsPosterShareDialog(activity, posterUrl!!, title!!, posterTitle!!, url!!).show()
                }
                !linkUrl.isNullOrEmpty() && !title.isNullOrEmpty() &&
                !thumbUrl2.isNullOrEmpty() && !url.isNullOrEmpty() -> {
                    ZhuanTiPosterShareDialog(activity, linkUrl!!, title!!, linkDescription, thumbUrl2!!, url!!).show()
                }
            }
            dismiss()
        }

        getQqLayout().setOnClickListener { v ->
            if (ShareHelper.isPlatformInstalled(activity, SHARE_MEDIA.QQ)) {
                shareTo(SHARE_MEDIA.QQ)
            } else {
                ToastUtils.showToast(context, context.getString(R.string.please_check_whether_qq_is_installed))
            }
            dismiss()
        }

        // QZONE is checked against the QQ app being installed.
        getQqzoneLayout().setOnClickListener { v ->
            if (ShareHelper.isPlatformInstalled(activity, SHARE_MEDIA.QQ)) {
                shareTo(SHARE_MEDIA.QZONE)
            } else {
                ToastUtils.showToast(context, context.getString(R.string.please_check_whether_qq_is_installed))
            }
            dismiss()
        }

        getWeiboLayout().setOnClickListener { v ->
            if (ShareHelper.isPlatformInstalled(activity, SHARE_MEDIA.SINA)) {
                shareTo(SHARE_MEDIA.SINA)
            } else {
                ToastUtils.showToast(context, context.getString(R.string.please_check_whether_sina_is_installed))
            }
            dismiss()
        }

        getDingdingLayout().setOnClickListener { v ->
            if (ShareHelper.isPlatformInstalled(activity, SHARE_MEDIA.DINGTALK)) {
                shareTo(SHARE_MEDIA.DINGTALK)
            } else {
                ToastUtils.showToast(context, context.getString(R.string.please_install_dingtalk_app))
            }
            dismiss()
        }
    }

    /**
     * super.show() runs first so onCreate has inflated the layout before getImageView is used.
     * Type 0 (link) shows no preview.
     */
    override fun show() {
        super.show()
        if (ready) {
            when (shareType) {
                1 -> Glide.with(context).load(url).into(getImageView())
                2 -> getImageView().setImageBitmap(bitmap)
                3 -> Glide.with(context).load(file!!.path).into(getImageView())
            }
        }
    }

    /**
     * onSuccess is called from shareCallback.onStart, so it fires when a share starts, not when it
     * succeeds.
     */
    interface ShareListener {
        fun onSuccess()
    }

    /**
     * dialog has a private setter, so callers can read it to set the poster fields and to call
     * show().
     */
    class Builder(activity: Activity) {
        var dialog = ShareDialog(activity)
            private set

        fun setBitmap(bitmap: Bitmap) = apply { dialog.useBitmap(bitmap) }

        fun setFile(file: File) = apply { dialog.useFile(file) }

        fun setImageUrl(imageUrl: String) = apply { dialog.useImageUrl(imageUrl) }

        fun setListener(listener: ShareListener) = apply { dialog.setShareListener(listener) }

        fun setLink(url: String, title: String, description: String, thumbUrl: String?) = apply { dialog.useLink(url, title, description, thumbUrl) }

        /**
         * build() returns the Builder, not the dialog; show the dialog through builder.dialog.
         */
        fun build() = apply { dialog.markReady() }
    }
}
