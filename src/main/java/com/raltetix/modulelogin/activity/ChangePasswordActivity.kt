/*
 * Change-password screen that validates three text fields and sends the request straight through
 * the API service, not through the view model. The layout calls back(view) and
 * changePassword(view) by name, and no binding variables are supplied. The request body is a JSON
 * object sent on an IO thread, with the result handled on the main thread. Only a 200 response
 * shows a success message and closes the screen. The window is flagged secure.
 */
package com.raltetix.modulelogin.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import com.raltetix.core.base.BaseMVVMActivity
import com.raltetix.core.commonutils.ToastUtils
import com.raltetix.modulelogin.R
import com.raltetix.modulelogin.databinding.ActivityChangePasswordBinding
import com.raltetix.modulelogin.viewmodel.UserSettingViewModel
import com.raltetix.request.ApiManager
import com.raltetix.request.net.BaseObserver
import com.alibaba.android.arouter.facade.annotation.Route
import app.api.ApiService
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.json.JSONObject
import retrofit2.Response

/**
 * Description: 修改密码界面
 */
@Route(path = "/user/ChangePasswordActivity")
class ChangePasswordActivity : BaseMVVMActivity<UserSettingViewModel>() {

    override fun getLayoutId(): Int = R.layout.activity_change_password

    override fun getViewModelClass(): Class<UserSettingViewModel> {
        return UserSettingViewModel::class.java
    }

    override fun getBindingVariables(): Map<Int, Any> {
        return LinkedHashMap<Int, Any>()
    }

    /**
     * Casts the shared dataBinding to this layout's generated binding to reach the three password
     * edits.
     */
    private fun getBinding(): ActivityChangePasswordBinding {
        return dataBinding as ActivityChangePasswordBinding
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    override fun onPause() {
        super.onPause()
        window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
    }

    override fun onResume() {
        super.onResume()
        // FLAG_SECURE is added on resume and kept through pause, so screenshots and the recents
        // preview of this screen stay blocked.
        window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
    }

    /**
     * The View parameter gives the method the shape a layout click handler needs; it is otherwise
     * unused.
     */
    fun back(view: View) {
        finish()
    }

    fun changePassWord(view: View) {

        // Checks stop at the first blank field. Going by its message and the "password" key, the
        // edit named newPasswordEdit holds the current password, and oldPasswordEdit holds the new
        // one that must match the confirmation.
        if (TextUtils.isEmpty(getBinding().newPasswordEdit.text)) {
            ToastUtils.showToast(this, "原密码不能为空")
            return
        }
        if (TextUtils.isEmpty(getBinding().oldPasswordEdit.text)) {
            ToastUtils.showToast(this, "新密码不能为空")
            return
        }
        if (TextUtils.isEmpty(getBinding().confirmPasswordEdit.text)) {
            ToastUtils.showToast(this, "确认密码不能为空")
            return
        }
        // The edits are compared exactly as they will be sent.
        if (getBinding().oldPasswordEdit.text.toString() != getBinding().confirmPasswordEdit.text.toString()) {
            ToastUtils.showToast(this, "新密码请保持一致")
            return
        }

        val map = HashMap<String, String>()
        map["password"] = getBinding().newPasswordEdit.text.toString()!!
        map["newPassword"] = getBinding().oldPasswordEdit.text.toString()!!


        // The "password" key carries the current password and "newPassword" the new one; the
        // object is serialized into the request body below.
        val jsonObject = JSONObject()
        jsonObject.put("password", getBinding().newPasswordEdit.text.toString()!!)
        jsonObject.put("newPassword", getBinding().oldPasswordEdit.text.toString()!!)
        val apiService = ApiManager.getInstance().create(ApiService::class.java)
        // The call runs on an IO thread and the result arrives on the main thread, so the toast
        // and finish run on the UI thread.
        apiService.changePassword(
            ApiManager.toRequestBody( jsonObject.toString())
        ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<Response<Void>>() {
                override fun onSuccess(t: Response<Void>?) {
                    if (t != null) {
                        // A null response or any status other than 200 leaves the screen open with
                        // no message here.
                        if (t.code() == 200) {
                            ToastUtils.showToast(this@ChangePasswordActivity,"密码修改成功")
                            finish()
                        }
                    }
                }
            })
    }


}
