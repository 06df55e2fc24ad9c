/*
 * Shows the user's invitation summary and a lottery entry, and lets them enter an invite code or
 * share a rendered invite poster. onCreate registers with EventBus, observes the view model's
 * inviteInfo and redPacket, then calls loadInviteInfo. Invite info arriving runs bindInviteInfo,
 * which writes the summary and only then calls loadRedPacket, so red packet data is requested only
 * after invite data. leftJoinTimes is state shared by three paths: bindRedPacket and type-1000
 * events write it, and drawLottery reads it. The EventBus registration made in onCreate is undone
 * in onDestroy.
 */
package com.raltetix.modulelogin.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.raltetix.core.base.BaseMVVMActivity
import com.raltetix.core.commonutils.ToastUtils
import com.raltetix.core.dialog.CommonDialog
import com.raltetix.core.dialog.ShareDialog
import com.raltetix.modulelogin.BR
import com.raltetix.modulelogin.R
import com.raltetix.modulelogin.adapter.InviteAdpater
import com.raltetix.modulelogin.databinding.ActivityInviteRecommendBinding
import com.raltetix.modulelogin.viewmodel.InviteRecommendViewModel
import com.raltetix.request.bean.EventData
import com.raltetix.request.bean.InviteBean
import com.raltetix.wallet.http.bean.RedPacketBean
import com.raltetix.wallet.http.bean.RedPacketInfo
import com.raltetix.wallet.manager.RedPacketManager
import app.share.invite.InvitePosterRenderer
import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.immersionbar.ImmersionBar
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Route(path = "/user/InviteRecommendActivity")
class InviteRecommendActivity : BaseMVVMActivity<InviteRecommendViewModel>() {

    /**
     * Casts the base class's generic binding on every access; this relies on getLayoutId returning
     * activity_invite_recommend.
     */
    private val binding get() = dataBinding as ActivityInviteRecommendBinding

    /**
     * 剩余抽奖次数
     */
    private var leftJoinTimes: Int = 0

    override fun getViewModelClass(): Class<InviteRecommendViewModel> {
        return InviteRecommendViewModel::class.java
    }

    /**
     * Keys are generated BR variable ids; the layout reaches clicks through ClickHandler and its
     * list through a new InviteAdpater.
     */
    override fun getBindingVariables(): Map<Int, Any> {
        return mapOf<Int, Any>(
            BR.clickHandler to ClickHandler(),
            BR.adapter to InviteAdpater()
        )
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_invite_recommend
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paired with unregister in onDestroy; otherwise the default bus keeps a reference to this
        // activity after it finishes.
        EventBus.getDefault().register(this)
        ImmersionBar.with(this)
            .statusBarDarkFont(false)
            .keyboardEnable(true)
            .init()
        viewModel.apply {
            // Both observers use the activity as lifecycle owner, so updates stop once it is
            // destroyed.
            inviteInfo.observe(this@InviteRecommendActivity) {
                bindInviteInfo(it)
            }
            redPacket.observe(this@InviteRecommendActivity) {
                bindRedPacket(it)
            }
            // Starts the chain: invite info, then red packet via bindInviteInfo.
            loadInviteInfo()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * MAIN mode keeps the binding writes below on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventDataChange(data: EventData<RedPacketInfo>) {
        // Events of any other type are ignored; the text is rebuilt from the latest inviteInfo
        // plus the new draw count.
        if (data.type == 1000) {
            leftJoinTimes = data.data.leftJoinTimes
            val inviteBean = viewModel.inviteInfo.value
            binding.tvSubmit.text = "已经邀请了${inviteBean?.myInviteCount}人，共得积分${inviteBean?.myInviteIntegral}，您还有${leftJoinTimes}次抽奖机会"
        }
    }

    inner class ClickHandler {
        fun fillInviteCode() {
            // Does nothing until invite info has loaded.
            if (viewModel.inviteInfo.value != null) {
                // Already-invited users get an information dialog with no cancel button instead of
                // an input box.
                if (viewModel.inviteInfo.value!!.isInvited) {
                    CommonDialog.Builder(this@InviteRecommendActivity)
                        .setMessageWithSize(getString(R.string.already_fill_invite_code), 15F)
                        .hideCancel()
                        .build()
                        .show()
                } else {
                    val dialog = CommonDialog.Builder(this@InviteRecommendActivity)
                        .setDialogTitle(getString(R.string.fill_invitation_code))
                        .enableInputWithHint("请输入邀请码")
                        .build()
                    dialog.apply {
                        setClickListener(object : CommonDialog.DialogListener {
                            override fun onConfirm(text: String?) {
                                super.onConfirm(text)
                                // isEmpty treats null and "" alike, so text is non-null in the
                                // submit branch; whitespace-only input is still submitted.
                                if (!TextUtils.isEmpty(text)) {
                                    viewModel.submitInviteCode(text!!)
                                } else {
                                    ToastUtils.showToast(this@InviteRecommendActivity, getString(R.string.input_cannot_null))
                                }
                            }
                        })
                    }.show()
                }
            }
        }

        fun drawLottery() {
            // Example: after bindRedPacket stores 2, the red packet is shown; with 0 a toast
            // explains that inviting friends earns draws.
            if (leftJoinTimes > 0) {
                RedPacketManager.showRedPacket(this@InviteRecommendActivity, viewModel.redPacket.value!!)
            } else {
                ToastUtils.showToast(this@InviteRecommendActivity, "您没有抽奖次数，邀请好友可以获得抽奖次数！")
            }
        }

        fun close() {
            this@InviteRecommendActivity.finish()
        }

        fun onShare() {
            // Passed to the renderer as-is, so it may be null if the share button is used before
            // data loads.
            val inviteInfo = viewModel.inviteInfo.value
            ShareDialog.Builder(this@InviteRecommendActivity)
                .setBitmap(InvitePosterRenderer.renderInvitePoster(this@InviteRecommendActivity, inviteInfo))
                .build()
                .dialog
                .show()
        }
    }

    /**
     * Writes the summary without a draw count; bindRedPacket later replaces it with the count
     * appended when a red packet activity exists.
     */
    private fun bindInviteInfo(inviteBean: InviteBean) {
        binding.tvSubmit.text = "已经邀请了${inviteBean.myInviteCount}人，共得积分${inviteBean.myInviteIntegral}"
        viewModel.loadRedPacket()
    }

    private fun bindRedPacket(redPacketBean: RedPacketBean) {
        // Example: true with leftJoinTimes 3 shows the logo and appends three remaining draws;
        // false hides the logo and leaves both leftJoinTimes and the text unchanged.
        if (redPacketBean.isHasRedpacketActivity) {
            binding.ivLogo.visibility = View.VISIBLE

            val inviteBean = viewModel.inviteInfo.value
            leftJoinTimes = redPacketBean.leftJoinTimes
            binding.tvSubmit.text = "已经邀请了${inviteBean?.myInviteCount}人，共得积分${inviteBean?.myInviteIntegral}，您还有${leftJoinTimes}次抽奖机会"
        } else {
            binding.ivLogo.visibility = View.GONE
        }
    }
}
