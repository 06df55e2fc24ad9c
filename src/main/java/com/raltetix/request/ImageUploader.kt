/*
 * Uploads a local image or video and reports the result to an UploadListener. upload stores the
 * listener, fetches an upload config from ApiService on the IO scheduler and handles it on the
 * main thread. A resourceType of 1 sends the file as a multipart part to the API's uploadResource
 * endpoint. Any other value puts it into Qiniu storage with the config's key and token, and the
 * URL is built from resourceDomain. The listener and currentUrl fields hold only the latest call's
 * values, and the storage callbacks read them when they fire.
 */
package com.raltetix.request

import app.api.ApiService
import com.raltetix.core.commonutils.LogUtils
import com.raltetix.core.utils.FileTypeUtils
import com.raltetix.request.bean.UploadBean
import com.raltetix.request.bean.UploadConfig
import com.raltetix.request.net.BaseObserver
import com.qiniu.android.storage.Configuration
import com.qiniu.android.storage.UpCancellationSignal
import com.qiniu.android.storage.UpCompletionHandler
import com.qiniu.android.storage.UploadManager
import com.qiniu.android.storage.UploadOptions
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

class ImageUploader {

    /**
     * Set only on the storage path; completionHandler reports this value, not anything taken from
     * the storage response.
     */
    private var currentUrl=""
    private var listener: UploadListener? = null
    private var uploading = false
    /**
     * Ignores key and response body; success is decided only by responseInfo.isOK().
     */
    private val completionHandler: UpCompletionHandler =
        UpCompletionHandler { key, responseInfo, response ->
            listener?.onUploaded(responseInfo.isOK(), currentUrl)
        }

    /**
     * Only the progress callback is supplied; it logs each update and forwards percent to
     * whichever listener is current.
     */
    private val uploadOptions: UploadOptions = UploadOptions(
        null,
        null,
        false,
        { key, percent ->
            LogUtils.logWarn("UploadManager.UploadOptions.UpProgressHander.key=$key percent=$percent uploadListener=$listener")
            listener?.onProgress(percent)
        },
        null
    )
    private val cancellationSignal: UpCancellationSignal = UploadCancellationSignal()


    class UploadCancellationSignal : UpCancellationSignal {
        override fun isCancelled(): Boolean {
            return isCancelled()
        }
    }

    private var qiniuUploader: UploadManager? = null

    /**
     * Built once per ImageUploader, so every put call shares these timeouts, HTTPS setting and
     * retry limit.
     */
    init {
        val config = Configuration.Builder()
            .connectTimeout(10)
            .useHttps(true)
            .responseTimeout(60)
            .retryMax(3)
            .build()
        qiniuUploader = UploadManager(config)
    }

    /**
     * Results arrive on the main thread, so upload's onSuccess and the listener calls it triggers
     * run there.
     */
    private fun fetchUploadConfig(observer: Observer<UploadConfig>,type:String) {
        ApiManager.getInstance()
            .create(ApiService::class.java).getUploadConfig(type)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }

    private fun uploadFile(file: File, key: String, token: String) {
        // Passes uploadOptions, so storage uploads report progress as well as completion.
        qiniuUploader!!.put(file, key, token, completionHandler, uploadOptions)
    }

    private fun uploadWithToken(data: String, key: String, token: String) {
        qiniuUploader!!.put(data, key, token, completionHandler, uploadOptions)
    }

    private fun uploadBytes(data: ByteArray, key: String, token: String) {
        // No options are passed, so byte uploads never call onProgress.
        qiniuUploader!!.put(data, key, token, completionHandler, null)
    }

    /**
     * On the API paths a failure reports an empty url; on the storage path url is currentUrl
     * whether or not the upload succeeded.
     */
    interface UploadListener {
        fun onUploaded(isSuccess: Boolean, url: String)
        fun onProgress(percent: Double)
    }

