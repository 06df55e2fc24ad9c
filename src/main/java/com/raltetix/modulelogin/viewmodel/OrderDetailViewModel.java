package com.raltetix.modulelogin.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.raltetix.core.base.BaseViewModel;
import com.raltetix.request.ApiManager;
import com.raltetix.request.bean.OrderDetailBean;
import com.raltetix.request.net.BaseObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import r4.d_2;

import retrofit2.Response;

/**
 * Holds an order's detail and the message shown after a shipping reminder is sent.
 */
public final class OrderDetailViewModel extends BaseViewModel {

  @d_2
  private final MutableLiveData<OrderDetailBean> orderDetail = new MutableLiveData<>();

  @d_2
  public final MutableLiveData<OrderDetailBean> getOrderDetail() {
    return orderDetail;
  }

  @d_2
  private final MutableLiveData<String> reminderMessage = new MutableLiveData<>();

  @d_2
  public final MutableLiveData<String> getReminderMessage() {
    return reminderMessage;
  }

  public final void loadOrderDetail(int orderId) {
    ApiManager.requestBuilder.getClient().getApiService().getOrderDetail(orderId)
        .C5(Schedulers.c())
        .U3(AndroidSchedulers.mainThread())
        .subscribe(new BaseObserver<OrderDetailBean>() {
          @Override
          protected void onSuccess(OrderDetailBean body) {
            OrderDetailViewModel.this.getOrderDetail().setValue(body);
          }
        });
  }

  /**
   * Sets the reminder message only on a 2xx response; a failure leaves the previous value
   * unchanged.
   */
  public final void remindShipping(int orderId) {
    ApiManager.requestBuilder.getClient().getApiService().urgeOrder(orderId)
        .C5(Schedulers.c())
        .U3(AndroidSchedulers.mainThread())
        .subscribe(new BaseObserver<Response<Void>>() {
          @Override
          protected void onSuccess(Response<Void> response) {
            if (response != null && response.isSuccessful()) {
              OrderDetailViewModel.this.getReminderMessage().setValue("已催促，请您耐心等待");
            }
          }
        });
  }
}
