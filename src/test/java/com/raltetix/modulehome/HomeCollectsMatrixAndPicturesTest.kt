package com.raltetix.modulehome

import android.app.Application
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.content.pm.ProviderInfo
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.Gson
import com.raltetix.core.Screens
import com.raltetix.core.assertTickUntil
import com.raltetix.core.bean.TokenBean
import com.raltetix.core.commonutils.ACache
import com.raltetix.core.manager.UserManager
import com.raltetix.core.routeFrom
import com.raltetix.core.texts
import com.raltetix.core.utils.AppConfig
import com.raltetix.core.utils.Constants
import com.raltetix.core.utils.WeatherIconHelper
import com.raltetix.modulehome.activity.CommonFragmentActivity
import com.raltetix.modulehome.activity.MainActivity
import com.raltetix.modulehome.activity.ShortVideoActivity
import com.raltetix.modulehome.activity.SwitchWeatherCityActivity
import com.raltetix.modulehome.adapter.SpecialHaoMatrixItemAdapter
import com.raltetix.modulehome.databinding.ActivityShortVideoBinding
import com.raltetix.modulehome.databinding.FragmentDetailImageBinding
import com.raltetix.modulehome.databinding.FragmentDetailWebviewBinding
import com.raltetix.modulehome.databinding.FragmentNewsHomeBinding
import com.raltetix.modulehome.databinding.FragmentPictureSetBinding
import com.raltetix.modulehome.databinding.FragmentShortVideoCollectListBinding
import com.raltetix.modulehome.fragment.DetailImageFragment
import com.raltetix.modulehome.fragment.DetailWebViewFragment
import com.raltetix.modulehome.fragment.MineFragment
import com.raltetix.modulehome.fragment.NewsHomeFragment
import com.raltetix.modulehome.fragment.PictureSetFragment
import com.raltetix.modulehome.fragment.PictureSetPreviewFragment
import com.raltetix.modulehome.fragment.ShortVideoCollectListFragment
import com.raltetix.modulehome.viewmodel.MineViewModel
import com.raltetix.request.ApiManager
import com.raltetix.request.bean.HaoMatrixItem
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowContentResolver
import org.robolectric.shadows.ShadowToast
import server.QuestionAndVideoEndpoints
import server.PictureSetAndLeaderEndpoints
import server.HomeShellEndpoints
import server.StandInServer
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress

/**
 * Screens of modulehome reached from the main screen and its lists: the collects' short video tab,
 * the weather city pick of the title bar and the mine tab, the function page that a media matrix
 * entry opens in CommonFragmentActivity, the image and web pages of the article detail, and the
 * picture set preview's save.
 */
@RunWith(RobolectricTestRunner::class)
class HomeCollectsMatrixAndPicturesTest {
    @get:Rule
    val screens = Screens()

    private val app: Application = ApplicationProvider.getApplicationContext()
    private lateinit var server: StandInServer

    @Before
    fun setUp() {
        server = StandInServer.start()
        ApiManager.getInstance().register(app)
        AppConfig.applyGlobalConfig(null)
        routeFrom(app)
        HomeShellEndpoints.data(server.store).popupAd = mapOf("id" to 0)
    }

    @After
    fun tearDown() {
        UserManager.setToken(null)
        ACache().remove("KEY_CACHE_SELECT_CITY")
    }

    /**
     * Every wait in this class goes through this helper, so all of them share the one limit of
     * 20_000 passed to assertTickUntil.
     */
    private fun waitFor(condition: () -> Boolean) = assertTickUntil(20_000, condition)

    private fun startedIntent(): Intent {
        var started: Intent? = null
        // The intent is captured inside the wait because nextStartedActivity removes it from the
        // shadow's queue.
        waitFor { shadowOf(app).nextStartedActivity?.also { started = it } != null }
        return started!!
    }

    /** Starts the screen that [intent] names. */
    private fun build(intent: Intent): AppCompatActivity {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<AppCompatActivity>
        return screens.open(type, intent).setup().get()
    }

    private fun signIn(phone: String) {
        // An existing user for this phone is reused, so a second run against the same store does
        // not add it again. The issued token is turned into the app's TokenBean through a JSON
        // round trip, which maps the store's token onto the bean by field names.
        val user = server.store.user(phone) ?: server.store.addUser(phone, "secret", mapOf("nickName" to "会员$phone"))
        UserManager.setToken(Gson().fromJson(Gson().toJson(server.store.issueToken(user)), TokenBean::class.java))
    }

