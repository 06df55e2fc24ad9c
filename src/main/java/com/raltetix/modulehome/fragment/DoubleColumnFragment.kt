/*
 * Shows a page with two columns in a view pager. onViewCreated reads the page type and id from the
 * arguments and asks the view model to load a DoubleColumnBean; once it arrives, applyColumns sets
 * the page count to two and selects the default column. The view model's loadState holds the
 * selected index, 0 for left and 1 for right, and both swipes and the header click handler write
 * it. A column whose fragment is an IntentOtherPageFragment is never shown: selecting it opens its
 * protocol URL through ProtocolNavigator, and the selection stays where it was.
 */
package com.raltetix.modulehome.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import com.raltetix.core.base.BaseMVVMFragment
import com.raltetix.core.manager.ProtocolNavigator
import com.raltetix.core.ui.fragment.IntentOtherPageFragment
import com.raltetix.modulehome.BR
import com.raltetix.modulehome.R
import com.raltetix.modulehome.helper.ProtocolFragmentHelper
import com.raltetix.modulehome.viewmodel.ColumnFragmentViewModel
import com.raltetix.request.bean.DoubleColumnBean

internal class DoubleColumnFragment : BaseMVVMFragment<ColumnFragmentViewModel>() {
    private var type = "0"
    private var pageId = "0"
    /**
     * Created in getBindingVariables, so it stays null until binding variables are gathered; the
     * listener and click handler reach it through safe calls.
     */
    private var adapter: FragmentAdapter? = null
    /**
     * Page count for the adapter: 0 until a bean arrives or when the bean is null, and 2 once it
     * is loaded.
     */
    private var columnCount = 0

    override fun getLayoutId() = R.layout.fragment_double_column

    override fun getBindingVariables(): Map<Int, Any> {
        val map = mutableMapOf<Int, Any>()
        map[BR.callback] = ColumnClickHandler()

        adapter = FragmentAdapter(childFragmentManager)
        map[BR.pagerAdapter] = adapter!!
        map[BR.pagerListener] = pagerListener
        return map
    }

    override fun getViewModelClass(): Class<ColumnFragmentViewModel> {
        return ColumnFragmentViewModel::class.java
    }

    private val pagerListener = object : ViewPager.OnPageChangeListener {
        override fun onPageScrollStateChanged(state: Int) {}

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

        override fun onPageSelected(position: Int) {
            var position = position
            // 跳转类栏目直接打开对应页面
            val fragment = adapter?.getItem(position)
            // A jump-type column opens its target page instead of showing content. The selection
            // goes back to the previous index, which loadState must hold and must not be null.
            if (fragment is IntentOtherPageFragment) {
                // Example: from the left column (0), swiping to a jump-type right column opens its
                // URL and writes 0 back, so the header stays on the left.
                val protocolValue = fragment.arguments?.getString("INTENT_PROTOCOL_VALUE")
                ProtocolNavigator.openAheadingUrl(protocolValue)
                // 保持原来选中的栏目
                position = viewModel.loadState.value!!
            }
            // 将当前选中的header设为激活状态
            viewModel.loadState.value = position
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.run {
            type = requireArguments().getString("INTENT_TYPE", "0")
            // Both branches read the page id the same way; only types other than "0" also set the
            // back button's visibility from the arguments.
            if (type == "0") {
                pageId = requireArguments().getString("INTENT_PAGE_ID", "0")
            } else {
                // 其他类型功能页，按参数显示返回按钮
                viewModel.backVisible.value =
                    requireArguments().getBoolean("INTENT_SHOW_BACK_ARROWS", false)
                pageId = requireArguments().getString("INTENT_PAGE_ID", "0")
            }
            // With the title flag true or missing the top view takes the status bar's height; it is
            // hidden when the flag is false, and also when there are no arguments at all.
            if (requireArguments().getBoolean("INTENT_SHOW_TITLE", true)) {
                setupTopView(R.id.top_view)
            } else {
                view.findViewById<View>(R.id.top_view).visibility = View.GONE
            }
        } ?: run { view.findViewById<View>(R.id.top_view).visibility = View.GONE }
        viewModel.doubleColumn.observe(viewLifecycleOwner) {
            applyColumns(it)
        }

        // Loads on every view creation; the observer above then rebuilds the pages.
        viewModel.loadDoubleColumn(pageId, type)
    }

    private fun applyColumns(bean: DoubleColumnBean?) {
        if (bean != null) {
            // 更新栏目
            this.columnCount = 2
            // 切换到默认栏目
            if (bean.rightColumn.isDefault) {
                viewModel.loadState.value = 1
            } else {
                viewModel.loadState.value = 0
            }
        } else {
            // 数据不对，隐藏所有栏目
            this.columnCount = 0
        }
        // 更新所有栏目数据
        adapter?.notifyDataSetChanged()
    }

    // fragment pager适配器
    inner class FragmentAdapter(fm: FragmentManager) :
        FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

        override fun getCount(): Int {
            return columnCount
        }

        /**
         * Index 0 maps to the left column and any other index to the right; this requires
         * doubleColumn to hold a bean.
         */
        override fun getItem(position: Int): Fragment {
            return if (position == 0) {
                val leftColumnBean = viewModel.doubleColumn.value!!.leftColumn
                ProtocolFragmentHelper.createFragmentFromProtocolUri(leftColumnBean.protocolValue, false, false)
            } else {
                val rightColumnBean = viewModel.doubleColumn.value!!.rightColumn
                ProtocolFragmentHelper.createFragmentFromProtocolUri(rightColumnBean.protocolValue, false, false)
            }
        }
    }

    // 事件处理
    inner class ColumnClickHandler {
        fun finishActivity() {
            activity?.finish()
        }

        /**
         * A jump-type left column opens its URL even when already selected and leaves loadState
         * unchanged; a normal column becomes the selection.
         */
        fun selectLeftTab() {
            //无论是否选中，都要打开相应页面
            val fragment = adapter?.getItem(0)
            if (fragment is IntentOtherPageFragment) {
                val protocolValue = fragment.arguments?.getString("INTENT_PROTOCOL_VALUE")
                ProtocolNavigator.openAheadingUrl(protocolValue)
                return
            }
            viewModel.loadState.value = 0
        }

        /**
         * Works like selectLeftTab, for the right column at index 1.
         */
        fun selectRightTab() {
            //无论是否选中，都要打开相应页面
            val fragment = adapter?.getItem(1)
            if (fragment is IntentOtherPageFragment) {
                val protocolValue = fragment.arguments?.getString("INTENT_PROTOCOL_VALUE")
                ProtocolNavigator.openAheadingUrl(protocolValue)
                return
            }
            viewModel.loadState.value = 1
        }
    }
}
