/*
 * Runs a home screen made of a column strip and a ViewPager of per-column fragments. Location is
 * resolved or defaulted and written into the app-wide string LiveData. Its observer stores the
 * address and asks the view model to load columns for pageId and the derived city code. Loaded
 * columns pick the main index, build or refresh the pager adapter, then set the page index. Column
 * clicks, pager swipes and the edit panel all write that index, and its observer scrolls the strip
 * and moves the pager. Columns backed by IntentOtherPageFragment open their protocol value instead
 * of showing, and the title bar fades with the main page's scroll.
 */
package com.raltetix.modulehome.fragment

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.ImageView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.listener.LocationCallback
import com.raltetix.core.base.BaseMVVMFragment
import com.raltetix.core.base.getAppViewModel
import com.raltetix.core.bean.Nav
import com.raltetix.core.binding.BindingAdapters
import com.raltetix.core.commonutils.ACache
import com.raltetix.core.commonutils.DimensionUtils
import com.raltetix.core.commonutils.LogUtils
import com.raltetix.core.commonutils.ScreenUtils
import com.raltetix.core.commonutils.ToastUtils
import com.raltetix.core.manager.LocationManager2
import com.raltetix.core.manager.ProtocolNavigator
import com.raltetix.core.ui.fragment.IntentOtherPageFragment
import com.raltetix.core.utils.AppConfig
import com.raltetix.core.utils.PermissionConstants
import com.raltetix.core.utils.WeatherIconHelper
import com.raltetix.core.zxing.android.CaptureActivity
import com.raltetix.modulehome.BR
import com.raltetix.modulehome.R
import com.raltetix.modulehome.adapter.ColumnAdapter
import com.raltetix.modulehome.adapter.FragmentPagersAdapter
import com.raltetix.modulehome.databinding.FragmentChengshiHomeBinding
import com.raltetix.modulehome.helper.UserSession
import com.raltetix.modulehome.viewmodel.NewsHomeViewModel
import com.raltetix.modulehome.widget.TopTitleBarWidget
import com.raltetix.request.bean.ColumnBean
import com.raltetix.request.bean.ColumnItem
import com.alibaba.android.arouter.launcher.ARouter
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.gyf.immersionbar.ImmersionBar
import com.raltetix.modulehome.callback.ScrollAlphaListener
import com.raltetix.modulehome.callback.ScrollCallback

class ChengshiHomeFragment : BaseMVVMFragment<NewsHomeViewModel>() {

