/*
 * Builds a full-screen share and actions menu for a detail page, configured through its public
 * properties before it is shown. onCreate inflates the layout and reads those properties once, so
 * changing them later does not change which rows are visible. Share rows check that the target app
 * is installed, then call shareTo, which hands the content to ShareHelper; shareListener turns the
 * result into toasts. Other rows only send an ACTION_ code to actionListener and close the dialog.
 * showIdentifyQrCode works on the inflated views, so it is meant to be called once the dialog has
 * been shown.
 */
package com.raltetix.core.dialog

import android.app.Activity
import android.app.Dialog
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.raltetix.core.R
import com.raltetix.core.commonutils.LogUtils
import com.raltetix.core.commonutils.ToastUtils
import com.raltetix.core.manager.ShareHelper
import com.alibaba.android.arouter.launcher.ARouter
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA

/**
 * Takes the Activity rather than a plain Context because sharing, the installed-app checks and the
 * poster dialog all need it, and shareTo reads its destroyed or finishing state.
 */
class DetailMenuDialog(val mActivity: Activity) : Dialog(mActivity, R.style.FullDialog) {

    /**
     * Codes passed to MenuActionListener.onMenuAction; the dialog does not act on them itself, the
     * listener decides what each one does.
     */
    companion object {
        const val ACTION_NONE = 0
        const val ACTION_COLLECT = 1
        const val ACTION_CONTENT_SIZE = 2
        const val ACTION_REFRESH = 3
        const val ACTION_FABULOUS = 4
        const val ACTION_OPEN_IN_BROWSER = 5
        const val ACTION_REPORT_ERROR = 6
        const val ACTION_TOGGLE_PUBLIC = 7
        const val ACTION_DELETE = 8
        const val ACTION_SAVE_IMAGE = 9
        const val ACTION_RESERVED = 10

        /**
         * Chooses which ShareHelper call shareTo makes; any other value makes share taps do
         * nothing.
         */
        const val SHARE_MODE_WEB = 0
        const val SHARE_MODE_TEXT_OR_IMAGE = 1
    }

    /**
     * Receives every non-share menu choice, plus ACTION_NONE when a share starts.
     */
    interface MenuActionListener {
        fun onMenuAction(action: Int)
    }

    /**
     * All properties below are read in onCreate, so set them before show().
     */
    var shareMode = SHARE_MODE_WEB
    /**
     * Used for web sharing, image-URL sharing, the poster and the copy row.
     */
    var url: String? = null
    /**
     * Only shared in SHARE_MODE_TEXT_OR_IMAGE, and only when url is null or empty.
     */
    var imageBytes: ByteArray? = null
    var shareTitle: String? = null
    var shareDescription: String? = null
    var shareThumbnail: String? = null
    /**
     * Only picks the collect icon; tapping the row reports ACTION_COLLECT without changing this
     * value.
     */
    var collected: Boolean = false
    var showRefresh: Boolean = false
    /**
     * Nullable, but onCreate shows the share row only when this is exactly true, so null hides it
     * the same as false.
     */
    var scrollVisible: Boolean? = false
    var showCollect: Boolean = false
    var showContentSize: Boolean = false
    var posterTitle: String? = null
    var posterSubtitle: String? = null
    var showPoster: Boolean = false
    var showFabulous: Boolean = false
    var fabulous: Boolean = false
    var showErrorReport: Boolean = false
    var showPublic: Boolean = false
    /**
     * When true the label offers the private option, and when false the public one, so the row
     * always names the state a tap would switch to.
     */
    var isPublic: Boolean = false
    var showDelete: Boolean = false
    var showSaveImage: Boolean = false
    var showBrowserOpen: Boolean = false
    var actionListener: MenuActionListener? = null

