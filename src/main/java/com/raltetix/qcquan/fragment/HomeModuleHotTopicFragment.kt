/*
 * Shows a home-screen block of hot topics, with an empty-state view and an entry that opens the
 * topic screen. onViewCreated observes the view model's topics and then calls loadTopics. Each
 * emission switches between the list and the empty view. The navigator is bound to the layout as
 * its listener.
 */
package com.raltetix.qcquan.fragment

import android.os.Bundle
import android.view.View
import com.raltetix.qcquan.request.bean.TopicItem
import com.raltetix.qcquan.BR
import com.raltetix.core.base.BaseMVVMFragment
import com.raltetix.qcquan.R
import com.raltetix.qcquan.adapter.HomeHotTopicAdapter
import com.raltetix.qcquan.databinding.FragmentHomeModuleHotTopicBinding
import com.raltetix.qcquan.viewmodel.QuanZiViewModel
import com.alibaba.android.arouter.launcher.ARouter

class HomeModuleHotTopicFragment:BaseMVVMFragment<QuanZiViewModel>() {

    private val binding get()=dataBinding as FragmentHomeModuleHotTopicBinding

    override fun getLayoutId()= R.layout.fragment_home_module_hot_topic

    override fun getViewModelClass() = QuanZiViewModel::class.java

    override fun getBindingVariables() = mutableMapOf(
        BR.listener to TopicNavigator()
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.topics.observe(viewLifecycleOwner){showTopics(it)}
        viewModel.loadTopics()
    }


    private fun showTopics(topics:List<TopicItem>?){
        // Null and empty lists both show the empty-data view and hide the list.
        if (topics.isNullOrEmpty()){
            binding.recyclerView.visibility=View.GONE
            binding.llEmptyData.visibility=View.VISIBLE
        }else{
            binding.recyclerView.visibility=View.VISIBLE
            binding.llEmptyData.visibility=View.GONE
            // A fresh adapter per non-empty emission replaces any earlier list.
            binding.recyclerView.adapter=HomeHotTopicAdapter(requireContext(),topics)
        }
    }

    inner class TopicNavigator{
        fun navigate(){
            // Routes by path string through ARouter with the fragment's context.
            ARouter.getInstance().build("/quanzi/TopicActivity").navigation(context)
        }
    }




}