    private fun row(list: RecyclerView, position: Int): View {
        @Suppress("UNCHECKED_CAST")
        val adapter = list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        val holder = adapter.createViewHolder(list, adapter.getItemViewType(position))
        adapter.bindViewHolder(holder, position)
        return holder.itemView
    }

    /**
     * The video starts not collected and with zero like and collect counts; its videoUrl is built
     * from the id, so each test's video has its own address.
     */
    private fun video(id: Int, title: String) = mapOf(
        "id" to id, "title" to title, "digest" to "", "h5Url" to "", "videoUrl" to "http://video.test/$id.mp4",
        "thumbnail" to "", "thumbnailType" to 1, "shareImage" to "", "source" to "", "readCount" to 1, "likeCount" to 0,
        "collectCount" to 0, "commentCount" to 0, "isEnabledComment" to true, "isEnabledLike" to true, "isEnabledShare" to true,
        "isPraised" to false, "isCollected" to false, "isShowLikeCount" to true, "isShowListReadCount" to true, "isShowCommentCount" to true)

    @Test
    fun aShortVideoCollectedInThePlayerIsListedUnderTheCollectsVideoTab() {
        signIn("13800006101")
        val videos = QuestionAndVideoEndpoints.data(server.store)
        // The video is added only when the store has nothing under this key, so repeated runs keep
        // a single video and the player's page count of one still holds.
        if (videos.shortVideos["sv-6101"].isNullOrEmpty()) videos.addShortVideo("sv-6101", video(6101, "收藏的短视频"))

        // the player on the column's first page, as a short video list row opens it
        ShortVideoActivity.start(app, 6101, "sv-6101", 1, ArrayList())
        // ShortVideoActivity.start only starts an intent; build turns that intent into a running
        // player.
        val player = build(startedIntent()) as ShortVideoActivity
        val pager = (player.dataBinding as ActivityShortVideoBinding).viewPager
        waitFor { pager.adapter?.itemCount == 1 }
        // ViewPager2 holds its pages in an inner RecyclerView that is its first child, so the page
        // view is taken from that list's holder at position 0.
        val pages = pager.getChildAt(0) as RecyclerView
        waitFor { pages.findViewHolderForLayoutPosition(0) != null }
        val page = pages.findViewHolderForLayoutPosition(0)!!.itemView
        assertEquals("收藏", page.findViewById<TextView>(R.id.tv_collect).text.toString())
        page.findViewById<View>(R.id.ll_collect).performClick()
        // Waiting for the label to change before opening the collects screen orders the two steps,
        // so the collect list is fetched after the collect was made.
        waitFor { page.findViewById<TextView>(R.id.tv_collect).text.toString() == "已收藏" }

        ARouter.getInstance().build("/home/CollectActivity").navigation(app)
        val collects = build(startedIntent())
        // tv_third is the tab that brings up ShortVideoCollectListFragment. Idling the looper lets
        // that fragment attach, so single() finds exactly one.
        collects.findViewById<View>(R.id.tv_third).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val tab = collects.supportFragmentManager.fragments.filterIsInstance<ShortVideoCollectListFragment>().single()
        val list = (tab.dataBinding as FragmentShortVideoCollectListBinding).recyclerView
        waitFor { list.adapter?.itemCount == 1 }
        assertEquals("收藏的短视频", row(list, 0).findViewById<TextView>(R.id.tv_title).text.toString())
    }

