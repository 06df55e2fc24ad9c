package com.obdatia.zsyb.yanbian;

import static com.raltetix.core.TestWaits.awaitTicking;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TabHost;

import androidx.test.core.app.ApplicationProvider;

import com.obdatia.zsyb.R;
import com.obdatia.zsyb.common.AppContents;
import com.obdatia.zsyb.yintan.Old2LeaderPageTest;
import com.raltetix.core.Screens;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import server.Old2Endpoints;
import server.StandInServer;

/**
 * "My volunteering" (MyVolunteerActivity, a TabActivity opened from the mine tab): its two tabs list the volunteer
 * activities the user collected and the ones the user joined. Robolectric's TabHost keeps each tab's intent but
 * starts no activity (and LocalActivityManager.startActivity fails inside Robolectric's ActivityThread), so the
 * test starts the current tab's intent itself.
 */
@RunWith(RobolectricTestRunner.class)
public class Old2b5MyVolunteerTabsTest {

	@Rule
	public final Screens screens = new Screens();

	private static final String TOKEN = "tok-b5-volunteer";

	@Before
	public void setUp() {
		Old2Endpoints.Data data = Old2Endpoints.data(StandInServer.start().getStore());
		AppContents.init(ApplicationProvider.getApplicationContext());
		AppContents.getUserInfo().setLoginInfo("vol5", "", 15L, TOKEN, "13800000000");
		data.getVolunteerActivities().add(Old2LeaderPageTest.map("Idx", 9531, "Title", "图书馆整理", "Status", "1", "ActivityTime", "2026-12-22"));
		data.getVolunteerActivities().add(Old2LeaderPageTest.map("Idx", 9532, "Title", "冬季送温暖", "Status", "1", "ActivityTime", "2026-12-23"));
		data.getVolunteerCollected().put(TOKEN, new ArrayList<>(java.util.Arrays.asList(9531)));
		java.util.List<kotlin.Pair<String, java.util.Map<String, Object>>> joined = new ArrayList<>();
		joined.add(new kotlin.Pair<>(TOKEN, Old2LeaderPageTest.map("ApplyName", "志愿者")));
		data.getSignUps().put(9532, joined);
	}

	/** Clicks the tab's label, then starts the current tab's own intent (a TabHost's intent tab). */
	private Activity openTab(MyVolunteerActivity host, int label, int index) throws Exception {
		host.findViewById(label).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		TabHost tabs = host.getTabHost();
		assertEquals(index, tabs.getCurrentTab());
		Intent content = shadowOf(shadowOf(tabs).getCurrentTabSpec()).getContentAsIntent();
		@SuppressWarnings("unchecked")
		Class<? extends Activity> page = (Class<? extends Activity>) Class.forName(content.getComponent().getClassName());
		return screens.open(page, content).setup().get();
	}

	private static String title(ListView rows) {
		return ((NeedHelp.Needhelpbean) rows.getItemAtPosition(0)).getTitle();
	}

	@Test
	public void theTabsListTheCollectedAndTheJoinedActivities() throws Exception {
		MyVolunteerActivity host = screens.open(MyVolunteerActivity.class).setup().get();

		Activity joined = openTab(host, R.id.tv_participate_in, 1);
		assertTrue(joined instanceof VolunteerParticipateInActivity);
		ListView joinedRows = joined.findViewById(R.id.lv_myVolunteer);
		awaitTicking(30_000, () -> joinedRows.getAdapter() != null && joinedRows.getAdapter().getCount() - joinedRows.getFooterViewsCount() == 1);
		assertEquals("冬季送温暖", title(joinedRows));

		Activity collected = openTab(host, R.id.id_collection, 0);
		assertTrue(collected instanceof VolunteerCollectionActivity);
		ListView collectedRows = collected.findViewById(R.id.lv_myVolunteer);
		awaitTicking(30_000, () -> collectedRows.getAdapter() != null && collectedRows.getAdapter().getCount() - collectedRows.getFooterViewsCount() == 1);
		assertEquals("图书馆整理", title(collectedRows));
	}
}
