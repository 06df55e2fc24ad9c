/*
 * Checks the news search. setUp seeds two articles with different titles. The test types a
 * keyword, fires the search editor action, and waits for the result list. Only the one article
 * whose title contains the keyword may be listed.
 */
package com.obdatia.zsyb;

import static com.raltetix.core.TestWaits.await;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;

import com.obdatia.zsyb.app.SearchNewsActivity;
import com.raltetix.core.Screens;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.OldEndpoints;

import java.util.HashMap;
import java.util.Map;

/** The other version's news search: a keyword lists the matching articles from the server. */
@RunWith(RobolectricTestRunner.class)
public class OldSearchNewsTest {

	@Rule
	public final Screens screens = new Screens();

	@Before
	public void setUp() {
		OldScreens.serverAndUser();
		OldEndpoints.getData().getArticles().add(article(1, "River bridge opens"));
		OldEndpoints.getData().getArticles().add(article(2, "Market prices"));
	}

	@Test
	public void aKeywordListsTheMatchingArticles() throws Exception {
		Activity activity = screens.open(SearchNewsActivity.class).setup().get();
		EditText edit = (EditText) activity.findViewById(R.id.search_news_edit);
		edit.setText("bridge");
		// Fires IME_ACTION_SEARCH on the field, as the keyboard's search key would.
		edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		final ListView list = (ListView) activity.findViewById(R.id.search_news_listview);
		// The adapter may only be set once the answer arrives, so null is checked before the
		// count. Waiting for any rows and then asserting exactly 1 lets a non-matching article
		// fail the test instead of timing out.
		await(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
		assertEquals(1, list.getAdapter().getCount());
	}

	/**
	 * Builds an article with Type 1 and the given id and title.
	 */
	private static Map<String, Object> article(int id, String title) {
		Map<String, Object> a = new HashMap<>();
		a.put("Id", id);
		a.put("Title", title);
		a.put("Type", 1);
		return a;
	}
}
