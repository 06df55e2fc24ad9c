/*
 * Runs the app's launch screen, which decides where a cold start goes. It shows a system or video
 * splash, then checks the network, sets up SDKs and checks whether the privacy agreement has been
 * accepted. It then either shows the protocol dialog or sends the user to base mode. Once agreed,
 * three independent tasks run: the splash timer, the navigator load and the global config request.
 * Each finishes by calling tryEnterMain, which opens the loading or home screen only after all
 * three flags are set. Intents with data or a payload extra skip all of that and go straight to
 * MainActivity.
 */
package com.obdatia.zsyb.activity

import android.animation.ValueAnimator
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.media.MediaPlayer
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.VideoView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.splashscreen.SplashScreen
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.core.splashscreen.SplashScreenViewProvider

import com.raltetix.core.app.BaseApplication
import com.raltetix.core.bean.ConfigBean
import com.raltetix.core.bean.TenementConfig
import com.raltetix.core.commonutils.ACache
import com.raltetix.core.commonutils.DateUtils
import com.raltetix.core.commonutils.LogUtils
import com.raltetix.core.commonutils.NetworkUtils
import com.raltetix.core.commonutils.ScreenUtils
import com.raltetix.core.commonutils.ToastUtils
import com.raltetix.core.manager.UserManager
import com.raltetix.core.utils.ActivityUtils
import com.raltetix.core.utils.AppConfig
import com.raltetix.core.utils.Constants
import com.raltetix.core.utils.FastClickUtils
import com.raltetix.moduleguide.activity.LoadingActivity
import com.raltetix.moduleguide.activity.PartyMediaDetailActivity
import com.raltetix.moduleguide.dialog.DialogCallback
import com.raltetix.moduleguide.dialog.ProtocolDialog
import com.raltetix.moduleguide.model.NavigatorsBinder
import com.raltetix.modulelogin.activity.LoginActivity
import com.raltetix.qcmedia.sdk.helper.LoginInfo
import com.raltetix.qcmedia.ui.PageConfigCache
import com.raltetix.request.ApiManager
import com.raltetix.request.bean.AppNavigatorsItem
import com.raltetix.request.net.BaseObserver
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.dm.mdstream.ActionBarConfig
import com.dm.mdstream.MdStream
import com.dm.mdstream.bridge.model.ShareChannel
import com.google.gson.Gson
import com.gyf.immersionbar.ImmersionBar
import com.obdatia.zsyb.R

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import com.raltetix.qcmedia.sdk.ApiFactory
import com.raltetix.qcmedia.sdk.helper.LoginConfig

import app.api.ApiService
import com.raltetix.qcmedia.sdk.SdkInitializer

/**
 * 欢迎页
 */
@Route(path = "/guide/WelComeAppActivity")
class WelComeAppActivity : AppCompatActivity() {

    /** 日志标签 */
    private val logTag: String = "WelComeAppActivity"

    /** 是否使用视频作为冷启动画面, 若为false则使用默认的 */
    private var useVideoSplash = false

    /** 闪屏是否已经结束 */
    private var splashDone = false

    /** 导航数据是否已加载完毕（缓存或网络） */
    private var navigatorsLoaded = false

    /** 当前可用的导航列表 */
    private var navigators: MutableList<AppNavigatorsItem>? = null

    /** 配置接口已经重试的次数 */
    private var initRetryCount = 0

