/*
 * Builds a discovery page as a fragment with four sections: a looping slider of featured
 * activities, three fixed category tiles with an expandable grid of the remaining categories, a
 * grid of recommended articles, and a list of hot activities. onCreate opens the three DAOs.
 * onActivityCreated then wires pull-to-refresh, looks up views and adapters, fills each section
 * from the local database, starts four AsyncTasks and registers the click handlers. On a usable
 * response, each task replaces the list behind one adapter on the main thread, and that response
 * is written back into the matching database rows. The click handlers index straight into those
 * same lists.
 */
package com.obdatia.zsyb.page;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.obdatia.zsyb.R;
import com.obdatia.zsyb.adapter.SkipNewsDetail;
import com.obdatia.zsyb.app.CityPlayActivity;
import com.obdatia.zsyb.app.LoginActivity;
import com.obdatia.zsyb.app.ShangChenbiActivity;
import com.obdatia.zsyb.app.SortListNeActivity;
import com.obdatia.zsyb.app.TouPiaoActivity;
import com.obdatia.zsyb.app.WebActivity;
import com.obdatia.zsyb.common.AppContents;
import com.obdatia.zsyb.common.Constants;
import com.obdatia.zsyb.data.Article;
import com.obdatia.zsyb.db.dao.ArticleDao;
import com.obdatia.zsyb.db.dao.ClassifysDao;
import com.obdatia.zsyb.db.dao.FindHotDataDao;
import com.obdatia.zsyb.newparam.HotParam;
import com.obdatia.zsyb.newparam.RecommendParam;
import com.obdatia.zsyb.newparam.SortNearParam;
import com.obdatia.zsyb.newparam.TopArtParam;
import com.obdatia.zsyb.result.FindHotData;
import com.obdatia.zsyb.result.ReArticleList;
import com.obdatia.zsyb.result.SortNearResult;
import com.obdatia.zsyb.result.TopArtResult;
import com.obdatia.zsyb.tcparam.Classifys;
import com.obdatia.zsyb.util.ChooseH5orList;
import com.obdatia.zsyb.view.DefineGirdView;
import com.obdatia.zsyb.view.DefineListview;
import com.obdatia.zsyb.view.MyGallery;
import com.obdatia.zsyb.view.UpGridView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.obdedex.lib.communication.http.JSONAccessor;
import com.obdedex.lib.util.DensityUtils;

