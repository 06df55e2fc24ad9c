package com.raltetix.modulehome.helper

import android.net.Uri
import android.os.Bundle

import androidx.fragment.app.Fragment

import com.raltetix.core.app.BaseApplication
import com.raltetix.core.bean.FuncSetting
import com.raltetix.core.commonutils.LogUtils
import com.raltetix.core.ui.fragment.IntentOtherPageFragment
import com.raltetix.core.utils.AppConfig
import com.raltetix.core.utils.Constants
import com.raltetix.micro.video.fragment.MicroVideoHomeFragment
import com.raltetix.modulehome.fragment.ChengshiHomeFragment
import com.raltetix.modulehome.fragment.DoubleColumnFragment
import com.raltetix.modulehome.fragment.ElegantDemeanorFragment
import com.raltetix.modulehome.fragment.MineFragment
import com.raltetix.modulehome.fragment.NewsHomeFragment
import com.raltetix.modulehome.fragment.NewsListFragment
import com.raltetix.modulehome.fragment.NotFoundFragment
import com.raltetix.modulehome.fragment.PictureSetFragment
import com.raltetix.modulehome.fragment.RadioFragment
import com.raltetix.modulehome.fragment.SecondColumnFragment
import com.raltetix.modulehome.fragment.ServeFragment
import com.raltetix.modulehome.fragment.ShortVideoListFragment
import com.raltetix.modulehome.fragment.SingleColumnFragment
import com.raltetix.modulehome.fragment.SingleTVBFragment
import com.raltetix.modulehome.fragment.TelevisionFragment
import com.raltetix.modulehome.fragment.TelevisionListFragment
import com.raltetix.modulehome.fragment.VerificationFragment
import com.raltetix.modulehome.fragment.WZHomeFragment
import com.raltetix.modulehome.fragment.WebViewFragment
import com.raltetix.modulehome.fragment.WebViewNeedLoginFragment
import com.raltetix.qcmedia.ui.fragment.QCMediaFragment
import com.raltetix.qcquan.QCQuanFragment
import com.raltetix.qcquan.fragment.QuanZiFragment
import com.dm.mdstream.utils.StreamPageUtils
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * 栏目工具类
 */
object ProtocolFragmentHelper {
    /**
     * 根据Protocol创建fragment
     *
     * @param protocolValue 类型
     * @param value         栏目ID
     */
    fun createFragmentFromProtocolValue(
        protocolValue: String,
        value: String,
        showTitle: Boolean,
        showBackArrows: Boolean,
        pageTitle: String?
    ): Fragment {
        val fragment: Fragment = NotFoundFragment()
        // Arguments shared by every route in this builder; the matched branches attach this same
        // bundle, and so does the NotFoundFragment fallback.
        val bundle = Bundle()
        // INTENT_TYPE starts as the integer 1 for every route here; only the
        // SingleColumnWithCategories branch rewrites it.
        bundle.putInt("INTENT_TYPE", 1)
        // value must be a decimal integer string: "12" stores 12, while "" or "abc" throws
        // NumberFormatException before any fragment is built, and nothing in this method catches
        // it.
        bundle.putInt("INTENT_PAGE_ID", value.toInt())
        bundle.putBoolean("INTENT_SHOW_TITLE", showTitle)
        bundle.putBoolean("INTENT_SHOW_BACK_ARROWS", showBackArrows)
        bundle.putString("INTENT_PAGE_TITLE",pageTitle)
        when (protocolValue) {
            "Aheading://Page/Template.DoubleColumn" -> {
                var fragment = DoubleColumnFragment()
                fragment.arguments = bundle
                return fragment
            }
            "Aheading://Page/Template.SingleColumnWithCategories" -> {
                var fragment: Fragment = SingleColumnFragment()
                // Replaces the integer under INTENT_TYPE with the string "1", so for this fragment
                // the bundle holds a String rather than an Int under that key.
                bundle.putString("INTENT_TYPE", "1")
                fragment.arguments = bundle
                return fragment
            }
            "Aheading://Page/Template.ClassifyFunc" -> {
                var fragment = ServeFragment()
                fragment.arguments = bundle
                return fragment
            }
            "Aheading://Page/Template.MulitColumn" -> {
                var fragment = SecondColumnFragment()
                fragment.arguments = bundle
                return fragment
            }
            "Aheading://Plug-In/LeaderStyle" -> {
                var fragment = ElegantDemeanorFragment()
                fragment.arguments = bundle
                return fragment
            }
            "Aheading://Plug-In/Prove" -> {
                var fragment = VerificationFragment()
                fragment.arguments = bundle
                return fragment
            }
        }
        // Reached only when no route matched; the NotFoundFragment still receives the page id and
        // display flags.
        fragment.arguments = bundle
        return fragment
    }

