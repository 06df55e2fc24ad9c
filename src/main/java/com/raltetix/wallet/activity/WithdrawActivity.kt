/*
 * Hosts the withdraw screen by passing the launching intent's cash balance to WithdrawViewModel,
 * adding a WithdrawFragment into the container and showing the view model's toast messages.
 * Between onCreate and onDestroy it listens on EventBus for SHARE_MEDIA events. Each event is
 * stored in platform, and for WeChat a confirmation dialog starts a third-party authorization
 * whose result lands in authListener. A completed authorization becomes a bindThirdParty call on
 * the view model, chosen by the stored platform. The click handler exposed to the layout opens the
 * record list.
 */
package com.raltetix.wallet.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.raltetix.core.base.BaseMVVMActivity
import com.raltetix.core.base.ContextHolder
import com.raltetix.core.commonutils.LogUtils
import com.raltetix.core.commonutils.ToastUtils
import com.raltetix.core.dialog.CommonDialog
import com.raltetix.core.utils.Constants
import com.raltetix.wallet.BR
import com.raltetix.wallet.R
import com.raltetix.wallet.fragment.WithdrawFragment
import com.raltetix.wallet.viewmodel.WithdrawViewModel
import com.umeng.socialize.UMAuthListener
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class WithdrawActivity : BaseMVVMActivity<WithdrawViewModel>() {

    override fun getViewModelClass(): Class<WithdrawViewModel> = WithdrawViewModel::class.java
    override fun getLayoutId(): Int = R.layout.activity_withdraw

    override fun getBindingVariables(): Map<Int, Any> {
        return mutableMapOf<Int, Any>(
            BR.handler to WithdrawClickHandler(this)
        )
    }

    private fun showToast(message: String) {
        ToastUtils.showToast(this@WithdrawActivity, message)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered here and unregistered in onDestroy, so events are received only while the
        // activity exists.
        EventBus.getDefault().register(this)
        initView()
        // A missing extra gives a balance of 0.0.
        val cashBalance = intent.getDoubleExtra("cashBalance", 0.0)
        viewModel.balance = cashBalance
        // A restored activity already holds the restored fragment.
        if (savedInstanceState == null) {
            val manager = supportFragmentManager.beginTransaction()
            val fragment = WithdrawFragment()
            // commitAllowingStateLoss lets the transaction go through even after the activity's
            // state has been saved, where a plain commit would throw.
            manager.add(R.id.container, fragment, "WithdrawFragment").show(fragment).commitAllowingStateLoss()
        }

        viewModel.toastMessage.observe(this) { message ->
            showToast(message!!)
        }
    }

    inner class WithdrawClickHandler(context: Context) : ContextHolder(context) {
        fun openRecordList() {
            val intent = Intent(this@WithdrawActivity, RecordListActivity::class.java)
            // Type 0 is also what RecordListActivity falls back to when the extra is missing.
            intent.putExtra("record_type", 0)
            startActivity(intent)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    private val authListener = object : UMAuthListener {
        override fun onStart(share_media: SHARE_MEDIA) {
            //授权开始的回调
            LogUtils.logWarn("开始授权 $share_media")
        }

        override fun onComplete(
            platform: SHARE_MEDIA,
            action: Int,
            data: Map<String, String>
        ) {
            LogUtils.logWarn("授权成功." + platform + " data=" + data.keys)
            // The token is read from "access_token" if present, otherwise from "accessToken", and
            // otherwise it is an empty string, so binding still goes ahead without a token.
            val accessToken =
                if (data.containsKey("access_token")) data["access_token"]!! else if (data.containsKey(
                        "accessToken"
                    )
                ) data["accessToken"]!! else ""
            // The platform chosen for binding decides which id key is read and which app id is sent
            val openId = if (this@WithdrawActivity.platform == SHARE_MEDIA.SINA) {
                // A missing id key throws IllegalStateException inside the callback, so no bind
                // request is sent.
                data["uid"] ?: throw java.lang.IllegalStateException("")
            } else {
                data["openid"] ?: throw java.lang.IllegalStateException("")
            }
            // These three checks are mutually exclusive, so at most one bind call is made; if
            // platform is null or any other value, none is made.
            if (this@WithdrawActivity.platform == SHARE_MEDIA.WEIXIN) {
                viewModel.bindThirdParty(2, accessToken, openId, Constants.getSecureCacheThird())
            }
            if (this@WithdrawActivity.platform == SHARE_MEDIA.QQ) {
                viewModel.bindThirdParty(1, accessToken, openId, Constants.getSecureCacheFirst())
            }
            if (this@WithdrawActivity.platform == SHARE_MEDIA.SINA) {
                viewModel.bindThirdParty(4, accessToken, openId, Constants.getSecureCacheSecond())
            }
        }

        override fun onError(platform: SHARE_MEDIA, action: Int, t: Throwable) {
            ToastUtils.showToast(this@WithdrawActivity, "授权失败 $platform")
        }

        override fun onCancel(platform: SHARE_MEDIA, action: Int) {
            ToastUtils.showToast(this@WithdrawActivity, "授权取消 $platform")
        }
    }

    /**
     * Set by the latest SHARE_MEDIA event and read later in authListener.onComplete; it is null
     * until the first event arrives.
     */
    private var platform: SHARE_MEDIA? = null

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventDataChange(data: SHARE_MEDIA) {
        LogUtils.logInfoTagged(TAG, "onEventDataChange.SHARE_MEDIA=" + data)
        platform = data
        // Only WeChat starts an authorization; any other platform is stored and nothing more
        // happens.
        when (data) {
            SHARE_MEDIA.WEIXIN -> CommonDialog.Builder(this).setDialogTitle("提示")
                .setMessage("需要绑定微信，是否绑定微信？")
                .setListener(object : CommonDialog.DialogListener {
                    override fun onConfirm(data: String?) {
                        // Confirming asks UMShareAPI for WeChat platform info, and the outcome
                        // comes back through authListener.
                        UMShareAPI.get(this@WithdrawActivity)
                            .getPlatformInfo(
                                this@WithdrawActivity,
                                SHARE_MEDIA.WEIXIN,
                                authListener
                            )
                    }

                    override fun onCancel() {
                    }

                }).build().show()
            else -> {
            }
        }
    }
}
