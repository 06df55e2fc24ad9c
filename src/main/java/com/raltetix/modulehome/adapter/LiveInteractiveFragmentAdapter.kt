/*
 * Serves two fixed pages for a live article: position 0 is the snippets list and any other
 * position is the comments. Both pages receive the article id.
 */
package com.raltetix.modulehome.adapter

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.raltetix.modulehome.fragment.LiveCommentFragment
import com.raltetix.modulehome.fragment.LiveSnippetsFragment

class LiveInteractiveFragmentAdapter(fm: FragmentManager, private val articleId: Int) : FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    override fun getCount(): Int {
        return 2
    }

    override fun getItem(position: Int): Fragment {
        // A new bundle per call keeps each fragment's arguments separate.
        val bundle = Bundle()
        bundle.putInt("articleId", articleId)
        val fragment: Fragment = if (position == 0) LiveSnippetsFragment() else LiveCommentFragment()
        fragment.arguments = bundle
        return fragment
    }
}
