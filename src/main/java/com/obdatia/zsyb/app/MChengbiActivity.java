/*
 * Shows a count passed in by the caller under the "chengbishu" extra, tints the title bar, count
 * text and icons with the stored theme color, and links two rows to other screens. onCreate loads
 * the theme color before initView, which parses it, and find() attaches listeners only after
 * initView has assigned the views.
 */
package com.obdatia.zsyb.app;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obdatia.zsyb.R;

public class MChengbiActivity extends BaseActivity implements View.OnClickListener {
	private ImageView back;
	private RelativeLayout first_item;
	private RelativeLayout second_item;
	private FrameLayout titleBg;
	private SharedPreferences settings;
	private String themeColor;
	private ImageView cbi;
	private ImageView img1;
	private ImageView img2;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mine_chenbi);
		settings = getSharedPreferences("PrefsFile", 0);
		themeColor = settings.getString("ThemeColor", "#e76414");
		initView();
		find();
	}

	private void find() {
		back.setOnClickListener(this);
		first_item.setOnClickListener(this);
		second_item.setOnClickListener(this);
	}

	private void initView() {
		titleBg = (FrameLayout) findViewById(R.id.title_bg);
		titleBg.setBackgroundColor(Color.parseColor(themeColor));
		Intent intent = getIntent();
		// A missing extra shows 0; the empty-string prefix turns the int into text, since setText
		// with a bare int would look it up as a resource id.
		int chengbishu = intent.getIntExtra("chengbishu", 0);
		back = (ImageView) findViewById(R.id.titlecb_back);
		first_item = (RelativeLayout) findViewById(R.id.renwup_first);
		second_item = (RelativeLayout) findViewById(R.id.second_cbitem);
		TextView cbshu = (TextView) findViewById(R.id.text_cbshu);
		cbshu.setTextColor(Color.parseColor(themeColor));
		cbshu.setText("" + chengbishu);
		cbi = (ImageView) findViewById(R.id.tuxiang);
		cbi.setColorFilter(Color.parseColor(themeColor));
		img1 = (ImageView) findViewById(R.id.img1);
		img1.setColorFilter(Color.parseColor(themeColor));
		img2 = (ImageView) findViewById(R.id.img2);
		img2.setColorFilter(Color.parseColor(themeColor));
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.titlecb_back:
			finish();
			break;
		case R.id.renwup_first:
			// Opens the task screen with type 1; the second row opens ShangChenbiActivity with no
			// extras.
			Intent intent = new Intent(this, MineTaskToActivity.class);
			intent.putExtra("type", 1);
			startActivity(intent);
			break;
		case R.id.second_cbitem:
			Intent intent_item = new Intent(this, ShangChenbiActivity.class);
			startActivity(intent_item);
			break;

		default:
			break;
		}
	}
}
