/*
 * Answers a web page's file-chooser request with a picked image, a camera photo, a picked video or
 * a recorded video. selectImage stores the page's callback, either the single-Uri kind or the
 * Uri-array kind, and shows a bottom sheet whose buttons start activities for result on the host
 * Activity. The host has to forward its activity results into getResultCode, which turns each
 * request code into a Uri, hands it to the stored callback and clears it. While either callback is
 * stored, further selectImage calls are ignored. Camera photos go to a timestamped file under
 * external storage and are registered with the media store.
 */
package com.obdatia.zsyb.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.obdatia.zsyb.R;
import com.obdatia.zsyb.argtool.ImageUtil;
import com.tencent.smtt.sdk.ValueCallback;

import java.io.File;

public class UploadWebImage {

	private Activity context;
	private boolean isShowVideoBtn;
	private Dialog dialogtake;
	public final static int WLWZWEBREQUEST_PERMISSION_CAMERA  =  0;
	public  final static int FILECHOOSER_RESULTCODE=1;
	private  final static int REQ_CAMERA=2;


	private  final static int REQUEST_CODE_PICK_IMAGE=0; //选择一张图片


	/**
	 * Kept from the picture chooser so getResultCode can pass it back to ImageUtil.retrievePath
	 * along with the returned data.
	 */
	private Intent mSourceIntent;
	/**
	 * Whichever of these two is non-null receives the result; both must be null again before
	 * selectImage accepts a new request.
	 */
	private ValueCallback<Uri> mUploadMessage;
	private ValueCallback<Uri[]> mValueCallback;

	private Uri				     cameraUri;		   	// 用于保存调用相机拍照后所生成的文件
	private String				 imagePaths;		// 相机拍照后，照片的存储路径

	public UploadWebImage(Activity c, boolean isShowVideoButton) {
		context = c;
		isShowVideoBtn = isShowVideoButton;
	}

	public final void selectImage(ValueCallback<Uri> uploadMsg,ValueCallback<Uri[]> valueCallback) {
		// A request is accepted only when no earlier callback is still waiting. Without mounted
		// storage, the request is answered at once through the cancel branch of getResultCode,
		// which sends null and clears both callbacks.
		if (mUploadMessage == null && mValueCallback == null) {
			mUploadMessage  =  uploadMsg;
			mValueCallback=valueCallback;
			if(checkSDcard()){
				PopDialog();
			} else {
				getResultCode(REQUEST_CODE_PICK_IMAGE, Activity.RESULT_CANCELED, null);
			}

		}
	}


