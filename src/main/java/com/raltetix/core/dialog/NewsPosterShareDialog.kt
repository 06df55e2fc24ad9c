/*
 * Shows a news poster built from a background URL, a title, an image URL and a QR code for
 * shareUrl, and lets the user share or save it. onCreate sets the layout, binds the cancel, two
 * share and save buttons, then calls populateViews to fill the poster. Each share or save click
 * turns posterView into a bitmap at that moment and hands it to ShareHelper or ImageUtils. A
 * one-shot pre-draw listener sizes the background to the rounded card before loading it, and
 * ShareListener turns Umeng share callbacks into logs and toasts.
 */
package com.raltetix.core.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Bitmap
import android.media.MediaScannerConnection
import android.os.Bundle
import android.os.Environment
import android.text.TextUtils
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.raltetix.core.R
import com.raltetix.core.app.BaseApplication
import com.raltetix.core.commonutils.DimensionUtils
import com.raltetix.core.commonutils.LogUtils
import com.raltetix.core.commonutils.ToastUtils
import com.raltetix.core.manager.ShareHelper
import com.raltetix.core.utils.ImageUtils
import com.raltetix.core.utils.QrCodeUtils
import com.raltetix.core.widget.RoundRectLayout
import com.bumptech.glide.Glide
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

class NewsPosterShareDialog(val mContext: Activity, val background: String, val title: String, val image: String, val shareUrl: String) : Dialog(mContext, R.style.FullDialog) {
    private val shareListener = ShareListener()
    private lateinit var preDrawListener: ViewTreeObserver.OnPreDrawListener

    /**
     * These getters look the view up on every access, so they work only after setContentView has
     * run in onCreate.
     */
    private val friendsCircleLayout: LinearLayout
        get() = findViewById(R.id.ll_friends_circle)

    private val saveImageLayout: LinearLayout
        get() = findViewById(R.id.ll_save_image)

    private val wechatLayout: LinearLayout
        get() = findViewById(R.id.ll_wechat)

    private val cancelView: TextView
        get() = findViewById(R.id.tv_cancel)

    private val posterView: ConstraintLayout
        get() = findViewById(R.id.view_news_poster)

    private fun onCancelClick(view: View) {
        dismiss()
    }

    private fun onWechatClick(view: View) {
        // Each click builds a new bitmap from posterView and passes it to ShareHelper with the
        // WEIXIN target and the shared listener.
        val bmp: Bitmap = QrCodeUtils.captureView(context, posterView)
        ShareHelper.shareBitmap(mContext, bmp, SHARE_MEDIA.WEIXIN, shareListener)
    }

    private fun onWechatCircleClick(view: View) {
        // Same flow as onWechatClick, with the WEIXIN_CIRCLE target instead.
        val bmp: Bitmap = QrCodeUtils.captureView(context, posterView)
        ShareHelper.shareBitmap(mContext, bmp, SHARE_MEDIA.WEIXIN_CIRCLE, shareListener)
    }

    private fun onSaveImageClick(view: View) {
        // The captured bitmap goes to ImageUtils.saveImage rather than the saveBitmap method
        // below.
        val bmp: Bitmap = QrCodeUtils.captureView(context, posterView)
        ImageUtils.saveImage(context, bmp)
    }

    /**
     * Writes bm as a PNG named IMAGE_ plus the current milliseconds under DCIM/Camera on external
     * storage, then asks MediaScannerConnection to index it; any IOException shows the failure
     * toast and prints the trace.
     */
    private fun saveBitmap(bm: Bitmap) {

        //指定我们想要存储文件的地址
        val TargetPath = Environment.getExternalStorageDirectory().path + "/DCIM/Camera/"

        val file: File = File(TargetPath + "IMAGE_" + System.currentTimeMillis() + ".png")

        try {
            file.createNewFile()
            val fos: FileOutputStream = FileOutputStream(file)
            // PNG is lossless, so Bitmap.compress ignores the quality value 100 here.
            bm.compress(Bitmap.CompressFormat.PNG, 100, fos)
            fos.flush()
            fos.close()

            val fileArray: Array<String> = arrayOf(file.path)
            // Scanning registers the new file with the media store so gallery apps can list it.
            MediaScannerConnection.scanFile(mContext, fileArray, null, null)
            ToastUtils.showToast(BaseApplication.instance, "图片保存成功")

        } catch (e: IOException) {
            ToastUtils.showToast(BaseApplication.instance, "图片保存失败")
            e.printStackTrace()
        }
    }

