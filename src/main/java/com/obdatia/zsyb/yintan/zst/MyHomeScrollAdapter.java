/*
 * Fills one page of a paged icon grid from a shared list of home-screen heads and routes each tap
 * by the head's protocol URL. getCount cuts page index, of size number, out of names into list,
 * and getItem and getView then read that list. A tap does one of five things: it starts a fixed
 * activity, or hands a fragment to BaseFragmentActivity through Constants.usefragment, or fetches
 * columns with GetColumnTask and then opens ModeNewActivity, or shows a placeholder toast.
 * Otherwise it opens the URL in YingtanWlwzActivity, first asking HasLoginListener when the URL
 * contains islogin.
 */
package com.obdatia.zsyb.yintan.zst;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.obdatia.zsyb.R;
import com.obdatia.zsyb.app.CityPlayActivity;
import com.obdatia.zsyb.app.InteractiveActivity;
import com.obdatia.zsyb.app.ModeNewActivity;
import com.obdatia.zsyb.common.AppContents;
import com.obdatia.zsyb.common.Constants;
import com.obdatia.zsyb.data.ClassifyInfo;
import com.obdatia.zsyb.data.ClassifyList;
import com.obdatia.zsyb.net.data.ClassifyParam;
import com.obdatia.zsyb.page.BaseFragmentActivity;
import com.obdatia.zsyb.rmrb.RmrbWebFragment;
import com.obdatia.zsyb.test.ReTaoChengAct;
import com.obdatia.zsyb.yanbian.ExpertlectureActivity;
import com.obdatia.zsyb.yanbian.YanBianZSTActivity;
import com.obdatia.zsyb.yintan.life.YingtanLifeActivity;
import com.obdatia.zsyb.yintan.news.YingtanWlwzActivity;
import com.obdatia.zsyb.yintan.result.YingtanMainResult;
import com.obdatia.zsyb.yintan.service.YingtanServiceActivity;
import com.obdedex.lib.communication.http.JSONAccessor;

import java.util.ArrayList;
import java.util.List;

public class MyHomeScrollAdapter extends BaseAdapter {
	/**
	 * Holds the heads for all pages; the constructor replaces this initial empty list with the
	 * caller's list.
	 */
	private List<YingtanMainResult.Heads> names = new ArrayList<YingtanMainResult.Heads>();
	private Activity context;
	/**
	 * Holds the current page's slice, rebuilt on every getCount call.
	 */
	private ArrayList<YingtanMainResult.Heads> list;
	
	private int index;
	private int number;
	private HasLoginListener loginListener;
	private long typeId;
	/**
	 * ColumnIdlist, namelist and mUrls are parallel lists that GetColumnTask fills with one
	 * element per returned column. They are sent to ModeNewActivity as intent extras.
	 */
	private ArrayList<Integer> ColumnIdlist = new ArrayList<Integer>();
	private ArrayList<String> namelist = new ArrayList<String>();
	private ArrayList<String> mUrls = new ArrayList<String>();
	private ClassifyList mClassifys = new ClassifyList();
	
	/**
	 * These are the route values that protocol URLs are compared against. Most are lowercase
	 * because the URL is lowercased before those comparisons.
	 */
	private String LifePepsi="aheading://lifepepsi/index";
	private String MobileGovBiz="aheading://mobilegovbiz/index";
	private String ServiceHall = "aheading://servicehall/index";
	private String NotImplemented = "aheading://notimplemented";
	private String ReportNewsSubmit= "aheading://reportnews/submit";
	private String ThePartyMedia = "aheading://thepartymedia";
	private String ChuanXiSuo = "aheading://propagandaxistation/index";
	private String Volunteer = "aheading://volunteer/index";
	/**
	 * Expert and Etiquette are mixed case, so they are matched with contains on the URL's original
	 * text, not its lowercased form.
	 */
	private String Expert="Aheading://SpecialistExplain/Index";
	private String Etiquette="Aheading://Etiquette/Index";
	private String LvYouXinZhou="aheading://travelxingzhou/index";
	private String TongCity="aheading://cityactivity/index";//同城活动
	private String TaoCity="aheading://taocity/index";
	
	public MyHomeScrollAdapter(Activity context,List<YingtanMainResult.Heads> names,int index,int number){
		this.context=context;
		this.names=names;
		this.index=index;
		this.number=number;
	}

