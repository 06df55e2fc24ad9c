/*
 * Covers the profile screens: the account page after registering, the user centre's profile info
 * with its name, company and password dialogs, the login screen that a save without a session
 * falls back to, and an opinion link from a web column. setUp logs in the shared user and stores
 * the theme colour that the pages read for their title bar. background() reads a view's
 * ColorDrawable so it can be compared with that colour. The tests drive the pages through their
 * dialogs, wait on the profile or password the server stores, and replay captured intents, with
 * openInfo and changePassword as the shared steps.
 */
package com.obdatia.zsyb;

import static com.raltetix.core.TestWaits.assertIdleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.obdatia.zsyb.app.MyInforMationActivity;
import com.obdatia.zsyb.app.SettingZhanghu;
import com.obdatia.zsyb.app.UserCenterActivity;
import com.obdatia.zsyb.app.LoginActivity;
import com.obdatia.zsyb.app.ModeNewActivity;
import com.obdatia.zsyb.app.YuQingDetailActivity;
import com.obdatia.zsyb.app.RegisterH5Activity;
import com.obdatia.zsyb.common.AppContents;
import com.obdatia.zsyb.common.Constants;
import com.obdatia.zsyb.page.BaseFragmentActivity;
import com.obdatia.zsyb.util.CommonUtils;
import com.raltetix.core.Screens;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import server.OldEndpoints;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * The other version's profile pages: the account data after registering and the profile info of the user
 * centre save to the server and keep what was saved; the pages paint their title bar in the theme colour that
 * the other version's start screen stores ("ThemeColor" in "PrefsFile").
 */
@RunWith(RobolectricTestRunner.class)
public class OldProfileTest {

	@Rule
	public final Screens screens = new Screens();

	/**
	 * Any valid "#rrggbb" value works, as long as the preference and the assertions use the same
	 * string through Color.parseColor.
	 */
	private static final String THEME = "#1a7f3c";

	@Before
	public void setUp() {
		OldScreens.serverAndUser();
		// Mode 0 is a private preferences file. commit() writes synchronously, so the colour is
		// stored before any page of the test is created.
		ApplicationProvider.getApplicationContext().getSharedPreferences("PrefsFile", 0).edit().putString("ThemeColor", THEME).commit();
	}

	static int background(Activity activity, int id) {
		// Throws ClassCastException when the background is not a plain colour drawable, so a title
		// bar drawn any other way fails the test here.
		return ((ColorDrawable) activity.findViewById(id).getBackground()).getColor();
	}

	@Test
	public void theAccountDataAfterRegisteringSavesTheNicknameAndSex() throws Exception {
		// RegisterH5Activity opens the page with a plain intent once the new user is logged in.
		final Activity page = OldWebPageLinksTest.open(screens, SettingZhanghu.class, new Intent());
		// The page's title bar must use the stored theme colour.
		assertEquals(Color.parseColor(THEME), background(page, R.id.title_bg));
		((EditText) page.findViewById(R.id.nick_name)).setText("Reader Zhao");
		// The sex option clicked here is expected to be stored on the server as Sex 0 and read
		// back locally as false.
		page.findViewById(R.id.check_nv).performClick();
		page.findViewById(R.id.save).performClick();
		// The page finishes only after the save; the server's stored profile is read after that.
		assertIdleUntil(20_000, page::isFinishing);
		Map<String, Object> profile = OldEndpoints.getData().getProfiles().get(OldScreens.TOKEN);
		assertEquals("Reader Zhao", profile.get("User_RealName"));
		// The server holds 0 and the local user info reports false, so both sides recorded the
		// same choice.
		assertEquals(0, profile.get("Sex"));
		assertFalse(AppContents.getUserInfo().getSex());
	}

	@Test
	public void aNameTooLongIsRefusedAndThePageStays() throws Exception {
		final Activity page = OldWebPageLinksTest.open(screens, SettingZhanghu.class, new Intent());
		((EditText) page.findViewById(R.id.nick_name)).setText("A name that is far longer than twenty");
		// A save with this long name is expected to be refused: the page stays open and no name
		// reaches the server.
		page.findViewById(R.id.save).performClick();
		final TextView save = (TextView) page.findViewById(R.id.save);
		// The save button is expected to read "完成" once the attempt ends. Waiting for it gives the
		// page time to act before the checks below.
		assertIdleUntil(20_000, () -> "完成".equals(save.getText().toString()));
		assertFalse(page.isFinishing());
		// null means no real name was stored for the token.
		assertEquals(null, OldEndpoints.getData().getProfiles().get(OldScreens.TOKEN).get("User_RealName"));
	}

