/*
 * Shows serve settings in a pull-to-refresh list. It reads the title, page id and intent type from
 * the arguments in onViewCreated and then asks ServeViewModel to load settings for them. Each
 * pull-to-refresh reloads with the same page id and intent type.
 */
package com.raltetix.modulehome.fragment

import android.os.Bundle
import android.view.View
import com.raltetix.core.base.BaseMVVMFragment
import com.raltetix.modulehome.BR
import com.raltetix.modulehome.R
import com.raltetix.modulehome.adapter.ServeAdapter
import com.raltetix.modulehome.viewmodel.ServeViewModel
import com.scwang.smartrefresh.layout.listener.OnRefreshListener

/**
 * Fragment for serve
 */
class ServeFragment : BaseMVVMFragment<ServeViewModel>() {

    private var pageTitle = "服务"
    private var intentType = "0"
    private var pageId = "0"

    override fun getViewModelClass(): Class<ServeViewModel> {
        return ServeViewModel::class.java
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_serve
    }

    /**
     * A new ServeAdapter is built on each call. ActivityCloser lets the layout finish the hosting
     * activity and does nothing once the fragment is detached.
     */
    override fun getBindingVariables(): Map<Int, Any> {
        return LinkedHashMap<Int, Any>().apply {
            put(BR.adapter, ServeAdapter())
            put(BR.listener, ActivityCloser())
            put(BR.refreshListener, refreshListener)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without arguments, the top view is always set up and the defaults are used: page id "0"
        // and intent type "0".
        if (arguments != null) {
            val showTitle = requireArguments().getBoolean("INTENT_SHOW_TITLE", true)
            viewModel.topBarVisibility.value = showTitle
            if (showTitle) {
                setupTopView(R.id.top_view)
            }
            pageTitle = requireArguments().getString("INTENT_PAGE_TITLE", "服务")
            intentType = requireArguments().getString("INTENT_TYPE", "0")

            if (intentType == "0") {
                pageId = requireArguments().getString("INTENT_PAGE_ID", "0")
            } else {//ShowBack Arrows
                viewModel.backArrowsVisibility
                    .setValue(requireArguments().getBoolean("INTENT_SHOW_BACK_ARROWS", false))
                pageId = requireArguments().getString("INTENT_PAGE_ID", "0")
            }
        } else {//no page intent
            setupTopView(R.id.top_view)
        }
        viewModel.title.setValue(pageTitle)
        viewModel.loadServeSettings(pageId, intentType)
    }

    private val refreshListener: OnRefreshListener = OnRefreshListener {
        // The refresh indicator is closed after a fixed 2000 ms delay, independent of when the
        // reload below completes.
        it.finishRefresh(2000)

        viewModel.loadServeSettings(pageId, intentType)
    }

    inner class ActivityCloser {
        fun finish() {
            activity?.finish()
        }
    }

}