    /**
     * Lazy, so requireContext() runs only on first use, when the fragment is already attached.
     */
    private val columnAdapter: ColumnAdapter by lazy { ColumnAdapter(requireContext()) }
    /**
     * Stays null until the first column list arrives, so every lookup through it uses ?. and
     * yields null before then; setColumnPages creates it once and afterwards only swaps its
     * columns.
     */
    private var pagerAdapter: FragmentPagersAdapter? = null
    /**
     * Read from the "INTENT_PAGE_ID" argument, default 0, and passed to every loadColumns call.
     */
    private var pageId: Int = 0
    /**
     * Last alpha reported by the main page's scroll; reapplied to the title bar whenever the pager
     * comes back to the main page.
     */
    private var scrollOffset = 0f
    private var scanLauncher: ActivityResultLauncher<Intent>? = null
    private var permissionLauncher: ActivityResultLauncher<Array<String>>? = null
    /**
     * True while the floating view is slid out; hiding sets it at once, while showing clears it
     * only when the slide-in animation ends.
     */
    private var floatingCollapsed: Boolean = false
    private var firstLoad: Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both launchers are registered in onCreate because activity-result registration must
        // happen before the fragment is started.
        scanLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            handleScanResult(result)
        }
        // Shared by the camera request and the location requests; handlePermissionResult reacts
        // only to the CAMERA entry, so a location answer just takes effect on later permission
        // checks.
        permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
            handlePermissionResult(permissions)
        }
    }

    /**
     * Maps generated BR ids to the objects the layout binds: the floating actions, the pager
     * listener, the column adapter and the scan click listener.
     */
    override fun getBindingVariables(): Map<Int, Any> {
        val variables: MutableMap<Int, Any> = LinkedHashMap()
        variables[BR.fragmentListener] = FloatingActions()
        variables[BR.pagerListener] = pageSelectListener
        variables[BR.adapter] = columnAdapter
        variables[BR.itemClickListener] = scanClickListener
        return variables
    }

    override fun getLayoutId(): Int = R.layout.fragment_chengshi_home

    override fun getViewModelClass(): Class<NewsHomeViewModel> = NewsHomeViewModel::class.java

    override fun onResume() {
        super.onResume()
        // Set on every resume so the dark status-bar font comes back after another screen has
        // changed it.
        ImmersionBar.with(this).statusBarDarkFont(true).init()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val nav: Nav = AppConfig.nav
        if (arguments != null) {
            pageId = requireArguments().getInt("INTENT_PAGE_ID", 0)
        }

        getBinding().titleBar.bindNav(nav)
        // Runs before the observers below exist; LiveData hands its latest value to an observer
        // once it becomes active, so an address set here still reaches handleLocation.
        requestLocation()
        // Reads the suspension value only now, so the scroll callback is installed only if the
        // suspension is already loaded and collapsible at view creation.
        setupScrollListener()
        // The listener returns true when the click opens an IntentOtherPageFragment's protocol
        // value, and false after writing the page index, which then drives handlePageSelected.
        columnAdapter.setOnItemClickListener(ColumnAdapter.ColumnItemClickListener { position ->
            val column: ColumnItem? = pagerAdapter?.getColumn(position)
            // Reduces to: the column exists and its columnType is 3 or 4.
            if (
                if (column != null && column.columnType == 3) true else column != null && column.columnType == 4
            ) {
                // Location is asked for only when coarse or fine is missing, and the ACache flag
                // makes that request happen at most once.
                if ((ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
                            || ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED)) {
                    val cache: ACache = ACache()
                    val isAlreadyReqPermission: Boolean = cache.getBoolean("is_already_permission_location", false)
                    if (!isAlreadyReqPermission) {
                        permissionLauncher?.launch(
                            arrayOf(
                                Manifest.permission.ACCESS_FINE_LOCATION,
                                Manifest.permission.ACCESS_COARSE_LOCATION
                            )
                        )
                        // The flag is stored right after launching, whatever the user answers, so
                        // a denial is never asked again from here.
                        cache.putBoolean("is_already_permission_location", true)
                    }
                }
            }

            val fragment: Fragment? = pagerAdapter?.getItem(position)
            if (fragment is IntentOtherPageFragment) {
                val fragmentArguments: Bundle? = fragment.getArguments()
                val protocolValue: String? = fragmentArguments?.getString("INTENT_PROTOCOL_VALUE")
                ProtocolNavigator.openAheadingUrl(protocolValue)
                return@ColumnItemClickListener true
            } else {
                // Writing the index drives the page-index observer, which scrolls the strip and
                // moves the pager.
                viewModel.getPageIndex().setValue(position)
                return@ColumnItemClickListener false
            }
        })

        // Each time an address arrives, handleLocation stores it and triggers a column load.
        getAppViewModel().getStringLiveData().observe(viewLifecycleOwner, androidx.lifecycle.Observer { addressValue: String? ->
            handleLocation(addressValue)
        })
        (viewModel.getPageIndex()).observe(viewLifecycleOwner, androidx.lifecycle.Observer { position: Int? ->
            handlePageSelected((position!!))
        })
        (viewModel.getColumns()).observe(viewLifecycleOwner, androidx.lifecycle.Observer { columns: List<ColumnItem>? ->
            handleColumnsChanged(
                (columns!!)
            )
        })
    }

    private fun getBinding(): FragmentChengshiHomeBinding {
        return dataBinding as FragmentChengshiHomeBinding
    }

    /**
     * Tapping scan only requests CAMERA; the scanner is launched from the permission result once
     * access is granted.
     */
    private val scanClickListener: TopTitleBarWidget.ItemClickListener = object : TopTitleBarWidget.ItemClickListener {
        override fun onClick() {
            permissionLauncher?.launch(arrayOf(Manifest.permission.CAMERA))
        }
    }

    private fun launchScanner() {
        scanLauncher?.launch(Intent(getContext(), CaptureActivity::class.java))
    }
    /**
     * Ignores cancelled scans and empty payloads. Text starting with "http", which includes
     * "https", opens the web-view route with it as INTENT_PAGE_URL; anything else shows a toast.
     */
    private fun handleScanResult(result: ActivityResult) {
        if (result.resultCode != Activity.RESULT_OK) {
            return
        }
        val data: Intent? = result.getData()
        val address: String? = data?.getStringExtra("codedContent")
        LogUtils.logWarn("扫码返回地址为：" + address)
        if (address.isNullOrEmpty()) {
            return
        }
        if (address.startsWith("http")) {
            ARouter.getInstance().build("/home/WebViewActivity")
                .withString("INTENT_PAGE_URL", address)
                .navigation()
        } else {
            ToastUtils.showToast(requireContext(), "无法识别的内容")
        }
    }

    private fun handlePermissionResult(permissions: Map<String, Boolean?>) {
        // Comparing against TRUE turns a missing or null CAMERA entry into false, so location-only
        // results never launch the scanner.
        val granted: Boolean = java.lang.Boolean.TRUE == permissions.get(Manifest.permission.CAMERA)
        if (granted) {
            launchScanner()
        }
    }

    /**
     * Stores the address on the view model, converts it to a city code and requests columns; the
     * loaded list comes back through the getColumns LiveData.
     */
    private fun handleLocation(addressValue: String?) {
        viewModel.getLocation().setValue(addressValue)
        val cityName: String = WeatherIconHelper.getCityCode(addressValue!!)
        viewModel.loadColumns(pageId, cityName, viewModel.getColumns())
    }

    /**
     * Runs for every page-index change, with the same one-time location request as the click path.
     * A link page opens its protocol value without moving the pager; any other page scrolls the
     * strip into view and sets the pager item.
     */
    private fun handlePageSelected(position: Int) {
        val columnItem: ColumnItem? = pagerAdapter?.getColumn(position)
        if (
            if (columnItem != null && columnItem.columnType == 3) true else columnItem != null && columnItem.columnType == 4
        ) {
            if ((ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
                        || ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED)) {
                val cache: ACache = ACache()
                val isAlreadyReqPermission: Boolean = cache.getBoolean("is_already_permission_location", false)
                if (!isAlreadyReqPermission) {
                    permissionLauncher?.launch(
                        arrayOf(
                            Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.ACCESS_COARSE_LOCATION
                        )
                    )
                    cache.putBoolean("is_already_permission_location", true)
                }
            }
        }
        val fragment: Fragment? = pagerAdapter?.getItem(position)
        if (fragment is IntentOtherPageFragment) {
            val arguments: Bundle? = fragment.getArguments()
            val protocolValue: String? = arguments?.getString("INTENT_PROTOCOL_VALUE")
            ProtocolNavigator.openAheadingUrl(protocolValue)
        } else {
            getBinding().scrollView.smoothScrollToPosition(position)
            // Setting the pager item fires onPageSelected, which writes the index back only when
            // it differs, so the two paths do not loop.
            BindingAdapters.bindCurrentItem(getBinding().viewPager, position)
        }
    }

    /**
     * Takes the first column flagged isMain; if none is flagged, the main index keeps its earlier
     * value. Example: columns [A, B(isMain), C(isMain)] give main index 1, so the pager opens on
     * B.
     */
    private fun handleColumnsChanged(columns: List<ColumnItem>) {
        run {
            var i: Int = 0
            val size: Int = columns.size
            while (i < size) {
                if (columns.get(i).isMain) {
                    viewModel.setMainIndex(i)
                    break
                }
                i += 1
            }
        }
        setColumnPages(columns)
        // Set after setColumnPages so the observer already finds the new columns in the adapter.
        viewModel.getPageIndex().setValue(viewModel.getMainIndex())
    }

    /**
     * Locating needs both coarse and fine location; otherwise, or when locating fails, the default
     * city from getSelectedCity(null) is posted instead.
     */
    private fun requestLocation() {
        if (
            if (ContextCompat.checkSelfPermission(requireContext(), PermissionConstants.COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) ContextCompat.checkSelfPermission(requireContext(), PermissionConstants.FINE_LOCATION) == PackageManager.PERMISSION_GRANTED else false
        ) {
            // Privacy consent flags the location SDK requires before locating
            AMapLocationClient.updatePrivacyShow(getContext(), true, true)
            AMapLocationClient.updatePrivacyAgree(getContext(), true)
            LocationManager2.getInstance().locate(object : LocationCallback {
                override fun onLocationChanged(aMapLocation: AMapLocation) {
                    // District and city are joined in that order before being matched to a
                    // selectable city.
                    val address: String = WeatherIconHelper.getSelectedCity(aMapLocation.district + aMapLocation.city)
                    getAppViewModel().getStringLiveData().setValue(address)
                }

                override fun onLocationError() {
                    getAppViewModel().getStringLiveData().setValue(WeatherIconHelper.getSelectedCity(null))
                }
            })
            return
        }
        getAppViewModel().getStringLiveData().setValue(WeatherIconHelper.getSelectedCity(null))
    }

    /**
     * The floating view shows only when the suspension is enabled and the column is the main one.
     * Hiding clears any running slide and resets the collapsed flag, so the next show starts fully
     * on screen.
     */
    private fun refreshFloatingVisibility(column: ColumnItem?) {
        LogUtils.logWarn("NewsHomeFragment.refreshFloatingViewVisibility.item=" + column)
        if (viewModel.getSuspension().getValue() != null && viewModel.getSuspension().getValue()!!.isEnabled && column != null && column.isMain) {
            getBinding().contentLayout.setVisibility(View.VISIBLE)
        } else {
            getBinding().contentLayout.clearAnimation()
            floatingCollapsed = false
            getBinding().contentLayout.setVisibility(View.GONE)
        }
    }

    /**
     * The adapter is created once with the main index and the scroll-alpha listener; later lists
     * only replace its columns, keeping the pager's existing adapter.
     */
    private fun setColumnPages(columns: List<ColumnItem>) {
        LogUtils.logError("setColumnPage.columns.size=" + columns.size + ", thread=" + Thread.currentThread())
        if (pagerAdapter == null) {
            pagerAdapter = FragmentPagersAdapter(
                getChildFragmentManager(),
                columns,
                viewModel.getMainIndex(),
                pageOffsetListener
            )
            getBinding().viewPager.setAdapter(pagerAdapter)
        } else {
            pagerAdapter!!.replaceColumns(columns)
        }
    }

    /**
     * The callback goes through UserSession, so list scrolls from the pages reach it. Once the
     * list is back at the top it slides the floating view in; any scroll away from the top slides
     * it out.
     */
    private fun setupScrollListener() {
        if (viewModel.getSuspension().getValue() != null && viewModel.getSuspension().getValue()!!.isEnabledCollapsible) {
            UserSession.setScrollCallback(object : ScrollCallback {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    if (isFloatingVisible()) {
                        if (!recyclerView.canScrollVertically(-1)) {
                            showFloatingWithAnimation()
                        } else {
                            hideFloatingWithAnimation()
                        }
                    }
                }
            })
        }
    }

    /**
     * Alpha 0 removes the title bar and root layout with GONE; any other value, say 0.4, shows
     * both at that alpha.
     */
    private fun setTitleBarAlpha(alpha: Float) {
        LogUtils.logError("ChengshiHomeFragment.setTitleBar.alpha=" + alpha)
        if (alpha == 0f) {
            getBinding().titleBar.setVisibility(View.GONE)
            getBinding().rootLayout.setVisibility(View.GONE)
        } else {
            getBinding().titleBar.setVisibility(View.VISIBLE)
            getBinding().rootLayout.setVisibility(View.VISIBLE)
            getBinding().titleBar.setAlpha(alpha)
            getBinding().rootLayout.setAlpha(alpha)
        }
    }

    private fun isFloatingVisible(): Boolean {
        return getBinding().contentLayout.getVisibility() == View.VISIBLE
    }

    /**
     * Slides the floating view from half its width plus dp_10 back to 0. Example: width 200px and
     * dp_10 of 30px start it 130px to the right. Fill-after keeps the final position, and the
     * collapsed flag clears when the animation ends.
     */
    private fun showFloatingWithAnimation() {
        if (viewModel.getSuspension().getValue() != null && viewModel.getSuspension().getValue()!!.isEnabledCollapsible && floatingCollapsed && isFloatingVisible()) {
            val animation: Animation = TranslateAnimation(
                getBinding().contentLayout.getWidth() / 2 + resources.getDimension(R.dimen.dp_10),
                0f,
                0f,
                0f
            )
            animation.setDuration(600)
            animation.setInterpolator(AccelerateInterpolator())
            animation.setFillAfter(true)
            getBinding().contentLayout.startAnimation(animation)
            animation.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {
                }

                override fun onAnimationEnd(animation: Animation?) {
                    floatingCollapsed = false
                }

                override fun onAnimationRepeat(animation: Animation?) {
                }
            })
        }
    }

    /**
     * Mirror of the show slide; the flag is set at once so further scroll events do not restart
     * the hide.
     */
    private fun hideFloatingWithAnimation() {
        if (viewModel.getSuspension().getValue() != null && viewModel.getSuspension().getValue()!!.isEnabledCollapsible && !floatingCollapsed && isFloatingVisible()) {
            val animation: Animation = TranslateAnimation(
                0f,
                getBinding().contentLayout.getWidth() / 2 + resources.getDimension(R.dimen.dp_10),
                0f,
                0f
            )
            animation.setDuration(600)
            animation.setInterpolator(AccelerateInterpolator())
            animation.setFillAfter(true)
            getBinding().contentLayout.startAnimation(animation)
            floatingCollapsed = true
        }
    }

    private val pageSelectListener: ViewPager.OnPageChangeListener = object : ViewPager.OnPageChangeListener {
        override fun onPageScrollStateChanged(state: Int) {
            LogUtils.logError("ChengshiHomeFragment.onPageScrollStateChanged state=" + state)
            // When the pager settles, the main page fills the parent with no margin and gets its
            // stored scroll alpha; other pages get full alpha and a top margin.
            if (state == ViewPager.SCROLL_STATE_IDLE) {
                if ((viewModel.getPageIndex().getValue() == viewModel.getMainIndex())) {
                    setTitleBarAlpha(scrollOffset)
                    val params: ConstraintLayout.LayoutParams = ConstraintLayout.LayoutParams(
                        ConstraintLayout.LayoutParams.MATCH_PARENT,
                        ConstraintLayout.LayoutParams.MATCH_PARENT
                    )
                    getBinding().viewPager.setLayoutParams(params)
                } else {
                    setTitleBarAlpha(1f)
                    val params: ConstraintLayout.LayoutParams = ConstraintLayout.LayoutParams(
                        ConstraintLayout.LayoutParams.MATCH_PARENT,
                        ConstraintLayout.LayoutParams.MATCH_PARENT
                    )
                    // Other pages sit below the title bar and the status bar
                    params.topMargin =
                        (DimensionUtils.dpToPx(
                            requireActivity(),
                            76f
                        ) + ScreenUtils.getStatusBarHeight(requireContext()))
                    getBinding().viewPager.setLayoutParams(params)
                }
            }
        }

        // A swipe onto a link page opens its protocol value and swaps position for the current
        // page index. Example: index 2, swipe to link page 3; the link opens, position becomes 2,
        // and setCurrentItem(2) returns the pager there.
        override fun onPageSelected(position: Int) {
            var position: Int = position
            LogUtils.logWarn("ChengshiHomeFragment.onPageSelected position=" + position)
            val columnItem: ColumnItem? = pagerAdapter?.getColumn(position)
            refreshFloatingVisibility(columnItem)
            val fragment: Fragment? = pagerAdapter?.getItem(position)
            if (fragment is IntentOtherPageFragment) {
                val arguments: Bundle? = fragment.getArguments()
                val protocolValue: String? = arguments?.getString("INTENT_PROTOCOL_VALUE")
                ProtocolNavigator.openAheadingUrl(protocolValue)
                position = viewModel.getPageIndex().getValue()!!
            }
            columnAdapter.setSelectedPosition(position)
            // Only a differing position is written to the page index, so the observer's own pager
            // move does not write again.
            if (!(viewModel.getPageIndex().getValue() == position)) {
                viewModel.getPageIndex().setValue(position)
            } else {
                getBinding().viewPager.setCurrentItem(position)
            }

            if (!(viewModel.getPageIndex().getValue() == viewModel.getMainIndex())) {
                setTitleBarAlpha(1f)
            } else {
                setTitleBarAlpha(scrollOffset)
            }
        }

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        }
    }

    /**
     * Offsets count only while the main page is current; they are applied to the title bar and
     * kept for when the pager returns to it.
     */
    private val pageOffsetListener: ScrollAlphaListener = object : ScrollAlphaListener {
        override fun onScrollAlphaChanged(offset: Float) {
            if ((viewModel.getPageIndex().getValue() == viewModel.getMainIndex())) {
                setTitleBarAlpha(offset)
                scrollOffset = offset
            }
        }
    }

    /**
     * Bound to the layout as fragmentListener; each method is a click target on the floating view
     * or the column strip.
     */
    inner class FloatingActions {
        fun hideFloatingWindow() {
            // Looks both views up under the fragment's root each time; with no view yet, nothing
            // happens.
            getView()?.findViewById<ImageView>(R.id.floating_window)?.setVisibility(View.GONE)
            getView()?.findViewById<ImageView>(R.id.suspension_close)?.setVisibility(View.GONE)
        }

        fun onSuspensionClick() {
            // A tap on the slid-out view only brings it back; opening the suspension's protocol
            // value needs a tap while fully shown.
            if (floatingCollapsed) {
                showFloatingWithAnimation()
            } else {
                ProtocolNavigator.openAheadingUrl(viewModel.getSuspension().getValue()?.protocolValue)
            }
        }

        fun openColumnEdit() {
            // Does nothing until a column bean has loaded; the panel opens with that bean and the
            // current page index.
            if (viewModel.getColumnBean().getValue() != null) {
                val columnBean: ColumnBean = viewModel.getColumnBean().getValue()!!
                val selectIndex: Int = viewModel.getPageIndex().getValue()!!
                val pannel: ColumnEditFragment = ColumnEditFragment(columnBean, selectIndex)
                pannel.setListener(object : ColumnEditFragment.ColumnChangeListener {
                    override fun onColumnsSaved(columnBean: ColumnBean) {
                        // Saving writes both the bean and the columns LiveData, so the pages are
                        // rebuilt and the pager jumps to the main column.
                        viewModel.getColumnBean().setValue(columnBean)
                        viewModel.getColumns().setValue(columnBean.columns)
                    }

                    override fun onPageSelected(index: Int) {
                        // Picking a column in the panel selects that page, then closes the panel.
                        viewModel.getPageIndex().setValue(index)
                        pannel.dismiss()
                    }
                })
                pannel.show(getParentFragmentManager(), "ColumnEditFragment")
            }
        }
    }
}
