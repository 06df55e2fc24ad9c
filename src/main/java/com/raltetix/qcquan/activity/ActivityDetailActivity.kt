/*
 * Shows the details of one activity and lets the user join it and check in. The id arrives as the
 * INTENT_ID extra; it is passed to loadDetail, and every detail emission is bound to the cover
 * image, the check-in rule text and the state of the sign button. The header starts transparent
 * over the cover and turns white once the content scrolls, with status bar icons switched to
 * match. DetailClickHandler, bound as clickHandler in the layout, acts on the latest loaded
 * detail: it calls attend, or opens the check-in dialog whose button calls signIn.
 */
package com.raltetix.qcquan.activity

import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.lifecycle.Observer
import com.raltetix.core.base.BaseMVVMActivity
import com.raltetix.core.commonutils.DateUtils
import com.raltetix.core.commonutils.ScreenUtils
import com.raltetix.qcquan.BR
import com.raltetix.qcquan.R
import com.raltetix.qcquan.databinding.ActivityHuodongDetailBinding
import com.raltetix.qcquan.dialog.ActivitySignDialog
import com.raltetix.qcquan.request.bean.ActivityDetailBean
import com.raltetix.qcquan.viewmodel.ActivityViewModel
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import com.gyf.immersionbar.ImmersionBar

/**
 * 活动详情界面
 */
@Route(path = "/quanzi/ActivityDetailActivity")
class ActivityDetailActivity :
    BaseMVVMActivity<ActivityViewModel>() {
    /**
     * Injected through the ARouter annotation, then overwritten in onCreate from the same extra
     * with a default of 0.
     */
    @Autowired(name = "INTENT_ID")
    @JvmField
    var intentId = 0

    /**
     * Created on first use and reused for every later check-in attempt.
     */
    private val dialog: ActivitySignDialog by lazy {
        ActivitySignDialog(this)
    }

    private val binding: ActivityHuodongDetailBinding
        get() = dataBinding as ActivityHuodongDetailBinding

    override fun getBindingVariables(): Map<Int, Any> {
        return mutableMapOf<Int, Any>().apply {
            this[BR.clickHandler] = DetailClickHandler()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_huodong_detail
    }

    override fun getViewModelClass(): Class<ActivityViewModel> {
        return ActivityViewModel::class.java
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersionBar.with(this)
            .fitsSystemWindows(false)
            .statusBarDarkFont(false)
            .init()
        // The layout draws under the status bar because fitsSystemWindows is false, so this spacer
        // view is given the status bar height.
        var params = binding.statusBarView.layoutParams
        params.height = ScreenUtils.getStatusBarHeight(this)
        binding.statusBarView.layoutParams = params

        intentId = intent.getIntExtra("INTENT_ID", 0)
        // Records whether the white header is applied, so scrolling away from the top restyles the
        // header once rather than on every scroll event; returning to scrollY 0 restores the
        // transparent style and resets the flag.
        var isScrollChange = false
        binding.scrollView.setOnScrollChangeListener(View.OnScrollChangeListener { _, _, scrollY, _, _ ->
            run {
                Log.i(javaClass.simpleName, "scrollY=" + scrollY + " ,isScrollChange=" + isScrollChange)
                if (scrollY == 0) {
                    binding.statusBarView.setBackgroundColor(Color.TRANSPARENT)
                    binding.titleBar.setBackgroundColor(Color.TRANSPARENT)
                    binding.backIcon.setImageResource(R.drawable.ic_back_arrows_white)
                    binding.titleText.setTextColor(Color.WHITE)
                    ImmersionBar.with(this)
                        .fitsSystemWindows(false)
                        .statusBarDarkFont(false)
                        .init()

                    isScrollChange = false
                } else {
                    if (isScrollChange)
                        // Leaves only the run block, which skips restyling while the white header
                        // is already applied.
                        return@run
                    binding.statusBarView.setBackgroundColor(Color.WHITE)
                    binding.titleBar.setBackgroundColor(Color.WHITE)
                    binding.backIcon.setImageResource(R.drawable.ic_back_arrows)
                    binding.titleText.setTextColor(Color.BLACK)
                    ImmersionBar.with(this)
                        .fitsSystemWindows(false)
                        .statusBarDarkFont(true)
                        .init()

                    isScrollChange = true
                }
            }
        })


        viewModel.getDetail().observe(this, Observer {
            bindDetail(it)
        })
        viewModel.loadDetail(intentId)
    }

    private fun bindDetail(it: ActivityDetailBean) {
        Glide.with(this)
            .load(it.image)
            .centerCrop()
            .into(binding.coverImage)
        // Frequency type 1 selects the daily wording and any other value selects the once-only
        // wording; the location address and the scope in metres are included only when an address
        // is present.
        binding.signRuleText.text =
            if (it.location?.address.isNullOrEmpty())
                "${if (it.frequencyType == 1) "每日" else "一次"}打卡有效。"
            else
                "在活动地点${it.location?.address}(${it.scope}m)，${if (it.frequencyType == 1) "每日" else "一次"}打卡有效。"

        val beginTime = DateUtils.parseToMillis(it.beginTime, DateUtils.DEFAULT_FORMAT)
        val endTime = DateUtils.parseToMillis(it.endTime, DateUtils.DEFAULT_FORMAT)
        val time = System.currentTimeMillis()
        // Inside the window the label follows the user's state: not attended gives the join label,
        // attended but not signed gives the check-in label, and signed disables the button and
        // shows the sign time.
        if (1 + beginTime <= time && time < endTime) {
            if (it.isAttended) {
                if (it.isSigned) {
                    // Closes the check-in dialog once a detail emission reports the user as
                    // signed, in case it is still open.
                    dialog.dismiss()
                    binding.signButton.isEnabled = false
                    binding.signButton.text = "已打卡(打卡时间：${it.signTime})"
                } else {
                    binding.signButton.text = "我要打卡"
                }
            } else {
                binding.signButton.text = "我要参加"
            }
        } else if (time < beginTime) {
            binding.signButton.isEnabled = false
            binding.signButton.text = "活动未开始"
        } else if (time > endTime) {
            binding.signButton.isEnabled = false
            binding.signButton.text = "已结束"
        }
    }

    inner class DetailClickHandler {

        /**
         * Uses the current LiveData value, so nothing happens before the detail has loaded or once
         * the user has both attended and signed. The dialog listener captures the bean at the
         * moment of the click.
         */
        fun onSignButtonClick() {
            viewModel.getDetail().value?.let { bean ->
                if (!bean.isAttended)
                    viewModel.attend(bean)
                else if (!bean.isSigned) {
                    dialog.signClickListener = View.OnClickListener {
                        viewModel.signIn(bean)
                    }
                    dialog.show()
                }
            }
        }

        fun onBackClick() {
            finish()
        }
    }
}
