/*
 * Shows a small popup offering close and report actions for an ad, centred horizontally on the
 * screen and placed above or below an anchor view. The constructor dims the host activity window
 * to 0.8 alpha and the overridden dismiss restores it to 1, so the context must be an Activity and
 * each show should end in dismiss. Taps on the two text views go to the listener set through
 * setItemClickListener; with no listener set they do nothing.
 */
package com.raltetix.modulehome.dialog

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import com.raltetix.core.commonutils.ScreenUtils
import com.raltetix.modulehome.R

class AdClosePopupWindow(private val context: Context) : PopupWindow() {

    private var listener: OnPopupActionListener? = null

    init {
        isOutsideTouchable = true
        isFocusable = true
        width = context.resources.getDimensionPixelOffset(R.dimen.dp_345)
        height = context.resources.getDimensionPixelOffset(R.dimen.dp_110)
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // The cast throws ClassCastException if the popup is built from a context that is not an
        // Activity, such as the application context.
        val activity = context as Activity
        val lp = activity.window.attributes
        lp.alpha = 0.8f
        activity.getWindow().attributes = lp
        val contentView = LayoutInflater.from(context).inflate(R.layout.popup_advertising_close, null)
        val tvClose = contentView.findViewById<TextView>(R.id.tv_close)
        val tvReport = contentView.findViewById<TextView>(R.id.tv_report)
        tvClose.setOnClickListener {
            listener?.onClose()
        }
        tvReport.setOnClickListener {
            listener?.onReport()
        }
        setContentView(contentView)
    }

    override fun dismiss() {
        super.dismiss()
        val activity = context as Activity
        val lp = activity.window.attributes
        lp.alpha = 1f
        activity.getWindow().attributes = lp
    }

    fun showAtAnchor(anchorView: View) {
        val loc_int = IntArray(2) //contentView 的显示位置
        val anchor_loc = IntArray(2)
        anchorView.getLocationOnScreen(anchor_loc)
        val anchorHeight = anchorView.height
        val screenHeight = ScreenUtils.getScreenHeight(anchorView.context)
        val screenWidth = ScreenUtils.getScreenWidth(anchorView.context)
        contentView.measure(0, 0)
        val popupHeight = context.resources.getDimensionPixelOffset(R.dimen.dp_110)
        val popupWidth = context.resources.getDimensionPixelOffset(R.dimen.dp_345)
        // Space below the anchor is the screen height minus the anchor's bottom edge; if the popup
        // does not fit there it goes above with the upward background. Example: screen 2000,
        // anchor top 1800, anchor height 100 and popup 330 leave 100 < 330, so y = 1800 - 330 =
        // 1470.
        if (screenHeight - anchor_loc[1] - anchorHeight < popupHeight) {
            (contentView as LinearLayout).gravity = Gravity.TOP
            contentView.setBackgroundResource(R.drawable.ic_bg_advertising_popupwindow_up)
            // The x offset centres the popup on the screen wherever the anchor sits, e.g. (1080 -
            // 1035) / 2 = 22.
            loc_int[0] = (screenWidth - popupWidth) / 2
            loc_int[1] = anchor_loc[1] - popupHeight
        } else {
            (contentView as LinearLayout).gravity = Gravity.BOTTOM
            contentView.setBackgroundResource(R.drawable.ic_bg_advertising_popupwindow_down)
            loc_int[0] = (screenWidth - popupWidth) / 2
            loc_int[1] = anchor_loc[1] + anchorHeight
        }
        // NO_GRAVITY makes the x and y values absolute screen positions; the view passed here only
        // supplies the window token.
        showAtLocation(contentView, Gravity.NO_GRAVITY, loc_int[0], loc_int[1])
    }

    fun setItemClickListener(listener: OnPopupActionListener) {
         this.listener = listener
    }

    interface OnPopupActionListener{
        fun onReport()

        fun onClose()
    }

}