    /**
     * Callbacks from the share SDK for a started share; every callback logs the platform and all
     * but onStart show a toast.
     */
    private val shareListener = object : UMShareListener {

        override fun onCancel(media: SHARE_MEDIA?) {
            LogUtils.logWarn("UMShareManager.onCancel " + media)
            ToastUtils.showToast(mActivity, "取消分享")
        }

        override fun onError(media: SHARE_MEDIA?, throwable: Throwable?) {
            LogUtils.logWarn("UMShareManager.onError " + throwable)
            // Shows the SDK's error text when there is any; a null throwable or an empty message
            // falls back to the generic failure toast.
            val msg = throwable?.message
            if (!TextUtils.isEmpty(msg)) {
                ToastUtils.showToast(mActivity, msg!!)
                return
            }
            ToastUtils.showToast(mActivity, "分享失败")
        }

        override fun onResult(media: SHARE_MEDIA?) {
            LogUtils.logWarn("UMShareManager.onResult " + media)
            ToastUtils.showToast(mActivity, "分享成功")
        }

        override fun onStart(media: SHARE_MEDIA?) {
            LogUtils.logWarn("UMShareManager.onStart " + media)
            // Lets the caller react when a share begins, with ACTION_NONE standing for no menu
            // action.
            actionListener?.onMenuAction(ACTION_NONE)
        }

    }

    /**
     * Sends the configured content to the given platform, using the mode set in shareMode.
     */
    private fun shareTo(media: SHARE_MEDIA) {
        // Skips sharing once the Activity is going away, since the share SDK needs a live Activity
        // to open the target app.
        if (mActivity.isDestroyed || mActivity.isFinishing) {
            return
        }
        when (shareMode) {
            // Web mode needs a url; without one nothing is shared and no toast is shown.
            SHARE_MODE_WEB -> if (!url.isNullOrEmpty()) {
                ShareHelper.shareWebPage(mActivity, url!!, shareTitle, shareDescription, shareThumbnail, media, shareListener)
            }
            // A url takes priority over imageBytes; with neither set nothing happens.
            SHARE_MODE_TEXT_OR_IMAGE -> if (!url.isNullOrEmpty()) {
                ShareHelper.shareImageUrl(mActivity, url!!, media, shareListener)
            } else if (imageBytes != null) {
                ShareHelper.shareByteArray(mActivity, imageBytes!!, media, shareListener)
            }
        }
    }

    /**
     * Each helper looks the view up again on every call and only finds it after setContentView has
     * run in onCreate.
     */
    private fun shareScrollView() = findViewById<HorizontalScrollView>(R.id.scrollView)
    private fun wechatLayout() = findViewById<LinearLayout>(R.id.ll_wechat)
    private fun friendsCircleLayout() = findViewById<LinearLayout>(R.id.ll_friends_circle)
    private fun qqLayout() = findViewById<LinearLayout>(R.id.ll_qq)
    private fun qqzoneLayout() = findViewById<LinearLayout>(R.id.ll_qqzone)
    private fun weiboLayout() = findViewById<LinearLayout>(R.id.ll_weibo)
    private fun dingdingLayout() = findViewById<LinearLayout>(R.id.ll_dingding)
    private fun posterLayout() = findViewById<LinearLayout>(R.id.ll_poster)

