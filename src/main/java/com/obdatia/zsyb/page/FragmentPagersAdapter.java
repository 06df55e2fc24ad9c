/*
 * Serves pages from a fragment list and tab titles from an optional title list, by position. The
 * two overrides below make the pager drop every page on notifyDataSetChanged and tag each fragment
 * by its identity, so a changed list shows its new fragments.
 */
package com.obdatia.zsyb.page;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/** Pages of fragments, with the titles of their tabs when given. */
public class FragmentPagersAdapter extends FragmentPagerAdapter {

	/**
	 * Kept as passed, so changes the caller makes to this list show after notifyDataSetChanged.
	 */
	private final List<Fragment> fragments;
	private final List<String> titles;

	public FragmentPagersAdapter(FragmentManager fm, List<Fragment> fragments) {
		// Without titles, getPageTitle returns null for every page.
		this(fm, fragments, null);
	}

	public FragmentPagersAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
		super(fm);
		this.fragments = fragments;
		this.titles = titles;
	}

	@Override
	public Fragment getItem(int position) {
		return fragments.get(position);
	}

	@Override
	public int getCount() {
		// A null list counts as no pages.
		return fragments == null ? 0 : fragments.size();
	}

	@Override
	public CharSequence getPageTitle(int position) {
		// A title list shorter than the fragment list gives null for the extra pages; for example,
		// 3 titles and 5 fragments leave positions 3 and 4 without a title.
		return titles != null && position < titles.size() ? titles.get(position) : null;
	}

	@Override
	public int getItemPosition(Object object) {
		// the fragment list can change (the column editor), so pages are rebuilt on notifyDataSetChanged
		return POSITION_NONE;
	}

	@Override
	public long getItemId(int position) {
		// each fragment gets its own tag, so a replaced column is not reattached from the old page
		return System.identityHashCode(fragments.get(position));
	}
}
