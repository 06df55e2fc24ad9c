/*
 * Lets the user fill in their profile (nickname, sex, invite code and avatar) on a screen tinted
 * with the theme colour from preferences. Tapping the avatar opens a dialog that takes a photo or
 * picks one from the album. onActivityResult then queues the image path in mPhotoList and starts
 * GetInteractiveContentTask, which compresses the first queued image, shows it, uploads it and
 * clears the queue. The save button runs SaveDataTask, which posts nickname, sex and invite code
 * and closes the screen on result code 0. Skip closes the screen without saving.
 */
package com.obdatia.zsyb.app;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.obdatia.zsyb.R;
import com.obdatia.zsyb.common.AppContents;
import com.obdatia.zsyb.common.Settings;
import com.obdatia.zsyb.net.data.ApplyParam;
import com.obdatia.zsyb.net.data.ApplyResult;
import com.obdatia.zsyb.newparam.NiChengParam;
import com.obdatia.zsyb.result.UserInResult;
import com.obdatia.zsyb.util.AndroidBug5497Workaround;
import com.obdatia.zsyb.util.CommonUtils;
import com.obdatia.zsyb.util.RequestPermissionUtil;
import com.obdatia.zsyb.util.ScreenUtils;
import com.obdedex.lib.communication.http.JSONAccessor;
import com.obdedex.lib.util.FileUtils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.UUID;

/**
 * 设置账户资料
 * 
 */
public class SettingZhanghu extends BaseActivity{

	private LinearLayout skip;
	private Button login;
	private ImageView pic;
	private EditText nickName,code;
	private RadioGroup checkSex;
	/**
	 * Starts at 1, the value the male button sets, so a save made without touching the radio group
	 * sends 1.
	 */
	private int sex = 1;
	private RadioButton checkNan,checkNv;
	private FrameLayout title_bg;
	/**
	 * Set by takePicture just before the camera starts; onActivityResult reads it back when the
	 * CAMERA request returns.
	 */
	private File picFile;
	private SharedPreferences preferences;
	private String themeColor;

