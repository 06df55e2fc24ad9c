/*
 * Loads one page of orders and publishes that page's item list through a LiveData. Each loadOrders
 * call replaces the previous value rather than appending to it, so combining pages across calls is
 * left to observers.
 */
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

import org.jetbrains.annotations.NotNull;

public final class CommodityOrdersViewModel extends BaseViewModel {

  @NotNull
  private final MutableLiveData<List<OrderItem>> orders = new MutableLiveData<>();

  @NotNull
  public final MutableLiveData<List<OrderItem>> getOrders() {
    return orders;
  }

  public final void loadOrders(int page) {
    // The page size is fixed at 20, and only the page number varies between calls.
    ApiManager.Companion.getInstance().getApiService().getOrders(page, 20)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new BaseObserver<ListBean<OrderItem>>() {

          @Override
          protected void onSuccess(ListBean<OrderItem> body) {
            List<OrderItem> value = null;
            if (body != null) {
              value = body.getItems();
            }
            // A null body publishes null, which observers receive as a new value rather than as no
            // update.
            CommodityOrdersViewModel.this.getOrders().setValue(value);
          }
        });
  }
}