    @Test
    fun aCollectTakenBackLeavesTheVideoTabEmpty() {
        signIn("13800006102")
        val videos = QuestionAndVideoEndpoints.data(server.store)
        if (videos.shortVideos["sv-6102"].isNullOrEmpty()) videos.addShortVideo("sv-6102", video(6102, "又取消的短视频"))
        val user = server.store.user("13800006102")!!
        // The collect is stored before the player opens, so the player can learn of it only from
        // the data it loads, and it must start at 已收藏.
        videos.collectShortVideo(user, 6102, true)

        ShortVideoActivity.start(app, 6102, "sv-6102", 1, ArrayList())
        val player = build(startedIntent()) as ShortVideoActivity
        val pager = (player.dataBinding as ActivityShortVideoBinding).viewPager
        waitFor { pager.adapter?.itemCount == 1 }
        val pages = pager.getChildAt(0) as RecyclerView
        waitFor { pages.findViewHolderForLayoutPosition(0) != null }
        val page = pages.findViewHolderForLayoutPosition(0)!!.itemView
        // the column's list tells the player that this member collected the video
        assertEquals("已收藏", page.findViewById<TextView>(R.id.tv_collect).text.toString())
        page.findViewById<View>(R.id.ll_collect).performClick()
        waitFor { page.findViewById<TextView>(R.id.tv_collect).text.toString() == "收藏" }
        // The store is checked directly: after the click it must hold no short video collects for
        // this user.
        assertEquals(emptyList<Int>(), videos.shortVideoCollects(user))

        ARouter.getInstance().build("/home/CollectActivity").navigation(app)
        val collects = build(startedIntent())
        collects.findViewById<View>(R.id.tv_third).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val tab = collects.supportFragmentManager.fragments.filterIsInstance<ShortVideoCollectListFragment>().single()
        val binding = tab.dataBinding as FragmentShortVideoCollectListBinding
        // An empty result hides the RecyclerView and shows emptyLayout instead; waiting for GONE
        // also covers the load finishing.
        waitFor { binding.recyclerView.visibility == View.GONE }
        assertEquals(View.VISIBLE, binding.emptyLayout.visibility)
    }

    @Test
    fun aCityPickedOnTheTitleBarShowsItsWeatherThereAndOnTheMineTab() {
        // 鹰潭市 has the code 360600 in the app's city list
        HomeShellEndpoints.data(server.store).weather["360600"] = mapOf("tempMax" to 12, "tempMin" to 3, "type" to "多云")
        server.store.putColumns(0, 6201L, listOf(mapOf("id" to "6201", "name" to "推荐", "isMain" to true, "isFixed" to true,
            "columnType" to 1, "protocolValue" to "Aheading://Page/Template.SingleColumn?columnId=6201")))
        // The tab bar lists an Index item and a Mine item, which is why the waits below can find
        // both NewsHomeFragment and MineFragment with views; the title bar and the mine tab are
        // read from these two.
        server.store.putAppConfig(Constants.CURRENT_CONFIG_ID, mapOf(
            "themeColor" to "#E64C3D", "isEnabledGray" to false, "columnFontSize" to 16,
            "nav" to mapOf("logo" to "", "logoSizeType" to 0, "backgroundColor" to "#FFFFFF", "styleType" to 1,
                "isEnabledTopMine" to false, "isEnabledGlobalSlideRender" to false, "isEnabledMainColumnSlideRender" to false,
                "slideRenderLogo" to "",
                "columnBar" to mapOf("isEnabledBackgroundColor" to false, "backgroundColor" to "", "isEnabledFontColor" to false, "fontColor" to "")),
            "article" to mapOf("isCircularBead" to false, "styleType" to 0),
            "slide" to mapOf("styleType" to 0, "animationType" to 0, "isEnabled" to true, "pointPositionType" to 0,
                "pointStyleType" to 1, "slideCornerType" to 0, "slideRatio" to 1.0, "maskRows" to 1, "maskStyle" to 0, "maskAlpha" to 50),
            "tabbar" to mapOf("count" to 2, "extrudeIndex" to -1, "iconType" to 1, "styleType" to 1, "backgroundImage" to "",
                "items" to listOf(
                    mapOf("icon" to "", "id" to 1, "name" to "首页", "selectedIcon" to "", "protocolValue" to "Aheading://Page/Index"),
                    mapOf("icon" to "", "id" to 2, "name" to "我的", "selectedIcon" to "", "protocolValue" to "Aheading://Page/Mine")))))
        val main = screens.open(MainActivity::class.java).setup().get()
        waitFor { main.supportFragmentManager.fragments.any { it is NewsHomeFragment && it.view != null } }
        waitFor { main.supportFragmentManager.fragments.any { it is MineFragment && it.view != null } }
        val home = main.supportFragmentManager.fragments.first { it is NewsHomeFragment } as NewsHomeFragment
        val mine = main.supportFragmentManager.fragments.first { it is MineFragment } as MineFragment
        val titleBar = (home.dataBinding as FragmentNewsHomeBinding).titleBar

        titleBar.findViewById<View>(R.id.tv_weather_city1).performClick()
        // The title bar starts the picker for a result. The intent is taken with
        // nextStartedActivityForResult, which keeps the request needed to hand the result back to
        // main.
        val pick = shadowOf(main).nextStartedActivityForResult
        assertEquals(SwitchWeatherCityActivity::class.java.name, pick.intent.component!!.className)
        val picker = screens.open(SwitchWeatherCityActivity::class.java, pick.intent).setup().get()
        val cities = picker.findViewById<RecyclerView>(R.id.recyclerView)
        // The row position is found by the city's name in the same list the picker loads, so the
        // test does not depend on where that city sits in the list.
        val position = WeatherIconHelper.loadCityList(picker)!!.indexOfFirst { it.name == "鹰潭市" }
        row(cities, position).performClick()
        assertTrue(picker.isFinishing)
        // Robolectric does not pass results between activities that were built separately.
        // receiveResult gives main the picker's result code and intent as if the picker had
        // returned them.
        shadowOf(main).receiveResult(pick.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)

        // The label shows the minimum first: the seeded tempMin 3 and tempMax 12 give 3℃~12℃.
        waitFor { titleBar.findViewById<TextView>(R.id.text_temp1).text.toString() == "3℃~12℃" }
        assertEquals("鹰潭市", titleBar.findViewById<TextView>(R.id.tv_weather_city1).text.toString())
        val mineModel = mine.viewModel as MineViewModel
        // The mine tab keeps its weather in its own view model, so the test waits on that model's
        // value before reading the tab's texts.
        waitFor { mineModel.weather.value?.type == "多云" }
        assertTrue("鹰潭市" in texts(mine.requireView()))
        // the pick stays for the next start
        assertEquals("鹰潭市", WeatherIconHelper.getSelectedCity(null))
    }

