/*
 * Shows the user's comments: the adapter is bound through data binding, and the view model is set
 * to load type 0 and asked for the locally stored comments. Each time the comment list changes,
 * the observer ends any refresh or load-more animation on the SmartRefreshLayout.
 */
package com.raltetix.modulelogin.fragment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import com.raltetix.core.base.BaseMVVMFragment
import com.raltetix.modulelogin.BR
import com.raltetix.modulelogin.R
import com.raltetix.modulelogin.adapter.MyCommentsAdapter
import com.raltetix.modulelogin.viewmodel.MyCommentViewModel
import com.scwang.smartrefresh.layout.SmartRefreshLayout

class MyCommentMVVMFragment : BaseMVVMFragment<MyCommentViewModel>() {


    override fun getBindingVariables(): MutableMap<Int, Any> {
        val map = mutableMapOf<Int, Any>(
            BR.adapter to MyCommentsAdapter()
        )
        return map
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_my_comment
    }

    override fun getViewModelClass(): Class<MyCommentViewModel> {
        return MyCommentViewModel::class.java
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Set before fetchLocalComments so that the fetch sees type 0.
        viewModel.loadType.value = 0
        viewModel.comments.observe(viewLifecycleOwner, Observer {
            // getView() and findViewById are null-safe here, so an emission without a view or
            // without the refresh layout is skipped quietly; both animations are ended whichever
            // one started.
            getView()?.findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout)?.let { layout ->
                layout.finishRefresh()
                layout.finishLoadMore()
            }
        })
        viewModel.fetchLocalComments()
    }


}