    private fun populateViews(context: Context, background: String, title: String, image: String, shareUrl: String) {
        val backgroundView: ImageView = findViewById(R.id.iv_poster_background)
        val roundLayout: RoundRectLayout = findViewById(R.id.roundRectLayout)
        val imageView: ImageView = findViewById(R.id.iv_image)
        val titleView: TextView = findViewById(R.id.tv_title)
        val qrCodeView: ImageView = findViewById(R.id.qrCode)

        // The card's corner radius comes from the dp_12 dimension.
        roundLayout.setRound(context.resources.getDimension(R.dimen.dp_12))
        // Runs on the first draw pass after layout, when roundLayout has its real height, and
        // unregisters itself so the sizing happens only once.
        preDrawListener = object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                roundLayout.getViewTreeObserver().removeOnPreDrawListener(this)
                // The background is 92 dp taller than the card; for example, if dpToPx returns 276
                // for 92, a 900-pixel card gives a 1176-pixel background.
                val height = roundLayout.getHeight() + DimensionUtils.dpToPx(context, 92.0f)
                val layoutParams = backgroundView.getLayoutParams()
                layoutParams.height = height
                backgroundView.setLayoutParams(layoutParams)

                // The background image is requested only after its height has been set.
                Glide.with(context)
                        .load(background)
                        .placeholder(R.mipmap.default_image)
                        .error(R.mipmap.default_image)
                        .into(backgroundView)

                // Returning false cancels this draw pass, so the frame is drawn again after the
                // new height is laid out instead of once at the old size.
                return false
            }
        }
        roundLayout.getViewTreeObserver().addOnPreDrawListener(preDrawListener)

        titleView.text = title
        LogUtils.logError("background=$background")

        // Loads with the application context rather than the dialog context used for the
        // background.
        Glide.with(BaseApplication.instance)
                .load(image)
                .placeholder(R.mipmap.default_image)
                .error(R.mipmap.default_image)
                .into(imageView)
        // The QR code is a square whose side is the dp_75 dimension in pixels, encoding shareUrl;
        // on null the view keeps whatever the layout gave it.
        val qrcodeBitmap = QrCodeUtils.createQrCode(shareUrl, context.resources.getDimensionPixelSize(R.dimen.dp_75), context.resources.getDimensionPixelSize(R.dimen.dp_75))
        if (qrcodeBitmap != null) {
            qrCodeView.setImageBitmap(qrcodeBitmap)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_news_poster_share)

        cancelView.setOnClickListener { this@NewsPosterShareDialog.onCancelClick(it) }
        wechatLayout.setOnClickListener { this@NewsPosterShareDialog.onWechatClick(it) }
        friendsCircleLayout.setOnClickListener { this@NewsPosterShareDialog.onWechatCircleClick(it) }
        saveImageLayout.setOnClickListener { this@NewsPosterShareDialog.onSaveImageClick(it) }

        // Runs after setContentView so every view it looks up already exists.
        populateViews(context, background, title, image, shareUrl)
    }

    /**
     * Shared by both share buttons; every callback logs, and result, error and cancel also show a
     * toast.
     */
    class ShareListener : UMShareListener {
        override fun onStart(platform: SHARE_MEDIA?) {
            LogUtils.logWarn("UMShareManager.onStart " + platform)
        }

        override fun onResult(platform: SHARE_MEDIA?) {
            LogUtils.logWarn("UMShareManager.onResult " + platform)
            ToastUtils.showToast(BaseApplication.instance, "分享成功")
        }

        override fun onError(platform: SHARE_MEDIA?, t: Throwable?) {
            LogUtils.logWarn("UMShareManager.onError " + t)
            // Prefers the throwable's own message; a null throwable or an empty message falls back
            // to the generic failure text.
            val msg = t?.message
            if (!TextUtils.isEmpty(msg)) {
                ToastUtils.showToast(BaseApplication.instance, msg!!)
            } else {
                ToastUtils.showToast(BaseApplication.instance, "分享失败")
            }
        }

        override fun onCancel(platform: SHARE_MEDIA?) {
            LogUtils.logWarn("UMShareManager.onCancel " + platform)
            ToastUtils.showToast(BaseApplication.instance, "取消分享")
        }
    }
}
