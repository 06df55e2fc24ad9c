/*
 * Shows a paged blacklist of contacts and lets the user take a contact off it from a bottom
 * dialog. Each page number goes to CommonViewModel.loadMembers, and every result comes back
 * through the getMembers LiveData into onDataChanged. onDataChanged reads the shared pageNumber to
 * decide whether to replace the list or append to it. The pull-to-refresh and load-more listeners
 * are data-bound into the layout, and they reset or advance pageNumber before each load. The
 * companion-object helpers take the activity as an explicit parameter.
 */
package com.raltetix.qcquan.activity

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.raltetix.core.base.BaseMVVMActivity
import com.raltetix.core.base.ContextHolder
import com.raltetix.core.commonutils.ToastUtils
import com.raltetix.core.dialog.CommonDialog
import com.raltetix.core.widget.media.imagepicker.adapter.OnItemClickListener
import com.raltetix.qcquan.BR
import com.raltetix.qcquan.R
import com.raltetix.qcquan.adapter.ContactAdapter
import com.raltetix.qcquan.databinding.ActivityRecyclerviewListBinding
import com.raltetix.qcquan.request.bean.ContactItem
import com.raltetix.qcquan.viewmodel.CommonViewModel
import com.raltetix.request.bean.ResponseBean
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
class BlackListActivity : BaseMVVMActivity<CommonViewModel>() {
    private val binding: ActivityRecyclerviewListBinding
        get() = dataBinding as ActivityRecyclerviewListBinding
    /**
     * Page last requested from the view model; 1 means the first page, and onDataChanged uses it
     * to choose between replacing and appending.
     */
    private var pageNumber = 1
    /**
     * Built on first access, which is the setAdapter call in onCreate.
     */
    private val adapter by lazy { createAdapter(this) }
    override fun getBindingVariables(): MutableMap<Int, Any> {
            val variables = mutableMapOf<Int, Any>()
            variables[BR.presenter] = ContextHolder(this)
            variables[BR.refreshListener] = refreshListener
            variables[BR.loadMoreListener] = loadMoreListener
            return variables
        }
    override fun getLayoutId(): Int =
        R.layout.activity_recyclerview_list

    override fun getViewModelClass(): Class<CommonViewModel> {
        return CommonViewModel::class.java
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        binding.tvTitle.setText("黑名单设置")
        // Observing before the first loadMembers call means the initial result is handled by
        // onDataChanged like every later page.
        viewModel.getMembers().observe(this, Observer { data ->
            onDataChanged(this, data)
        })
        // recyclerView
        binding.recyclerView.setBackground(
            ContextCompat.getDrawable(
                this,
                R.drawable.bg_shape_round6_white
            )
        );
        binding.recyclerView.setLayoutManager(LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false))
        binding.recyclerView.setAdapter(adapter)
        // load data
        viewModel.loadMembers(pageNumber)
    }

    //下拉刷新
    private val refreshListener: OnRefreshListener = OnRefreshListener { onRefresh(this, it) }

    //上拉加载
    private val loadMoreListener = OnLoadMoreListener { onLoadMore(this, it) }

    companion object {
        /**
         * Resets to page 1 so the next result replaces the list instead of being appended.
         */
        private fun onRefresh(activity: BlackListActivity, refreshLayout: RefreshLayout) {
            activity.pageNumber = 1
            activity.viewModel.loadMembers(activity.pageNumber)
        }

        /**
         * Advances the page before loading, so the response is treated as an appended page; for
         * example, at page 1 a load-more requests page 2.
         */
        private fun onLoadMore(activity: BlackListActivity, refreshLayout: RefreshLayout) {
            activity.pageNumber++
            activity.viewModel.loadMembers(activity.pageNumber)
        }

        private fun onDataChanged(activity: BlackListActivity, data: List<ContactItem>?) {
            // A null or empty first page shows the empty-data view and hides the list; in this
            // case the adapter's items are not cleared.
            if (activity.pageNumber == 1) {
                activity.binding.refreshLayout.finishRefresh()
                if (data?.isEmpty() != false) {
                    activity.binding.llEmptyData.setVisibility(View.VISIBLE)
                    activity.binding.recyclerView.setVisibility(View.GONE)
                }else {
                    activity.binding.llEmptyData.setVisibility(View.GONE)
                    activity.binding.recyclerView.setVisibility(View.VISIBLE)
                    activity.adapter.replaceItems(data!!)
                }
            } else {
                // In SmartRefresh's finishLoadMore(delay, success, noMoreData), a null or empty
                // page marks the list as having no more data, which stops further load-more
                // triggers.
                activity.binding.refreshLayout.finishLoadMore(0, true, data?.isEmpty() ?: true)
                data?.let { activity.adapter.appendItems(it) }
            }
        }

        private fun createAdapter(activity: BlackListActivity): ContactAdapter {
            return ContactAdapter(activity).apply {
                itemClickListener = (object : OnItemClickListener<ContactItem> {
                    override fun onItemClick(view: View, position: Int, data: ContactItem) {
                        CommonDialog.Builder(activity)
                            .setPosition(CommonDialog.Position.BOTTOM)
                            .setItems(arrayOf("移除黑名单"))
                            .setListener(object : CommonDialog.DialogListener {
                                override fun onItemSelected(option: Int) {
                                    super.onItemSelected(option)
                                    if (option == 0) {
                                        // The chosen contact's id is sent through followUser, and
                                        // the returned LiveData reports the server response to
                                        // handleRemoveResult.
                                        activity.viewModel.followUser(data.id)
                                            .observe(activity, Observer {
                                                handleRemoveResult(this@apply,data,position,activity,it)
                                            })
                                    }
                                }
                            })
                            .build().show()
                    }

                    override fun onItemLongClick(view: View, position: Int, data: ContactItem): Boolean {
                        return false
                    }
                })
            }
        }

        /**
         * A code of 200 removes the row locally at the position captured when it was clicked,
         * without reloading. Any other code shows the server message, or a fixed fallback when the
         * message is null.
         */
        private fun handleRemoveResult(adapter:ContactAdapter,item: ContactItem, position: Int,activity: BlackListActivity,bean:ResponseBean) {
            if (bean?.getCode() == 200) {
                adapter.items.remove(item)
                adapter.notifyItemRemoved(position)
            }else {
                ToastUtils.showToast(activity, bean?.getMessage()?:"移除失败，请联系管理员!")
            }
        }

    }

}
