/*
 * Checks government account pages (YingtanZWHActivity) against the server store. The tests cover
 * reaching an account from a service window entry, following and unfollowing it, opening an
 * account with no image, and a guest who logs in while the account's columns are removed. Each
 * test seeds data.getAccounts() under the account id, opens the page and waits on the follow
 * label, whose text switches between the unfollowed and followed forms. Follows are read back from
 * data.getLinkFollows(), a set of account ids per token, and account(id) builds the intent used to
 * open a page directly.
 */
package com.obdatia.zsyb.yintan;

import static com.raltetix.core.TestWaits.awaitTicking;
import static com.raltetix.core.TestWaits.layOut;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.obdatia.zsyb.R;
import com.obdatia.zsyb.common.AppContents;
import com.obdatia.zsyb.yanbian.YanBianZSTActivity;
import com.obdatia.zsyb.yintan.zst.YingtanZWHActivity;
import com.raltetix.core.Screens;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import server.OldRegionalEndpoints;
import server.StandInServer;

/** A government account (a service window entry without a link) opens on its own page, which the user follows and unfollows. */
@RunWith(RobolectricTestRunner.class)
public class OldGovAccountTest {

	@Rule
	public final Screens screens = new Screens();

	@Test
	public void anAccountOpensFromTheServiceWindowAndIsFollowed() throws Exception {
		OldRegionalEndpoints.Data data = OldRegionalEndpoints.data(StandInServer.start().getStore());
		AppContents.init(RuntimeEnvironment.getApplication());
		AppContents.getUserInfo().setLoginInfo("gov", "", 6L, "tok-gov", "13800000000");
		// The service types are cleared so the single type 4 becomes tab 0 of the pager read
		// below.
		data.getServiceTypes().clear();
		data.getServiceTypes().add(OldLeaderPageTest.map("Id", 4, "SerTypeName", "政务号", "TypeValue", 17));
		// Link 77 has an empty Url, which sends the tap to the account page rather than a web
		// page; its Id is also the account key seeded next.
		data.getServiceLinks().put(4, new ArrayList<>(Arrays.asList(OldLeaderPageTest.map("Id", 77, "Name", "市公安局", "Detail", "市公安局", "Url", ""))));
		// The account's TypeValue 17 matches the service type's, and ChildClassifys gives it a
		// single column.
		data.getAccounts().put(77, OldLeaderPageTest.map("Name", "市公安局", "Description", "户政、出入境", "Imageurl", "https://img.example/police.png", "TypeValue", 17,
				"ChildClassifys", Arrays.asList(OldLeaderPageTest.map("Id", "771", "Name", "警务公开", "Url", "https://gov.example/police"))));

		FragmentActivity zst = screens.open(YanBianZSTActivity.class).setup().get();
		ViewPager pager = zst.findViewById(R.id.viewpager);
		// Fragment 0 of the pager is the page for the first service type, and its grid holds that
		// type's links.
		GridView grid = ((android.support.v4.app.FragmentPagerAdapter) pager.getAdapter()).getItem(0).getView().findViewById(R.id.gridview);
		// The page shows its cached links first, then the server's.
		awaitTicking(() -> grid.getAdapter().getCount() == 1 && ((com.obdatia.zsyb.result.ServiceLink) grid.getAdapter().getItem(0)).getId() == 77);
		// performItemClick fires the grid's item listener for position 0, link 77.
		shadowOf(grid).performItemClick(0);
		Intent open = shadowOf(zst).getNextStartedActivity();
		assertEquals(YingtanZWHActivity.class.getName(), open.getComponent().getClassName());

		YingtanZWHActivity account = screens.open(YingtanZWHActivity.class, open).setup().get();
		TextView follow = account.findViewById(R.id.zwh_follow);
		// Waiting on the unfollowed label makes sure the account has loaded before its title is
		// read.
		awaitTicking(() -> "+ 关注".equals(follow.getText().toString()));
		assertEquals("市公安局", ((TextView) account.findViewById(R.id.text_title)).getText().toString());
		follow.performClick();
		awaitTicking(() -> "已关注".equals(follow.getText().toString()));
		// Following adds 77 to the set filed under tok-gov.
		assertTrue(data.getLinkFollows().get("tok-gov").contains(77));

		follow.performClick();
		awaitTicking(() -> "+ 关注".equals(follow.getText().toString()));
		// Unfollowing removes 77 but leaves the set in the map, empty, so get does not return null
		// here.
		assertTrue(data.getLinkFollows().get("tok-gov").isEmpty());
	}

