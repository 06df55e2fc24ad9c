/*
 * A fragment for submitting a news tip: the user fills in name, phone, topic and body, and
 * attaches up to five photos, one video or one audio recording. Attachments live as file paths in
 * mPhotoList, which the GridView adapter renders; the isImage, isVideo and isAudio flags keep the
 * three kinds apart. The submit listener validates input and shows a loading dialog. Photos go
 * straight to GetInteractiveContentTask. Video or audio first gets an upload token through
 * getQiniuToken, uploads through upLoadFileToQiniu, and its completion handler then starts the
 * same task. That task stores rows locally, posts the form and resets the screen on success.
 */
package com.obdatia.zsyb.app;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.obdatia.zsyb.R;
import com.obdatia.zsyb.common.AppContents;
import com.obdatia.zsyb.common.Settings;
import com.obdatia.zsyb.data.DisposeNewsContent;
import com.obdatia.zsyb.data.NewsPhoto;
import com.obdatia.zsyb.data.NewsSite;
import com.obdatia.zsyb.db.DatabaseHelper;
import com.obdatia.zsyb.db.dao.DisposeNewsDao;
import com.obdatia.zsyb.db.dao.NewsPhotoDao;
import com.obdatia.zsyb.net.StaticAccessor;
import com.obdatia.zsyb.net.data.ApplyParam;
import com.obdatia.zsyb.net.data.ApplyResult;
import com.obdatia.zsyb.net.data.GetQiniuTokenResult;
import com.obdatia.zsyb.page.BaseFragment;
import com.obdatia.zsyb.util.CommonMethod;
import com.obdatia.zsyb.util.CommonUtils;
import com.obdatia.zsyb.util.GlideRoundTransform;
import com.obdatia.zsyb.util.RequestPermissionUtil;
import com.obdatia.zsyb.util.VoiceManager;
import com.obdatia.zsyb.view.DefineEditText;
import com.obdatia.zsyb.view.RecordVoiceButton;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;
import com.obdedex.lib.communication.http.JSONAccessor;
import com.obdedex.lib.util.DensityUtils;
import com.obdedex.lib.util.LogHelper;
import com.obdedex.lib.view.OnSingleClickListener;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.SocketException;
import java.net.URL;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

/**
 * 报料
 */
public class InteractiveFragment extends BaseFragment implements View.OnFocusChangeListener, TextWatcher {

	/**
	 * Suffix for photo files in Settings.TEMP_PATH; a UUID or millisecond timestamp goes in front,
	 * so each pick or shot gets its own name.
	 */
	private static final String PHOTO_TEMP_FILE = "Image.jpg";

	private ImageView mFinish;
	private TextView mTextHid;
	private Button mSumbit;
	private TextView mTextName;
	private TextView mTextTopic;
	private TextView mTextNumber;
	private String mSubmitUuid;
	private String mUuuid;
	private GridView mGridview;
	private EditText mInputName;
	private ImageView mImghistory;
	private int mPictureNumber = 0;
	private TextView mTextCheck;
	private EditText mInputPhoneNumbers;
	private EditText mInputTopic;
	/**
	 * Local paths of the current attachments: up to five photos, or a single video or audio path.
	 * The adapter, the submit task and the remove paths all read and edit this list.
	 */
	private ArrayList<String> mPhotoList = new ArrayList<String>();
	private HorizontalScrollView srcollview;
	private ArrayList<String> mUploadFilePath = new ArrayList<String>();
	private File[] pictures;
	private String mName;
	private String mTel;
	private int mDeleltFlag = 0;
	private int mEditFlag = 0;
	private DefineEditText mInPutContentHidd;
	private String mJsonDataListPhotoDraft = null;
	private RelativeLayout titleBg;
	private int screenWidth = 0;
	/**
	 * At most one of these three flags is set at a time. They are raised when media is added and
	 * cleared together once mPhotoList empties. They decide the grid layout, which picker buttons
	 * are allowed and which upload path submit takes.
	 */
	private boolean isVideo = false;
	private boolean isAudio = false;
	private boolean isImage = false;
	/**
	 * Upload key set by getQiniuToken.onPostExecute before the upload starts.
	 * GetInteractiveContentTask reads it later, so it must be assigned before that task runs.
	 */
	private String qiniuKey = "";
	/**
	 * Path of the picked video or recorded audio. Submit uses it to build the file for upload, and
	 * showDialog uses it to play the clip.
	 */
	private String videoPath = null;
	private View layoutAll;
	private String themeColor;
	private SharedPreferences settings;
	private FrameLayout mwWindowLayout;
	private Dialog dialog;
	private Dialog dialog1;
	private View view;
	private TextView mBaoliao;
	private Dialog dialogLoad;
	private String uploadPercent;
	private TextView uploadPercentText;
	/**
	 * Volatile so that getHelper, also called from background tasks, sees a helper assigned on
	 * another thread.
	 */
	private volatile DatabaseHelper mHelper;
	private RecordVoiceButton recordButton;
	private VoiceManager voiceManager;

	@Override
	public DatabaseHelper getHelper() {
		if (mHelper == null) {
			mHelper = OpenHelperManager.getHelper(getActivity(), DatabaseHelper.class);
		}
		return mHelper;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable
	Bundle savedInstanceState) {

		// The rest of the fragment's code finds its views through this field, so it must be set
		// before findViews runs.
		view = inflater.inflate(R.layout.activity_interactive, container, false);

		// findViews must run before initViews, because initViews uses mSumbit and mGridview that
		// findViews assigns.
		findViews();
		initViews();
		getActivity().setTitle(R.string.news_story);
		// Deletes any reserve zip left over from an earlier session.
		clearPhoto();
		if (AppContents.getPreferences().ismGuideInteraAddFlg()) {
		}
		return view;
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// onCreate runs before onCreateView, so themeColor is already set when initViews and
		// textChangeColor parse it. If the preference is absent, the default colour applies.
		settings = getActivity().getSharedPreferences("PrefsFile", 0);
		themeColor = settings.getString("ThemeColor", "#e76414");
		voiceManager = VoiceManager.getInstance(getActivity());
	}

