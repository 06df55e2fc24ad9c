/*
 * Backs the main screen by registering the device with the backend and fetching the app config and
 * the popup ad, publishing the last two to LiveData. loadAppInfo builds a flat parameter map from
 * device, app and screen details plus an optional region code, sends it as JSON and ignores the
 * response, logging only errors. loadConfig and loadPopupAd observe on the main thread, so their
 * callbacks can set LiveData through value. badgeCount and fragments are exposed for callers but
 * are not set here.
 */
package com.raltetix.modulehome.viewmodel

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import com.raltetix.core.app.BaseApplication
import com.raltetix.core.base.BaseViewModel
import com.raltetix.core.bean.ConfigBean
import com.raltetix.core.commonutils.AppUtils
import com.raltetix.core.commonutils.DeviceUtils
import com.raltetix.core.commonutils.LogUtils
import com.raltetix.core.commonutils.ScreenUtils
import com.raltetix.core.manager.LocationManager2
import com.raltetix.core.utils.Constants
import com.raltetix.request.ApiManager
import com.raltetix.request.bean.PopupAdBean
import com.raltetix.request.net.BaseObserver
import app.api.ApiService
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class MainViewModel : BaseViewModel() {
    val config = MutableLiveData<ConfigBean>()
    val badgeCount = MutableLiveData<Int>()
    val fragments = MutableLiveData<List<Fragment>>()

    fun loadAppInfo(context: Context) {
        val params = mutableMapOf<String, Any>().apply {
            this["tenementId"] = Constants.CURRENT_CONFIG_ID
            this["mobileType"] = 2
            this["osVer"] = Build.VERSION.RELEASE
            this["appName"] = AppUtils.getAppName(BaseApplication.instance)
            this["appVer"] = AppUtils.getVersionName(BaseApplication.instance)
            this["uuid"] = DeviceUtils.getDeviceId(BaseApplication.instance)
            // Width and height are joined with an asterisk, for example 1080*2340.
            this["screenPoint"] = "${ScreenUtils.getScreenWidth(BaseApplication.instance)}*${
                ScreenUtils.getScreenHeight(
                    BaseApplication.instance
                )
            }"
            // operatorType values 1, 2 and 3 map to the three carrier names; any other value sends
            // an empty operator string.
            when (DeviceUtils.operatorType(BaseApplication.instance)) {
                1 -> this["operator"] = "中国移动"
                2 -> this["operator"] = "中国联通"
                3 -> this["operator"] = "中国电信"
                else -> this["operator"] = ""
            }
            this["mobilePhone"] = ""

            // The region code is only sent when both location permissions are granted
            if (ContextCompat.checkSelfPermission(
                    context,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                    context,
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                val location = LocationManager2.getInstance().getLastLocation()
                // Either a null last location or a null adCode results in an empty regionsCode.
                this["regionsCode"] = location?.adCode.orEmpty()
            } else {
                this["regionsCode"] = ""
            }
            LogUtils.logDebug(this.toString())
        }

        // Results stay on the io scheduler; the success callback does nothing and errors are only
        // logged.
        ApiManager.getInstance().run {
            retrofit().create(ApiService::class.java)
                .registerAppUser(ApiManager.mapToJsonRequestBody(params))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe({}, { LogUtils.logDebug(it.toString()) })
        }
    }

    fun loadConfig() {
        ApiManager.getInstance().retrofit()
            .create(ApiService::class.java)
            .getAppConfig(Constants.CURRENT_CONFIG_ID)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<ConfigBean>() {
                override fun onSuccess(data: ConfigBean) {
                    config.value = data
                }

                // This only delegates to BaseObserver, so on failure config keeps whatever value
                // it already had.
                override fun onError(e: Throwable) {
                    super.onError(e)
                }
            })
    }

    val popupAd = MutableLiveData<PopupAdBean>()

    /**
     * The service comes from ApiManager's getApiService instead of retrofit().create, and a null
     * response is posted to popupAd as null.
     */
    fun loadPopupAd() {
        ApiManager.getInstance()
            .getApiService()
            .getPopupAd()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<PopupAdBean>() {
                override fun onSuccess(data: PopupAdBean?) {
                    popupAd.value = data
                }

            })

    }
}
