/*
 * Routes navigation requests to ARouter screens, external intents or a WeChat mini-program launch.
 * The inputs can be raw URLs, FuncSetting entries or column ids. openUrl dispatches on the URI
 * scheme and navigate dispatches on FuncSetting.type. Both end in openAheadingUrl,
 * navigateFuncSetting, openLink or openThirdPartyScheme. Internal links are matched on the key
 * scheme + "://" + host + path, so query parameters never choose a branch and the comparison is
 * case-sensitive. Schemes that need a confirmation dialog hand the launch to ExternalAppListener,
 * and the object keeps no state between calls.
 */
package com.raltetix.core.manager

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import com.raltetix.core.app.BaseApplication
import com.raltetix.core.bean.FuncSetting
import com.raltetix.core.commonutils.AppUtils
import com.raltetix.core.commonutils.LogUtils
import com.raltetix.core.dialog.CommonDialog
import com.raltetix.core.dialog.LoadingDialog
import com.raltetix.core.utils.Constants
import com.alibaba.android.arouter.launcher.ARouter
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import java.net.URLDecoder

object ProtocolNavigator {

    /**
     * 打开 URL：Aheading 协议走内部跳转，http/https 使用 ARouter 打开 WebView，其余按第三方协议处理
     */
    fun openUrl(context: Context, linkUrl: String?) {
        // A null or empty link returns at once, with no navigation and no intent.
        if (linkUrl.isNullOrEmpty()) return
        when (Uri.parse(linkUrl).scheme) {
            "Aheading" -> {
                openAheadingUrl(linkUrl)
                // Without this return the internal link would also be passed to
                // openThirdPartyScheme below.
                return
            }
            "http", "https" -> {
                ARouter.getInstance()
                    .build("/home/WebViewActivity")
                    .withString("INTENT_PAGE_URL", linkUrl)
                    .navigation()
                // This return likewise stops web URLs from reaching the third-party handler after
                // the WebView is opened.
                return
            }
        }
        // The Boolean result is discarded, so a scheme that no branch recognises ends with nothing
        // opened.
        openThirdPartyScheme(context, linkUrl)
    }

    /**
     * 根据 FuncSetting 的 type 跳转不同页面
     *
     * type: 1-栏目，2-固定功能，3-外链，4-功能页，5-专题页
     */
    fun navigate(func: FuncSetting?, code: String?) {
        // A null FuncSetting is ignored.
        if (func == null) return
        // Types outside 1..5 match no branch and cause no navigation.
        when (func.type) {
            // Type 1 sends the serialized FuncSetting to the generic fragment container, with code
            // as the page title; this is the same destination and extras as openFuncPage.
            1 -> ARouter.getInstance()
                .build("/home/CommonFragmentActivity")
                .withString("INTENT_PAGE_TITLE", code)
                .withSerializable("KEY_INTENT_FUNC_SETTING", func)
                .navigation()
            // Type 2 treats func.value as an internal protocol URL and routes it by path.
            2 -> navigateFuncSetting(func, code)
            // Type 3 passes func.value to openLink, so values starting with "Aheading" go to
            // internal routing and everything else opens in the WebView.
            3 -> openLink(func.value)
            4 -> openFuncPage(func, code)
            // Type 5 chooses the route from protocolValue but reads the subject id from value.
            5 -> navigateSubject(func)
        }
    }

    /**
     * 根据栏目 ID 打开栏目页
     */
    fun openColumn(columnId: String, topText: String?) {
        val linkUrl = if (!topText.isNullOrEmpty()) {
            "Aheading://Page/Template.SingleColumn?columnId=$columnId&topText=$topText"
        } else {
            "Aheading://Page/Template.SingleColumn?columnId=$columnId"
        }
        // openAheadingUrl matches the Template.SingleColumn branch and forwards the whole string
        // as INTENT_PROTOCOL_VALUE, so the container reads columnId and topText itself.
        openAheadingUrl(linkUrl)
    }

    /**
     * 打开功能页面（type==4）
     */
    fun openFuncPage(func: FuncSetting, code: String?) {
        // Opens the same container as type 1 in navigate, carrying the FuncSetting and the title.
        ARouter.getInstance()
            .build("/home/CommonFragmentActivity")
            .withSerializable("KEY_INTENT_FUNC_SETTING", func)
            .withString("INTENT_PAGE_TITLE", code)
            .navigation()
    }

