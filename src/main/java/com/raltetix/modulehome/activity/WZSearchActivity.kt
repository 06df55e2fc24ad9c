/*
 * Drives a keyword search screen that pages results into a list and keeps a tappable history of
 * past keywords. A search starts from the keyboard's enter or search key, a pull-to-refresh, a
 * tapped history tag or a load-more gesture. Each of these resets or advances the shared page
 * counter, then asks the view model to search within the department taken from the intent. The
 * searchResult observer replaces or appends list items based on that counter, records the keyword
 * in the history table and republishes suggestions, whose observer rebuilds the tag layout. The
 * click handler and both listeners are handed to the layout through the binding variables.
 */
package com.raltetix.modulehome.activity

import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.ViewGroup
import android.widget.TextView
import com.raltetix.core.base.BaseMVVMActivity
import com.raltetix.core.commonutils.KeyboardUtils
import com.raltetix.core.commonutils.LogUtils
import com.raltetix.modulehome.BR
import com.raltetix.modulehome.R
import com.raltetix.modulehome.adapter.WZListAdapter
import com.raltetix.modulehome.databinding.ActivityWzSearchBinding
import com.raltetix.modulehome.viewmodel.WZSearchViewModel
import com.raltetix.core.commonutils.ToastUtils
import com.raltetix.request.bean.SearchHistoryItem
import com.raltetix.request.database.AppDatabase
import com.bumptech.glide.Glide
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener

class WZSearchActivity : BaseMVVMActivity<WZSearchViewModel>() {

    /**
     * Department passed to every search; it stays 0 when the intent carries no such extra.
     */
    private var departmentId = 0
    /**
     * Page of the current search, starting at 1; the searchResult observer reads it to choose
     * between replacing and appending results.
     */
    private var page = 1

    /**
     * Casts the base class binding again on every access rather than caching it.
     */
    private val binding: ActivityWzSearchBinding
        get() = dataBinding as ActivityWzSearchBinding
    private val adapter: WZListAdapter by lazy { WZListAdapter(this) }
    private val historyDao by lazy { AppDatabase.getInstance(this).searchHistoryDao() }

    override fun getBindingVariables(): Map<Int, Any> = mapOf(
        BR.clickHandler to ClickHandler(),
        BR.refreshListener to refreshListener,
        BR.loadMoreListener to loadMoreListener
    )

    override fun getLayoutId(): Int = R.layout.activity_wz_search

    override fun getViewModelClass(): Class<WZSearchViewModel> = WZSearchViewModel::class.java

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initView()
        departmentId = intent.getIntExtra("INTENT_DEPARTMENT_ID", 0)

        Glide.with(this).load(R.drawable.ic_loading).into(binding.ivClear)
        viewModel.apply {
            // Fills the tags with type 1 history entries before any search has run.
            suggestions.value = historyDao.listRecentTypeOneContents()
        }
        binding.rvSearch.adapter = adapter

