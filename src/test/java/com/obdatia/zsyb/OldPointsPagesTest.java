/*
 * Checks the two coin pages. MChengbiActivity shows the balance handed to it in the "chengbishu"
 * extra and links to the tasks and the mall. TerChenbiActivity asks the server for the balance and
 * offers a two-row menu leading to the mall and the records. setUp seeds 35 points for the
 * logged-in token, so the server balance matches the extra used in the first test.
 */
package com.obdatia.zsyb;

import static com.raltetix.core.TestWaits.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.obdatia.zsyb.app.MChengbiActivity;
import com.obdatia.zsyb.app.MineTaskToActivity;
import com.obdatia.zsyb.app.RecordMocbActivity;
import com.obdatia.zsyb.app.ShangChenbiActivity;
import com.obdatia.zsyb.app.TerChenbiActivity;
import com.raltetix.core.Screens;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.OldEndpoints;

/** The other version's "my coins" pages: the balance and the ways to the mall, the tasks and the records. */
@RunWith(RobolectricTestRunner.class)
public class OldPointsPagesTest {

	@Rule
	public final Screens screens = new Screens();

	@Before
	public void setUp() {
		OldScreens.serverAndUser();
		OldEndpoints.getData().getPoints().put(OldScreens.TOKEN, 35);
	}

	@Test
	public void myCoinsShowsTheGivenBalanceAndOpensTheTasksAndTheMall() {
		Intent intent = new Intent(ApplicationProvider.getApplicationContext(), MChengbiActivity.class).putExtra("chengbishu", 35);
		Activity coins = screens.open(MChengbiActivity.class, intent).setup().get();
		// The balance text comes from the "chengbishu" extra set just above.
		assertEquals("35", ((TextView) coins.findViewById(R.id.text_cbshu)).getText().toString());
		coins.findViewById(R.id.renwup_first).performClick();
		Intent tasks = shadowOf(coins).getNextStartedActivity();
		assertEquals(MineTaskToActivity.class.getName(), tasks.getComponent().getClassName());
		// The tasks screen must receive type 1. The default 0 passed to getIntExtra makes a
		// missing extra fail the check.
		assertEquals(1, tasks.getIntExtra("type", 0));
		coins.findViewById(R.id.second_cbitem).performClick();
		assertEquals(ShangChenbiActivity.class.getName(), shadowOf(coins).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void theCoinsPageShowsTheServersBalanceAndOpensTheMallAndTheRecords() throws Exception {
		final Activity coins = screens.open(TerChenbiActivity.class).setup().get();
		// The text is built from the server's balance of 35 after a fetch, so the test waits for
		// it instead of asserting at once.
		await(() -> "城币: 35".equals(((TextView) coins.findViewById(R.id.old_form_info)).getText().toString()));
		ListView menu = (ListView) coins.findViewById(R.id.old_form_list);
		// Row 0 opens the mall and row 1 the records. Each getNextStartedActivity call takes one
		// recorded intent, so every click must be checked before the next click.
		shadowOf(menu).performItemClick(0);
		assertEquals(ShangChenbiActivity.class.getName(), shadowOf(coins).getNextStartedActivity().getComponent().getClassName());
		shadowOf(menu).performItemClick(1);
		assertEquals(RecordMocbActivity.class.getName(), shadowOf(coins).getNextStartedActivity().getComponent().getClassName());
	}
}
