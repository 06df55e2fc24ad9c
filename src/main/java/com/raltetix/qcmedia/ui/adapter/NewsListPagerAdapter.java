/*
 * Supplies one pager page per column item. Items of type -99 get a micro-video list fragment, and
 * every other type gets a news list fragment; both receive the column id in their arguments.
 * Fragments are cached by column id in two places: when getItem builds them and when
 * instantiateItem hands them to the pager. That cache lets refreshFragment find the live page at a
 * position and ask it to reload. The column list is kept by reference, so it must still match the
 * pager's positions when any method is called.
 */
package com.raltetix.qcmedia.ui.adapter;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.raltetix.micro.video.fragment.PersonalMicroVideoListFragment;
import com.raltetix.qcmedia.sdk.bean.ColumnItem;
import com.raltetix.qcmedia.ui.IntentKeys;
import com.raltetix.qcmedia.ui.fragment.NewsListFragment;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 首页栏目 新闻列表
 */
public class NewsListPagerAdapter extends FragmentStatePagerAdapter {

	/**
	 * Maps a column id to the fragment last built or instantiated for it; a later column with the
	 * same id overwrites the entry.
	 */
	private Map<Integer, Fragment> fragmentCache = new HashMap<>();

	private List<ColumnItem> columnItems;

	public NewsListPagerAdapter(FragmentManager fragmentManager, List<ColumnItem> newsColumns) {
		// Only the visible page reaches the resumed state; neighbouring pages the pager keeps
		// alive stop at started.
		super(fragmentManager, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
		this.columnItems = newsColumns;
	}

	/**
	 * Does nothing when no fragment is cached for this column or when the cached one is a
	 * micro-video page.
	 */
	public void refreshFragment(int position) {
		ColumnItem item = columnItems.get(position);
		Fragment fragment = fragmentCache.get(item.getId());
		if (fragment instanceof NewsListFragment) {
			NewsListFragment newsListItemFragment = (NewsListFragment) fragment;
			newsListItemFragment.reload();
		}
	}

	@NonNull
	@Override
	public Object instantiateItem(@NonNull ViewGroup container, int position) {
		// The superclass can return a fragment restored from saved state instead of calling
		// getItem, so recording it here keeps the cache pointing at the fragment actually on
		// screen.
		Object object = super.instantiateItem(container, position);
		if (object instanceof Fragment) {
			fragmentCache.put(columnItems.get(position).getId(), (Fragment) object);
		}
		return object;
	}

	@Override
	public int getCount() {
		// A null column list counts as zero pages.
		if (columnItems == null)
			return 0;
		return columnItems.size();
	}

	@NonNull
	@Override
	public Fragment getItem(int position) {

		ColumnItem item = columnItems.get(position);
		// Returns the cached fragment for this column id, so only the first request for a column
		// creates one.
		if (fragmentCache.containsKey(item.getId())) {
			return fragmentCache.get(item.getId());
		}
		if (item.getType() == -99) {
			Fragment fragment = new PersonalMicroVideoListFragment();
			Bundle bundle = new Bundle();
			bundle.putInt(IntentKeys.MICRO_VIDEO_COLUMN_ID, item.getId());
			fragment.setArguments(bundle);
			fragmentCache.put(item.getId(), fragment);

			return fragment;
		} else {
			Fragment fragment = new NewsListFragment();
			Bundle bundle = new Bundle();
			bundle.putInt(IntentKeys.COLUMN_ID, item.getId());
			// Column pages always pass false for the news list flag.
			bundle.putBoolean(IntentKeys.NEWS_LIST_FLAG, false);
			fragment.setArguments(bundle);
			fragmentCache.put(item.getId(), fragment);
			return fragment;
		}

	}
}
