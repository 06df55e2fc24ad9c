/*
 * Sends article-page and live-chat requests through an ApiService created from ApiManager's
 * Retrofit instance. Each request is subscribed on the IO scheduler and observed on the Android
 * main thread, so every onSuccess can set LiveData.value and show toasts directly. The class holds
 * no state: callers pass in the MutableLiveData objects that results are written to, and nothing
 * is kept between calls. commentArticle chains into uploadStatistics after a successful post.
 * downloadImage hands the saved file to the system gallery once DownloadUtils reports completion.
 */
package com.raltetix.modulehome.model

import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import androidx.lifecycle.MutableLiveData
import app.api.ApiService
import com.raltetix.core.app.BaseApplication
import com.raltetix.core.commonutils.DateUtils
import com.raltetix.core.commonutils.DeviceUtils
import com.raltetix.core.commonutils.LogUtils
import com.raltetix.core.commonutils.ToastUtils
import com.raltetix.core.manager.UserManager
import com.raltetix.core.utils.Constants
import com.raltetix.request.ApiManager
import com.raltetix.request.bean.ArticleDetail
import com.raltetix.request.bean.ArticleItem
import com.raltetix.request.bean.ErrorBean
import com.raltetix.request.bean.LiveCommentItem
import com.raltetix.request.bean.RelatedArticlesBean
import com.raltetix.request.bean.StatisticsBean
import com.raltetix.request.download.DownloadListener
import com.raltetix.request.download.DownloadUtils
import com.raltetix.request.net.BaseObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.json.JSONObject
import retrofit2.HttpException
import retrofit2.Response
import java.io.File

class ArticleDetailModel {

