/*
 * Robolectric tests of the news-tip fragment, the discovery tab and its recommended-article list,
 * driven by data seeded into OldEndpoints and OldArticleAndShopEndpoints. setUp runs the shared
 * server-and-user setup, empties the cached hot-activity table and the article-and-shop data, and
 * sets a theme colour, so each test starts from the same state. A fragment is shown by assigning
 * it to Constants.usefragment before BaseFragmentActivity is opened. Each test seeds data, opens
 * the screen through the Screens rule, and waits with awaitTicking until adapters or views reflect
 * that data. Only then does it check clicks and the intents they start.
 */
package com.obdatia.zsyb;

import static com.raltetix.core.TestWaits.awaitAsyncTasks;
import static com.raltetix.core.TestWaits.awaitTicking;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.table.TableUtils;
import com.obdatia.zsyb.app.InteractiveFragment;
import com.obdatia.zsyb.app.SortListNeActivity;
import com.obdatia.zsyb.app.TouPiaoActivity;
import com.obdatia.zsyb.app.WebActivity;
import com.obdatia.zsyb.common.Constants;
import com.obdatia.zsyb.db.DatabaseHelper;
import com.obdatia.zsyb.page.BaseFragmentActivity;
import com.obdatia.zsyb.page.FourthActivity;
import com.obdatia.zsyb.page.Repairnew;
import com.obdatia.zsyb.result.FindHotData;
import com.pili.pldroid.player.widget.PLVideoTextureView;
import com.raltetix.core.Screens;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.OldArticleAndShopEndpoints;
import server.OldEndpoints;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Screens of the other version that only a dead tenant branch or nothing reaches: the news-tip fragment, the
 * discovery tab and its list of recommended articles. The fragments are shown in the program's own fragment host
 * (BaseFragmentActivity with Constants.usefragment), as the other version shows a tab page.
 */
@RunWith(RobolectricTestRunner.class)
public class OldFoundScreensTest {

	@Rule
	public final Screens screens = new Screens();

	@Before
	public void setUp() throws SQLException {
		OldScreens.serverAndUser();
		// The discovery tab's cached slider and hot activities, which it shows before its server answer.
		DatabaseHelper helper = OpenHelperManager.getHelper(ApplicationProvider.getApplicationContext(), DatabaseHelper.class);
		try {
			TableUtils.clearTable(helper.getConnectionSource(), FindHotData.class);
		} finally {
			// Each getHelper is paired with releaseHelper in finally, keeping ORMLite's helper
			// count balanced even if clearing the table throws.
			OpenHelperManager.releaseHelper();
		}
		// Clears stored tips and the other article-and-shop data, so the tip test's count of
		// exactly one holds.
		OldArticleAndShopEndpoints.getData().clear();
		ApplicationProvider.getApplicationContext().getSharedPreferences("PrefsFile", 0).edit().putString("ThemeColor", "#e76414").commit();
	}

	/**
	 * Builds an article row keyed by the server's field names. It gets a Url made from the id and
	 * ending in .html, TypeValue 4 and an empty ImgSrc.
	 */
	private static Map<String, Object> article(int id, String title) {
		Map<String, Object> article = new HashMap<>();
		article.put("Id", id);
		article.put("Title", title);
		article.put("Url", "https://news.example/" + id + ".html");
		article.put("TypeValue", 4);
		article.put("ImgSrc", "");
		return article;
	}

	@Test
	public void theTipFragmentSubmitsATipAndClearsItsForm() {
		// Set before the host is opened, since the host shows the fragment held here.
		Constants.usefragment = new InteractiveFragment();
		final Activity host = screens.open(BaseFragmentActivity.class).setup().get();
		OldNewsTipTest.fill(host);
		host.findViewById(R.id.interactive_submit).performClick();
		// Waits until exactly one tip is stored and the topic field is empty, the two effects of a
		// completed submit.
		awaitTicking(() -> OldArticleAndShopEndpoints.getData().getTips().size() == 1
				&& ((TextView) host.findViewById(R.id.input_topic)).getText().length() == 0);
		Map<String, Object> tip = OldArticleAndShopEndpoints.getData().getTips().get(0);
		assertEquals("Flooded road", tip.get("Subject"));
		assertEquals("Water on North Road", tip.get("Content"));
		// Uid is compared as the string "7", not as a number.
		assertEquals("7", tip.get("Uid"));
	}

