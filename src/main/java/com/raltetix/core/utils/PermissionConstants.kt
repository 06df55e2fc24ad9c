/*
 * Compile-time constant aliases of the two Android location permission names.
 */
package com.raltetix.core.utils

import android.Manifest

/**
 * The location permissions the home pages ask for.
 */
object PermissionConstants {
    const val FINE_LOCATION = Manifest.permission.ACCESS_FINE_LOCATION
    const val COARSE_LOCATION = Manifest.permission.ACCESS_COARSE_LOCATION
}
