/*
 * Backs the invite screen: it shows the user's own invite code, loads invite details and a red
 * packet offer, and submits a code entered by the user. Each request is built from ApiManager,
 * runs on the io scheduler and delivers on the main thread through a BaseObserver. Results go into
 * LiveData for the view to observe. redPacket is always given a value once loading ends, so the
 * view can treat a null redPacket as "still loading".
 */
package com.raltetix.modulelogin.viewmodel

import androidx.lifecycle.MutableLiveData
import app.api.ApiService
import com.raltetix.core.app.BaseApplication
import com.raltetix.core.base.BaseViewModel
import com.raltetix.core.commonutils.ToastUtils
import com.raltetix.core.manager.UserManager
import com.raltetix.request.ApiManager
import com.raltetix.request.bean.InviteBean
import com.raltetix.request.net.BaseObserver
import com.raltetix.wallet.http.bean.RedPacketBean
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.json.JSONObject
import retrofit2.Response
import com.raltetix.wallet.http.WalletApiService

class InviteRecommendViewModel : BaseViewModel() {
    val inviteInfo = MutableLiveData<InviteBean>()

    val inviteCode= MutableLiveData<String>()

    val redPacket= MutableLiveData<RedPacketBean>()

    init {
        // Filled once at construction from the stored user; it stays null when no user info is
        // stored.
        if (UserManager.getUserInfo() != null){
            inviteCode.value = UserManager.getUserInfo()!!.inviteCode
        }
    }
    fun submitInviteCode(code : String){
        var json = JSONObject()
        json.put("inviteCode",code)
        ApiManager.getInstance().create(ApiService::class.java)
                .sendInvite(ApiManager.toRequestBody(json.toString()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<Response<Void>>(){
                    // The body type is Void, so only the HTTP status and the error body matter.
                    override fun onSuccess(t: Response<Void>?) {
                        // Any 2xx code counts as success; any other code shows the raw error body
                        // text.
                        if (t != null && t.isSuccessful){
                            ToastUtils.showToast(BaseApplication.instance,"成功")
                        }else{
                            // This line throws if t is null or there is no error body.
                            ToastUtils.showToast(BaseApplication.instance,t?.errorBody()!!.string())
                        }
                    }
                })

    }

    fun loadInviteInfo(){
        ApiManager.getInstance().create(ApiService::class.java)
                .getInviteInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object :BaseObserver<InviteBean>(){
                    override fun onSuccess(t: InviteBean?) {
                        // A null result is posted as is, so observers must handle null.
                        inviteInfo.value = t
                    }
                })

    }

    fun loadRedPacket(){
        // The same 3 is sent as the request argument, written into the result's type and used in
        // the fallback bean; keep the three in step.
        ApiManager.getInstance().create(WalletApiService::class.java)
                .getRedPacket(3)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<RedPacketBean>(){

                    override fun onSuccess(t: RedPacketBean?) {
                        // An offer whose activity flag is false is never posted, and neither is a
                        // null result.
                        if (t != null && t.isHasRedpacketActivity){
                            t.type = 3
                            redPacket.value =t
                        }
                    }

                    // When loading is dismissed with redPacket still null, it posts a placeholder
                    // whose activity flag is false. For example, a response with the flag false
                    // sets nothing in onSuccess, and this posts RedPacketBean(3, false, "", "",
                    // 0). A value left from an earlier load stops the placeholder.
                    override fun dismissLoading() {
                        super.dismissLoading()
                        if (redPacket.value == null){
                            redPacket.value = RedPacketBean(3, false, "", "", 0)
                        }
                    }
                })

    }
}