    /**
     * 创建Fragment
     *
     * @param setting 栏目数据
     */
    fun createFragmentFromSetting(
        setting: FuncSetting?,
        needShowTitleBar: Boolean,
        pageTitle: String?,
        showBackArrows: Boolean
    ): Fragment {
        // Type 1 builds a column list, 2 parses value as a route, 3 treats value as a link and 4
        // matches protocolValue exactly; a null setting or any other type yields a
        // NotFoundFragment with no arguments.
        if (setting != null) {
            if (setting.type == 1) {
                return createColumnFragment(
                    setting.protocolValue,
                    setting.value,
                    needShowTitleBar,
                    pageTitle,
                    showBackArrows
                )
            } else if (setting.type == 2) {
                // Note the argument order: setting.value becomes the route string that is parsed,
                // and setting.protocolValue is passed on as the columnId.
                return createFragmentFromProtocolType(
                    setting.value, setting.protocolValue,
                    needShowTitleBar, pageTitle, showBackArrows
                )
            } else if (setting.type == 3) {
                return createFragmentFromLink(
                    setting.value,
                    needShowTitleBar,
                    pageTitle,
                    showBackArrows
                )
            } else if (setting.type == 4) {
                // This builder takes showBackArrows before pageTitle, so the argument order here
                // differs from the neighbouring calls.
                return createFragmentFromProtocolValue(
                    setting.protocolValue,
                    setting.value,
                    needShowTitleBar,
                    showBackArrows,
                    pageTitle
                )
            }
        }
        return NotFoundFragment()
    }

