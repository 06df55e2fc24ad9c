/*
 * Shows a splash screen, then a swipeable set of guide images, and then opens the home screen. The
 * image items come from a NavigatorsBinder in the launch intent and flow into the view model's
 * navigators LiveData. That observer builds one ImageView per item into imageViews, which
 * GuidePagerAdapter serves to the ViewPager. The home route opens when the countdown LiveData
 * reaches 0, when the skip button is pressed, or when an image is tapped. Page changes decide
 * which countdown runs and move the indicator.
 */
package com.raltetix.moduleguide.activity

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.splashscreen.SplashScreen
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.raltetix.core.base.BaseMVVMActivity
import com.raltetix.core.commonutils.LogUtils
import com.raltetix.core.commonutils.NetworkUtils
import com.raltetix.moduleguide.BR
import com.raltetix.moduleguide.R
import com.raltetix.moduleguide.databinding.ActivityLoadingBinding
import com.raltetix.moduleguide.model.NavigatorsBinder
import com.raltetix.moduleguide.viewmodel.LoadingViewModel
import com.raltetix.request.bean.AppNavigatorsItem
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.gyf.immersionbar.ImmersionBar
import java.util.ArrayList

/**
 * 启动页
 */
class LoadingActivity : BaseMVVMActivity<LoadingViewModel>() {

    companion object {
        /**
         * These are the keys for the bundle extra and, inside it, the binder that carries the
         * guide items read at the end of onCreate.
         */
        const val INTENT_KEY_BUNDLE = "INTENT_KEY_BUNDLE"
        const val INTENT_KEY_DATA = "INTENT_KEY_DATA"
    }

    /**
     * Holds the pager pages, filled in navigators order. The adapter and the last-page check both
     * read its size, so page i here matches item i in the navigators list.
     */
    private val imageViews: ArrayList<ImageView> = ArrayList()

    /**
     * 获取当前视图对象的子类
     */
    private val binding: ActivityLoadingBinding
        get() = dataBinding as ActivityLoadingBinding

    /**
     * 跳转到首页
     *
     */
    private fun navigateToMain() {
        // The skip button and the countdown can both reach this point. After the first call has
        // run finish(), isFinishing is true, so later calls return without opening the home route
        // again.
        synchronized(this@LoadingActivity) {
            LogUtils.logDebugTagged("Logger", "LoadingActivity.intentMain() Activity.isFinishing=$isFinishing")
            if (isFinishing) return
            ARouter.getInstance().build("/home/MainActivity").navigation()
            finish()
        }
    }