    /**
     * The splash screen is installed before super.onCreate, because the AndroidX splash library
     * must be installed before the activity's super.onCreate runs.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        LogUtils.logInfoTagged(logTag, "onCreate")

        // Only runs above API level S, so older devices get no installed splash and no exit
        // animation.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.S) {
            val splashScreen = installSplashScreen()
            splashScreen.setOnExitAnimationListener { splashScreenViewProvider: SplashScreenViewProvider ->
                LogUtils.logInfoTagged(logTag, "setOnExitAnimationListener")
                val splashScreenView = splashScreenViewProvider.view
                // 创建属性动画以实现透明度效果
                val fadeAnimator = ValueAnimator.ofFloat(1f, 0f) // 从不透明到完全透明
                fadeAnimator.setDuration(200L) // 设置动画持续时间
                // The animator runs alpha from 1 to 0 over 200 ms. The provider is removed only
                // when the animated value reaches exactly 0, which is the animator's final value.
                fadeAnimator.addUpdateListener { valueAnimator: ValueAnimator ->
                    val alpha = valueAnimator.animatedValue as Float
                    LogUtils.logInfoTagged(
                        logTag,
                        "addUpdateListener.animatedValue=$alpha ,Thread=${Thread.currentThread()}"
                    )
                    splashScreenView.setAlpha(alpha)
                    if (alpha == 0f) {
                        splashScreenViewProvider.remove()
                    }
                }
                fadeAnimator.start()
            }
        }
        super.onCreate(savedInstanceState)

        //隐藏标题
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        // If another activity is already in the task, this screen is not a fresh launch. A deep
        // link is forwarded and anything else just closes, so the startup flow never runs twice.
        if (!isTaskRoot) {
            LogUtils.logInfoTagged(logTag, "permissionSuccessEvent.intent=$intent")
            //判断是否从Deeplink打开
            if (intent?.data != null || intent?.hasExtra("payload") == true) {
                launchMainFromIntent()
                return
            }
            finish()
            return
        } else {
            //应用从后台切换到前台时直接结束此页面
            if (intent.flags and Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT != 0) {
                finish()
                return
            }
        }

        // 检查网络是否可用
        if (!NetworkUtils.isNetworkAvailable(this)) {
            NetworkUtils.showNetworkSettingsDialog(this)
            return
        }

        ImmersionBar.with(this).fullScreen(true).init()
        // The layout must be set before startSplashTimer looks up the first child of the content
        // root.
        setContentView(R.layout.activity_welcome_app)


        //初始化所有SDK
        initSdks()

        //检查用户协议和隐私政策是否同意了
        val cache = ACache()
        // The agreement counts as valid when the flag is true and one of three things holds: no
        // tenant config is cached, checking is off, or the cached accepted date equals the
        // tenant's latest date. For example, if the flag is true but the cached date differs from
        // the newer latest date, the dialog is shown again.
        val agreed = cache.getBoolean("Protocol_isAgree", false)
        val tenementConfig = cache.getSerializable("KEY_CACHE_TENEMENT_CONFIG") as TenementConfig?
        val currentVersion = cache.getString("KEY_CACHE_PRIVACY_LATEST_DATA")
        if (agreed && (tenementConfig == null || !tenementConfig.isCheckedAndroidUserAgreementPrivacy || currentVersion == tenementConfig.androidUserAgreementPrivacyLatestDate)) {
            //已经同意了协议
            onPermissionSuccess()
        } else {
            //检查是否有进入基础模式
            val isBaseMode = cache.getBoolean("isBaseMode", false)
            // A stored base-mode choice bypasses the dialog entirely on later launches.
            if (isBaseMode) {
                ARouter.getInstance().build("/home/BaseModeHomeActivity").navigation()
                finish()
                return
            }
            val mProtocolDialog = ProtocolDialog()
            mProtocolDialog.setItemClickListener(object : DialogCallback {

                // On acceptance the tenant's latest date is stored, so the comparison above passes
                // on the next launch. With no cached tenant config nothing is stored here.
                override fun onResult(result: Boolean) {
                    if (result) {
                        //同意了协议
                        if (tenementConfig != null) {
                            cache.putString(
                                "KEY_CACHE_PRIVACY_LATEST_DATA",
                                tenementConfig.androidUserAgreementPrivacyLatestDate
                            )
                        }
                        onPermissionSuccess()
                    } else {
                        //不同意协议，进入基础模式
                        ARouter.getInstance().build("/home/BaseModeHomeActivity").navigation()
                        finish()
                    }
                }
            })
            // The dialog result is the only path onward from this branch, so onCreate returns with
            // the flow paused until the user answers.
            mProtocolDialog.show(supportFragmentManager, "ProtocolDialog")
        }
    }

    /**
     * setIntent is needed because launchMainFromIntent reads and reuses this.intent rather than
     * the parameter.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        setIntent(intent)
        LogUtils.logInfoTagged(logTag, "permissionSuccessEvent.intent=$intent")
        //判断是否从Deeplink打开
        if (intent?.data != null || intent?.hasExtra("payload") == true) {
            launchMainFromIntent()
        }
    }

    override fun onStart() {
        super.onStart()

    }

    /**
     * 用户已同意协议后继续启动流程
     */
    private fun onPermissionSuccess() {
        // Set before any network work starts, once the agreement is confirmed.
        Constants.isInitialized = true

        // useVideoSplash starts as false here, so the timer branch is taken unless the field is
        // changed.
        if (useVideoSplash) {
            playVideoSplash()
        } else {
            startSplashTimer()
        }
        ActivityUtils.init(this)

        //判断是否从Deeplink打开
        LogUtils.logInfoTagged(logTag, "permissionSuccessEvent.intent=${intent}")
        // Deep-link launches never load navigators or config. They jump straight to MainActivity.
        if (intent?.data != null || intent?.hasExtra("payload") == true) {
            launchMainFromIntent()
        } else {
            // These three run concurrently. Whichever completes last lets tryEnterMain pass its
            // gate.
            loadNavigators()
            //读取全局配置
            requestGlobalConfig()
            //获取租户配置
            requestTenementConfig()
        }
    }

