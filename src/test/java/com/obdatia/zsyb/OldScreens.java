package com.obdatia.zsyb;

import com.obdatia.zsyb.common.AppContents;

import server.OldEndpoints;
import server.StandInServer;

/** What the other version's screen tests share: the server stand-in, a logged-in user. */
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
}
