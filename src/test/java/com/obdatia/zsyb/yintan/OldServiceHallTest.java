/*
 * Seeds one hall group with two links and one hall list, then opens YingtanServiceActivity.
 * Tapping the group's link that has no Url must open ItemActivity for that link, which then loads
 * the link's own links from the store.
 */
package com.obdatia.zsyb.yintan;

import static com.raltetix.core.TestWaits.awaitTicking;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.GridView;
import android.widget.ListView;

import com.obdatia.zsyb.R;
import com.obdatia.zsyb.common.AppContents;
import com.obdatia.zsyb.yintan.service.ItemActivity;
import com.obdatia.zsyb.yintan.service.YingtanServiceActivity;
import com.raltetix.core.Screens;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import server.OldRegionalEndpoints;
import server.StandInServer;

/** The service hall shows its groups' links from the server; a link without a web address opens its item, which lists the item's links. */
@RunWith(RobolectricTestRunner.class)
public class OldServiceHallTest {

	@Rule
	public final Screens screens = new Screens();

	@Test
	public void theHallShowsTheFirstGroupsLinks() throws Exception {
		OldRegionalEndpoints.Data data = OldRegionalEndpoints.data(StandInServer.start().getStore());
		// Both sources are cleared so only the seeded records are shown.
		data.getHallGroups().clear();
		data.getHallLists().clear();
		data.getHallGroups().add(OldLeaderPageTest.map("Id", 1, "Detail", "个人办事", "ServiceLinklist", Arrays.asList(
				OldLeaderPageTest.map("Id", 11, "Detail", "社保查询", "Url", "", "TypeValue", 7),
				OldLeaderPageTest.map("Id", 12, "Detail", "公积金", "Url", "https://gov.example/gjj", "TypeValue", 7))));
		data.getHallLists().add(OldLeaderPageTest.map("ServiceArticleType", OldLeaderPageTest.map("Id", 2, "SerTypeName", "便民"),
				"ServiceLink", Arrays.asList(OldLeaderPageTest.map("Id", 21, "Detail", "违章查询", "Url", "https://gov.example/wz"))));
		AppContents.init(RuntimeEnvironment.getApplication());

		YingtanServiceActivity hall = screens.open(YingtanServiceActivity.class).setup().get();
		ListView rows = hall.findViewById(R.id.listview);
		// Count 2 is the header plus the one hall list entry.
		awaitTicking(() -> rows.getHeaderViewsCount() == 1 && rows.getAdapter().getCount() == 2);
		// The first group's grid sits in the header view, and its two cells are links 11 and 12.
		GridView links = rows.getAdapter().getView(0, null, rows).findViewById(R.id.gridview);
		assertEquals(2, links.getAdapter().getCount());

		// Link 11 has an empty Url, so it opens its item rather than a web page.
		shadowOf(links).performItemClick(0);
		Intent item = shadowOf(hall).getNextStartedActivity();
		assertEquals(ItemActivity.class.getName(), item.getComponent().getClassName());
		// The item screen receives the link's Id in columngetId.
		assertEquals(11, item.getIntExtra("columngetId", 0));
		// The item's links are seeded only now, after the tap and before the item screen opens,
		// keyed by 11.
		data.getServiceLinks().put(11, new java.util.ArrayList<>(Arrays.asList(OldLeaderPageTest.map("Id", 111, "Name", "养老保险", "Detail", "养老保险", "Url", "https://gov.example/yl"))));
		ItemActivity links2 = screens.open(ItemActivity.class, item).setup().get();
		GridView itemLinks = links2.findViewById(R.id.service_item_grid);
		// The item grid must show the one seeded link, 111.
		awaitTicking(() -> itemLinks.getAdapter().getCount() == 1);
	}
}
