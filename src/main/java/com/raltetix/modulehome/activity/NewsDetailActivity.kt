/*
 * Shows the detail screen for one article, whose id ARouter injects from the route extras.
 * onCreate registers LiveData observers and then asks ArticleDetailViewModel to load the detail.
 * Each detail it emits restyles the title bar by article type, places a type-specific fragment in
 * R.id.container, reports a statistic and stores a have-seen row. ClickProxy, bound into the
 * layout, and the bottom menu turn user actions into view model calls, dialogs or navigation.
 * Image download goes through a permission request under permissionRequestCode, answered either in
 * the PermissionUtils callback or in onRequestPermissionsResult.
 */
package com.raltetix.modulehome.activity

import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.text.TextUtils
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenResumed
import com.raltetix.core.base.BaseMVVMActivity
import com.raltetix.core.commonutils.ACache
import com.raltetix.core.commonutils.LogUtils
import com.raltetix.core.commonutils.ToastUtils
import com.raltetix.core.dialog.CommonDialog
import com.raltetix.core.dialog.DetailMenuDialog
import com.raltetix.core.dialog.MessageInputDialog
import com.raltetix.core.dialog.ShareDialog
import com.raltetix.core.utils.FastClickUtils
import com.raltetix.core.utils.PermissionUtils
import com.raltetix.modulehome.BR
import com.raltetix.modulehome.R
import com.raltetix.modulehome.databinding.ActivityNewsDetailBinding
import com.raltetix.modulehome.dialog.ErrorReportDialog
import com.raltetix.modulehome.dialog.TextSizeDialog
import com.raltetix.modulehome.fragment.DetailAudioFragment
import com.raltetix.modulehome.fragment.DetailImageFragment
import com.raltetix.modulehome.fragment.DetailLiveFragment
import com.raltetix.modulehome.fragment.DetailTextFragment
import com.raltetix.modulehome.fragment.DetailVideoFragment
import com.raltetix.modulehome.fragment.DetailWebViewFragment
import com.raltetix.modulehome.helper.StatisticsHelper
import com.raltetix.modulehome.viewmodel.ArticleDetailViewModel
import com.raltetix.request.bean.ArticleDetail
import com.raltetix.request.bean.ArticleHaveSeenItem
import com.raltetix.request.database.AppDatabase
import com.raltetix.request.database.dao.ArticleHaveSeenDao
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.gyf.immersionbar.ImmersionBar
import com.umeng.socialize.UMShareAPI
import com.raltetix.modulehome.helper.TouchDispatcher
import com.raltetix.modulehome.helper.TouchHelper
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Callers reach this screen through this ARouter path and pass the article id under the key named
 * on articleId.
 */
@Route(path = "/home/NewsDetailActivity")
class NewsDetailActivity : BaseMVVMActivity<ArticleDetailViewModel>() {

    /**
     * ARouter.getInstance().inject(this) in onCreate fills this field; if the key is absent it
     * stays 0, and onCreate then shows a dialog and finishes instead of loading.
     */
    @Autowired(name = "INTENT_KEY_ARTICLE_ID")
    @JvmField
    var articleId: Int = 0

    /**
     * Casts the base class's dataBinding on each access, so it is usable only once the base class
     * has inflated the layout.
     */
    private val binding: ActivityNewsDetailBinding
        get() = dataBinding as ActivityNewsDetailBinding

    /**
     * Set by the articleDetail observer to the fragment it last placed in R.id.container; null
     * until the first detail arrives, so back handling before then just finishes the activity.
     */
    private var currentFragment: Fragment? = null
    /**
     * Shared by both permission requests in clickDownloadImage and checked in
     * onRequestPermissionsResult, which ignores results with any other code.
     */
    private val permissionRequestCode = 9
    /**
     * Created in onCreate and handed to TouchDispatcher on every touch event.
     */
    private var touchHelper: TouchHelper? = null
    override fun shouldRetainState() = false