    /**初始化路径*/
    private fun initCachePaths() {
        // If externalCacheDir is null, Kotlin string concatenation produces paths that begin with
        // the text "null".
        val path = this.externalCacheDir?.absolutePath
        Constants.cachedUserId = path + "/tmp"
        Constants.cachedCityName = path + "/cache"
        Constants.cachedLocation = path + "/pic"
        Constants.cachedAddress = path + "/upd"
        Constants.cachedMessage = path + "/download"
    }

    private fun initMdStream() {
        // The action bar shows a title and a share icon on a white background.
        val config = ActionBarConfig()
        config.isShowActionbarTitle = true
        config.setUseActionbarShareIcon(true)
        config.setActionbarBackground(ColorDrawable(Color.WHITE))
        //可配置其他属性, 这里使用默认配置即可
        val activityClassList = ArrayList<Class<*>>()
        activityClassList.add(WelComeAppActivity::class.java)

        // This activity is registered as a native stream activity and PartyMediaDetailActivity as
        // the details page. Only QQ and Weibo are offered for sharing. The share callback only
        // prints the info.
        MdStream.newBuilder()
            .context(this)
            .loggable(false) //MdStream日志开关，默认false
            .userId("userId") //使用默认用户id
            .appKey("YOUR_MDSTREAM_APP_KEY")
            .statusBarColor(R.color.white)
            .actionBarConfig(config)
            .streamDetailsActivityClass(PartyMediaDetailActivity::class.java)
            .nativeStreamActivityClasses(activityClassList)
            .supportShareChannels(
                arrayOf(
                    ShareChannel.QQ,
                    ShareChannel.SINA_WEIBO
                )
            )
            .shareCallBack { context, info -> println(info) }
            .build()
    }

    private fun initPushRecommend() {
        val cache = ACache()
        // The default of true is written only when the key is absent, so a value stored earlier,
        // including false, is kept.
        if (!cache.containsKey("KEY_CACHE_PUSH_RECOMMEND")) {
            cache.putBoolean("KEY_CACHE_PUSH_RECOMMEND", true)
        }
    }

