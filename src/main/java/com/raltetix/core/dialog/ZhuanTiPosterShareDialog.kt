/*
 * Builds a share poster from a topic's icon, title, optional editor, cover image and a QR code of
 * the share link. The poster can be sent to WeChat or Moments or saved as an image. onCreate
 * inflates the layout, wires the click handlers and then calls fillContent to populate the poster
 * views. On each click, an action passes the poster view to QrCodeUtils.captureView and hands the
 * returned bitmap to ShareHelper or ImageUtils. Share outcomes come back through ShareCallback,
 * which logs each event and shows a toast.
 */
package com.raltetix.core.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Bitmap
import android.media.MediaScannerConnection
import android.os.Bundle
import android.os.Environment
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.raltetix.core.R
import com.raltetix.core.app.BaseApplication
import com.raltetix.core.commonutils.LogUtils
import com.raltetix.core.commonutils.ToastUtils
import com.raltetix.core.manager.ShareHelper
import com.raltetix.core.utils.ImageUtils
import com.raltetix.core.utils.QrCodeUtils
import com.raltetix.core.view.CenterImageSpan
import com.raltetix.core.widget.RoundRectLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 * mContext must be an Activity because it is passed to ShareHelper and used for Glide loads. A
 * null or empty editor hides the editor line.
 */