    /**
     * Exposed to the layout as BR.clickProxy in getBindingVariables; its methods are the targets
     * of the screen's click bindings.
     */
    inner class ClickProxy {

        /**
         * Follows the same rule as the back key in dispatchKeyEvent: a text fragment handles back
         * itself, while any other fragment, or none, closes the activity.
         */
        fun onBackClick() {
            val current = currentFragment
            if (current is DetailTextFragment) {
                current.handleBack()
            } else {
                finish()
            }
        }

        fun onPraiseClick() {
             // Needs a loaded detail: favorite stays null until the observer copies isPraised into
             // it, and !! then throws. An already-favorite article sends code 5, otherwise code 2,
             // the same codes as menu action 4.
             var isFavorite: Boolean = viewModel.favorite.value!!
            if (isFavorite) {
                viewModel.collectArticle(articleId, 5)
            } else {
                viewModel.collectArticle(articleId, 2)
            }
        }

        fun onShareClick() {
            showShareDialog()
        }

        fun onCommentsClick() {
            // Opens the comments screen through ARouter, passing the article id under the key
            // "id".
            ARouter.getInstance().build("/home/CommentsActivity").withInt("id", articleId).navigation()
        }

        fun onWriteCommentClick() {
            // Writing a comment needs a logged-in user. checkLogin() is relied on to handle the
            // not-logged-in case itself; this method just returns.
            if (!checkLogin()) {
                return
            }

            MessageInputDialog.newBuilder(this@NewsDetailActivity)
                .setHint("说几句")
                .setListener(object: MessageInputDialog.OnSendListener {
                    override fun onSend(input: String?) {
                        val activity = this@NewsDetailActivity
                        // Null or empty input only shows a toast; nothing is sent.
                        if (TextUtils.isEmpty(input)) {
                            val content = activity.getString(R.string.input_content_cannot_empty)
                            ToastUtils.showToast(activity, content)
                            return
                        }

                        val detail: ArticleDetail? = viewModel.articleDetail.value

                        // With no detail loaded the input is dropped silently. Type 32 articles,
                        // which get DetailLiveFragment, go through sendComment and every other
                        // type through addComment.
                        detail?.let {
                            if (detail.type != 32) {
                                viewModel.addComment(articleId, input!!)
                            } else {
                                viewModel.sendComment(articleId, input!!)
                            }
                        }
                    }
                }).build().show()
        }

        fun onMoreClick() {
            showBottomMenu()
        }
    }

    /**
     * Lazy, so the database is opened on the first insert inside the detail observer rather than
     * at construction.
     */
    private val haveSeenDao: ArticleHaveSeenDao by lazy {
        AppDatabase.getInstance(this).articleHaveSeenDao()
    }

    override fun getViewModelClass() = ArticleDetailViewModel::class.java

    override fun getLayoutId() = R.layout.activity_news_detail

    override fun getBindingVariables(): Map<Int, Any?> {
        val map = mutableMapOf<Int, Any?>()
        map[BR.clickProxy] = ClickProxy()
        return map
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)



        // Must run before articleId is read below; otherwise articleId is still 0 and the activity
        // closes.
        ARouter.getInstance().inject(this)

        touchHelper = TouchHelper(this)

        // showBottomMenu hides the share scroll row and the like entry while this cached flag is
        // true.
        viewModel.refreshing.value = ACache.getDefaultMmkv().decodeBool("KEY_CACHE_JUST_BROWSE", false)

        LogUtils.logDebugTagged("Logger", "NewsDetailActivity.onCreate articleId=$articleId")

        // Zero means no id was passed. The return skips registering observers and loading, so only
        // the dialog shows, and confirming it finishes the activity.
        if (articleId == 0) {
            CommonDialog.Builder(this)
                .setMessage("稿件ID为$articleId")
                .setListener(object : CommonDialog.DialogListener {
                    override fun onConfirm(tag: String?) {
                        super.onConfirm(tag)
                        finish()
                    }
                }).build().show()
            return
        }