    /**初始化所有SDK*/
    private fun initSdks() {
        //为网络请求库配置上下文
        ApiManager.getInstance().register(this)

        // Cache paths are written into Constants before the SDK setup that follows.
        initCachePaths()

        //初始化MdStream
        initMdStream()

        //默认开启推送推荐
        initPushRecommend()

        //初始化用到的SDK
        SdkInitializer.init(this)

        //初始化用户登录信息
        UserManager.init(this)

        // UserManager.init runs first because getToken is read here. With no stored token, the
        // safe call passes a null access token.
        ApiFactory.init(
            this,
            LoginInfo(Constants.CURRENT_CONFIG_ID, UserManager.getToken()?.accessToken),
            buildLoginConfig()
        )
        PageConfigCache.loadConfig()
    }

    /**构造登录页配置，使用 LoginActivity 作为登录页。*/
    private fun buildLoginConfig(): LoginConfig {
        // Only the login activity's class name is set; every other LoginConfig field keeps its
        // default.
        return LoginConfig().apply {
            activityClassName = LoginActivity::class.java.name
        }
    }

    private fun logScreenMetrics() {
        val dm = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(dm)
        val width = dm.widthPixels
        val height = dm.heightPixels
        val density = dm.density
        val densityDpi = dm.densityDpi
        // Pixels are converted to dp by dividing by density. For example, 1080 px wide at density
        // 3.0 gives 360 dp.
        val adapterInfo = ("宽度:" + width + " 高度:" + height
                + " 密度:" + density + " 密度DPI:" + densityDpi + " 屏幕dp宽度："
                + (width / density).toInt() + " 屏幕dp高度："
                + (height / density).toInt())
        LogUtils.logInfoTagged(logTag, adapterInfo)
    }

