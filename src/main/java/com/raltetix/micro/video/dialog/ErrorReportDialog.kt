/*
 * Shows a full-screen dialog where the user toggles any of seven reason labels and then submits.
 * Each tap on a label flips that label's text in or out of selectedReasons and swaps its
 * background between a grey box drawable and a red-outlined rounded shape, so the list and the
 * highlight stay in step. Submit closes the dialog only when at least one reason is picked and
 * otherwise shows a toast. Tapping the parent layout closes it without any check.
 */
package com.raltetix.micro.video.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.raltetix.core.commonutils.LogUtils
import com.raltetix.core.commonutils.ToastUtils
import com.raltetix.micro.video.R

class ErrorReportDialog(context: Context) : Dialog(context, R.style.FullDialog) {
    /**
     * Holds the label texts of the highlighted reasons in tap order; a text appears at most once,
     * because toggleReason removes it when it is already present.
     */
    private val selectedReasons = ArrayList<String>()
    /**
     * 重置背景
     */
    private fun resetBackground(tv: View) {
        val drawable = ContextCompat.getDrawable(
            context,
            R.drawable.bg_box_d9d9d9
        )
        tv.background = drawable
    }

    /**
     * Linear scan by string equality that returns false at once on an empty list, so two labels
     * with identical text would share one entry.
     */
    private fun containsReason(reason: String): Boolean {
        return if (selectedReasons.isEmpty()) {
            false
        } else {
            for (item in selectedReasons) {
                if (reason == item) {
                    return true
                }
            }
            false
        }
    }

    /**
     * The label's text is the key: the first tap appends it and draws the red outline, and the
     * next tap removes it and restores the grey box.
     */
    private fun toggleReason(tv: TextView) {
        val reason = tv.text.toString()
        if (containsReason(reason)) {
            selectedReasons.remove(reason)
            resetBackground(tv)
        } else {
            selectedReasons.add(reason)
            setSelectedBackground(tv)
        }
    }

    private fun setSelectedBackground(tv: View) {
        // Builds a fresh drawable on each call with a 1dp stroke in the red color resource and a
        // 2dp corner radius; no fill color is set.
        val drawable = GradientDrawable()
        val strokeWidth = context.resources.getDimensionPixelSize(R.dimen.dp_1)
        drawable.cornerRadius = context.resources.getDimension(R.dimen.dp_2)
        drawable.setStroke(
            strokeWidth,
            context.resources.getColor(R.color.color_f5554d)
        )
        tv.background = drawable
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_error_report)
        val tv1 = findViewById<TextView>(R.id.tv_1)
        val tv2 = findViewById<TextView>(R.id.tv_2)
        val tv3 = findViewById<TextView>(R.id.tv_3)
        val tv4 = findViewById<TextView>(R.id.tv_4)
        val tv5 = findViewById<TextView>(R.id.tv_5)
        val tv6 = findViewById<TextView>(R.id.tv_6)
        val tv7 = findViewById<TextView>(R.id.tv_7)
        val tvSubmit = findViewById<TextView>(R.id.tv_submit)
        val parent = findViewById<ConstraintLayout>(R.id.cl_parent)

        // All seven labels share the same toggle, so the order in selectedReasons follows tap
        // order, not layout order.
        tv1.setOnClickListener { toggleReason(tv1) }
        tv2.setOnClickListener { toggleReason(tv2) }
        tv3.setOnClickListener { toggleReason(tv3) }
        tv4.setOnClickListener { toggleReason(tv4) }
        tv5.setOnClickListener { toggleReason(tv5) }
        tv6.setOnClickListener { toggleReason(tv6) }
        tv7.setOnClickListener { toggleReason(tv7) }
        tvSubmit.setOnClickListener {
            LogUtils.logDebugTagged("Logger", "array=$selectedReasons")
            // Submit needs one or more reasons; the selected texts are only logged before the
            // dialog closes.
            if (selectedReasons.size > 0) {
                dismiss()
            } else {
                val string =
                    context.resources.getString(R.string.please_selected_reason)
                ToastUtils.showToast(context, string)
            }
        }
        parent.setOnClickListener { dismiss() }
    }
}
