/*
 * Lets a signed-in user manage account settings: change the avatar from the camera or the gallery,
 * set gender, link or unlink QQ, WeChat and Weibo through the Umeng share SDK, open the editing
 * screens, log out and delete the account. User data lives in the view model's userInfo LiveData,
 * and changes from EventBus or the view model flow through its observer into the app-wide view
 * model and UserManager. The layout calls into SettingActions, whose dialogs start SDK
 * authorization, permission requests, pickers or other activities. Their results come back through
 * the auth listeners, onRequestPermissionsResult and onActivityResult, which pass uploads and
 * binding requests to the view model.
 */
package com.raltetix.modulelogin.activity

import com.raltetix.core.base.getAppViewModel
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.text.TextUtils
import android.view.View
import com.raltetix.core.base.BaseMVVMActivity
import com.raltetix.core.bean.UserInfoBean
import com.raltetix.core.commonutils.LogUtils
import com.raltetix.core.commonutils.ToastUtils
import com.raltetix.core.dialog.CommonDialog
import com.raltetix.core.manager.UserManager
import com.raltetix.core.utils.CameraUtils
import com.raltetix.core.utils.Constants
import com.raltetix.core.utils.FileTypeUtils
import com.raltetix.core.utils.PermissionUtils
import com.raltetix.core.utils.ViewBitmapUtils
import com.raltetix.core.widget.media.imagepicker.ImagePicker
import com.raltetix.core.widget.media.model.ImageItem
import com.raltetix.modulelogin.BR
import com.raltetix.modulelogin.R
import com.raltetix.modulelogin.databinding.ActivityUserSettingBinding
import com.raltetix.modulelogin.viewmodel.UserSettingViewModel
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.umeng.socialize.UMAuthListener
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA
import java.io.File
import com.raltetix.core.widget.media.imagepicker.PickerOptions
import com.raltetix.core.widget.media.imagepicker.PickerOptionsFactory
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import retrofit2.Response

@Route(path = "/user/UserSettingActivity")
class UserSettingActivity : BaseMVVMActivity<UserSettingViewModel>() {
    /**
     * Request codes must stay distinct from one another, because onActivityResult and
     * onRequestPermissionsResult use them to tell which flow a result belongs to.
     */
    private val pickImageRequestCode = 123
    private val phoneChangeRequestCode = 124
    private val takePhotoRequestCode = 321
    private val imageFileName = "Image.jpg"
    private val defaultRequestCode = 1
    private val cameraPermissionRequestCode = 2

    /**
     * Set in the bind dialog's onConfirm before the SDK call starts. loginAuthListener reads this
     * field rather than its platform argument, so it must already hold the platform being linked.
     */
    private var shareMedia: SHARE_MEDIA? = null
    private var shareApi: UMShareAPI? = null
    /**
     * Holds the file passed to the camera by launchCamera, so that onActivityResult can find the
     * captured photo once the camera returns.
     */
    private var cameraFile: File? = null
    /**
     * Receives the result of getPlatformInfo when linking an account, and turns the returned data
     * map into a bindAccount request on the view model.
     */
    private val loginAuthListener = object : UMAuthListener {
        override fun onComplete(platform: SHARE_MEDIA, i: Int, data: Map<String, String>) {
            LogUtils.logWarn("授权成功." + platform + " data=" + data)
            // Different platforms use different key spellings, so "access_token" is checked first,
            // then "accessToken". If neither is present, the token is an empty string.
            val accessToken = when {
                data.containsKey("access_token") -> data["access_token"]!!
                data.containsKey("accessToken") -> data["accessToken"]!!
                else -> ""
            }
            // Weibo reports its user id under "uid" and the others under "openid". If the expected
            // key is missing, the exception ends the callback before any bindAccount call.
            val openId = when (shareMedia) {
                SHARE_MEDIA.SINA -> data["uid"] ?: throw IllegalStateException("")
                else -> data["openid"] ?: throw IllegalStateException("")
            }

            // Only one of these three branches matches the current shareMedia, so each successful
            // authorization sends at most one binding request.
            if (shareMedia == SHARE_MEDIA.WEIXIN)
                viewModel.bindAccount(
                    2,
                    accessToken,
                    openId,
                    Constants.getSecureCacheThird()
                )

            if (shareMedia == SHARE_MEDIA.QQ)
                viewModel.bindAccount(
                    1,
                    accessToken,
                    openId,
                    Constants.getSecureCacheFirst()
                )

            if (shareMedia == SHARE_MEDIA.SINA)
                viewModel.bindAccount(
                    4,
                    accessToken,
                    openId,
                    Constants.getSecureCacheSecond()
                )
        }

        override fun onError(platform: SHARE_MEDIA, i: Int, t: Throwable) {
            ToastUtils.showToast(applicationContext, "授权失败 $platform")
        }

        override fun onCancel(platform: SHARE_MEDIA, i: Int) {
            ToastUtils.showToast(applicationContext, "授权取消 $platform")
        }

        override fun onStart(platform: SHARE_MEDIA) {
            LogUtils.logWarn("开始授权 $platform")
        }
    }

