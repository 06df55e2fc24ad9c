/*
 * Shows a vertical, stacked pager of cards and fetches them page by page for the id passed as
 * INTENT_ID. requestPage sets loading and advances pageIndex before each loadItems call, and each
 * emission of items clears loading, so only one request runs at a time. New items are appended to
 * the adapter, and the pager is redrawn 500 ms later. Selecting a card near the end requests the
 * next page.
 */
package com.raltetix.modulehome.fragment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager
import com.raltetix.core.base.BaseMVVMFragment
import com.raltetix.modulehome.R
import com.raltetix.modulehome.adapter.FlyCardItemPagerAdapter
import com.raltetix.modulehome.viewholder.FlyCardViewModel
import com.raltetix.modulehome.views.OrientedViewPager
import com.raltetix.modulehome.widget.transformer.VerticalStackTransformer

class FlyCardFragment : BaseMVVMFragment<FlyCardViewModel>() {

    override fun getLayoutId(): Int = R.layout.fragment_fly_card

    override fun getViewModelClass(): Class<FlyCardViewModel> = FlyCardViewModel::class.java

    override fun getBindingVariables(): MutableMap<Int, Any>? = null

    /**
     * This holds INTENT_ID from the arguments, or 0 when no arguments were passed.
     */
    private var itemId = 0

    /**
     * The index is incremented before each request, so the first call asks for page 1.
     */
    private var pageIndex = 0

    /**
     * This is true from a request until the next items emission arrives.
     */
    private var loading = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        itemId = arguments?.getInt("INTENT_ID") ?: 0
        val orientedViewPager = view.findViewById<OrientedViewPager>(R.id.orientedViewPager)
        orientedViewPager.orientation = OrientedViewPager.Orientation.VERTICAL
        orientedViewPager.offscreenPageLimit = 3
        val flyCardItemPagerAdapter = FlyCardItemPagerAdapter(childFragmentManager)
        orientedViewPager.adapter = flyCardItemPagerAdapter
        orientedViewPager.setPageTransformer(true, VerticalStackTransformer(10, 10))

        // Each emission is appended rather than replacing the cards, so pages accumulate in load
        // order.
        viewModel.items.observe(viewLifecycleOwner, Observer { items ->
            loading = false
            flyCardItemPagerAdapter.addItems(items)
            // The pages are redrawn half a second after the new items are added.
            orientedViewPager.postDelayed({
                orientedViewPager.invalidate()
                orientedViewPager.refreshPages()
            }, 500)
        })
        orientedViewPager.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            // With 10 cards, selecting position 7, 8 or 9 asks for more, but nothing happens while
            // a request is already in flight.
            override fun onPageSelected(position: Int) {
                // Load the next page once the user is within three cards of the end
                if (!loading && position >= flyCardItemPagerAdapter.count - 3) {
                    requestPage()
                }
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })
        // This loads the first page when the view is created.
        requestPage()
    }

    /**
     * Calls made while loading is true are ignored, which keeps pageIndex from skipping pages.
     */
    private fun requestPage() {
        if (!loading) {
            loading = true
            pageIndex++
            viewModel.loadItems(pageIndex, itemId)
        }
    }

}
