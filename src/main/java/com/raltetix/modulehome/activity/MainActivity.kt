/*
 * Hosts the app's bottom tab screen. The global config is taken from AppConfig if it is already
 * loaded, or else the view model is asked to load it. Each config value is applied to AppConfig,
 * colors and fills the bottom navigation, builds one fragment per tabbar item, and then runs the
 * startup chain. The view model's badgeCount holds the selected tab index: bottom navigation
 * clicks write it, and its observer either switches the pager or opens the tab's protocol.
 * Activity and permission results are passed on to the tab fragments, and back must be pressed
 * twice within two seconds to exit.
 */
package com.raltetix.modulehome.activity

import android.Manifest
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.KeyEvent
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.raltetix.core.base.BaseMVVMActivity
import com.raltetix.core.base.getAppViewModel
import com.raltetix.core.bean.ConfigBean
import com.raltetix.core.binding.BindingAdapters
import com.raltetix.core.commonutils.ACache
import com.raltetix.core.commonutils.LogUtils
import com.raltetix.core.commonutils.ToastUtils
import com.raltetix.core.manager.ProtocolNavigator
import com.raltetix.core.ui.fragment.IntentOtherPageFragment
import com.raltetix.core.utils.AppConfig
import com.raltetix.core.widget.videoplayer.QCVideoPlayer
import com.raltetix.modulehome.BR
import com.raltetix.modulehome.R
import com.raltetix.modulehome.adapter.FragmentAdapter
import com.raltetix.modulehome.databinding.ActivityMainBinding
import com.raltetix.modulehome.dialog.PopupAdDialog
import com.raltetix.modulehome.helper.ProtocolFragmentHelper
import com.raltetix.modulehome.update.UpdateChecker
import com.raltetix.modulehome.utils.DealSchemeIntentUtils
import com.raltetix.modulehome.utils.SignatureChecker
import com.raltetix.modulehome.viewmodel.MainViewModel
import com.raltetix.modulehome.widget.BottomNavigationWidget
import com.raltetix.request.bean.AppNavigatorsItem
import com.raltetix.request.bean.PopupAdBean
import com.raltetix.wallet.http.bean.RedPacketBean
import com.raltetix.wallet.manager.RedPacketManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.gyf.immersionbar.ImmersionBar
import com.igexin.sdk.PushManager
import com.umeng.socialize.UMShareAPI

@Route(path = "/home/MainActivity")
class MainActivity : BaseMVVMActivity<MainViewModel>() {

    /**
     * Filled by ARouter.inject in onCreate from the "NavigatorsItem" extra. Only the scheme
     * handling in setupMainContent uses it; onNewIntent passes null instead.
     */
    @JvmField
    @Autowired(name = "NavigatorsItem")
    var navigatorsItem: AppNavigatorsItem? = null

    private var lastBackPressTime: Long = 0

    /**
     * Built in tabbar order, so an index here is the same as a tab index in badgeCount.
     */
    private val fragments = ArrayList<Fragment>()

    /**
     * Bound to the bottom navigation through getBindingVariables. It only writes the index; the
     * badgeCount observer does the switching.
     */
    val tabSelectListener = object : BottomNavigationWidget.OnItemClickListener {
        override fun onItemClick(index: Int) {
            viewModel.badgeCount.setValue(index)
        }
    }

    private val binding: ActivityMainBinding
        get() = dataBinding as ActivityMainBinding

    override fun getLayoutId(): Int {
        return R.layout.activity_main
    }

    override fun getViewModelClass(): Class<MainViewModel> {
        return MainViewModel::class.java
    }

    override fun getBindingVariables(): Map<Int, Any> {
        val bindingParams = mutableMapOf<Int, Any>()
        bindingParams[BR.adapter] = FragmentAdapter(supportFragmentManager)
        bindingParams[BR.globalViewModel] = getAppViewModel()
        bindingParams[BR.itemClickListener] = tabSelectListener
        return bindingParams
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersionBar.with(this).statusBarDarkFont(true).init()
        ARouter.getInstance().inject(this)

        viewModel.config.observe(this, Observer {
            applyConfig(it)
        })

        viewModel.badgeCount.observe(this, Observer {
            handleTabSelected(it)
        })

        viewModel.popupAd.observe(this, Observer {
            showPopupAd(it)
        })
        // 加载配置信息
        if (AppConfig.isGlobalConfigLoaded()) {
            // Setting the value here does not call applyConfig directly; the observer applies it
            // once the activity is started.
            val config = AppConfig.getConfig()
            LogUtils.logError("MainActivity" + ".onCreate.globalConfig=" + config)
            viewModel.config.setValue(config)
        } else {
            viewModel.loadConfig()
        }
    }

    private fun applyConfig(data: ConfigBean) {
        AppConfig.applyGlobalConfig(data)
        // Color.parseColor throws IllegalArgumentException when themeColor is not a color string
        // such as "#RRGGBB".
        binding.bottomNavigation.setSelectColor(Color.parseColor(data.themeColor))
        binding.bottomNavigation.setTabber(data.tabbar)
        // Runs after applyGlobalConfig because loadTabbarFragments reads the tabbar back from
        // AppConfig.
        setupMainContent()
    }


