/*
 * Shows a full-screen loading dialog with an animated image and optional text, tracked through one
 * shared instance in the companion object. The show helpers keep the stored dialog while it is
 * showing and otherwise replace it with a new dialog built from the given context. They then
 * adjust its text or back-key behaviour, and dismissLoading closes whichever dialog is stored. A
 * call with a different context while a dialog is showing keeps using the earlier dialog until it
 * is dismissed.
 */
package com.raltetix.core.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.raltetix.core.R
import com.bumptech.glide.Glide
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LoadingDialog(context: Context) : Dialog(context, R.style.FullDialog) {

    /**
     * When false, dispatchKeyEvent consumes the back key so it cannot close the dialog; other keys
     * still pass through.
     */
    private var cancelable = true
    /**
     * These getters run findViewById on every access, so they only work after setContentView in
     * onCreate.
     */
    private val loadingView: ImageView get() = findViewById(R.id.iv_loading)
    private val loadingTextView: TextView get() = findViewById(R.id.tv_loading)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_loading)
        Glide.with(context).load(R.drawable.ic_loading).into(loadingView)
    }

    override fun show() {
        super.show()
    }

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        // Returning true marks the back event as handled before the default Dialog handling can
        // cancel the dialog.
        if (!cancelable && event.keyCode == KeyEvent.KEYCODE_BACK) {
            return true
        }
        return super.dispatchKeyEvent(event)
    }

    fun setLoadingText(loadingText: String) {
        // The text view becomes visible only here, so no text shows until this is called.
        loadingTextView.visibility = View.VISIBLE
        loadingTextView.text = loadingText
    }

    companion object {
        /**
         * It is replaced rather than cleared when dismissed, so it may point to a dialog that is
         * no longer showing.
         */
        private var instance: LoadingDialog? = null

        /** The dialog shown last, if any. */
        fun getInstance(): LoadingDialog? = instance

        fun dismissLoading() {
            instance?.dismiss()
        }

        fun showLoading(
            context: Context,
            cancelable: Boolean,
            dismissTimed: Boolean
        ): LoadingDialog? {
            // A dialog that is already showing is reused and only its flag changes; for example,
            // passing cancelable=false then blocks back on that same dialog.
            if (instance == null || instance?.isShowing == false) {
                instance = LoadingDialog(context)
                instance?.show()
            }
            instance?.cancelable = cancelable
            if (dismissTimed) {
                // Dismiss automatically after three seconds
                val dialog = instance
                // The timer uses the dialog captured at launch, so it never dismisses a newer
                // instance created within the three seconds.
                GlobalScope.launch {
                    delay(3000L)
                    withContext(Dispatchers.Main) {
                        // The dialog's context wraps the activity it was shown on.
                        val owner = (dialog?.context as? ContextWrapper)?.baseContext as? Activity
                        if (dialog != null && dialog.isShowing &&
                            owner?.isFinishing != true && owner?.isDestroyed != true
                        ) {
                            dialog.dismiss()
                        }
                    }
                }
            }

            return instance
        }

        fun showIfNotShowing(context: Context) {
            // Unlike the other helpers it sets neither text nor flag, so a new dialog stays
            // cancelable.
            if (instance?.isShowing == true) return
            instance = LoadingDialog(context)
            instance?.show()
        }

        fun showWithText(context: Context, loadingText: String) {
            if (instance == null || instance?.isShowing == false) {
                instance = LoadingDialog(context)
                instance?.show()
            }
            // This runs on a reused dialog too, replacing any earlier text.
            instance?.setLoadingText(loadingText)
        }

        fun showCancelable(context: Context, cancelable: Boolean) {
            if (instance == null || instance?.isShowing == false) {
                instance = LoadingDialog(context)
                instance?.show()
            }
            instance?.cancelable = cancelable
        }
    }
}
