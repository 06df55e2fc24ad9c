/*
 * Dialog for picking one of four text sizes, from small to extra large, on a SlideSelectView. The
 * caller's listener and currentPosition reach the slider only once, in onCreate, so both must be
 * set before the first show; later changes do not reach the slider.
 */
package com.raltetix.modulehome.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView
import com.raltetix.modulehome.R
import com.raltetix.modulehome.widget.SlideSelectView

class TextSizeDialog(context: Context) : Dialog(context, R.style.FullDialog) {

    private var listener: SlideSelectView.OnSelectListener? = null
    var currentPosition = 0
    private var slideView: SlideSelectView? = null

    init {
        setCanceledOnTouchOutside(true)
        // Default index 1 selects the second label, the standard size.
        currentPosition = 1
        setContentView(R.layout.dialog_textsize_slide)
    }

    fun setOnSelectListener(listener: SlideSelectView.OnSelectListener) {
        this.listener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        slideView = findViewById(R.id.slideview)
        val cancel = findViewById<TextView>(R.id.tv_cancel)
        val layout = findViewById<LinearLayout>(R.id.layout)
        val strings = arrayOf("小", "标准", "大", "特大")
        slideView?.setString(strings)
        slideView?.setCurrentPosition(currentPosition)
        slideView?.setOnSelectListener(listener)
        cancel.setOnClickListener { dismiss() }
        // Tapping the cancel text or the root layout dismisses the dialog, as does a touch outside
        // the window.
        layout.setOnClickListener { dismiss() }
    }
}
