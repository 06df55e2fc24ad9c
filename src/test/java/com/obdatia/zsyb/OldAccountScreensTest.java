/*
 * Drives the account screens under Robolectric against the server whose data OldEndpoints and
 * OldArticleAndShopEndpoints expose. Each test seeds that data, opens a screen through the Screens
 * rule and acts on its views. It then waits with await until the UI or the server data reaches the
 * expected state and checks both. setUp runs OldScreens.serverAndUser before every test, and the
 * tests treat OldScreens.TOKEN as the token of the signed-in user.
 */
package com.obdatia.zsyb;

import static com.raltetix.core.TestWaits.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.obdatia.zsyb.app.AppInvitationActivity;
import com.obdatia.zsyb.app.ForgetPassActivity;
import com.obdatia.zsyb.app.ManReviceAddActivity;
import com.obdatia.zsyb.test.AddShouHuoInfo;
import com.obdatia.zsyb.comment.WebNewsHasCommentActivity;
import com.obdatia.zsyb.common.Constants;
import com.obdatia.zsyb.data.Article;
import com.obdatia.zsyb.page.MyCommentActivity;
import com.obdatia.zsyb.page.BaseFragmentActivity;
import com.obdatia.zsyb.page.mine.MineActivity;
import com.obdatia.zsyb.page.mine.UserSettingActivity;
import com.obdatia.zsyb.util.CommonUtils;
import com.raltetix.core.Screens;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import server.OldArticleAndShopEndpoints;
import server.OldEndpoints;

import java.util.HashMap;
import java.util.Map;

/** The other version's account pages: the mine tab's daily sign-in, invitations and a forgotten password. */
@RunWith(RobolectricTestRunner.class)
public class OldAccountScreensTest {

	@Rule
	public final Screens screens = new Screens();

	@Before
	public void setUp() {
		OldScreens.serverAndUser();
	}

	@Test
	public void theDailySignInOnTheMineTabCountsOnce() throws Exception {
		// The user starts with 10 points and the label reaches 15 after one sign-in, so a single
		// sign-in is worth 5.
		OldEndpoints.getData().getPoints().put(OldScreens.TOKEN, 10);
		// This is set before the host activity opens; the sign-in and points views looked up below
		// come from the page it shows.
		Constants.usefragment = new MineActivity();
		Activity host = screens.open(BaseFragmentActivity.class).setup().get();
		final TextView sign = (TextView) host.findViewById(R.id.tv_gotosign);
		final TextView coins = (TextView) host.findViewById(R.id.my_coins);
		await(() -> "10 积分".equals(coins.getText().toString()));
		sign.performClick();
		await(() -> "15 积分".equals(coins.getText().toString()));
		// After signing in, the button shows a fixed done label and is disabled, which is what
		// stops a second tap from counting again.
		assertEquals("已签到", sign.getText().toString());
		assertFalse(sign.isEnabled());
	}

	@Test
	public void anInviteCodeEnteredShowsWhoInvitedTheUser() throws Exception {
		Map<String, Object> inviter = new HashMap<>();
		inviter.put("Token", "wang-token");
		inviter.put("Name", "Wang");
		// The code typed into the page must equal this key, W123, for the server to find the
		// inviter.
		OldEndpoints.getData().getInviteCodes().put("W123", inviter);
		Intent intent = new Intent(ApplicationProvider.getApplicationContext(), AppInvitationActivity.class)
				.putExtra("VITECODE", "R777").putExtra("ACTIVITYNAME", "Invite friends");
		Activity activity = screens.open(AppInvitationActivity.class, intent).setup().get();
		((EditText) activity.findViewById(R.id.Invite_ycode)).setText("W123");
		activity.findViewById(R.id.vayq_fill).performClick();
		final TextView name = (TextView) activity.findViewById(R.id.text_name);
		// The page shows the inviter's Name followed by the entered code in parentheses.
		await(() -> "Wang (W123)".equals(name.getText().toString()));
		// Exactly one invitation is stored, so the fill tap sends a single request.
		assertEquals(1, OldEndpoints.getData().getInvitations().size());
	}

	@Test
	public void aForgottenPasswordIsResetWithTheSmsCode() throws Exception {
		// Passwords are stored as MD5 hashes, so both the seed and the final check go through
		// CommonUtils.MD5.
		OldEndpoints.getData().getPasswords().put("13800000000", CommonUtils.MD5("oldpass1"));
		final Activity activity = screens.open(ForgetPassActivity.class).setup().get();
		((EditText) activity.findViewById(R.id.epass_tele)).setText("13800000000");
		activity.findViewById(R.id.ipass_sendto).performClick();
		// The SMS code is read back from the server's store, so the test waits until the code
		// exists before typing it.
		await(() -> OldEndpoints.getData().getSmsCodes().containsKey("13800000000"));
		((EditText) activity.findViewById(R.id.code_yanzh)).setText(OldEndpoints.getData().getSmsCodes().get("13800000000"));
		((EditText) activity.findViewById(R.id.first_ipass)).setText("newpass2");
		((EditText) activity.findViewById(R.id.firmp_pass)).setText("newpass2");
		activity.findViewById(R.id.fine_sure).performClick();
		// The page finishing is the signal that the reset was accepted.
		await(activity::isFinishing);
		assertEquals(CommonUtils.MD5("newpass2"), OldEndpoints.getData().getPasswords().get("13800000000"));
	}

