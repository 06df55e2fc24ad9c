/*
 * Builds a news home screen in which a horizontal column strip (a RecyclerView fed by
 * ColumnAdapter) and a ViewPager fed by NewsFragmentAdapter are both driven by the view model's
 * page index and column LiveData. On view creation it styles the title bar and column bar from
 * AppConfig.nav and requests a location. The location result is written into the app-wide string
 * LiveData, and the observer of that LiveData loads the columns for pageId. Once columns load, the
 * main column becomes the starting page. Taps, swipes and the column editor all route page changes
 * through getPageIndex, except columns backed by IntentOtherPageFragment, which open a protocol
 * URL instead. A floating view slides half off-screen while content scrolls, and header colours
 * follow callbacks registered on UserSession.
 */
package com.raltetix.modulehome.fragment

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.ImageView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.raltetix.core.base.BaseMVVMFragment
import com.raltetix.core.base.getAppViewModel
import com.raltetix.core.bean.ColumnBar
import com.raltetix.core.bean.Nav
import com.raltetix.core.binding.BindingAdapters
import com.raltetix.core.commonutils.ACache
import com.raltetix.core.commonutils.LogUtils
import com.raltetix.core.commonutils.ToastUtils
import com.raltetix.core.dialog.RequestPermissionDialog
import com.raltetix.core.manager.LocationManager2
import com.raltetix.core.manager.ProtocolNavigator
import com.raltetix.core.ui.fragment.IntentOtherPageFragment
import com.raltetix.core.utils.AppConfig
import com.raltetix.core.utils.PermissionUtils
import com.raltetix.core.utils.WeatherIconHelper
import com.raltetix.core.zxing.android.CaptureActivity
import com.raltetix.modulehome.BR
import com.raltetix.modulehome.R
import com.raltetix.modulehome.adapter.ColumnAdapter
import com.raltetix.modulehome.adapter.NewsFragmentAdapter
import com.raltetix.modulehome.databinding.FragmentNewsHomeBinding
import com.raltetix.modulehome.helper.UserSession
import com.raltetix.modulehome.viewmodel.NewsHomeViewModel
import com.raltetix.modulehome.widget.TopTitleBarWidget
import com.raltetix.request.bean.ColumnBean
import com.raltetix.request.bean.ColumnItem
import com.alibaba.android.arouter.launcher.ARouter
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.gyf.immersionbar.ImmersionBar
import app.listener.LocationCallback
import com.raltetix.modulehome.callback.HeaderCallback
import com.raltetix.modulehome.callback.ScrollCallback

class NewsHomeFragment : BaseMVVMFragment<NewsHomeViewModel>() {
    // 传递进来的pageId
    private var pageId = 0
    /**
     * Lazy because requireContext is only valid once the fragment is attached.
     */
    private val columnAdapter: ColumnAdapter by lazy { ColumnAdapter(requireContext()) }
    /**
     * Built on childFragmentManager, so the page fragments belong to this fragment rather than to
     * the host activity.
     */
    private val fragmentAdapter: NewsFragmentAdapter by lazy { NewsFragmentAdapter(childFragmentManager) }
    /**
     * Cast of the base class's binding; only usable between view creation and view destruction.
     */
    private val binding: FragmentNewsHomeBinding
        get() = dataBinding as FragmentNewsHomeBinding
    /**
     * Both launchers are registered in onCreate and stay null before that, which is why every
     * launch uses a safe call.
     */
    private var scanLauncher: ActivityResultLauncher<Intent>? = null
    /**
     * Shared by the camera and the location requests, but onPermissionResult only acts on the
     * CAMERA entry.
     */
    private var permissionLauncher: ActivityResultLauncher<Array<String>>? = null

    // 浮窗是否收缩
    private var collapse = false

