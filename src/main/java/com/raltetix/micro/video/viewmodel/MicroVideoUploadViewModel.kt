/*
 * Publishes a short video by first uploading any local cover image and video file, then posting
 * their URLs along with the title, duration and visibility. upload works as a step function: it
 * checks the cover first, then the video path. The two upload callbacks write each returned URL
 * into the same bean and call upload again. Results and upload failures reach observers through
 * resultLiveData.
 */
package com.raltetix.micro.video.viewmodel

import androidx.lifecycle.MutableLiveData
import com.raltetix.core.base.BaseViewModel
import com.raltetix.micro.video.request.bean.MicroVideoUploadBean
import com.raltetix.request.ApiManager
import com.raltetix.request.ImageUploader
import com.raltetix.request.bean.ResponseBean
import com.raltetix.request.net.BaseObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import retrofit2.Response
import com.raltetix.micro.video.api.VideoApi

class MicroVideoUploadViewModel: BaseViewModel() {

    val loadingLiveData = MutableLiveData<Boolean>()
    val resultLiveData = MutableLiveData<ResponseBean>()

    fun upload(microVideoUploadBean: MicroVideoUploadBean) {
        // cover must be non-null, or this line throws. For example, a local cover with a local
        // video leads to uploadCover, then uploadVideo, then the POST, across three calls to
        // upload.
        if (!microVideoUploadBean.cover!!.startsWith("http")) {
            uploadCover(microVideoUploadBean)
        } else if (!microVideoUploadBean.path.startsWith("http")) {
            uploadVideo(microVideoUploadBean)
        } else {
            // The keys keep their insertion order in the JSON body. The cast is unchecked because
            // the map's values are typed Any? while the mapper takes Any.
            val params = linkedMapOf<String, Any?>()
            params["title"] = microVideoUploadBean.content
            params["link"] = microVideoUploadBean.path
            params["duration"] = microVideoUploadBean.duration
            params["cover"] = microVideoUploadBean.cover
            params["isPublic"] = microVideoUploadBean.isPublic
            @Suppress("UNCHECKED_CAST")
            val requestBody = ApiManager.mapToJsonRequestBody(params as Map<String, Any>)
            ApiManager.getInstance().create(VideoApi::class.java).uploadMicroVideo(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<Response<Void>>() {
                    override fun onSuccess(data: Response<Void>?) {
                        val responseBean = ResponseBean()
                        // The HTTP status code and message become the result; a null response
                        // leaves both null.
                        responseBean.code = data?.code()
                        responseBean.message = data?.message()
                        resultLiveData.setValue(responseBean)
                    }
                })
        }
    }

    fun uploadVideo(microVideoUploadBean: MicroVideoUploadBean) {
        val imageUploader = ImageUploader()
        imageUploader.uploadMedia(microVideoUploadBean.path, VideoUploadCallback(microVideoUploadBean, this), true)
    }

    private fun uploadCover(microVideoUploadBean: MicroVideoUploadBean) {
        val imageUploader = ImageUploader()
        imageUploader.uploadImage(microVideoUploadBean.cover!!, CoverUploadCallback(microVideoUploadBean, this))
    }

    /**
     * Changes the bean that was passed to upload, so the caller's instance ends up holding the
     * remote cover URL.
     */
    class CoverUploadCallback(private val bean: MicroVideoUploadBean, private val model: MicroVideoUploadViewModel): ImageUploader.UploadListener {
        override fun onUploaded(success: Boolean, imagePath: String) {
            if (success) {
                bean.cover = imagePath
                model.upload(bean)
            } else {
                // A failure posts code 400 with a message and ends the chain, so the video is not
                // uploaded.
                val responseBean = ResponseBean()
                responseBean.code = 400
                responseBean.message = "封面上传失败，请检查网络"
                model.resultLiveData.setValue(responseBean)
            }
        }

        override fun onProgress(progress: Double) = Unit
    }

    /**
     * Works like the cover callback but writes the uploaded video URL into path.
     */
    class VideoUploadCallback(private val bean: MicroVideoUploadBean, private val model: MicroVideoUploadViewModel): ImageUploader.UploadListener {
        override fun onUploaded(success: Boolean, imagePath: String) {
            if (success) {
                bean.path = imagePath
                model.upload(bean)
            } else {
                val responseBean = ResponseBean()
                responseBean.code = 400
                responseBean.message = "视频上传失败，请检查网络"
                model.resultLiveData.setValue(responseBean)
            }
        }

        override fun onProgress(progress: Double) = Unit
    }
}
