/*
 * Shows a pull-to-refresh service directory: each list row is a category title over a grid of
 * service links. On start, cached categories and links for type value 7 are read from the local
 * database, and a timestamp request is sent. If the server timestamp differs from the stored one,
 * the full category list is downloaded, replaces the cached rows and refreshes the list. Tapping a
 * link routes by its URL to a native screen, a web page with a session token, a login prompt, or a
 * column lookup that opens ModeNewActivity. The `sort` list is shared by the list adapter, the
 * local load and the download task.
 */
package com.obdatia.zsyb.page;

import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.obdatia.zsyb.R;
import com.obdatia.zsyb.app.CityPlayActivity;
import com.obdatia.zsyb.app.InteractiveActivity;
import com.obdatia.zsyb.app.LoginActivity;
import com.obdatia.zsyb.app.ModeNewActivity;
import com.obdatia.zsyb.app.WebServiceActivity;
import com.obdatia.zsyb.comment.DefaultWeb;
import com.obdatia.zsyb.common.AppContents;
import com.obdatia.zsyb.common.Constants;
import com.obdatia.zsyb.data.ClassifyInfo;
import com.obdatia.zsyb.data.ClassifyList;
import com.obdatia.zsyb.data.ClassifyRelation;
import com.obdatia.zsyb.data.TimeStampParam;
import com.obdatia.zsyb.db.dao.ClassifyDao;
import com.obdatia.zsyb.db.dao.ClassifyRelationDao;
import com.obdatia.zsyb.db.dao.ServiceArticleTypeDao;
import com.obdatia.zsyb.db.dao.ServiceLinkDao;
import com.obdatia.zsyb.net.data.ClassifyParam;
import com.obdatia.zsyb.net.data.TimeStatempJsonResult;
import com.obdatia.zsyb.newparam.ServiceSortParam;
import com.obdatia.zsyb.result.ServiceArticleType;
import com.obdatia.zsyb.result.ServiceLink;
import com.obdatia.zsyb.result.ServiceSortResult;
import com.obdatia.zsyb.test.ReTaoChengAct;
import com.obdatia.zsyb.util.NetUtils;
import com.obdatia.zsyb.view.DefineGirdView;
import com.obdatia.zsyb.view.NoContentView;
import com.obdatia.zsyb.yintan.life.LifeServiceListActivity;
import com.obdatia.zsyb.yintan.life.YingtanLifeActivity;
import com.obdatia.zsyb.yintan.service.YingtanServiceActivity;
import com.obdatia.zsyb.yintan.zst.YingtanZSTActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.obdedex.lib.communication.http.JSONAccessor;
import com.obdedex.lib.util.LogHelper;

