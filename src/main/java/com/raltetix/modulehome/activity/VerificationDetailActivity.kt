/*
 * Shows a verification detail picked by the "id" intent extra and lets the user share it. onCreate
 * sets the verdict icon and label from the "state" extra, observes verificationDetail and starts
 * the load. applyDetail copies the article id out of each result for the avatar link and the share
 * report. Sharing reads the view model's current detail, so it only works after a load, and a
 * successful share is reported two seconds later.
 */
package com.raltetix.modulehome.activity

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenResumed
import com.raltetix.core.base.BaseMVVMActivity
import com.raltetix.core.dialog.ShareDialog
import com.raltetix.modulehome.BR
import com.raltetix.modulehome.R
import com.raltetix.modulehome.databinding.ActivityVerificationDetailBinding
import com.raltetix.modulehome.helper.StatisticsHelper
import com.raltetix.modulehome.viewmodel.VerificationViewModel
import com.raltetix.request.bean.VerificationDetailBean
import com.alibaba.android.arouter.launcher.ARouter
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class VerificationDetailActivity : BaseMVVMActivity<VerificationViewModel>() {

    /**
     * getIntExtra falls back to 0, so this is null only when there is no intent, and then the load
     * in onCreate throws.
     */
    private var detailId: Int? = null

    /**
     * Stays null until a detail arrives. The article link does nothing until then, and the share
     * report force-unwraps it, so it needs the detail to have loaded.
     */
    private var articleId: Int? = null

    private var articleImage: String? = null

    override fun getBindingVariables(): Map<Int, Any> {
        return mutableMapOf<Int, Any>().also {
            it[BR.handler] = ClickHandler()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_verification_detail
    }

    override fun getViewModelClass(): Class<VerificationViewModel> {
        return VerificationViewModel::class.java
    }

    private val binding get() = dataBinding as ActivityVerificationDetailBinding

    /**
     * Bound as the layout's handler variable; the layout calls these click methods.
     */
    inner class ClickHandler {
        fun onLeftIconClick() {
            finish()
        }

        fun onAvatarClick() {
            // The postcard is always built, but navigation happens only once articleId is set.
            val postcard = ARouter.getInstance().build("/home/NewsDetailActivity")
            articleId?.let { postcard.withInt("INTENT_KEY_ARTICLE_ID", it).navigation() }
        }

        fun onRightIconClick() {
            shareProve()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        detailId = intent?.getIntExtra("id", 0)
        // States other than 1 and 2 leave the icon and label as the layout defines them.
        val state = intent?.getIntExtra("state", 0)
        if (state == 1) {
            binding.imageViewRight.setImageResource(R.drawable.ic_confirm)
            binding.nicknameTextView.setText("帮办")
        } else if (state == 2) {
            binding.imageViewRight.setImageResource(R.drawable.ic_rumour)
            binding.nicknameTextView.setText("谣言")
        }
        viewModel.verificationDetail.observe(this) {
            applyDetail(it)
        }
        viewModel.loadVerificationDetail(detailId!!)
    }

    private fun applyDetail(bean: VerificationDetailBean) {
        articleId = bean.articleId
        articleImage = bean.articleImg
    }

    /**
     * Uses the LiveData's latest value; before any detail arrives nothing is shown.
     */
    private fun shareProve() {
        val detail = viewModel.verificationDetail.value
        detail?.let {
            ShareDialog.Builder(this)
                .setLink(detail.shareUrl,
                    detail.title,
                    detail.content,
                    detail.articleImg).setListener(object : ShareDialog.ShareListener {
                    override fun onSuccess() {
                    // After a successful share, wait two seconds and report it once the screen is resumed
                    lifecycleScope.launch {
                        delay(2000)
                        // whenResumed holds the report until the screen is resumed, and
                        // lifecycleScope cancels it if the activity is destroyed first.
                        lifecycle.whenResumed {
                            // The second argument is always 1 here.
                            StatisticsHelper.reportStatistics(articleId!!, 1)
                        }
                    }
                    }
                })
                .build().dialog.show()
        }
    }
}
