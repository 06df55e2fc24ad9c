/*
 * Holds a member home page's state in LiveData fields and fills several of them from ApiService
 * calls. Each request runs on the io scheduler and delivers on the Android main thread, so the
 * success handlers can call setValue directly. loadMemberInfo stores the server's bean. follow and
 * unfollow then change that same bean in place and publish it again, so they only change a flag
 * once member info has been loaded. loadInteractItems replaces the interaction list on each call.
 */
package com.raltetix.qcquan.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.raltetix.qcquan.api.ApiService;

import com.raltetix.core.base.BaseViewModel;
import com.raltetix.qcquan.request.bean.InteractItem;
import com.raltetix.qcquan.request.bean.MemberInfoBean;
import com.raltetix.request.ApiManager;
import com.raltetix.request.bean.ListBean;
import com.raltetix.request.net.BaseObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import retrofit2.Response;

public final class MemberHomeViewModel extends BaseViewModel {
   @NotNull
   private final MutableLiveData<Boolean> followState = new MutableLiveData<>();
   @NotNull
   private final MutableLiveData<Integer> position = new MutableLiveData<>();
   @NotNull
   private final MutableLiveData<MemberInfoBean> memberInfo = new MutableLiveData<>();
   @NotNull
   private final MutableLiveData<Boolean> followed = new MutableLiveData<>();
   @NotNull
   private final MutableLiveData<List<InteractItem>> interactItems = new MutableLiveData<>();

   public final void follow(int id) {
      ApiManager.Companion.getInstance().create(ApiService.class).follow(id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<Response<Void>>() {
         @Override
         protected void onSuccess(Response<Void> t) {
            // Only a response whose HTTP code is 200 changes state; any other code leaves
            // memberInfo as it was.
            if (t != null && t.code() == 200) {
               MemberInfoBean value = MemberHomeViewModel.this.getMemberInfo().getValue();
               if (value != null) {
                  // The stored bean is modified in place. If nothing has been loaded yet, the
                  // change is skipped and null is published again.
                  value.setFans(true);
               }

               // Setting the same instance again is what notifies observers, because changing a
               // field inside the bean triggers nothing.
               MemberHomeViewModel.this.getMemberInfo().setValue(value);
            }

         }
      });
   }

   public final void unfollow(int id) {
      ApiManager.Companion.getInstance().create(ApiService.class).unfollow(id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<Response<Void>>() {
         @Override
         protected void onSuccess(Response<Void> t) {
            // Mirrors follow: on code 200 the loaded bean gets setFans(false) and is republished,
            // and any other code changes nothing.
            if (t != null && t.code() == 200) {
               MemberInfoBean value = MemberHomeViewModel.this.getMemberInfo().getValue();
               if (value != null) {
                  value.setFans(false);
               }

               MemberHomeViewModel.this.getMemberInfo().setValue(value);
            }

         }
      });
   }

   @NotNull
   public final MutableLiveData<Integer> getPosition() {
      return this.position;
   }

   @NotNull
   public final MutableLiveData<List<InteractItem>> getInteractItems() {
      return this.interactItems;
   }

   public final void loadInteractItems(int id) {
      ApiManager.Companion.getInstance().create(ApiService.class).getInteractList(id, 20).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<ListBean<InteractItem>>() {
         @Override
         protected void onSuccess(ListBean<InteractItem> t) {
            // A null response sets the list to null. Otherwise the items replace the previous list
            // rather than being added to it.
            MemberHomeViewModel.this.getInteractItems().setValue(t != null ? t.getItems() : null);
         }
      });
   }

   public final void loadMemberInfo(int userId) {
      ApiManager.Companion.getInstance().create(ApiService.class).getMemberInfo(userId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<MemberInfoBean>() {
         @Override
         protected void onSuccess(MemberInfoBean t) {
            // Replaces the stored bean outright, and this new instance is the one later follow and
            // unfollow calls modify.
            MemberHomeViewModel.this.getMemberInfo().setValue(t);
         }
      });
   }

   @NotNull
   public final MutableLiveData<MemberInfoBean> getMemberInfo() {
      return this.memberInfo;
   }

   @NotNull
   public final MutableLiveData<Boolean> getFollowed() {
      return this.followed;
   }

   @NotNull
   public final MutableLiveData<Boolean> getFollowState() {
      return this.followState;
   }
}
