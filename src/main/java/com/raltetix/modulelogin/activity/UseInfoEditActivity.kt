/*
 * Lets the user edit either their nickname or their personal signature on one screen, chosen by
 * the integer "type" intent extra. onCreate sets the title, hint, length filter and character
 * counter for that mode, then fills the input whenever the view model's userInfo emits. Save taps
 * go through ClickHandler, which sends all four profile fields to updateProfile, taking only the
 * edited one from the input and the rest from the cached bean. On a 200 response the bean is
 * updated in place, posted on the default EventBus and the screen closes.
 */
package com.raltetix.modulelogin.activity

import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import com.raltetix.core.base.BaseMVVMActivity
import com.raltetix.core.bean.UserInfoBean
import com.raltetix.core.commonutils.ToastUtils
import com.raltetix.modulelogin.BR
import com.raltetix.modulelogin.R
import com.raltetix.modulelogin.databinding.ActivityUserNameBinding
import com.raltetix.modulelogin.viewmodel.UserSettingViewModel
import com.raltetix.request.bean.ResponseBean
import com.alibaba.android.arouter.facade.annotation.Route
import org.greenrobot.eventbus.EventBus

/**
 * 昵称、个人签名类
 */
@Route(path = "/user/UseInfoEditActivity")
class UseInfoEditActivity : BaseMVVMActivity<UserSettingViewModel>() {

    /**
     * Read from the intent before userInfo is observed, so bindUserInfo picks the right field; any
     * value other than 0 or 1 leaves the title, hint and filter unset and makes save do nothing.
     */
    private var infoType: Int = 0 // 0-保存昵称、1-保存个人签名

    /**
     * Re-casts the base class's generic binding to this layout's binding type on every access.
     */
    private val binding: ActivityUserNameBinding
        get() = dataBinding as ActivityUserNameBinding

    override fun getViewModelClass(): Class<UserSettingViewModel> {
        return UserSettingViewModel::class.java
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_user_name
    }

    /**
     * Exposes a ClickHandler as the layout's handler variable, so the layout's back and save
     * actions call into it.
     */
    override fun getBindingVariables(): Map<Int, Any> {
        val map = mutableMapOf<Int, Any>()
        map[BR.handler] = ClickHandler()
        return map
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        // 通过intent来传递的
        infoType = intent.getIntExtra("type",0)
        // Stays 0 for an unknown type, so the counter would read "n/0"; the TextWatcher below
        // captures this value.
        var maxLength = 0
        when (infoType) {
            0 -> {
                viewModel.title.value = "昵称"
                binding.nameInput.hint = "请输入昵称"
                maxLength = 8
                // LengthFilter stops input at maxLength characters, so a nickname is cut at 8 and
                // a signature at 50, even when text is pasted.
                binding.nameInput.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(maxLength))
                binding.secondLabel.text = "0/$maxLength"
            }
            1 -> {
                viewModel.title.value = "个人签名"
                binding.nameInput.hint = "请输入个人签名"
                maxLength = 50
                binding.nameInput.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(maxLength))
                binding.secondLabel.text = "0/$maxLength"
            }
        }
        viewModel.userInfo.observe(this) {
            bindUserInfo(this, it)
        }
        binding.nameInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Runs after every edit, including setText from bindUserInfo; a 5-character
                // nickname shows "5/8".
                binding.secondLabel.text = "${s?.length ?: 0}/$maxLength"
            }
        })
    }

    // 把请求的数据拿来处理
    private fun bindUserInfo(activity: UseInfoEditActivity, bean: UserInfoBean) {
        // For a type other than 0 or 1 the input is left empty.
        when (activity.infoType) {
            0 -> activity.binding.nameInput.setText(bean.nickName)
            1 -> activity.binding.nameInput.setText(bean.signature)
        }
    }

    /**
     * Inner class so the handlers can reach binding, viewModel, infoType and finish of the
     * enclosing activity.
     */
    inner class ClickHandler{

        fun onBackClick(){
            finish()
        }

        // 保存点击
        fun onSaveClick(){
            when (infoType) {
                0 -> saveNickname()
                1 -> saveSignature()
            }
        }

        private fun saveNickname(){
            val inputText = binding.nameInput.text
            // Returns without saving if the user info has not been delivered yet, so a save tapped
            // before the data arrives is ignored.
            val bean = viewModel.userInfo.value ?: return
            // Only empty input is rejected; whitespace-only text is sent as is.
            if(inputText.isNullOrEmpty()){
                ToastUtils.showToast(this@UseInfoEditActivity, "昵称不能为空")
            }else{
                // Every call issues a new request with its own observer, so repeated taps send
                // repeated updates.
                viewModel.updateProfile(
                    bean.headImage,
                    "$inputText",
                    bean.gender,
                    bean.signature,
                ).observe(this@UseInfoEditActivity) {
                    onNicknameSaved(bean, inputText, this@UseInfoEditActivity, it)
                }
            }
        }

        private fun onNicknameSaved(
            bean: UserInfoBean,
            inputText: Editable,
            activity: UseInfoEditActivity,
            it: ResponseBean,
        ) {
            // Only code 200 is handled; any other code leaves the screen open with no message from
            // here.
            when (it.code) {
                200 -> {
                    // Mutates the same bean held in userInfo, so EventBus subscribers receive the
                    // updated object.
                    bean.nickName = "$inputText"
                    ToastUtils.showToast(activity, "修改用户信息成功")
                    EventBus.getDefault().post(bean)
                    activity.finish()
                }
            }
        }

        private fun saveSignature(){
            val inputText = binding.nameInput.text
            // Returns without saving if the user info has not been delivered yet.
            val bean = viewModel.userInfo.value ?: return
            if(inputText.isNullOrEmpty()){
                ToastUtils.showToast(this@UseInfoEditActivity, "请输入个人签名")
            }else{
                // The nickname and other fields come from the cached bean; only the signature
                // comes from the input.
                viewModel.updateProfile(
                    bean.headImage,
                    bean.nickName,
                    bean.gender,
                    "$inputText",
                ).observe(this@UseInfoEditActivity) {
                    onSignatureSaved(bean, inputText, this@UseInfoEditActivity, it)
                }
            }
        }

        private fun onSignatureSaved(bean: UserInfoBean,
            inputText: Editable,
            activity: UseInfoEditActivity,
            it: ResponseBean) {
            // As with the nickname, non-200 codes are ignored here.
            when (it.code) {
                200 -> {
                    bean.signature = "$inputText"
                    ToastUtils.showToast(activity, "修改用户信息成功")
                    EventBus.getDefault().post(bean)
                    activity.finish()
                }
            }
        }
    }
}
