/*
 * Shows one member's page. The injected memberId feeds both the view model's personal info request
 * and the arguments of the list fragment placed into R.id.container. The personalInfo LiveData is
 * the shared state: its observer ends a pull-to-refresh and sets the head image and follow label,
 * and the share and follow clicks read its current value. A refresh calls loadPersonalInfo and the
 * fragment's reloadData together.
 */
package com.raltetix.micro.video.activity

import android.os.Bundle
import androidx.core.os.bundleOf
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.raltetix.core.base.BaseMVVMActivity
import com.raltetix.core.dialog.ShareDialog
import com.raltetix.core.ui.ImageLoader
import com.raltetix.micro.video.BR
import com.raltetix.micro.video.R
import com.raltetix.micro.video.databinding.ActivityPersonalHomeBinding
import com.raltetix.micro.video.fragment.PersonalMicroVideoListFragment
import com.raltetix.micro.video.viewmodel.PersonalHomeViewModel
import com.scwang.smartrefresh.layout.listener.OnRefreshListener

/**
 * A member's micro-video home ("/microvideo/PersonalHomeActivity", int extra "INTENT_MEMBER_ID"):
 * the member's name and head with the follow button, and the member's videos in
 * [PersonalMicroVideoListFragment]. Pull to refresh reloads both.
 */
@Route(path = "/microvideo/PersonalHomeActivity")
class PersonalHomeActivity : BaseMVVMActivity<PersonalHomeViewModel>() {

    /**
     * Stays 0 when the extra is absent, and that 0 is then sent to both the info request and the
     * fragment.
     */
    @Autowired(name = "INTENT_MEMBER_ID")
    @JvmField
    var memberId = 0

    private val binding get() = dataBinding as ActivityPersonalHomeBinding

    /**
     * Created once on first use, so the refresh listener and the transaction in onCreate act on
     * the same instance. memberId is read at that moment, which comes after injection because the
     * first use is in onCreate or a later refresh.
     */
    private val listFragment by lazy {
        PersonalMicroVideoListFragment().apply { arguments = bundleOf("INTENT_MEMBER_ID" to memberId) }
    }

    override fun getLayoutId(): Int = R.layout.activity_personal_home

    override fun getViewModelClass(): Class<PersonalHomeViewModel> = PersonalHomeViewModel::class.java

    override fun getBindingVariables(): Map<Int, Any?> = mapOf(
        BR.clickListener to PersonalHomeClickListener(),
        BR.refreshListener to OnRefreshListener {
            // A refresh reloads the header and the video list independently; only the header
            // result stops the refresh indicator.
            viewModel.loadPersonalInfo(memberId)
            listFragment.reloadData()
        }
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        ARouter.getInstance().inject(this)
        super.onCreate(savedInstanceState)
        // The observer runs for null values too, so the refresh indicator stops even when there is
        // no info to show.
        viewModel.personalInfo.observe(this) { info ->
            binding.refreshLayout.finishRefresh()
            if (info != null) {
                ImageLoader.loadImage(this, binding.ivHead, info.headImage)
                // The label follows the isSubscribed value of each emitted info, so it only
                // changes when personalInfo is emitted again.
                binding.tvFocus.setText(if (info.isSubscribed) R.string.subscribed else R.string.add_subscribe)
            }
        }
        // Uses replace rather than add, so the container holds only this fragment.
        supportFragmentManager.beginTransaction().replace(R.id.container, listFragment).commit()
        viewModel.loadPersonalInfo(memberId)
    }

    inner class PersonalHomeClickListener {
        fun onBackClick() {
            finish()
        }

        fun onMoreClick() {
            // Before the first info arrives there is no share link, and the click is ignored.
            val info = viewModel.personalInfo.value ?: return
            ShareDialog.Builder(this@PersonalHomeActivity)
                .setLink(info.shareUrl, info.nickName, info.nickName, info.shareImage)
                .build().dialog.show()
        }

        fun onFocusClick() {
            val info = viewModel.personalInfo.value ?: return
            // Chooses subscribe or unsubscribe from the last loaded info, so a click before the
            // first load does nothing.
            if (info.isSubscribed) viewModel.unsubscribe(memberId) else viewModel.subscribe(memberId)
        }
    }
}
