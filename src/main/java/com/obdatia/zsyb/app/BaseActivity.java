/*
 * Base FragmentActivity that casts the Application on create and opens an OrmLite DatabaseHelper
 * only when getHelper() is first called.
 */
package com.obdatia.zsyb.app;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.obdatia.zsyb.AheadNews2Application;
import com.obdatia.zsyb.db.DatabaseHelper;

/**
 * Base of the old screens: the application (mApplication) and the cache database (getHelper(), opened
 * on first use and released when the screen is destroyed).
 */
public class BaseActivity extends FragmentActivity {

	protected AheadNews2Application mApplication;

	private DatabaseHelper mHelper;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mApplication = (AheadNews2Application) getApplication();
	}

	public DatabaseHelper getHelper() {
		// OpenHelperManager counts each getHelper call, so the helper is fetched once per screen
		// and later released exactly once.
		if (mHelper == null) {
			mHelper = OpenHelperManager.getHelper(this, DatabaseHelper.class);
		}
		return mHelper;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Releasing only when a helper was fetched keeps the manager's count balanced for screens
		// that never used the database.
		if (mHelper != null) {
			OpenHelperManager.releaseHelper();
			mHelper = null;
		}
	}
}
