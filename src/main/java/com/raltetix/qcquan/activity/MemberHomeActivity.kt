/*
 * Shows a member's profile page, with follow state, a moments/interactions pager and entry points
 * to fan and follow lists. The member id comes from the launching intent, and the page switches
 * between a self view and another-user view by comparing it with UserManager's logged-in id.
 * MemberHomeViewModel holds three LiveData values that drive the UI: the loaded member info, the
 * followed flag and the selected tab position. The tab position is written both by the pager's
 * swipe callback and by the tab actions, and its observer moves the pager. EventBus events from
 * elsewhere update the followed flag while the page is alive.
 */
package com.raltetix.qcquan.activity

import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager
import com.raltetix.core.base.BaseMVVMActivity
import com.raltetix.core.commonutils.ToastUtils
import com.raltetix.core.manager.UserManager
import com.raltetix.qcquan.BR
import com.raltetix.qcquan.R
import com.raltetix.qcquan.databinding.ActivityMemberHomeBinding
import com.raltetix.qcquan.fragment.InteractListFragment
import com.raltetix.qcquan.fragment.MomentListFragment
import com.raltetix.qcquan.request.bean.MemberInfoBean
import com.raltetix.qcquan.request.bean.QuanZiEventBean
import com.raltetix.qcquan.viewmodel.MemberHomeViewModel
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MemberHomeActivity : BaseMVVMActivity<MemberHomeViewModel>() {
    private val binding: ActivityMemberHomeBinding
        get() = dataBinding as ActivityMemberHomeBinding
    /**
     * Stays 0 when the intent has no INTENT_MEMBER_ID extra, and 0 is treated as an invalid id.
     */
    private var memberId: Int = 0
    override fun getBindingVariables(): MutableMap<Int, Any> {
            val variables = mutableMapOf<Int, Any>()
            variables[BR.listener] = MemberActions()
            return variables
        }

    override fun getLayoutId(): Int =
        R.layout.activity_member_home

    override fun getViewModelClass(): Class<MemberHomeViewModel> {
        return MemberHomeViewModel::class.java
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        // Registration happens before the early return below, so the unregister in onDestroy
        // always has a matching registration.
        EventBus.getDefault().register(this)
        this.memberId = this.intent.getIntExtra("INTENT_MEMBER_ID", 0)
        if (this.memberId == 0) {
            ToastUtils.showToast(this, "用户ID错误！");
            // With an invalid id, the page is left without observers, a pager adapter or a data
            // load.
            return
        }
        // If no user info is available, the id comparison is null against memberId and is false,
        // so the page falls back to the other-user layout.
        this.binding.clPageSelect.visibility =
            if (UserManager.getUserInfo()?.id == this.memberId) View.VISIBLE else View.GONE
        this.binding.ivMessage.visibility =
            if (UserManager.getUserInfo()?.id == this.memberId) View.VISIBLE else View.GONE
        this.binding.tvFollow.visibility =
            if (UserManager.getUserInfo()?.id == this.memberId) View.GONE else View.VISIBLE
        viewModel.getPosition().observe(this, Observer { position ->
            selectTab(position)
        })
        viewModel.getFollowed().observe(this, Observer { followed ->
            updateFollowButton(followed)
        })
        viewModel.getMemberInfo().observe(this, Observer { bean ->
            bindMemberInfo(this, bean)
        })
        this.binding.viewPager.adapter = MemberHomeFragmentAdapter(supportFragmentManager)
        this.binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(i: Int) {

            }

            override fun onPageScrolled(i: Int, v: Float, i1: Int) {

            }

            override fun onPageSelected(position: Int) {
                // Feeding swipes back into the position LiveData keeps it in step with the pager,
                // so the tab actions and the observer share one source of truth.
                viewModel.getPosition().value = position
            }
        })
        viewModel.loadMemberInfo(memberId)
    }

    inner class MemberActions {
        /**
         * Does nothing until member info has loaded. It chooses between unfollowing and following
         * from the loaded isFans value.
         */
        fun toggleFollow() {
            viewModel.getMemberInfo().value?.let {
                if (it.isFans) {
                    viewModel.unfollow(it.id)
                } else {
                    viewModel.follow(it.id)
                }
            }
        }

        fun openFans() {
            // Opens the list only when viewing one's own profile; otherwise the tap is ignored.
            val userInfo =
                UserManager.getUserInfo()?.takeIf { it.id == this@MemberHomeActivity.memberId }
            if (userInfo != null) {
                val intent = Intent(this@MemberHomeActivity, MyFanFollowActivity::class.java)
                // Page 0 opens the fans list; openFollows passes 1 for the follows list.
                intent.putExtra("INTENT_PAGE_NUMBER", 0)
                intent.putExtra("INTENT_MEMBER_ID", this@MemberHomeActivity.getMemberId())
                this@MemberHomeActivity.startActivity(intent)
            }
        }

        fun openFollows() {
            val userInfo =
                UserManager.getUserInfo()?.takeIf { it.id == this@MemberHomeActivity.memberId }
            if (userInfo != null) {
                val intent = Intent(this@MemberHomeActivity, MyFanFollowActivity::class.java)
                intent.putExtra("INTENT_PAGE_NUMBER", 1)
                intent.putExtra("INTENT_MEMBER_ID", this@MemberHomeActivity.getMemberId())
                this@MemberHomeActivity.startActivity(intent)
            }
        }

        fun showInteractTab() {
            viewModel.getPosition().value = 1
        }

        fun showMomentTab() {
            viewModel.getPosition().value = 0
        }

        fun openSettings() {
            val intent = Intent(this@MemberHomeActivity, SettingActivity::class.java)
            this@MemberHomeActivity.startActivity(intent)
        }

        fun closePage() {
            this@MemberHomeActivity.finish()
        }
    }

    inner class MemberHomeFragmentAdapter(fm: FragmentManager) :
        FragmentStatePagerAdapter(fm, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        override fun getCount(): Int {
            return 2
        }

        override fun getItem(position: Int): Fragment {
            // Position 0 is the moments list, scoped to this member through the INTENT_MEMBER_ID
            // argument; every other position gets an interactions list with no arguments.
            if (position == 0) {
                val fragment: Fragment = MomentListFragment()
                val bundle = Bundle()
                bundle.putInt("INTENT_MEMBER_ID", this@MemberHomeActivity.getMemberId())
                fragment.setArguments(bundle)
                return fragment
            } else {
                return InteractListFragment()
            }
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN) // 在UI线程中执行
    fun onEventItem(action: QuanZiEventBean) {
        when (action.type) {
            1 -> {
                viewModel.getMemberInfo().value?.let {
                    if (action.id == it.id) {
                        viewModel.getFollowed().setValue(true)
                    }
                }
            }

            2 -> {
                viewModel.getMemberInfo().value?.let {
                    if (action.id == it.id) {
                        viewModel.getFollowed().setValue(false)
                    }
                }
            }
        }
    }

    private fun getMemberId(): Int {
        return this.memberId
    }

    private fun updateFollowButton(followed: Boolean) {
        // The button is only restyled when it is shown, which means on another user's profile.
        if (this.binding.tvFollow.visibility == View.VISIBLE) {
            val background = this.binding.tvFollow.background as GradientDrawable
            if (followed) {
                background.setColor(ContextCompat.getColor(this, R.color.color_f5f5f5));
                this.binding.tvFollow.setCompoundDrawables(null, null, null, null);
                this.binding.tvFollow.setText("已关注");
                this.binding.tvFollow.setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.color_333333
                    )
                );
            } else {
                background.setColor(ContextCompat.getColor(this, R.color.color_ff3d2a));
                val addDrawable = ContextCompat.getDrawable(this, R.drawable.ic_subscribe_add)
                // setCompoundDrawables uses the drawable's own bounds, so a 10dp square is set
                // explicitly; without it, the icon would draw with whatever bounds the drawable
                // already has.
                addDrawable?.setBounds(
                    0,
                    0,
                    resources.getDimensionPixelOffset(R.dimen.dp_10),
                    resources.getDimensionPixelOffset(R.dimen.dp_10)
                )
                this.binding.tvFollow.setCompoundDrawables(addDrawable, null, null, null);
                this.binding.tvFollow.setText("关注");
                this.binding.tvFollow.setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.white
                    )
                );
            }
            // Reassigns the same GradientDrawable instance after its color was changed in place.
            this.binding.tvFollow.background = background
        }
    }

    private fun bindMemberInfo(activity: MemberHomeActivity, bean: MemberInfoBean) {
        // CenterCrop fills the square first, and CircleCrop then clips the result to a round
        // avatar.
        Glide.with(activity)
            .load(bean.image)
            .apply(RequestOptions().transform(CenterCrop(), CircleCrop()))
            .placeholder(R.drawable.default_head_photo)
            .into(activity.binding.ivHead)
        // A null or empty signature falls back to a fixed placeholder text.
        activity.binding.tvMyFans.setText(if (bean.signature?.isNotEmpty() == true) bean.signature else "这个人很懒，什么都没有留下...")
        // Seeds the followed LiveData from isFans, which triggers updateFollowButton through its
        // observer.
        activity.viewModel.getFollowed().value = bean.isFans
    }

    private fun selectTab(position: Int?) {
        this.binding.viewPager.setCurrentItem(position!!)
    }
}
