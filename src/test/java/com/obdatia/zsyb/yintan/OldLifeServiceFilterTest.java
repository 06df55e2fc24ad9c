/*
 * Seeds three life posts, two in category 3 and one in category 5, opens the category 3 list and
 * searches it by keyword. The list must show 2 rows, and the search screen started from it must
 * return only post 1 for the keyword entered.
 */
package com.obdatia.zsyb.yintan;

import static com.raltetix.core.TestWaits.awaitTicking;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;

import com.obdatia.zsyb.R;
import com.obdatia.zsyb.yintan.life.LifeServiceListActivity;
import com.obdatia.zsyb.yintan.life.YingtanLifeSearchActivity;
import com.obdatia.zsyb.yintan.result.YingtanLifeResult;
import com.raltetix.core.Screens;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Map;

import server.OldRegionalEndpoints;
import server.StandInServer;

/** A life-service category (opened with CLASSFYID, as the service grid does) lists its own posts, and its search narrows them by keyword. */
@RunWith(RobolectricTestRunner.class)
public class OldLifeServiceFilterTest {

	@Rule
	public final Screens screens = new Screens();

	@Test
	public void categoryListAndKeywordSearchFilterThePosts() throws Exception {
		List<Map<String, Object>> posts = OldRegionalEndpoints.data(StandInServer.start().getStore()).getLifePosts();
		// The posts are cleared first so only the three seeded below are counted.
		posts.clear();
		posts.add(OldLeaderPageTest.map("Idx", 1, "Title", "家政保洁", "Detail", "上门保洁", "ClassifyIdx", 3, "Phone", "0791-1"));
		posts.add(OldLeaderPageTest.map("Idx", 2, "Title", "管道疏通", "Detail", "24小时", "ClassifyIdx", 3, "Phone", "0791-2"));
		// Post 3 is in category 5, so it must appear in neither list.
		posts.add(OldLeaderPageTest.map("Idx", 3, "Title", "二手家电", "Detail", "回收", "ClassifyIdx", 5, "Phone", "0791-3"));

		Intent open = new Intent(RuntimeEnvironment.getApplication(), LifeServiceListActivity.class).putExtra("CLASSFYID", 3);
		LifeServiceListActivity list = screens.open(LifeServiceListActivity.class, open).setup().get();
		final ListView rows = list.findViewById(R.id.listview);
		// The 2 rows are posts 1 and 2, the category 3 posts.
		awaitTicking(() -> rows.getAdapter().getCount() == 2);

		list.findViewById(R.id.search).performClick();
		Intent search = shadowOf(list).getNextStartedActivity();
		assertEquals(YingtanLifeSearchActivity.class.getName(), search.getComponent().getClassName());
		YingtanLifeSearchActivity searchScreen = screens.open(YingtanLifeSearchActivity.class, search).setup().get();
		EditText words = searchScreen.findViewById(R.id.et_search);
		words.setText("保洁");
		// Triggers the search as the keyboard's search key would.
		words.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		final ListView found = searchScreen.findViewById(R.id.listview);
		// Only post 1 matches: post 2 shares the category but not the keyword, and post 3 is
		// outside the category.
		awaitTicking(() -> found.getAdapter().getCount() == 1);
		assertEquals("家政保洁", ((YingtanLifeResult.Model) found.getItemAtPosition(0)).getTitle());
	}
}
