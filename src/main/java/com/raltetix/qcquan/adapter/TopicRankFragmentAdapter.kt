/*
 * Supplies three `TopicRankListFragment` pages for a single topic. Each page is told its rank type
 * (the position plus one) and the topic id through its arguments bundle.
 */
package com.raltetix.qcquan.adapter

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.raltetix.qcquan.fragment.TopicRankListFragment

class TopicRankFragmentAdapter(val topicId: Int, manager: FragmentManager, lifecycle: Lifecycle) : FragmentStateAdapter(manager, lifecycle) {
    override fun createFragment(position: Int): Fragment {
        val fragment = TopicRankListFragment()

        val args = Bundle()
        // Pages 0, 1 and 2 become types 1, 2 and 3.
        args.putInt("type", position + 1)
        args.putInt("INTENT_TOPIC_ID", topicId)
        fragment.arguments = args

        return fragment
    }

    override fun getItemCount(): Int {
        return 3
    }

}
