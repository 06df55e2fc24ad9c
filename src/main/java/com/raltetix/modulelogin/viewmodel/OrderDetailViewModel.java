/*
 * Exposes an order's detail and a shipping-reminder message as LiveData. loadOrderDetail fetches
 * the detail for an order id on the IO scheduler and publishes it on the main thread.
 * remindShipping sends urgeOrder for an order id and sets a fixed confirmation text only when the
 * HTTP response is successful. The two calls share no state and may run in either order.
 */
package com.raltetix.modulelogin.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.raltetix.core.base.BaseViewModel;
import com.raltetix.request.ApiManager;
import com.raltetix.request.bean.OrderDetailBean;
import com.raltetix.request.net.BaseObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.jetbrains.annotations.NotNull;

import retrofit2.Response;

public final class OrderDetailViewModel extends BaseViewModel {

  @NotNull
  private final MutableLiveData<OrderDetailBean> orderDetail = new MutableLiveData<>();

  @NotNull
  public final MutableLiveData<OrderDetailBean> getOrderDetail() {
    return orderDetail;
  }

  @NotNull
  private final MutableLiveData<String> reminderMessage = new MutableLiveData<>();

  @NotNull
  public final MutableLiveData<String> getReminderMessage() {
    return reminderMessage;
  }

  public final void loadOrderDetail(int orderId) {
    ApiManager.Companion.getInstance().getApiService().getOrderDetail(orderId)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new BaseObserver<OrderDetailBean>() {
          @Override
          protected void onSuccess(OrderDetailBean body) {
            // Whatever body onSuccess receives, including null, replaces the current detail.
            OrderDetailViewModel.this.getOrderDetail().setValue(body);
          }
        });
  }

  public final void remindShipping(int orderId) {
    ApiManager.Companion.getInstance().getApiService().urgeOrder(orderId)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new BaseObserver<Response<Void>>() {
          @Override
          protected void onSuccess(Response<Void> response) {
            // A null or unsuccessful response leaves the message unchanged, so observers get
            // nothing on failure.
            if (response != null && response.isSuccessful()) {
              // The text is the same on every success, but LiveData still notifies observers on
              // each setValue, so repeated reminders each trigger an update.
              OrderDetailViewModel.this.getReminderMessage().setValue("已催促，请您耐心等待");
            }
          }
        });
  }
}
