/*
 * Fills the sign-up form for activity 12 as a logged-in user, then checks the stored sign-up and
 * the joined list. Two running activities are seeded so the joined list must pick out only the one
 * signed up for, and the token given to setLoginInfo is the key the sign-up is filed under.
 */
package com.obdatia.zsyb.yanbian;

import static com.raltetix.core.TestWaits.awaitTicking;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.obdatia.zsyb.R;
import com.obdatia.zsyb.common.AppContents;
import com.raltetix.core.Screens;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;
import java.util.Map;

import kotlin.Pair;
import server.OldRegionalEndpoints;
import server.StandInServer;

/**
 * The volunteer sign-up form (opened by HelpDetailsActivity with VolunteerActivityId) stores the applicant, and the
 * activity then stands in the user's joined list (the second tab of MyVolunteerActivity).
 */
@RunWith(RobolectricTestRunner.class)
public class OldVolunteerSignUpTest {

	@Rule
	public final Screens screens = new Screens();

	@Test
	public void filledFormIsStoredAndTheActivityListedAsJoined() throws Exception {
		StandInServer server = StandInServer.start();
		OldRegionalEndpoints.Data data = OldRegionalEndpoints.data(server.getStore());
		// Activity 13 is never signed up for, so its absence from the joined list shows the list
		// follows sign-ups rather than status.
		data.getVolunteerActivities().add(com.obdatia.zsyb.yintan.OldLeaderPageTest.map("Idx", 12, "Title", "社区义诊", "Status", "1", "ActivityTime", "2026-12-20"));
		data.getVolunteerActivities().add(com.obdatia.zsyb.yintan.OldLeaderPageTest.map("Idx", 13, "Title", "河道清洁", "Status", "1", "ActivityTime", "2026-12-21"));
		AppContents.init(RuntimeEnvironment.getApplication());
		AppContents.getUserInfo().setLoginInfo("vol", "", 3L, "tok-3", "13800000000");

		// Only VolunteerActivityId is passed, the one extra the form is given here.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), Sign_upActivity.class).putExtra("VolunteerActivityId", 12);
		ActivityController<Sign_upActivity> controller = screens.open(Sign_upActivity.class, intent).setup();
		Sign_upActivity activity = controller.get();
		((EditText) activity.findViewById(R.id.et_name)).setText("张三");
		((TextView) activity.findViewById(R.id.et_sex)).setText("女");
		((EditText) activity.findViewById(R.id.et_age)).setText("30");
		((EditText) activity.findViewById(R.id.et_phone)).setText("13912345678");
		((EditText) activity.findViewById(R.id.et_id)).setText("11010519491231002x");
		((EditText) activity.findViewById(R.id.et_team)).setText("城东服务队");
		// tv_true submits the form; the wait below relies on the form closing itself once the
		// submission is done.
		activity.findViewById(R.id.tv_true).performClick();

		awaitTicking(activity::isFinishing);
		assertTrue(activity.isFinishing());
		// Sign-ups are keyed by activity id; each entry pairs the requesting token with the
		// submitted fields.
		List<Pair<String, Map<String, Object>>> signUps = data.getSignUps().get(12);
		assertEquals(1, signUps.size());
		assertEquals("tok-3", signUps.get(0).getFirst());
		assertEquals("张三", signUps.get(0).getSecond().get("ApplyName"));
		// The sex field held a text label, yet "1" is stored, so the form turns the label into a
		// code before sending.
		assertEquals("1", signUps.get(0).getSecond().get("Sex"));

		VolunteerParticipateInActivity joined = screens.open(VolunteerParticipateInActivity.class).setup().get();
		final ListView rows = joined.findViewById(R.id.lv_myVolunteer);
		// The footer is waited for and then subtracted, so the count covers only activity rows:
		// one, for activity 12.
		awaitTicking(() -> rows.getFooterViewsCount() == 1);
		assertEquals(1, rows.getAdapter().getCount() - rows.getFooterViewsCount());
		// Rows are NeedHelp.Needhelpbean items; the title confirms the row is activity 12 and not
		// 13.
		assertEquals("社区义诊", ((NeedHelp.Needhelpbean) rows.getItemAtPosition(0)).getTitle());
	}
}
