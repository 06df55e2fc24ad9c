/*
 * Tests of local events: setUp clears the article-and-shop data and adds events 3 and 9 with
 * ActivityType 1 and page URLs ending in each id. The first test collects event 9 on its page,
 * reopens the page to see it remembered, follows a link that leads to the comment list, and then
 * finds the event in CollectHuoDeng. The second records a sign-up for event 3 and expects
 * PartactFrag to list it and open its page.
 */
package com.obdatia.zsyb;

import static com.raltetix.core.TestWaits.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import androidx.test.core.app.ApplicationProvider;

import com.obdatia.zsyb.app.ListCommentActivity;
import com.obdatia.zsyb.app.WebActivity;
import com.obdatia.zsyb.fragment.CollectHuoDeng;
import com.obdatia.zsyb.fragment.PartactFrag;
import com.raltetix.core.Screens;
import com.tencent.smtt.sdk.WebView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import server.OldArticleAndShopEndpoints;
import server.OldEndpoints;

import java.util.HashMap;
import java.util.Map;

/** The other version's local events (同城活动): an event's page, and the user's collected and joined events. */
@RunWith(RobolectricTestRunner.class)
public class OldEventScreensTest {

	@Rule
	public final Screens screens = new Screens();

	@Before
	public void setUp() {
		OldScreens.serverAndUser();
		OldArticleAndShopEndpoints.getData().clear();
		// Events 3 and 9 are both served, so each list below must pick out the single one it is
		// about.
		for (int id : new int[] {3, 9}) {
			Map<String, Object> event = new HashMap<>();
			event.put("ActivityType", 1);
			event.put("ActivityID", id);
			event.put("ActivityName", "Event " + id);
			event.put("Url", "https://events.example/SignActivityDetails/" + id + ".html");
			event.put("Image", "");
			OldEndpoints.getData().getCityActivities().add(event);
		}
	}

	@Test
	public void anEventCollectedOnItsPageIsListedUnderMyCollectedEvents() throws Exception {
		Intent intent = new Intent(ApplicationProvider.getApplicationContext(), WebActivity.class)
				.putExtra("Url", "https://events.example/SignActivityDetails/9.html").putExtra("Id", 9).putExtra("ActivityName", "Event 9");
		final Activity page = screens.open(WebActivity.class, intent).setup().get();
		page.findViewById(R.id.button_collection).performClick();
		// The collected entry is keyed by token, type 12 and event id 9; the same 12 reappears as
		// the comment list's TypeValue_key.
		await(() -> OldArticleAndShopEndpoints.getData().getCollected().contains(OldScreens.TOKEN + "/12/9"));
		final Activity again = screens.open(WebActivity.class, intent).setup().get();
		// Reopening with the same intent is expected to read back the collected state, which shows
		// in the isCollection field.
		await(() -> ReflectionHelpers.<Boolean>getField(again, "isCollection"));

		// The wrapper's getView() returns the platform WebView, whose shadow holds the client that
		// decides what a loaded URL does.
		android.webkit.WebView web = (android.webkit.WebView) ((WebView) again.findViewById(R.id.addbase_web)).getView();
		// Loading this URL is expected to be caught by the client and turned into the comment list
		// for event 9.
		shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://www.newsportal.example/");
		Intent comments = shadowOf(again).getNextStartedActivity();
		assertEquals(ListCommentActivity.class.getName(), comments.getComponent().getClassName());
		assertEquals(9, comments.getIntExtra("Id", -1));
		assertEquals("12", comments.getStringExtra("TypeValue_key"));

		final Activity mine = screens.open(CollectHuoDeng.class).setup().get();
		final ListView list = (ListView) mine.findViewById(R.id.resh_list);
		// One row: event 9, the only one collected.
		await(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
	}

	@Test
	public void anEventSignedUpForIsListedUnderMyJoinedEventsAndOpensItsPage() throws Exception {
		Map<String, Object> signUp = new HashMap<>();
		// The sign-up points at event 3 through ActivityIdx and belongs to the test user's token.
		signUp.put("ActivityIdx", 3);
		signUp.put("Token", OldScreens.TOKEN);
		OldEndpoints.getData().getSignUps().put("S1", signUp);
		final Activity mine = screens.open(PartactFrag.class).setup().get();
		final ListView list = (ListView) mine.findViewById(R.id.part_list);
		await(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
		shadowOf(list).performItemClick(0);
		Intent page = shadowOf(mine).getNextStartedActivity();
		assertEquals(WebActivity.class.getName(), page.getComponent().getClassName());
		assertEquals(3, page.getIntExtra("Id", -1));
		// The page URL is the one stored for event 3 in setUp.
		assertTrue(page.getStringExtra("Url").endsWith("/3.html"));
	}
}
