/*
 * Covers the share panel of an article and of a topic. Each case stores the item in the server's
 * store, routes to its page through ARouter and opens the page from the started intent. It waits
 * until the page has its data, then taps the share button. In the poster dialog the QR code image
 * is decoded with CaptureActivity.decode and must give back the item's articleUrl. The last case
 * taps a target whose app is not installed under Robolectric and expects the panel to close with a
 * toast.
 */
package com.raltetix.core

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.test.core.app.ApplicationProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.raltetix.core.assertTickUntil as waitFor
import com.raltetix.core.base.BaseMVVMActivity
import com.raltetix.core.dialog.NewsPosterShareDialog
import com.raltetix.core.dialog.ZhuanTiPosterShareDialog
import com.raltetix.core.zxing.android.CaptureActivity
import com.raltetix.modulehome.activity.NewsDetailActivity
import com.raltetix.modulehome.databinding.ActivityNewsDetailBinding
import com.raltetix.modulehome.databinding.FragmentSubjectsNewsBinding
import com.raltetix.modulehome.fragment.NewsSubjectsFragment
import com.raltetix.modulehome.viewmodel.ArticleDetailViewModel
import com.raltetix.request.ApiManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import server.QuestionAndVideoEndpoints
import server.StandInServer

/** Sharing an article or a topic: the share panel, and the article's or topic's poster with the QR code of its link. */
@RunWith(RobolectricTestRunner::class)
class BaseShareTest {
    @get:Rule
    val screens = Screens()

    private val context: Context = ApplicationProvider.getApplicationContext()

    /**
     * Starts the server, stores article 641, opens its detail page and taps share; the panel is
     * then the latest dialog.
     */
    private fun openSharePanel(): BaseMVVMActivity<*> {
        val server = StandInServer.start()
        ApiManager.getInstance().register(context)
        server.store.putArticle(mapOf("id" to 641, "type" to 1, "title" to "海报里的新闻", "source" to "本台", "publishTime" to "2026-12-14 08:00:00",
            "digest" to "摘要", "shareImage" to "", "articleUrl" to "https://news.example/641.html",
            "isEnabledSharePoster" to true, "sharePosterImage" to server.url + "/poster.png", "sharePosterThumb" to "本台海报",
            "textArticleDetail" to mapOf("content" to "<p>正文</p>", "textContent" to "正文")))
        // Navigating with the Application as context records the started intent on the
        // Application, not on an activity.
        ARouter.getInstance().build("/home/NewsDetailActivity").withInt("INTENT_KEY_ARTICLE_ID", 641).navigation(context)
        val started = shadowOf(context as android.app.Application).nextStartedActivity
        val page = screens.open(NewsDetailActivity::class.java, started).setup().get()
        // Tick rounds until the detail arrives from the server; sharing before that would find no
        // article to share.
        waitFor { (page.viewModel as ArticleDetailViewModel).articleDetail.value != null }
        (page.dataBinding as ActivityNewsDetailBinding).ivShare.performClick()
        return page
    }

    @Test
    fun thePosterShowsTheArticleWithAQrCodeOfItsLink() {
        openSharePanel()
        // ll_poster swaps the panel for the poster dialog, which then becomes the latest dialog.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.ll_poster).performClick()
        val poster = ShadowDialog.getLatestDialog() as NewsPosterShareDialog
        assertTrue(poster.isShowing)
        assertEquals("海报里的新闻", poster.findViewById<TextView>(R.id.tv_title).text.toString())
        val code = (poster.findViewById<ImageView>(R.id.qrCode).drawable as BitmapDrawable).bitmap
        // The code is decoded from an ARGB_8888 copy of the drawable's bitmap and must give back
        // the stored articleUrl exactly.
        assertEquals("https://news.example/641.html", CaptureActivity.decode(code.copy(Bitmap.Config.ARGB_8888, false)))
    }

    @Test
    fun aTopicsPosterShowsItsTitleEditorAndAQrCodeOfItsLink() {
        val server = StandInServer.start()
        ApiManager.getInstance().register(context)
        // The topic goes into the data of QuestionAndVideoEndpoints under id 642, with no articles
        // and no categories; its share fields are under subjectInfo.
        QuestionAndVideoEndpoints.data(server.store).subjects[642] = mapOf("type" to 1, "linkUrl" to "",
            "subjectInfo" to mapOf("title" to "两会专题", "digest" to "摘要", "imageUrl" to "", "displayMode" to 1, "author" to "小编",
                "shareImage" to server.url + "/thumb.png", "isEnabledSharePoster" to true,
                "shareSubjectPosterImage" to server.url + "/topic-poster.png", "articleUrl" to "https://news.example/topic/642.html"),
            "articles" to emptyList<Any>(), "categories" to emptyList<Any>())
        ARouter.getInstance().build("/home/ZhuantiNewsActivity").withInt("INTENT_KEY_ZHUANTI_ID", 642).navigation(context)
        val started = shadowOf(context as android.app.Application).nextStartedActivity
        // The routed class name is read from the started intent, and the page is opened as that
        // class.
        val page = screens.open(Class.forName(started.component!!.className) as Class<AppCompatActivity>, started).setup().get()
        val topic = page.supportFragmentManager.findFragmentById(R.id.container) as NewsSubjectsFragment
        // Waits for the topic's articles, which arrive as an empty list rather than staying null.
        waitFor { topic.viewModel.articles.value != null }
        (topic.dataBinding as FragmentSubjectsNewsBinding).ivSubjectsNewsShare.performClick()

        ShadowDialog.getLatestDialog().findViewById<View>(R.id.ll_poster).performClick()
        val poster = ShadowDialog.getLatestDialog() as ZhuanTiPosterShareDialog
        // The poster's title text is the topic title with "icon " in front, and the editor line is
        // built from the author field.
        assertEquals("icon 两会专题", poster.findViewById<TextView>(R.id.tv_title).text.toString())
        assertEquals("编辑：小编", poster.findViewById<TextView>(R.id.tv_editor).text.toString())
        val code = (poster.findViewById<ImageView>(R.id.qrCode).drawable as BitmapDrawable).bitmap
        assertEquals("https://news.example/topic/642.html", CaptureActivity.decode(code.copy(Bitmap.Config.ARGB_8888, false)))
    }

    @Test
    fun sharingToAnAppThatIsNotInstalledSaysSoAndCloses() {
        openSharePanel()
        val panel = ShadowDialog.getLatestDialog()
        // No app answers ll_wechat under Robolectric, so the panel is dismissed and the string
        // asking to check the install is toasted.
        panel.findViewById<View>(R.id.ll_wechat).performClick()
        assertFalse(panel.isShowing)
        assertEquals(context.getString(R.string.please_check_whether_wechat_is_installed), ShadowToast.getTextOfLatestToast())
    }
}
