/*
 * Seeds two columns' article lists on the server, opens the main tab screen, clicks its second tab
 * and polls until the live fragment has a view. It then takes that fragment's pager adapter and
 * waits until each page's nested news list shows its own column's count, one article on page 0 and
 * two on page 1. Last it taps the second segment and checks that the pager moved to page 1.
 */
package com.obdatia.zsyb.yanbian;

import static com.raltetix.core.TestWaits.awaitAsyncTasks;
import static com.raltetix.core.TestWaits.awaitTicking;
import static org.junit.Assert.assertEquals;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.ListView;

import com.obdatia.zsyb.R;
import com.obdatia.zsyb.common.AppContents;
import com.obdatia.zsyb.page.TransactionMainTabAct;
import com.obdatia.zsyb.yintan.OldLeaderPageTest;
import com.raltetix.core.Screens;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;

import server.OldEndpoints;
import server.StandInServer;

/** The live tab of the old main screen (its second tab): a live page and a video page, each the news list of its column; the segments switch the page. */
@RunWith(RobolectricTestRunner.class)
public class OldLiveTabTest {

	@Rule
	public final Screens screens = new Screens();

	/**
	 * Builds one article row in the map shape the server returns; the id is also put into the page
	 * address, so two articles never share a URL.
	 */
	private static Map<String, Object> article(int id, String title) {
		return OldLeaderPageTest.map("Id", id, "Title", title, "Url", "https://news.example/" + id + ".html", "TypeValue", 4, "ImgSrc", "");
	}

	/**
	 * Returns null while the page's first child fragment has no view yet, so the polling
	 * conditions below can test for null instead of failing on it; the list is then looked up by
	 * its id in that child's view.
	 */
	private static ListView list(Fragment page) {
		Fragment news = page.getChildFragmentManager().getFragments().get(0);
		return news.getView() == null ? null : (ListView) news.getView().findViewById(R.id.create_newlist);
	}

	@Test
	public void theLiveTabListsTheLiveAndTheVideoColumns() throws Exception {
		StandInServer.start();
		// The two columns get different counts, one and two, so the counts awaited below tell the
		// pages apart.
		OldEndpoints.getData().getColumnArticles().put(32871L, new ArrayList<>(Arrays.asList(article(901, "开幕式直播"))));
		OldEndpoints.getData().getColumnArticles().put(22078L, new ArrayList<>(Arrays.asList(article(902, "冰雪节回放"), article(903, "长白山航拍"))));
		AppContents.init(RuntimeEnvironment.getApplication());

		FragmentActivity main = screens.open(TransactionMainTabAct.class).setup().get();
		main.findViewById(R.id.main_tab1).performClick();
		// The fragment is created after the tab click, so the test polls the activity's fragments
		// until one of the live type has a view.
		awaitTicking(() -> {
			for (Fragment f : main.getSupportFragmentManager().getFragments()) {
				if (f instanceof YanBianZhiBoActivity && f.getView() != null) return true;
			}
			return false;
		});
		// The wait above guarantees a matching fragment, so live is not null once this loop ends;
		// if there were several, the last one found is used.
		YanBianZhiBoActivity live = null;
		for (Fragment f : main.getSupportFragmentManager().getFragments()) {
			if (f instanceof YanBianZhiBoActivity) live = (YanBianZhiBoActivity) f;
		}
		ViewPager pager = live.getView().findViewById(R.id.viewpager);
		FragmentPagerAdapter pages = (FragmentPagerAdapter) pager.getAdapter();
		// All four conditions must hold in the same tick: page 0 must list the single article and
		// page 1 the two articles.
		awaitTicking(() -> list(pages.getItem(0)) != null && list(pages.getItem(0)).getCount() == 1
				&& list(pages.getItem(1)) != null && list(pages.getItem(1)).getCount() == 2);

		// The tab layout's first child holds the segment views, so its child 1 is the second
		// segment, which must select pager page 1.
		ViewGroup segments = (ViewGroup) ((ViewGroup) live.getView().findViewById(R.id.tablayout)).getChildAt(0);
		segments.getChildAt(1).performClick();
		assertEquals(1, pager.getCurrentItem());
		// The main screen's tabs load in the background: let that finish before the next test.
		awaitAsyncTasks();
	}
}
