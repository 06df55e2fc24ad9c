/*
 * Builds a red-topped home screen from one config that the view model loads: a looping banner
 * carousel, a grid of function modules and a row of column tabs linked to a lower ViewPager of
 * list pages. When config is emitted, the banner list is padded at both ends so swiping can wrap,
 * the modules are split into pages of five, and new tab and page adapters are attached. A
 * main-looper Handler advances the banner every three seconds; onResume and onPause start and stop
 * it. Pull-to-refresh is passed on to the list fragment of the current tab, and module taps open
 * screens chosen by their protocol string.
 */
package com.raltetix.modulehome.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.raltetix.core.base.BaseMVVMFragment
import com.raltetix.core.manager.UserManager
import com.raltetix.modulehome.BR
import com.raltetix.modulehome.R
import com.raltetix.modulehome.activity.WZCreateActivity
import com.raltetix.modulehome.activity.WZDepartmentListActivity
import com.raltetix.modulehome.activity.WZHotActivity
import com.raltetix.modulehome.activity.WZMineActivity
import com.raltetix.modulehome.activity.WZOrganizationSelectActivity
import com.raltetix.modulehome.activity.WZRankListActivity
import com.raltetix.modulehome.activity.WZSearchActivity
import com.raltetix.modulehome.adapter.GalleryAdapter
import com.raltetix.modulehome.adapter.WZHomeColumnAdapter
import com.raltetix.modulehome.adapter.WZHomeFragmentAdapter
import com.raltetix.modulehome.adapter.WZModuleAdapter
import com.raltetix.modulehome.databinding.FragmentWzHomeBinding
import com.raltetix.modulehome.viewmodel.WZHomeViewModel
import com.raltetix.request.bean.WZDepartmentItem
import com.raltetix.request.bean.WZHomeFuncItem
import com.alibaba.android.arouter.launcher.ARouter
import com.scwang.smartrefresh.layout.listener.OnRefreshListener

class WZHomeFragment : BaseMVVMFragment<WZHomeViewModel>() {

    companion object {
        private const val departmentRequestCode: Int = 1001
        /**
         * Message id that the banner handler posts to itself; stopSlideTimer removes messages by
         * this id.
         */
        const val slideMessage: Int = 100
        /**
         * Delay in milliseconds between banner advances.
         */
        const val slideDelayMillis: Long = 3000
        var staticPageCount = 0
    }

    // 轮播图数据
    private val slides = ArrayList<String>()

    // 模块页
    private val modulePages = ArrayList<RecyclerView>()

    // 模块分页数量
    private var moduleCount = 0

    // 红色上部title对应的adapter
    private var columnAdapter: WZHomeColumnAdapter? = null

    // 下部ViewPager对应的adapter
    private var pagerAdapter: WZHomeFragmentAdapter? = null

    private val binding: FragmentWzHomeBinding
        get() = dataBinding as FragmentWzHomeBinding

    override fun getLayoutId(): Int {
        return R.layout.fragment_wz_home
    }

    override fun getViewModelClass(): Class<WZHomeViewModel> {
        return WZHomeViewModel::class.java
    }

