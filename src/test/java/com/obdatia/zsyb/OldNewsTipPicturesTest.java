/*
 * Drives the picture grid of the news tip screen. The add cell opens a chooser dialog, whose album
 * button starts an ACTION_PICK for a result, and the test answers that request with a file URI.
 * The grid and the count label should then show one picture. Clicking the thumbnail starts
 * ImageViewPagerActivity for a result; its delete confirmation finishes it with result code 5, and
 * passing that result back empties the grid again. A second test answers the pick with a URI to a
 * file that does not exist and checks that nothing changes.
 */
package com.obdatia.zsyb;

import static com.raltetix.core.TestWaits.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.GridView;
import android.widget.TextView;

import com.obdatia.zsyb.app.ImageViewPagerActivity;
import com.obdatia.zsyb.app.InteractiveActivity;
import com.raltetix.core.Screens;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;

/** A news tip's pictures: the album picker returns one, its preview deletes it again. */
@RunWith(RobolectricTestRunner.class)
public class OldNewsTipPicturesTest {

	@Rule
	public final Screens screens = new Screens();

	@Before
	public void setUp() {
		OldScreens.serverAndUser();
	}

	@Test
	public void aPickedPictureIsAddedAndItsPreviewDeletesIt() throws Exception {
		Activity tip = screens.open(InteractiveActivity.class).setup().get();
		GridView grid = (GridView) tip.findViewById(R.id.gridView);
		TextView count = (TextView) tip.findViewById(R.id.textcheck);
		// While the grid is empty, position 0 is the add cell; passing a null convert view builds
		// a fresh cell view.
		grid.getAdapter().getView(0, null, grid).findViewById(R.id.imgadd).performClick();
		Dialog choose = ShadowDialog.getLatestDialog();
		// button2 is the album option, shown by the ACTION_PICK check that follows.
		choose.findViewById(R.id.button2).performClick();
		ShadowActivity.IntentForResult pick = shadowOf(tip).getNextStartedActivityForResult();
		assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
		File picture = new File(tip.getCacheDir(), "picked.png");
		try (FileOutputStream out = new FileOutputStream(picture)) {
			// The file only needs to exist; three bytes are enough, as the second test shows the
			// missing-file case.
			out.write(new byte[] {1, 2, 3});
		}
		// receiveResult hands the picked URI to the tip screen, as the system would when the
		// picker returns.
		shadowOf(tip).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
		// "(1/5)" is one picture out of a limit of five.
		assertEquals("(1/5)", count.getText().toString());
		// Two cells: the picture and the add cell after it.
		assertEquals(2, grid.getAdapter().getCount());

		// Once a picture is added it takes position 0, so its thumbnail is clicked here and not
		// the add cell.
		grid.getAdapter().getView(0, null, grid).findViewById(R.id.iv_pic).performClick();
		ShadowActivity.IntentForResult preview = shadowOf(tip).getNextStartedActivityForResult();
		assertEquals(ImageViewPagerActivity.class.getName(), preview.intent.getComponent().getClassName());
		Activity viewer = screens.open(ImageViewPagerActivity.class, preview.intent).setup().get();
		viewer.findViewById(R.id.push_image_right).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		await(viewer::isFinishing);
		// Result code 5 is what the viewer returns after a delete; the next line passes it and the
		// viewer's result intent back to the tip screen.
		assertEquals(5, shadowOf(viewer).getResultCode());
		shadowOf(tip).receiveResult(preview.intent, 5, shadowOf(viewer).getResultIntent());
		assertEquals(1, grid.getAdapter().getCount());
		// With no pictures left, the label returns to its upload prompt string.
		assertEquals(tip.getString(R.string.uplode_img_video), count.getText().toString());
	}

	@Test
	public void aPickedPictureThatIsGoneIsNotAdded() {
		Activity tip = screens.open(InteractiveActivity.class).setup().get();
		GridView grid = (GridView) tip.findViewById(R.id.gridView);
		TextView count = (TextView) tip.findViewById(R.id.textcheck);
		String before = count.getText().toString();
		grid.getAdapter().getView(0, null, grid).findViewById(R.id.imgadd).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.button2).performClick();
		ShadowActivity.IntentForResult pick = shadowOf(tip).getNextStartedActivityForResult();
		// deleted.png is never created, so the URI points at a missing file.
		File gone = new File(tip.getCacheDir(), "deleted.png");
		shadowOf(tip).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(gone)));
		// Only the add cell remains.
		assertEquals(1, grid.getAdapter().getCount());
		assertEquals(before, count.getText().toString());
	}
}
