/*
 * Covers the life-service home and the writing of a new post, each against data cleared and
 * reseeded in the server store. The home test seeds two categories, one marked Hot, and two posts,
 * of which only the checked one is listed. The submit test goes from MySubmitActivity to the form
 * and picks the category from a dialog and the address from LocationSelectActivity. It sends the
 * post, checks the stored record, then pulls the list down to reload it.
 */
package com.obdatia.zsyb.yintan;

import static com.raltetix.core.TestWaits.awaitTicking;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import com.obdatia.zsyb.R;
import com.obdatia.zsyb.common.AppContents;
import com.obdatia.zsyb.yanbian.OldPullRefreshTest;
import com.obdatia.zsyb.yintan.life.LifeServiceListActivity;
import com.obdatia.zsyb.yintan.life.LocationSelectActivity;
import com.obdatia.zsyb.yintan.life.MySubmitActivity;
import com.obdatia.zsyb.yintan.life.YingtanLifeActivity;
import com.obdatia.zsyb.yintan.life.YingtanLifeSubmitActivity;
import com.obdatia.zsyb.yintan.result.YingtanLifeResult;
import com.raltetix.core.Screens;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import server.OldRegionalEndpoints;
import server.StandInServer;

/**
 * The life-service screens: the home lists the posts under the category grids, whose categories open their list; a
 * post is written from "my posts" (category, place, contact), stored, and listed there after a pull down.
 */
@RunWith(RobolectricTestRunner.class)
public class OldLifeServiceTest {

	@Rule
	public final Screens screens = new Screens();

	@Test
	public void theHomeListsThePostsAndACategoryOpensItsList() throws Exception {
		OldRegionalEndpoints.Data data = OldRegionalEndpoints.data(StandInServer.start().getStore());
		data.getLifeClassifies().clear();
		data.getLifePosts().clear();
		data.getLifeClassifies().add(OldLeaderPageTest.map("Idx", 3, "Name", "家政服务", "Url", ""));
		data.getLifeClassifies().add(OldLeaderPageTest.map("Idx", 5, "Name", "二手市场", "Url", "", "Hot", true));
		data.getLifePosts().add(OldLeaderPageTest.map("Idx", 1, "Title", "钟点工", "ClassifyIdx", 3, "IsChecked", 1));
		// IsChecked 0 marks this post as unchecked; it must not appear on the home.
		data.getLifePosts().add(OldLeaderPageTest.map("Idx", 2, "Title", "待审核的帖子", "ClassifyIdx", 3, "IsChecked", 0));
		AppContents.init(RuntimeEnvironment.getApplication());

		YingtanLifeActivity home = screens.open(YingtanLifeActivity.class).setup().get();
		ListView rows = home.findViewById(R.id.listview);
		// Count 2 is the header plus the one checked post, so the unchecked post is left out.
		awaitTicking(() -> rows.getHeaderViewsCount() == 1 && rows.getAdapter().getCount() == 2);
		// Position 1 is the first post after the header.
		assertEquals("钟点工", ((YingtanLifeResult.Model) rows.getItemAtPosition(1)).getTitle());

		// The header view at position 0 holds the grid, and only the Hot category 5 is in it, as
		// the next assertion checks.
		GridView hot = rows.getAdapter().getView(0, null, rows).findViewById(R.id.gridview);
		assertEquals(1, hot.getAdapter().getCount());
		// Clicking the cell's view opens the category list.
		hot.getAdapter().getView(0, null, hot).performClick();
		Intent list = shadowOf(home).getNextStartedActivity();
		assertEquals(LifeServiceListActivity.class.getName(), list.getComponent().getClassName());
		// The list is opened with the category's Idx in CLASSFYID.
		assertEquals(5, list.getIntExtra("CLASSFYID", 0));
	}

	@Test
	public void aPostIsSubmittedAndListedAsMine() throws Exception {
		OldRegionalEndpoints.Data data = OldRegionalEndpoints.data(StandInServer.start().getStore());
		data.getLifeClassifies().clear();
		data.getLifePosts().clear();
		data.getLifeClassifies().add(OldLeaderPageTest.map("Idx", 3, "Name", "家政服务"));
		AppContents.init(RuntimeEnvironment.getApplication());
		// Logs in before any screen opens, so the post and the list of mine both use tok-life.
		AppContents.getUserInfo().setLoginInfo("poster", "", 8L, "tok-life", "13800000000");

		MySubmitActivity mine = screens.open(MySubmitActivity.class).setup().get();
		ListView rows = mine.findViewById(R.id.listview);
		mine.findViewById(R.id.goto_submit).performClick();
		Intent open = shadowOf(mine).getNextStartedActivity();
		YingtanLifeSubmitActivity form = screens.open(YingtanLifeSubmitActivity.class, open).setup().get();

		// The click is retried until a dialog appears, so a click made before the categories
		// arrive does not fail the test.
		awaitTicking(() -> {
			form.findViewById(R.id.ll_classify).performClick();
			return ShadowDialog.getLatestDialog() != null;
		});
		Dialog classes = ShadowDialog.getLatestDialog();
		ListView classList = classes.findViewById(R.id.listview);
		// Item 0 is category 3, the only category seeded.
		shadowOf(classList).performItemClick(0);

		form.findViewById(R.id.linear_location).performClick();
		Intent pick = shadowOf(form).getNextStartedActivity();
		LocationSelectActivity place = screens.open(LocationSelectActivity.class, pick).setup().get();
		((EditText) place.findViewById(R.id.old_form_input)).setText("东湖路8号");
		place.findViewById(R.id.old_form_submit).performClick();
		// The place screen's result code and intent are handed back to the form by hand, as the
		// system would do on return.
		shadowOf(form).receiveResult(pick, shadowOf(place).getResultCode(), shadowOf(place).getResultIntent());

		((EditText) form.findViewById(R.id.et_title)).setText("上门家电清洗");
		((EditText) form.findViewById(R.id.et_name)).setText("周师傅");
		((EditText) form.findViewById(R.id.et_phone)).setText("13712345678");
		((EditText) form.findViewById(R.id.et_detail)).setText("空调油烟机清洗");
		form.findViewById(R.id.submit).performClick();
		// The form finishing marks the submit as done.
		awaitTicking(form::isFinishing);
		// Index 0 is the only post, since the list was cleared.
		Map<String, Object> stored = data.getLifePosts().get(0);
		assertEquals("东湖路8号", stored.get("Address"));
		// ClassifyIdx 3 comes from the dialog choice and Address from the location screen.
		assertEquals(3, stored.get("ClassifyIdx"));

		// Drags the refresh layout through OldPullRefreshTest.drag so the list of mine reloads
		// from the server.
		OldPullRefreshTest.drag(mine.findViewById(R.id.smartRefreshLayout), 400);
		// Header rows are subtracted so exactly one post row is counted, and that row is read at
		// the header count.
		awaitTicking(() -> rows.getAdapter().getCount() - rows.getHeaderViewsCount() == 1);
		assertEquals("上门家电清洗", ((YingtanLifeResult.Model) rows.getItemAtPosition(rows.getHeaderViewsCount())).getTitle());
	}
}
