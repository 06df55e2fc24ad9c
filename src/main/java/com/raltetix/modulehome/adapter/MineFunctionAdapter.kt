/*
 * Binds the vertical menu rows through data binding and routes taps by each item's protocol value.
 * bindItem sets the item, sets a selected flag that is false only for the last row, shows the
 * user's invite code under the recommend-prefixed item, and attaches a click handler. An
 * invite-code-prefixed item opens an input dialog instead. Its listener posts the code with the
 * device manufacturer, and the observer toasts on HTTP 200. Every other tap goes to
 * ProtocolNavigator.
 */
package com.raltetix.modulehome.adapter

import android.content.Context
import android.os.Build
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.raltetix.core.base.BaseRecyclerAdapter
import com.raltetix.core.commonutils.ToastUtils
import com.raltetix.core.dialog.CommonDialog
import com.raltetix.core.manager.ProtocolNavigator
import com.raltetix.core.manager.UserManager
import com.raltetix.modulehome.BR
import com.raltetix.modulehome.R
import com.raltetix.request.ApiManager
import com.raltetix.request.bean.VerticalMenu
import com.raltetix.request.net.BaseObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import retrofit2.Response

class MineFunctionAdapter(private val context: Context) : BaseRecyclerAdapter<VerticalMenu>() {
    fun getContext(): Context {
        return context
    }

    override fun bindItem(binding: ViewDataBinding?, item: VerticalMenu?, holder: RecyclerView.ViewHolder?) {
        Log.d("Logger", "MineFunctionAdapter.onBindItem = " + item?.name)
        binding?.setVariable(BR.item, item)
        val container = holder?.itemView
        // A null holder makes the left side null, so the comparison is false and the row binds
        // selected true, like every row except the last.
        if (holder?.adapterPosition == itemCount - 1) {
            binding?.setVariable(BR.selected, false)
        } else {
            binding?.setVariable(BR.selected, true)
        }
        val tips = holder?.itemView?.findViewById<TextView>(R.id.tv_hint)
        val userManager = UserManager
        val protocolValue = item?.protocolValue
        // The hint needs both stored user info and a protocol value with this prefix. Every other
        // row hides it, which matters because rows are reused.
        if (userManager.getUserInfo() != null && protocolValue != null && protocolValue.startsWith("Aheading://Default/RecommendCourteous")) {
            tips?.setVisibility(View.VISIBLE)
            tips?.text = "邀请码：${userManager.getUserInfo()!!.inviteCode}"
        } else {
            tips?.setVisibility(View.GONE)
        }
        container?.setOnClickListener { view ->
            val url = item?.protocolValue
            // Invite-code rows return after showing the dialog, so they never reach
            // ProtocolNavigator.
            if (url != null && url.startsWith("Aheading://Default/InviteCode")) {
                val dialog = CommonDialog.Builder(this.getContext())
                        .setDialogTitle("填写邀请码")
                        .enableInput()
                        .build()
                dialog.setClickListener(InviteCodeDialogListener(this))
                dialog.show()
                return@setOnClickListener
            }
            ProtocolNavigator.openAheadingUrl(item?.protocolValue)
        }
    }

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_mine_function
    }

    private class InviteCodeDialogListener(private val adapter: MineFunctionAdapter) : CommonDialog.DialogListener {

        override fun onConfirm(inviteCode: String?) {
            super.onConfirm(inviteCode)
            // Null or empty input only shows a toast, and no request is sent.
            if (inviteCode.isNullOrEmpty()) {
                ToastUtils.showCustomToast(adapter.getContext(), "输入不能为空")
                return
            }

            val params = HashMap<String, String>()
            params.put("inviteCode", inviteCode)
            params.put("brand", Build.MANUFACTURER)

            val api = ApiManager.getInstance().getApiService()
            // The request runs on the IO scheduler, and its result is delivered on the main
            // thread, where the toast is shown.
            api.sendInvite(ApiManager.mapToJsonRequestBody(params))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(InviteCodeObserver(adapter))
        }

        private class InviteCodeObserver(private val adapter: MineFunctionAdapter) : BaseObserver<Response<Void>>() {
            override fun onSuccess(response: Response<Void>?) {
                if (response == null) {
                    return
                }

                // Within onSuccess, only status 200 gives the success toast. A null response or
                // any other code shows nothing here.
                if (response.code() == 200) {
                    ToastUtils.showCustomToast(adapter.getContext(), "填写成功！")
                }
            }
        }
    }
}