class ZhuanTiPosterShareDialog(
    val mContext: Activity,
    val icon: String,
    val title: String,
    val editor: String?,
    val image: String,
    val shareUrl: String
) :
    Dialog(mContext, R.style.FullDialog) {

    /**
     * Each getter calls findViewById on every access, so they are valid only after setContentView
     * in onCreate.
     */
    private val cancelView: TextView get() = findViewById(R.id.tv_cancel)
    private val wechatLayout: LinearLayout get() = findViewById(R.id.ll_wechat)
    private val friendsCircleLayout: LinearLayout get() = findViewById(R.id.ll_friends_circle)
    private val saveImageView: ImageView get() = findViewById(R.id.ll_save_image)
    /**
     * One listener instance serves both share targets.
     */
    private val shareListener = ShareCallback()
    private val viewNewsPoster: RoundRectLayout get() = findViewById(R.id.view_news_poster)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_zhuanti_poster_share)
        cancelView.setOnClickListener { dismissOnClick() }
        wechatLayout.setOnClickListener { shareToWeChat() }
        friendsCircleLayout.setOnClickListener { shareToMoments() }
        saveImageView.setOnClickListener { saveImage() }
        // This must follow setContentView because fillContent looks up the poster views by id.
        fillContent(context, icon, title, editor, image, shareUrl)
    }

    private fun dismissOnClick() {
        dismiss()
    }

    private fun shareToWeChat() {
        // The poster is captured again on every click, so the bitmap reflects whatever the views
        // show at that moment.
        val bitmap = QrCodeUtils.captureView(context, viewNewsPoster)
        ShareHelper.shareBitmap(mContext, bitmap, SHARE_MEDIA.WEIXIN, shareListener)
    }

    private fun shareToMoments() {
        val bitmap = QrCodeUtils.captureView(context, viewNewsPoster)
        // This matches shareToWeChat except for the target platform.
        ShareHelper.shareBitmap(mContext, bitmap, SHARE_MEDIA.WEIXIN_CIRCLE, shareListener)
    }

    private fun saveImage() {
        val bitmap = QrCodeUtils.captureView(context, viewNewsPoster)
        ImageUtils.saveImage(context, bitmap)
    }


    /**
     * Writes the bitmap as a PNG into DCIM/Camera under external storage, then asks the media
     * scanner to index it so gallery apps can list it. An IOException shows a failure toast
     * instead of the success one.
     */
    private fun saveBitmap(bitmap: Bitmap) {
        val fileDir = Environment.getExternalStorageDirectory().path
        // The millisecond timestamp keeps file names distinct for saves made in different
        // milliseconds.
        val path = "${fileDir}/DCIM/Camera/IMAGE_${System.currentTimeMillis()}.png"
        val file = File(path)
        try {
            file.createNewFile()
            val fOut = FileOutputStream(file)
            // PNG is lossless, so the quality value of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fOut)
            fOut.flush()
            fOut.close()
            MediaScannerConnection.scanFile(mContext, arrayOf(file.path), null, null)
            ToastUtils.showToast(BaseApplication.instance, "图片保存成功")
        } catch (e: IOException) {
            ToastUtils.showToast(BaseApplication.instance, "图片保存失败")
            e.printStackTrace()
        }
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    private fun fillContent(
        context: Context,
        icon: String,
        title: String,
        editor: String?,
        image: String,
        shareUrl: String
    ) {
        val root = findViewById<RoundRectLayout>(R.id.view_news_poster)
        val ivImage = findViewById<ImageView>(R.id.iv_image)
        val tvTitle = findViewById<TextView>(R.id.tv_title)
        val tvEditor = findViewById<TextView>(R.id.tv_editor)
        val qrCode = findViewById<ImageView>(R.id.qrCode)
        val iconView = findViewById<ImageView>(R.id.iv_icon)
        // The corner radius comes from the dp_12 dimension.
        root.setRound(context.resources.getDimension(R.dimen.dp_12))

        Glide.with(mContext).load(icon).into(iconView)

        // overrideOf makes Glide size the cover to these pixel dimensions, and ic_head_default
        // shows both while loading and on failure.
        val width = context.resources.getDimensionPixelOffset(R.dimen.dp_345)
        val heigth = context.resources.getDimensionPixelOffset(R.dimen.dp_259)
        Glide.with(mContext)
            .load(image)
            .placeholder(R.drawable.ic_head_default)
            .error(R.drawable.ic_head_default)
            .apply(RequestOptions.overrideOf(width, heigth))
            .into(ivImage)


        val drawable = this.context.resources.getDrawable(R.drawable.ic_poster_tag_zhuanti)
        // ImageSpan draws its drawable within its bounds, so without setBounds the tag would have
        // zero size.
        drawable.setBounds(
            0,
            0,
            context.resources.getDimensionPixelSize(R.dimen.dp_33),
            context.resources.getDimensionPixelSize(R.dimen.dp_15)
        )
        val imageSpan = CenterImageSpan(drawable)
        // The span covers characters 0 to 3, drawing the word "icon" as the tag image while the
        // space keeps a gap. For a title "X", the text "icon X" shows as the tag followed by X.
        val titleSpan = SpannableString("icon $title")
        titleSpan.setSpan(imageSpan, 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        tvTitle.text = titleSpan
        // GONE rather than INVISIBLE removes the editor line from the layout when there is no
        // editor.
        if (!editor.isNullOrEmpty()) {
            tvEditor.visibility = View.VISIBLE
            tvEditor.text = "编辑：$editor"
        } else {
            tvEditor.visibility = View.GONE
        }

        val qrBitmap = QrCodeUtils.createQrCode(
            shareUrl,
            context.resources.getDimensionPixelSize(R.dimen.dp_100),
            context.resources.getDimensionPixelSize(R.dimen.dp_100)
        )
        // When QR creation returns null, the qrCode view keeps whatever the layout gives it.
        if (qrBitmap != null) qrCode.setImageBitmap(qrBitmap)
    }

    /**
     * This is a nested class, not an inner one, so it holds no reference to the dialog and posts
     * toasts through the application instance.
     */
    class ShareCallback : UMShareListener {
        override fun onStart(media: SHARE_MEDIA?) {
            LogUtils.logWarn("UMShareManager.onStart $media")
        }

        override fun onResult(media: SHARE_MEDIA?) {
            LogUtils.logWarn("UMShareManager.onResult $media")
            ToastUtils.showToast(BaseApplication.instance, "分享成功")
        }

        override fun onError(media: SHARE_MEDIA?, throwable: Throwable?) {
            LogUtils.logWarn("UMShareManager.onError $throwable")
            val msg = throwable?.message
            // TextUtils.isEmpty is true for both null and empty strings, so only a non-empty error
            // message is shown as is; otherwise a generic failure toast appears.
            if (!TextUtils.isEmpty(msg)) {
                ToastUtils.showToast(BaseApplication.instance, msg!!)
            } else {
                ToastUtils.showToast(BaseApplication.instance, "分享失败")
            }
        }

        override fun onCancel(media: SHARE_MEDIA?) {
            LogUtils.logWarn("UMShareManager.onCancel $media")
            ToastUtils.showToast(BaseApplication.instance, "取消分享")
        }
    }
}