    /**
     * 打开第三方协议链接，部分协议会先显示确认弹框
     *
     * @return true 表示已处理该外链
     */
    fun openThirdPartyScheme(context: Context, url: String): Boolean {
        // Prefixes are tested against the raw string, case-sensitively and in order, and the first
        // match wins. A recognised prefix returns true even when the user later cancels the
        // dialog.
        when {
            url.startsWith("weixin://") || url.startsWith("alipays://")
                    || url.startsWith("mailto://") || url.startsWith("tel://")
                    || url.startsWith("dianping://") -> {
                // These five schemes open directly with ACTION_VIEW and no confirmation; NEW_TASK
                // lets context be a non-Activity Context.
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
                return true
            }
            url.startsWith("ccnews://") -> {
                // Each scheme from here on maps to one fixed package name. Only the dialog is
                // shown now; the actual launch or store redirect happens in
                // ExternalAppListener.onConfirm.
                confirmOpenOtherApp(context, "cn.cntvnews", url)
                return true
            }
            url.startsWith("com.xinhua.app://") -> {
                confirmOpenOtherApp(context, "com.foundao.xinhua_android", url)
                return true
            }
            url.startsWith("rmrbapp://") -> {
                confirmOpenOtherApp(context, "com.peopledailychina.activity", url)
                return true
            }
            url.startsWith("xhpfm://") -> {
                confirmOpenOtherApp(context, "net.xinhuamm.mainclient", url)
                return true
            }
            url.startsWith("mwzjxw://") -> {
                confirmOpenOtherApp(context, "com.zhejiangdaily", url)
                return true
            }
            url.startsWith("cnrnet://") -> {
                confirmOpenOtherApp(context, "news.cnr.cn", url)
                return true
            }
            url.startsWith("com.chinanewszxsapp://") -> {
                confirmOpenOtherApp(context, "com.cns.mc.activity", url)
                return true
            }
            url.startsWith("upwallet://") -> {
                confirmOpenOtherApp(context, "com.unionpay", url)
                return true
            }
            url.startsWith("snssdk1128://") -> {
                confirmOpenOtherApp(context, "com.ss.android.ugc.aweme", url)
                return true
            }
            url.startsWith("snssdk2329://") -> {
                confirmOpenOtherApp(context, "com.ss.android.ugc.aweme.lite", url)
                return true
            }
            url.startsWith("kwai://") -> {
                confirmOpenOtherApp(context, "com.smile.gifmaker", url)
                return true
            }
            url.startsWith("amapuri://") -> {
                confirmOpenOtherApp(context, "com.autonavi.minimap", url)
                return true
            }
            url.startsWith("aheading://mediaPlayer/") -> {
                val realUrl = url.replace("aheading://mediaPlayer/", "")
                val intent = Intent()
                intent.action = Intent.ACTION_VIEW
                intent.data = Uri.parse(realUrl)
                context.startActivity(intent)
                return true
            }
            else -> return false
        }
    }

