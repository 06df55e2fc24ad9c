/*
 * Submits a real-name identity check made of a name, an ID number and two ID card photos.
 * submitAuthentication first makes sure both photos are remote: a path not starting with "http" is
 * uploaded, and the upload callback stores the returned URL and calls submitAuthentication again.
 * The front image is therefore uploaded before the back, and the JSON request is sent only once
 * both are URLs. Outcomes, including upload failures, arrive in responseLiveData.
 */
package com.raltetix.micro.video.viewmodel

import androidx.lifecycle.MutableLiveData
import com.raltetix.core.base.BaseViewModel
import com.raltetix.request.ApiManager
import com.raltetix.request.ImageUploader
import com.raltetix.request.bean.ResponseBean
import com.raltetix.request.net.BaseObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.json.JSONObject
import retrofit2.Response
import com.raltetix.micro.video.api.VideoApi

class IdentityAuthenticationViewModel(): BaseViewModel() {

    val loadingLiveData = MutableLiveData<Boolean>()
    val responseLiveData = MutableLiveData<ResponseBean>()
    /**
     * The caller sets this to a local file path, and a successful upload replaces it with the
     * uploaded URL.
     */
    var frontImagePath = ""
    var backImagePath = ""

    class IdentityImageCallback(private val isFront: Boolean, private val model: IdentityAuthenticationViewModel, private val name: String,
                                private val cardNumber: String): ImageUploader.UploadListener {
        override fun onUploaded(success: Boolean, imagePath: String) {
            if (success) {
                if (isFront) {
                    model.frontImagePath = imagePath
                } else {
                    model.backImagePath = imagePath
                }
                model.submitAuthentication(name, cardNumber)
            } else {
                // An upload failure is reported as a synthetic code 400 response, so observers
                // handle it like a server reply, and the chain stops here.
                val responseBean = ResponseBean()
                responseBean.code = 400
                responseBean.message = "身份证上传失败，请检查网络"
                model.responseLiveData.setValue(responseBean)
            }
        }

        override fun onProgress(progress: Double) = Unit
    }

    fun uploadIdCardImage(name: String, cardNumber: String, path: String, isFront: Boolean) {
        val imageUploader = ImageUploader()
        imageUploader.uploadImage(path, IdentityImageCallback(isFront, this, name, cardNumber))
    }

    fun submitAuthentication(name: String, cardNumber: String) {
        // Each call performs at most one upload and then returns; the upload callback re-enters
        // this method to continue.
        if (!frontImagePath.startsWith("http")) {
            uploadIdCardImage(name, cardNumber, frontImagePath, true)
            return
        }
        if (!backImagePath.startsWith("http")) {
            uploadIdCardImage(name, cardNumber, backImagePath, false)
            return
        }
        val jsonObject = JSONObject()
        jsonObject.put("realName", name)
        jsonObject.put("idCardNumber", cardNumber)
        jsonObject.put("idCardFrond", frontImagePath)
        jsonObject.put("idCardBackground", backImagePath)
        val requestBody = ApiManager.toRequestBody(jsonObject.toString())
        ApiManager.getInstance().create(VideoApi::class.java).submitIdentityAuthentication(requestBody)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<Response<Void>>() {
                // Passes the observer's dismissal on to loadingLiveData so the view can hide its
                // indicator.
                override fun dismissLoading() {
                    super.dismissLoading()
                    loadingLiveData.setValue(false)
                }

                override fun onSuccess(data: Response<Void>?) {
                    val responseBean = ResponseBean()
                    // The code and message come from the HTTP response status; a null response
                    // leaves both null.
                    responseBean.code = data?.code()
                    responseBean.message = data?.message()
                    responseLiveData.setValue(responseBean)
                }
            })
    }
}
