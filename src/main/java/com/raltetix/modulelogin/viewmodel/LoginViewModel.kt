/*
 * Drives password login. Views bind mobilePhone and password. login() builds the request map,
 * raises loading and lets AccountController post either userInfo or error. Third-party login goes
 * through the same controller and reports only through userInfo.
 */
package com.raltetix.modulelogin.viewmodel

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import com.raltetix.core.base.BaseViewModel
import com.raltetix.core.bean.UserInfoBean
import com.raltetix.modulelogin.model.AccountController
import com.raltetix.request.bean.ErrorBean

class LoginViewModel : BaseViewModel() {
    private val accountController = AccountController()


    var error = MutableLiveData<ErrorBean>()

    var mobilePhone = ObservableField<String>()

    var password = ObservableField<String>()

    var userInfo = MutableLiveData<UserInfoBean>()

    var loading = MutableLiveData<Boolean>()

    /**
     * Starts as false; nothing in this class changes it.
     */
    var initialized = MutableLiveData<Boolean>().also { it.value = false }

    fun loginWithThirdParty(type : Int, accessToken : String, openId : String, appId : String){
        accountController.loginWithThirdParty(type,accessToken,openId,appId,userInfo)
    }

    fun login(){
        val paramMap = HashMap<String, Any>()
        // Both !! throw if a field was never set, so the view must check the inputs first.
        paramMap["mobilePhone"] = mobilePhone.get()!!
        paramMap["password"] = password.get()!!
        loading.value = true
        accountController.loginByPassword(paramMap, userInfo, error)
    }
}