	@Test
	public void anAddressIsAddedToTheListAndOneIsDeleted() throws Exception {
		Map<String, Object> home = new HashMap<>();
		// With ID 4 and the user's token, this one address belongs to the user, so the book starts
		// with one row.
		home.put("ID", 4);
		home.put("Name", "Li");
		home.put("PhoneNum", "13900000000");
		home.put("Address", "1 Road");
		home.put("Token", OldScreens.TOKEN);
		OldEndpoints.getData().getAddresses().put(4, home);
		final Activity book = screens.open(ManReviceAddActivity.class).setup().get();
		final ListView list = (ListView) book.findViewById(R.id.reshlist);
		await(() -> list.getAdapter().getCount() == 1);
		book.findViewById(R.id.newp_address).performClick();
		// Robolectric records a started activity instead of launching it, so the test opens the
		// form itself with the same intent.
		Intent add = shadowOf(book).getNextStartedActivityForResult().intent;
		assertEquals(AddShouHuoInfo.class.getName(), add.getComponent().getClassName());

		final Activity form = screens.open(AddShouHuoInfo.class, add).setup().get();
		((EditText) form.findViewById(R.id.shou_pname)).setText("Wang");
		((EditText) form.findViewById(R.id.ap_phone)).setText("13700000000");
		((EditText) form.findViewById(R.id.ubian_ma)).setText("100000");
		((EditText) form.findViewById(R.id.detaress)).setText("2 Street");
		form.findViewById(R.id.save).performClick();
		await(form::isFinishing);
		// The result has code 0 and no data, so the second row can only appear if the book reloads
		// from the server without relying on the result.
		shadowOf(book).receiveResult(add, 0, null);
		await(() -> list.getAdapter().getCount() == 2);

		// getView builds a fresh row for position 0, and tapping its delete button acts on that
		// entry even though the row is not on screen.
		list.getAdapter().getView(0, null, list).findViewById(R.id.delete).performClick();
		await(() -> list.getAdapter().getCount() == 1);
		assertEquals(1, OldEndpoints.getData().getAddresses().size());
	}

	@Test
	public void myCommentsListTheUsersCommentsAndOneOpensItsArticle() throws Exception {
		// The article data is cleared so that only the article and the comments seeded here exist.
		OldArticleAndShopEndpoints.getData().clear();
		OldArticleAndShopEndpoints.getData().getArticles().put(5, OldColumnScreensTest.article(5, "Bridge opens"));
		for (String token : new String[] {OldScreens.TOKEN, "someone-else"}) {
			Map<String, Object> comment = new HashMap<>();
			comment.put("Idx", token.length());
			comment.put("ArticleId", 5);
			comment.put("Detail", "Finally");
			comment.put("UserName", token);
			comment.put("Token", token);
			OldArticleAndShopEndpoints.getData().getComments().add(comment);
		}
		final Activity activity = screens.open(MyCommentActivity.class).setup().get();
		final ListView list = (ListView) activity.findViewById(R.id.myment_list);
		// Only the comment whose Token is the user's is listed, so the page filters the comments
		// by the signed-in user.
		await(() -> list.getAdapter().getCount() == 1);
		shadowOf(list).performItemClick(0);
		Intent article = shadowOf(activity).getNextStartedActivity();
		assertEquals(WebNewsHasCommentActivity.class.getName(), article.getComponent().getClassName());
		// The article is passed as a Serializable extra under NEWS_DATA_LIST, and its id and link
		// come from OldColumnScreensTest.article.
		Article opened = (Article) article.getSerializableExtra("NEWS_DATA_LIST");
		assertEquals(5, opened.getId());
		assertEquals("https://news.example/5.html", opened.getUrl());
	}

	@Test
	public void aNewNicknameIsSavedAndShown() throws Exception {
		Intent intent = new Intent(ApplicationProvider.getApplicationContext(), UserSettingActivity.class)
				.putExtra("REALNAME", "reader").putExtra("IMAGEURL", "");
		Activity activity = screens.open(UserSettingActivity.class, intent).setup().get();
		activity.findViewById(R.id.change_username).performClick();
		// The rename form is a dialog, not part of the activity's view tree, so it is found as the
		// latest dialog.
		android.app.Dialog dialog = ShadowDialog.getLatestDialog();
		((EditText) dialog.findViewById(R.id.edni_text)).setText("Reader Li");
		dialog.findViewById(R.id.sure_img).performClick();
		final TextView name = (TextView) activity.findViewById(R.id.tv_username);
		await(() -> "Reader Li".equals(name.getText().toString()));
		// The new name is saved under User_RealName in the profile keyed by the user's token.
		assertEquals("Reader Li", OldEndpoints.getData().getProfiles().get(OldScreens.TOKEN).get("User_RealName"));
	}
}
