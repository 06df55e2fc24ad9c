/*
 * Checks that the main tab screen builds a pager of five pages and that two of its bottom tabs
 * move that pager to pages 3 and 4, which hold the expected fragments. setUp first resets the
 * server and the signed-in user through OldScreens. It then writes one home column and its
 * relation into the ORMLite database, so the home tab has something to load. The test clicks the
 * tabs, checks each page's fragment through the adapter, and waits for the screen's background
 * loading before it returns.
 */
package com.obdatia.zsyb;

import static com.raltetix.core.TestWaits.awaitAsyncTasks;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;

import androidx.test.core.app.ApplicationProvider;

import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.obdatia.zsyb.data.ClassifyInfo;
import com.obdatia.zsyb.data.ClassifyRelation;
import com.obdatia.zsyb.db.DatabaseHelper;
import com.obdatia.zsyb.db.dao.ClassifyDao;
import com.obdatia.zsyb.db.dao.ClassifyRelationDao;
import com.obdatia.zsyb.page.FirsttabActivity;
import com.obdatia.zsyb.page.TransactionMainTabAct;
import com.obdatia.zsyb.page.mine.MineActivity;
import com.raltetix.core.Screens;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The other version's main screen: five bottom tabs over a pager of the tab fragments. */
@RunWith(RobolectricTestRunner.class)
public class OldMainTabTest {

	@Rule
	public final Screens screens = new Screens();

	@Before
	public void setUp() throws Exception {
		OldScreens.serverAndUser();
		// The home tab's columns, as the start screen keeps them in the database.
		DatabaseHelper helper = OpenHelperManager.getHelper(ApplicationProvider.getApplicationContext(), DatabaseHelper.class);
		ClassifyInfo column = new ClassifyInfo();
		column.setId(31);
		column.setName("Local");
		column.setUrl("");
		column.setColumnIsAdd("1");
		// createOrUpdate keeps the write idempotent for id 31: an existing row with that id is
		// replaced rather than duplicated.
		new ClassifyDao(helper).createOrUpdate(column);
		ClassifyRelation relation = new ClassifyRelation();
		relation.setClassifyInfo(column);
		relation.setClassifyType(4);
		// The relation refers to the column object stored just above, so the column must be
		// written first.
		new ClassifyRelationDao(helper).create(relation);
		OpenHelperManager.releaseHelper();
	}

	@Test
	public void theBottomTabsSwitchThePages() {
		FragmentActivity activity = screens.open(TransactionMainTabAct.class).setup().get();
		ViewPager pager = (ViewPager) activity.findViewById(R.id.viewpager);
		// Five pages, one for each bottom tab.
		assertEquals(5, pager.getAdapter().getCount());
		activity.findViewById(R.id.main_tabf).performClick();
		// Page indices count from 0, so the main_tabf tab selects the fourth page.
		assertEquals(3, pager.getCurrentItem());
		// getItem on the FragmentPagerAdapter gives the fragment for that position, so the check
		// is on the page's class and not on what is visible.
		assertTrue(((android.support.v4.app.FragmentPagerAdapter) pager.getAdapter()).getItem(3) instanceof FirsttabActivity);
		activity.findViewById(R.id.main_tabv).performClick();
		assertEquals(4, pager.getCurrentItem());
		assertTrue(((android.support.v4.app.FragmentPagerAdapter) pager.getAdapter()).getItem(4) instanceof MineActivity);
		// The main screen's tabs load in the background: let that finish before the next test.
		awaitAsyncTasks();
	}
}
