/*
 * Shows fly cards as two linked pagers: a ViewPager2 banner strip and a ViewPager of card pages,
 * both built from one banner list that the view model loads after ARouter injects the route
 * extras. Selecting a page on either pager moves the other to the same index, so they stay in
 * step. The card on screen is not read from the pagers; it arrives as an EventBus FlyCardItem
 * event, which fills the view model's live data. The share, praise and collect handlers then read
 * that live data. The EventBus registration made in onCreate is undone in onDestroy.
 */
package com.raltetix.modulehome.activity

import android.os.Bundle
import android.text.TextUtils
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2
import com.raltetix.core.base.BaseMVVMActivity
import com.raltetix.core.commonutils.LogUtils
import com.raltetix.core.commonutils.ToastUtils
import com.raltetix.core.dialog.NewsPosterShareDialog
import com.raltetix.core.manager.ShareHelper
import com.raltetix.core.widget.banner.transformer.MultiPagerTransformer
import com.raltetix.modulehome.BR
import com.raltetix.modulehome.R
import com.raltetix.modulehome.adapter.FlyCardBannerAdapter
import com.raltetix.modulehome.adapter.FlyCardPagerAdapter
import com.raltetix.modulehome.callback.OnItemClickListener
import com.raltetix.modulehome.databinding.ActivityFlyCardBinding
import com.raltetix.modulehome.fragment.FlyCardFragment
import com.raltetix.modulehome.viewholder.FlyCardViewModel
import com.raltetix.modulehome.widget.swipecard.CardConfig
import com.raltetix.request.bean.FlyCardBannerItem
import com.raltetix.request.bean.FlyCardItem
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.gyf.barlibrary.ImmersionBar
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Route(path = "/home/FlyCardActivity")
class FlyCardActivity : BaseMVVMActivity<FlyCardViewModel>() {
    @JvmField
    @Autowired(name = "INTENT_KEY_TYPE")
    var type = ""

    /**
     * Filled from the "INTENT_ID" extra the same way; it must also be non-empty for loadBanners to
     * run.
     */
    @JvmField
    @Autowired(name = "INTENT_ID")
    var itemId = ""

    /**
     * Starting value for the position each page listener tracks, before any page has been
     * selected.
     */
    private val lastPosition = -1

    private var pagerAdapter: FlyCardPagerAdapter? = null
    /**
     * Lazy, so the adapter and its click listener are only built when the first banner list
     * reaches setupBanner.
     */
    private val bannerAdapter by lazy {
        createBannerAdapter()
    }

    private fun createBannerAdapter(): FlyCardBannerAdapter {
        val adapter = FlyCardBannerAdapter()
        adapter.onItemClickListener = object : OnItemClickListener<FlyCardBannerItem> {
            override fun onItemClick(t: FlyCardBannerItem?, position: Int): Boolean {
                // Tapping a banner scrolls the banner pager to that item, and its page callback
                // then moves the card pager.
                binding.viewPager2.currentItem = position
                return false
            }
        }
        return adapter
    }

    private val binding get() = dataBinding as ActivityFlyCardBinding

    override fun getBindingVariables() = LinkedHashMap<Int, Any>().apply {
        put(BR.activityListener, FlyCardEventHandler())
    }

    override fun getLayoutId() = R.layout.activity_fly_card

    override fun getViewModelClass() = FlyCardViewModel::class.java

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
        // Must run before the check below reads type and itemId, or both are still empty and
        // nothing loads.
        ARouter.getInstance().inject(this@FlyCardActivity)
        ImmersionBar.with(this).fitsSystemWindows(false).init()
        CardConfig.init(this)

        // Observed before the load starts, so the first result reaches setupBanner.
        viewModel.banners.observe(this) { setupBanner(it) }
        if (!type.isNullOrEmpty() && !itemId.isNullOrEmpty()) viewModel.loadBanners(type, itemId)

