/*
 * Drives the volunteer diary and experience-report screens against StandInServer's regional data
 * and reads back what reached its note store. setUp seeds two activities, signs one token up for
 * both and logs that token in, so every test starts as a joined volunteer. The tests open
 * HelpDetailsActivity or DiaryOfActivity through the Screens rule, click through the real views
 * and dialogs, and use awaitTicking until the asynchronous load or send settles.
 * diaryWithAVoiceNote prepares the screen for both voice tests, and page builds the detail screen
 * for a given activity id.
 */
package com.obdatia.zsyb.yanbian;

import static com.raltetix.core.TestWaits.awaitTicking;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.obdatia.zsyb.R;
import com.obdatia.zsyb.common.AppContents;
import com.obdatia.zsyb.util.VoiceManager;
import com.obdatia.zsyb.yintan.OldLeaderPageTest;
import com.raltetix.core.Screens;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;

import kotlin.Pair;
import server.OldRegionalEndpoints;
import server.StandInServer;

/**
 * A volunteer's notes from the activity page: a running activity the user joined offers a diary, an ended one an
 * experience report; each is published and stored with its kind.
 */
@RunWith(RobolectricTestRunner.class)
public class OldVolunteerNotesTest {

	/**
	 * Every screen in these tests is opened through this rule.
	 */
	@Rule
	public final Screens screens = new Screens();

	/**
	 * One value both logs the user in and keys the sign-up records, so the server counts the
	 * logged-in user as a member of both activities.
	 */
	private static final String TOKEN = "tok-note";
	/**
	 * The started server's store seen as regional data; tests read the published notes back from
	 * it.
	 */
	private OldRegionalEndpoints.Data data;

	@Before
	public void setUp() {
		// A new server per test, so the notes read later hold only what that test sent.
		data = OldRegionalEndpoints.data(StandInServer.start().getStore());
		// Activity 31 with Status "1" is the one the diary tests use; 32 with Status "2" is the
		// one the ended-activity report test uses.
		data.getVolunteerActivities().add(OldLeaderPageTest.map("Idx", 31, "Title", "社区清扫", "Status", "1"));
		data.getVolunteerActivities().add(OldLeaderPageTest.map("Idx", 32, "Title", "义务献血", "Status", "2"));
		for (int id : new int[] {31, 32}) {
			// Each activity gets a mutable one-element sign-up list holding TOKEN with an empty
			// form map.
			data.getSignUps().put(id, new ArrayList<>(Collections.singletonList(new Pair<String, Map<String, Object>>(TOKEN, Collections.emptyMap()))));
		}
		AppContents.init(RuntimeEnvironment.getApplication());
		// Logged in with TOKEN, so the screens' requests carry the same token the sign-ups hold.
		AppContents.getUserInfo().setLoginInfo("note", "", 2L, TOKEN, "13800000000");
	}

