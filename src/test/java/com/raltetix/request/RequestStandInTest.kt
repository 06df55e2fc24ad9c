/*
 * Sends ApiService calls built by ApiManager to StandInServer under Robolectric and checks what
 * the app's observer receives. setUp starts the server, keeps its Store for seeding, registers
 * ApiManager with the application and creates the service. Each test seeds the store, then
 * subscribes as the app does: io thread, main-thread delivery, a BaseObserver. It pumps the main
 * looper until the observer finishes, then checks the parsed beans, the toasts the error path
 * shows, the loading callbacks and the token refresh.
 */
package com.raltetix.request

import android.os.Looper
import app.api.ApiService
import com.raltetix.core.app.BaseApplication
import com.raltetix.core.bean.ConfigBean
import com.raltetix.core.bean.TenementConfig
import com.raltetix.core.bean.TokenBean
import com.raltetix.core.bean.UserInfoBean
import com.raltetix.core.manager.UserManager
import com.raltetix.request.bean.AppNavigatorsItem
import com.raltetix.request.bean.ColumnBean
import com.raltetix.request.bean.NewsListItem
import com.raltetix.request.net.BaseObserver
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import server.StandInServer
import server.Store

@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class RequestStandInTest {

    private lateinit var store: Store
    private lateinit var api: ApiService

    @Before
    fun setUp() {
        // The tests seed this store; the server's routes read it when a call arrives.
        store = StandInServer.start().store
        // The registration happens before the service is created, in every test.
        ApiManager.getInstance().register(BaseApplication.instance)
        api = ApiManager.getInstance().create(ApiService::class.java)
    }

    /** Subscribes as the app does (io, then main thread, a BaseObserver) and waits for the answer. */
    private fun <T : Any> await(call: Observable<T>): T? {
        // The observer writes these on the main looper, which under Robolectric is the test
        // thread, and it only advances inside idle(); without the loop the callbacks would never
        // run.
        var result: T? = null
        var done = false
        call.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<T>() {
                override fun onSuccess(t: T) {
                    result = t
                    done = true
                }

                override fun onError(e: Throwable) {
                    // super.onError keeps the app's error handling, whose toast the error test
                    // reads back; result stays null.
                    super.onError(e)
                    done = true
                }
            })
        // A 10-second ceiling; on timeout result stays null, so a hung call shows up as a failed
        // assertion.
        val until = System.currentTimeMillis() + 10_000
        while (!done && System.currentTimeMillis() < until) {
            // idle runs the tasks the io thread posted, delivering onSuccess or onError; sleep
            // gives the request time to run.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return result
    }

    @Test
    fun startCallsReachTheStandInAndParse() {
        store.putTenement(mapOf("tenementId" to 7, "displayName" to "Stand-in News", "androidUserAgreementPrivacyLatestDate" to "2026-12-01"))
        store.putAppConfig(7, mapOf("themeColor" to "#D81E06", "isEnabledGray" to false, "columnFontSize" to 16))
        store.addNavigator(7, mapOf("imageUrl" to "a.png", "articleId" to 1, "type" to 1, "endTime" to "2999-01-01 00:00:00"))
        store.addNavigator(7, mapOf("imageUrl" to "old.png", "articleId" to 2, "type" to 1, "endTime" to "2000-01-01 00:00:00"))

        val tenement: TenementConfig? = await(api.getTenementConfig(7))
        assertEquals("Stand-in News", tenement?.displayName)
        assertEquals("2026-12-01", tenement?.androidUserAgreementPrivacyLatestDate)
        val config: ConfigBean? = await(api.getAppConfig(7))
        assertEquals("#D81E06", config?.themeColor)
        val navigators: List<AppNavigatorsItem>? = await(api.getArticleNavigators(mapOf("tenementId" to 7, "width" to 1080, "height" to 1920)))
        // The navigator whose endTime passed in 2000 is left out; only the one ending in 2999
        // comes back.
        assertEquals(listOf("a.png"), navigators?.map { it.imageUrl })
    }

    @Test
    fun columnsKeepTheUserLayoutAndNewsListsPage() {
        store.putColumns(0, 100L, listOf(
            mapOf("id" to "1", "name" to "要闻", "isMain" to true, "isFixed" to true, "columnType" to 0, "protocolValue" to ""),
            mapOf("id" to "2", "name" to "本地", "isMain" to false, "isFixed" to false, "columnType" to 0, "protocolValue" to ""),
            mapOf("id" to "3", "name" to "视频", "isMain" to false, "isFixed" to false, "columnType" to 0, "protocolValue" to "")))
        for (i in 1..3) store.addNews("1", mapOf("type" to 1, "article" to mapOf("id" to i, "title" to "news $i")))

        // The stamp 100 equals the stored one, so the user's order "2,1" and deleted "3" are kept;
        // with 50 the stored layout 1, 2, 3 is answered.
        val current: ColumnBean? = await(api.getColumnIndex(0, null, "2,1", "3", null, 100L))
        assertEquals(listOf("2", "1"), current?.columns?.map { it.id })
        assertEquals(listOf("3"), current?.deleteColumns?.map { it.id })
        val changed: ColumnBean? = await(api.getColumnIndex(0, null, "2,1", "3", null, 50L))
        assertEquals(listOf("1", "2", "3"), changed?.columns?.map { it.id })

        // Three news with 2 rows a page: page 2 drops the first 2 and holds only "news 3".
        val page2: List<NewsListItem>? = await(api.getNewsList(mapOf("columnId" to "1", "page" to 2, "rows" to 2)))
        assertEquals(listOf("news 3"), page2?.map { it.article.title })
    }

    @Test
    fun errorAnswersReachTheObserverAsTheAppShowsThem() {
        // An unknown tenement gets an error answer: await returns null and the toast text contains
        // the code 404.
        assertEquals(null, await(api.getTenementConfig(404404)))
        assertTrue(ShadowToast.getTextOfLatestToast().contains("404"))

        store.addUser("13800000000", "secret", mapOf("nickName" to "Reader"))
        val body = ApiManager.mapToJsonRequestBody(mapOf("mobilePhone" to "13800000000", "password" to "wrong"))
        assertEquals(null, await(api.login(body)))
        // The server's message is shown as the toast text unchanged.
        assertEquals("手机号或密码错误", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun anObserverWithProgressShowsItsLoadingWhileTheRequestRunsAndHidesItAfter() {
        store.putTenement(mapOf("tenementId" to 8, "displayName" to "Stand-in News"))
        val loading = mutableListOf<String>()
        var done = false
        api.getTenementConfig(8).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<TenementConfig>(true) {
                override fun showLoading() { loading += "show" }
                override fun hideLoading() { loading += "hide" }
                override fun onSuccess(t: TenementConfig) { done = true }
            })
        val until = System.currentTimeMillis() + 10_000
        while (!done && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // Exactly one show, then one hide, in that order.
        assertEquals(listOf("show", "hide"), loading)
    }

    @Test
    fun loginTokenIsCarriedAndRefreshedWhenExpired() {
        // Cleared so the login call is sent without an old token.
        UserManager.setToken(null)
        store.addUser("13900000000", "secret", mapOf("nickName" to "Reader"))
        val body = ApiManager.mapToJsonRequestBody(mapOf("mobilePhone" to "13900000000", "password" to "secret"))
        val token: TokenBean? = await(api.login(body))
        // Saved so the following calls carry it.
        UserManager.setToken(token)
        assertEquals("Reader", (await(api.getMemberInfo()) as UserInfoBean?)?.nickName)

        // an expired token is answered 471; the interceptor refreshes it and repeats the call
        store.expire(token!!.accessToken)
        assertEquals("Reader", (await(api.getMemberInfo()) as UserInfoBean?)?.nickName)
        // The refreshed token replaced the saved one in UserManager.
        assertNotEquals(token.accessToken, UserManager.getToken()?.accessToken)
    }
}
