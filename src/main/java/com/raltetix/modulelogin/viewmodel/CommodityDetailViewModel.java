/*
 * Holds a commodity's detail and a selected quantity as LiveData, and sends add-to-cart orders.
 * loadCommodityDetail runs its request on the IO scheduler and publishes the result on the main
 * thread. addToCart puts goodsId, addressId and count into a map, converts it with
 * ApiManager.mapToJsonRequestBody, sends it through createOrder, and returns a fresh LiveData that
 * AddToCartObserver sets to true only for a successful response.
 */
package com.raltetix.modulelogin.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.raltetix.core.base.BaseViewModel;
import com.raltetix.request.ApiManager;
import com.raltetix.request.bean.CommodityDetailBean;
import com.raltetix.request.net.BaseObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.LinkedHashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

public final class CommodityDetailViewModel extends BaseViewModel {

  @NotNull
  private final MutableLiveData<CommodityDetailBean> commodityDetail = new MutableLiveData<>();

  @NotNull
  private final MutableLiveData<Integer> quantity = new MutableLiveData<>();

  public CommodityDetailViewModel() {
    // Quantity starts at 1, so observers read a value before any change is made.
    quantity.setValue(1);
  }

  @NotNull
  public final MutableLiveData<CommodityDetailBean> getDetail() {
    return commodityDetail;
  }

  public final void loadCommodityDetail(int id) {
    ApiManager.Companion.getInstance().getApiService().getCommodityDetail(id)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new BaseObserver<CommodityDetailBean>() {
          @Override
          protected void onSuccess(CommodityDetailBean goodsDetailBean) {
            // setValue is allowed here because observeOn moved this callback onto the main thread,
            // which LiveData.setValue requires.
            CommodityDetailViewModel.this.getDetail().setValue(goodsDetailBean);
          }
        });
  }

  @NotNull
  public final MutableLiveData<Integer> getCount() {
    return quantity;
  }

  @NotNull
  public final LiveData<Boolean> addToCart(int goodsId, int addressId, int count) {
    // Each call gets its own LiveData, so a caller sees only its own request's outcome; the
    // LiveData stays empty if the request fails.
    final MutableLiveData<Boolean> data = new MutableLiveData<>();
    // LinkedHashMap keeps the keys in the order they are put below when the map is iterated.
    final Map<String, Object> params = new LinkedHashMap<>();
    params.put("goodsId", goodsId);
    params.put("addressId", addressId);
    params.put("count", count);

    ApiManager.Companion.getInstance().getApiService()
        .createOrder(ApiManager.Companion.mapToJsonRequestBody(params))
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new AddToCartObserver(data));

    return data;
  }
}