	public void findViews() {
		mFinish = (ImageView) view.findViewById(R.id.interactive_finish);
		mBaoliao = (TextView) view.findViewById(R.id.text_baoliao);

		if ("8012".equals("8679")) {
			mBaoliao.setText("拍客");
		} else {
			mBaoliao.setText("报料");
		}

		mSumbit = (Button) view.findViewById(R.id.interactive_submit);
		mInPutContentHidd = (com.obdatia.zsyb.view.DefineEditText) view
				.findViewById(R.id.input_story_content_hid);
		mInputName = (EditText) view.findViewById(R.id.input_name);
		mInputTopic = (EditText) view.findViewById(R.id.input_topic);
		mInputPhoneNumbers = (EditText) view.findViewById(R.id.phone_number);
		mTextCheck = (TextView) view.findViewById(R.id.textcheck);
		mTextName = (TextView) view.findViewById(R.id.text_name);
		mTextNumber = (TextView) view.findViewById(R.id.text_number);
		mTextTopic = (TextView) view.findViewById(R.id.text_topic);
		mTextHid = (TextView) view.findViewById(R.id.text_hid);
		mImghistory = (ImageView) view.findViewById(R.id.history);
		mImghistory.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// Stops any audio preview before leaving for another screen.
				if (voiceManager != null && voiceManager.isPlaying()) {
					voiceManager.stopPlay();
				}
				// A non-empty session id counts as logged in. Without one, the user is sent to the
				// login screen instead of the history list.
				if (AppContents.getUserInfo().getSessionId() != null && AppContents.getUserInfo()
						.getSessionId().length() > 0) {
					Intent intent = new Intent(getActivity(), RebellionHistoryActivity.class);
					startActivity(intent);
				} else {
					Intent intent = new Intent();
					intent.setClass(getActivity(), LoginActivity.class);
					startActivity(intent);
				}

			}
		});
		// Highlights the name label at start; the other three labels get the plain title colour.
		textChangeColor(mTextName, mTextNumber, mTextTopic, mTextHid);
		// Each of the four inputs reports to this fragment. Focus changes recolour the labels, and
		// text changes toggle the submit button.
		mInPutContentHidd.setOnFocusChangeListener(this);
		mInputName.setOnFocusChangeListener(this);
		mInputTopic.setOnFocusChangeListener(this);
		mInputPhoneNumbers.setOnFocusChangeListener(this);
		mInPutContentHidd.addTextChangedListener(this);
		mInputName.addTextChangedListener(this);
		mInputTopic.addTextChangedListener(this);
		mInputPhoneNumbers.addTextChangedListener(this);
		srcollview = (HorizontalScrollView) view.findViewById(R.id.srcollview);
		mGridview = (GridView) view.findViewById(R.id.gridView);
	}

	private void checkmsg(int id) {
		Toast.makeText(getActivity(), id, Toast.LENGTH_SHORT).show();
	}

	private void initViews() {
		titleBg = (RelativeLayout) view.findViewById(R.id.title_bg);

		titleBg.setBackgroundColor(Color.parseColor(themeColor));
		mSumbit.setOnClickListener(titleListener);

		ViewGroup.LayoutParams linearParams = mGridview.getLayoutParams(); //取控件当前的布局参数
		DisplayMetrics dm = new DisplayMetrics();
		screenWidth = (int) this.getResources().getDisplayMetrics().widthPixels;
		// Worked example: a 1080 px wide screen with 40 dp = 120 px gives (1080 − 120) / 4 × 5 =
		// 240 × 5 = 1200 px. The grid gets room for five cells, wider than the screen, inside the
		// horizontal scroll view.
		linearParams.width = (screenWidth - DensityUtils.dp2px(getActivity(),
				40)) / 4 * 5 - 0;
		adapter = new ImageAdapter(getActivity());
		mGridview.setAdapter(adapter);
		mwWindowLayout = (FrameLayout) getActivity().getWindow().findViewById(android.R.id.content);
	}

	@Override
	public void onPause() {
		super.onPause();
		if (voiceManager != null) {
			voiceManager.stopPlay();
		}
	}

	private void showGuide() {
		// Shows the guide only while its preference flag is set. Tapping the overlay removes it
		// and clears the add-guide flag.
		if (AppContents.getPreferences().ismGuideHomeLeftFlg()) {
			Rect frame = new Rect();
			getActivity().getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
			//настройки для WindowManager
			WindowManager.LayoutParams params = new WindowManager
					.LayoutParams();
			params.width = WindowManager.LayoutParams.MATCH_PARENT;
			params.height = WindowManager.LayoutParams.MATCH_PARENT;
			params.gravity = Gravity.CENTER;
			final RelativeLayout relativeLayout = new RelativeLayout(getActivity());
			// The overlay goes into the activity's content frame, so it covers the whole screen
			// rather than just this fragment.
			mwWindowLayout.addView(relativeLayout, params);
			RelativeLayout.LayoutParams paramsimage = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
			ImageView imageView = new ImageView(getActivity());
			imageView.setTag(9999);
			imageView.setBackgroundResource(R.drawable.guide_intera_add);

			imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
			imageView.setLayoutParams(paramsimage);
			relativeLayout.addView(imageView);
			relativeLayout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					mwWindowLayout.removeView(relativeLayout);
					AppContents.getPreferences().setmGuideInteraAddFlg(false);
				}
			});
		}
	}

	private boolean getContextNotNull() {
		// True only when all four inputs hold text that is not just whitespace. The submit button
		// state and the submit listener both depend on this check.
		return mInPutContentHidd.getText() != null && mInputPhoneNumbers.getText() != null
				&& mInputTopic.getText() != null && mInputName.getText() != null &&
				!mInPutContentHidd.getText().toString().trim().equals("") &&
				!mInputPhoneNumbers.getText().toString().trim().equals("") &&
				!mInputTopic.getText().toString().trim().equals("") &&
				!mInputName.getText().toString().trim().equals("");
	}

	/*照片保存路径*/
	private File picFile;

	private Uri mImageCaptureUri;
	private ImageAdapter adapter;
	/**
	 * Request codes passed to startActivityForResult and matched again in onActivityResult. The
	 * viewer screen uses the literal code 5.
	 */
	private final int ALBUM = 123;
	/*拍照*/
	private final int CAMERA = 321;
	private final int VIDEO = 456;
	private String mFileServiceUrl = "http://service.example:9008";

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		/**
		 * 拍照完成后，显示照片
		 */
		if (CAMERA == requestCode) {
			// -1 is Activity.RESULT_OK. picFile was set by takePictureEvent before the camera
			// started, so its path is the photo just taken.
			if (-1 == resultCode ) {
				mPhotoList.add(picFile.getPath());
				adapter.notifyDataSetChanged();
				mTextCheck.setText("(" + mPhotoList.size() + "/5)");
				isImage = true;

				Uri localUri = Uri.fromFile(picFile);
				// Broadcasts the new file to the media scanner so it shows up in the gallery.
				Intent localIntent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", localUri);
				getActivity().sendBroadcast(localIntent);
			}
		}

		if (requestCode == ALBUM && -1 == resultCode) {
			Uri uri = data.getData();

			String newUUID = UUID.randomUUID().toString();
			String filepath = null;
			// A file: URI already carries the path. A content: URI is resolved through the
			// MediaStore "_data" column of the first row.
			if ("file".equals(uri.getScheme())) {
				filepath = uri.getPath();
			} else if ("content".equals(uri.getScheme())) {
				Cursor cursor = getActivity().getContentResolver().query(uri,
						null, null, null, null);
				if (cursor.moveToFirst()) {
					filepath = cursor.getString(cursor.getColumnIndex("_data"));
				}
			}

			if (filepath != null) {// 获取到文件路径，保存图片

				// The picked image is not used in place. copy2File writes a recompressed JPEG copy
				// under a fresh UUID name in the temp folder, and only that copy's path is listed.
				File destFile = new File(Settings.TEMP_PATH, newUUID +
						PHOTO_TEMP_FILE);

				if (copy2File(new File(filepath), destFile)) {
					mPhotoList.add(destFile.getPath());
					adapter.notifyDataSetChanged();
					mTextCheck.setText("(" + mPhotoList.size() + "/5)");
					isImage = true;
				}
			}
		}

		if (VIDEO == requestCode && -1 == resultCode) {
			Uri uri = data.getData();
			String newUUID = UUID.randomUUID().toString();
			String filepath = null;
			int videoSize = 0;

			if ("file".equals(uri.getScheme())) {
				filepath = uri.getPath();
			} else if ("content".equals(uri.getScheme())) {
				Cursor cursor = getActivity().getContentResolver().query(uri,
						null, null, null, null);
				cursor.moveToFirst();

				if (cursor.moveToFirst()) {
					filepath = cursor.getString(cursor.getColumnIndex("_data"));
					String sizeStr = cursor.getString(cursor.getColumnIndex("_size"));
					// Converts bytes to whole megabytes, plus one. For example, 157286400 bytes
					// gives 150 + 1 = 151, so only files counted above 300 are refused.
					videoSize = Integer.parseInt(sizeStr) / 1024 / 1024 + 1;
				}
				cursor.close();
			}

			// A file: URI leaves videoSize at 0, so such videos pass this limit whatever their
			// size.
			if (videoSize > 300) {
				Toast.makeText(getActivity(), "请上传300M以内的视频文件!", Toast
						.LENGTH_SHORT).show();
			} else {
				if (filepath != null) {
					videoPath = filepath;
					isVideo = true;
					mPhotoList.add(videoPath);
					adapter.notifyDataSetChanged();
					mTextCheck.setText("(" + mPhotoList.size() + "/5)");
				}
			}
		}

		// Result from ImageViewPagerActivity when the user deletes a photo there. The returned
		// position is removed, and the media flags are reset if nothing is left.
		if (requestCode == 5 && resultCode == 5) {
			int pos = data.getIntExtra("mPosition", 0);
			mPhotoList.remove(pos);
			adapter.notifyDataSetChanged();
			if (mPhotoList.size() == 0) {
				isImage = false;
				isVideo = false;
				isAudio=false;
				mTextCheck.setText(R.string.uplode_img_video);
			} else {
				mTextCheck.setText("(" + mPhotoList.size() + "/5)");
			}
		}
	}

	public static boolean isCellphone(String phone) {
		// Matches exactly 11 digits starting with 1. For example, "12345678901" passes, while a
		// 10-digit string or one with a leading + fails.
		Pattern pattern = Pattern.compile("[1]\\d{10}");
		Matcher matcher = pattern.matcher(phone);
		return matcher.matches();
	}

	/* 点外面空白处隐藏 软键盘 */
	public boolean onTouchEvent(MotionEvent event) {
		// Hides the soft keyboard on a finger-down event while any view has focus, then hands the
		// event to the activity's own onTouchEvent.
		InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
		if (event.getAction() == MotionEvent.ACTION_DOWN && getActivity().getCurrentFocus() != null) {
			if (getActivity().getCurrentFocus().getWindowToken() != null) {
				imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager
						.HIDE_NOT_ALWAYS);
			}
		}
		return super.getActivity().onTouchEvent(event);
	}

	private void clearPhoto() {
		File picFile = new File(Settings.RESERVE_PATH + ".zip");
		picFile.delete();
	}

	/**
	 * Despite the name, the bytes are not copied as they are. The output is the re-encoded JPEG
	 * from imageZoom. It returns false when the source is missing or any exception is thrown;
	 * otherwise it returns true.
	 */
	public boolean copy2File(File srcFile, File destFile) {
		boolean result = false;
		if (srcFile.exists() == false) {
			return result;
		}

		BufferedInputStream input = null;
		BufferedOutputStream output = null;

		try {
			// Creates any missing parent folders so the FileOutputStream can open the destination.
			destFile.getParentFile().mkdirs();
			destFile.createNewFile();

			output = new BufferedOutputStream(new FileOutputStream(destFile));
			byte[] b = imageZoom(srcFile);
			if (b != null) {
				output.write(b);
			}

			output.flush();
			result = true;
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (output != null) {
				try {
					output.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}

			if (input != null) {
				try {
					input.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}

		return result;
	}

	private byte[] imageZoom(File file) {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		Bitmap bitmap = zoomBimtapFile(file.getPath(), null);
		// Size in kilobytes. Above 150 KB, both sides are divided by the square root of the ratio,
		// so the pixel count drops by that ratio. For example, a 600 KB file gives 600 / 150 = 4,
		// so width and height are halved.
		long length = file.length() / 1024;
		if (length > 150) {
			double sumMore = (double) length / (double) 150;
			try {
				Bitmap refBitmap = zoomImage(bitmap, bitmap.getWidth() / Math.sqrt(sumMore), bitmap
						.getHeight() / Math.sqrt(sumMore));
				if (bitmap != null) {
					bitmap.recycle();
					bitmap = null;
				}
				// Both paths re-encode at JPEG quality 70. The scaled path returns early.
				refBitmap.compress(Bitmap.CompressFormat.JPEG, 70, baos);
				if (refBitmap != null) {
					refBitmap.recycle();
				}
				return baos.toByteArray();
			} catch (OutOfMemoryError e) {
			}
		}
		// Reached when the file is 150 KB or less, or when scaling threw OutOfMemoryError. The
		// unscaled bitmap is then encoded instead.
		bitmap.compress(Bitmap.CompressFormat.JPEG, 70, baos);
		if (bitmap != null) {
			bitmap.recycle();
		}
		return baos.toByteArray();
	}

	/**
	 * 按新的宽高缩放图片
	 *
	 * @param bm        需要压缩的Bitmap
	 * @param newWidth  新的图片宽度
	 * @param newHeight 新的图片高度
	 * @return 压缩好的Bitmap
	 */
	public Bitmap zoomImage(Bitmap bm, double newWidth, double newHeight) {
		// 获得图片的宽高
		float width = bm.getWidth();
		float height = bm.getHeight();
		;
		// 计算缩放比例
		Matrix matrix = new Matrix();
		// Separate x and y factors from the requested size. For example, 4000×3000 asked for
		// 2000×1500 gives 0.5 and 0.5. createBitmap applies them with filtering over the full
		// source rectangle.
		float scaleWidth = ((float) newWidth) / width;
		float scaleHeight = ((float) newHeight) / height;
		matrix.postScale(scaleWidth, scaleHeight);
		Bitmap bitmap = Bitmap.createBitmap(bm, 0, 0, (int) width,
				(int) height, matrix, true);
		return bitmap;
	}

	private Bitmap zoomBimtapFile(String bmpFile, BitmapFactory.Options opts) {
		Bitmap bitmap = null;
		int count = 0;
		BitmapFactory.Options optsTmp = opts;

		// When no options are passed, it starts at full resolution (inSampleSize 1), but only for
		// an existing file; otherwise it returns null at once.
		if (optsTmp == null) {
			if (bmpFile != null && new File(bmpFile).exists()) {
				optsTmp = new BitmapFactory.Options();
				optsTmp.inSampleSize = 1;
			} else {
				return bitmap;
			}
		}

		FileInputStream input = null;
		// At most two decode attempts. An OutOfMemoryError doubles inSampleSize, for example 1 to
		// 2, so the retry decodes at half width and height. A missing file stops at once and
		// returns null.
		while (count < 2) {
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
				optsTmp.inSampleSize *= 2;
			} catch (FileNotFoundException e) {
				break;
			}

			// Closes the stream left open by an attempt that threw, before the next attempt opens
			// a new one.
			try {
				input.close();
			} catch (IOException e1) {
				e1.printStackTrace();
			}
			count++;
		}
		return bitmap;
	}

	/*图片选择*/

	private void showImageDialog() {

		// Bottom sheet with four actions: record audio, take photo, pick from album, pick video. A
		// fourth button just closes it.
		dialog = new Dialog(getActivity(), R.style.MyDialog);
		dialog.setCanceledOnTouchOutside(true);
		View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_upimage, null);

		((TextView) view.findViewById(R.id.upimg_title)).setText("照片选择");
		dialog.setContentView(view);
		Window window = dialog.getWindow();
		window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		window.setGravity(Gravity.BOTTOM);
		recordButton = (RecordVoiceButton) dialog.findViewById(R.id.buttonaudio);
		recordButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Audio cannot be mixed with photos. Recording starts only after
				// RequestPermissionUtil reports the audio permission through callBack. A grant
				// that arrives later is handled again in onRequestPermissionsResult.
				if (isImage) {
					Toast.makeText(getActivity(), "不能同时上传图片和音频", Toast.LENGTH_SHORT).show();
				} else {
					//处理音频权限
					RequestPermissionUtil.request(getActivity(), REQUEST_PERMISSION_AUDIO, new RequestPermissionUtil.RequestListener() {
						@Override
						public void callBack() {
							LogHelper.i("record", "我已经申请了录制音频的权限前");
							recordButton.startRecordDialog();
							dialog.dismiss();
							LogHelper.i("record", "我已经申请了录制音频的权限后");
						}
					}, RequestPermissionUtil.AUDIO);
				}
			}
		});
		recordButton.setEnrecordVoiceListener(new RecordVoiceButton.EnRecordVoiceListener() {
			@Override
			public void onFinishRecord(long time, String length, String filePath) {
				// The recorded file becomes the sole attachment. The grid then shows a single
				// audio cell because isAudio is set.
				if (filePath != null) {
					videoPath = filePath;
					isAudio = true;
					mPhotoList.add(videoPath);
					adapter.notifyDataSetChanged();
					mTextCheck.setText("(" + mPhotoList.size() + "/5)");
				}
			}
		});

		dialog.findViewById(R.id.button1).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The camera opens only once camera permission is confirmed, either here through
				// callBack or later in onRequestPermissionsResult.
				RequestPermissionUtil.request(getActivity(), REQUEST_PERMISSION_CAMERA, new RequestPermissionUtil.RequestListener() {
					@Override
					public void callBack() {
						takePictureEvent(dialog);
					}
				}, RequestPermissionUtil.CAMERA);

			}
		});

		dialog.findViewById(R.id.button2).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(Intent.ACTION_PICK);
				intent.setData(MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
				startActivityForResult(intent, ALBUM);
				dialog.dismiss();
			}
		});
		dialog.findViewById(R.id.button4).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (isImage) {
					Toast.makeText(getActivity(), "不能同时上传图片和视频", Toast.LENGTH_SHORT).show();
				} else {
					String release = Build.MODEL;// 获取硬件型号
					LogHelper.i("release", release);
					Intent intent = new Intent();
					// On this one device model the picker uses ACTION_GET_CONTENT with a video
					// MIME type. Every other model uses ACTION_PICK on the MediaStore video
					// collection.
					if (release.equals("M57AC")) {
						intent.setType("video/*");
						intent.setAction(Intent.ACTION_GET_CONTENT);
					} else {
						intent.setAction(Intent.ACTION_PICK);
						intent.setData(MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
					}

					startActivityForResult(intent, VIDEO);
					dialog.dismiss();
				}


			}
		});
		dialog.findViewById(R.id.button3).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		dialog.show();
	}

	/**
	 * Request codes handed to RequestPermissionUtil. onRequestPermissionsResult tells camera and
	 * audio grants apart by them.
	 */
	private static final int REQUEST_PERMISSION_CAMERA = 0;
	private static final int REQUEST_PERMISSION_AUDIO = 1;

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[]
			grantResults) {
		// Handles a grant that arrives after the system prompt. It runs the same action callBack
		// would have run, or shows a toast when access is refused. Any other request code goes to
		// the superclass.
		if (requestCode==REQUEST_PERMISSION_CAMERA) {
			if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

				takePictureEvent(dialog);
			} else {
				Toast.makeText(getActivity(), "您未赋予权限，拍摄功能不能使用", Toast.LENGTH_SHORT)
						.show();
			}
		} else if (requestCode==REQUEST_PERMISSION_AUDIO){
			LogHelper.i("record", "回调我已经申请了录制音频的权限");
			if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
				LogHelper.i("record", "回调我已经申请了录制音频的权限前");
				recordButton.startRecordDialog();
				dialog.dismiss();
				LogHelper.i("record", "回调我已经申请了录制音频的权限后");
			}else{
				Toast.makeText(getActivity(), "您未赋予权限，录音功能不能使用", Toast.LENGTH_SHORT)
						.show();
			}
		}else {
			super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		}
	}

	private int mPhotoCount;
	private int mPictureNumbers = 0;

	/**
	 * Dismisses the picker dialog in every case. The photo file is created inside
	 * Settings.TEMP_PATH with a timestamp name and stored in picFile for onActivityResult.
	 */
	private void takePictureEvent(Dialog dialog) {

		if (mPictureNumber < 6) {
			// 创建一个以当前时间为名称的文件
			picFile = new File(Settings.TEMP_PATH, System.currentTimeMillis
					() + PHOTO_TEMP_FILE);
			// From API 24 the shot goes through CommonUtils.doTakePhotoIn7 with the target path.
			// Older versions pass a file: URI as EXTRA_OUTPUT directly.
			if (Build.VERSION.SDK_INT >= 24) {
				CommonUtils.doTakePhotoIn7(getActivity(), picFile.getAbsolutePath(), CAMERA);
			} else {
				Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
				mImageCaptureUri = Uri.fromFile(picFile);
				intent.putExtra(MediaStore.EXTRA_OUTPUT, mImageCaptureUri);
				startActivityForResult(intent, CAMERA);
			}
		} else {
			Toast.makeText(getActivity(), R.string.max_photo_numbers, Toast.LENGTH_SHORT)
					.show();
		}
		dialog.dismiss();
	}

	/**
	 * OnSingleClickListener wraps the handler for the submit button. When validation fails, the
	 * else branch shows a toast for the first problem, checked in order: name, phone, phone
	 * format, topic, then body.
	 */
	private View.OnClickListener titleListener = new OnSingleClickListener() {
		@Override
		public void doOnClick(View v) {
			try {
				if (CommonUtils.checkNetworkState(getActivity())) {
					if (getContextNotNull()) {
						if (voiceManager != null) {
							voiceManager.stopPlay();
						}
						// The phone number is checked against isCellphone even when every field is
						// filled.
						if (!isCellphone(mInputPhoneNumbers.getText().toString())) {
							checkmsg(R.string.error_phone_number);
						} else {
							if (AppContents.getUserInfo().getSessionId() != null && AppContents.getUserInfo()
									.getSessionId().length() > 0) {

								// The loading dialog cannot be cancelled by tapping outside. Every
								// success and failure path of the upload chain and the submit task
								// dismisses it.
								dialogLoad = new Dialog(getActivity(), R.style.dia);
								dialogLoad.setContentView(R.layout.loading);
								dialogLoad.setCanceledOnTouchOutside(false);
								uploadPercentText = (TextView) dialogLoad.findViewById(R.id.uploadPercent);
								dialogLoad.show();
								// Video and audio take the token, upload, then submit chain.
								// Photos go straight to submit, which attaches the files itself.
								if (isVideo) {
									new getQiniuToken(new File(videoPath)).execute(new
											URL[0]);
								} else if (isAudio) {
									new getQiniuToken(new File(videoPath)).execute(new
											URL[0]);

								} else {
									new GetInteractiveContentTask().execute();
								}
								// Submit is disabled and greyed during the upload. onTextChanged
								// turns it back on once all four fields hold text again.
								mSumbit.setEnabled(false);
								GradientDrawable gdl = (GradientDrawable) mSumbit.getBackground();
								gdl.setColor(Color.parseColor("#d3d3d3"));

							} else {
								Intent intent = new Intent();
								intent.setClass(getActivity(), LoginActivity.class);
								startActivity(intent);
							}
						}
					} else {
						if (mInputName.getText().length() == 0 || mInputName.getText() == null) {
							Toast.makeText(getActivity(), R.string.input_name, Toast
									.LENGTH_SHORT).show();
						} else if (mInputPhoneNumbers.getText().length() == 0 || mInputPhoneNumbers
								.getText() == null) {
							checkmsg(R.string.input_phone_number);
						} else {
							if (!isCellphone(mInputPhoneNumbers.getText().toString())) {
								checkmsg(R.string.error_phone_number);
							} else {
								if (mInputTopic.getText().length() == 0 || mInputTopic.getText() == null) {
									Toast.makeText(getActivity(), R.string.input_story_topic, Toast
											.LENGTH_SHORT).show();
								} else if (mInPutContentHidd.getText().length() == 0 || mInPutContentHidd
										.getText() == null) {
									Toast.makeText(getActivity(), R.string.input_complete, Toast
											.LENGTH_SHORT).show();
								}
							}
						}
					}
				} else {
					Toast.makeText(getActivity(), R.string.err_network, Toast
							.LENGTH_SHORT).show();
				}
			} catch (SocketException e) {
				e.printStackTrace();
			}
		}
	};

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		// Highlights the label of whichever input gains focus; losing focus alone changes nothing.
		switch (v.getId()) {
		case R.id.input_name:
			if (hasFocus) {
				textChangeColor(mTextName, mTextHid, mTextNumber, mTextTopic);
			}
			break;
		case R.id.phone_number:
			if (hasFocus) {
				textChangeColor(mTextNumber, mTextName, mTextHid, mTextTopic);
			}
			break;
		case R.id.input_topic:
			if (hasFocus) {
				textChangeColor(mTextTopic, mTextName, mTextNumber, mTextHid);
			}
			break;
		case R.id.input_story_content_hid:
			if (hasFocus) {
				textChangeColor(mTextHid, mTextName, mTextNumber, mTextTopic);
			}
			break;
		default:
			break;
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int
			after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// Recomputed on every keystroke in any of the four inputs, so the button is enabled and
		// themed exactly while getContextNotNull holds.
		if (getContextNotNull()) {
			GradientDrawable gdl = (GradientDrawable) mSumbit.getBackground();
			gdl.setColor(Color.parseColor(themeColor));
			mSumbit.setEnabled(true);
		} else {
			GradientDrawable gdl = (GradientDrawable) mSumbit.getBackground();
			gdl.setColor(Color.parseColor("#d3d3d3"));
			mSumbit.setEnabled(false);
		}
	}

	@Override
	public void afterTextChanged(Editable s) {
		// Input that is only whitespace is emptied. The clear fires another text change, which
		// disables submit.
		if (s.toString().trim().equals("")) {
			s.clear();
		}
	}

	/**
	 * GridView adapter
	 */
	private class ImageAdapter extends BaseAdapter {
		private Context mContext;

		/**
		 * Constructor
		 */
		public ImageAdapter(Context c) {
			mContext = c;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public int getCount() {
			// With photos, the grid shows one cell per photo plus an "add" cell, capped at 5. For
			// example, 2 photos give 3 cells and 5 photos give 5. A video or an audio clip always
			// gives a single cell.
			if (!isVideo && !isAudio) {
				return mPhotoList.size() >= 5 ? 5 : mPhotoList.size() + 1;
			}
			return 1;
		}

		@Override
		public Object getItem(int position) {
			// The "add" cell's position equals mPhotoList.size(), so this must not be called for
			// that cell.
			return mPhotoList.get(position);
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			final ImgHolder holder = new ImgHolder();
			// Each call inflates a new item view and ignores convertView; the ImgHolder is not
			// kept on the view.
			View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_add_img, null);
			holder.imgadd = (ImageView) view.findViewById(R.id.imgadd);
			holder.iv_pic = (ImageView) view.findViewById(R.id.iv_pic);
			holder.iv_close = (ImageView) view.findViewById(R.id.iv_close);
			holder.imgplay = (ImageView) view.findViewById(R.id.imgplay);
			holder.tv_audiotime = (TextView) view.findViewById(R.id.tv_audiotime);

			DisplayMetrics dm = new DisplayMetrics();

			int screenWidth = (int) mContext.getResources().getDisplayMetrics().widthPixels;
			// Square cells a quarter of the screen width minus 60 dp. For example, 1080 px at 3×
			// density gives (1080 − 180) / 4 = 225 px.
			view.setLayoutParams(new AbsListView.LayoutParams((screenWidth - DensityUtils.dp2px(mContext, 60)) /
					4, (screenWidth - DensityUtils.dp2px(mContext, 60)) / 4));
			// The last position becomes the "add" cell while fewer than five items are listed. Its
			// click still refuses a second video or audio clip.
			if (mPhotoList.size() < 5 && position == mPhotoList.size()) {

				if (mPhotoList.size() == 0) {
					holder.imgplay.setVisibility(View.INVISIBLE);
				}
				holder.iv_close.setVisibility(View.INVISIBLE);
				holder.iv_pic.setVisibility(View.INVISIBLE);
				holder.imgadd.setVisibility(View.VISIBLE);
				holder.tv_audiotime.setVisibility(View.GONE);
				holder.imgadd.setColorFilter(Color.parseColor(themeColor));
				holder.imgadd.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if (isVideo) {
							Toast.makeText(getActivity(), "只能上传一个视频", Toast.LENGTH_SHORT).show();
						} else if (isAudio) {
							Toast.makeText(getActivity(), "只能上传一个音频", Toast.LENGTH_SHORT).show();

						} else {
							if (mPhotoList.size() < 5) {
								showImageDialog();
							} else {
								Toast.makeText(getActivity(), "最多只能上传5张图片",
										Toast.LENGTH_SHORT).show();
							}
						}
					}
				});
			} else {
				holder.imgadd.setVisibility(View.INVISIBLE);
				holder.iv_close.setVisibility(View.VISIBLE);
				holder.iv_pic.setVisibility(View.VISIBLE);
				holder.iv_close.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Removes the item this cell was bound to; the captured position is
						// refreshed by the redraw that notifyDataSetChanged triggers.
						mPhotoList.remove(position);
						notifyDataSetChanged();
						if (isAudio) {
							if (voiceManager != null) {
								voiceManager.stopPlay();
							}
						}
						if (mPhotoList.size() == 0) {
							isImage = false;
							isVideo = false;
							isAudio = false;
							mTextCheck.setText(R.string.uplode_img_video);
						} else {
							mTextCheck.setText("(" + mPhotoList.size() +
									"/5)");
						}
					}
				});
				if (isVideo) {
					try {
						// Uses a frame of the video as its thumbnail. If the path cannot be read
						// as video, the entry is dropped and the video state reset, so a non-video
						// file picked through the video picker is rejected here.
						MediaMetadataRetriever mmr = new MediaMetadataRetriever();
						mmr.setDataSource(mPhotoList.get(position));
						Bitmap bitmap = mmr.getFrameAtTime();
						holder.iv_pic.setImageBitmap(bitmap);
					} catch (Exception e) {
						mPhotoList.remove(position);
						isVideo = false;
						videoPath = null;
						mTextCheck.setText(R.string.uplode_img_video);
						notifyDataSetChanged();
						Toast.makeText(getActivity(), "请选择视频文件!", Toast.LENGTH_SHORT).show();
					}
					holder.imgplay.setVisibility(View.VISIBLE);
					holder.imgplay.setImageResource(R.drawable.videoplay);
					holder.imgplay.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							showDialog();
						}
					});
				} else if (isAudio) {
					holder.iv_pic.setVisibility(View.GONE);
					holder.imgplay.setVisibility(View.VISIBLE);
					holder.imgplay.setImageResource(R.drawable.audioplay);
					holder.tv_audiotime.setVisibility(View.VISIBLE);
					// The duration comes from RecordVoiceButton's static audiotime, the length of
					// the most recent recording.
					String timeshow = CommonMethod.AudioTimeToShow(RecordVoiceButton.audiotime);
					holder.tv_audiotime.setText(timeshow);
					holder.imgplay.setColorFilter(Color.parseColor(themeColor));
					holder.imgplay.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							showDialog();
						}
					});
				} else {
					// Photos load from their local path through Glide with rounded corners.
					Glide.with(getActivity()).load("file://" + mPhotoList.get(position)).transform(new

							GlideRoundTransform(getActivity(), DensityUtils.px2dp(getActivity(), 12))).into
							(holder.iv_pic);
				}
			}

			holder.iv_pic.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The full-screen viewer opens only for photos. Its result comes back under
					// request and result code 5 with the position to delete.
					if (isImage) {
						Intent intent = new Intent(getActivity(), ImageViewPagerActivity.class);
						intent.putExtra("imgPath", mPhotoList.get(position));
						intent.putExtra("mPosition", position);
						startActivityForResult(intent, 5);
					}
				}
			});

			return view;
		}
	}

	/**
	 * Action dialog for the single video or audio cell: one button discards the clip and resets
	 * all media state, and the other plays it.
	 */
	public void showDialog() {
		dialog1 = new Dialog(getActivity(), R.style.dia);
		dialog1.setContentView(R.layout.show_video_delete);
		dialog1.setCancelable(true);
		dialog1.show();
		TextView tv_message = (TextView) dialog1.findViewById(R.id.tv_message);
		if (isAudio) {
			tv_message.setText("音频操作");
		} else if (isVideo) {
			tv_message.setText("视频操作");
		}
		Button cell = (Button) dialog1.findViewById(R.id.warn_cell);
		cell.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog1.dismiss();
				// Clearing the list and every flag returns the grid to one empty "add" cell.
				mPhotoList.clear();
				adapter.notifyDataSetChanged();
				isVideo = false;
				isImage = false;
				isAudio = false;
				videoPath = null;
				mTextCheck.setText(R.string.uplode_img_video);
			}
		});
		Button sure = (Button) dialog1.findViewById(R.id.warn_sure);
		sure.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (isVideo) {
					Intent in = new Intent(Intent.ACTION_VIEW);
					// The stored value is a file path; the app's FileProvider hands the video to the player.
					in.setDataAndType(FileProvider.getUriForFile(getActivity(), getActivity().getPackageName() + ".fileprovider", new File(videoPath)), "video/*");
					in.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
					startActivity(in);
					dialog1.dismiss();
				} else if (isAudio) {
					// Audio plays in-app through VoiceManager, and only when a path is set.
					if (videoPath != null && !"".equals(videoPath)) {
						voiceManager.startPlay(videoPath);
					}
					dialog1.dismiss();
				}


			}
		});
	}

	/**
	 * Holds the child views of one grid cell while getView binds them.
	 */
	static class ImgHolder {
		ImageView imgadd;
		ImageView iv_pic;
		ImageView iv_close;
		ImageView imgplay;
		TextView tv_audiotime;
	}

	/**
	 * Loads a site description in the background. If it arrives, mFileServiceUrl is replaced with
	 * the file service URL it holds. onPostExecute does nothing further.
	 */
	private class getInteractiveInfos extends AsyncTask<String, Void, String> {

		@Override
		protected String doInBackground(String... params) {
			StaticAccessor accessor = new StaticAccessor(getActivity());
			NewsSite InteractiveInfo = accessor.execute
					("http://service.example:9008/UserData/8679/Site.xml", null, NewsSite.class);
			if (InteractiveInfo != null) {
				mFileServiceUrl = InteractiveInfo.getFileServiceUrl();
			}
			return null;
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
		}

	}

	private class GetInteractiveContentTask extends AsyncTask<Integer, Void, Boolean> {
		/**
		 * These initialisers run when the task is constructed, on the thread that creates it. The
		 * form text is taken then, before doInBackground runs.
		 */
		String description = mInPutContentHidd.getText().toString().trim();
		String title = mInputTopic.getText().toString().trim();
		String PhoneNumbers = mInputPhoneNumbers.getText().toString().trim();
		String inputName = mInputName.getText().toString().trim();


		@Override
		protected Boolean doInBackground(Integer... params) {
			// A fresh id per submission is used both for the photo rows here and for the local
			// content row written on success.
			mSubmitUuid = UUID.randomUUID().toString();
			if (mPhotoList != null) {
				NewsPhotoDao favoriteNewsDao = null;
				try {
					// If the DAO cannot be created, the loop below still runs with a null DAO.
					favoriteNewsDao = new NewsPhotoDao(getHelper());
				} catch (SQLException e1) {
					e1.printStackTrace();
				}
				for (int i = 0; i < mPhotoList.size(); i++) {
					if (mPhotoList.get(i) != null) {
						NewsPhoto favoriteNews = new NewsPhoto();

						favoriteNews.setPhotoUid(mSubmitUuid);

						favoriteNews.setImageSrc(mPhotoList.get(i));
						try {
							favoriteNewsDao.createOrUpdate(favoriteNews);
						} catch (SQLException e) {
							e.printStackTrace();
						}
					}
				}
			}
			SimpleDateFormat sDateFormat = new SimpleDateFormat(
					"yyyy-MM-dd hh:mm:ss");
			String date = sDateFormat.format(new java.util.Date());
			ApplyParam submitParam = new ApplyParam();
			submitParam.setNid("8679");
			submitParam.setUserName(inputName);
			submitParam.setTel(PhoneNumbers);
			submitParam.setSubject(title);
			submitParam.setDetail(description);
			submitParam.setUid(String.valueOf(AppContents.getUserInfo().getUserId()));
			// Video and audio send only the upload key and a type code, 2 or 4. Audio also sends
			// the recording length. Photos are attached as files only when the temp folder holds
			// files and mPhotoList is not empty.
			if (isVideo) {
				submitParam.setQiniuFileKey(qiniuKey);
				submitParam.setQiniuFileType(2);
				submitParam.setQiniuFileTime(0);
			} else if (isAudio) {
				submitParam.setQiniuFileKey(qiniuKey);
				submitParam.setQiniuFileType(4);
				submitParam.setQiniuFileTime(RecordVoiceButton.audiotime);
			} else if (new File(Settings.TEMP_PATH).exists() && new File(Settings.TEMP_PATH)
					.listFiles().length > 0 && mPhotoList != null && mPhotoList.size() > 0) {
				// The array has eight slots. Only the first mPhotoList.size() slots, at most five,
				// are filled, and the rest stay null.
				File[] files = new File[8];
				LogHelper.i("FileTest2", "" + mPhotoList.size());
				for (int i = 0; i < mPhotoList.size(); i++) {
					files[i] = new File(mPhotoList.get(i));
					LogHelper.i("FileTest2", files[i].getName());
				}
				submitParam.setPictures(files);
				submitParam.setQiniuFileKey("");
			}
			JSONAccessor jsonAccessor = new JSONAccessor(getActivity(), 3);
			ApplyResult result = jsonAccessor.execute("https://cms.example//api/Article/ApplyArticle", submitParam,
					ApplyResult.class);
			// Only a result with code 0 counts as success. Its message is only logged.
			if (result != null && result.getCode() == 0) {
				try {
					DisposeNewsDao disposeNewsDao = new DisposeNewsDao(getHelper());
					DisposeNewsContent disposeNewsContent = new
							DisposeNewsContent();
					// On success, a local record of the tip is stored under the same id, with the
					// time formatted above.
					disposeNewsContent.setContent(description);
					disposeNewsContent.setTitle(title);
					disposeNewsContent.setId(mSubmitUuid);
					disposeNewsContent.setPublishDateTime(date);
					disposeNewsDao.createOrUpdate(disposeNewsContent);

				} catch (SQLException e) {
					e.printStackTrace();
				}
				LogHelper.i("qiancheng", "," + result.getMessage());
				return true;
			}
			return false;
		}

		@Override
		protected void onPostExecute(Boolean result) {
			super.onPostExecute(result);
			// On success, every input, counter and media flag is reset and the grid returns to its
			// empty state. On failure, the form stays as it is for another try.
			if (result) {
				dialogLoad.dismiss();
				mInputPhoneNumbers.setText("");
				mInputName.setText("");
				Toast.makeText(getActivity(), R.string.submit_success, Toast
						.LENGTH_SHORT).show();
				mInputTopic.setText("");
				mInPutContentHidd.setText("");
				mDeleltFlag = 0;
				mPictureNumber = 0;
				mEditFlag = 0;
				mPictureNumbers = 0;
				mJsonDataListPhotoDraft = null;
				mPhotoCount = 0;
				mUploadFilePath.clear();
				mPhotoList.clear();
				srcollview.smoothScrollTo(0, 0);
				adapter.notifyDataSetChanged();
				isVideo = false;
				isImage = false;
				isAudio = false;
				mTextCheck.setText(R.string.uplode_img_video);
			} else {
				Toast.makeText(getActivity(), R.string.submit_failed, Toast
						.LENGTH_SHORT).show();
				mJsonDataListPhotoDraft = null;
				dialogLoad.dismiss();
			}

		}
	}

	/**
	 * Fetches an upload token for the given file using the user's session id, then starts the
	 * upload from onPostExecute on the UI thread.
	 */
	private class getQiniuToken extends AsyncTask<URL, Void, GetQiniuTokenResult> {
		private File file;

		public getQiniuToken(File file) {
			this.file = file;
		}

		@Override
		protected GetQiniuTokenResult doInBackground(URL... params) {
			JSONAccessor accessor = new JSONAccessor(getActivity(), 2);
			GetQiniuTokenResult result = accessor.execute("https://cms.example//api/Article/GetQiniuInfo" +
					"?NewsPaperGroupId=" + Integer.parseInt("8679") + "&Token=" +
					AppContents.getUserInfo().getSessionId(), null, GetQiniuTokenResult.class);
			return result;
		}

		@Override
		protected void onPostExecute(GetQiniuTokenResult result) {
			super.onPostExecute(result);
			if (result != null) {
				if (result.isResult()) {
					//上传文件到七牛
					String token = result.getToken();
					// The key is built from the user's phone, a fixed segment, a timestamp and an
					// .mp4 or .amr extension chosen by isVideo. It is stored in qiniuKey for the
					// submit task to send.
					if (isVideo) {
						qiniuKey = AppContents.getUserInfo().getTel() + ".8679." +
								getCurrentTime() + ".mp4";
					} else {
						qiniuKey = AppContents.getUserInfo().getTel() + ".8679." +
								getCurrentTime() + ".amr";
					}
					upLoadFileToQiniu(file, qiniuKey, token);
				} else {
					dialogLoad.dismiss();
					Toast.makeText(getActivity(), result.getMessage(), Toast.LENGTH_SHORT).show();
				}

			} else {
				dialogLoad.dismiss();
				Toast.makeText(getActivity(), R.string.submit_failed, Toast
						.LENGTH_SHORT).show();
			}
		}
	}

	/**
	 * Upload completion callback shared by all uploads. Only HTTP 200 goes on to the form
	 * submission; any other status closes the loading dialog and shows the error text.
	 */
	UpCompletionHandler handler = new UpCompletionHandler() {
		@Override
		public void complete(String key, ResponseInfo info, JSONObject res) {
			LogHelper.i("qiniu", key + ",\r\n " + info + ",\r\n " + res);
			if (info.statusCode == 200) {
				new GetInteractiveContentTask().execute();
			} else {
				dialogLoad.dismiss();
				Toast.makeText(getActivity(), info.error, Toast.LENGTH_SHORT).show();
			}
		}
	};

	public void upLoadFileToQiniu(File file, String key, String token) {
		UploadManager uploadManager = new UploadManager();

		uploadManager.put(file, key, token,
				handler, new UploadOptions(null, null, false,
						new UpProgressHandler() {
							@Override
							public void progress(String key, double percent) {
								LogHelper.i("qiniu", key + ": " + percent);
								// Turns the 0 to 1 fraction into a whole percent for the loading
								// dialog. For example, 0.456 shows "45%".
								int p = (int) (100 * percent);
								uploadPercentText.setText(p + "%");
							}
						}, null));
	}

	/*获取当前时间*/
	private String getCurrentTime() {
		// Timestamp used only in the upload key, so two uploads by the same user get different
		// keys unless they share the same formatted time.
		SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmssMM");
		Date curDate = new Date(System.currentTimeMillis());//获取当前时间
		String formatted = formatter.format(curDate);
		return formatted;
	}

	private void textChangeColor(TextView textView1, TextView textView2, TextView textView3,
			TextView textView4) {
		// The first label gets the theme colour and the other three get the plain title colour, so
		// exactly one label is highlighted.
		textView1.setTextColor(Color.parseColor(themeColor));
		textView2.setTextColor(getResources().getColor(R.color.title));
		textView3.setTextColor(getResources().getColor(R.color.title));
		textView4.setTextColor(getResources().getColor(R.color.title));
	}
}
