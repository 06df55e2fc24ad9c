/*
 * Checks that tapping the only picture of an interaction in the user's own interaction list starts
 * the picture preview, and that the preview opens on its first and only page. setUp resets the
 * server data and logs in the shared user. The test then seeds one interaction owned by that user
 * and waits for the list to bind a row. It clicks the picture view and opens the captured intent
 * as a new activity to check the pager and counter.
 */
package com.obdatia.zsyb;

import static com.raltetix.core.TestWaits.assertIdleUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.obdatia.zsyb.comment.PreviewImageActivity;
import com.obdatia.zsyb.hudong.MyInteractionActivity;
import com.raltetix.core.Screens;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.OldEndpoints;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/** The picture of an interaction opens full screen in the preview. */
@RunWith(RobolectricTestRunner.class)
public class OldPicturePreviewTest {

	@Rule
	public final Screens screens = new Screens();

	@Before
	public void setUp() {
		OldScreens.serverAndUser();
	}

	@Test
	public void thePictureOfAnInteractionOpensInThePreview() throws Exception {
		Map<String, Object> interaction = new HashMap<>();
		// The token ties the seeded interaction to the user that OldScreens logged in, which is
		// what lets this user's list return it.
		interaction.put("Token", OldScreens.TOKEN);
		interaction.put("Content", "Flooded underpass");
		interaction.put("RealName", "Resident");
		interaction.put("AuditStatus", "1");
		interaction.put("ReadQty", "3");
		interaction.put("GiveLikeQty", "1");
		interaction.put("CommentQty", "0");
		// Text and one picture.
		interaction.put("ShowCode", "110");
		// A single file entry, so the preview has one page and its counter is expected to read
		// "1/1".
		interaction.put("Files", Arrays.asList(Collections.singletonMap("Url", "https://img.example/flood.jpg")));
		OldEndpoints.getData().getInteractions().add(interaction);
		Activity mine = screens.open(MyInteractionActivity.class).setup().get();
		final RecyclerView list = mine.findViewById(R.id.interaction_list);
		// Waits until the adapter has the row and the RecyclerView has laid out a holder for
		// position 0. The click below needs that holder, and checking only the count could leave
		// findViewHolderForAdapterPosition returning null.
		assertIdleUntil(20_000, () -> list.getAdapter().getItemCount() == 1 && list.findViewHolderForAdapterPosition(0) != null);
		list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_one_interaction).performClick();
		// Robolectric records started activities instead of launching them, so the preview is
		// opened below by handing this intent to the rule.
		Intent preview = shadowOf(mine).getNextStartedActivity();
		assertEquals(PreviewImageActivity.class.getName(), preview.getComponent().getClassName());

		Activity album = screens.open(PreviewImageActivity.class, preview).setup().get();
		// Page index 0 together with "1/1" means the preview starts on the tapped picture, the
		// first of one.
		assertEquals(0, ((ViewPager) album.findViewById(R.id.album_pager)).getCurrentItem());
		assertEquals("1/1", ((TextView) album.findViewById(R.id.album_counter)).getText().toString());
	}
}
