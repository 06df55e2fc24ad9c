package com.obdatia.zsyb.yanbian;

import static com.raltetix.core.TestWaits.awaitAsyncTasks;
import static com.raltetix.core.TestWaits.awaitTicking;
import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;

import androidx.test.core.app.ApplicationProvider;

import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.table.TableUtils;
import com.obdatia.zsyb.R;
import com.obdatia.zsyb.common.AppContents;
import com.obdatia.zsyb.data.ClassifyInfo;
import com.obdatia.zsyb.data.ClassifyRelation;
import com.obdatia.zsyb.db.DatabaseHelper;
import com.obdatia.zsyb.db.dao.ClassifyDao;
import com.obdatia.zsyb.db.dao.ClassifyRelationDao;
import com.obdatia.zsyb.page.TransactionMainTabAct;
import com.obdatia.zsyb.yintan.OldLeaderPageTest;
import com.obdatia.zsyb.yintan.result.YingtanMainResult;
import com.raltetix.core.Screens;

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
 * The home tab's "follow" column lists the followed columns' articles. The database and the stand-in outlive a test class, so the test
 * keeps only its own column in the home tab's column table and uses a token and a followed column of its own.
 */
@RunWith(RobolectricTestRunner.class)
public class OldFollowRefreshTest {

	@Rule
	public final Screens screens = new Screens();

	/**
	 * A token and a column id no other test uses, so rows other classes leave in the shared store
	 * never match.
	 */
	private static final String TOKEN = "tok-b5-follow";
	private static final int FOLLOWED = 9561;
	/**
	 * The regional endpoint data inside this test's server store.
	 */
	private OldRegionalEndpoints.Data data;

	@Before
	public void setUp() throws Exception {
		data = OldRegionalEndpoints.data(StandInServer.start().getStore());
		AppContents.init(ApplicationProvider.getApplicationContext());
		AppContents.getUserInfo().setLoginInfo("fan", "", 9L, TOKEN, "13800000000");
		// Got and released in try/finally, so the manager's count of users falls back even if a
		// write fails.
		DatabaseHelper helper = OpenHelperManager.getHelper(ApplicationProvider.getApplicationContext(), DatabaseHelper.class);
		try {
			// Clearing the relations leaves the follow column as the home tab's only column.
			TableUtils.clearTable(helper.getConnectionSource(), ClassifyRelation.class);
			ClassifyInfo column = new ClassifyInfo();
			column.setId(95041);
			column.setName("关注");
			column.setUrl("aheading://follow/index");
			column.setColumnIsAdd("1");
			new ClassifyDao(helper).createOrUpdate(column);
			ClassifyRelation relation = new ClassifyRelation();
			relation.setClassifyInfo(column);
			// Type 4, the same value OldHomeTabTest gives its home-tab column.
			relation.setClassifyType(4);
			new ClassifyRelationDao(helper).create(relation);
		} finally {
			OpenHelperManager.releaseHelper();
		}
		List<Map<String, Object>> followed = new ArrayList<>();
		followed.add(OldLeaderPageTest.map("Idx", FOLLOWED, "Name", "市场监管", "TypeValue", 17));
		// A copy is stored, so the local list is not shared with the server's data.
		data.getFollows().put(TOKEN, new ArrayList<>(followed));
		// Pruning holds the list's monitor, so it does not interleave with other code that
		// synchronizes on it; only articles whose Classify Idx equals FOLLOWED are removed.
		synchronized (data.getFollowArticles()) {
			data.getFollowArticles().removeIf(a -> Integer.valueOf(FOLLOWED).equals(((Map<?, ?>) a.get("Classify")).get("Idx")));
		}
	}

	/**
	 * An article row tied to the followed column; only its title varies.
	 */
	private static Map<String, Object> article(String title) {
		return OldLeaderPageTest.map("Classify", OldLeaderPageTest.map("Idx", FOLLOWED, "Name", "市场监管", "TypeValue", 17),
				"Article", OldLeaderPageTest.map("Title", title, "Type", 1));
	}

