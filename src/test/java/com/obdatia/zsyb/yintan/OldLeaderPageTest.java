/*
 * Tests the leaders page, YingtanLeaderActivity, against StandInServer: the columns stored under
 * key "18" become pager tabs, the leaders stored under each column's id fill that tab's list, and
 * a tap opens LeaderDetailWebActivity on the leader's address. The other tests cover leaving the
 * page while a list is loading, a failed load-more that is asked for again on the next pull, and
 * an offline refresh that empties the list. Each test starts its own server and initialises
 * AppContents before opening the page. map is a public helper that other test classes in the
 * document also use to build server records.
 */
package com.obdatia.zsyb.yintan;

import static com.raltetix.core.TestWaits.awaitAsyncTasks;
import static com.raltetix.core.TestWaits.awaitTicking;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v4.view.ViewPager;
import android.widget.ListView;

import com.obdatia.zsyb.R;
import com.obdatia.zsyb.common.AppContents;
import com.obdatia.zsyb.yanbian.OldPullRefreshTest;
import com.obdatia.zsyb.yintan.news.LeaderDetailWebActivity;
import com.obdatia.zsyb.yintan.news.YingtanLeaderActivity;
import com.obdatia.zsyb.yintan.result.LeaderResult;
import com.raltetix.core.Screens;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import server.OldRegionalEndpoints;
import server.StandInServer;

/** The leaders page (opened by SkipNewsDetail without extras) shows a tab per leader column, each listing its leaders, whose profile page a tap opens. */
@RunWith(RobolectricTestRunner.class)
public class OldLeaderPageTest {

	/**
	 * Every page here is opened through this rule.
	 */
	@Rule
	public final Screens screens = new Screens();

	/**
	 * Builds a HashMap from alternating key and value arguments; for example, map("Id", 7, "Name",
	 * "x") gives {Id=7, Name=x}. A non-String key throws ClassCastException, an odd number of
	 * arguments throws ArrayIndexOutOfBoundsException when the last key looks for its value, and a
	 * repeated key keeps its later value.
	 */
	public static Map<String, Object> map(Object... kv) {
		Map<String, Object> m = new HashMap<>();
		// Steps two at a time: each even index is a key and the next index is its value.
		for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
		return m;
	}

