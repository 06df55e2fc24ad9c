/*
 * Pages through a video's comments with one shared page counter. The refresh and load-more
 * listeners set page and ask the view model for that page. Every result arrives through
 * commentsLiveData in onCommentsLoaded, which reads page to decide between replacing the list and
 * appending to it. Sending also goes through the view model, after a login check and a non-empty
 * input.
 */
package com.raltetix.micro.video.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.raltetix.core.base.BaseMVVMActivity
import com.raltetix.core.commonutils.ToastUtils
import com.raltetix.core.dialog.MessageInputDialog
import com.raltetix.micro.video.BR
import com.raltetix.micro.video.R
import com.raltetix.micro.video.adapter.MicroVideoCommentsAdapter
import com.raltetix.micro.video.databinding.ActivityMicroVideoCommentsBinding
import com.raltetix.micro.video.viewmodel.MicroVideoCommentsViewModel
import com.raltetix.request.bean.CommentItem
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener

/**
 * A micro video's comments ("/microvideo/MicroVideoCommentActivity", int extra "id", opened from
 * the player's comment button): pull to refresh loads the first page, load-more appends the next,
 * and the send button posts a comment for a signed-in member.
 */
@Route(path = "/microvideo/MicroVideoCommentActivity")
class MicroVideoCommentsActivity : BaseMVVMActivity<MicroVideoCommentsViewModel>() {

    @Autowired(name = "id")
    @JvmField
    var videoId = 0

    /**
     * 1-based. Refresh resets it and load-more raises it before the request, so it names the page
     * whose result comes next.
     */
    private var page = 1

    /**
     * lazy defers construction to onCreate, after inject has set videoId. A plain initializer
     * would run at construction and capture 0.
     */
    private val adapter by lazy { MicroVideoCommentsAdapter(this, videoId) }

    private val binding get() = dataBinding as ActivityMicroVideoCommentsBinding

    override fun getBindingVariables(): Map<Int, Any?> = mapOf(
        BR.click to CommentsClickHandler(),
        BR.refreshListener to OnRefreshListener {
            page = 1
            viewModel.loadComments(videoId, page)
        },
        BR.loadMoreListener to OnLoadMoreListener {
            page++
            viewModel.loadComments(videoId, page)
        }
    )

    override fun getLayoutId(): Int = R.layout.activity_micro_video_comments

    override fun getViewModelClass(): Class<MicroVideoCommentsViewModel> = MicroVideoCommentsViewModel::class.java

    override fun onCreate(savedInstanceState: Bundle?) {
        ARouter.getInstance().inject(this)
        super.onCreate(savedInstanceState)
        initView()
        binding.recyclerView.adapter = adapter
        // The layout shows the bottom comment bar while this value is true.
        viewModel.loadingLiveData.value = true
        viewModel.commentsLiveData.observe(this) { onCommentsLoaded(it) }
        // Starts the first load through the refresh listener, which sets page to 1.
        binding.refreshLayout.autoRefresh()
    }

    private fun onCommentsLoaded(list: List<CommentItem>?) {
        // An empty or null first page shows the empty layout and clears the adapter, so no old
        // comments are left behind.
        if (page == 1) {
            binding.refreshLayout.finishRefresh()
            val empty = list.isNullOrEmpty()
            binding.emptyDataLayout.visibility = if (empty) View.VISIBLE else View.GONE
            binding.recyclerView.visibility = if (empty) View.GONE else View.VISIBLE
            adapter.setComments(list.orEmpty().toMutableList())
        } else {
            // Finishes with no delay and success, and flags no more data when the page is empty.
            // For example, page 3 returning nothing stops further load-more.
            binding.refreshLayout.finishLoadMore(0, true, list.isNullOrEmpty())
            if (!list.isNullOrEmpty()) adapter.appendComments(list.toMutableList())
        }
    }

    inner class CommentsClickHandler {
        fun onBackClick() {
            finish()
        }

        fun onSendClick() {
            // Without a signed-in member, nothing opens.
            if (!checkLogin()) return
            MessageInputDialog.newBuilder(this@MicroVideoCommentsActivity).setHint("说几句").setListener(object : MessageInputDialog.OnSendListener {
                override fun onSend(content: String?) {
                    // TextUtils.isEmpty treats null as empty too, so content is non-null at the !!
                    // below. A blank send only shows a toast.
                    if (TextUtils.isEmpty(content)) {
                        ToastUtils.showToast(this@MicroVideoCommentsActivity, getString(R.string.input_content_cannot_empty))
                        return
                    }
                    viewModel.postComment(videoId, content!!)
                }
            }).build().show()
        }
    }
}