	/**
	 * Computes the page range from index*number up to the smaller of (index+1)*number and
	 * names.size(), and copies that slice into list. For example, with 10 names and number 8, page
	 * 0 holds items 0 to 7 and page 1 holds items 8 and 9. A page that starts past the end gives
	 * an empty list. getItem and getView rely on this having run first.
	 */
	@Override
	public int getCount() {
		int size;
		list = new ArrayList<YingtanMainResult.Heads>();
		if((index+1)*number<names.size()){
			size = (index+1)*number;
		}else{
			size = names.size();
		}
		for (int i = index*number; i < size; i++) {
			list.add(names.get(i));
		}
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		
		if (convertView == null) {
			viewHolder = new ViewHolder();
			convertView = View.inflate(context, R.layout.eveygird_item, null);
			
			viewHolder.icon = (ImageView) convertView.findViewById(R.id.service_icon);
			viewHolder.name= (TextView) convertView.findViewById(R.id.service_name);
			
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		viewHolder.name.setText(list.get(position).getName());
		
		Glide.with(context).load(list.get(position).getImageUrl())
				.placeholder(R.drawable.default_image)
				.error(R.drawable.default_image)
				.into(viewHolder.icon);
		
		// The checks run in this order and the first match wins. Exact routes compare the
		// lowercased URL with equals; prefix routes use startsWith.
		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = null;
				if (MobileGovBiz.equals(list.get(position).getProtocolUrl().toLowerCase())) {
					if("8679".equals("8679")){
						intent = new Intent(context, YanBianZSTActivity.class);
						context.startActivity(intent);
					}else{
						intent = new Intent(context, YingtanZSTActivity.class);
						context.startActivity(intent);
					}
					
				}else if(ServiceHall.equals(list.get(position).getProtocolUrl().toLowerCase())){
					Intent intentService = new Intent(context,YingtanServiceActivity.class);
					context.startActivity(intentService);
				}else if (LifePepsi.equals(list.get(position).getProtocolUrl().toLowerCase())) {
					Intent intentLife = new Intent(context,YingtanLifeActivity.class);
					context.startActivity(intentLife);
				}else if (ReportNewsSubmit.equals(list.get(position).getProtocolUrl().toLowerCase())) {		
					Intent intentLife = new Intent(context,InteractiveActivity.class);
					context.startActivity(intentLife);
				}
				else if(list.get(position).getProtocolUrl().toLowerCase().startsWith(ThePartyMedia)){
					// The fragment is passed through the static Constants.usefragment rather than
					// the intent, so it is assigned before startActivity.
					Constants.usefragment = new RmrbWebFragment();
					Intent intentFragment = new Intent(context,BaseFragmentActivity.class);
					intentFragment.putExtra(Constants.INTENT_FRAGMENT_SHOWBACK, true);
				    intentFragment.putExtra(Constants.INTENT_FRAGMENT_TITLEBAR, true);
				    intentFragment.putExtra(Constants.INTENT_FRAGMENT_TITLE, list.get(position).getName());
					context.startActivity(intentFragment);
				}
				else if(list.get(position).getProtocolUrl().toLowerCase().startsWith(ChuanXiSuo)){
					// Each of these routes loads columns for a fixed type code (20, 21, 22 or 24).
					// ModeNewActivity opens only after the task finishes.
					getDataList(list.get(position).getName(),20l);
				}else if(list.get(position).getProtocolUrl().toLowerCase().startsWith(Volunteer)){
					getDataList(list.get(position).getName(),21l);
				}else if(list.get(position).getProtocolUrl().toLowerCase().startsWith(LvYouXinZhou)){
					getDataList(list.get(position).getName(),22l);
				}else if(list.get(position).getProtocolUrl().toLowerCase().startsWith(TongCity)){
					Constants.usefragment = new CityPlayActivity();
					Intent intent_play = new Intent(context,BaseFragmentActivity.class);
					context.startActivity(intent_play);
				}else if(list.get(position).getProtocolUrl().toLowerCase().startsWith(TaoCity)){
					Constants.usefragment = ReTaoChengAct.newInstance(true,list.get(position).getName(),true);
					Intent intent_taocity = new Intent(context,BaseFragmentActivity.class);
					context.startActivity(intent_taocity);
				}else if(list.get(position).getProtocolUrl().contains(Expert)){
					Intent intent_Expert = new Intent(context,ExpertlectureActivity.class);
					intent_Expert.putExtra("title", list.get(position).getName());
					context.startActivity(intent_Expert);
				}else if(list.get(position).getProtocolUrl().contains(Etiquette)){
					getDataList(list.get(position).getName(),24l);
				}
				
				else if(NotImplemented.equals(list.get(position).getProtocolUrl().toLowerCase()) && list.get(position).getProtocolUrl().length() > 0 || !list.get(position).getProtocolUrl().contains("http")){
					Toast toast = Toast.makeText(context, list.get(position).getName()+"正在开发移动数据接口，敬请期待！", Toast.LENGTH_SHORT);
					toast.setGravity(Gravity.CENTER, 0, 0);
					toast.show();
				}else {
					// In the islogin branch url is already lowercased, so the link passed on is
					// lowercase. The other branches pass the URL's original text.
					String url = list.get(position).getProtocolUrl().toLowerCase();
					if(url != null && url.length() != 0){
						if(url.toLowerCase().indexOf("islogin") != -1){
							// loginListener must be set before a tap. When it returns false,
							// nothing is started here.
							if(loginListener.HasLogin(1,url)){
								intent = new Intent(context,YingtanWlwzActivity.class);
								// A URL containing #islogin is passed unchanged. Any other URL
								// gets the current session id appended as "&Token=".
								if(url.contains("#islogin") && url.indexOf("#islogin") != -1){
									intent.putExtra("INTENT_LINK_URL", url);
								}else{
									intent.putExtra("INTENT_LINK_URL", url+"&Token="+AppContents.getUserInfo().getSessionId());
								}
								context.startActivity(intent);
							}
						}else{
							Intent intentwen = new Intent(context,YingtanWlwzActivity.class);
							intentwen.putExtra("INTENT_LINK_URL", list.get(position).getProtocolUrl());
							context.startActivity(intentwen);
						}
					}else{
						Intent intentwen = new Intent(context,YingtanWlwzActivity.class);
						intentwen.putExtra("INTENT_LINK_URL", list.get(position).getProtocolUrl());
						context.startActivity(intentwen);
					}
				}
			}
		});
		
		return convertView;
	}

	private class ViewHolder{
		ImageView icon;
		TextView name;
	}
	public void setLoginListener(HasLoginListener loginListener) {
		this.loginListener = loginListener;
	}
	
	public interface HasLoginListener{
		public boolean HasLogin(int Flg,String Url);
	}
	
	/**
	 * Always sends 0 as the second parameter, which doInBackground puts into pidx.
	 */
	private void getDataList(String Name,Long type){
		GetColumnTask getColumnTask = new GetColumnTask("https://cms.example/api/Article/Classify", Name);
		getColumnTask.execute(type,Long.parseLong("0"));
	}
	//*******************解析-通用频道栏目*Json接口**********************//
		private class GetColumnTask extends AsyncTask<Long, Void, List<ClassifyInfo>>{
			private String mUrl;
			private String title;

			public GetColumnTask(String url,String title) {
				mUrl = url;
				this.title = title;
			}
			@Override
			protected List<ClassifyInfo> doInBackground(Long... params) {
				List<ClassifyInfo> classifyList = null;
				try {
					JSONAccessor accessor = new JSONAccessor(context, 2);
					// typeId is an adapter field. It is written here on the background thread and
					// read later in onPostExecute for the flag extra, so that extra carries the
					// value most recently written.
					typeId = params[0];
					ClassifyParam param = new ClassifyParam();
					param.setNid("8679");
					param.setTypeId(String.valueOf(typeId));
					if (params.length > 1) {
						param.setPidx(String.valueOf(params[1]));
					}
					// Any exception is printed and the method returns null, which onPostExecute
					// handles like an empty result.
					classifyList = accessor.execute(mUrl,param, ClassifyList.class);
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
				// The lists are cleared even after a failed fetch, so ModeNewActivity still
				// starts, just with empty lists. mClassifys is replaced only when the result is
				// non-empty.
				namelist.clear();
				ColumnIdlist.clear();
				mUrls.clear();
				if (classifyList!= null && classifyList.size() > 0) {
					for (ClassifyInfo n : classifyList) {
							String name = n.getName();
							namelist.add(name);
							// Each id is cast to int to fit the integer-list extra.
							int Id = (int) n.getId();
							ColumnIdlist.add(Id);
							String url = n.getUrl();
							mUrls.add(url);
					}
					mClassifys.clear();
					mClassifys.addAll(classifyList);
				}
				// Starts ModeNewActivity on every completion, whether or not any columns came
				// back.
				Intent intent = new Intent(context, ModeNewActivity.class);
				intent.putExtra("title", title);
				intent.putExtra("flag", (int)typeId);
				intent.putStringArrayListExtra("namelist", namelist);
				intent.putIntegerArrayListExtra("ColumnIdlist", ColumnIdlist);
				intent.putStringArrayListExtra("mUrls", mUrls);
				context.startActivity(intent);
			}
		}
}
