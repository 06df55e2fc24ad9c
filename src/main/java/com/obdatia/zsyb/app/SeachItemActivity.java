/*
 * Shows search-history keywords in a grid and forwards a search to SuareAct. On create it takes
 * the names, Idxs, Urls and imgs lists from the launching intent and copies the first three into
 * separate *_list lists, which go with every forward. It then loads page 1 of up to 15 history
 * entries in GetServiceTask. The grid adapter reads seconddata, which onPostExecute refills before
 * telling the adapter to redraw. Both a keyboard search and a tap on a grid item start SuareAct
 * with the query in the Seachname and edittext extras.
 */
package com.obdatia.zsyb.app;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obdatia.zsyb.R;
import com.obdatia.zsyb.tcact.SuareAct;
import com.obdatia.zsyb.tcparam.GetTcitySerchParam;
import com.obdatia.zsyb.tcparam.GetTcitySerchResult;
import com.obdatia.zsyb.util.ScreenUtils;
import com.obdedex.lib.communication.http.JSONAccessor;
import com.obdedex.lib.util.LogHelper;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class SeachItemActivity extends BaseActivity {
	public static final String TAG = "SeachItemActivity";

	private RelativeLayout searchRe;
	private LinearLayout title_bg;
	private EditText edit_text;
	private TextView seracell;

	/**
	 * Backs the grid adapter and is changed only in onPostExecute, on the main thread, so the
	 * adapter never sees a half-filled list.
	 */
	private List<GetTcitySerchResult.Data.DataSecond> seconddata = new ArrayList<GetTcitySerchResult.Data.DataSecond>();

	private ArrayList<String> names = new ArrayList<String>();
	private ArrayList<String> imgs = new ArrayList<String>();
	private ArrayList<Integer>Idxs = new ArrayList<Integer>();
	private ArrayList<String> Urls = new ArrayList<String>();
	/**
	 * These copies keep what is forwarded to SuareAct separate from names, Idxs and Urls, which
	 * onPostExecute clears.
	 */
	private ArrayList<String> names_list = new ArrayList<String>();
	private ArrayList<Integer>Idxs_list = new ArrayList<Integer>();
	private ArrayList<String> Urls_list = new ArrayList<String>();
	private GridView sou_gridView ;
	private SharedPreferences settings;
	private String themeColor;
	/**
	 * Sent as Idx for grid taps; no shown code changes it from 0, while a typed search sends -1
	 * instead.
	 */
	private int all =0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_seachitem);
		settings = getSharedPreferences("PrefsFile", MODE_PRIVATE);
		// Falls back to the default color when no ThemeColor preference has been saved.
		themeColor = settings.getString("ThemeColor", "#e76414");
		View layoutAll = findViewById(R.id.layout_All);
		ScreenUtils.setTranslucentStatus(SeachItemActivity.this, layoutAll,themeColor);
		findViews();
		init();
		new GetServiceTask().execute();
	}

	@SuppressLint("NewApi")
	private void findViews(){
		title_bg = (LinearLayout) findViewById(R.id.title_bg);
		title_bg.setBackgroundColor(Color.parseColor(themeColor));
		searchRe = (RelativeLayout) findViewById(R.id.ss_b);
		GradientDrawable gd = new GradientDrawable();
		gd.setColor(Color.parseColor("#ffffff"));
		// The corner radius is in pixels, so the rounding of the white search box depends on
		// screen density.
		gd.setCornerRadius(5);
		searchRe.setBackground(gd);
		sou_gridView = (GridView) findViewById(R.id.seach_gridView);
		seracell = (TextView) findViewById(R.id.seracell_txt);
		edit_text = (EditText) findViewById(R.id.cent_edit);
		edit_text.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				// Only the search action opens SuareAct, but true is returned for every action, so
				// the keyboard never acts on any other action either.
				if (actionId == EditorInfo.IME_ACTION_SEARCH){

					Intent itens=new Intent(SeachItemActivity.this, SuareAct.class);
					itens.putExtra("Idx",-1);
					itens.putExtra("Seachname",edit_text.getText().toString().trim());
					itens.putExtra("name","");
					itens.putExtra("edittext",edit_text.getText().toString().trim());
					itens.putExtra("position",0);
					itens.putStringArrayListExtra("names",names_list);
					itens.putIntegerArrayListExtra("Idxs",Idxs_list);
					itens.putStringArrayListExtra("Urls",Urls_list);
					itens.putStringArrayListExtra("imgs",imgs);
					startActivity(itens);

				}
				return true;
			}
		});
	}

	private void init(){
		Intent intent=getIntent();
		imgs = intent.getStringArrayListExtra("imgs");
		names = intent.getStringArrayListExtra("names");
		// The launching intent must carry the names, Idxs and Urls lists, because addAll on a
		// missing one would throw.
		names_list.addAll(names);
		Idxs = intent.getIntegerArrayListExtra("Idxs");
		Idxs_list.addAll(Idxs);
		Urls = intent.getStringArrayListExtra("Urls");
		Urls_list.addAll(Urls);
		seracell.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
				closeKB();
			}
		});
		sou_gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// position indexes the same seconddata list whose size getCount reports, so it
				// stays within range.
				GetTcitySerchResult.Data.DataSecond data = seconddata.get(position);
				Intent itens=new Intent(SeachItemActivity.this, SuareAct.class);
					itens.putExtra("Idx",all);
					itens.putExtra("Seachname",data.getSearchName());
					itens.putExtra("name","");
					itens.putExtra("edittext",data.getSearchName());
					itens.putExtra("position",0);
					itens.putStringArrayListExtra("names",names_list);
					itens.putIntegerArrayListExtra("Idxs",Idxs_list);
					itens.putStringArrayListExtra("Urls",Urls_list);
					itens.putStringArrayListExtra("imgs",imgs);
					startActivity(itens);
			}
		});
		// The adapter is attached before the task returns, so the grid starts empty and fills when
		// onPostExecute calls notifyDataSetChanged.
		MyGridViewAdapter adapter = new MyGridViewAdapter();
		sou_gridView.setAdapter(adapter);
	}


	private void closeKB() {
		// The keyboard is hidden only when a view holds focus, since the window token comes from
		// that view.
		if (getCurrentFocus() != null)
			((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE))
					.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
							InputMethodManager.HIDE_NOT_ALWAYS);
	}

	private class GetServiceTask extends AsyncTask<URL, Void, GetTcitySerchResult>{
		@Override
		protected void onPreExecute() {
			super.onPreExecute();

		}

		@Override
		protected GetTcitySerchResult doInBackground(URL... arg0) {
			GetTcitySerchParam param = new GetTcitySerchParam();
			param.setNewsPaperCodeIdx(Integer.parseInt("8679"));
			// Asks for the first page with at most 15 entries.
			param.setPageSize(15);
			param.setPage(1);
			JSONAccessor mJsonAccessor = new JSONAccessor(SeachItemActivity.this, 2);
			GetTcitySerchResult resultArr = mJsonAccessor.execute("https://cms.newsapp.example/api/Merchant/SercherHistorys", param, GetTcitySerchResult.class);
			// seconddata is replaced in onPostExecute, and only when the server returns at
			// least one item, so an empty reply keeps the old list.
			if (resultArr != null && resultArr.getData() != null && resultArr.getData().getData().size()>0){
				for(GetTcitySerchResult.Data.DataSecond n : resultArr.getData().getData()) {
					LogHelper.d(TAG, n.toString() + ">__________");
				}
			}
			return resultArr;
		}

		@Override
		protected void onPostExecute(GetTcitySerchResult result) {
			super.onPostExecute(result);
			if (result != null && result.getData() != null && result.getData().getData().size()>0){
				// Clearing before addAll makes the new reply replace the old entries rather than
				// add to them.
				seconddata.clear();
				seconddata.addAll(result.getData().getData());
				((BaseAdapter) sou_gridView.getAdapter()).notifyDataSetChanged();
			}
			// Code 0 is required here but not in the block above, so a non-zero reply with items
			// still fills the grid data.
			if (result != null && result.getData() != null && result.getCode() == 0 && result.getData().getData().size() > 0) {
				// This clears only the lists taken from the intent; the *_list copies forwarded to
				// SuareAct keep their contents.
				names.clear();
				Idxs.clear();
				Urls.clear();
				for (int i = 0; i < result.getData().getData().size(); i++) {

				}
			}
		}
	}
	private class MyGridViewAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return seconddata.size();
		}

		@Override
		public GetTcitySerchResult.Data.DataSecond getItem(int position) {
			return seconddata.get(position);
		}

		@Override
		public long getItemId(int position) {
			// The item id is the server's Idx, so an entry keeps the same id after a refill.
			return seconddata.get(position).getIdx();
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder viewHolder;
			// A new row is inflated only when there is no view to reuse; its lookups are cached in
			// a ViewHolder stored as the view's tag and read back for reused views.
			if (convertView == null) {
				viewHolder = new ViewHolder();

				convertView = getLayoutInflater().inflate(R.layout.seachitem_text, parent, false);
				viewHolder.icon = (ImageView) convertView.findViewById(R.id.icon_new);
				viewHolder.sera_item = (TextView) convertView.findViewById(R.id.sera_item);
				convertView.setTag(viewHolder);
			}else {
				viewHolder = (ViewHolder)convertView.getTag();
			}
			GetTcitySerchResult.Data.DataSecond data = seconddata.get(position);
			// Only the keyword text is bound; the icon view is found but never given an image
			// here.
			viewHolder.sera_item.setText(data.getSearchName());
			return convertView;
		}
	}
	/**
	 * Caches the row's child views so getView does not repeat findViewById on reused rows.
	 */
	public class ViewHolder {
		ImageView icon;
		TextView sera_item;
	}
}
