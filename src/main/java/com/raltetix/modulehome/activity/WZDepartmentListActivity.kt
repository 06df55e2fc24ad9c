/*
 * Shows one department's 问政 list: a horizontal column tab strip above a ViewPager with one
 * fragment per column, both built when viewModel.columns emits. The tabs and pager stay in step
 * through viewModel.type, which moves the pager, and through the page listener, which moves the
 * tab highlight. A status value chosen via ListClickHandler brings one of three header text views
 * to the front. The department arrives as a Serializable extra under EXTRA_DEPARTMENT.
 */
package com.raltetix.modulehome.activity

import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.raltetix.core.base.BaseMVVMActivity
import com.raltetix.modulehome.BR
import com.raltetix.modulehome.R
import com.raltetix.modulehome.adapter.WZHomeColumnAdapter
import com.raltetix.modulehome.adapter.WZHomeFragmentAdapter
import com.raltetix.modulehome.databinding.ActivityWzDepartmentListBinding
import com.raltetix.modulehome.viewmodel.WZListViewModel
import com.raltetix.request.bean.WZDepartmentItem

class WZDepartmentListActivity : BaseMVVMActivity<WZListViewModel>() {

    private val binding: ActivityWzDepartmentListBinding
        get() = dataBinding as ActivityWzDepartmentListBinding

    private var department: WZDepartmentItem? = null

    private var columnAdapter: WZHomeColumnAdapter? = null

    override fun getLayoutId(): Int = R.layout.activity_wz_department_list

    override fun getViewModelClass() = WZListViewModel::class.java

    override fun getBindingVariables(): Map<Int, Any> = linkedMapOf<Int, Any>().apply {
        put(BR.listener, ListClickHandler())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initView()

        // Null when no department was passed. The title is then null, and the fragments get
        // department id 0.
        department = intent.getSerializableExtra(EXTRA_DEPARTMENT) as WZDepartmentItem?

        viewModel.title.value = department?.displayName
        binding.listView.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)

        binding.pager.addOnPageChangeListener(pageChangeListener)

        viewModel.type.observe(this) { type ->
            binding.pager.currentItem = type
        }
        // Each emission rebuilds both adapters. The column adapter gets the type LiveData, and the
        // pager follows that LiveData through the observer above.
        viewModel.columns.observe(this) { columns ->
            columnAdapter = WZHomeColumnAdapter(this, columns, viewModel.type)
            binding.listView.adapter = columnAdapter
            binding.pager.adapter = WZHomeFragmentAdapter(
                supportFragmentManager,
                columns, true, department?.id ?: 0
            )
        }
        // Only 0, 2 and 3 change which view is on top; any other status leaves the current order.
        viewModel.status.observe(this) { status ->
            if (status == 0) {
                binding.titleText.bringToFront()
            } else if (status == 2) {
                binding.subtitleText.bringToFront()
            } else if (status == 3) {
                binding.countText.bringToFront()
            }
        }
        viewModel.status.value = 0

        viewModel.loadColumns()
    }

    inner class ListClickHandler {
        fun openSearch() {
            val intent = Intent(this@WZDepartmentListActivity, WZSearchActivity::class.java)
            // The id may be null when this screen was opened without a department.
            intent.putExtra("INTENT_DEPARTMENT_ID", department?.id)
            startActivity(intent)
        }

        fun selectPage(status:Int) {
            viewModel.status.value = status
        }
    }

    /**
     * Initialised as a property when the activity is constructed, so it already exists when
     * onCreate registers it.
     */
    private val pageChangeListener = object : ViewPager.OnPageChangeListener {
        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) {
        }

        // Keeps the tab highlight on the page reached by swiping.
        override fun onPageSelected(position: Int) {
            columnAdapter?.setSelectedIndex(position)
        }

        override fun onPageScrollStateChanged(state: Int) {
        }
    }

    companion object {

        const val EXTRA_DEPARTMENT = "department"

    }
}
