/*
 * Checks the two-button tab hosts of the mine area: each button must select its own tab, and each
 * tab's content must be an intent for the expected screen. switchTabs does the clicking and
 * checking and returns the tab intents. A test can then open a tab's screen itself, as the
 * comments test does with the replies tab after placing one comment and one reply in the
 * article-and-shop store.
 */
package com.obdatia.zsyb;

import static com.raltetix.core.TestWaits.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.TabActivity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TabHost;

import com.obdatia.zsyb.app.MyHuoActivity;
import com.obdatia.zsyb.fragment.CollectHuoDeng;
import com.obdatia.zsyb.fragment.PartactFrag;
import com.obdatia.zsyb.page.CommentMineActivity;
import com.obdatia.zsyb.page.MyCommentActivity;
import com.obdatia.zsyb.page.TalkaboutActivity;
import com.raltetix.core.Screens;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.OldArticleAndShopEndpoints;

import java.util.HashMap;
import java.util.Map;

/** The other version's two-tab pages of the mine tab: my activities and my comments. */
@RunWith(RobolectricTestRunner.class)
public class OldTabHostsTest {

	@Rule
	public final Screens screens = new Screens();

	@Before
	public void setUp() {
		OldScreens.serverAndUser();
		OldArticleAndShopEndpoints.getData().clear();
	}

	/** Clicks each button and checks that its tab, showing the page, is the current one. */
	static Intent[] switchTabs(TabActivity host, int[] buttons, Class<?>[] pages) {
		TabHost tabs = host.getTabHost();
		Intent[] contents = new Intent[buttons.length];
		// Buttons are clicked from last to first, so the first click has to move away from tab 0,
		// which a TabHost selects once it has tabs. Clicking in order would pass for button 0 even
		// if that button did nothing.
		for (int i = buttons.length - 1; i >= 0; i--) {
			host.findViewById(buttons[i]).performClick();
			assertEquals(i, tabs.getCurrentTab());
			// The content intent is read from the current tab spec through the Robolectric shadow,
			// and it is stored at the button's index whatever the click order.
			contents[i] = shadowOf(shadowOf(tabs).getCurrentTabSpec()).getContentAsIntent();
			assertEquals(pages[i].getName(), contents[i].getComponent().getClassName());
		}
		return contents;
	}

	@Test
	public void myActivitiesSwitchBetweenCollectedAndJoined() {
		switchTabs(screens.open(MyHuoActivity.class).setup().get(), new int[] {R.id.first_item, R.id.second_item},
				new Class<?>[] {CollectHuoDeng.class, PartactFrag.class});
	}

	@Test
	public void myCommentsSwitchToTheRepliesToMine() throws Exception {
		Map<String, Object> mine = new HashMap<>();
		mine.put("Idx", 901);
		mine.put("ArticleId", 5);
		mine.put("TypeValue", 4);
		mine.put("Detail", "Finally");
		mine.put("Token", OldScreens.TOKEN);
		// The reply is copied from the user's comment, so the fields it does not overwrite match.
		// Its ArticleId 901 is the Idx of that comment, and its TypeValue 11 differs from the
		// comment's 4.
		Map<String, Object> reply = new HashMap<>(mine);
		reply.put("Idx", 902);
		reply.put("ArticleId", 901);
		reply.put("TypeValue", 11);
		reply.put("Detail", "Agreed");
		reply.put("UserName", "Wang");
		reply.put("PostDate", "2026-12-01 10:00:00");
		reply.put("Token", "wang-token");
		OldArticleAndShopEndpoints.getData().getComments().add(mine);
		OldArticleAndShopEndpoints.getData().getComments().add(reply);
		Intent[] tabs = switchTabs(screens.open(TalkaboutActivity.class).setup().get(), new int[] {R.id.first_item, R.id.second_item},
				new Class<?>[] {MyCommentActivity.class, CommentMineActivity.class});
		// The replies tab's own intent, tabs[1], is opened as a screen so its list can be read.
		Activity replies = screens.open(CommentMineActivity.class, tabs[1]).setup().get();
		final ListView list = (ListView) replies.findViewById(R.id.old_form_list);
		await(() -> list.getAdapter().getCount() == 1);
		// The one row holds the comment's Detail, then on the next line the reply's Detail, two
		// spaces and the PostDate. The user's own comment is not listed as a row by itself.
		assertEquals("Finally\nAgreed  2026-12-01 10:00:00", list.getAdapter().getItem(0));
	}
}