    @Test
    fun aMediaMatrixEntryOpensItsFunctionPageWithTheColumnItNames() {
        server.store.putColumns(0, 1L, emptyList())
        // One news row is added to column 6301 if it has none. The matrix entry below carries
        // 6301, and the page it opens is expected to list exactly this row.
        if (server.store.news("6301").isEmpty()) server.store.addNews("6301", mapOf("type" to 6, "article" to mapOf(
            "id" to 6311, "type" to 1, "thumbnailType" to 1, "title" to "矩阵里的新闻", "publishTime" to "2026-12-14 08:00:00",
            "source" to "本台", "readCount" to "1", "commentCount" to "0", "tag" to "", "itemType" to 0,
            "thumbnails" to emptyList<String>(), "isShowPublishTime" to true, "isShowSource" to true)))
        // a media account of the matrix row that stands for a column page
        val host = screens.open(FragmentActivity::class.java).setup().get()
        // A horizontal list on a bare FragmentActivity is enough to host the adapter, because row
        // builds and binds the row without the list being laid out.
        val entries = RecyclerView(host).apply { layoutManager = LinearLayoutManager(host, LinearLayoutManager.HORIZONTAL, false) }
        entries.adapter = SpecialHaoMatrixItemAdapter(host, listOf(
            HaoMatrixItem(6301, "", false, "矩阵栏目", false, "Aheading://Page/Template.SingleColumn", "6301")))
        row(entries, 0).performClick()

        val opened = startedIntent()
        assertEquals(CommonFragmentActivity::class.java.name, opened.component!!.className)
        val page = build(opened)
        shadowOf(Looper.getMainLooper()).idle()
        // The page's fragment is looked up in R.id.container of the started
        // CommonFragmentActivity, and the assertions read its view.
        val shown = page.supportFragmentManager.findFragmentById(R.id.container)!!
        assertTrue("矩阵栏目" in texts(shown.requireView()))
        val list = shown.requireView().findViewById<RecyclerView>(R.id.rv_newsList)
        waitFor { list.adapter?.itemCount == 1 }
        assertTrue("矩阵里的新闻" in texts(row(list, 0)))
    }

