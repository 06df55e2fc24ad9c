/*
 * Searches articles by keyword and shows the paged results in a pull-to-refresh list, with an
 * empty-state layout when the first page has nothing. The keyword is copied from the text field
 * into the view model only when Enter or Search is pressed. Refresh and load-more then reuse
 * whatever keyword is already set. Every request sets pageNum first, and the articles observer
 * reads that same pageNum to decide whether a result replaces the list or is appended.
 */
package com.raltetix.qcmedia.ui.activity

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.raltetix.core.base.BaseMVVMActivity
import com.raltetix.core.commonutils.ToastUtils
import com.raltetix.qcmedia.ui.BR
import com.raltetix.qcmedia.ui.R
import com.raltetix.qcmedia.ui.adapter.NewsListAdapter
import com.raltetix.qcmedia.ui.databinding.ActivityHaoArticleSearchBinding
import com.raltetix.qcmedia.ui.viewmodel.MediaSearchViewModel
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
class MediaSearchActivity : BaseMVVMActivity<MediaSearchViewModel>() {

    private val binding: ActivityHaoArticleSearchBinding
        get() = dataBinding as ActivityHaoArticleSearchBinding

    private val adapter: NewsListAdapter by lazy { NewsListAdapter(this) }

    private var pageNum: Int = 1

    override fun getBindingVariables(): Map<Int, Any> {
        val vars = mutableMapOf<Int, Any>()
        vars[BR.listener] = MediaSearchClickHandler()
        vars[BR.refreshListener] = itemClickListener
        vars[BR.loadMoreListener] = loadMoreListener
        return vars
    }

    override fun getLayoutId(): Int = R.layout.activity_hao_article_search

    override fun getViewModelClass(): Class<MediaSearchViewModel> = MediaSearchViewModel::class.java

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()

        // The observer gets no page number with the list, so it relies on pageNum still holding
        // the page that was just requested.
        viewModel.getArticles().observe(this, Observer { list ->
            if (pageNum == 1) {
                binding.refreshLayout.finishRefresh()

                // For an empty first page, the list is hidden, the empty layout is shown and
                // load-more is turned off, so there is nothing to page through.
                if (list.isNullOrEmpty()) {
                    binding.emptyDataLayout.visibility = View.VISIBLE
                    binding.recyclerView.visibility = View.GONE
                    binding.refreshLayout.setEnableLoadMore(false)
                } else {
                    binding.emptyDataLayout.visibility = View.GONE
                    binding.recyclerView.visibility = View.VISIBLE
                    binding.refreshLayout.setEnableLoadMore(true)
                    // Passing false replaces the current items, whereas the later-page branch
                    // passes true to append to them.
                    adapter.setList(list, false)
                }
            } else {
                // Uses a delay of 0 and success true, and reports no more data when the page came
                // back null or empty.
                binding.refreshLayout.finishLoadMore(0, true, list.isNullOrEmpty())
                adapter.setList(list, true)
            }
        })

        // Stays disabled until a non-empty first page turns it back on in the observer.
        binding.refreshLayout.setEnableLoadMore(false)
        binding.recyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.recyclerView.adapter = adapter

        binding.searchInput.setOnKeyListener { v, keyCode, event -> onSearchKey(v, keyCode, event) }

        binding.searchInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The view bound as backButton is shown only while the input holds text.
                binding.backButton.visibility =
                    if (s.isNullOrEmpty()) View.GONE else View.VISIBLE
            }


            override fun afterTextChanged(s: Editable?) {
            }

        })
    }

    /**
     * Refresh starts over at page 1 with the keyword already stored in the view model.
     */
    private val itemClickListener = OnRefreshListener { refreshLayout ->
        pageNum = 1
        viewModel.searchArticles(pageNum)
    }

    private val loadMoreListener = OnLoadMoreListener {
        // Requests the page after the last one asked for.
        pageNum += 1
        viewModel.searchArticles(pageNum)
    }

    private fun onSearchKey(view: View, keyCode: Int, event: KeyEvent): Boolean {
        if (event.action == KeyEvent.ACTION_DOWN) {
            when (keyCode) {
                KeyEvent.KEYCODE_ENTER, KeyEvent.KEYCODE_SEARCH -> {
                    //回车键
                    val content = binding.searchInput.text
                    if (!content.isNullOrEmpty()) {
                        // Copies the text into the view model before searching, because refresh
                        // and load-more never read the input field directly.
                        viewModel.getKeyword().set("${content}")
                        // a new search starts again from the first page
                        pageNum = 1
                        viewModel.searchArticles(pageNum)
                    } else {
                        ToastUtils.showToast(this, "搜索内容不能为空！")
                    }
                }
            }
        }
        // Returns false, so the key event is not consumed.
        return false
    }

    inner class MediaSearchClickHandler {

        fun onBack() {
            finish()
        }

        fun onClear() {
            // Only empties the field, which also hides the backButton view through the text
            // watcher; the view model's keyword and the shown list stay unchanged.
            binding.searchInput.setText("")
        }

    }
}
