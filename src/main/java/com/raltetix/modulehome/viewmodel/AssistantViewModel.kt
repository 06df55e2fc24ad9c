/*
 * Collects a help report and posts it. startUpload sets submitted, then uploadImages uploads the
 * photos one at a time, passing the next index recursively and gathering each returned path. After
 * the last photo it calls submitArticle, which posts type, content, images, video and an optional
 * journalist id as JSON. When needCompress is true, only the first uploaded path is sent, as the
 * video field, and the image list is empty. loadColumns and loadTypes fill the dropdown LiveData
 * independently.
 */
package com.raltetix.modulehome.viewmodel

import androidx.lifecycle.MutableLiveData
import com.raltetix.core.app.BaseApplication
import com.raltetix.core.base.BaseViewModel
import com.raltetix.core.commonutils.ToastUtils
import com.raltetix.request.ApiManager
import com.raltetix.request.ImageUploader
import com.raltetix.request.bean.AssistantTypeBean
import com.raltetix.request.bean.ElegantColumnBean
import com.raltetix.request.net.BaseObserver
import app.api.ApiService
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import retrofit2.Response

/**
 * 求助爆料 ViewModel
 */
class AssistantViewModel : BaseViewModel() {

    /**
     * loading turns true only after a successful submission. submitted turns true at the start and
     * again when an upload fails.
     */
    var loading    = MutableLiveData<Boolean>()
    var submitted   = MutableLiveData<Boolean>()
    val progress    = MutableLiveData<Double>()
    var message     = MutableLiveData<String>()
    /**
     * When this holds a value, its id is sent as journalistId.
     */
    val journalist  = MutableLiveData<ElegantColumnBean>()
    var types       = MutableLiveData<List<AssistantTypeBean>>()
    var columns     = MutableLiveData<List<ElegantColumnBean>>()

    /**
     * 依次上传图片，全部上传完毕后提交
     */
    private fun uploadImages(
        typeId: Int,
        content: String,
        photoList: List<String>,
        index: Int,
        imageList: ArrayList<String>,
        needCompress: Boolean?
    ) {
        // idx is the value the upload callback reads to decide whether this was the last photo.
        val idx = index
        val uploader = ImageUploader()
        // This is reached only when photoList is empty at the start, because the callback submits
        // on the last photo instead of recursing past the end. With an empty list and needCompress
        // true, the video field is "".
        if (index >= photoList.size) {
            // 所有图片上传完毕
            if (needCompress == true) {
                val first = imageList.firstOrNull() ?: ""
                submitArticle(typeId, content, arrayListOf(), first)
            } else {
                submitArticle(typeId, content, imageList, "")
            }
            return
        }
        // needCompress is passed through to the uploader for each file.
        uploader.uploadMedia(photoList[index], object : ImageUploader.UploadListener {
            override fun onProgress(percent: Double) {
                // This is the percentage for the current file only, so it restarts for each photo.
                progress.setValue(percent)
            }
            override fun onUploaded(success: Boolean, imagePath: String) {
                if (success) {
                    imageList.add(imagePath)
                    // With three photos, indices 0 and 1 recurse. A success at index 2 gives 3 ==
                    // 3 and submits.
                    if (idx + 1 == photoList.size) {
                        if (needCompress == true) {
                            // This never fails here, since a path was just added.
                            val first = imageList[0]
                            submitArticle(typeId, content, arrayListOf(), first)
                        } else {
                            submitArticle(typeId, content, imageList, "")
                        }
                    } else {
                        uploadImages(typeId, content, photoList, idx + 1, imageList, needCompress)
                    }
                } else {
                    // A failure stops the chain: no later photos are uploaded and nothing is
                    // submitted.
                    ToastUtils.showToast(BaseApplication.context, "上传失败")
                    submitted.setValue(true)
                }
            }
        }, needCompress)
    }

    fun loadColumns() {
        ApiManager.getInstance().getApiService()
            .getJournalistDropdown()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<List<ElegantColumnBean>>() {
                override fun onSuccess(list: List<ElegantColumnBean>) {
                    columns.setValue(list)
                }
            })
    }

    fun loadTypes() {
        ApiManager.getInstance()
            .create(ApiService::class.java)
            .getProveTypes()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<List<AssistantTypeBean>>() {
                override fun onSuccess(list: List<AssistantTypeBean>) {
                    types.setValue(list)
                }
            })
    }

    fun startUpload(typeId: Int, content: String, photoList: List<String>, needCompress: Boolean?) {
        // This is set before any upload starts, so observers can react while the uploads run.
        submitted.setValue(true)
        // 先递归上传，全部上传完后再提交
        uploadImages(typeId, content, photoList, 0, arrayListOf(), needCompress)
    }

    /**
     * This is public and can also be called directly with ready paths, bypassing the upload step.
     */
    fun submitArticle(typeId: Int, content: String, listImages: List<String>, video: String) {
        val params = HashMap<String, Any>()
        params["typeId"] = typeId
        params["content"] = content
        params["images"] = listImages
        params["video"] = video
        if (journalist.value != null) {
            params["journalistId"] = journalist.value!!.id
        }
        ApiManager.getInstance().create(ApiService::class.java)
            .postProveAssist(ApiManager.mapToJsonRequestBody(params))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<Response<Void>>() {
                override fun onSuccess(t: Response<Void>) {
                    ToastUtils.showToast(BaseApplication.context, "提交成功")
                    // loading is used as the completion signal after the server accepts the
                    // report.
                    loading.setValue(true)
                }
            })
    }
}