    /**
     * 打开 Aheading:// 开头的内部协议链接
     */
    fun openAheadingUrl(linkUrl: String?) {
        // A null or empty link is ignored.
        if (linkUrl.isNullOrEmpty()) return
        val uri = Uri.parse(linkUrl)
        val path = uri.scheme + "://" + uri.host + uri.path

        when (path) {
            "Aheading://Page/Link" -> {
                // The url query parameter is run through URLDecoder before it is passed to the
                // WebView as INTENT_PAGE_URL.
                val realUrl = uri.getQueryParameter("url")
                ARouter.getInstance()
                    .build("/home/WebViewActivity")
                    .withString("INTENT_PAGE_URL", URLDecoder.decode(realUrl))
                    .navigation()
            }

            "Aheading://Page/Article" -> {
                // Type "16" opens the subject screen, "65" the short-video screen, and any other
                // or missing type the article detail. For example, "?type=65&id=9" opens
                // ShortVideoActivity with INTENT_ID 9.
                val contentType = uri.getQueryParameter("type")
                val contentId = uri.getQueryParameter("id")
                if (contentId != null) {
                    try {
                        // A non-numeric id throws NumberFormatException, and the catch below
                        // swallows it so no screen opens.
                        val id = contentId.toInt()
                        when (contentType) {
                            "16" -> ARouter.getInstance()
                                .build("/home/ZhuantiNewsActivity")
                                .withInt("INTENT_KEY_ZHUANTI_ID", id)
                                .navigation()
                            "65" -> ARouter.getInstance()
                                .build("/home/ShortVideoActivity")
                                .withInt("INTENT_ID", id)
                                .navigation()
                            else -> ARouter.getInstance()
                                .build("/home/NewsDetailActivity")
                                .withInt("INTENT_KEY_ARTICLE_ID", id)
                                .navigation()
                        }
                    } catch (e: Exception) {
                        // id 无效或跳转失败时忽略
                    }
                }
            }

            "Aheading://Page/Subject" -> {
                val subjectId = uri.getQueryParameter("subjectId")
                // A non-empty subjectId is parsed with toInt outside any try, so it must be an
                // integer string.
                if (!subjectId.isNullOrEmpty()) {
                    ARouter.getInstance()
                        .build("/home/ZhuantiNewsActivity")
                        .withInt("INTENT_KEY_ZHUANTI_ID", subjectId.toInt())
                        .navigation()
                }
            }

            "Aheading://Page/Circle" -> {
                // toIntOrNull turns missing or malformed values into null, so the branch then
                // skips navigation.
                val actionType = uri.getQueryParameter("type")?.toIntOrNull()
                val circleId = uri.getQueryParameter("id")?.toIntOrNull()
                if (actionType != null && circleId != null) {
                    // Action type 1 opens the topic detail and type 2 the activity detail; any
                    // other number opens nothing.
                    if (actionType == 1) {
                        ARouter.getInstance()
                            .build("/quanzi/TopicDetailActivity")
                            .withInt("INTENT_ID", circleId)
                            .navigation()
                    } else if (actionType == 2) {
                        ARouter.getInstance()
                            .build("/quanzi/ActivityDetailActivity")
                            .withInt("INTENT_ID", circleId)
                            .navigation()
                    }
                }
            }

            "Aheading://Page/Template.SingleColumn" -> {
                // Passes the full link, query included, so the container can read its own
                // parameters.
                ARouter.getInstance()
                    .build("/home/CommonFragmentActivity")
                    .withSerializable("INTENT_PROTOCOL_VALUE", linkUrl)
                    .navigation()
            }

            "Aheading://Page/Template.FlyCard" -> {
                // type and id stay raw strings and can be null when the query lacks them.
                val type = uri.getQueryParameter("type")
                val id = uri.getQueryParameter("id")
                ARouter.getInstance()
                    .build("/home/FlyCardActivity")
                    .withString("INTENT_KEY_TYPE", type)
                    .withString("INTENT_ID", id)
                    .navigation()
            }

            "Aheading://Default/MyIntegral" -> {
                ARouter.getInstance().build("/user/MyPointRankListActivity").navigation()
            }

            "Aheading://Default/Mall" -> {
                ARouter.getInstance().build("/user/PointMallActivity").navigation()
            }

            "Aheading://Default/MyCollection" -> {
                // This screen opens only when UserManager.ensureLoggedIn() returns true; the other
                // login-gated branches follow the same pattern.
                if (UserManager.ensureLoggedIn()) {
                    ARouter.getInstance().build("/home/CollectActivity").navigation()
                }
            }

            "Aheading://Default/MyComment" -> {
                if (UserManager.ensureLoggedIn()) {
                    ARouter.getInstance().build("/user/MyCommentActivity").navigation()
                }
            }

            "Aheading://Default/History" -> {
                ARouter.getInstance().build("/home/ArticleHaveSeenActivity").navigation()
            }

            "Aheading://Default/MustLogin" -> {
                // MustLogin opens the login screen whether or not a user is already logged in.
                ARouter.getInstance().build("/user/LoginActivity").navigation()
            }

            "Aheading://Default/RecommendCourteous" -> {
                if (UserManager.ensureLoggedIn()) {
                    ARouter.getInstance().build("/user/InviteRecommendActivity").navigation()
                }
            }

            "Aheading://Default/Setting" -> {
                ARouter.getInstance().build("/home/SettingActivity").navigation()
            }

            "Aheading://Plug-In/Address/Mine" -> {
                ARouter.getInstance().build("/login/ShippingAddressActivity").navigation()
            }

            "Aheading://wxapplet" -> {
                // The id parameter becomes the mini-program userName, and the optional path is
                // percent-decoded with Uri.decode.
                val appId = uri.getQueryParameter("id")
                val path = uri.getQueryParameter("path")
                // The second argument to createWXAPI is the app id, taken from
                // Constants.getSecureCacheThird(). Unlike openLink's wxapplet branch, no loading
                // dialog is shown here.
                val wxApi = WXAPIFactory.createWXAPI(
                    BaseApplication.context,
                    Constants.getSecureCacheThird()
                )
                val request = WXLaunchMiniProgram.Req()
                request.userName = appId
                if (!path.isNullOrEmpty()) {
                    request.path = Uri.decode(path)
                }
                request.miniprogramType = 0
                wxApi.sendReq(request)
            }

            "Aheading://Plug-In/Link" -> {
                // Unlike the same path in navigateFuncSetting, this branch passes the raw link
                // string rather than a FuncSetting.
                if (UserManager.ensureLoggedIn()) {
                    ARouter.getInstance()
                        .build("/home/CommonFragmentActivity")
                        .withSerializable("INTENT_PROTOCOL_VALUE", linkUrl)
                        .navigation()
                }
            }

            "Aheading://Plug-In/Media/List" -> {
                // A missing id becomes 0 below, but a present non-numeric id makes toInt throw.
                val id = uri.getQueryParameter("id")
                val title = uri.getQueryParameter("topText")
                ARouter.getInstance()
                    .build("/hao/DepartmentsTreeActivity")
                    .withInt("INTENT_ID", id?.toInt() ?: 0)
                    .withString("INTENT_TITLE", title)
                    .navigation()
            }

            "Aheading://Plug-In/MicroVideo/Mine" -> {
                if (UserManager.ensureLoggedIn()) {
                    ARouter.getInstance()
                        .build("/microvideo/PersonalHomeActivity")
                        .withInt("INTENT_MEMBER_ID", UserManager.getUserInfo()!!.id)
                        .navigation()
                }
            }

            "Aheading://Plug-In/MyCircleConcerns" -> {
                if (UserManager.ensureLoggedIn()) {
                    var realUrl = linkUrl.replace("Aheading://Plug-In/MyCircleConcerns?url=", "")
                    realUrl += "?id=${UserManager.getUserInfo()!!.id}&active=2"
                    LogUtils.logInfoTagged("QCQuanFragment", "value=$linkUrl , url=$realUrl")
                    ARouter.getInstance()
                        .build("/home/WebViewActivity")
                        .withString("INTENT_PAGE_URL", realUrl)
                        .navigation()
                }
            }

            "Aheading://Plug-In/MyHaoSubscribes" -> {
                if (UserManager.ensureLoggedIn()) {
                    ARouter.getInstance().build("/qcmedia/MySubscribeActivity").navigation()
                }
            }

            "Aheading://Plug-In/MyProve" -> {
                ARouter.getInstance().build("/home/MyProveActivity").navigation()
            }

            "Aheading://Plug-In/Question/Mine" -> {
                if (UserManager.ensureLoggedIn()) {
                    ARouter.getInstance().build("/question/WZMineActivity").navigation()
                }
            }

            "Aheading://Plug-In/Wallet/Mine" -> {
                // The wallet gate calls ensureLoggedInOrPrompt(true) instead of ensureLoggedIn.
                if (UserManager.ensureLoggedInOrPrompt(true)) {
                    ARouter.getInstance().build("/wallet/MyWalletActivity").navigation()
                }
            }

            else -> {
                // Any unmatched internal path goes to the generic container with the raw link, so
                // a new protocol works only if the container can interpret it.
                ARouter.getInstance()
                    .build("/home/CommonFragmentActivity")
                    .withSerializable("INTENT_PROTOCOL_VALUE", linkUrl)
                    .navigation()
            }
        }
    }

