/*
 * Tests of fragment pages hosted by BaseFragmentActivity, plus the classified-ads list and detail
 * screens. Each fragment test first assigns the page to the static Constants.usefragment and then
 * opens the host, so the assignment must come before the open. Profiles, invite codes, column
 * articles and ads are seeded into the OldEndpoints store, and the tests wait for text or list
 * counts because the pages load them asynchronously. One test holds AsyncTasks in a paused
 * executor to deliver a load only after the host is destroyed.
 */
package com.obdatia.zsyb;

import static com.raltetix.core.TestWaits.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.ListView;
import android.widget.TextView;

import com.obdatia.zsyb.app.AboutActivity;
import com.obdatia.zsyb.app.HelpActivity;
import com.obdatia.zsyb.app.SortListNeActivity;
import com.obdatia.zsyb.app.SortbyDetailActivity;
import com.obdatia.zsyb.app.UserCenterActivity;
import com.obdatia.zsyb.app.WebServiceActivity;
import com.obdatia.zsyb.app.ZhiBoVideoActivity;
import com.obdatia.zsyb.common.Constants;
import com.obdatia.zsyb.page.BaseFragmentActivity;
import com.obdatia.zsyb.page.MineCollectActivity;
import com.obdatia.zsyb.page.SecondtabActivity;
import com.raltetix.core.Screens;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import server.OldEndpoints;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Tab pages of the other version's main screen: the 8607 mine tab, the default news tab, the live tab's video page and the discovery tab's classified ads. */
@RunWith(RobolectricTestRunner.class)
public class OldTabPagesTest {

	@Rule
	public final Screens screens = new Screens();

	@Before
	public void setUp() {
		// Sets up the server data and the signed-in user that every test here relies on.
		OldScreens.serverAndUser();
	}

	@Test
	public void theUserCenterShowsTheNameAndOpensCollectionsHelpAndAbout() throws Exception {
		OldEndpoints.getData().getProfiles().put(OldScreens.TOKEN, new HashMap<>());
		// The profile is keyed by the same token the signed-in user carries, so the user center
		// loads this name.
		OldEndpoints.getData().getProfiles().get(OldScreens.TOKEN).put("User_RealName", "Reader Li");
		Constants.usefragment = new UserCenterActivity();
		Activity host = screens.open(BaseFragmentActivity.class).setup().get();
		final TextView name = (TextView) host.findViewById(R.id.text_nickname);
		await(() -> "Reader Li".equals(name.getText().toString()));
		// Parallel arrays: each clickable row is paired with the screen it must start, checked in
		// order.
		int[] items = {R.id.linear_collection, R.id.linear_help, R.id.linear_about};
		Class<?>[] pages = {MineCollectActivity.class, HelpActivity.class, AboutActivity.class};
		Intent page = null;
		for (int i = 0; i < items.length; i++) {
			host.findViewById(items[i]).performClick();
			// Each click leaves its own started intent, read before the next click; after the loop
			// page holds the last one, the about screen's intent.
			page = shadowOf(host).getNextStartedActivity();
			assertEquals(pages[i].getName(), page.getComponent().getClassName());
		}
		Activity about = screens.open(AboutActivity.class, page).setup().get();
		// Only the start of the contact text is fixed, so the check uses startsWith.
		assertTrue(((TextView) about.findViewById(R.id.tv_contact_mode)).getText().toString().startsWith("新闻热线"));
	}

	@Test
	public void aProfileWithoutAnImageOrAJobShowsTheDefaultAvatarAndHidesTheJobLine() throws Exception {
		OldEndpoints.getData().getProfiles().put(OldScreens.TOKEN, new HashMap<>());
		// a null value leaves the field out of the server's reply
		OldEndpoints.getData().getProfiles().get(OldScreens.TOKEN).put("Image", com.google.gson.JsonNull.INSTANCE);
		OldEndpoints.getData().getProfiles().get(OldScreens.TOKEN).put("Job", com.google.gson.JsonNull.INSTANCE);
		Constants.usefragment = new UserCenterActivity();
		Activity host = screens.open(BaseFragmentActivity.class).setup().get();
		final TextView exit = (TextView) host.findViewById(R.id.text_exit);
		// The exit text appears only once the page has bound its profile, so it marks the point
		// where the avatar and job line can be read.
		await(() -> "退出".equals(exit.getText().toString()));
		// getCreatedFromResId shows which resource built the drawable; R.drawable.pic is the
		// default avatar.
		assertEquals(R.drawable.pic, shadowOf(((android.widget.ImageView) host.findViewById(R.id.img_head)).getDrawable()).getCreatedFromResId());
		// With no job in the profile, the whole job row is hidden rather than shown empty.
		assertEquals(android.view.View.GONE, host.findViewById(R.id.linear_infor).getVisibility());
	}

