/*
 * Shows one moment with its author header and a paged comment list, opened by route with the
 * moment id injected from the intent. onCreate registers observers on the view model's detail,
 * follow, comment, like and comment-result LiveData, then requests the moment. Each loaded detail
 * resets the adapter and requests comments from page 1. The page field is shared by onLoadMore,
 * the detail observer and the comments observer, which uses it to tell a first page from a later
 * one. ClickProxy is bound into the layout and turns taps into view-model calls, dialogs or
 * navigation.
 */
package com.raltetix.qcquan.activity

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenResumed
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.raltetix.core.base.BaseMVVMActivity
import com.raltetix.core.commonutils.ToastUtils
import com.raltetix.core.dialog.CommonDialog
import com.raltetix.core.dialog.DetailMenuDialog
import com.raltetix.core.dialog.MessageInputDialog
import com.raltetix.core.manager.UserManager
import com.raltetix.qcquan.BR
import com.raltetix.qcquan.R
import com.raltetix.qcquan.adapter.MomentDetailAdapter
import com.raltetix.qcquan.databinding.ActivityMomentDetailBinding
import com.raltetix.qcquan.request.bean.QuanZiEventBean
import com.raltetix.qcquan.viewmodel.MomentDetailViewModel
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

@Route(path = "/quanzi/MomentDetailActivity")
class MomentDetailActivity : BaseMVVMActivity<MomentDetailViewModel>() {


    /**
     * Filled from the "INTENT_ID" extra by ARouter.inject in onCreate and left at 0 when the extra
     * is absent; every moment, comment, hide and event call uses it.
     */
    @Autowired(name = "INTENT_ID")
    @JvmField
    var momentId: Int = 0

    /**
     * Page number of the latest comments request; 1 marks a first page.
     */
    private var page = 1

    /**
     * Casts the base class's dataBinding to this layout's generated binding type, which matches
     * the layout returned by getLayoutId.
     */
    private val binding: ActivityMomentDetailBinding
        get() = dataBinding as ActivityMomentDetailBinding
    private val adapter by lazy { MomentDetailAdapter(this@MomentDetailActivity) }
    /**
     * Bound into the layout, so the refresh layout's load-more gesture reaches onLoadMore.
     */
    private val loadMoreListener = OnLoadMoreListener { onLoadMore() }


    /**
     * The page is advanced before the request, so the comments observer sees page above 1 and
     * appends; after the first page, one load-more asks for page 2.
     */
    private fun onLoadMore() {
        ++page
        viewModel.loadComments(momentId,page)
    }

