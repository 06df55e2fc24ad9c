/*
 * Passes a network result into a boolean LiveData: a successful HTTP response sets true, and any
 * other response leaves the value unchanged.
 */
package com.raltetix.modulelogin.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.raltetix.request.net.BaseObserver;

import retrofit2.Response;

public final class AddToCartObserver extends BaseObserver<Response<Void>> {
  final MutableLiveData<Boolean> data;

  AddToCartObserver(MutableLiveData<Boolean> data) {
    this.data = data;
  }

  @Override
  protected void onSuccess(Response<Void> body) {
    // A null or non-2xx response sets nothing, so observers never receive false.
    if (body != null && body.isSuccessful()) {
      data.setValue(true);
    }
  }
}
