/*
 * Shows the articles of one subject and, on the first page, its header and its choice of list
 * layout. Each observed result ends both refresh and load-more. A first page that carries subject
 * info stores that info in the view model, shows or hides the header views, and installs one of
 * two adapters. Later pages go to whichever adapter is installed. SubjectActions is bound to the
 * layout as its listener, so the layout can close the host activity or share. Sharing reads the
 * stored subject info; after a successful share it waits two seconds and until the fragment is
 * resumed, then reports statistics.
 */
package com.raltetix.modulehome.fragment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenResumed
import com.raltetix.core.base.BaseMVVMFragment
import com.raltetix.core.dialog.ShareDialog
import com.raltetix.modulehome.BR
import com.raltetix.modulehome.R
import com.raltetix.modulehome.adapter.SpecialNewsListAdapter
import com.raltetix.modulehome.adapter.StraightNewsListAdapter
import com.raltetix.modulehome.databinding.FragmentSubjectNewsBinding
import com.raltetix.modulehome.helper.StatisticsHelper
import com.raltetix.modulehome.viewmodel.NewsSubjectViewModel
import com.raltetix.request.bean.SubjectArticleBean
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class NewsSubjectFragment : BaseMVVMFragment<NewsSubjectViewModel>() {
    /**
     * Created lazily, so requireContext is called only once the fragment is in use; each adapter
     * is kept and reused after it is first made.
     */
    private val specialAdapter by lazy { createSpecialAdapter() }
    private val straightAdapter by lazy { createStraightAdapter() }

    val isPageEnabled: Boolean
        get() = true

    /**
     * The layout's listener variable receives SubjectActions for its close and share actions.
     */
    override fun getBindingVariables(): Map<Int, Any> = mutableMapOf<Int, Any>().apply {
        put(BR.listener, SubjectActions())
    }

    private val binding: FragmentSubjectNewsBinding
        get() = dataBinding as FragmentSubjectNewsBinding

    override fun getLayoutId(): Int = R.layout.fragment_subject_news

    override fun getViewModelClass(): Class<NewsSubjectViewModel>
        = NewsSubjectViewModel::class.java

    private fun createStraightAdapter(): StraightNewsListAdapter = StraightNewsListAdapter(requireContext())

    private fun createSpecialAdapter(): SpecialNewsListAdapter = SpecialNewsListAdapter(requireContext())

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.articles.observe(viewLifecycleOwner) { bindSubject(it) }
    }

    private fun bindSubject(subjectArticle: SubjectArticleBean) {
        val smartRefreshLayout = this.view?.findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout)
        // Refresh and load-more share this one observer, so both are finished on every result.
        smartRefreshLayout?.finishRefresh()
        smartRefreshLayout?.finishLoadMore()

        // Subject info, header visibility and adapter choice come only from the first page.
        if (viewModel.page == 1 && subjectArticle.subjectInfo != null) {
            viewModel.subjectInfo.value = subjectArticle.subjectInfo
            if (subjectArticle.subjectInfo.imageUrl.isNullOrEmpty()) {
                binding.clNewsSubjectHeader.visibility = View.GONE
            } else {
                binding.clNewsSubjectHeader.visibility = View.VISIBLE
            }
            if (subjectArticle.subjectInfo.digest.isNullOrEmpty()) {
                binding.viewCover.visibility = View.GONE
                binding.tvNewsSubjectTitle.visibility = View.GONE
            } else {
                binding.viewCover.visibility = View.VISIBLE
                binding.tvNewsSubjectTitle.visibility = View.VISIBLE
            }
            // displayMode 2 selects the special adapter, and any other value the straight one. The
            // adapter is replaced only when its type differs, so a refresh keeps the installed
            // adapter.
            if (subjectArticle.subjectInfo.displayMode == 2) {//两种显示方式二选一
                if (binding.recyclerView.adapter !is SpecialNewsListAdapter) {
                    binding.recyclerView.adapter = specialAdapter
                }
            } else {
                if (binding.recyclerView.adapter !is StraightNewsListAdapter) {
                    binding.recyclerView.adapter = straightAdapter
                }
            }
        }
        // The installed adapter decides where the articles go; with page > 1 they are appended
        // instead of replacing the list.
        if (binding.recyclerView.adapter is SpecialNewsListAdapter) {
            specialAdapter.updateArticles(subjectArticle.articles, viewModel.page > 1)
        } else if (binding.recyclerView.adapter is StraightNewsListAdapter) {
            straightAdapter.setItems(subjectArticle.articles, viewModel.page > 1)
        }
    }

    inner class SubjectActions {
        fun finishHost() {
            activity?.finish()
        }

        fun shareSubject() = share()
    }

    private fun share() {

        // Sharing does nothing until a first page has stored the subject info.
        val subjectInfo = viewModel.subjectInfo.value ?: return
        val shareDialog = ShareDialog.Builder(requireActivity())
            .setLink(
                subjectInfo.articleUrl,
                subjectInfo.title,
                subjectInfo.digest,
                subjectInfo.shareImage
            )
            .setListener(object : ShareDialog.ShareListener {
                override fun onSuccess() {
                    // lifecycleScope cancels this when the fragment is destroyed. whenResumed
                    // holds the report until the user is back on this screen.
                    lifecycleScope.launch {
                        delay(2000)
                        this@NewsSubjectFragment.lifecycle.whenResumed {
                            // id here is the shared subject's id.
                            StatisticsHelper.reportStatistics(subjectInfo.id, 1)
                        }
                    }
                }
            }).dialog
        // Poster sharing is switched on per subject, and the dialog gets the poster image and
        // author as extra link fields.
        shareDialog.posterEnabled = subjectInfo.isEnabledSharePoster
        shareDialog.linkUrl = subjectInfo.shareSubjectPosterImage//海报图片
        shareDialog.linkDescription = subjectInfo.author
        shareDialog.show()
    }
}
