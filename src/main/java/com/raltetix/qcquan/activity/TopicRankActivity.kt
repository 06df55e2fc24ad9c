/*
 * Shows a topic's rankings as pages of a pager whose adapter gets the topic id, the fragment
 * manager and the lifecycle. The selected page is held in the view model's pageLiveData. The tab
 * handlers bound through data binding write 0, 1 or 2 into it, and the observer moves the pager to
 * that page.
 */
package com.raltetix.qcquan.activity

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.Observer
import com.raltetix.core.base.BaseMVVMActivity
import com.raltetix.core.base.ContextHolder
import com.raltetix.qcquan.BR
import com.raltetix.qcquan.R
import com.raltetix.qcquan.adapter.TopicRankFragmentAdapter
import com.raltetix.qcquan.databinding.ActivityTopicRankBinding
import com.raltetix.qcquan.viewmodel.TopicViewModel

class TopicRankActivity : BaseMVVMActivity<TopicViewModel>() {

    private val viewBinding: ActivityTopicRankBinding
        get() = dataBinding as ActivityTopicRankBinding

    override fun getBindingVariables(): Map<Int, Any> {
        return mapOf(
            BR.listener to TopicRankEventHandler(this)
        )
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_topic_rank
    }

    override fun getViewModelClass(): Class<TopicViewModel> {
        return TopicViewModel::class.java
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        // A missing extra gives 0, which is passed on to the adapter unchanged.
        val topicId = intent.getIntExtra("INTENT_TOPIC_ID", 0)
        val viewPager = viewBinding.viewPager
        viewPager.adapter = TopicRankFragmentAdapter(topicId, supportFragmentManager, lifecycle)

        // Pager position and tab value are the same number, so for example selectTabTwo moves the
        // pager to its third page.
        viewModel.pageLiveData.observe(this, Observer { viewBinding.viewPager.setCurrentItem(it) })
        // Page 0 is selected first, before any tab is tapped.
        viewModel.pageLiveData.value = 0
    }

    /**
     * It takes this activity as its ContextHolder context, and each method writes the value its
     * name gives.
     */
    inner class TopicRankEventHandler(context: Context) : ContextHolder(context) {
        fun selectTabOne() {
            viewModel.pageLiveData.value = 1
        }

        fun selectTabTwo() {
            viewModel.pageLiveData.value = 2
        }

        fun selectTabZero() {
            viewModel.pageLiveData.value = 0
        }
    }
}
