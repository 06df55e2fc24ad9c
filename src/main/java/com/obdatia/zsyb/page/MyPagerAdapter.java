/*
 * Adds nothing to FragmentPagersAdapter, so it keeps POSITION_NONE rebuilding, identity ids and
 * the optional titles.
 */
package com.obdatia.zsyb.page;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.List;

/** Pages of fragments (the collection screen's tabs). */
public class MyPagerAdapter extends FragmentPagersAdapter {

	/**
	 * titles may be null, and then no tab gets a title.
	 */
	public MyPagerAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
		super(fm, fragments, titles);
	}
}
