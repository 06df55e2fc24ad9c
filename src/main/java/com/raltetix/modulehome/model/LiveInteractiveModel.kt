/*
 * Feeds a live page's LiveData from two sources: paged REST loads of comments and snippets, and a
 * WebSocket that pushes new snippets and comments as binary frames. connectLiveMessage opens the
 * socket and keeps it in webSocket and client. onDestroy cancels the socket when the observed
 * lifecycle reaches ON_DESTROY. Socket frames are decoded on OkHttp's thread and handed to the
 * main thread before LiveData is set, while the Rx loads already observe on the main thread.
 */
package com.raltetix.modulehome.model

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import app.api.ApiService
import com.raltetix.core.commonutils.LogUtils
import com.raltetix.core.manager.UserManager
import com.raltetix.core.utils.Constants
import com.raltetix.request.ApiManager
import com.raltetix.request.bean.LiveCommentBean
import com.raltetix.request.bean.LiveCommentItem
import com.raltetix.request.bean.LiveSnippetsBean
import com.raltetix.request.bean.LiveSnippetsItem
import com.raltetix.request.net.BaseObserver
import com.google.gson.Gson
import app.api2.ApiUrls
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.internal.and
import okio.ByteString

class LiveInteractiveModel: LifecycleObserver {
    private var webSocket: WebSocket? = null
    private var client: OkHttpClient? = null
    /**
     * Posts every successful comment page as it arrives, whether it is empty or not.
     */
    class CommentCallback(private val liveData: MutableLiveData<LiveCommentBean>): BaseObserver<LiveCommentBean>() {
        override fun onSuccess(data: LiveCommentBean) {
            liveData.value = data
        }
    }

    class SnippetsCallback(
        private val liveData: MutableLiveData<LiveSnippetsBean>
    ): BaseObserver<LiveSnippetsBean>() {
        override fun onSuccess(data: LiveSnippetsBean) {
            // An empty page is dropped, so observers keep the last non-empty snippet list.
            if (data.items.isNotEmpty()) {
                liveData.value = data
            }
        }
    }

    fun connectLiveMessage(articleId: Int,liveData1: MutableLiveData<LiveSnippetsItem>,
                           liveData2: MutableLiveData<LiveCommentItem>) {
        // Each call replaces client and webSocket, so onDestroy acts only on the latest pair.
        client = OkHttpClient.Builder()
            .retryOnConnectionFailure(true)
            .readTimeout(15, TimeUnit.SECONDS)
            .writeTimeout(15,TimeUnit.SECONDS)
            .connectTimeout(15, TimeUnit.SECONDS)
            .build()
        // The URL joins the socket base, the current config id as tenementId and the articleId.
        // For example, articleId 42 makes the URL end in &articleId=42.
        val wsUrl = ApiUrls.wsUrl + "cmsapi/ws?tenementId=" + Constants.CURRENT_CONFIG_ID + "&articleId=$articleId"
        LogUtils.logWarn(wsUrl)
        val request =
            Request.Builder().url(wsUrl)
                .build()
        webSocket = client!!.newWebSocket(request, object : WebSocketListener() {
            override fun onOpen(webSocket: WebSocket, response: Response) {
                super.onOpen(webSocket, response)
                LogUtils.logWarn("WebSocket.onOpen.${response.message}")
            }

            override fun onMessage(webSocket: WebSocket, text: String) {
                super.onMessage(webSocket, text)
                LogUtils.logWarn("WebSocket.onMessage.text.$text")
            }

            override fun onMessage(webSocket: WebSocket, bytes: ByteString) {
                super.onMessage(webSocket, bytes)
                // frame layout: 4-byte type, 4-byte length, then the payload
                val type = bytesToInt(bytes.substring(0, 4).toByteArray())
                val length = bytesToInt(bytes.substring(4, 8).toByteArray())
                val message = String(bytes.substring(8).toByteArray(), Charsets.UTF_8)
                LogUtils.logWarn("WebSocket.onMessage type=$type length=$length data=$message")
                // Type 2 carries a snippet and type 3 a comment; any other type is logged and
                // dropped.
                when (type) {
                    2-> {
                        val data: LiveSnippetsItem = Gson().fromJson(message, LiveSnippetsItem::class.java)
                        // LiveData.value may only be set on the main thread, and this listener
                        // runs on OkHttp's thread, hence the switch.
                        GlobalScope.launch(Dispatchers.Main) {
                            liveData1.value = data
                        }
                    }
                    3-> {
                        val data: LiveCommentItem = Gson().fromJson(message, LiveCommentItem::class.java)
                        val userInfoBean = UserManager.getUserInfo()
                        // Comments whose memberId matches the logged-in user's id are not pushed;
                        // when no user is logged in, every comment is pushed.
                        if (userInfoBean == null || data.memberId != userInfoBean.id) {
                            GlobalScope.launch(Dispatchers.Main) {
                                liveData2.value = data
                            }
                        }
                    }
                }
            }

            override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
                super.onClosed(webSocket, code, reason)
                LogUtils.logWarn("WebSocket.onClosed.$reason")
            }

            override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                super.onFailure(webSocket, t, response)
                LogUtils.logWarn("WebSocket.onFailure.${t.message}")
            }
        })
        // Shutdown lets work already submitted to this client's dispatcher, including the socket's
        // connect call, finish, but the dispatcher refuses any new calls.
        client!!.dispatcher.executorService.shutdown()
    }

    /**
     * Reads the bytes as a little-endian unsigned sum, with byte i shifted left by i*8. So
     * [0x02,0x00,0x00,0x00] gives 2 and [0x00,0x01,0x00,0x00] gives 256.
     */
    fun bytesToInt(bRefArr: ByteArray): Int {
        var value = 0
        for (i in bRefArr.indices) {
            val shift = i * 8
            // Masking with 0xFF keeps a negative byte from sign-extending, so byte -1 adds 255
            // rather than -1.
            value += (bRefArr[i] and 0xFF) shl shift
        }
        return value
    }

    /**
     * 加载评论
     */
    fun loadComments(liveId: Int, lastId: Int, pageSize: Int, liveData: MutableLiveData<LiveCommentBean>) {
        // Results arrive on the main thread and go to CommentCallback, which sets liveData.
        val service = ApiManager.getInstance()
            .create(ApiService::class.java)
        service.getLiveChats(liveId, lastId, pageSize)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(CommentCallback(liveData))
    }

    /**
     * 加载直播片段
     * @param lastSnippetId 上一页最后一条的id，第一次为0
     * @param new2Old 时间顺序，是否由新到旧。true：新到旧；false：旧到新
     * @param liveData livedata
     */
    fun loadSnippets(liveId: Int, lastSnippetId: Int, new2Old: Boolean, liveData: MutableLiveData<LiveSnippetsBean>) {
        // Page size is fixed at 20, and the order flag is sent as 1 or 0. isFirstPage is true only
        // when lastSnippetId is 0.
        val reqBody = mutableMapOf<String, Any>().apply {
            put("lastLiveSnippetId", lastSnippetId)
            put("isNew2Old", if (new2Old) 1 else 0)
            put("rows", 20)
            put("isFirstPage", lastSnippetId == 0)
        }
        val service = ApiManager.getInstance()
            .create(ApiService::class.java)
        service.getLiveSnippets(liveId, reqBody)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(SnippetsCallback(liveData))
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        // Cancelling drops the socket at once, without a close handshake, and then the dispatcher
        // executor is shut down. Both calls do nothing when connectLiveMessage never ran.
        webSocket?.cancel()
        client?.dispatcher?.executorService?.shutdown()
    }
}