    @Test
    fun aMediaMatrixEntryWithAnAppLinkOpensItsWebPage() {
        val host = screens.open(FragmentActivity::class.java).setup().get()
        val entries = RecyclerView(host).apply { layoutManager = LinearLayoutManager(host, LinearLayoutManager.HORIZONTAL, false) }
        val page = server.url + "/matrix/page.html"
        entries.adapter = SpecialHaoMatrixItemAdapter(host, listOf(
            HaoMatrixItem(6302, "", false, "矩阵网页", false, "Aheading://Page/Link", "Aheading://Page/Link?url=" + Uri.encode(page))))
        row(entries, 0).performClick()

        val opened = startedIntent()
        assertEquals(com.raltetix.modulehome.activity.WebViewActivity::class.java.name, opened.component!!.className)
        assertEquals(page, opened.getStringExtra("INTENT_PAGE_URL"))
    }

    /**
     * Opens an article through the router path; the detail screen shows a different fragment by
     * article type, as type 2 and type 64 below show.
     */
    private fun openArticle(id: Int): AppCompatActivity {
        ARouter.getInstance().build("/home/NewsDetailActivity").withInt("INTENT_KEY_ARTICLE_ID", id).navigation(app)
        return build(startedIntent())
    }

    @Test
    @Config(shadows = [ShadowInsertImage::class])
    fun anImageArticleShowsItsPicturesWithTheirDescriptionsAndSavesTheShownOne() {
        // the pictures' host
        val png = ByteArrayOutputStream().also { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()
        val host = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        host.createContext("/") { it.sendResponseHeaders(200, png.size.toLong()); it.responseBody.use { out -> out.write(png) } }
        host.start()
        // The first picture has an empty url and shows first; the second points at the local host.
        // Both carry count 2, which the detail shows in authorText.
        server.store.putArticle(mapOf("id" to 6401, "type" to 2, "title" to "图说家乡", "source" to "本台", "publishTime" to "2026-12-14 08:00:00",
            "imageArticleDetail" to listOf(
                mapOf("url" to "", "title" to "", "description" to "河边的早晨", "count" to 2, "sortValue" to 1),
                mapOf("url" to "http://127.0.0.1:${host.address.port}/evening.png", "title" to "", "description" to "山上的傍晚", "count" to 2, "sortValue" to 2))))
        val detail = openArticle(6401)
        waitFor { (detail.supportFragmentManager.findFragmentById(R.id.container) as? DetailImageFragment)?.view != null }
        val fragment = detail.supportFragmentManager.findFragmentById(R.id.container) as DetailImageFragment
        val binding = fragment.dataBinding as FragmentDetailImageBinding
        waitFor { binding.viewPager.adapter?.count == 2 }
        assertEquals("河边的早晨", binding.titleText.text.toString())
        assertEquals("图说家乡", binding.dateText.text.toString())

        // Moving to page 1 without animation and idling the looper lets the page change swap in
        // the second description and count.
        binding.viewPager.setCurrentItem(1, false)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("山上的傍晚", binding.titleText.text.toString())
        assertEquals("2", binding.authorText.text.toString())

        // the download button puts the shown picture in the gallery (the start screen names the download folder)
        val gallery = Gallery(File(app.cacheDir, "test-gallery2").apply { deleteRecursively(); mkdirs() }).apply { attachInfo(app, ProviderInfo().apply { authority = "media" }) }
        ShadowContentResolver.registerProviderInternal("media", gallery)
        Constants.cachedMessage = app.cacheDir.path + "/download"
        // The READ_MEDIA permissions are granted in advance so the save does not stop at a
        // permission request.
        shadowOf(app).grantPermissions("android.permission.READ_MEDIA_AUDIO", "android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO")
        fragment.requireView().findViewById<View>(R.id.iv_download).performClick()
        // The shown picture is the second one, fetched from the local host, so the host is stopped
        // only after the insert has arrived.
        waitFor { gallery.inserted.size == 1 }
        assertEquals("下载成功", ShadowToast.getTextOfLatestToast().toString())
        host.stop(0)
    }

    @Test
    fun aWebArticleLoadsItsLinkInThePage() {
        val link = server.url + "/article-6402.html"
        server.store.putArticle(mapOf("id" to 6402, "type" to 64, "title" to "网页稿件", "source" to "本台", "publishTime" to "2026-12-14 08:00:00",
            "linkArticleDetail" to mapOf("link" to link)))
        val detail = openArticle(6402)
        waitFor { (detail.supportFragmentManager.findFragmentById(R.id.container) as? DetailWebViewFragment)?.view != null }
        val fragment = detail.supportFragmentManager.findFragmentById(R.id.container) as DetailWebViewFragment
        // The binding's webView wraps a platform WebView returned by its view property; the shadow
        // of that WebView records which URL was loaded.
        val web = (fragment.dataBinding as FragmentDetailWebviewBinding).webView.view as android.webkit.WebView
        waitFor { shadowOf(web).lastLoadedUrl == link }
    }

    /** The device's gallery: keeps what is inserted and the bytes written to it. */
    class Gallery(private val dir: File) : ContentProvider() {
        val inserted = mutableListOf<ContentValues>()
        override fun onCreate() = true
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor? = null
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri {
            inserted.add(values!!)
            return Uri.withAppendedPath(uri, inserted.size.toString())
        }
        override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
            ParcelFileDescriptor.open(File(dir, uri.lastPathSegment!!), ParcelFileDescriptor.parseMode(mode))
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
    }

    /** The preview that the only row of the picture set column [columnId] opens, once its page is shown. */
    private fun previewFromPictureSetColumn(columnId: String): Fragment {
        val host = screens.open(AppCompatActivity::class.java).setup().get()
        // AppCompat widgets need an AppCompat theme, so one is set on the bare host before the
        // fragment inflates.
        host.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light)
        val column = PictureSetFragment().apply { arguments = Bundle().apply { putString("INTENT_COLUMN_ID", columnId); putString("INTENT_PAGE_TITLE", "图集") } }
        // commitNow attaches the fragment at once, so its binding and list exist when read on the
        // next line.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, column).commitNow()
        val list = (column.dataBinding as FragmentPictureSetBinding).recyclerView
        waitFor { list.adapter?.itemCount == 1 }
        // Clicking the only row starts the preview activity; the helper builds it and waits until
        // the preview fragment has a view.
        row(list, 0).performClick()
        val preview = build(startedIntent())
        waitFor { preview.supportFragmentManager.fragments.any { it is PictureSetPreviewFragment && it.view != null } }
        return preview.supportFragmentManager.fragments.first { it is PictureSetPreviewFragment }
    }

