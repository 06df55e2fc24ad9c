/*
 * Collects a reader's story submission and sends it to the server: name, phone, topic, address,
 * zip code, body text, and either up to eight photos or one video. onCreate reads the theme color
 * and the last author and phone from shared preferences, wires the views, and starts RessTask,
 * which fills the address and zip fields from the user's default address. onActivityResult adds
 * local paths from the camera, gallery or video picker to mPhotoList, and the grid adapter renders
 * that list. The flags isImage and isVideo keep photos and a video from being mixed. On submit, a
 * video first gets an upload token, is uploaded to Qiniu, and only then does the completion
 * handler run GetInteractiveContentTask; photos go straight to that task, which also records rows
 * in the ORMLite database.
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
import android.graphics.drawable.GradientDrawable;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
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
import com.obdatia.zsyb.newparam.QueryAddressParam;
import com.obdatia.zsyb.result.QueryAddressResult;
import com.obdatia.zsyb.util.CommonUtils;
import com.obdatia.zsyb.util.GlideRoundTransform;
import com.obdatia.zsyb.util.NetUtils;
import com.obdatia.zsyb.util.RequestPermissionUtil;
import com.obdatia.zsyb.util.ScreenUtils;
import com.obdatia.zsyb.view.DefineEditText;
import com.obdatia.zsyb.view.MyToast;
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
import java.util.List;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

/**
 * The activity is the focus and text listener for all six input fields. This lets it highlight the
 * focused field's label and recolor the submit button as the required fields fill in.
 */
public class YiWuInteractiveActivity extends BaseActivity implements android.view.View.OnFocusChangeListener, TextWatcher {
	private DefineEditText mInPutContentHidd;
	private TextView mTextHid;
	private ImageView mFinish;
	private View layoutAll;
	private EditText mInputName;
	private EditText mInputPhoneNumbers;
	private EditText mInputTopic;
	private TextView mTextAddress;
	private TextView mTextCheck;
	private TextView mTextName;
	private TextView mTextNumber;
	private TextView mTextTopic;
	private TextView mTextCode;
	private Button mSumbit;

	private ImageView mImghistory;

	/**
	 * Compared against 6 in takePictureEvent before each camera launch, and reset to 0 after a
	 * successful submit.
	 */
	private int mPictureNumber = 0;
	private int mPictureNumbers = 0;
	private SharedPreferences settings;
	private EditText mInputAddress;
	private Uri mImageCaptureUri;

	/**
	 * Created lazily by getHelper on first use, so database work in the background task and on the
	 * UI thread shares one helper instance.
	 */
	private volatile DatabaseHelper mHelper = null;
	private EditText mInputCode;
	private int mPhotoCount;
	/**
	 * Ordered local file paths of the chosen media, where the index is the grid cell position. It
	 * holds up to eight photo paths, or a single video path when isVideo is true.
	 */
	private ArrayList<String> mPhotoList = new ArrayList<String>();
	/**
	 * A new random id for each submission. It is written into every NewsPhoto row and used as the
	 * id of the DisposeNewsContent row, which links the photos to the stored summary.
	 */
	private String mSubmitUuid;
	private ArrayList<String> mUploadFilePath = new ArrayList<String>();
	private GridView mGridview;
	private int mDeleltFlag = 0;
	private FrameLayout mwWindowLayout;
	private int mEditFlag = 0;
	private ImageAdapter adapter;
	private Dialog dialog;
	private HorizontalScrollView srcollview;
	private Dialog dialog1;

	/**
	 * Suffix appended to a random UUID (gallery copies) or to a millisecond timestamp (camera
	 * shots) to name temporary files under Settings.TEMP_PATH.
	 */
	private static final String PHOTO_TEMP_FILE = "Image.jpg";
	/**
	 * Passed to RequestPermissionUtil and matched again in onRequestPermissionsResult to tell the
	 * camera permission answer apart from others.
	 */
	private static final int YIWUREQUEST_PERMISSION_CAMERA = 0;

	/**
	 * Request codes for startActivityForResult. onActivityResult checks the camera result with the
	 * literal 321, which must stay equal to CAMERA. Request code 5 is used separately for the
	 * image pager.
	 */
	private final int ALBUM = 123;
	private final int CAMERA = 321;
	private final int VIDEO = 456;//视频

	private RelativeLayout titleBg;
	private String themeColor;
	/**
	 * Replaced by the file service URL from the site configuration when getInteractiveInfos runs.
	 */
	private String mFileServiceUrl = "http://files.example:9008";
	private String mJsonDataListPhotoDraft = null;
	private int screenWidth = 0;
	private String mSauthor;
	private String mPhoneNumber;
	private String mTel;
	private Dialog dialogLoad;
	/**
	 * When true, the grid shows a single cell holding the video thumbnail, and submit goes through
	 * the token and upload path before the form task.
	 */
	private boolean isVideo = false;//是否只上传视频

	@Override
	public DatabaseHelper getHelper() {
		// The helper is fetched from OpenHelperManager only once and then reused for later calls.
		if (mHelper == null) {
			mHelper = OpenHelperManager.getHelper(this, DatabaseHelper.class);
		}
		return mHelper;
	}

	@Override
	public void onBackPressed() {

		// Back uses the same slide-down exit as the close button.
		finish();
		overridePendingTransition(R.anim.push_down_in, R.anim.push_down_out);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		(YiWuInteractiveActivity.this).setContentView(R.layout.activity_yiwuinteractive);
		// Mode 0 is MODE_PRIVATE. The same preferences are written after a successful submit, so
		// the name and phone typed then are prefilled next time.
		settings = getSharedPreferences("PrefsFile", 0);
		themeColor = settings.getString("ThemeColor", "#e76414");// 获取主题颜色
		mSauthor = settings.getString("mStringAuthor", "");
		mPhoneNumber = settings.getString("mStringPhone", "");
		layoutAll = findViewById(R.id.layout_All);
		//沉浸式标题
		ScreenUtils.setTranslucentStatus(this, layoutAll, themeColor);
		// findViews must run after the preferences are read because it prefills name and phone
		// from them. initViews must run after findViews because it uses mFinish, mSumbit and
		// mGridview.
		findViews();
		initViews();

		setTitle(R.string.news_story);
		// Removes a leftover archive at Settings.RESERVE_PATH plus ".zip" before the form is used.
		clearPhoto();//先清除之前的缓存
		// Prefills the address and zip code asynchronously through RessTask; the user can type
		// over them before the result arrives.
		getAddress();

	}