	@Test
	public void theUserCentersExitForgetsTheRememberedLoginAndOpensTheLogin() throws Exception {
		OldEndpoints.getData().getProfiles().put(OldScreens.TOKEN, new HashMap<>());
		OldEndpoints.getData().getProfiles().get(OldScreens.TOKEN).put("User_RealName", "Reader Li");
		// Mode 0 is MODE_PRIVATE; the same PrefsFile file holds the remembered login name.
		android.content.SharedPreferences prefs = ApplicationProvider.getApplicationContext().getSharedPreferences("PrefsFile", 0);
		// commit() writes synchronously, so the stored name exists before the screen opens.
		prefs.edit().putString("dataname", "reader").commit();
		Constants.usefragment = new UserCenterActivity();
		Activity host = screens.open(BaseFragmentActivity.class).setup().get();
		final TextView exit = (TextView) host.findViewById(R.id.text_exit);
		await(() -> "退出".equals(exit.getText().toString()));
		host.findViewById(R.id.linear_exit).performClick();
		assertEquals(com.obdatia.zsyb.app.LoginActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
		// Exiting must both open the login screen and remove the remembered name.
		assertFalse(prefs.contains("dataname"));
	}

	@Test
	public void theUserCentersRecommendSheetShowsTheInviteCode() throws Exception {
		Map<String, Object> me = new HashMap<>();
		me.put("Token", OldScreens.TOKEN);
		// The invite code is keyed to a record whose Token is the signed-in user's, which is how
		// the sheet finds R777.
		OldEndpoints.getData().getInviteCodes().put("R777", me);
		Constants.usefragment = new UserCenterActivity();
		Activity host = screens.open(BaseFragmentActivity.class).setup().get();
		final TextView exit = (TextView) host.findViewById(R.id.text_exit);
		await(() -> "退出".equals(exit.getText().toString()));
		host.findViewById(R.id.linear_recommend).performClick();
		// The recommend sheet is a dialog, so its view is found through the latest dialog rather
		// than the host.
		TextView code = (TextView) org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.qqm);
		assertEquals("我的邀请码：R777", code.getText().toString());
	}