	/** Opens the diary of activity 31 and records a voice note into its first cell. */
	private DiaryOfActivity diaryWithAVoiceNote() {
		// Granted first, because the audio choice below needs the recording permission.
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
		Intent open = new Intent(RuntimeEnvironment.getApplication(), DiaryOfActivity.class).putExtra("VolunteerActivityId", 31);
		DiaryOfActivity diary = screens.open(DiaryOfActivity.class, open).setup().get();
		GridView cells = diary.findViewById(R.id.gridView);
		// The first cell is rendered on demand and its add button tapped, which opens the choice
		// dialog used next.
		cells.getAdapter().getView(0, null, cells).findViewById(R.id.imgadd).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.buttonaudio).performClick();
		((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
		// Runs pending main-looper work so the recorded note is in the grid before the diary is
		// returned.
		shadowOf(android.os.Looper.getMainLooper()).idle();
		return diary;
	}

	private HelpDetailsActivity page(int id) {
		Intent open = new Intent(RuntimeEnvironment.getApplication(), HelpDetailsActivity.class).putExtra("VolunteerId", id).putExtra("mLinkUrl", "https://cms.example/v/" + id);
		return screens.open(HelpDetailsActivity.class, open).setup().get();
	}

	@Test
	public void aRunningActivityTakesADiary() throws Exception {
		HelpDetailsActivity page = page(31);
		// The diary entry appears only after the page's asynchronous load, so the click waits
		// until it is visible.
		awaitTicking(() -> page.findViewById(R.id.rl_release_diary).getVisibility() == View.VISIBLE);
		page.findViewById(R.id.rl_release_diary).performClick();
		// The click only starts an intent; the test opens that intent itself so the diary receives
		// the extras the page put in.
		Intent open = shadowOf(page).getNextStartedActivity();
		Activity diary = screens.open(DiaryOfActivity.class, open).setup().get();
		((EditText) diary.findViewById(R.id.et_text)).setText("今天清扫了三条街");
		diary.findViewById(R.id.tv_send).performClick();
		// Sending is asynchronous, and the screen finishing marks its end; the result code and the
		// stored note are checked only after that.
		awaitTicking(diary::isFinishing);
		assertEquals(335, shadowOf(diary).getResultCode());
		// The first note stored under activity 31 must have Type 1 and the entered text as Detail.
		assertEquals(1, data.getNotes().get(31).get(0).get("Type"));
		assertEquals("今天清扫了三条街", data.getNotes().get(31).get(0).get("Detail"));
	}

	@Test
	public void sendingADiaryWithARecordedVoiceNoteGoesOnToTheUpload() throws Exception {
		DiaryOfActivity diary = diaryWithAVoiceNote();
		((EditText) diary.findViewById(R.id.et_text)).setText("今天清扫了三条街");
		diary.findViewById(R.id.tv_send).performClick();
		// the stand-in gives no upload token, so the upload stops there and closes the loading dialog
		android.app.Dialog loading = ShadowDialog.getLatestDialog();
		awaitTicking(() -> !loading.isShowing());
	}

	@Test
	public void aRecordedVoiceNotePlaysFromItsCell() throws Exception {
		// Every media source gets a 5000 ms length and no preparation delay, so ShadowMediaPlayer
		// can prepare and play the recorded file.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(5000, 0));
		DiaryOfActivity diary = diaryWithAVoiceNote();
		// the voice note's cell: its play button asks what to do, and the answer plays it
		GridView cells = diary.findViewById(R.id.gridView);
		// Position 0 is the cell that holds the recorded note.
		cells.getAdapter().getView(0, null, cells).findViewById(R.id.imgplay).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.warn_sure).performClick();
		// The VoiceManager instance obtained for the diary must report that it is playing.
		assertTrue(VoiceManager.getInstance(diary).isPlaying());
	}

	@Test
	public void anEndedActivityTakesAnExperienceReport() throws Exception {
		HelpDetailsActivity page = page(32);
		TextView action = page.findViewById(R.id.tv_sign_up);
		// The button's label changes only after the page has loaded activity 32's status, so the
		// click waits for that exact text.
		awaitTicking(() -> "发布心得".equals(action.getText().toString()));
		action.performClick();
		Intent open = shadowOf(page).getNextStartedActivity();
		// An ended activity leads to HeartActivity, not to the diary screen.
		assertEquals(HeartActivity.class.getName(), open.getComponent().getClassName());
		Activity report = screens.open(HeartActivity.class, open).setup().get();
		((EditText) report.findViewById(R.id.et_title)).setText("献血心得");
		((EditText) report.findViewById(R.id.et_text)).setText("助人为乐");
		report.findViewById(R.id.tv_send).performClick();
		awaitTicking(report::isFinishing);
		// The report is stored under activity 32 with Type 2 and the entered title.
		assertEquals(2, data.getNotes().get(32).get(0).get("Type"));
		assertEquals("献血心得", data.getNotes().get(32).get(0).get("Title"));
	}

	@Test
	public void aPhotoTakenForTheDiaryComesBackToTheScreenWhenItWasRecreated() throws Exception {
		// CAMERA is granted so the dialog's first button can start the capture intent.
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
		Intent open = new Intent(RuntimeEnvironment.getApplication(), DiaryOfActivity.class).putExtra("VolunteerActivityId", 31);
		ActivityController<DiaryOfActivity> controller = screens.open(DiaryOfActivity.class, open).setup();
		GridView photos = controller.get().findViewById(R.id.gridView);
		photos.getAdapter().getView(0, null, photos).findViewById(R.id.imgadd).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.button1).performClick();
		// The capture intent is kept so it can be handed back as the result after recreation.
		Intent camera = shadowOf(controller.get()).getNextStartedActivityForResult().intent;
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());

		// the system may drop the screen while the camera is in front
		controller.recreate();
		// After recreation controller.get() returns the new instance, and the result goes to it
		// rather than to the old one.
		DiaryOfActivity diary = controller.get();
		shadowOf(diary).receiveResult(camera, Activity.RESULT_OK, null);
		// A count of 2 after the result shows the recreated screen still took in the photo.
		assertEquals(2, ((GridView) diary.findViewById(R.id.gridView)).getAdapter().getCount());
	}
}