	@Test
	public void leaderColumnListsItsLeadersAndOpensTheirPage() throws Exception {
		StandInServer server = StandInServer.start();
		OldRegionalEndpoints.Data data = OldRegionalEndpoints.data(server.getStore());
		ArrayList<Map<String, Object>> columns = new ArrayList<>();
		columns.add(map("Id", 7, "Name", "市领导"));
		// The page reads its columns from the classify entry keyed "18"; a copy is stored so the
		// list stays mutable.
		data.getClassifies().put("18", new ArrayList<>(columns));
		ArrayList<Map<String, Object>> leaders = new ArrayList<>();
		leaders.add(map("Name", "王一", "Post", "市长", "H5Url", "https://cms.example/leader/1"));
		leaders.add(map("Name", "李二", "Post", "副市长", "H5Url", "https://cms.example/leader/2"));
		// Leaders are keyed by the column's Id as a long (7L), matching the Id 7 given to the
		// column above.
		data.getLeaders().put(7L, new ArrayList<>(leaders));
		AppContents.init(org.robolectric.RuntimeEnvironment.getApplication());

		final YingtanLeaderActivity activity = screens.open(YingtanLeaderActivity.class).setup().get();
		final ViewPager pager = activity.findViewById(R.id.viewpager);
		// Waits for exactly one pager page, one per column, before reading its title.
		awaitTicking(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 1);
		assertEquals("市领导", pager.getAdapter().getPageTitle(0));

		// The list lives in the column's page and may not exist yet, so the null checks keep the
		// wait going instead of failing.
		awaitTicking(() -> {
			ListView list = activity.findViewById(R.id.create_newlist);
			return list != null && list.getAdapter() != null && list.getAdapter().getCount() == 2;
		});
		ListView list = activity.findViewById(R.id.create_newlist);
		// Position 1 is the second leader, whose Post is checked.
		assertEquals("副市长", ((LeaderResult.Data.Model) list.getItemAtPosition(1)).getPost());

		// Clicking position 1 must start the profile with that leader's H5Url in INTENT_LINK_URL.
		list.performItemClick(list, 1, 1);
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(LeaderDetailWebActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("https://cms.example/leader/2", next.getStringExtra("INTENT_LINK_URL"));
		LeaderDetailWebActivity profile = screens.open(LeaderDetailWebActivity.class, next).setup().get();
		// The profile screen must load that same address into its web view.
		assertEquals("https://cms.example/leader/2", shadowOf((android.webkit.WebView) profile.findViewById(R.id.old_web_view)).getLastLoadedUrl());
	}

	@Test
	public void leavingThePageWhileALeaderListLoadsIsQuiet() throws Exception {
		// Leaving the page while the leader list is still loading must not throw.
		OldRegionalEndpoints.Data data = OldRegionalEndpoints.data(StandInServer.start().getStore());
		data.getClassifies().put("18", new ArrayList<>(Arrays.asList(map("Id", 7, "Name", "市领导"))));
		data.getLeaders().put(7L, new ArrayList<>(Arrays.asList(map("Name", "王一", "Post", "市长", "H5Url", "https://cms.example/leader/1"))));
		AppContents.init(org.robolectric.RuntimeEnvironment.getApplication());
		ActivityController<YingtanLeaderActivity> page = screens.open(YingtanLeaderActivity.class);
		// the leader list answers only once the page is left
		synchronized (data.getLeaders()) {
			// The page is set up, seen refreshing and destroyed while the test holds the leaders
			// map's monitor.
			YingtanLeaderActivity activity = page.setup().get();
			// The layout reaching Refreshing means the leader request is in flight.
			awaitTicking(() -> {
				SmartRefreshLayout refresh = activity.findViewById(R.id.smartRefreshLayout);
				return refresh != null && refresh.getState() == RefreshState.Refreshing;
			});
			// Tears the page down in lifecycle order (pause, stop, destroy) while that request is
			// still pending.
			page.pause().stop().destroy();
		}
		// After the monitor is released the pending async tasks run to completion, and the test
		// passes if none of them throws against the destroyed page.
		awaitAsyncTasks();
	}

	@Test
	public void aLeaderPageThatFailedToLoadMoreLoadsThatPageOnTheNextPull() throws Exception {
		OldRegionalEndpoints.Data data = OldRegionalEndpoints.data(StandInServer.start().getStore());
		data.getClassifies().put("18", new ArrayList<>(Arrays.asList(map("Id", 7, "Name", "市领导"))));
		ArrayList<Map<String, Object>> leaders = new ArrayList<>();
		// Fifteen leaders, so the first load shows 10 and the last 5 can only come from a
		// load-more.
		for (int i = 1; i <= 15; i++) leaders.add(map("Name", "领导" + i, "Post", "职务" + i, "H5Url", "https://cms.example/leader/" + i));
		data.getLeaders().put(7L, leaders);
		AppContents.init(org.robolectric.RuntimeEnvironment.getApplication());
		YingtanLeaderActivity activity = screens.open(YingtanLeaderActivity.class).setup().get();
		awaitTicking(() -> {
			ListView list = activity.findViewById(R.id.create_newlist);
			SmartRefreshLayout refresh = activity.findViewById(R.id.smartRefreshLayout);
			// Waits for the first 10 rows and an idle refresh layout before scrolling.
			return list != null && list.getAdapter() != null && list.getAdapter().getCount() == 10 && refresh.getState() == RefreshState.None;
		});
		ListView list = activity.findViewById(R.id.create_newlist);
		SmartRefreshLayout refresh = activity.findViewById(R.id.smartRefreshLayout);
		// Places row 9, the last one loaded, far above the top so the list lands at its bottom.
		list.setSelectionFromTop(9, -10000);
		// A load-more is triggered only once the list can no longer scroll down.
		awaitTicking(() -> !list.canScrollVertically(1));

		// The server cannot be reached for the second page once; the next pull asks for it again.
		OldPullRefreshTest.loadMoreFailingOnceThenAgain(refresh);
		// 10 + 5 = 15 shows that the retried pull asked for the second page again.
		awaitTicking(() -> list.getAdapter().getCount() == 15);
	}

	@Test
	public void aRefreshThatFailedOfflineEmptiesTheLeaderListWithoutACrash() throws Exception {
		OldRegionalEndpoints.Data data = OldRegionalEndpoints.data(StandInServer.start().getStore());
		data.getClassifies().put("18", new ArrayList<>(Arrays.asList(map("Id", 7, "Name", "市领导"))));
		data.getLeaders().put(7L, new ArrayList<>(Arrays.asList(map("Name", "王一", "Post", "市长", "H5Url", "https://cms.example/leader/1"))));
		AppContents.init(org.robolectric.RuntimeEnvironment.getApplication());
		YingtanLeaderActivity activity = screens.open(YingtanLeaderActivity.class).setup().get();
		awaitTicking(() -> {
			ListView list = activity.findViewById(R.id.create_newlist);
			SmartRefreshLayout refresh = activity.findViewById(R.id.smartRefreshLayout);
			return list != null && list.getAdapter() != null && list.getAdapter().getCount() == 1 && refresh.getState() == RefreshState.None;
		});
		ListView list = activity.findViewById(R.id.create_newlist);
		SmartRefreshLayout refresh = activity.findViewById(R.id.smartRefreshLayout);

		ConnectivityManager net = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
		// With no active network the app sees itself offline.
		shadowOf(net).setActiveNetworkInfo(null);
		// The server address property now points at a "/down" path; the finally block restores it
		// even if a wait fails, because the property outlives this test.
		String server = System.getProperty("app.server");
		System.setProperty("app.server", server + "/down");
		try {
			// autoRefresh returns true only when it started a refresh.
			assertTrue(refresh.autoRefresh());
			awaitAsyncTasks();
			// Once the background tasks have settled, the layout must return to None.
			awaitTicking(() -> refresh.getState() == RefreshState.None);
		} finally {
			System.setProperty("app.server", server);
		}
		// The failed offline refresh leaves the list with no rows.
		assertEquals(0, list.getCount());
	}
}
