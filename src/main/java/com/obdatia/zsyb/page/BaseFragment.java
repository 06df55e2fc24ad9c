/*
 * Gives each tab page the application object once it is attached, and a cache database helper
 * through OpenHelperManager. getHelper opens the helper on first call; onDestroy releases it only
 * if it was opened, so each page pairs one getHelper with at most one releaseHelper.
 */
package com.obdatia.zsyb.page;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.obdatia.zsyb.AheadNews2Application;
import com.obdatia.zsyb.db.DatabaseHelper;

/**
 * Base of the old tab pages: the application (mApplication) and the cache database (getHelper(),
 * opened on first use and released when the page is destroyed).
 */
public class BaseFragment extends Fragment {

	/**
	 * Set in onAttach, so it is null before the page is attached.
	 */
	protected AheadNews2Application mApplication;

	private DatabaseHelper mHelper;

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		mApplication = (AheadNews2Application) context.getApplicationContext();
	}

	/**
	 * Uses getActivity(), so it must be called while the page is attached to an activity.
	 */
	public DatabaseHelper getHelper() {
		if (mHelper == null) {
			mHelper = OpenHelperManager.getHelper(getActivity(), DatabaseHelper.class);
		}
		return mHelper;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Releasing only when opened keeps a page that never used the database from releasing a
		// helper it never took.
		if (mHelper != null) {
			OpenHelperManager.releaseHelper();
			// Cleared so a later getHelper call opens the helper again instead of using a released
			// one.
			mHelper = null;
		}
	}
}
