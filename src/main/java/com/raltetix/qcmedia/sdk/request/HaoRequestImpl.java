/*
 * Implements HaoApi with the same request pattern as ArticleRequestImpl. Each method issues one
 * call on RetrofitClient's HaoApi service, runs it on the io scheduler, and delivers the result on
 * the main thread through a BaseObserver wrapped around the caller's callback. The calls cover hao
 * listings and details, search, rankings, subscriptions, organization lookups, application
 * records, page and upload configuration, and file upload. No state is kept between calls, so any
 * method can be called in any order.
 */
package com.raltetix.qcmedia.sdk.request;

import com.raltetix.qcmedia.sdk.bean.AppliesRecordBean;
import com.raltetix.qcmedia.sdk.bean.AppliesRecordDetailBean;
import com.raltetix.qcmedia.sdk.bean.ClassifystyleItem;
import com.raltetix.qcmedia.sdk.bean.HaoDetailBean;
import com.raltetix.qcmedia.sdk.bean.HaoItem;
import com.raltetix.qcmedia.sdk.bean.HaoListBean;
import com.raltetix.qcmedia.sdk.bean.HaoRankingItem;
import com.raltetix.qcmedia.sdk.bean.HitBean;
import com.raltetix.qcmedia.sdk.bean.OrganizationItem;
import com.raltetix.qcmedia.sdk.bean.PageConfig;
import com.raltetix.qcmedia.sdk.bean.UploadConfig;
import com.raltetix.qcmedia.sdk.bean.UploadResultBean;
import com.raltetix.qcmedia.sdk.utils.log.sdk.wrapper.LogWrapper;

import com.raltetix.qcmedia.sdk.api.HaoApi;
import com.raltetix.qcmedia.sdk.callback.ApiCallback;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

class HaoRequestImpl implements HaoApi {