        // Runs for every emitted detail, including the reload from menu action 3, so each emission
        // replaces the fragment, reports again and inserts another have-seen row.
        viewModel.articleDetail.observe(this) {
            if (it == null) {
                return@observe
            }

            // The names do not match one to one: likeCount goes to snippetTotal, isCollected to
            // likeState, isPraised to favorite and shareCount to readCount, and the rest of the
            // class reads these view model fields under these names.
            viewModel.commentCount.value = it.commentCount
            viewModel.snippetTotal.value = it.likeCount
            viewModel.likeState.value = it.isCollected
            viewModel.favorite.value = it.isPraised
            viewModel.readCount.value = it.shareCount

            // Types 2, 4 and 32 get a dark bar with light status-bar icons and page values 1;
            // types 1, 8, 16 and 64 get a white bar with dark icons and page values 0. Any other
            // type leaves the bar and page values untouched.
            when (it.type) {
                2,
                4 -> {
                    viewModel.pageIndex.value = 1
                    viewModel.totalPages.value = 1
                    binding.titleBar.setBackgroundResource(R.color.color_1f1c1c)
                    ImmersionBar.with(this)
                        .titleBar(binding.titleBar)
                        .statusBarDarkFont(false)
                        .init()
                }

                1,
                8,
                16 -> {
                    viewModel.pageIndex.value = 0
                    viewModel.totalPages.value = 0
                    binding.titleBar.setBackgroundResource(R.color.white)
                    ImmersionBar.with(this)
                        .titleBar(binding.titleBar)
                        .statusBarDarkFont(true)
                        .init()
                }

                32 -> {
                    viewModel.pageIndex.value = 1
                    viewModel.totalPages.value = 1
                    binding.titleBar.setBackgroundResource(R.color.color_1f1c1c)
                    ImmersionBar.with(this)
                        .titleBar(binding.titleBar)
                        .statusBarDarkFont(false)
                        .init()
                }

                64 -> {
                    viewModel.pageIndex.value = 0
                    viewModel.totalPages.value = 0
                    binding.titleBar.setBackgroundResource(R.color.white)
                    ImmersionBar.with(this)
                        .titleBar(binding.titleBar)
                        .statusBarDarkFont(true)
                        .init()
                }
            }

            val bundle = Bundle().apply {
                putInt("articleId", articleId)
            }

            // Type 16 and any unlisted type fall back to DetailTextFragment; for example type 8
            // gives DetailAudioFragment on a white bar.
            currentFragment = when (it.type) {
                1 -> DetailTextFragment()
                2 -> DetailImageFragment()
                8 -> DetailAudioFragment()
                32 -> DetailLiveFragment()
                64 -> DetailWebViewFragment()/*详情页使用webview显示*/
                4 -> DetailVideoFragment()
                else -> DetailTextFragment()
            }

            // The back icon is tinted white on the dark bars of types 2, 4 and 32 and dark gray
            // otherwise, including unlisted types whose bar was not restyled.
            if (it.type == 2 || it.type == 4 || it.type == 32){
                binding.ivBack.setColorFilter(Color.parseColor("#ffffff"))
            }else{
                binding.ivBack.setColorFilter(Color.parseColor("#333333"))
            }
            // Arguments are attached before the commit below, so the new fragment can read
            // articleId from them.
            currentFragment!!.arguments = bundle

            // replace swaps out the fragment from any earlier emission instead of stacking a
            // second one.
            supportFragmentManager
                .beginTransaction()
                .replace(R.id.container, currentFragment!!)
                .commit()

            // Reports code 4 for opening the detail; both share paths report code 1.
            StatisticsHelper.reportStatistics(articleId, 4)

            haveSeenDao.insert(ArticleHaveSeenItem.articleItem2Data(it))



            // The voice button appears only when a text fragment is shown, including type 16 and
            // unlisted types, and the detail enables voice. FastClickUtils drops rapid repeat taps
            // before playAudio is called.
            if (currentFragment is DetailTextFragment && it.isEnabledVoice) {
                binding.voiceButton.visibility = View.VISIBLE
                binding.voiceButton.setOnClickListener { v ->
                    if (!FastClickUtils.isRapidClick()) {
                        (currentFragment as DetailTextFragment).playAudio()
                    }
                }
            } else {
                binding.voiceButton.visibility = View.GONE
            }
        }

        viewModel.error.observe(this) {
            ToastUtils.showToast(this, it.message.toString())
        }

        // The loading flag also drives the voice button icon, showing the playing drawable while
        // it is true.
        viewModel.loading.observe(this) {
            if (it) {
                binding.voiceButton.setImageResource(R.drawable.ic_read_newspapers_playing)
            } else {
                binding.voiceButton.setImageResource(R.drawable.ic_read_newspapers)
            }
        }