    /**
     * 弹框确认后打开外部应用（第三方协议 URL）
     */
    private fun confirmOpenOtherApp(context: Context, appPackage: String, linkUrl: String) {
        // The message embeds this app's name and uses "继续" as the confirm text. The listener
        // captures the context, package and URL for use after the user confirms.
        CommonDialog.Builder(context)
            .setPosition(CommonDialog.Position.CENTER)
            .setDialogTitle("提示")
            .setMessage("您即将离开${AppUtils.getAppName(context)},跳转到其他app，是否继续？")
            .setConfirmText("继续")
            .setListener(ExternalAppListener(context, appPackage, linkUrl))
            .build()
            .show()
    }

    /**
     * 根据 FuncSetting.value（协议 URL）跳转页面（type==2 的固定功能）
     */
    private fun navigateFuncSetting(func: FuncSetting, code: String?) {
        // The route comes from func.value, while the Page/Link and wxapplet branches below open
        // func.protocolValue instead.
        val uri = Uri.parse(func.value)
        val path = uri.scheme + "://" + uri.host + uri.path

        when (path) {
            "Aheading://Default/MyCollection" -> {
                if (UserManager.ensureLoggedIn()) {
                    ARouter.getInstance().build("/home/CollectActivity").navigation()
                }
            }

            "Aheading://Default/RecommendCourteous" -> {
                if (UserManager.ensureLoggedIn()) {
                    ARouter.getInstance().build("/user/InviteRecommendActivity").navigation()
                }
            }

            "Aheading://Default/Mall" -> {
                ARouter.getInstance().build("/user/PointMallActivity").navigation()
            }

            "Aheading://Default/MyIntegral" -> {
                ARouter.getInstance().build("/user/MyPointRankListActivity").navigation()
            }

            "Aheading://Default/MyComment" -> {
                if (UserManager.ensureLoggedIn()) {
                    ARouter.getInstance().build("/user/MyCommentActivity").navigation()
                }
            }

            "Aheading://Default/Setting" -> {
                ARouter.getInstance().build("/home/SettingActivity").navigation()
            }

            "Aheading://Default/MustLogin" -> {
                ARouter.getInstance().build("/user/LoginActivity").navigation()
            }

            "Aheading://Plug-In/MyHaoSubscribes" -> {
                if (UserManager.ensureLoggedIn()) {
                    ARouter.getInstance().build("/qcmedia/MySubscribeActivity").navigation()
                }
            }

            "Aheading://Plug-In/MyCircleConcerns" -> {
                if (UserManager.ensureLoggedIn()) {
                    // Same URL rewrite as the MyCircleConcerns branch in openAheadingUrl, applied
                    // to func.value.
                    var realUrl = func.value.replace("Aheading://Plug-In/MyCircleConcerns?url=", "")
                    realUrl += "?id=${UserManager.getUserInfo()!!.id}&active=2"
                    LogUtils.logInfoTagged("QCQuanFragment", "value=${func.value} , url=$realUrl")
                    ARouter.getInstance()
                        .build("/home/WebViewActivity")
                        .withString("INTENT_PAGE_URL", realUrl)
                        .navigation()
                }
            }

            "Aheading://Plug-In/Question/Mine" -> {
                if (UserManager.ensureLoggedIn()) {
                    ARouter.getInstance().build("/question/WZMineActivity").navigation()
                }
            }

            "Aheading://Plug-In/Address/Mine" -> {
                ARouter.getInstance().build("/login/ShippingAddressActivity").navigation()
            }

            "Aheading://Plug-In/Link" -> {
                if (UserManager.ensureLoggedIn()) {
                    // Here the container receives the FuncSetting itself rather than
                    // INTENT_PROTOCOL_VALUE.
                    ARouter.getInstance()
                        .build("/home/CommonFragmentActivity")
                        .withSerializable("KEY_INTENT_FUNC_SETTING", func)
                        .navigation()
                }
            }

            "Aheading://Page/Link" -> {
                // The protocolValue goes through openLink, so it is either routed internally or
                // opened in the WebView.
                openLink(func.protocolValue)
            }

            "Aheading://Page/Template.SingleColumn" -> {
                // Matches the fallback below in destination and extras, so SingleColumn entries
                // behave like unknown paths.
                ARouter.getInstance()
                    .build("/home/CommonFragmentActivity")
                    .withString("INTENT_PAGE_TITLE", code)
                    .withSerializable("KEY_INTENT_FUNC_SETTING", func)
                    .navigation()
            }

            "Aheading://wxapplet" -> {
                // Goes through openLink, which shows the loading dialog before launching the
                // mini-program.
                openLink(func.protocolValue)
            }

            else -> {
                // Unknown paths open the generic container with the FuncSetting and the title.
                ARouter.getInstance()
                    .build("/home/CommonFragmentActivity")
                    .withSerializable("KEY_INTENT_FUNC_SETTING", func)
                    .withString("INTENT_PAGE_TITLE", code)
                    .navigation()
            }
        }
    }

