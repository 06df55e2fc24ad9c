/*
 * Shows one topic's ranking: one entry fills a separate header area and the remaining entries fill
 * a RecyclerView. onViewCreated reads the topic id and type from the arguments, attaches a
 * vertical adapter, observes the view model's rank data and then requests it. Each delivery goes
 * through bindNextItem, which splits one entry off for bindRankItem and hands the rest to the
 * adapter.
 */
package com.raltetix.qcquan.fragment

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.raltetix.core.base.BaseMVVMFragment
import com.raltetix.core.ui.ImageLoader
import com.raltetix.qcquan.R
import com.raltetix.qcquan.adapter.TopicRankListAdapter
import com.raltetix.qcquan.databinding.FragmentTopicRankListBinding
import com.raltetix.qcquan.request.bean.TopicRankItem
import com.raltetix.qcquan.viewmodel.TopicViewModel
import com.bumptech.glide.Glide

class TopicRankListFragment : BaseMVVMFragment<TopicViewModel>() {
    private val binding get() = dataBinding as FragmentTopicRankListBinding

    private fun bindRankItem(data: TopicRankItem) {
        // Ranking is matched as a string. For example, "2" shows the second-place image and hides
        // the text, while "7" hides the image and shows the text "7". A value such as "01" falls
        // to the else branch.
        when (data.ranking) {
            "1" -> {
                binding.ivRankNum.visibility = View.VISIBLE
                binding.tvRankNum.visibility = View.GONE
                binding.ivRankNum.setImageResource(R.drawable.ic_rank_first)
            }

            "2" -> {
                binding.ivRankNum.visibility = View.VISIBLE
                binding.tvRankNum.visibility = View.GONE
                binding.ivRankNum.setImageResource(R.drawable.ic_rank_second)
            }

            "3" -> {
                binding.ivRankNum.visibility = View.VISIBLE
                binding.tvRankNum.visibility = View.GONE
                binding.ivRankNum.setImageResource(R.drawable.ic_rank_third)
            }

            else -> {
                binding.ivRankNum.visibility = View.GONE
                binding.tvRankNum.visibility = View.VISIBLE
                binding.tvRankNum.text = data.ranking
            }
        }

        // Loads the avatar with the shared error options from ImageLoader.
        Glide.with(requireContext())
            .load(data.headImage)
            .apply(ImageLoader.errorOptions())
            .into(binding.ivHead)

        // The current member's row shows a fixed label in place of the nickname.
        if (data.isCurrentMember) {
            binding.tvNickname.text = "我"
        } else {
            binding.tvNickname.text = data.nickName
        }
        binding.tvInteract.text = data.integral
    }

    // the last entry of the list is shown in the header, the rest go to the adapter
    private fun bindNextItem(adapter: TopicRankListAdapter, items: ArrayList<TopicRankItem>) {
        // Copying keeps removeLast from changing the observed list. For example, [A, B, C] puts C
        // in the header and [A, B] in the adapter. An empty delivery throws NoSuchElementException
        // at removeLast.
        val rest = ArrayList(items)
        val data = rest.removeLast()
        bindRankItem(data)
        adapter.setItems(rest)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_topic_rank_list
    }

    /**
     * Null means this layout gets no binding variables.
     */
    override fun getBindingVariables(): MutableMap<Int, Any>? {
        return null
    }

    override fun getViewModelClass(): Class<TopicViewModel> {
        return TopicViewModel::class.java
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A missing argument gives 0 for both the topic id and the type.
        val topicId = arguments?.getInt("INTENT_TOPIC_ID") ?: 0
        val type = arguments?.getInt("type") ?: 0

        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        val adapter = TopicRankListAdapter(requireContext())
        binding.recyclerView.adapter = adapter

        viewModel.topicRanksData.observe(viewLifecycleOwner) { items ->
            bindNextItem(adapter, items)
        }

        viewModel.loadTopicRanks(topicId, type)
    }
}