    private fun copyLayout() = findViewById<LinearLayout>(R.id.ll_copy)
    private fun collectLayout() = findViewById<LinearLayout>(R.id.ll_collect)
    private fun contentSizeLayout() = findViewById<LinearLayout>(R.id.ll_content_size)
    private fun refreshLayout() = findViewById<LinearLayout>(R.id.ll_refresh)
    private fun identifyQrLayout() = findViewById<LinearLayout>(R.id.ll_click_identify_qr_code)
    private fun cancelText() = findViewById<TextView>(R.id.tv_cancel)
    private fun fabulousLayout() = findViewById<LinearLayout>(R.id.ll_click_fabulous)
    private fun collectIcon() = findViewById<ImageView>(R.id.ic_collect)
    private fun fabulousIcon() = findViewById<ImageView>(R.id.ic_fabulous)
    private fun publicLayout() = findViewById<LinearLayout>(R.id.ll_click_public)
    private fun errorReportLayout() = findViewById<LinearLayout>(R.id.ll_error_report)
    private fun deleteLayout() = findViewById<LinearLayout>(R.id.ll_click_delete)
    private fun saveImageLayout() = findViewById<LinearLayout>(R.id.ll_click_save_image)
    private fun browserOpenLayout() = findViewById<LinearLayout>(R.id.ll_browser_open)
    private fun publicIcon() = findViewById<ImageView>(R.id.ic_public)
    private fun publicText() = findViewById<TextView>(R.id.tv_public)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_detail_menu)

        cancelText().setOnClickListener { dismiss() }

        // The share row is hidden by default because scrollVisible starts as false.
        shareScrollView().visibility = if (scrollVisible == true) View.VISIBLE else View.GONE

        wechatLayout().setOnClickListener {
            // The platform check runs first so a missing app gives a toast instead of a failed
            // share.
            if (ShareHelper.isPlatformInstalled(mActivity, SHARE_MEDIA.WEIXIN)) {
                shareTo(SHARE_MEDIA.WEIXIN)
            } else {
                ToastUtils.showToast(context, context.getString(R.string.please_check_whether_wechat_is_installed))
            }
            // The dialog closes whether or not the share started.
            dismiss()
        }

        friendsCircleLayout().setOnClickListener {
            // Moments is part of WeChat, so the WeChat install check also covers it.
            if (ShareHelper.isPlatformInstalled(mActivity, SHARE_MEDIA.WEIXIN)) {
                shareTo(SHARE_MEDIA.WEIXIN_CIRCLE)
            } else {
                ToastUtils.showToast(context, context.getString(R.string.please_check_whether_wechat_is_installed))
            }
            dismiss()
        }

        // Visibility is set from showPoster, but the click handler is attached either way.
        posterLayout().visibility = if (showPoster) View.VISIBLE else View.GONE
        posterLayout().setOnClickListener {
            val title = posterTitle
            val channelName = shareTitle
            val time = posterSubtitle
            val url = url
            // All four values must be non-empty; if any is missing the tap does nothing and the
            // menu stays open.
            if (title.isNullOrEmpty() || channelName.isNullOrEmpty() || time.isNullOrEmpty() || url.isNullOrEmpty()) {
                return@setOnClickListener
            }
            // The poster dialog is shown before this one is dismissed, still using the same
            // Activity.
            val dialog = NewsPosterShareDialog(mActivity, title, channelName, time, url)
            dialog.show()
            dismiss()
        }

        qqLayout().setOnClickListener {
            if (ShareHelper.isPlatformInstalled(mActivity, SHARE_MEDIA.QQ)) {
                shareTo(SHARE_MEDIA.QQ)
            } else {
                ToastUtils.showToast(context, context.getString(R.string.please_check_whether_qq_is_installed))
            }
            dismiss()
        }

        qqzoneLayout().setOnClickListener {
            // QZone shares go through the QQ app, so the QQ install check is used here too.
            if (ShareHelper.isPlatformInstalled(mActivity, SHARE_MEDIA.QQ)) {
                shareTo(SHARE_MEDIA.QZONE)
            } else {
                ToastUtils.showToast(context, context.getString(R.string.please_check_whether_qq_is_installed))
            }
            dismiss()
        }

        weiboLayout().setOnClickListener {
            if (ShareHelper.isPlatformInstalled(mActivity, SHARE_MEDIA.SINA)) {
                shareTo(SHARE_MEDIA.SINA)
            } else {
                ToastUtils.showToast(context, context.getString(R.string.please_check_whether_sina_is_installed))
            }
            dismiss()
        }

        dingdingLayout().setOnClickListener {
            if (ShareHelper.isPlatformInstalled(mActivity, SHARE_MEDIA.DINGTALK)) {
                shareTo(SHARE_MEDIA.DINGTALK)
            } else {
                ToastUtils.showToast(context, context.getString(R.string.please_install_dingtalk_app))
            }
            dismiss()
        }

        copyLayout().setOnClickListener {
            val clipboardManager = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // Copies url as it is; the success toast appears even when url was never set.
            clipboardManager.text = url
            ToastUtils.showToast(mActivity, "复制成功")
            dismiss()
        }

        // Each optional row from here on follows the same rule: when its flag is set it becomes
        // visible and gets a click handler, otherwise it is hidden and has no handler.
        if (showCollect) {
            collectLayout().visibility = View.VISIBLE
            // The icon shows the current state, and the caller works out the new state after
            // ACTION_COLLECT.
            if (collected) {
                collectIcon().setImageResource(R.drawable.ic_article_already_collected)
            } else {
                collectIcon().setImageResource(R.drawable.ic_article_collect)
            }

            collectLayout().setOnClickListener {
                actionListener?.onMenuAction(ACTION_COLLECT)
                dismiss()
            }
        } else {
            collectLayout()?.visibility = View.GONE
        }

        if (showContentSize) {
            contentSizeLayout().visibility = View.VISIBLE
            contentSizeLayout().setOnClickListener {
                actionListener?.onMenuAction(ACTION_CONTENT_SIZE)
                dismiss()
            }
        } else {
            contentSizeLayout().visibility = View.GONE
        }

        if (showRefresh) {
            refreshLayout().visibility = View.VISIBLE
            refreshLayout().setOnClickListener {
                actionListener?.onMenuAction(ACTION_REFRESH)
                dismiss()
            }
        } else {
            refreshLayout().visibility = View.GONE
        }

        if (showFabulous) {
            fabulousLayout().visibility = View.VISIBLE
            // As with collect, this only picks the icon from fabulous; the toggle itself is left
            // to the listener.
            if (fabulous) {
                fabulousIcon().setImageResource(R.drawable.ic_click_fabulous_success)
            } else {
                fabulousIcon().setImageResource(R.drawable.ic_click_fabulous)
            }

            fabulousLayout().setOnClickListener {
                actionListener?.onMenuAction(ACTION_FABULOUS)
                dismiss()
            }
        } else {
            fabulousLayout().visibility = View.GONE
        }

        if (showPublic) {
            publicLayout().visibility = View.VISIBLE
            if (isPublic) {
                publicIcon().setImageResource(R.drawable.ic_detail_menu_public)
                publicText().text = context.getString(R.string.visible_only_oneself)
            } else {
                publicIcon().setImageResource(R.drawable.ic_detail_menu_private)
                publicText().text = context.getString(R.string.visible_public)
            }
            publicLayout().setOnClickListener {
                actionListener?.onMenuAction(ACTION_TOGGLE_PUBLIC)
                dismiss()
            }
        } else {
            publicLayout().visibility = View.GONE
        }

        if (showDelete) {
            deleteLayout().visibility = View.VISIBLE
            deleteLayout().setOnClickListener {
                actionListener?.onMenuAction(ACTION_DELETE)
                dismiss()
            }
        } else {
            deleteLayout().visibility = View.GONE
        }

        if (showBrowserOpen) {
            browserOpenLayout().visibility = View.VISIBLE
            browserOpenLayout().setOnClickListener {
                actionListener?.onMenuAction(ACTION_OPEN_IN_BROWSER)
                dismiss()
            }
        } else {
            browserOpenLayout().visibility = View.GONE
        }

        if (showErrorReport) {
            errorReportLayout().visibility = View.VISIBLE
            errorReportLayout().setOnClickListener {
                actionListener?.onMenuAction(ACTION_REPORT_ERROR)
                dismiss()
            }
        } else {
            errorReportLayout().visibility = View.GONE
        }

        if (showSaveImage) {
            saveImageLayout().visibility = View.VISIBLE
            saveImageLayout().setOnClickListener {
                actionListener?.onMenuAction(ACTION_SAVE_IMAGE)
                dismiss()
            }
        } else {
            saveImageLayout().visibility = View.GONE
        }
    }

    // Shows the QR code entry; tapping it opens the recognized content in the in-app web view
    fun showIdentifyQrCode(re: String) {
        identifyQrLayout().visibility = View.VISIBLE
        identifyQrLayout().setOnClickListener {
            // Opens the routed web view with re passed as the page URL, exactly as given.
            ARouter.getInstance().build("/home/WebViewActivity").withString("INTENT_PAGE_URL", re).navigation()
            dismiss()
        }
    }
}