    /**
     * 根据协议值（type==5）跳转专题页
     */
    private fun navigateSubject(func: FuncSetting) {
        // The route comes from protocolValue and the id from value, which must parse as Int. Both
        // recognised paths open the same subject screen, and any other path opens nothing.
        val uri = Uri.parse(func.protocolValue)
        when (uri.scheme + "://" + uri.host + uri.path) {
            "Aheading://Page/Subject" -> {
                ARouter.getInstance()
                    .build("/home/ZhuantiNewsActivity")
                    .withInt("INTENT_KEY_ZHUANTI_ID", func.value.toInt())
                    .navigation()
            }
            "Aheading://Page/SubjectWithCategory" -> {
                ARouter.getInstance()
                    .build("/home/ZhuantiNewsActivity")
                    .withInt("INTENT_KEY_ZHUANTI_ID", func.value.toInt())
                    .navigation()
            }
        }
    }

    /**
     * 打开链接：Aheading 协议显示加载框并处理小程序跳转，其余走 WebView
     */
    fun openLink(url: String) {
        // The case-sensitive "Aheading" prefix selects internal handling; any other string, web or
        // not, goes to the WebView.
        if (url.startsWith("Aheading")) {
            val uri = Uri.parse(url)
            val path = uri.scheme + "://" + uri.host + uri.path
            if (path == "Aheading://wxapplet") {
                // The loading dialog is shown on the Activity currently on top of ActivityStack
                // before the mini-program request is sent.
                val topActivity: Activity = ActivityStack.getInstance().peekTop()
                LoadingDialog.showLoading(topActivity, true, true)
                val appId = uri.getQueryParameter("id")
                val miniPath = uri.getQueryParameter("path")
                val wxApi = WXAPIFactory.createWXAPI(
                    BaseApplication.context,
                    Constants.getSecureCacheThird()
                )
                val req = WXLaunchMiniProgram.Req()
                req.userName = appId
                if (!miniPath.isNullOrEmpty()) {
                    req.path = Uri.decode(miniPath)
                }
                // Apart from the dialog, this builds the same request as the wxapplet branch in
                // openAheadingUrl.
                req.miniprogramType = 0
                wxApi.sendReq(req)
            } else {
                // Every other internal link is routed by openAheadingUrl.
                openAheadingUrl(url)
            }
        } else {
            // Non-Aheading strings are handed to the WebView unchanged.
            ARouter.getInstance()
                .build("/home/WebViewActivity")
                .withString("INTENT_PAGE_URL", url)
                .navigation()
        }
    }

    /**
     * 处理外部应用跳转的确认弹框回调
     */
    class ExternalAppListener(
        private val context: Context,
        private val appPackage: String,
        private val url: String
    ) : CommonDialog.DialogListener {

        /**
         * Only delegates to the interface default; selection is not used for this dialog.
         */
        override fun onItemSelected(position: Int) {
            super.onItemSelected(position)
        }

        override fun onConfirm(selected: String?) {
            super.onConfirm(selected)
            // When the target package is installed, setPackage pins the intent so that only that
            // app receives the URL.
            if (AppUtils.isAppInstalled(context, appPackage)) {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                intent.setPackage(appPackage)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
            } else {
                val marketUrl = "market://details?id=$appPackage"
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(marketUrl))
                // When Build.MANUFACTURER equals this exact, case-sensitive string, the store
                // intent is pinned to that vendor's market package.
                if (Build.MANUFACTURER == "Xiaomi") {
                    intent.setPackage("com.xiaomi.market")
                }
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
            }
        }

        /**
         * Cancelling only runs the default behaviour and starts nothing.
         */
        override fun onCancel() {
            super.onCancel()
        }
    }
}
