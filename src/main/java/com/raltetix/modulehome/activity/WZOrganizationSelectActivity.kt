/*
 * Lets the user drill down a department tree and return a department without children to the
 * caller. Top-level departments are fetched once through Retrofit and RxJava, subscribed on the io
 * scheduler and delivered on the main thread into the vertical list. Tapping a list item with
 * children appends it to the horizontal trail and shows its children; tapping one without children
 * puts it in the result intent and finishes. Tapping a trail item shows that item's children
 * again. A plain BaseViewModel is used and the layout gets no binding variables.
 */
package com.raltetix.modulehome.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.raltetix.core.base.BaseMVVMActivity
import com.raltetix.core.base.BaseViewModel
import com.raltetix.modulehome.R
import com.raltetix.modulehome.adapter.WZDepartmentHorizontalAdapter
import com.raltetix.modulehome.adapter.WZDepartmentListAdapter
import com.raltetix.modulehome.databinding.ActivityWzOrganizationSelectBinding
import com.raltetix.request.bean.WZDepartmentItem
import com.raltetix.request.net.BaseObserver
import app.api.ApiService
import com.raltetix.request.ApiManager
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class WZOrganizationSelectActivity : BaseMVVMActivity<BaseViewModel>() {

    private val binding
        get() = dataBinding as ActivityWzOrganizationSelectBinding

    /**
     * Both adapters are lazy and their click listeners hold the activity, letting the nested
     * listener classes reach the adapters and binding.
     */
    private val horizontalAdapter by lazy {
        createHorizontalAdapter()
    }

    private val listAdapter by lazy {
        createListAdapter()
    }

    /**
     * Only onSuccess is overridden, so the loaded data replaces the vertical list on the main
     * thread.
     */
    private fun loadDepartments() {
        ApiManager.getInstance()
            .create(ApiService::class.java)
            .getWZDepartments()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<List<WZDepartmentItem>>() {

                override fun onSuccess(data: List<WZDepartmentItem>) {
                    listAdapter.setItems(data)
                }

            })
    }

    private fun createHorizontalAdapter(): WZDepartmentHorizontalAdapter {
        return WZDepartmentHorizontalAdapter(this).apply {
            setClickListener(HorizontalItemClickListener(this@WZOrganizationSelectActivity))
        }
    }

    private fun createListAdapter(): WZDepartmentListAdapter {
        return WZDepartmentListAdapter(this).apply {
            setClickListener(ListItemClickListener(this@WZOrganizationSelectActivity))
        }
    }

    override fun getBindingVariables(): Map<Int, Any> {
        // Empty map: this layout binds no variables.
        return LinkedHashMap()
    }

    override fun getLayoutId(): Int {
       return R.layout.activity_wz_organization_select
    }

    override fun getViewModelClass(): Class<BaseViewModel> {
       return BaseViewModel::class.java
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        binding.recyclerViewHorizontal.layoutManager =
            LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        binding.recyclerViewHorizontal.adapter = horizontalAdapter
        binding.recyclerViewVertical.layoutManager =
            LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding.recyclerViewVertical.adapter = listAdapter
        loadDepartments()
    }

    /**
     * Trail taps only reset the vertical list to the tapped item's children; the horizontal trail
     * itself is left as it is.
     */
    class HorizontalItemClickListener(
        private val activity: WZOrganizationSelectActivity
    ) : WZDepartmentHorizontalAdapter.HorizontalItemClickListener {

        override fun onItemClick(item: WZDepartmentItem) {
            activity.listAdapter.setItems(item.children)
        }
    }

    class ListItemClickListener(
        private val activity: WZOrganizationSelectActivity
    ) : WZDepartmentListAdapter.ListItemClickListener {

        override fun onItemClick(item: WZDepartmentItem) {
            val children = item.children
            // Null or empty children marks a department with nothing below it, which ends the
            // selection.
            if (!children.isNullOrEmpty()) {
                activity.horizontalAdapter.addItem(item)
                activity.listAdapter.setItems(item.children)
                // Scrolls to the last index, the item just added: with 3 trail items this is
                // position 2.
                activity.binding.recyclerViewHorizontal.smoothScrollToPosition(
                    activity.horizontalAdapter.itemCount - 1
                )
            } else {
                val intent = Intent()
                // The caller reads the selected department from the result intent under
                // "INTENT_RESULT_DATA".
                intent.putExtra("INTENT_RESULT_DATA", item)
                activity.setResult(Activity.RESULT_OK, intent)
                activity.finish()
            }
        }

    }
}
