/*
 * Tests login on LoginActivity: a phone stored with the MD5 hash of its password is refused with a
 * wrong password, then signs in with the right one. The order matters, because the refused attempt
 * must leave no session before the right password is tried.
 */
package com.obdatia.zsyb;

import static com.raltetix.core.TestWaits.assertIdleUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;

import com.obdatia.zsyb.app.LoginActivity;
import com.obdatia.zsyb.common.AppContents;
import com.obdatia.zsyb.util.CommonUtils;
import com.raltetix.core.Screens;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.OldEndpoints;

/** The other version's login: a registered phone with its password signs in and keeps the session; a wrong password is refused. */
@RunWith(RobolectricTestRunner.class)
public class OldLoginTest {

	@Rule
	public final Screens screens = new Screens();

	@Test
	public void aRegisteredPhoneSignsInAndAWrongPasswordIsRefused() throws Exception {
		OldScreens.serverAndUser();
		// Clears any login that OldScreens.serverAndUser() set, so the session id checked below
		// starts empty.
		AppContents.getUserInfo().clearLoginInfo();
		// Only the hash is stored, so the login succeeds only if the app sends the MD5 hash of
		// what was typed.
		OldEndpoints.getData().getPasswords().put("13922223333", CommonUtils.MD5("secret"));
		final Activity login = screens.open(LoginActivity.class).setup().get();
		((EditText) login.findViewById(R.id.use_name)).setText("13922223333");
		((EditText) login.findViewById(R.id.password_use)).setText("wrong");
		login.findViewById(R.id.userlogin).performClick();
		// The button becomes clickable again once the refused attempt has finished, which can take
		// up to 20 seconds.
		assertIdleUntil(20_000, () -> login.findViewById(R.id.userlogin).isClickable());
		assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());
		assertEquals("", AppContents.getUserInfo().getSessionId());

		((EditText) login.findViewById(R.id.password_use)).setText("secret");
		login.findViewById(R.id.userlogin).performClick();
		assertIdleUntil(20_000, login::isFinishing);
		assertEquals(6, shadowOf(login).getResultCode());
		// The session id is built from the phone number, and it is set only after the correct
		// password.
		assertEquals("phone-13922223333", AppContents.getUserInfo().getSessionId());
	}
}
