/*
 * Holds a point summary, a point configuration and one page of the point mall as separate
 * LiveData, each filled by its own loader. Every loader runs its request on the IO scheduler,
 * switches to the main thread, and writes the body onSuccess receives straight into the matching
 * LiveData. The loaders share no state and can be called in any order, and each call overwrites
 * the previous value of its LiveData.
 */
package com.raltetix.modulelogin.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.raltetix.core.base.BaseViewModel;
import com.raltetix.request.ApiManager;
import com.raltetix.request.bean.PointBean;
import com.raltetix.request.bean.PointConfig;
import com.raltetix.request.bean.PointMallBean;
import com.raltetix.request.net.BaseObserver;

import app.api.ApiService;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.jetbrains.annotations.NotNull;

public final class PointViewModel extends BaseViewModel {
  @NotNull
  private final MutableLiveData<PointBean> pointInfo = new MutableLiveData<>();

  @NotNull
  private final MutableLiveData<PointMallBean> pointMall = new MutableLiveData<>();

  @NotNull
  private final MutableLiveData<Integer> points = new MutableLiveData<>();

  @NotNull
  private final MutableLiveData<PointConfig> pointConfig = new MutableLiveData<>();

  @NotNull
  public final MutableLiveData<Integer> getPoints() {
    return points;
  }

  @NotNull
  public final MutableLiveData<PointConfig> getPointConfig() {
    return pointConfig;
  }

  @NotNull
  public final MutableLiveData<PointBean> getPointInfo() {
    return pointInfo;
  }

  @NotNull
  public final MutableLiveData<PointMallBean> getPointMall() {
    return pointMall;
  }

  public final void loadPointInfo() {
    // Unlike the other loaders, this one obtains the service through ApiManager.create with
    // ApiService.class rather than getApiService.
    ApiManager.Companion.getInstance().create(ApiService.class).getMyIntegral()
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new BaseObserver<PointBean>() {
          @Override
          protected void onSuccess(PointBean body) {
            PointViewModel.this.getPointInfo().setValue(body);
          }
        });
  }

  /**
   * Each call requests the configuration again and replaces the previous value when the response
   * arrives.
   */
  public final void loadPointConfig() {
    ApiManager.Companion.getInstance().getApiService().getPointConfig()
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new BaseObserver<PointConfig>() {
          @Override
          protected void onSuccess(PointConfig body) {
            PointViewModel.this.getPointConfig().setValue(body);
          }
        });
  }

  public final void loadPointMall(int page) {
    // Requests a page of 20 entries; the response replaces the previous page in pointMall rather
    // than being added to it.
    ApiManager.Companion.getInstance().getApiService().getPointMall(page, 20)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new BaseObserver<PointMallBean>() {
          @Override
          protected void onSuccess(PointMallBean body) {
            PointViewModel.this.getPointMall().setValue(body);
          }
        });
  }
}
