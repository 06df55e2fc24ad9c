package com.obdatia.zsyb;

import static com.raltetix.core.TestWaits.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.EditText;
import android.widget.ListView;

import com.obdatia.zsyb.app.AppInvitationActivity;
import com.obdatia.zsyb.app.RegistCodeActivity;
import com.obdatia.zsyb.app.RegisterH5Activity;
import com.obdatia.zsyb.app.SettingLinkPhone;
import com.obdatia.zsyb.app.SettingZhanghu;
import com.obdatia.zsyb.comment.DefaultWeb;
import com.obdatia.zsyb.common.AppContents;
import com.obdatia.zsyb.page.TransactionMainTabAct;
import com.obdatia.zsyb.util.CommonUtils;
import com.raltetix.core.Screens;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import server.OldEndpoints;

import java.util.HashMap;
import java.util.Map;

/** The other version's account pages: the web registration, binding a phone, invite codes and their history. */
@RunWith(RobolectricTestRunner.class)
public class OldWebRegisterAndInviteTest {

	@Rule
	public final Screens screens = new Screens();

	@Before
	public void setUp() {
		// Runs first so the endpoints and the signed-in user exist before the password entry below
		// is added to the same data.
		OldScreens.serverAndUser();
		// Stores the phone number with the MD5 digest of secret1, the same digest the autologin
		// link carries; both login tests expect session id phone-13911112222 once a sign-in with
		// this entry succeeds.
		OldEndpoints.getData().getPasswords().put("13911112222", CommonUtils.MD5("secret1"));
	}

	@Test
	public void theRegistrationPageLogsTheNewUserInAndOpensTheAccountData() throws Exception {
		final Activity page = OldWebPageLinksTest.open(screens, RegisterH5Activity.class, new Intent());
		android.webkit.WebView web = OldWebPageLinksTest.web(page.findViewById(R.id.webview_register));
		// Only the part before the query string is compared, so whatever parameters the page adds
		// to the registration address do not affect the test.
		assertEquals("https://cms.newsapp.example/m/register.html", shadowOf(web).getLastLoadedUrl().split("\\?")[0]);
		// Calls the client directly, as the page would by navigating, with the uid and password
		// digest that setUp stored.
		shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "aheading://autologin?Uid=13911112222&PWD=" + CommonUtils.MD5("secret1"));
		// The page finishes itself only after the login answer arrives, so this wait covers the
		// network round trip.
		await(page::isFinishing);
		assertEquals("phone-13911112222", AppContents.getUserInfo().getSessionId());
		// getNextStartedActivity removes the intent from Robolectric's queue, so a second call
		// would return a later one or null.
		assertEquals(SettingZhanghu.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void aPageThatNeedsAPhoneBindsOneAndLogsInWithIt() throws Exception {
		Activity paper = OldWebPageLinksTest.open(screens, DefaultWeb.class, new Intent().putExtra("INTENT_LINK_URL", "https://paper.example/3.html"));
		android.webkit.WebView web = OldWebPageLinksTest.web(paper.findViewById(R.id.webview_newspaper));
		// NeedBindUid makes the page ask for confirmation in a dialog instead of navigating, which
		// is why the dialog is fetched next.
		shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "aheading://NeedBindUid");
		Dialog ask = ShadowDialog.getLatestDialog();
		// Confirming is what starts the phone-binding screen checked below.
		ask.findViewById(R.id.warn_sure).performClick();
		Intent bind = shadowOf(paper).getNextStartedActivity();
		assertEquals(SettingLinkPhone.class.getName(), bind.getComponent().getClassName());

		// Opens the form with the very intent the paper page started, so it receives exactly the
		// extras that page put in.
		final Activity form = OldWebPageLinksTest.open(screens, SettingLinkPhone.class, bind);
		((EditText) form.findViewById(R.id.use_name)).setText("13911112222");
		((EditText) form.findViewById(R.id.password_use)).setText("secret1");
		form.findViewById(R.id.finish).performClick();
		await(form::isFinishing);
		// 123 is the result code the form sets before finishing after a successful bind.
		assertEquals(123, shadowOf(form).getResultCode());
		assertEquals("phone-13911112222", AppContents.getUserInfo().getSessionId());
	}

	@Test
	public void theInviteHistoryTabListsWhomTheUserInvited() throws Exception {
		Map<String, Object> me = new HashMap<>();
		// The code R777 is owned by the signed-in token, so the history tab of this user finds the
		// invitations made with it.
		me.put("Token", OldScreens.TOKEN);
		me.put("Name", "reader");
		OldEndpoints.getData().getInviteCodes().put("R777", me);
		Map<String, Object> li = new HashMap<>();
		li.put("InviterCode", "R777");
		li.put("InviteName", "Li");
		li.put("InviteTime", "2026-12-01 10:00:00");
		// A single invitation whose InviterCode points at R777; the list below must show exactly
		// this one row.
		OldEndpoints.getData().getInvitations().put("li-token", li);
		Activity activity = OldWebPageLinksTest.open(screens, AppInvitationActivity.class, new Intent().putExtra("VITECODE", "R777").putExtra("ACTIVITYNAME", "Invite"));
		final ViewPager pages = (ViewPager) activity.findViewById(R.id.fViewPager);
		// The adapter count reaches 1 only once the screen has built its tab, so the fragment's
		// view exists after this wait.
		await(() -> pages.getAdapter().getCount() == 1);
		ListView list = (ListView) ((FragmentPagerAdapter) pages.getAdapter()).getItem(0).getView().findViewById(R.id.lv);
		assertEquals(1, list.getAdapter().getCount());
	}

	@Test
	public void anInviteCodeAfterRegisteringIsAppliedAndTheMainScreenOpens() throws Exception {
		Map<String, Object> inviter = new HashMap<>();
		inviter.put("Token", "wang-token");
		inviter.put("Name", "Wang");
		// W123 belongs to a different user, wang-token, so applying it records an invitation for
		// the signed-in token.
		OldEndpoints.getData().getInviteCodes().put("W123", inviter);
		final Activity activity = OldWebPageLinksTest.open(screens, RegistCodeActivity.class, new Intent());
		((EditText) activity.findViewById(R.id.init_code)).setText("W123");
		activity.findViewById(R.id.image_finsh).performClick();
		// First waits for the server to record the invitation under the signed-in token, then for
		// the next activity; peek leaves that intent in the queue for the assertion below.
		await(() -> OldEndpoints.getData().getInvitations().containsKey(OldScreens.TOKEN));
		await(() -> shadowOf(activity).peekNextStartedActivity() != null);
		assertEquals(TransactionMainTabAct.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}
}
