package com.obdatia.zsyb.yanbian;

import static com.raltetix.core.TestWaits.awaitTicking;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.widget.GridView;
import android.widget.TextView;

import com.obdatia.zsyb.R;
import com.obdatia.zsyb.app.ModeNewActivity;
import com.obdatia.zsyb.common.AppContents;
import com.obdatia.zsyb.yintan.OldLeaderPageTest;
import com.raltetix.core.Screens;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.ArrayList;
import java.util.Arrays;

import server.OldRegionalEndpoints;
import server.StandInServer;

/** A shop-subject column (the taocity subject link that ModeNewActivity shows) shows the subject and its products, which open their shop page. */
@RunWith(RobolectricTestRunner.class)
public class OldSubjectColumnTest {

	@Rule
	public final Screens screens = new Screens();

	@Test
	public void theSubjectColumnListsItsProducts() throws Exception {
		OldRegionalEndpoints.Data data = OldRegionalEndpoints.data(StandInServer.start().getStore());
		// Subject 5 matches the subid in the column url below, and its Detail is what the
		// description view must show.
		data.getSubjects().put(5, OldLeaderPageTest.map("SubImage", "https://img.example/s5.png", "Detail", "本地特产年货节"));
		data.getSubjectProducts().put(5, new ArrayList<>(Arrays.asList(
				OldLeaderPageTest.map("ProductId", 501, "Title", "延边大米", "Url", "https://shop.example/501", "PresentPrice", "39", "OriginalPrice", "49"),
				OldLeaderPageTest.map("ProductId", 502, "Title", "长白山木耳", "Url", "https://shop.example/502", "PresentPrice", "25", "OriginalPrice", "30"))));
		AppContents.init(RuntimeEnvironment.getApplication());

		// The three lists describe columns by index. With one entry each, the column is named 年货节,
		// has id 61 and opens subject 5.
		Intent open = new Intent(RuntimeEnvironment.getApplication(), ModeNewActivity.class).putExtra("title", "年货").putExtra("flag", 7)
				.putStringArrayListExtra("namelist", new ArrayList<>(Arrays.asList("年货节")))
				.putIntegerArrayListExtra("ColumnIdlist", new ArrayList<>(Arrays.asList(61)))
				.putStringArrayListExtra("mUrls", new ArrayList<>(Arrays.asList("aheading://taocity/subject?subid=5")));
		FragmentActivity activity = screens.open(ModeNewActivity.class, open).setup().get();
		awaitTicking(() -> column(activity) != null);
		GridView products = column(activity).getView().findViewById(R.id.xian_city_gridview);
		// Both stored products must be in the grid before the tap.
		awaitTicking(() -> products.getAdapter().getCount() == 2);
		assertEquals("本地特产年货节", ((TextView) column(activity).getView().findViewById(R.id.descript)).getText().toString());

		// Item 1 is the second product, 502, so the shop intent carries its id as the string "502"
		// together with its Url.
		shadowOf(products).performItemClick(1);
		Intent shop = shadowOf(activity).getNextStartedActivity();
		assertEquals("502", shop.getStringExtra("GoodsID"));
		assertEquals("https://shop.example/502", shop.getStringExtra("INTENT_LINK_URL"));
	}

	@Test
	public void aPageThatComesAfterTheColumnIsClosedIsDropped() throws Exception {
		OldRegionalEndpoints.Data data = OldRegionalEndpoints.data(StandInServer.start().getStore());
		// Subject 6 has no products stored; only the timing of its loads matters here.
		data.getSubjects().put(6, OldLeaderPageTest.map("SubImage", "https://img.example/s6.png", "Detail", "山货"));
		AppContents.init(RuntimeEnvironment.getApplication());
		PausedExecutorService held = new PausedExecutorService();
		// Set before the screen opens, so every AsyncTask the column starts waits in held.
		ShadowPausedAsyncTask.overrideExecutor(held);

		Intent open = new Intent(RuntimeEnvironment.getApplication(), ModeNewActivity.class).putExtra("title", "山货").putExtra("flag", 7)
				.putStringArrayListExtra("namelist", new ArrayList<>(Arrays.asList("山货节")))
				.putIntegerArrayListExtra("ColumnIdlist", new ArrayList<>(Arrays.asList(62)))
				.putStringArrayListExtra("mUrls", new ArrayList<>(Arrays.asList("aheading://taocity/subject?subid=6")));
		ActivityController<ModeNewActivity> screen = screens.open(ModeNewActivity.class, open).setup();
		// Waits until the fragment exists and at least one of its loads is queued, so the screen
		// is destroyed while work is still pending.
		awaitTicking(() -> column(screen.get()) != null && held.hasQueuedTasks());
		screen.pause().stop().destroy();
		// The queued loads now finish after destroy. The test has no assertion and fails only if
		// their results, or what they post to the main looper, throw.
		held.runAll();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Returns the first XianCityActivityFragment whose view exists, or null. The view check skips
	 * a fragment that has been added but has no view yet.
	 */
	private static XianCityActivityFragment column(FragmentActivity activity) {
		for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
			if (f instanceof XianCityActivityFragment && f.getView() != null) return (XianCityActivityFragment) f;
		}
		return null;
	}
}
