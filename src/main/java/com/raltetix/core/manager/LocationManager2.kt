/*
 * Wraps an AMap location client as one shared instance that starts fresh high-accuracy fixes, logs
 * each result and keeps the latest successful one. locate stores one caller's LocationCallback and
 * then runs startLocation, which tears down any earlier client before building and starting a new
 * one wired to locationCallback. Successful fixes are kept in memory and written to the default
 * MMKV store under CACHE_KEY. getLastLocation can fall back to that cached value after the
 * in-memory one is gone. Failed fixes notify the callback and show a toast.
 */
package com.raltetix.core.manager

import com.raltetix.core.R
import com.raltetix.core.app.BaseApplication
import com.raltetix.core.commonutils.ACache
import com.raltetix.core.commonutils.DateUtils
import com.raltetix.core.commonutils.LogUtils
import com.raltetix.core.commonutils.ToastUtils
import app.listener.LocationCallback
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener

class LocationManager2 private constructor() {
    private var locationClient: AMapLocationClient? = null
    private var clientOption: AMapLocationClientOption? = null
    private var lastLocation: AMapLocation? = null
    /**
     * Holds only the latest caller; a second locate call replaces the first, and only that caller
     * hears later results.
     */
    private var listener: LocationCallback? = null
    /**
     * Runs for each result the client delivers; LOCATION_SUCCESS separates the success path (log,
     * remember, cache, notify) from the error path (log, notify, toast).
     */
    private val locationCallback = AMapLocationListener { location: AMapLocation ->
        if (location.errorCode == AMapLocation.LOCATION_SUCCESS) { // 成功的回调
            val sb = StringBuilder()
            sb.append("定位成功").append("\n")
            sb.append("定位类型    : " + location.locationType).append("\n")
            sb.append("经    度    : " + location.longitude).append("\n")
            sb.append("纬    度    : " + location.latitude).append("\n")
            sb.append("精    度    : " + location.accuracy + "米").append("\n")
            sb.append("提供者      : " + location.provider).append("\n")
            sb.append("速    度    : " + location.speed + "米/秒").append("\n")
            sb.append("角    度    : " + location.bearing).append("\n")
            // 获取当前提供定位服务的卫星个数
            sb.append("星    数    : " + location.satellites).append("\n")
            sb.append("国    家    : " + location.country).append("\n")
            sb.append("省          : " + location.province).append("\n")
            sb.append("市          : " + location.city).append("\n")
            sb.append("区          : " + location.district).append("\n")
            sb.append("城市编码    : " + location.cityCode).append("\n")
            sb.append("区域码      : " + location.adCode).append("\n")
            sb.append("地    址    : " + location.address).append("\n")
            sb.append("信息点      : " + location.poiName).append("\n")
            sb.append("定位时间    : ")
                .append(DateUtils.format(location.getTime(), DateUtils.DEFAULT_FORMAT))
                .append("\n")
            LogUtils.logWarn(sb.toString())
            // Set before the listener is notified, so a listener that calls getLastLocation inside
            // onLocationChanged already sees this fix.
            lastLocation = location
            ACache.getDefaultMmkv().encode(CACHE_KEY, location)
            if (listener != null) {
                listener!!.onLocationChanged(location)
            }
        } else {
            // 显示错误信息，ErrCode是错误码，errInfo是错误信息
            LogUtils.logWarn("AMap.Location.onFailure code=" + location.errorCode + "  $" + location.errorInfo)
            val msg = BaseApplication.instance.resources.getString(R.string.location_fail)
            // The callback gets no details on failure; the error code and errorInfo reach only the
            // log and the toast.
            listener?.onLocationError()
            // Code 12 gets a fixed hint appended to the message, while every other code appends
            // the SDK's errorInfo text instead.
            if (location.errorCode == 12) {
                ToastUtils.showToast(
                    BaseApplication.instance,
                    msg + ",请检查定位权限或者GPS是否开启"
                )
            } else {
                ToastUtils.showToast(BaseApplication.instance, msg + "," + location.errorInfo)
            }
        }
    }

    fun getLastLocation(): AMapLocation? {
        // Reads MMKV only while nothing is in memory, e.g. on the first call after the process
        // starts; stays null if no fix was ever cached.
        if (lastLocation == null) {
            lastLocation = ACache.getDefaultMmkv().decodeParcelable(
                CACHE_KEY, AMapLocation::class.java
            )
        }
        return lastLocation
    }

    fun locate(listener: LocationCallback) {
        this.listener = listener
        startLocation()
    }

    fun startLocation() {
        // Stopping and destroying the old client first keeps repeated starts from leaving two
        // clients reporting to the same callback.
        locationClient?.stopLocation()
        locationClient?.onDestroy()
        //初始化定位
        locationClient = AMapLocationClient(BaseApplication.instance)
        //设置定位回调监听
        locationClient!!.setLocationListener(locationCallback)
        //初始化定位参数
        clientOption = AMapLocationClientOption()
        clientOption!!.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy) //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        clientOption!!.setNeedAddress(true) //设置是否返回地址信息
        clientOption!!.setWifiActiveScan(false) //设置是否强制刷新WIFI
        clientOption!!.setMockEnable(false) //设置是否允许模拟位置
        //给定位客户端对象设置定位参数
        locationClient!!.setLocationOption(clientOption)
        //启动定位
        locationClient!!.startLocation()
    }

    companion object {
        private var instance: LocationManager2? = null

        /**
         * Double-checked lock on the class object creates the single instance lazily on first use.
         */
        fun getInstance(): LocationManager2 {
            if (instance == null) {
                synchronized(LocationManager2::class) {
                    if (instance == null) {
                        instance = LocationManager2()
                    }
                }
            }
            return instance!!
        }

        /**
         * Shared by the write in locationCallback and the read in getLastLocation; changing it
         * makes fixes cached under the old key unreadable.
         */
        const val CACHE_KEY: String = "KEY_CACHE_LAST_LOCATION"
    }
}