    /**
     * 创建Fragment
     *
     * @param protocolValue 协议
     */
    fun createFragmentFromProtocolUri(
        protocolValue: String,
        needShowTitleBar: Boolean,
        showBackArrows: Boolean
    ): Fragment {
        val uri = Uri.parse(protocolValue)
        // Only the two display flags are set for every branch; each branch adds its own id and
        // title keys, and the wxapplet, Page/Index and PartyMedia branches do not use this bundle
        // at all.
        val bundle = Bundle()
        bundle.putBoolean("INTENT_SHOW_TITLE", needShowTitleBar)
        bundle.putBoolean("INTENT_SHOW_BACK_ARROWS", showBackArrows)
        when ((uri.getScheme() + "://" + uri.getHost() + uri.getPath())) {
          "Aheading://Plug-In/Link" -> {
                // A missing id or topText query parameter comes back as null and is stored as a
                // null String rather than being skipped.
                val id = uri.getQueryParameter("id")
                val topText = uri.getQueryParameter("topText")
                bundle.putString("INTENT_PAGE_ID", id)
                bundle.putString("INTENT_PAGE_TITLE", topText)
                val fragment = WebViewNeedLoginFragment()
                fragment.arguments = bundle
                return fragment
            }


            "Aheading://wxapplet" -> {
                val id = uri.getQueryParameter("id")
                val path = uri.getQueryParameter("path")
                // Creates the WeChat API handle with the application instance as context and the
                // value from Constants.getSecureCacheThird() as the app ID argument.
                val api: IWXAPI = WXAPIFactory.createWXAPI(
                    BaseApplication.instance,
                    Constants.getSecureCacheThird()
                )

                val req = WXLaunchMiniProgram.Req()
                req.userName = id // 填小程序原始id
                // A null or empty path leaves req.path unset; otherwise the path is passed through
                // Uri.decode before use.
                if (path != null && path.isNotEmpty())
                    req.path = Uri.decode(path)

                req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE // 可选打开 开发版，体验版和正式版
                // The result of sendReq is not checked; whether or not WeChat opens, the caller
                // receives a NotFoundFragment because the target page is outside this app.
                api.sendReq(req)
                return NotFoundFragment()
            }
            "Aheading://Page/Index" -> {
                // A missing custom home style (null) counts as disabled and selects
                // NewsHomeFragment; neither home fragment receives the bundle built above.
                return  if (AppConfig.getCustomHomeStyle()?.isEnabledCustomizeSlide == true)
                    ChengshiHomeFragment() else NewsHomeFragment()
            }
            "Aheading://CustomTvRadio" -> {
                val fragment = SingleTVBFragment()
                fragment.arguments = bundle
                return fragment
            }

            "Aheading://Page/Link" -> {
                var fragment = WebViewFragment()
                // getQueryParameter splits the route at "&", so a web address containing its own
                // query must be percent-encoded inside the route; otherwise a url like a?x=1&y=2
                // arrives as a?x=1.
                val link = uri.getQueryParameter("url")
                val topText = uri.getQueryParameter("topText")

                bundle.apply {
                    putString("INTENT_PAGE_URL", link)
                    putString("INTENT_PAGE_TITLE", topText)
                }
                fragment.arguments = bundle
                return fragment
            }
            "Aheading://Page/Template.SingleColumn" -> {
                // Stored under "columnId", the same key createColumnFragment uses, so both paths
                // hand the list fragments their column id the same way.
                val columnId = uri.getQueryParameter("columnId")
                val topText = uri.getQueryParameter("topText")
                bundle.apply {
                    putString("columnId", columnId)
                    putString("INTENT_PAGE_TITLE", topText)
                }
                var fragment: Fragment
                // With a title bar the column opens as SingleColumnFragment, otherwise as
                // NewsListFragment; createColumnFragment applies the same rule.
                if (needShowTitleBar) {
                    fragment = SingleColumnFragment()
                } else {
                    fragment = NewsListFragment()
                }
                fragment.arguments = bundle
                return fragment
            }
            "Aheading://Page/Template.SingleColumnWithCategories" -> {
                val columnId = uri.getQueryParameter("columnId")
                val topText = uri.getQueryParameter("topText")
                bundle.apply {
                    putString("columnId", columnId)
                    putString("INTENT_PAGE_TITLE", topText)
                }
                var fragment: Fragment
                if (needShowTitleBar) {
                    fragment = SingleColumnFragment()
                } else {
                    fragment = NewsListFragment()
                }
                fragment.arguments = bundle
                return fragment
            }

            "Aheading://Page/Template.SingleColumnWithPhotos" -> {
                val columnId = uri.getQueryParameter("columnId")
                val topText = uri.getQueryParameter("topText")
                bundle.apply {
                    // The picture-set screen gets its column id under INTENT_COLUMN_ID, not under
                    // the "columnId" key used by the list routes above.
                    putString("INTENT_COLUMN_ID", columnId)
                    putString("INTENT_PAGE_TITLE", topText)
                }
                var fragment: Fragment = PictureSetFragment()
                fragment.arguments = bundle
                return fragment
            }
            "Aheading://Page/Mine" -> {
                var fragment = MineFragment()
                fragment.arguments = bundle
                return fragment
            }
            "Aheading://Plug-In/Circle" -> {
                var quanziFragment = QuanZiFragment()
                var url = uri.getQueryParameter("url")
                // The title goes under INTENT_TITLE here, a different key from the
                // INTENT_PAGE_TITLE used by the other routes.
                bundle.putString("INTENT_TITLE", uri.getQueryParameter("topText"))
                quanziFragment.arguments = bundle
                return quanziFragment
            }
            "Aheading://Plug-In/MicroVideo" -> {
                var fragment = MicroVideoHomeFragment()
                fragment.arguments = bundle
                return fragment
            }

            "Aheading://Page/Template.ClassifyFunc" -> {
                val id = uri.getQueryParameter("id")
                val type = uri.getQueryParameter("type")
                val topText= uri.getQueryParameter("topText")
                // type and id arrive here as query strings, whereas
                // createFragmentFromProtocolValue stores INTENT_PAGE_ID as an Int, so the same key
                // holds different types depending on which builder made the fragment.
                bundle.putString("INTENT_TYPE",type)
                bundle.putString("INTENT_PAGE_ID",id)
                bundle.putString("INTENT_PAGE_TITLE",topText)
                var fragment = ServeFragment()
                fragment.arguments = bundle
                return fragment
            }
            "Aheading://Page/Template.DoubleColumn" -> {
                // No topText is read for this route, so INTENT_PAGE_TITLE is absent from its
                // bundle.
                val id = uri.getQueryParameter("id")
                val type = uri.getQueryParameter("type")
                bundle.putString("INTENT_TYPE",type)
                bundle.putString("INTENT_PAGE_ID",id)
                var fragment = DoubleColumnFragment()
                fragment.arguments = bundle
                return fragment
            }
            "Aheading://Page/Template.MulitColumn" -> {
                val id = uri.getQueryParameter("id")
                val type = uri.getQueryParameter("type")
                val topText = uri.getQueryParameter("topText")
                bundle.putString("INTENT_TYPE",type)
                bundle.putString("INTENT_PAGE_ID",id)
                bundle.putString("INTENT_PAGE_TITLE",topText)
                var fragment = SecondColumnFragment()
                fragment.arguments = bundle
                return fragment
            }
            "Aheading://Page/Template.ShortVideo" -> {
                val columnId = uri.getQueryParameter("columnId")
                val topText = uri.getQueryParameter("topText")
                // listStyle falls back to 0 when it is missing or not numeric: "?listStyle=2"
                // gives 2, and "?listStyle=wide" gives 0.
                val listStyle = uri.getQueryParameter("listStyle")?.toIntOrNull() ?: 0
                val fragment = ShortVideoListFragment()
                bundle.apply {
                    putString("INTENT_PAGE_ID", columnId)
                    putString("INTENT_PAGE_TITLE",topText)
                    putInt("ShortVideoListStyle", listStyle)
                }
                fragment.arguments = bundle
                return fragment
            }

            "Aheading://Plug-In/Radio" -> {
                bundle.putString("INTENT_PAGE_TITLE", uri.getQueryParameter("topText"))
                // The Radio and TV routes share TelevisionListFragment and differ only in
                // INTENT_KEY_TYPE: 2 here, 1 for the TV route.
                bundle.putInt("INTENT_KEY_TYPE", 2)
                val fragment = TelevisionListFragment()
                fragment.arguments = bundle
                return fragment
            }
            "Aheading://Plug-In/TV" -> {
                bundle.putString("INTENT_PAGE_TITLE", uri.getQueryParameter("topText"))
                bundle.putInt("INTENT_KEY_TYPE", 1)
                val fragment = TelevisionListFragment()
                fragment.arguments = bundle
                return fragment
            }
            "Aheading://Page/Radio" -> {
                bundle.putString(
                    "INTENT_PAGE_TITLE",
                    uri.getQueryParameter("topText")
                )
                val fragment = RadioFragment()
                fragment.arguments = bundle
                return fragment
            }
            "Aheading://Page/Television" -> {
                bundle.putString(
                    "INTENT_PAGE_TITLE",
                    uri.getQueryParameter("topText")
                )
                val fragment = TelevisionFragment()
                fragment.arguments = bundle
                return fragment
            }

            "Aheading://Plug-In/LeaderStyle" -> {
                // The title here is a fixed string, not the route's topText; the Prove route below
                // does the same.
                bundle.putString("INTENT_PAGE_TITLE", "领导风采")
                val fragment = ElegantDemeanorFragment()
                fragment.arguments = bundle
                return fragment
            }
            "Aheading://Plug-In/Prove" -> {
                var fragment = VerificationFragment()
                bundle.putString("INTENT_PAGE_TITLE", "帮办")
                fragment.arguments = bundle
                return fragment
            }
            "Aheading://Plug-In/PartyMedia" -> {

                // Builds the list through StreamPageUtils with a fixed id and without the
                // display-flag bundle; the !! turns a null result into a NullPointerException
                // instead of a NotFoundFragment.
                var fragment = StreamPageUtils.createStreamListFragment("61cbc277a320500001549e74")
                return fragment!!
            }
            "Aheading://Plug-In/Media" -> {
                // Constructed directly here, whereas createFragmentFromProtocolType loads the same
                // class by name.
                var fragment = QCMediaFragment()
                bundle.putString("INTENT_PAGE_TITLE", uri.getQueryParameter("topText"))
                fragment.arguments = bundle
                return fragment
            }
            "Aheading://Plug-In/Question" -> {
                val fragment = WZHomeFragment()
                fragment.arguments = bundle
                return fragment
            }
            "Aheading://Page/Template.FlyCard" -> {
                val fragment=IntentOtherPageFragment()
                // Passes the full route, query included, instead of parameters extracted here.
                bundle.putString("INTENT_PROTOCOL_VALUE", protocolValue)
             fragment.arguments = bundle
                return fragment
            }
        }
        // Any route key not listed above ends here, including one whose text differs only in
        // letter case, because the when compares strings exactly.
        return NotFoundFragment()
    }

