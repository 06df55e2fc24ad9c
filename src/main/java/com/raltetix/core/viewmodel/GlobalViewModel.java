/*
 * Holds three independent observable values (an integer, a user info bean and a string) as
 * `MutableLiveData` created once per instance. The getters return them directly, so any holder of
 * this view model can both observe and post to them.
 */
package com.raltetix.core.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.raltetix.core.base.BaseViewModel;
import com.raltetix.core.bean.UserInfoBean;

import org.jetbrains.annotations.NotNull;

/**
 * 全局ViewModel
 */

public final class GlobalViewModel extends BaseViewModel {

    /**
     * The fields are final, so observers registered on a getter's result stay attached to the same
     * object for this view model's lifetime.
     */
    @NotNull
    private final MutableLiveData<Integer> intLiveData = new MutableLiveData<>();

    @NotNull
    private final MutableLiveData<UserInfoBean> userInfoLiveData = new MutableLiveData<>();

    @NotNull
    private final MutableLiveData<String> stringLiveData = new MutableLiveData<>();

    @NotNull
    public final MutableLiveData<String> getStringLiveData() {
        return this.stringLiveData;
    }

    @NotNull
    public final MutableLiveData<Integer> getIntLiveData() {
        return this.intLiveData;
    }

    @NotNull
    public final MutableLiveData<UserInfoBean> getUserInfoLiveData() {
        return this.userInfoLiveData;
    }
}