	@Test
	public void theDiscoveryTabShowsTheRecommendedArticlesAndItsMoreLinkListsThem() {
		// The recommended ("found") articles: the list the stand-in gives for no column.
		List<Map<String, Object>> found = new ArrayList<>(Arrays.asList(article(61, "Lantern fair"), article(62, "River cleanup")));
		// The list is keyed by 0L; the raw List cast lets a list of maps go into the column map's
		// value type.
		OldEndpoints.getData().getColumnArticles().put(0L, (List) found);
		Constants.usefragment = new FourthActivity();
		BaseFragmentActivity host = screens.open(BaseFragmentActivity.class).setup().get();
		final GridView recommended = (GridView) host.findViewById(R.id.find_gallery);
		// The grid fills asynchronously, so its count is polled rather than read once.
		awaitTicking(() -> recommended.getAdapter().getCount() == 2);
		assertEquals(View.VISIBLE, host.findViewById(R.id.more_disdata).getVisibility());

		host.findViewById(R.id.text_morep).performClick();
		// The more link's intent is only recorded, so the test opens Repairnew itself with that
		// intent.
		Intent more = shadowOf(host).getNextStartedActivity();
		assertEquals(Repairnew.class.getName(), more.getComponent().getClassName());
		Activity list = screens.open(Repairnew.class, more).setup().get();
		final ListView articles = (ListView) list.findViewById(R.id.found_listnew);
		awaitTicking(() -> articles.getAdapter() != null && articles.getAdapter().getCount() == 2);
		// With articles present the empty-state view stays GONE;
		// theFoundListSaysSoWhenThereIsNothing checks the opposite.
		assertEquals(View.GONE, list.findViewById(R.id.mNoContent).getVisibility());
	}

	/**
	 * Builds a hot-activity row. Type 0 is labelled 投票 and any other type 报名, and a null slider
	 * image keeps the row out of the slider.
	 */
	private static Map<String, Object> activity(String id, String name, int type, String slider) {
		Map<String, Object> activity = new HashMap<>();
		activity.put("ActivityID", id);
		activity.put("ActivityName", name);
		activity.put("ActivityType", type);
		activity.put("RegistActivityType", type == 0 ? "投票" : "报名");
		activity.put("ActivityAddress", "City square");
		activity.put("SilderImage", slider);
		activity.put("Url", "https://vote.example/" + id);
		return activity;
	}

	private static Map<String, Object> classify(int idx, String name) {
		Map<String, Object> classify = new HashMap<>();
		classify.put("Idx", idx);
		classify.put("Name", name);
		return classify;
	}

	@Test
	public void theDiscoveryTabShowsItsSliderHotActivitiesAndCategoriesAndOpensThem() {
		// A3 has no slider image, so of the three hot activities only A1 and A2 are expected in
		// the slider.
		OldEndpoints.getData().getHotActivities().addAll(Arrays.asList(activity("A1", "Photo contest", 0, "https://img.example/a1.jpg"),
				activity("A2", "Night run", 1, "https://img.example/a2.jpg"), activity("A3", "Book swap", 1, null)));
		// Menu type 3: the categories the tab asks for; three tiles and the rest in the grid.
		OldEndpoints.getData().getClassifies().put(3, new ArrayList<>(Arrays.asList(classify(31, "Homes"), classify(32, "Jobs"),
				classify(33, "Cars"), classify(34, "Pets"))));
		Constants.usefragment = new FourthActivity();
		final BaseFragmentActivity host = screens.open(BaseFragmentActivity.class).setup().get();
		final ListView hot = (ListView) host.findViewById(R.id.artListview);
		final GridView moreKinds = (GridView) host.findViewById(R.id.sort_gridview);
		final android.widget.AdapterView<?> slider = (android.widget.AdapterView<?>) host.findViewById(R.id.addtop_gallery);
		// Four categories make three tiles plus one left in the grid. The slider reports 500
		// entries for its two images, a count far above the number of images.
		awaitTicking(() -> hot.getAdapter().getCount() == 3 && moreKinds.getAdapter().getCount() == 1
				&& slider.getAdapter().getCount() == 500);
		// The slider: the two activities with a slider image, one dot each.
		assertEquals(2, ((android.view.ViewGroup) host.findViewById(R.id.point_addimage)).getChildCount());
		assertEquals("Photo contest", ((FindHotData) hot.getAdapter().getItem(0)).getActivityName());
		assertEquals("Homes", ((TextView) host.findViewById(R.id.fsorttext)).getText().toString());
		assertEquals("Cars", ((TextView) host.findViewById(R.id.thirdst_text)).getText().toString());

		// A vote opens the voting page, an event the web page, a category without a link its native list.
		hot.performItemClick(null, 0, 0);
		Intent vote = shadowOf(host).getNextStartedActivity();
		assertEquals(TouPiaoActivity.class.getName(), vote.getComponent().getClassName());
		assertEquals("A1", vote.getStringExtra("Id"));
		// Position 251 of the 500 slider entries is expected to open A2, an event, as a web page
		// carrying its slider image URL.
		slider.performItemClick(null, 251, 251);
		Intent event = shadowOf(host).getNextStartedActivity();
		assertEquals(WebActivity.class.getName(), event.getComponent().getClassName());
		assertEquals("https://img.example/a2.jpg", event.getStringExtra("Imageurl"));
		host.findViewById(R.id.first_jujia).performClick();
		Intent kind = shadowOf(host).getNextStartedActivity();
		assertEquals(SortListNeActivity.class.getName(), kind.getComponent().getClassName());
		// The first tile is Homes, so its ClassifyId is 31; the 0 default would reveal a missing
		// extra.
		assertEquals(31, kind.getIntExtra("ClassifyId", 0));
	}

