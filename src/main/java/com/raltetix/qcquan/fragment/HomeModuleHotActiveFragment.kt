/*
 * Shows a home-screen block of hot activities with an entry that opens the full activity list.
 * onViewCreated observes the view model's activities and then calls loadActivities. Each emitted
 * list gets a new adapter. The navigator is handed to the layout as its listener binding variable.
 */
package com.raltetix.qcquan.fragment

import android.os.Bundle
import android.view.View
import com.raltetix.qcquan.request.bean.ActivityItem
import com.raltetix.qcquan.BR
import com.raltetix.core.base.BaseMVVMFragment
import com.raltetix.qcquan.R
import com.raltetix.qcquan.adapter.HomeHotActivityAdapter
import com.raltetix.qcquan.databinding.FragmentHomeModuleHotActiveBinding
import com.raltetix.qcquan.viewmodel.QuanZiViewModel
import com.alibaba.android.arouter.launcher.ARouter

class HomeModuleHotActiveFragment:BaseMVVMFragment<QuanZiViewModel>() {

    private val binding get()=dataBinding as FragmentHomeModuleHotActiveBinding

    override fun getLayoutId()= R.layout.fragment_home_module_hot_active

    override fun getViewModelClass() = QuanZiViewModel::class.java

    /**
     * The layout reaches ActivityListNavigator.navigate through the listener binding variable.
     */
    override fun getBindingVariables() = mutableMapOf(
        BR.listener to ActivityListNavigator()
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.activities.observe(viewLifecycleOwner){showActivities(it)}
        viewModel.loadActivities()
    }

    private fun showActivities(list:List<ActivityItem>?){
        // A new adapter is built on every emission, so it replaces the earlier one outright.
        binding.recyclerView.adapter=HomeHotActivityAdapter(requireContext(),list!!)
    }

    inner class ActivityListNavigator{
        fun navigate(){
            // Routes by path string through ARouter, using the fragment's context.
            ARouter.getInstance().build("/quanzi/ActivityListActivity").navigation(context)
        }
    }

}
