/*
 * Shows a topic's moments in two sort tabs, each a MomentListFragment, and offers publishing into
 * the topic and a ranking screen. ARouter fills topicId from the "INTENT_ID" extra. Without an id,
 * onCreate stops before observing or loading anything. Otherwise the state LiveData drives
 * showTab, which creates or reuses the fragment tagged with the tab number and hides the one shown
 * before.
 */
package com.raltetix.qcquan.activity

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.raltetix.core.base.BaseMVVMActivity
import com.raltetix.qcquan.BR
import com.raltetix.qcquan.R
import com.raltetix.qcquan.fragment.MomentListFragment
import com.raltetix.qcquan.viewmodel.TopicDetailViewModel
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter

@Route(path = "/quanzi/TopicDetailActivity")
class TopicDetailActivity : BaseMVVMActivity<TopicDetailViewModel>() {

    /**
     * Zero means no id was delivered and is treated as absent.
     */
    @JvmField
    @Autowired(name = "INTENT_ID")
    var topicId = 0

    private var currentFragment: Fragment? = null

    override fun getBindingVariables(): Map<Int, Any> {
        return mapOf(
            BR.listener to TopicDetailEventHandler()
        )
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_topic_detail
    }

    override fun getViewModelClass(): Class<TopicDetailViewModel> {
        return TopicDetailViewModel::class.java
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before the topicId check, or the check would always see the default
        // 0.
        ARouter.getInstance().inject(this)
        initView()
        if (topicId == 0) {
            return
        }
        // No tab is shown here; a fragment appears only once state holds a value.
        viewModel.state.observe(this, Observer { showTab(it) })
        viewModel.loadTopicDetail(topicId)
    }

    /**
     * 显示切换的Tab
     */
    private fun showTab(tab: Int) {
        var fragment = supportFragmentManager.findFragmentByTag(tab.toString())
        val transaction = supportFragmentManager.beginTransaction()
        if (null == fragment) {
            fragment = MomentListFragment()
            val bundle = Bundle()
            // Each fragment gets the topic and its tab number as the sort type. For example, tab 1
            // means INTENT_SORT_TYPE 1 and the tag "1".
            bundle.putInt("INTENT_TOPIC_ID", topicId)
            bundle.putInt("INTENT_SORT_TYPE", tab)
            fragment.arguments = bundle
        }
        currentFragment?.let {
            transaction.hide(it)
        }
        if (fragment.isAdded) {
            transaction.show(fragment).commitAllowingStateLoss()
        } else {
            transaction.add(R.id.container, fragment, tab.toString()).show(fragment)
                .commitAllowingStateLoss()
        }
        currentFragment = fragment
    }

    /**
     * 事件处理器
     */
    inner class TopicDetailEventHandler {
        fun onBackClick() = finish()
        fun selectTabOne() {
            viewModel.state.value = 1
        }

        fun selectTabZero() {
            viewModel.state.value = 0
        }

        fun onPublishClick() {
            // checkLogin comes from the base class; publishing goes ahead only when it returns
            // true.
            if (checkLogin()) {
                val intent = Intent(this@TopicDetailActivity, PublishActivity::class.java)
                // Sends whatever value topicDetail holds at the moment of the click.
                intent.putExtra("topic", viewModel.topicDetail.value)
                startActivity(intent)
            }
        }

        fun onRankClick() {
            val intent = Intent(this@TopicDetailActivity, TopicRankActivity::class.java)
            // TopicRankActivity reads this same key, with 0 as its default.
            intent.putExtra("INTENT_TOPIC_ID", topicId)
            startActivity(intent)
        }
    }
}
