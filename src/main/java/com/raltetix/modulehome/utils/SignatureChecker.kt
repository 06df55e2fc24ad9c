/*
 * isValid reads the signing certificates of the running package, hashes each one with SHA1 and
 * compares the colon-separated hex with the expected fingerprint. The caller decides whether to
 * call handleInvalid, which only logs and shows a toast.
 */
package com.raltetix.modulehome.utils

import android.app.Activity
import android.content.pm.PackageManager
import android.os.Build
import com.raltetix.core.commonutils.LogUtils
import com.raltetix.core.commonutils.ToastUtils
import java.security.MessageDigest

/**
 * Checks that the installed package is signed with the certificate whose SHA1 fingerprint
 * ("AA:BB:...", upper case) is given.
 */
class SignatureChecker(private val activity: Activity, private val sha1Fingerprint: String) {

    /** Whether one of the package's signing certificates has the expected fingerprint. */
    fun isValid(): Boolean {
        val fingerprints = try {
            // If the package is not found, there are no fingerprints, so isValid returns false.
            signatures().map { fingerprint(it) }
        } catch (e: PackageManager.NameNotFoundException) {
            emptyList()
        }
        LogUtils.logDebug("SignatureChecker.fingerprints=$fingerprints")
        // Case is ignored, so a lower-case expected fingerprint also matches.
        return fingerprints.any { it.equals(sha1Fingerprint, ignoreCase = true) }
    }

    /** Tells the user that this copy of the app is not the published one. */
    fun handleInvalid() {
        LogUtils.logError("SignatureChecker: the app's signature does not match")
        ToastUtils.showToast(activity, "应用签名校验失败，请从官方渠道下载安装")
    }

    @Suppress("DEPRECATION")
    private fun signatures(): List<ByteArray> {
        val manager = activity.packageManager
        val name = activity.packageName
        // From Android P onwards, signingInfo is used and only the current apkContentsSigners
        // count, not earlier certificates kept in the signing history. Older versions read the
        // deprecated signatures field.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val info = manager.getPackageInfo(name, PackageManager.GET_SIGNING_CERTIFICATES).signingInfo
            info?.apkContentsSigners?.map { it.toByteArray() } ?: emptyList()
        } else {
            manager.getPackageInfo(name, PackageManager.GET_SIGNATURES).signatures?.map { it.toByteArray() } ?: emptyList()
        }
    }

    private fun fingerprint(certificate: ByteArray): String {
        val digest = MessageDigest.getInstance("SHA1").digest(certificate)
        // Each byte becomes two upper-case hex digits; for example, the bytes 0x0A and 0xFF give
        // "0A:FF".
        return digest.joinToString(":") { String.format("%02X", it) }
    }
}