import java.net.URL;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class FourthActivity extends  BaseFragment implements View.OnClickListener {
	/**
	 * Caches FindHotData rows by data type: type 1 holds the slider items written by
	 * TopArticleTask, and type 2 holds the hot activities written by HotTask. getLocalData reads
	 * both back.
	 */
	private FindHotDataDao hotDataDao;
	private ImageView first_image,second_image,third_image,sort_img,cbiImg,cityImg;
	private TextView im_pfirst,im_psecond,tui_text,first_name,second_name,third_name,
			mTopServiceTittle,cbiText,cityText;
	/**
	 * Holds the latest RecommendTask response; it is assigned on the background thread in
	 * doInBackground, and the same object is handed to onPostExecute.
	 */
	private ReArticleList JsonResult;
	private ImageView im_pthird;
	/**
	 * setClassifyGridview appends the idx and name of the first up to three categories to Idxs and
	 * Names on every call.
	 */
	private List<String> Names= new ArrayList<String>();
	private List<String> Images= new ArrayList<String>();
	private List<Integer>Idxs=new ArrayList<Integer>();
	/**
	 * Recommended articles shown by tui_adapter; the tui grid click handler uses the clicked
	 * position as an index into this list, so it must match what the adapter shows.
	 */
	private List<Article> blist= new ArrayList<Article>();
	private MyGridViewAdapter mMyGridViewAdapter;
	private TuiGridviewAdapter tui_adapter;
	private UpGridView tui_girdview;
	private LinearLayout service_mar,hor_tent;//线性分类，和间隔的terview垂直和水平
	/**
	 * One indicator dot per slider item, in the same order as mTopArticleList, rebuilt by
	 * getPointImage; the gallery selection listener highlights the dot whose index equals the real
	 * item index.
	 */
	private List<ImageView> mPointImageList = new ArrayList<ImageView>();
	private MyGalleryAdapter mMyGalleryAdapter;
	private RelativeLayout more_dis,mPhotoTitleLayout,allay,money_city,first_relative,second_relative,thid_relative,hothead;
	private LinearLayout mPointPhotoLayout;
	private MyGallery mMyGallery;
	private DefineListview artList;//热门活动
	private RelativeLayout play;
	/**
	 * True while sort_grid is expanded; it starts false and is flipped by each tap on sort_img.
	 */
	private boolean isShow;
	private ArticleDao articleDao;
	private ClassifysDao classifysDao;
	/**
	 * mPageIndex + 1 is the page RecommendTask asks for, so at the default 0 it requests page 1.
	 * mCityId is sent with the category query and passed on as the CityID extra when a category
	 * list is opened.
	 */
	private int mPageIndex,mCityId=0;
	/**
	 * Categories after the first three, backing MyGridViewAdapter and the sort_grid click handler;
	 * setClassifyGridview clears and refills it.
	 */
	private List<Classifys> nlist= new ArrayList<Classifys>();
	/**
	 * Slider items. getLocalData replaces this reference with the list returned by the DAO, and
	 * TopArticleTask clears and refills whichever list it then holds; the adapter and listeners
	 * read the field on each use, so they see the current list.
	 */
	private List<FindHotData> mTopArticleList = new ArrayList<FindHotData>();
	private DefineGirdView sort_grid;//分类的gridview
	/**
	 * themeColor is parsed with Color.parseColor for every tinted view in initViews; column_name
	 * is handed to SkipNewsDetail when a recommended article is opened.
	 */
	private String themeColor,column_name="新闻";
	private SmartRefreshLayout smartRefreshLayout;
	private FrameLayout titleBg;
	/**
	 * Hot activities; this same list object is passed to ActionAdapter, so adding to or clearing
	 * tlist changes the adapter's data directly and only notifyDataSetChanged is needed
	 * afterwards.
	 */
	private List<FindHotData> tlist= new ArrayList<FindHotData>();
	private ActionAdapter artadapter;
	/**
	 * Full category list including the three tile entries; the tile clicks in onClick read indexes
	 * 0 to 2 of it, while nlist holds only the entries after those.
	 */
	private List<Classifys> newlist= new ArrayList<Classifys>();
	private final static String TAG="FourthActivity";

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The theme color is read here, before any view exists, because initViews parses it for
		// the title bar and the tinted icons and texts.
		themeColor= AppContents.getParameters().getThemeColor();
		// All three DAOs share getHelper; if a constructor throws, the exception is only logged
		// and the DAOs after the failing one are left null.
		try {
			articleDao=new ArticleDao(getHelper());
			classifysDao=new ClassifysDao(getHelper());
			hotDataDao=new FindHotDataDao(getHelper());
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater,
			@Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		// attachToRoot is false because the fragment machinery adds the returned view to the
		// container itself.
		View view = inflater.inflate(R.layout.activity_discorypage, container,false);
		return view;
	}
	
	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		// Runs after onCreateView, so getView is non-null. refresh comes before initViews because
		// the tasks started there call refreshFinish on smartRefreshLayout, and find comes after
		// initViews because it registers listeners on the views initViews looks up.
		super.onActivityCreated(savedInstanceState);
		refresh();
		initViews();
		find();
	}


	@SuppressLint("HandlerLeak")
	public void refresh(){
		smartRefreshLayout=(SmartRefreshLayout)getView().findViewById(R.id.refresh_layout);
		smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
			@Override
			public void onRefresh(@NonNull RefreshLayout refreshLayout) {
		 		new TopArticleTask().execute();
				new RecommendTask().execute();
				new SortNearTask().execute();
				new HotTask().execute();
			}
		});
	}

	private void refreshFinish(){
		// Closes the refresh header after a delay of 100 ms.
		smartRefreshLayout.finishRefresh(100);
	}
	
	/**
	 * Every adapter is created and attached before getLocalData, because getLocalData and
	 * setFindTop call notifyDataSetChanged on them and setFindTop builds the indicator dots.
	 * Cached content appears first, and the four network tasks then overwrite it.
	 */
	private void initViews() {
		titleBg=(FrameLayout)getView().findViewById(R.id.title_bg);
		// Color.parseColor throws IllegalArgumentException for a string it cannot parse, so an
		// unusable theme color stops the page from being set up.
		titleBg.setBackgroundColor(Color.parseColor(themeColor));
		cbiImg=(ImageView)getView().findViewById(R.id.cbi);
		cbiImg.setColorFilter(Color.parseColor(themeColor));
		cbiText=(TextView)getView().findViewById(R.id.cbi_text);
		cbiText.setTextColor(Color.parseColor(themeColor));
		cityImg=(ImageView)getView().findViewById(R.id.city_play);
		cityImg.setColorFilter(Color.parseColor(themeColor));
		cityText=(TextView)getView().findViewById(R.id.city_play_text);
		cityText.setTextColor(Color.parseColor(themeColor));
		tui_girdview= (UpGridView) getView().findViewById(R.id.find_gallery);
		first_image=(ImageView)getView().findViewById(R.id.img_fview);
		second_image=(ImageView)getView().findViewById(R.id.imag_sesort);
		third_image=(ImageView)getView().findViewById(R.id.imag_th);
		service_mar=(LinearLayout)getView().findViewById(R.id.ser_margic);
		hothead=(RelativeLayout)getView().findViewById(R.id.title_hothead);
		im_pfirst=(TextView)getView().findViewById(R.id.tui_newp);
		im_pfirst.setTextColor(Color.parseColor(themeColor));
		im_psecond=(TextView)getView().findViewById(R.id.text_morep);
		im_psecond.setTextColor(Color.parseColor(themeColor));
		im_pthird=(ImageView)getView().findViewById(R.id.run_more);
		im_pthird.setColorFilter(Color.parseColor(themeColor));
		tui_text=(TextView)getView().findViewById(R.id.tui_new);
		tui_text.setTextColor(Color.parseColor(themeColor));
		TextView hot=(TextView)getView().findViewById(R.id.hot_activity);
		hot.setTextColor(Color.parseColor(themeColor));
		allay=(RelativeLayout)getView().findViewById(R.id.allay_sort);
		hor_tent=(LinearLayout)getView().findViewById(R.id.hor_content);
		play=(RelativeLayout)getView().findViewById(R.id.act_play);
		play.setOnClickListener(this);
		first_relative=(RelativeLayout)getView().findViewById(R.id.first_jujia);
		first_relative.setOnClickListener(this);
		second_relative=(RelativeLayout)getView().findViewById(R.id.second_zou);
		second_relative.setOnClickListener(this);
		thid_relative=(RelativeLayout)getView().findViewById(R.id.thid_zou);
		thid_relative.setOnClickListener(this);
		first_name=(TextView)getView().findViewById(R.id.fsorttext);
		second_name=(TextView)getView().findViewById(R.id.sesorttext);
		third_name=(TextView)getView().findViewById(R.id.thirdst_text);
		sort_img=(ImageView)getView().findViewById(R.id.click_image);
		more_dis=(RelativeLayout)getView().findViewById(R.id.more_disdata);
		money_city=(RelativeLayout)getView().findViewById(R.id.mon_city);
		
		sort_grid= (DefineGirdView) getView().findViewById(R.id.sort_gridview);
		mMyGridViewAdapter=new MyGridViewAdapter();
		sort_grid.setAdapter(mMyGridViewAdapter);
	
		tui_adapter=new TuiGridviewAdapter();
		tui_girdview.setAdapter(tui_adapter);
		
		mTopServiceTittle=(TextView) getView().findViewById(R.id.news_addname);
		mMyGallery = (MyGallery) getView().findViewById(R.id.addtop_gallery);//头图
		mPointPhotoLayout = (LinearLayout) getView().findViewById(R.id.point_addimage);  
		mPhotoTitleLayout=(RelativeLayout)getView().findViewById(R.id.photo_add_layout);
		
		artList=(DefineListview)getView().findViewById(R.id.artListview);
		// ActionAdapter keeps a reference to tlist itself, not a copy, so later changes to tlist
		// show up after notifyDataSetChanged.
		artadapter=new ActionAdapter(tlist);
		artList.setAdapter(artadapter);

		mMyGalleryAdapter = new MyGalleryAdapter();
		mMyGallery.setAdapter(mMyGalleryAdapter);

		// A database failure here is only logged; sections after the failing query stay empty
		// until the network tasks below fill them.
		try {

			getLocalData();
			
		} catch (SQLException e) {
			e.printStackTrace();
		}
		// The four tasks run independently and may finish in any order; each one touches only its
		// own section plus refreshFinish.
		new TopArticleTask().execute();
		new RecommendTask().execute();
		new SortNearTask().execute();
		new HotTask().execute();
		
	}

	@Override
	public void onResume() {
		// The gallery rotates only with more than one slider item; with one item the adapter count
		// is 1, so there is nothing to cycle. The timer is stopped again in onPause.
		if (mTopArticleList != null && mTopArticleList.size()>1) {
			mMyGallery.startTimer();
		}
		super.onResume();		
	}

	private void setFindTop(){
		// Notifying first makes the gallery re-read getCount (500, 1 or 0) before a selection is
		// set.
		mMyGalleryAdapter.notifyDataSetChanged();
		if (mTopArticleList != null && mTopArticleList.size()>0) {
			mMyGallery.setVisibility(View.VISIBLE);
			mPhotoTitleLayout.setVisibility(View.VISIBLE);
			if (mTopArticleList.size()>1) {
				// Starts near the middle of the 500 virtual positions at a position that maps to
				// item 0, leaving room to scroll either way. With 3 items, 250 % 3 is 1, so the
				// selection is 249, and 249 % 3 is 0; with 5 items it is 250, also item 0.
				mMyGallery
						.setSelection((250 - 250 % mTopArticleList
								.size()));	
				
			}else {
				mMyGallery.setSelection(0);	
			}			
			// Dots are rebuilt with dot 0 selected, matching the item the selection above lands
			// on.
			getPointImage();
		}else {
			mMyGallery.setVisibility(View.GONE);
		}
	}
	
	@Override
	public void onPause() {
		mMyGallery.stopTimer();
		super.onPause();
	}
	
	private void find() {
		artList.setOnItemClickListener(new AdapterView.OnItemClickListener() { //热门活动的监听
			
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int position,
					long arg3) {
				// position indexes tlist directly, the same list ActionAdapter shows. Activity
				// type 1 opens WebActivity and type 0 opens TouPiaoActivity, each with the list
				// image as Imageurl; any other type does nothing.
				FindHotData data =tlist.get(position);
				data.getUrl();
				int type=data.getActivityType();
				if(type==1){//正常活动
					Intent intent = new Intent(getActivity(), WebActivity.class);
					intent.putExtra("Url", data.getUrl());
					intent.putExtra("Id", data.getActivityID());
					intent.putExtra("ActivityName", data.getActivityName());
					intent.putExtra("Imageurl", data.getImage());
					intent.putExtra("address",data.getActivityAddress());
					startActivity(intent);
				}else if(type==0) {//投票
					Intent intent = new Intent(getActivity(), TouPiaoActivity.class);
					intent.putExtra("Url", data.getUrl());
					intent.putExtra("Id", data.getActivityID());
					intent.putExtra("ActivityName", data.getActivityName());
					intent.putExtra("Imageurl", data.getImage());
					intent.putExtra("INTENT_LINK_URL", data.getUrl());
					startActivity(intent);
					}
			}
		});
		sort_img.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if (isShow) {
					sort_grid.setVisibility(View.GONE);
					isShow = false;
				} else {
					sort_grid.setVisibility(View.VISIBLE);
					isShow = true;
				}
			}
		});

		// Gallery positions run from 0 to 499, so they are reduced modulo the item count to get
		// the real index; with 3 items, position 250 becomes 1 and the second dot is highlighted.
		// The size check keeps the modulo from dividing by zero.
		mMyGallery.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1,
									   int arg2, long arg3) {
				if (mTopArticleList != null && mTopArticleList.size() != 0
						&& arg2 >= mTopArticleList.size()) {
					arg2 = arg2 % mTopArticleList.size();
				}
				
				for (int i = 0; i < mPointImageList.size(); i++) {
					if (i == arg2) {
						mPointImageList.get(i).setBackgroundResource(
								R.drawable.point_selected);
					} else {
						mPointImageList.get(i).setBackgroundResource(
								R.drawable.point_unselected);
					}
				}
			}
			
			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
			}

		});

		mMyGallery.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {

				// Same modulo reduction as the selection listener, so the real slider item is
				// opened.
				if (arg2 >= mTopArticleList.size()) {
					arg2 = arg2 % mTopArticleList.size();
				}				
				gotoNextActivity(mTopArticleList.get(arg2));
			}
		});
		tui_girdview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// position indexes blist, which TuiGridviewAdapter displays in the same order.
				Article article=blist.get(position);
				
				SkipNewsDetail skipNewsDetail=new SkipNewsDetail(article, getActivity(), column_name, null);
				skipNewsDetail.skipNewsDetailActivity();

			}
		});
		sort_grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			
			@Override
			public void onItemClick(AdapterView<?> parent, View arg1, int position,
					long arg3) {
				// nlist holds only categories after the first three, so grid position 0 is the
				// fourth category. A category without a url opens SortListNeActivity with its
				// name, idx and the city id; one with a url is handed to ChooseH5orList.
				Classifys data=nlist.get(position);
				String url=data.getUrl();
				if(TextUtils.isEmpty(url)){
					Intent intent_gird = new Intent(getActivity(),SortListNeActivity.class);
					intent_gird.putExtra("name", data.getName());
					intent_gird.putExtra("CityID", mCityId);
					intent_gird.putExtra("ClassifyId", data.getIdx());
					startActivity(intent_gird);
				}else {
					ChooseH5orList.chooseh5orlist(url, getActivity(), "");
				}
			}
		});
		
		im_psecond.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {//更多活动的点击事件
				Intent intent=new Intent(getActivity(),Repairnew.class);
				startActivity(intent);
			}
		});
		money_city.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent_cbi=new Intent(getActivity(),ShangChenbiActivity.class);
				startActivity(intent_cbi);
			}
		});
	}

	/**
	 * Opens a slider item the same way the hot-activity list opens its rows, but sends the slider
	 * image instead of the list image as Imageurl; types other than 0 and 1 do nothing.
	 */
	protected void gotoNextActivity(FindHotData data) {

		int type=data.getActivityType();
		if(type==1){//正常的活动
			Intent intent = new Intent(getActivity(), WebActivity.class);
			intent.putExtra("Url", data.getUrl());
			intent.putExtra("Id", data.getActivityID());
			intent.putExtra("ActivityName", data.getActivityName());
			intent.putExtra("Imageurl", data.getSilderImage());
			intent.putExtra("address",data.getActivityAddress());
			startActivity(intent);
			
		}else if(type==0){//投票类型
			Intent intent = new Intent(getActivity(), TouPiaoActivity.class);
			intent.putExtra("Url", data.getUrl());
			intent.putExtra("Id", data.getActivityID());
			intent.putExtra("ActivityName", data.getActivityName());
			intent.putExtra("Imageurl", data.getSilderImage());
			intent.putExtra("INTENT_LINK_URL", data.getUrl());
			startActivity(intent);
			}
	}


	/**
	 * Clears both the dot list and the layout first, so the dot count equals the current item
	 * count. Each dot is 8 dp square with 3 dp left and right margins, converted to pixels for the
	 * screen; dot 0 starts selected.
	 */
	private void getPointImage() {
		mPointImageList.clear();
		mPointPhotoLayout.removeAllViews();
		for (int i = 0; i < mTopArticleList.size(); i++) {
			ImageView pointImage = new ImageView(getActivity());
			int imageHeightAndWidth = DensityUtils.dp2px(getActivity(), 8);
			int imageMargins = DensityUtils.dp2px(getActivity(), 3);
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
					imageHeightAndWidth, imageHeightAndWidth);
			layoutParams.setMargins(imageMargins, 0, imageMargins, 0);
			if (i == 0) {
				pointImage.setBackgroundResource(R.drawable.point_selected);
			} else {
				pointImage.setBackgroundResource(R.drawable.point_unselected);
			}
			pointImage.setScaleType(ImageView.ScaleType.CENTER);
			pointImage.setLayoutParams(layoutParams);
			mPointPhotoLayout.addView(pointImage);
			mPointImageList.add(pointImage);
		}
	}

	/**
	 * Returns true when the stored session id is non-empty. Otherwise it starts LoginActivity for
	 * a result with the given request code, applies a push-up transition and returns false.
	 */
	private boolean isLogin(int _requestCode) {
		if (AppContents.getUserInfo().getSessionId() != null
				&& AppContents.getUserInfo().getSessionId().length() > 0) {
			return true;
		} else {
			Intent it = new Intent(getActivity(), LoginActivity.class);
			startActivityForResult(it, _requestCode);
			getActivity().overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);
			return false;
		}
	}

	/**
	 * The first three categories fill the fixed tiles, and the rest go into nlist for sort_grid.
	 * With 5 categories the tiles show entries 0 to 2, nlist gets entries 3 and 4, and allay is
	 * shown. With 2 categories allay is made invisible and third_name gets null, which a TextView
	 * shows as empty. With an empty list only nlist is cleared.
	 */
	private void setClassifyGridview(List<Classifys> data) {
		String Namef=null,Name_se=null,Name_th=null;
		nlist.clear();
		int size = data.size();
		if(size>0){
			service_mar.setVisibility(View.VISIBLE);
			mMyGridViewAdapter.notifyDataSetChanged();
			Namef=data.get(0).getName();
			String Imagef=data.get(0).getImage();
			// A tile is shown when its name or image is non-empty, but its image is loaded only
			// for a value containing http.
			if((!TextUtils.isEmpty(Namef)) || (!TextUtils.isEmpty(Imagef))){
			hor_tent.setVisibility(View.VISIBLE);	
			first_relative.setVisibility(View.VISIBLE);
			if(Imagef!=null && Imagef.contains("http")){
				Glide.with(getActivity().getApplicationContext()).load(data.get(0).getImage()).into(first_image);
			}
			}
		}
		if(size>1){
			service_mar.setVisibility(View.VISIBLE);
			Name_se=data.get(1).getName();
			String Image_se=data.get(1).getImage();
			if((!TextUtils.isEmpty(Name_se)) || (!TextUtils.isEmpty(Image_se))){
			hor_tent.setVisibility(View.VISIBLE);
			second_relative.setVisibility(View.VISIBLE);
			if(Image_se!=null && Image_se.contains("http")){
				Glide.with(getActivity().getApplicationContext()).load(data.get(1).getImage()).into(second_image);
			}
			}
		}
		if(size>2){
			service_mar.setVisibility(View.VISIBLE);
			Name_th=data.get(2).getName();
			String Image_th=data.get(2).getImage();
			if((!TextUtils.isEmpty(Name_th)) || (!TextUtils.isEmpty(Image_th))){
			hor_tent.setVisibility(View.VISIBLE);
			thid_relative.setVisibility(View.VISIBLE);
			if(Image_th!=null && Image_th.contains("http")){
				Glide.with(getActivity().getApplicationContext()).load(data.get(2).getImage()).into(third_image);
			}
			}
		}
		if (size > 3) {
			hor_tent.setVisibility(View.VISIBLE);
			allay.setVisibility(View.VISIBLE);
			for (int i = 0; i < 3; i++) {
				Idxs.add(data.get(i).getIdx());
				Names.add(data.get(i).getName());
			}

			for (int j = 3; j < size; j++) {
				nlist.add(data.get(j));
			}
			first_name.setText(Namef);
			second_name.setText(Name_se);
			third_name.setText(Name_th);
		}else if( size > 0 && size<=3){
			allay.setVisibility(View.INVISIBLE);
			for (int i = 0; i < size; i++) {
				Idxs.add(data.get(i).getIdx());
				Names.add(data.get(i).getName());
			}
			first_name.setText(Namef);
			second_name.setText(Name_se);
			third_name.setText(Name_th);
		}
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.act_play:

				Constants.usefragment=new CityPlayActivity();
				Intent intent_play = new Intent(getActivity(),BaseFragmentActivity.class);
				startActivity(intent_play);
				break;

			// The three fixed tiles read newlist, which getLocalData and SortNearTask fill. A tile
			// with no url opens the category list, and one with a url goes through ChooseH5orList.
			case R.id.first_jujia:
				// These indexes assume newlist reaches the tapped tile; setClassifyGridview makes
				// a tile visible only when the list it was given, the same list newlist holds, has
				// an entry at that index.
				String url=newlist.get(0).getUrl();
				if(TextUtils.isEmpty(url)){
					Intent intent_gird = new Intent(getActivity(), SortListNeActivity.class);
					intent_gird.putExtra("name", newlist.get(0).getName());
					intent_gird.putExtra("CityID", mCityId);
					intent_gird.putExtra("ClassifyId", newlist.get(0).getIdx());
					startActivity(intent_gird);
				}else {
					ChooseH5orList.chooseh5orlist(url, getActivity(),"");
				}
				break;
			case R.id.second_zou:
				String urlSecond=newlist.get(1).getUrl();
				if(TextUtils.isEmpty(urlSecond)){
				Intent send_gird = new Intent(getActivity(), SortListNeActivity.class);
				send_gird.putExtra("name", newlist.get(1).getName());
				send_gird.putExtra("CityID", mCityId);
				send_gird.putExtra("ClassifyId", newlist.get(1).getIdx());
				startActivity(send_gird);
				}else {
					ChooseH5orList.chooseh5orlist(urlSecond, getActivity(),"");
				}
				break;
			case R.id.thid_zou:
				String urlTh=newlist.get(2).getUrl();
				if(TextUtils.isEmpty(urlTh)){
				Intent th_gird = new Intent(getActivity(), SortListNeActivity.class);
				th_gird.putExtra("name", newlist.get(2).getName());
				th_gird.putExtra("CityID", mCityId);
				th_gird.putExtra("ClassifyId", newlist.get(2).getIdx());
				startActivity(th_gird);
				}else {
					ChooseH5orList.chooseh5orlist(urlTh, getActivity(),"");
				}
				break;
			
		}
	}
	private void getLocalData() throws SQLException {
		// Reads the cached recommended articles, stored under classify type 12 by RecommendTask.
		List<Article> ArticleList=articleDao.queryClassifyList(12, false, 0, 3);
		if (ArticleList != null && ArticleList.size() > 0 ) {
			more_dis.setVisibility(View.VISIBLE);
			blist.clear();
			blist.addAll(ArticleList);
			tui_adapter.notifyDataSetChanged();

		}
		
		// Category rows cached under menu type 3, which SortNearTask deletes and rewrites; newlist
		// and the tiles are filled from this same list.
		List<Classifys> classifys=classifysDao.getList(3);
		newlist.clear();
		newlist.addAll(classifys);
		setClassifyGridview(classifys);

		// The field now refers to the DAO's list; TopArticleTask later clears and refills that
		// object in place.
		mTopArticleList=hotDataDao.getList(1);
		setFindTop();

		// Hot activities cached as data type 2 by HotTask; they are added to tlist, which HotTask
		// clears before adding its own results.
		List<FindHotData> hots= hotDataDao.getList(2);
		if (hots != null && hots.size() > 0) {
			hothead.setVisibility(View.VISIBLE);
			tlist.addAll(hots);
			artadapter.notifyDataSetChanged();
			
		}
		Log.i("发现热门",mTopArticleList.size()+"=========="+hots.size());
	}
	/**
	 * Fetches three recommended articles of classify type 12. Only a non-empty result replaces
	 * blist and the cached rows, so a failed or empty response leaves the previous articles on
	 * screen.
	 */
	private class RecommendTask extends AsyncTask<URL,Void,ReArticleList> {

		@Override
		protected ReArticleList doInBackground(URL... params) {
			RecommendParam Param= new RecommendParam();
			Param.setNewspaperIdx(Integer.parseInt("8679"));
			Param.setIsFound(1);
			Param.setPageIndex(mPageIndex+1);
			Param.setPageSize(3);
			Param.setClassifyType(12L);
			JSONAccessor mAccessor = new JSONAccessor(getActivity(),
					2);
			JsonResult = mAccessor.execute("https://news-web.example/api/Article/List", Param, ReArticleList.class);
			return JsonResult;	
			}
		
		@Override
		protected void onPostExecute(ReArticleList result) {
			super.onPostExecute(result);
			refreshFinish();
			if (result != null &&result.getArticleList().size()>0) {
				more_dis.setVisibility(View.VISIBLE);
				blist.clear();
				List<Article> ArticleList=result.getArticleList();
				blist.addAll(ArticleList);		
				tui_adapter.notifyDataSetChanged();
				try {
					// Old type-12 rows are deleted first, and each new article is tagged 12 before
					// insert, so getLocalData finds this batch on the next start. An SQLException
					// stops the loop and is only logged.
					articleDao.deleteClassifyList(12);
					for(int i=0;i<ArticleList.size();i++){
						Article article=ArticleList.get(i);
						article.setClassifyType(12);
						articleDao.create(article);
					}
				} catch (SQLException e) {
					e.printStackTrace();
				}
			}
		}
	}
	
	private class SortNearTask extends AsyncTask<URL, Void, SortNearResult> {

		@Override
		protected SortNearResult doInBackground(URL... params) {

			// Queries categories for menu type 3 and the current city; 3L goes through
			// String.valueOf and Integer.parseInt, which yields the int 3.
			SortNearParam Param = new SortNearParam();
			Param.setMenuTypeInClassify(Integer
					.parseInt(String.valueOf(3L)));
			Param.setNewsPaperCodeIdx(Integer
					.parseInt("8679"));
			Param.setCityID(mCityId);
			JSONAccessor mAccessor = new JSONAccessor(getActivity(),
					2);
			SortNearResult JsonResult = mAccessor.execute(
					"https://news-api.example/api/Classify/QueryClassify", Param, SortNearResult.class);
			return JsonResult;
		}
		
		@Override
		protected void onPostExecute(SortNearResult result) {
			super.onPostExecute(result);
			refreshFinish();
			// newlist is replaced only on a successful response, so a failed or empty response
			// keeps the data behind the three fixed tiles.
			if (result != null &&result.getData().getData()!=null && result.getData().getData().size()>0) {
				service_mar.setVisibility(View.VISIBLE);
				List<Classifys> data=result.getData().getData();
				newlist.clear();
				newlist.addAll(result.getData().getData());
				try {
					// Cached rows for menu type 3 are replaced with this response before the tiles
					// and grid are rebuilt, so getLocalData shows the same categories next time.
					classifysDao.deleteList(3);
					for (int i = 0; i < data.size(); i++) {
						classifysDao.create(data.get(i));
					}
				} catch (SQLException e) {
					e.printStackTrace();
				}
				setClassifyGridview(data);	
			}
	}
}
	/**
	 * Adapter over nlist; item ids are category idx values, not positions.
	 */
	private class MyGridViewAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return nlist.size();
		}

		@Override
		public Classifys getItem(int position) {
			return nlist.get(position);
		}

		@Override
		public long getItemId(int position) {
			return nlist.get(position).getIdx();
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder viewHolder;
			if (convertView == null) {
				viewHolder = new ViewHolder();
				convertView = View.inflate(getActivity(), R.layout.girdview_everyitem,null);
				viewHolder.icon = (ImageView) convertView
						.findViewById(R.id.service_icon);
				viewHolder.name = (TextView) convertView.findViewById(R.id.service_name);
				convertView.setTag(viewHolder);
			} else {
				viewHolder = (ViewHolder) convertView.getTag();
			}
			Classifys data = nlist.get(position);
			viewHolder.name.setText(data.getName());
			// An image value containing http is loaded as is; anything else is treated as a path
			// and prefixed with the fixed image host, so "/a.png" becomes that host followed by
			// "/a.png".
			if (data.getImage() != null && data.getImage().contains("http")) {
				Glide.with(getActivity().getApplicationContext()).load(data.getImage()).into(viewHolder.icon);
			}else {// 本地分类
				Glide.with(getActivity().getApplicationContext()).load("https://news-cdn.example"+data.getImage()).into(viewHolder.icon);
			}
			return convertView;
		}

		private class ViewHolder {
			ImageView icon;
			TextView name;
		}

	}	
	
	/**
	 * Adapter over blist; item ids are plain positions.
	 */
	private class TuiGridviewAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return blist.size();
		}

		@Override
		public Article getItem(int position) {
			return blist.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder viewHolder;
			if (convertView == null) {
				viewHolder = new ViewHolder();
				convertView = LayoutInflater.from(getActivity()).inflate(
						R.layout.tui_news_find, parent, false);
				viewHolder.icon = (ImageView) convertView.findViewById(R.id.firstimag1);
				viewHolder.Name_th = (TextView) convertView
						.findViewById(R.id.first_title1);
				convertView.setTag(viewHolder);
			} else {
				viewHolder = (ViewHolder) convertView.getTag();
			}

			Article data = blist.get(position);
			viewHolder.Name_th.setText(data.getTitle());
			// Same image rule as the category grid: a value containing http is used as is, and
			// otherwise it is appended to the fixed image host.
			if (data.getImgSrc() != null && data.getImgSrc().contains("http")) {
				Glide.with(getActivity().getApplicationContext()).load(data.getImgSrc()).into(viewHolder.icon);
			}else {// 本地分类
				Glide.with(getActivity().getApplicationContext()).load("https://news-cdn.example"+data.getImgSrc()).into(viewHolder.icon);
			}
			
			return convertView;

		}

		private class ViewHolder {
			ImageView icon;
			TextView Name_th;
		}

	}	
	/**
	 * Feeds the looping slider from mTopArticleList. With more than one item it reports 500
	 * positions so the gallery can keep scrolling, with one item 1, and with none 0; getItem and
	 * getItemId map a position back to a real index.
	 */
	private class MyGalleryAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			if (mTopArticleList != null && mTopArticleList.size() > 1) {
				return 500;
			} else if (mTopArticleList != null&& mTopArticleList.size() == 1) {
				return 1;
			} else {
				return 0;
			}
		}

		@Override
		public Object getItem(int position) {

			// Returns an Integer index, not a FindHotData. With 3 items, position 7 gives 1, while
			// positions below the size are returned unchanged.
			if (position > 0 && position >= mTopArticleList.size()
					&& mTopArticleList.size() > 0) {
				return position % mTopArticleList.size();
			} else {
				return position;
			}
		}

		@Override
		public long getItemId(int position) {
			if (position > 0 && position >= mTopArticleList.size()
					&& mTopArticleList.size() > 0) {
				return position % mTopArticleList.size();
			} else {
				return position;
			}
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder viewHolder;
			if (convertView == null) {
				viewHolder = new ViewHolder();
				convertView = LayoutInflater.from(getActivity()).inflate(
						R.layout.service_gallery_item, parent, false);
				viewHolder.imageView = (ImageView) convertView
						.findViewById(R.id.topservice_image);
				convertView.setTag(viewHolder);
			} else {
				viewHolder = (ViewHolder) convertView.getTag();
			}
			if (mTopArticleList != null && mTopArticleList.size() != 0) {

				// getItem's index is turned back into an int through toString and parseInt to pick
				// the item; the default image is set as the background before Glide loads the
				// slider image.
				FindHotData topService = mTopArticleList
						.get(Integer.parseInt(getItem(position).toString()));
				viewHolder.imageView
						.setBackgroundDrawable(getResources().getDrawable(
								R.drawable.default_image));
				Glide.with(getActivity()).load(topService.getSilderImage()).into(viewHolder.imageView);
			}
			return convertView;
		}

		class ViewHolder {
			ImageView imageView;
		}

	}	
	/**
	 * Requests five hot activities and rewrites the type-2 rows when the response has code 0 and
	 * data.
	 */
	private class HotTask extends AsyncTask<URL, Void, TopArtResult> {

		@Override
		protected TopArtResult doInBackground(URL... params) {

			HotParam Param = new HotParam();
			Param.setNewsPaperGroupId(Integer
					.parseInt("8679"));
			Param.setHotCount(5);
			JSONAccessor mAccessor = new JSONAccessor(getActivity(),
					2);
			TopArtResult result = mAccessor.execute("https://vote-api.example/api/HotActivity",
					Param, TopArtResult.class);
			return result;
		}

		@Override
		protected void onPostExecute(TopArtResult result) {
			super.onPostExecute(result);
				refreshFinish();
				// The list is cleared and the adapter notified before the result is checked, so a
				// null response or a non-zero code leaves the hot list empty.
				tlist.clear();
				artadapter.notifyDataSetChanged();
				if (result != null && result.getCode()==0 && result.getData().size()>0) {
					hothead.setVisibility(View.VISIBLE);
					tlist.addAll(result.getData());
					artadapter.notifyDataSetChanged();
					try {
						hotDataDao.deleteList(2);
						for (int i=0;i<result.getData().size();i++){
							FindHotData data=result.getData().get(i);
							data.setDataType(2);
							hotDataDao.create(data);
						}
					} catch (SQLException e) {
						e.printStackTrace();
					}
			}
		}
	}
	/**
	 * Requests five slider items. It rewrites the type-1 rows on the background thread whenever
	 * the response has data, before onPostExecute checks the code.
	 */
	private class TopArticleTask extends AsyncTask<URL, Void, TopArtResult> {
		@Override
		protected TopArtResult doInBackground(URL... params) {
			TopArtParam Param = new TopArtParam();
			Param.setNewsPaperGroupId(Integer
					.parseInt("8679"));
			Param.setSliderCount(5);
			JSONAccessor mAccessor = new JSONAccessor(getActivity(),
					2);
			TopArtResult JsonResult = mAccessor.execute(
					"https://vote-api.example/api/SilderActivity", Param, TopArtResult.class);
			// The list MyGalleryAdapter reads is cleared and refilled in onPostExecute on code 0,
			// right before setFindTop tells the adapter about the change.
			if (JsonResult != null && JsonResult.getData().size()>0) {
				try {
					hotDataDao.deleteList(1);
					for (int i=0;i<JsonResult.getData().size();i++){
						FindHotData data=JsonResult.getData().get(i);
						data.setDataType(1);
						hotDataDao.create(data);
					}
				} catch (SQLException e) {
					e.printStackTrace();
				}
			}
			return JsonResult;
			
			
		}

		@Override
		protected void onPostExecute(TopArtResult result) {
			super.onPostExecute(result);
			refreshFinish();
				// Any non-zero code leaves the slider as it was; a code-0 response with no data
				// empties mTopArticleList, and setFindTop then hides the gallery.
				if (result != null && result.getCode()==0 ) {
					mTopArticleList.clear();
					if (result.getData().size()>0) {
						mTopArticleList.addAll(result.getData());
					}
					setFindTop();
				}			
		}
	}

	/**
	 * Row holder for ActionAdapter, kept in each row view's tag so reused rows skip the
	 * findViewById calls.
	 */
	class ViewHoler {
		public ImageView image_art;
		public TextView Activity_Type,Activity_name,address_act;

	}
	/**
	 * Wraps the list given to its constructor, here tlist, replacing the empty list the field
	 * starts with.
	 */
	public class ActionAdapter extends BaseAdapter{
		private List<FindHotData> list=new ArrayList<FindHotData>();
		public ActionAdapter(List<FindHotData> tlist){
			this.list=tlist;
		}
		@Override
		public int getCount() {
			return list.size();
		}

		@Override
		public FindHotData getItem(int position) {
			return list.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}
		
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHoler holer=null;
			if(convertView==null){
				holer=new ViewHoler();
				convertView=View.inflate(getActivity().getApplicationContext(), R.layout.artlisty_view, null);
				holer.image_art=(ImageView)convertView.findViewById(R.id.img_re);
				holer.Activity_Type=(TextView)convertView.findViewById(R.id.ActivityType);
				holer.Activity_name=(TextView)convertView.findViewById(R.id.Activityname);
				holer.address_act=(TextView)convertView.findViewById(R.id.address_activ);
				convertView.setTag(holer);
			}else{
				holer=(ViewHoler)convertView.getTag();
			}
			FindHotData data=getItem(position);
			holer.image_art.setBackgroundDrawable(getResources().getDrawable(R.drawable.default_image));
			Glide.with(getActivity().getApplicationContext()).load(data.getImage()).into(holer.image_art);
			
			// The Activity_Type view shows the activity name, and the Activity_name view shows the
			// registration type.
			holer.Activity_Type.setText(data.getActivityName());
			holer.Activity_name.setText(data.getRegistActivityType());
			holer.address_act.setText(data.getActivityAddress());
			return convertView;
		}
	}

}
