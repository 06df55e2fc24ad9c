package com.obdatia.zsyb;

import static com.raltetix.core.TestWaits.awaitTicking;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.obdatia.zsyb.app.InteractiveFragment;
import com.obdatia.zsyb.common.Constants;
import com.obdatia.zsyb.page.BaseFragmentActivity;
import com.obdatia.zsyb.page.FourthActivity;
import com.obdatia.zsyb.page.Repairnew;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.Old3Endpoints;
import server.OldEndpoints;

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
public class Old6FoundScreensTest {

	@Before
	public void setUp() {
		OldScreens.serverAndUser();
		Old3Endpoints.getData().clear();
		ApplicationProvider.getApplicationContext().getSharedPreferences("PrefsFile", 0).edit().putString("ThemeColor", "#e76414").commit();
	}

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
		Constants.usefragment = new InteractiveFragment();
		final Activity host = Robolectric.buildActivity(BaseFragmentActivity.class).setup().get();
		Old3NewsTipTest.fill(host);
		host.findViewById(R.id.interactive_submit).performClick();
		awaitTicking(() -> Old3Endpoints.getData().getTips().size() == 1
				&& ((TextView) host.findViewById(R.id.input_topic)).getText().length() == 0);
		Map<String, Object> tip = Old3Endpoints.getData().getTips().get(0);
		assertEquals("Flooded road", tip.get("Subject"));
		assertEquals("Water on North Road", tip.get("Content"));
		assertEquals("7", tip.get("Uid"));
	}

	@Test
	public void theDiscoveryTabShowsTheRecommendedArticlesAndItsMoreLinkListsThem() {
		// The recommended ("found") articles: the list the stand-in gives for no column.
		List<Map<String, Object>> found = new ArrayList<>(Arrays.asList(article(61, "Lantern fair"), article(62, "River cleanup")));
		OldEndpoints.getData().getColumnArticles().put(0L, (List) found);
		Constants.usefragment = new FourthActivity();
		BaseFragmentActivity host = Robolectric.buildActivity(BaseFragmentActivity.class).setup().get();
		final GridView recommended = (GridView) host.findViewById(R.id.find_gallery);
		awaitTicking(() -> recommended.getAdapter().getCount() == 2);
		assertEquals(View.VISIBLE, host.findViewById(R.id.more_disdata).getVisibility());

		host.findViewById(R.id.text_morep).performClick();
		Intent more = shadowOf(host).getNextStartedActivity();
		assertEquals(Repairnew.class.getName(), more.getComponent().getClassName());
		Activity list = Robolectric.buildActivity(Repairnew.class, more).setup().get();
		final ListView articles = (ListView) list.findViewById(R.id.found_listnew);
		awaitTicking(() -> articles.getAdapter() != null && articles.getAdapter().getCount() == 2);
		assertEquals(View.GONE, list.findViewById(R.id.mNoContent).getVisibility());
	}

	@Test
	public void theFoundListSaysSoWhenThereIsNothing() {
		OldEndpoints.getData().getColumnArticles().remove(0L);
		Activity list = Robolectric.buildActivity(Repairnew.class, new Intent()).setup().get();
		final View articles = list.findViewById(R.id.found_listnew);
		awaitTicking(() -> articles.getVisibility() == View.GONE);
		assertEquals(View.VISIBLE, list.findViewById(R.id.mNoContent).getVisibility());
	}
}