    /**
     * The layout reaches ActionHandler through the "fragment" variable and the pull-to-refresh
     * listener through REFRESH.
     */
    override fun getBindingVariables(): Map<Int, Any> {
        val map = LinkedHashMap<Int, Any>()
        map[BR.fragment] = ActionHandler()
        map[BR.REFRESH] = refreshListener
        return map
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTopViewColor(R.id.top_view, "#ED3D3D")
        // 是否显示title
        viewModel.headerVisible.value = arguments?.getBoolean("INTENT_SHOW_TITLE", true)
        // 是否显示返回箭头
        viewModel.backVisible.value = arguments?.getBoolean("INTENT_SHOW_BACK_ARROWS", false)
        // The request is started before config is observed; LiveData still delivers its latest
        // value once the observer is added below.
        viewModel.loadConfig()
        // recyclerView
        binding.recyclerView.layoutManager = LinearLayoutManager(
            requireContext(),
            LinearLayoutManager.HORIZONTAL,
            false
        )
        // 上部的轮播图的滑动监听
        binding.viewPager.addOnPageChangeListener(slidesChangeListener)
        // 下部的ViewPager的滑动监听
        binding.vp.addOnPageChangeListener(pageChangeListener)
        // title列表点击的数据
        viewModel.selectedColumn.observe(viewLifecycleOwner, {
            // Tab taps write selectedColumn, which moves the lower pager; pageChangeListener then
            // copies swipes back into columnAdapter, keeping both sides in step.
            binding.vp.currentItem = it
        })
        // 轮播的数据、模块数据、栏目数据
        viewModel.config.observe(viewLifecycleOwner, {
            slides.clear()
            slides.addAll(it.sliders)
            // With sliders [A, B, C] the list becomes [C, A, B, C, A]; the indicator still counts
            // 3 dots and the pager starts at index 1 (real A).
            if (slides.size > 1) {
                binding.indicatorBottom.visibility = View.VISIBLE
                binding.indicatorBottom.setCount(slides.size)
                // 在首尾添加数据
                val first = slides[0]
                val last = slides[slides.size - 1]
                slides.add(0, last)
                slides.add(first)
            } else {
                binding.indicatorBottom.visibility = View.GONE
            }

            binding.viewPager.adapter = GalleryAdapter(requireContext(), slides)
            // With one banner or none, no padding is added and the pager stays at 0.
            binding.viewPager.currentItem = if (slides.size > 1) 1 else 0
            // Does nothing with fewer than two slides or when an advance is already queued.
            startSlideTimer()
            // 生成模块
            setupModules(it.funcs)

            // recyclerView
            columnAdapter = WZHomeColumnAdapter(requireContext(), it.types, viewModel.selectedColumn)
            binding.recyclerView.adapter = columnAdapter
            // viewPager
            pagerAdapter = WZHomeFragmentAdapter(childFragmentManager, it.types)
            binding.vp.adapter = pagerAdapter
            binding.vp.currentItem = 0
        })
    }

