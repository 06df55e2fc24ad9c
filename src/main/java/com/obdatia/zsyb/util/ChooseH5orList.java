/*
 * Turns a column link and its title into the screen to open. chooseh5orlist tests the link against
 * a fixed set of route keys in order and starts a native activity for each key. Some keys first
 * fetch a classify list through GetColumnTask, which opens ModeNewActivity with name, id and url
 * lists once the request finishes. Links with "http" fall through to a web page screen, which may
 * first need the login listener's approval. The lists, the type id and the listener are static, so
 * every caller and task shares them.
 */
package com.obdatia.zsyb.util;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.view.Gravity;
import android.widget.Toast;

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
import com.obdatia.zsyb.yintan.service.YingtanServiceActivity;
import com.obdatia.zsyb.yintan.zst.YingtanZSTActivity;
import com.obdedex.lib.communication.http.JSONAccessor;

import java.util.ArrayList;
import java.util.List;

public class ChooseH5orList {
	/**
	 * Most keys are compared against the lower-cased link. Expert and Etiquette are instead
	 * matched with contains on the unchanged link, so their mixed case must match exactly.
	 */
	private static String LifePepsi = "aheading://lifepepsi/index";//生活号
	private static String MobileGovBiz = "aheading://mobilegovbiz/index";//自适厅
	private static String ServiceHall =  "aheading://servicehall/index";
	private static String NotImplemented = "aheading://notimplemented";//正在开发移动数据接口
	private static String ReportNewsSubmit = "aheading://reportnews/submit";//曝光
	private static String ThePartyMedia = "aheading://thepartymedia";//人民日报
	private static String ChuanXiSuo = "aheading://propagandaxistation/index";//传曦所
	private static String Volunteer = "aheading://volunteer/index";//志愿服务
	private static String Expert = "Aheading://SpecialistExplain/Index";//名医讲坛
	private static String Etiquette = "Aheading://Etiquette/Index";//文明礼仪
	private static String LvYouXinZhou = "aheading://travelxingzhou/index";//旅游信州
	private static String TongCity = "aheading://cityactivity/index";//同城活动
	private static String TaoCity = "aheading://taocity/index";//淘城记
	/**
	 * Written in GetColumnTask's background step and read back in its result step as the "flag"
	 * extra.
	 */
	private static long typeId=0;
	/**
	 * Refilled each time a GetColumnTask finishes, then handed to ModeNewActivity as intent
	 * extras.
	 */
	private static ArrayList<Integer> ColumnIdlist =new ArrayList<Integer>();
	private static ArrayList<String> namelist=new ArrayList<String>();
	private static ArrayList<String> mUrls =new ArrayList<String>();
    /**
     * Holds the last non-empty classify result. A null or empty load leaves the earlier contents
     * in place.
     */
    private static ClassifyList mClassifys = new ClassifyList();
    /**
     * Static, so calling setLoginListener on any instance sets it for all later chooseh5orlist
     * calls. It is read only on the login-gated H5 path.
     */
    private static HasLoginListener loginListener;
	/**
	 * Branches are tried top to bottom and the first match wins. url1 must be non-null, because
	 * the first test already calls toLowerCase on it.
	 */
	public static void chooseh5orlist(String url1, Activity mactivity,String title1) {
		if(MobileGovBiz.equals(url1.toLowerCase())) {//自适厅
			if ("8679".equals("8679")) {//延边自适厅
				Intent intent = new Intent(mactivity,
						YanBianZSTActivity.class);
				mactivity.startActivity(intent);
			} else {//银滩自适厅
				Intent intent = new Intent(mactivity,
						YingtanZSTActivity.class);
				mactivity.startActivity(intent);
			}
			
		}else if(ServiceHall.equals(url1.toLowerCase())){//便民服务
				Intent intentService = new Intent(mactivity,
						YingtanServiceActivity.class);
				mactivity.startActivity(intentService);
		}else if (LifePepsi.equals(url1.toLowerCase())){//生活号
				Intent intentLife = new Intent(mactivity, YingtanLifeActivity.class);
				mactivity.startActivity(intentLife);
		}else if(ReportNewsSubmit.equals(url1.toLowerCase())){//曝光
				Intent intentLife = new Intent(mactivity, InteractiveActivity.class);
				mactivity.startActivity(intentLife);
		}else if(url1.toLowerCase().startsWith(ThePartyMedia)){//人民日报
			Constants.usefragment = new RmrbWebFragment();
			Intent intent = new Intent(mactivity,
					BaseFragmentActivity.class);
			intent.putExtra(Constants.INTENT_FRAGMENT_SHOWBACK, true);
			intent.putExtra(Constants.INTENT_FRAGMENT_TITLEBAR, true);
			intent.putExtra(Constants.INTENT_FRAGMENT_TITLE, title1);
			mactivity.startActivity(intent);
		}else if(url1.toLowerCase().startsWith(ChuanXiSuo)){//传曦所
			// Sends type id 20 to the classify API. The list screen opens only after the request
			// completes.
			getDataList(title1, (long)20,mactivity);
		}else if(url1.toLowerCase().startsWith(Volunteer)){//志愿服务
			getDataList(title1, (long)21,mactivity);
		}else if(url1.toLowerCase().startsWith(LvYouXinZhou)){//旅游信州
			getDataList(title1, (long)22,mactivity);
		}else if(url1.toLowerCase().startsWith(TongCity)){//同城活动
			// The fragment to host is passed through the static Constants.usefragment, set before
			// BaseFragmentActivity starts. No intent extra names it.
			Constants.usefragment = new CityPlayActivity();
			Intent intent_play = new Intent(mactivity,
					BaseFragmentActivity.class);
			mactivity.startActivity(intent_play);
		}else if(url1.toLowerCase().startsWith(TaoCity)){//淘城记
			Constants.usefragment = ReTaoChengAct.newInstance(true,
					title1, true);
			Intent intent_taocity = new Intent(mactivity,
					BaseFragmentActivity.class);
			mactivity.startActivity(intent_taocity);
		}else if(url1.contains(Expert)){
			Intent intent_Expert = new Intent(mactivity, ExpertlectureActivity.class);
			intent_Expert.putExtra("title", title1);
			mactivity.startActivity(intent_Expert);
		}else if(url1.contains(Etiquette)){
			getDataList(title1, (long)24,mactivity);
		}else if (NotImplemented.equals(url1.toLowerCase())&&url1.length() > 0
				|| (!url1.contains("http"))) {
			Toast toast = Toast.makeText(mactivity, title1
					+ "正在开发移动数据接口，敬请期待！", Toast.LENGTH_SHORT);
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.show();
		} else {//H5
			String url = url1 ;
			if(url != null && url.length() != 0) {
				// The islogin test ignores case. If the listener returns false, nothing is opened.
				if(url.toLowerCase().indexOf("islogin") != -1 ) {
					if(loginListener.HasLogin(1,url)) {
						Intent intent = new Intent(mactivity, YingtanWlwzActivity.class);
						if(url.contains("#IsLogin") &&  url.indexOf("#IsLogin") != -1) {
							intent.putExtra("INTENT_LINK_URL", url);
						} else {
							intent.putExtra("INTENT_LINK_URL", url + "&Token=" + AppContents.getUserInfo().getSessionId());
						}
						mactivity.startActivity(intent);
					}
				} else {
					Intent intentwen = new Intent(mactivity, YingtanWlwzActivity.class);
					intentwen.putExtra("INTENT_LINK_URL", url1);
					mactivity.startActivity(intentwen);
				}
			} else {
				Intent intentwen = new Intent(mactivity, YingtanWlwzActivity.class);
				intentwen.putExtra("INTENT_LINK_URL", url1);
				mactivity.startActivity(intentwen);
			}
		}
	}
	public void setLoginListener(HasLoginListener  l) {
		loginListener = l;
	}
	private static void getDataList(String Name,Long type,Activity activity1) {
		// Runs a new task per call with the type id and page index 0 as the two parameters.
		new ChooseH5orList  . GetColumnTask("https://cms.example/api/Article/Classify",Name,activity1).execute((long)type,Long.parseLong("0"));
	}

