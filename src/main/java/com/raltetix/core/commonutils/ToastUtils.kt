/*
 * Shows short messages, either as a plain system toast or as one of two centered toasts with
 * custom layouts, and shows a dialog after a permission is denied. The custom toasts inflate a
 * layout, put the text into its content view and center it on screen. The permission path first
 * records the denial and then builds a CommonDialog whose confirm button opens the app's system
 * settings page.
 */
package com.raltetix.core.commonutils

import android.Manifest
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.TextView
import android.widget.Toast
import com.raltetix.core.R
import com.raltetix.core.dialog.CommonDialog

/***
 * @description 自定义Toast
 ***/
object ToastUtils {

    /**
     * Shows the message in a short system toast; an empty message shows nothing.
     */
    @JvmStatic
    fun showToast(context: Context, message: String?) {
        // Null or empty messages return early, so callers may pass optional text directly.
        if (message.isNullOrEmpty()) {
            return
        }
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    /**
     * 自定义Toast
     */
    fun showCustomToast(context: Context, content: String) {
        // The custom_toast layout must contain a TextView with id content, or findViewById fails
        // here.
        val view = LayoutInflater.from(context).inflate(R.layout.custom_toast, null)
        val textView = view.findViewById<TextView>(R.id.content)
        textView.text = content
        val toast = Toast(context).apply {
            setGravity(Gravity.CENTER, 0, 0)
            duration = Toast.LENGTH_SHORT
            setView(view)
        }

        toast.show()
    }


    /**
     * Same flow as showCustomToast, but with the integral_toast layout, which must also hold a
     * TextView with id content.
     */
    fun showIntegralToast(context: Context, content: String) {
        val view = LayoutInflater.from(context).inflate(R.layout.integral_toast, null)
        val textView = view.findViewById<TextView>(R.id.content)
        textView.text = content
        val toast = Toast(context).apply {
            setGravity(Gravity.CENTER, 0, 0)
            duration = Toast.LENGTH_SHORT
            setView(view)
        }

        toast.show()
    }


    fun showPermissionDeniedDialog(context: Context, permission: String) {
        // Both location permissions share one label, the storage and media-read permissions share
        // another, camera has its own, and anything else gets a generic label.
        val permissionName = when (permission) {
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION -> "定位权限"
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_MEDIA_IMAGES,
            Manifest.permission.READ_MEDIA_AUDIO,
            Manifest.permission.READ_MEDIA_VIDEO -> "读写存储权限"
            Manifest.permission.CAMERA -> "相机权限"
            else -> "相关权限"
        }
        //是否拒绝过相关权限
        ACache.getDefaultMmkv().encode(permission, true)
        // The dialog is centered and worded with that label plus the app name; cancel does nothing
        // beyond the dismiss the dialog does itself.
        CommonDialog.Builder(context)
            .setPosition(CommonDialog.Position.CENTER)
            .setDialogTitle("您已拒绝\"$permissionName\"")
            .setMessage("请打开\"$permissionName\"来允许\"${AppUtils.getAppName(context)}\"进行访问")
            .setConfirmText("设置")
            .setListener(object : CommonDialog.DialogListener {
                override fun onCancel() = Unit

                override fun onConfirm(text: String?) {
                    super.onConfirm(text)
                    //跳转到设置页
                    val intent: Intent?
                    intent = Intent()
                    // Opens the settings page through a package URI for this app; NEW_TASK lets
                    // the start succeed when context is not an Activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    intent.action = android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                    val uri =
                        Uri.fromParts("package", context.packageName, null)
                    intent.data = uri
                    context.startActivity(intent)
                }
            }).build().show()

    }

}
