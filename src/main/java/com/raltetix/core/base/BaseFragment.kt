/*
 * Gives pages helpers that pad their top for the status bar and check login. setupTopView reads
 * the bar height from ScreenUtils and writes it into the top view's layout params. It does nothing
 * until the fragment has a view, so it belongs in onViewCreated or later.
 */
package com.raltetix.core.base

import android.graphics.Color
import android.view.View
import androidx.fragment.app.Fragment
import com.raltetix.core.R
import com.raltetix.core.commonutils.ScreenUtils
import com.raltetix.core.manager.UserManager

/**
 * The fragment base of every page. The pages are drawn under the transparent status bar of their
 * activity; a page keeps a view (R.id.top_view) at its top that takes the status bar's height.
 */
open class BaseFragment : Fragment() {

    /** The tag this page logs under. */
    val logTag: String
        get() = javaClass.simpleName

    /**
     * Gives the view with the given id the height of the status bar.
     * @param id the view's id, R.id.top_view by default
     */
    fun setupTopView(id: Int = R.id.top_view) {
        val topView = view?.findViewById<View>(id) ?: return
        // The params are assigned back, not only changed in place, so the view requests a new
        // layout with the new height.
        val params = topView.layoutParams ?: return
        params.height = ScreenUtils.getStatusBarHeight(requireContext())
        topView.layoutParams = params
    }

    /**
     * As setupTopView, and paints the view in the given colour.
     * @param color the colour, "#RRGGBB"
     */
    fun setTopViewColor(id: Int, color: String) {
        setupTopView(id)
        view?.findViewById<View>(id)?.setBackgroundColor(Color.parseColor(color))
    }

    /**
     * @return whether a user is logged in; opens the login page when not
     */
    fun checkLogin(): Boolean = UserManager.ensureLoggedIn()
}
