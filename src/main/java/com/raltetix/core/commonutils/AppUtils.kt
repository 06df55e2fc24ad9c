/*
 * Reads facts about apps from PackageManager. A missing package becomes an empty name or false
 * instead of an exception.
 */
package com.raltetix.core.commonutils

import android.content.Context
import android.content.pm.PackageManager

/**
 * Facts about this app and the installed apps.
 */
object AppUtils {

    @JvmStatic
    fun getAppName(context: Context): String =
        context.applicationInfo.loadLabel(context.packageManager).toString()

    @JvmStatic
    fun getVersionName(context: Context): String = try {
        // A null versionName becomes the empty string, the same as a missing package.
        context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
    } catch (e: PackageManager.NameNotFoundException) {
        ""
    }

    @JvmStatic
    fun isAppInstalled(context: Context, packageName: String): Boolean = try {
        context.packageManager.getPackageInfo(packageName, 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }
}
