package com.obdatia.zsyb;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.obdatia.zsyb.common.AppContents;

import server.OldEndpoints;
import server.StandInServer;

import java.util.concurrent.Callable;

/** What the other version's screen tests share: the server stand-in, a logged-in user, waiting for a task. */
final class OldScreens {

	static final String TOKEN = "old-token";

	private OldScreens() {
	}

	/** Starts the stand-in (every server URL points at it), empties its old-version data and logs a user in. */
	static void serverAndUser() {
		StandInServer.start();
		OldEndpoints.getData().clear();
		AppContents.getUserInfo().setLoginInfo("reader", "pwd", 7, TOKEN, "13800000000");
	}

	/** Runs the main looper until condition holds (a screen's background task has come back), at most 5 s. */
	static void await(Callable<Boolean> condition) throws Exception {
		long end = System.currentTimeMillis() + 5000;
		while (System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.call()) {
				return;
			}
			Thread.sleep(20);
		}
		throw new AssertionError("timed out");
	}
}
