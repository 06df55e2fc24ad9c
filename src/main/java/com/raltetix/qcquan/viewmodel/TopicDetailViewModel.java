/*
 * Loads a topic's detail by id into a LiveData and keeps an integer state LiveData that starts at
 * 0. loadTopicDetail runs getTopicDetail on the io scheduler and stores the result on the main
 * thread. A null result is stored too, and any earlier detail is replaced.
 */
package com.raltetix.qcquan.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.raltetix.qcquan.api.ApiService;

import com.raltetix.core.base.BaseViewModel;
import com.raltetix.qcquan.request.bean.TopicDetailBean;
import com.raltetix.request.ApiManager;
import com.raltetix.request.net.BaseObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.jetbrains.annotations.NotNull;
public final class TopicDetailViewModel extends BaseViewModel {
   @NotNull
   private final MutableLiveData<TopicDetailBean> topicDetail = new MutableLiveData<>();
   @NotNull
   private final MutableLiveData<Integer> state = new MutableLiveData<>();

   @NotNull
   public final MutableLiveData<Integer> getState() {
      return this.state;
   }

   public final void loadTopicDetail(int topicId) {
      ApiManager.Companion.getInstance().create(ApiService.class).getTopicDetail(topicId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<TopicDetailBean>() {
         @Override
         protected void onSuccess(TopicDetailBean t) {
            TopicDetailViewModel.this.getTopicDetail().setValue(t);
         }
      });
   }

   @NotNull
   public final MutableLiveData<TopicDetailBean> getTopicDetail() {
      return this.topicDetail;
   }

   public TopicDetailViewModel() {
      // Seeding state here gives observers a value of 0 as soon as they attach. setValue must run
      // on the main thread, so this view model has to be created there.
      this.state.setValue(0);
   }
}