    /**
     * 创建栏目
     */
    fun createColumnFragment(
        type: String?,
        columnId: String?,
        needShowTitleBar: Boolean,
        pageTitle: String?,
        showBackArrows: Boolean
    ): Fragment {
        // A null columnId or pageTitle is stored as a null value rather than omitted.
        val bundle = Bundle()
        bundle.putString("columnId", columnId)
        bundle.putBoolean("INTENT_SHOW_TITLE", needShowTitleBar)
        bundle.putString("INTENT_PAGE_TITLE", pageTitle)
        bundle.putBoolean("INTENT_SHOW_BACK_ARROWS", showBackArrows)
        // The type argument is stored as the INTENT_TYPE string; when called from
        // createFragmentFromSetting it is the setting's protocolValue.
        bundle.putString("INTENT_TYPE",type)
        val fragment: Fragment
        if (needShowTitleBar) {
            fragment = SingleColumnFragment()
        } else {
            fragment = NewsListFragment()
        }
        fragment.arguments = bundle
        return fragment
    }

    /**
     * 根据协议类型创建Fragment
     */
    fun createFragmentFromProtocolType(
        protocolType: String, columnId: String?,
        needShowTitleBar: Boolean, pageTitle: String?, showBackArrows: Boolean
    ): Fragment {
        // Routes are matched on scheme, host and path as in createFragmentFromProtocolUri, but
        // titles and column ids come from the parameters; only the Circle and Link routes read
        // query values.
        val uri = Uri.parse(protocolType)
        when ((uri.getScheme() + "://" + uri.getHost() + uri.getPath())) {
            "Aheading://Plug-In/Circle" -> {
                // If creating the fragment throws ClassNotFoundException, it is logged and a
                // NotFoundFragment is returned; any other exception propagates to the caller.
                try {
                    val fragment = QCQuanFragment()

                    val bundle = Bundle().apply {
                        // This bundle carries only the page URL, not the title or the display
                        // flags.
                        putString("INTENT_PAGE_URL", uri.getQueryParameter("url"))
                    }
                    fragment.arguments = bundle
                    return fragment
                } catch (e: ClassNotFoundException) {
                    LogUtils.logInfoTagged("FragmentGetiHelper", e.exception.message + " ClassNotFoundException")

                    return NotFoundFragment()
                }

            }

            "Aheading://Page/Mine" -> {
                val bundle = Bundle().apply {
                    putBoolean("INTENT_SHOW_TITLE", needShowTitleBar)
                    putBoolean("INTENT_SHOW_BACK_ARROWS", showBackArrows)
                }
                val fragment = MineFragment()
                fragment.arguments = bundle
                return fragment
            }
            "Aheading://Plug-In/Link" -> {
                // The page id comes from the route's query, while the title is the caller's
                // pageTitle.
                val id = uri.getQueryParameter("id")

                val bundle = Bundle().apply {
                    putString("INTENT_PAGE_ID", id)
                    putBoolean("INTENT_SHOW_TITLE", needShowTitleBar)
                    putString("INTENT_PAGE_TITLE", pageTitle)
                    putBoolean("INTENT_SHOW_BACK_ARROWS", showBackArrows)
                }
                val fragment = WebViewNeedLoginFragment()
                fragment.arguments = bundle
                return fragment
            }
            "Aheading://Plug-In/Question" -> {
                val bundle = Bundle().apply {
                    putBoolean("INTENT_SHOW_TITLE", needShowTitleBar)
                    putBoolean("INTENT_SHOW_BACK_ARROWS", showBackArrows)
                }
                val fragment = WZHomeFragment()
                fragment.arguments = bundle
                return fragment
            }
            "Aheading://Page/Index" -> {
                // Makes the same home-page choice as createFragmentFromProtocolUri, and no
                // arguments are attached.
                return  if (AppConfig.getCustomHomeStyle()?.isEnabledCustomizeSlide == true)
                    ChengshiHomeFragment() else NewsHomeFragment()
            }
            "Aheading://Page/Template.SingleColumn" -> {
                val bundle = Bundle().apply {
                    putBoolean("INTENT_SHOW_TITLE", needShowTitleBar)
                    putString("INTENT_PAGE_TITLE", pageTitle)
                    putBoolean("INTENT_SHOW_BACK_ARROWS", showBackArrows)
                    putString("columnId", columnId)
                }
                val fragment = SingleColumnFragment()
                fragment.arguments = bundle
                return fragment
            }
            "Aheading://Page/Template.DoubleColumn" -> {
                // Returned without an arguments Bundle, so none of the flags, the title or the
                // columnId reach it.
                return DoubleColumnFragment()
            }
            "Aheading://Page/Template.SingleColumnWithCategories" -> {
                // The columnId is put in this bundle, like the SingleColumn branch above.
                val bundle = Bundle().apply {
                    putBoolean("INTENT_SHOW_TITLE", needShowTitleBar)
                    putString("INTENT_PAGE_TITLE", pageTitle)
                    putBoolean("INTENT_SHOW_BACK_ARROWS", showBackArrows)
                    putString("columnId", columnId)
                }
                val fragment: Fragment
                if (needShowTitleBar) {
                    fragment = SingleColumnFragment()
                } else {
                    fragment = NewsListFragment()
                }
                fragment.arguments = bundle
                return fragment
            }
            "Aheading://Page/Template.ClassifyFunc" -> {
                // Only the display flags are passed; unlike the URI builder, no id, type or title
                // is given.
                val bundle = Bundle().apply {
                    putBoolean("INTENT_SHOW_TITLE", needShowTitleBar)
                    putBoolean("INTENT_SHOW_BACK_ARROWS", showBackArrows)
                }
                val fragment = ServeFragment()
                fragment.arguments = bundle
                return fragment
            }
            "Aheading://Page/Template.MulitColumn" -> {
                val bundle = Bundle().apply {
                    putBoolean("INTENT_SHOW_TITLE", needShowTitleBar)
                    putBoolean("INTENT_SHOW_BACK_ARROWS", showBackArrows)
                }
                val fragment = SecondColumnFragment()
                fragment.arguments = bundle
                return fragment
            }
            "Aheading://Plug-In/Media" -> {



                try {
                    // Loaded by name through reflection. ClassNotFoundException falls back to
                    // NotFoundFragment, while errors from newInstance or from the cast to Fragment
                    // are not caught here.
                    val aClass = Class.forName("com.raltetix.qcmedia.ui.fragment.QCMediaFragment")

                    val fragment = aClass.newInstance() as Fragment

                    val bundle = Bundle().apply {
                        // INTENT_SHOW_TITLE is not put here, so the media screen receives only the
                        // back-arrow flag and the title.
                        putBoolean("INTENT_SHOW_BACK_ARROWS", showBackArrows)
                        putString("INTENT_PAGE_TITLE", pageTitle)
                    }
                    fragment.arguments = bundle
                    return fragment
                } catch (e: ClassNotFoundException) {
                    LogUtils.logInfoTagged("FragmentGetiHelper", e.exception.message + " ClassNotFoundException")

                    return NotFoundFragment()
                }
            }
            "Aheading://Plug-In/Prove" -> {
                val fragment = VerificationFragment()
                val bundle = Bundle().apply {
                    putBoolean("INTENT_SHOW_TITLE", needShowTitleBar)
                    // Uses a fixed title and ignores the pageTitle argument; LeaderStyle below
                    // does the same.
                    putString("INTENT_PAGE_TITLE", "帮办")
                    putBoolean("INTENT_SHOW_BACK_ARROWS", showBackArrows)
                }
                fragment.arguments = bundle
                return fragment
            }
              "Aheading://Plug-In/LeaderStyle" -> {
                val bundle = Bundle().apply {
                    putBoolean("INTENT_SHOW_TITLE", needShowTitleBar)
                    putString("INTENT_PAGE_TITLE", "领导风采")
                    putBoolean("INTENT_SHOW_BACK_ARROWS", showBackArrows)
                }
                val fragment = ElegantDemeanorFragment()
                fragment.arguments = bundle
                return fragment
            }


        }
        // Reached for any unlisted route; the NotFoundFragment gets no arguments.
        return NotFoundFragment()
    }

