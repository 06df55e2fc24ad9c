/*
 * A bottom text-entry dialog. The nested Builder collects an optional hint, a prefilled message
 * and a send listener, and build creates the dialog with the FullDialog theme and copies those
 * values into it. onCreate applies the values to the EditText, wires the send button, and
 * refreshes visibleRect from the parent layout on every global layout pass. dispatchTouchEvent
 * reads that rectangle to decide whether a touch should dismiss the dialog. Builder values must be
 * set before build, and the rectangle means something only after the first layout.
 */
package com.raltetix.core.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.ViewTreeObserver
import android.widget.EditText
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.raltetix.core.R

/**
 * The constructor is private, so instances come only through Builder.build, reached via
 * newBuilder.
 */
class MessageInputDialog private constructor(context: Context, theme: Int) : Dialog(context, theme) {
    private var message: String? = null
    private var hint: String? = null
    /**
     * Holds the global bounds of cl_parent, refreshed by updateVisibleRect; until the first layout
     * it is empty with top 0, so no touch can fall above it.
     */
    private val visibleRect = Rect()
    private var listener: MessageInputDialog.OnSendListener? = null

    /**
     * Example: with visibleRect.top at 1200, an ACTION_DOWN at y 300 dismisses the dialog, yet the
     * event still goes on to super so views below still receive it.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // a touch above the input area closes the dialog
        if (ev.action == MotionEvent.ACTION_DOWN && ev.y < this.visibleRect.top.toFloat()) {
            this.dismiss()
        }

        return super.dispatchTouchEvent(ev)
    }

    protected override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.getWindow()!!.setSoftInputMode(512)
        this.setContentView(R.layout.dialog_send_message)
        val etContent = this.findViewById(R.id.etContent) as EditText
        val tvSend = this.findViewById(R.id.tv_send) as TextView
        val cl_parent = this.findViewById(R.id.cl_parent) as ConstraintLayout
        // TextUtils.isEmpty treats null and an empty string alike, so an unset or blank hint
        // leaves the layout's own hint in place.
        if (!TextUtils.isEmpty(this.hint)) {
            etContent.setHint(this.hint)
        }

        if (!TextUtils.isEmpty(this.message)) {
            etContent.setText(Editable.Factory.getInstance().newEditable(this.message))
            // Moves the cursor to the end of the prefilled text.
            etContent.setSelection(etContent.length())
        }

        tvSend.setOnClickListener(View.OnClickListener { that -> this.onSendClick(etContent, that) })
        cl_parent.getViewTreeObserver().addOnGlobalLayoutListener(ViewTreeObserver.OnGlobalLayoutListener { this.updateVisibleRect(cl_parent) })
    }

    private fun onSendClick(etContent: EditText, that: View) {
        // With no listener the text is dropped but the dialog still closes; empty text is passed
        // through as is.
        if (this.listener != null) {
            this.listener!!.onSend(etContent.getText().toString())
        }

        this.dismiss()
    }

    private fun updateVisibleRect(cl_parent: ConstraintLayout) {
        cl_parent.getGlobalVisibleRect(this.visibleRect)
    }

    interface OnSendListener {
        fun onSend(content: String?)
    }

    class Builder(private val context: Context) {
        private var message: String? = null
        private var hint: String? = null
        private var listener: MessageInputDialog.OnSendListener? = null
        /**
         * Each call makes a new dialog holding the values set at that moment; they reach the views
         * only in that dialog's onCreate.
         */
        fun build(): MessageInputDialog {
            val dialog = MessageInputDialog(this.context, R.style.FullDialog)
            dialog.hint = this.hint
            dialog.message = this.message
            dialog.listener = this.listener
            return dialog
        }

        fun setHint(hint: String): MessageInputDialog.Builder {
            this.hint = hint
            return this
        }

        fun setMessage(msg: String): MessageInputDialog.Builder {
            this.message = msg
            return this
        }

        fun setListener(listener: MessageInputDialog.OnSendListener): MessageInputDialog.Builder {
            this.listener = listener
            return this
        }
    }

    companion object {
        fun newBuilder(context: Context): MessageInputDialog.Builder {
            return MessageInputDialog.Builder(context)
        }
    }
}