    /**
     * Returns the recommended list from getRecommendHaos; getAllHao yields the same List<HaoItem>
     * type but from getMatrices.
     */
    @Override
    public void getHaoMain(ApiCallback<List<HaoItem>> callback) {
        RetrofitClient.getInstance().getHaoApi().getRecommendHaos()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<>(callback));
    }

    /**
     * Only this method logs in this class; the ApiServiceImpl tag matches the one used in
     * ArticleRequestImpl, so both classes can be filtered together.
     */
    @Override
    public void getPageConfig(ApiCallback<PageConfig> callback) {
        LogWrapper.debug("ApiServiceImpl", "init");
        RetrofitClient.getInstance().getHaoApi().getAppConfig()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<>(callback));
    }

    @Override
    public void getAllHao(ApiCallback<List<HaoItem>> callback) {
        RetrofitClient.getInstance().getHaoApi().getMatrices()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<>(callback));
    }

    @Override
    public void getHit(int haoId, ApiCallback<HitBean> callback) {
        RetrofitClient.getInstance().getHaoApi().hitHao(haoId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<>(callback));
    }

    /**
     * config must be non-null, since its toString() is taken before any request starts; its JSON
     * is sent unchanged as a UTF-8 application/json body, so the caller decides every field.
     */
    @Override
    public void submitHao(JSONObject config, ApiCallback callback) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=UTF-8"), config.toString());
        RetrofitClient.getInstance().getHaoApi().applyHao(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<>(callback));
    }

    /**
     * The file becomes a multipart part named file, with displayName as its filename and a fixed
     * image/jpeg type, and tag is passed as a separate argument. The file contents are read when
     * the body is written, not in this method.
     */
    @Override
    public void uploadFile(String tag, String displayName, File file, ApiCallback<UploadResultBean> callback) {
        RequestBody requestFile =
                RequestBody.create(MediaType.parse("image/jpeg"), file);
        MultipartBody.Part body =
                MultipartBody.Part.createFormData("file", displayName, requestFile);
        RetrofitClient.getInstance().getHaoApi().uploadResource(tag, body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<>(callback));
    }

    @Override
    public void getClassifyStyles(ApiCallback<List<ClassifystyleItem>> callback) {
        RetrofitClient.getInstance().getHaoApi().getClassifyStyles()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<>(callback));
    }

    /**
     * page and pageSize go as positional arguments to getTagHaos alongside departmentID, not
     * through an options map.
     */
    @Override
    public void getHaoListByPage(int departmentID, int page, int pageSize, ApiCallback<HaoListBean> callback) {
        RetrofitClient.getInstance().getHaoApi().getTagHaos(departmentID, page, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<>(callback));
    }

    /**
     * Takes a size but no page number.
     */
    @Override
    public void getHaoListInDepartment(int departmentId, int size, ApiCallback<HaoListBean> callback) {
        RetrofitClient.getInstance().getHaoApi().fetchHaoListInDepartment(departmentId, size)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<>(callback));
    }

    /**
     * Builds keyword, departmentId, page and rows into the map for searchHaos; for example, key
     * "news", department 3, page 1 and pageSize 20 give {keyword=news, departmentId=3, page=1,
     * rows=20}.
     */
    @Override
    public void searchHao(String key, int departmentID, int page, int pageSize, ApiCallback<HaoListBean> callback) {
        Map<String, Object> options = new HashMap<>();
        options.put("keyword", key);
        options.put("departmentId", departmentID);
        options.put("page", page);
        options.put("rows", pageSize);
        RetrofitClient.getInstance().getHaoApi().searchHaos(options)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<>(callback));
    }

    /**
     * Builds the same map as searchHao without keyword, but sends it to getHaos rather than
     * searchHaos.
     */
    @Override
    public void searchHaoByDepartment(int departmentID, int page, int pageSize, ApiCallback<HaoListBean> callback) {
        Map<String, Object> options = new HashMap<>();
        options.put("departmentId", departmentID);
        options.put("page", page);
        options.put("rows", pageSize);
        RetrofitClient.getInstance().getHaoApi().getHaos(options)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<>(callback));
    }

    @Override
    public void getHaoDetail(int haoId, ApiCallback<HaoDetailBean> callback) {
        RetrofitClient.getInstance().getHaoApi().getHaoDetail(haoId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<>(callback));
    }

    /**
     * Equivalent to getOrganizations(0, null, callback): the tree is requested with id 0 and no
     * name.
     */
    @Override
    public void getOrganizations(ApiCallback<List<OrganizationItem>> callback) {
        RetrofitClient.getInstance().getHaoApi().getDepartmentTree(0, null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<>(callback));

    }

    /**
     * id and name are forwarded as given; name may be null, as the no-argument overload passes it.
     */
    @Override
    public void getOrganizations(int id, String name, ApiCallback<List<OrganizationItem>> callback) {
        RetrofitClient.getInstance().getHaoApi().getDepartmentTree(id, name)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<>(callback));
    }

    @Override
    public void addOrganization(String name, ApiCallback callback) {
        try {
            org.json.JSONObject jsonObject = new org.json.JSONObject();
            jsonObject.put("name", name);
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=UTF-8"), jsonObject.toString());
            RetrofitClient.getInstance().getHaoApi().postOrganization(body)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseObserver<>(callback));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Day and week rankings share getHaoRanking and differ only in the argument, 0 here and 1 in
     * getRankingWeek.
     */
    @Override
    public void getRankingDay(ApiCallback<List<HaoRankingItem>> callback) {
        RetrofitClient.getInstance().getHaoApi().getHaoRanking(0)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<>(callback));
    }

    @Override
    public void getRankingWeek(ApiCallback<List<HaoRankingItem>> callback) {
        RetrofitClient.getInstance().getHaoApi().getHaoRanking(1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<>(callback));
    }

    /**
     * index is passed as-is, with no page size, to getHaoApplies.
     */
    @Override
    public void getAppliesRecords(int columnId, int index, ApiCallback<AppliesRecordBean> callback) {
        RetrofitClient.getInstance().getHaoApi().getHaoApplies(columnId, index)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<>(callback));
    }

    @Override
    public void getAppliesRecordDetail(int id, ApiCallback<AppliesRecordDetailBean> callback) {
        RetrofitClient.getInstance().getHaoApi().getHaoApply(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<>(callback));
    }

    @Override
    public void getUploadConfig(String key, ApiCallback<UploadConfig> callback) {
        RetrofitClient.getInstance().getHaoApi().getUploadConfig(key)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<>(callback));
    }

    /**
     * Calls subscribeHao, the counterpart of unsubscribeHao in unsubscribe; both take only haoId
     * and a raw callback, so the result type is whatever the service emits.
     */
    @Override
    public void getLike(int haoId, ApiCallback callback) {
        RetrofitClient.getInstance().getHaoApi().subscribeHao(haoId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<>(callback));
    }

    /**
     * With a raw callback, the item passed to onSuccess is typed only by fetchLatestHao's
     * declaration.
     */
    @Override
    public void getLatestHao(int haoId, ApiCallback callback) {
        RetrofitClient.getInstance().getHaoApi().fetchLatestHao(haoId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<>(callback));
    }


    @Override
    public void unsubscribe(int haoId, ApiCallback callback) {
        RetrofitClient.getInstance().getHaoApi().unsubscribeHao(haoId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<>(callback));
    }

    /**
     * page and rows go positionally to getSubscribedHaos, the listing side of getLike and
     * unsubscribe.
     */
    @Override
    public void getFollowList(int page, int rows, ApiCallback<HaoListBean> callback) {
        RetrofitClient.getInstance().getHaoApi().getSubscribedHaos(page, rows)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<>(callback));
    }
}