    /**
     * Exposed to the layout as the FRAGMENT_LISTENER binding variable, so the layout's click
     * handlers call into these methods.
     */
    inner class FloatingViewActions {
        // 隐藏浮窗及关闭按钮
        fun hideFloatingViews() {
            // Looks views up through the fragment's root view, so calling this after the view is
            // destroyed does nothing.
            view?.findViewById<ImageView>(R.id.floating_window)?.visibility = View.GONE
            view?.findViewById<ImageView>(R.id.suspension_close)?.visibility = View.GONE
        }

        /**
         * 点击浮窗
         */
        fun onSuspensionClicked() {
            // When the view is collapsed, the first tap only slides it back into place. Navigation
            // to the protocol URL happens on a later tap, after the view is expanded.
            if (collapse) {
                expandFloatingView()
                return
            }
            // If no suspension has been loaded, a null protocolValue is passed on to the
            // navigator.
            val suspensionBean = viewModel.getSuspension().getValue()
            ProtocolNavigator.openAheadingUrl(suspensionBean?.protocolValue)
        }

        /**
         * 点击显示隐藏栏目
         */
        fun showColumnEditDialog() {
            // Does nothing until a column configuration exists.
            if (viewModel.getColumnBean().getValue() != null) {
                val columnBean = viewModel.getColumnBean().getValue()!!
                // The non-null assertion below relies on a page index already being set, which
                // onColumnsLoaded does after every column load.
                val currentPageIndex = viewModel.getPageIndex().getValue()
                val columnEditFragment =
                    ColumnEditFragment(columnBean, currentPageIndex!!)
                columnEditFragment.setListener(object : ColumnEditFragment.ColumnChangeListener {
                    override fun onPageSelected(index: Int) {
                        // Goes through the page index rather than the pager directly, so
                        // onPageIndexChanged moves both the strip and the pager.
                        viewModel.getPageIndex().setValue(index)
                        columnEditFragment.dismiss()
                    }

                    // Writing the column list fires onColumnsLoaded, which rebuilds the pager and
                    // jumps back to the main column.
                    override fun onColumnsSaved(columns: ColumnBean) {
                        // 保存栏目配置
                        viewModel.getColumnBean().setValue(columns)
                        // 刷新Adapter
                        viewModel.getColumns().setValue(columns.columns)
                    }
                })
                columnEditFragment.show(parentFragmentManager, "ColumnEditFragment")
            }
        }
    }

    /**
     * Keys are generated BR ids; each value is picked up by the matching variable in
     * fragment_news_home.
     */
    override fun getBindingVariables(): Map<Int, Any> {
        val map = mutableMapOf<Int, Any>()
        map[BR.FRAGMENT_LISTENER] = FloatingViewActions()
        map[BR.PAGER_LISTENER] = pageSelectListener
        map[BR.RECYCLER_ADAPTER] = columnAdapter
        map[BR.TITLE_BAR_LISTENER] = titleBarListener
        return map
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_news_home
    }

