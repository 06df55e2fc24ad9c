/*
 * Backs the "my interests" screen. loadInterests fetches a page of 20 followed items through
 * VideoApi on the io scheduler, sets each item as subscribed on the main thread, and publishes the
 * list to interestItems. showTitle and showBackArrows hold display flags that nothing in this
 * class writes.
 */
package com.raltetix.micro.video.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.raltetix.core.base.BaseViewModel;
import com.raltetix.micro.video.request.bean.MyInterestItem;
import com.raltetix.request.ApiManager;
import com.raltetix.request.net.BaseObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import com.raltetix.micro.video.api.VideoApi;

public final class MyInterestViewModel extends BaseViewModel {

    /** Whether the page shows its title bar ("INTENT_SHOW_TITLE"); the layout reads it. */
    public final MutableLiveData<Boolean> showTitle = new MutableLiveData<>();

    /** Whether the title bar shows a back arrow ("INTENT_SHOW_BACK_ARROWS"); the layout reads it. */
    public final MutableLiveData<Boolean> showBackArrows = new MutableLiveData<>();

    /**
     * Replaced wholesale by each loaded page; earlier pages are not kept.
     */
    @org.jetbrains.annotations.NotNull
    private final MutableLiveData<List<MyInterestItem>> interestItems = new MutableLiveData<>();

    @org.jetbrains.annotations.NotNull
    public final MutableLiveData<List<MyInterestItem>> getInterestItems() {
        return interestItems;
    }

    public final void loadInterests(int page) {
        ApiManager.Companion.getInstance()
                .create(VideoApi.class)
                .getInterests(page, 20)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<MyInterestItem>>() {
                    @Override
                    protected void onSuccess(List<MyInterestItem> data) {
                        // Every followed item is shown as subscribed
                        if(data!=null)
                            for (MyInterestItem item:data) {
                                item.setSubscribe(true);
                            }
                        getInterestItems().setValue(data);
                    }
                });
    }

}
