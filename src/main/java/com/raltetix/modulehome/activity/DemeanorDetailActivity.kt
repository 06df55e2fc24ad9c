/*
 * Shows one demeanor entry, picked by the "id" intent extra, as a header with two switchable tabs
 * held as fragments in R.id.container. The view model's status LiveData is the single source of
 * the selected tab: 0 selects relevant news, and any other value, null included, selects the
 * resume introduction. The click handler and onCreate only set status, and its observer calls
 * showFragment. The demeanorDetail observer fills the header once loadDemeanor delivers data. Pull
 * to refresh reloads both the header and the fragment of the tab that is showing.
 */
package com.raltetix.modulehome.activity

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.raltetix.core.base.BaseMVVMActivity
import com.raltetix.modulehome.BR
import com.raltetix.modulehome.R
import com.raltetix.modulehome.databinding.ActivityDemeanorDetailBinding
import com.raltetix.modulehome.fragment.RelevantNewsFragment
import com.raltetix.modulehome.fragment.ResumeIntroductionFragment
import com.raltetix.modulehome.viewmodel.DemeanorDetailViewModel
import com.raltetix.request.bean.DemeanorListBean
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import java.util.LinkedHashMap

class DemeanorDetailActivity : BaseMVVMActivity<DemeanorDetailViewModel>() {

    var demeanorId = 0
    /**
     * A value of 1 from the intent opens the resume tab. Any other value opens the news tab.
     */
    var currentPage = 0

    private var currentFragment: Fragment? = null

    private val relevantNewsTag = "TYPE_RELEVANT_NEWS"
    private val resumeIntroductionTag = "TYPE_RESUME_INTRODUCTION"

    /**
     * Fragments are reused by tag and created only on first use. The previous one is hidden rather
     * than removed, so both keep their state. For example, the first switch from news to resume
     * creates the resume fragment, hides the news fragment and adds the new one.
     * commitAllowingStateLoss lets the transaction run even after the state has been saved.
     */
    private fun showFragment(tag: String) {
        var fragment: Fragment? = supportFragmentManager.findFragmentByTag(tag)
        val transaction = supportFragmentManager.beginTransaction()

        if (fragment == null) {
            fragment = createFragment(tag)
        }

        // After a restore currentFragment is null, so every other fragment in the container is hidden.
        currentFragment?.let {
            transaction.hide(it)
        } ?: supportFragmentManager.fragments.filter { it.id == R.id.container && it != fragment }.forEach {
            transaction.hide(it)
        }

        // A fragment found by tag is already in the manager, so it is only shown. Adding it again
        // would put it in the container a second time.
        if (fragment.isAdded) {
            transaction.show(fragment)
                .commitAllowingStateLoss()
        } else {
            transaction
                .add(R.id.container, fragment, tag)
                .show(fragment).commitAllowingStateLoss()
        }

        currentFragment = fragment
    }

    private val binding: ActivityDemeanorDetailBinding
        get() = dataBinding as ActivityDemeanorDetailBinding

    /**
     * The id is read from demeanorId at creation time, which works because onCreate reads the
     * extra before the status observer first fires. Any tag other than relevantNewsTag yields a
     * ResumeIntroductionFragment.
     */
    private fun createFragment(tag: String): Fragment {
        val bundle = Bundle()
        bundle.putInt("id", demeanorId)

        val fragment = if (tag == relevantNewsTag) {
            RelevantNewsFragment()
        } else {
            ResumeIntroductionFragment()
        }

        fragment.arguments = bundle

        return fragment
    }

    /**
     * The layout binds its buttons to ClickHandler through the clickHandler variable.
     */
    override fun getBindingVariables(): MutableMap<Int, Any> {
        val bindings: MutableMap<Int, Any> = LinkedHashMap()

        bindings[BR.clickHandler] = ClickHandler()
        return bindings
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_demeanor_detail
    }

    override fun getViewModelClass(): Class<DemeanorDetailViewModel> {
        return DemeanorDetailViewModel::class.java
    }

    /**
     * These methods only change status. The fragment switch happens in the status observer.
     */
    inner class ClickHandler {
        fun onBackClick() {
            finish()
        }

        fun showRelevantNews() {
            viewModel.status.value = 0
        }

        fun showResumeIntroduction() {
            viewModel.status.value = 1
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initView()

        if (intent != null) {
            demeanorId = intent.getIntExtra("id", 0)
            currentPage = intent.getIntExtra("currentPage", 0)
        }

        // The id is set on the view model before any load, so the view model works with the same
        // entry as the fragments.
        viewModel.demeanorId = demeanorId

        // For example, currentPage 1 sets status 1 and shows the resume tab, while 0 or 2 sets
        // status 0 and shows the news tab. Setting the value before observing is enough, because
        // the observer receives the current value once it is attached.
        if (currentPage == 1) {
            viewModel.status.value = 1
        } else {
            viewModel.status.value = 0
        }

        // Pull to refresh reloads the detail and the fragment of the current tab
        binding.refreshLayout.setOnRefreshListener { refreshLayout ->
            refreshLayout.finishRefresh(2000)
            viewModel.loadDemeanor(demeanorId)

            // This uses the same null or non-zero rule as the status observer, so the fragment
            // that is refreshed is the one currently showing.
            if (viewModel.status.value == null || viewModel.status.value != 0) {
                val fragment =
                    supportFragmentManager.findFragmentByTag(
                        resumeIntroductionTag
                    ) as ResumeIntroductionFragment
                fragment.reload(demeanorId)
            }
            else {
                val fragment =
                    supportFragmentManager.findFragmentByTag(relevantNewsTag) as RelevantNewsFragment
                fragment.refreshNews(demeanorId)
            }
        }

        viewModel.status.observe(this
        ) { integer ->
            if (integer == null || integer != 0) {
                showFragment(resumeIntroductionTag)
            } else {
                showFragment(relevantNewsTag)
            }
        }

        viewModel.demeanorDetail.observe(this
        ) { bean: DemeanorListBean ->
            binding.tvTitle.text = bean.jobDescription

            // Style 0 shows a circle-cropped head and style 1 a plain one. Any other style leaves
            // the visibility of both header layouts as it was.
            if (bean.headImageStyle == 0) {
                binding.rlCircular.visibility = View.VISIBLE
                binding.rlHead.visibility = View.GONE

                val request = Glide.with(this@DemeanorDetailActivity)
                    .load(bean.headImage)
                    .apply(RequestOptions.bitmapTransform(CircleCrop()))

                request.placeholder(R.drawable.ic_head_default)
                    .error(R.drawable.ic_head_default)
                    .into(binding.ivHeadCircular)

                binding.tvNameCircular.text = bean.displayName
                binding.tvContentCircular.text = bean.jobName
            } else if (bean.headImageStyle == 1) {
                binding.rlCircular.visibility = View.GONE
                binding.rlHead.visibility = View.VISIBLE

                val request = Glide.with(this@DemeanorDetailActivity)
                    .load(bean.headImage)

                request.placeholder(R.drawable.ic_head_default)
                    .error(R.drawable.ic_head_default)
                    .into(binding.ivHead)

                binding.tvName.text = bean.displayName
                binding.tvContent.text = bean.jobName
            }

            if (bean.isShowDescription) {
                binding.llTitle.visibility = View.VISIBLE
            } else {
                binding.llTitle.visibility = View.GONE
            }
        }

        // This is the initial load, and its result reaches the screen only through the
        // demeanorDetail observer above.
        viewModel.loadDemeanor(demeanorId)
    }
}
