/*
 * Seeds regional volunteer data tied to the logged-in user's token: two activities, the first
 * collected and the second joined through a sign-up entry. The first test opens the host, and
 * openTab clicks a tab label, idles the main looper, checks the current tab and opens the activity
 * named in that tab's intent itself, whose list must then show just the matching activity. The
 * second test seeds fifteen collected activities and pulls up past the end while the next page is
 * empty, expecting fifteen rows still. It then adds a sixteenth and expects a second pull to
 * append it.
 */
package com.obdatia.zsyb.yanbian;

import static com.raltetix.core.TestWaits.awaitTicking;
import static com.raltetix.core.TestWaits.layOut;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ListView;
import android.widget.TabHost;

import androidx.test.core.app.ApplicationProvider;

import com.obdatia.zsyb.R;
import com.obdatia.zsyb.common.AppContents;
import com.obdatia.zsyb.yintan.OldLeaderPageTest;
import com.raltetix.core.Screens;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import server.OldRegionalEndpoints;
import server.StandInServer;

/**
 * "My volunteering" (MyVolunteerActivity, a TabActivity opened from the mine tab): its two tabs list the volunteer
 * activities the user collected and the ones the user joined. Robolectric's TabHost keeps each tab's intent but
 * starts no activity (and LocalActivityManager.startActivity fails inside Robolectric's ActivityThread), so the
 * test starts the current tab's intent itself.
 */
@RunWith(RobolectricTestRunner.class)
public class OldMyVolunteerTabsTest {

	@Rule
	public final Screens screens = new Screens();

	/**
	 * The same token is set as the login in setUp and used as the key of the collected and sign-up
	 * entries, so the server's answers match this user.
	 */
	private static final String TOKEN = "tok-b5-volunteer";

	@Before
	public void setUp() {
		OldRegionalEndpoints.Data data = OldRegionalEndpoints.data(StandInServer.start().getStore());
		AppContents.init(ApplicationProvider.getApplicationContext());
		AppContents.getUserInfo().setLoginInfo("vol5", "", 15L, TOKEN, "13800000000");
		data.getVolunteerActivities().add(OldLeaderPageTest.map("Idx", 9531, "Title", "图书馆整理", "Status", "1", "ActivityTime", "2026-12-22"));
		data.getVolunteerActivities().add(OldLeaderPageTest.map("Idx", 9532, "Title", "冬季送温暖", "Status", "1", "ActivityTime", "2026-12-23"));
		// Only the first activity is collected, so the collection tab must list exactly that one.
		data.getVolunteerCollected().put(TOKEN, new ArrayList<>(java.util.Arrays.asList(9531)));
		java.util.List<kotlin.Pair<String, java.util.Map<String, Object>>> joined = new ArrayList<>();
		// The sign-up list of the second activity holds one entry pairing this user's token with
		// an application form, which makes that activity the joined one.
		joined.add(new kotlin.Pair<>(TOKEN, OldLeaderPageTest.map("ApplyName", "志愿者")));
		data.getSignUps().put(9532, joined);
	}

	/** Clicks the tab's label, then starts the current tab's own intent (a TabHost's intent tab). */
	private Activity openTab(MyVolunteerActivity host, int label, int index) throws Exception {
		host.findViewById(label).performClick();
		// Idling runs the work the click posted to the main looper before the current tab is read.
		shadowOf(Looper.getMainLooper()).idle();
		TabHost tabs = host.getTabHost();
		assertEquals(index, tabs.getCurrentTab());
		// The tab's content intent is read through the shadows, since the TabHost never starts it.
		Intent content = shadowOf(shadowOf(tabs).getCurrentTabSpec()).getContentAsIntent();
		@SuppressWarnings("unchecked")
		Class<? extends Activity> page = (Class<? extends Activity>) Class.forName(content.getComponent().getClassName());
		return screens.open(page, content).setup().get();
	}

	private static String title(ListView rows) {
		// Casts the first item to NeedHelp.Needhelpbean and reads its title; only row 0 is looked
		// at.
		return ((NeedHelp.Needhelpbean) rows.getItemAtPosition(0)).getTitle();
	}