    @Test
    fun thePictureSetPreviewsSaveButtonPutsTheShownPictureInTheGallery() {
        val picture = File(app.cacheDir, "test-lake.png")
        // A blue 8×8 PNG in the cache directory; its path becomes the set's only picture.
        picture.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val galleryDir = File(app.cacheDir, "test-gallery").apply { deleteRecursively(); mkdirs() }
        val gallery = Gallery(galleryDir).apply { attachInfo(app, ProviderInfo().apply { authority = "media" }) }
        ShadowContentResolver.registerProviderInternal("media", gallery)
        val sets = PictureSetAndLeaderEndpoints.data(server.store)
        // The set is added only when missing, so the column lists exactly one row.
        if (sets.pictureSets["6501"].isNullOrEmpty()) sets.addPictureSet("6501", "湖光", listOf(picture.path))

        // the picture set column's row opens the preview on its set
        val page = previewFromPictureSetColumn("6501")
        page.requireView().findViewById<View>(R.id.save).performClick()

        waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("图片已保存到相册", ShadowToast.getTextOfLatestToast().toString())
        assertEquals(1, gallery.inserted.size)
        // The picture is inserted as JPEG with a .jpg name, even though the source file is PNG.
        assertEquals("image/jpeg", gallery.inserted[0].getAsString(MediaStore.Images.Media.MIME_TYPE))
        assertTrue(gallery.inserted[0].getAsString(MediaStore.Images.Media.DISPLAY_NAME).endsWith(".jpg"))
        // The first insert returns a uri ending in 1, so the bytes written through openFile go to
        // galleryDir/1. A nonzero length shows that the image itself was written, not only
        // registered.
        assertTrue(File(galleryDir, "1").length() > 0)
    }

    @Test
    fun thePreviewOfAPictureSetWithoutPicturesSavesNothing() {
        val sets = PictureSetAndLeaderEndpoints.data(server.store)
        if (sets.pictureSets["6502"].isNullOrEmpty()) sets.addPictureSet("6502", "空图集", emptyList())

        val page = previewFromPictureSetColumn("6502")
        page.requireView().findViewById<View>(R.id.save).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // With no pictures, the save click shows no toast and the preview stays resumed: it
        // neither reports a save nor closes.
        assertEquals(null, ShadowToast.getTextOfLatestToast())
        assertTrue(page.isResumed)
    }
}
