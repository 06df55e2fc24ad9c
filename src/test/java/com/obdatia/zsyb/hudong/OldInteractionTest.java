package com.obdatia.zsyb.hudong;

import static com.raltetix.core.TestWaits.awaitAsyncTasks;
import static com.raltetix.core.TestWaits.awaitTicking;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.obdatia.zsyb.R;
import com.obdatia.zsyb.app.InteractiveActivity;
import com.obdatia.zsyb.common.AppContents;
import com.obdatia.zsyb.page.TransactionMainTabAct;
import com.obdatia.zsyb.yintan.OldLeaderPageTest;
import com.raltetix.core.Screens;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Map;

import server.OldArticleAndShopEndpoints;
import server.OldEndpoints;
import server.StandInServer;

/** The interaction tab of the old main screen and the user's own interactions, reports and questions (opened from the mine tab without extras). */
@RunWith(RobolectricTestRunner.class)
public class OldInteractionTest {

	@Rule
	public final Screens screens = new Screens();

	/**
	 * The logged-in user's token; the seeded rows carrying it are the ones the "mine" screens
	 * expect.
	 */
	private static final String TOKEN = "tok-hd";

	@Before
	public void setUp() {
		StandInServer.start();
		// The endpoint data is reached statically and kept between tests, so it is emptied before
		// seeding.
		OldEndpoints.getData().clear();
		AppContents.init(RuntimeEnvironment.getApplication());
		// The fourth value is the token the seeded rows are matched against; the user id 5 matches
		// the tip test's user table.
		AppContents.getUserInfo().setLoginInfo("hd", "", 5L, TOKEN, "13800000000");
		OldEndpoints.getData().getInteractions().add(interaction(TOKEN, "桥下积水", "1"));
		OldEndpoints.getData().getInteractions().add(interaction("someone-else", "路灯坏了", "1"));
	}

	/**
	 * One interaction in the server's field names; only token, content and audit status vary, and
	 * Files is an empty list.
	 */
	private static Map<String, Object> interaction(String token, String content, String audit) {
		return OldLeaderPageTest.map("Token", token, "Content", content, "RealName", "居民", "AuditStatus", audit,
				"ReadQty", "3", "GiveLikeQty", "1", "CommentQty", "0", "Files", new ArrayList<>());
	}

	@Test
	public void theInteractionTabListsEveryonesInteractions() throws Exception {
		FragmentActivity main = screens.open(TransactionMainTabAct.class).setup().get();
		// main_tab3 brings up the interaction list.
		main.findViewById(R.id.main_tab3).performClick();
		awaitTicking(() -> {
			RecyclerView list = main.findViewById(R.id.interaction_list);
			// The list may not exist yet when polling starts, hence the null check; two items
			// means both users' rows.
			return list != null && list.getAdapter().getItemCount() == 2;
		});
		// The main screen's tabs load in the background: let that finish before the next test.
		awaitAsyncTasks();
	}

	@Test
	public void myInteractionsListOnlyTheUsersOwn() throws Exception {
		Activity mine = screens.open(MyInteractionActivity.class).setup().get();
		RecyclerView list = mine.findViewById(R.id.interaction_list);
		// Polls until rows arrive, then asserts that only the user's one of the two seeded rows is
		// listed.
		awaitTicking(() -> list.getAdapter().getItemCount() > 0);
		assertEquals(1, list.getAdapter().getItemCount());
	}

	@Test
	public void myQuestionsListOnlyTheUsersOwn() throws Exception {
		OldEndpoints.getData().getQuestions().add(OldLeaderPageTest.map("Token", TOKEN, "Title", "医保报销", "Question", "异地怎么报?", "AuditStatus", "1"));
		// The second question belongs to another token and must not appear.
		OldEndpoints.getData().getQuestions().add(OldLeaderPageTest.map("Token", "someone-else", "Title", "学区", "Question", "?", "AuditStatus", "1"));
		Activity mine = screens.open(MyAskQuestionActivity.class).setup().get();
		ListView list = mine.findViewById(R.id.old_form_list);
		awaitTicking(() -> list.getAdapter().getCount() > 0);
		assertEquals(1, list.getAdapter().getCount());
		// The first row's view is built straight from the adapter, so its title can be read
		// without laying the list out.
		assertEquals("医保报销", ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.tv_title_ask)).getText().toString());
	}

	@Test
	public void aSubmittedNewsTipIsListedInMyReports() throws Exception {
		OldArticleAndShopEndpoints.getData().clear();
		// This endpoint set maps the token to user id 5, the id the login gave.
		OldArticleAndShopEndpoints.getData().getUsers().put(TOKEN, 5);
		Activity tip = screens.open(InteractiveActivity.class).setup().get();
		((EditText) tip.findViewById(R.id.input_name)).setText("居民");
		((EditText) tip.findViewById(R.id.phone_number)).setText("13900000000");
		((EditText) tip.findViewById(R.id.input_topic)).setText("井盖缺失");
		((EditText) tip.findViewById(R.id.input_story_content_hid)).setText("北山路口井盖缺失");
		tip.findViewById(R.id.interactive_submit).performClick();
		// The submission is done once the tip screen finishes.
		awaitTicking(tip::isFinishing);

		Activity mine = screens.open(MyReportActivity.class).setup().get();
		RecyclerView list = mine.findViewById(R.id.interaction_list);
		awaitTicking(() -> list.getAdapter().getItemCount() > 0);
		assertEquals(1, list.getAdapter().getItemCount());
		@SuppressWarnings("unchecked")
		RecyclerView.Adapter<RecyclerView.ViewHolder> rows = (RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter();
		// A view holder of type 0 is created and bound by hand, so the state text is exactly what
		// the list would show; a fresh tip shows the pending-review state.
		RecyclerView.ViewHolder row = rows.createViewHolder(list, 0);
		rows.bindViewHolder(row, 0);
		assertEquals("待审核", ((TextView) row.itemView.findViewById(R.id.tv_state_interaction)).getText().toString());
	}
}
