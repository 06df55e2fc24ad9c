/*
 * Shows one member's micro videos as a paged list and keeps it in step with EventBus events.
 * onViewCreated registers for events, reads the member id, observes the view model's videos,
 * attaches the adapter and requests page 1. Each load-more raises pageNumber and requests the next
 * page. Every emitted page goes to onDataLoaded, which reads pageNumber to decide between
 * replacing and appending. Events change subscription flags or update or remove single videos
 * until onDestroyView unregisters.
 */
package com.raltetix.micro.video.fragment

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.alibaba.android.arouter.launcher.ARouter
import com.raltetix.core.base.BaseMVVMFragment
import com.raltetix.core.commonutils.LogUtils
import com.raltetix.core.manager.UserManager
import com.raltetix.micro.video.BR
import com.raltetix.micro.video.R
import com.raltetix.micro.video.adapter.MicroVideoListAdapter
import com.raltetix.micro.video.databinding.FragmentPersonalMicroVideoListBinding
import com.raltetix.micro.video.request.bean.MicroVideoDetailBean
import com.raltetix.micro.video.viewmodel.PersonalHomeViewModel
import com.raltetix.request.bean.EventData
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.raltetix.micro.video.listener.OnMicroVideoClickListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 个人中心微视频列表页面
 */
class PersonalMicroVideoListFragment : BaseMVVMFragment<PersonalHomeViewModel>() {
    /**
     * Casts the base class's dataBinding on every access, so it is only usable while the view
     * exists.
     */
    private val binding: FragmentPersonalMicroVideoListBinding
        get() = dataBinding as FragmentPersonalMicroVideoListBinding
    /**
     * Stays 0 until onViewCreated reads INTENT_MEMBER_ID, and 0 is also the default when the
     * argument is absent.
     */
    private var memberId = 0
    /**
     * Shared by the request and result paths: it must be set before a request so that onDataLoaded
     * reads the matching page.
     */
    private var pageNumber = 1
    /**
     * First accessed in onViewCreated after memberId is assigned, so the audit-mode check in
     * createAdapter sees the real member id.
     */
    private val adapter: MicroVideoListAdapter by lazy {
        createAdapter()
    }
    private val loadMoreListener = OnLoadMoreListener { onLoadMore(it) }

    override fun getLayoutId(): Int {
        return R.layout.fragment_personal_micro_video_list
    }

    override fun getBindingVariables(): MutableMap<Int, Any> {
        val map = mutableMapOf<Int, Any>()
        // Hands the listener to the layout through data binding, so the layout attaches it to the
        // refresh view.
        map[BR.loadMoreListener] = loadMoreListener
        return map
    }

    override fun getViewModelClass(): Class<PersonalHomeViewModel> {
        return PersonalHomeViewModel::class.java
    }

    private fun createAdapter(): MicroVideoListAdapter {
        val adapter = MicroVideoListAdapter(requireContext())
        val userInfo = UserManager.getUserInfo()
        // True only when a user is logged in and this list belongs to that user; a null user gives
        // false.
        adapter.isAuditMode = userInfo != null && memberId == userInfo.id
        adapter.isHideUserInfo = true
        adapter.clickListener = object : OnMicroVideoClickListener {
            override fun onItemClick(item: MicroVideoDetailBean, list: List<MicroVideoDetailBean>?) {
                // A null list gives index 0, and an item missing from the list gives indexOf's -1.
                val index = list?.indexOf(item) ?: 0
                val bundle = bundleOf(
                    "INTENT_KEY_MICRO_VIDEO_LIST" to list,
                    "INTENT_KEY_MICRO_VIDEO_LIST_POSITION" to index
                )
                // The player also receives the member id and the current page number along with
                // the loaded list.
                ARouter.getInstance().build("/microvideo/MicroVideoActivity")
                    .withInt("INTENT_KEY_TYPE", 99)
                    .withInt("INTENT_MEMBER_ID", memberId)
                    .withInt("INTENT_PAGE_NUMBER", pageNumber)
                    .withBundle("INTENT_DATA", bundle)
                    .navigation(requireContext())
            }
        }
        return adapter
    }