	private void getAddress() {
		new RessTask().execute();
	}

	public void findViews() {
		mFinish = (ImageView) findViewById(R.id.interactive_finish);
		mSumbit = (Button) findViewById(R.id.interactive_submit);
		mInPutContentHidd = (DefineEditText) findViewById(R.id.input_story_content_hid);
		mInputName = (EditText) findViewById(R.id.input_name);
		mInputPhoneNumbers = (EditText) findViewById(R.id.phone_number);
		mInputTopic = (EditText) findViewById(R.id.input_topic);
		mInputAddress = (EditText) findViewById(R.id.input_address);
		// Values come from mStringAuthor and mStringPhone, which are empty strings on first use.
		mInputName.setText(mSauthor);// 获取上次输入的作者信息
		mInputPhoneNumbers.setText(mPhoneNumber);// 获取上次输入的手机号码信息
		mInputCode = (EditText) findViewById(R.id.input_code);

		mTextCheck = (TextView) findViewById(R.id.textcheck);
		mTextName = (TextView) findViewById(R.id.text_name);
		mTextNumber = (TextView) findViewById(R.id.text_number);
		mTextTopic = (TextView) findViewById(R.id.text_topic);//主题
		mTextAddress = (TextView) findViewById(R.id.text_address);
		mTextCode = (TextView) findViewById(R.id.text_code);
		mTextHid = (TextView) findViewById(R.id.text_hid);
		mImghistory = (ImageView) findViewById(R.id.history);
		mImghistory.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// A non-empty session id is treated as logged in, which opens the history screen;
				// otherwise the login screen opens.
				if (AppContents.getUserInfo().getSessionId() != null && AppContents.getUserInfo().getSessionId().length() > 0) {
					Intent intent = new Intent(YiWuInteractiveActivity.this, RebellionHistoryActivity.class);
					startActivity(intent);
					overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);
				} else {
					Intent intent = new Intent();
					intent.setClass(YiWuInteractiveActivity.this, LoginActivity.class);
					startActivity(intent);
					overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);
				}

			}
		});
		// The first label gets the theme color and the other five get the plain title color, so
		// the name label starts highlighted.
		this.textChangeColor(mTextName, mTextNumber, mTextTopic, mTextHid, mTextAddress, mTextCode);

		mInPutContentHidd.setOnFocusChangeListener(this);
		mInputName.setOnFocusChangeListener(this);
		mInputTopic.setOnFocusChangeListener(this);
		mInputAddress.setOnFocusChangeListener(this);
		mInputCode.setOnFocusChangeListener(this);
		mInputPhoneNumbers.setOnFocusChangeListener(this);

		mInPutContentHidd.addTextChangedListener(this);
		mInputName.addTextChangedListener(this);
		mInputTopic.addTextChangedListener(this);
		mInputAddress.addTextChangedListener(this);
		mInputCode.addTextChangedListener(this);
		mInputPhoneNumbers.addTextChangedListener(this);
		srcollview = (HorizontalScrollView) findViewById(R.id.srcollview);
		mGridview = (GridView) findViewById(R.id.gridView);
	}

	/**
	 * Shows a short toast for a string resource id; used for the validation messages.
	 */
	private void checkmsg(int msg) {
		Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
	}

	private void initViews() {
		titleBg = (RelativeLayout) findViewById(R.id.title_bg);
		titleBg.setBackgroundColor(Color.parseColor(themeColor));
		mFinish.setOnClickListener(finish);
		mSumbit.setOnClickListener(titleListener);

		ViewGroup.LayoutParams linearParams = (ViewGroup.LayoutParams) mGridview.getLayoutParams();
		DisplayMetrics dm = new DisplayMetrics();
		screenWidth = this.getResources().getDisplayMetrics().widthPixels;
		// Makes the grid eight cells wide so the horizontal scroll view can scroll across all of
		// them. Integer division happens before the multiply: for a 1080 px screen at density 3,
		// 40 dp is 120 px, so (1080 − 120) / 4 = 240, and 240 × 8 = 1920 px.
		linearParams.width = (screenWidth - DensityUtils.dp2px(this, 40)) / 4 * 8;
		adapter = new ImageAdapter(this);
		mGridview.setAdapter(adapter);

		mwWindowLayout = (FrameLayout) getWindow().findViewById(android.R.id.content);
	}

	/**
	 * 判断非空
	 * @return
	 */
	private boolean getContextNotNull() {
		// Returns true only when the content, phone, topic, name and address fields all have text
		// after trimming. The zip code is not required. Both submit and onTextChanged use this to
		// decide readiness.
		if (mInPutContentHidd.getText() != null && mInputPhoneNumbers.getText() != null && mInputTopic.getText() != null && mInputName.getText() != null && mInputAddress.getText() != null &&
				!mInPutContentHidd.getText().toString().trim().equals("") && !mInputPhoneNumbers.getText().toString().trim().equals("") && !mInputTopic.getText().toString().trim().equals("") &&
				!mInputName.getText().toString().trim().equals("") && !mInputAddress.getText().toString().trim().equals("")) {
			return true;
		}
		return false;

	}

	/**
	 * Renders mPhotoList as square cells, plus a trailing add cell while fewer than eight items
	 * are present. It also handles delete, preview and video playback taps.
	 */
	private class ImageAdapter extends BaseAdapter {
		private Context mContext;

		public ImageAdapter(Context c) {
			mContext = c;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public int getCount() {
			// In video mode there is one cell. Otherwise the cell count is the list size plus one
			// add cell, up to a maximum of eight. For example, 3 photos give 4 cells with the add
			// cell last, and 8 photos give 8 cells with no add cell.
			int count = 0;
			if (isVideo) {
				count = 1;
			} else {
				if (mPhotoList.size() < 8) {
					count = mPhotoList.size() + 1;
				} else {
					count = 8;
				}
			}
			return count;
		}

		@Override
		public Object getItem(int position) {

			return mPhotoList.get(position);
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			// Each call inflates a fresh row and ignores convertView, so each holder belongs to
			// one row only.
			final ImgHolder holder = new ImgHolder();

			View row = LayoutInflater.from(YiWuInteractiveActivity.this).inflate(R.layout.item_add_img, null);
			holder.imgadd = (ImageView) row.findViewById(R.id.imgadd);
			holder.iv_pic = (ImageView) row.findViewById(R.id.iv_pic);
			holder.iv_close = (ImageView) row.findViewById(R.id.iv_close);
			holder.imgplay = (ImageView) row.findViewById(R.id.imgplay);

			DisplayMetrics dm = new DisplayMetrics();
			int screenWidth = mContext.getResources().getDisplayMetrics().widthPixels;
			// Each cell is a square with side (screenWidth − 60 dp) / 4. For example, on a 1080 px
			// screen at density 3 this is (1080 − 180) / 4 = 225 px.
			row.setLayoutParams(new AbsListView.LayoutParams((screenWidth - DensityUtils.dp2px(mContext, 60)) / 4, (screenWidth - DensityUtils.dp2px(mContext, 60)) / 4));
			// The add cell sits at the position just past the last item. With an empty list,
			// position 0 is the add cell and the play icon is hidden.
			if (mPhotoList.size() < 8 && position == mPhotoList.size()) {
				if (mPhotoList.size() == 0) {
					holder.imgplay.setVisibility(View.INVISIBLE);
				}
				holder.iv_close.setVisibility(View.INVISIBLE);
				holder.iv_pic.setVisibility(View.INVISIBLE);
				holder.imgadd.setVisibility(View.VISIBLE);
				holder.imgadd.setColorFilter(Color.parseColor(themeColor));
				holder.imgadd.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Adding anything is refused while a video is held, because only one video
						// is allowed and it cannot be mixed with photos.
						if(isVideo){//true为视频 不能添加
							Toast.makeText(YiWuInteractiveActivity.this, "只能上传一个视频", Toast.LENGTH_SHORT).show();
						}else{
							if (mPhotoList.size() < 8) {
								showImageDialog();
							} else {
								Toast.makeText(YiWuInteractiveActivity.this, "最多只能上传8张图片", Toast.LENGTH_SHORT).show();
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
						// Removes the item at the position captured for this row, then rebuilds
						// every cell so positions match the list again. Emptying the list resets
						// both flags so either photos or a video can be chosen next.
						mPhotoList.remove(position);
						adapter.notifyDataSetChanged();
						if (mPhotoList.size() == 0) {
								isImage = false;
								isVideo = false;
							mTextCheck.setText(R.string.uplode_img_yivideo);
						} else {
							mTextCheck.setText("(" + mPhotoList.size() + "/8)");
						}
					}
				});
				// The thumbnail comes from MediaMetadataRetriever.getFrameAtTime. If the path
				// cannot be read as media, the entry is dropped, the video state is reset and the
				// user is asked for a video file.
				if (isVideo) {
					try {
						MediaMetadataRetriever media = new MediaMetadataRetriever();
						media.setDataSource(mPhotoList.get(position));// videoPath 本地视频的路径
						Bitmap bitmap = media.getFrameAtTime();
						holder.iv_pic.setImageBitmap(bitmap);
					}catch (Exception e){
						mPhotoList.remove(position);
						isVideo = false;
						videoPath = null;
						mTextCheck.setText(R.string.uplode_img_yivideo);
						adapter.notifyDataSetChanged();
						Toast.makeText(YiWuInteractiveActivity.this, "请选择视频文件!", Toast.LENGTH_SHORT).show();
					}
					holder.imgplay.setVisibility(View.VISIBLE);
					holder.imgplay.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							showDialog();
						}
					});
				} else {
					Glide.with(YiWuInteractiveActivity.this).load("file://" + mPhotoList.get(position))
							.transform(new GlideRoundTransform(YiWuInteractiveActivity.this, DensityUtils.px2dp(YiWuInteractiveActivity.this, 12))).into(holder.iv_pic);
				}
			}
			// Tapping a photo opens ImageViewPagerActivity with request code 5. If that screen
			// returns result code 5 with mPosition, onActivityResult deletes that item. Video
			// cells ignore this tap and use the play icon instead.
			holder.iv_pic.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (!isVideo) {
						Intent in = new Intent(YiWuInteractiveActivity.this, ImageViewPagerActivity.class);
						in.putExtra("imgPath", mPhotoList.get(position));
						in.putExtra("mPosition", position);
						startActivityForResult(in, 5);
					}
				}
			});
			return row;
		}

	}

	/**
	 * Plain holder for one row's four image views. It is created per getView call and not stored
	 * on the row.
	 */
	static class ImgHolder {
		ImageView iv_pic;
		ImageView iv_close;
		ImageView imgadd;
		ImageView imgplay;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A result code of -1 is RESULT_OK. picFile was set in takePictureEvent before the camera
		// launched, and the media scanner broadcast makes the new shot visible to other gallery
		// apps.
		if (321 == requestCode && -1 == resultCode) {
			mPhotoList.add(picFile.getPath());
			adapter.notifyDataSetChanged();
			mTextCheck.setText("(" + mPhotoList.size() + "/8)");
			isImage = true;
			Uri localUri = Uri.fromFile(picFile);
			Intent localIntent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", localUri);
			sendBroadcast(localIntent);
		}

		// For a gallery pick, the real path comes from a file URI directly or from the "_data"
		// column of a content URI. copy2File then writes a recompressed copy into TEMP_PATH under
		// a fresh UUID name, and only a successful copy is added to the list.
		if (ALBUM == requestCode && -1 == resultCode) {
			// 得到图片的uuid
			Uri uri = data.getData();
			String UUID1 = UUID.randomUUID().toString();
			String img_path = null;
			if ("file".equals(uri.getScheme())) {
				img_path = uri.getPath();
			} else if ("content".equals(uri.getScheme())) {
				Cursor cursor = getContentResolver().query(uri, null, null, null, null);
				// 检测游标
				if (cursor.moveToFirst()) {
					img_path = cursor.getString(cursor.getColumnIndex("_data"));
				}
			}
			if (img_path != null) {
				File file = new File(Settings.TEMP_PATH, UUID1 + PHOTO_TEMP_FILE);
				File imgPathFile = new File(img_path);

				if (copy2File(imgPathFile, file)) {
					mPhotoList.add(file.getPath());
					adapter.notifyDataSetChanged();
					mTextCheck.setText("(" + mPhotoList.size() + "/8)");
					isImage = true;
				}
			}
		}
		// The chosen video is referenced in place rather than copied. Its size is checked against
		// a 300 MB limit, and the list then holds only this path with isVideo set.
		if (VIDEO == requestCode && -1 == resultCode) {
			Uri uri = data.getData();
			String UUID1 = UUID.randomUUID().toString();
			String img_path = null;
			int videoWith = 0;

			if ("file".equals(uri.getScheme())) {
				img_path = uri.getPath();
			} else if ("content".equals(uri.getScheme())) {
				Cursor cursor = getContentResolver().query(uri, null, null, null, null);
				// 检测游标
				cursor.moveToFirst();
				if (cursor.moveToFirst()) {
					img_path = cursor.getString(cursor.getColumnIndex("_data"));
					String MB = cursor.getString(cursor.getColumnIndex("_size"));
					// "_size" is in bytes, converted to whole megabytes and rounded up by adding
					// one. For example, 52,428,800 bytes gives 50 + 1 = 51. For a file URI the
					// size stays 0, which passes the limit check.
					videoWith = Integer.parseInt(MB) / 1024 / 1024 + 1;
				}
				cursor.close();
			}
			if (videoWith <= 300) {
				if (img_path != null) {
					videoPath = img_path;
					isVideo = true;
					mPhotoList.add(videoPath);
					adapter.notifyDataSetChanged();
					mTextCheck.setText("(" + mPhotoList.size() + "/8)");
				}
			} else {
				Toast.makeText(YiWuInteractiveActivity.this, "请上传300M以内的视频文件!", Toast.LENGTH_SHORT).show();
			}

		}

		// Result code 5 from the image pager means the viewed photo was deleted there, so the same
		// item is removed here and the counter text is updated.
		if (requestCode == 5 && resultCode == 5) {
			int position = data.getIntExtra("mPosition", 0);
			mPhotoList.remove(position);
			adapter.notifyDataSetChanged();
			if (mPhotoList.size() == 0) {
				isImage = false;
				isVideo = false;
				mTextCheck.setText(R.string.uplode_img_yivideo);
			} else {
				mTextCheck.setText("(" + mPhotoList.size() + "/8)");
			}
		}

	}

	/**
	 * 手机号码验证
	 */

	public static boolean isCellphone(String str) {
		// The number must be exactly 11 digits: a leading 1, then one of 3, 5, 7 or 8, then nine
		// more digits. matches() requires the whole string to fit, so "13812345678" passes and
		// "12812345678" fails.
		Pattern pattern = Pattern.compile("[1][3578]\\d{9}");
		Matcher matcher = pattern.matcher(str);
		return matcher.matches();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// On any touch down that reaches the activity, the soft keyboard is hidden if some view
		// holds focus and has a window token.
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			if (YiWuInteractiveActivity.this.getCurrentFocus() != null) {
				if (YiWuInteractiveActivity.this.getCurrentFocus().getWindowToken() != null) {
					imm.hideSoftInputFromWindow(YiWuInteractiveActivity.this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
				}
			}
		}
		return super.onTouchEvent(event);
	}

	private void clearPhoto() {//删除本地暂存文件
		File picFile = new File(Settings.RESERVE_PATH + ".zip");

		picFile.delete();

	}

	/**
	 * Returns true after the recompressed bytes from imageZoom are written and flushed to
	 * destFile. It returns false when the source is missing or any exception occurs, including a
	 * decode failure inside imageZoom.
	 */
	public boolean copy2File(File srcFile, File destFile) {
		boolean result = false;

		if (srcFile.exists()) {
			BufferedInputStream bis = null;
			BufferedOutputStream bos = null;

			try {
				// Creates TEMP_PATH first if needed, so the output stream can open the
				// destination.
				destFile.getParentFile().mkdirs();
				destFile.createNewFile();

				bos = new BufferedOutputStream(new FileOutputStream(destFile));

				byte[] b = imageZoom(srcFile);
				if (b != null) {
					bos.write(b);
				}
				bos.flush();

				result = true;

			} catch (Exception e) {
				e.printStackTrace();

			} finally {
				if (bos != null) {
					try {
						bos.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}

				if (bis != null) {
					try {
						bis.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
		}

		return result;
	}

	/**
	 * Decodes the file and, if it is larger than 150 KB, scales it down so the pixel count shrinks
	 * by the size ratio. The result is re-encoded as JPEG at quality 70.
	 */
	private byte[] imageZoom(File file) {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		int quality = 70;
		Bitmap bitmap = zoomBimtapFile(file.getPath(), null);
		long file_size = file.length();
		double content_limit = 150;
		// This is a long integer division, so the size is in whole kilobytes; for example, 1535
		// bytes counts as 1 KB.
		double bili = file_size / 1024;

		// For example, a 600 KB file gives a ratio of 600 / 150 = 4 and a square root of 2. Each
		// side is halved, leaving a quarter of the pixels before compression.
		if (bili > content_limit) {
			bili = bili / content_limit;
			try {
				Bitmap refBitmap = zoomImage(bitmap, bitmap.getWidth() / Math.sqrt(bili), bitmap.getHeight() / Math.sqrt(bili));
				if (bitmap != null) {
					bitmap.recycle();
					bitmap = null;
				}
				refBitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
				if (refBitmap != null) {
					refBitmap.recycle();
				}
				return baos.toByteArray();
			} catch (java.lang.OutOfMemoryError e) {
				// 内存不足时直接压缩原图
			}
		}

		// Reached for files of 150 KB or less, or after an out-of-memory error while scaling. In
		// both cases the decoded bitmap is compressed at its original size.
		bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
		if (bitmap != null) {
			bitmap.recycle();
		}
		return baos.toByteArray();
	}

	// 图片按比例大小压缩方法（根据Bitmap图片压缩）
	public Bitmap zoomImage(Bitmap bm, double newWidth, double newHeight) {
		// 获取Bitmap图片的宽和高
		float width = bm.getWidth();
		// Scale factors are the target size divided by the current size. For example, 4000×3000
		// with targets 2000 and 1500 gives 0.5 on both axes, and createBitmap applies them with
		// filtering.
		float height = bm.getHeight();
		// 创建操作图片的matrix对象
		Matrix matrix = new Matrix();
		// 计算宽高缩放率
		float scaleWidth = ((float) newWidth) / width;
		float scaleHeight = ((float) newHeight) / height;
		// 缩放图片动作
		matrix.postScale(scaleWidth, scaleHeight);
		Bitmap bitmap = Bitmap.createBitmap(bm, 0, 0, (int) width, (int) height, matrix, true);
		return bitmap;

	}

	/**
	 * With no options given, it returns null for a null or missing path and otherwise decodes at
	 * full size. It makes up to two attempts, doubling inSampleSize after an out-of-memory error,
	 * so the second try decodes at half width and height. It returns null if both attempts fail or
	 * the file cannot be opened.
	 */
	private Bitmap zoomBimtapFile(String bmpFile, BitmapFactory.Options opts) {
		FileInputStream input = null;
		Bitmap bitmap = null;

		if (opts == null) {
			if (null == bmpFile) {
				return bitmap;
			}
			if (!new File(bmpFile).exists()) {
				return bitmap;
			}
			opts = new BitmapFactory.Options();
			opts.inSampleSize = 1;
		}

		for (int i = 0; i < 2; i++) {
			try {
				input = new FileInputStream(bmpFile);
				bitmap = BitmapFactory.decodeStream(input, null, opts);
				try {
					input.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
				break;
			} catch (OutOfMemoryError e) {
				e.printStackTrace();
				opts.inSampleSize *= 2;
				try {
					input.close();
				} catch (IOException e1) {
					e1.printStackTrace();
				}
			} catch (FileNotFoundException e) {
				return bitmap;
			}
		}
		return bitmap;
	}

	/**
	 * Builds a bottom sheet with four choices: camera (after the permission check), gallery via
	 * ALBUM, video via VIDEO (refused once photos exist), and cancel. The dialog is kept in a
	 * field so onRequestPermissionsResult can reach it.
	 */
	private void showImageDialog() {
		dialog = new Dialog(this, R.style.MyDialog);
		dialog.setCanceledOnTouchOutside(true);
		View dialogView = getLayoutInflater().inflate(R.layout.dialog_upimage_yiwu, null);
		((TextView) dialogView.findViewById(R.id.upimg_title)).setText("照片选择");
		dialog.setContentView(dialogView);

		Window window = dialog.getWindow();
		window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		window.setGravity(Gravity.BOTTOM);

		dialog.findViewById(R.id.button1).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// takePictureEvent is reached either from this callback or from
				// onRequestPermissionsResult with the same request code.
				RequestPermissionUtil.request(YiWuInteractiveActivity.this, YIWUREQUEST_PERMISSION_CAMERA, new RequestPermissionUtil.RequestListener() {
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
				intent.setData(MediaStore.Images.Media.EXTERNAL_CONTENT_URI);// 返回uri
				startActivityForResult(intent, ALBUM);
				YiWuInteractiveActivity.this.dialog.dismiss();
			}
		});
		dialog.findViewById(R.id.button4).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (isImage) {
					Toast.makeText(YiWuInteractiveActivity.this, "不能同时上传图片和视频", Toast.LENGTH_SHORT).show();
				} else {
					String release = android.os.Build.MODEL;
					LogHelper.i("release", release);
					Intent intent = new Intent();
					if (release.equals("M57AC")) {
						intent.setType("video/*");
						intent.setAction(Intent.ACTION_GET_CONTENT);
					} else {
						intent.setAction(Intent.ACTION_PICK);
						intent.setData(MediaStore.Video.Media.EXTERNAL_CONTENT_URI);// 上传视频
					}
					startActivityForResult(intent, VIDEO);
					YiWuInteractiveActivity.this.dialog.dismiss();
				}
			}
		});
		dialog.findViewById(R.id.button3).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				YiWuInteractiveActivity.this.dialog.dismiss();
			}
		});

		dialog.show();
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		// When the camera permission is granted, this uses the dialog field created by
		// showImageDialog, so that dialog must already exist.
		if (requestCode == YIWUREQUEST_PERMISSION_CAMERA) {
			if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
				takePictureEvent(dialog);
			} else {
				Toast.makeText(this, "您未赋予权限，拍摄功能不能使用", Toast.LENGTH_SHORT).show();
			}
		} else {
			super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		}
	}

	/**
	 * Set just before the camera launches and read back when the CAMERA result arrives, so the two
	 * calls must happen in that order.
	 */
	private File picFile;

	private void takePictureEvent(Dialog dialog) {
		// Each shot gets a timestamp-named file in TEMP_PATH that the camera writes into.
		if (mPictureNumber < 6) {
			picFile = new File(Settings.TEMP_PATH, System.currentTimeMillis() + PHOTO_TEMP_FILE);

			if (Build.VERSION.SDK_INT >= 24) {
				CommonUtils.doTakePhotoIn7(YiWuInteractiveActivity.this, picFile.getAbsolutePath(), CAMERA);
			} else {
				Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
				mImageCaptureUri = Uri.fromFile(picFile);
				intent.putExtra(MediaStore.EXTRA_OUTPUT, mImageCaptureUri);
				startActivityForResult(intent, CAMERA);
			}

		} else {
			Toast.makeText(this, R.string.max_photo_numbers, Toast.LENGTH_SHORT).show();
		}
		// The chooser dialog is dismissed whether or not the camera started.
		dialog.dismiss();
	}

	//视频对话框
	public void showDialog() {
		// The delete button clears the list and both media flags so a new choice can be made. The
		// confirm button plays the stored video.
		dialog1 = new Dialog(this, R.style.dia);
		dialog1.setContentView(R.layout.show_video_delete);
		dialog1.setCancelable(true);
		dialog1.show();
		Button cell = (Button) dialog1.findViewById(R.id.warn_cell);
		cell.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog1.dismiss();
				mPhotoList.clear();
				adapter.notifyDataSetChanged();
				isVideo = false;
				isImage = false;
				videoPath = null;
			}
		});
		Button sure = (Button) dialog1.findViewById(R.id.warn_sure);
		sure.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent in = new Intent(Intent.ACTION_VIEW);
				// The stored value is a file path; the app's FileProvider hands the video to the player.
				in.setDataAndType(FileProvider.getUriForFile(YiWuInteractiveActivity.this, getPackageName() + ".fileprovider", new File(videoPath)), "video/*");
				in.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
				startActivity(in);
				dialog1.dismiss();
			}
		});
	}

	/**
	 * 获取当前日期时间并转换为字符串
	 *
	 * @return
	 */
	private String getCurrentTime() {
		// Produces a 16-digit string: a four-digit year, then two digits each for month, day,
		// 24-hour hour, minute, second, and the month again. It is used inside the upload key.
		SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmssMM");
		Date curDate = new Date(System.currentTimeMillis());//获取当前时间
		String str = formatter.format(curDate);
		return str;
	}

	/**
	 * 上传视频到七牛
	 *
	 * @param key
	 * @param token
	 */
	public void upLoadFileToQiniu(File file, String key, String token) {
		// Uploads the file under the given key and token and reports the result to the handler
		// field. Progress is shown as a truncated percentage; for example, 0.456 becomes "45%".
		// uploadPercentText must already be set, which the submit listener does before starting.
		UploadManager uploadManager = new UploadManager();
		uploadManager.put(file, key, token, handler, new UploadOptions(null, null, false, new UpProgressHandler() {
			@Override
			public void progress(String key, double percent) {
				LogHelper.i("qiniu", key + ": " + percent);
				int p = (int) (percent * 100.0);
				uploadPercentText.setText(p + "%");
			}
		}, null));

	}

	private String videoPath = null;

	/**
	 * Fetches an upload token in the background using the session id. On success it builds the
	 * object key and starts the upload; on failure it closes the loading dialog and shows the
	 * server's message.
	 */
	private class getQiniuToken extends AsyncTask<URL, Void, GetQiniuTokenResult> {
		private File file;

		public getQiniuToken(File file) {
			super();
			this.file = file;
		}

		@Override
		protected GetQiniuTokenResult doInBackground(URL... params) {
			JSONAccessor mAccessor = new JSONAccessor(YiWuInteractiveActivity.this, 2);
			GetQiniuTokenResult result = mAccessor.execute("https://web.example//api/Article/GetQiniuInfo?" +
					"NewsPaperGroupId=" + Integer.parseInt("8679") + "&Token=" + AppContents.getUserInfo().getSessionId(), null, GetQiniuTokenResult.class);
			return result;
		}

		@Override
		protected void onPostExecute(GetQiniuTokenResult result) {
			super.onPostExecute(result);
			if (result != null) {
				if (result.isResult()) {
					String token = result.getToken();
					// The key is made from the user's phone, the group id, the current time and a
					// .mp4 suffix. It is kept in a field so GetInteractiveContentTask can send it
					// as the file key.
					qiniuKey = AppContents.getUserInfo().getTel() + ".8679." + getCurrentTime() + ".mp4";
					upLoadFileToQiniu(file, qiniuKey, token);
				} else {
					dialogLoad.dismiss();
					Toast.makeText(YiWuInteractiveActivity.this, result.getMessage(), Toast.LENGTH_SHORT).show();
				}
			}
		}
	}

	//获取服务器地址
	private class getInteractiveInfos extends AsyncTask<String, Void, String> {
		/**
		 * Reads the site configuration in the background and, if it loads, replaces
		 * mFileServiceUrl. Nothing is done in onPostExecute.
		 */
		@Override
		protected String doInBackground(String... params) {

			StaticAccessor mAccessor = new StaticAccessor(YiWuInteractiveActivity.this);

			NewsSite InteractiveInfo = mAccessor.execute("http://files.example:9008/UserData/8679/Site.xml",
					null, NewsSite.class);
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

	//上传数据
	private class GetInteractiveContentTask extends AsyncTask<Integer, Void, Boolean> {
		/**
		 * These field initializers read the inputs when the task is constructed on the UI thread,
		 * so doInBackground never touches the views.
		 */
		String description = mInPutContentHidd.getText().toString().trim();
		String title = mInputTopic.getText().toString().trim();
		String address = mInputAddress.getText().toString().trim();
		String code = mInputCode.getText().toString().trim();
		String PhoneNumbers = mInputPhoneNumbers.getText().toString().trim();
		String inputName = mInputName.getText().toString().trim();

		@Override
		protected Boolean doInBackground(Integer... params) {

			//把数据暂存到本地数据库中
			mSubmitUuid = UUID.randomUUID().toString();
			// A NewsPhoto row is stored for each non-null path under this submission's id before
			// the network call, so the rows exist whatever the server answers.
			if (mPhotoList != null) {
				NewsPhotoDao favoriteNewsDao = null;
				try {
					favoriteNewsDao = new NewsPhotoDao(getHelper());
				} catch (SQLException e1) {
					e1.printStackTrace();
				}
				for (int nIndex = 0; nIndex < mPhotoList.size(); nIndex++) {
					if (mPhotoList.get(nIndex) != null) {
						NewsPhoto favoriteNews = new NewsPhoto();
						favoriteNews.setPhotoUid(mSubmitUuid);
						favoriteNews.setImageSrc(mPhotoList.get(nIndex));
						try {

							favoriteNewsDao.createOrUpdate(favoriteNews);

						} catch (SQLException e) {
							e.printStackTrace();
						}
					}
				}
			}

			//设置提交时间
			SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
			// The pattern's "hh" gives a 12-hour hour with no AM/PM marker.
			String date = sDateFormat.format(new java.util.Date());
			//提交参数
			ApplyParam mParam = new ApplyParam();
			mParam.setNid("8679");
			mParam.setUserName(inputName);
			mParam.setTel(PhoneNumbers);
			mParam.setSubject(title);
			mParam.setAddress(address);
			mParam.setZipCode(code);
			mParam.setDetail(description);
			mParam.setUid(String.valueOf(AppContents.getUserInfo().getUserId()));
			if(isVideo){
				mParam.setQiniuFileKey(qiniuKey);
			}else {
				//把图片路径生成图片数组
				if (new File(Settings.TEMP_PATH).exists() && new File(Settings.TEMP_PATH).listFiles().length > 0 && mPhotoList != null && mPhotoList.size() > 0) {
					// The array always has eight slots, and only the first slots up to the list
					// size are filled. For example, three photos fill indexes 0 to 2 and leave 3
					// to 7 null. For video, only the upload key is sent in place of files.
					File[] fs = new File[8];
					for (int i = 0; i < mPhotoList.size(); i++) {
						fs[i] = new File(mPhotoList.get(i));
					}
					mParam.setPictures(fs);
					mParam.setQiniuFileKey("");
				}
			}
			JSONAccessor mAccessor = new JSONAccessor(YiWuInteractiveActivity.this, 3);
			ApplyResult result = mAccessor.execute("https://web.example//api/Article/ApplyArticle", mParam, ApplyResult.class);
			// Only a response with code 0 counts as success here; its message is only logged.
			if (result != null && result.getCode() == 0) {
				//数据库存入的内容
				try {
					// On success, a summary row is stored with the submission id, title, body and
					// formatted date.
					DisposeNewsDao disposeNewsDao = new DisposeNewsDao(getHelper());
					DisposeNewsContent disposeNewsContent = new DisposeNewsContent();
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
			} else {
				return false;
			}

		}

		@Override
		protected void onPostExecute(Boolean result) {
			super.onPostExecute(result);
			if (result) {
				// On success, the name and phone are saved for prefill next time. The form and all
				// media state are then cleared and the activity finishes; the remaining resets
				// still run because finish only schedules the close.
				dialogLoad.dismiss();
				SharedPreferences.Editor editor = settings.edit();
				editor.putString("mStringAuthor", mInputName.getText() + "");
				editor.putString("mStringPhone", mInputPhoneNumbers.getText() + "");
				editor.commit();
				mInputName.setText("");
				mInputPhoneNumbers.setText("");
				mInputAddress.setText("");
				mInputCode.setText("");
				Toast.makeText(YiWuInteractiveActivity.this, R.string.submission_success, Toast.LENGTH_SHORT).show();

				mInputTopic.setText("");
				mInputAddress.setText("");
				mInputCode.setText("");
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
				YiWuInteractiveActivity.this.finish();
				isVideo = false;
				isImage = false;
				mTextCheck.setText(R.string.uplode_img_video);
			} else {
				// On failure, the form and chosen media are kept so the user can submit again.
				Toast.makeText(YiWuInteractiveActivity.this, R.string.submit_failed, Toast.LENGTH_SHORT).show();
				mJsonDataListPhotoDraft = null;
				dialogLoad.dismiss();
			}
		}
	}

	/**
	 * 更新编辑框的字体颜色
	 *
	 * @param textView1
	 * @param textView2
	 * @param textView3
	 * @param textView4
	 * @param textView5
	 * @param textView6
	 */
	private void textChangeColor(TextView textView1, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6) {
		// The first argument is the highlighted label and gets the theme color; the other five get
		// the title color. Callers pass the focused field's label first.
		textView1.setTextColor(Color.parseColor(themeColor));
		textView2.setTextColor(getResources().getColor(R.color.title));
		textView3.setTextColor(getResources().getColor(R.color.title));
		textView4.setTextColor(getResources().getColor(R.color.title));
		textView5.setTextColor(getResources().getColor(R.color.title));
		textView6.setTextColor(getResources().getColor(R.color.title));

	}

	/**
	 * Hides the keyboard using the decor view's token, then closes with the slide-down animation.
	 */
	private View.OnClickListener finish = new OnSingleClickListener() {

		@Override
		public void doOnClick(View v) {

			InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			if (imm != null) {
				imm.hideSoftInputFromWindow(YiWuInteractiveActivity.this.getWindow().getDecorView().getWindowToken(), 0);
			}
			YiWuInteractiveActivity.this.finish();
			overridePendingTransition(R.anim.push_down_in, R.anim.push_down_out);

		}
	};
	//检查内容
	private View.OnClickListener titleListener = new OnSingleClickListener() {

		// Checks run in order: network, required fields, then login. A logged-in user with a
		// complete form gets a loading dialog and starts either the video upload chain or the
		// direct form task. Otherwise a message names the first field that fails.
		@Override
		public void doOnClick(View v) {
			try {
				if(CommonUtils.checkNetworkState(YiWuInteractiveActivity.this)) {
					if (getContextNotNull()) {//不为空
						if(AppContents.getUserInfo().getSessionId()!=null && AppContents.getUserInfo().getSessionId().length()>0){
							dialogLoad = new Dialog(YiWuInteractiveActivity.this, R.style.dia);
							dialogLoad.setContentView(R.layout.loading);
							dialogLoad.setCanceledOnTouchOutside(false);
							// This must be assigned before the upload starts, because the progress
							// callback writes into it.
							uploadPercentText = (TextView) dialogLoad.findViewById(R.id.uploadPercent);
							dialogLoad.show();
							if(isVideo){
								new getQiniuToken(new File(videoPath)).execute();//上传视频
							}else {
								new GetInteractiveContentTask().execute();//上传数据 图片
							}

						}else{
							Intent intent = new Intent();
							intent.setClass(YiWuInteractiveActivity.this, LoginActivity.class);
							startActivity(intent);
							overridePendingTransition(R.anim.push_up_in,R.anim.push_up_out);
						}
					} else {
						// Messages are checked in a fixed order: name, phone, address, phone
						// format, topic, then content.
						if (mInputName.getText().length() == 0 || mInputName.getText() == null) {
							checkmsg(R.string.input_name);
						} else if (mInputPhoneNumbers.getText().length() == 0 || mInputPhoneNumbers.getText() == null) {
							checkmsg(R.string.input_phone_number);
						} else if (mInputAddress.getText().length() == 0 || mInputAddress.getText() == null) {
							checkmsg(R.string.input_address);
						} else if (!isCellphone(mInputPhoneNumbers.getText().toString())) {
							checkmsg(R.string.error_phone_number);
						} else if (mInputTopic.getText().length() == 0 || mInputTopic.getText() == null) {
							Toast.makeText(YiWuInteractiveActivity.this, R.string.input_story_topic, Toast.LENGTH_SHORT).show();
						} else if (mInPutContentHidd.getText().length() == 0 || mInPutContentHidd.getText() == null) {
							Toast.makeText(YiWuInteractiveActivity.this, R.string.input_complete, Toast.LENGTH_SHORT).show();
						}
					}
				}else{
					Toast.makeText(YiWuInteractiveActivity.this, R.string.err_network, Toast.LENGTH_SHORT).show();
				}
			} catch (SocketException e) {
				e.printStackTrace();
			}

		}
	};

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		// Only a focus gain recolors the labels, highlighting the one for the focused field.
		// Losing focus changes nothing until another field gains focus.
		switch (v.getId()) {
			case R.id.input_name:
				if (hasFocus) {
					textChangeColor(mTextName, mTextHid, mTextNumber, mTextTopic, mTextAddress, mTextCode);
				}
				break;
			case R.id.phone_number:
				if (hasFocus) {
					textChangeColor(mTextNumber, mTextName, mTextHid, mTextTopic, mTextAddress, mTextCode);
				}
				break;
			case R.id.input_topic:
				if (hasFocus) {
					textChangeColor(mTextTopic, mTextName, mTextNumber, mTextHid, mTextAddress, mTextCode);
				}
				break;
			case R.id.input_story_content_hid:
				if (hasFocus) {
					textChangeColor(mTextHid, mTextName, mTextNumber, mTextTopic, mTextAddress, mTextCode);
				}
				break;
			case R.id.input_address:
				if (hasFocus) {
					textChangeColor(mTextAddress, mTextCode, mTextTopic, mTextName, mTextNumber, mTextHid);
				}
				break;
			case R.id.input_code:
				if (hasFocus) {
					textChangeColor(mTextCode, mTextAddress, mTextNumber, mTextName, mTextHid, mTextTopic);
				}
				break;

			default:
				break;
		}
	}

	@Override
	public void afterTextChanged(Editable s) {
		// Whitespace-only text is cleared, so a field cannot start with spaces. Clearing fires
		// another change, which finds empty text and stops.
		if (s.toString().trim().equals("")) {
			s.clear();
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// Runs for every field because the activity is the shared watcher. The submit background
		// must be a GradientDrawable: it takes the theme color when all five required fields are
		// filled, and gray otherwise.
		if (getContextNotNull()) {
			GradientDrawable gdl = (GradientDrawable) mSumbit.getBackground();
			gdl.setColor(Color.parseColor(themeColor));
		} else {
			GradientDrawable gdl = (GradientDrawable) mSumbit.getBackground();
			gdl.setColor(Color.parseColor("#d3d3d3"));
		}
	}

	private String uploadPercent;
	private TextView uploadPercentText;
	/**
	 * Set when a photo is added and cleared when the list empties. While true, the video picker is
	 * refused.
	 */
	private boolean isImage = false;// 定义变量判断此时是否有图片了
	private String qiniuKey = "";
	//视频
	UpCompletionHandler handler = new UpCompletionHandler() {
		@Override
		public void complete(String key, ResponseInfo info, JSONObject res) {
			LogHelper.i("qiniu", key + ",\r\n " + info + ",\r\n " + res);
			// A status of 200 means the video is stored under qiniuKey, so the form task runs
			// next. Any other status closes the loading dialog and shows the error text.
			if (info.statusCode == 200) {
				//去上传数据
				new GetInteractiveContentTask().execute();
			} else {
				dialogLoad.dismiss();
				Toast.makeText(YiWuInteractiveActivity.this, info.error, Toast.LENGTH_SHORT).show();
			}
		}
	};
	/**
	 * Requests only the default address (page 1, up to 15 entries) with the session token. The
	 * first entry fills the address and zip fields. An empty list prompts the user to enter an
	 * address, and a lost connection shows a network toast.
	 */
	private class RessTask extends AsyncTask<URL, Void, QueryAddressResult> {


		@Override
		protected QueryAddressResult doInBackground(URL... params) {

			JSONAccessor mAccessor = new JSONAccessor(YiWuInteractiveActivity.this, 2);
			QueryAddressParam param = new QueryAddressParam();
			param.setToken(AppContents.getUserInfo().getSessionId());
			param.setIsOnlyDefault(true);
			param.setPage(1);
			param.setPageSize(15);
			QueryAddressResult Result = mAccessor.execute("https://api.example/api/User/QueryAddress",param,QueryAddressResult.class);
			return Result;
		}

		@Override
		protected void onPostExecute(QueryAddressResult result) {
			super.onPostExecute(result);
			if(!NetUtils.isConnected(YiWuInteractiveActivity.this)){
				MyToast.showToast(YiWuInteractiveActivity.this, "网络不给力！").show();
			} else if(result != null&&result.getCode()==0&&result.getData()!=null){
				List<QueryAddressResult.Data.Redata> mdata = result.getData().getData();
				if(mdata.size()>0){
					mInputAddress.setText(mdata.get(0).getAddress());
					mInputCode.setText(mdata.get(0).getZipCode());
				}else{
					MyToast.showToast(YiWuInteractiveActivity.this, "输入您的地址").show();
				}
			}
		}
	}
}
