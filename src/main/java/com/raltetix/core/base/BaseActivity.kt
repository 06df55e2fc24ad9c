/*
 * Gives every activity shared lifecycle bookkeeping and status-bar setup. onCreate pushes the
 * activity onto the ActivityStack and onDestroy removes it. Pages that keep isFullScreen() true
 * draw beneath a transparent bar. A later call to initView or setStatusBarColor replaces those
 * flags with an opaque colour, so whichever call runs last decides the look.
 */
package com.raltetix.core.base

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.raltetix.core.manager.ActivityStack
import com.raltetix.core.manager.UserManager

/**
 * The activity base of every screen: it keeps the activity on the ActivityStack while it lives
 * and draws the page under a transparent status bar unless the page says it is not full screen.
 */
open class BaseActivity : AppCompatActivity() {

    /** The tag this page logs under. */
    @JvmField
    protected val TAG: String = javaClass.simpleName

    /** Whether the page is drawn under a transparent status bar. */
    protected open fun isFullScreen(): Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The push comes after super.onCreate, so a subclass's onCreate body already finds this
        // activity on the stack.
        ActivityStack.getInstance().push(this)
        if (isFullScreen()) {
            window.statusBarColor = Color.TRANSPARENT
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
    }

    override fun onDestroy() {
        // The activity is removed before super.onDestroy, so the stack drops it before the
        // framework tears it down.
        ActivityStack.getInstance().remove(this)
        super.onDestroy()
    }

    /**
     * Puts the page below a white status bar with dark text, for pages with their own title bar.
     */
    fun initView() {
        setStatusBarColor("#FFFFFF", true)
    }

    /**
     * Puts the page below a status bar of the given colour.
     * @param color the colour, "#RRGGBB"
     * @param dark whether the status bar text and icons are dark
     */
    fun setStatusBarColor(color: String, dark: Boolean) {
        window.statusBarColor = Color.parseColor(color)
        // Writing the flags anew drops the LAYOUT_FULLSCREEN set in onCreate, so the content moves
        // back below the bar. Dark icons are requested only from API level M, where the
        // light-status-bar flag exists.
        var flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        if (dark && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags = flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
        window.decorView.systemUiVisibility = flags
    }

    /**
     * @return whether a user is logged in; opens the login page when not
     */
    fun checkLogin(): Boolean = UserManager.ensureLoggedIn()
}
