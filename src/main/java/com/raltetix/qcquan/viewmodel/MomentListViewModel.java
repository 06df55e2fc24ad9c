/*
 * Loads one page of moments per call and publishes it through the moments LiveData, optionally
 * narrowed by topic, options and member. The request runs on the io scheduler and its result is
 * set on the main thread. Each response replaces the list, so joining pages together is left to
 * whoever observes it.
 */
package com.raltetix.qcquan.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.raltetix.qcquan.api.ApiService;

import com.raltetix.core.base.BaseViewModel;
import com.raltetix.qcquan.request.bean.MomentItem;
import com.raltetix.request.ApiManager;
import com.raltetix.request.bean.ListBean;
import com.raltetix.request.net.BaseObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.jetbrains.annotations.NotNull;
public final class MomentListViewModel extends BaseViewModel {
   @NotNull
   private final MutableLiveData<Boolean> hasMore = new MutableLiveData<>();
   @NotNull
   private final MutableLiveData<List<MomentItem>> moments = new MutableLiveData<>();

   @NotNull
   public final MutableLiveData<List<MomentItem>> getMoments() {
      return this.moments;
   }

   public final void loadMoments(int page, int topicId, int options, int memberUserId) {
      // zero means "not set" and is sent as null
      Integer topicIdOrNull = topicId == 0 ? null : Integer.valueOf(topicId);
      Integer optionsOrNull = options != 0 ? Integer.valueOf(options) : null;
      // For example, loadMoments(2, 0, 5, 7) sends getMomentList(2, 20, null, 5, 7). The zero
      // topic becomes null, while memberUserId is passed as given even when it is zero.
      ApiManager.Companion.getInstance().create(ApiService.class).getMomentList(page, 20, topicIdOrNull, optionsOrNull, memberUserId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<ListBean<MomentItem>>() {
         @Override
         protected void onSuccess(ListBean<MomentItem> t) {
            // A null response sets moments to null, and a non-null one replaces the list with that
            // page's items.
            MomentListViewModel.this.getMoments().setValue(t != null ? t.getItems() : null);
         }
      });
   }

   @NotNull
   public final MutableLiveData<Boolean> getHasMore() {
      return this.hasMore;
   }
}
