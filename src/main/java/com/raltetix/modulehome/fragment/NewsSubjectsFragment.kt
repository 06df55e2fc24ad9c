/*
 * Shows a subject page whose column strip and article list stay in step: scrolling the list writes
 * the first visible position into viewModel.viewState and highlights that column, while tapping a
 * column writes the position into both viewState and refreshState. The layout receives the toolbar
 * actions, the column adapter, the scroll listener and a more-column adapter through
 * getBindingVariables. When viewModel.articles emits, header views are shown or hidden from the
 * subject info, and a new list adapter is chosen by display mode. Sharing builds a dialog from the
 * current articles value and reports a statistic after success.
 */
package com.raltetix.modulehome.fragment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenResumed
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.raltetix.core.base.BaseMVVMFragment
import com.raltetix.core.base.BaseRecyclerAdapter
import com.raltetix.core.commonutils.LogUtils
import com.raltetix.core.dialog.ShareDialog
import com.raltetix.modulehome.BR
import com.raltetix.modulehome.R
import com.raltetix.modulehome.adapter.SpecialsNewsListAdapter
import com.raltetix.modulehome.adapter.SubjectColumnAdapter
import com.raltetix.modulehome.adapter.SubjectMoreColumnAdapter
import com.raltetix.modulehome.adapter.SubjectNewsListAdapter
import com.raltetix.modulehome.databinding.FragmentSubjectsNewsBinding
import com.raltetix.modulehome.helper.StatisticsHelper
import com.raltetix.modulehome.viewmodel.NewsSubjectViewModel
import com.raltetix.request.bean.CategoriesBean
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class NewsSubjectsFragment : BaseMVVMFragment<NewsSubjectViewModel>() {

    /**
     * Casts dataBinding to this layout's binding type on each call; the cast throws if the base
     * class bound a different binding.
     */
    private fun getBinding() = dataBinding as FragmentSubjectsNewsBinding

    /**
     * One instance shared by the binding, the scroll listener and the column click listener, so a
     * selection change from any of them lands on the same adapter.
     */
    private val columnAdapter = SubjectColumnAdapter()

    // 列表滚动时同步选中的栏目
    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            val lm = recyclerView.layoutManager
            // The cast assumes a LinearLayoutManager and throws for any other manager;
            // findFirstVisibleItemPosition returns RecyclerView.NO_POSITION (-1) when nothing is
            // visible.
            val firstPosition = (lm as LinearLayoutManager).findFirstVisibleItemPosition()
            // Compares with the stored position so repeated scroll callbacks inside one item do
            // nothing; scrolling from item 3 into item 4 updates once, and further pixels within
            // item 4 are ignored.
            if (viewModel.viewState.value != firstPosition) {
                LogUtils.logDebugTagged("Logger", "onScrolled.firstPosition=$firstPosition")
                columnAdapter.setSelectedPosition(firstPosition)
                viewModel.viewState.value = firstPosition
            }
        }
    }

    private val moreColumnListener = object : SubjectMoreColumnAdapter.ItemClickListener {
        override fun onItemClick(position: Int, bean: CategoriesBean?) {
            // Clearing loadingFlag re-enables column taps through the observer below, then
            // refreshState asks for the chosen position.
            viewModel.loadingFlag.value = false
            viewModel.refreshState.value = position
        }
    }

    /**
     * Handed to the layout as BR.listener so toolbar views can call these methods.
     */
    inner class ToolbarActions {
        fun close() {
            activity?.finish()
        }

        fun toggleFlag() {
            // The non-null assertion throws if loadingFlag has never been given a value.
            viewModel.loadingFlag.value = !viewModel.loadingFlag.value!!
        }

        fun shareContent() {
            showShareDialog()
        }
    }

    override fun getBindingVariables() = mutableMapOf<Int, Any>().apply {
        put(BR.listener, ToolbarActions())
        put(BR.adapter, columnAdapter)
        put(BR.scrollListener, scrollListener)
        // A new SubjectMoreColumnAdapter is built on each call, each wired to the same
        // moreColumnListener.
        put(BR.subjectAdapter, SubjectMoreColumnAdapter().apply { setItemClickListener(moreColumnListener) })
    }

    override fun getViewModelClass() = NewsSubjectViewModel::class.java

    fun isImmersive() = true

    override fun getLayoutId() = R.layout.fragment_subjects_news

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupTopView()
        // A tap stores the position in viewState, the value the scroll listener compares against,
        // and also in refreshState.
        columnAdapter.setListener(object : SubjectColumnAdapter.ColumnClickListener {
            override fun onColumnClick(position: Int) {
                viewModel.viewState.value = position
                viewModel.refreshState.value = position
            }
        })

        viewModel.loadingFlag.observe(viewLifecycleOwner, Observer {
            // Column taps are disabled while loadingFlag is true and enabled when it is false.
            columnAdapter.setClickable(!it)
        })

        viewModel.articles.observe(viewLifecycleOwner, Observer { bean ->
            if (!bean.subjectInfo.imageUrl.isNullOrEmpty()) {
                getBinding().titleView.visibility = View.VISIBLE
            } else {
                getBinding().titleView.visibility = View.GONE
            }
            if (!bean.subjectInfo.digest.isNullOrEmpty()) {
                getBinding().viewCover.visibility = View.VISIBLE
                getBinding().tvSubjectsNewsTitle.visibility = View.VISIBLE
            } else {
                getBinding().viewCover.visibility = View.GONE
                getBinding().tvSubjectsNewsTitle.visibility = View.GONE
            }
            // displayMode 2 selects SpecialsNewsListAdapter; every other value falls back to
            // SubjectNewsListAdapter. Each emission sets a new adapter instance, so nothing held
            // by the previous adapter carries over.
            val adapter: BaseRecyclerAdapter<CategoriesBean>? = if (bean.subjectInfo.displayMode == 2) {
                SpecialsNewsListAdapter(viewModel.subjectId, requireContext())
            } else {
                SubjectNewsListAdapter(viewModel.subjectId, requireContext())
            }
            getBinding().recyclerView.setAdapter(adapter)
            adapter?.setItems(bean.categories)
        })
    }

    private fun showShareDialog() {
        // Does nothing until articles has emitted a value.
        val bean = viewModel.articles.value
        bean?.let {
            val subjectInfo = it.subjectInfo
            val shareDialog = ShareDialog.Builder(requireActivity())
                .setLink(subjectInfo.articleUrl, subjectInfo.title, subjectInfo.digest, subjectInfo.shareImage)
                .setListener(object : ShareDialog.ShareListener {
                    override fun onSuccess() {
                        // 分享成功后延迟上报，等页面回到前台再执行
                        lifecycleScope.launch {
                            // Runs in lifecycleScope, so it is cancelled if the fragment is
                            // destroyed during the 2000 ms wait or while whenResumed is suspended.
                            delay(2000)
                            lifecycle.whenResumed { StatisticsHelper.reportStatistics(viewModel.subjectId, 1) }
                        }
                    }
                })
                .build().dialog
            // These fields are set on the already built dialog, before show.
            shareDialog.posterEnabled = subjectInfo.isEnabledSharePoster
            shareDialog.linkUrl = subjectInfo.shareSubjectPosterImage
            shareDialog.linkDescription = subjectInfo.author
            shareDialog.show()
        }
    }
}