	@Test
	public void theTabsListTheCollectedAndTheJoinedActivities() throws Exception {
		MyVolunteerActivity host = screens.open(MyVolunteerActivity.class).setup().get();

		Activity joined = openTab(host, R.id.tv_participate_in, 1);
		assertTrue(joined instanceof VolunteerParticipateInActivity);
		ListView joinedRows = joined.findViewById(R.id.lv_myVolunteer);
		// Subtracting the footer views counts only data rows, so the wait ends when exactly one
		// activity is listed; the limit here is raised to 30 seconds.
		awaitTicking(30_000, () -> joinedRows.getAdapter() != null && joinedRows.getAdapter().getCount() - joinedRows.getFooterViewsCount() == 1);
		assertEquals("冬季送温暖", title(joinedRows));

		Activity collected = openTab(host, R.id.id_collection, 0);
		assertTrue(collected instanceof VolunteerCollectionActivity);
		ListView collectedRows = collected.findViewById(R.id.lv_myVolunteer);
		awaitTicking(30_000, () -> collectedRows.getAdapter() != null && collectedRows.getAdapter().getCount() - collectedRows.getFooterViewsCount() == 1);
		assertEquals("图书馆整理", title(collectedRows));
	}

	/** Scrolls the screen's list to its end and pulls it on up, as a finger does to load the next page. */
	private static void scrollToTheEndAndPullUp(Activity screen, ListView rows) {
		layOut(screen.getWindow().getDecorView(), 1920);
		// Selecting the last row brings the list to its end, so the upward drag that follows goes
		// to loading the next page rather than scrolling.
		rows.setSelection(rows.getCount() - 1);
		layOut(screen.getWindow().getDecorView(), 1920);
		SmartRefreshLayout refresh = screen.findViewById(R.id.smartRefreshLayout);
		long time = SystemClock.uptimeMillis();
		// The finger goes down at y 1500, moves up to 1000 and then 600, and lifts at 600, a 900
		// pixel upward pull at x 500; every event uses the same time.
		int[][] moves = {{MotionEvent.ACTION_DOWN, 1500}, {MotionEvent.ACTION_MOVE, 1000}, {MotionEvent.ACTION_MOVE, 600}, {MotionEvent.ACTION_UP, 600}};
		for (int[] move : moves) {
			refresh.dispatchTouchEvent(MotionEvent.obtain(time, time, move[0], 500f, move[1], 0));
		}
		// Right after the lift the layout must be in the Loading state, and waiting for None means
		// the load has finished before the caller counts rows.
		assertEquals(RefreshState.Loading, refresh.getState());
		awaitTicking(() -> refresh.getState() == RefreshState.None);
	}

	@Test
	public void anEmptyNextPageOfTheCollectedListIsAskedForAgain() throws Exception {
		OldRegionalEndpoints.Data data = OldRegionalEndpoints.data(StandInServer.start().getStore());
		String token = "tok-b5-volunteer-pages";
		AppContents.getUserInfo().setLoginInfo("vol6", "", 16L, token, "13800000000");
		List<Integer> ids = new ArrayList<>();
		// Ids 9571 to 9585 make fifteen activities, all put in this user's collected list, which
		// the first load shows in full.
		for (int id = 9571; id <= 9585; id++) {
			data.getVolunteerActivities().add(OldLeaderPageTest.map("Idx", id, "Title", "活动" + id, "Status", "1"));
			ids.add(id);
		}
		data.getVolunteerCollected().put(token, ids);

		VolunteerCollectionActivity collected = screens.open(VolunteerCollectionActivity.class).setup().get();
		ListView rows = collected.findViewById(R.id.lv_myVolunteer);
		SmartRefreshLayout refresh = collected.findViewById(R.id.smartRefreshLayout);
		awaitTicking(() -> rows.getAdapter().getCount() == 15 && refresh.getState() == RefreshState.None);
		// the second page is empty yet
		scrollToTheEndAndPullUp(collected, rows);
		// After a pull onto an empty page the count must stay 15, with no row lost or repeated.
		assertEquals(15, rows.getAdapter().getCount());

		// Activity 9586 is created and its id added to the collected ids, so the page that was
		// empty before now has one row.
		data.getVolunteerActivities().add(OldLeaderPageTest.map("Idx", 9586, "Title", "活动9586", "Status", "1"));
		ids.add(9586);
		scrollToTheEndAndPullUp(collected, rows);
		awaitTicking(() -> rows.getAdapter().getCount() == 16);
		// The new activity must be the sixteenth row, at index 15, after the fifteen kept from
		// before.
		assertEquals("活动9586", ((NeedHelp.Needhelpbean) rows.getItemAtPosition(15)).getTitle());
	}
}