        viewModel.apply {
            searchResult.observe(this@WZSearchActivity) {
                // Page 1 means a fresh search, so the refresh indicator is closed and either the
                // list is replaced or the empty state is shown.
                if (page == 1) {
                    binding.refreshLayout.finishRefresh()
                    if (it.items.isNullOrEmpty()) {
                        showEmpty.value = true
                        refreshing.value = false
                    } else {
                        showEmpty.value = false
                        refreshing.value = true
                        adapter.setItems(it.items)
                    }
                } else {
                    // Marks the list as exhausted when a later page brings fewer than 20 items: a
                    // page of 12 stops further loading, while a full page of 20 keeps load-more
                    // active.
                    binding.refreshLayout.finishLoadMore(0, true, it.items.size < 20)
                    adapter.addItems(it.items)
                }
                //保存关键词，并且更新搜索历史
                val item = SearchHistoryItem()
                item.content = viewModel.keyword.get()
                item.type = 1
                // Runs for every result, empty ones included, so each completed search stores the
                // current keyword as a type 1 entry.
                historyDao.insert(item)
                viewModel.suggestions.value = historyDao.listRecentContents()
            }

            suggestions.observe(this@WZSearchActivity) { historyList ->
                LogUtils.logWarn("historyList=$historyList")
                val tabSpanWidth = resources.getDimensionPixelSize(R.dimen.dp_15)
                val tabSpanHeight = resources.getDimensionPixelSize(R.dimen.dp_10)

                // Clears the old tags first so each suggestions value fully replaces the layout
                // instead of adding to it.
                binding.flowLayout.removeAllViews()
                for (tab in historyList) {
                    // Blank history entries get no tag.
                    if (TextUtils.isEmpty(tab)) continue
                    val params = ViewGroup.MarginLayoutParams(
                        ViewGroup.MarginLayoutParams.WRAP_CONTENT,
                        resources.getDimensionPixelSize(R.dimen.dp_32)
                    ).apply {
                        marginEnd = tabSpanHeight
                        bottomMargin = tabSpanHeight
                    }
                    TextView(this@WZSearchActivity).apply {
                        text = tab
                        gravity = Gravity.CENTER
                        maxLines = 1
                        ellipsize = TextUtils.TruncateAt.END
                        maxEms = 11
                        setPadding(tabSpanWidth, 0, tabSpanWidth, 0)
                        setTextColor(Color.parseColor("#222222"))
                        setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                        layoutParams = params
                        setBackgroundResource(R.drawable.bg_shape_corner2_line)
                        // Tapping a tag reruns the search with that tag's text through
                        // searchKeyword.
                        setOnClickListener { searchKeyword(tab) }
                    }.also {
                        binding.flowLayout.addView(it)
                    }
                }
            }
        }

        binding.etSearch.setOnKeyListener { _, keyCode, event ->
            if ((keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_SEARCH) && event.action == KeyEvent.ACTION_DOWN) {
                if (viewModel.keyword.get().isNullOrEmpty()) {
                    ToastUtils.showToast(
                        this@WZSearchActivity,
                        "搜索内容不能为空"
                    )
                } else {
                    page = 1
                    viewModel.loading.value = true
                    viewModel.search(departmentId, page)
                }
            }
            // Returning false lets the edit text still handle the key itself.
            false
        }
    }

    private val refreshListener: OnRefreshListener = OnRefreshListener {
        if (viewModel.keyword.get().isNullOrEmpty()) {
            ToastUtils.showToast(this@WZSearchActivity, "搜索内容不能为空")
        } else {
            page = 1
            viewModel.loading.value = true
            viewModel.search(departmentId, page)
        }
    }

    private val loadMoreListener: OnLoadMoreListener = OnLoadMoreListener {
        if (viewModel.keyword.get().isNullOrEmpty()) {
            ToastUtils.showToast(this@WZSearchActivity, "搜索内容不能为空")
        } else {
            // Advances the page before the request so the observer treats the result as an append;
            // with an empty keyword the page is left unchanged.
            page++
            viewModel.search(departmentId, page)
        }
    }

    private fun searchKeyword(keyword: String) {
        viewModel.keyword.set(keyword)
        // Mirrors the keyword into the input field, then moves the cursor to its end.
        binding.etSearch.setText(Editable.Factory.getInstance().newEditable(keyword))
        binding.etSearch.setSelection(binding.etSearch.length())
        page = 1
        viewModel.loading.value = true
        viewModel.search(departmentId, page)
        KeyboardUtils.hideSoftInput(binding.etSearch, this)
    }

    inner class ClickHandler {
        fun close() {
            finish()
        }

        fun clearHistory() {
            // Removes the tags directly, since this method sets no new suggestions value for the
            // observer to redraw from.
            binding.flowLayout.removeAllViews()
            historyDao.deleteTypeOneHistory()
        }

        /**
         * Resets the keyword and both display flags; items already in the adapter stay in place.
         */
        fun clearInput() {
            viewModel.keyword.set("")
            viewModel.showEmpty.value = false
            viewModel.refreshing.value = false
        }
    }
}