    /*
   * 发表评论
   * */
    fun commentArticle(articleId: Int, content: String) {
        // The body is a JSON object with a single "content" field, turned into a request body by
        // ApiManager.toRequestBody.
        val json = JSONObject()
        json.put("content", content)

        ApiManager.getInstance().retrofit().create(ApiService::class.java)
            .postComment(articleId, ApiManager.toRequestBody(json.toString()))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<Response<Void>>() {
                override fun onSuccess(data: Response<Void>) {
                    // Type 3 with all three LiveData arguments null means this statistics call can
                    // only show an integral toast; it never changes any collect flag or count.
                    uploadStatistics(articleId, 3, null, null, null)
                    ToastUtils.showToast(BaseApplication.instance, "评论成功")
                }
            })
    }


    /*直播间通过聊天发送信息*/
    fun sendLiveComment(id: Int, content: String, liveCommentItem: MutableLiveData<LiveCommentItem>) {
        val json = JSONObject()
        json.put("content", content)
        ApiManager.getInstance().retrofit().create(ApiService::class.java)
            .postLiveChat(id, ApiManager.toRequestBody(json.toString()))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<Response<Void>>() {
                // On success the sent message is echoed locally rather than fetched again. A
                // LiveCommentItem is built from the sent content, the current user's head image,
                // id and nickname, and the current time formatted with DateUtils.DEFAULT_FORMAT,
                // then set on liveCommentItem for observers.
                override fun onSuccess(data: Response<Void>?) {
                    val bean = UserManager.getUserInfo()
                    val url = bean!!.headImage
                    val userId = bean.id
                    val nickName = bean.nickName
                    val time = DateUtils.format(
                        System.currentTimeMillis(),
                        DateUtils.DEFAULT_FORMAT
                    )
                    liveCommentItem.value = (LiveCommentItem(content, url, userId, 0, nickName, time!!))
                    ToastUtils.showToast(BaseApplication.instance, "发送成功")
                }
            })
    }

    /*
  * 加载文章详情
  * */
    fun loadArticleDetail(id: Int, liveData: MutableLiveData<ArticleDetail>, requestError: MutableLiveData<ErrorBean>) {
        // The device id from DeviceUtils is sent along with the article id; success sets liveData
        // to the body as delivered, which may be null.
        ApiManager.getInstance().retrofit()
            .create(ApiService::class.java).getArticleDetail(
                id,
                DeviceUtils.getDeviceId(BaseApplication.instance)
            ).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<ArticleDetail?>() {
                override fun onSuccess(data: ArticleDetail?) {
                    liveData.value = (data)
                }

                // The base handling runs first, then requestError receives an ErrorBean together
                // with the disconnect flag passed in. For an HttpException this is the raw
                // error-body text, or null if there is no response or body; for anything else it
                // is the throwable's message.
                override fun handleError(throwable: Throwable?, disconnect: Boolean) {
                    super.handleError(throwable, disconnect)
                    if (throwable is HttpException) {
                        val response = throwable.response()
                        val error = response?.errorBody()?.string()
                        requestError.value = (ErrorBean(error, disconnect))

                    } else {
                        requestError.value = (ErrorBean(throwable?.message, disconnect))
                    }

                }
            })
    }

    /*
     * 相关新闻数据请求
     * */
    fun loadRelatedNews(id: Int, relatedNews: MutableLiveData<List<ArticleItem>>, hotRecommend: MutableLiveData<List<ArticleItem>>) {
        ApiManager.getInstance().retrofit()
            .create(ApiService::class.java)
            .getRelatedArticles(id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<RelatedArticlesBean?>() {


                // Both lists come from one response; a null body sets both LiveData values to
                // null.
                override fun onSuccess(data: RelatedArticlesBean?) {
                    relatedNews.value = (data?.relatedArticles)
                    hotRecommend.value = (data?.recommendArticles)
                }
            })
    }

    /*收藏文章*/
    fun collectArticle(articleId: Int, liveData: MutableLiveData<Boolean>) {
        ApiManager.getInstance().retrofit()
            .create(ApiService::class.java).addArticleCollect(articleId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<Response<Void>?>() {
                // Only status 200 counts as success and sets liveData to true. Any other code,
                // including other 2xx codes, shows the response's HTTP status message as a toast.
                // A null response returns without any change.
                override fun onSuccess(data: Response<Void>?) {
                    LogUtils.logDebugTagged("Logger", "data$data")
                    if (null == data) {
                        return
                    }
                    if (data.code() == 200) {
                        liveData.value = (true)
                        ToastUtils.showToast(BaseApplication.instance, "收藏成功")
                    } else {
                        val error = data.message()
                        ToastUtils.showToast(BaseApplication.instance, error)
                    }
                }
            })
    }

    /*
   * 取消收藏
   * */
    fun cancelCollect(articleId: Int, liveData: MutableLiveData<Boolean>) {
        ApiManager.getInstance().retrofit()
            .create(ApiService::class.java).cancelArticleCollect(articleId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<Response<Void>?>() {
                // Same flow as collectArticle, but writes false on 200, so one LiveData can carry
                // the current collected flag for both calls.
                override fun onSuccess(data: Response<Void>?) {
                    LogUtils.logDebugTagged("Logger", "data$data")
                    if (null == data) {
                        return
                    }
                    if (data.code() == 200) {
                        liveData.value = (false)
                        ToastUtils.showToast(BaseApplication.instance, "取消收藏成功")
                    } else {
                        val error = data.message()
                        ToastUtils.showToast(BaseApplication.instance, error)
                    }
                }
            })
    }

    /*下载图片，保存到本地相册*/
    fun downloadImage(path: String) {
        // The image is saved under Constants.cachedMessage with the name "IMAGE_" plus the current
        // milliseconds plus ".JPEG"; the start and progress callbacks do nothing.
        DownloadUtils(object : DownloadListener {
            override fun onStartDownload() {}

            override fun onFinishDownload(filePath: String) {
                // Both result callbacks switch to Dispatchers.Main through GlobalScope, so the
                // toast and gallery work do not depend on which thread DownloadUtils calls back
                // on.
                GlobalScope.launch(Dispatchers.Main) {
                    ToastUtils.showToast(BaseApplication.instance, "下载成功")
                    val file = File(filePath)
                    // insertImage copies the file into the media store with the file name as its
                    // title. The scanner broadcast below then asks for the original file path to
                    // be indexed as well.
                    MediaStore.Images.Media.insertImage(
                        BaseApplication.instance.contentResolver, file.absolutePath, file.name, null
                    )

// 最后通知图库更新
                    val intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
                    val uri = Uri.fromFile(file)
                    intent.setData(uri)
                    BaseApplication.instance.sendBroadcast(intent)
                }
            }

            override fun onProgress(progress: Int) {}
            override fun onFail(errMsg: String) {
                GlobalScope.launch(Dispatchers.Main) {
                    ToastUtils.showToast(BaseApplication.instance, "下载失败")
                }
            }
        }).download(path, Constants.cachedMessage, "IMAGE_" + System.currentTimeMillis() + ".JPEG")
    }

    /*
   * 统计
   * type	2	点赞量
   * 3	评论量 5 取消点赞
   * */
    fun uploadStatistics(articleId: Int, type: Int, isCollected: MutableLiveData<Boolean>?, collectCount: MutableLiveData<Int>?, showDialog: MutableLiveData<Boolean>?) {

        // The body holds the numeric type code and the device id from DeviceUtils.
        val json = JSONObject()
        json.put("type", type)
        json.put("deviceIdentity", DeviceUtils.getDeviceId(BaseApplication.instance))
        ApiManager.getInstance().retrofit()
            .create(ApiService::class.java).postArticleStatistics(
                articleId,
                ApiManager.toRequestBody(json.toString())
            ).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<StatisticsBean?>() {
                // Whenever BaseObserver dismisses its loading state, showDialog is also set to
                // false if one was given, so a caller-side dialog closes with it.
                override fun dismissLoading() {
                    super.dismissLoading()
                    showDialog?.value = false

                }

                override fun onSuccess(data: StatisticsBean?) {
                    // A toast appears only when the response carries a non-empty integral string;
                    // a null body shows nothing.
                    val integral = data?.integral
                    if (!integral.isNullOrEmpty()) {
                        ToastUtils.showToast(BaseApplication.instance, integral)
                    }

                    // The flag and count change only when both LiveData are supplied and type is 2
                    // or 5. Type 2 sets the flag true and adds one, so a count of 7 becomes 8 and
                    // an unset count becomes 1. Type 5 sets it false and subtracts one, so 7
                    // becomes 6 and an unset count becomes 0. Other types, such as 3, leave both
                    // untouched.
                    if (isCollected != null && collectCount != null) {
                        if(type == 2){
                            isCollected.value =  true
                            collectCount.value = collectCount.value?.plus(1) ?: 1
                        }

                        if(type == 5){
                            isCollected.value =  false
                            collectCount.value = collectCount.value?.minus(1) ?: 0
                        }
                    }
                }

            })
    }

}
