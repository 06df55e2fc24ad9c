package com.obdatia.zsyb.yanbian;

import static com.raltetix.core.TestWaits.awaitAsyncTasks;
import static com.raltetix.core.TestWaits.awaitTicking;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.obdatia.zsyb.R;
import com.obdatia.zsyb.app.WebServiceActivity;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.table.TableUtils;
import com.obdatia.zsyb.common.AppContents;
import com.obdatia.zsyb.data.ClassifyInfo;
import com.obdatia.zsyb.data.ClassifyRelation;
import com.obdatia.zsyb.db.DatabaseHelper;
import com.obdatia.zsyb.db.dao.ClassifyDao;
import com.obdatia.zsyb.db.dao.ClassifyRelationDao;
import com.obdatia.zsyb.page.TransactionMainTabAct;
import com.obdatia.zsyb.yintan.OldLeaderPageTest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import com.raltetix.core.Screens;
import com.stonesun.newssdk.fragment.NewsAFragment;

import server.OldRegionalEndpoints;
import server.StandInServer;

/** The home tab of the old main screen: the weather of the user's city from the server, and a party-media column showing the news SDK's recommend list. */
@RunWith(RobolectricTestRunner.class)
public class OldHomeTabTest {

	/**
	 * Every screen in these tests is opened through this rule.
	 */
	@Rule
	public final Screens screens = new Screens();

	@Test
	public void theHomeTabShowsTheChosenCitysWeather() throws Exception {
		OldRegionalEndpoints.Data data = OldRegionalEndpoints.data(StandInServer.start().getStore());
		// The stored entry has low -12 and high -3, and the assertion below expects them shown low
		// first as "-12℃~-3℃".
		data.getWeather().put("101060301", OldLeaderPageTest.map("Type", "晴", "TempLow", "-12", "TempHigh", "-3"));
		AppContents.init(ApplicationProvider.getApplicationContext());
		// This is set before the main screen is opened, and the city label asserted below must
		// equal this value.
		AppContents.getParameters().setWeatherCity("延吉");

		FragmentActivity main = screens.open(TransactionMainTabAct.class).setup().get();
		TextView temperature = main.findViewById(R.id.text_temp);
		// The test waits on the temperature instead of asserting at once, because the text is
		// filled in after setup returns.
		awaitTicking(() -> "-12℃~-3℃".equals(temperature.getText().toString()));
		assertEquals("延吉", ((TextView) main.findViewById(R.id.tv_weather_city)).getText().toString());
		// The main screen's tabs load in the background: let that finish before the next test.
		awaitAsyncTasks();
	}

	@Test
	public void weatherThatComesAfterTheMainScreenIsClosedIsDropped() throws Exception {
		OldRegionalEndpoints.Data data = OldRegionalEndpoints.data(StandInServer.start().getStore());
		data.getWeather().put("101060301", OldLeaderPageTest.map("Type", "晴", "TempLow", "-12", "TempHigh", "-3"));
		AppContents.init(ApplicationProvider.getApplicationContext());
		AppContents.getParameters().setWeatherCity("延吉");
		ActivityController<TransactionMainTabAct> screen = screens.open(TransactionMainTabAct.class).setup();
		// Waits for the home fragment to have a view and then drains its first loads, so that only
		// the reload started below is held by the paused executor.
		awaitTicking(() -> home(screen.get()) != null);
		awaitAsyncTasks();

		// the user picks the saved city again, and leaves while its weather loads
		PausedExecutorService held = new PausedExecutorService();
		// From here on, AsyncTask work queues in held and does not run until runAll, which lets
		// the test order the reply after the stop.
		ShadowPausedAsyncTask.overrideExecutor(held);
		home(screen.get()).onActivityResult(2, 5, null);
		// Stopping before runAll means the weather result reaches a screen that is no longer
		// started. The test has no assertion and fails only if that late delivery, the destroy or
		// the looper idle throws.
		screen.pause().stop();
		held.runAll();
		screen.destroy();
		// Runs whatever the finished tasks posted to the main thread after destroy.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void aScannedNewsLinkOpensInTheBrowser() throws Exception {
		StandInServer.start();
		AppContents.init(ApplicationProvider.getApplicationContext());

		FragmentActivity main = screens.open(TransactionMainTabAct.class).setup().get();
		awaitTicking(() -> home(main) != null);
		// The scan result travels as INTENT_SCAN_CODE_RESULT, and the tab is expected to start
		// WebServiceActivity with the same string under INTENT_LINK_URL.
		home(main).onActivityResult(1, 1, new Intent().putExtra("INTENT_SCAN_CODE_RESULT", "https://news.example/a.xml"));
		Intent page = shadowOf(main).getNextStartedActivity();
		assertEquals(WebServiceActivity.class.getName(), page.getComponent().getClassName());
		assertEquals("https://news.example/a.xml", page.getStringExtra("INTENT_LINK_URL"));
		// The main screen's tabs load in the background: let that finish before the next test.
		awaitAsyncTasks();
	}

	@Test
	public void aPartyMediaColumnShowsTheNewsSdkList() throws Exception {
		StandInServer.start();
		AppContents.init(ApplicationProvider.getApplicationContext());
		DatabaseHelper helper = OpenHelperManager.getHelper(ApplicationProvider.getApplicationContext(), DatabaseHelper.class);
		// The shared helper (and its tables) outlives a test while an earlier page holds it: the tab's columns are this test's only.
		TableUtils.clearTable(helper.getConnectionSource(), ClassifyRelation.class);
		// The tab is expected to map this column's url to the news SDK fragment that the wait
		// below looks for.
		ClassifyInfo column = new ClassifyInfo();
		column.setId(42);
		column.setName("党媒");
		column.setUrl("aheading://thepartymedia/index");
		column.setColumnIsAdd("1");
		new ClassifyDao(helper).createOrUpdate(column);
		ClassifyRelation relation = new ClassifyRelation();
		relation.setClassifyInfo(column);
		relation.setClassifyType(4);
		new ClassifyRelationDao(helper).create(relation);
		// Balances the getHelper call above, so the helper's use count returns to where it was.
		OpenHelperManager.releaseHelper();

		FragmentActivity main = screens.open(TransactionMainTabAct.class).setup().get();
		// This succeeds only when a NewsAFragment has a view placed directly in fl_main. The first
		// NewsAFragment with a view decides the result.
		awaitTicking(() -> {
			for (Fragment f : main.getSupportFragmentManager().getFragments()) {
				if (f instanceof NewsAFragment && f.getView() != null) {
					return ((View) f.getView().getParent()).getId() == R.id.fl_main;
				}
			}
			return false;
		});
		// The main screen's tabs load in the background: let that finish before the next test.
		awaitAsyncTasks();
	}

	/**
	 * Returns the first YanbianMainActivity found through the support fragment manager whose view
	 * has been created, or null while there is none.
	 */
	private static YanbianMainActivity home(FragmentActivity main) {
		for (Fragment f : main.getSupportFragmentManager().getFragments()) {
			if (f instanceof YanbianMainActivity && f.getView() != null) return (YanbianMainActivity) f;
		}
		return null;
	}
}