	@Test
	public void aCachedCategoryTileOpensItsListWhenTheServerSendsNoCategories() {
		List<Map<String, Object>> kinds = new ArrayList<>(Arrays.asList(classify(31, "Homes"), classify(32, "Jobs"), classify(33, "Cars")));
		for (Map<String, Object> kind : kinds) {
			// Each category carries TypeValue 3 here, matching the menu type the tab asks for.
			kind.put("TypeValue", 3);
		}
		OldEndpoints.getData().getClassifies().put(3, kinds);
		Constants.usefragment = new FourthActivity();
		final BaseFragmentActivity first = screens.open(BaseFragmentActivity.class).setup().get();
		// The first visit is waited out until Homes shows, so the categories were received and
		// cached before the server list is cleared.
		awaitTicking(() -> "Homes".equals(((TextView) first.findViewById(R.id.fsorttext)).getText().toString()));

		// The next visit shows the cached categories while the server has none left to send.
		OldEndpoints.getData().getClassifies().clear();
		Constants.usefragment = new FourthActivity();
		BaseFragmentActivity host = screens.open(BaseFragmentActivity.class).setup().get();
		// Read right after setup without waiting: the cached Homes must already be shown before
		// any server reply.
		assertEquals("Homes", ((TextView) host.findViewById(R.id.fsorttext)).getText().toString());
		// Lets the empty server reply finish first, so the click checks that the reply did not
		// wipe the cached tile's id.
		awaitAsyncTasks();
		host.findViewById(R.id.first_jujia).performClick();
		Intent kind = shadowOf(host).getNextStartedActivity();
		assertEquals(SortListNeActivity.class.getName(), kind.getComponent().getClassName());
		assertEquals(31, kind.getIntExtra("ClassifyId", 0));
	}

	@Test
	public void theFoundListSaysSoWhenThereIsNothing() {
		// Removing column 0 leaves the list with nothing to show, so the screen is expected to
		// hide the list and show its empty view.
		OldEndpoints.getData().getColumnArticles().remove(0L);
		Activity list = screens.open(Repairnew.class, new Intent()).setup().get();
		final View articles = list.findViewById(R.id.found_listnew);
		awaitTicking(() -> articles.getVisibility() == View.GONE);
		assertEquals(View.VISIBLE, list.findViewById(R.id.mNoContent).getVisibility());
	}

	@Test
	public void aPlayingVideoKeepsPlayingWhenTheListScrollsAnotherRowOutOfView() {
		List<Map<String, Object>> found = new ArrayList<>(Arrays.asList(article(70, "Market day")));
		Map<String, Object> video = article(71, "Bridge opening");
		video.put("MediaType", 2);
		video.put("Type", 2);
		video.put("MediaUrl", "https://video.example/71.mp4");
		found.add(video);
		// Ids 72 to 81 add ten rows, 12 in all, so the list lays out rows beyond the video row.
		for (int id = 72; id < 82; id++) {
			found.add(article(id, "Story " + id));
		}
		OldEndpoints.getData().getColumnArticles().put(0L, (List) found);
		Activity list = screens.open(Repairnew.class, new Intent()).setup().get();
		final ListView articles = (ListView) list.findViewById(R.id.found_listnew);
		// More than two children are needed so the video row at index 1 exists and a row can
		// scroll out above it.
		awaitTicking(() -> articles.getAdapter() != null && articles.getAdapter().getCount() == 12 && articles.getChildCount() > 2);
		View videoRow = articles.getChildAt(1);
		videoRow.findViewById(R.id.cover_image).performClick();
		PLVideoTextureView player = (PLVideoTextureView) videoRow.findViewById(R.id.video_texture_view);
		assertTrue(player.isPlaying());

		// The list scrolls by its first row only; the video's row stays in view.
		articles.smoothScrollBy(articles.getChildAt(0).getHeight() + 1, 200);
		awaitAsyncTasks();
		assertTrue(player.isPlaying());
		assertEquals(1, articles.getFirstVisiblePosition());
		// The same View now sits at index 0, so the row holding the player was moved, not replaced
		// by another.
		assertEquals(videoRow, articles.getChildAt(0));
	}
}
