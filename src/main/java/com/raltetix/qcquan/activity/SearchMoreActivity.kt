/*
 * Shows one category of search results, chosen by the INTENT_TITLE extra, in a list with
 * load-more. onCreate stores the title and keyword in the view model, observes only the matching
 * stream, installs the matching adapter with the keyword, then loads page 1. The three result
 * handlers share the page field: page 1 replaces the adapter's items, and later pages finish
 * load-more and append. A title matching none of the three cases leaves the list without an
 * adapter and loads nothing.
 */
package com.raltetix.qcquan.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.raltetix.core.base.BaseMVVMActivity
import com.raltetix.core.base.ContextHolder
import com.raltetix.core.widget.media.imagepicker.adapter.OnItemClickListener
import com.raltetix.qcquan.BR
import com.raltetix.qcquan.R
import com.raltetix.qcquan.adapter.ActivityListAdapter
import com.raltetix.qcquan.adapter.ContactAdapter
import com.raltetix.qcquan.adapter.TopicListAdapter
import com.raltetix.qcquan.databinding.ActivitySearchMoreBinding
import com.raltetix.qcquan.request.bean.ActivityItem
import com.raltetix.qcquan.request.bean.ContactItem
import com.raltetix.qcquan.request.bean.TopicItem
import com.raltetix.qcquan.viewmodel.CommonViewModel
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
class SearchMoreActivity : BaseMVVMActivity<CommonViewModel>() {

    /**
     * Only load-more changes this, and nothing here resets it to 1, so page 1 is the initial load
     * alone.
     */
    private var page = 1
    /**
     * The JVM names on the three lazy getters avoid signature clashes with the matching private
     * get...Adapter functions.
     */
    @get:JvmName("topicAdapterLazy")
    private val topicAdapter: TopicListAdapter by lazy { createTopicAdapter() }
    private fun getTopicAdapter() = topicAdapter
    private fun createTopicAdapter(): TopicListAdapter {
        return TopicListAdapter(this).apply {
            itemClickListener = (object : OnItemClickListener<TopicItem> {
                override fun onItemClick(
                    itemView: View?,
                    position: Int,
                    data: TopicItem?
                ) {
                    // A null item is ignored; otherwise the topic id is passed to the detail
                    // route.
                    data ?: return
                    ARouter.getInstance().build("/quanzi/TopicDetailActivity")
                        .withInt("INTENT_ID", data.id)
                        .navigation(this@SearchMoreActivity)
                }

                override fun onItemLongClick(
                    itemView: View?,
                    position: Int,
                    data: TopicItem?
                ): Boolean {
                    return false
                }

            })
        }
    }

    @get:JvmName("activityAdapterLazy")
    private val activityAdapter: ActivityListAdapter by lazy { createActivityAdapter() }
    private fun getActivityAdapter() = activityAdapter
    private fun createActivityAdapter(): ActivityListAdapter {
        return ActivityListAdapter(this)
    }

    @get:JvmName("contactAdapterLazy")
    private val contactAdapter: ContactAdapter by lazy { createContactAdapter() }
    private fun getContactAdapter() = contactAdapter
    private fun createContactAdapter(): ContactAdapter {
        return ContactAdapter(this).apply {
            itemClickListener = (object : OnItemClickListener<ContactItem> {
                override fun onItemClick(
                    itemView: View?,
                    position: Int,
                    data: ContactItem?
                ) {
                    val intent = Intent(this@SearchMoreActivity, MemberHomeActivity::class.java)
                    // data?.id puts a null extra when no item is given, and the member screen
                    // still opens.
                    intent.putExtra("INTENT_MEMBER_ID", data?.id)
                    startActivity(intent)
                }

                override fun onItemLongClick(
                    itemView: View?,
                    position: Int,
                    data: ContactItem?
                ): Boolean {
                    return false
                }

            })
        }
    }

    private fun getBinding() = dataBinding as ActivitySearchMoreBinding

    private val loadMoreListener = OnLoadMoreListener { onLoadMore(it) }

    private fun onTopicsLoaded(topics: List<TopicItem>?) {
        // Page 1 replaces the list, a null page counting as empty; later pages end load-more, flag
        // no more data when null or empty, then append.
        if (page == 1) {
            getTopicAdapter().replaceItems(topics.orEmpty())
        } else {
            getBinding().refreshLayout.finishLoadMore(0, true, topics.isNullOrEmpty())
            getTopicAdapter().appendItems(topics.orEmpty())
        }
    }

    private fun onLoadMore(item: RefreshLayout) {
        // Incremented before loading so that the result handler treats the response as a later
        // page. For example, the first load-more requests page 2 and appends it.
        page++
        loadData()
    }

    private fun loadData() {
        // The title is read from the view model rather than the intent, so onCreate must set it
        // before the first call.
        val title = viewModel.title.value
        when (title) {
            "话题" -> viewModel.loadTopics(0, page)
            "活动" -> viewModel.loadActivities(0, page)
            "用户" -> viewModel.loadContactsPage(page)
        }
    }

    private fun onActivitiesLoaded(activities: List<ActivityItem>?) {
        // Same page rule as onTopicsLoaded, applied to the activity adapter.
        if (page == 1) {
            getActivityAdapter().replaceItems(activities.orEmpty())
        } else {
            getBinding().refreshLayout.finishLoadMore(0, true, activities.isNullOrEmpty())
            getActivityAdapter().appendItems(activities.orEmpty())
        }
    }

    private fun onContactsLoaded(contacts: List<ContactItem>?) {
        // Same page rule as onTopicsLoaded, applied to the contact adapter.
        if (page == 1) {
            getContactAdapter().replaceItems(contacts.orEmpty())
        } else {
            getBinding().refreshLayout.finishLoadMore(0, true, contacts.isNullOrEmpty())
            getContactAdapter().appendItems(contacts.orEmpty())
        }
    }

    override fun getBindingVariables(): MutableMap<Int, Any> {
        return mutableMapOf(
            BR.presenter to ContextHolder(this),
            BR.loadMoreListener to loadMoreListener,
        )
    }

    override fun getLayoutId(): Int = R.layout.activity_search_more

    override fun getViewModelClass(): Class<CommonViewModel> = CommonViewModel::class.java

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        val title = intent.getStringExtra("INTENT_TITLE")
        viewModel.title.value = title
        val key = intent.getStringExtra("INTENT_KEY_SEARCH_KEY")
        viewModel.keyword.set(key)
        // Only the stream for the chosen category is observed, so results for the other two never
        // reach their handlers.
        when (title) {
            "话题" -> {
                viewModel.getTopics().observe(this, ::onTopicsLoaded)
                getTopicAdapter().keyword = key
                getBinding().recyclerView.adapter = getTopicAdapter()
            }
            "活动" -> {
                viewModel.getActivities().observe(this, ::onActivitiesLoaded)
                getActivityAdapter().keyword = key
                getBinding().recyclerView.adapter = getActivityAdapter()
            }
            "用户" -> {
                viewModel.getContacts().observe(this, ::onContactsLoaded)
                getContactAdapter().keyword = key
                getBinding().recyclerView.adapter = getContactAdapter()
            }
        }
        // Runs after the title and keyword are set and the observer is attached, with page still
        // at 1.
        loadData()
    }
}
