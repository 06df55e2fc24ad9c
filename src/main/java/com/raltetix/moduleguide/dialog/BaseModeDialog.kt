/*
 * Shows a back-proof follow-up prompt after the protocol is declined, where the user either
 * accepts the user agreement and privacy policy or continues in base mode. onCreate binds the
 * layout's three text views and styles the accept button. It also builds the message text with two
 * tappable titles that open PrivacyAgreementActivity, passing a title and URL as extras. Each
 * button writes one boolean flag into ACache, reports the choice through the DialogCallback given
 * to setItemClickListener, then dismisses. If no listener is set, the flag is still written and
 * the dialog still closes.
 */
package com.raltetix.moduleguide.dialog

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import app.api2.ApiUrls
import com.raltetix.core.commonutils.ACache
import com.raltetix.moduleguide.R
import com.raltetix.moduleguide.activity.PrivacyAgreementActivity

/**
 * 基础模式弹窗
 */
class BaseModeDialog(context: Context) : Dialog(context, R.style.ProtocolDialog) {
    /**
     * Bound in onCreate; the non-null asserts below assume the layout contains these ids.
     */
    private var disagreeView: TextView? = null
    private var agreeView: TextView? = null

    private var contentView: TextView? = null
    /**
     * Receives true on accept and false when base mode is chosen; may stay null.
     */
    private var itemClickListener: DialogCallback? = null
    /**
     * Consumes every back-key event, down and up alike, so the back button never closes this
     * dialog; other keys pass through normally.
     */
    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        //按下返回
        if (event.keyCode == KeyEvent.KEYCODE_BACK) {
            return true
        }
        return super.dispatchKeyEvent(event)
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_base_mode_prompt)
        disagreeView = findViewById(R.id.tv_disagree)
        agreeView = findViewById(R.id.tv_agree)
        contentView = findViewById(R.id.tv_content)
        // Rounded fill for the accept button, with a 50px corner radius in the same red used for
        // the link titles.
        val drawable = GradientDrawable()
        drawable.cornerRadius = 50f
        drawable.setColor(Color.parseColor("#e64c3d"))
        agreeView!!.setBackground(drawable)
        val cache = ACache()
        // Accepting records Protocol_isAgree as true, the same flag ProtocolDialog writes on
        // accept.
        agreeView!!.setOnClickListener { v ->
            cache.putBoolean("Protocol_isAgree", true)
            if (itemClickListener != null) {
                itemClickListener!!.onResult(true)
            }
            dismiss()
        }
        // Declining here sets isBaseMode, which ProtocolDialog reads to skip showing this dialog
        // again, and reports false.
        disagreeView!!.setOnClickListener { v ->
                cache.putBoolean("isBaseMode", true)
                if (itemClickListener != null) {
                    itemClickListener!!.onResult(false)
                }
                dismiss()
        }
        val spannableStringBuilder = SpannableStringBuilder()
        val contentDetail = "如果您不同意《用户协议》和《隐私政策》，我们将无法提供完整功能，您可以选择使用基础模式或退出应用。\n" +
                "基础模式：开启后仅提供浏览等基础功能。"
        spannableStringBuilder.append(contentDetail)
        // Tapping either title opens PrivacyAgreementActivity with the page title and URL as
        // extras, started from the dialog's own context.
        val userProtocolSpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(view: View) {
                val intent = Intent()
                intent.setClass(context, PrivacyAgreementActivity::class.java)
                intent.putExtra("title", "用户协议")
                intent.putExtra("url", ApiUrls.userProtocolUrl)
                context.startActivity(intent)
            }
        }
        val privacySpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(view: View) {
                val intent = Intent()
                intent.setClass(context, PrivacyAgreementActivity::class.java)
                intent.putExtra("title", "隐私政策")
                intent.putExtra("url", ApiUrls.privacyPolicyUrl)
                context.startActivity(intent)
            }
        }
        // Offsets are char indices into contentDetail: six characters precede 《用户协议》, so it spans
        // 6..12 (end exclusive); 和 sits at 12, so 《隐私政策》 spans 13..19. Editing the sentence means
        // recomputing these.
        val userSpanStart = 6
        val userSpanEnd = userSpanStart + 6
        val privacySpanStart = userSpanEnd + 1
        val privacySpanEnd = privacySpanStart + 6
        spannableStringBuilder.setSpan(userProtocolSpan, userSpanStart, userSpanEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableStringBuilder.setSpan(privacySpan, privacySpanStart, privacySpanEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        contentView!!.text = spannableStringBuilder
        val colorSpanProtocol = ForegroundColorSpan(Color.parseColor("#e64c3d"))
        // Two separate ForegroundColorSpan instances are used because setting one span object
        // again would move it to the new range.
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
        //加粗
        val boldProtocol = ForegroundColorSpan(Color.BLACK)
        // Indices 50..54 cover 基础模式 on the second line: the first line is 49 characters and the
        // newline sits at 49, so the label starts at 50 and is colored black and bolded.
        spannableStringBuilder.setSpan(boldProtocol, 50, 54, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableStringBuilder.setSpan(StyleSpan(android.graphics.Typeface.BOLD), 50, 54, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // LinkMovementMethod lets the ClickableSpans receive taps.
        contentView!!.movementMethod = LinkMovementMethod.getInstance()
        // Reassigned after the color and bold spans are added so the view is given the fully
        // styled text.
        contentView!!.text = spannableStringBuilder
    }

    /**
     * Must be called before a button is tapped for the choice to be reported.
     */
    fun setItemClickListener(itemClickListener: DialogCallback?) {
        this.itemClickListener = itemClickListener
    }


}
