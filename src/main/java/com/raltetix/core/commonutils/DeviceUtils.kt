/*
 * Supplies a device id and the kind of SIM operator. getDeviceId prefers ANDROID_ID. Without one
 * it falls back on a random UUID kept in the default ACache, so the fallback stays the same until
 * that cache is cleared.
 */
package com.raltetix.core.commonutils

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings
import android.telephony.TelephonyManager
import java.util.UUID

/**
 * Identifies this device to the server.
 */
object DeviceUtils {
    private const val KEY_DEVICE_ID = "KEY_CACHE_DEVICE_ID"

    /**
     * @return the device's ANDROID_ID, or, where it has none, a random id made once and kept
     */
    @SuppressLint("HardwareIds")
    @JvmStatic
    fun getDeviceId(context: Context): String {
        val androidId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        if (!androidId.isNullOrEmpty()) {
            return androidId
        }
        val cache = ACache.getDefaultMmkv()
        // The first call without an ANDROID_ID makes and stores the UUID, and later calls read the
        // stored one back.
        return cache.getString(KEY_DEVICE_ID) ?: UUID.randomUUID().toString().also {
            cache.putString(KEY_DEVICE_ID, it)
        }
    }

    /**
     * @return the SIM's operator: 1 China Mobile, 2 China Unicom, 3 China Telecom, 0 none or other
     */
    @JvmStatic
    fun operatorType(context: Context): Int {
        // A missing service or SIM gives a null operator, which falls through to else and returns
        // 0.
        val manager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?
        return when (manager?.simOperator) {
            "46000", "46002", "46004", "46007", "46008" -> 1
            "46001", "46006", "46009" -> 2
            "46003", "46005", "46011" -> 3
            else -> 0
        }
    }
}
