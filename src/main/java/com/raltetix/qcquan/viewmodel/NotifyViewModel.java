/*
 * Loads reminder lists by type and page, and holds them in LiveData alongside fields for a
 * reminder count bean and an unread count. loadReminds makes one getRemindList request with the
 * type, the page and a fixed 20. It runs the request on the io scheduler and sets the result on
 * the main thread.
 */
package com.raltetix.qcquan.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.raltetix.qcquan.api.ApiService;

import com.raltetix.core.base.BaseViewModel;
import com.raltetix.qcquan.request.bean.RemindCountBean;
import com.raltetix.qcquan.request.bean.RemindItem;
import com.raltetix.request.ApiManager;
import com.raltetix.request.bean.ListBean;
import com.raltetix.request.net.BaseObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.jetbrains.annotations.NotNull;
public final class NotifyViewModel extends BaseViewModel {
   @NotNull
   private final MutableLiveData<RemindCountBean> remindCount = new MutableLiveData<>();
   @NotNull
   private final MutableLiveData<Integer> unreadCount = new MutableLiveData<>();
   @NotNull
   private final MutableLiveData<List<RemindItem>> reminds = new MutableLiveData<>();

   @NotNull
   public final MutableLiveData<Integer> getUnreadCount() {
      return this.unreadCount;
   }

   @NotNull
   public final MutableLiveData<RemindCountBean> getRemindCount() {
      return this.remindCount;
   }

   @NotNull
   public final MutableLiveData<List<RemindItem>> getReminds() {
      return this.reminds;
   }

   public final void loadReminds(int type, int page) {
      ApiManager.Companion.getInstance().create(ApiService.class).getRemindList(type, page, 20).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<ListBean<RemindItem>>() {
         @Override
         protected void onSuccess(ListBean<RemindItem> t) {
            // A null response sets reminds to null, and a non-null one replaces the whole list
            // with that page's items. Paging and appending are therefore up to the observer.
            NotifyViewModel.this.getReminds().setValue(t != null ? t.getItems() : null);
         }
      });
   }
}
