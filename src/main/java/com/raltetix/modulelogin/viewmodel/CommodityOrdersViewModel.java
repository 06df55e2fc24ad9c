package com.raltetix.modulelogin.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.raltetix.core.base.BaseViewModel;
import com.raltetix.request.ApiManager;
import com.raltetix.request.bean.ListBean;
import com.raltetix.request.bean.OrderItem;
import com.raltetix.request.net.BaseObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import r4.d_2;

/**
 * Loads paged order lists into one LiveData; each load replaces the previous page rather than
 * appending to it.
 */
public final class CommodityOrdersViewModel extends BaseViewModel {

  @d_2
  private final MutableLiveData<List<OrderItem>> orders = new MutableLiveData<>();

  @d_2
  public final MutableLiveData<List<OrderItem>> getOrders() {
    return orders;
  }

  public final void loadOrders(int page) {
    // Page size is fixed at 20 per request.
    ApiManager.requestBuilder.getClient().getApiService().getOrders(page, 20)
        .C5(Schedulers.c())
        .U3(AndroidSchedulers.mainThread())
        .subscribe(new BaseObserver<ListBean<OrderItem>>() {

          @Override
          protected void onSuccess(ListBean<OrderItem> body) {
            // A null body still sets null, so observers are notified and must handle a null list.
            List<OrderItem> value = null;
            if (body != null) {
              value = body.getItems();
            }
            CommodityOrdersViewModel.this.getOrders().setValue(value);
          }
        });
  }
}
