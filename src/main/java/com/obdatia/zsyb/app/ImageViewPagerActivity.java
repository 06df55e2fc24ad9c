/*
 * Shows a full-screen preview of one local image file. onCreate reads the "imgPath" and
 * "mPosition" extras and, if the file exists, displays a downsampled copy produced by dealPic. The
 * left button and the back key close the screen. The right button asks for confirmation and, on
 * delete, returns result code 5 with mPosition to the caller.
 */
package com.obdatia.zsyb.app;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.obdatia.zsyb.R;
import com.obdedex.lib.util.LogHelper;

import java.io.File;

public class ImageViewPagerActivity extends Activity {

	private Button title_left_btn;
	private Button title_right_btn;
	private ImageView img;
	private String imgPath;
	Bitmap defaultbmp;
	LayoutInflater inflater;
	private int screenWidth = 0;
	private int mPosition = 0;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.push_image_viewpager_layout);
		inflater = getLayoutInflater();
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		screenWidth = dm.widthPixels;

		title_left_btn = (Button) findViewById(R.id.push_image_left);
		title_right_btn = (Button) findViewById(R.id.push_image_right);

		img = (ImageView) findViewById(R.id.imageView);
		imgPath = getIntent().getStringExtra("imgPath");
		mPosition = getIntent().getIntExtra("mPosition", 0);

		title_left_btn.setOnClickListener(new LeftButtonClickListener());

		title_right_btn.setOnClickListener(new RightButtonClickListener());

		File srcFile = new File(imgPath);
		// A missing file leaves the image view empty. imgPath must be non-null, since new
		// File(null) throws NullPointerException.
		if (srcFile.exists()) {
			img.setImageBitmap(dealPic(imgPath));
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean callSuper = false;
		switch (keyCode) {
		// 捕获返回键
		case KeyEvent.KEYCODE_BACK:
			finish();

			callSuper = true;

			break;
		}

		return callSuper;
	}

	class LeftButtonClickListener implements View.OnClickListener { // 左
		@Override
		public void onClick(View v) {
			finish();
		}
	}

	class RightButtonClickListener implements View.OnClickListener { // 右

		@Override
		public void onClick(View v) {
			new AlertDialog.Builder(ImageViewPagerActivity.this)
					.setMessage("要删除这张照片吗？")
					.setPositiveButton("删除",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int which) {
									Intent intent = new Intent();
									intent.putExtra("mPosition", mPosition);
									LogHelper.e("mPosition==", mPosition + "");
									// On delete the caller receives result code 5 with the
									// mPosition extra. Cancel only closes the dialog and sets no
									// result.
									setResult(5, intent);
									finish();
								}

							}).setNegativeButton(R.string.cancel,
							new DialogInterface.OnClickListener() {

								@Override
								public void onClick(DialogInterface dialog,
										int which) {
								}
							}).show();
		}

	}

	/**
	 * Returns null for a null drawable. Any drawable that is not a BitmapDrawable makes the cast
	 * throw ClassCastException.
	 */
	public Bitmap drawToBmp(Drawable d) {
		Bitmap bitmap = null;
		if (d != null) {
			BitmapDrawable bd = (BitmapDrawable) d;
			bitmap = bd.getBitmap();
		}
		return bitmap;
	}

	/**
	 * 缩放图片
	 */
	private Bitmap dealPic(String filePath) {
		// 读取图片并设置大小
		BitmapFactory.Options options = new BitmapFactory.Options();
		// The first decode only fills outWidth and outHeight without allocating pixels, which
		// gives the size needed to choose a sample factor.
		options.inJustDecodeBounds = true;
		// 获取这个图片的宽和高
		Bitmap bitmap = BitmapFactory.decodeFile(filePath, options); // 此时返回的bitmap为null

		options.inJustDecodeBounds = false;
		options.inSampleSize = 1; // 默认缩放倍数为1

		// Portrait images are scaled against 780 pixels of height, and all others, including
		// square ones, against 640 pixels of width, flooring the ratio. A 3000x4000 portrait gives
		// 4000/780 = 5.13, so 5, and a 1920x1080 landscape gives 3. The decoder rounds these down
		// to powers of two, 4 and 2. Images below the threshold keep factor 1.
		if (options.outHeight > options.outWidth) { // 如果图片为竖图
			if (options.outHeight >= 780) { // 适配缩放
				options.inSampleSize = (int) (Math
						.floor(options.outHeight / 780d));
			}
		} else { // 如果图片为横向图
			if (options.outWidth >= 640) {
				options.inSampleSize = (int) (Math.floor(options.outWidth / 640d));
			}
		}

		options.inSampleSize = options.inSampleSize;
		bitmap = BitmapFactory.decodeFile(filePath, options);
		return bitmap;
	}
}
