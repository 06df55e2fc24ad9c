/*
 * Shows one item's detail above a paged comment list and lets a logged-in user post a comment.
 * onCreate reads the item id from the intent, observes the view model's detail and comments
 * LiveData, then requests both for page 1. Refresh and load-more listeners reach the layout
 * through binding variables, and both change the shared page counter before calling the view
 * model, because showComments reads that counter to choose between replacing and appending. A
 * comment submission observes submitResult only until one new response arrives; on HTTP 200 it
 * reloads page 1.
 */
package com.raltetix.modulehome.activity

import android.os.Bundle
import android.text.TextUtils
import androidx.lifecycle.Observer
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.raltetix.core.base.BaseMVVMActivity
import com.raltetix.core.commonutils.ToastUtils
import com.raltetix.core.dialog.MessageInputDialog
import com.raltetix.core.dialog.ShareDialog
import com.raltetix.core.manager.UserManager
import com.raltetix.modulehome.BR
import com.raltetix.modulehome.R
import com.raltetix.modulehome.adapter.WZDetailAdapter
import com.raltetix.modulehome.databinding.ActivityWzDetailBinding
import com.raltetix.modulehome.viewmodel.WZDetailViewModel
import com.raltetix.request.bean.WZCommentBean
import com.raltetix.request.bean.WZDetailBean
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import retrofit2.Response

class WZDetailActivity : BaseMVVMActivity<WZDetailViewModel>() {

    /**
     * Set from the "INTENT_ITEM_ID" extra in onCreate, defaulting to 0 when absent; every load and
     * submit call passes it.
     */
    private var itemId = 0
    /**
     * Page most recently requested; must be updated before each load call, since showComments
     * reads it when the result arrives.
     */
    private var page = 1

    private val binding
        get() = dataBinding as ActivityWzDetailBinding

    /**
     * Lazy, so createAdapter runs on first access; onCreate assigns itemId before touching the
     * adapter, so setSortType receives the intent value rather than 0.
     */
    private val adapter by lazy {
        createAdapter()
    }
    private val refreshListener = OnRefreshListener {
        onRefresh(it)
    }

    private fun createAdapter(): WZDetailAdapter {
        return WZDetailAdapter(this).apply {
            this.setSortType(this@WZDetailActivity.itemId)
        }
    }

    private val loadMoreListener = OnLoadMoreListener {
        onLoadMore(it)
    }

    private fun onLoadMore(layout: RefreshLayout) {
        // Incrementing first makes showComments see page > 1 and append; after page 1 this
        // requests page 2.
        page++
        viewModel.loadComments(itemId, page)
    }

    private fun showDetail(bean: WZDetailBean) {
        // Detail results arrive on the first load and on every refresh, so this is what ends the
        // pull-to-refresh indicator.
        binding.refreshLayout.finishRefresh()
        adapter.setDetail(bean)
    }

    private fun showComments(bean: WZCommentBean) {
        // The last argument marks no more data when fewer than 20 comments came back: 12 stops
        // further load-more, while exactly 20 keeps it enabled.
        binding.refreshLayout.finishLoadMore(0, true, bean.items.size < 20)
        if (page == 1) {
            adapter.setComments(bean.items)
        } else {
            adapter.appendComments(bean.items)
        }
    }

    /**
     * Refresh reloads the detail and the comments; page is reset so the next comment result replaces the list.
     */
    private fun onRefresh(layout: RefreshLayout) {
        page = 1
        viewModel.loadDetail(itemId)
        viewModel.loadComments(itemId, page)
    }

    /**
     * Keys are BR ids that the layout binds; ActionHandler supplies the back, share and comment
     * click methods.
     */
    override fun getBindingVariables(): Map<Int, Any> {
        return mapOf(
            BR.listener to ActionHandler(),
            BR.refreshListener to refreshListener,
            BR.loadMoreListener to loadMoreListener
        )
    }

    override fun getLayoutId(): Int {
       return R.layout.activity_wz_detail
    }

    override fun getViewModelClass(): Class<WZDetailViewModel> {
       return WZDetailViewModel::class.java
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        itemId = intent.getIntExtra("INTENT_ITEM_ID", 0)
        binding.listView.adapter = adapter
        // Observers are registered before the first loads below so both results reach showDetail
        // and showComments.
        viewModel.detail.observe(this, Observer {
            showDetail(it)
        })
        viewModel.comments.observe(this, Observer {
            showComments(it)
        })
        viewModel.loadDetail(itemId)
        viewModel.loadComments(itemId, page)
    }

    inner class ActionHandler {

        fun onBackClick() {
            finish()
        }

        fun onShareClick() {
            // Share does nothing until a detail has been loaded into the LiveData.
            viewModel.detail.value?.let {
                ShareDialog.Builder(this@WZDetailActivity)
                    .setLink(it.shareUrl, it.title, it.content, it.shareImage)
                    .dialog
                    .show()
            }
        }

        fun onCommentClick() {
            // The input dialog is built and shown only when ensureLoggedIn returns true.
            if (UserManager.ensureLoggedIn()) {
                MessageInputDialog.newBuilder(this@WZDetailActivity)
                    .setHint("我来说两句..")
                    .setListener(CommentSubmitter(this@WZDetailActivity))
                    .build()
                    .show()
            }
        }

        inner class CommentSubmitter(private val activity: WZDetailActivity) : MessageInputDialog.OnSendListener {

            override fun onSend(text: String?) {
                if (TextUtils.isEmpty(text)) {
                    ToastUtils.showToast(activity, activity.getString(R.string.input_content_cannot_empty))
                    return
                }
                // LiveData hands its current value to a new observer at once, so comparing by
                // identity against this snapshot skips the earlier submission's response and
                // reacts only to the new one.
                val previous = activity.viewModel.submitResult.value
                activity.viewModel.submitResult.observe(activity, Observer { response ->
                    if (response !== previous) {
                        handleCommentResponse(activity, response)
                    }
                })
                // The !! holds because TextUtils.isEmpty returned false, which rules out null.
                activity.viewModel.submitComment(activity.itemId, text!!)
            }

            private fun handleCommentResponse(
                activity: WZDetailActivity,
                response: Response<*>
            ) {
                if (response.code() == 200) {
                    ToastUtils.showToast(activity, "评论成功")
                    // Resetting to page 1 makes showComments replace the list with the reloaded
                    // comments instead of appending them.
                    activity.page = 1
                    activity.viewModel.loadComments(activity.itemId, activity.page)
                } else {
                    // The server's error body text is preferred; when it is absent or empty the
                    // HTTP reason phrase is shown instead.
                    val msg = response.errorBody()?.string()
                    if (msg.isNullOrEmpty()) {
                        ToastUtils.showToast(activity, response.message())
                    } else {
                        ToastUtils.showToast(activity, msg)
                    }
                }
                // Drops this activity's observers of submitResult, so each submission's observer
                // handles at most one new response.
                activity.viewModel.submitResult.removeObservers(activity)
            }
        }
    }
}
