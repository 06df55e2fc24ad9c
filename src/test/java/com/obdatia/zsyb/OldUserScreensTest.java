/*
 * Opens profile screens with the extras their callers put in and checks what each hands back. That
 * is a result code and data, a record saved in the endpoint data, a filtered list, or a host title
 * and back button. setUp signs a user in through OldScreens.serverAndUser. The tests that touch
 * the server seed its data first and wait with await for the screen's background work to land.
 */
package com.obdatia.zsyb;

import static com.raltetix.core.TestWaits.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.obdatia.zsyb.app.CaptureActivity;
import com.obdatia.zsyb.app.EditRessActivity;
import com.obdatia.zsyb.app.SwitchWeatherCityActivity;
import com.obdatia.zsyb.common.AppContents;
import com.obdatia.zsyb.common.Constants;
import com.obdatia.zsyb.hudong.MyReportActivity;
import com.obdatia.zsyb.page.BaseFragmentActivity;
import com.raltetix.core.Screens;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.OldEndpoints;

import java.util.HashMap;
import java.util.Map;

/** The other version's profile screens, started with the extras their callers put in. */
@RunWith(RobolectricTestRunner.class)
public class OldUserScreensTest {

	@Rule
	public final Screens screens = new Screens();

	@Before
	public void setUp() {
		OldScreens.serverAndUser();
	}

	@Test
	public void aChosenWeatherCityIsKeptAndReported() {
		Activity activity = screens.open(SwitchWeatherCityActivity.class).setup().get();
		ListView list = (ListView) activity.findViewById(R.id.old_form_list);
		// The city is read from the adapter at position 1 before the click, so the test does not
		// depend on which cities are listed. The click must store that city in the AppContents
		// parameters and set result code 5.
		String city = (String) list.getAdapter().getItem(1);
		shadowOf(list).performItemClick(1);
		assertEquals(city, AppContents.getParameters().getWeatherCity());
		assertEquals(5, shadowOf(activity).getResultCode());
	}

	@Test
	public void aScannedCodeComesBackByItsKind() {
		Activity activity = screens.open(CaptureActivity.class).setup().get();
		((EditText) activity.findViewById(R.id.old_form_input)).setText("https://news.example/a.html");
		activity.findViewById(R.id.old_form_submit).performClick();
		assertEquals(2, shadowOf(activity).getResultCode());
		assertEquals("https://news.example/a.html", shadowOf(activity).getResultIntent().getStringExtra("INTENT_SCAN_CODE_RESULT"));
	}

	@Test
	public void anEditedAddressIsSaved() throws Exception {
		Map<String, Object> address = new HashMap<>();
		address.put("ID", 4);
		address.put("Name", "Li");
		OldEndpoints.getData().getAddresses().put(4, address);
		// The extras prefill the form and only the name field is changed. The save must write the
		// edited name to address ID 4 together with the signed-in token.
		Intent intent = new Intent(ApplicationProvider.getApplicationContext(), EditRessActivity.class)
				.putExtra("edit_Id", 4).putExtra("name", "Li").putExtra("phone", "13900000000").putExtra("post", "100000")
				.putExtra("address", "1 Road");
		final Activity activity = screens.open(EditRessActivity.class, intent).setup().get();
		((EditText) activity.findViewById(R.id.shou_pname)).setText("Wang");
		activity.findViewById(R.id.save).performClick();
		// The screen finishes once saving is done, so waiting for isFinishing puts the checks
		// after the server write.
		await(activity::isFinishing);
		assertEquals("Wang", OldEndpoints.getData().getAddresses().get(4).get("Name"));
		assertEquals(OldScreens.TOKEN, OldEndpoints.getData().getAddresses().get(4).get("Token"));
	}

	@Test
	public void myReportsListsOnlyTheUsersOwn() throws Exception {
		server.OldArticleAndShopEndpoints.getData().clear();
		Map<String, Object> mine = new HashMap<>();
		mine.put("Token", OldScreens.TOKEN);
		mine.put("Content", "A pothole");
		mine.put("AuditStatus", "1");
		// Only the user's own report carries AuditStatus and Files. The other holds just a token
		// and content and must be left out of the list.
		mine.put("Files", new java.util.ArrayList<>());
		Map<String, Object> other = new HashMap<>();
		other.put("Token", "someone-else");
		other.put("Content", "Noise");
		OldEndpoints.getData().getReports().add(mine);
		OldEndpoints.getData().getReports().add(other);
		final Activity activity = screens.open(MyReportActivity.class).setup().get();
		final RecyclerView list = (RecyclerView) activity.findViewById(R.id.interaction_list);
		// Waiting for a non-zero count and then asserting exactly one fails if the other user's
		// report is shown as well.
		await(() -> list.getAdapter().getItemCount() > 0);
		assertEquals(1, list.getAdapter().getItemCount());
	}

	@Test
	public void theFragmentHostShowsTheFragmentItWasGiven() {
		// A plain Fragment goes into Constants.usefragment. The host must add it and set its title
		// bar from the three extras, and its back button must finish the host.
		Fragment page = new Fragment();
		Constants.usefragment = page;
		Intent intent = new Intent(ApplicationProvider.getApplicationContext(), BaseFragmentActivity.class)
				.putExtra(Constants.INTENT_FRAGMENT_TITLEBAR, true).putExtra(Constants.INTENT_FRAGMENT_SHOWBACK, true)
				.putExtra(Constants.INTENT_FRAGMENT_TITLE, "Services");
		BaseFragmentActivity activity = screens.open(BaseFragmentActivity.class, intent).setup().get();
		assertTrue(page.isAdded());
		assertEquals("Services", ((TextView) activity.findViewById(R.id.base_fragment_title)).getText().toString());
		activity.findViewById(R.id.base_fragment_back).performClick();
		assertTrue(activity.isFinishing());
	}
}
