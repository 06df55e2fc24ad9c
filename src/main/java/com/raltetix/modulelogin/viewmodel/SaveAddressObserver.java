/*
 * Forwards the raw HTTP response of an address save into a LiveData whether it succeeded or not,
 * leaving the status check to the observer.
 */
package com.raltetix.modulelogin.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.raltetix.request.net.BaseObserver;

import retrofit2.Response;

public final class SaveAddressObserver extends BaseObserver<Response<Void>> {
  final MutableLiveData<Response<Void>> data;

  SaveAddressObserver(MutableLiveData<Response<Void>> data) {
    this.data = data;
  }

  @Override
  protected void onSuccess(Response<Void> body) {
    data.setValue(body);
  }
}
