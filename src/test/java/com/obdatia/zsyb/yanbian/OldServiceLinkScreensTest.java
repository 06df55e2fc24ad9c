package com.obdatia.zsyb.yanbian;

import static com.raltetix.core.TestWaits.awaitAsyncTasks;
import static com.raltetix.core.TestWaits.awaitTicking;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.obdatia.zsyb.OldScreens;
import com.obdatia.zsyb.R;
import com.obdatia.zsyb.common.AppContents;
import com.obdatia.zsyb.common.Constants;
import com.obdatia.zsyb.page.BaseFragmentActivity;
import com.obdatia.zsyb.page.FirsttabActivity;
import com.obdatia.zsyb.util.ChooseH5orList;
import com.obdatia.zsyb.yintan.OldLeaderPageTest;
import com.obdatia.zsyb.result.ServiceLink;
import com.obdatia.zsyb.yintan.YinTanZhengqiActivity;
import com.obdatia.zsyb.yintan.ZhengqiGridviewFragment;
import com.obdatia.zsyb.yintan.news.YingtanWlwzActivity;
import com.obdatia.zsyb.yintan.zst.YingtanZSTActivity;
import com.obdatia.zsyb.yintan.zst.ZSTMainFragment;
import com.raltetix.core.Screens;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import server.OldRegionalEndpoints;
import server.OldEndpoints;
import server.StandInServer;

/** Screens that a service link or a title button opens (ChooseH5orList, the service tab, the news tab): the expert lecture, a web link's page, the government-service windows, the government and enterprise page. */
@RunWith(RobolectricTestRunner.class)
public class OldServiceLinkScreensTest {

	@Rule
	public final Screens screens = new Screens();

	private OldRegionalEndpoints.Data data;
	private Activity host;

	@Before
	public void setUp() {
		data = OldRegionalEndpoints.data(StandInServer.start().getStore());
		OldScreens.emptyDatabase();
		AppContents.init(RuntimeEnvironment.getApplication());
		// A plain Activity serves only as the starting point for ChooseH5orList, so the intent it
		// starts can be read from its shadow.
		host = screens.open(Activity.class).setup().get();
	}

	@Test
	public void theExpertLinkOpensTheLectureWithItsQuestions() throws Exception {
		data.getExpertLecture().put("Title", "名医讲坛");
		data.getExpertLecture().put("Description", "冬季心脑血管保健");
		// Two questions: the first is answered, and the second has an empty RealName and no Answer
		// or AnswerRealName.
		data.getExpertLecture().put("QuestionAnswerList", OldLeaderPageTest.map("Items", Arrays.asList(
				OldLeaderPageTest.map("RealName", "刘女士", "Question", "血压高怎么办?", "Answer", "按时服药", "AnswerRealName", "王医生"),
				OldLeaderPageTest.map("RealName", "", "Question", "能喝酒吗?"))));

		ChooseH5orList.chooseh5orlist("Aheading://SpecialistExplain/Index", host, "名医讲坛");
		Intent open = shadowOf(host).getNextStartedActivity();
		Activity lecture = screens.open(ExpertlectureActivity.class, open).setup().get();
		// The title is checked right after setup, while the description is awaited because it
		// arrives with the server reply.
		assertEquals("名医讲坛", ((TextView) lecture.findViewById(R.id.old_form_title)).getText().toString());
		awaitTicking(() -> "冬季心脑血管保健".equals(((TextView) lecture.findViewById(R.id.old_form_info)).getText().toString()));
		ListView questions = lecture.findViewById(R.id.old_form_list);
		// This is read after the description is shown, and both come from the same stored lecture.
		assertEquals(2, questions.getAdapter().getCount());
		View answered = questions.getAdapter().getView(0, null, questions);
		assertEquals("按时服药", ((TextView) answered.findViewById(R.id.tv_answer_question)).getText().toString());
		View open2 = questions.getAdapter().getView(1, null, questions);
		// An empty RealName is shown as 暂无, and an item without an answer hides its bottom detail.
		assertEquals("暂无", ((TextView) open2.findViewById(R.id.tv_realname_question)).getText().toString());
		assertEquals(View.GONE, open2.findViewById(R.id.ll_expertlecture_detail_bottom).getVisibility());
	}

	@Test
	public void aWebLinkOpensItsPageWithTheUsersToken() {
		// The loaded address is expected to carry the token of this login.
		AppContents.getUserInfo().setLoginInfo("wz", "", 12L, "tok-wz", "13800000000");
		ChooseH5orList.chooseh5orlist("https://wz.example/ask/index", host, "网络问政");
		Intent open = shadowOf(host).getNextStartedActivity();
		assertEquals(YingtanWlwzActivity.class.getName(), open.getComponent().getClassName());
		// Once shown, the page hands the user to its script (SetConfig), so the address is read before.
		Activity page = screens.open(YingtanWlwzActivity.class, open).create().get();
		assertEquals("https://wz.example/ask/index?Token=tok-wz", com.obdatia.zsyb.yintan.OldWebDetailPagesTest.loaded(page, R.id.webview));
	}