    /**
     * The endpoint is chosen from the file's own type, not from the type passed to upload; a file
     * that is neither image nor video produces no listener call at all.
     */
    private fun uploadImageFile(file: File,key:String){
        if(FileTypeUtils.isImage(file.path)){
            // Keeps the dot, e.g. "/a/b.png" gives ".png", so the form filename becomes key +
            // ".png".
            val extension= file.path.substring(file.path.lastIndexOf("."))
            // Declared as image/jpeg whatever the actual extension is.
            val fileToUpload=RequestBody.create("image/jpeg".toMediaTypeOrNull(),file)
            val part=MultipartBody.Part.createFormData("file",key+extension,fileToUpload)
            ApiManager.getInstance().create(ApiService::class.java)
                .uploadResource("image",part)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(object :BaseObserver<UploadBean>(){
                    @Throws(Exception::class)
                    override fun handleError(e: Throwable?, show: Boolean) {
                        super.handleError(e, show)
                    }

                    override fun onSuccess(data: UploadBean) {
                        // The server-returned path is what the listener receives as the url.
                        listener?.onUploaded(true,data.path)
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        listener?.onUploaded(false, "")
                    }


                })
        }else if(FileTypeUtils.isVideo(file.path)){
            uploadVideo(file,key)
        }

    }

    private fun uploadVideo(file: File,key:String){
        val extension= file.path.substring(file.path.lastIndexOf("."))
        // Unlike the image part, this part is typed multipart/form-data.
        val fileToUpload=RequestBody.create("multipart/form-data".toMediaTypeOrNull(),file)
        val part=MultipartBody.Part.createFormData("file",key+extension,fileToUpload)
        ApiManager.getInstance().create(ApiService::class.java)
            .uploadResource("video",part)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(object :BaseObserver<UploadBean>(){
                @Throws(Exception::class)
                override fun handleError(e: Throwable?, show: Boolean) {
                    super.handleError(e, show)
                }

                override fun onSuccess(data: UploadBean) {
                    listener?.onUploaded(true,data.path)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    listener?.onUploaded(false, "")
                }


            })
    }


    fun upload(file: File, listener: UploadListener?,type:String) {
        // Replaced before the config request, so a later upload call redirects callbacks still
        // pending from an earlier one.
        this.listener = listener
        fetchUploadConfig(object : BaseObserver<UploadConfig>() {

            override fun onSuccess(data: UploadConfig?) {
                // A null config ends the flow silently, with no listener call.
                if (null != data) {
                    // A value of 1 routes through the API upload; every other value goes to
                    // storage with the config's token.
                    if(data.resourceType==1){

                        uploadImageFile(file,data.key)
                    }else{
                        val lastDotIndex = file.path.lastIndexOf(".")
                        // For "/sdcard/clip.mp4" with key "abc" this yields "mp4" and finalKey
                        // "abc.mp4"; a path without a dot leaves the key unchanged.
                        val extension = if (lastDotIndex >= 0) file.path.substring(lastDotIndex + 1) else ""
                        val finalKey = if (extension.isNullOrEmpty()) data.key else data.key + "." + extension
                        // Domain and key are joined directly, with no separator added between
                        // them.
                        currentUrl=data.resourceDomain+finalKey
                        LogUtils.logWarn(currentUrl)

                        uploadFile(file, finalKey, data.token)
                    }
                }
            }
        },type)
    }



    fun uploadMedia(filePath: String, listener: UploadListener?, isVideo: Boolean?) {
        // 根据是否为视频选择上传类型
        if (isVideo == true) {
            upload(File(filePath),listener,"video")

        } else {
            upload(File(filePath),listener,"image")
        }
    }


    fun uploadImage(filePath: String, listener: UploadListener?) {
        // Equivalent to uploadMedia with isVideo false.
        upload(File(filePath),listener,"image")
    }

    enum class MediaType {
        IMAGE,
        VIDEO,
        AUDIO
    }
}
