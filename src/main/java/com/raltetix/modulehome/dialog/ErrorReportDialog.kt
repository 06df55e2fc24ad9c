/*
 * Lets the user pick one or more report reasons from seven text options and submit them. Each
 * option toggles through toggleReason, which tracks the selection by the option's displayed text
 * in selectedReasons and swaps the view between a red-stroked highlight and the default boxed
 * background. Submitting with at least one reason logs the list and dismisses; with none it shows
 * a toast and stays open. Tapping the parent layout dismisses without submitting.
 */
package com.raltetix.modulehome.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.raltetix.core.commonutils.LogUtils
import com.raltetix.core.commonutils.ToastUtils
import com.raltetix.modulehome.R

class ErrorReportDialog(context: Context) : Dialog(context, R.style.FullDialog) {

    /**
     * Holds the displayed texts of highlighted options in tap order; two options with identical
     * text would share a single entry.
     */
    private val selectedReasons = ArrayList<String>()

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
        val clParent = findViewById<ConstraintLayout>(R.id.cl_parent)
        tv1.setOnClickListener {
            toggleReason(tv1)
        }
        tv2.setOnClickListener {
            toggleReason(tv2)
        }

        tv3.setOnClickListener {
            toggleReason(tv3)
        }

        tv4.setOnClickListener {
            toggleReason(tv4)
        }

        tv5.setOnClickListener {
            toggleReason(tv5)
        }

        tv6.setOnClickListener {
            toggleReason(tv6)
        }
        tv7.setOnClickListener {
            toggleReason(tv7)
        }

        tvSubmit.setOnClickListener {
            LogUtils.logDebugTagged("Logger", "array=$selectedReasons")
            // An empty selection keeps the dialog open so the toast can prompt for a reason.
            if (selectedReasons.size > 0) {
                dismiss()
            } else {
                ToastUtils.showToast(context, context.resources.getString(R.string.please_selected_reason))
            }
        }

        // Tapping the background closes the dialog without submitting; taps on options are
        // consumed by their own listeners and do not reach here.
        clParent.setOnClickListener {
            dismiss()
        }
    }

    private fun setSelectedReasonStyle(selectedTextView: View) {
        // A new GradientDrawable is built on every selection, with no fill, a 1dp stroke in
        // color_f5554d and 2dp corners.
        val drawable = GradientDrawable()
        val dp1 = context.resources.getDimensionPixelSize(R.dimen.dp_1)
        drawable.cornerRadius = context.resources.getDimension(R.dimen.dp_2)
        drawable.setStroke(dp1, context.resources.getColor(R.color.color_f5554d))
        selectedTextView.background = drawable
    }

    private fun resetReasonStyle(reasonTextView: View) {
        reasonTextView.background = context.resources.getDrawable(R.drawable.bg_box_d9d9d9)
    }

    /**
     * Toggling keys on the current text, so if a view's text changes between taps it counts as a
     * new reason and the old entry stays in the list.
     */
    private fun toggleReason(selectedTextView: TextView) {
        val reason = selectedTextView.text.toString()
        if (isReasonSelected(reason)) {
            selectedReasons.remove(reason)
            resetReasonStyle(selectedTextView)
        } else {
            selectedReasons.add(reason)
            setSelectedReasonStyle(selectedTextView)
        }
    }

    /**
     * Same result as selectedReasons.contains(reason); the empty check only returns early.
     */
    private fun isReasonSelected(reason: String): Boolean {
        if (selectedReasons.isEmpty()) {
            return false
        }
        selectedReasons.forEach {
            if (reason == it) {
                return true
            }
        }
        return false
    }
}