    /**
     * 根据链接创建Fragment，小程序链接直接拉起微信小程序
     */
    fun createFragmentFromLink(
        link: String, needShowTitleBar: Boolean,
        pageTitle: String?, showBackArrows: Boolean
    ): Fragment {
        // This is a plain substring test anywhere in the link, so an ordinary web address whose
        // query merely contains "Aheading" also takes this branch and returns NotFoundFragment.
        if (link.contains("Aheading")) {
            val uri = Uri.parse(link)
            when ((uri.getScheme() + "://" + uri.getHost() + uri.getPath())) {
                "Aheading://wxapplet" -> {
                    val id = uri.getQueryParameter("id")
                    val path = uri.getQueryParameter("path")
                    val api: IWXAPI = WXAPIFactory.createWXAPI(
                        BaseApplication.instance,
                        Constants.getSecureCacheThird()
                    )

                    val req = WXLaunchMiniProgram.Req()
                    req.userName = id // 填小程序原始id
                    if (path != null && path.isNotEmpty())
                        req.path = Uri.decode(path)

                    req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE // 可选打开 开发版，体验版和正式版
                    api.sendReq(req)
                }
            }
            // Every link containing "Aheading" ends with a NotFoundFragment, whether or not it was
            // the wxapplet route.
            return NotFoundFragment()
        } else {
            // Any other link is shown in WebViewFragment, using the caller's title and display
            // flags.
            val fragment = WebViewFragment()
            val bundle = Bundle().apply {
                putString("INTENT_PAGE_URL", link)
                putBoolean("INTENT_SHOW_TITLE", needShowTitleBar)
                putString("INTENT_PAGE_TITLE", pageTitle)
                putBoolean("INTENT_SHOW_BACK_ARROWS", showBackArrows)
            }
            fragment.arguments = bundle
            return fragment
        }
    }
}