    private fun handleTabSelected(index: Int) {
        val selectFragment = fragments[index]
        // Such a tab opens its INTENT_PROTOCOL_VALUE protocol instead of becoming the shown page,
        // so the pager and tab icons stay as they were.
        if (selectFragment is IntentOtherPageFragment) {
            val args = selectFragment.arguments
            val protocol = args?.getString("INTENT_PROTOCOL_VALUE")
            ProtocolNavigator.openAheadingUrl(protocol)
        } else {
            BindingAdapters.bindCurrentItem(binding.viewPager, index)
            // 更新一下tabbar状态
            binding.bottomNavigation.updateIcons()
        }
    }

    private fun showPopupAd(data: PopupAdBean) {
        // Removing the observers first means at most one popup value is handled for this activity;
        // an id of 0 shows nothing.
        viewModel.popupAd.removeObservers(this)
        if (data.id == 0) return
        // 只提醒一次的弹窗：与上次展示的是同一个则不再弹出
        if (data.remindType == 1) {
            val cache = ACache()
            val oldId = cache.getInt("SINGLE_POPUP_ID", 0)
            // The new id is stored before the comparison. For example, with 5 cached, data.id 5
            // returns without showing, while data.id 7 stores 7 and shows the dialog.
            cache.putInt("SINGLE_POPUP_ID", data.id)
            if (oldId == data.id) return
        }
        val popupAdDialog = PopupAdDialog(data)
        popupAdDialog.show(supportFragmentManager, PopupAdDialog::class.java.name)
    }

    private fun setupMainContent() {
        // Tabs are built before the check, so they exist even when the check fails and the rest of
        // startup is skipped.
        loadTabbarFragments()
        val signatureChecker = SignatureChecker(this, "B5:4D:77:D2:5C:99:98:A3:1B:7A:E6:44:9C:7C:1F:17:81:28:51:90")
        if (!signatureChecker.isValid()) {
            signatureChecker.handleInvalid()
            return
        }
        viewModel.loadAppInfo(this)
        LogUtils.logError("isOpen=" + PushManager.getInstance().areNotificationsEnabled(this))

        UpdateChecker.checkUpdate(this)
        // The popup ad is requested only after this result arrives, and only when it reports no
        // red packet activity; a null result does nothing.
        RedPacketManager.fetchRedPacket(this, 2).observe(this, Observer {
            it?.let { showRedPacket(it) }
        })
        DealSchemeIntentUtils.handleIntent(this, intent, navigatorsItem)
    }

    private fun showRedPacket(bean: RedPacketBean) {
        LogUtils.logInfoTagged("MainActivity", "RedPacketActive.show=" + bean)
        if (!bean.isHasRedpacketActivity) {
            viewModel.loadPopupAd()
        }
    }

    private fun loadTabbarFragments() {

        val tabbar = AppConfig.getTabbar()
        val tabberList = tabbar?.items
        LogUtils.logError("refreshUI.tabbar=$tabberList")
        tabberList?.forEach { tabberItem ->
            val fragment = ProtocolFragmentHelper.createFragmentFromProtocolUri(tabberItem.protocolValue, true, false)
            fragments.add(fragment)
        }
        viewModel.fragments.setValue(fragments)
        viewModel.badgeCount.setValue(0)
    }

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        // The video player gets the back press first; when it reports handling it, the exit logic
        // below is skipped.
        if (event.keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN && QCVideoPlayer.backPress()) return true
        if (event.keyCode == KeyEvent.KEYCODE_BACK) {
            if (event.action == KeyEvent.ACTION_DOWN) {
                // For example, a first press at 10000 ms against 0 shows the toast and stores
                // 10000. A press at 11500 ms is 1500 apart, not over 2000, so it finishes. Only
                // ACTION_DOWN is consumed here; other back actions go to super.
                if (System.currentTimeMillis() - lastBackPressTime > 2000) {
                    ToastUtils.showToast(this, "再按一次退出程序")
                    lastBackPressTime = System.currentTimeMillis()
                } else {
                    finish()
                }
                return true
            }
        }
        return super.dispatchKeyEvent(event)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Passes the result to the Umeng share SDK before the tabs see it.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)
        // the tabs start some screens through this activity (the mine tab's and the title bar's city pick): their results go on to the tabs
        fragments.filter { it.isAdded }.forEach { it.onActivityResult(requestCode, resultCode, data) }
    }

    override fun onDestroy() {
        super.onDestroy()
        QCVideoPlayer.releaseAllVideos()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        LogUtils.logDebug("MainActivity.onNewIntent.intent=$intent")
        DealSchemeIntentUtils.handleIntent(this, intent, null)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        val fragments = viewModel.fragments.value
        // badgeCount is the selected tab index, so the result goes to the tab fragment chosen
        // last.
        val selectFragment = fragments?.get(viewModel.badgeCount.value!!)
        if (selectFragment != null) {
            selectFragment.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
        if (requestCode == 862) {
            // checkSelfPermission returns 0 (PERMISSION_GRANTED) when the permission is granted,
            // so any other value shows the denied dialog for the camera.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != 0) {
                ToastUtils.showPermissionDeniedDialog(this, Manifest.permission.CAMERA)
                return
            }
        }

    }

}