    /**
     * 循环生成所有模块
     *  一页显示5个
     */
    private fun setupModules(funcs: List<WZHomeFuncItem>) {
        modulePages.clear()
        binding.linearLayout.removeAllViews()
        if (funcs.size > 5) {
            // Ceiling division by five: 12 functions give 3 pages and 10 give 2.
            val count = if (funcs.size % 5 == 0) funcs.size / 5 else funcs.size / 5 + 1
            moduleCount = count
            // 先生成5个一页的recyclerView
            for (i in 0 until count) {
                // 新建RecyclerView并添加
                val recyclerView = RecyclerView(requireContext())
                recyclerView.isNestedScrollingEnabled = false
                recyclerView.layoutManager = GridLayoutManager(
                    requireContext(),
                    5,
                    GridLayoutManager.VERTICAL,
                    false
                )
                val indexStart = i * 5
                // The last page takes whatever remains: for 12 functions, page 2 has indexStart 10
                // and 12-10=2 is not above 5, so it ends at 12.
                val indexEnd = if (funcs.size - indexStart > 5) indexStart + 5 else funcs.size
                val adapter = WZModuleAdapter(requireContext(), funcs.subList(indexStart, indexEnd))
                adapter.setClickListener(moduleClickListener)
                recyclerView.adapter = adapter
                // modulePages and the container are emptied before each build, so a second
                // config emission replaces the views that were there.
                modulePages.add(recyclerView)
            }

            // 创建viewPager用于左右滑动查看模块
            val viewPager = ViewPager(requireContext())
            // ModuleAdapter reads modulePages and moduleCount, so both must be filled before the
            // adapter is attached here.
            val pagerAdapter = ModuleAdapter()
            viewPager.adapter = pagerAdapter
            binding.linearLayout.addView(viewPager)

            // 顶部指示器
            binding.indicatorTop.visibility = View.VISIBLE
            binding.indicatorTop.setCount(moduleCount)
            viewPager.addOnPageChangeListener(object: ViewPager.OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }

                override fun onPageSelected(position: Int) {
                    binding.indicatorTop.setSelectPosition(position)
                }

                override fun onPageScrollStateChanged(state: Int) {
                }

            })
        } else {
            // 如果一页能放下，则直接将recyclerView添加到containerLayout上
            val layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT
            )
            // Five or fewer functions, including none, go into a single grid with no pager and no
            // page indicator setup.
            val recyclerView = RecyclerView(requireContext())
            recyclerView.layoutParams = layoutParams
            recyclerView.isNestedScrollingEnabled = false
            recyclerView.layoutManager = GridLayoutManager(
                requireContext(),
                5,
                GridLayoutManager.VERTICAL,
                false
            )
            val adapter = WZModuleAdapter(requireContext(), funcs)
            adapter.setClickListener(moduleClickListener)
            recyclerView.adapter = adapter
            binding.linearLayout.addView(recyclerView)
        }
    }

    override fun onResume() {
        super.onResume()
        startSlideTimer()
    }

    override fun onPause() {
        super.onPause()
        stopSlideTimer()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Handles the result of the department picker started from the module grid; a missing or
        // null extra is ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == departmentRequestCode) {
            // 接收选中的组织机构
            val item = data?.getSerializableExtra("INTENT_RESULT_DATA") as WZDepartmentItem?
            if (item != null) {
                val intent = Intent(requireContext(), WZDepartmentListActivity::class.java)
                intent.putExtra("department", item)
                startActivity(intent)
            }
        }
    }

    private val refreshListener = OnRefreshListener {
        // 下拉刷新
        val currentIndex = binding.vp.currentItem
        // Passes the refresh layout to the list fragment of the visible tab, which reloads page 1
        // and ends the refresh itself.
        val fragment = pagerAdapter?.getItem(currentIndex) as WZListFragment?
        fragment?.refreshList(it)
    }

    private val slidesChangeListener = object: ViewPager.OnPageChangeListener {
        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) {
            // 如果当前viewPager大于1页才能滑动，小于1页不能滑动
            if (slides.size > 1) {
                // Wrap-around for the padded list. With [C, A, B, C, A] (size 5), settling on
                // index 0 (the copy of C) jumps without animation to 3 (the real C), and settling
                // on 4 (the copy of A) jumps to 1.
                if (position == 0 && positionOffsetPixels == 0) {
                    binding.viewPager?.setCurrentItem(slides.size - 2, false)
                } else if (position == slides.size - 1 && positionOffsetPixels == 0) {
                    binding.viewPager?.setCurrentItem(1, false)
                }
            }
        }

        override fun onPageScrollStateChanged(state: Int) {

        }

        override fun onPageSelected(position: Int) {
            // Maps a padded pager position to a dot index so the indicator shows only real slides.
            binding.indicatorBottom?.setSelectPosition(wrapIndicatorPosition(position))
        }

    }

    private val pageChangeListener = object: ViewPager.OnPageChangeListener {
        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) {
        }

        override fun onPageSelected(position: Int) {
            // 将按钮选中状态更新
            columnAdapter?.setSelectedIndex(position)
        }

        override fun onPageScrollStateChanged(state: Int) {
        }

    }

    private val moduleClickListener = object: WZModuleAdapter.ItemClickListener {
        override fun onItemClick(item: WZHomeFuncItem) {
            // Chooses the target by exact protocol string; any other value does nothing.
            when (item.protocolType) {
                // 点击我要提问
                "Aheading://Plug-In/Question/Create" -> {
                    // The question screen opens only when UserManager.ensureLoggedIn() returns
                    // true; the same check guards "Mine" below.
                    if (UserManager.ensureLoggedIn()) {
                        val intent = Intent(context, WZCreateActivity::class.java)
                        startActivity(intent)
                    }
                }
                // 点击排行榜
                "Aheading://Plug-In/Question/Rank" -> {
                    val intent = Intent(context, WZRankListActivity::class.java)
                    startActivity(intent)
                }
                // 点击热点关注
                "Aheading://Plug-In/Question/Hot" -> {
                    val intent = Intent(context, WZHotActivity::class.java)
                    startActivity(intent)
                }
                // 点击部门信箱
                "Aheading://Plug-In/Question/Departments" -> {
                    val intent = Intent(context, WZOrganizationSelectActivity::class.java)
                    // The picked department comes back through onActivityResult under
                    // departmentRequestCode.
                    startActivityForResult(intent, departmentRequestCode)
                }
                // 点击我的提问
                "Aheading://Plug-In/Question/Mine" -> {
                    if (UserManager.ensureLoggedIn()) {
                        val intent = Intent(context, WZMineActivity::class.java)
                        startActivity(intent)
                    }
                }
                // 文章内容
                "Aheading://Page/Template.SingleColumn" -> {
                    ARouter.getInstance()
                        .build("/home/CommonFragmentActivity")
                        .withString("INTENT_PAGE_TITLE", item.name)
                        .withSerializable("INTENT_PROTOCOL_VALUE", item.protocolValue)
                        .navigation()
                }
                // 链接
                "Aheading://Page/Link" -> {
                    ARouter.getInstance()
                        .build("/home/WebViewActivity")
                        .withString("INTENT_PAGE_URL", item.protocolValue)
                        .navigation()
                }
            }
        }

    }

    private fun startSlideTimer() {
        // onResume and each config emission both call this, so the hasMessages check keeps a
        // second advance chain from being queued.
        if (slides.size > 1 && !slideHandler.hasMessages(slideMessage)) {
            slideHandler.sendEmptyMessageDelayed(slideMessage, slideDelayMillis)
        }
    }

    private fun stopSlideTimer() {
        if (slideHandler.hasMessages(slideMessage)) {
            slideHandler.removeMessages(slideMessage)
        }
    }

    // 定时切换到下一张轮播图
    private val slideHandler = object: Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == slideMessage) {
                binding.viewPager.setCurrentItem(binding.viewPager.currentItem + 1)
                sendEmptyMessageDelayed(
                    slideMessage,
                    slideDelayMillis
                )
            }
        }
    }

    // 将含首尾补位的轮播位置换算为指示器位置
    private fun wrapIndicatorPosition(index: Int): Int {
        // For a padded list of size 5 ([C, A, B, C, A]): index 0 gives 5-1-2=2 (C), index 4 gives
        // 0 (A), and index 2 gives 1 (B). With fewer than two slides the index is returned
        // unchanged.
        var i = index
        if (slides.size > 1) {
            if (i == 0) {
                i = slides.size - 1
                i -= 2
            } else if (i == slides.size - 1) {
                i = 0
            } else {
                i -= 1
            }
        }
        return i
    }

    inner class ActionHandler {
        fun finishActivity() {
            activity?.finish()
        }

        fun openSearch() {
            val intent = Intent(requireContext(), WZSearchActivity::class.java)
            startActivity(intent)
        }
    }

    /**
     * Serves the prebuilt grids from modulePages instead of inflating views; destroyItem only
     * detaches a view, so the same RecyclerView is re-added when its page returns.
     */
    inner class ModuleAdapter(): PagerAdapter() {

        override fun getCount(): Int = moduleCount

        /**
         * Each page object is its own view, so identity comparison is enough.
         */
        override fun isViewFromObject(view: View, `object`: Any): Boolean = view == `object`

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            container.removeView(`object` as View)
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val view = modulePages[position]
            container.addView(view)
            return view
        }

    }

}
