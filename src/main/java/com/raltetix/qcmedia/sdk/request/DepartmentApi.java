package com.raltetix.qcmedia.sdk.request;

import com.raltetix.qcmedia.sdk.bean.OrganizationItem;
import com.raltetix.qcmedia.sdk.bean.PageResult;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * The department tree of the media accounts, created through the app's request layer
 * (ApiManager); the paths are those of the media SDK's service (HaoApi.PATH_PREFIX).
 */
public interface DepartmentApi {

    /**
     * Accounts under a department that match a keyword, grouped by department, one page at a
     * time (keyword, departmentId, page, rows).
     */
    @GET(HaoApi.PATH_PREFIX + "app/departments/search")
    Observable<PageResult> getDepartments(@QueryMap Map<String, Object> queryMap);

    /**
     * The direct children of a department; a null keyword is left out of the query.
     */
    @GET(HaoApi.PATH_PREFIX + "app/departments/tree")
    Observable<List<OrganizationItem>> getChildren(@Query("parentId") int parentId, @Query("keyword") String keyword);
}
