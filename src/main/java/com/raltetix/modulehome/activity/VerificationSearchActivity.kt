/*
 * Runs a keyword search over verifications and shows the outcome in one of two fragments, with a
 * row of tappable history tags. A keyword enters through the keyboard search action or a history
 * tag and goes to viewModel.searchVerifications; each delivery on results both stores the keyword
 * in the history table, which redraws the tags, and shows the results panel. The tabIndex
 * LiveData, set by the two tab clicks, picks which fragment appears. viewModel.keyword, loading
 * and tabIndex are state shared between the handlers, and historyDao must be set in onCreate
 * before any result arrives.
 */
package com.raltetix.modulehome.activity

import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.raltetix.core.app.BaseApplication
import com.raltetix.core.base.BaseMVVMActivity
import com.raltetix.core.commonutils.KeyboardUtils
import com.raltetix.core.commonutils.LogUtils
import com.raltetix.core.commonutils.ToastUtils
import com.raltetix.modulehome.BR
import com.raltetix.modulehome.R
import com.raltetix.modulehome.databinding.ActivityVerificationSearchBinding
import com.raltetix.modulehome.fragment.ConfirmFragment
import com.raltetix.modulehome.viewmodel.VerificationSearchViewModel
import com.raltetix.request.bean.SearchVerificationHistoryItem
import com.raltetix.request.bean.VerificationDetailBean
import com.raltetix.request.database.AppDatabase
import com.raltetix.request.database.dao.SearchVerificationDao

class VerificationSearchActivity : BaseMVVMActivity<VerificationSearchViewModel>() {

    /**
     * Casts the base class's generic binding to this layout's binding type on every access.
     */
    private val binding: ActivityVerificationSearchBinding
        get() {
            return dataBinding as ActivityVerificationSearchBinding
        }
    private var historyDao: SearchVerificationDao? = null
    private var layoutManager: LinearLayoutManager? = null

    /**
     * These two strings pick the conclusion argument and also serve as the fragment tags in
     * showFragment.
     */
    private val confirmType = "TYPE_CONFIRM"
    private val rumourType = "TYPE_RUMOUR"
    private var currentFragment: Fragment? = null
    /**
     * Held in a field so that showResultsPanel can remove this same instance before adding it
     * again.
     */
    private val pageObserver = Observer<Int?> { page -> onPageChanged(page) }

    override fun getLayoutId(): Int = R.layout.activity_verification_search

    /**
     * Binds the click handler, the text watcher and a vertical LinearLayoutManager into the
     * layout, keyed by the generated BR ids.
     */
    override fun getBindingVariables(): MutableMap<Int, Any> {
            val variables: MutableMap<Int, Any> = LinkedHashMap()
            variables[BR.handler] = SearchActionHandler()
            variables[BR.textWatcher] = textWatcher
            layoutManager = LinearLayoutManager(this)
            layoutManager!!.orientation = LinearLayoutManager.VERTICAL
            variables[BR.layoutManager] = layoutManager!!
            return variables
        }

