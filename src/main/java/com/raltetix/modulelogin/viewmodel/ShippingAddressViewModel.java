/*
 * Backs a shipping-address form and the address list. Four ObservableField strings hold name,
 * phone, zip code and address. saveAddress and updateAddress read those fields when called, put
 * them into a map, convert it with ApiManager.mapToJsonRequestBody, and return a new LiveData that
 * receives the raw HTTP response through SaveAddressObserver or UpdateAddressObserver, so status
 * checks are left to the caller. loadAddresses fetches the list and replaces the addresses
 * LiveData.
 */
package com.raltetix.modulelogin.viewmodel;

import androidx.databinding.ObservableField;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.raltetix.core.base.BaseViewModel;
import com.raltetix.request.ApiManager;
import com.raltetix.request.bean.ShippingAddressItem;
import com.raltetix.request.net.BaseObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

import retrofit2.Response;

public final class ShippingAddressViewModel extends BaseViewModel {

  /**
   * The form fields start empty: get returns null until something sets them, and that null goes
   * into the request map as is.
   */
  @NotNull
  private final ObservableField<String> name = new ObservableField<>();

  @NotNull
  public final ObservableField<String> getName() {
    return name;
  }

  @NotNull
  private final ObservableField<String> phone = new ObservableField<>();

  @NotNull
  public final ObservableField<String> getPhone() {
    return phone;
  }

  @NotNull
  private final ObservableField<String> zipCode = new ObservableField<>();

  @NotNull
  public final ObservableField<String> getZipCode() {
    return zipCode;
  }

  @NotNull
  private final ObservableField<String> address = new ObservableField<>();

  @NotNull
  public final ObservableField<String> getAddress() {
    return address;
  }

  @NotNull
  private final MutableLiveData<List<ShippingAddressItem>> addresses = new MutableLiveData<>();

  @NotNull
  public final MutableLiveData<List<ShippingAddressItem>> getAddresses() {
    return addresses;
  }

  public final void loadAddresses() {
    ApiManager.Companion.getInstance().getApiService().getShippingAddresses()
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new BaseObserver() {
          @Override
          public void onSuccess(Object o) {
            // Because of erasure, the cast checks only that the body is a List; a wrong element
            // type surfaces later, where the items are read.
            showAddresses((List<ShippingAddressItem>) o);
          }

          protected void showAddresses(List<ShippingAddressItem> addresses) {
            ShippingAddressViewModel.this.getAddresses().setValue(addresses);
          }
        });
  }

  @NotNull
  public final LiveData<Response<Void>> saveAddress() {
    // A new LiveData is created per call, so concurrent saves do not overwrite each other's
    // result.
    final MutableLiveData<Response<Void>> data = new MutableLiveData<>();
    final Map<String, Object> params = new LinkedHashMap<>();
    // The field values are captured now, so later edits to the form do not change a request
    // already built.
    params.put("name", name.get());
    params.put("phone", phone.get());
    params.put("zipCode", zipCode.get());
    params.put("address", address.get());

    ApiManager.Companion.getInstance().getApiService()
        .addShippingAddress(ApiManager.Companion.mapToJsonRequestBody(params))
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new SaveAddressObserver(data));

    return data;
  }

  @NotNull
  public final LiveData<Response<Void>> updateAddress(int id, boolean isDefault) {
    final MutableLiveData<Response<Void>> data = new MutableLiveData<>();
    final Map<String, Object> params = new LinkedHashMap<>();
    params.put("name", name.get());
    params.put("phone", phone.get());
    params.put("zipCode", zipCode.get());
    params.put("address", address.get());
    params.put("isDefault", isDefault);

    ApiManager.Companion.getInstance().getApiService()
        .updateShippingAddress(id, ApiManager.Companion.mapToJsonRequestBody(params))
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new UpdateAddressObserver(data));
    return data;
  }
}
