package com.raltetix.modulehome.viewmodel

import androidx.lifecycle.MutableLiveData
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.raltetix.core.base.BaseViewModel
import com.raltetix.core.bean.UserInfoBean
import com.raltetix.core.bean.WeatherBean
import com.raltetix.core.manager.UserManager
import com.raltetix.modulehome.model.UserModel
import com.raltetix.request.ApiManager
import com.raltetix.request.bean.HorizontalMenu
import com.raltetix.request.bean.MineSettingBean
import com.raltetix.request.bean.VerticalMenu
import com.raltetix.request.net.BaseObserver
import app.api.ApiService
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class MineViewModel : BaseViewModel() {
    private val mineModel: UserModel by lazy { createMineModel() }
    val mineSetting = MutableLiveData<MineSettingBean?>()
    val horizontalMenus = MutableLiveData<List<HorizontalMenu>>()
    val verticalMenus = MutableLiveData<List<VerticalMenu>>()
    val userInfo = MutableLiveData<UserInfoBean>()
    val weather = MutableLiveData<WeatherBean?>()
    val city = MutableLiveData<String>()

    val logged = MutableLiveData<Boolean>()

    val messageCount = MutableLiveData<Int>()

    private fun createMineModel() = UserModel()

    fun login(
        journal: Int,
        accessToken: String,
        openId: String,
        appId: String
    ) {
        mineModel.loginWithThirdParty(journal, accessToken, openId, appId, userInfo)
    }

    init {
        // Seeded from the stored user before any network load, so the screen can show the cached
        // user immediately.
        userInfo.value = UserManager.getUserInfo()
    }

    fun loadMessageCount() {
        ApiManager.getInstance().retrofit().create(ApiService::class.java).getNotificationCount()
            .subscribeOn(
                Schedulers.io()
            ).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<Int?>() {
                override fun onSuccess(integer: Int?) {
                    messageCount.value = integer
                }
            })
    }

    fun loadMineSetting() {
        mineModel.loadMineSetting(mineSetting)
    }

    fun loadUserInfo() {
        mineModel.loadUserInfo(userInfo)
    }

    fun loadWeather(city: String) {
        mineModel.loadWeather(city, weather)
    }

    fun fetchLogged(): MutableLiveData<Boolean> {
        // Each call returns a new LiveData, so an observer must subscribe to the returned object
        // and not to logged.
        return MutableLiveData<Boolean>().apply { mineModel.signIn(this) }
    }

    /**
     * User info and the message count need a token, so they load only when logged in. The settings
     * always load.
     */
    private fun onRefresh(it: RefreshLayout) {
        UserManager.getToken()?.let {
            loadUserInfo()
            loadMessageCount()
        }
        loadMineSetting()
        // The refresh indicator is finished after 500, without waiting for the requests.
        it.finishRefresh(500)
    }

    val refreshListener = OnRefreshListener { onRefresh(it) }
}