    override fun getBindingVariables(): Map<Int, Any> {
        return mutableMapOf<Int, Any>().apply {
            // Hands the pager adapter to the layout through its adapter binding variable.
            this[BR.adapter] = pagerAdapter
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_loading

    override fun getViewModelClass(): Class<LoadingViewModel> = LoadingViewModel::class.java

    /**
     * 点击跳过按钮
     */
    fun clickSkip(view: View) {
        Log.d("Logger", "LoadingActivity.ClickProxy.intent")
        navigateToMain()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The splash screen has to be installed before super.onCreate, as the SplashScreen library
        // requires.
        installSplashScreen()
        super.onCreate(savedInstanceState)

        // Closes at once when this activity is not the root of its task.
        if (!isTaskRoot) {
            finish()
            return
        }
        // Activity 被带到前台时直接结束
        if (intent.flags and Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT != 0) {
            finish()
            return
        }

        // 判断当前是否有网络
        val isNetworkAvailable = NetworkUtils.isNetworkAvailable(this)
        // Without a network, the settings dialog is shown and onCreate stops before any observer
        // is registered, so no countdown or navigation starts from this screen.
        if (!isNetworkAvailable) {
            NetworkUtils.showNetworkSettingsDialog(this)
            return
        }
        // 初始化沉浸式
        ImmersionBar.with(this).fullScreen(true).init()

        val viewModel = viewModel

        // 添加对倒计时的观察
        lifecycle.addObserver(viewModel)
        // A null value is ignored, and only 0 leaves for the home route.
        viewModel.getCountDown().observe(this) { value ->
            value?.let {
                if (it == 0) {
                    navigateToMain()
                }
            }
        }

        // 添加对导航图的观察
        viewModel.navigators.observe(this) { result ->
            if (!result.isNullOrEmpty()) {
                // Each item becomes a full-screen ImageView that Glide loads from imageUrl with
                // all disk caching.
                result.forEach { item ->
                    // 新建视图
                    val imageView = ImageView(this@LoadingActivity)
                    imageView.scaleType = ImageView.ScaleType.FIT_XY
                    imageView.layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                    // 设置图片
                    val options = RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)
                    Glide.with(this@LoadingActivity)
                        .load(item.imageUrl)
                        .apply(options)
                        .into(imageView)

                    // 设置视图的点击事件
                    imageView.setOnClickListener {
                        // Tapping an image opens the home route with the tapped item as the
                        // NavigatorsItem extra, then closes this activity without going through
                        // navigateToMain.
                        LogUtils.logError("LoadingActivity.itemClick id=" + item.articleId)
                        ARouter.getInstance().build("/home/MainActivity")
                            .withSerializable("NavigatorsItem", item).navigation()
                        finish()
                    }
                    imageViews.add(imageView)
                }
                // Makes the pager read getCount from imageViews again now that the views have been
                // added.
                pagerAdapter.notifyDataSetChanged()
                // 默认On page selected方法无法触发，因此任务ViewPager默认在第0项
                viewModel.position.value = 0

                // Page 0 is shown without an onPageSelected call, so its per-item countdown is
                // started here.
                viewModel.startItemCountDown(0)
                if (result.size == 1) {
                    // 由于只有一个图片，隐藏指示器
                    binding.indicator.visibility = View.GONE

                    // With one item, page 0 is also the last page, so the closing countdown starts
                    // here with that item's visibileSeconds. With several items, onPageSelected
                    // starts it on the last page.
                    viewModel.startCountDown(result[0].visibileSeconds)
                } else {
                    binding.indicator.visibility = View.VISIBLE
                }
                // Shows one indicator dot per page, with the first one selected.
                binding.indicator.setCount(imageViews.size)
                binding.indicator.setSelectPosition(0)
            } else {
                // A null or empty list sets the countdown straight to 0, which the observer above
                // turns into opening the home route. For example, a missing bundle extra gives
                // null at the end of onCreate and lands here.
                viewModel.getCountDown().value = 0
            }
        }
        // 添加对ViewPager的页面变化监听
        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {
                // With 3 items, selecting position 2 equals imageViews.size - 1 and starts the
                // countdown from item 2's visibileSeconds. Going back to position 1 cancels it, so
                // the countdown only leaves from the last page; skip and tap still leave at any
                // time.
                LogUtils.logInfo("onPageSelected.position=$position")
                // 当当前位置处于最后一个页面时，需要启动倒计时
                if (position == imageViews.size - 1) {
                    // 获取到对应位置的数据项
                    viewModel.navigators.value?.get(position)?.let {
                        viewModel.startCountDown(it.visibileSeconds)
                    }
                } else {
                    viewModel.cancelCountDown()
                }
                // The per-item countdown restarts for each selected page.
                viewModel.startItemCountDown(position)

                binding.indicator.setSelectPosition(position)
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })

        val bundle = intent.getBundleExtra(INTENT_KEY_BUNDLE)
        // The as? cast gives null when the bundle or binder is missing or is another type, and the
        // navigators observer treats that as the empty case.
        val binder = bundle?.getBinder(INTENT_KEY_DATA) as? NavigatorsBinder
        viewModel.navigators.value = binder?.navigators
    }

    /**
     * It is an inner class so the adapter reads this activity's imageViews directly.
     */
    private val pagerAdapter = GuidePagerAdapter()

    inner class GuidePagerAdapter : PagerAdapter() {

        override fun getCount(): Int {
            return imageViews.size
        }

        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            // The pages are the ImageViews themselves, so a view matches its key only when they
            // are the same object.
            return view == `object`
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            // The stored view is attached on demand and removed again in destroyItem, so each
            // ImageView sits in the container at most once.
            val item: View = imageViews[position]
            container.addView(item)
            return item
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            container.removeView(`object` as View)
        }
    }
}
