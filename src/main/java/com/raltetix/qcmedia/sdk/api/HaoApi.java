/*
 * Declares the SDK's operations on accounts, organizations, rankings, applications and uploads.
 * Every method is void and reports only through its ApiCallback. Several of them use a raw
 * callback with no fixed result type.
 */
package com.raltetix.qcmedia.sdk.api;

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
import com.raltetix.qcmedia.sdk.callback.ApiCallback;

import java.io.File;
import java.util.List;

import org.json.JSONObject;

/**
 * 公众号接口: each call reports its result to the ApiCallback on the main thread.
 * Obtained through ApiFactory.create(HaoApi.class).
 */
public interface HaoApi {
    /**
     * getHaoMain and getAllHao give the same result type, a list of HaoItem.
     */
    void getHaoMain(ApiCallback<List<HaoItem>> callback);

    void getPageConfig(ApiCallback<PageConfig> callback);

    void getAllHao(ApiCallback<List<HaoItem>> callback);

    void getHit(int haoId, ApiCallback<HitBean> callback);

    /**
     * The keys inside config are not fixed by this signature; the object is passed through whole.
     */
    void submitHao(JSONObject config, ApiCallback callback);

    /**
     * Sends a local File along with a tag and displayName, and reports an UploadResultBean.
     */
    void uploadFile(String tag, String displayName, File file, ApiCallback<UploadResultBean> callback);

    void getClassifyStyles(ApiCallback<List<ClassifystyleItem>> callback);

    /**
     * Paged by page and pageSize within one department.
     */
    void getHaoListByPage(int departmentID, int page, int pageSize, ApiCallback<HaoListBean> callback);

    /**
     * Takes a single size instead of page and pageSize.
     */
    void getHaoListInDepartment(int departmentId, int size, ApiCallback<HaoListBean> callback);

    /**
     * Adds a search key to department-scoped paging; the variant below drops the key.
     */
    void searchHao(String key, int departmentID, int page, int pageSize, ApiCallback<HaoListBean> callback);

    void searchHaoByDepartment(int departmentID, int page, int pageSize, ApiCallback<HaoListBean> callback);

    void getHaoDetail(int haoId, ApiCallback<HaoDetailBean> callback);

    /**
     * The overload below narrows the list by id and name; this one takes no filter.
     */
    void getOrganizations(ApiCallback<List<OrganizationItem>> callback);

    void getOrganizations(int id, String name, ApiCallback<List<OrganizationItem>> callback);

    /**
     * Creates an organization from a name alone, and the callback is raw.
     */
    void addOrganization(String name, ApiCallback callback);

    /**
     * Day and week rankings both come back as lists of HaoRankingItem.
     */
    void getRankingDay(ApiCallback<List<HaoRankingItem>> callback);

    void getRankingWeek(ApiCallback<List<HaoRankingItem>> callback);

    /**
     * Paged by columnId and index only, with no page size; each record's id feeds
     * getAppliesRecordDetail.
     */
    void getAppliesRecords(int columnId, int index, ApiCallback<AppliesRecordBean> callback);

    void getAppliesRecordDetail(int id, ApiCallback<AppliesRecordDetailBean> callback);

    /**
     * The key selects which upload configuration is returned.
     */
    void getUploadConfig(String key, ApiCallback<UploadConfig> callback);

    /**
     * getLike, getLatestHao and unsubscribe all take only the account id and use raw callbacks.
     */
    void getLike(int haoId, ApiCallback callback);

    void getLatestHao(int haoId, ApiCallback callback);

    void unsubscribe(int haoId, ApiCallback callback);

    /**
     * Uses page and rows paging, like getCollectList in ArticleApi.
     */
    void getFollowList(int page, int rows, ApiCallback<HaoListBean> callback);
}
