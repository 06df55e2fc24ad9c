/*
 * Shows a paged list of video items and keeps it in step with events posted on the default
 * EventBus. The pull-to-refresh and load-more listeners reach the layout through binding
 * variables. They reset or advance pageNumber and ask the view model for that page. The observed
 * videoList comes back into handleListData, which reads the same pageNumber to decide whether to
 * replace the list or append to it. Events carrying a MicroVideoDetailBean or an Int user id
 * update, re-flag or remove adapter items, and a click opens MicroVideoActivity through ARouter
 * with the current list, position, type and page.
 */
package com.raltetix.micro.video.fragment

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import com.alibaba.android.arouter.launcher.ARouter
import com.raltetix.core.base.BaseMVVMFragment
import com.raltetix.core.commonutils.LogUtils
import com.raltetix.micro.video.BR
import com.raltetix.micro.video.R
import com.raltetix.micro.video.adapter.MicroVideoListAdapter
import com.raltetix.micro.video.databinding.FragmentMicroVideoListBinding
import com.raltetix.micro.video.request.bean.MicroVideoDetailBean
import com.raltetix.micro.video.viewmodel.MicroVideoViewModel
import com.raltetix.request.bean.EventData
import com.raltetix.micro.video.listener.OnMicroVideoClickListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
class MicroVideoListFragment : BaseMVVMFragment<MicroVideoViewModel>() {

    private val binding get() = dataBinding as FragmentMicroVideoListBinding
    /**
     * Read from the arguments in onViewCreated, defaulting to 1, and sent with every load request
     * and every item click.
     */
    private var type: Int = 1
    /**
     * Shared by the listeners and handleListData: 1 marks a refresh result and any larger value
     * marks a load-more result.
     */
    private var pageNumber: Int = 1

    /**
     * Lazy, so requireContext runs only on first use in onViewCreated, once the fragment is
     * attached.
     */
    private val adapter by lazy { createAdapter() }

    private val refreshListener = OnRefreshListener {
        pageNumber = 1
        viewModel.loadVideos(type, pageNumber)
    }

    private val loadMoreListener = OnLoadMoreListener {
        // Incremented before the request so that handleListData sees the new page when the result
        // arrives; an empty page still leaves it advanced.
        pageNumber++
        viewModel.loadVideos(type, pageNumber)
    }

    override fun getViewModelClass(): Class<MicroVideoViewModel> {
        return MicroVideoViewModel::class.java
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_micro_video_list
    }

    override fun getBindingVariables(): Map<Int, Any> {
        return linkedMapOf(
            BR.refreshListener to refreshListener,
            BR.loadMoreListener to loadMoreListener
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the register call in onViewCreated, so events stop arriving once the view
        // they update is gone.
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventDataChange(data: EventData<Any>) {
        LogUtils.logInfoTagged(logTag, "onEventDataChange.data=$data")
        // Dispatches on the runtime type of the payload first and then on the event type code;
        // codes not listed here are ignored.
        when (data.data) {
            is MicroVideoDetailBean -> {
                val user = data.data as MicroVideoDetailBean
                when (data.type) {
                    10001, 10004, 10005 -> {
                        adapter.updateVideo(user)
                    }
                    10002 -> {
                        // Flags every item by the same user, not only the one in the event, and
                        // then passes the event bean to updateVideo.
                        adapter.videos.filter { it.userId == user.userId }.forEach {
                            it.isSubscribed = true
                        }
                        adapter.updateVideo(user)
                    }
                    10003 -> {
                        adapter.videos.filter { it.userId == user.userId }.forEach {
                            it.isSubscribed = false
                        }
                        adapter.updateVideo(user)
                    }
                    10006 -> {
                        adapter.removeVideo(user)
                    }
                    else -> {}
                }
            }
            is Int -> {
                // here the event data is a user id
                when (data.type) {
                    // With only a user id there is no bean to hand to updateVideo, so the whole
                    // list is redrawn after the flags change.
                    10002 -> {
                        adapter.videos.filter { it.userId == data.data }.forEach {
                            it.isSubscribed = true
                        }
                        adapter.notifyDataSetChanged()
                    }
                    10003 -> {
                        adapter.videos.filter { it.userId == data.data }.forEach {
                            it.isSubscribed = false
                        }
                        adapter.notifyDataSetChanged()
                    }
                }
            }
            else -> {
                //ignore other data type
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        EventBus.getDefault().register(this)
        // requireArguments throws if the fragment was created without arguments.
        type = requireArguments().getInt("INTENT_KEY_TYPE", 1)
        binding.recyclerView.adapter = adapter
        // Observed with viewLifecycleOwner so the observer ends with the view that handleListData
        // writes to.
        viewModel.videoList.observe(viewLifecycleOwner) {
            handleListData(it)
        }
        // Fires the refresh listener, which loads page 1 when the view is first shown.
        binding.smartRefreshLayout.autoRefresh()
    }

    private fun createAdapter(): MicroVideoListAdapter {
        return MicroVideoListAdapter(requireContext()).apply {
            clickListener = ItemClickListener()
        }
    }

    private fun handleListData(items: List<MicroVideoDetailBean>?) {
        // For example, after two load-more calls pageNumber is 3, so the result is appended; after
        // a pull-to-refresh it is 1 again and the list is replaced.
        if (pageNumber == 1) {
            binding.smartRefreshLayout.finishRefresh()
            if (!items.isNullOrEmpty()) {
                binding.llEmptyData.visibility = View.GONE
                binding.recyclerView.visibility = View.VISIBLE
                adapter.setVideos(items)
            } else {
                // An empty first page hides the list and shows the empty view but leaves the
                // adapter's old items in place.
                binding.llEmptyData.visibility = View.VISIBLE
                binding.recyclerView.visibility = View.GONE
            }
        } else {
            // Passing true as the third argument when the page is null or empty marks that there
            // is no more data, so load-more stops asking for pages. A null list is not appended.
            binding.smartRefreshLayout.finishLoadMore(0, true, items.isNullOrEmpty())
            if (items != null) adapter.appendVideos(items)
        }
    }

    inner class ItemClickListener : OnMicroVideoClickListener {
        override fun onItemClick(item: MicroVideoDetailBean, list: List<MicroVideoDetailBean>?) {
            // An item missing from the list gives -1, which is passed on as is; only a null list
            // falls back to 0.
            val position = list?.indexOf(item) ?: 0
            val data = bundleOf(
                "INTENT_KEY_MICRO_VIDEO_LIST" to list,
                "INTENT_KEY_MICRO_VIDEO_LIST_POSITION" to position
            )
            ARouter.getInstance()
                .build("/microvideo/MicroVideoActivity")
                .withInt("INTENT_KEY_TYPE", type)
                .withInt("INTENT_PAGE_NUMBER", pageNumber)
                .withBundle("INTENT_DATA", data)
                .navigation(requireContext())
        }
    }
}