import java.net.URL;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class FirsttabActivity extends BaseFragment{

	public static final String TAG = "FirsttabActivity";


	/**
	 * Grid of the row most recently bound by MySortAdapter; each bind reassigns it.
	 */
	private DefineGirdView ser_grid;
	private View noContent;
	/**
	 * Id of the last clicked link that had no URL; sent as the parent index of the column lookup
	 * and read by insertOrUpdate when relations are written.
	 */
	private long mServiceId;
	private String link_url;
	private String blink_url;
	/**
	 * URL saved when a link needs login and no session exists; onActivityResult opens it after the
	 * login screen returns.
	 */
	private String serviceUrl;
	/**
	 * The same list instance is handed to MySortAdapter, so tasks that clear or add to it and then
	 * call notifyDataSetChanged change what the list shows.
	 */
	private List<ServiceSortResult.Data> sort = new ArrayList<ServiceSortResult.Data>();
	private ListView listview_sort;
	private MySortAdapter  SortAdapter ;
	private boolean isConnectNet;
	private ClassifyList mClassifys = new ClassifyList();
	/**
	 * Parallel lists filled by GetColumnTask: index i of ColumnIdlist, namelist and mUrls
	 * describes the same column.
	 */
	private ArrayList<Integer> ColumnIdlist = new ArrayList<Integer>();
	private ArrayList<String> namelist = new ArrayList<String>();
	private ArrayList<String> mUrls = new ArrayList<String>();
	//使用数据库
	private ClassifyDao classifyDao;
	private ClassifyRelationDao classifyRelationDao;
	private ServiceLinkDao serviceLinkDao;
	private ServiceArticleTypeDao serviceArticleTypeDao;
	private String themeColor;
	/**
	 * Server timestamp from GetTimeStamp; ServiceSortTask sends it with its request and stores it
	 * as the local timestamp after a successful download.
	 */
	private String timeStamp="";
	private SmartRefreshLayout smartRefreshLayout;
	private FrameLayout titleBg;
	private ImageView back;
	


	/**
	 * Link URLs are lower-cased before they are compared, and these values are all lower case, so
	 * matching ignores the case of the stored URL.
	 */
	private String LifePepsi = "aheading://lifepepsi/index" ;
	private String MobileGovBiz = "aheading://mobilegovbiz/index";
	private String ServiceHall = "aheading://servicehall/index";
	private String NotImplemented = "aheading://notimplemented";
	private String ReportNewsSubmit = "aheading://reportnews/submit";
	private String ThePartyMedia = "aheading://thepartymedia";
	/**传习所，志愿者，旅游兴州**/
	private String ChuanXiSuo="aheading://propagandaxistation/index";
	private String Volunteer="aheading://volunteer/index";
	private String LvYouXinZhou="aheading://travelxingzhou/index";
	private String TongCity="aheading://cityactivity/index";
	private String  TaoCity="aheading://taocity/index";

	/**
	 * Prefix for links that carry a classify id after "=", parsed in the grid click handler.
	 */
	private String lifepepsiclassify = "aheading://lifepepsi/classify?classifyid";
	
	

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		
		if(requestCode == 0 && 6 == resultCode){
			Intent intent = new Intent(getActivity(), WebServiceActivity.class);
			if(serviceUrl.contains("#IsLogin")&&serviceUrl.indexOf("#IsLogin")!=-1){
				intent.putExtra("INTENT_LINK_URL", serviceUrl);
			}else{
				intent.putExtra("INTENT_LINK_URL", serviceUrl+"&Token="+AppContents.getUserInfo().getSessionId());
			}
			startActivity(intent);
		}
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		try {
			classifyDao = new ClassifyDao(getHelper());
			classifyRelationDao = new ClassifyRelationDao(getHelper());
			serviceLinkDao = new ServiceLinkDao(getHelper());
			serviceArticleTypeDao = new ServiceArticleTypeDao(getHelper());
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View view=inflater.inflate(R.layout.service_view, container,false);
		return view;
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		themeColor = AppContents.getParameters().getThemeColor();
		refresh();
		initViews();  //初始化控件
		find();
	}





	private void initViews() {
		titleBg = (FrameLayout) getView().findViewById(R.id.title_bg);
		TextView titleTv = (TextView) getView().findViewById(R.id.title);
		if ("8679".equals("8679")) {
			titleBg.setBackgroundColor(Color.parseColor("#FFFFFF"));
			titleTv.setTextColor(Color.parseColor("#000000"));
		} else {
			titleBg.setBackgroundColor(Color.parseColor(themeColor));
			titleTv.setTextColor(Color.parseColor("#FFFFFF"));
		}
		back = (ImageView) getView().findViewById(R.id.back);
		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				getActivity().finish();
			}
		});
		listview_sort = (ListView)getView().findViewById(R.id.service_list);
	}




	/**
	 * The local load fills `sort` before the adapter is created, so the first layout shows cached
	 * data. GetTimeStamp starts before the adapter is assigned, but its onPostExecute runs on the
	 * UI thread after this method returns, so SortAdapter is set by then.
	 */
	private void find() {
		isConnectNet = NetUtils.isConnected(getActivity());
		try {
			getLocalData();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		new GetTimeStamp().execute();
		SortAdapter = new MySortAdapter(sort);
		listview_sort.setAdapter(SortAdapter);
	}
	
	

	/**
	 * Each pull starts a new timestamp check; every path out of that check calls refreshFinish to
	 * end the spinner.
	 */
	public void refresh(){
		smartRefreshLayout = (SmartRefreshLayout) getView().findViewById(R.id.smartRefreshLayout);
		// 下拉刷新监听器
		smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {

			@Override
			public void onRefresh(@NonNull RefreshLayout refreshLayout) {
				new GetTimeStamp().execute();
			}
		});
	}

	private void refreshFinish() {
		smartRefreshLayout.finishRefresh(100);
	}

	/**
	 * One row per category; each row carries its own grid of that category's links.
	 */
	public class MySortAdapter extends BaseAdapter {
		private List<ServiceSortResult.Data> sort;


		public MySortAdapter(List<ServiceSortResult.Data> sort) {
			this.sort = sort;
		}

		@Override
		public int getCount() {
			return sort.size();
		}

		@Override
		public ServiceSortResult.Data getItem(int position) {
			return sort.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}


		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			ViewHolder viewHolder;
			if (convertView==null) {
				viewHolder = new ViewHolder();
				convertView = View.inflate(getActivity(), R.layout.sortevery, null);
				viewHolder.sortname = (TextView)convertView.findViewById(R.id.name_eveysort);
				convertView.setTag(viewHolder);
			}else {
				viewHolder = (ViewHolder)convertView.getTag();
			}
			ServiceSortResult.Data data = getItem(position);
			final List<ServiceLink> all_Classify =  data.getServiceLink() ;
			viewHolder.sortname.setText(data.getServiceArticleType().getSerTypeName());
			viewHolder.sortname.setTextColor(Color.parseColor(themeColor));
			ser_grid = (DefineGirdView) convertView.findViewById(R.id.ser_gridview);
			ser_grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View arg1, int position, long arg3) {
					ServiceLink classify = (ServiceLink)parent.getItemAtPosition(position);

					String Url=classify.getUrl();
					if (Url!=null&&Url.length()>0){
						if(MobileGovBiz.equals(Url.toLowerCase())){
							Intent intent = new Intent(getActivity(), YingtanZSTActivity.class);
							startActivity(intent);
						}
						else if(ServiceHall.equals(Url.toLowerCase())){
							Intent intentService = new Intent(getActivity(), YingtanServiceActivity.class);
							startActivity(intentService);
						}
						else if(LifePepsi.equals(Url.toLowerCase())){//生活服务
							Intent intentLife = new Intent(getActivity(), YingtanLifeActivity.class);
							startActivity(intentLife);
						}else   if(ReportNewsSubmit.equals(Url.toLowerCase())){ //上报新闻线索
							Intent intentLife = new Intent(getActivity(), InteractiveActivity.class);
							startActivity(intentLife);
						}else   if(Url.toLowerCase().startsWith(ChuanXiSuo)){ //传习所
							// The three prefix cases look up columns with fixed type ids 20, 21
							// and 22 and a parent index of 0, then open ModeNewActivity with the
							// given title.
							getDataList("传习所",20L);
						}else   if(Url.toLowerCase().startsWith(Volunteer)){ //志愿者
							getDataList("志愿者",21L);
						}else   if(Url.toLowerCase().startsWith(LvYouXinZhou)){ //旅游兴州
							getDataList("旅游兴州",22L);
						}else   if(Url.toLowerCase().startsWith(TongCity)){ //同城活动
							// BaseFragmentActivity is launched with no extras; the fragment it
							// shows is passed through the static Constants.usefragment, so that
							// field must be set before startActivity.
							Constants.usefragment = new CityPlayActivity();
							Intent intent_play = new Intent(getActivity(), BaseFragmentActivity.class);
							startActivity(intent_play);
						}else   if(Url.toLowerCase().startsWith(TaoCity)){ //淘城
							Constants.usefragment = new ReTaoChengAct();
							Intent intent_taocity = new Intent(getActivity(), BaseFragmentActivity.class);
							startActivity(intent_taocity);
						}else if(LifePepsi.equals(Url.toLowerCase())){//生活服务
							Intent intentLife = new Intent(getActivity(), YingtanLifeActivity.class);
							getActivity().startActivity(intentLife);

						}else if(Url.toLowerCase().startsWith(lifepepsiclassify)){
							String idstr = Url.substring(Url.indexOf("=")).split("[&#]")[0];
							int classifyid =Integer.parseInt(idstr.substring(1,idstr.length())) ;

							// With a session the web page opens at once; without one, isLogin
							// starts the login screen and the URL is kept in serviceUrl for
							// onActivityResult.
							if(Url.indexOf("IsLogin")!=-1){
								boolean isLogin2 = isLogin(0);
								if(isLogin2){
									Intent intent = new Intent(getActivity(), DefaultWeb.class);
									if(Url.contains("#IsLogin")&&Url.indexOf("#IsLogin")!=-1){
										intent.putExtra("INTENT_LINK_URL",Url);
									}else{
										intent.putExtra("INTENT_LINK_URL",Url+"&Token="+AppContents.getUserInfo().getSessionId());
									}
									getActivity().startActivity(intent);
								}else{
									serviceUrl = Url;
								}
							}else {
								if(Url.indexOf("?") != -1) {
									Intent intent = new Intent(getActivity(), LifeServiceListActivity.class);
									intent.putExtra("CLASSFYID", classifyid);
									getActivity().startActivity(intent);
								}else {
									Intent intent = new Intent(getActivity(), DefaultWeb.class);
									intent.putExtra("INTENT_LINK_URL",Url);
									getActivity().startActivity(intent);
								}
							}
						} else if(Url.indexOf("IsLogin")!=-1){
							boolean isLogin2 = isLogin(0);
							if(isLogin2){
								Intent intent = new Intent(getActivity(), WebServiceActivity.class);
								intent.putExtra("title", classify.getDetail());
								if(Url.contains("#IsLogin")&&Url.indexOf("#IsLogin")!=-1){
									intent.putExtra("INTENT_LINK_URL", Url);
								}else{
									intent.putExtra("INTENT_LINK_URL", Url+"&Token="+AppContents.getUserInfo().getSessionId());
								}
								startActivity(intent);
							}else{
								serviceUrl = Url;
							}
						}else if(Url.indexOf("?")==-1){
							blink_url = Url+"?Token="+AppContents.getUserInfo().getSessionId();
							Intent intent = new Intent(getActivity(), WebServiceActivity.class);
							intent.putExtra("title", classify.getDetail());
							intent.putExtra("INTENT_LINK_URL", blink_url);
							startActivity(intent);
						}else if (Url.indexOf("?")!=-1){
							link_url = Url+"&Token="+AppContents.getUserInfo().getSessionId();
							Intent intent = new Intent(getActivity(), WebServiceActivity.class);
							intent.putExtra("title", classify.getDetail());
							intent.putExtra("INTENT_LINK_URL", link_url);
							startActivity(intent);
						}
					} else{
						// Links without a URL stand for a column group: their id becomes the
						// parent index of a lookup with type id 7.
						mServiceId = Long.parseLong(String.valueOf(classify.getId()));
						new GetColumnTask("https://web-api.example/api/Article/Classify",classify.getDetail()).execute(7L, mServiceId);
					}
				}
			});

			SerGridView sergird = new SerGridView(all_Classify);
			ser_grid.setAdapter(sergird);
			return convertView;
		}

		private class ViewHolder {
			public TextView sortname;
		}
	}
	
	/**
	 * Grid adapter for one category's links; each cell shows an icon and a name.
	 */
	private class  SerGridView extends BaseAdapter{
		private List<ServiceLink> Classify;
		public  SerGridView(List<ServiceLink> all_Classify) {
			Classify = all_Classify;
		}
		@Override
		public int getCount() {
			return Classify.size();
		}


		@Override
		public ServiceLink getItem(int position) {
			return Classify.get(position);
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
				convertView  = View.inflate(getActivity(), R.layout.eveygird_item, null);
				viewHolder.icon = (ImageView)convertView.findViewById(R.id.service_icon);
				viewHolder.name = (TextView)convertView.findViewById(R.id.service_name);
				convertView.setTag(viewHolder);
			}else{
				viewHolder = (ViewHolder)convertView.getTag();
			}

			ServiceLink data = getItem(position);
			String	s = data.getDetail();
			// Names longer than six characters are cut to their first six, e.g. "ABCDEFGH" shows
			// as "ABCDEF".
			if (s!=null&&s.length()>6){
				s = s.substring(0,6);
			}
			viewHolder.name.setText(s);
			// Image paths that already contain an http or https scheme are loaded as given; others
			// are treated as relative and prefixed with the image host. Both use the application
			// context and show default_image while loading and on error.
			if (data.getImageFile()!=null&&(data.getImageFile().contains("http://")||data.getImageFile().contains("https://"))){
				Glide.with(getActivity().getApplicationContext())
						.load(data.getImageFile())
						.error(R.drawable.default_image)
						.placeholder(R.drawable.default_image)
						.into(viewHolder.icon);
			}else {

				Glide.with(getActivity().getApplicationContext())
						.load("https://images.example"+data.getImageFile())
						.error(R.drawable.default_image).
						placeholder(R.drawable.default_image)
						.into(viewHolder.icon);

			}
			return convertView;
		}

		private class ViewHolder{
			ImageView icon;
			TextView name;
		}

	}

	/**
	 * Upserts each classify record and adds a relation row linking it to the given column id and
	 * the current mServiceId.
	 */
	private void insertOrUpdate(List<ClassifyInfo> classifyList, long _columnId) throws SQLException {
		for (ClassifyInfo info : classifyList) {
			classifyDao.createOrUpdate(info);
			classifyRelationDao.create(new ClassifyRelation(info, _columnId, mServiceId));
		}
	}
	
	
	/**
	 * A non-empty session id counts as logged in. Otherwise the login screen is started for a
	 * result with the given request code, so onActivityResult can resume, and false is returned.
	 */
	private boolean isLogin(int _requestCode) {
		if (AppContents.getUserInfo().getSessionId()!=null && AppContents.getUserInfo().getSessionId().length()>0) {
			return true;
		}
		Intent it = new Intent(getActivity(), LoginActivity.class);
		startActivityForResult(it, _requestCode);
		getActivity().overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);
		return false;
	}

	/**
	 * Rebuilds categories from the cache: each stored article type of value 7 is paired with the
	 * links saved under its type name. It appends to `sort` without clearing it.
	 */
	public void getLocalData() throws SQLException{
		List<ServiceArticleType>list = serviceArticleTypeDao.queryList(7);
		for (int i = 0; i < list.size(); i++) {
			ServiceArticleType serviceArticleType = list.get(i);
			List<ServiceLink> serviceLinks = serviceLinkDao.queryServiceLinkList(serviceArticleType.getSerTypeName(),7);
			ServiceSortResult.Data data = new ServiceSortResult.Data(serviceArticleType,serviceLinks);
			sort.add(data);
		}
	}
	

	private class ServiceSortTask extends AsyncTask<URL, Void, ServiceSortResult>{
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected ServiceSortResult doInBackground(URL... params) {
			ServiceSortParam Param = new ServiceSortParam();
			Param.setNid(Integer.parseInt("8679"));
			Param.setTypeValue(7);
			Param.setT(timeStamp);
			JSONAccessor mAccessor = new JSONAccessor(getActivity(),2);
			ServiceSortResult Result = mAccessor.execute("https://web-api.example/api/ServiceLinkApi/GetServiceLinkTypeList", Param, ServiceSortResult.class);
			return Result;
		}

		@Override
		protected void onPostExecute(ServiceSortResult result) {
			super.onPostExecute(result);
			refreshFinish();
			// A no-content header left by an earlier failed download is removed first, so headers
			// do not pile up across refreshes.
			if (noContent!=null){
				listview_sort.removeHeaderView(noContent);
			}
			sort.clear();

			if (result!=null){
				// On success the new timestamp is stored, so a later check with the same server
				// timestamp skips the download.
				AppContents.getParameters().setServiceTimeStamp(timeStamp);
				/**清空本地数据**/
				try {
					List<ServiceArticleType>list = serviceArticleTypeDao.queryList(7);
					for (int i = 0; i <list.size() ; i++) {
						serviceLinkDao.deleteList(list.get(i).getSerTypeName(),list.get(i).getTypeValue());
					}
					serviceArticleTypeDao.deleteList(7);//先清空，再进行插入
				} catch (SQLException e) {
					e.printStackTrace();
				}
				List<ServiceSortResult.Data> data = result.getData();
				for (ServiceSortResult.Data n : data) {
					List<ServiceLink>  Classify = n.getServiceLink() ;
					// Categories with no links are neither cached nor shown. Each link is tagged
					// with type value 7 and its category name so getLocalData can find it later;
					// if a database write fails, the category is still added to the list.
					if(Classify.size()>0){
						try {
							serviceArticleTypeDao.create(n.getServiceArticleType());
							for (int i=0;i<Classify.size();i++){
								Classify.get(i).setTypeValue(7);
								Classify.get(i).setSerTypeName(n.getServiceArticleType().getSerTypeName());
								serviceLinkDao.create(Classify.get(i));
							}
						} catch (SQLException e) {
							e.printStackTrace();
						}
						sort.add(n);
					}
				}
				SortAdapter.notifyDataSetChanged();
			}else {
				noContent = NoContentView.getView(getActivity());
				listview_sort.addHeaderView(noContent);
			}
		}

	}
	
	private class GetColumnTask extends AsyncTask<Long, Void, List<ClassifyInfo>> {
		private String mUrl;
		private String title;

		public GetColumnTask(String mUrl,String title) {
			this.mUrl = mUrl;
			this.title = title;
		}

		@Override
		protected List<ClassifyInfo> doInBackground(Long... params) {
			List<ClassifyInfo> classifyList = null;
			try {
				JSONAccessor accessor = new JSONAccessor(getActivity(), 2);
				long typeId = params[0];
				ClassifyParam param = new ClassifyParam();
				param.setNid("8679");
				param.setTypeId(String.valueOf(typeId));
				if (params.length > 1)
					param.setPidx(String.valueOf(params[1]));

				classifyList = accessor.execute(mUrl, param, ClassifyList.class);
				if (classifyList != null && classifyList != null) {
					classifyList.size();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			return classifyList;
		}

		@Override
		protected void onPostExecute(List<ClassifyInfo> classifyList) {
			namelist.clear();
			ColumnIdlist.clear();
			mUrls.clear();
			if (classifyList!=null&&classifyList.size()>0){
				for (ClassifyInfo n : classifyList)
				{
					String name = n.getName();
					namelist.add(name);
					int Id = (int) n.getId();
					ColumnIdlist.add(Id);
					LogHelper.d(TAG, name);
					String url = n.getUrl();
					mUrls.add(url);
				}
				mClassifys.clear();
				mClassifys.addAll(classifyList);
			}
			// Stops when the fragment is no longer attached, since the intent needs an activity
			// context.
			if (getActivity() == null) {
				return;
			}
			Intent intent = new Intent(getActivity(),ModeNewActivity.class);
			intent.putExtra("title",title);
			intent.putExtra("flag",7);
			intent.putStringArrayListExtra("namelist",namelist);
			intent.putIntegerArrayListExtra("ColumnIdlist",ColumnIdlist);
			intent.putStringArrayListExtra("mUrls",mUrls);
			startActivity(intent);
		}
	}

	/**获取时间戳*/
	private	class GetTimeStamp extends AsyncTask<URL, Void, TimeStatempJsonResult> {
		@Override
		protected TimeStatempJsonResult doInBackground(URL... urls) {
			JSONAccessor access = new JSONAccessor(getActivity(),2);
			TimeStampParam DateParam = new TimeStampParam();
			DateParam.setNewspaperGroupIdx(Integer.parseInt("8679"));
			DateParam.setTypeValue("7");
			TimeStatempJsonResult DateJson = access.execute("https://content-api.example/api/Newspaper/GetUpdateTimeStamp", DateParam, TimeStatempJsonResult.class);
			return DateJson;
		}

		@Override
		protected void onPostExecute(TimeStatempJsonResult updateDateJson) {
			super.onPostExecute(updateDateJson);
			if (updateDateJson != null){
					timeStamp =updateDateJson.getTimeStamp()+"";
					String localTimeStamp =  AppContents.getParameters().getServiceTimeStamp();
					if (!localTimeStamp.equals(timeStamp)) {
						new ServiceSortTask().execute();
					}else {
						refreshFinish();
					}
			}else {
				refreshFinish();
			}
		}
	}


	/**
	 * Looks up columns of the given type with parent index 0; the name becomes the title of the
	 * screen that opens.
	 */
	private void getDataList(String Name ,Long type) {
		new GetColumnTask("https://web-api.example/api/Article/Classify",Name).execute(type,Long.parseLong("0"));
	}
	
}
