/*
 * Exercises account screens opened directly with intents: phone registration with and without an
 * SMS code, unbinding and binding platform accounts, and an older mine page. Every test shares the
 * server data held in OldEndpoints and the user held by AppContents, and setUp resets both through
 * OldScreens. Each test first changes that shared state, for example by clearing the login or
 * seeding passwords, bindings, profiles or weather. It then drives the views, polls with
 * awaitTicking until the page reacts, and checks both what the screen shows and what the server
 * recorded.
 */
package com.obdatia.zsyb;

import static com.raltetix.core.TestWaits.awaitTicking;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.obdatia.zsyb.app.RegisterActivity;
import com.obdatia.zsyb.app.SettingBindPlatform;
import com.obdatia.zsyb.app.SettingZhanghu;
import com.obdatia.zsyb.common.AppContents;
import com.obdatia.zsyb.page.FiveActivity;
import com.obdatia.zsyb.tcact.MyOrderListActivity;
import com.obdatia.zsyb.util.CommonUtils;
import com.raltetix.core.Screens;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.OldRegionalEndpoints;
import server.OldEndpoints;
import server.StandInServer;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Account screens of the other version that nothing in the program starts (the native registration, the platform
 * bindings, the older mine page): each opened with the intent its callers would build does its job against the
 * stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class OldNativeRegisterAndBindingsTest {

	@Rule
	public final Screens screens = new Screens();

	@Before
	public void setUp() {
		OldScreens.serverAndUser();
		// The theme colour is written before any screen is opened, so it is in place when the
		// screens are created.
		ApplicationProvider.getApplicationContext().getSharedPreferences("PrefsFile", 0).edit().putString("ThemeColor", "#e76414").commit();
	}

	/**
	 * Reads the current text of the TextView with the given id; a view of another type fails with
	 * a ClassCastException.
	 */
	static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	@Test
	public void aNewPhoneRegistersSignsInAndGoesOnToTheAccountData() {
		// Starting signed out lets the session id check at the end prove that the registration
		// itself signed the user in.
		AppContents.getUserInfo().clearLoginInfo();
		// Without the SMS setting ("IsSendRegistSMS" 0) the page asks for no code.
		final Activity register = screens.open(RegisterActivity.class, new Intent()).setup().get();
		((EditText) register.findViewById(R.id.regist_tele)).setText("13966667777");
		((EditText) register.findViewById(R.id.firstword_pass)).setText("secret6");
		((EditText) register.findViewById(R.id.firmword_pass)).setText("secret6");
		// img_next submits the form; the page finishes once the server accepts it, which is what
		// the next line waits for.
		register.findViewById(R.id.img_next).performClick();
		awaitTicking(register::isFinishing);
		// The account data screen is the one the page starts as it finishes.
		assertEquals(SettingZhanghu.class.getName(), shadowOf(register).getNextStartedActivity().getComponent().getClassName());
		// The server keeps the MD5 of the password under the phone number, never the plain text.
		assertEquals(CommonUtils.MD5("secret6"), OldEndpoints.getData().getPasswords().get("13966667777"));
		// The session id "phone-13966667777" is built from the registered number, which shows the
		// sign-in used the new account.
		assertEquals("phone-13966667777", AppContents.getUserInfo().getSessionId());
	}

	@Test
	public void aPhoneAlreadyRegisteredIsRefusedAndThePageStays() {
		AppContents.getUserInfo().clearLoginInfo();
		// Seeding a password marks the number as already registered.
		OldEndpoints.getData().getPasswords().put("13966668888", CommonUtils.MD5("older1"));
		final Activity register = screens.open(RegisterActivity.class, new Intent()).setup().get();
		((EditText) register.findViewById(R.id.regist_tele)).setText("13966668888");
		((EditText) register.findViewById(R.id.firstword_pass)).setText("secret6");
		((EditText) register.findViewById(R.id.firmword_pass)).setText("secret6");
		register.findViewById(R.id.img_next).performClick();
		// The wait also requires img_next to be clickable again, so the page has finished handling
		// the refusal before its label and state are checked.
		awaitTicking(() -> "该手机号已注册".equals(ShadowToast.getTextOfLatestToast()) && register.findViewById(R.id.img_next).isClickable());
		assertEquals("立即注册", text(register, R.id.img_next));
		assertFalse(register.isFinishing());
		// The refusal leaves the earlier password unchanged.
		assertEquals(CommonUtils.MD5("older1"), OldEndpoints.getData().getPasswords().get("13966668888"));
		// Because the login was cleared first, an empty session id means the refused registration
		// signed nobody in.
		assertEquals("", AppContents.getUserInfo().getSessionId());
	}

	@Test
	public void withTheSmsSettingTheCodeButtonAsksForACodeThatTheRegistrationChecks() {
		AppContents.getUserInfo().clearLoginInfo();
		// IsSendRegistSMS set to 1 makes the page show the code row; the finally block removes the
		// setting whether or not the test passes.
		ApplicationProvider.getApplicationContext().getSharedPreferences("PrefsFile", 0).edit().putInt("IsSendRegistSMS", 1).commit();
		try {
			final Activity register = screens.open(RegisterActivity.class, new Intent()).setup().get();
			assertEquals(View.VISIBLE, register.findViewById(R.id.IsSendRegistSMS).getVisibility());
			((EditText) register.findViewById(R.id.regist_tele)).setText("13966669999");
			register.findViewById(R.id.img_sendto).performClick();
			awaitTicking(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
			// The code is the one the server generated for this number, read straight from its
			// data.
			String code = OldEndpoints.getData().getSmsCodes().get("13966669999");

			((EditText) register.findViewById(R.id.firstword_pass)).setText("secret6");
			((EditText) register.findViewById(R.id.firmword_pass)).setText("secret6");
			((EditText) register.findViewById(R.id.put_code)).setText("000000".equals(code) ? "000001" : "000000");
			register.findViewById(R.id.img_next).performClick();
			awaitTicking(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()) && register.findViewById(R.id.img_next).isClickable());
			// A wrong code stores no password for the number.
			assertFalse(OldEndpoints.getData().getPasswords().containsKey("13966669999"));

			((EditText) register.findViewById(R.id.put_code)).setText(code);
			register.findViewById(R.id.img_next).performClick();
			awaitTicking(register::isFinishing);
			assertEquals(CommonUtils.MD5("secret6"), OldEndpoints.getData().getPasswords().get("13966669999"));
			assertEquals("phone-13966669999", AppContents.getUserInfo().getSessionId());
		} finally {
			ApplicationProvider.getApplicationContext().getSharedPreferences("PrefsFile", 0).edit().remove("IsSendRegistSMS").commit();
		}
	}

	@Test
	public void theBindingsListEachPlatformAndUnbindingWeiboReachesTheServer() {
		// Local flags: QQ and WeChat are unbound and Weibo is bound, which sets the three labels
		// checked below.
		AppContents.getUserInfo().setIsBindQQ(0);
		AppContents.getUserInfo().setIsBindWeChat(0);
		AppContents.getUserInfo().setIsBindWeiBo(1);
		Map<String, String> bound = new ConcurrentHashMap<>();
		bound.put("weibo", "weibo-uid-6");
		// The server's bindings for the user's token hold the Weibo id; unbinding must remove this
		// key.
		OldEndpoints.getData().getBindings().put(OldScreens.TOKEN, bound);
		final Activity page = screens.open(SettingBindPlatform.class).setup().get();
		assertEquals("未绑定", text(page, R.id.bind_QQ));
		assertEquals("未绑定", text(page, R.id.bind_WX));
		assertEquals("取消绑定", text(page, R.id.bind_Sina));

		page.findViewById(R.id.bind_Sina).performClick();
		// The unbind click opens a confirmation dialog, whose question and confirm button are
		// checked next.
		Dialog ask = ShadowDialog.getLatestDialog();
		assertEquals("是否解除新浪微博绑定？", ((TextView) ask.findViewById(R.id.device_up)).getText().toString());
		ask.findViewById(R.id.warn_sure).performClick();
		awaitTicking(() -> "未绑定".equals(text(page, R.id.bind_Sina)));
		// bound is the same map object the server data holds, so the server's removal shows here.
		assertFalse(bound.containsKey("weibo"));
		assertEquals(0, AppContents.getUserInfo().getIsBindWeiBo());

		// Binding QQ needs the QQ sign-in, which no platform client gives here: the page says it failed and binds nothing.
		page.findViewById(R.id.bind_QQ).performClick();
		// Confirming the QQ bind starts the QQ sign-in, which fails here, so the label stays
		// unbound.
		ShadowDialog.getLatestDialog().findViewById(R.id.warn_sure).performClick();
		awaitTicking(() -> "授权失败".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("未绑定", text(page, R.id.bind_QQ));
	}

	@Test
	public void theOlderMinePageShowsTheProfileAndTheCitysWeatherAndOpensTheOrders() {
		Map<String, Object> profile = new HashMap<>();
		// Only the real name is seeded; the page's user_pte view shows it once the profile loads.
		profile.put("User_RealName", "Reader Five");
		OldEndpoints.getData().getProfiles().put(OldScreens.TOKEN, new ConcurrentHashMap<>(profile));
		// The user's 12 points appear as "12" in text_cbver.
		OldEndpoints.getData().getPoints().put(OldScreens.TOKEN, 12);
		Map<String, Object> inviter = new HashMap<>();
		inviter.put("Token", OldScreens.TOKEN);
		inviter.put("Name", "reader");
		// Invite code INV66 belongs to the user's token, so the page shows it after its prefix.
		OldEndpoints.getData().getInviteCodes().put("INV66", inviter);
		Map<String, Object> weather = new HashMap<>();
		weather.put("Type", "晴");
		weather.put("TempLow", "-12");
		weather.put("TempHigh", "-3");
		// The regional endpoints keep the weather in the running server's store; the temperature
		// check below shows the page reads this entry, joining TempLow and TempHigh into
		// "-12℃~-3℃".
		OldRegionalEndpoints.data(StandInServer.start().getStore()).getWeather().put("101060301", weather);
		AppContents.getParameters().setWeatherCity("延吉");

		final Activity mine = screens.open(FiveActivity.class).setup().get();
		// The profile loads asynchronously; the checks that follow depend on that load having
		// finished.
		awaitTicking(() -> "Reader Five".equals(text(mine, R.id.user_pte)));
		assertEquals("邀请码: INV66", text(mine, R.id.ma_value));
		assertEquals("12", text(mine, R.id.text_cbver));
		assertEquals(View.VISIBLE, mine.findViewById(R.id.pic_show).getVisibility());
		// A signed-in user sees the avatar and not the login row.
		assertEquals(View.GONE, mine.findViewById(R.id.login_linear).getVisibility());
		awaitTicking(() -> "-12℃~-3℃".equals(text(mine, R.id.wendu)));
		assertEquals("延吉", text(mine, R.id.city_name));

		mine.findViewById(R.id.linear_ding).performClick();
		// The orders row starts the order list directly.
		assertEquals(MyOrderListActivity.class.getName(), shadowOf(mine).getNextStartedActivity().getComponent().getClassName());
	}
}
