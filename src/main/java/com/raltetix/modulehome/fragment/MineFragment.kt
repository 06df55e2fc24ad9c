/*
 * Builds the "mine" tab: user info, a function grid, horizontal and vertical menus, weather for a
 * chosen city, and third-party login. Login goes through UMShareAPI: a MineActions method records
 * the platform in sharePlatform and starts OAuth, and authListener then reads that field to pick
 * the login type. User info flows from the app-wide view model into viewModel.userInfo, whose
 * observer updates the logged and messageCount state and redraws the grid. The selected city
 * follows a similar path: it is cached, pushed to the app-wide stringLiveData, observed here, and
 * used to load weather.
 */
package com.raltetix.modulehome.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.lifecycle.Observer
import com.raltetix.core.app.BaseApplication
import com.raltetix.core.base.BaseMVVMFragment
import com.raltetix.core.base.getAppViewModel
import com.raltetix.core.bean.UserInfoBean
import com.raltetix.core.commonutils.ACache
import com.raltetix.core.commonutils.LogUtils
import com.raltetix.core.commonutils.ToastUtils
import com.raltetix.core.manager.UserManager
import com.raltetix.core.utils.AppConfig
import com.raltetix.core.utils.Constants
import com.raltetix.modulehome.BR
import com.raltetix.modulehome.R
import com.raltetix.modulehome.activity.SwitchWeatherCityActivity
import com.raltetix.modulehome.adapter.HorizontalMenuAdapter
import com.raltetix.modulehome.adapter.MineFunctionAdapter
import com.raltetix.modulehome.databinding.FragmentMineBinding
import com.raltetix.modulehome.viewmodel.MineViewModel
import com.raltetix.request.bean.MineSettingBean
import com.raltetix.wallet.manager.RedPacketManager
import com.alibaba.android.arouter.launcher.ARouter
import com.umeng.socialize.UMAuthListener
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA

class MineFragment : BaseMVVMFragment<MineViewModel>() {
    private val binding: FragmentMineBinding
        get() = dataBinding as FragmentMineBinding
    /**
     * Obtained in onViewCreated; the auth actions dereference it with !!, so they must not run
     * before the view exists.
     */
    private var shareApi: UMShareAPI? = null

    /**
     * Written by each auth action just before doOauthVerify. onComplete reads this field instead
     * of its platform argument, so it must still hold the platform being authorised.
     */
    private var sharePlatform: SHARE_MEDIA? = null
    private val functionAdapter: MineFunctionAdapter by lazy {
        createFunctionAdapter()
    }
    private val authListener: UMAuthListener = object : UMAuthListener {
        override fun onStart(share_media: SHARE_MEDIA) {
            LogUtils.logWarn("开始授权 $share_media")
        }

        // The access token key may be either "access_token" or "accessToken"; if neither is
        // present, an empty token is sent. The uid comes from "uid" for SINA and from "openid"
        // otherwise. If that key is missing, error throws IllegalStateException before any login
        // call. The login type passed is 2 for WEIXIN, 1 for QQ and 4 for SINA.
        override fun onComplete(
            platform: SHARE_MEDIA,
            action: Int,
            data: Map<String, String>
        ) {
            LogUtils.logWarn("授权成功." + platform + " data=" + data.keys)
            //兼容 access_token 与 accessToken 两种键名
            var uid = ""
            val accessToken = if (data.containsKey("access_token")) {
                data["access_token"]!!
            } else if (data.containsKey("accessToken")) {
                data["accessToken"]!!
            } else {
                ""
            }
            uid = if (sharePlatform == SHARE_MEDIA.SINA) {
                data["uid"] ?: error("")
            } else {
                data["openid"] ?: error("")
            }
            if (sharePlatform == SHARE_MEDIA.WEIXIN) {
                viewModel.login(
                    2,
                    accessToken,
                    uid,
                    Constants.getSecureCacheThird()
                )
            }
            if (sharePlatform == SHARE_MEDIA.QQ) {
                viewModel.login(
                    1,
                    accessToken,
                    uid,
                    Constants.getSecureCacheFirst()
                )
            }
            if (sharePlatform == SHARE_MEDIA.SINA) {
                viewModel.login(
                    4,
                    accessToken,
                    uid,
                    Constants.getSecureCacheSecond()
                )
            }
        }

        override fun onError(platform: SHARE_MEDIA, action: Int, t: Throwable) {
            // The toast is posted to the UI thread; if the fragment is detached, activity is null
            // and nothing is shown.
            activity?.runOnUiThread {
                ToastUtils.showToast(
                    BaseApplication.instance,
                    "授权失败"
                )
            }
        }

        override fun onCancel(platform: SHARE_MEDIA, action: Int) {
            activity?.runOnUiThread {
                ToastUtils.showToast(
                    BaseApplication.instance,
                    "授权取消"
                )
            }
        }
    }

