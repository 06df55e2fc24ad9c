/*
 * Shows the child organizations of one parent as a horizontal column strip above a fragment area,
 * with a pop-up list as a second picker. ARouter injects the parent id and title, the view model
 * loads the children, and each emitted list refills the strip and selects its first item. Picking
 * an item from the strip or the pop-up shows a fragment cached under the item id: a
 * DepartmentsSideFragment when the item has children, a HaoListFragment otherwise. The view
 * model's loading flag doubles as the pop-up's visibility switch.
 */
package com.raltetix.qcmedia.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.raltetix.core.base.BaseMVVMActivity
import com.raltetix.core.widget.media.imagepicker.adapter.OnItemClickListener
import com.raltetix.qcmedia.sdk.bean.OrganizationItem
import com.raltetix.qcmedia.ui.BR
import com.raltetix.qcmedia.ui.IntentKeys
import com.raltetix.qcmedia.ui.R
import com.raltetix.qcmedia.ui.adapter.DepartmentsTreeAdapter
import com.raltetix.qcmedia.ui.databinding.ActivityDepartmentsTreeBinding
import com.raltetix.qcmedia.ui.dialogs.DepartmentMorePopUpWindow
import com.raltetix.qcmedia.ui.fragment.DepartmentsSideFragment
import com.raltetix.qcmedia.ui.fragment.HaoListFragment
import com.raltetix.qcmedia.ui.viewmodel.DepartmentsTreeViewModel
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter

@Route(path = "/hao/DepartmentsTreeActivity")
class DepartmentsTreeActivity : BaseMVVMActivity<DepartmentsTreeViewModel>() {
    @JvmField
    @Autowired(name = "INTENT_TITLE")
    var intentTitle: String? = null

    @JvmField
    @Autowired(name = "INTENT_ID")
    var intentId: Int = 0

    private val adapter: DepartmentsTreeAdapter by lazy {
        DepartmentsTreeAdapter(this).apply {
            itemClickListener = ItemClickListener(this@DepartmentsTreeActivity)
        }
    }

    /**
     * The cast runs on every access, so dataBinding must already hold this layout's binding class.
     */
    private val binding get() = dataBinding as ActivityDepartmentsTreeBinding

    override fun getViewModelClass() = DepartmentsTreeViewModel::class.java

    override fun getBindingVariables(): Map<Int, Any> {
        return mutableMapOf<Int, Any>().apply {
            this[BR.actions] = ActivityActions()
        }
    }

    private var currentFragment: Fragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before intentTitle and intentId are read below; until it runs they
        // keep their defaults.
        ARouter.getInstance().inject(this)
        initView()
        viewModel.keyword.set(intentTitle)
        binding.columnScrollView.setAdapter(adapter)

        // Each change builds a fresh pop-up from the current organizations; before any list has
        // loaded, createPopUpWindow returns null and nothing is shown or hidden.
        viewModel.loading.observe(this) {
            if (it) createPopUpWindow()?.showAt(adapter.selectedPosition) else createPopUpWindow()?.hide()
        }

        viewModel.organizations.observe(this) {
            adapter.setItems(it)
            // The first organization is shown by default; an empty list shows no fragment.
            it.firstOrNull()?.let { first -> showFragment(first) }
        }

        viewModel.loadChildren(intentId)
    }

    private fun showFragment(item: OrganizationItem) {
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        // Fragments are tagged with the item id as text, for example id 42 becomes "42", so
        // picking the same item again reuses the existing instance and its state.
        var fragment = supportFragmentManager.findFragmentByTag(item.id.toString())
        if (fragment == null) {
            when (item.isHasChild) {
                true -> DepartmentsSideFragment().apply {
                    arguments = Bundle().apply {
                        putInt(IntentKeys.INTENT_ID, item.id)
                    }
                }
                else -> HaoListFragment().apply {
                    arguments = Bundle().apply {
                        putInt(IntentKeys.INTENT_ID, item.id)
                    }
                }
            }.run {
                fragment = this
                fragmentTransaction.add(R.id.container, this, item.id.toString())
            }
        }
        // Hiding instead of replacing keeps earlier fragments alive; if the chosen fragment is
        // already current, it is hidden and shown in the same transaction and stays visible.
        currentFragment?.let { fragmentTransaction.hide(it) }
        // commitAllowingStateLoss lets the switch go through even after state has been saved, at
        // the cost that the change may not survive a restore.
        fragmentTransaction.show(fragment!!).commitAllowingStateLoss()
        currentFragment = fragment
    }

    private fun createPopUpWindow(): DepartmentMorePopUpWindow? {
        return viewModel.organizations.value?.let {
            DepartmentMorePopUpWindow(
                this,
                binding.popupWindowTree,
                binding.recyclerView,
                it
            ).apply {
                itemClickListener = object : OnItemClickListener<OrganizationItem> {
                    override fun onItemClick(view: View, position: Int, item: OrganizationItem?) {
                        // Copies the pop-up choice onto the strip so both pickers show the same
                        // selection before the fragment switches.
                        adapter.selectedPosition = position
                        adapter.notifyDataSetChanged()
                        binding.columnScrollView.smoothScrollToPosition(position)
                        item?.let { selectItem(it) }
                    }

                    override fun onItemLongClick(
                        view: View,
                        position: Int,
                        item: OrganizationItem?
                    ): Boolean {
                        return false
                    }
                }
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_departments_tree
    }

    inner class ActivityActions {
        fun close() {
            finish()
        }

        fun toggleDepartments() {
            // loading must already hold a value, since !! throws otherwise; flipping it drives the
            // observer in onCreate to show or hide the pop-up.
            viewModel.loading.value = !viewModel.loading.value!!
        }

        fun openSearch() {
            val intent = Intent(this@DepartmentsTreeActivity, DepartmentsTreeSearchActivity::class.java).apply {
                // The department id travels as a plain Intent extra under this key, not through
                // ARouter.
                putExtra("INTENT_DEPARTMENT_ID", intentId)
            }
            startActivity(intent)

        }

    }

    /**
     * A nested class, not an inner one, so it reaches the activity only through its constructor
     * argument.
     */
    class ItemClickListener(private val activity: DepartmentsTreeActivity) :
        OnItemClickListener<OrganizationItem> {

        override fun onItemClick(view: View, position: Int, item: OrganizationItem?) {
            item?.let { activity.selectItem(it) }
        }

        override fun onItemLongClick(view: View, position: Int, item: OrganizationItem?): Boolean {
            return false
        }

    }

    companion object {
        /**
         * A private extension inside the companion, through which the nested ItemClickListener
         * reaches the private showFragment.
         */
        private fun DepartmentsTreeActivity.selectItem(item: OrganizationItem) {
            showFragment(item)
        }
    }
}
