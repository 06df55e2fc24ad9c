package com.obdatia.zsyb;

import static com.raltetix.core.TestWaits.awaitTicking;
import static com.raltetix.core.TestWaits.awaitAsyncTasks;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.BitmapFactory;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import androidx.test.core.app.ApplicationProvider;

import com.obdatia.zsyb.app.MyInforMationActivity;
import com.obdatia.zsyb.app.SettingZhanghu;
import com.obdatia.zsyb.common.AppContents;
import com.obdatia.zsyb.common.Settings;
import com.obdatia.zsyb.util.GlideCacheUtil;
import com.raltetix.core.Screens;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Map;

import server.OldEndpoints;

/**
 * The avatar of the other version's profile pages: a picture picked from the album is uploaded as the user's avatar
 * (the server keeps it as the profile's image) and the page shows it.
 */
@RunWith(RobolectricTestRunner.class)
public class OldAvatarTest {

	@Rule
	public final Screens screens = new Screens();

	@Before
	public void setUp() {
		OldScreens.serverAndUser();
		ApplicationProvider.getApplicationContext().getSharedPreferences("PrefsFile", 0).edit().putString("ThemeColor", "#e76414").commit();
	}

	/** A picture in the album: a real JPEG file. */
	static File albumPicture() throws IOException {
		File dir = new File(ApplicationProvider.getApplicationContext().getCacheDir(), "album");
		dir.mkdirs();
		File file = new File(dir, "portrait.jpg");
		Bitmap bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
		bitmap.eraseColor(Color.BLUE);
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
		}
		return file;
	}

	/** Taps the page's avatar, chooses the album in the sheet and answers the album's pick with the picture. */
	static void pickFromAlbum(Activity page, int avatar) throws IOException {
		page.findViewById(avatar).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.choose_bypic).performClick();
		Intent album = shadowOf(page).getNextStartedActivityForResult().intent;
		assertEquals(Intent.ACTION_PICK, album.getAction());
		shadowOf(page).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(albumPicture())));
	}

	/** The address the server gave the uploaded avatar, once it came. */
	/** The profile info screen of the signed-in reader, as the user center opens it. */
	private Activity openProfileInfo() {
		Intent intent = new Intent(ApplicationProvider.getApplicationContext(), MyInforMationActivity.class)
				.putExtra("MY_INFORMATION_USERNAME", "reader").putExtra("MY_INFORMATION_REALNAME", "")
				.putExtra("MY_INFORMATION_HEAD", "").putExtra("MY_INFORMATION_COMPANY", "").putExtra("MY_INFORMATION_POST", "")
				.putExtra("MY_INFORMATION_PHONE", "").putExtra("MY_INFORMATION_CITY", "");
		return screens.open(MyInforMationActivity.class, intent).setup().get();
	}

	static String uploadedAvatar() {
		awaitTicking(() -> {
			Map<String, Object> profile = OldEndpoints.getData().getProfiles().get(OldScreens.TOKEN);
			return profile != null && profile.get("Image") != null;
		});
		return (String) OldEndpoints.getData().getProfiles().get(OldScreens.TOKEN).get("Image");
	}

	@Test
	public void theProfileInfoUploadsTheAlbumPictureAsTheAvatarAndShowsIt() throws Exception {
		Activity info = openProfileInfo();
		final ImageView head = (ImageView) info.findViewById(R.id.img_head);
		final Drawable before = head.getDrawable();
		pickFromAlbum(info, R.id.linear_head);

		String image = uploadedAvatar();
		// What went up is the page's own copy of the picture, kept in the reserve folder.
		assertTrue(image, new File(Settings.RESERVE_PATH, image.substring(image.lastIndexOf('/') + 1)).isFile());
		final String done = info.getString(R.string.submit_success);
		awaitTicking(() -> done.equals(ShadowToast.getTextOfLatestToast()) && head.getDrawable() != before);
	}

	@Test
	public void theProfileInfoSaysTheUploadFailedWhenTheServerAnswersAnErrorCode() throws Exception {
		// a session the server does not know: it answers the upload with code 40001
		AppContents.getUserInfo().setLoginInfo("reader", "pwd", 7, "", "13800000000");
		Activity info = openProfileInfo();
		pickFromAlbum(info, R.id.linear_head);

		final String failed = info.getString(R.string.submit_failed);
		awaitTicking(() -> failed.equals(ShadowToast.getTextOfLatestToast()));
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void theProfileInfoUploadsTheNewPictureAfterAFailedUpload() throws Exception {
		// a session the server does not know: the blue picture's upload fails
		AppContents.getUserInfo().setLoginInfo("reader", "pwd", 7, "", "13800000000");
		Activity info = openProfileInfo();
		pickFromAlbum(info, R.id.linear_head);
		final String failed = info.getString(R.string.submit_failed);
		awaitTicking(() -> failed.equals(ShadowToast.getTextOfLatestToast()));

		// signed in again, the user picks a red picture
		AppContents.getUserInfo().setLoginInfo("reader", "pwd", 7, OldScreens.TOKEN, "13800000000");
		File red = new File(albumPicture().getParentFile(), "red.jpg");
		Bitmap bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
		bitmap.eraseColor(Color.RED);
		try (FileOutputStream out = new FileOutputStream(red)) {
			bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
		}
		info.findViewById(R.id.linear_head).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.choose_bypic).performClick();
		Intent album = shadowOf(info).getNextStartedActivityForResult().intent;
		shadowOf(info).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(red)));

		String image = uploadedAvatar();
		int sent = BitmapFactory.decodeFile(new File(Settings.RESERVE_PATH, image.substring(image.lastIndexOf('/') + 1)).getPath()).getPixel(32, 32);
		assertTrue(Integer.toHexString(sent), Color.red(sent) > 200 && Color.blue(sent) < 50);
	}

	/** An album whose pictures are kept in the cloud: a picked one's row has no file path. */
	public static class CloudAlbum extends ContentProvider {
		@Override public boolean onCreate() { return true; }
		@Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
			MatrixCursor cursor = new MatrixCursor(new String[] {"_data"});
			cursor.addRow(new Object[] {null});
			return cursor;
		}
		@Override public String getType(Uri uri) { return null; }
		@Override public Uri insert(Uri uri, ContentValues values) { return null; }
		@Override public int delete(Uri uri, String selection, String[] args) { return 0; }
		@Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
	}

	@Test
	public void theProfileInfoUploadsNothingForAnAlbumPictureWithoutAFilePath() throws Exception {
		ShadowContentResolver.registerProviderInternal("cloud.album", new CloudAlbum());
		Activity info = openProfileInfo();
		info.findViewById(R.id.linear_head).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.choose_bypic).performClick();
		Intent album = shadowOf(info).getNextStartedActivityForResult().intent;
		shadowOf(info).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://cloud.album/photos/1")));

		awaitAsyncTasks();
		// no upload was sent, so none failed (nor came back a success with no picture to show)
		assertNull(ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void theAccountDataAfterRegisteringUploadsTheAlbumPictureAndShowsIt() throws Exception {
		// RegisterActivity and RegisterH5Activity open the page with a plain intent once the new user is logged in.
		Activity page = screens.open(SettingZhanghu.class, new Intent()).setup().get();
		final ImageView avatar = (ImageView) page.findViewById(R.id.pic_take);
		pickFromAlbum(page, R.id.pic_take);

		String image = uploadedAvatar();
		assertTrue(image, image.endsWith(".jpg"));
		awaitTicking(() -> "头像上传成功".equals(ShadowToast.getTextOfLatestToast()) && avatar.getDrawable() instanceof BitmapDrawable);
	}

	@Test
	public void theAccountDataUploadsTheAlbumPictureAfterTheCacheWasCleared() throws Exception {
		// Clearing the cache in the settings deletes the reserve folder itself.
		GlideCacheUtil.getInstance().deleteFolderFile(Settings.RESERVE_PATH, true);
		Activity page = screens.open(SettingZhanghu.class, new Intent()).setup().get();
		pickFromAlbum(page, R.id.pic_take);

		String image = uploadedAvatar();
		assertTrue(image, image.endsWith(".jpg"));
	}
}
