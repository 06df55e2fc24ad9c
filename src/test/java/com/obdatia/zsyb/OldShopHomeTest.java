/*
 * Tests the shop home fragment hosted in BaseFragmentActivity: each test puts a new ReTaoChengAct
 * into the static Constants.usefragment before opening the host, so that assignment must come
 * first. One test seeds two sliders in the endpoint data and waits for the banner's pager to hold
 * two pages. The other writes a cached second page of goods into the database, loads it by
 * dragging up at the bottom of the screen, then runs a refresh and checks that the grid of
 * loaded-more goods is empty again.
 */
package com.obdatia.zsyb;

import static com.raltetix.core.TestWaits.await;
import static com.raltetix.core.TestWaits.awaitAsyncTasks;
import static com.raltetix.core.TestWaits.awaitTicking;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.GridView;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.obdatia.zsyb.common.Constants;
import com.obdatia.zsyb.data.CacheData;
import com.obdatia.zsyb.db.DatabaseHelper;
import com.obdatia.zsyb.db.dao.CacheDao;
import com.obdatia.zsyb.newparam.LinkhotParam;
import com.obdatia.zsyb.page.BaseFragmentActivity;
import com.obdatia.zsyb.test.ReTaoChengAct;
import com.obdatia.zsyb.yanbian.OldPullRefreshTest;
import com.raltetix.core.Screens;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.youth.banner.Banner;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.OldArticleAndShopEndpoints;

import java.util.HashMap;
import java.util.Map;

/** The other version's e-commerce home (淘城): its sliders come from the server and show in the banner; a pull down empties the goods loaded below. */
@RunWith(RobolectricTestRunner.class)
public class OldShopHomeTest {

	@Rule
	public final Screens screens = new Screens();

	/**
	 * Builds one slider map; Idx equals Id, the image path is derived from the id, e.g.
	 * "/slides/2.png", and the Url is empty.
	 */
	private static Map<String, Object> slider(int id, String title) {
		Map<String, Object> slider = new HashMap<>();
		slider.put("Id", id);
		slider.put("Idx", id);
		slider.put("Title", title);
		slider.put("Image", "/slides/" + id + ".png");
		slider.put("Url", "");
		return slider;
	}

	@Test
	public void theServersSlidersShowInTheBanner() throws Exception {
		OldScreens.serverAndUser();
		OldArticleAndShopEndpoints.getData().clear();
		OldArticleAndShopEndpoints.getData().getSliders().add(slider(1, "Spring sale"));
		OldArticleAndShopEndpoints.getData().getSliders().add(slider(2, "New shops"));
		Constants.usefragment = new ReTaoChengAct();
		BaseFragmentActivity activity = screens.open(BaseFragmentActivity.class).setup().get();
		final Banner banner = (Banner) activity.findViewById(R.id.bannerview);
		// The banner's first child is its ViewPager and the second a title TextView, which shows
		// the first slider's title.
		final ViewPager pager = (ViewPager) banner.getChildAt(0);
		await(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 2);
		assertEquals("Spring sale", ((TextView) banner.getChildAt(1)).getText().toString());
	}

	@Test
	public void aPullDownEmptiesTheLoadedMoreGoodsFromTheirGrid() throws Exception {
		OldScreens.serverAndUser();
		OldArticleAndShopEndpoints.getData().clear();
		// The second page of goods, as an earlier visit cached it under the server's current stamp.
		LinkhotParam page = new LinkhotParam();
		// The cache key is the request URL plus the JSON of these parameters, so any field
		// differing from the screen's page-2 request misses the cache.
		page.setNewsPaperCodeIdx(8679);
		page.setPage(2);
		page.setPageSize(20);
		CacheData cached = new CacheData();
		cached.setKey("https://api.example/api/Merchant/GetHotRecommend" + new Gson().toJson(page));
		// The stamp is tied to the sliders list's hashCode, so it matches only while that list is
		// as it is now.
		cached.setTimeStamp(String.valueOf(OldArticleAndShopEndpoints.getData().getSliders().hashCode()));
		cached.setJson("{\"Code\":0,\"Data\":{\"Data\":[{\"Title\":\"Tea\",\"ProductId\":1,\"Image\":\"\"},{\"Title\":\"Rice\",\"ProductId\":2,\"Image\":\"\"}]}}");
		// Each getHelper is paired with releaseHelper in finally so the helper's count stays
		// balanced.
		DatabaseHelper helper = OpenHelperManager.getHelper(ApplicationProvider.getApplicationContext(), DatabaseHelper.class);
		try {
			new CacheDao(helper).createOrUpdate(cached);
		} finally {
			OpenHelperManager.releaseHelper();
		}
		Constants.usefragment = new ReTaoChengAct();
		BaseFragmentActivity activity = screens.open(BaseFragmentActivity.class).setup().get();
		SmartRefreshLayout refresh = activity.findViewById(R.id.smartRefreshLayout);
		GridView more = activity.findViewById(R.id.morelistview);
		// Initial loads finish first, so the drag below asks for the next page rather than racing
		// the first.
		awaitAsyncTasks();
		// Scrolls the content to its bottom; only there does an upward drag trigger loading more.
		refresh.getChildAt(0).scrollTo(0, 100000);
		// A negative distance drags upward by 400.
		OldPullRefreshTest.drag(refresh, -400);
		// The two cached goods must be in the grid and the layout idle before the refresh starts.
		awaitTicking(() -> more.getCount() == 2 && refresh.getState() == RefreshState.None);

		// autoRefresh returns true once it has started a refresh.
		assertTrue(refresh.autoRefresh());
		awaitTicking(() -> refresh.getState() == RefreshState.None);
		// After the refresh the loaded-more grid is emptied, so its count drops from 2 to 0.
		assertEquals(0, more.getCount());
	}
}