	/**
	 * Builds the direct intent: the account id in SERVICEID and the type value as the string "17"
	 * in EXTRA_ALBUM_INDEX.
	 */
	private static Intent account(int id) {
		return new Intent(RuntimeEnvironment.getApplication(), YingtanZWHActivity.class).putExtra("SERVICEID", id).putExtra("EXTRA_ALBUM_INDEX", "17");
	}

	@Test
	public void anAccountWithoutAPictureOpensWithItsHeader() throws Exception {
		OldRegionalEndpoints.Data data = OldRegionalEndpoints.data(StandInServer.start().getStore());
		AppContents.init(RuntimeEnvironment.getApplication());
		AppContents.getUserInfo().setLoginInfo("gov", "", 6L, "tok-gov", "13800000000");
		// This account's map has no Imageurl key at all.
		data.getAccounts().put(79, OldLeaderPageTest.map("Name", "市税务局", "Description", "纳税服务", "TypeValue", 17,
				"ChildClassifys", Arrays.asList(OldLeaderPageTest.map("Id", "791", "Name", "税务公开", "Url", "https://gov.example/tax"))));

		YingtanZWHActivity page = screens.open(YingtanZWHActivity.class, account(79)).setup().get();
		TextView follow = page.findViewById(R.id.zwh_follow);
		awaitTicking(() -> "+ 关注".equals(follow.getText().toString()));
		// zwh_name must still show the account name when there is no picture to load.
		assertEquals("市税务局", ((TextView) page.findViewById(R.id.zwh_name)).getText().toString());
	}

	@Test
	public void anAccountWhoseColumnsAreGoneAfterTheLoginStillLaysOut() throws Exception {
		OldRegionalEndpoints.Data data = OldRegionalEndpoints.data(StandInServer.start().getStore());
		AppContents.init(RuntimeEnvironment.getApplication());
		// Starts as a guest so that the follow click asks for a login instead of following.
		AppContents.getUserInfo().clearLoginInfo();
		data.getAccounts().put(80, OldLeaderPageTest.map("Name", "市交警支队", "Description", "交通", "Imageurl", "https://img.example/traffic.png", "TypeValue", 17,
				"ChildClassifys", Arrays.asList(OldLeaderPageTest.map("Id", "801", "Name", "路况", "Url", "https://gov.example/road"))));

		YingtanZWHActivity page = screens.open(YingtanZWHActivity.class, account(80)).setup().get();
		ViewPager pager = page.findViewById(R.id.viewpager);
		// One column in ChildClassifys gives one pager page.
		awaitTicking(() -> pager.getAdapter().getCount() == 1);
		// a guest's follow asks for the login; meanwhile the account's columns were taken away
		page.findViewById(R.id.zwh_follow).performClick();
		// The login screen is started for a result, and its intent is kept to deliver that result
		// back.
		ShadowActivity.IntentForResult login = shadowOf(page).getNextStartedActivityForResult();
		// The account is replaced with an empty column list before the login returns, so the page
		// reloads an account with no columns.
		data.getAccounts().put(80, OldLeaderPageTest.map("Name", "市交警支队", "Description", "交通", "Imageurl", "https://img.example/traffic.png", "TypeValue", 17,
				"ChildClassifys", Collections.emptyList()));
		// The login is completed by setting a new token, so the follow made after login is filed
		// under tok-gov-columns alone.
		AppContents.getUserInfo().setLoginInfo("gov", "", 6L, "tok-gov-columns", "13800000000");
		// Delivers result code 6 for the login request, after which the page must carry out the
		// pending follow.
		shadowOf(page).receiveResult(login.intent, 6, null);
		// Both effects must appear: the pager emptied by the reload and account 80 followed;
		// containsKey is checked first because get returns null until the follow arrives.
		awaitTicking(() -> pager.getAdapter().getCount() == 0 && data.getLinkFollows().containsKey("tok-gov-columns") && data.getLinkFollows().get("tok-gov-columns").contains(80));
		// Lays out the whole window so the tab strip's children reflect the emptied pager before
		// they are counted.
		layOut(page.getWindow().getDecorView(), 1920);
		// the tab strip no longer shows the column that is gone
		assertEquals(0, ((ViewGroup) ((ViewGroup) page.findViewById(R.id.tablayout)).getChildAt(0)).getChildCount());
	}
}
