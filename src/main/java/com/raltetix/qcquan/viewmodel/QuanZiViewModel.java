/*
 * Gathers several independent feeds (slides, topics, activities, contacts, moments and a reminder
 * count), each with its own loader and its own LiveData. The loaders share no state, so they can
 * be called in any order or all at once. Each runs its request on the io scheduler and publishes
 * on the main thread. Every loader except loadMoments sends fixed arguments, so calling one again
 * repeats the same request; loadMoments takes its page from the caller.
 */
package com.raltetix.qcquan.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.raltetix.qcquan.api.ApiService;

import com.raltetix.core.base.BaseViewModel;
import com.raltetix.qcquan.request.bean.ActivityItem;
import com.raltetix.qcquan.request.bean.ContactItem;
import com.raltetix.qcquan.request.bean.HomeSlideItem;
import com.raltetix.qcquan.request.bean.MomentItem;
import com.raltetix.qcquan.request.bean.RemindCountBean;
import com.raltetix.qcquan.request.bean.TopicItem;
import com.raltetix.request.ApiManager;
import com.raltetix.request.bean.ListBean;
import com.raltetix.request.net.BaseObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.jetbrains.annotations.NotNull;
public final class QuanZiViewModel extends BaseViewModel {
   // The close icon of the title bar shows while the circle is opened as its own screen.
   public final MutableLiveData<Boolean> showClose = new MutableLiveData<>(false);
   @NotNull
   private final MutableLiveData<List<HomeSlideItem>> slides = new MutableLiveData<>();
   @NotNull
   private final MutableLiveData<List<TopicItem>> topics = new MutableLiveData<>();
   @NotNull
   private final MutableLiveData<List<ActivityItem>> activities = new MutableLiveData<>();
   @NotNull
   private final MutableLiveData<List<ContactItem>> contacts = new MutableLiveData<>();
   @NotNull
   private final MutableLiveData<List<MomentItem>> moments = new MutableLiveData<>();
   @NotNull
   private final MutableLiveData<RemindCountBean> remindCount = new MutableLiveData<>();

   public final void loadSlides() {
      ApiManager.Companion.getInstance().create(ApiService.class).getHomeSlideList(1, 10).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<ListBean<HomeSlideItem>>() {
         @Override
         protected void onSuccess(ListBean<HomeSlideItem> t) {
            // The response's items become the slide list, and a null response clears the list to
            // null.
            QuanZiViewModel.this.getSlides().setValue(t != null ? t.getItems() : null);
         }
      });
   }

   @NotNull
   public final MutableLiveData<List<ActivityItem>> getActivities() {
      return this.activities;
   }

   @NotNull
   public final MutableLiveData<List<TopicItem>> getTopics() {
      return this.topics;
   }

   @NotNull
   public final MutableLiveData<List<HomeSlideItem>> getSlides() {
      return this.slides;
   }

   public final void loadActivities() {
      // activityList and topicList receive the same fixed arguments, 1, 1, 3 and a null last
      // argument, so the two sections are requested alike.
      ApiManager.Companion.getInstance().create(ApiService.class).activityList(1, 1, 3, null).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<ListBean<ActivityItem>>() {
         @Override
         protected void onSuccess(ListBean<ActivityItem> t) {
            QuanZiViewModel.this.getActivities().setValue(t != null ? t.getItems() : null);
         }
      });
   }

   public final void loadTopics() {
      ApiManager.Companion.getInstance().create(ApiService.class).topicList(1, 1, 3, null).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<ListBean<TopicItem>>() {
         @Override
         protected void onSuccess(ListBean<TopicItem> t) {
            QuanZiViewModel.this.getTopics().setValue(t != null ? t.getItems() : null);
         }
      });
   }

   @NotNull
   public final MutableLiveData<List<MomentItem>> getMoments() {
      return this.moments;
   }

   public final void loadMoments(int page) {
      // This is the only loader paged by its caller. Each page replaces moments rather than adding
      // to it, and 20 is sent after the page number.
      ApiManager.Companion.getInstance().create(ApiService.class).getHomeMomentList(page, 20).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<ListBean<MomentItem>>() {
         @Override
         protected void onSuccess(ListBean<MomentItem> t) {
            QuanZiViewModel.this.getMoments().setValue(t != null ? t.getItems() : null);
         }
      });
   }

   @NotNull
   public final MutableLiveData<List<ContactItem>> getContacts() {
      return this.contacts;
   }

   public final void loadContacts() {
      // Sends 1, 4 and null to contactListPage, and the returned items replace contacts whole.
      ApiManager.Companion.getInstance().create(ApiService.class).contactListPage(1, 4, null).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<ListBean<ContactItem>>() {
         @Override
         protected void onSuccess(ListBean<ContactItem> t) {
            QuanZiViewModel.this.getContacts().setValue(t != null ? t.getItems() : null);
         }
      });
   }

   public final void loadRemindCount() {
      // Takes no arguments, so each call asks for the current counts again and replaces the stored
      // bean.
      ApiManager.Companion.getInstance().create(ApiService.class).getRemindCount().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<RemindCountBean>() {
         @Override
         protected void onSuccess(RemindCountBean t) {
            // The count bean is stored exactly as received, null included, with no unwrapping of
            // items as the list loaders do.
            QuanZiViewModel.this.getRemindCount().setValue(t);
         }
      });
   }

   @NotNull
   public final MutableLiveData<RemindCountBean> getRemindCount() {
      return this.remindCount;
   }
}
