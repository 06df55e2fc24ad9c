/*
 * Publishes a post by uploading its media files, writing their URLs into the JSON body, then
 * posting that body and reporting the outcome through LiveData. publishMedias is the entry point.
 * For a single video it first saves the frame at time 0 as an image, uploads it as "cover", and
 * only then uploads the video. Uploads chain through callbacks: each success starts the next
 * index, so the shared urls list fills in path order. A failure stops the chain and posts a
 * code-400 ResponseBean to result, the same LiveData that later carries the server's reply.
 */
package com.raltetix.qcquan.viewmodel

import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import androidx.lifecycle.MutableLiveData
import com.raltetix.qcquan.api.ApiService
import com.raltetix.core.base.BaseViewModel
import com.raltetix.core.utils.Constants
import com.raltetix.core.widget.media.model.ImageItem
import com.raltetix.qcquan.request.bean.LocationItem
import com.raltetix.request.ApiManager
import com.raltetix.request.ImageUploader
import com.raltetix.request.ImageUploader.UploadListener
import com.raltetix.request.bean.ResponseBean
import com.raltetix.request.net.BaseObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.FileOutputStream
import org.json.JSONObject
import retrofit2.Response

class PublishViewModel : BaseViewModel() {
    var loading = MutableLiveData<Boolean?>()
    val progress = MutableLiveData<Double?>()
    val result = MutableLiveData<ResponseBean?>()
    val location = MutableLiveData<LocationItem?>()


    private fun uploadMediaAtIndex(
        json: JSONObject,
        paths: List<String>,
        i: Int,
        urls: ArrayList<String>,
        isVideo: Boolean?
    ) {
        // A new uploader is created for each index, so no uploader state carries from one file to
        // the next.
        val imageUploader = ImageUploader()
        if (i < paths.size) {
            imageUploader.uploadMedia(
                paths[i], object : UploadListener {
                    // Upload completion drives the recursion. With three paths, index 0 succeeds
                    // and starts 1, then 1 starts 2. At 2, which equals size-1, all URLs are in
                    // urls and the body is sent.
                    override fun onUploaded(success: Boolean, uploadedUrl: String) {
                        if (success) {
                            urls.add(uploadedUrl)
                            if (i == paths.size - 1) {
                                // A video post uploads a single file, so only its one URL is
                                // stored, with no joining.
                                if (isVideo == true) {
                                    json.put("mediaUrls", urls[0])
                                    submitPublish(json)
                                } else {
                                    // Each URL is followed by a comma and the last character is
                                    // dropped. For example, urls a and b give "a,b," and then
                                    // "a,b".
                                    val sb = StringBuilder()
                                    for (url in urls) {
                                        sb.append(url).append(",")
                                    }
                                    json.put(
                                        "mediaUrls",
                                        sb.substring(0, sb.length - 1)
                                    )
                                    submitPublish(json)
                                }
                            } else {
                                // Nothing else runs until this callback fires, so uploads never
                                // overlap and URL order matches path order.
                                uploadMediaAtIndex(json, paths, i + 1, urls, isVideo)
                            }
                        } else {
                            val bean = ResponseBean()
                            bean.setCode(400)
                            bean.setMessage("图片上传失败")
                            result.value = bean
                        }
                    }

                    override fun onProgress(process: Double) {
                        // Progress is forwarded exactly as the uploader reports it and is not
                        // scaled across files. A multi-file post therefore reports each file's
                        // progress separately.
                        progress.value = process
                    }
                }, isVideo
            )
        } else {
            // Only reached when paths is empty from the start; with an empty urls, urls[0] would
            // throw here, while the non-video branch sends an empty string.
            if (isVideo == true) {
                json.put("mediaUrls", urls[0])
                submitPublish(json)
            } else {
                val sb = StringBuilder()
                for (url in urls) {
                    sb.append(url).append(",")
                }
                // maxOf keeps the end index at 0 when the builder is empty, so substring(0, -1) is
                // never called.
                json.put("mediaUrls", sb.substring(0, maxOf(sb.length - 1, 0)))
                submitPublish(json)
            }
        }
    }

    private fun uploadMedias(json: JSONObject, paths: List<String>, isVideo: Boolean?) {
        // loading is raised here, after any video cover upload has finished, and is not cleared
        // anywhere in this class.
        loading.value = true
        uploadMediaAtIndex(json, paths, 0,  ArrayList(), isVideo)
    }

    private fun uploadVideoCover(jsonObject: JSONObject, item: ImageItem, paths: List<String>) {
        val bitmap: Bitmap?
        val media = MediaMetadataRetriever()
        media.setDataSource(item.path)
        // 获取指定时间点的帧
        bitmap = media.getFrameAtTime(0)
        media.release()
        // 指定存储路径
        val targetFile = File(Constants.cachedUserId, "video_first_frame_temp_image.jpg")
        try {
            // On first use this creates the parent directory; on later calls it removes the
            // earlier frame before writing a new one.
            if (!targetFile.exists()) {
                targetFile.parentFile.mkdirs()
            } else {
                targetFile.delete()
            }
            val fos = FileOutputStream(targetFile)
            // Quality 100 has no effect with PNG, because PNG compression is lossless.
            bitmap?.compress(Bitmap.CompressFormat.PNG, 100, fos)
            fos.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val path = targetFile.path
        val imageUploader = ImageUploader()
        // The cover is uploaded with isVideo false and its progress is ignored, so progress only
        // reflects the main media.
        imageUploader.uploadMedia(path, object : UploadListener {
            override fun onUploaded(success: Boolean, uploadedUrl: String) {
                if (success) {
                    jsonObject.put("cover", uploadedUrl)
                    uploadMedias(jsonObject, paths, true)
                } else {
                    val bean = ResponseBean()
                    bean.setCode(400)
                    bean.setMessage("视频封面上传失败")
                    result.value = bean
                }
            }

            override fun onProgress(process: Double) {}
        }, false)
    }

    /**
     * The request runs on an io thread and its reply is delivered on the main thread, which allows
     * result to be set with value. The HTTP status code and message are copied into the bean.
     */
    fun submitPublish(jsonObject: JSONObject) {
        val publishService = ApiManager.getInstance().create(
            ApiService::class.java
        )
        publishService.postPublish(ApiManager.toRequestBody(jsonObject.toString()))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<Response<Void?>?>() {
                override fun onSuccess(t: Response<Void?>?) {
                    val bean = ResponseBean()
                    bean.setCode(t?.code())
                    bean.setMessage(t?.message())
                    result.value = bean
                }
            })
    }

    /**
     * Width and height are sent only for a single item. When there are several items, all of them
     * go through the image path with isVideo false, whatever their type.
     */
    fun publishMedias(jsonObject: JSONObject, glImages: List<ImageItem>) {
        val list = ArrayList<String>()
        for (item in glImages) {
            list.add(item.path)
        }

        if (glImages.size == 1) {
            val item = glImages[0]
            jsonObject.put("width", item.width)
            jsonObject.put("height", item.height)
            if (item.isVideo) {
                uploadVideoCover(jsonObject, item, list)
            } else {
                uploadMedias(jsonObject, list, false)
            }
        } else {
            uploadMedias(jsonObject, list, false)
        }
    }

}
