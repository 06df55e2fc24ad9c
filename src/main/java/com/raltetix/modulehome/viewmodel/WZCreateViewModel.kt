/*
 * Drives the form for creating a question: it loads question types, uploads attached media one
 * file at a time, then posts the form. publish sets uploading to true and starts the flow. With
 * attachments, uploadImages and UploadCallback call each other, and each callback either starts
 * the next file or, after the last one, stores the result in params and calls submitWz; without
 * attachments submitWz runs at once. uploading goes back to false on an upload failure, on a 200
 * reply, or when dismissLoading runs, and success is set only on a 200 reply.
 */
package com.raltetix.modulehome.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.api.ApiService
import com.raltetix.core.app.BaseApplication
import com.raltetix.core.base.BaseViewModel
import com.raltetix.core.widget.media.model.ImageItem
import com.raltetix.core.commonutils.ToastUtils
import com.raltetix.request.ApiManager
import com.raltetix.request.ImageUploader
import com.raltetix.request.bean.WZDepartmentItem
import com.raltetix.request.bean.WZHomeColumnItem
import com.raltetix.request.net.BaseObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import retrofit2.Response
import java.util.ArrayList

class WZCreateViewModel : BaseViewModel() {
    val uploading = MutableLiveData<Boolean>()
    val progress = MutableLiveData<Double>()
    val success = MutableLiveData<Boolean>()
    val department = MutableLiveData<WZDepartmentItem?>()
    val column = MutableLiveData<WZHomeColumnItem>()
    val contentText = MutableLiveData<String>()
    val contact = MutableLiveData<String>()
    val location = MutableLiveData<String>()
    val loading = MutableLiveData<Boolean>()
    val columns = MutableLiveData<List<WZHomeColumnItem>>()

    init {
        loading.setValue(false)
    }

    /**
     * Returns the same columns LiveData on every call; the list arrives later on the main thread
     * and may be null.
     */
    fun loadColumns(): LiveData<List<WZHomeColumnItem>> {
        ApiManager.getInstance().create(
            ApiService::class.java
        ).getWZQuestionTypes().subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<List<WZHomeColumnItem>?>() {
                override fun onSuccess(data: List<WZHomeColumnItem>?) {
                    columns.setValue(data)
                }
            })
        return columns

    }

    fun submitWz(params: Map<String, Any>) {
        val wzBody = ApiManager.mapToJsonRequestBody(params)
        ApiManager.getInstance().create(ApiService::class.java)
            .postWZQuestion(wzBody).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<Response<Void>>() {
                override fun onSuccess(result: Response<Void>?) {
                    // Only HTTP 200 counts as success; any other code leaves success untouched and
                    // clears nothing in this method.
                    if (result != null && result.code() == 200) {
                        uploading.setValue(false)
                        success.setValue(true)
                    }
                }

                override fun dismissLoading() {
                    super.dismissLoading()
                    uploading.setValue(false)
                }
            })
    }

    fun publish(params: MutableMap<String, Any>, images: List<ImageItem>?) {

        uploading.setValue(true)
        if (images != null && !images.isEmpty()) {
            //有图
            val imagePaths: MutableList<String> = ArrayList()
            // isVideo is overwritten on each pass, so the whole batch is uploaded with the flag of
            // the last item.
            var isVideo = false
            for (item in images) {
                isVideo = item.isVideo
                imagePaths.add(item.path)
            }
            uploadImages(params, imagePaths, 0, ArrayList(), isVideo)
        } else {
            submitWz(params)
        }
    }

    private fun uploadImages(
        params: MutableMap<String, Any>, images: List<String>, index: Int,
        uploaded: ArrayList<String>, isVideo: Boolean
    ) {
        val i = ImageUploader()

        if (index < images.size) {
            val image = images[index]
            i.uploadMedia(image, UploadCallback(uploaded, index, images, isVideo, params, this), isVideo)
        } else {
            //所有图片上传完毕
            submitWz(params)
        }
    }

    /**
     * Handles the result of one file upload and carries what is needed to start the next, because
     * uploads run one after another. With three images, index 0 and index 1 each call uploadImages
     * with index + 1, and index 2 stores all three paths under imagerUrls and submits.
     */
    class UploadCallback(
        private val uploaded: ArrayList<String>,
        private val index: Int,
        private val images: List<String>,
        private val isVideo: Boolean,
        private val params: MutableMap<String, Any>,
        private val model: WZCreateViewModel
    ) : ImageUploader.UploadListener {


        override fun onUploaded(success: Boolean, imagePath: String) {
            if (success) {
                uploaded.add(imagePath)
                if (index == images.size - 1) {
                    if (isVideo) {
                        // For a video only the path of the last uploaded file goes into params,
                        // not the uploaded list.
                        params["videoUrl"] = imagePath
                        model.submitWz(params)
                    } else {
                        params["imagerUrls"] = uploaded
                        model.submitWz(params)
                    }
                } else {
                    model.uploadImages(params, images, index + 1, uploaded, isVideo)
                }
            } else {
                // A failed file ends the chain, so no later file is uploaded and the form is never
                // submitted.
                ToastUtils.showToast(BaseApplication.instance, "上传失败")
                model.uploading.setValue(false)
            }
        }

        override fun onProgress(progress: Double) {
            model.progress.value = progress
        }

    }
}