	@Test
	public void theWebLinksPageKeepsItselfOnItsVoteLink() {
		AppContents.getUserInfo().setLoginInfo("wz", "", 12L, "tok-wz", "13800000000");
		Intent open = new Intent(RuntimeEnvironment.getApplication(), YingtanWlwzActivity.class).putExtra("INTENT_LINK_URL", "https://wz.example/ask/index");
		Activity page = screens.open(YingtanWlwzActivity.class, open).create().get();
		View view = page.findViewById(R.id.webview);
		// The webview id may hold the platform WebView or the SDK's own WebView, whose getView
		// gives the platform view that Robolectric's shadow can inspect.
		WebView web = (WebView) (view instanceof WebView ? view : ((com.tencent.smtt.sdk.WebView) view).getView());
		// A true result from shouldOverrideUrlLoading means the page's client handles the vote
		// link itself instead of letting the WebView navigate to it.
		assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://vote/12"));
	}

	@Test
	public void theServiceTabsGovernmentLinkOpensThreeServiceWindows() throws Exception {
		// The service tab reads its types from OldEndpoints, not the regional data. That store is
		// emptied and given one type whose single link is the government-service url.
		OldEndpoints.getData().clear();
		OldEndpoints.getData().getStamps().put("7", "stamp-zst");
		OldEndpoints.getData().getServiceTypes().add(OldLeaderPageTest.map("ServiceArticleType", OldLeaderPageTest.map("Id", 1, "SerTypeName", "办事"),
				"ServiceLink", Arrays.asList(OldLeaderPageTest.map("Id", 60, "Name", "政商通", "Detail", "政商通", "Url", "aheading://mobilegovbiz/index", "ImageFile", ""))));
		data.getServiceTypes().clear();
		data.getServiceTypes().add(OldLeaderPageTest.map("Id", 81, "SerTypeName", "户政", "TypeValue", 17));
		data.getServiceTypes().add(OldLeaderPageTest.map("Id", 82, "SerTypeName", "工商", "TypeValue", 10));
		data.getServiceTypes().add(OldLeaderPageTest.map("Id", 83, "SerTypeName", "税务", "TypeValue", 16));
		// Each type's link id is ten times its type id, giving 810, 820 and 830, and the pager
		// pages are checked against these in order.
		for (int id : new int[] {81, 82, 83}) {
			data.getServiceLinks().put(id, new ArrayList<>(Arrays.asList(OldLeaderPageTest.map("Id", id * 10, "Name", "办件" + id, "Detail", "办件" + id, "Url", "https://gov.example/" + id))));
		}

		// Set before the host is opened, so the opened screen hosts the FirsttabActivity fragment.
		Constants.usefragment = new FirsttabActivity();
		Activity tab = screens.open(BaseFragmentActivity.class).setup().get();
		ListView types = tab.findViewById(R.id.service_list);
		awaitTicking(() -> types.getAdapter().getCount() == 1);
		GridView links = types.getAdapter().getView(0, null, types).findViewById(R.id.ser_gridview);
		// Clicking the only link must start YingtanZSTActivity.
		shadowOf(links).performItemClick(0);
		Intent open = shadowOf(tab).getNextStartedActivity();
		assertEquals(YingtanZSTActivity.class.getName(), open.getComponent().getClassName());

		YingtanZSTActivity zst = screens.open(YingtanZSTActivity.class, open).setup().get();
		ViewPager pager = zst.findViewById(R.id.viewpager);
		FragmentPagerAdapter pages = (FragmentPagerAdapter) pager.getAdapter();
		assertEquals(3, pages.getCount());
		// Page i is expected to list exactly one link, the one belonging to the i-th stored type.
		for (int i = 0; i < 3; i++) {
			GridView grid = pages.getItem(i).getView().findViewById(R.id.gridview);
			int link = new int[] {810, 820, 830}[i];
			// The adapter may still be null while the page's load is pending, hence the null
			// check.
			awaitTicking(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 1
					&& ((com.obdatia.zsyb.result.ServiceLink) grid.getAdapter().getItem(0)).getId() == link);
		}
	}

