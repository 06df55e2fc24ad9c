/*
 * Two callbacks, one per outcome: a fix brings an AMapLocation, and a failure brings no detail.
 */
package app.listener

import com.amap.api.location.AMapLocation

/**
 * Hears the outcome of one location request of LocationManager2.
 */
interface LocationCallback {
    fun onLocationChanged(location: AMapLocation)

    fun onLocationError()
}
