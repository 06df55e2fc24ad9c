/*
 * Shows a home-screen block of recommended members, with an entry that opens
 * RecommendFriendActivity. onViewCreated observes the view model's contacts and then calls
 * loadContacts. Each emission fills a new MemberListAdapter. The navigator is handed to the layout
 * as its listener binding variable.
 */
package com.raltetix.qcquan.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.raltetix.qcquan.request.bean.ContactItem
import com.raltetix.qcquan.BR
import com.raltetix.core.base.BaseMVVMFragment
import com.raltetix.qcquan.R
import com.raltetix.qcquan.activity.RecommendFriendActivity
import com.raltetix.qcquan.adapter.MemberListAdapter
import com.raltetix.qcquan.databinding.FragmentHomeModuleRecommendMemberBinding
import com.raltetix.qcquan.viewmodel.QuanZiViewModel

class HomeModuleRecommendMemberFragment:BaseMVVMFragment<QuanZiViewModel>() {

    private val binding get()=dataBinding as FragmentHomeModuleRecommendMemberBinding

    override fun getLayoutId()= R.layout.fragment_home_module_recommend_member

    override fun getViewModelClass() = QuanZiViewModel::class.java

    override fun getBindingVariables() = mutableMapOf(
        BR.listener to RecommendFriendNavigator()
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.contacts.observe(viewLifecycleOwner){showMembers(it)}
        viewModel.loadContacts()
    }

    private fun showMembers(list:List<ContactItem>?){
        // A new adapter per emission means earlier members are dropped, not merged.
        val adapter=MemberListAdapter(requireContext())
        adapter.replaceItems(list!!)
        binding.recyclerView.adapter=adapter
    }


    inner class RecommendFriendNavigator{

        fun navigate(){
            // Starts the screen with an explicit Intent rather than through ARouter.
            requireContext().startActivity(Intent(requireContext(),RecommendFriendActivity::class.java))
        }

    }



}