    private fun createFunctionAdapter(): MineFunctionAdapter {
        return MineFunctionAdapter(requireContext())
    }

    /**
     * Copies the app-wide user info into this view model; onUserInfoChanged then runs through the
     * userInfo observer.
     */
    private fun setUserInfo(bean: UserInfoBean?) {
        viewModel.userInfo.value = bean
    }

    /**
     * A non-null bean sets logged from isSignIn. A null bean clears the message count but leaves
     * logged as it was. The grid is redrawn in both cases so it reflects the new state.
     */
    private fun onUserInfoChanged(bean: UserInfoBean?) {
        if (bean != null) {
            viewModel.logged.setValue(bean.isSignIn)
        } else {
            viewModel.messageCount.setValue(0)
        }
        functionAdapter.notifyDataSetChanged()
    }

    /**
     * A null city throws at the !! before any weather request.
     */
    private fun onCityChanged(city: String?) {
        viewModel.city.value = city
        viewModel.loadWeather(city!!)
    }

    /**
     * Each bottom text is followed by a newline, so ["a", "b"] shows "a\nb\n", trailing newline
     * included. A null or empty list hides the view.
     */
    private fun onSettingsLoaded(bean: MineSettingBean) {
        viewModel.horizontalMenus.value = bean.horizontalMenus
        viewModel.verticalMenus.value = bean.verticalMenus
        if (bean.bottomTextList == null || bean.bottomTextList.isEmpty()) {
            binding.firstText.setVisibility(View.GONE)
        } else {
            binding.firstText.setVisibility(View.VISIBLE)
            val sbl = StringBuilder()
            for (text in bean.bottomTextList) {
                sbl.append(text).append('\n')
            }
            binding.firstText.setText(sbl)
        }
    }

    /**
     * Calls checkLogin on every read; nothing is cached.
     */
    private val isLoggedIn: Boolean
        get() = checkLogin()

    /**
     * A new HorizontalMenuAdapter and a new MineActions are created on each call. MineActions is
     * an inner class, so it reaches this fragment's fields and view model.
     */
    override fun getBindingVariables(): Map<Int, Any> {
        val map: MutableMap<Int, Any> = LinkedHashMap()
        map[BR.functionAdapter] = functionAdapter
        map[BR.horizontalMenuAdapter] = HorizontalMenuAdapter(
            requireActivity()
        )
        map[BR.actions] = MineActions()
        return map
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_mine
    }

