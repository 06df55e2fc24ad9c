/*
 * Shows a column's news list under a header whose look depends on the data. The column id comes
 * either from the view model's queryPageData, when a page id is given, or straight from the
 * "columnId" argument. loadColumn then attaches the adapter, observes newsList and starts a
 * refresh. When the first item of page 1 has type 12, the adapter gets a callback that paints a
 * drawable behind the header. Otherwise the header gets a white background, dark text and dark
 * status-bar icons.
 */
package com.raltetix.modulehome.fragment

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import com.raltetix.modulehome.callback.DrawableCallback
import com.raltetix.core.base.BaseMVVMFragment
import com.raltetix.modulehome.R
import com.raltetix.modulehome.adapter.NewsListAdapter
import com.raltetix.modulehome.databinding.FragmentSingleColumnBinding
import com.raltetix.modulehome.viewmodel.ColumnFragmentViewModel
import com.raltetix.request.bean.NewsListItem
import com.gyf.immersionbar.ImmersionBar

internal class SingleColumnFragment : BaseMVVMFragment<ColumnFragmentViewModel>(){
    private val binding :FragmentSingleColumnBinding
        get() = super.dataBinding as FragmentSingleColumnBinding

    override fun getLayoutId(): Int {
        return R.layout.fragment_single_column
    }

    /**
     * This layout receives no extra binding variables.
     */
    override fun getBindingVariables(): Map<Int, Any>? {
        return null
    }

    override fun getViewModelClass(): Class<ColumnFragmentViewModel> {
        return ColumnFragmentViewModel::class.java
    }


    /**
     * Uses viewLifecycleOwner, so it must not be touched before the view is created; loadColumn is
     * its first user.
     */
    private val adapter by lazy { NewsListAdapter(requireContext(), viewLifecycleOwner) }
    fun isImmersionBarEnabled(): Boolean {
        return false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        applyDefaultStyle()
        if(arguments != null){
            val showTitle = requireArguments().getBoolean("INTENT_SHOW_TITLE", true)
            viewModel.headerVisible.value = showTitle
            viewModel.backVisible.value = requireArguments().getBoolean("INTENT_SHOW_BACK_ARROWS", false)
            viewModel.title.value = requireArguments().getString("INTENT_PAGE_TITLE")
            val pageType = requireArguments().getString("INTENT_TYPE", "0")
            val pageId = requireArguments().getString("INTENT_PAGE_ID", "0")
            // The default "0" means no page id was given, so the column id is read directly from
            // the arguments.
            if(pageId != "0") {
                viewModel.queryPageData(pageId, pageType).observe(viewLifecycleOwner, ::onColumnLoaded)
            }else{
                loadColumn(requireArguments().getString("columnId"))
            }
        }
    }

    /**
     * 应用默认样式
     */
    private fun applyDefaultStyle() {
        binding.imageView.setImageResource(R.drawable.ic_back_arrows)
        binding.textView.setTextColor(Color.parseColor("#222222"))
        binding.rootLayout.setBackgroundColor(Color.WHITE)
        // Uses rootLayout as the title bar so the header sits below the status bar, with dark
        // status-bar icons to suit the white background.
        ImmersionBar.with(this)
            .titleBar(binding.rootLayout)
            .statusBarDarkFont(true)
            .init()
    }
    /**
     * Passed to the adapter only when the first item has type 12.
     */
    private val backgroundListener = object : DrawableCallback {
        override fun onBackgroundChanged(drawable: Drawable?, loaded: Boolean) {
            // A missing or failed drawable falls back to the default header style.
            if (loaded && drawable != null) {
                // The shadow keeps the title readable over an image background.
                binding.textView.setShadowLayer(1F, 3F, 3F, Color.parseColor("#222222"))
                binding.rootLayout.background = drawable
                ImmersionBar.with(this@SingleColumnFragment)
                    .titleBar(binding.rootLayout)
                    .statusBarDarkFont(true)
                    .init()
            } else {
                applyDefaultStyle()
            }
        }
    }

    private fun onColumnLoaded(columnId: String?) {
        loadColumn(columnId)
    }

    private fun loadColumn(columnId: String?) {
        binding.recyclerView.adapter = adapter
        viewModel.newsList.observe(viewLifecycleOwner, ::onNewsLoaded)
        // With a null or empty id, the list is attached and observed but no refresh is started.
        if(!columnId.isNullOrEmpty()){
            viewModel.columnId = columnId
            binding.refreshLayout?.autoRefresh()
        }
    }

    private fun onNewsLoaded(list: List<NewsListItem>) {
        // Reads the view model's page counter to tell a refresh result from a load-more result.
        if (viewModel.page == 1) {
            binding.refreshLayout?.finishRefresh()
            // An empty first page marks the list as having no more data, which stops further
            // load-more.
            binding.refreshLayout?.setNoMoreData(list.isNullOrEmpty())
            if(list.isNotEmpty() && list[0].type == 12){
                adapter.slideListener = backgroundListener
            }else{
                adapter.slideListener = null
                applyDefaultStyle()
            }
        } else {
            binding.refreshLayout?.finishLoadMore(0, true, list.isNullOrEmpty())
        }
        // The second argument is true only after page 1, so page 2 onward is appended and page 1
        // replaces the list.
        adapter.updateItems(list, viewModel.page > 1)
    }
}
