/*
 * Shows a full-screen red packet that the user opens to claim a reward from the server. onCreate
 * inflates the closed packet from a ViewStub, plays its entrance and a pulse on the open button,
 * and fades in the close button. A tap on the open button passes the guards and the login check,
 * spins the button and sends the claim. The response hides the closed packet and inflates either
 * the win stub or the no-win stub. The opening flag stops a second claim from running, which
 * matters because a ViewStub can be inflated only once.
 */
package com.raltetix.wallet.dialog

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewStub
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.raltetix.common.utils.roundDecimal
import com.raltetix.core.manager.UserManager
import com.raltetix.core.ui.ImageLoader
import com.raltetix.core.utils.FastClickUtils
import com.raltetix.request.ApiManager
import com.raltetix.request.bean.EventData
import com.raltetix.request.net.BaseObserver
import com.raltetix.wallet.R
import com.raltetix.wallet.activity.MyWalletActivity
import com.raltetix.wallet.http.bean.RedPacketBean
import com.raltetix.wallet.http.bean.RedPacketInfo
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus
import com.raltetix.wallet.http.WalletApiService

class RedPacketDialog(context: Context, val bean: RedPacketBean) :
    Dialog(context, R.style.FullDialog) {
    /**
     * Filled in onCreate before initCloseBtn runs, so the fade animator gets a real target.
     */
    private var btnClose: ImageView? = null

    /** Set while a claim is sent or after it succeeded; a failed claim clears it for another tap. */
    private var opening = false

    /**
     * Fades the close button from transparent to opaque over 300 ms after a 1200 ms delay.
     * Visibility switches to VISIBLE only when the fade starts, so the button appears 1.2 s after
     * onCreate and is fully opaque at 1.5 s.
     */
    private fun initCloseBtn() {
        ObjectAnimator.ofFloat(btnClose, "alpha", 0f, 1f).run {
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    btnClose?.visibility = View.VISIBLE
                }

                override fun onAnimationEnd(animation: Animator) {

                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }
            })
            startDelay = 1200
            duration = 300
            start()
        }

        btnClose?.setOnClickListener { dismiss() }
    }

    /**
     * Inflates the closed packet once, from onCreate; a second call would fail because the stub
     * has already been replaced by its layout.
     */
    private fun showOpenView() {
        val redPacketOpenViewStub: ViewStub = findViewById(R.id.red_packet_open)
        val redPacketOpenView = redPacketOpenViewStub.inflate()
        val ivCover: ImageView = redPacketOpenView.findViewById(R.id.iv_cover)
        val tvTitle: TextView = redPacketOpenView.findViewById(R.id.tv_title)

        ImageLoader.loadImage(context, ivCover, bean.cover)
        tvTitle.text = bean.title
        playOpenEntrance(redPacketOpenView)
        startOpenPulse(redPacketOpenView)

    }

    /**
     * Pulses the open button between 1x and 1.15x scale, one cycle per 1200 ms, repeated
     * indefinitely (repeatCount -1). It starts 1000 ms in, so it begins as playOpenEntrance ends,
     * and the click listener captures the same set so a tap can stop it.
     */
    private fun startOpenPulse(view: View) {
        val redPacketView = view.findViewById<ConstraintLayout>(R.id.red_packet_view)
        val open = view.findViewById<ImageView>(R.id.iv_open)
        val set = AnimatorSet().apply {
            playTogether(
                ObjectAnimator.ofFloat(open, "scaleX", 1f, 1.15f, 1f).apply {
                    repeatCount = -1
                },
                ObjectAnimator.ofFloat(open, "scaleY", 1f, 1.15f, 1f).apply {
                    repeatCount = -1
                }
            )
            startDelay = 1000
            duration = 1200
        }
        set.start()
        open?.setOnClickListener {
            // Ignores taps while a claim is pending or has already succeeded, and taps that
            // FastClickUtils reports as too quick.
            if (opening || FastClickUtils.isRapidClick()) return@setOnClickListener
            // The claim starts only if this login check returns true; otherwise opening stays
            // false and a later tap can try again.
            if (UserManager.ensureLoggedInOrPrompt(true)) {
                opening = true
                // Cancelling leaves the button at whatever scale the pulse had reached, and then
                // the spin takes over.
                set.cancel()
                startOpenRotation(redPacketView)
            }
        }
    }

    /**
     * Brings the packet in with one full Y-axis turn while scaling it from 0 to full size over
     * 1000 ms.
     */
    private fun playOpenEntrance(view: View) {
        val redPacketView = view.findViewById<ConstraintLayout>(R.id.red_packet_view)
        AnimatorSet().apply {
            playTogether(
                ObjectAnimator.ofFloat(redPacketView, "rotationY", 0f, 360f),
                ObjectAnimator.ofFloat(redPacketView, "scaleX", 0f, 1f),
                ObjectAnimator.ofFloat(redPacketView, "scaleY", 0f, 1f)
            )
            duration = 1000
            interpolator = AccelerateDecelerateInterpolator()
            start()
        }
    }

    /**
     * Spins the open button around Y once per 800 ms until cancelled and starts the claim while it
     * spins. The animator is passed to the request so that a success can stop it.
     */
    private fun startOpenRotation(view: View) {
        ObjectAnimator.ofFloat(
            view.findViewById<ImageView>(R.id.iv_open), "rotationY",
            0f, 360f
        ).apply {
            duration = 800
            repeatCount = -1
            start()
            requestOpenRedPacket(view, this)
        }
    }

    /**
     * 请求领取红包
     */
    private fun requestOpenRedPacket(view: View, animator: Animator) {
        // The request body carries only the packet's type.
        val params = mutableMapOf<String, Any>().apply {
            put("type", bean.type)
        }
        // The call runs on the IO scheduler and the callbacks run on the main thread, because
        // onSuccess hides and inflates views.
        ApiManager.getInstance().create(WalletApiService::class.java)
            .openRedPacket(ApiManager.mapToJsonRequestBody(params))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<RedPacketInfo>() {
                override fun onSuccess(t: RedPacketInfo?) {
                    animator.cancel()
                    view.visibility = View.GONE
                    // A null response and a response with isWin false both lead to the no-win
                    // view, which is why showNoWinView takes a nullable value.
                    if (null != t && t.isWin) {
                        showWinView(t)
                    } else {
                        showNoWinView(t)
                    }
                    // Only type 3 packets post the result on EventBus, and t may be null here.
                    if (bean.type == 3) {
                        EventBus.getDefault().post(EventData(1000, t))
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    // Clearing opening after the base handling lets the user tap again to retry
                    // the claim.
                    opening = false
                }
            })
    }

    /**
     * 领取失败
     */
    private fun showNoWinView(packetInfo: RedPacketInfo?) {
        // Shows the server's notWinMessage; with a null response the message view gets null text.
        // Its button only closes the dialog.
        val redPacketOpenViewStub: ViewStub = findViewById(R.id.red_packet_no_win)
        val redPacketNoWinAmountView = redPacketOpenViewStub.inflate()
        val tvBtn: TextView = redPacketNoWinAmountView.findViewById(R.id.tv_button)
        val tvNoWinMessage: TextView =
            redPacketNoWinAmountView.findViewById(R.id.tv_no_win_message)
        tvNoWinMessage.text = packetInfo?.notWinMessage
        tvBtn.setOnClickListener {
            dismiss()
        }
    }

    /**
     * 领取成功
     */
    private fun showWinView(packetInfo: RedPacketInfo) {
        val redPacketOpenViewStub: ViewStub = findViewById(R.id.red_packet_win)
        val redPacketWinAmountView = redPacketOpenViewStub.inflate()
        val tvBtn: ImageView = redPacketWinAmountView.findViewById(R.id.iv_see_red_packet)
        val tvAmount: TextView = redPacketWinAmountView.findViewById(R.id.tv_win_amount)
        // The amount shown is the string form of the value returned by roundDecimal(2).
        tvAmount.text = packetInfo.amount.roundDecimal(2).toString()
        // The entrance runs for 600 ms and the light turns the whole time. The gold pulse waits
        // 600 ms, so it begins as the entrance finishes.
        playRedPacketEntrance(redPacketWinAmountView)
        startLightRotation(redPacketWinAmountView)
        startGoldPulse(redPacketWinAmountView)
        tvBtn.setOnClickListener {
            context.startActivity(Intent(context, MyWalletActivity::class.java))
            dismiss()
        }
    }

    /**
     * 开启中心元素脉冲动画
     */
    private fun startGoldPulse(view: View) {
        // Pulses the gold image by 5% (1 to 1.05 and back) once per 1000 ms, indefinitely, after a
        // 600 ms delay.
        val ivGold: ImageView = view.findViewById(R.id.iv_gold)
        AnimatorSet().apply {
            playTogether(
                ObjectAnimator.ofFloat(ivGold, "scaleX", 1f, 1.05f, 1f).apply {
                    repeatCount = -1
                },
                ObjectAnimator.ofFloat(ivGold, "scaleY", 1f, 1.05f, 1f).apply {
                    repeatCount = -1
                }
            )
            interpolator = AccelerateDecelerateInterpolator()
            startDelay = 600
            duration = 1000
            start()
        }
    }

    /**
     * 开启旋转光条动画
     */
    private fun startLightRotation(view: View) {
        // One full turn every 10 s, repeated indefinitely.
        ObjectAnimator.ofFloat(
            view.findViewById<ImageView>(R.id.iv_light), "rotation", 0f, 360f
        ).apply {
            duration = 10000
            repeatCount = -1
            start()
        }
    }

    /**
     * 开启红包入场动画
     */
    private fun playRedPacketEntrance(view: View) {
        // Grows the win layout from 80% to full size while fading it in over 600 ms.
        val redPacketView = view.findViewById<ConstraintLayout>(R.id.red_packet_view)
        AnimatorSet().apply {
            playTogether(
                ObjectAnimator.ofFloat(redPacketView, "scaleX", 0.8f, 1f),
                ObjectAnimator.ofFloat(redPacketView, "scaleY", 0.8f, 1f),
                ObjectAnimator.ofFloat(redPacketView, "alpha", 0f, 1f)
            )
            interpolator = AccelerateDecelerateInterpolator()
            duration = 600
            start()
        }
    }

    /**
     * setContentView must come before any findViewById, and btnClose must be looked up before
     * initCloseBtn uses it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_red_packet)
        btnClose = findViewById(R.id.iv_close)
        showOpenView()
        initCloseBtn()
    }
}