	/**
	 * Fetches one page of classify entries off the main thread, then opens ModeNewActivity with
	 * the entries split into parallel lists.
	 */
	private static class GetColumnTask extends AsyncTask<Long, Void, List<ClassifyInfo>> {

        private String mUrl = null;
        private String title;
        private Activity activity;
		public GetColumnTask(String url,String Name,Activity activity1) {
            this.mUrl = url;
            this.title = Name;
            this.activity = activity1;
        }
		@Override
        protected List<ClassifyInfo> doInBackground(Long... params) {
			List<ClassifyInfo> classifyList = null;
			try {
                JSONAccessor accessor = new JSONAccessor(activity,
                        2);
                typeId = params[0];
                ClassifyParam param = new ClassifyParam();
                param.setNid("8679");
                param.setTypeId(String.valueOf(typeId));
                // The second parameter is sent as pidx when present.
                if (params.length > 1) {
                    param.setPidx(String.valueOf(params[1]));
                }

                classifyList = accessor.execute(mUrl, param,
                        ClassifyList.class);
                if (classifyList != null)
                    classifyList.size();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return classifyList;
		}
		@Override
        protected void onPostExecute(List<ClassifyInfo> classifyList) {	
			// Clearing first keeps an earlier task's entries out. ModeNewActivity still opens on a
			// null or empty result, just with empty lists.
			namelist.clear();
			ColumnIdlist.clear();
			mUrls.clear();
			if (classifyList != null && classifyList.size() > 0) {
				for (ClassifyInfo n : classifyList) {
					String name = n.getName();
					namelist.add(name);
					// Narrowed to int so it fits the integer-list extra. Index i of the three
					// lists always describes the same entry.
					int Id = (int) n.getId();
					ColumnIdlist.add(Id);
					String url = n.getUrl();
					mUrls.add(url);
				}
                mClassifys.clear();
                mClassifys.addAll(classifyList);
			}
			Intent intent = new Intent(activity,
					ModeNewActivity.class);
			intent.putExtra("title", title);
			intent.putExtra("flag", (int) typeId);
			intent.putStringArrayListExtra("namelist", namelist);
			intent.putIntegerArrayListExtra("ColumnIdlist", ColumnIdlist);
			intent.putStringArrayListExtra("mUrls", mUrls);
			
			activity.startActivity(intent);
		}
	}
	public interface HasLoginListener {
		public boolean HasLogin(int type,String urlnew);
	}
}
