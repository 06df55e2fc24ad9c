/*
 * Loads fan or follow lists for a user, page by page, and writes both kinds into the same contacts
 * LiveData. The two loaders differ only in which ApiService call they make, and each passes the
 * user id, the page and a fixed 20. Because they share one LiveData, when both requests are in
 * flight, observers keep whichever response reaches the main thread last.
 */
package com.raltetix.qcquan.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.raltetix.qcquan.api.ApiService;

import com.raltetix.core.base.BaseViewModel;
import com.raltetix.qcquan.request.bean.ContactItem;
import com.raltetix.request.ApiManager;
import com.raltetix.request.bean.ListBean;
import com.raltetix.request.net.BaseObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.jetbrains.annotations.NotNull;
public final class MyFanFollowViewModel extends BaseViewModel {
   @NotNull
   private final MutableLiveData<Integer> total = new MutableLiveData<>();
   @NotNull
   private final MutableLiveData<List<ContactItem>> contacts = new MutableLiveData<>();

   @NotNull
   public final MutableLiveData<List<ContactItem>> getContacts() {
      return this.contacts;
   }

   public final void loadFans(int userId, int page) {
      ApiManager.Companion.getInstance().create(ApiService.class).getFanList(userId, page, 20).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<ListBean<ContactItem>>() {
         @Override
         protected void onSuccess(ListBean<ContactItem> t) {
            // A null response sets contacts to null. Otherwise the page's items replace the
            // previous list rather than being appended.
            MyFanFollowViewModel.this.getContacts().setValue(t != null ? t.getItems() : null);
         }
      });
   }

   public final void loadFollows(int userId, int page) {
      ApiManager.Companion.getInstance().create(ApiService.class).getFollowList(userId, page, 20).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<ListBean<ContactItem>>() {
         @Override
         protected void onSuccess(ListBean<ContactItem> t) {
            // Same handling as loadFans, so a follow page overwrites a fan page already shown, and
            // the reverse.
            MyFanFollowViewModel.this.getContacts().setValue(t != null ? t.getItems() : null);
         }
      });
   }

   @NotNull
   public final MutableLiveData<Integer> getTotal() {
      return this.total;
   }
}