    private fun onLoadMore(refreshLayout: RefreshLayout) {
        // Incremented before the request, so the result is treated as a later page. After page 1,
        // the first load-more requests page 2 and appends.
        pageNumber++
        viewModel.loadVideos(memberId, pageNumber)
    }

    private fun onDataLoaded(list: List<MicroVideoDetailBean>?) {
        // Page 1 decides between the empty view and the list; later pages append their items and
        // end the load-more state.
        if (pageNumber == 1) {
            if (list != null && list.isNotEmpty()) {
                binding.llEmptyData.visibility = View.GONE
                binding.recyclerView.visibility = View.VISIBLE
                adapter.setVideos(list)
            } else {
                binding.llEmptyData.visibility = View.VISIBLE
                binding.recyclerView.visibility = View.GONE
            }
        } else {
            if (list != null && list.isNotEmpty()) {
                adapter.setVideos(adapter.videos + list)
            }
            // Ends load-more at once as a success, with the no-more-data flag set when the page is
            // null or empty. An empty page 3 therefore stops further loading.
            binding.smartRefreshLayout.finishLoadMore(0, true, list == null || list.isEmpty())
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the registration in onViewCreated, so events are only handled while a view
        // exists.
        EventBus.getDefault().unregister(this)
    }

    /**
     * 收到eventBus事件更新界面
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventDataChange(data: EventData<Any>) {
        LogUtils.logInfoTagged(javaClass.simpleName, "onEventDataChange.data=$data")
        // Payloads come in two forms: a full video bean, or a bare Int user id.
        if (data.data is MicroVideoDetailBean) {
            val microVideoDetailBean = data.data as MicroVideoDetailBean
            // 10002 and 10003 set or clear isSubscribed on every video by the same author, then
            // refresh the event's video. 10006 removes the video, and 10001, 10004 and 10005 only
            // refresh it.
            when (data.type) {
                10002 -> {
                    val userId = microVideoDetailBean.userId
                    for (item in adapter.videos) {
                        if (item.userId == userId) {
                            item.isSubscribed = true
                        }
                    }
                    adapter.updateVideo(microVideoDetailBean)
                }
                10003 -> {
                    val userId = microVideoDetailBean.userId
                    for (item in adapter.videos) {
                        if (item.userId == userId) {
                            item.isSubscribed = false
                        }
                    }
                    adapter.updateVideo(microVideoDetailBean)
                }
                10006 -> {
                    adapter.removeVideo(microVideoDetailBean)
                }
                10001, 10004, 10005 -> {
                    adapter.updateVideo(microVideoDetailBean)
                }
            }
        } else if (data.data is Int) {
            when (data.type) {
                10002 -> {
                    val userId = data.data
                    for (item in adapter.videos) {
                        if (userId is Int && item.userId == userId) {
                            item.isSubscribed = true
                        }
                    }
                    // Several rows may have changed and there is no single bean to update, so the
                    // whole list is redrawn.
                    adapter.notifyDataSetChanged()
                }
                10003 -> {
                    val userId = data.data
                    for (item in adapter.videos) {
                        if (userId is Int && item.userId == userId) {
                            item.isSubscribed = false
                        }
                    }
                    adapter.notifyDataSetChanged()
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        EventBus.getDefault().register(this)
        val arguments = requireArguments()
        memberId = arguments.getInt("INTENT_MEMBER_ID", 0)
        // Bound to viewLifecycleOwner, so updates stop when the view is destroyed.
        viewModel.videos.observe(viewLifecycleOwner) {
            onDataLoaded(it)
        }
        binding.recyclerView.adapter = adapter
        reloadData()
    }

    /**
     * Resetting to page 1 makes the next emission replace the list or show the empty view, instead
     * of appending.
     */
    fun reloadData() {
        pageNumber = 1
        viewModel.loadVideos(memberId, pageNumber)
    }
}
