/*
 * Loads a user's profile and a page of videos through VideoApi, running each request on the IO
 * scheduler and delivering results on the main thread into LiveData. subscribe and unsubscribe
 * send a JSON body with type 1. On an HTTP 200 they flip isSubscribed on the profile already held
 * in personalInfo, so they depend on loadPersonalInfo having filled it. They then broadcast
 * EventData(10003, id) on the EventBus.
 */
package com.raltetix.micro.video.viewmodel

import androidx.lifecycle.MutableLiveData
import com.raltetix.micro.video.api.VideoApi
import com.raltetix.core.base.BaseViewModel
import com.raltetix.micro.video.request.bean.MicroVideoDetailBean
import com.raltetix.micro.video.request.bean.PersonalInfoBean
import com.raltetix.request.ApiManager
import com.raltetix.request.bean.EventData
import com.raltetix.request.net.BaseObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import retrofit2.Response

class PersonalHomeViewModel : BaseViewModel() {
    val subscribedState = MutableLiveData<Boolean>()

    val personalInfo = MutableLiveData<PersonalInfoBean>()

    val videos = MutableLiveData<List<MicroVideoDetailBean>>()

    /**
     * Each call replaces the whole list with the requested page rather than appending to it, and
     * timespan is always sent as 20.
     */
    fun loadVideos(page: Int, num: Int) {
        ApiManager.getInstance().create(VideoApi::class.java)
                .getVideos(page = page, num = num, timespan = 20)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<List<MicroVideoDetailBean>>() {
                    override fun onSuccess(t: List<MicroVideoDetailBean>?) {
                        // A null body from onSuccess is posted as null, clearing any earlier page
                        // for observers.
                        videos.value = t
                    }
                })
    }

    /**
     * The profile posted here is the object that subscribe and unsubscribe later mutate, so
     * subscription changes made before it loads are not reflected locally.
     */
    fun loadPersonalInfo(id: Int) {
        ApiManager.getInstance().create(VideoApi::class.java)
                .getPersonalInfo(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<PersonalInfoBean>() {
                    override fun onSuccess(t: PersonalInfoBean?) {
                        // Posting a null profile here makes later subscription changes leave
                        // personalInfo null, though their event is still sent.
                        personalInfo.value = t
                    }
                })
    }

    fun subscribe(id: Int) {
        JSONObject().apply {
            put("type", 1)
        }.run {
            // Inside apply, this is ApiManager, so toRequestBody is called on it with the text of
            // the run receiver, the JSON object built just above.
            ApiManager.apply {
                ApiManager.getInstance().create(VideoApi::class.java)
                        .subscribe(id, this.toRequestBody(this@run.toString()))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(object : BaseObserver<Response<Void>>() {
                            override fun onSuccess(t: Response<Void>?) {
                                t?.apply {
                                    // Only exactly 200 counts as success; any other code,
                                    // including 204, changes nothing and posts no event.
                                    if (this.code() == 200) {
                                        val value = personalInfo.value
                                        // If no profile has loaded yet, value is null, nothing is
                                        // flagged, and the line below re-posts null.
                                        value?.isSubscribed = true
                                        // Re-posting the same mutated object is what makes
                                        // observers fire, because changing a field in place does
                                        // not notify LiveData.
                                        personalInfo.value = value
                                        // Tell other screens that the subscription state of this user changed
                                        EventBus.getDefault().post(EventData(10003, id))
                                    }
                                }
                            }
                        })
            }
        }
    }

    /**
     * Mirrors subscribe with the same type 1 body sent to the unsubscribe endpoint, and on 200
     * clears the flag instead of setting it.
     */
    fun unsubscribe(id: Int) {
        JSONObject().apply {
            put("type", 1)
        }.run {
            ApiManager.apply {
                ApiManager.getInstance().create(VideoApi::class.java)
                        .unsubscribe(id, this.toRequestBody(this@run.toString()))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(object : BaseObserver<Response<Void>>() {
                            override fun onSuccess(t: Response<Void>?) {
                                t?.apply {
                                    if (this.code() == 200) {
                                        val value = personalInfo.value
                                        value?.isSubscribed = false
                                        // Same re-post as in subscribe, needed so observers see
                                        // isSubscribed flip back to false.
                                        personalInfo.value = value
                                        // Tell other screens that the subscription state of this user changed
                                        EventBus.getDefault().post(EventData(10003, id))
                                    }
                                }
                            }
                        })
            }
        }
    }
}
