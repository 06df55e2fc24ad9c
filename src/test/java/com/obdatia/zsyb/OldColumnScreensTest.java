/*
 * Robolectric tests that put rows into the endpoint data of OldEndpoints and OldRegionalEndpoints,
 * open the service, column, subject, local-event and ZhengqiActivity screens through the Screens
 * rule, wait for their lists to fill and then check the intents those screens start. Every test
 * runs after OldScreens.serverAndUser() in setUp and adds its own rows on top of what that
 * prepares. Screens shown inside BaseFragmentActivity need Constants.usefragment set to a new
 * fragment before the host is opened, because the host is built from that field. Loading happens
 * asynchronously, so each test polls with await or awaitTicking until the expected row count
 * appears before it clicks anything or reads a started intent.
 */
package com.obdatia.zsyb;

import static com.raltetix.core.TestWaits.await;
import static com.raltetix.core.TestWaits.awaitAsyncTasks;
import static com.raltetix.core.TestWaits.awaitTicking;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.obdatia.zsyb.adapter.SkipNewsDetail;
import com.obdatia.zsyb.app.CityPlayActivity;
import com.obdatia.zsyb.app.ModeNewActivity;
import com.obdatia.zsyb.app.TouPiaoActivity;
import com.obdatia.zsyb.app.ZhengqiActivity;
import com.obdatia.zsyb.comment.WebNewsHasCommentActivity;
import com.obdatia.zsyb.common.Constants;
import com.obdatia.zsyb.data.Article;
import com.obdatia.zsyb.page.BaseFragmentActivity;
import com.obdatia.zsyb.page.FirsttabActivity;
import com.obdatia.zsyb.page.ReNewFragment;
import com.obdatia.zsyb.page.ZhuangTiNew;
import com.obdatia.zsyb.yanbian.OldPullRefreshTest;
import com.obdatia.zsyb.yintan.life.LifeServiceListActivity;
import com.raltetix.core.Screens;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.OldRegionalEndpoints;
import server.OldEndpoints;
import server.StandInServer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The other version's service tab, column pager and subject page, with what they load from the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class OldColumnScreensTest {

	/**
	 * Every activity below is opened through this rule, and setup() is called before get() so that
	 * the screen's views exist before the test looks them up.
	 */
	@Rule
	public final Screens screens = new Screens();

	@Before
	public void setUp() {
		// Runs before each test, so each test starts from the same server and user state before
		// adding its own rows.
		OldScreens.serverAndUser();
	}

	/**
	 * Builds one article row with the field names the screens read; the Url is derived from the id
	 * (id 7 gives a page ending in "/7.html"), TypeValue is 4 and the image source is empty.
	 * Package-private and static so other tests in the package can reuse it.
	 */
	static Map<String, Object> article(int id, String title) {
		Map<String, Object> article = new HashMap<>();
		article.put("Id", id);
		article.put("Title", title);
		article.put("Url", "https://news.example/" + id + ".html");
		article.put("TypeValue", 4);
		article.put("ImgSrc", "");
		return article;
	}

	/**
	 * Builds a column row with an empty Url; the service-link test expects the names and ids of
	 * these rows, in list order, as the namelist and ColumnIdlist extras.
	 */
	static Map<String, Object> column(int id, String name) {
		Map<String, Object> column = new HashMap<>();
		column.put("Id", id);
		column.put("Name", name);
		column.put("Url", "");
		return column;
	}

	@Test
	public void theServiceTabShowsTheServersLinksAndALinkOpensItsColumns() throws Exception {
		// Each of the first two tests puts a different value ("s1", "s2") under the key "7" before
		// the tab loads.
		OldEndpoints.getData().getStamps().put("7", "s1");
		Map<String, Object> type = new HashMap<>();
		type.put("Id", 1);
		type.put("SerTypeName", "Government");
		Map<String, Object> link = new HashMap<>();
		link.put("Id", 60);
		link.put("Name", "Notices");
		link.put("Detail", "Notices");
		link.put("Url", "");
		link.put("ImageFile", "");
		Map<String, Object> row = new HashMap<>();
		row.put("ServiceArticleType", type);
		// One service type with a single link whose Url is empty, so the click has to open the
		// columns registered for key "7" below rather than a URL.
		row.put("ServiceLink", Arrays.asList(link));
		OldEndpoints.getData().getServiceTypes().add(row);
		// The columns are stored in the regional data of the store of the server that
		// StandInServer.start() returns, and their order (31, 32) is the order the extras are
		// asserted in.
		OldRegionalEndpoints.data(StandInServer.start().getStore()).getClassifies()
				.put("7", (List) new ArrayList<>(Arrays.asList(column(31, "Local"), column(32, "Sport"))));

		// Must be set before the host opens, since BaseFragmentActivity shows whichever fragment
		// this field holds at that moment.
		Constants.usefragment = new FirsttabActivity();
		final Activity host = screens.open(BaseFragmentActivity.class).setup().get();
		final ListView types = (ListView) host.findViewById(R.id.service_list);
		await(() -> types.getAdapter().getCount() == 1);
		// The row view is built from the adapter directly, with no view to recycle, so the test
		// can reach the row's grid of links.
		GridView links = (GridView) types.getAdapter().getView(0, null, types).findViewById(R.id.ser_gridview);
		assertEquals(1, links.getAdapter().getCount());
		shadowOf(links).performItemClick(0);
		// The columns screen may start only after a further load, so the test waits until an
		// intent is queued before taking it.
		await(() -> shadowOf(host).peekNextStartedActivity() != null);
		Intent columns = shadowOf(host).getNextStartedActivity();
		assertEquals(ModeNewActivity.class.getName(), columns.getComponent().getClassName());
		assertEquals(Arrays.asList("Local", "Sport"), columns.getStringArrayListExtra("namelist"));
		// Names and ids line up by index: "Local" with 31, "Sport" with 32.
		assertEquals(Arrays.asList(31, 32), columns.getIntegerArrayListExtra("ColumnIdlist"));
	}

	@Test
	public void aLifeServiceLinkWithMoreParametersOpensItsClassifyList() throws Exception {
		OldEndpoints.getData().getStamps().put("7", "s2");
		Map<String, Object> type = new HashMap<>();
		type.put("Id", 2);
		type.put("SerTypeName", "Life");
		Map<String, Object> link = new HashMap<>();
		link.put("Id", 61);
		link.put("Name", "Food");
		link.put("Detail", "Food");
		// The link's Url carries classifyid=5, which the list screen is expected to receive as its
		// CLASSFYID extra.
		link.put("Url", "aheading://lifepepsi/classify?classifyid=5&Title=Food");
		link.put("ImageFile", "");
		Map<String, Object> row = new HashMap<>();
		row.put("ServiceArticleType", type);
		row.put("ServiceLink", Arrays.asList(link));
		OldEndpoints.getData().getServiceTypes().add(row);

		Constants.usefragment = new FirsttabActivity();
		final Activity host = screens.open(BaseFragmentActivity.class).setup().get();
		final ListView types = (ListView) host.findViewById(R.id.service_list);
		await(() -> types.getAdapter().getCount() == 1);
		GridView links = (GridView) types.getAdapter().getView(0, null, types).findViewById(R.id.ser_gridview);
		shadowOf(links).performItemClick(0);
		// Read with no wait, so this test expects the list screen to be started within the click
		// itself.
		Intent list = shadowOf(host).getNextStartedActivity();
		assertEquals(LifeServiceListActivity.class.getName(), list.getComponent().getClassName());
		assertEquals(5, list.getIntExtra("CLASSFYID", -1));
	}

	@Test
	public void theColumnPagerOpensOnTheAskedColumnAndListsItsNews() throws Exception {
		List<Map<String, Object>> sport = new ArrayList<>(Arrays.asList(article(7, "Cup final"), article(8, "New coach")));
		// Articles are keyed by column id; 32 is the second column, the one SERVICEID asks for
		// below.
		OldEndpoints.getData().getColumnArticles().put(32L, (List) sport);
		// SERVICEID 32 is the second entry of ColumnIdlist, so the pager is expected to open on
		// index 1; mUrls holds one empty entry per column.
		Intent intent = new Intent(ApplicationProvider.getApplicationContext(), ModeNewActivity.class)
				.putExtra("title", "Notices").putExtra("flag", 7).putExtra("SERVICEID", 32)
				.putStringArrayListExtra("namelist", new ArrayList<>(Arrays.asList("Local", "Sport")))
				.putIntegerArrayListExtra("ColumnIdlist", new ArrayList<>(Arrays.asList(31, 32)))
				.putStringArrayListExtra("mUrls", new ArrayList<>(Arrays.asList("", "")));
		Activity activity = screens.open(ModeNewActivity.class, intent).setup().get();
		assertEquals("Notices", ((TextView) activity.findViewById(R.id.title_mode)).getText().toString());
		ViewPager pager = (ViewPager) activity.findViewById(R.id.fViewPagerm);
		assertEquals(1, pager.getCurrentItem());
		// Reaching the ListView this way requires the adapter to hand back a fragment whose view
		// already exists, or getView() would be null.
		ReNewFragment page = (ReNewFragment) ((FragmentPagerAdapter) pager.getAdapter()).getItem(1);
		final ListView news = (ListView) page.getView().findViewById(R.id.create_newlist);
		// Two rows: the two Sport articles stored under 32.
		await(() -> news.getCount() == 2);
	}

	@Test
	public void aSubjectArticleOpensTheSubjectWithItsArticles() throws Exception {
		Map<String, Object> head = new HashMap<>();
		head.put("BigImg", "");
		head.put("Description", "Flood relief");
		Map<String, Object> subject = new HashMap<>();
		subject.put("SubjectArticle", head);
		subject.put("ArticleList", Arrays.asList(article(11, "Dams hold"), article(12, "Help arrives"), article(13, "Roads open")));
		// The subject is keyed by the id the Article carries (90), and its three articles are what
		// the subject list must show.
		OldEndpoints.getData().getSubjects().put(90, subject);
		Article item = new Article();
		item.setId(90);
		item.setTitle("Flood");
		item.setType(7);
		item.setUrl("https://news.example/subject/90.html");
		// A plain activity serves only as the screen that SkipNewsDetail starts from, so the
		// intent it builds can be read from its shadow.
		Activity list = screens.open(Activity.class).setup().get();
		new SkipNewsDetail(item, list, "Local", 31L).skipNewsDetailActivity();
		Intent intent = shadowOf(list).getNextStartedActivity();
		assertEquals(ZhuangTiNew.class.getName(), intent.getComponent().getClassName());

		// The subject screen is opened with the very intent SkipNewsDetail built, so the test
		// covers the extras it passes.
		Activity activity = screens.open(ZhuangTiNew.class, intent).setup().get();
		// The title comes from the Article ("Flood"), not from the subject's Description.
		assertEquals("Flood", ((TextView) activity.findViewById(R.id.name_zt)).getText().toString());
		final ListView news = (ListView) activity.findViewById(R.id.found_listnew);
		// The adapter is null until the subject loads, so the null check keeps the wait from
		// throwing.
		await(() -> news.getAdapter() != null && news.getAdapter().getCount() == 3);
	}

	@Test
	public void aSubjectPageThatFailedToLoadMoreLoadsThatPageOnTheNextPull() throws Exception {
		Map<String, Object> head = new HashMap<>();
		head.put("BigImg", "");
		head.put("Description", "Harvest");
		List<Map<String, Object>> articles = new ArrayList<>();
		// Twenty articles: the first load shows 15 (checked below), which leaves five for the
		// second page.
		for (int id = 101; id <= 120; id++) {
			articles.add(article(id, "Field " + id));
		}
		Map<String, Object> subject = new HashMap<>();
		subject.put("SubjectArticle", head);
		subject.put("ArticleList", articles);
		OldEndpoints.getData().getSubjects().put(91, subject);
		Article item = new Article();
		item.setId(91);
		item.setTitle("Harvest");
		item.setType(7);
		item.setUrl("https://news.example/subject/91.html");
		Activity list = screens.open(Activity.class).setup().get();
		new SkipNewsDetail(item, list, "Local", 31L).skipNewsDetailActivity();
		Activity activity = screens.open(ZhuangTiNew.class, shadowOf(list).getNextStartedActivity()).setup().get();
		final ListView news = (ListView) activity.findViewById(R.id.found_listnew);
		final SmartRefreshLayout refresh = (SmartRefreshLayout) activity.findViewById(R.id.smartRefreshLayout);
		// Waits for the first page and also for the refresh layout to settle to None, since a pull
		// made while it is still busy would not start a load.
		awaitTicking(() -> news.getAdapter() != null && news.getAdapter().getCount() == 15 && refresh.getState() == RefreshState.None);
		// The list shows its last row up to the bottom, where a pull up loads more.
		news.setSelectionFromTop(14, -10000);
		// Direction 1 is downwards; the list can no longer scroll down once it has reached its
		// bottom.
		awaitTicking(() -> !news.canScrollVertically(1));

		// The server cannot give the second page once; the next pull asks for it again.
		OldEndpoints.getData().getSubjects().remove(91);
		// A negative drag pulls the content upwards, which the layout is expected to turn straight
		// into a Loading state.
		OldPullRefreshTest.drag(refresh, -400);
		assertEquals(RefreshState.Loading, refresh.getState());
		// The failed request has to finish before the subject is put back, or it could still find
		// the subject and succeed.
		awaitAsyncTasks();
		OldEndpoints.getData().getSubjects().put(91, subject);
		// The layout must return to None after the failure before the next pull can start another
		// load.
		awaitTicking(() -> refresh.getState() == RefreshState.None);
		OldPullRefreshTest.drag(refresh, -400);
		// 20 is the first 15 rows plus the remaining five, so the second page was asked for again
		// after its failure.
		awaitTicking(() -> news.getAdapter().getCount() == 20);
	}

	@Test
	public void theLocalEventsAreListedAndAVoteOpensItsPage() throws Exception {
		// The event list is opened with a value under key "12", as the service tests put one under
		// "7".
		OldEndpoints.getData().getStamps().put("12", "e1");
		Map<String, Object> vote = new HashMap<>();
		// ActivityType 0 is the row that the click below is expected to open in TouPiaoActivity.
		vote.put("ActivityType", 0);
		vote.put("ActivityID", 9);
		vote.put("ActivityName", "Best bridge");
		vote.put("Url", "https://vote.example/v/9.html");
		vote.put("Image", "");
		vote.put("Cost", "0");
		OldEndpoints.getData().getCityActivities().add(vote);
		Constants.usefragment = new CityPlayActivity();
		final Activity host = screens.open(BaseFragmentActivity.class).setup().get();
		final ListView events = (ListView) host.findViewById(R.id.citypaly_list);
		await(() -> events.getAdapter().getCount() == 1);
		shadowOf(events).performItemClick(0);
		Intent page = shadowOf(host).getNextStartedActivity();
		assertEquals(TouPiaoActivity.class.getName(), page.getComponent().getClassName());
		assertEquals(9, page.getIntExtra("Id", -1));
		assertEquals("https://vote.example/v/9.html", page.getStringExtra("INTENT_LINK_URL"));
	}

	@Test
	public void theGovernmentWindowShowsItsLinksAndArticles() throws Exception {
		// The ZhengqiActivity fragment reads key "10" and the gov types and gov articles lists,
		// separately from the service tab's data.
		OldEndpoints.getData().getStamps().put("10", "g1");
		Map<String, Object> type = new HashMap<>();
		type.put("Id", 2);
		type.put("SerTypeName", "Offices");
		Map<String, Object> link = new HashMap<>();
		link.put("Id", 70);
		link.put("Name", "Tax office");
		link.put("Url", "https://gov.example/tax");
		link.put("ImageFile", "");
		Map<String, Object> row = new HashMap<>();
		row.put("ServiceArticleType", type);
		row.put("ServiceLink", Arrays.asList(link));
		OldEndpoints.getData().getGovTypes().add(row);
		OldEndpoints.getData().getGovArticles().add(article(41, "New tax rules"));
		OldEndpoints.getData().getGovArticles().add(article(42, "Office hours"));
		Constants.usefragment = new ZhengqiActivity();
		final Activity host = screens.open(BaseFragmentActivity.class).setup().get();
		final ListView types = (ListView) host.findViewById(R.id.list_view);
		final ListView news = (ListView) host.findViewById(R.id.footlist);
		// Both lists load separately, so the wait covers the type list and the article list; the
		// article adapter can be null before its answer arrives.
		await(() -> types.getAdapter().getCount() == 1 && news.getAdapter() != null && news.getAdapter().getCount() == 2);
		shadowOf(news).performItemClick(1);
		Intent article = shadowOf(host).getNextStartedActivity();
		assertEquals(WebNewsHasCommentActivity.class.getName(), article.getComponent().getClassName());
		// Position 1 is the second gov article, so the article page must receive id 42 as a
		// serialized Article.
		assertEquals(42, ((Article) article.getSerializableExtra("NEWS_DATA_LIST")).getId());
	}
}
