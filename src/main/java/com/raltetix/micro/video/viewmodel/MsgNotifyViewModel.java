/*
 * Drives the notification screen: it loads pages of notifications into one LiveData and marks
 * every notification as read through another. Both requests go through VideoApi on the io
 * scheduler and deliver on the main thread, where onSuccess writes with setValue. markAllRead
 * publishes a result only when the HTTP status is 200; it wraps the response message in a
 * ResponseBean with code 200.
 */
package com.raltetix.micro.video.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.raltetix.core.base.BaseViewModel;
import com.raltetix.micro.video.request.bean.NotificationItem;
import com.raltetix.request.ApiManager;
import com.raltetix.request.bean.ResponseBean;
import com.raltetix.request.net.BaseObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import retrofit2.Response;

import com.raltetix.micro.video.api.VideoApi;

public final class MsgNotifyViewModel extends BaseViewModel {

    /**
     * Written only after a 200 from markAllRead, so observers see successful outcomes and never a
     * failure code.
     */
    @org.jetbrains.annotations.NotNull
    private final MutableLiveData<ResponseBean> notifyResult = new MutableLiveData<>();

    public final void markAllRead() {
        ApiManager.Companion.getInstance()
                .create(VideoApi.class)
                .markAllRead()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Response<Void>>() {
                    @Override
                    protected void onSuccess(Response<Void> data) {
                        // The request returns Response<Void>, which has no body, so the HTTP
                        // status is the only success signal. A 204 reply, though successful,
                        // leaves notifyResult unchanged.
                        if (data != null && data.code() == 200) {
                            ResponseBean responseBean = new ResponseBean();
                            responseBean.setCode(200);
                            responseBean.setMessage(data.message());
                            getNotifyResult().setValue(responseBean);
                        }
                    }
                });
    }

    //消息列表
    @org.jetbrains.annotations.NotNull
    private final MutableLiveData<List<NotificationItem>> notificationItems = new MutableLiveData<>();

    @org.jetbrains.annotations.NotNull
    public final MutableLiveData<List<NotificationItem>> getNotificationItems() {
        return notificationItems;
    }

    /**
     * Requests 20 items per page, and each page replaces notificationItems instead of being
     * appended to it.
     */
    public final void loadNotifications(int page) {
        ApiManager.Companion.getInstance()
                .create(VideoApi.class)
                .getNotifications(page, 20)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<NotificationItem>>() {
                    @Override
                    protected void onSuccess(List<NotificationItem> data) {
                        getNotificationItems().setValue(data);
                    }
                });
    }

    @org.jetbrains.annotations.NotNull
    public final MutableLiveData<ResponseBean> getNotifyResult() {
        return notifyResult;
    }
}
