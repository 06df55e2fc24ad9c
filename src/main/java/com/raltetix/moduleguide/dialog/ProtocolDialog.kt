/*
 * Shows the first-run consent dialog as a DialogFragment that explains data and permission use and
 * links to the user agreement and privacy policy. onCreateView inflates the layout, and
 * onViewCreated wires the buttons and builds the linked message text. onStart makes the dialog
 * non-cancelable once it exists. Accepting stores Protocol_isAgree as true, reports true to the
 * DialogCallback and dismisses. Declining stores it as false, dismisses, and hands the same
 * callback to a BaseModeDialog unless isBaseMode is already stored, so in that case the final
 * result comes from the second dialog.
 */
package com.raltetix.moduleguide.dialog

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import app.api2.ApiUrls
import com.raltetix.core.commonutils.ACache
import com.raltetix.core.commonutils.AppUtils
import com.raltetix.moduleguide.R
import com.raltetix.moduleguide.activity.PrivacyAgreementActivity

class ProtocolDialog
    : DialogFragment() {
    private var disagreeView: TextView? = null
    private var agreeView: TextView? = null

    private var contentView: TextView? = null

    private var itemClickListener: DialogCallback? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // No title bar, with the CenterDialog theme; setStyle only takes effect when called before
        // the dialog is created, hence onCreate.
        setStyle(STYLE_NO_TITLE, R.style.CenterDialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.dialog_protocol_view, container, false)
        return view
    }

    // The dialog exists only by onStart, so cancel-on-back and cancel-on-outside-touch are turned
    // off here; the null check covers a fragment shown without a dialog.
    override fun onStart() {
        super.onStart()
        val dialog = dialog
        if (dialog != null) {
            dialog.setCancelable(false)
            dialog.setCanceledOnTouchOutside(false)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        disagreeView = view.findViewById(R.id.tv_disagree)
        agreeView = view.findViewById(R.id.tv_agree)
        contentView = view.findViewById(R.id.tv_content)
        val drawable = GradientDrawable()
        drawable.cornerRadius = 50f
        drawable.setColor(Color.parseColor("#e64c3d"))
        agreeView!!.setBackground(drawable)
        val cache = ACache()
        // Accept records consent and reports true; with no listener set, only the flag is written
        // before dismissing.
        agreeView!!.setOnClickListener { v ->
            cache.putBoolean("Protocol_isAgree", true)
            if (itemClickListener != null) {
                itemClickListener!!.onResult(true)
            }
            dismiss()
        }
        // Decline clears consent and dismisses this fragment before showing BaseModeDialog.
        // Because that prompt appears only while isBaseMode is unset, once base mode has been
        // chosen this path calls no listener.
        disagreeView!!.setOnClickListener { v ->
            cache.putBoolean("Protocol_isAgree", false)
            dismiss()
            val isBaseMode = cache.getBoolean("isBaseMode", false)
            if (!isBaseMode) {
                BaseModeDialog(requireContext())
                    .also { dialog ->
                        dialog.setItemClickListener(itemClickListener)
                    }.show()
            }
        }

        // The app name is inserted into the greeting, so the link offsets below shift with its
        // length.
        val appName = AppUtils.getAppName(requireContext())
        val spannableStringBuilder = SpannableStringBuilder()
        val contentDetail = "      欢迎使用$appName!\n" +
                "      《用户协议》和《隐私政策》将帮助您了解如何保护您的个人信息和隐私，以及本应用如何收集，处理您的个人信息；\n" +
                "      我们可能会申请系统设备权限，以及手机其他设备信息如网络设备硬件地址、日志信息等，用于识别设备，进行信息推送。但需要您的同意。\n" +
                "      我们可能会申请位置权限，用户丰富信息推荐维度。城市/县区位置无需使用位置权限，仅通过IP地址确认城市频道中的城市以及相关信息，不会收集精确位置信息。但需要您的同意。\n" +
                "      我们可能会申请麦克风和摄像头权限，用于录制视频，上传实时视频、以及通过二维码扫描网页端二维码，但需要您的同意上述权限以及相册（存储）、GPS、悬浮窗等权限均不会默认或强制开启收集信息。"
        spannableStringBuilder.append(contentDetail)
        val userProtocolSpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(view: View) {
                val intent = Intent()
                intent.setClass(requireContext(), PrivacyAgreementActivity::class.java)
                intent.putExtra("title", "用户协议")
                intent.putExtra("url", ApiUrls.userProtocolUrl)
                startActivity(intent)
            }
        }
        val privacySpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(view: View) {
                val intent = Intent()
                intent.setClass(requireContext(), PrivacyAgreementActivity::class.java)
                intent.putExtra("title", "隐私政策")
                intent.putExtra("url", ApiUrls.privacyPolicyUrl)
                startActivity(intent)
            }
        }
        // The first line is six spaces, 欢迎使用, the name, '!' and a newline, which is 12 + name
        // length chars; the second line's six spaces put 《 at 18 + length. For a four-character
        // name the user link spans 22..28, 和 sits at 28, and the privacy link spans 29..35.
        val userSpanStart = 18 + appName.length
        val userSpanEnd = userSpanStart + 6
        val privacySpanStart = userSpanEnd + 1
        val privacySpanEnd = privacySpanStart + 6
        // Clickable spans go first, then color spans over the same ranges.
        spannableStringBuilder.setSpan(userProtocolSpan, userSpanStart, userSpanEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableStringBuilder.setSpan(privacySpan, privacySpanStart, privacySpanEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        contentView!!.text = spannableStringBuilder
        val colorSpanProtocol = ForegroundColorSpan(Color.parseColor("#e64c3d"))
        spannableStringBuilder.setSpan(
            ForegroundColorSpan(Color.parseColor("#e64c3d")),
            userSpanStart,
            userSpanEnd,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableStringBuilder.setSpan(
            colorSpanProtocol,
            privacySpanStart,
            privacySpanEnd,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // Required for the ClickableSpans to react to taps.
        contentView!!.movementMethod = LinkMovementMethod.getInstance()
        // Assigned again after the color spans are added so the view gets the fully styled text.
        contentView!!.text = spannableStringBuilder
    }

    // Set before the dialog is shown; the same callback is passed on to BaseModeDialog when the
    // user declines.
    fun setItemClickListener(itemClickListener: DialogCallback) {
        this.itemClickListener = itemClickListener
    }

}