	@Test
	public void theProfileInfoOfTheUserCentreSavesANewName() throws Exception {
		Map<String, Object> stored = new HashMap<>();
		stored.put("User_RealName", "Reader Li");
		// Seeds the stored profile, so the user centre shows a name that came from the server.
		OldEndpoints.getData().getProfiles().put(OldScreens.TOKEN, new java.util.concurrent.ConcurrentHashMap<>(stored));
		// The static Constants.usefragment picks the fragment hosted by BaseFragmentActivity. It
		// must be set before the activity is opened.
		Constants.usefragment = new UserCenterActivity();
		Activity host = screens.open(BaseFragmentActivity.class).setup().get();
		final TextView nickname = (TextView) host.findViewById(R.id.text_nickname);
		// The nickname is loaded from the seeded profile, so the test waits for it to appear.
		assertIdleUntil(20_000, () -> "Reader Li".equals(nickname.getText().toString()));
		host.findViewById(R.id.linear_head).performClick();
		// The head row starts MyInforMationActivity. Replaying this intent gives the info page the
		// same extras the user centre sent.
		Intent intent = shadowOf(host).getNextStartedActivity();
		assertEquals(MyInforMationActivity.class.getName(), intent.getComponent().getClassName());

		Activity info = screens.open(MyInforMationActivity.class, intent).setup().get();
		assertEquals(Color.parseColor(THEME), background(info, R.id.title_bg));
		final TextView name = (TextView) info.findViewById(R.id.text_name);
		// The name is already there once setup returns, with no wait.
		assertEquals("Reader Li", name.getText().toString());
		info.findViewById(R.id.linear_name).performClick();
		// The latest dialog is the name dialog that the click just showed.
		Dialog dialog = ShadowDialog.getLatestDialog();
		((EditText) dialog.findViewById(R.id.edni_text)).setText("Reader Wang");
		dialog.findViewById(R.id.sure_img).performClick();
		assertIdleUntil(20_000, () -> "Reader Wang".equals(name.getText().toString()));
		// The new name is checked both on screen above and in the server's stored profile.
		assertEquals("Reader Wang", OldEndpoints.getData().getProfiles().get(OldScreens.TOKEN).get("User_RealName"));
	}

	@Test
	public void anOpinionLinkOfAWebColumnOpensTheOpinionDetailInTheThemeColour() {
		// Extras read by the column page: one column titled "Board" with id 43 and one page URL.
		// The three lists line up by index.
		Intent intent = new Intent().putExtra("title", "Opinion").putExtra("SERVICEID", 43)
				.putStringArrayListExtra("namelist", new ArrayList<>(Arrays.asList("Board")))
				.putIntegerArrayListExtra("ColumnIdlist", new ArrayList<>(Arrays.asList(43)))
				.putStringArrayListExtra("mUrls", new ArrayList<>(Arrays.asList("https://gov.example/opinion.html")));
		Activity columns = OldWebPageLinksTest.open(screens, ModeNewActivity.class, intent);
		ViewPager pager = (ViewPager) columns.findViewById(R.id.fViewPagerm);
		// The fragment's view exists only after the pager has created it. Its web_service view is
		// turned into a platform WebView through OldWebPageLinksTest.web.
		android.webkit.WebView web = OldWebPageLinksTest.web(((FragmentPagerAdapter) pager.getAdapter()).getItem(0).getView().findViewById(R.id.web_service));
		String link = "https://hongyalive.example/report/9.html";
		// Sets the hit test result the client sees to an anchor with this link, then calls
		// shouldOverrideUrlLoading as a tap on that link would.
		shadowOf(web).setHitTestResult(ShadowWebView.createHitTestResult(android.webkit.WebView.HitTestResult.SRC_ANCHOR_TYPE, link));
		shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, link);
		Intent detail = shadowOf(columns).getNextStartedActivity();
		// This link must open YuQingDetailActivity rather than load inside the column.
		assertEquals(YuQingDetailActivity.class.getName(), detail.getComponent().getClassName());

