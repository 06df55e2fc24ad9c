/*
 * Runs keyword searches for articles and keeps a local search history that is shown as tappable
 * tags. Any search, whether typed into the bound view, picked from a hot word or picked from a
 * history tag, goes through performSearch. That method stores the keyword and page in
 * SearchViewModel before searching. Each result is handled in onArticleSearchResult, which saves
 * the keyword to the SearchHistoryDao and reloads the recent list. The history LiveData observer
 * then rebuilds the tag views. The loadingFlag LiveData decides whether the back action clears the
 * input or closes the screen.
 */
package com.raltetix.modulehome.activity

import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.raltetix.core.base.BaseMVVMActivity
import com.raltetix.core.commonutils.KeyboardUtils
import com.raltetix.core.commonutils.LogUtils
import com.raltetix.modulehome.BR
import com.raltetix.modulehome.R
import com.raltetix.modulehome.adapter.ArticleSearchAdapter
import com.raltetix.modulehome.adapter.HotSearchsAdapter
import com.raltetix.modulehome.databinding.ActivitySearchBinding
import com.raltetix.modulehome.viewmodel.SearchViewModel
import com.raltetix.modulehome.widget.SpacItemDecoration
import com.raltetix.request.bean.ArticleSearchBean
import com.raltetix.request.bean.SearchHistoryItem
import com.raltetix.request.database.AppDatabase
import com.raltetix.request.database.dao.SearchHistoryDao
import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide

@Route(path = "/home/SearchActivity")
class SearchActivity : BaseMVVMActivity<SearchViewModel>() {
    private val binding: ActivitySearchBinding
        get() = dataBinding as ActivitySearchBinding
    /**
     * Created in onCreate and then used with !! whenever a result arrives.
     */
    private var historyDao: SearchHistoryDao? = null
    private var articleAdapter: ArticleSearchAdapter? = null
    private var layoutManager:LinearLayoutManager? = null

    /**
     * Also creates articleAdapter and layoutManager, which are kept in fields because
     * onArticleSearchResult later sets the keyword and the scroll position through them.
     */
    override fun getBindingVariables(): Map<Int, Any?> {
        return mutableMapOf<Int, Any?>().apply {
            put(BR.presenter, SearchClickProxy())
            put(BR.hotAdapter, HotSearchsAdapter().apply {
                setOnItemClickListener(hotSearchListener)
            })
            put(BR.itemDecoration, SpacItemDecoration(resources.getDimensionPixelOffset(R.dimen.dp_20)))
            articleAdapter = ArticleSearchAdapter(this@SearchActivity)
            put(BR.historyAdapter, articleAdapter!!)
            put(BR.textWatcher, textWatcher)
            layoutManager = LinearLayoutManager(this@SearchActivity).apply {
                orientation = LinearLayoutManager.VERTICAL
            }
            put(BR.layoutManager, layoutManager!!)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_search
    }

    override fun getViewModelClass(): Class<SearchViewModel> {
        return SearchViewModel::class.java
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        viewModel.loadHotSearches()
        historyDao = AppDatabase.getInstance(this).searchHistoryDao()
        // The initial history is set before the observer below is registered. LiveData still
        // delivers its current value on observe, so the stored tags appear when the screen opens.
        viewModel.history.value = historyDao!!.listRecentContents()
        Glide.with(this).load(R.drawable.ic_loading).into(binding.ivBack)

        //注册观察者：搜索结果和搜索历史
        viewModel.articleResult.observe(this){
            onArticleSearchResult(it)
        }
        viewModel.history.observe(this){
            showHistoryTags(it)
        }
    }

    private val textWatcher = object: TextWatcher{
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // Sets noMoreState to true while the box has text, and to false when it is empty or
            // null. This also fires when performSearch writes the keyword into the box.
            viewModel.noMoreState.value = s?.length?.let{ it > 0} ?: false
        }

        override fun afterTextChanged(s: Editable?) {
        }

    }