	/**
	 * Depth-first through fragments and their child managers; a match counts only once its view
	 * exists, null entries are skipped, and children are searched only for added fragments.
	 */
	private static <T extends Fragment> T find(List<Fragment> fragments, Class<T> type) {
		for (Fragment f : fragments) {
			if (type.isInstance(f) && f.getView() != null) return type.cast(f);
			if (f != null && f.isAdded()) {
				T inner = find(f.getChildFragmentManager().getFragments(), type);
				if (inner != null) return inner;
			}
		}
		return null;
	}

	private static String firstTitle(ListView articles) {
		// The list's items are YingtanMainResult.News rows.
		return ((YingtanMainResult.News) articles.getItemAtPosition(0)).getArticle().getTitle();
	}

	@Test
	public void theFollowColumnListsTheFollowedArticles() throws Exception {
		for (int i = 1; i <= 10; i++) data.getFollowArticles().add(article("通告" + i));

		FragmentActivity main = screens.open(TransactionMainTabAct.class).setup().get();
		// The fragment appears only after the main screen's background loads, hence the 30 000 ms
		// limit.
		awaitTicking(30_000, () -> find(main.getSupportFragmentManager().getFragments(), YanbianGuanZhuFragment.class) != null);
		View page = find(main.getSupportFragmentManager().getFragments(), YanbianGuanZhuFragment.class).getView();
		ListView articles = page.findViewById(R.id.listview_sort);
		GridView columns = page.findViewById(R.id.gridview);
		// All ten seeded articles arrive in the first load.
		awaitTicking(30_000, () -> articles.getAdapter().getCount() == 10);
		assertEquals("通告1", firstTitle(articles));

		// The column grid shows the one followed column.
		assertEquals(1, columns.getAdapter().getCount());
		// The main screen's tabs load in the background: let that finish before the next test.
		awaitAsyncTasks();
	}

	/** Pulls the column's list up past its end, as a finger does to load the next page. */
	private static void pullUp(View refresh) {
		// All four events share one down time and event time; y falls from 1500 to 600 at x 500,
		// an upward drag of 900 pixels that ends with the finger lifted.
		long time = SystemClock.uptimeMillis();
		int[][] moves = {{MotionEvent.ACTION_DOWN, 1500}, {MotionEvent.ACTION_MOVE, 1000}, {MotionEvent.ACTION_MOVE, 600}, {MotionEvent.ACTION_UP, 600}};
		for (int[] move : moves) {
			refresh.dispatchTouchEvent(MotionEvent.obtain(time, time, move[0], 500f, move[1], 0));
		}
	}

	@Test
	public void anEmptyNextPageOfTheFollowColumnIsAskedForAgain() throws Exception {
		for (int i = 1; i <= 10; i++) data.getFollowArticles().add(article("公告" + i));

		FragmentActivity main = screens.open(TransactionMainTabAct.class).setup().get();
		awaitTicking(30_000, () -> find(main.getSupportFragmentManager().getFragments(), YanbianGuanZhuFragment.class) != null);
		View page = find(main.getSupportFragmentManager().getFragments(), YanbianGuanZhuFragment.class).getView();
		ListView articles = page.findViewById(R.id.listview_sort);
		awaitTicking(30_000, () -> articles.getAdapter().getCount() == 10);
		// Background loads settle first, so the pull starts from a finished list.
		awaitAsyncTasks();
		// the second page is empty yet
		pullUp(page.findViewById(R.id.refreshLayout));
		awaitAsyncTasks();
		// An empty next page leaves the ten rows as they are.
		assertEquals(10, articles.getAdapter().getCount());

		// One more article makes the next page non-empty; a second pull must ask for it again and
		// append it as row 11, at index 10.
		data.getFollowArticles().add(article("公告11"));
		pullUp(page.findViewById(R.id.refreshLayout));
		awaitTicking(() -> articles.getAdapter().getCount() == 11);
		assertEquals("公告11", ((YingtanMainResult.News) articles.getItemAtPosition(10)).getArticle().getTitle());
		awaitAsyncTasks();
	}
}
