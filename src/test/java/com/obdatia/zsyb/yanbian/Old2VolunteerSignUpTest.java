package com.obdatia.zsyb.yanbian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.obdatia.zsyb.R;
import com.obdatia.zsyb.common.AppContents;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;
import java.util.Map;

import kotlin.Pair;
import server.Old2Endpoints;
import server.StandInServer;

/** The volunteer sign-up form (opened by HelpDetailsActivity with VolunteerActivityId) stores the applicant. */
@RunWith(RobolectricTestRunner.class)
public class Old2VolunteerSignUpTest {

	@Test
	public void filledFormIsStoredForTheActivity() throws Exception {
		StandInServer server = StandInServer.start();
		AppContents.init(RuntimeEnvironment.getApplication());
		AppContents.getUserInfo().setLoginInfo("vol", "", 3L, "tok-3", "13800000000");

		Intent intent = new Intent(RuntimeEnvironment.getApplication(), Sign_upActivity.class).putExtra("VolunteerActivityId", 12);
		ActivityController<Sign_upActivity> controller = Robolectric.buildActivity(Sign_upActivity.class, intent).setup();
		Sign_upActivity activity = controller.get();
		((EditText) activity.findViewById(R.id.et_name)).setText("张三");
		((TextView) activity.findViewById(R.id.et_sex)).setText("女");
		((EditText) activity.findViewById(R.id.et_age)).setText("30");
		((EditText) activity.findViewById(R.id.et_phone)).setText("13912345678");
		((EditText) activity.findViewById(R.id.et_id)).setText("11010519491231002x");
		((EditText) activity.findViewById(R.id.et_team)).setText("城东服务队");
		activity.findViewById(R.id.tv_true).performClick();

		for (int i = 0; i < 200 && !activity.isFinishing(); i++) {
			shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
			Thread.sleep(20);
		}
		assertTrue(activity.isFinishing());
		List<Pair<String, Map<String, Object>>> signUps = Old2Endpoints.data(server.getStore()).getSignUps().get(12);
		assertEquals(1, signUps.size());
		assertEquals("tok-3", signUps.get(0).getFirst());
		assertEquals("张三", signUps.get(0).getSecond().get("ApplyName"));
		assertEquals("1", signUps.get(0).getSecond().get("Sex"));
	}
}
