/*
 * Lets the user change the account's phone number with an SMS code. The code button sends the
 * typed number to getNewPhoneSms and, on HTTP 200, starts a countdown that keeps the button
 * disabled. The confirm button posts the number and code to changeMobilePhone, and on HTTP 200 it
 * sets RESULT_OK and finishes. One shared TextWatcher on both fields keeps the confirm button
 * enabled only while both hold text. Views are looked up after setContentView, and every handler
 * reaches them through nullable fields.
 */
package com.raltetix.modulelogin.activity

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.raltetix.core.base.BaseActivity
import com.raltetix.core.commonutils.LogUtils
import com.raltetix.core.commonutils.ToastUtils
import com.raltetix.modulelogin.R
import com.raltetix.request.ApiManager
import com.raltetix.request.net.BaseObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Response

/**
 *  @describe 修改手机号页面
 */
class PhoneChangeActivity : BaseActivity() {

    /**
     * These stay null until bindViews runs. Every use goes through ?., so a call made earlier does
     * nothing.
     */
    private var backView: ImageView? = null
    private var phoneEdit: EditText? = null
    private var authCodeEdit: EditText? = null
    private var codeView: TextView? = null
    private var confirmView: TextView? = null

    /**
     * The same instance is attached to both edit fields, so typing in either one re-checks the
     * confirm button.
     */
    private val textWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            updateConfirmEnabled()
        }

        override fun afterTextChanged(s: Editable?) {}
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initView()
        setContentView(R.layout.activity_phone_change)
        bindViews()
        setListeners()
        // Sets the starting state: with both fields empty, the confirm button begins disabled.
        updateConfirmEnabled()
    }

    private fun bindViews() {
        backView = findViewById(R.id.iv_back)
        phoneEdit = findViewById(R.id.et_phone)
        authCodeEdit = findViewById(R.id.et_auth_code)
        codeView = findViewById(R.id.tv_get_auth_code)
        confirmView = findViewById(R.id.tv_confirm_change)
    }

    private fun setListeners() {
        backView?.setOnClickListener { finish() }
        phoneEdit?.addTextChangedListener(textWatcher)
        authCodeEdit?.addTextChangedListener(textWatcher)
        codeView?.setOnClickListener {
            val mobilePhone = phoneEdit?.text?.toString()
            // Null or empty input only shows a toast, and no request is sent.
            if (mobilePhone.isNullOrEmpty()) {
                ToastUtils.showToast(this, "请输入手机号")
                return@setOnClickListener
            } else {
                sendCode(mobilePhone)
            }
        }
        // Both fields are checked again here, even though updateConfirmEnabled already disables
        // the button while either is empty.
        confirmView?.setOnClickListener {
            val mobilePhone = phoneEdit?.text?.toString()
            if (mobilePhone.isNullOrEmpty()) {
                ToastUtils.showToast(this, "请输入手机号")
                return@setOnClickListener
            }
            val authCode = authCodeEdit?.text?.toString()
            if (authCode.isNullOrEmpty()) {
                ToastUtils.showToast(this, "请输入验证码")
                return@setOnClickListener
            } else
                changePhone(mobilePhone, authCode)
        }
    }

    private fun updateConfirmEnabled() {
        confirmView?.run {
            val phone = phoneEdit?.text
            val authCode = authCodeEdit?.text
            // Editable is a CharSequence, so isNullOrEmpty applies to it directly.
            isEnabled = !(phone.isNullOrEmpty() || authCode.isNullOrEmpty())
        }
    }
    private fun sendCode(phone: String) {
        ApiManager.getInstance().getApiService().getNewPhoneSms(phone)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<Response<Void>>() {
                override fun onSuccess(t: Response<Void>?) {
                  t?.run {
                      // Only status 200 starts the countdown and shows the success toast; this
                      // callback does nothing for any other code.
                      if (this.code() == 200){
                          startCountDown()
                          ToastUtils.showToast(this@PhoneChangeActivity, "验证码发送成功")
                      }
                  }
                }
            })
    }
    private fun startCountDown() {
        // Disabled at once so no further code request can be made until the countdown re-enables
        // it.
        codeView?.setEnabled(false);
        var time = 60
        // 60秒倒计时，结束后恢复获取验证码按钮
        GlobalScope.launch {
            // Each pass subtracts one before updating, so the label runs from 59s down to 1s. The
            // 60th pass sees 0, re-enables the button and restores its text. With the one-second
            // delay after each update, that happens about 59 seconds after the first label.
            repeat(60) {
                time -= 1
                // Moved to the main thread because the launched loop runs on a background
                // dispatcher, and view changes need the main thread.
                withContext(Dispatchers.Main) {
                    if (time == 0) {
                        codeView?.isEnabled = true
                        codeView?.text = "获取验证码"
                    } else
                        codeView?.text = "${time}s"
                }
                delay(1000)
                LogUtils.logDebugTagged("Logger", "LoadingViewModel.startCountDown.time is $time.")
            }
        }
    }
    private fun changePhone(phone: String, code: String) {
        // The keys "mobilePhone" and "smsCaptcha" are the request body field names sent to
        // changeMobilePhone.
        val params = LinkedHashMap<String, String>()
        params["mobilePhone"] = phone
        params["smsCaptcha"] = code
        ApiManager.getInstance().getApiService().changeMobilePhone(ApiManager.mapToJsonRequestBody(params))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<Response<Void>>() {
                override fun onSuccess(t: Response<Void>?) {
                    t?.run {
                        // Only 200 counts as success: it reports RESULT_OK to the caller and
                        // closes the screen.
                        if (code() == 200){
                            ToastUtils.showToast(this@PhoneChangeActivity, "手机号修改成功")
                            setResult(RESULT_OK)
                            finish()
                        }
                    }

                }
            })
    }
}
