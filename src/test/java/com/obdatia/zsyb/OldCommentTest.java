/*
 * Tests liking and commenting on article 5: setUp clears the article-and-shop data, maps
 * OldScreens.TOKEN to user 7 and stores the article, and each test then clicks a screen's buttons
 * and checks what reached that data. send() fills and sends whichever dialog was shown last, so it
 * has to follow the click that opens the comment dialog. The article page and the comment list are
 * expected to agree on the extras they pass: the article page's list link carries the Id and
 * TypeValue_key that the second test passes directly.
 */
package com.obdatia.zsyb;

import static com.raltetix.core.TestWaits.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import androidx.test.core.app.ApplicationProvider;

import com.obdatia.zsyb.app.ListCommentActivity;
import com.obdatia.zsyb.comment.WebNewsHasCommentActivity;
import com.obdatia.zsyb.data.Article;
import com.raltetix.core.Screens;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import server.OldArticleAndShopEndpoints;

import java.util.HashMap;
import java.util.Map;

/** Article comments and likes of the other version: the article page and its comment list. */
@RunWith(RobolectricTestRunner.class)
public class OldCommentTest {

	/**
	 * Every screen in these tests is opened through this rule and driven with setup() before it is
	 * used.
	 */
	@Rule
	public final Screens screens = new Screens();

	@Before
	public void setUp() {
		OldScreens.serverAndUser();
		// Cleared before new rows go in, so comments and likes from an earlier test cannot count
		// toward the sizes checked below.
		OldArticleAndShopEndpoints.getData().clear();
		// Binds the session token to user 7, whose requests then count as that user's.
		OldArticleAndShopEndpoints.getData().getUsers().put(OldScreens.TOKEN, 7);
		Map<String, Object> article = new HashMap<>();
		article.put("Id", 5);
		article.put("Title", "Bridge opens");
		article.put("Url", "https://news.example/5.html");
		article.put("TypeValue", 4);
		// TypeValue 4 here matches the Article's type value, which the comment list later receives
		// as the string "4".
		OldArticleAndShopEndpoints.getData().getArticles().put(5, article);
	}

	/** Writes text into the comment dialog that the screen has just opened and sends it. */
	static void send(String text) {
		// The latest dialog shown, so this works only right after the click that opens the comment
		// dialog.
		Dialog dialog = ShadowDialog.getLatestDialog();
		((EditText) dialog.findViewById(R.id.comment_getcontent)).setText(text);
		// Clicking the send button posts the text typed into the field.
		dialog.findViewById(R.id.videosend_comments).performClick();
	}

	@Test
	public void theArticlePageLikesCommentsAndOpensItsCommentList() throws Exception {
		Article article = new Article();
		article.setId(5);
		article.setTitle("Bridge opens");
		article.setUrl("https://news.example/5.html");
		article.setTypeValue(4);
		Intent intent = new Intent(ApplicationProvider.getApplicationContext(), WebNewsHasCommentActivity.class)
				.putExtra("NEWS_DATA_LIST", article);
		final Activity activity = screens.open(WebNewsHasCommentActivity.class, intent).setup().get();
		// the screen starts with a blank article; the like sends the one the detail brings
		await(() -> ((Article) ReflectionHelpers.getField(activity, "mArticle")).getId() == 5);

		activity.findViewById(R.id.webviewfor_zan).performClick();
		// The like must reach article 5, the one from the extra, and raise its ZambiaCount to 1.
		await(() -> Integer.valueOf(1).equals(OldArticleAndShopEndpoints.getData().getArticles().get(5).get("ZambiaCount")));

		activity.findViewById(R.id.shuoliangju).performClick();
		send("Finally");
		await(() -> OldArticleAndShopEndpoints.getData().getComments().size() == 1);
		// The comment is stored against article 5.
		assertEquals(5, OldArticleAndShopEndpoints.getData().getComments().get(0).get("ArticleId"));

		activity.findViewById(R.id.listview_webcomment).performClick();
		Intent list = shadowOf(activity).getNextStartedActivity();
		assertEquals(ListCommentActivity.class.getName(), list.getComponent().getClassName());
		assertEquals(5, list.getIntExtra("Id", -1));
		// The int TypeValue 4 is passed on as the string "4".
		assertEquals("4", list.getStringExtra("TypeValue_key"));
	}

	@Test
	public void aCommentPostedOnTheListIsListed() throws Exception {
		Intent intent = new Intent(ApplicationProvider.getApplicationContext(), ListCommentActivity.class)
				.putExtra("Id", 5).putExtra("TypeValue_key", "4");
		final Activity activity = screens.open(ListCommentActivity.class, intent).setup().get();
		final ListView list = (ListView) activity.findViewById(R.id.listview);
		activity.findViewById(R.id.pn).performClick();
		send("Well done");
		// The list shows the new comment after posting, so a count of 1 means it was reloaded.
		await(() -> list.getAdapter().getCount() == 1);
		assertEquals("Well done", OldArticleAndShopEndpoints.getData().getComments().get(0).get("Detail"));
	}
}
