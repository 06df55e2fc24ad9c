package com.obdatia.zsyb.yanbian;

import static com.raltetix.core.TestWaits.awaitAsyncTasks;
import static com.raltetix.core.TestWaits.awaitTicking;
import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;

import androidx.test.core.app.ApplicationProvider;

import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.obdatia.zsyb.OldScreens;
import com.obdatia.zsyb.R;
import com.obdatia.zsyb.common.AppContents;
import com.obdatia.zsyb.data.ClassifyInfo;
import com.obdatia.zsyb.data.ClassifyRelation;
import com.obdatia.zsyb.db.DatabaseHelper;
import com.obdatia.zsyb.db.dao.ClassifyDao;
import com.obdatia.zsyb.db.dao.ClassifyRelationDao;
import com.obdatia.zsyb.page.TransactionMainTabAct;
import com.obdatia.zsyb.yintan.OldLeaderPageTest;
import com.raltetix.core.Screens;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import server.OldRegionalEndpoints;
import server.StandInServer;

/**
 * The refresh layouts of the regional screens: a service window page of the government-service screen (a
 * SmartRefreshLayout) reloads its links on a pull down.
 */
@RunWith(RobolectricTestRunner.class)
public class OldPullRefreshTest {

	@Rule
	public final Screens screens = new Screens();

	private static final String TOKEN = "tok-follow";
	private OldRegionalEndpoints.Data data;

	@Before
	public void setUp() {
		data = OldRegionalEndpoints.data(StandInServer.start().getStore());
		OldScreens.emptyDatabase();
		AppContents.init(ApplicationProvider.getApplicationContext());
		AppContents.getUserInfo().setLoginInfo("fan", "", 9L, TOKEN, "13800000000");
	}

	/** Drags the view's content by dy pixels (down if positive) and lets go. */
	public static void drag(View view, float dy) {
		long t = SystemClock.uptimeMillis();
		// The gesture spans y=5 to y=5+dy or the reverse. For dy=400 it runs from 5 to 405; for
		// dy=-400 it starts at 405 and ends at 5, so y never goes below 5.
		float from = dy > 0 ? 5 : 5 - dy;
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, from, 0));
		// Ten moves 10 ms apart, each a tenth of dy further, followed by the up event at 120 ms at
		// the final position.
		for (int i = 1; i <= 10; i++) {
			view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 10, from + dy * i / 10, 0));
		}
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, 10, from + dy, 0));
	}

	/** Pulls up once while the server cannot be reached, waits for the load-more to end, and pulls up again. */
	public static void loadMoreFailingOnceThenAgain(SmartRefreshLayout refresh) throws Exception {
		String server = System.getProperty("app.server");
		// Requests from the first pull go to a "/down" path. The finally block puts the original
		// value back even if the Loading assertion fails, so later requests are not redirected.
		System.setProperty("app.server", server + "/down");
		try {
			drag(refresh, -400);
			// The pull must already have started a load-more by the time drag returns.
			assertEquals(RefreshState.Loading, refresh.getState());
			awaitAsyncTasks();
		} finally {
			System.setProperty("app.server", server);
		}
		// Waits for the failed load to return the layout to idle before the second pull, which
		// then runs against the restored server.
		awaitTicking(() -> refresh.getState() == RefreshState.None);
		drag(refresh, -400);
	}

	@Test
	public void aServiceWindowReloadsItsLinksOnPullDown() throws Exception {
		data.getServiceTypes().clear();
		data.getServiceTypes().add(OldLeaderPageTest.map("Id", 4, "SerTypeName", "户政", "TypeValue", 17));
		List<Map<String, Object>> links = new ArrayList<>();
		links.add(OldLeaderPageTest.map("Id", 40, "Name", "身份证", "Detail", "身份证办理", "Url", "https://gov.example/id"));
		// The store keeps this same list, so the link added after the first load is visible to the
		// reload.
		data.getServiceLinks().put(4, links);

		FragmentActivity zst = screens.open(YanBianZSTActivity.class).setup().get();
		ViewPager pager = zst.findViewById(R.id.viewpager);
		// The first pager page's view holds both the grid and the refresh layout that gets
		// dragged.
		View page = ((android.support.v4.app.FragmentPagerAdapter) pager.getAdapter()).getItem(0).getView();
		GridView grid = page.findViewById(R.id.gridview);
		// One link must be shown before the pull, so the later count of two can only come from the
		// reload.
		awaitTicking(() -> grid.getAdapter().getCount() == 1);

		links.add(OldLeaderPageTest.map("Id", 41, "Name", "户口迁移", "Detail", "户口迁移", "Url", "https://gov.example/move"));
		drag(page.findViewById(R.id.refreshLayout), 400);
		awaitTicking(() -> grid.getAdapter().getCount() == 2);
	}
}