        // Starts loading only after every observer is registered, so the first emission is
        // handled.
        viewModel.loadArticleDetail(articleId)
    }


    /**
     * Undoes hideBars: masking with the inverse of FLAG_FULLSCREEN clears only that bit, and
     * FLAG_LAYOUT_NO_LIMITS and the action bar are also reset.
     */
    fun showBars(){
        binding.titleBar.visibility = View.VISIBLE
        binding.bottomLayout.visibility = View.VISIBLE
        val attrs: WindowManager.LayoutParams = window.attributes
        attrs.flags = attrs.flags and WindowManager.LayoutParams.FLAG_FULLSCREEN.inv()
        window.attributes = attrs
        window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        supportActionBar?.show()
    }

    /**
     * setFlags with the same value and mask sets only the FLAG_FULLSCREEN bit and leaves every
     * other window flag as it was.
     */
    fun hideBars(){
        binding.titleBar.visibility = View.GONE
        binding.bottomLayout.visibility = View.GONE
        window?.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwards every activity result to UMShareAPI, which needs them to finish share flows
        // started from the share dialogs.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Only the ACTION_DOWN of the back key is consumed. Returning true keeps the default back
     * handling from also running, while the matching ACTION_UP and all other keys pass to super.
     */
    override fun dispatchKeyEvent(event: KeyEvent?): Boolean {

        if (event != null) {
            if (event.action == KeyEvent.ACTION_DOWN) {
                when (event.keyCode) {
                    KeyEvent.KEYCODE_BACK -> {
                        val current = currentFragment
                        if (current is DetailTextFragment) {
                            current.handleBack()
                        } else {
                            finish()
                        }
                        return true
                    }
                }
            }
        }

        return super.dispatchKeyEvent(event)
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Passes the default dispatch to TouchDispatcher as a lambda, together with touchHelper,
        // so TouchDispatcher decides how a touch is routed.
        return TouchDispatcher.dispatch(touchHelper, ev) {
            super.dispatchTouchEvent(ev)
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode != permissionRequestCode) {
            return
        }

        // Only the first grant result is checked. An empty grantResults array, which Android
        // delivers when the request is cancelled, returns here without downloading.
        if (grantResults.isEmpty()) return
        // A denied permission shows the denied-permission dialog for storage and starts no
        // download.
        if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            ToastUtils.showPermissionDeniedDialog(this, PermissionUtils.WRITE_EXTERNAL_STORAGE)
            return
        }

        // Downloads the image at index commentPage of imageArticleDetail; for example commentPage
        // 2 takes the third image's url. The detail and commentPage must be non-null and the index
        // within the list.
        viewModel.loadUrl(viewModel.articleDetail.value!!.imageArticleDetail[viewModel.commentPage.value!!].url)
    }

    /**
     * 点击了下载图片按钮
     */
    fun clickDownloadImage(view: View) {
        // READ_MEDIA_* permissions exist only from Android 13 (API 33)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {

            // On Android 13 and later the three READ_MEDIA permissions are requested, and the
            // callback downloads the same indexed image as onRequestPermissionsResult.
            PermissionUtils.requestPermissions(
                this, permissionRequestCode, { hasPermission ->
                if (!hasPermission) {
                    return@requestPermissions
                }

                viewModel.loadUrl(viewModel.articleDetail.value!!.imageArticleDetail[viewModel.commentPage.value!!].url)
                },
                "android.permission.READ_MEDIA_AUDIO",
                "android.permission.READ_MEDIA_IMAGES",
                "android.permission.READ_MEDIA_VIDEO"
            )
            // Returning here keeps the WRITE_EXTERNAL_STORAGE request below from also running on
            // newer systems.
            return
        }
        PermissionUtils.requestPermissions(
            this, permissionRequestCode, { hasPermission ->
            if (!hasPermission) {
                return@requestPermissions
            }

            viewModel.loadUrl(viewModel.articleDetail.value!!.imageArticleDetail[viewModel.commentPage.value!!].url)
            },
            PermissionUtils.WRITE_EXTERNAL_STORAGE
        )
    }

    /**
     * Reached from menu action 2. The chosen position is written both to cacheSize and to MMKV
     * under KEY_CACHE_DETAIL_CONTENT_SIZE.
     */
    private fun showTextSizeDialog() {
        LogUtils.logDebugTagged("Logger", "NewsDetailActivity.ClickProxy.setContentSize")
        val dialog = TextSizeDialog(this)

        var position = viewModel.cacheSize.value
        if (position == null) position = 1  // 设置默认值为 1
        dialog.currentPosition = position

        dialog.setOnSelectListener { position ->
            viewModel.cacheSize.value = position
            val mmkv = ACache.getDefaultMmkv()
            mmkv.putInt("KEY_CACHE_DETAIL_CONTENT_SIZE", position)
        }
        dialog.show()
    }


    /**
     * 底部更多菜单弹窗
     */
    private fun showBottomMenu() {
        // A new menu is built on each call from the current detail. With no detail, the share,
        // poster and like flags come out false and the text fields null, while collect, text size,
        // error report, refresh and browser entries always show.
        val dialog = DetailMenuDialog(this)
        val detail = viewModel.articleDetail.value
        // Both conditions must hold: for example, a detail with sharing enabled still hides the
        // scroll row while refreshing is true.
        dialog.scrollVisible = detail?.isEnabledShare == true && viewModel.refreshing.value == false
        // 设置显示海报
        dialog.showPoster = detail?.isEnabledSharePoster == true
        // 填入海报信息
        dialog.posterTitle = detail?.sharePosterImage
        // The menu receives sharePosterImage as posterTitle and sharePosterThumb as
        // posterSubtitle; showShareDialog assigns these fields differently.
        dialog.posterSubtitle = detail?.sharePosterThumb
        // 填入分享信息
        dialog.url = detail?.articleUrl
        dialog.shareTitle = detail?.title
        dialog.shareDescription = detail?.digest
        dialog.shareThumbnail = detail?.shareImage
        // 收藏、点赞状态
        dialog.collected = viewModel.likeState.value ?: false
        dialog.fabulous = viewModel.favorite.value ?: false
        dialog.showFabulous = detail?.isEnabledLike == true && viewModel.refreshing.value == false
        dialog.showCollect = true
        dialog.showContentSize = true
        dialog.showErrorReport = true
        dialog.showRefresh = true
        dialog.showBrowserOpen = true

        // Action codes: 0 share, 1 collect, 2 text size, 3 refresh, 4 like, 5 open in browser, 6
        // error report; any other code is ignored.
        dialog.actionListener = (object : DetailMenuDialog.MenuActionListener {
            override fun onMenuAction(action: Int) {
                when (action) {
                    1 -> {
                        // 收藏
                        if (checkLogin()) {
                            LogUtils.logDebugTagged("Logger", "clickCollect")
                            viewModel.toggleCollect(articleId)
                        }
                    }
                    5 -> {
                        // Opens dialog.url, which holds the detail's articleUrl, in whatever app
                        // handles ACTION_VIEW.
                        val uri: Uri = Uri.parse(dialog.url)
                        val intent = Intent(Intent.ACTION_VIEW, uri)
                        startActivity(intent)
                    }
                    2 -> {
                        // 设置字体大小
                        showTextSizeDialog()
                    }
                    3 -> {
                        // 刷新页面
                        viewModel.loadArticleDetail(articleId)
                    }
                    6 -> {
                        // 报错
                        ErrorReportDialog(this@NewsDetailActivity).show()
                    }
                    4 -> {
                        // 点赞
                        val isFabulous = viewModel.favorite.value!!
                        if (isFabulous) {
                            viewModel.collectArticle(articleId, 5)
                        } else {
                            viewModel.collectArticle(articleId, 2)
                        }
                    }
                    0 -> {
                        // 分享
                        lifecycleScope.launch {
                            delay(2000)
                            lifecycle.whenResumed {
                                StatisticsHelper.reportStatistics(articleId, 1)
                                viewModel.readCount.value = viewModel.readCount.value?.plus(1)
                            }
                        }
                    }
                    else -> {
                    }
                }
            }
        })
        dialog.show()
    }



    /**
     * 分享
     */
    private fun showShareDialog() {
        // Without a loaded detail no share dialog is shown.
        viewModel.articleDetail.value?.let { detail ->
            val dialog = ShareDialog.Builder(this)
                .setLink(detail.articleUrl, detail.title, detail.digest, detail.shareImage)
                .setListener(object : ShareDialog.ShareListener {
                    override fun onSuccess() {
                        lifecycleScope.launch {
                            delay(2000)
                            lifecycle.whenResumed {
                                StatisticsHelper.reportStatistics(articleId, 1)
                                viewModel.readCount.value = viewModel.readCount.value?.plus(1)
                            }
                        }
                    }
                })
                .dialog

            // The poster fields come from the detail here: sharePosterImage becomes posterUrl and
            // sharePosterThumb becomes posterTitle.
            dialog.posterEnabled = detail.isEnabledSharePoster
            dialog.posterUrl = detail.sharePosterImage
            dialog.posterTitle = detail.sharePosterThumb
            dialog.show()
        }
    }
}
