/*
 * Keeps micro-video screen state in LiveData fields and fills them from network calls through
 * VideoApi. Each load method builds an RxJava chain that runs the request on the io scheduler,
 * switches to the Android main thread, and in BaseObserver.onSuccess writes the result into one
 * LiveData with setValue, which has to run on the main thread. loadVideoPage and requestVideos
 * both write to the same videoList, so whichever response arrives last is the one observers see.
 * The observers here override only onSuccess, so a failed request leaves every LiveData unchanged.
 */
package com.raltetix.micro.video.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.raltetix.core.base.BaseViewModel;
import com.raltetix.micro.video.request.bean.MemberVerifyBean;
import com.raltetix.micro.video.request.bean.MicroVideoDetailBean;
import com.raltetix.micro.video.request.bean.MicroVideoHomeTagItem;
import com.raltetix.request.ApiManager;
import com.raltetix.request.net.BaseObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import com.raltetix.micro.video.api.VideoApi;

public final class MicroVideoViewModel extends BaseViewModel {

    /** Whether the home shows a back arrow ("INTENT_SHOW_BACK_ARROWS"). */
    public final MutableLiveData<Boolean> showBackArrows = new MutableLiveData<>();
    /**
     * Written only by loadTags; each successful response replaces the whole list.
     */
    @org.jetbrains.annotations.NotNull
    private final MutableLiveData<List<MicroVideoHomeTagItem>> tagItems = new MutableLiveData<>();

    public final void setPageIndex(int pageIndex) {

    }

    @org.jetbrains.annotations.NotNull
    public final MutableLiveData<List<MicroVideoHomeTagItem>> getTagItems() {
        return tagItems;
    }

    /**
     * Passes type and size through with a fixed 20 as the last request argument. The result
     * replaces videoList instead of being appended to it, so observers that page must merge the
     * lists themselves.
     */
    public final void loadVideoPage(int type, int size, boolean refresh) {
        ApiManager.Companion.getInstance()
                .create(VideoApi.class)
                .getVideoPage(type, size, 20)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<MicroVideoDetailBean>>() {
                    @Override
                    protected void onSuccess(List<MicroVideoDetailBean> data) {
                        // Calling setValue here is valid because observeOn moved delivery to the
                        // main thread.
                        getVideoList().setValue(data);
                    }
                });
    }

    @org.jetbrains.annotations.NotNull
    private final MutableLiveData<MemberVerifyBean> memberVerify = new MutableLiveData<>();

    @org.jetbrains.annotations.NotNull
    public final MutableLiveData<MemberVerifyBean> getMemberVerify() {
        return memberVerify;
    }

    /**
     * Each call overwrites videoDetail with the latest response, so if two ids are loaded quickly,
     * the later response wins regardless of which request came first.
     */
    public final void loadVideoDetail(int id) {
        ApiManager.Companion.getInstance()
                .create(VideoApi.class)
                .getVideoDetail(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<MicroVideoDetailBean>() {
                    @Override
                    protected void onSuccess(MicroVideoDetailBean data) {
                        getVideoDetail().setValue(data);
                    }
                });
    }

    @org.jetbrains.annotations.NotNull
    private final MutableLiveData<MicroVideoDetailBean> videoDetail = new MutableLiveData<>();

    @org.jetbrains.annotations.NotNull
    public final MutableLiveData<MicroVideoDetailBean> getVideoDetail() {
        return videoDetail;
    }

    /**
     * Always forwards to requestVideos with refresh set to true.
     */
    public final void loadVideos(int page, int tagId) {
        requestVideos(page, tagId, true);
    }

    /**
     * Fills the same videoList as loadVideoPage, so an observer of getVideoList cannot tell which
     * of the two requests produced a given list.
     */
    public final void requestVideos(int page, int tagId, boolean refresh) {
        ApiManager.Companion.getInstance()
                .create(VideoApi.class)
                .getVideos(page, tagId, 20)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<MicroVideoDetailBean>>() {
                    @Override
                    protected void onSuccess(List<MicroVideoDetailBean> data) {
                        getVideoList().setValue(data);
                    }
                });
    }

    @org.jetbrains.annotations.NotNull
    private final MutableLiveData<List<MicroVideoDetailBean>> videoList = new MutableLiveData<>();

    @org.jetbrains.annotations.NotNull
    public final MutableLiveData<List<MicroVideoDetailBean>> getVideoList() {
        return videoList;
    }

    /**
     * The result lands in memberVerify. Nothing in this class reads it back; screens observe it
     * through getMemberVerify.
     */
    public final void loadMemberVerify() {
        ApiManager.Companion.getInstance()
                .create(VideoApi.class)
                .getMemberVerify()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<MemberVerifyBean>() {
                    @Override
                    protected void onSuccess(MemberVerifyBean data) {
                        getMemberVerify().setValue(data);
                    }
                });
    }

    /**
     * Fetches the tag list once per call and publishes it to tagItems through getTagItems.
     */
    public final void loadTags() {
        ApiManager.Companion.getInstance()
                .create(VideoApi.class)
                .getTags()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<MicroVideoHomeTagItem>>() {
                    @Override
                    protected void onSuccess(List<MicroVideoHomeTagItem> data) {
                        getTagItems().setValue(data);
                    }
                });
    }
}
