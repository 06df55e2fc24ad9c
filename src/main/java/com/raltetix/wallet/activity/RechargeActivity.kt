/*
 * Recharge screen that hosts a RechargeFragment in R.id.container, passes the maximum recharge
 * amount into RechargeViewModel and shows that view model's toast messages. Between onCreate and
 * onDestroy it also takes SHARE_MEDIA values from EventBus; a WeChat value asks the user to bind
 * WeChat and then starts UMeng's getPlatformInfo with authListener. authListener.onComplete
 * extracts a token and user id and passes them to bindThirdParty, choosing the platform code from
 * the stored shareMedia, so the event must arrive before the callback.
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
import com.raltetix.core.dialog.LoadingDialog
import com.raltetix.core.utils.Constants
import com.raltetix.wallet.BR
import com.raltetix.wallet.R
import com.raltetix.wallet.databinding.ActivityRechargeBinding
import com.raltetix.wallet.fragment.RechargeFragment
import com.raltetix.wallet.viewmodel.RechargeViewModel
import com.umeng.socialize.UMAuthListener
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class RechargeActivity : BaseMVVMActivity<RechargeViewModel>() {

    private lateinit var binding: ActivityRechargeBinding

    override fun getLayoutId(): Int = R.layout.activity_recharge

    override fun getBindingVariables(): Map<Int, Any> {
        val variables = LinkedHashMap<Int, Any>()
        variables[BR.listener] = RechargeClickHandler(this)
        return variables
    }

    override fun getViewModelClass() = RechargeViewModel::class.java

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = dataBinding as ActivityRechargeBinding
        EventBus.getDefault().register(this)
        initView()
        // A missing extra gives 0.0.
        viewModel.maxRechargeAmount = intent.getDoubleExtra("max_recharge_amount", 0.0)
        // Messages from the view model are shown as toasts while this activity is at least
        // started.
        viewModel.toastMessage.observe(this) { showToast(this, it) }
        // A restored activity already holds the restored fragment.
        if (savedInstanceState == null) addRechargeFragment()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Set by every EventBus value, not only WeChat, and read later by authListener to pick the
     * platform; null until the first event.
     */
    private var shareMedia: SHARE_MEDIA? = null

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventDataChange(data: SHARE_MEDIA) {
        LogUtils.logInfoTagged(TAG, "onEventDataChange.SHARE_MEDIA=$data")
        shareMedia = data
        // Only WeChat opens the bind prompt; any other value is just stored in shareMedia.
        when (data) {
            SHARE_MEDIA.WEIXIN -> {
                LoadingDialog.getInstance()
                CommonDialog.Builder(this@RechargeActivity)
                    .setDialogTitle("提示")
                    .setMessage("需要绑定微信，是否绑定微信？")
                    .setListener(object : CommonDialog.DialogListener {
                        override fun onConfirm(editText: String?) {
                            // Results come back through authListener; cancelling the dialog starts
                            // nothing.
                            UMShareAPI.get(this@RechargeActivity).getPlatformInfo(this@RechargeActivity, SHARE_MEDIA.WEIXIN, authListener)
                        }

                        override fun onCancel() {}
                    }).build().show()
            }
            else -> {

            }
        }
    }

    private fun showToast(activity: RechargeActivity, msg: String) =
        ToastUtils.showToast(activity, msg)

    //添加充值fragment
    private fun addRechargeFragment() {
        val fragment = RechargeFragment()
        supportFragmentManager
            .beginTransaction()
            .add(R.id.container, fragment)
            .show(fragment)
            .commitAllowingStateLoss()
    }

    //充值页点击事件处理
    inner class RechargeClickHandler(context: Context) : ContextHolder(context) {
        //打开充值记录
        fun openRecordList() {
            val intent = Intent(this@RechargeActivity, RecordListActivity::class.java)
            // Type 1 means recharge, matching RecordDetailActivity, where 0 is withdraw and 1 is
            // recharge.
            intent.putExtra("record_type", 1)
            this@RechargeActivity.startActivity(intent)
        }
    }

    /**
     * 授权监听
     */
    private val authListener: UMAuthListener = object : UMAuthListener {
        /**
         * @descrip 授权开始的回调
         * @param platform 平台名称
         */
        override fun onStart(platform: SHARE_MEDIA) {
            LogUtils.logWarn("开始授权 $platform")
        }

        /**
         * @descrip 授权成功的回调
         * @param platform 平台名称
         * @param action 行为序号
         * @param data 用户资料返回
         */
        override fun onComplete(platform: SHARE_MEDIA, action: Int, data: Map<String, String>) {
            LogUtils.logWarn("授权成功." + platform)
            // Accepts either key spelling; if neither is present the token stays empty and is
            // still sent.
            var token: String = ""
            if (data.containsKey("access_token")) {
                token = data["access_token"]!!
            } else if (data.containsKey("accessToken")) {
                token = data["accessToken"]!!
            }
            var openid: String = ""
            // Sina identifies the user by uid and every other platform by openid; a missing value
            // throws IllegalStateException from inside the callback.
            if (shareMedia == SHARE_MEDIA.SINA) {
                openid = data["uid"] ?: throw IllegalStateException("")
            } else {
                openid = data["openid"] ?: throw IllegalStateException("")
            }

            // The platform comes from shareMedia rather than the platform argument: WeChat binds
            // as 2, QQ as 1 and Sina as 4, each with its own Constants value, and any other value
            // binds nothing.
            if (shareMedia == SHARE_MEDIA.WEIXIN) {
                viewModel.bindThirdParty(2, token, openid, Constants.getSecureCacheThird())
            }

            if (shareMedia == SHARE_MEDIA.QQ) {
                viewModel.bindThirdParty(1, token, openid, Constants.getSecureCacheFirst())
            }

            if (shareMedia == SHARE_MEDIA.SINA) {
                viewModel.bindThirdParty(4, token, openid, Constants.getSecureCacheSecond())
            }


        }

        /**
         * @descrip 授权失败的回调
         * @param platform 平台名称
         * @param action 行为序号
         * @param t 错误原因
         */
        override fun onError(platform: SHARE_MEDIA, action: Int, t: Throwable) {
            // Failure only shows a toast; shareMedia keeps its value, so a later success still
            // uses it.
            ToastUtils.showToast(this@RechargeActivity, "授权失败 $platform")
        }

        /**
         * @descrip 授权取消的回调
         * @param platform 平台名称
         * @param action 行为序号
         */
        override fun onCancel(platform: SHARE_MEDIA, action: Int) {
            ToastUtils.showToast(this@RechargeActivity, "授权取消 $platform")
        }
    }

}
