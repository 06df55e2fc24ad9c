/*
 * Shows a tabbed screen in which a column strip and a ViewPager of DemeanorFragment pages stay in
 * step through the view model's currentPosition. Fragment arguments can set the title, the back
 * arrow and the header visibility. Each emission of columns stops the refresh indicator, refills
 * the column adapter, builds one page per column from its id and returns the pager to the stored
 * position. Column taps and page swipes both write currentPosition. Both view creation and
 * pull-to-refresh call loadColumns.
 */
package com.raltetix.modulehome.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager
import com.raltetix.core.base.BaseMVVMFragment
import com.raltetix.modulehome.BR
import com.raltetix.modulehome.R
import com.raltetix.modulehome.adapter.ElegantColumnAdapter
import com.raltetix.modulehome.adapter.ElegantFragmentAdapter
import com.raltetix.modulehome.databinding.FragmentElegantDemeanorBinding
import com.raltetix.modulehome.viewmodel.ElegantDemeanorViewModel

class ElegantDemeanorFragment : BaseMVVMFragment<ElegantDemeanorViewModel>() {

    private lateinit var columnAdapter: ElegantColumnAdapter
    private lateinit var fragmentAdapter: ElegantFragmentAdapter

    private var pageTitle = ""

    override fun getLayoutId(): Int = R.layout.fragment_elegant_demeanor

    override fun getViewModelClass(): Class<ElegantDemeanorViewModel> = ElegantDemeanorViewModel::class.java

    /**
     * The layout reads these values by their BR ids, and each call creates a new FinishHandler.
     */
    override fun getBindingVariables(): MutableMap<Int, Any> {
            val map = mutableMapOf<Int, Any>()
            map[BR.pagerListener] = pageSelectListener
            map[BR.callback] = FinishHandler()
            return map
        }

    private val binding: FragmentElegantDemeanorBinding
        get() = dataBinding as FragmentElegantDemeanorBinding

    private val pageSelectListener: ViewPager.OnPageChangeListener = object : ViewPager.OnPageChangeListener {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

        }

        // The column highlight follows every selection, while currentPosition is written only when
        // it differs, so selecting page 2 twice writes 2 once.
        override fun onPageSelected(position: Int) {
            columnAdapter.setSelectedPosition(position)
            if (viewModel.currentPosition.value == null || viewModel.currentPosition.value!! != position) {
                viewModel.currentPosition.value = position
            }
        }

        override fun onPageScrollStateChanged(state: Int) {

        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A missing title falls back to an empty string, and the top view is set up only when the
        // header is shown.
        if (arguments != null) {
            pageTitle = requireArguments().getString("INTENT_PAGE_TITLE", "")
            viewModel.backVisible.value = requireArguments().getBoolean("INTENT_SHOW_BACK_ARROWS")
            val showTitle = requireArguments().getBoolean("INTENT_SHOW_TITLE")
            viewModel.headerVisible.value = showTitle
            if (showTitle) {
                setupTopView(R.id.top_view)
            }
            viewModel.title.value = pageTitle
        }

        // A single list serves every emission of columns: it is cleared and refilled each time
        // before it goes to the fragment adapter.
        val fragments = ArrayList<Fragment>()

        columnAdapter = ElegantColumnAdapter()
        binding.scrollView.adapter = columnAdapter

        fragmentAdapter = ElegantFragmentAdapter(childFragmentManager)
        binding.viewPager.adapter = fragmentAdapter

        viewModel.columns.observe(viewLifecycleOwner, Observer { columns ->
            binding.refreshLayout.finishRefresh()
            columnAdapter.setItems(columns)
            columnAdapter.notifyDataSetChanged()
            fragments.clear()
            // Three columns with ids 4, 7 and 9 give three pages whose bundles carry "id" values
            // 4, 7 and 9, in column order.
            for (i in 0 until columns.size) {
                val fragment = DemeanorFragment()
                val bundle = Bundle()
                bundle.putInt("id", columns[i].id)
                fragment.arguments = bundle
                fragments.add(fragment)
            }
            fragmentAdapter.setData(fragments)
            // This restores the last stored page after a reload, or page 0 if none was stored yet.
            binding.viewPager.currentItem = viewModel.currentPosition.value ?: 0
        })

        columnAdapter.setOnItemSelectListener(object : ElegantColumnAdapter.OnColumnClickListener {
            // A tap updates the stored position and moves the pager, so the strip and the pages
            // stay aligned.
            override fun onItemSelected(columnPosition: Int) {
                viewModel.currentPosition.value = columnPosition
                binding.viewPager.currentItem = columnPosition
            }
        })

        // Refresh reloads columns; the observer above then ends the refresh animation.
        binding.refreshLayout.setOnRefreshListener { viewModel.loadColumns() }

        viewModel.loadColumns()
    }

    /** Bound to the layout to close the hosting activity. */
    inner class FinishHandler {
        fun finishActivity() {
            activity?.finish()
        }
    }
}