	private static final int ZHANGHUREQUEST_PERMISSION_CAMERA = 0;
	private static final String PHOTO_TEMP_FILE = "Image.jpg";
	private Uri mImageCaptureUri;
	/**
	 * takePicture opens the camera only while this is below 2; otherwise it shows the need_sc
	 * toast.
	 */
	private int mPictureNumber = 0;
	private String mUuuid;
	/**
	 * Kept in a field so the permission result callback can pass the same dialog to takePicture,
	 * which dismisses it.
	 */
	private Dialog dialogtake;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.setting_zhanghu);
		AndroidBug5497Workaround.assistActivity(this);
		preferences = getSharedPreferences("PrefsFile",
				MODE_PRIVATE);
		// Falls back to "#e76414" when no ThemeColor is stored; the status bar, title, skip text
		// and skip icon all use this value.
		themeColor = preferences.getString("ThemeColor", "#e76414");
		//设置沉浸式状态栏
		View layoutAll = findViewById(R.id.layout_All);
		ScreenUtils.setTranslucentStatus(this,layoutAll,themeColor);
		initView();
	}
	private void initView() {
		title_bg = (FrameLayout) findViewById(R.id.title_bg);
		title_bg.setBackgroundColor(Color.parseColor(themeColor));
		pic = (ImageView)findViewById(R.id.pic_take);
		pic.setOnClickListener(clickListener);
		nickName = (EditText)findViewById(R.id.nick_name);
		code = (EditText)findViewById(R.id.code);
		checkSex = (RadioGroup)findViewById(R.id.check_sex);
		checkNan = (RadioButton)findViewById(R.id.check_nan);
		checkNv = (RadioButton)findViewById(R.id.check_nv);
		login = (Button)findViewById(R.id.save);
		login.setOnClickListener(clickListener);
		skip = (LinearLayout)findViewById(R.id.skip);
		skip.setOnClickListener(clickListener);

		//跳过字体图标设置颜色
		TextView skiptext = (TextView)findViewById(R.id.skip_text);
		skiptext.setTextColor(Color.parseColor(themeColor));
		ImageView skipImg = (ImageView)findViewById(R.id.skip_img);
		skipImg.setColorFilter(Color.parseColor(themeColor));

		// Maps the checked button id to the sex code sent by SaveDataTask: male gives 1, female
		// gives 0; any other id leaves sex unchanged.
		checkSex.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(RadioGroup arg0, int arg1) {
				if(arg1==R.id.check_nan){
					sex = 1;
				}
				if(arg1==R.id.check_nv){
					sex = 0;
				}
			}
		});
	}

	/**
	 * Builds the photo-source dialog from photo_choose_popdialog at full width and wrapped height,
	 * with y set to the display height, and wires its three buttons: camera, album and cancel.
	 */
	private void PopDialog() {
		View view = getLayoutInflater().inflate(R.layout.photo_choose_popdialog, null);
		dialogtake = new Dialog(this, R.style.transparentFrameWindowStyle);
		dialogtake.setContentView(view, new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		Window window = dialogtake.getWindow();
		window.setWindowAnimations(R.style.main_menu_animstyle);
		WindowManager.LayoutParams wl = window.getAttributes();
		wl.x = 0;
		wl.y = getWindowManager().getDefaultDisplay().getHeight();
		wl.width = ViewGroup.LayoutParams.FILL_PARENT;
		wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
		dialogtake.onWindowAttributesChanged(wl);
		dialogtake.setCanceledOnTouchOutside(true);
		dialogtake.show();
		Button paizhao = (Button) dialogtake.findViewById(R.id.first_takep);
		paizhao.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The CAMERA permission is requested under ZHANGHUREQUEST_PERMISSION_CAMERA; when
				// the answer comes back from the system, onRequestPermissionsResult handles that
				// code and calls takePicture too.
				RequestPermissionUtil.request(SettingZhanghu.this, ZHANGHUREQUEST_PERMISSION_CAMERA,
						new RequestPermissionUtil.RequestListener() {

							@Override
							public void callBack() {
								takePicture(dialogtake);
							}
						}, RequestPermissionUtil.CAMERA);

			}
		});

		Button choose_pic = (Button) dialogtake.findViewById(R.id.choose_bypic);
		choose_pic.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(Intent.ACTION_PICK);
				intent.setData(MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
				// The chosen image comes back to onActivityResult under the ALBUM request code.
				startActivityForResult(intent, ALBUM);
				dialogtake.dismiss();
			}
		});
		Button quit = (Button) dialogtake.findViewById(R.id.canquit);
		quit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialogtake.dismiss();
			}
		});
	}

	private void takePicture(Dialog dialogtake) {

		if (mPictureNumber < 2) {
			// Prefixing the current time in milliseconds gives each capture its own name, such as
			// "<millis>Image.jpg", under TEMP_PATH.
			picFile = new File(Settings.TEMP_PATH, System.currentTimeMillis()
					+ PHOTO_TEMP_FILE);
			if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.N){
				CommonUtils.doTakePhotoIn7(this, picFile.getAbsolutePath(), CAMERA);
			}else {
				Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
				mImageCaptureUri = Uri.fromFile(picFile);
				intent.putExtra(MediaStore.EXTRA_OUTPUT, mImageCaptureUri);
				startActivityForResult(intent, CAMERA);
			}
		} else {
			Toast.makeText(SettingZhanghu.this, R.string.need_sc, Toast.LENGTH_SHORT)
					.show();
		}
		// The dialog closes on both branches, including when the toast is shown.
		dialogtake.dismiss();
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		if(requestCode == ZHANGHUREQUEST_PERMISSION_CAMERA){
			// An empty grantResults array, as when the request is interrupted, counts as a denial
			// and shows the toast.
			if(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED){
				takePicture(dialogtake);
			}else{
				Toast.makeText(SettingZhanghu.this, "您未赋予权限，拍摄功能不能使用", Toast.LENGTH_SHORT)
						.show();
			}

		}else{
			super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The camera writes to picFile, so its path is queued and uploaded at once.
		if (CAMERA == requestCode && RESULT_OK == resultCode) {
			mPhotoList.add(picFile.getPath());
			new GetInteractiveContentTask().execute();

		}
		if (ALBUM == requestCode && RESULT_OK == resultCode) {
			Uri uri = data.getData();
			String uuid = UUID.randomUUID().toString();

			// A file Uri gives its path directly; a content Uri is resolved through the "_data"
			// column of the first row; any other scheme leaves path null.
			String path = null;
			if ("file".equals(uri.getScheme())) {
				path = uri.getPath();
			}else if("content".equals(uri.getScheme())){
				Cursor cursor = getContentResolver().query(uri, null, null, null, null);
				if(cursor.moveToFirst()){
					path = cursor.getString(cursor.getColumnIndex("_data"));
				}
			}


			// The picked image is copied into TEMP_PATH as "<uuid>Image.jpg". If path stays null
			// nothing is queued, but the task below still runs and, with an empty list, sends the
			// request without a file.
			if (path != null){
				File tempFile = new File(Settings.TEMP_PATH,
						uuid + PHOTO_TEMP_FILE);
				FileUtils.copyFile(new File(path),tempFile);
				mPhotoList.add(tempFile.getPath());
			}

			new GetInteractiveContentTask().execute();

		}
	}

	/**
	 * Decodes the file at full size. It returns null when the file is missing or cannot be
	 * decoded.
	 */
	public static Bitmap getLoacalBitmap(String url) {
		Bitmap bitmap = null;
		try {
			FileInputStream fis = new FileInputStream(url);  //准备好要读取的文件

			bitmap = BitmapFactory.decodeStream(fis);  //把流中的数据转换成图片

		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
		return bitmap;  //把图片返回给调用者
	}

	/**
	 * Does not copy bytes as they are: it writes the recompressed JPEG from imageZoom. It returns
	 * false when src is missing or any exception is thrown, and true otherwise, even when no bytes
	 * were written.
	 */
	public boolean copy2File(File src, File dist) {
		boolean isCopy = false;
		if (!src.exists()) {

		} else {
			BufferedOutputStream bos = null;
			BufferedInputStream bis = null;
			try {
				dist.getParentFile().mkdirs();
				dist.createNewFile();
				bos = new BufferedOutputStream(new FileOutputStream(dist));
				byte[] b = imageZoom(src);
				if(b !=null){
					bos.write(b);
				}
				bos.flush();
				isCopy = true;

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

		return isCopy;
	}

	/**
	 * 图片压缩
	 * @param srcFile
	 */
	private byte[] imageZoom(File srcFile){
		// Sizes are compared in whole kilobytes. Worked case: a 600 KB file gives l=600 and fii=4,
		// so a 2000x1000 bitmap is scaled by 1/sqrt(4) to 1000x500, a quarter of the pixels, and
		// saved at quality 50. Files of 150 KB or less are only re-encoded at quality 70, and
		// because of integer division 150.9 KB still counts as 150.
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		Bitmap srcBitmap = zoomBimtapFile(srcFile.getPath(), null);
		long bmpSize = srcFile.length();
		long l = bmpSize/1024;
		double fii;
		if(l>150){
			fii = (l * 1.0D)/150;
			Bitmap swapBitmap = null;
			try{
				swapBitmap = zoomImage(srcBitmap, srcBitmap.getWidth()/Math.sqrt(fii),
						srcBitmap.getHeight()/Math.sqrt(fii));
				if(srcBitmap!=null){
					srcBitmap.recycle();
					srcBitmap = null;
				}
				swapBitmap.compress(Bitmap.CompressFormat.JPEG, 50, baos);
				if(swapBitmap!=null){
					swapBitmap.recycle();
				}
			}catch(OutOfMemoryError oom){
				// If scaling runs out of memory, the unscaled source is encoded at quality 70
				// instead.
				srcBitmap.compress(Bitmap.CompressFormat.JPEG, 70, baos);
			}

		}else{
			srcBitmap.compress(Bitmap.CompressFormat.JPEG, 70, baos);
		}
		// Reached with a live source only on the small-file path or after the out-of-memory
		// fallback; the scaled path already cleared it.
		if(srcBitmap!=null){
			srcBitmap.recycle();
		}
		return baos.toByteArray();
	}

	/**
	 * 根据 bmpFile获取位图
	 *
	 * @param bmpFile
	 * @return
	 */
	private Bitmap zoomBimtapFile(String bmpFile,
								  BitmapFactory.Options opts) {
		// With null opts and a missing file this returns null at once. Otherwise it makes up to
		// two decode attempts: an OutOfMemoryError doubles inSampleSize from 1 to 2, so the retry
		// decodes at half the width and height. A FileNotFoundException stops the loop and returns
		// null.
		Bitmap bitmap = null;
		if (opts == null) {
			if (bmpFile != null && new File(bmpFile).exists()) {
				opts = new BitmapFactory.Options();
				opts.inSampleSize = 1;
			} else {
				return bitmap;
			}
		}
		for (int i = 0; i < 2; i++) {
			FileInputStream is = null;
			try {
				is = new FileInputStream(bmpFile);
				bitmap = BitmapFactory.decodeStream(is, null, opts);
				try {
					is.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
				break;
			} catch (OutOfMemoryError e) {
				e.printStackTrace();
				opts.inSampleSize *= 2;
				try {
					is.close();
				} catch (IOException e1) {
					e1.printStackTrace();
				}
			} catch (FileNotFoundException e) {
				break;
			}
		}

		return bitmap;
	}

	/**
	 * Scale factors are target size divided by current size, so 2000 to 1000 gives 0.5.
	 * createBitmap applies the matrix with filtering on.
	 */
	public Bitmap zoomImage(Bitmap bgimage, double newWidth,
							double newHeight) {
		// 获取这个图片的宽和高
		float width = bgimage.getWidth();
		float height = bgimage.getHeight();
		// 创建操作图片用的matrix对象
		Matrix matrix = new Matrix();
		// 计算宽高缩放率
		float scaleWidth = ((float) newWidth) / width;
		float scaleHeight = ((float) newHeight) / height;
		// 缩放图片动作
		matrix.postScale(scaleWidth, scaleHeight);
		Bitmap bitmap = Bitmap.createBitmap(bgimage, 0, 0, (int) width,
				(int) height, matrix, true);
		return bitmap;
	}

	//异步保存资料任务
	private class SaveDataTask extends AsyncTask<URL, Void, UserInResult>{
		private int sex;
		private String nickName;
		private String userInviteCode;
		/**
		 * The values are captured when save is clicked, so later edits to the fields do not change
		 * a save already in flight.
		 */
		public SaveDataTask(String nickName, int sex,String userInviteCode) {
			this.nickName = nickName;
			this.sex = sex;
			this.userInviteCode = userInviteCode;
		}

		@Override
		protected UserInResult doInBackground(URL... params) {
			UserInResult Result; // 返回的result对象
			//封装请求数据
			NiChengParam Param = new NiChengParam();
			Param.setUser_RealName(nickName);
			Param.setSex(sex);
			boolean isMale;
			// Only 1 counts as male. The in-memory user info is updated before the request is
			// sent, whatever the server answers.
			if(sex == 1){
				isMale = true;
			}
			else
				isMale = false;

			AppContents.getUserInfo().setSex(isMale);
			Param.setUserInviteCode(userInviteCode);

			JSONAccessor accessor = new JSONAccessor(SettingZhanghu.this,
					1);
			// The session id of the current user is passed as the token query parameter.
			Result = accessor.execute("https://cms.example/api/User/Update?token="
					+ AppContents.getUserInfo().getSessionId(), Param,
					UserInResult.class);
			return Result;
		}

		@Override
		protected void onPostExecute(UserInResult result) {
			super.onPostExecute(result);
			// A null result shows no toast and keeps the screen open. The button is reset in every
			// case, and a code of 0 closes the screen.
			if(result != null){
				Toast.makeText(SettingZhanghu.this, result.getMessage(),
						Toast.LENGTH_SHORT).show();
				int Code = result.getCode();//返回状态码
				if (Code==0) {
					finish();
				}
			}
			login.setText("完成");
			login.setClickable(true);
		}
	}

	//点击事件
	View.OnClickListener clickListener = new View.OnClickListener() {

		@Override
		public void onClick(View view) {
			switch (view.getId()) {
				case R.id.pic_take:
					PopDialog();// 弹出窗口，选择拍照还是相册
					break;
				case R.id.save:
					String Name = nickName.getText().toString().trim();
					String sCode = code.getText().toString().trim();
					// The button stays unclickable until SaveDataTask.onPostExecute restores it,
					// so a second save cannot start while one is running.
					login.setText("正在提交···");
					login.setClickable(false);
					SaveDataTask task = new SaveDataTask(Name, sex, sCode);
					task.execute();
					break;
				case R.id.skip:
					finish();
					break;
			}
		}
	};

	//相册选图片
    private final int ALBUM = 123;
    //拍照
	private final int CAMERA = 321;
	/**
	 * Started after every camera or album result. It shows a progress dialog, uploads the first
	 * queued image off the main thread and clears the queue when done.
	 */
	private class GetInteractiveContentTask extends
			AsyncTask<Integer, Void, ApplyResult> {

		ProgressDialog progressDialog;

		@Override
		protected void onPreExecute() {
			progressDialog = new ProgressDialog(SettingZhanghu.this);
			progressDialog.cancel();
			// Touching outside does not dismiss the dialog; only onPostExecute does.
			progressDialog.setCanceledOnTouchOutside(false);
			progressDialog.setMessage(getString(R.string.being_submitted));
			progressDialog.show();
			super.onPreExecute();
		}

		@Override
		protected ApplyResult doInBackground(Integer... params) {
			// 提交过程
			ApplyParam Param = new ApplyParam();
			// A file is attached only when RESERVE_PATH exists or can be created. Otherwise the
			// request is still sent, but without a file.
			if (mPhotoList != null
					&& (new File(Settings.RESERVE_PATH).exists()
					|| new File(Settings.RESERVE_PATH).mkdirs())) {
				// Only the first queued path is used, even if more are present.
				if (mPhotoList != null && mPhotoList.size() > 0) {
					// 生成临时文件
					try {
						String photoUuid = UUID.randomUUID().toString();
						File mTempFile = new File(Settings.RESERVE_PATH,
								photoUuid + PHOTO_TEMP_FILE);
						// The compressed copy in RESERVE_PATH is what gets uploaded, while the
						// preview below is decoded from the original, uncompressed file.
						copy2File(new File(mPhotoList.get(0)), mTempFile);
						Param.setZipFile(mTempFile);
						final Bitmap bitmap = getLoacalBitmap(mPhotoList.get(0));
						// 界面更新须在主线程
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								pic.setImageBitmap(bitmap);
							}
						});
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
			// This runs whether or not a file was attached.
			JSONAccessor jsonAccessor = new JSONAccessor(
					SettingZhanghu.this, 3);
			ApplyResult result = jsonAccessor.execute("https://cms.example/api/User/UploadUserAvatar?Token="
					+ AppContents.getUserInfo().getSessionId(), Param, ApplyResult.class);
			return result;
		}

		@Override
		protected void onPostExecute(ApplyResult result) {
			super.onPostExecute(result);
			progressDialog.dismiss();
			// The queue is cleared after every upload, so the next pick is uploaded, not index 0
			// of an earlier one.
			if (result != null && result.getMessage()!=null) {
				Toast.makeText(SettingZhanghu.this, result.getMessage(),Toast.LENGTH_SHORT).show();
			}
			mPhotoList.clear();
		}
	}
	/**
	 * Filled only by onActivityResult and cleared only by GetInteractiveContentTask.onPostExecute.
	 * It is created along with the activity, so it is never null here.
	 */
	private ArrayList<String> mPhotoList = new ArrayList<String>();

}
