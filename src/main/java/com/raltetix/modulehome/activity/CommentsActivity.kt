/*
 * Lists an article's comments and lets a logged-in user add one, with the article id and a
 * comment-enabled flag injected by ARouter. onCreate injects those extras, passes the flag to the
 * view model's submitState, observes the comments LiveData and triggers the first load.
 * updateComments only closes the refresh and load-more indicators, and the adapter built in
 * getBindingVariables gets the article id from the injected field.
 */
package com.raltetix.modulehome.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.raltetix.core.base.BaseMVVMActivity
import com.raltetix.core.commonutils.ToastUtils
import com.raltetix.core.dialog.MessageInputDialog
import com.raltetix.modulehome.BR
import com.raltetix.modulehome.R
import com.raltetix.modulehome.adapter.CommentsAdapter
import com.raltetix.modulehome.databinding.ActivityCommentsBinding
import com.raltetix.modulehome.viewmodel.CommentsViewModel
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter

@Route(path = "/home/CommentsActivity")
class CommentsActivity : BaseMVVMActivity<CommentsViewModel>() {
    @JvmField
    @Autowired(name = "id")
    var articleId: Int = 0

    @JvmField
    @Autowired(name = "isEnabledComment")
    var commentEnabled: Boolean = true

    private val binding: ActivityCommentsBinding
        get() = dataBinding as ActivityCommentsBinding

    /**
     * Refresh is always closed as successful; a null or empty batch marks load-more as having no
     * more data.
     */
    private fun updateComments(comments: List<*>?) {
        binding.refreshLayout.finishRefresh(true)
        binding.refreshLayout.finishLoadMore(0, true, comments.isNullOrEmpty())
    }

    override fun getBindingVariables(): Map<Int, Any?> {
        val map = mutableMapOf<Int, Any?>()
        // A new adapter is created with the articleId in effect at this call.
        map[BR.adapter] = CommentsAdapter(articleId, this)
        return map
    }

    override fun getLayoutId(): Int = R.layout.activity_comments

    override fun getViewModelClass(): Class<CommentsViewModel> = CommentsViewModel::class.java

    fun inputComment(view: View) {
        // Leaves silently when checkLogin fails, so no dialog opens for a guest.
        if (!checkLogin()) {
            return
        }
        MessageInputDialog.newBuilder(this).setHint("说几句").setListener(object : MessageInputDialog.OnSendListener {
            override fun onSend(content: String?) {
                if (TextUtils.isEmpty(content)) {
                    ToastUtils.showToast(
                        this@CommentsActivity,
                        this@CommentsActivity.getString(R.string.input_content_cannot_empty)
                    )
                    return
                }
                // The empty check above returns for null or empty text, so content is non-null here.
                viewModel.submitComment(articleId, content!!)
            }
        }).build().show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so articleId and commentEnabled are already set if
        // base setup reads them.
        ARouter.getInstance().inject(this)
        super.onCreate(savedInstanceState)
        initView()
        // The flag is pushed before observing so submitState holds the router value from the
        // start.
        viewModel.submitState.value = commentEnabled
        val commentsLiveData = viewModel.comments
        commentsLiveData.observe(this) { updateComments(it) }
        viewModel.loadComments(articleId)
    }
}
