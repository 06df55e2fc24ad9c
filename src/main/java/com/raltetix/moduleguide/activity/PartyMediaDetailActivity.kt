/*
 * Hosts a stream details fragment for the page URL passed as the detailsH5Url extra, with a back
 * button and a share button. A share click copies the fragment's current ShareInfo into the four
 * share fields, then builds the share dialog from them.
 */
package com.raltetix.moduleguide.activity

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.raltetix.core.base.BaseActivity
import com.raltetix.core.dialog.ShareDialog
import com.raltetix.moduleguide.R
import com.raltetix.moduleguide.databinding.ActivityPartyMediaDetailBinding
import com.dm.mdstream.bridge.model.ShareInfo
import com.dm.mdstream.utils.StreamPageUtils

class PartyMediaDetailActivity : BaseActivity() {

    private lateinit var binding: ActivityPartyMediaDetailBinding

    private var shareWebUrl: String = ""

    private var shareTitle: String = ""

    private var shareContent: String = ""

    private var shareImageUrl: String = ""

    private fun initViews() {
        binding.btnBack.setOnClickListener {
            finish()
        }
        val fragment = StreamPageUtils.createStreamDetailsFragment(intent.getStringExtra("detailsH5Url"))
        // commitAllowingStateLoss lets the replace go through even after the activity state has
        // been saved.
        supportFragmentManager.beginTransaction().replace(R.id.container, fragment).commitAllowingStateLoss()
        binding.btnShare.setOnClickListener {
            // ShareInfo is read at click time. When the fragment has none yet, the click does
            // nothing.
            val shareInfo: ShareInfo? = fragment.shareInfo
            if (shareInfo != null) {
                shareWebUrl = shareInfo.shareWebUrl
                shareTitle = shareInfo.shareTitle
                shareContent = shareInfo.shareContent
                shareImageUrl = shareInfo.shareImageUrl

                showShareDialog()
            }
        }
    }

    private fun showShareDialog() {
        ShareDialog.Builder(this)
            .setLink(shareWebUrl, shareTitle, shareContent, shareImageUrl)
            .setListener(object : ShareDialog.ShareListener {
                override fun onSuccess() {

                }
            })
            .dialog
            .show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // binding must be set here before initViews, which reads its buttons.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_party_media_detail)
        initView()
        initViews()
    }
}