	private void PopDialog() {

		View view = context.getLayoutInflater().inflate(R.layout.photo_choose_popdialog, null);

		dialogtake = new Dialog(context, R.style.transparentFrameWindowStyle);
		dialogtake.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));

		Window window = dialogtake.getWindow();
		window.setWindowAnimations(R.style.main_menu_animstyle);
		WindowManager.LayoutParams wl = window.getAttributes();
		wl.x = 0;
		wl.y = context.getWindowManager().getDefaultDisplay().getHeight();
		// 设置显示位置
		wl.width=ViewGroup.LayoutParams.MATCH_PARENT;
		wl.height=ViewGroup.LayoutParams.WRAP_CONTENT;
		dialogtake.onWindowAttributesChanged(wl);
		// 点击外围不解散
		dialogtake.setCanceledOnTouchOutside(false);
		// Back-key cancellation is routed through getResultCode as RESULT_CANCELED, so the page's
		// callback receives null instead of staying pending.
		dialogtake.setOnCancelListener(new DialogInterface.OnCancelListener() {
			@Override
			public void onCancel(DialogInterface dialog) {
				getResultCode(REQUEST_CODE_PICK_IMAGE, Activity.RESULT_CANCELED, null);
			}
		});
		dialogtake.show();

		Button paizhao = (Button) dialogtake.findViewById(R.id.first_takep);
		paizhao.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// openCarcme runs from the listener that RequestPermissionUtil calls back for the
				// camera permission, not directly from the click.
				RequestPermissionUtil.request(context, WLWZWEBREQUEST_PERMISSION_CAMERA, new RequestPermissionUtil.RequestListener(){
					@Override
					public void callBack() {
						openCarcme();
					}
				},RequestPermissionUtil.CAMERA);
			}
		});

		Button choose_pic = (Button) dialogtake.findViewById(R.id.choose_bypic);
		choose_pic.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				mSourceIntent = ImageUtil.choosePicture();
				context.startActivityForResult(mSourceIntent, REQUEST_CODE_PICK_IMAGE);

				// dismiss() does not fire the OnCancelListener, so the callback stays stored until
				// the picker's result reaches getResultCode.
				dialogtake.dismiss();

			}
		});
		Button choose_video = (Button) dialogtake.findViewById(R.id.choose_byvideo);
		choose_video.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				String model = Build.MODEL;
				Intent intent = new Intent();
				// One device model gets a generic content picker filtered to video. All others
				// pick from the media store's external video collection. The literal 3 equals
				// REQUEST_CODE_PICK_VIDEO, which getResultCode matches.
				if (model.equals("M57AC")) {
					intent.setType("video/*");
					intent.setAction(Intent.ACTION_GET_CONTENT);
				} else {
					intent.setAction(Intent.ACTION_PICK);
					intent.setData(MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
				}

				context.startActivityForResult(intent, 3);

				dialogtake.dismiss();

			}
		});

		Button choose_cameravideo = (Button) dialogtake.findViewById(R.id.choose_byCameraVideo);
		choose_cameravideo.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				RequestPermissionUtil.request(context, WLWZWEBREQUEST_PERMISSION_CAMERA, new RequestPermissionUtil.RequestListener(){
					@Override
					public void callBack() {
						openRecordVideo();
					}
				},RequestPermissionUtil.CAMERA);
			}
		});

		Button quit = (Button) dialogtake.findViewById(R.id.canquit);
		quit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// Answers the single-Uri callback with null if it is present, otherwise the array
				// callback. This path also uses dismiss(), so the cancel listener does not run.
				if (mUploadMessage != null) {
					mUploadMessage.onReceiveValue(null);
					mUploadMessage = null;
				} else if (mValueCallback != null) {
					mValueCallback.onReceiveValue(null);
					mValueCallback = null;
				}
				dialogtake.dismiss();
			}
		});
		TextView line1 = (TextView) dialogtake.findViewById(R.id.linepic);
		TextView line2 = (TextView) dialogtake.findViewById(R.id.linevideo);
		// The flag decides which pair of buttons is offered, the two video actions or the two
		// image actions. It also hides the divider that belongs to the hidden pair.
		if (isShowVideoBtn) {
			choose_video.setVisibility(View.VISIBLE);
			choose_cameravideo.setVisibility(View.VISIBLE);
			choose_pic.setVisibility(View.GONE);
			paizhao.setVisibility(View.GONE);
			line1.setVisibility(View.GONE);
		} else {
			choose_video.setVisibility(View.GONE);
			choose_cameravideo.setVisibility(View.GONE);
			choose_pic.setVisibility(View.VISIBLE);
			paizhao.setVisibility(View.VISIBLE);
			line2.setVisibility(View.GONE);
		}
	}


	public final boolean checkSDcard(){
		// True only in the MEDIA_MOUNTED state; any other state shows a toast asking for a storage
		// card and returns false.
		boolean flag=Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
		if(!flag){
			Toast.makeText(context, "请插入手机存储卡再使用本功能", Toast.LENGTH_SHORT).show();
		}
		return flag;
	}
	/**
	 * 打开相机
	 */
	public void openCarcme(){

		// 在临时目录中创建用于存储拍照后图片的文件
		imagePaths = Environment.getExternalStorageDirectory().getPath()+"/fuiou_wmp/temp/"+System.currentTimeMillis()+".jpg";
		File vFile = new File(imagePaths);
		// A missing file gets its parent directories created so the camera can write there. An
		// existing file of the same name is deleted first, so the capture starts with no file.
		if(!vFile.exists()){
			File vDirPath = vFile.getParentFile();
			vDirPath.mkdirs();
		}else{
			if(vFile.exists()){
				vFile.delete();
			}
		}
		// cameraUri and imagePaths are read back later by getResultCode and afterOpenCamera under
		// REQ_CAMERA.
		cameraUri = Uri.fromFile(vFile);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
		{
			CommonUtils.doTakePhotoIn7(context, vFile.getAbsolutePath(), REQ_CAMERA);
		}
		else
		{
			Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			intent.putExtra(MediaStore.EXTRA_OUTPUT,cameraUri);
			context.startActivityForResult(intent,REQ_CAMERA);
		}
		if(dialogtake!=null){
			dialogtake.dismiss();
		}
	}

	public void openRecordVideo(){

		Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);

		// The size limit is 1024 * 1024 * 100 = 104,857,600 bytes. The recording comes back under
		// request code 4.
		intent.putExtra(MediaStore.EXTRA_SIZE_LIMIT, 1024 * 1024 * 100);

		context.startActivityForResult(intent,REQUEST_CODE_PICK_CAMERA_VIDEO);

		if(dialogtake!=null){
			dialogtake.dismiss();
		}
	}

	private  final static int REQUEST_CODE_PICK_VIDEO=3;	   // 在Activity中选择一个视频作为消息
	private  final static int REQUEST_CODE_PICK_CAMERA_VIDEO=4; //选择一个摄像视频

	/**
	 * Must be called from the host Activity's onActivityResult with the arguments unchanged. A
	 * request code not listed below leaves needuri null, and that null is still delivered.
	 */
	public  void  getResultCode(int requestCode,int resultCode,Intent data){

		if(resultCode == Activity.RESULT_OK) {
			Uri needuri = null;
			switch (requestCode) {
				case REQUEST_CODE_PICK_IMAGE:  //选择了一张图片
					try {
						String sourcePath =ImageUtil.retrievePath(context, mSourceIntent,
								data);
						// The path becomes a file Uri only when it is non-empty and the file
						// exists; otherwise, or on an exception, needuri stays null.
						if (!TextUtils.isEmpty(sourcePath) && (new File(sourcePath)).exists()) {
							needuri=Uri.fromFile(new File(sourcePath));
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
					break;
				case REQ_CAMERA:  //调用了相机
					// The photo was written where openCarcme asked, so data is not read. The file
					// is registered with the gallery and the prepared Uri is returned.
					afterOpenCamera();
					needuri=cameraUri;
					break;
				case REQUEST_CODE_PICK_VIDEO: {
					//选择了一个视频

					try {

						Uri videouri = data.getData();
						String path = null;
						// A file Uri gives its path directly. A content Uri is queried, and the
						// DATA column of the first row is used as the path.
						if ("file".equals(videouri.getScheme())) {
							path = videouri.getPath();
						} else if ("content".equals(videouri.getScheme())) {
							Cursor cursor = context.getContentResolver().query(videouri, null, null,
									null, null);
							cursor.moveToFirst();

							if (cursor.moveToFirst()) {

								path = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.DATA));

								String szie_byte = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.SIZE));

								// This is integer division of the byte count, then plus one; for
								// example, 5242880 bytes gives 5 + 1 = 6.
								int szie_mb = (int) (Integer.parseInt(szie_byte) / 1024 / 1024) + 1;


							}
							cursor.close();
						}

						// If no path was found, new File(null) throws NullPointerException, which
						// the catch absorbs, leaving needuri null.
						needuri=Uri.fromFile(new File(path));

					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				break;
				case REQUEST_CODE_PICK_CAMERA_VIDEO: {
					//录制了一个视频

					if (data != null) {
						needuri = data.getData();
					}
				}
				break;
			}

			// The single-Uri callback takes precedence. The array callback always gets a
			// one-element array, so a failed lookup arrives as an array holding null rather than
			// as null.
			if (mUploadMessage!=null){
				mUploadMessage.onReceiveValue(needuri);
                mUploadMessage=null;
			}
			else if (mValueCallback!=null){
				Uri[] vuris=new Uri[1];
				vuris[0]=needuri;
				mValueCallback.onReceiveValue(vuris);
				mValueCallback=null;
			}
		}
		else {
			// Any non-OK result answers both callbacks with null and clears them, which frees
			// selectImage for the next request.
			if(this.mUploadMessage!=null){
				this.mUploadMessage.onReceiveValue(null);
				this.mUploadMessage = null;
			}
			if(this.mValueCallback!=null){
				this.mValueCallback.onReceiveValue(null);
				this.mValueCallback = null;
			}
		}
	}

	/**
	 * Relies on imagePaths having been set by the preceding openCarcme call.
	 */
	private void  afterOpenCamera()
	{
		File f = new File(imagePaths);
		addImageGallery(f);
	}

	//  将照片登记到媒体库，使其能在相册中显示
	private void addImageGallery(File file) {
		ContentValues values = new ContentValues();
		values.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());
		values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
		context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
	}

}