	@Test
	public void theGovernmentAndEnterprisePageShowsItsWindowsUnderItsTitle() throws Exception {
		OldEndpoints.getData().clear();
		OldEndpoints.getData().getStamps().put("10", "stamp-zq");
		OldEndpoints.getData().getGovTypes().add(OldLeaderPageTest.map("ServiceArticleType", OldLeaderPageTest.map("Id", 2, "SerTypeName", "部门"),
				"ServiceLink", Arrays.asList(OldLeaderPageTest.map("Id", 70, "Name", "税务局", "Url", "https://gov.example/tax", "ImageFile", ""))));
		// Opened directly, without a link, to check the title bar it sets up itself and the one
		// window type from OldEndpoints.
		Activity page = screens.open(YinTanZhengqiActivity.class).setup().get();
		assertEquals("政企", ((TextView) page.findViewById(R.id.base_fragment_title)).getText().toString());
		assertEquals(View.VISIBLE, page.findViewById(R.id.base_fragment_back).getVisibility());
		ListView windows = page.findViewById(R.id.list_view);
		awaitTicking(() -> windows.getAdapter() != null && windows.getAdapter().getCount() == 1);
	}

	@Test
	public void aFollowAfterSignInMarksItsWindowWhenTheReloadBringsNothing() throws Exception {
		// Starting logged out makes the follow tap lead to sign-in.
		AppContents.getUserInfo().clearLoginInfo();
		data.getServiceLinks().put(91, new ArrayList<>(Arrays.asList(OldLeaderPageTest.map("Id", 910, "Name", "户籍", "Detail", "户籍", "Url", "", "ImageFile", ""))));
		ZhengqiGridviewFragment windows = new ZhengqiGridviewFragment();
		Bundle args = new Bundle();
		// The list type 91 matches the key of the links stored above; the other two arguments are
		// passed as they stand.
		args.putString("EXTRA_ALBUM_INDEX", "17");
		args.putString("ZHEGNQITYPENAME", "户政");
		args.putInt("ZHEGNQILISTTYPY", 91);
		windows.setArguments(args);
		Constants.usefragment = windows;
		Activity tab = screens.open(BaseFragmentActivity.class).setup().get();
		awaitTicking(() -> tab.findViewById(R.id.ser_gridview) != null && ((GridView) tab.findViewById(R.id.ser_gridview)).getAdapter().getCount() == 1);
		GridView grid = tab.findViewById(R.id.ser_gridview);
		// Tapping follow on the only window while logged out starts the sign-in screen read next.
		grid.getAdapter().getView(0, null, grid).findViewById(R.id.service_follow).performClick();

		Intent login = shadowOf(tab).getNextStartedActivity();
		AppContents.getUserInfo().setLoginInfo("zq", "", 13L, "tok-zq", "13800000000");
		// From here the server has no links for 91, so the reload after sign-in returns nothing
		// while the follow itself is still recorded.
		data.getServiceLinks().remove(91);
		// Delivers the sign-in screen's result, code 6, to the tab, after which the follow is
		// expected to reach the server under the new token.
		shadowOf(tab).receiveResult(login, 6, null);
		// getOrDefault gives an empty set until the server has stored any follow for tok-zq, so
		// the wait ends only once link 910 is recorded.
		awaitTicking(() -> data.getLinkFollows().getOrDefault("tok-zq", Collections.emptySet()).contains(910));
		awaitAsyncTasks();
		GridView shown = tab.findViewById(R.id.ser_gridview);
		// The empty reload leaves the shown item in place, and it is now marked as followed.
		assertEquals(1, shown.getAdapter().getCount());
		assertTrue(((ServiceLink) shown.getAdapter().getItem(0)).isFollow());
	}

	@Test
	public void theServiceWindowsKeepTheirCachedTypesWhenTheTypeListFails() throws Exception {
		data.getServiceTypes().clear();
		data.getServiceTypes().add(OldLeaderPageTest.map("Id", 81, "SerTypeName", "户政", "TypeValue", 17));
		Constants.usefragment = ZSTMainFragment.newInstance("17");
		// The first screen loads the type list once while the server is up.
		Activity first = screens.open(BaseFragmentActivity.class).setup().get();
		ListView cached = first.findViewById(R.id.listview);
		awaitTicking(() -> cached.getAdapter().getCount() == 1);
		// Lets every task of the first screen end before the server is taken down.
		awaitAsyncTasks();

		String server = System.getProperty("app.server");
		// Sends the second screen's requests to a failing "/down" path. The finally block restores
		// the address for later tests.
		System.setProperty("app.server", server + "/down");
		try {
			Constants.usefragment = ZSTMainFragment.newInstance("17");
			Activity again = screens.open(BaseFragmentActivity.class).setup().get();
			ListView types = again.findViewById(R.id.listview);
			awaitAsyncTasks();
			// A fresh fragment still shows the one type after its request fails, so the list comes
			// from what the first load kept.
			assertEquals(1, types.getAdapter().getCount());
		} finally {
			System.setProperty("app.server", server);
		}
	}
}
