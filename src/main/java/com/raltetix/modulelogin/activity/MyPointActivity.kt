/*
 * Shows the user's points with a PointListAdapter and two actions: opening the point mall through
 * ARouter, and closing. The status bar is made transparent with light icons and
 * fitsSystemWindows(false), so content draws beneath it. To compensate, the title view's top
 * margin is set to the status bar height, and loadPointInfo is requested once on create.
 */
package com.raltetix.modulelogin.activity

import android.os.Bundle
import androidx.constraintlayout.widget.ConstraintLayout
import com.raltetix.core.base.BaseMVVMActivity
import com.raltetix.core.commonutils.ScreenUtils
import com.raltetix.modulelogin.BR
import com.raltetix.modulelogin.R
import com.raltetix.modulelogin.adapter.PointListAdapter
import com.raltetix.modulelogin.databinding.ActivityMyPointBinding
import com.raltetix.modulelogin.viewmodel.PointViewModel
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.gyf.immersionbar.ImmersionBar

@Route(path = "/user/MyPointActivity")
class MyPointActivity : BaseMVVMActivity<PointViewModel>() {

    /**
     * Casts the base class's generic binding; it relies on getLayoutId returning
     * activity_my_point.
     */
    private val binding get() = dataBinding as ActivityMyPointBinding

    override fun getLayoutId(): Int {
        return R.layout.activity_my_point
    }

    override fun getViewModelClass(): Class<PointViewModel> {
        return PointViewModel::class.java
    }

    override fun getBindingVariables(): Map<Int, Any> {
        return mapOf<Int, Any>(
            BR.adapter to PointListAdapter(),
            BR.clickHandler to ClickHandler()
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersionBar.with(this)
            .statusBarColor(R.color.transparent)
            .statusBarDarkFont(false)
            .fitsSystemWindows(false)
            .keyboardEnable(true)
            .init()

        // Loaded once per creation; the list is filled through the bound adapter and view model.
        viewModel.loadPointInfo()

        val params: ConstraintLayout.LayoutParams =
            binding.titleView.layoutParams as ConstraintLayout.LayoutParams
        // Without this margin the title would sit under the transparent status bar.
        params.topMargin = ScreenUtils.getStatusBarHeight(this)
        binding.titleView.layoutParams = params
    }

    inner class ClickHandler {

        fun openPointMall() {
            // Routes by path, so the target must be registered under "/user/PointMallActivity".
            ARouter.getInstance().build("/user/PointMallActivity").navigation()
        }

        fun close() {
            this@MyPointActivity.finish()
        }

    }
}