		Activity page = screens.open(YuQingDetailActivity.class, detail).setup().get();
		assertEquals(Color.parseColor(THEME), background(page, R.id.title_bg));
		// The detail page must load the same link it was opened with.
		assertEquals(link, shadowOf(OldWebPageLinksTest.web(page.findViewById(R.id.web_service))).getLastLoadedUrl());
	}

	/** The profile info as the user centre opens it, for a user without a real name or details yet. */
	Activity openInfo(String userName) {
		// Every extra the page reads is set, all empty except the user name, as for a user who has
		// no details yet.
		Intent intent = new Intent(ApplicationProvider.getApplicationContext(), MyInforMationActivity.class)
				.putExtra("MY_INFORMATION_USERNAME", userName).putExtra("MY_INFORMATION_REALNAME", "")
				.putExtra("MY_INFORMATION_HEAD", "").putExtra("MY_INFORMATION_COMPANY", "").putExtra("MY_INFORMATION_POST", "")
				.putExtra("MY_INFORMATION_PHONE", "").putExtra("MY_INFORMATION_CITY", "");
		return screens.open(MyInforMationActivity.class, intent).setup().get();
	}

	static void changePassword(Activity info, String old, String fresh) {
		info.findViewById(R.id.linear_password).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		((EditText) dialog.findViewById(R.id.pre_pass)).setText(old);
		((EditText) dialog.findViewById(R.id.xing_pass)).setText(fresh);
		((EditText) dialog.findViewById(R.id.setfirm_pass)).setText(fresh);
		// The new password goes into both the new and the confirm field, so only the old password
		// decides whether the change passes.
		dialog.findViewById(R.id.psure_img).performClick();
	}

	@Test
	public void aPasswordChangeNeedsTheOldPasswordAndKeepsTheNewOne() throws Exception {
		// The server keeps passwords as the MD5 of the text, keyed by phone number. The final
		// check compares hashes computed the same way.
		OldEndpoints.getData().getPasswords().put("13911112222", CommonUtils.MD5("secret1"));
		// This login has a non-empty token, unlike the later test that saves without a session.
		AppContents.getUserInfo().setLoginInfo("13911112222", "", 8, "phone-13911112222", "13911112222");
		final Activity info = openInfo("13911112222");
		changePassword(info, "wrong1", "secret2");
		// A wrong old password must produce the "原密码错误" toast and leave the page open.
		assertIdleUntil(20_000, () -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(info.isFinishing());
		// The same dialog steps with the right old password. This time the page finishes, and the
		// server holds the hash of the new password.
		changePassword(info, "secret1", "secret2");
		assertIdleUntil(20_000, info::isFinishing);
		assertEquals(CommonUtils.MD5("secret2"), OldEndpoints.getData().getPasswords().get("13911112222"));
	}

	@Test
	public void aSaveWithoutASessionOpensTheLoginWhoseRegisterLinkOpensTheWebRegistration() throws Exception {
		// The empty token argument leaves the user without a session, so the save below is
		// expected to lead to the login screen.
		AppContents.getUserInfo().setLoginInfo("reader", "pwd", 7, "", "13800000000");
		final Activity info = openInfo("reader");
		assertEquals("reader", ((TextView) info.findViewById(R.id.text_name)).getText().toString());
		info.findViewById(R.id.linear_company).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		((EditText) dialog.findViewById(R.id.edni_text)).setText("City Paper");
		dialog.findViewById(R.id.sure_img).performClick();
		final Intent[] next = new Intent[1];
		// A lambda cannot assign a local variable, so the one-element array carries out the intent
		// it captures. The wait stops at the first started activity.
		assertIdleUntil(20_000, () -> (next[0] = shadowOf(info).getNextStartedActivity()) != null);
		assertEquals(LoginActivity.class.getName(), next[0].getComponent().getClassName());
		// The company field stays empty, so the refused save changed nothing on screen.
		assertEquals("", ((TextView) info.findViewById(R.id.text_company)).getText().toString());

		Activity login = screens.open(LoginActivity.class, next[0]).setup().get();
		assertEquals(Color.parseColor(THEME), background(login, R.id.title_bg));
		// The login screen's register link must open the web registration.
		login.findViewById(R.id.regist_use).performClick();
		assertEquals(RegisterH5Activity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
	}
}
