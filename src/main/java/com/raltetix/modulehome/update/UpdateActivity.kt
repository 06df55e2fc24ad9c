/*
 * Shows an update prompt for the ApkInfoBean passed in the launching intent and downloads the APK
 * once storage or media permissions are granted. It then checks the file's MD5 against the bean
 * and hands the file to the system installer through a FileProvider URI. Download callbacks arrive
 * through downloadListener and are posted to the main thread, where they set the confirm button's
 * label and enabled state. onCreate must set apkInfo and confirmButton before any click, because
 * later methods dereference apkInfo with !!. If the installer cannot be started, the app store
 * page for this package is opened instead.
 */
package com.raltetix.modulehome.update

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.app.AppOpsManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Process
import android.provider.Settings
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.RequiresApi
import androidx.core.content.FileProvider

import com.raltetix.core.commonutils.ACache
import com.raltetix.core.commonutils.LogUtils
import com.raltetix.core.commonutils.ToastUtils
import com.raltetix.core.dialog.CommonDialog
import com.raltetix.core.manager.ActivityStack
import com.raltetix.core.utils.Constants
import com.raltetix.core.utils.PermissionUtils
import com.raltetix.modulehome.R
import com.raltetix.request.bean.ApkInfoBean
import com.raltetix.request.download.DownloadListener
import com.raltetix.request.download.DownloadUtils
import com.tencent.smtt.utils.Md5Utils

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class UpdateActivity : Activity(), View.OnClickListener {

    /**
     * Set once in onCreate from the "ApkInfoBean" extra. The activity finishes at once when the
     * extra is missing, so the other methods treat this field as non-null.
     */
    private var apkInfo: ApkInfoBean? = null
    /**
     * Two request codes keep the permission result in onRequestPermissionsResult apart from the
     * settings-screen return in onActivityResult.
     */
    private val permissionRequestCode = 7
    private val installRequestCode = 8
    /**
     * Kept as a field so the download callbacks, which run outside onCreate, can change the
     * button's text and enabled state.
     */
    private var confirmButton: TextView? = null

    /**
     * A nullable var so onDestroy can drop the reference. DownloadUtils receives whatever value
     * this field holds at the moment startDownload runs.
     */
    private var downloadListener: DownloadListener? = object : DownloadListener {
        override fun onStartDownload() {
            // Every callback is posted to Dispatchers.Main before it touches views, so it works
            // whichever thread DownloadUtils calls it from.
            GlobalScope.launch(Dispatchers.Main) {
                confirmButton?.text = "正在下载"
                // Disabling the button stops a second download from being started while this one
                // is running.
                confirmButton?.setEnabled(false)
            }
        }

        override fun onProgress(progress: Int) {
            GlobalScope.launch(Dispatchers.Main) {
                confirmButton?.text = "下载进度:${progress}%"
            }
        }

        override fun onFinishDownload(filePath: String) {
            LogUtils.logWarn("UpdateActivity.onFinishDownload")
            GlobalScope.launch(Dispatchers.Main) {
                // The activity may have finished during the download. Returning here avoids
                // showing dialogs or starting the installer from a finished activity.
                if (isFinishing || isDestroyed) return@launch
                verifyApk(File(filePath))
            }
        }

        override fun onFail(errorInfo: String) {
            GlobalScope.launch(Dispatchers.Main) {
                if (isFinishing || isDestroyed) return@launch
                confirmButton?.text = "重新下载"
                confirmButton?.setEnabled(true)
                showMessageDialog(errorInfo)
            }
        }
    }

    /**
     * Compares the downloaded file's MD5 hex digest with apkInfo.md5, ignoring case, so an
     * upper-case server digest still matches a lower-case local one. On a match the installer
     * opens. On a mismatch the file is deleted so the next attempt downloads afresh, and the
     * button is re-enabled for a retry.
     */
    private fun verifyApk(file: File) {
        val localMD5 = Md5Utils.getMD5(file)
        LogUtils.logWarn(localMD5)
        if (localMD5.equals(apkInfo!!.md5, ignoreCase = true)) {
            confirmButton?.setEnabled(true)
            confirmButton?.text = "立即更新"
            openInstaller(file);
        } else {
            file.delete();
            confirmButton?.setEnabled(true)
            confirmButton?.text = "重新下载"
            showMessageDialog("安装包下载错误，请重新下载")
        }
    }

    private fun startDownload(url: String) {
        val downloader = DownloadUtils(downloadListener)
        // The saved file name is the last URL path segment, so ".../files/app-release.apk" gives
        // "app-release.apk". With no slash, lastIndexOf returns -1 and substring(0) keeps the
        // whole URL. A query string stays in the name.
        val savePath = url.substring(url.lastIndexOf('/') + 1)
        downloader.download(url, Constants.cachedAddress, savePath)
    }

    /**
     * Opens the installer directly when the app may request package installs. Otherwise, below API
     * 30 it shows the unknown-sources dialog. From API 30 it asks AppOpsManager for the install
     * op's mode: MODE_ALLOWED opens the installer and MODE_ERRORED shows the dialog. Any other
     * mode, or no op mapped to the permission, does nothing.
     */
    private fun installApk(file: File) {
        val sdkInt = Build.VERSION.SDK_INT
        if (!canInstallPackages()) {
            if (sdkInt < Build.VERSION_CODES.R) {
                showUnknownSourcesDialog()
            } else if (sdkInt >= Build.VERSION_CODES.R) {
                val mAppOpsManager = getSystemService(APP_OPS_SERVICE) as AppOpsManager
                LogUtils.logErrorTagged("UpdateActivity", "installApk.mAppOpsManager=$mAppOpsManager")
                val appOpCode = AppOpsManager.permissionToOp(Manifest.permission.REQUEST_INSTALL_PACKAGES)
                LogUtils.logErrorTagged("UpdateActivity", "installApk.appOpCode=$appOpCode")
                if (!appOpCode.isNullOrEmpty()) {
                    // noteOpNoThrow returns a mode instead of throwing a SecurityException, so a
                    // denied op ends up in the when branch below.
                    val appMode = mAppOpsManager.noteOpNoThrow(appOpCode, Process.myUid(), packageName)
                    LogUtils.logErrorTagged("UpdateActivity", "installApk.appMode=$appMode")
                    when (appMode) {
                        AppOpsManager.MODE_ALLOWED -> openInstaller(file)
                        AppOpsManager.MODE_ERRORED -> showUnknownSourcesDialog()
                    }
                }
            }
        } else {
            openInstaller(file)
        }
    }

    @RequiresApi(Build.VERSION_CODES.O)
    private fun canInstallPackages(): Boolean {
        return packageManager.canRequestPackageInstalls();
    }

    /**
     * 显示提示信息的对话框
     */
    private fun showMessageDialog(message: String?) {
        // A null or empty message falls back to a generic unknown-error text, which is what lets
        // the !! below hold.
        var message = message
        if (TextUtils.isEmpty(message)) {
            message = "未知错误"
        }
        CommonDialog.Builder(this)
            .setMessage(message!!)
            .hideCancel()
            .build().show()
    }

    /**
     * Both buttons and a back-cancel dismiss the dialog. Only the positive button goes on to the
     * per-app settings screen.
     */
    private fun showUnknownSourcesDialog() {
        val builder: AlertDialog.Builder = AlertDialog.Builder(this)
        builder.setMessage("你没有安装未知来源app权限，请去设置中手动开启")
        builder.setPositiveButton(getString(R.string.set_up)) { dialog: DialogInterface, _: Int ->
            dialog.dismiss()
            openUnknownSourceSettings(this)
        }
        builder.setNegativeButton(getString(R.string.cancel)) { dialog: DialogInterface, _: Int ->
            dialog.dismiss()
        }
        builder.setOnCancelListener { dialog ->
            dialog.dismiss()
        }
        builder.create().show()
    }

    @RequiresApi(Build.VERSION_CODES.O)
    private fun openUnknownSourceSettings(context: Context?) {
        context ?: return
        // The "package:" URI opens the settings screen on this app's own toggle instead of the
        // full app list.
        val packageURI = Uri.parse("package:$packageName")
        // Started for a result with installRequestCode so that onActivityResult can re-check the
        // permission when the user returns.
        startActivityForResult(Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI),
                installRequestCode)
    }

    private fun openInstaller(file: File) {
        try {
            val installIntent = Intent(Intent.ACTION_VIEW)
            installIntent.addCategory(Intent.CATEGORY_DEFAULT)
            installIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            installIntent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            //参数1 上下文    参数2 AndroidManifest中下的provider 标签 中 android:authorities 的内容
            //参数3 file 对象
            val uri: Uri = FileProvider.getUriForFile(this, "${packageName}.fileprovider", file)
            installIntent.setDataAndType(uri, "application/vnd.android.package-archive")
            startActivity(installIntent)
        } catch (e: Exception) {
            //防止开启安装出现异常
            ToastUtils.showToast(this, "安装出错，正在为您跳转到应用商店。")
            //如果失败了 就调用系统的商店去跳转更新
            var uriString = "market://details?id=$packageName"
            val intent = Intent("android.intent.action.VIEW", Uri.parse(uriString))
            // On devices reporting that manufacturer, the store intent is pinned to the vendor's
            // market package instead of letting the system pick a handler.
            if (Build.MANUFACTURER == "Xiaomi") { // 判断手机系统的厂商,若是小米手机单独打开小米商店
                intent.setPackage("com.xiaomi.market")
            }
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
        }
    }

    /**
     * Only a RESULT_OK return from the settings screen re-checks the permission. It shows a toast
     * when install permission is still missing and does not restart the install itself.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == installRequestCode) {
                if (!canInstallPackages()) {
                    ToastUtils.showToast(this, "请允许App进行安装")
                }
            }
        } else {
            return
        }
    }

    /**
     * After the default back handling, a mandatory update restarts the app through ActivityStack
     * instead of just closing the prompt.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        if (apkInfo!!.isMandatoryUpdate) {//强制更新
            ActivityStack.getInstance().restartApp(this)
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_close -> {
                finish()
            }
            R.id.tv_confirm -> {
                // From API 33 the three media read permissions are requested instead of
                // WRITE_EXTERNAL_STORAGE. Either way, a grant starts the download of apkInfo.url.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    PermissionUtils.requestPermissions(this, permissionRequestCode,
                            { isGranted: Boolean ->
                                if (isGranted) {
                                    startDownload(apkInfo!!.url)
                                } else {
                                    ToastUtils.showToast(this, "您未赋予权限，app无法下载，请赋予权限")
                                }
                            },
                        Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.READ_MEDIA_IMAGES,
                        Manifest.permission.READ_MEDIA_VIDEO)
                } else{
                    PermissionUtils.requestPermissions(this, permissionRequestCode,
                            { isGranted: Boolean ->
                                if (isGranted) {
                                    startDownload(apkInfo!!.url)
                                } else {
                                    ToastUtils.showToast(this, "您未赋予权限，app无法下载，请赋予权限")
                                }
                            },
                        PermissionUtils.WRITE_EXTERNAL_STORAGE)
                }
            }
            R.id.tv_no_prompt -> {
                // Saves the offered version under "INTENT_UPDATE_NO_PROMPT" in the default MMKV
                // store before closing. A null ver is stored as null.
                ACache.getDefaultMmkv().putString("INTENT_UPDATE_NO_PROMPT", apkInfo?.ver)
                finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        apkInfo = intent.getSerializableExtra("ApkInfoBean") as ApkInfoBean?
        if (apkInfo == null) {
            finish()
            return
        }
        LogUtils.logWarn("UpdateActivity.onCreate")
        setContentView(R.layout.activity_apk_update)
        val confirmButton: TextView = findViewById(R.id.tv_confirm)
        val closeButton: ImageView = findViewById(R.id.iv_close)
        val tvNoPromptButton: TextView = findViewById(R.id.tv_no_prompt)
        val llUpdateInfo: LinearLayout = findViewById(R.id.ll_update_info)
        val tvVersionInfo: TextView = findViewById(R.id.tv_version)
        val tvMessage: TextView = findViewById(R.id.tv_message)
        this.confirmButton = confirmButton
        confirmButton.setOnClickListener(this)
        // Mandatory updates hide both the close and no-prompt buttons, leaving only confirm and
        // back. Their click listeners are attached only for optional updates.
        if (apkInfo!!.isMandatoryUpdate) {
            closeButton.setVisibility(View.GONE)
            tvNoPromptButton.setVisibility(View.GONE)
        } else {
            closeButton.setOnClickListener(this)
            tvNoPromptButton.setOnClickListener(this)
        }
        // The cast requires the layout to give ll_update_info a GradientDrawable background,
        // otherwise it throws ClassCastException. Its fill is then set to white in code.
        val background = llUpdateInfo.background as GradientDrawable
        background.setColor(Color.WHITE)
        llUpdateInfo.background = background
        tvVersionInfo.setText(apkInfo!!.ver)
        tvMessage.setText(apkInfo!!.info)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Nulling the field does not reach a DownloadUtils already built with the old listener
        // object. The isFinishing/isDestroyed checks in the callbacks cover that case.
        downloadListener = null
    }

    /**
     * For permissionRequestCode, an empty result array shows the denied dialog. Otherwise every
     * entry must be PERMISSION_GRANTED, so [GRANTED, DENIED, GRANTED] counts as denied and shows
     * the same dialog. Any other request code goes to the superclass.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        if (requestCode == permissionRequestCode) {
            if (grantResults.isEmpty()) {
                ToastUtils.showPermissionDeniedDialog(this, PermissionUtils.WRITE_EXTERNAL_STORAGE)
            } else {
                var isGranted = true
                for (grantResult in grantResults) {
                    if (grantResult != PackageManager.PERMISSION_GRANTED) {
                        isGranted = false
                    }
                }
                if (isGranted) {
                    startDownload(apkInfo!!.url)
                } else {
                    ToastUtils.showPermissionDeniedDialog(this, PermissionUtils.WRITE_EXTERNAL_STORAGE)
                }
                LogUtils.logWarn("onRequestPermissionsResult.curThread" + Thread.currentThread())
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }
}