    override fun getViewModelClass(): Class<NewsHomeViewModel> {
        return NewsHomeViewModel::class.java
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered here, before the fragment is started, because the Activity Result API rejects
        // registrations made later in the lifecycle.
        scanLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
                handleScanResult(
                    result
                )
            }
        permissionLauncher =
            registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { isGranted: Map<String, Boolean> ->
                onPermissionResult(
                    isGranted
                )
            }
    }

    override fun onResume() {
        super.onResume()
        // Re-applied on every resume, because another screen may have changed the status bar in
        // the meantime.
        ImmersionBar.with(this).statusBarDarkFont(true).init()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val nav = AppConfig.nav
        // Diagnostic only; it logs the configured background beside the integer value of white.
        LogUtils.logInfoTagged(
            "NewsHomeFragment",
            "${nav.backgroundColor} == " + Color.parseColor("#FFFFFF")
        )
        if (arguments != null) {
            pageId = requireArguments().getInt("INTENT_PAGE_ID", 0)
        }
        // 主题色
        binding.titleBar.bindNav(nav)
        // 获取定位
        requestLocation()
        // 将栏目设置的风格传进来
        val columnBar = nav.columnBar
        applyColumnBarStyle(columnBar)
        applyNavStyle(nav)
        // Reads the suspension value once, at this moment; if none is loaded yet, no scroll
        // callback is installed.
        setupCollapsibleScroll()
        // 设置ViewPager
        binding.viewPager.adapter = fragmentAdapter
        // The listener returns true when the tap opened a URL instead of switching pages, and
        // false after it requested a page switch.
        columnAdapter.setOnItemClickListener(object : ColumnAdapter.ColumnItemClickListener {
            override fun onItemClick(position: Int): Boolean {
                val column = fragmentAdapter.getColumn(position)
                // Column types 3 and 4 need location. The request fires only when either location
                // permission is missing.
                if ((column.columnType == 3 || column.columnType == 4) && (ContextCompat.checkSelfPermission(
                        requireContext(),
                        Manifest.permission.ACCESS_COARSE_LOCATION
                    ) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(
                        requireContext(),
                        Manifest.permission.ACCESS_FINE_LOCATION
                    ) != PackageManager.PERMISSION_GRANTED)
                ) {
                    // The cached flag limits the request to once. For example, the first tap on a
                    // type-3 column without permission launches the request and stores true, and
                    // later taps launch nothing, whatever the user answered.
                    val aCache = ACache()
                    val isAlreadyPermissionLocation =
                        aCache.getBoolean("is_already_permission_location", false)
                    if (!isAlreadyPermissionLocation) {
                        permissionLauncher?.launch(
                            arrayOf(
                                Manifest.permission.ACCESS_FINE_LOCATION,
                                Manifest.permission.ACCESS_COARSE_LOCATION
                            )
                        )
                        aCache.putBoolean("is_already_permission_location", true)
                    }
                }
                val fragment = fragmentAdapter.getItem(position)
                if (fragment is IntentOtherPageFragment) {
                    val url = fragment.arguments?.getString("INTENT_PROTOCOL_VALUE")
                    ProtocolNavigator.openAheadingUrl(url)
                    return true
                }
                // The page index observer does the actual scrolling and page switch.
                viewModel.getPageIndex().setValue(position)
                return false
            }
        })
        viewModel.getPageIndex().observe(viewLifecycleOwner) { position: Int -> onPageIndexChanged(position) }
        viewModel.getColumns().observe(viewLifecycleOwner) { columns: List<ColumnItem> ->
            onColumnsLoaded(
                columns
            )
        }
        // Each new location string reloads the columns, so moving between cities refreshes the
        // whole pager.
        getAppViewModel().getStringLiveData().observe(viewLifecycleOwner) { url: String -> onSelectedUrlChanged(url) }
    }

    /**
     * 标题栏扫码按钮点击
     */
    private val titleBarListener = object : TopTitleBarWidget.ItemClickListener {
        // With camera permission already granted, scanning starts at once. Otherwise an
        // explanatory dialog comes first, and the system request is launched only when the user
        // chooses to open it.
        override fun onClick() {
            // 判断权限
            if (ContextCompat.checkSelfPermission(
                    requireContext(),
                    Manifest.permission.CAMERA
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                startCaptureActivity()
            } else {
                val dialog = RequestPermissionDialog(
                    requireContext(), arrayOf(Manifest.permission.CAMERA)
                )
                dialog.listener = object : RequestPermissionDialog.PermissionListener {
                    override fun onOpen() {
                        permissionLauncher?.launch(arrayOf(Manifest.permission.CAMERA))
                    }

                    // Cancelling simply leaves the scan unstarted.
                    override fun onCancel() {
                    }
                }
                dialog.show()
            }
        }
    }

    /**
     * 动画显示浮窗
     */
    private fun expandFloatingView() {
        // Runs only when collapsing is enabled, the view is currently collapsed and it is visible.
        val suspensionBean = viewModel.getSuspension().getValue()
        if (suspensionBean != null && suspensionBean.isEnabledCollapsible && collapse && isFloatingViewVisible) {
            // Starts offset by half the view's width plus dp_10, then slides back to 0. For
            // example, with a width of 200 px and dp_10 at 30 px, it starts 130 px to the right
            // and returns over 600 ms.
            val animation = TranslateAnimation(
                binding.floatingView.width / 2 + resources.getDimension(R.dimen.dp_10),
                0f,
                0f,
                0f
            )
            animation.duration = 600
            animation.interpolator = AccelerateInterpolator()
            // fillAfter keeps the view where the animation ends, because the animation moves only
            // the drawing, not the layout position.
            animation.fillAfter = true
            binding.floatingView.startAnimation(animation)
            animation.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {}
                override fun onAnimationEnd(animation: Animation) {
                    // Cleared only after the slide finishes, so taps during the animation still
                    // see the collapsed state.
                    collapse = false
                }

                override fun onAnimationRepeat(animation: Animation) {}
            })
        }
    }

    /**
     * 动画隐藏浮窗
     */
    private fun collapseFloatingView() {
        val suspensionBean = viewModel.getSuspension().getValue()
        // The mirror of expandFloatingView. It needs collapsing enabled, the view not already
        // collapsed and the view visible.
        if (suspensionBean != null && suspensionBean.isEnabledCollapsible && !collapse && isFloatingViewVisible) {
            val animation = TranslateAnimation(
                0f,
                binding.floatingView.width / 2 + resources.getDimension(R.dimen.dp_10),
                0f,
                0f
            )
            animation.duration = 600
            animation.interpolator = AccelerateInterpolator()
            animation.fillAfter = true
            binding.floatingView.startAnimation(animation)
            // Set immediately rather than at animation end, so the stream of scroll events that
            // follows does not restart the slide.
            collapse = true
        }
    }

    /**
     * 启动扫码
     */
    private fun startCaptureActivity() {
        val intent = Intent(context, CaptureActivity::class.java)
        scanLauncher?.launch(intent)
    }

    /**
     * 判断浮窗是否显示
     */
    private val isFloatingViewVisible: Boolean
        get() = binding.floatingView.visibility == View.VISIBLE

    /**
     * 处理扫码返回结果
     */
    private fun handleScanResult(result: ActivityResult) {
        // Cancelled or failed scans are ignored.
        if (result.resultCode == Activity.RESULT_OK) {
            // 扫描到的内容
            val bundle = result.data?.getStringExtra("codedContent")
            LogUtils.logWarn("扫码返回地址为：$bundle")
            if (!TextUtils.isEmpty(bundle)) {
                // The prefix test also matches https. Anything else gets a toast, and empty
                // content is silently dropped.
                if (bundle!!.startsWith("http")) {
                    ARouter.getInstance().build("/home/WebViewActivity")
                        .withString("INTENT_PAGE_URL", bundle).navigation()
                } else {
                    ToastUtils.showToast(requireContext(), "无法识别的内容")
                }
            }
        }
    }

    /**
     * 权限返回
     */
    private fun onPermissionResult(map: Map<String, Boolean>) {
        // Location grants arriving through the shared launcher fall through here. requestLocation
        // runs only from onViewCreated.
        val isGranted = map[Manifest.permission.CAMERA]
        if (isGranted != null && isGranted) {
            startCaptureActivity()
        }
    }

    /**
     * ViewPager切换页面
     */
    private fun onPageIndexChanged(position: Int) {
        // Link columns open their URL and leave the strip and the pager where they are.
        val fragment = fragmentAdapter.getItem(position)
        if (fragment is IntentOtherPageFragment) {
            val url = fragment.arguments?.getString("INTENT_PROTOCOL_VALUE")
            ProtocolNavigator.openAheadingUrl(url)
        } else {
            // 滑动RecyclerView
            binding.columnScrollView.smoothScrollToPosition(position)

            // 切换栏目
            BindingAdapters.bindCurrentItem(binding.viewPager, position)
        }
    }

    /**
     * 栏目加载完成
     */
    private fun onColumnsLoaded(columns: List<ColumnItem>) {
        // Only the first column flagged isMain counts. If none is flagged, setMainIndex is not
        // called, and whatever main index the view model already holds is used.
        var mainColumn: ColumnItem? = null
        for (i in columns.indices) {
            val item = columns[i]
            if (item.isMain) {
                // 保存mainIndex
                viewModel.setMainIndex(i)
                mainColumn = item
                break
            }
        }

        // 刷新adapter
        fragmentAdapter.setColumns(columns)

        // 默认打开mainIndex
        viewModel.getPageIndex().setValue(viewModel.getMainIndex())

        // 根据主栏目刷新浮窗
        if (mainColumn != null) {
            refreshFloatingViewVisibility(mainColumn)
        }
    }

    /**
     * 位置变化后刷新栏目
     */
    private fun onSelectedUrlChanged(url: String) {
        // The location string is stored as-is. The value derived from it and the columns LiveData
        // observed in onViewCreated are then handed to loadColumns.
        viewModel.getLocation().setValue(url)
        val wrappedDrawable = WeatherIconHelper.getCityCode(url)
        viewModel.loadColumns(pageId, wrappedDrawable, viewModel.getColumns())
    }

    /**
     * 获取定位
     */
    private fun requestLocation() {
        // Locating happens only when both fine and coarse permissions are granted. Otherwise the
        // fallback from getSelectedCity(null) is pushed right away, so columns still load.
        if (ContextCompat.checkSelfPermission(
                requireContext(),
                PermissionUtils.FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                requireContext(),
                PermissionUtils.COARSE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            val context = context
            // AMap's privacy consent flags are set before LocationManager2 starts locating.
            AMapLocationClient.updatePrivacyShow(context, true, true)
            AMapLocationClient.updatePrivacyAgree(context, true)
            LocationManager2.getInstance().locate(object : LocationCallback {
                override fun onLocationChanged(location: AMapLocation) {
                    // District and city are concatenated with the district first; for example,
                    // district "A" and city "B" give "AB".
                    val localZone = location.district
                    val localCity = location.city
                    getAppViewModel().getStringLiveData().value =
                        WeatherIconHelper.getSelectedCity(localZone + localCity)
                }

                // A failed fix uses the same fallback as a denied permission, so the column load
                // is never skipped.
                override fun onLocationError() {
                    getAppViewModel().getStringLiveData().value =
                        WeatherIconHelper.getSelectedCity(null)
                }
            })
        } else {
            getAppViewModel().getStringLiveData().value =
                WeatherIconHelper.getSelectedCity(null)
        }
    }

    /**
     * 刷新浮窗
     */
    private fun refreshFloatingViewVisibility(item: ColumnItem) {
        val value = viewModel.getSuspension().value
        LogUtils.logInfoTagged("NewsHomeFragment", "refreshFloatingViewVisibility.item=$item suspensionBean=$value")
        val suspensionBean = viewModel.getSuspension().value
        // Shown only when the suspension is enabled and the column is the main one. When hidden,
        // any running slide is cleared and collapse is reset, so the next show starts fully
        // expanded.
        if (suspensionBean != null && suspensionBean.isEnabled && item.isMain) {
            binding.floatingView.visibility = View.VISIBLE
        } else {
            binding.floatingView.clearAnimation()
            collapse = false
            binding.floatingView.visibility = View.GONE
        }
    }

    /**
     * 将栏目设置的风格传进来
     */
    private fun applyColumnBarStyle(columnBar: ColumnBar?) {
        // Each style is applied only when its enable flag is on and its colour string is
        // non-empty. Otherwise the layout's own colours remain.
        if (columnBar != null && columnBar.isEnabledBackgroundColor && columnBar.backgroundColor != null && columnBar.backgroundColor.isNotEmpty()) {
            // setBackgroundColor
            binding.columnLayout.setBackgroundColor(Color.parseColor(columnBar.backgroundColor))
        }
        if (columnBar != null && columnBar.isEnabledFontColor && columnBar.fontColor != null && columnBar.fontColor.isNotEmpty()) {
            // tabTextColor
            columnAdapter.setTextColor(columnBar.fontColor)
        }
    }

    /**
     * Bound through PAGER_LISTENER. applyNavStyle adds a second listener, so both run on every
     * page selection.
     */
    private val pageSelectListener: ViewPager.OnPageChangeListener = object : ViewPager.OnPageChangeListener {
        override fun onPageScrollStateChanged(state: Int) {
        }

        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) {
        }

        override fun onPageSelected(position: Int) {
            var index = position
            val column = fragmentAdapter.getColumn(index)
            // 展示浮窗
            refreshFloatingViewVisibility(column)

            // 栏目类型为3或4时，需要获取定位权限
            if ((column.columnType == 3 || column.columnType == 4) && (ContextCompat.checkSelfPermission(
                    requireContext(),
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(
                    requireContext(),
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) != PackageManager.PERMISSION_GRANTED)
            ) {
                val aCache = ACache()
                val isAlreadyPermissionLocation =
                    aCache.getBoolean("is_already_permission_location", false)
                if (!isAlreadyPermissionLocation) {
                    permissionLauncher?.launch(
                        arrayOf(
                            Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.ACCESS_COARSE_LOCATION
                        )
                    )
                    aCache.putBoolean("is_already_permission_location", true)
                }
            }
            val fragment = fragmentAdapter.getItem(index)
            if (fragment is IntentOtherPageFragment) {
                val url = fragment.arguments?.getString("INTENT_PROTOCOL_VALUE")
                ProtocolNavigator.openAheadingUrl(url)
                // 保持当前选中的栏目
                index = viewModel.getPageIndex().getValue()!!
            }
            columnAdapter.setSelectedPosition(index)
            val lastPositon = viewModel.getPageIndex().getValue()
            // The first selection ever just records the index.
            if (lastPositon == null) {
                viewModel.getPageIndex().setValue(index)
                return
            }
            // For example, on page 2 a swipe to link page 3 opens the URL and resets index to 2.
            // Because lastPositon is also 2, the else branch moves the pager back to page 2.
            if (lastPositon != index) {
                viewModel.getPageIndex().setValue(index)
            } else {
                binding.viewPager.currentItem = index
            }
        }
    }

    /**
     * 滑动效果
     */
    private fun setupCollapsibleScroll() {
        // When collapsing is disabled or no suspension is loaded yet, no scroll callback is
        // installed at all.
        val suspensionBean = viewModel.getSuspension().value
        if (suspensionBean == null || !suspensionBean.isEnabledCollapsible) {
            return
        }
        // 滑动收缩
        UserSession.setScrollCallback(object : ScrollCallback {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (isFloatingViewVisible) {
                    // Reaching the top of the list expands the view; any scroll elsewhere
                    // collapses it. Both are ignored while the view is hidden.
                    if (!recyclerView.canScrollVertically(-1)) {
                        expandFloatingView()
                        return
                    }
                    collapseFloatingView()
                }
            }
        })
    }

    /**
     * 处理主题
     */
    private fun applyNavStyle(nav: Nav) {
        val params = binding.clParent.layoutParams
        // The header height is the banner height plus dp_120. For example, dp_210 at 630 px with a
        // slideRatio of 0.5 gives 315 px, plus 360 px for dp_120, which makes 675 px.
        val height: Int = resources.getDimensionPixelSize(R.dimen.dp_210)
        val bannerHeight = (height * AppConfig.slide.slideRatio).toInt()
        params.height = bannerHeight + resources.getDimensionPixelSize(R.dimen.dp_120)
        binding.clParent.layoutParams = params
        // 滑动渐变
        UserSession.setHeaderCallback(object : HeaderCallback {
            // Header updates are reported with a column id. Only the update whose id matches the
            // column at the pager's current position changes the header.
            override fun onHeaderChanged(id: String?, drawable: Drawable?, alpha: Float) {
                val isEnabledGlobalSlideRender: Boolean = nav.isEnabledGlobalSlideRender
                val isEnabledMainColumnSlideRender: Boolean =
                    nav.isEnabledMainColumnSlideRender
                val position = binding.viewPager.currentItem
                val columns = viewModel.getColumns().value
                var columnItem: ColumnItem? = null
                if (columns != null) {
                    columnItem = columns[position]
                }
                // && binds tighter than ||. So global rendering applies to every column, while
                // main-column rendering needs a known main column.
                if (isEnabledGlobalSlideRender || isEnabledMainColumnSlideRender && columnItem != null && columnItem.isMain) {
                    if (columnItem?.id == id) {
                        if (drawable != null) {
                            binding.clParent.background = drawable
                            binding.clParent.alpha = alpha
                            // Alpha decides the mode. For example, 0.8 is above 0.5, which turns
                            // on dark font and white strip text; 0.5 or below turns both off.
                            val isLightMode = alpha > 0.5f
                            binding.titleBar.setRenderLogoAnimation(alpha)
                            binding.titleBar.setDarkFont(isLightMode)
                            columnAdapter.setWhiteText(isLightMode)
                        } else {
                            // A missing drawable resets the header to the plain white style.
                            binding.clParent.setBackgroundColor(Color.WHITE)
                            binding.titleBar.setDarkFont(false)
                            columnAdapter.setWhiteText(false)
                            binding.titleBar.setRenderLogoAnimation(0f)
                        }
                    }
                }
            }
        })
        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // Runs alongside pageSelectListener and only adjusts the header colours.
            override fun onPageSelected(position: Int) {
                // 单栏目模板页面按主题配置处理，其余页面恢复白色标题栏
                LogUtils.logError("NewsHomeFragment.onPageSelected.position=$position")
                val columns = viewModel.getColumns().value
                if (columns != null) {
                    val column = columns[position]
                    // A single-column template page keeps its current header, unless main-only
                    // rendering is on and the page is not the main column. Every other page falls
                    // through to the white reset.
                    if (column?.protocolValue?.startsWith(
                            "Aheading://Page/Template.SingleColumn"
                        ) == true
                    ) {
                        val isEnabledMainColumnSlideRender =
                            nav.isEnabledMainColumnSlideRender
                        if (isEnabledMainColumnSlideRender && !columns[position].isMain) {
                            binding.clParent.setBackgroundColor(Color.WHITE)
                            binding.titleBar.setDarkFont(false)
                            columnAdapter.setWhiteText(false)
                            binding.titleBar.setRenderLogoAnimation(0f)
                        }
                        return
                    }
                }
                binding.clParent.setBackgroundColor(Color.WHITE)
                binding.titleBar.setDarkFont(false)
                columnAdapter.setWhiteText(false)
                binding.titleBar.setRenderLogoAnimation(0f)
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
    }
}
