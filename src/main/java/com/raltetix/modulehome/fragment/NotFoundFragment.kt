/*
 * Shows a static not-found page inflated without data binding, with an optional back arrow that
 * finishes the host activity. Whether the arrow shows is read from the "INTENT_SHOW_BACK_ARROWS"
 * argument in onViewCreated.
 */
package com.raltetix.modulehome.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.raltetix.core.base.BaseFragment
import com.raltetix.modulehome.R

class NotFoundFragment : BaseFragment() {

    /**
     * 是否显示返回箭头
     */
    private var showBackArrows = false

    /*是否显示返回箭头*/
    fun getShowBackArrows() = showBackArrows

    /**
     * onViewCreated overwrites this from the arguments, defaulting to false, so a value set here
     * before the view is created does not last.
     */
    fun setShowBackArrows(showBackArrows: Boolean) {
        this.showBackArrows = showBackArrows
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_not_found, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showBackArrows = arguments?.getBoolean("INTENT_SHOW_BACK_ARROWS", false) ?: false
        setupTopView(R.id.top_view)
        val backView = view.findViewById<ImageView>(R.id.iv_back)
        backView.visibility = if (!showBackArrows) View.GONE else View.VISIBLE
        backView.setOnClickListener { view -> finishOnClick(this@NotFoundFragment, view) }
    }

    companion object {
        /**
         * Finishes the hosting activity, and does nothing when the fragment has no activity.
         */
        @JvmStatic
        private fun finishOnClick(fragment: NotFoundFragment, view: View) {
            fragment.activity?.finish()
        }
    }
}
