/*
 * Loads and shows a list of demeanor items for the id passed in the arguments. It observes the
 * view model's list, builds a new adapter on each emission, and triggers the load once the view is
 * created.
 */
package com.raltetix.modulehome.fragment

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.raltetix.core.base.BaseMVVMFragment
import com.raltetix.modulehome.R
import com.raltetix.request.bean.DemeanorListBean
import com.raltetix.modulehome.adapter.DemeanorAdapter
import com.raltetix.modulehome.databinding.FragmentDemeanorBinding
import com.raltetix.modulehome.viewmodel.DemeanorViewModel

class DemeanorFragment : BaseMVVMFragment<DemeanorViewModel>() {
    private val binding get() = dataBinding as FragmentDemeanorBinding

    private var demeanorId : Int? = null
    private var adapter: DemeanorAdapter? = null

    override fun getBindingVariables(): Map<Int, Any?> = LinkedHashMap()
    override fun getLayoutId(): Int = R.layout.fragment_demeanor
    override fun getViewModelClass(): Class<DemeanorViewModel> = DemeanorViewModel::class.java

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (arguments != null) {
            // A missing "id" key reads as 0. Without any arguments the id stays null and the
            // assertion before the load throws.
            demeanorId = requireArguments().getInt("id", 0)
        }

        binding.demeanorRecyclerView.layoutManager = LinearLayoutManager(activity)
        viewModel.demeanorList.observe(viewLifecycleOwner) { updateList(it) }

        viewModel.loadDemeanorList(demeanorId!!)
    }

    private fun updateList(list: List<DemeanorListBean>?) {
        // Every emission replaces the adapter wholesale instead of updating the old one, so the
        // list scroll position is not kept between emissions.
        adapter = DemeanorAdapter(requireActivity(), list!!)
        binding.demeanorRecyclerView.adapter = adapter
    }
}
