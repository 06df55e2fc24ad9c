/*
 * Shows the logged-in user's profile and lets the user edit it. Intent extras fill the fields on
 * start. Tapping a row opens an edit dialog, the city switcher, the password dialog or the avatar
 * chooser. Text edits overwrite the matching str* field, then NiChengTask posts every profile
 * field together and, on code 0, refreshes the edited row. An avatar from the camera or the album
 * adds a path to mPhotoList; GetInteractiveContentTask compresses each pending image into
 * RESERVE_PATH, records it in NewsPhotoDao under one submit UUID, uploads the first recorded file
 * and then shows the local image. A password change sends MD5 hashes of the old and new entries
 * through FeedbackTask.
 */
package com.obdatia.zsyb.app;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Bitmap.CompressFormat;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.obdatia.zsyb.R;
import com.obdatia.zsyb.common.AppContents;
import com.obdatia.zsyb.common.Settings;
import com.obdatia.zsyb.data.DisposeNewsContent;
import com.obdatia.zsyb.data.NewsContent;
import com.obdatia.zsyb.data.NewsPhoto;
import com.obdatia.zsyb.db.dao.DisposeNewsDao;
import com.obdatia.zsyb.db.dao.NewsPhotoDao;
import com.obdatia.zsyb.net.StaticAccessor;
import com.obdatia.zsyb.net.data.ApplyParam;
import com.obdatia.zsyb.net.data.ApplyResult;
import com.obdatia.zsyb.net.data.ChangePasswordParam;
import com.obdatia.zsyb.net.data.CommonResults;
import com.obdatia.zsyb.net.data.NewCurrentWeatherResult;
import com.obdatia.zsyb.newparam.NiChengParam;
import com.obdatia.zsyb.result.UserInResult;
import com.obdatia.zsyb.util.CommonUtils;
import com.obdatia.zsyb.util.RequestPermissionUtil;
import com.obdatia.zsyb.view.CircleTransform;
import com.obdedex.lib.communication.http.JSONAccessor;
import com.obdedex.lib.util.FileUtils;
import com.obdedex.lib.view.OnSingleClickListener;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URL;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.UUID;

