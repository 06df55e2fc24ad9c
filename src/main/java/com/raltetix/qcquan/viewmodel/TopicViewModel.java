/*
 * Fetches topic lists and topic rankings from the network and publishes them as LiveData for the
 * UI to observe. Each load method gets an ApiService from the shared ApiManager instance, runs the
 * request on the IO scheduler, and delivers the result on the main thread into its own lazily
 * created LiveData holder. Topics and ranks use separate holders, so loading one leaves the other
 * unchanged. A page index LiveData is exposed alongside for callers to track paging.
 */
package com.raltetix.qcquan.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.raltetix.core.base.BaseViewModel;
import com.raltetix.qcquan.request.bean.TopicItem;
import com.raltetix.qcquan.request.bean.TopicRankItem;
import com.raltetix.request.ApiManager;
import com.raltetix.request.bean.ListBean;
import com.raltetix.request.net.BaseObserver;

import com.raltetix.qcquan.api.ApiService;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;

import org.jetbrains.annotations.NotNull;

public final class TopicViewModel extends BaseViewModel {

    /**
     * 分页Index
     */
    @NotNull
    private final MutableLiveData<Integer> pageLiveData = new MutableLiveData<>();

    @NotNull
    public final MutableLiveData<Integer> getPageLiveData() {
        return pageLiveData;
    }

    /**
     * 话题组GroupList
     */
    @NotNull
    private final Lazy topicItemsData$delegate = LazyKt.lazy(() -> {
        return new MutableLiveData<List<TopicItem>>();
    });

    /**
     * 话题组GroupList(需要显示的数据)
     */
    @NotNull
    public final MutableLiveData<List<TopicItem>> getTopicItemsData() {
        // The raw Lazy yields Object, so the cast is needed; the holder is created on the first
        // call and the same instance is returned afterwards, so observers and loadTopics share it.
        return (MutableLiveData) this.topicItemsData$delegate.getValue();
    }

    /**
     * 加载话题列表
     */
    public final void loadTopics(final int id, int page) {
        ApiManager mApiManager = ApiManager.Companion.getInstance();
        Object o = mApiManager.create(ApiService.class);
        ApiService mApiService = (ApiService) o;
        // Requests the given page with 20 items per page, passing null as the fourth argument.
        // Observing on the main thread is what lets onSuccess call setValue, which must run on the
        // main thread.
        mApiService.topicList(id, page, 20, null).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ListBean<TopicItem>>() {
                    @Override
                    protected void onSuccess(ListBean<TopicItem> bean) {
                        MutableLiveData<List<TopicItem>> mutableLiveData = getTopicItemsData();
                        // A null bean publishes null rather than keeping the previous list, so
                        // observers must handle null.
                        mutableLiveData.setValue(bean != null ? bean.getItems() : null);
                    }
                });

    }


    /**
     * 话题排行
     */
    @NotNull
    private final Lazy topicRanksData$delegate = LazyKt.lazy(() -> {
        return new MutableLiveData<ArrayList<TopicRankItem>>();
    });

    /**
     * 话题排行（需要显示的数据）
     */
    @NotNull
    public final MutableLiveData<ArrayList<TopicRankItem>> getTopicRanksData() {
        return (MutableLiveData) this.topicRanksData$delegate.getValue();
    }

    /**
     * 加载话题排行
     */
    public final void loadTopicRanks(int id, int page) {
        ApiManager mApiManager = ApiManager.Companion.getInstance();
        Object o = mApiManager.create(ApiService.class);
        ApiService mApiService = (ApiService) o;
        mApiService.getTopicRanks(id, page).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ArrayList<TopicRankItem>>() {
                    @Override
                    protected void onSuccess(ArrayList<TopicRankItem> bean) {
                        MutableLiveData<ArrayList<TopicRankItem>> mutableLiveData = getTopicRanksData();
                        // Unlike loadTopics, the response list itself is published, with no
                        // unwrapping from a ListBean.
                        mutableLiveData.setValue(bean);
                    }
                });

    }
}
