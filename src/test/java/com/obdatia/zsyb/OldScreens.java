/*
 * Shared setup for the screen tests. serverAndUser starts the server with StandInServer.start()
 * and clears the data of OldEndpoints. It then empties the cache database and logs a user in under
 * TOKEN, the token the tests use to seed data owned by that user. It must run before a test opens
 * any activity, so the pages find the cleared data and the logged-in user.
 */
package com.obdatia.zsyb;

import androidx.test.core.app.ApplicationProvider;

import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.table.TableUtils;
import com.obdatia.zsyb.common.AppContents;
import com.obdatia.zsyb.data.CacheData;
import com.obdatia.zsyb.db.DatabaseHelper;

import java.sql.SQLException;

import server.OldEndpoints;
import server.StandInServer;

/** What the other version's screen tests share: the server stand-in, a logged-in user, an empty cache database. */
public final class OldScreens {

	/**
	 * The session token of the logged-in user. Server data seeded with it belongs to that user.
	 */
	static final String TOKEN = "old-token";

	private OldScreens() {
	}

	/** Starts the stand-in (every server URL points at it), empties its old-version data and the cache database, and logs a user in. */
	static void serverAndUser() {
		StandInServer.start();
		OldEndpoints.getData().clear();
		emptyDatabase();
		AppContents.getUserInfo().setLoginInfo("reader", "pwd", 7, TOKEN, "13800000000");
	}

	/**
	 * Empties the tables of the pages' cache database (columns, service links, cached answers ...), which the pages
	 * show before their server answer: the database outlives a test while a page of an earlier test still holds it.
	 */
	public static void emptyDatabase() {
		// getHelper is paired with releaseHelper in the finally block, so the OrmLite helper is
		// released even when clearing fails.
		DatabaseHelper helper = OpenHelperManager.getHelper(ApplicationProvider.getApplicationContext(), DatabaseHelper.class);
		try {
			helper.delTable(helper.getWritableDatabase(), helper.getConnectionSource());
			TableUtils.clearTable(helper.getConnectionSource(), CacheData.class);
		} catch (SQLException e) {
			// Rethrown unchecked so that setUp methods need no throws clause. A failed clear then
			// stops the test.
			throw new IllegalStateException(e);
		} finally {
			OpenHelperManager.releaseHelper();
		}
	}
}
