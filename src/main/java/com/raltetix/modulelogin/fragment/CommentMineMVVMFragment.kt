/*
 * Shows the user's own comments. The fragment binds a new CommentMineAdapter to the layout's
 * adapter variable and sets the view model's loadType to 1. It then observes comments and starts
 * the remote fetch. Each emitted result ends both the refresh and load-more spinners of the
 * SmartRefreshLayout.
 */
package com.raltetix.modulelogin.fragment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import com.raltetix.core.base.BaseMVVMFragment
import com.raltetix.modulelogin.BR
import com.raltetix.modulelogin.R
import com.raltetix.modulelogin.adapter.CommentMineAdapter
import com.raltetix.modulelogin.viewmodel.MyCommentViewModel
import com.raltetix.request.bean.MyCommentBean
import com.scwang.smartrefresh.layout.SmartRefreshLayout

class CommentMineMVVMFragment : BaseMVVMFragment<MyCommentViewModel>() {

    override fun getViewModelClass() = MyCommentViewModel::class.java

    override fun getLayoutId() = R.layout.fragment_comment_mine

    override fun getBindingVariables() = mutableMapOf<Int, Any>(BR.adapter to CommentMineAdapter())

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // loadType is set before fetchRemoteComments runs, so the fetch starts with it already at
        // 1.
        viewModel.loadType.value = 1
        viewModel.comments.observe(
            viewLifecycleOwner,
            Observer<MyCommentBean> {
                // The fragment's current view, which may already be gone
                val refreshLayout = this.view?.findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout)
                // Both spinners are stopped on every result, because one emission may end either a
                // refresh or a load-more. When the view is gone, the ?. calls skip both.
                refreshLayout?.finishRefresh()
                refreshLayout?.finishLoadMore()
            }
        )

        viewModel.fetchRemoteComments()
    }

}
