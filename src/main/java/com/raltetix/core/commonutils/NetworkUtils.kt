/*
 * Checks the active network's capabilities and shows the prompts used when there is no network.
 * Both checks read the capabilities of ConnectivityManager.activeNetwork. They answer false when
 * no network is active or it has no capabilities.
 */
package com.raltetix.core.commonutils

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.provider.Settings

/**
 * The state of the network, and the prompts shown when there is none.
 */
object NetworkUtils {

    private fun capabilities(context: Context): NetworkCapabilities? {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // The elvis return leaves the function early with null when no network is active.
        return manager.getNetworkCapabilities(manager.activeNetwork ?: return null)
    }

    @JvmStatic
    fun isNetworkAvailable(context: Context): Boolean =
        capabilities(context)?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true

    @JvmStatic
    fun isWifiConnected(context: Context): Boolean =
        capabilities(context)?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true

    /**
     * Asks the user to turn the network on: "设置" opens the system's network settings, "取消"
     * closes the page.
     */
    @JvmStatic
    fun showNetworkSettingsDialog(activity: Activity) {
        // The dialog is not cancelable, so back or an outside tap can't dismiss it. The user must
        // choose either the settings or closing the activity.
        AlertDialog.Builder(activity)
            .setTitle("网络不可用")
            .setMessage("当前网络不可用，是否前往设置？")
            .setPositiveButton("设置") { _, _ ->
                activity.startActivity(Intent(Settings.ACTION_WIRELESS_SETTINGS))
            }
            .setNegativeButton("取消") { _, _ -> activity.finish() }
            .setCancelable(false)
            .show()
    }

    /** Tells the user that the request failed for want of a network. */
    @JvmStatic
    fun showNetworkError(activity: Activity) {
        ToastUtils.showToast(activity, "网络连接失败，请检查网络设置")
    }
}
