/*
 * Shows a horizontal column strip above a pager of news pages, and keeps the strip, the pager and
 * the view model's refreshState on the same index. Tab clicks and pager swipes both write the
 * selected index into refreshState, and its observer scrollToPage scrolls the strip and moves the
 * pager. A page that is an IntentOtherPageFragment never becomes the current tab: selecting it
 * opens the protocol link stored in its arguments and keeps the previous index. The arguments are
 * read in onViewCreated, and then the column list is loaded with the resulting page id and intent
 * type.
 */
package com.raltetix.modulehome.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.raltetix.core.base.BaseMVVMFragment
import com.raltetix.core.binding.BindingAdapters
import com.raltetix.core.manager.ProtocolNavigator
import com.raltetix.core.ui.fragment.IntentOtherPageFragment
import com.raltetix.modulehome.BR
import com.raltetix.modulehome.R
import com.raltetix.modulehome.adapter.ColumnAdapter
import com.raltetix.modulehome.adapter.NewsFragmentAdapter
import com.raltetix.modulehome.databinding.FragmentSecondColumnBinding
import com.raltetix.modulehome.viewmodel.ColumnFragmentViewModel

/**
 * Fragment for column category
 */
internal class SecondColumnFragment : BaseMVVMFragment<ColumnFragmentViewModel>() {

    /**
     * These defaults stay in effect when the fragment has no arguments, so the column list is then
     * loaded with page id "0" and intent type "0".
     */
    private var pageTitle = ""
    private var intentType = "0"
    private var pageId = "0"

    private val columnAdapter: ColumnAdapter by lazy { ColumnAdapter(requireContext()) }
    private val newsAdapter: NewsFragmentAdapter by lazy { NewsFragmentAdapter(childFragmentManager) }

    private val pageSelectListener: ViewPager.OnPageChangeListener =
        object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            // Swiping onto a link-only page opens its link and then falls back to the index
            // already held in refreshState. For example, swiping from 2 to a link page at 3 opens
            // the link and resets the strip selection to 2.
            override fun onPageSelected(position: Int) {
                var index = position
                val fragment = newsAdapter.getItem(index)
                if (fragment is IntentOtherPageFragment) {
                    val bundle = fragment.arguments
                    ProtocolNavigator.openAheadingUrl(
                        bundle?.getString(
                            "INTENT_PROTOCOL_VALUE"
                        )
                    )
                    index = viewModel.refreshState.value!!
                }

                columnAdapter.setSelectedPosition(index)
                // A new index goes through refreshState so that scrollToPage moves both the strip
                // and the pager. When it already matches, as after falling back from a link page,
                // the pager is moved back directly.
                if (viewModel.refreshState.value == null
                    || viewModel.refreshState.value != index
                ) {
                    viewModel.refreshState.value = index
                } else {
                    binding.viewPager.currentItem = index
                }
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        }


    override fun getViewModelClass(): Class<ColumnFragmentViewModel> {
        return ColumnFragmentViewModel::class.java
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_second_column
    }


    override fun getBindingVariables(): Map<Int, Any> {
        return LinkedHashMap<Int, Any>().apply {
            put(BR.adapter, columnAdapter)
            put(BR.pagerListener, pageSelectListener)
            put(BR.newsAdapter, newsAdapter)
            put(BR.columnListener, ActivityCloser())
        }
    }

    private val binding: FragmentSecondColumnBinding
        get() = dataBinding as FragmentSecondColumnBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // With arguments, the top view is set up only when INTENT_SHOW_TITLE is true, which is the
        // default. Without arguments it is always set up.
        if (arguments != null) {
            val showTitle = requireArguments().getBoolean("INTENT_SHOW_TITLE", true)
            viewModel.topBarVisibility.value = showTitle
            if (showTitle) {
                setupTopView(R.id.top_view)
            }
            pageTitle = requireArguments().getString("INTENT_PAGE_TITLE", "")
            intentType = requireArguments().getString("INTENT_TYPE", "0")

            // Both branches read the page id the same way. Only a non-"0" intent type applies
            // INTENT_SHOW_BACK_ARROWS to the view model.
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
        viewModel.refreshState.observe(viewLifecycleOwner, ::scrollToPage)
        // Link entries return true without touching refreshState, so the selected tab stays where
        // it is. Normal entries store the position and let the observer do the scrolling.
        columnAdapter.setOnItemClickListener(object : ColumnAdapter.ColumnItemClickListener {
            override fun onItemClick(position: Int): Boolean {
                val fragment = newsAdapter.getItem(position)
                if (fragment is IntentOtherPageFragment) { //打开跳转页面，不切换主题tab
                    val bundle = fragment.arguments
                    ProtocolNavigator.openAheadingUrl(
                        bundle?.getString(
                            "INTENT_PROTOCOL_VALUE"
                        )
                    )
                    return@onItemClick true
                }

                viewModel.refreshState.value = position
                return@onItemClick false
            }

        })

        viewModel.loadColumnItems(pageId, intentType)
    }

    /**
     * Observer of refreshState. For index 4 it smooth-scrolls the strip to item 4 and sets pager
     * item 4, unless page 4 is a link page, in which case it only opens the link.
     */
    private fun scrollToPage(integer: Int) {
        val fragment: Fragment? = newsAdapter.getItem(integer)
        if (fragment is IntentOtherPageFragment) { //打开跳转页面，不切换主题tab
            val bundle = fragment.arguments
            ProtocolNavigator.openAheadingUrl(
                bundle?.getString(
                    "INTENT_PROTOCOL_VALUE"
                )
            )
        } else {
            binding.scrollView.smoothScrollToPosition(integer)

            BindingAdapters.bindCurrentItem(binding.viewPager, integer)
        }
    }

    inner class ActivityCloser {
        fun finish() {
            activity?.finish()
        }
    }

}
