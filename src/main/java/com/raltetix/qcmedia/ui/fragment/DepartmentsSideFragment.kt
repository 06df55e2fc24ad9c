/*
 * Shows the child organizations of one organization in a vertical list and, beside it, one
 * HaoListFragment for the selected organization. The organization id comes from the fragment
 * arguments and is passed to the view model's loadChildren; each emission of organizations
 * rebuilds the list adapter and selects its first item. Child fragments live in the container, are
 * tagged with the organization id, and only one is visible at a time: the previous one is hidden
 * before the chosen one is shown, and currentFragment records which is on screen.
 */
package com.raltetix.qcmedia.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.raltetix.core.base.BaseMVVMFragment
import com.raltetix.qcmedia.sdk.bean.OrganizationItem
import com.raltetix.qcmedia.ui.IntentKeys
import com.raltetix.qcmedia.ui.R
import com.raltetix.qcmedia.ui.adapter.HaoFullOrganizationAdapter
import com.raltetix.qcmedia.ui.databinding.FragmentDepartmentsSideBinding
import com.raltetix.qcmedia.ui.viewmodel.DepartmentsTreeViewModel

class DepartmentsSideFragment : BaseMVVMFragment<DepartmentsTreeViewModel>() {
    /**
     * Organization whose children are loaded; 0 when the fragment has no arguments.
     */
    private var organizationId = 0
    /**
     * Child fragment now on screen; it is hidden in the next showFragment transaction before
     * another one is shown.
     */
    private var currentFragment: Fragment? = null

    override fun getBindingVariables(): Map<Int, Any>? {
        return null
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_departments_side
    }

    override fun getViewModelClass(): Class<DepartmentsTreeViewModel> {
        return DepartmentsTreeViewModel::class.java
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val arguments = arguments
        // Bundle.getInt also returns 0 when the key is absent, so both missing cases end up
        // loading id 0.
        organizationId = if (arguments != null) arguments.getInt(IntentKeys.ORGANIZATION_ID) else 0
        binding.organizationList.layoutManager = LinearLayoutManager(
            requireContext(),
            RecyclerView.VERTICAL,
            false
        )
        // Observed with the view lifecycle so updates stop once the view is destroyed; every
        // emission builds a fresh adapter rather than updating the old one.
        viewModel.organizations.observe(viewLifecycleOwner, Observer<List<OrganizationItem>> {
            bindOrganizations(it)
        })
        // Requested after the observer is registered so the result reaches bindOrganizations.
        viewModel.loadChildren(organizationId)
    }

    private fun bindOrganizations(list: List<OrganizationItem>) {
        // The click callback forwards the row to onOrganizationSelected and asserts the item is
        // non-null with !!.
        val adapter = HaoFullOrganizationAdapter(
            requireContext(), list
        ) { position, item ->
            onOrganizationSelected(
                position,
                item!!
            )
        }
        binding.organizationList.adapter = adapter
        // Each non-empty result auto-selects its first organization; an empty list leaves whatever
        // child is already shown.
        if (list.isNotEmpty()) {
            showFragment(list[0])
        }
    }

    private fun onOrganizationSelected(position: Int, item: OrganizationItem) {
        showFragment(item)
    }

    /**
     * Reuses a child found by its id tag, so selecting ids 5, 7 and then 5 again creates two
     * fragments and shows the first one again without reloading it.
     */
    private fun showFragment(item: OrganizationItem) {
        val tx = childFragmentManager.beginTransaction()
        // Child fragments are tagged with the organization id so they can be reused
        var fragment = childFragmentManager.findFragmentByTag(item.id.toString())
        if (fragment == null) {
            fragment = HaoListFragment()
            val bundle = Bundle()
            bundle.putInt(IntentKeys.ORGANIZATION_ID, item.id)
            fragment!!.arguments = bundle
            tx.add(R.id.container, fragment!!, item.id.toString())
        }
        if (currentFragment != null) {
            tx.hide(currentFragment!!)
        }
        // commitAllowingStateLoss lets this run after the state has been saved, at the cost of
        // losing the change if the fragment state is later restored.
        tx!!.show(fragment!!).commitAllowingStateLoss()
        currentFragment = fragment
    }

    /**
     * Valid only after the base class has inflated dataBinding from getLayoutId.
     */
    private val binding: FragmentDepartmentsSideBinding
        private get() = dataBinding as FragmentDepartmentsSideBinding
}
