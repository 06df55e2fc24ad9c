/*
 * Renders a share poster as a bitmap, off screen. A view is inflated and filled in with the
 * current user's nickname and invite code, the app name, and a QR code built from the download
 * URL. The view is then measured and laid out at the screen's size, and drawn onto a white bitmap.
 * Measure and layout must both run before the bitmap is created, because its size comes from the
 * laid-out view.
 */
package app.share.invite

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.RelativeSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.raltetix.core.commonutils.AppUtils
import com.raltetix.core.commonutils.ScreenUtils
import com.raltetix.core.manager.UserManager
import com.raltetix.modulelogin.R
import com.raltetix.request.bean.InviteBean
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.WriterException
import com.google.zxing.qrcode.QRCodeWriter

object InvitePosterRenderer {
    /**
     * Returns null when the URL is null or empty, and also when ZXing throws WriterException, so
     * callers must handle a missing QR image.
     */
    private fun generateQrBitmap(url: String?, width: Int, height: Int) = try {
        if (!url.isNullOrEmpty()) {
            val hints = HashMap<EncodeHintType, String>().apply {
                // Tells the encoder to treat the URL's characters as UTF-8.
                this[EncodeHintType.CHARACTER_SET] = "utf-8"
            }
            val qrCodeWriter = QRCodeWriter()
            val bitMatrix = qrCodeWriter.encode(url, BarcodeFormat.QR_CODE, width, height, hints)
            // The pixels are stored row by row: module (i, j) lands at j * width + i. For a width
            // of 160, (3, 2) lands at index 323.
            val pixels = IntArray(width * height)
            for (j in 0 until height) {
                for (i in 0 until width) {
                    if (bitMatrix.get(i, j)) {
                        pixels[j * width + i] = Color.BLACK
                    } else {
                        pixels[j * width + i] = Color.WHITE
                    }
                }
            }
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).apply {
                // The stride equals the width because the rows in the pixel array are packed with
                // no padding.
                setPixels(pixels, 0, width, 0, 0, width, height)
            }
        } else {
            null
        }
    } catch (e: WriterException) {
        e.printStackTrace()
        null
    }

    private fun createInviteView(context: Context, url: String?) =
        LayoutInflater.from(context).inflate(R.layout.view_share_invite, null, false).apply {
            val qrCodePic = this.findViewById<ImageView>(R.id.qrCode)
            val inviteTitle = this.findViewById<TextView>(R.id.inviteTitle)
            val inviteCode = this.findViewById<TextView>(R.id.inviteCode)
            val content = this.findViewById<TextView>(R.id.content)
            val qrCodeTip = this.findViewById<TextView>(R.id.qrCodeTip)

            val appName = AppUtils.getAppName(context)
            // A user must be present: the !! throws NullPointerException if getUserInfo returns
            // null. The same holds for the invite code below.
            val nick = UserManager.getUserInfo()!!.nickName

            // The QR image is sized from the dp_160 dimension resource and converted to pixels for
            // the current density.
            val qrBitmap = generateQrBitmap(
                url,
                context.resources.getDimensionPixelSize(R.dimen.dp_160),
                context.resources.getDimensionPixelSize(R.dimen.dp_160)
            )

            // If no bitmap was made, the ImageView keeps whatever image the layout gave it.
            qrBitmap?.let {
                qrCodePic.setImageBitmap(qrBitmap)
            }

            val inviteTitleValue =
                "您的好友\"$nick\"已经成为${appName}推广大使快来帮TA完成愿望吧，够朋友你就来！"
            val spannable = SpannableString(inviteTitleValue)
            // The title's prefix before the nickname is five characters long, so the nickname sits
            // at index 5. For "Ann", indices 5 to 8 are enlarged 1.4 times.
            spannable.setSpan(
                RelativeSizeSpan(1.4f),
                5,
                5 + nick.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            inviteTitle.text = spannable
            inviteCode.text = UserManager.getUserInfo()!!.inviteCode
            val contentValue =
                "下载并打开${appName}APP,选择下方“我的”模块，点击“邀请码”按钮，输入朋友的邀请码点确定。so easy!到APP store和各大安卓应用市场搜索${appName}下载，填写朋友的邀请码同样有效，分享邀请码赢取橙币。"
            content.text = contentValue
            qrCodeTip.text = "长按二维码即可免费下载${appName}"
        }

    fun renderInvitePoster(context: Context, invite: InviteBean?): Bitmap {
        // A null invite gives a null URL, so the poster has no generated QR code.
        val shareView = createInviteView(context, invite?.downloadUrl)
        val screenWith = ScreenUtils.getScreenWidth(context)
        val screenHeight = ScreenUtils.getScreenHeight(context)
        shareView.apply {
            // EXACTLY specs force the poster to the full screen width and height, whatever the
            // layout's own sizes are.
            measure(
                View.MeasureSpec.makeMeasureSpec(
                    screenWith,
                    View.MeasureSpec.EXACTLY
                ), View.MeasureSpec.makeMeasureSpec(
                    screenHeight,
                    View.MeasureSpec.EXACTLY
                )
            )
            // After this layout call, width and height equal the measured values. That is why the
            // bitmap below can use them.
            layout(0, 0, measuredWidth, measuredHeight)
        }
        val bitmap = Bitmap.createBitmap(shareView.width, shareView.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.apply {
            // Filling with white first makes any transparent parts of the layout come out white
            // instead of transparent.
            drawColor(Color.WHITE)
            shareView.draw(this)
        }
        // A new bitmap is made on every call, and it belongs to the caller.
        return bitmap
    }

}
