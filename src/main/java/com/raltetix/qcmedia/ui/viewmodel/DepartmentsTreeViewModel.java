/*
 * Holds the observable state for a department tree screen and loads department data through
 * DepartmentApi, running each request on the IO scheduler and delivering its result on the Android
 * main thread. loadDepartmentPage sends a paged query filtered by the bound keyword and publishes
 * the response to pageResult. loadChildren fetches the child items of one node and publishes them
 * to organizations. The loading, finished, empty and failed flags are exposed for observers, and
 * the constructor sets only loading.
 */
package com.raltetix.qcmedia.ui.viewmodel;

import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import com.raltetix.core.base.BaseViewModel;
import com.raltetix.qcmedia.sdk.bean.OrganizationItem;
import com.raltetix.request.ApiManager;
import com.raltetix.request.net.BaseObserver;

import com.raltetix.qcmedia.sdk.request.DepartmentApi;

import com.raltetix.qcmedia.sdk.bean.PageResult;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
public final class DepartmentsTreeViewModel extends BaseViewModel {
    @NotNull
    private final ObservableField<String> keyword = new ObservableField<>();
    @NotNull
    private final MutableLiveData<Boolean> loading = new MutableLiveData<>();
    @NotNull
    private final MutableLiveData<List<OrganizationItem>> organizations = new MutableLiveData<>();
    @NotNull
    private final MutableLiveData<Boolean> finished = new MutableLiveData<>();
    @NotNull
    private final MutableLiveData<Boolean> empty;
    @NotNull
    private final MutableLiveData<Boolean> failed;
    @NotNull
    private final MutableLiveData<PageResult> pageResult;

    @NotNull
    public final MutableLiveData<List<OrganizationItem>> getOrganizations() {
        return this.organizations;
    }

    @NotNull
    public final ObservableField<String> getKeyword() {
        return this.keyword;
    }

    /**
     * Builds the query map in insertion order (keyword, departmentId, page, rows) with a fixed
     * page size of 20. For example, departmentId 7 and page 2 send keyword "", departmentId 7,
     * page 2, rows 20 when no keyword was entered.
     */
    public final void loadDepartmentPage(int departmentId, int page) {
        Map<String, Object> params = new LinkedHashMap<>();
        String keywordValue = this.keyword.get();
        // A null keyword is sent as an empty string so that the key is always present in the
        // request.
        if (keywordValue == null) {
            keywordValue = "";
        }

        params.put("keyword", keywordValue);
        params.put("departmentId", departmentId);
        params.put("page", page);
        params.put("rows", 20);
        DepartmentApi departmentApi = ApiManager.Companion.getInstance().create(DepartmentApi.class);
        // The switch to the main thread matters because onSuccess calls setValue, which LiveData
        // only allows on the main thread.
        departmentApi.getDepartments(params)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new BaseObserver<PageResult>() {
            @Override
            protected void onSuccess(PageResult t) {
                DepartmentsTreeViewModel.this.getPageResult().setValue(t);
            }
        });
    }

    @NotNull
    public final MutableLiveData<PageResult> getPageResult() {
        return this.pageResult;
    }

    @NotNull
    public final MutableLiveData<Boolean> getFailed() {
        return this.failed;
    }

    @NotNull
    public final MutableLiveData<Boolean> getLoading() {
        return this.loading;
    }

    @NotNull
    public final MutableLiveData<Boolean> getFinished() {
        return this.finished;
    }

    /**
     * Requests the direct children of the node with this id, passing null as the second query
     * argument.
     */
    public final void loadChildren(int id) {
        DepartmentApi departmentApi = ApiManager.Companion.getInstance().create(DepartmentApi.class);
        departmentApi.getChildren(id, null)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new BaseObserver<List<? extends OrganizationItem>>() {
            @Override
            @SuppressWarnings("unchecked")
            protected void onSuccess(List<? extends OrganizationItem> t) {
                // The callback is typed with a wildcard list, so the cast lets observers receive
                // it as List<OrganizationItem>.
                DepartmentsTreeViewModel.this.getOrganizations().setValue((List<OrganizationItem>) t);
            }
        });
    }

    @NotNull
    public final MutableLiveData<Boolean> getEmpty() {
        return this.empty;
    }

    /**
     * Only loading gets an initial value (false); the other LiveData hold no value until something
     * sets them.
     */
    public DepartmentsTreeViewModel() {
        this.failed = new MutableLiveData<>();
        this.empty = new MutableLiveData<>();
        this.pageResult = new MutableLiveData<>();
        this.loading.setValue(false);
    }
}