    /** 加载租户配置, 成功后会更新本地缓存 */
    fun requestTenementConfig() {
        val aCache = ACache()
        // This request sets no flag, so it never holds up or triggers the move to the main screen.
        // Its result only affects the next launch's agreement check and the current AppConfig.
        ApiManager.getInstance().create(
            ApiService::class.java
        ).getTenementConfig(Constants.CURRENT_CONFIG_ID)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<TenementConfig?>() {
                override fun onSuccess(config: TenementConfig?) {
                    if (config != null) {
                        AppConfig.applyTenementConfig(config)
                        aCache.putSerializable("KEY_CACHE_TENEMENT_CONFIG", config)
                        // Writes the latest date only when none is cached yet. On a first launch,
                        // that date becomes the baseline for later comparisons.
                        if (aCache.getString("KEY_CACHE_PRIVACY_LATEST_DATA") == null) {
                            aCache.putString(
                                "KEY_CACHE_PRIVACY_LATEST_DATA",
                                config.androidUserAgreementPrivacyLatestDate
                            )
                        }
                    }
                }
            })
    }

    /** 请求全局配置, 若未获取到则重试 */
    private fun requestGlobalConfig() {
        // Success and failure both end in loadGlobalConfig. An error is passed on as null, so it
        // takes the cache-or-retry path.
        ApiManager.getInstance().create(
            ApiService::class.java
        ).getAppConfig(Constants.CURRENT_CONFIG_ID)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<ConfigBean?>() {
                override fun onSuccess(bean: ConfigBean?) {
                    loadGlobalConfig(bean)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    loadGlobalConfig(null)
                }
            })
    }

    /** 加载全局配置, 若接口失败则使用缓存数据, 若缓存数据也不存在则重试
     * 在全局配置获取成功后会尝试转主页面
     * */
    private fun loadGlobalConfig(config: ConfigBean?) {
        val aCache = ACache()
        // Order of preference: the fresh response, then the cached copy, then another request.
        if (config != null) {
            //接口有返回直接使用
            AppConfig.applyGlobalConfig(config)
            aCache.putSerializable("KEY_CACHE_GLOBAL_CONFIG", config)
            tryEnterMain()
            return
        }
        val cacheConfig = aCache.getSerializable("KEY_CACHE_GLOBAL_CONFIG")
        if (cacheConfig != null && cacheConfig is ConfigBean) {
            AppConfig.applyGlobalConfig(cacheConfig)
            aCache.putSerializable("KEY_CACHE_GLOBAL_CONFIG", cacheConfig)
            tryEnterMain()
            return
        }

        //判断初始化失败次数, 如果超过3次则结束页面
        if (initRetryCount > 3) {
            ToastUtils.showToast(this@WelComeAppActivity, "初始化失败")
            finish()
            return
        } else {
            requestGlobalConfig()
            initRetryCount++
        }
    }

    /** 加载首页导航数据: 先读取本地缓存，再请求网络并更新缓存；
     *  无缓存时使用网络返回的数据，请求失败则不带导航数据继续。 */
    private fun loadNavigators() {
        val aCache = ACache()
        val json = aCache.getString("KEY_CACHE_NAVIGATORS")
        var hasCache = false
        // A cached list lets the flow continue right away. The network request below still runs so
        // the cache is refreshed for the next launch.
        if (!TextUtils.isEmpty(json)) {
            val cachedData = Gson().fromJson(json, Array<AppNavigatorsItem>::class.java)
            navigators = cachedData.toMutableList().apply {
                // An item is dropped only when its endTime is non-empty, parses to a positive
                // time, and that time is before now. An item with a blank or unparseable endTime
                // is kept.
                removeIf {
                    it.endTime != null && it.endTime.length != 0
                            && DateUtils.parseToMillis(it.endTime, DateUtils.DEFAULT_FORMAT) > 0L
                            && System.currentTimeMillis() > DateUtils.parseToMillis(
                        it.endTime,
                        DateUtils.DEFAULT_FORMAT
                    )
                }
            }
            hasCache = true
            navigatorsLoaded = true
            tryEnterMain()
        }
        // The query carries the tenant id and the screen size in pixels. A LinkedHashMap keeps the
        // parameters in insertion order.
        val params: MutableMap<String, Int> = LinkedHashMap()
        params["tenementId"] = Constants.CURRENT_CONFIG_ID
        params["width"] = ScreenUtils.getScreenWidth(BaseApplication.context)
        params["height"] = ScreenUtils.getScreenHeight(BaseApplication.context)
        ApiManager.getInstance().create(
            ApiService::class.java
        ).getArticleNavigators(params)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<List<AppNavigatorsItem>?>() {
                override fun onSuccess(result: List<AppNavigatorsItem>?) {
                    result?.let {
                        // When the cache was already used, the fresh list only replaces the cache
                        // and does not change the navigators passed on in this session.
                        if (!hasCache) {
                            navigators = it.toMutableList()
                            navigatorsLoaded = true
                            tryEnterMain()
                        }
                        aCache.putString(
                            "KEY_CACHE_NAVIGATORS",
                            Gson().toJson(it)
                        )
                    } ?: onError(NullPointerException("no navigators"))
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    // Without cached navigators a failed request goes on with none: the main screen.
                    if (!hasCache) {
                        navigatorsLoaded = true
                        tryEnterMain()
                    }
                }
            })
    }

    /** 非视频启动页时，延迟500ms后标记闪屏结束 */
    private fun startSplashTimer() {
        // The delay is posted on the first child of the content root. If there is no such child,
        // nothing is posted and splashDone stays false.
        val contentView = findViewById<View>(android.R.id.content)
        val rootView = contentView as? ViewGroup
        val splashView = rootView?.getChildAt(0)
        if (splashView != null) {
            // Sets splashDone 500 ms after it is posted, then checks the gate.
            splashView.postDelayed({
                splashDone = true
                tryEnterMain()
            }, 500)
        }
    }

    private fun playVideoSplash() {
        val videoView = findViewById<VideoView>(R.id.videoView)
        videoView.visibility = View.VISIBLE
        // The splash background color covers the view until the info listener sees the first
        // rendered frame and makes it transparent.
        videoView.setBackgroundColor(ContextCompat.getColor(this, R.color.windowSplashScreenBackground))

        // Finishing playback plays the same role as the timer in the non-video path.
        videoView.setOnCompletionListener {
            LogUtils.logInfoTagged(logTag, "VideoView.setOnCompletionListener")
            splashDone = true
            tryEnterMain()
        }
        videoView.setOnPreparedListener { mp ->
            LogUtils.logInfoTagged(logTag, "VideoView.setOnPreparedListener")
            // The info listener is attached only after the player is prepared. It returns true for
            // every info event.
            videoView.setOnInfoListener { player, what, extra ->
                LogUtils.logInfoTagged(logTag, "VideoView.setOnInfoListener what=" + what)
                if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                    videoView.setBackgroundColor(Color.TRANSPARENT)
                }
                true
            }
        }
        //播放本地视频
        videoView.setVideoPath("android.resource://${packageName}/2131886082")
        videoView.start()
    }

    /** 检查是否可以转主页 */
    private fun tryEnterMain() {
        // All three conditions must hold together. For example, if navigators arrive at 300 ms,
        // config at 400 ms and the timer fires at 500 ms, the timer's callback is the one that
        // launches.
        if (splashDone && AppConfig.isGlobalConfigLoaded() && navigatorsLoaded) {
            val data = navigators
            // A null or empty navigator list skips the loading screen and opens home directly.
            if (!data.isNullOrEmpty()) {
                launchLoadingActivity(data)
            } else {
                launchHomeActivity()
            }
        }
    }

    /**
     * 转加载页，携带导航数据
     *
     * @param data 导航数据
     */
    private fun launchLoadingActivity(data: List<AppNavigatorsItem>) {
        // Once this runs, finish makes isFinishing true, so a later call from another completion
        // callback starts nothing.
        synchronized(this) {
            LogUtils.logDebugTagged("Logger", "LoadingActivity.intentMain() Activity.isFinishing=$isFinishing")
            if (!isFinishing) {
                val intent = Intent(this@WelComeAppActivity, LoadingActivity::class.java)
                val bundle = Bundle()
                // The list is wrapped in a NavigatorsBinder and put under INTENT_KEY_DATA inside a
                // bundle stored as INTENT_KEY_BUNDLE.
                val binder = NavigatorsBinder(data)
                bundle.putBinder("INTENT_KEY_DATA", binder)
                intent.putExtra("INTENT_KEY_BUNDLE", bundle)
                startActivity(intent)
                finish()
                // The custom transition is applied right after startActivity and finish.
                overridePendingTransition(R.anim.anim_activity_enter, R.anim.anim_activity_out)
            }
        }
    }

    /**
     * 转首页(立即转入)
     */
    private fun launchHomeActivity() {
        synchronized(this) {
            LogUtils.logDebugTagged("Logger", "LoadingActivity.intentMain() Activity.isFinishing=$isFinishing")
            if (!isFinishing) {
                // Navigation goes through the ARouter path rather than a class reference.
                ARouter.getInstance().build("/home/MainActivity").navigation()
                finish()
            }
        }
    }

    /**
     * 带有data或payload的意图直接转到主页面
     */
    private fun launchMainFromIntent() {
        // Intents can arrive through both onCreate and onNewIntent. When isFastClick reports a
        // repeat, the call is dropped.
        if (!FastClickUtils.isFastClick()) {
            LogUtils.logDebugTagged(logTag, "intentMainActivity() Activity.isFinishing=$isFinishing")
            if (!isFinishing) {
                // The incoming intent is reused, so its data and extras reach MainActivity. Only
                // its target class and flags change.
                val intent = intent
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                this@WelComeAppActivity.intent.setClassName(
                    this@WelComeAppActivity,
                    "com.raltetix.modulehome.activity.MainActivity"
                )
                startActivity(this@WelComeAppActivity.intent)
                finish()
            }
        }
    }



}
