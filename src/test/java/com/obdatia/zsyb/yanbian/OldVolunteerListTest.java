/*
 * Before each test it clears the collected store and the volunteer tables, seeds three states with
 * values -1, 1 and 2 and two activities with statuses 1 and 2, and logs a user in. The first test
 * opens ModeNewActivity with one needhelp column, waits for both rows, opens the state popup,
 * picks its third entry and expects only the status-2 activity, whose click must start its detail
 * page with its id. The second opens an activity's detail page, waits for the server's detail,
 * clicks collect, waits until the server records it and then expects the collection screen to list
 * that activity.
 */
package com.obdatia.zsyb.yanbian;

import static com.raltetix.core.TestWaits.awaitTicking;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.obdatia.zsyb.R;
import com.obdatia.zsyb.app.ModeNewActivity;
import com.obdatia.zsyb.common.AppContents;
import com.obdatia.zsyb.yintan.OldLeaderPageTest;
import com.raltetix.core.Screens;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;

import server.OldRegionalEndpoints;
import server.OldArticleAndShopEndpoints;
import server.StandInServer;

/**
 * The volunteer column (a service column that ModeNewActivity shows for the needhelp link) lists the activities and
 * filters them by state; an activity's page shows what the user may do there, and collecting it puts it in the
 * user's collected list.
 */
@RunWith(RobolectricTestRunner.class)
public class OldVolunteerListTest {

	@Rule
	public final Screens screens = new Screens();

	private OldRegionalEndpoints.Data data;

	@Before
	public void setUp() {
		data = OldRegionalEndpoints.data(StandInServer.start().getStore());
		// Emptying the collected store first means the wait after the collect click ends only when
		// this test's collect has been recorded.
		OldArticleAndShopEndpoints.getData().clear();
		data.getVolunteerStates().clear();
		data.getVolunteerActivities().clear();
		// The states sit at popup positions 0, 1 and 2 with values -1, 1 and 2, so position 2
		// selects value 2.
		data.getVolunteerStates().add(OldLeaderPageTest.map("Text", "全部", "Value", -1));
		data.getVolunteerStates().add(OldLeaderPageTest.map("Text", "进行中", "Value", 1));
		data.getVolunteerStates().add(OldLeaderPageTest.map("Text", "已结束", "Value", 2));
		// The statuses are the strings 1 and 2, matching the state values; only activity 22, with
		// status 2, passes the filter picked below.
		data.getVolunteerActivities().add(OldLeaderPageTest.map("Idx", 21, "Title", "敬老院探访", "Status", "1", "Detail", "陪老人聊天"));
		data.getVolunteerActivities().add(OldLeaderPageTest.map("Idx", 22, "Title", "植树节", "Status", "2", "Detail", "种树"));
		AppContents.init(RuntimeEnvironment.getApplication());
		AppContents.getUserInfo().setLoginInfo("vol", "", 4L, "tok-vol", "13800000000");
	}

	/**
	 * Returns null until a VolunteerFragment has a view, so the test can poll on it.
	 */
	private static VolunteerFragment volunteerColumn(FragmentActivity activity) {
		for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
			if (f instanceof VolunteerFragment && f.getView() != null) return (VolunteerFragment) f;
		}
		return null;
	}

	@Test
	public void theVolunteerColumnFiltersTheActivitiesByState() throws Exception {
		Intent open = new Intent(RuntimeEnvironment.getApplication(), ModeNewActivity.class).putExtra("title", "志愿服务").putExtra("flag", 7)
				.putStringArrayListExtra("namelist", new ArrayList<>(Arrays.asList("志愿者")))
				.putIntegerArrayListExtra("ColumnIdlist", new ArrayList<>(Arrays.asList(51)))
				.putStringArrayListExtra("mUrls", new ArrayList<>(Arrays.asList("aheading://volunteer/needhelp")));
		FragmentActivity activity = screens.open(ModeNewActivity.class, open).setup().get();
		awaitTicking(() -> volunteerColumn(activity) != null);
		ListView rows = volunteerColumn(activity).getView().findViewById(R.id.lv_volunteer);
		awaitTicking(() -> rows.getAdapter().getCount() == 2);

		volunteerColumn(activity).getView().findViewById(R.id.first_layout).performClick();
		// The popup opened by the state click is the latest one the application shadow saw.
		PopupWindow states = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		shadowOf((ListView) states.getContentView().findViewById(R.id.lsvMore)).performItemClick(2);
		awaitTicking(() -> rows.getAdapter().getCount() == 1);
		assertEquals("植树节", ((NeedHelp.Needhelpbean) rows.getItemAtPosition(0)).getTitle());

		shadowOf(rows).performItemClick(0);
		Intent detail = shadowOf(activity).getNextStartedActivity();
		assertEquals(HelpDetailsActivity.class.getName(), detail.getComponent().getClassName());
		// The detail intent must carry the Idx of the clicked row, 22; the default 0 makes a
		// missing extra fail the check.
		assertEquals(22, detail.getIntExtra("VolunteerId", 0));
	}

	@Test
	public void anActivityPageShowsItsStateAndCollectingListsIt() throws Exception {
		Intent open = new Intent(RuntimeEnvironment.getApplication(), HelpDetailsActivity.class).putExtra("VolunteerId", 21).putExtra("mLinkUrl", "https://cms.example/v/21");
		HelpDetailsActivity page = screens.open(HelpDetailsActivity.class, open).setup().get();
		// the page starts with a blank detail; the collect click reads the one the server sends
		awaitTicking(() -> ((Volunteerdetails) ReflectionHelpers.getField(page, "mVolunteer")).getData() != null);
		assertEquals(android.view.View.VISIBLE, page.findViewById(R.id.ll_comment).getVisibility());

		page.findViewById(R.id.linear_collect).performClick();
		// The collection screen is opened only after the server has recorded the collect, so its
		// first load can include activity 21.
		awaitTicking(() -> !OldArticleAndShopEndpoints.getData().getCollected().isEmpty());

		VolunteerCollectionActivity collected = screens.open(VolunteerCollectionActivity.class).setup().get();
		ListView rows = collected.findViewById(R.id.lv_myVolunteer);
		// Footer views are left out of the count, so exactly one collected activity must be
		// listed.
		awaitTicking(() -> rows.getAdapter().getCount() - rows.getFooterViewsCount() == 1);
		assertEquals("敬老院探访", ((NeedHelp.Needhelpbean) rows.getItemAtPosition(0)).getTitle());
	}
}