    override fun getBindingVariables(): MutableMap<Int, Any> {
        // Keys are generated BR ids for the layout variables clickProxy and loadMoreListener; each
        // call creates a new ClickProxy.
        return mutableMapOf<Int,Any>().apply {
            this[BR.clickProxy] = ClickProxy()
            this[BR.loadMoreListener] = loadMoreListener
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_moment_detail

    override fun getViewModelClass(): Class<MomentDetailViewModel> = MomentDetailViewModel::class.java


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must run before momentId is read below, or the requests would use 0.
        ARouter.getInstance().inject(this@MomentDetailActivity)
        initView()

        // A code of 200 shows a success toast; any other code shows the server message, or nothing
        // when that message is null.
        viewModel.getCommentResult().observe(this@MomentDetailActivity) {
            if (it.code == 200) {
                ToastUtils.showToast(this@MomentDetailActivity,"评论成功")
            }else{
                it.message?.let { message ->
                    ToastUtils.showToast(this@MomentDetailActivity,message)
                }

            }
        }

        viewModel.getDetail().observe(this@MomentDetailActivity) {
            // The avatar is centre-cropped, then circle-cropped, with the default head image shown
            // while loading.
            Glide.with(this@MomentDetailActivity).load(it.memberPhoto)
                    .apply(RequestOptions()
                            .transforms(CenterCrop(), CircleCrop()))
                    .placeholder(R.drawable.default_head_photo)
                    .into(binding.moreIcon)
            binding.countText.text = it.memberName

            // A null or empty official image hides the badge view instead of loading nothing into
            // it.
            if (it.officialImage.isNullOrEmpty()) {
                binding.likeIcon.visibility = View.GONE
            } else {
                binding.likeIcon.visibility = View.VISIBLE
                Glide.with(this@MomentDetailActivity).load(it.officialImage)
                        .centerInside()
                        .into(binding.likeIcon)
            }
            // The follow button is hidden only when the signed-in user is the author; with no user
            // info, null never equals memberId, so it stays visible.
            binding.titleText.visibility = if (UserManager.getUserInfo()?.id == it.memberId) View.GONE else View.VISIBLE
            // Mirrors the follow state from the loaded detail into followed, which drives the text,
            // colour and icon of the follow button below.
            viewModel.getFollowed().value = it.isFans

            // A new detail, including one reloaded from the share menu, clears the comments shown
            // and restarts them from page 1, so the comment observer treats the next result as a
            // first page.
            adapter.resetDetail(it!!)
            page = 1
            viewModel.loadComments(momentId,page)
        }

        viewModel.getFollowed().observe(this@MomentDetailActivity) {
            // Followed shows grey text and outline with no icon; not followed shows red with a
            // plus icon.
            if (it) {
                binding.titleText.text = "已关注"
                binding.titleText.setTextColor(Color.parseColor("#999999"))
                binding.titleText.background = ContextCompat.getDrawable(this@MomentDetailActivity, R.drawable.bg_round_line_999999)
                binding.titleText.setCompoundDrawables(null, null, null, null)
            } else {
                binding.titleText.text = "关注"
                binding.titleText.setTextColor(Color.parseColor("#ff4d37"))
                binding.titleText.background = ContextCompat.getDrawable(this@MomentDetailActivity, R.drawable.bg_round_line_ff4d37)
                val drawable = ContextCompat.getDrawable(this@MomentDetailActivity, R.drawable.ic_add_36x36)
                val drawableSize = resources.getDimensionPixelOffset(R.dimen.dp_12)
                // setCompoundDrawables draws nothing without bounds, so the icon is given an
                // explicit dp_12 square.
                drawable?.setBounds(0, 0, drawableSize, drawableSize)
                binding.titleText.setCompoundDrawables(drawable, null, null, null)
            }
        }
        viewModel.getComments().observe(this@MomentDetailActivity) {

            // A first page ends the refresh and adds the list, and a null list throws at the
            // assertion. A later page ends load-more and marks no more data when its list is null
            // or empty, so an empty page 3 stops further loading.
            if (page == 1) {
                binding.refreshLayout.finishRefresh()
                adapter.addComments(it!!)
            } else {
                binding.refreshLayout.finishLoadMore(0, true, it.isNullOrEmpty())
                it?.let { list -> adapter.addComments(list) }
            }
        }

        // The praised flag is written into the current detail object, which is then handed to the
        // adapter again; with no detail loaded, setDetail receives null.
        viewModel.getLiked().observe(this@MomentDetailActivity) { praised ->
            viewModel.getDetail().value?.let {
                it.isPraised = praised
            }
            adapter.setDetail(viewModel.getDetail().value)
        }

        binding.commentList.layoutManager = LinearLayoutManager(this@MomentDetailActivity, LinearLayoutManager.VERTICAL, false)
        binding.commentList.adapter = adapter

        // Requested last, so every observer above is registered before any result arrives.
        viewModel.loadMoment(momentId)
    }

    inner class ClickProxy {
        fun onFollowClick() {
            // Returns without acting when checkLogin reports false.
            if(!checkLogin()) return
            // Nothing happens until the detail has loaded, because the moment id comes from it; a
            // followed author is unfollowed, otherwise (a null followed value too) followed.
            viewModel.getDetail().value?.let { detail ->
                when (viewModel.getFollowed().value) {
                    true -> {
                        // Uses the id carried by the loaded detail, not the injected momentId.
                        viewModel.cancelFollow(detail.id)

                    }
                    else -> {
                        viewModel.follow(detail.id)
                    }
                }

            }
        }

        fun onBackClick() {
            finish()
        }

        fun onAvatarClick() {
            // Opens the author's member page with memberId under "INTENT_MEMBER_ID"; nothing
            // happens before the detail loads.
            viewModel.getDetail().value?.let { detail ->
                startActivity(Intent(this@MomentDetailActivity, MemberHomeActivity::class.java).apply {
                    putExtra("INTENT_MEMBER_ID",detail.memberId)
                })
            }
        }

        fun onMoreClick() {
            // Bottom sheet with three items, whose positions 0, 1 and 2 pick the branches below.
            CommonDialog.Builder(this@MomentDetailActivity)
                    .setPosition(CommonDialog.Position.BOTTOM)
                    .setItems(arrayOf("对此动态不感兴趣", "举报用户", "拉黑用户"))
                    .setListener(object : CommonDialog.DialogListener {

                        override fun onItemSelected(position: Int) {
                            super.onItemSelected(position)
                            when (position) {
                                0 -> {
                                    // Each tap observes a new LiveData from deleteMoment; on code
                                    // 200 it toasts and posts a type-10 event with momentId on the
                                    // default EventBus.
                                    viewModel.deleteMoment(momentId).observe(this@MomentDetailActivity) {
                                        if (it.code == 200) {
                                            ToastUtils.showToast(this@MomentDetailActivity, "屏蔽成功")
                                            EventBus.getDefault().post(QuanZiEventBean(10, momentId))
                                        } else {
                                            it.message?.let { message ->
                                                ToastUtils.showToast(this@MomentDetailActivity, message)
                                            }
                                        }
                                    }
                                }
                                1 -> {
                                    // This item only shows a toast and sends no request.
                                    ToastUtils.showToast(this@MomentDetailActivity, "举报成功")
                                }
                                2 -> {
                                    // This return leaves onItemSelected when no detail is loaded.
                                    // Otherwise reportMoment gets the author's memberId, and
                                    // success posts a type-11 event.
                                    val detail = viewModel.getDetail().value ?: return
                                    viewModel.reportMoment(detail.memberId).observe(this@MomentDetailActivity) {
                                        if (it.code == 200) {
                                            ToastUtils.showToast(this@MomentDetailActivity, "拉黑成功")
                                            EventBus.getDefault().post(QuanZiEventBean(11, momentId))
                                        } else {
                                            it.message?.let { message ->
                                                ToastUtils.showToast(this@MomentDetailActivity, message)
                                            }
                                        }
                                    }
                                }
                            }
                        }

                    }).build().show()
        }

        fun onShareClick() {
            // Nothing opens until the detail loads; the share title wraps the author name, so "A"
            // becomes "来自 A 的动态".
            viewModel.getDetail().value?.let { detail ->
                val dialog = DetailMenuDialog(this@MomentDetailActivity)
                dialog.scrollVisible = true
                dialog.url = detail.shareUrl
                dialog.shareTitle = "来自 " + detail.memberName + " 的动态"
                dialog.shareDescription = detail.content
                dialog.shareThumbnail = detail.shareImage
                dialog.showRefresh = true
                dialog.showBrowserOpen = true
                dialog.actionListener = (object : DetailMenuDialog.MenuActionListener {
                    override fun onMenuAction(action: Int) {
                        when (action) {
                            0 -> {
                                // The coroutine is tied to lifecycleScope, so it is cancelled if
                                // the activity is destroyed during the 2000 ms wait.
                                lifecycleScope.launch {
                                    delay(2000)
                                    lifecycle.whenResumed {
                                        // only waits until the activity is resumed
                                    }
                                }
                            }
                            3 -> {
                                // Reloading the moment fires the detail observer, which restarts
                                // comments from page 1.
                                viewModel.loadMoment(momentId)
                            }
                            5 -> {
                                // Opens the dialog's current url in whichever app handles
                                // ACTION_VIEW for it.
                                val uri = Uri.parse(dialog.url)
                                val intent = Intent(Intent.ACTION_VIEW, uri)
                                startActivity(intent)
                            }
                        }
                    }

                })
                dialog.show()

            }
        }


        fun onCommentClick() {
            // Comments need a signed-in user, checked before the input dialog is built.
            if(!checkLogin()) return
            MessageInputDialog.newBuilder(this@MomentDetailActivity).setHint("说几句")
                    .setListener(object : MessageInputDialog.OnSendListener {
                        override fun onSend(content: String?) {
                            // TextUtils.isEmpty is true for both null and "", so content is
                            // non-null in the else branch; the result then reaches the
                            // comment-result observer in onCreate.
                            if (TextUtils.isEmpty(content)) {
                                ToastUtils.showToast(this@MomentDetailActivity,getString(R.string.input_content_cannot_empty))
                            } else {
                                viewModel.comment(momentId,content!!)
                            }
                        }
                    }).build().show()
        }
    }
}