public class MyInforMationActivity extends SlipRightActivity implements
		OnClickListener {
	private ImageView back, imghead;
	private LinearLayout linename, linecompany, linepost, linephone, linecity,
			linepassword, linehead;
	private TextView textname, textcompany, textpost, textphone, textcity,
			textpassword;
	private CommonUtils commonUtils;
	/**
	 * Profile values read from the launching intent. dia and onActivityResult overwrite them
	 * before NiChengTask runs, and that task sends all of them. Each one must therefore hold the
	 * current value, not just the field being edited.
	 */
	private String strimage, strrealname, strusername, strjob, strcompany,
			strphone, strcity;
	Uri mImageCaptureUri;
	/**
	 * Local paths of captured or picked images waiting to upload. onActivityResult fills it,
	 * GetInteractiveContentTask reads it, and that task's onPostExecute clears it whether the
	 * upload succeeded or failed.
	 */
	private ArrayList<String> mPhotoList = new ArrayList<String>();
	private static final String TAG = "MyInforMationActivity";
	/**
	 * takePicture starts the camera only while this is below 2; otherwise it shows the need_sc
	 * toast.
	 */
	private int mPictureNumber = 0;
	/**
	 * Groups the NewsPhoto rows written by one upload run; a new value is generated at the start
	 * of each GetInteractiveContentTask.
	 */
	private String mSubmitUuid, mUuuid;
	/**
	 * Suffix appended to a timestamp or UUID to build each temporary image file name.
	 */
	private static final String PHOTO_TEMP_FILE = "Image.jpg";
	/**
	 * picFile is the camera output target and tempFile the album copy; the upload task's
	 * onPostExecute shows one or the other depending on its tag.
	 */
	private File tempFile, picFile;
	/**
	 * The photo chooser dialog is kept here so onRequestPermissionsResult can pass it to
	 * takePicture, which dismisses it.
	 */
	private Dialog dialog;
	private EditText pre_password, xing_password, firm_pass;
	private String oldpass, newpass, firmpas;
	private SharedPreferences settings;
	private String themeColor;
	private FrameLayout titleBg;
	/**
	 * Trimmed text from the last confirmed edit dialog; NiChengTask puts it on the name row after
	 * a successful update.
	 */
	private String result_text;
	private static final int MYINFORREQUEST_PERMISSION_CAMERA = 0;
	/**
	 * Request codes for the gallery and capture activities; onActivityResult and the upload task's
	 * tag compare against them.
	 */
	private final int ALBUM = 123, CAMERA = 321;

	/**
	 * Reads the theme colour and the profile extras before initview and initdata, because initdata
	 * needs both the bound views and these values.
	 */
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_my_information);

		settings = getSharedPreferences("PrefsFile", Context.MODE_PRIVATE);
		// The default is empty. initdata and both dialogs pass this to Color.parseColor, which
		// rejects strings that are not colours, so the stored preference must hold a valid colour.
		themeColor = settings.getString("ThemeColor", "");
		strimage = getIntent().getStringExtra("MY_INFORMATION_HEAD");
		strrealname = getIntent().getStringExtra(
				"MY_INFORMATION_REALNAME");
		strusername = getIntent().getStringExtra(
				"MY_INFORMATION_USERNAME");
		strjob = getIntent().getStringExtra("MY_INFORMATION_POST");
		strcompany = getIntent().getStringExtra(
				"MY_INFORMATION_COMPANY");
		strphone = getIntent().getStringExtra("MY_INFORMATION_PHONE");
		strcity = getIntent().getStringExtra("MY_INFORMATION_CITY");
		Log.i("url", "strimage=" + strimage + "****strcity" + strcity);
		initview();
		initdata();

	}

	/**
	 * Binds the views and sends every row click to onClick; it must run before initdata, which
	 * writes into these views.
	 */
	private void initview() {
		titleBg = (FrameLayout) findViewById(R.id.title_bg);
		back = (ImageView) findViewById(R.id.infor_back);
		imghead = (ImageView) findViewById(R.id.img_head);
		linehead = (LinearLayout) findViewById(R.id.linear_head);
		linename = (LinearLayout) findViewById(R.id.linear_name);
		linecompany = (LinearLayout) findViewById(R.id.linear_company);
		linepost = (LinearLayout) findViewById(R.id.linear_post);
		linephone = (LinearLayout) findViewById(R.id.linear_phone);
		linecity = (LinearLayout) findViewById(R.id.linear_city);
		linepassword = (LinearLayout) findViewById(R.id.linear_password);
		textname = (TextView) findViewById(R.id.text_name);
		textcompany = (TextView) findViewById(R.id.text_company);
		textpost = (TextView) findViewById(R.id.text_post);
		textphone = (TextView) findViewById(R.id.text_phone);
		textcity = (TextView) findViewById(R.id.text_city);
		textpassword = (TextView) findViewById(R.id.text_password);
		back.setOnClickListener(this);
		linehead.setOnClickListener(this);
		linename.setOnClickListener(this);
		linecompany.setOnClickListener(this);
		linepost.setOnClickListener(this);
		linephone.setOnClickListener(this);
		linecity.setOnClickListener(this);
		linepassword.setOnClickListener(this);
	}

	private void initdata() {
		titleBg.setBackgroundColor(Color.parseColor(themeColor));
		commonUtils = new CommonUtils();
		// The avatar URL is loaded through Glide with CircleTransform unless it is null, empty or
		// equal to the image_xs string; those cases show the bundled pic drawable instead.
		if (strimage != null && strimage.length() > 0
				&& !strimage.equals(getResources().getString(R.string.image_xs))) {
			Glide.with(this).load(strimage)
					.transform(new BitmapTransformation[] { new CircleTransform(this) })
					.into(imghead);
		} else {

			imghead.setImageDrawable(getResources().getDrawable(R.drawable.pic));
		}

		// The name row prefers the real name, then the user name, then empty text; both extras
		// must be non-null because length() is called on them directly.
		if (strrealname.length() > 0) {
			textname.setText(strrealname);
		} else if (strusername.length() > 0) {
			textname.setText(strusername);
		} else {
			textname.setText("");
		}

		textcompany.setText(strcompany);
		textpost.setText(strjob);
		textphone.setText(strphone);
		textcity.setText(strcity);
	}

	@Override
	public void onClick(View v) {

		// Each text row opens dia with a title and a key; the key later decides which field is
		// replaced and which row NiChengTask refreshes.
		switch (v.getId()) {
		case R.id.infor_back:
			finish();
			break;
		case R.id.linear_head:
			PopDialog();
			break;
		case R.id.linear_name:
			dia("修改名字", "name");
			break;
		case R.id.linear_company:
			dia("修改公司", "company");
			break;
		case R.id.linear_post:
			dia("修改职务", "post");
			break;
		case R.id.linear_phone:
			dia("修改手机", "phone");
			break;
		case R.id.linear_city:
			// The city switcher is started with request code 2; its result codes 4 and 5 are
			// handled at the end of onActivityResult.
			Intent intent_name = new Intent(MyInforMationActivity.this,
					SwitchWeatherCityActivity.class);
			startActivityForResult(intent_name, 2);
			break;
		case R.id.linear_password:
			dialog();
			break;
		default:
			break;
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		// Answers the runtime camera permission prompt. If the first result is granted it retries
		// takePicture with the stored chooser dialog, otherwise it shows a toast. Other request
		// codes go to the superclass.
		if (requestCode == MYINFORREQUEST_PERMISSION_CAMERA) {
			if (grantResults.length>0&&grantResults[0]==PackageManager.PERMISSION_GRANTED) {
				takePicture(dialog);
			} else {
				Toast.makeText(MyInforMationActivity.this,
						"您未赋予权限，拍摄功能不能使用", Toast.LENGTH_SHORT).show();
			}
		}else {
			super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		}
	}

	/**
	 * Creates a timestamped file under TEMP_PATH as the camera target. picFile must stay set until
	 * onActivityResult reads it for the CAMERA result.
	 */
	private void takePicture(Dialog dialog) {
		if (mPictureNumber < 2) {
			picFile = new File(Settings.TEMP_PATH, System.currentTimeMillis()
					+ PHOTO_TEMP_FILE);
			if (android.os.Build.VERSION.SDK_INT >= 24) {
				CommonUtils.doTakePhotoIn7(this, picFile.getAbsolutePath(), CAMERA);
			}
			else {
				Intent intent = new Intent(
						MediaStore.ACTION_IMAGE_CAPTURE);
				mImageCaptureUri = Uri.fromFile(picFile);
				intent.putExtra(MediaStore.EXTRA_OUTPUT, mImageCaptureUri);
				startActivityForResult(intent, CAMERA);
			}
		} else {
			Toast.makeText(this, R.string.need_sc, Toast.LENGTH_SHORT).show();

		}
		// The chooser is dismissed on both branches, including when the count limit blocks the
		// camera.
		dialog.dismiss();
	}

	/**
	 * Builds the avatar chooser with full width and wrapped height, and a y offset equal to the
	 * display height. It is stored in the dialog field so the permission callback and
	 * onRequestPermissionsResult can reach it.
	 */
	private void PopDialog() {

		LayoutInflater inflater = getLayoutInflater();
		View viewPopup = inflater
				.inflate(R.layout.photo_choose_popdialog, null);
		dialog = new Dialog(this, R.style.transparentFrameWindowStyle);

		dialog.setContentView(viewPopup, new LayoutParams(LayoutParams.FILL_PARENT,
				LayoutParams.WRAP_CONTENT));
		Window window = dialog.getWindow();
		window.setWindowAnimations(R.style.main_menu_animstyle);
		WindowManager.LayoutParams wl = window.getAttributes();
		wl.x = 0;
		wl.y = getWindowManager().getDefaultDisplay().getHeight();
		wl.width = LayoutParams.FILL_PARENT;
		wl.height = LayoutParams.WRAP_CONTENT;

		dialog.onWindowAttributesChanged(wl);
		dialog.setCanceledOnTouchOutside(true);
		dialog.show();
		Button paizhao = (Button) dialog.findViewById(R.id.first_takep);
		paizhao.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				// The callback runs takePicture. After a system prompt, onRequestPermissionsResult
				// checks this same request code and calls takePicture if permission was granted.
				RequestPermissionUtil.request(MyInforMationActivity.this, MYINFORREQUEST_PERMISSION_CAMERA,
						new RequestPermissionUtil.RequestListener() {
							@Override
							public void callBack() {
								takePicture(dialog);
							}
						}, RequestPermissionUtil.CAMERA);
			}
		});

		Button choose_pic = (Button) dialog.findViewById(R.id.choose_bypic);
		choose_pic.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				// Opens the system picker over external images; the choice returns to
				// onActivityResult under ALBUM.
				Intent intent = new Intent(Intent.ACTION_PICK,
						MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

				startActivityForResult(intent, ALBUM);

				dialog.dismiss();
			}

		});

		Button quit = (Button) dialog.findViewById(R.id.canquit);
		quit.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {

				dialog.dismiss();
			}

		});

	}

	/**
	 * Dispatches on request and result codes. No branch returns early, so several blocks can run
	 * for one result.
	 */
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		if (CAMERA == requestCode && Activity.RESULT_OK == resultCode) {
			// The camera writes into picFile, so only its path is recorded before the upload
			// starts.
			mPhotoList.add(picFile.getPath());
			new GetInteractiveContentTask(CAMERA).execute();

		}

		if (ALBUM == requestCode && Activity.RESULT_OK == resultCode) {
			// Resolves the picked Uri to a file path. The file scheme uses the path directly; the
			// content scheme reads the _data column of the first row. Any other scheme or an empty
			// cursor leaves imagePath null, and nothing is uploaded.
			Uri uri = data.getData();
			String uuidPath = UUID.randomUUID().toString();
			String imagePath = null;
			if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
				imagePath = uri.getPath();
			} else if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
				Cursor cursor = getContentResolver().query(uri, null, null,
						null, null);
				if (cursor.moveToFirst()) {
					imagePath = cursor.getString(cursor.getColumnIndex("_data"));
				}
			}
			if (imagePath != null) {
				// The original is copied under a fresh UUID name in TEMP_PATH, so later
				// compression reads the copy rather than the gallery file.
				tempFile = new File(Settings.TEMP_PATH, uuidPath
						+ PHOTO_TEMP_FILE);
				FileUtils.copyFile(new File(imagePath), tempFile);

				mPhotoList.add(tempFile.getPath());
				new GetInteractiveContentTask(ALBUM).execute();
			}
		}
		// The 5/5 pair carries an mPosition index into mPhotoList and removes that entry; a
		// missing extra defaults to index 0.
		if (requestCode == 5 && resultCode == 5) {
			int pos = data.getIntExtra("mPosition", 0);
			mPhotoList.remove(pos);
		}

		// Scan-code text is taken from any result that carries it and stays empty otherwise; only
		// the request code 1 branch uses it.
		String resultText = "";
		if ((data != null) && data.hasExtra("INTENT_SCAN_CODE_RESULT")) {
			resultText = data.getStringExtra("INTENT_SCAN_CODE_RESULT");
		}

		// For request code 1, result code 1 fetches NewsContent using the text, 2 opens it in
		// WebServiceActivity with the browser title, and 3 shows it in an alert.
		if (requestCode == 1) {
			switch (resultCode) {
			case 1:
				StaticAccessor apiAccessor = new StaticAccessor(this);
				NewsContent content = apiAccessor.execute(resultText, null,
						NewsContent.class);
				break;
			case 2:
				Intent browserIntent = new Intent();
				browserIntent.setClass(this, WebServiceActivity.class);
				browserIntent.putExtra("INTENT_LINK_URL", resultText);
				browserIntent.putExtra("INTENT_LINK_TITLE",
						getString(R.string.browser));
				startActivity(browserIntent);
				break;
			case 3:
				AlertDialog.Builder dialog = new AlertDialog.Builder(this);
				dialog.setTitle(R.string.app_name);
				dialog.setMessage(resultText);
				dialog.setPositiveButton(R.string.confirm,
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								dialog.dismiss();
							}
						});
				dialog.show();
			}
		}
		// Result code 4 takes the device's city and 5 the chosen weather city. Either one is sent
		// through NiChengTask with key "city", which matches no earlier branch in onPostExecute,
		// so the final branch writes textcity. This switch does not check requestCode.
		switch (resultCode) {
		case 4:
			strcity = AppContents.getDeviceInfo().getCity();
			new NiChengTask("https://api.example/api/User/Update", "city").execute();
			break;
		case 5:
			strcity = AppContents.getParameters().getWeatherCity();
			new NiChengTask("https://api.example/api/User/Update", "city").execute();
			break;

		}

	}

	/**
	 * Decodes a file into a Bitmap in at most two attempts. On OutOfMemoryError inSampleSize is
	 * doubled and the decode retried; for example, 1 becomes 2, a quarter of the pixels. A null
	 * opts requires an existing file and starts at sample size 1. A missing file returns null, and
	 * if both attempts fail the result stays null.
	 */
	private Bitmap zoomBimtapFile(String bmpFile, BitmapFactory.Options opts) {
		BitmapFactory.Options optsTmp = opts;

		if (optsTmp == null) {
			if (bmpFile == null)
				return null;

			File file = new File(bmpFile);
			if (!file.exists())
				return null;

			optsTmp = new BitmapFactory.Options();
			optsTmp.inSampleSize = 1;
		}

		Bitmap bitmap = null;
		FileInputStream input = null;
		int modifyFactor = 2;

		// begin internal memory storage zoom
		for (int i = 0; i < 2; ++i) {
			try {
				input = new FileInputStream(bmpFile);
				bitmap = BitmapFactory.decodeStream(input, null, optsTmp);
				try {
					input.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
				break;

			} catch (OutOfMemoryError e) {
				e.printStackTrace();
				optsTmp.inSampleSize *= modifyFactor;
				try {
					input.close();
				} catch (IOException e1) {
					e1.printStackTrace();
				}

			} catch (FileNotFoundException e) {
				return null;

			}
		}
		return bitmap;
	}

	/**
	 * Compresses the image to JPEG, scaling it down first when the file is
	 * larger than 150 KB.
	 */
	private byte[] imageZoom(File _file) {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		Bitmap bitmap = zoomBimtapFile(_file.getPath(), null);

		// Size is in whole KB because the long division truncates. Above 150 KB each side is
		// divided by sqrt(size/150), so the pixel count falls by that ratio: 600 KB gives ratio 4,
		// width and height are halved, and the result is saved at quality 50.
		double size = _file.length() / 1024;
		if (size > 150) {
			double ratio = (size / 150);
			try {
				Bitmap refBitmap = zoomImage(bitmap, bitmap.getWidth()
						/ (Math.sqrt(ratio)), bitmap.getHeight()
						/ (Math.sqrt(ratio)));
				if (bitmap != null) {
					bitmap.recycle();
					bitmap = null;
				}

				refBitmap.compress(CompressFormat.JPEG, 50, baos);
				if (refBitmap != null) {
					refBitmap.recycle();
				}

				return baos.toByteArray();
			} catch (OutOfMemoryError e) {
			}
		}

		// Files of at most 150 KB are encoded unscaled at quality 70.
		bitmap.compress(CompressFormat.JPEG, 70, baos);
		if (bitmap != null) {
			bitmap.recycle();
		}
		return baos.toByteArray();
	}

	/**
	 * Writes the compressed JPEG bytes of srcFile to destFile, not a byte-for-byte copy, creating
	 * parent directories first. Returns true only when the write and flush finish. A missing
	 * source gives false, and any exception is logged and also gives false.
	 */
	public boolean copy2File(File srcFile, File destFile) {
		boolean ret = false;
		if (srcFile.exists()) {
			boolean hasBis = false, hasBos = false;
			BufferedInputStream bis = null;
			BufferedOutputStream bos = null;

			try {
				destFile.getParentFile().mkdirs();
				destFile.createNewFile();
				bos = new BufferedOutputStream(new FileOutputStream(destFile));
				hasBos = true;

				byte[] b = imageZoom(srcFile);
				if (b != null) {
					bos.write(b);
				}
				bos.flush();
				ret = true;

			} catch (Exception e) {
				e.printStackTrace();

			} finally {
				if (hasBos) {
					try {
						bos.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}

				if (hasBis) {
					try {
						bis.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
		}

		return ret;
	}

	/**
	 * Scales the whole source with a Matrix to the requested size. For example, 1000x800 to
	 * 500x400 gives a scale of 0.5 on both axes. The final true turns on filtering.
	 */
	public Bitmap zoomImage(Bitmap bm, double newWidth, double newHeight) {
		// 获得图片的宽高
		float width = bm.getWidth();
		float height = bm.getHeight();
		// 计算缩放比例
		Matrix matrix = new Matrix();
		float scaleWidth = ((float) newWidth) / width;
		float scaleHeight = ((float) newHeight) / height;
		matrix.postScale(scaleWidth, scaleHeight);
		// 得到新的图片
		Bitmap bitmap = Bitmap.createBitmap(bm, 0, 0, (int) width,
				(int) height, matrix, true);
		return bitmap;
	}

	/**
	 * Deletes the file named RESERVE_PATH plus ".jpg"; each upload run calls this before showing
	 * its progress dialog.
	 */
	private void clearPhoto() {
		File picFile = new File(Settings.RESERVE_PATH + ".jpg");
		picFile.delete();
	}

	/**
	 * Single-field edit dialog. choose is "name", "company", "post" or "phone" and selects which
	 * profile field the confirmed text replaces before NiChengTask runs.
	 */
	private void dia(String title, final String choose) {

		final Dialog dialog = new Dialog(this, R.style.dia);
		dialog.setContentView(R.layout.nicheng_fit);
		dialog.setCancelable(true);
		WindowManager m = getWindowManager();
		Display d = m.getDefaultDisplay(); // 为获取屏幕宽、高
		android.view.WindowManager.LayoutParams p = dialog.getWindow()
				.getAttributes(); // 获取对话框当前的参数值
		p.height = (int) (d.getHeight() * 0.29); // 高度设置为屏幕的0.29
		p.width = (int) (d.getWidth() * 0.8); // 宽度设置为屏幕的0.8
		dialog.getWindow().setAttributes(p); // 设置生效
		dialog.show();
		Button cell = (Button) dialog.findViewById(R.id.cell_image);
		// The cast requires the button backgrounds in nicheng_fit to be GradientDrawable shapes so
		// they can be tinted with themeColor.
		GradientDrawable gd = (GradientDrawable) cell.getBackground();
		gd.setColor(Color.parseColor(themeColor));
		cell.setOnClickListener(new OnSingleClickListener() {
			public void doOnClick(View v) {
				dialog.dismiss();
			}
		});
		Button sure = (Button) dialog.findViewById(R.id.sure_img);
		TextView updatenickname = (TextView) dialog
				.findViewById(R.id.updatenickname);
		updatenickname.setText(title);

		GradientDrawable gdSure = (GradientDrawable) sure.getBackground();
		gdSure.setColor(Color.parseColor(themeColor));
		final EditText retext = (EditText) dialog.findViewById(R.id.edni_text);

		sure.setOnClickListener(new OnSingleClickListener() {
			public void doOnClick(View v) {
				result_text = retext.getText().toString().trim();
				// Empty input only shows a toast and keeps the dialog open. Otherwise the field is
				// overwritten before the request. If the request fails, the new value stays in
				// memory and goes out with the next update.
				if (result_text.length() == 0) {
					Toast.makeText(MyInforMationActivity.this, R.string.nullnc,
							Toast.LENGTH_SHORT).show();
				} else {
					if ("name".equals(choose)) {
						strrealname = result_text;
					} else if ("company".equals(choose)) {
						strcompany = result_text;
					} else if ("post".equals(choose)) {
						strjob = result_text;
					} else if ("phone".equals(choose)) {
						strphone = result_text;
					}

					dialog.dismiss();
					new NiChengTask("https://api.example/api/User/Update", choose)
							.execute();

				}

			}
		});
	}

	/**
	 * Password-change dialog. Checks run in order: old, new and confirmation must be non-empty,
	 * then new must equal confirmation. The first failing check shows its toast and stops; only a
	 * full pass dismisses the dialog and starts FeedbackTask.
	 */
	private void dialog() {
		final Dialog dialog = new Dialog(this, R.style.dia);
		dialog.setContentView(R.layout.modify_passlog);
		dialog.setCancelable(true);
		WindowManager m = getWindowManager();
		Display d = m.getDefaultDisplay(); // 为获取屏幕宽、高
		android.view.WindowManager.LayoutParams p = dialog.getWindow()
				.getAttributes(); // 获取对话框当前的参数值
		p.height = (int) (d.getHeight() * 0.6); // 高度设置为屏幕的0.6
		p.width = (int) (d.getWidth() * 0.8); // 宽度设置为屏幕的0.8
		dialog.getWindow().setAttributes(p); // 设置生效
		dialog.show();

		pre_password = (EditText) dialog.findViewById(R.id.pre_pass);
		xing_password = (EditText) dialog.findViewById(R.id.xing_pass);
		firm_pass = (EditText) dialog.findViewById(R.id.setfirm_pass);
		Button qcell = (Button) dialog.findViewById(R.id.qcell_image);
		GradientDrawable gd = (GradientDrawable) qcell.getBackground();
		gd.setColor(Color.parseColor(themeColor));
		qcell.setOnClickListener(new OnSingleClickListener() {
			public void doOnClick(View v) {
				dialog.dismiss();
			}
		});
		Button psure = (Button) dialog.findViewById(R.id.psure_img);
		GradientDrawable gdSure = (GradientDrawable) psure.getBackground();
		gdSure.setColor(Color.parseColor(themeColor));
		psure.setOnClickListener(new OnSingleClickListener() {
			public void doOnClick(View v) {
				// Stored in fields because FeedbackTask.onPreExecute reads oldpass and newpass.
				oldpass = pre_password.getText().toString().trim();
				newpass = xing_password.getText().toString().trim();
				firmpas = firm_pass.getText().toString().trim();
				if (oldpass.length() == 0) {
					Toast.makeText(MyInforMationActivity.this, R.string.qiyumima,
							Toast.LENGTH_SHORT).show();
				} else if (newpass.length() == 0) {
					Toast.makeText(MyInforMationActivity.this, R.string.innewmma,
							Toast.LENGTH_SHORT).show();
				} else if (firmpas.length() == 0) {
					Toast.makeText(MyInforMationActivity.this,
							R.string.infirmpass, Toast.LENGTH_SHORT).show();
				} else if (!newpass.equals(firmpas)) {
					Toast.makeText(MyInforMationActivity.this,
							R.string.warn_inpass, Toast.LENGTH_SHORT).show();
				} else {
					dialog.dismiss();
					new FeedbackTask().execute();
				}
			}

		});

	}

	/**
	 * Sends the MD5 hashes of the old and new password with the session token. Code 0 shows the
	 * server message and closes the activity; other codes only show the message. A null result
	 * just hides the progress dialog.
	 */
	private class FeedbackTask extends AsyncTask<URL, Void, CommonResults> {
		private String newencryption;
		private String oldencryption;
		private ProgressDialog mProgressDialog;

		@Override
		protected void onPreExecute() {
			// Hashing runs in onPreExecute on the UI thread, so these fields are set before
			// doInBackground reads them.
			newencryption = commonUtils.MD5(newpass);
			oldencryption = commonUtils.MD5(oldpass);
			mProgressDialog = new ProgressDialog(MyInforMationActivity.this);
			mProgressDialog.setTitle(R.string.app_name);
			mProgressDialog.setMessage(getString(R.string.feedbackhint_wait));
			mProgressDialog.setCanceledOnTouchOutside(false);
			mProgressDialog.show();

		}

		@Override
		protected CommonResults doInBackground(URL... params) {
			CommonResults commonResults = null;
			JSONAccessor Accessor = new JSONAccessor(MyInforMationActivity.this,
					1);
			ChangePasswordParam changePasswordParam = new ChangePasswordParam();
			changePasswordParam.setOldPwd(oldencryption);
			changePasswordParam.setNewPwd(newencryption);
			AppContents.getUserInfo().getUserName();
			AppContents.getUserInfo().getSessionId();
			commonResults = Accessor
					.execute("https://api.example/api/User/UpdatePassword?Token="
							+ AppContents.getUserInfo().getSessionId(),
							changePasswordParam, CommonResults.class);
			return commonResults;
		}

		@Override
		protected void onPostExecute(CommonResults result) {
			mProgressDialog.dismiss();
			if (result != null && result.getCode() == 0) {
				Toast.makeText(MyInforMationActivity.this, result.getMessage(),
						Toast.LENGTH_SHORT).show();
				finish();
			} else if (result != null) {
				Toast.makeText(MyInforMationActivity.this, result.getMessage(),
						Toast.LENGTH_SHORT).show();
			}
		}

	}

	/**
	 * Posts the whole profile with the session token in the query string, not just the changed
	 * field. choose only affects which view onPostExecute refreshes.
	 */
	private class NiChengTask extends AsyncTask<Void, Void, UserInResult> {
		private String mUrl;
		private String choose;

		public NiChengTask(String mUrl, String choose) {
			this.mUrl = mUrl;
			this.choose = choose;
		}

		protected UserInResult doInBackground(Void... paramsv) {
			NiChengParam Param = new NiChengParam();
			Param.setUser_RealName(strrealname);
			// The group id and the index are both set from the same fixed value.
			Param.setNewsPaperGroupId(Integer
					.parseInt("8679"));
			Param.setNewsPaperIdx(Integer.parseInt("8679"));
			Param.setPhone(strphone);
			Param.setJob(strjob);
			Param.setCompany(strcompany);
			Param.setUser_Addr(strcity);
			// Sex maps true to 1 and false to 0; when getSex() returns null, no sex is set on the
			// parameter.
			if (AppContents.getUserInfo().getSex() != null
					&& AppContents.getUserInfo().getSex()) {

				Param.setSex(1);

			} else if (AppContents.getUserInfo().getSex() != null
					&& !AppContents.getUserInfo().getSex()) {
				Param.setSex(0);

			}
			Param.setUser_Name(strusername);

			JSONAccessor accessor = new JSONAccessor(MyInforMationActivity.this,
					1);
			UserInResult Result = accessor.execute(mUrl + "?token="
					+ AppContents.getUserInfo().getSessionId(), Param,
					UserInResult.class);

			return Result;

		}

		/**
		 * A code that divides by 10000 to 4 (40000 to 49999) sends the user to LoginActivity. Code
		 * 0 refreshes the row named by choose; any other choose value, such as "city", falls
		 * through to the city row. The server message is toasted for every non-null result.
		 */
		protected void onPostExecute(UserInResult result) {
			super.onPostExecute(result);
			if (result != null) {
				int Code = result.getCode();
				if (Code / 10000 == 4) {
					Toast.makeText(MyInforMationActivity.this, R.string.need_login,
							Toast.LENGTH_SHORT).show();
					Intent it = new Intent(MyInforMationActivity.this,
							LoginActivity.class);
					startActivity(it);
					overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);
				} else if (Code == 0) {
					if ("name".equals(choose)) {
						// Shows result_text and stores strusername under PREF_KEY_USERNAME. The
						// name dialog changes strrealname, not strusername.
						textname.setText(result_text);
						Editor editor = settings.edit();
						editor.putString("PREF_KEY_USERNAME",
								strusername);
						editor.commit();
					} else if ("company".equals(choose)) {
						textcompany.setText(strcompany);
					} else if ("post".equals(choose)) {
						textpost.setText(strjob);
					} else if ("phone".equals(choose)) {
						textphone.setText(strphone);
					} else {
						textcity.setText(strcity);
					}

				}
				Toast.makeText(MyInforMationActivity.this, result.getMessage(),
						Toast.LENGTH_SHORT).show();
			}

		}
	}

	/**
	 * Avatar upload task. tag records whether the image came from CAMERA or ALBUM, so
	 * onPostExecute knows which local file to show.
	 */
	private class GetInteractiveContentTask extends
			AsyncTask<Integer, Void, Boolean> {
		public int tag;
		ProgressDialog progressDialog;

		public GetInteractiveContentTask(int tag) {
			this.tag = tag;
		}

		protected void onPreExecute() {
			super.onPreExecute();
			clearPhoto();
			progressDialog = new ProgressDialog(MyInforMationActivity.this);
			progressDialog.cancel();
			progressDialog.setCanceledOnTouchOutside(false);
			progressDialog.setMessage(getString(R.string.being_submitted));
			progressDialog.show();
		}

		@Override
		protected Boolean doInBackground(Integer... params) {
			// Each non-null path in mPhotoList is compressed into RESERVE_PATH under its own UUID
			// name and saved as a NewsPhoto row that shares this run's mSubmitUuid.
			mSubmitUuid = UUID.randomUUID().toString();
			if (mPhotoList != null) {
				NewsPhotoDao favoriteNewsDao = null;
				try {
					favoriteNewsDao = new NewsPhotoDao(getHelper());
				} catch (SQLException e) {
					e.printStackTrace();
				}
				for (int i = 0; i < mPhotoList.size(); i++) {
					if (mPhotoList.get(i) != null) {
						NewsPhoto favoriteNews = new NewsPhoto();
						String photoUuid = UUID.randomUUID().toString();
						File mTempFile = new File(Settings.RESERVE_PATH,
								photoUuid + PHOTO_TEMP_FILE);
						copy2File(new File(mPhotoList.get(i)),
								mTempFile);
						favoriteNews.setPhotoUid(mSubmitUuid);
						favoriteNews.setImageSrc(mTempFile.getPath());
						Log.d(TAG, mTempFile.getPath() + ">>mTempFile.getPath()");
						try {
							favoriteNewsDao.createOrUpdate(favoriteNews);
						} catch (SQLException e) {
							e.printStackTrace();
						}
					}
				}
			}

			ApplyParam submitParam = new ApplyParam();
			// The file attached is the first row stored under this run's UUID. It is attached only
			// if RESERVE_PATH exists and has files and the list has entries; otherwise the request
			// is sent with no file set.
			if (new File(Settings.RESERVE_PATH).exists()) {
				if (new File(Settings.RESERVE_PATH).listFiles().length > 0) {
					if (mPhotoList != null && mPhotoList.size() > 0) {
						try {
							NewsPhotoDao newsPhotoDao = new NewsPhotoDao(
									getHelper());
							List<NewsPhoto> list = newsPhotoDao
									.queryForEq("PhotoUid", mSubmitUuid);
							submitParam.setZipFile(new File(list.get(0)
									.getImageSrc()));
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				}
			}

			JSONAccessor jsonAccessor = new JSONAccessor(
					MyInforMationActivity.this, 3);
			ApplyResult applyResult = jsonAccessor.execute(
					"https://api.example/api/User/UploadUserAvatar?Token="
							+ AppContents.getUserInfo().getSessionId(),
					submitParam, ApplyResult.class);
			// On code 0 a blank DisposeNewsContent row is stored and true returned; a null result
			// or a non-zero code returns false.
			if (applyResult != null && applyResult.getCode() == 0) {

				try {
					DisposeNewsDao disposeNewsDao = new DisposeNewsDao(
							getHelper());
					DisposeNewsContent disposeNewsContent = new DisposeNewsContent();
					disposeNewsDao.createOrUpdate(disposeNewsContent);
				} catch (SQLException e) {
					e.printStackTrace();
				}
				return true;
			} else {
				return false;
			}

		}

		/**
		 * On success the avatar view shows the local file for the source tag, with
		 * CircleTransform, instead of reloading from the server. The pending list is cleared on
		 * both outcomes so the next pick starts empty.
		 */
		protected void onPostExecute(Boolean result) {
			super.onPostExecute(result);
			progressDialog.dismiss();
			if (result) {
				Toast.makeText(MyInforMationActivity.this, R.string.submit_success,
						Toast.LENGTH_SHORT).show();
				if (CAMERA == tag) {
					Glide.with(MyInforMationActivity.this).load(picFile.getPath())
							.transform(new BitmapTransformation[] { new CircleTransform(MyInforMationActivity.this) })
							.into(imghead);
				} else {
					Glide.with(MyInforMationActivity.this).load(tempFile.getPath())
							.transform(new BitmapTransformation[] { new CircleTransform(MyInforMationActivity.this) })
							.into(imghead);
				}
				mPhotoList.clear();

			} else {
				Toast.makeText(MyInforMationActivity.this, R.string.submit_failed,
						Toast.LENGTH_SHORT).show();
				mPhotoList.clear();
			}

		}

	}

	/**
	 * Looks up the city's code in the raw city properties, falling back to a fixed default code,
	 * then fetches the current weather with that code.
	 */
	private class GetWeatherTask extends
			AsyncTask<String, Void, NewCurrentWeatherResult> {
		private String mCity;
		Properties mProperties;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			mProperties = new Properties();
		}

		@Override
		protected NewCurrentWeatherResult doInBackground(String... params) {
			NewCurrentWeatherResult weatherInfo = null;
			try {
				mProperties.load(getResources().openRawResource(R.raw.city));
				// The city name itself is the property key; mCity keeps it for onPostExecute, and
				// clearing the properties frees the loaded table.
				String code = mProperties.getProperty(params[0], "101060312");
				mCity = params[0];
				mProperties.clear();

				JSONAccessor jsonAccessor = new JSONAccessor(
						MyInforMationActivity.this, 2);
				weatherInfo = jsonAccessor.execute("https://api.example/api/Region/GetWeather?Id="
						+ code, null, NewCurrentWeatherResult.class);
			} catch (Exception e) {

			}
			return weatherInfo;
		}

		@Override
		protected void onPostExecute(NewCurrentWeatherResult result) {
			// Only a non-null weather result updates both the city row and strcity, so a later
			// profile update sends this city.
			if (result != null) {
				textcity.setText(mCity);
				strcity = mCity;
			}
		}
	}

}