    override fun getViewModelClass(): Class<MineViewModel> {
        return MineViewModel::class.java
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result for REQUEST_CODE_SELECT_CITY is handled. The city is cached and then
        // published app-wide, which reaches onCityChanged through the stringLiveData observer.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                REQUEST_CODE_SELECT_CITY -> {
                    val city = data?.getStringExtra(SwitchWeatherCityActivity.EXTRA_RESULT_CITY)
                    Log.i("MainActivity", "选择的城市为：$city")
                    if (!TextUtils.isEmpty(city)) {
                        val activeModel = ACache()
                        activeModel.putString("KEY_CACHE_SELECT_CITY", city!!)
                        getAppViewModel().stringLiveData.setValue(city)
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloads user info and message count on every resume, but only when a token exists.
        if (UserManager.getToken() != null) {
            viewModel.loadUserInfo()
            viewModel.loadMessageCount()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupTopView(R.id.top_view)
        // With no arguments, the value is null rather than false.
        viewModel.showBackArrows.value = arguments?.getBoolean("INTENT_SHOW_BACK_ARROWS", false)
        shareApi = UMShareAPI.get(activity)
        // The app-wide user info is routed through setUserInfo, so both this fragment's userInfo
        // and the app-wide LiveData end up holding the same bean.
        getAppViewModel().userInfoLiveData.observe(viewLifecycleOwner, Observer { bean: UserInfoBean? -> setUserInfo(bean) })
        viewModel.userInfo.observe(
            viewLifecycleOwner,
            Observer { bean: UserInfoBean? -> onUserInfoChanged(bean) })
        getAppViewModel().stringLiveData.observe(viewLifecycleOwner, Observer { city: String? -> onCityChanged(city) })
        viewModel.mineSetting.observe(viewLifecycleOwner, Observer { bean: MineSettingBean? ->
            onSettingsLoaded(
                bean!!
            )
        })
        viewModel.loadMineSetting()
    }

    /**
     * Action handlers exposed to the layout via the actions binding variable.
     */
    inner class MineActions {
        fun openUserSettings() {
            ARouter.getInstance().build("/user/UserSettingActivity").navigation()
        }

        fun openLogin() {
            ARouter.getInstance().build("/user/LoginActivity").navigation()
        }

        fun openPointRank() {
            ARouter.getInstance().build("/user/MyPointRankListActivity").navigation()
        }

        /**
         * The three auth methods follow the same pattern and do nothing when their platform's
         * login is disabled in AppConfig.
         */
        fun authSina() {
            if (AppConfig.isWeiboLoginEnabled()) {
                sharePlatform = SHARE_MEDIA.SINA
                shareApi!!.doOauthVerify(activity, sharePlatform, authListener)
            }
        }

        fun authWeixin() {
            if (AppConfig.isWechatLoginEnabled()) {
                sharePlatform = SHARE_MEDIA.WEIXIN
                shareApi!!.doOauthVerify(activity, sharePlatform, authListener)
            }
        }

        fun authQq() {
            if (AppConfig.isQqLoginEnabled()) {
                sharePlatform = SHARE_MEDIA.QQ
                shareApi!!.doOauthVerify(activity, sharePlatform, authListener)
            }
        }

        fun openCitySelect() {
            val intent = Intent()
            intent.setClass(
                context!!,
                SwitchWeatherCityActivity::class.java
            )
            // Started through the host activity with REQUEST_CODE_SELECT_CITY, the code
            // onActivityResult checks.
            activity?.startActivityForResult(intent, REQUEST_CODE_SELECT_CITY)
        }

        fun openMsgNotify() {
            if (isLoggedIn) {
                ARouter.getInstance().build("/microvideo/MsgNotifyActivity").navigation()
            }
        }

        /**
         * Each call registers another observer on fetchLogged() for the view's lifetime.
         */
        fun observeSignIn() {
            viewModel.fetchLogged().observe(
                viewLifecycleOwner,
                Observer { signedIn: Boolean -> onSignInChanged(signedIn) })
        }

        /**
         * When sign-in succeeds, isSignIn is set on the current bean, and setValue re-emits it so
         * onUserInfoChanged refreshes the logged state and grid. A red packet fetch follows. A
         * false value changes nothing.
         */
        private fun onSignInChanged(signedIn: Boolean) {
            if (signedIn) {
                val bean = viewModel.userInfo.value
                if (bean != null) {
                    bean.isSignIn = signedIn
                }
                viewModel.userInfo.setValue(bean)
                RedPacketManager.fetchRedPacket(requireContext(), 1)
            }
        }
    }

    companion object {
        private const val REQUEST_CODE_SELECT_CITY = 1001
    }
}
