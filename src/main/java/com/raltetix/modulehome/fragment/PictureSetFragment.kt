/*
 * Shows a paged picture-set list in a smart refresh layout: pull-to-refresh resets pageNumber to
 * 1, load-more increments it, and each asks loadPictureSets for that page of columnId. Results
 * arrive through viewModel.pictures, where pageNumber decides whether items are replaced or
 * appended and how the refresh or load-more animation ends. Page settings come from the fragment
 * arguments, and columnId, the page number and overlay visibility are also written into the shared
 * PictureSetHolder. An automatic refresh starts only when the arguments carry a non-empty column
 * id.
 */
package com.raltetix.modulehome.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.Observer
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.raltetix.core.base.BaseMVVMFragment
import com.raltetix.core.commonutils.LogUtils
import com.raltetix.modulehome.BR
import com.raltetix.modulehome.R
import com.raltetix.modulehome.adapter.PictureSetAdapter
import com.raltetix.modulehome.databinding.FragmentPictureSetBinding
import com.raltetix.modulehome.dialog.PictureSetHolder
import com.raltetix.modulehome.viewmodel.PictureSetViewModel
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener

class PictureSetFragment : BaseMVVMFragment<PictureSetViewModel>() {

    /**
     * Page of the latest request, 1 meaning the first; the pictures observer reads it to decide
     * between replacing and appending.
     */
    private var pageNumber: Int = 1
    private var columnId: String = ""

    private fun getAdapter() = adapterLazy.value

    private fun getBinding() = dataBinding as FragmentPictureSetBinding

    /**
     * Built on first use, which needs an attached context because createAdapter calls
     * requireContext.
     */
    private val adapterLazy = lazy { createAdapter(this) }
    private val refreshListener = OnRefreshListener {
        onRefresh(this, it)
    }
    private val loadMoreListener = OnLoadMoreListener {
        onLoadMore(this, it)
    }

    override fun getBindingVariables() = mutableMapOf<Int, Any>(
        BR.refreshListener to refreshListener,
        BR.loadMoreListener to loadMoreListener
    )

    override fun getViewModelClass() = PictureSetViewModel::class.java

    override fun getLayoutId() = R.layout.fragment_picture_set

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupTopView()
        // Without arguments no observer is attached and nothing loads; the list only gets an empty
        // adapter.
        if (arguments != null) {
            viewModel.headerVisible.value = requireArguments().getBoolean("INTENT_SHOW_TITLE", true)
            viewModel.backVisible.value = requireArguments().getBoolean("INTENT_SHOW_BACK_ARROWS", false)
            viewModel.title.value = requireArguments().getString("INTENT_PAGE_TITLE")
            // A missing id becomes an empty string, which blocks the auto refresh and makes both
            // listeners skip loading.
            columnId = requireArguments().getString("INTENT_COLUMN_ID") ?: ""
            PictureSetHolder.sourceKey = columnId
            observeData(columnId)
        }
        getBinding().recyclerView.setAdapter(getAdapter())
    }

    private fun observeData(columnId: String?) {
        viewModel.pictures.observe(viewLifecycleOwner, Observer {
            // On page 1 a refresh is finished and an empty result marks no more data. On later
            // pages load-more finishes with no delay, success true, and no-more-data when empty;
            // for example, page 3 returning an empty list calls finishLoadMore(0, true, true),
            // leaves the adapter untouched and sets overlayVisible true.
            if (pageNumber == 1) {
                getBinding().refreshLayout.finishRefresh()
                getBinding().refreshLayout.setNoMoreData(it.isNullOrEmpty())
            } else {
                getBinding().refreshLayout.finishLoadMore(0, true, it.isNullOrEmpty())
            }
            if (!it.isNullOrEmpty()) {
                if (pageNumber > 1) {
                    getAdapter().addItems(it)
                } else {
                    getAdapter().setItems(it)
                }

                // previewType receives the page number whose items were just shown.
                PictureSetHolder.previewType = pageNumber
                PictureSetHolder.overlayVisible = false
            } else {
                PictureSetHolder.overlayVisible = true
            }
        })

        if (!columnId.isNullOrEmpty()) {
            // Starts the refresh animation, which through the bound refreshListener loads page 1.
            getBinding().refreshLayout.autoRefresh()
        }
    }

    fun getLoadMoreListener() = loadMoreListener

    fun getRefreshListener() = refreshListener

    companion object {
        @JvmStatic
        private fun createAdapter(fragment: PictureSetFragment): PictureSetAdapter = PictureSetAdapter(fragment.requireContext())

        @JvmStatic
        private fun onRefresh(fragment: PictureSetFragment, it: RefreshLayout) {
            LogUtils.logWarn("OnRefreshListener=" + fragment.columnId)
            if (!TextUtils.isEmpty(fragment.columnId)) {
                // Resets to the first page before loading; finishRefresh(2000) ends the spinner
                // after 2000 ms even when no load was started.
                fragment.pageNumber = 1
                fragment.viewModel.loadPictureSets(fragment.columnId, fragment.pageNumber)
            }
            it.finishRefresh(2000)
        }

        @JvmStatic
        private fun onLoadMore(fragment: PictureSetFragment, it: RefreshLayout) {
            if (!TextUtils.isEmpty(fragment.columnId)) {
                // Incremented before the request, so after page 1 a load-more asks for page 2;
                // finishLoadMore(2000) below ends the spinner even when columnId is empty.
                fragment.pageNumber++
                fragment.viewModel.loadPictureSets(fragment.columnId, fragment.pageNumber)
            }
            it.finishLoadMore(2000)
        }
    }
}
