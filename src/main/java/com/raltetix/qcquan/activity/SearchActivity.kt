/*
 * Runs a keyword search and shows the combined result in a single list. Pressing Enter or the
 * search key in the input sends the text to viewModel.searchKeyword. onSearchResults, which
 * observes getSearchResult, switches between the empty layout and the list and passes the whole
 * SearchBean to the adapter. A text watcher shows the clear button only while the input holds
 * text. The clear action, bound as the listener variable, empties the input, which in turn hides
 * that button.
 */
package com.raltetix.qcquan.activity

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.raltetix.core.base.BaseMVVMActivity
import com.raltetix.core.base.ContextHolder
import com.raltetix.core.commonutils.ToastUtils
import com.raltetix.core.widget.DefaultItemDecoration
import com.raltetix.qcquan.BR
import com.raltetix.qcquan.R
import com.raltetix.qcquan.adapter.SearchAdapter
import com.raltetix.qcquan.databinding.ActivityQuanziSearchBinding
import com.raltetix.qcquan.request.bean.SearchBean
import com.raltetix.qcquan.viewmodel.CommonViewModel
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
class SearchActivity : BaseMVVMActivity<CommonViewModel>() {

    /**
     * Renamed on the JVM so the lazy getter does not clash with getSearchAdapter below.
     */
    @get:JvmName("searchAdapterLazy")
    private val searchAdapter: SearchAdapter by lazy {
        createAdapter()
    }

    private fun createAdapter(): SearchAdapter = SearchAdapter(this)

    private fun getSearchAdapter() = searchAdapter

    private fun getBinding(): ActivityQuanziSearchBinding {
        return dataBinding as ActivityQuanziSearchBinding
    }

    private fun onSearchResults(it: SearchBean) {
        // The empty layout appears only when topics, activities and members are all null or empty.
        // A single non-empty section is enough to show the list.
        if (it.topics.items.isNullOrEmpty() && it.activities.items.isNullOrEmpty() && it.members.items.isNullOrEmpty()) {
            getBinding().emptyLayout.visibility = View.VISIBLE
            getBinding().recyclerView.visibility = View.GONE
        } else {
            getBinding().emptyLayout.visibility = View.GONE
            getBinding().recyclerView.visibility = View.VISIBLE
            // The adapter receives data only for a non-empty result. After an empty search it
            // still holds the previous results behind the hidden list.
            getSearchAdapter().setData(it)
        }
    }

    private val searchListener = OnRefreshListener { ignoreRefresh(it) }
    private fun ignoreRefresh(it: RefreshLayout) {

    }

    private fun onSearchKey(v: View, keyCode: Int, event: KeyEvent): Boolean {
        // Only the key-down event triggers a search, so one press does not send the keyword a
        // second time on key-up.
        if (event.action == KeyEvent.ACTION_DOWN &&
            (keyCode == KeyEvent.KEYCODE_ENTER ||
                    keyCode == KeyEvent.KEYCODE_SEARCH)
        ) {
            val searchStr = getBinding().searchInput.text
            // An empty input shows a toast instead of starting a search.
            if (searchStr.isNullOrEmpty()) {
                ToastUtils.showToast(this, "搜索内容不能为空！")
            } else {
                viewModel.searchKeyword(searchStr.toString())
            }
        }
        // Returning false leaves the event unconsumed, so the input still handles the key itself.
        return false
    }

    /**
     * Inner class so that clearInput can reach the activity's binding. Setting empty text fires
     * onTextChanged, which hides the clear button.
     */
    inner class SearchClearTextAction(context: Context) : ContextHolder(context) {
        fun clearInput() {
            getBinding().searchInput.setText("")
        }
    }

    override fun getBindingVariables(): MutableMap<Int, Any> {
        return mutableMapOf(
            BR.listener to SearchClearTextAction(this),
            BR.refreshListener to searchListener,
        )
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_quanzi_search
    }

    override fun getViewModelClass(): Class<CommonViewModel> = CommonViewModel::class.java

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatusBarColor("#F5F5F5",true)
        viewModel.getSearchResult().observe(this, ::onSearchResults)
        getBinding().recyclerView.layoutManager = LinearLayoutManager(this,RecyclerView.VERTICAL,false)
        getBinding().recyclerView.addItemDecoration(
            DefaultItemDecoration(0,0,
            resources.getDimensionPixelOffset(R.dimen.dp_10)))
        getBinding().recyclerView.adapter = getSearchAdapter()
        //搜索框回车/搜索键监听
        getBinding().searchInput.setOnKeyListener { view, keyCode, event ->
            onSearchKey(view, keyCode, event)
        }
        //搜索框文字变化监听
        getBinding().searchInput.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                getBinding().clearButton.visibility = if (s.isNullOrEmpty()) View.GONE else View.VISIBLE
            }
        })
        getBinding().searchInput.requestFocus()
    }
}