        addPageListener()
        nudgeBanner()
    }

    // Fakes a short drag on the banner pager
    private fun nudgeBanner() {
        // A fake drag is only accepted between beginFakeDrag and endFakeDrag, so these three calls
        // must stay in this order; this one drags by 10 pixels.
        binding.viewPager2.beginFakeDrag()
        binding.viewPager2.fakeDragBy(10f)
        binding.viewPager2.endFakeDrag()
    }

    private fun addPageListener() {
        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            var position = lastPosition
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            // Card pager to banner: a card selection scrolls the banner smoothly to the same
            // index. The banner's own callback then sets the card pager back to the index it
            // already shows.
            override fun onPageSelected(position: Int) {
                LogUtils.logInfoTagged(TAG, "initListener.onPageSelected position=$position")
                this.position = position
                binding.viewPager2.setCurrentItem(this.position, true)
            }
        })
    }

    private fun setupBanner(list: List<FlyCardBannerItem>?) {
        binding.viewPager2.registerOnPageChangeCallback(BannerPageChangeListener())
        // A null emission throws here; an empty list leaves both pagers with no pages.
        bannerAdapter.replaceItems(list!!)

        binding.viewPager2.adapter = bannerAdapter
        // Both pagers clamp this index to their item count, so with a count of 3 they land on
        // index 2.
        binding.viewPager2.setCurrentItem(6000, false)
        binding.viewPager2.setPageTransformer(MultiPagerTransformer(binding.viewPager2, 5, 0.88f))

        val cardFragments = ArrayList<Fragment>()
        list.forEach {
            val fragment = FlyCardFragment()
            val bundle = Bundle()
            bundle.putInt("INTENT_ID", it.columnId)
            fragment.arguments = bundle
            cardFragments.add(fragment)
        }
        pagerAdapter = FlyCardPagerAdapter(supportFragmentManager, list)
        binding.viewPager.adapter = pagerAdapter
        binding.viewPager.setCurrentItem(6000, false)
        // Keeps up to five card pages on each side of the current one alive.
        binding.viewPager.offscreenPageLimit = 5
    }


    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Bound to the layout as activityListener; the layout calls these methods, which act on the
     * shared view model.
     */
    inner class FlyCardEventHandler {
        private val shareListener: UMShareListener = object : UMShareListener {
            override fun onCancel(platform: SHARE_MEDIA?) {
                LogUtils.logWarn("UMShareManager.onCancel $platform")
                ToastUtils.showToast(this@FlyCardActivity, "取消分享")
            }

            override fun onError(platform: SHARE_MEDIA?, e: Throwable?) {
                LogUtils.logWarn("UMShareManager.onError $e")
                val errorMessage = e?.message
                // Shows the error's message if it has one, otherwise a generic failure text.
                if (!TextUtils.isEmpty(errorMessage)) ToastUtils.showToast(this@FlyCardActivity, errorMessage!!) else ToastUtils.showToast(this@FlyCardActivity, "分享失败")
            }

            override fun onResult(platform: SHARE_MEDIA?) {
                LogUtils.logWarn("UMShareManager.onResult $platform")
                ToastUtils.showToast(this@FlyCardActivity, "分享成功")
            }

            override fun onStart(platform: SHARE_MEDIA?) {
                LogUtils.logWarn("UMShareManager.onStart $platform")
                ToastUtils.showToast(this@FlyCardActivity, "正在启动")
            }
        }
        fun close() {
            finish()
        }

        fun refresh() {
            viewModel.toggleCollect()
        }

        fun like() {
            viewModel.togglePraise()
        }

        fun sharePoster() {
            // currentItem stays null until the first FlyCardItem event, so a share before that
            // does nothing.
            val item = viewModel.currentItem.value
            if (item != null) {
                NewsPosterShareDialog(
                    this@FlyCardActivity,
                    item.sharePosterImage,
                    item.title,
                    item.shareImage,
                    item.shareUrl
                ).show()
            }
        }

        fun shareToWeixin() {
            val item = viewModel.currentItem.value
            if (item != null) {
                ShareHelper.shareWebPage(
                    this@FlyCardActivity,
                    item.shareUrl,
                    item.title,
                    item.digest,
                    item.shareImage,
                    SHARE_MEDIA.WEIXIN,
                    shareListener
                )
            }
        }
    }

    inner class BannerPageChangeListener : ViewPager2.OnPageChangeCallback() {
        var position = lastPosition
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

        /**
         * Banner to card pager: this is the other half of the two-way link set up in
         * addPageListener.
         */
        override fun onPageSelected(position: Int) {
            LogUtils.logInfoTagged(TAG, "BannerPageChangeListener.onPageSelected position=$position")
            this.position = position
            binding.viewPager.setCurrentItem(this.position)
        }

        override fun onPageScrollStateChanged(state: Int) {}
    }

    /**
     * Delivered on the main thread, so the live data can be set directly with value.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventItem(item: FlyCardItem) {

        // currentItem is set before the counters and states, so observers of any of them find the
        // matching item already in place.
        viewModel.currentItem.value = item
        viewModel.praisedState.value = item.isPraised
        viewModel.likeCount.value = item.likeCount
        viewModel.collectedState.value = item.isCollected

    }
}