	@Test
	public void aProfileThatComesAfterTheUserCenterIsClosedIsDropped() throws Exception {
		// the user leaves while the profile reload that the screen's resume started is loading
		PausedExecutorService held = new PausedExecutorService();
		// AsyncTasks now queue in held instead of running, which keeps the resume's profile load
		// pending.
		ShadowPausedAsyncTask.overrideExecutor(held);
		Constants.usefragment = new UserCenterActivity();
		ActivityController<BaseFragmentActivity> screen = screens.open(BaseFragmentActivity.class).setup();
		// The host is torn down while the load is still held.
		screen.pause().stop().destroy();
		// Runs the held load only after destroy, then idles the main looper so its result is
		// delivered to the closed screen; the test passes if nothing throws.
		held.runAll();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void theUserCenterOpensAScannedNewsLinkInTheBrowser() throws Exception {
		UserCenterActivity center = new UserCenterActivity();
		Constants.usefragment = center;
		Activity host = screens.open(BaseFragmentActivity.class).setup().get();
		// Calls the fragment's result callback directly with a scan result holding a news link.
		center.onActivityResult(1, 1, new Intent().putExtra("INTENT_SCAN_CODE_RESULT", "https://news.example/a.xml"));
		Intent page = shadowOf(host).getNextStartedActivity();
		assertEquals(WebServiceActivity.class.getName(), page.getComponent().getClassName());
		assertEquals("https://news.example/a.xml", page.getStringExtra("INTENT_LINK_URL"));
	}

	@Test
	public void theDefaultTenantsNewsTabShowsTheStoredColumnsAndTheirNews() throws Exception {
		// The database outlives a test class: drop the columns that other tests stored.
		com.obdatia.zsyb.db.DatabaseHelper helper = com.j256.ormlite.android.apptools.OpenHelperManager.getHelper(ApplicationProvider.getApplicationContext(), com.obdatia.zsyb.db.DatabaseHelper.class);
		// Clearing the stored column relations leaves only the columns the setUp below stores.
		com.j256.ormlite.table.TableUtils.clearTable(helper.getConnectionSource(), com.obdatia.zsyb.data.ClassifyRelation.class);
		com.j256.ormlite.android.apptools.OpenHelperManager.releaseHelper();
		// Runs another test class's setUp to seed the stored columns for the default tenant.
		new OldMainTabTest().setUp();
		// The raw List cast fits the list of article maps into the store's value type; column 31
		// gets one article.
		OldEndpoints.getData().getColumnArticles().put(31L, (List) new ArrayList<>(Arrays.asList(OldColumnScreensTest.article(7, "Cup final"))));
		Constants.usefragment = new SecondtabActivity();
		Activity host = screens.open(BaseFragmentActivity.class).setup().get();
		ViewPager pager = (ViewPager) host.findViewById(R.id.fViewPager);
		// One stored column gives one pager page, whose list must then show its one article.
		assertEquals(1, pager.getAdapter().getCount());
		final ListView news = (ListView) ((FragmentPagerAdapter) pager.getAdapter()).getItem(0).getView().findViewById(R.id.create_newlist);
		await(() -> news.getCount() == 1);
	}

	@Test
	public void theLiveTabsVideoPageListsItsColumnsNews() throws Exception {
		// Column 33 here matches the id passed to newInstance below.
		OldEndpoints.getData().getColumnArticles().put(33L, (List) new ArrayList<>(Arrays.asList(OldColumnScreensTest.article(8, "Live match"))));
		Constants.usefragment = ZhiBoVideoActivity.newInstance(33, "Live");
		Activity host = screens.open(BaseFragmentActivity.class).setup().get();
		final ListView news = (ListView) host.findViewById(R.id.create_newlist);
		await(() -> news.getCount() == 1);
	}

	@Test
	public void theDiscoveryTabsClassifiedAdsAreListedAndAnAdShowsItsDetailAndCalls() throws Exception {
		Map<String, Object> ad = new HashMap<>();
		// ClassifyId 5 matches the extra in the list intent, so this ad is the list's one row.
		ad.put("ClassifyId", 5);
		ad.put("Title", "Room to let");
		ad.put("Phone", "13700000000");
		ad.put("Address", "2 Street");
		ad.put("Detail", "Sunny");
		OldEndpoints.getData().getAds().add(ad);
		Intent intent = new Intent(ApplicationProvider.getApplicationContext(), SortListNeActivity.class).putExtra("ClassifyId", 5).putExtra("name", "Housing");
		Activity ads = screens.open(SortListNeActivity.class, intent).setup().get();
		final ListView list = (ListView) ads.findViewById(R.id.sortylist_view);
		await(() -> list.getAdapter().getCount() == 1);
		shadowOf(list).performItemClick(0);
		Intent detail = shadowOf(ads).getNextStartedActivity();
		assertEquals(SortbyDetailActivity.class.getName(), detail.getComponent().getClassName());
		Activity page = screens.open(SortbyDetailActivity.class, detail).setup().get();
		// The detail joins title, address, phone, an empty line and the detail text with newlines.
		assertEquals("Room to let\n2 Street\n13700000000\n\nSunny", ((TextView) page.findViewById(R.id.old_form_info)).getText().toString());
		page.findViewById(R.id.old_form_submit).performClick();
		// The call button starts a tel: URI with the ad's phone number.
		assertEquals("tel:13700000000", shadowOf(page).getNextStartedActivity().getDataString());
	}
}
