/*
 * Shows the user's collected articles in a refreshable list. The adapter is supplied through a
 * binding variable, the view model loads the articles, and each emission of the articles LiveData
 * ends any refresh or load-more still in progress.
 */
package com.raltetix.modulehome.fragment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import com.raltetix.core.base.BaseMVVMFragment
import com.raltetix.modulehome.BR
import com.raltetix.modulehome.R
import com.raltetix.modulehome.adapter.StraightNewsListAdapter
import com.raltetix.modulehome.viewmodel.MyCollectViewModel
import com.raltetix.request.bean.ArticleBean
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import java.util.LinkedHashMap

class MyCollectFragment : BaseMVVMFragment<MyCollectViewModel>() {
    override fun getBindingVariables(): Map<Int, Any?> {
        val map = LinkedHashMap<Int,Any?>()
        // context!! throws if called while the fragment is detached.
        map[BR.adapter] = StraightNewsListAdapter(context!!)
        return map
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_my_collect
    }

    override fun getViewModelClass(): Class<MyCollectViewModel> {
        return MyCollectViewModel::class.java
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupTopView()
        // The observer is registered after the load starts; LiveData still delivers the latest
        // value to it once the view is active.
        viewModel.loadArticles()
        viewModel.articles.observe(viewLifecycleOwner, Observer { bean -> finishRefresh(view, bean) })
    }

    /**
     * Looks the layout up on each call and ends both refresh and load-more, whichever one is
     * running. The bean plays no part.
     */
    private fun finishRefresh(view: View, it: ArticleBean?) {
        val mRefreshLayout = view.findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout)
        mRefreshLayout.finishLoadMore()
        mRefreshLayout.finishRefresh()
    }
}
