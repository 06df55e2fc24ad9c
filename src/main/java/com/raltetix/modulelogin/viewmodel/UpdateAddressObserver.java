/*
 * Passes the raw HTTP response of an address update into the caller's LiveData unchanged, so its
 * observer judges success or failure.
 */
package com.raltetix.modulelogin.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.raltetix.request.net.BaseObserver;

import retrofit2.Response;

public final class UpdateAddressObserver extends BaseObserver<Response<Void>> {

  final MutableLiveData<Response<Void>> data;

  UpdateAddressObserver(MutableLiveData<Response<Void>> data) {
    this.data = data;
  }

  @Override
  protected void onSuccess(Response<Void> body) {
    data.setValue(body);
  }
}
