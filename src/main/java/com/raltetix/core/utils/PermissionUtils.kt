/*
 * requestPermissions first drops the permissions that are already granted. It then adds a headless
 * RequestFragment that carries the rest and the request code in its arguments. The fragment asks
 * the system in onCreate, reports to the callback once, and removes itself. Only a
 * FragmentActivity can host it, so for any other activity missing permissions are reported as
 * refused.
 */
package com.raltetix.core.utils

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/**
 * Asks for runtime permissions and tells the caller whether all of them were granted. The request
 * runs through a page-less fragment added to the activity, so the activity needs to forward
 * nothing.
 */
object PermissionUtils {
    const val WRITE_EXTERNAL_STORAGE = Manifest.permission.WRITE_EXTERNAL_STORAGE
    const val CAMERA = Manifest.permission.CAMERA
    const val FINE_LOCATION = Manifest.permission.ACCESS_FINE_LOCATION
    const val COARSE_LOCATION = Manifest.permission.ACCESS_COARSE_LOCATION

    private const val FRAGMENT_TAG = "PermissionUtils.request"

    fun interface PermissionCallback {
        fun onPermissionResult(granted: Boolean)
    }

    /**
     * Asks for the permissions that are not granted yet; the callback hears true when all of them
     * are granted (at once, when they already were), false otherwise.
     */
    @JvmStatic
    fun requestPermissions(activity: Activity?, requestCode: Int, callback: PermissionCallback, vararg permissions: String) {
        // A null activity returns without ever calling the callback.
        if (activity == null) {
            return
        }
        val missing = permissions.filter {
            ContextCompat.checkSelfPermission(activity, it) != PackageManager.PERMISSION_GRANTED
        }
        if (missing.isEmpty()) {
            callback.onPermissionResult(true)
            return
        }
        // A plain Activity has no support fragment manager, so the user is not asked and the
        // callback gets false.
        if (activity !is FragmentActivity) {
            callback.onPermissionResult(false)
            return
        }
        val fragment = RequestFragment()
        fragment.arguments = Bundle().apply {
            putStringArray("permissions", missing.toTypedArray())
            putInt("requestCode", requestCode)
        }
        // The callback is held in a plain field rather than in the arguments bundle, so only this
        // fragment instance can deliver it.
        fragment.callback = callback
        // commitNowAllowingStateLoss adds the fragment at once and does not throw if the
        // activity's state has already been saved.
        activity.supportFragmentManager.beginTransaction().add(fragment, FRAGMENT_TAG).commitNowAllowingStateLoss()
    }

    class RequestFragment : Fragment() {
        var callback: PermissionCallback? = null

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            val args = requireArguments()
            // The fragment's own requestPermissions is used so that the result comes back to this
            // fragment. The array is non-null because requestPermissions above always puts it in
            // the arguments.
            @Suppress("DEPRECATION")
            requestPermissions(args.getStringArray("permissions")!!, args.getInt("requestCode"))
        }

        @Deprecated("Deprecated in Java")
        override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
            // An empty grantResults, which Android delivers when a request is interrupted, counts
            // as refused.
            val granted = grantResults.isNotEmpty() &&
                    grantResults.all { it == PackageManager.PERMISSION_GRANTED }
            callback?.onPermissionResult(granted)
            // The callback is cleared so it runs at most once.
            callback = null
            parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
        }
    }
}