    override fun getViewModelClass(): Class<VerificationSearchViewModel> = VerificationSearchViewModel::class.java

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        historyDao = AppDatabase.getInstance(this).searchVerificationDao()
        // Seeds the history LiveData from the database before the observers are attached, so
        // renderHistoryTags draws the stored tags once the activity starts.
        viewModel.searchHistory.value = historyDao!!.listRecentContents()
        // Two observers are attached to results, and each delivery runs both: one saves the
        // keyword to history, the other reveals the results panel.
        viewModel.results.observe(this) { list -> saveSearchAndRefresh(list) }
        viewModel.searchHistory.observe(this) { list -> renderHistoryTags(list) }
        viewModel.results.observe(this) { list -> showResultsPanel(list) }
        binding.etKeyword.setOnEditorActionListener(editorActionListener)

    }

    /**
     * Hides the currently shown fragment and adds the one for this flag into frameLayout, tagged
     * with the flag. commitAllowingStateLoss lets the commit go through even after the activity
     * state has been saved.
     */
    private fun showFragment(flag: String) {
        supportFragmentManager.findFragmentByTag(flag)
        val beginTransaction = supportFragmentManager.beginTransaction()
        val show = createFragment(flag)
        if (currentFragment != null) {
            beginTransaction.hide(currentFragment!!)
        }
        if (show.isAdded) {
            beginTransaction.show(show).commitAllowingStateLoss()
        } else {
            beginTransaction.add(R.id.frameLayout, show, flag).show(show)
                .commitAllowingStateLoss()
        }
        currentFragment = show
    }

    /**
     * Builds a new ConfirmFragment on each call, passing the current keyword as "content" and a
     * conclusion of 1 for confirmType and 2 for any other flag.
     */
    private fun createFragment(flag: String): Fragment {
        val fragment: Fragment
        val args = Bundle()
        args.putString("content", viewModel.keyword)
        if (flag == confirmType) {
            //CONCLUSION 1真 2假
            args.putInt("conclusion", 1)
            fragment = ConfirmFragment()
        } else {
            args.putInt("conclusion", 2)
            fragment = ConfirmFragment()
        }
        fragment.arguments = args
        return fragment
    }

    inner class SearchActionHandler {

        /**
         * When loading is true, the button clears the query and returns to the empty view;
         * otherwise it closes the activity.
         */
        fun onSearchClick() {
            if (viewModel.loading.value!!) {
                binding.etKeyword.setText("")
                viewModel.loading.value = false
                binding.llHot.visibility = View.GONE
                binding.llEmpty.visibility = View.VISIBLE
            } else {
                finish()
            }
        }

        fun onClearClick() {
            //删除搜索历史记录
            binding.flowHistory.removeAllViews()
            // Removes only the drawn tags and the stored rows, leaving the searchHistory LiveData
            // value unchanged.
            historyDao?.deleteAll()
        }

        fun onClearButtonClick() {
            //清除输入框
            binding.etKeyword?.setText("")
        }

        fun onHistoryClick() {
            // Tab 0 leads onPageChanged to show the confirmType fragment.
            viewModel.tabIndex.value = 0
        }

        fun onContainerClick() {
            // Tab 1, like any value other than 0, leads onPageChanged to show the rumourType
            // fragment.
            viewModel.tabIndex.value = 1
        }


    }


    /**
     * Used for history taps: puts the keyword into the edit text with the cursor at its end, then
     * makes the same search call as the keyboard path.
     */
    private fun searchKeyword(keyword: String) {
        viewModel.keyword = keyword
        binding.etKeyword.text = Editable.Factory.getInstance().newEditable(keyword)
        binding.etKeyword.setSelection(binding.etKeyword.length())
        viewModel.searchVerifications(1, 20, viewModel.keyword!!, 0)
        KeyboardUtils.hideSoftInput(binding.etKeyword, this)
    }

    private fun onTagClicked(keyword: String, view: View) {
        searchKeyword(keyword)
    }

    private val textWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // Sets emptyState to true while the field holds at least one character and to false
            // once it is cleared.
            viewModel.emptyState.value = s != null && s.length > 0
        }

        override fun afterTextChanged(s: Editable?) {}
    }

    private val editorActionListener: TextView.OnEditorActionListener =
        object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                if (v == null) {
                    return false
                }
                // Handles only the keyboard search action and returns true so the key event is
                // consumed. Any other action returns false and is left to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    KeyboardUtils.hideSoftInput(v, v.context)
                    // The keyword is stored before the emptiness check, so a blank search leaves
                    // viewModel.keyword empty while showing the toast instead of searching.
                    viewModel.keyword = v.text.toString()
                    if (TextUtils.isEmpty(viewModel.keyword)) {
                        ToastUtils.showToast(BaseApplication.instance, "搜索内容不能为空")
                        return true
                    }
                    viewModel.searchVerifications(1, 20, viewModel.keyword!!, 0)
                    return true
                }
                return false
            }
        }


    /**
     * The list itself is unused here. Marking loading true is what switches the search button to
     * its clear behaviour, and re-reading recent contents pushes a new value that triggers
     * renderHistoryTags.
     */
    private fun saveSearchAndRefresh(list: List<VerificationDetailBean>) {
        viewModel.loading.value = true
        val item = SearchVerificationHistoryItem()
        item.content = viewModel.keyword
        historyDao!!.insert(item)
        viewModel.searchHistory.value = historyDao!!.listRecentContents()
    }


    /**
     * Rebuilds every tag from scratch and skips empty entries. Each tag is one line, ellipsized
     * past 11 ems, dp_32 tall, with dp_15 side padding and dp_10 end and bottom margins, and a tap
     * on it searches that keyword again.
     */
    private fun renderHistoryTags(searchHistory: List<String>) {
        //搜索历史记录
        LogUtils.logWarn("historyList=" + searchHistory)
        val padding = resources.getDimensionPixelSize(R.dimen.dp_15)
        val margin = resources.getDimensionPixelSize(R.dimen.dp_10)
        binding.flowHistory.removeAllViews()
        for (key in searchHistory) {
            if (TextUtils.isEmpty(key)) {
                continue
            }
            val layoutParams = ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                resources.getDimensionPixelSize(R.dimen.dp_32)
            )
            layoutParams.marginEnd = margin
            layoutParams.bottomMargin = margin
            val textView = TextView(this)
            textView.text = key
            textView.gravity = Gravity.CENTER
            textView.maxLines = 1
            textView.ellipsize = TextUtils.TruncateAt.END
            textView.maxEms = 11
            textView.setPadding(padding, 0, padding, 0)
            textView.setTextColor(Color.parseColor("#222222"))
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            textView.layoutParams = layoutParams
            textView.setBackgroundResource(R.drawable.bg_shape_corner2_line)
            textView.setOnClickListener { v: View -> onTagClicked(key, v) }
            binding.flowHistory.addView(textView)
        }
    }


    private fun showResultsPanel(list: List<VerificationDetailBean>) {
        binding.llHot.visibility = View.VISIBLE
        binding.llEmpty.visibility = View.GONE
        // Replaces the page observer on each result delivery, so one page change calls
        // showFragment once.
        viewModel.tabIndex.removeObserver(pageObserver)
        // Observing with a fresh registration re-delivers the current tabIndex value when it has
        // one, so each new result re-shows the fragment for the selected tab with the latest
        // keyword.
        viewModel.tabIndex.observe(this, pageObserver)
    }


    private fun onPageChanged(page: Int?) {
        // A null page falls to the else branch, so for example null or 1 both show rumourType with
        // conclusion 2.
        if (page != null && page == 0) {
            showFragment(confirmType)
        } else {
            showFragment(rumourType)
        }
    }
}