    private val hotSearchListener = object : HotSearchsAdapter.OnWordClickListener{
        override fun onWordClick(word: String?) {
            // Null or empty hot words are ignored, so the !! that follows cannot fail.
            if(!TextUtils.isEmpty(word)){
                performSearch(word!!)
            }
        }

    }


    inner class SearchClickProxy{
        fun onBackOrClear() {
            //如果正在搜索，则只是清楚输入框
            if(viewModel.loadingFlag.value!!){
                binding.etSearch.setText("")
                viewModel.loadingFlag.value = false
            }else{
                finish()
            }
        }

        fun clearHistory(){
            // Removes the tag views and deletes every stored row. The history LiveData keeps its
            // old list until the next result reloads it.
            binding.flowLayout.removeAllViews()
            historyDao?.run{
                deleteAll()
            }
        }

        fun clearInput(){
            binding.etSearch.setText("")
        }
    }

    private fun onHistoryTagClick(word: String, wordView: View){
        performSearch(word)
    }

    private fun onArticleSearchResult(bean: ArticleSearchBean) {
        binding.srlLayout.finishRefresh()
        // The third argument marks that there is no more data when a page holds fewer than 20
        // items, so 12 items give true and 20 give false.
        binding.srlLayout.finishLoadMore(0, true, bean.items.size < 20)
        // performSearch resets page to 1, so each new keyword starts at the top of the list.
        if(viewModel.page == 1){
            layoutManager?.scrollToPositionWithOffset(0, 0)
        }
        articleAdapter?.setKeyword(viewModel.keyword)
        viewModel.loadingFlag.value = true
        // Every result, later pages included, inserts the current keyword with type 0. Reloading
        // the recent list then fires the history observer and redraws the tags.
        historyDao!!.insert(SearchHistoryItem().apply {
            content = viewModel.keyword
            type = 0
        })
        viewModel.history.value = historyDao!!.listRecentContents()
    }

    private fun showHistoryTags(historyList: List<String>){
        LogUtils.logWarn("historyList=$historyList")
        val wordPadding = resources.getDimensionPixelSize(R.dimen.dp_15)
        val margin = resources.getDimensionPixelSize(R.dimen.dp_10)
        // The layout is cleared first, so each call redraws the full list without leaving
        // duplicate tags. Blank entries are skipped.
        binding.flowLayout.removeAllViews()
        historyList.forEach {
            if(!TextUtils.isEmpty(it)){
                val layoutParams = ViewGroup.MarginLayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    resources.getDimensionPixelSize(R.dimen.dp_32))
                layoutParams.marginEnd = margin
                layoutParams.bottomMargin = margin
                binding.flowLayout.addView(TextView(this).apply {
                    text = it
                    gravity = Gravity.CENTER
                    maxLines = 1
                    ellipsize = TextUtils.TruncateAt.END
                    // Each tag is 32dp high, stays on one line and is cut off with an ellipsis
                    // after 11 ems. Tags are spaced 10dp apart to the end and below.
                    maxEms = 11
                    setPadding(wordPadding, 0, wordPadding, 0)
                    setTextColor(Color.parseColor("#222222"))
                    setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                    setLayoutParams(layoutParams)
                    setBackgroundResource(R.drawable.bg_shape_corner2_line)
                    setOnClickListener{ view -> onHistoryTagClick(it, view)}
                })
            }
        }
    }


    private fun performSearch(keyword: String){
        viewModel.run{
            // The keyword must be stored before search() runs, because onArticleSearchResult reads
            // viewModel.keyword for highlighting and for the history row.
            this.keyword = keyword
            binding.etSearch.setText(Editable.Factory.getInstance().newEditable(keyword))
            //将EditText光标置于末尾
            binding.etSearch.setSelection(binding.etSearch.length())
            // Resetting page to 1 makes the result handler scroll back to the top.
            page = 1
            searchingState.value = true
            search(keyword)
            KeyboardUtils.hideSoftInput(binding.etSearch, this@SearchActivity)
        }
    }
}