    /**
     * Receives the result of deleteOauth when unlinking an account, and hands each known
     * platform's numeric code to the view model. Other platforms are ignored.
     */
    private val unbindAuthListener = object : UMAuthListener {
        override fun onComplete(platform: SHARE_MEDIA, action: Int, data: MutableMap<String, String>?) {
            LogUtils.logError("UMAuthListener.DeleteListener onComplete")
            when (platform) {
                SHARE_MEDIA.WEIXIN -> viewModel.updateGender(2)
                SHARE_MEDIA.QQ -> viewModel.updateGender(1)
                SHARE_MEDIA.SINA -> viewModel.updateGender(4)
                else -> {}
            }
        }

        override fun onCancel(platform: SHARE_MEDIA, action: Int) {
            ToastUtils.showToast(applicationContext, getString(R.string.clear_authorization_cancel))
        }

        override fun onError(platform: SHARE_MEDIA, action: Int, t: Throwable) {
            ToastUtils.showToast(applicationContext, getString(R.string.clear_authorization_failure))
        }

        override fun onStart(platform: SHARE_MEDIA) {
            LogUtils.logWarn("UMAuthListener.DeleteListener umDeleteListener")
        }
    }

    private fun createTempImageFile(): File {
        val pic = File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), "take_photo")
        if (!pic.exists()) {
            pic.mkdirs()
        }
        val imageFile = File(pic, imageFileName)
        val path = imageFile.path
        return imageFile
    }

    /**
     * Every result is first passed to the share API, so the SDK can complete the authorization
     * flows started by getPlatformInfo and deleteOauth. shareApi is only assigned in onCreate, so
     * a result arriving before then would fail on the non-null assertion.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        shareApi!!.onActivityResult(requestCode, resultCode, data)
        if (Activity.RESULT_OK == resultCode) {
            var path: String? = null
            if (requestCode == pickImageRequestCode) {
                // Only the first picked item is used, which matches the picker's one-image limit.
                // A missing extra, a null list or an empty list leaves path null and leads to the
                // file-type toast.
                if (data != null && data.hasExtra("extra_result_items")) {
                    val images = data.getSerializableExtra("extra_result_items") as ArrayList<ImageItem>?
                    if (images != null && !images.isEmpty()) {
                        val imageItem = images[0]
                        path = imageItem.path
                    }
                }
                LogUtils.logWarn("path=$path")
                // The upload is attempted only when the path is non-empty and passes
                // FileTypeUtils.isImage. Otherwise the user gets the error toast and nothing is
                // sent.
                if (path == null || path.isEmpty() || !FileTypeUtils.isImage(path)) {
                    ToastUtils.showToast(this, getString(R.string.error_file_type))
                } else {
                    // The compressed copy is uploaded when compressAndSaveImage returns a
                    // non-empty path. If it returns an empty or null path, the original file is
                    // uploaded instead.
                    val compressImage = ViewBitmapUtils.compressAndSaveImage(path)
                    if (!TextUtils.isEmpty(compressImage)) {
                        viewModel.uploadAvatar(compressImage!!)
                    } else {
                        viewModel.uploadAvatar(path)
                    }
                }
            } else if (requestCode == takePhotoRequestCode) {
                // Asks the media scanner to index the new photo so it can appear in the gallery.
                // This only happens when launchCamera has set cameraFile.
                cameraFile?.let { sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(it))) }
                if (!TextUtils.isEmpty(cameraFile?.path)) {
                    path = cameraFile!!.path
                    val compressImage = ViewBitmapUtils.compressAndSaveImage(path)
                    if (!TextUtils.isEmpty(compressImage)) {
                        viewModel.uploadAvatar(compressImage!!)
                    } else {
                        viewModel.uploadAvatar(path)
                    }
                } else {
                    ToastUtils.showToast(this, getString(R.string.error_file_type))
                }
            } else if (requestCode == phoneChangeRequestCode) {
                // The phone change screen was started for a result, so on success the user info is
                // fetched again to pick up the new number.
                viewModel.fetchUserInfo()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration is paired with the unregister call in onDestroy. It lets onEventDataChange
        // receive UserInfoBean posts for the whole life of the activity.
        EventBus.getDefault().register(this)
        initView()

        // Must be assigned before any SDK call or result. onActivityResult and every
        // SettingActions bind path use it with a non-null assertion.
        shareApi = UMShareAPI.get(this)

        binding.let {
            it.bindQqLayout.setOnClickListener { onQqBindClick(it) }
            it.bindWechatLayout.setOnClickListener { onWeChatBindClick(it) }
            it.bindWeiboLayout.setOnClickListener { onWeiboBindClick(it) }
        }

        // Every value posted to userInfo, including those from onEventDataChange and the gender
        // dialog, is passed on to onUserInfoChanged.
        viewModel.userInfo.observe(this) { user -> onUserInfoChanged(user) }
        viewModel.updateResult.observe(this) { response -> onCancelAccountResult(response) }
    }

    /**
     * Casts the base class's dataBinding to this screen's generated binding type. It is valid only
     * after the base class has inflated getLayoutId's layout.
     */
    private val binding get() = (dataBinding as ActivityUserSettingBinding)

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onWeChatBindClick(view: View) {
        // Assumes user info has already loaded. A click while userInfo is still null fails on the
        // non-null assertion. The bound flag only chooses the dialog title, and the confirm
        // handler checks it again.
        if (viewModel.userInfo.value!!.isBoundWeChat) {
            SettingActions().showBindDialog("是否解除微信绑定？", SHARE_MEDIA.WEIXIN)
        } else {
            SettingActions().showBindDialog(
                "是否绑定微信？",
                SHARE_MEDIA.WEIXIN
            )
        }
    }

    private fun onWeiboBindClick(view: View) {
        if (viewModel.userInfo.value!!.isBoundWeiBo) {
            SettingActions().showBindDialog("是否解除微博绑定？", SHARE_MEDIA.SINA)
        } else {
            SettingActions().showBindDialog("是否绑定微博？", SHARE_MEDIA.SINA)
        }
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onQqBindClick(view: View) {
        if (viewModel.userInfo.value!!.isBoundQQ) {
            SettingActions().showBindDialog("是否解除QQ绑定？", SHARE_MEDIA.QQ)
        } else {
            SettingActions().showBindDialog("是否绑定QQ？", SHARE_MEDIA.QQ)
        }
    }

    private fun onUserInfoChanged(userInfo: UserInfoBean) {
        // Copies the latest user into the app-wide LiveData and UserManager, so other screens and
        // later sessions see the same data.
        getAppViewModel().userInfoLiveData.value = userInfo
        UserManager.setUserInfo(userInfo)
    }

    /**
     * Runs on the main thread because it writes LiveData with setValue. The write triggers the
     * userInfo observer, which in turn calls onUserInfoChanged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventDataChange(userInfo: UserInfoBean) {
        viewModel.userInfo.value = userInfo
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_user_setting
    }

    override fun getViewModelClass(): Class<UserSettingViewModel> {
        return UserSettingViewModel::class.java
    }

    override fun getBindingVariables(): Map<Int, Any> {
        // A new SettingActions is bound to the layout's actions variable, so the layout's click
        // bindings call the methods below. It shares the activity's state through the inner-class
        // reference.
        return mutableMapOf(BR.actions to SettingActions())
    }

    inner class SettingActions {
        fun showBindDialog(title: String, type: SHARE_MEDIA) {
            val dialog = CommonDialog.Builder(this@UserSettingActivity)
                .setDialogTitle(title)
                .build()
            dialog.setClickListener(object : CommonDialog.DialogListener {
                override fun onConfirm(text: String?) {
                    // The bound state is read again when the user confirms. A linked account goes
                    // through deleteOauth with unbindAuthListener, and an unlinked one goes
                    // through getPlatformInfo with loginAuthListener.
                    shareMedia = type
                    when (type) {
                        SHARE_MEDIA.QQ -> {
                            if(viewModel.userInfo.value!!.isBoundQQ){
                                shareApi!!.deleteOauth(
                                    this@UserSettingActivity,
                                    shareMedia,
                                    unbindAuthListener
                                )
                            }else{
                                shareApi!!.getPlatformInfo(
                                    this@UserSettingActivity,
                                    shareMedia,
                                    loginAuthListener
                                )
                            }
                        }
                        SHARE_MEDIA.WEIXIN -> {
                            if(viewModel.userInfo.value!!.isBoundWeChat){
                                shareApi!!.deleteOauth(
                                    this@UserSettingActivity,
                                    shareMedia,
                                    unbindAuthListener
                                )
                            }else{
                                shareApi!!.getPlatformInfo(
                                    this@UserSettingActivity,
                                    shareMedia,
                                    loginAuthListener
                                )
                            }
                        }
                        SHARE_MEDIA.SINA -> {
                            if(viewModel.userInfo.value!!.isBoundWeiBo){
                                shareApi!!.deleteOauth(
                                    this@UserSettingActivity,
                                    shareMedia,
                                    unbindAuthListener
                                )
                            }else{
                                shareApi!!.getPlatformInfo(
                                    this@UserSettingActivity,
                                    shareMedia,
                                    loginAuthListener
                                )
                            }
                        }
                        else -> {}
                    }
                }
            })
            dialog.show()
        }

        fun closeActivity() {
            finish()
        }

        fun showAvatarDialog() {
            val items = arrayOf("拍照", "相册")
            val dialog = CommonDialog.Builder(this@UserSettingActivity)
                .setPosition(CommonDialog.Position.BOTTOM)
                .setItems(items)
                .setListener(object : CommonDialog.DialogListener {
                    override fun onItemSelected(which: Int) {
                        val text = items[which]
                        if (text == "拍照") {
                            val activity = this@UserSettingActivity
                            // The callback launches the camera only when permission is granted,
                            // and otherwise shows a toast asking the user to grant it.
                            PermissionUtils.requestPermissions(activity, cameraPermissionRequestCode,
                                { granted ->
                                    if (granted) {
                                        launchCamera()
                                    } else {
                                        ToastUtils.showToast(activity, "您未赋予权限，app不能拍照，请赋予权限")
                                    }
                                },
                                PermissionUtils.CAMERA)
                        } else if (text == "相册") {
                            showImagePicker()
                        }
                    }
                })
                .build()
            dialog.show()
        }

        fun showGenderDialog() {
            val items = arrayOf("男", "女", "保密")
            val dialog = CommonDialog.Builder(this@UserSettingActivity)
                .setPosition(CommonDialog.Position.BOTTOM)
                .setItems(items)
                .setListener(object : CommonDialog.DialogListener {
                    override fun onItemSelected(which: Int) {
                        val user = viewModel.userInfo.value!!
                        // The list index is shifted by one to get the stored value. For example,
                        // picking the third item (index 2) gives gender 3. The object is changed
                        // in place, and posted again only when the server replies 200, so that
                        // observers run.
                        user.gender = which + 1
                        viewModel.updateProfile(user.headImage, user.nickName, user.gender, user.signature)
                            .observe(this@UserSettingActivity) { response ->
                                if (response.code == 200)
                                    viewModel.userInfo.value = user
                            }
                    }
                })
                .build()
            dialog.show()
        }

        fun openShippingAddress() {
            val intent = Intent(this@UserSettingActivity, ShippingAddressActivity::class.java)
            startActivity(intent)
        }

        fun openChangePassword() {
            ARouter.getInstance().build("/user/ChangePasswordActivity").navigation()
        }

        fun openNicknameEdit() {
            ARouter.getInstance().build("/user/UseInfoEditActivity")
                .withInt("type", 0)
                .navigation(this@UserSettingActivity)
        }

        fun openPhoneEdit() {
            val intent = Intent(this@UserSettingActivity, PhoneChangeActivity::class.java)
            startActivityForResult(intent, phoneChangeRequestCode)
        }

        fun openInfoEdit() {
            ARouter.getInstance().build("/user/UseInfoEditActivity")
                .withInt("type", 1)
                .navigation(this@UserSettingActivity)
        }

        fun showLogoutDialog() {
            val dialog = CommonDialog.Builder(this@UserSettingActivity)
                .setPosition(CommonDialog.Position.CENTER)
                .setMessage("确定退出登录吗？")
                .setConfirmText("确定")
                .setListener(object : CommonDialog.DialogListener {
                    override fun onConfirm(text: String?) {
                        // Logging out clears the stored session and empties the app-wide user
                        // LiveData before the screen closes.
                        UserManager.clearSession()
                        getAppViewModel().userInfoLiveData.value = null
                        finish()
                    }
                })
                .build()
            dialog.show()
        }

        fun showCancelAccountDialog() {
            val dialog = CommonDialog.Builder(this@UserSettingActivity)
                .setPosition(CommonDialog.Position.CENTER)
                .setMessage("注销账号将会丢失当前账号所有信息，是否确认注销账号")
                .setConfirmText("确认注销")
                .setListener(object : CommonDialog.DialogListener {
                    override fun onConfirm(text: String?) {
                        viewModel.deleteAccount()
                    }
                })
                .build()
            dialog.show()
        }
    }

    /**
     * Opens the picker for a single image, with a camera entry shown. The result returns to
     * onActivityResult under pickImageRequestCode.
     */
    private fun showImagePicker() {
        val selector = PickerOptionsFactory.create()
            .setShowCamera(true)
            .setPickType(PickerOptions.PickType.Image)
            .setMultiMode(false)
            .setSelectMax(1)
        ImagePicker.openImagePicker(this, pickImageRequestCode, selector)
    }

    private fun onCancelAccountResult(response: Response<*>?) {
        // A null response gives a null code, which is not 200, so it counts as a failure. On
        // success, the app-wide user, the token and the stored user info are all cleared before
        // the screen closes.
        if (response?.code() == 200) {
            ToastUtils.showToast(this, "注销成功")
            getAppViewModel().userInfoLiveData.value = null
            UserManager.setToken(null)
            UserManager.setUserInfo(null)
            finish()
        } else {
            ToastUtils.showToast(this, "注销失败")
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        if (requestCode == cameraPermissionRequestCode) {
            // Any entry other than 0 (PERMISSION_GRANTED) counts as a denial and stops at the
            // first one found. An empty result array, which happens when the request is
            // interrupted, is also treated as denied.
            if (grantResults.isNotEmpty()) {
                for (ret in grantResults)
                    if (ret != 0) {
                        ToastUtils.showPermissionDeniedDialog(this, PermissionUtils.CAMERA)
                        return
                    }
                launchCamera()
            } else {
                ToastUtils.showPermissionDeniedDialog(this, PermissionUtils.CAMERA)
            }
        } else {
            // Other request codes go to the base class, which may handle permission requests that
            // this screen did not start.
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    private fun launchCamera() {
        // Each capture gets a new directory named by the current time in milliseconds, so a new
        // photo never overwrites an earlier one, even though every photo is named Image.jpg.
        val pic = File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), System.currentTimeMillis().toString())
        if (!pic.exists()) {
            pic.mkdirs()
        }
        val imageFile = File(pic, imageFileName)
        cameraFile = imageFile
        CameraUtils.openCamera(this, imageFile, takePhotoRequestCode)
    }
}
