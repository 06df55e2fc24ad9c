/*
 * Asks the wallet service for a red packet of a given type and returns a fresh LiveData at once,
 * filled later on the main thread. When the server reports an active red-packet activity, the bean
 * is stamped with the requested type, shown in a RedPacketDialog and published. If nothing was
 * published by the time the observer dismisses its loading state, a placeholder bean with the same
 * type is published instead.
 */
package com.raltetix.wallet.manager

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.raltetix.request.ApiManager
import com.raltetix.request.net.BaseObserver
import com.raltetix.wallet.dialog.RedPacketDialog
import com.raltetix.wallet.http.bean.RedPacketBean
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import com.raltetix.wallet.http.WalletApiService

object RedPacketManager {

    fun showRedPacket(context: Context, bean: RedPacketBean) {
        RedPacketDialog(context, bean).show()
    }

    fun fetchRedPacket(context: Context, type: Int): MutableLiveData<RedPacketBean?> {
        return MutableLiveData<RedPacketBean?>().also { data ->
            ApiManager.getInstance()
                .create(WalletApiService::class.java)
                .getRedPacket(type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<RedPacketBean>(){
                    override fun onSuccess(bean: RedPacketBean?) {
                        // A null bean, or one without an active activity, leaves the LiveData
                        // empty at this point, so only the fallback below reaches observers.
                        if (bean != null && bean.isHasRedpacketActivity) {
                            bean.type = type
                            showRedPacket(context,bean)

                            data.value = bean
                        }
                    }

                    override fun dismissLoading() {
                        super.dismissLoading()
                        // Fall back to an empty red packet when nothing was delivered
                        if (data.value == null) {
                            data.value = RedPacketBean(type, false, "", "", 0)
                        }
                    }

                })
        }
    }

}
