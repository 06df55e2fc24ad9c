/*
 * Shows one journalist's page. The id comes from the launching intent's "INTENT_ID" extra, the
 * view model loads that journalist's detail, and the head image is drawn from it as a circle.
 * Below the header, a ViewPager holds two fragments, articles at index 0 and question-answer at
 * index 1, and each gets the same id in its arguments. The view model's count LiveData is the one
 * holder of the selected page: both tab click handlers and swipes write it, and its observer moves
 * the pager. When no id is passed, nothing after the id check runs.
 */
package com.raltetix.modulehome.activity

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager
import com.raltetix.core.base.BaseMVVMActivity
import com.raltetix.core.commonutils.ScreenUtils
import com.raltetix.core.commonutils.ToastUtils
import com.raltetix.modulehome.BR
import com.raltetix.modulehome.R
import com.raltetix.modulehome.databinding.ActivityJournalistPersonalBinding
import com.raltetix.modulehome.fragment.JournalistArticleFragment
import com.raltetix.modulehome.fragment.JournalistQuestionAnswerFragment
import com.raltetix.modulehome.viewmodel.JournalistPersonalViewModel
import com.raltetix.request.bean.JournalistDetailBean
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.gyf.barlibrary.ImmersionBar

class JournalistPersonalActivity : BaseMVVMActivity<JournalistPersonalViewModel>() {

    /**
     * -1 marks a missing id. It must be set before the adapter's getItem runs, because each page
     * reads it from here.
     */
    private var journalistId = -1
    /**
     * Center-crops first, so the filled square is then cut to a circle for the head view.
     */
    private val requestOptions = RequestOptions().transform(CenterCrop(), CircleCrop())

    private val binding: ActivityJournalistPersonalBinding
        get() = dataBinding as ActivityJournalistPersonalBinding

    override fun getLayoutId(): Int {
        return R.layout.activity_journalist_personal
    }

    override fun getViewModelClass(): Class<JournalistPersonalViewModel> {
        return JournalistPersonalViewModel::class.java
    }

    override fun getBindingVariables(): Map<Int, Any> {
        val bindingParams = mutableMapOf<Int, Any>()
        bindingParams[BR.clickHandler] = ClickHandler()
        return bindingParams
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        ImmersionBar.with(this)
                .fitsSystemWindows(false)
                .statusBarDarkFont(false)
                .init()

        journalistId = intent.getIntExtra("INTENT_ID", -1)
        if (journalistId == -1) {
            ToastUtils.showToast(this, "记者ID不能为空！")
            return
        }

        // The status bar is not fitted (fitsSystemWindows false), so content starts under it;
        // topView is sized to the status bar height to take up that space.
        val lp = binding.topView.layoutParams
        lp.height = ScreenUtils.getStatusBarHeight(this)
        binding.topView.layoutParams = lp

        viewModel.detail.observe(this, Observer {
            loadHeadImage(it)
        })

        viewModel.count.observe(this, Observer {
            selectPage(it)
        })

        viewModel.loadJournalistDetail(journalistId)

        binding.viewPager.adapter = FragmentAdapter(supportFragmentManager)
        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(p0: Int) {

            }

            override fun onPageScrolled(p0: Int, p1: Float, p2: Int) {

            }

            // Swipes only write the index; the count observer then sets currentItem to the page
            // already shown.
            override fun onPageSelected(index: Int) {
                viewModel.count.setValue(index)
            }
        })
    }

    private fun loadHeadImage(bean: JournalistDetailBean) {
        Glide.with(this)
                .load(bean.headImage)
                .apply(requestOptions)
                .into(binding.ivHead)
    }

    private fun selectPage(index: Int) {
        binding.viewPager.currentItem = index
    }

    inner class FragmentAdapter : FragmentStatePagerAdapter {

        /**
         * Only the visible page is resumed; the other page stays at most started.
         */
        constructor(fm: FragmentManager) : super(fm, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT)

        override fun getCount(): Int {
            // Must match the two branches of getItem and the two tab click handlers, which write 0
            // and 1.
            return 2
        }

        override fun getItem(index: Int): Fragment {
            val fragment = if (index == 0) {
                JournalistArticleFragment()
            } else {
                JournalistQuestionAnswerFragment()
            }
            val args = Bundle()
            args.putInt("INTENT_ID", journalistId)
            fragment.arguments = args
            return fragment
        }
    }

    inner class ClickHandler {

        fun onFirstTabClick() {
            viewModel.count.setValue(0)
        }

        fun onSecondTabClick() {
            viewModel.count.setValue(1)
        }

        fun onBackClick() {
            finish()
        }
    }
}
