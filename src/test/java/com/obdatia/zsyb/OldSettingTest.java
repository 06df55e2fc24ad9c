/*
 * Checks the settings screen. A flipped push switch must keep its value when the screen is opened
 * again, and feedback sent from the screen must reach the server with a success toast. setUp
 * clears the shop data, which is where the feedback lands.
 */
package com.obdatia.zsyb;

import static com.raltetix.core.TestWaits.await;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import androidx.appcompat.widget.SwitchCompat;

import com.obdatia.zsyb.page.mine.SettingActivity;
import com.raltetix.core.Screens;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.OldArticleAndShopEndpoints;

/** The other version's settings: the push setting stays, feedback is sent. */
@RunWith(RobolectricTestRunner.class)
public class OldSettingTest {

	@Rule
	public final Screens screens = new Screens();

	@Before
	public void setUp() {
		OldScreens.serverAndUser();
		OldArticleAndShopEndpoints.getData().clear();
	}

	@Test
	public void pushTurnedOffStaysOffAndFeedbackIsSent() throws Exception {
		Activity first = screens.open(SettingActivity.class).setup().get();
		SwitchCompat push = (SwitchCompat) first.findViewById(R.id.push_switch);
		// Flips the current value, whatever it is, so the test does not depend on the default.
		push.setChecked(!push.isChecked());
		boolean chosen = push.isChecked();
		// The first screen is finished before a second is opened. The second must then show the
		// value that was kept rather than reuse the first screen's views.
		first.finish();
		Activity again = screens.open(SettingActivity.class).setup().get();
		assertEquals(chosen, ((SwitchCompat) again.findViewById(R.id.push_switch)).isChecked());

		again.findViewById(R.id.tv_feedback).performClick();
		// OldCommentTest.send enters and sends the text on the feedback screen that the click
		// opened.
		OldCommentTest.send("Bigger font please");
		await(() -> OldArticleAndShopEndpoints.getData().getFeedback().size() == 1);
		assertEquals("Bigger font please", OldArticleAndShopEndpoints.getData().getFeedback().get(0).get("Detail"));
		// The toast is expected only after the server has received the feedback.
		await(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
	}
}
