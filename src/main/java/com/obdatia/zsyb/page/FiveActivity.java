/*
 * Drives the user's profile page: it shows a weather summary, the user's name, invite code, avatar
 * and counters, and sends taps on each entry to other screens, asking the user to log in first
 * when no session id is set. onCreate looks up views and wires listeners. onResume then registers
 * a weather broadcast receiver, reloads the profile through UserTokenTask, and calls setState to
 * switch between the login row and the profile block. Third-party login runs UMShareAPI
 * authorization, pulls the token out of the callback map, and checks it with the server in
 * CheckThreePlatTask, which on success stores the session and reloads the profile. A camera or
 * gallery result is added to mPhotoList; GetInteractiveContentTask then compresses each file,
 * records it under one submit uuid and uploads the first one as the avatar.
 */
package com.obdatia.zsyb.page;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.view.Display;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.gyf.barlibrary.ImmersionBar;
import com.obdatia.zsyb.R;
import com.obdatia.zsyb.app.AppInvitationActivity;
import com.obdatia.zsyb.app.BaseActivity;
import com.obdatia.zsyb.app.CaptureActivity;
import com.obdatia.zsyb.app.InteractiveActivity;
import com.obdatia.zsyb.app.LoginActivity;
import com.obdatia.zsyb.app.MChengbiActivity;
import com.obdatia.zsyb.app.ManReviceAddActivity;
import com.obdatia.zsyb.app.MineTaskToActivity;
import com.obdatia.zsyb.app.MyHuoActivity;
import com.obdatia.zsyb.app.RegisterH5Activity;
import com.obdatia.zsyb.page.mine.SettingActivity;
import com.obdatia.zsyb.app.SwitchWeatherCityActivity;
import com.obdatia.zsyb.app.TerChenbiActivity;
import com.obdatia.zsyb.app.WebServiceActivity;
import com.obdatia.zsyb.app.YiWuInteractiveActivity;
import com.obdatia.zsyb.common.AppContents;
import com.obdatia.zsyb.common.Settings;
import com.obdatia.zsyb.common.UserInfo;
import com.obdatia.zsyb.data.DisposeNewsContent;
import com.obdatia.zsyb.data.GetUserInfoResult;
import com.obdatia.zsyb.data.NewsContent;
import com.obdatia.zsyb.data.NewsPhoto;
import com.obdatia.zsyb.db.dao.DisposeNewsDao;
import com.obdatia.zsyb.db.dao.NewsPhotoDao;
import com.obdatia.zsyb.net.StaticAccessor;
import com.obdatia.zsyb.net.data.ApplyParam;
import com.obdatia.zsyb.net.data.ApplyResult;
import com.obdatia.zsyb.net.data.CheckThreePlatParam;
import com.obdatia.zsyb.net.data.CheckThreePlatResult;
import com.obdatia.zsyb.net.data.NewCurrentWeatherResult;
import com.obdatia.zsyb.newparam.ShareAction;
import com.obdatia.zsyb.newparam.ShareParam;
import com.obdatia.zsyb.pullto.PullToRefreshLayout;
import com.obdatia.zsyb.tcact.MyOrderListActivity;
import com.obdatia.zsyb.util.BindPhoneDialog;
import com.obdatia.zsyb.util.CommonMethod;
import com.obdatia.zsyb.util.CommonUtils;
import com.obdatia.zsyb.util.NetUtils;
import com.obdatia.zsyb.util.RequestPermissionUtil;
import com.obdatia.zsyb.view.CircleTransform;
import com.obdatia.zsyb.view.LoadPopWindow;
import com.obdatia.zsyb.view.MyToast;
import com.obdatia.zsyb.yintan.life.MySubmitActivity;
import com.tencent.connect.share.QQShare;
import com.tencent.tauth.Tencent;
import com.obdedex.lib.communication.http.JSONAccessor;
import com.obdedex.lib.util.FileUtils;
import com.obdedex.lib.util.LogHelper;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URL;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.UUID;

public class FiveActivity extends BaseActivity implements OnClickListener {
	private static String dbPathAndName = "";    
	/**
	 * Request code passed to the permission helper and matched in onRequestPermissionsResult to
	 * resume taking a photo.
	 */
	private static final int FIVEREQUEST_PERMISSION_CAMERA = 0;
	private final static String TAG = "FiveActivity ";
	/**
	 * Entry rows of the page; each is looked up in initViews and gets this activity as its click
	 * listener in find, so both must run in that order.
	 */
	private LinearLayout publish,sao,chenb,baoliao,collect,mycb,ding,pinlun,renwu,activit,receive,invate,tuijian;
	/**
	 * Counter and label views; setState and the relogin dialog reset the four counters to "0" when
	 * the session is empty, and UserTokenTask fills them from the profile reply.
	 */
	private TextView user_ptenumber,mavaue,shoucang,dingdan_view,pnitem,cbver,my_setting,text_liao;
	private ImageView showpic,case_img,mWeatherIcon;
	private TextView mWeatherTemp,mWeatherCity;
	public static File file;
	/**
	 * Loading popup shown by CheckThreePlatTask while a third-party token is checked; it is built
	 * in onCreate before any login tap can start that task.
	 */
	private LoadPopWindow popWindow;
	private LinearLayout loginLinear,picShow;
	private ImageView loginPhone,loginSina,loginWX,loginQQ;
	/**
	 * Popup returned by popWindow.showPop; CheckThreePlatTask shows it only while this field is
	 * null and dismisses it when the check ends.
	 */
	private PopupWindow popupWindow;
	private SharedPreferences preferences;
	private String themeColor;
	private FrameLayout title_bg;
	private RelativeLayout re_weather;
	/**
	 * dialog is the photo source chooser built by PopDialog and reused by the permission callback;
	 * dialog1 is the relogin prompt built by imdia and dismissed whenever a profile reply arrives.
	 */
	private Dialog dialog,dialog1;
	private Tencent mTencent;
	private QQShare mQQShare = null;
    /**
     * Invite and share data from the last profile reply, passed as extras to the invitation
     * screen; they stay null until UserTokenTask succeeds once.
     */
    private String fine_Url,viteCode,description,activityName;
	/**
	 * Suffix for every temporary and stored photo name; callers prepend a timestamp or uuid so
	 * names do not collide.
	 */
	private static final String PHOTO_TEMP_FILE = "Image.jpg";
	private UpdateWeatherReceiver mUpdateWeatherReceiver;
	/**
	 * Photos are taken only while this stays below 2; takePicture shows a toast otherwise.
	 */
	private int mPictureNumber = 0;
	/**
	 * File the camera writes into; onActivityResult reads it back on a camera result, so it must
	 * be set before the camera activity starts.
	 */
	private File picFile;
	private String Image,strName;
	/**
	 * chengbishu is the integral count passed to the coin screen; IsTemp comes from the profile,
	 * and any value other than 0 makes the address, invite and city coin entries open the
	 * bind-phone dialog instead.
	 */
	private int chengbishu,IsTemp;
	 /**
	  * File URI handed to the camera as EXTRA_OUTPUT on SDK levels below 24.
	  */
	 Uri mImageCaptureUri;
    /**
     * Request codes for gallery picking and camera capture, matched in onActivityResult.
     */
    private final int ALBUM = 123;
	private final int CAMERA = 321;
	/**
	 * Shared key written to every NewsPhoto row of one upload, so the rows can be queried back
	 * together.
	 */
	private String mSubmitUuid;
	/**
	 * Local paths of photos waiting to be uploaded; camera and gallery results append here and
	 * GetInteractiveContentTask clears it after each attempt.
	 */
	private ArrayList<String> mPhotoList = new ArrayList<String>();
	private String imageurl = "";
	private UMShareAPI mShareAPI = null;
	/**
	 * Platform of the authorization in progress; set in onClick before doOauthVerify and read back
	 * by umAuthListener.onComplete to choose the server-side platform name.
	 */
	private SHARE_MEDIA plat;

	 @Override
     protected void onCreate(Bundle savedInstanceState) {
		 super.onCreate(savedInstanceState);
		 setContentView(R.layout.activity_minepage);
		 preferences = getSharedPreferences("PrefsFile", MODE_PRIVATE);
		 // The stored theme colour falls back to the given hex value; it tints the status bar, the
		 // title background and several labels and icons.
		 themeColor = preferences.getString("ThemeColor", "#e76414");
	     View layoutAll = findViewById(R.id.layout_All);
		 ImmersionBar.with(this).statusBarView(R.id.top_view).statusBarColor(themeColor).init();
		 popWindow = new LoadPopWindow(this, layoutAll, "正在登录···");
		 mShareAPI = UMShareAPI.get(this);
		 initViews();
		 find();
	 }
	 /**
	  * Draws a rounded rectangle whose corner radius is half the width, then paints the source
	  * with SRC_IN so only pixels inside that shape are kept; a 100x100 bitmap gets radius 50 and
	  * comes out as a circle on a transparent background. The input bitmap is left unchanged and a
	  * new ARGB_8888 bitmap is returned.
	  */
	 public static Bitmap getRoundedCornerBitmap(Bitmap bitmap) {
	     Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
	     
	     Canvas canvas = new Canvas(output);
	     
	     final Paint paint = new Paint();
	     final Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
	     final RectF rectF = new RectF(rect);
	     final float roundPx = bitmap.getWidth()/2;
	     
	     paint.setAntiAlias(true);
	     // Clears the new canvas to fully transparent so pixels outside the rounded shape stay
	     // empty after the SRC_IN pass.
	     canvas.drawARGB(0, 0, 0, 0);
	     paint.setColor(0xff424242);
	     canvas.drawRoundRect(rectF, roundPx, roundPx, paint);

		PorterDuffXfermode xf = new PorterDuffXfermode(PorterDuff.Mode.SRC_IN);
		paint.setXfermode(xf);
		
		final Rect src = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
	     canvas.drawBitmap(bitmap, src, rect, paint);
		return output;
	}
	/**
	 * Registers this activity as click listener for the entries dispatched in onClick and starts
	 * the first weather fetch; it needs initViews to have run, or the view fields are still null.
	 */
	private void find() {
		publish.setOnClickListener(this);
		sao.setOnClickListener(this);
		showpic.setOnClickListener(this);
		mWeatherCity.setOnClickListener(this);
		case_img.setOnClickListener(this);
		chenb.setOnClickListener(this);
		baoliao.setOnClickListener(this);
		collect.setOnClickListener(this);
		mycb.setOnClickListener(this);
		ding.setOnClickListener(this);
		pinlun.setOnClickListener(this);
		renwu.setOnClickListener(this);
		activit.setOnClickListener(this);
		receive.setOnClickListener(this);
		invate.setOnClickListener(this);
		tuijian.setOnClickListener(this);
		showWeather();
	}
	/**
	 * Builds and shows the relogin prompt, sized from the default display: on a 1080x1920 screen
	 * it is 864 wide and 384 high. UserTokenTask opens it when the server rejects the session.
	 */
	private void imdia(){
		dialog1 = new Dialog(this, R.style.dia);
		dialog1.setContentView(R.layout.device_warn);
		dialog1.setCancelable(true);
		WindowManager m = getWindowManager();
		Display d = m.getDefaultDisplay(); // 获取屏幕宽、高用  
		WindowManager.LayoutParams p = dialog1.getWindow().getAttributes(); // 获取对话框当前的参数值  
		p.height = (int) (d.getHeight() * 0.2); // 高度设置为屏幕的0.2  
		p.width = (int) (d.getWidth() * 0.8); // 宽度设置为屏幕的0.8  
		dialog1.getWindow().setAttributes(p); // 设置生效
		dialog1.show();
		TextView ddd=(TextView)dialog1.findViewById(R.id.device_up);
		ddd.setText(R.string.relogin);
		Button cell=(Button)dialog1.findViewById(R.id.warn_cell);
		cell.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				dialog1.dismiss();
				if(mApplication.logcode==1){
					Intent it = new Intent(FiveActivity.this, LoginActivity.class);
					startActivityForResult(it, 0);
					overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);
				}
				shoucang.setText("0");
				dingdan_view.setText("0");
				pnitem.setText("0");
				cbver.setText("0");
				showpic.setImageDrawable(getResources().getDrawable(R.drawable.pic));
				user_ptenumber.setText("立即登录");
				AppContents.getUserInfo().setSessionId("");
				setState();
			}
		});
		Button sure = (Button) dialog1.findViewById(R.id.warn_sure);
		sure.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog1.dismiss();
				Intent it = new Intent(FiveActivity.this, LoginActivity.class);
				startActivityForResult(it, 0);
				overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);

			}
		});
	}
	/**
	 * Prefers the device's city when it is non-empty, and saves it as the weather city so later
	 * refreshes reuse it; otherwise it falls back to the weather city already stored in the
	 * parameters.
	 */
	private void showWeather(){
		if(AppContents.getDeviceInfo().getCity()!=null&& AppContents.getDeviceInfo().getCity().length()>0){
			new GetWeatherTask().execute(AppContents.getDeviceInfo().getCity());
			AppContents.getParameters().setWeatherCity(AppContents.getDeviceInfo().getCity());
		}else{
			new GetWeatherTask().execute(AppContents.getParameters().getWeatherCity());
		}
	}
	  /**
	   * Looks up every view, tints them with the theme colour and sets the fixed texts and
	   * visibility. When the network is down at start it clears the stored login and shows the
	   * login row right away.
	   */
	  private void initViews() {
	        title_bg=(FrameLayout)findViewById(R.id.title_bg);
	        title_bg.setBackgroundColor(Color.parseColor(themeColor));
	        re_weather=(RelativeLayout)findViewById(R.id.re_weather);
			// Both sides of each comparison are fixed literals that differ, so the condition is
			// false and the weather row is always made visible.
			if("8673".equals("8679")|| "2132".equals("8679")){
				re_weather.setVisibility(View.GONE);
			}else{
				re_weather.setVisibility(View.VISIBLE);
			}
			PullToRefreshLayout ptrl = (PullToRefreshLayout) findViewById(R.id.refresh_view);
			// 设置下拉刷新监听器
			ptrl.setOnRefreshListener(new MyListener());
            user_ptenumber=(TextView)findViewById(R.id.user_pte);
            user_ptenumber.setTextColor(Color.parseColor(themeColor));
            mavaue=(TextView)findViewById(R.id.ma_value);
            shoucang=(TextView)findViewById(R.id.sctext);
            shoucang.setTextColor(Color.parseColor(themeColor));
            dingdan_view=(TextView)findViewById(R.id.ding_danp);
            dingdan_view.setTextColor(Color.parseColor(themeColor));
            pnitem=(TextView)findViewById(R.id.pniten_shu);
            pnitem.setTextColor(Color.parseColor(themeColor));
            cbver=(TextView)findViewById(R.id.text_cbver);
            cbver.setTextColor(Color.parseColor(themeColor));
            sao=(LinearLayout)findViewById(R.id.sao_layout);
            showpic=(ImageView)findViewById(R.id.pic_take);
            my_setting=(TextView)findViewById(R.id.shezhi);
            my_setting.setTextColor(Color.parseColor(themeColor));
            case_img=(ImageView)findViewById(R.id.weather_case);
            case_img.setColorFilter(Color.parseColor(themeColor));
            mWeatherCity=(TextView)findViewById(R.id.city_name);
            mWeatherTemp=(TextView)findViewById(R.id.wendu);
            mWeatherIcon=(ImageView)findViewById(R.id.tianqi_icon);
            mWeatherIcon.setColorFilter(Color.parseColor(themeColor));
            chenb=(LinearLayout)findViewById(R.id.chenb_city);
            baoliao=(LinearLayout)findViewById(R.id.binear_liao);
            text_liao=(TextView)findViewById(R.id.text_liao);
            // The compared literals differ, so the label is always set to the else branch's text.
            if("8679".equals("8002")){
            	text_liao.setText("投稿");
            }else {
            	text_liao.setText("我要报料");
			}
            collect=(LinearLayout)findViewById(R.id.my_collect);
            mycb=(LinearLayout)findViewById(R.id.cmoney_mycb);
            ding=(LinearLayout)findViewById(R.id.linear_ding);
            pinlun=(LinearLayout)findViewById(R.id.linear_pn);
            renwu=(LinearLayout)findViewById(R.id.mynew_renwu);
            activit=(LinearLayout)findViewById(R.id.mine_activit);
            publish=(LinearLayout)findViewById(R.id.mine_publish);
            // The compared literals differ, so the publish entry is always hidden.
            if("8673".equals("8679")|| "2132".equals("8679")){
                publish.setVisibility(View.VISIBLE);
            }else{
            	publish.setVisibility(View.GONE);
            }
            receive=(LinearLayout)findViewById(R.id.receive_ress);
            invate=(LinearLayout)findViewById(R.id.code_invate);
            tuijian=(LinearLayout)findViewById(R.id.linear_tj);
            // Settings opens only for a logged-in user; otherwise isLogin starts the login screen
            // and this listener does nothing more. strName is null until a profile with a real
            // name has been loaded.
            my_setting.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					boolean setLogin=isLogin(0);
					if(setLogin){
						Intent intent=new Intent(FiveActivity.this,SettingActivity.class);
						intent.putExtra("name", strName);
						startActivity(intent);
					}
				}
			});
            loginLinear=(LinearLayout)findViewById(R.id.login_linear);
            loginPhone=(ImageView)findViewById(R.id.login_phone);
            loginPhone.setOnClickListener(this);
            loginSina=(ImageView)findViewById(R.id.login_sina);
            loginSina.setOnClickListener(this);
            loginWX=(ImageView)findViewById(R.id.login_WX);
            loginWX.setOnClickListener(this);
            // A stored value of 0 greys out the WeChat icon and stops it from taking clicks; a
            // missing key counts as 1, so the icon stays active.
            int isOpen=preferences.getInt("IsOpenWechatLogin", 1);
            if(isOpen==0){
				loginWX.setImageResource(R.drawable.weixin_logo_gray);
				loginWX.setClickable(false);
			}
            loginQQ=(ImageView)findViewById(R.id.login_QQ);
            loginQQ.setOnClickListener(this);
            picShow=(LinearLayout)findViewById(R.id.pic_show);
            if (!NetUtils.isConnected(FiveActivity.this)) {
        		clearLoginMsg();
				setState();
	    		MyToast.showToast(FiveActivity.this, "网络不给力！").show();
	        }
	    }
	    @Override
	    public void onClick(View view) {
	        switch (view.getId()) {
	            case R.id.login_phone:{
	           	 Intent it=new Intent(FiveActivity.this,LoginActivity.class); 
	           	 startActivityForResult(it, 0); 
	             overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);
	             break;
	            }
	            case R.id.login_QQ:
	            	{
	            		// The three third-party branches store the platform in plat before
	            		// starting authorization, because the callback reads plat to decide which
	            		// server check to run. isThrid makes the next onResume skip one profile
	            		// reload.
	            		plat=SHARE_MEDIA.QQ;
	            		mShareAPI.doOauthVerify(this, plat, umAuthListener);
	            		isThrid=true;
					}break;
				case R.id.login_WX:{
					plat=SHARE_MEDIA.WEIXIN;
					mShareAPI.doOauthVerify(this, plat, umAuthListener);
					isThrid=true;
					break;
				}
				case R.id.login_sina:{
					plat=SHARE_MEDIA.SINA;
					mShareAPI.doOauthVerify(this, plat, umAuthListener);
					isThrid=true;
					break;
				}

	        // The city name and the weather icon both open the city chooser with request code 2;
	        // its result codes 4 and 5 are handled at the end of onActivityResult.
	        case R.id.city_name:
	            Intent intent_name = new Intent(this, SwitchWeatherCityActivity.class);
	            startActivityForResult(intent_name,2);
	            break;
	        case R.id.weather_case:
	            Intent intent_case = new Intent(this, SwitchWeatherCityActivity.class);
	            startActivityForResult(intent_case,2);
	            break;
	        case R.id.pic_take:
	        	boolean isLogin=isLogin(0);
	        	if(isLogin){
	        		PopDialog();
	        	}
	            break;
	        case R.id.my_collect:
				boolean isLog=isLogin(0);
				if(isLog){
				Intent tent=new Intent(this,MineCollectActivity.class);
				startActivity(tent);
				}
	        	break;
	        case R.id.linear_ding:
	        	boolean isLg=isLogin(0);
	        	if(isLg){
	        		Intent intent=new Intent(this,MyOrderListActivity.class);
					startActivity(intent); 
					}
	        	break;
	        case R.id.linear_pn:
	        	boolean isLgn=isLogin(0);
	        	if(isLgn){
	        		Intent tent_pn=new Intent(this,TalkaboutActivity.class);
	        		startActivity(tent_pn);
	        		}
	        	break;
	        case R.id.cmoney_mycb:
	        	boolean islgb=isLogin(0);
	        	if(islgb){
	        	Intent cbtent=new Intent(this,MChengbiActivity.class);
			     cbtent.putExtra("chengbishu", chengbishu);
			     startActivity(cbtent);
	        	}
	        	break;
	        case R.id.chenb_city:
	        	boolean isLo=isLogin(0);
	        	if(isLo){
	        		
	        		// IsTemp comes from the last profile reply; 0 opens the city coin screen,
	        		// anything else asks the user to bind a phone first.
	        		if(IsTemp==0){
		        	Intent intent_ter=new Intent(this,TerChenbiActivity.class);
	                startActivity(intent_ter);
	        		}else{
	        			new BindPhoneDialog(FiveActivity.this).showDialog();
	        		}
	        	}
	        	break;
	        case R.id.mynew_renwu:
	        	boolean islgt=isLogin(0);
	        	if(islgt){
	        	Intent intent_to=new Intent(this,MineTaskToActivity.class);
	        	intent_to.putExtra("type", 1);
				startActivity(intent_to);
	        	}
	        	break;
	        case R.id.mine_activit:
	        	boolean islg=isLogin(0);
	        	if(islg){
	        	Intent tent_act=new Intent(this,MyHuoActivity.class);
	        	startActivity(tent_act);
	        	}
	        	break;
	        case R.id.mine_publish:
	        	boolean islgp=isLogin(0);
	        	if(islgp){
	        		Intent intentp=new Intent(this,MySubmitActivity.class);
	        		startActivity(intentp);
	        	}
	        	break;
	        case R.id.linear_tj:
	        	boolean islgj=isLogin(0);
	        	if(islgj){
	        		if(IsTemp==0){
	        		Intent intent_vate=new Intent(this,AppInvitationActivity.class);			  
	        		intent_vate.putExtra("DESCRIPTION", description);
	        		intent_vate.putExtra("VITECODE", viteCode);
	        		intent_vate.putExtra("FINEURL", fine_Url);
	        		intent_vate.putExtra("IMAGEURL", imageurl);
	        		intent_vate.putExtra("ACTIVITYNAME", activityName);
	        		startActivity(intent_vate);
	        		}else{
	        			new BindPhoneDialog(FiveActivity.this).showDialog();
	        		}
	        	}
	        	break;
	        case R.id.receive_ress:
	        	boolean islgr=isLogin(0);
	        	if(islgr){
	        		if(IsTemp==0){
	        		Intent tent_ress=new Intent(this,ManReviceAddActivity.class);
	        		startActivity(tent_ress);
	        		}else{
	        			new BindPhoneDialog(FiveActivity.this).showDialog();
	        		}
	        	}
	        	break;
				case R.id.binear_liao:
					// The compared literals differ, so the InteractiveActivity branch is the one
					// that runs.
					if("8679".equals("8002")){
						Intent intent_yiwuact=new Intent(this,YiWuInteractiveActivity.class);
						startActivity(intent_yiwuact);
						overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);
					}else {
						Intent intent_act=new Intent(this,InteractiveActivity.class);
						startActivity(intent_act);
						overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);
					}
					break;
	       
	        // The scanner starts with request code 1; its reply is handled in the requestCode
	        // switch of onActivityResult.
	        case R.id.sao_layout:
	        	Intent intents = new Intent();
				intents.setClass(FiveActivity.this, CaptureActivity.class);
				startActivityForResult(intents,1);
				overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);
				break;
	        default:
	            break;
	    }
	    }
	    /**
	     * Fills a ShareParam with the logged-in user's id, name, session token and device id plus
	     * fixed type and group values, then runs ShareAction with the given share type.
	     */
	    private void PostShare(String ShareType) {
			ShareParam Param = new ShareParam();
			Param.setTypeValue(Integer.parseInt(String.valueOf(14)));
			Param.setTypeIndex(String.valueOf(AppContents.getUserInfo().getUserId()));
			Param.setUserIdx(AppContents.getUserInfo().getUserName());
			Param.setToken(AppContents.getUserInfo().getSessionId());
			Param.setDeviceKey(CommonMethod.getDeviceId(this));
			Param.setNewspaperGroupIdx(Integer.parseInt("8679"));
			Param.setShareType(ShareType);
			new ShareAction(FiveActivity.this).execute(Param);
		}
	    /**
	     * Returns true only when the session id is non-null and non-empty. Otherwise it starts the
	     * login screen with the given request code and returns false, so callers simply skip their
	     * action.
	     */
	    private boolean isLogin(int _requestCode) {
			boolean isLogin = false;
			if (AppContents.getUserInfo().getSessionId() != null
					&& AppContents.getUserInfo().getSessionId().length() > 0) {
				isLogin = true;
			} else {
				Intent it = new Intent(this, LoginActivity.class);
				startActivityForResult(it, _requestCode);
				overridePendingTransition(R.anim.push_up_in,
						R.anim.push_up_out);
			}
			return isLogin;
		}
		@Override
		public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
			if (requestCode == FIVEREQUEST_PERMISSION_CAMERA) {
				if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
					takePicture(dialog);
				}else{
					Toast.makeText(this,"您未赋予权限，拍摄功能不能使用",Toast.LENGTH_SHORT).show();
				}
			} else {
				super.onRequestPermissionsResult(requestCode, permissions, grantResults);
			}
		}
		/**
		 * Creates a time-stamped file under the temp path and starts the camera with request code
		 * CAMERA. From SDK 24 on, the launch is delegated to CommonUtils with the file path; below
		 * that, a file URI is passed as EXTRA_OUTPUT so the camera writes straight into picFile.
		 * The chooser dialog is dismissed in every case, including the over-limit toast.
		 */
		private void takePicture(Dialog dialog){
			if (mPictureNumber < 2) {
				picFile = new File(Settings.TEMP_PATH,System.currentTimeMillis() +PHOTO_TEMP_FILE);
				//兼容7.0的拍照功能
				if (Build.VERSION.SDK_INT >= 24) {
					CommonUtils.doTakePhotoIn7(this,picFile.getAbsolutePath(),CAMERA);
				} else {
					Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
					mImageCaptureUri = Uri.fromFile(picFile);
					intent.putExtra(MediaStore.EXTRA_OUTPUT, (Uri)mImageCaptureUri);
			        startActivityForResult(intent, CAMERA);
				}
			} else {
				Toast.makeText(this, R.string.need_sc, Toast.LENGTH_SHORT)
						.show();
			}
			dialog.dismiss();
		}
	    /**
	     * Shows the photo source chooser as a full-width sheet; setting y to the screen height
	     * pushes it to the bottom of the window. Its three buttons take a photo after a permission
	     * check, pick from the gallery with request code ALBUM, or close it.
	     */
	    private void PopDialog() {

			View view = getLayoutInflater().inflate(R.layout.photo_choose_popdialog, null);
			dialog = new Dialog(FiveActivity.this, R.style.transparentFrameWindowStyle);
			dialog.setContentView(view, new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
			Window window = dialog.getWindow();
			window.setWindowAnimations(R.style.main_menu_animstyle);
			WindowManager.LayoutParams wl = window.getAttributes();
			wl.x = 0;
			wl.y = getWindowManager().getDefaultDisplay().getHeight();
			wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
			wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
			dialog.onWindowAttributesChanged(wl);
			dialog.setCanceledOnTouchOutside(true);
			dialog.show();

			Button paizhao = (Button) dialog.findViewById(R.id.first_takep);
			paizhao.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
                    RequestPermissionUtil.request(FiveActivity.this.getParent()
						,FIVEREQUEST_PERMISSION_CAMERA
						,new RequestPermissionUtil.RequestListener(){
							@Override
							public void callBack(){
								takePicture(dialog);
							}
						},
						RequestPermissionUtil.CAMERA
					);
				}
			});

			Button choose_pic = (Button) dialog.findViewById(R.id.choose_bypic);
			choose_pic.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(Intent.ACTION_PICK);
					intent.setData(MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
					startActivityForResult(intent, ALBUM);
					dialog.dismiss();
				}
			});
			Button quit = (Button) dialog.findViewById(R.id.canquit);
			quit.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					dialog.dismiss();
				}
			});
		}
	    /**
	     * Receives the outcome of the third-party authorization started in onClick. Only
	     * onComplete continues the login; cancel and error just show a toast.
	     */
	    private UMAuthListener umAuthListener = new UMAuthListener() {
			@Override
			public void onCancel(SHARE_MEDIA platform, int action) {
				Toast.makeText(FiveActivity.this, "授权取消", Toast.LENGTH_SHORT).show();
			}

			@Override
			public void onComplete(SHARE_MEDIA plat, int action, Map<String, String> data) {
				// The map's toString text has its braces removed and is split on commas, e.g.
				// "{access_token=abc, openid=xyz}" gives "access_token=abc" and " openid=xyz".
				// Each piece that contains a key and is longer than that key plus "=" yields the
				// text after its last "=". QQ and WeChat send the openid, while Weibo sends the
				// uid.
				String info=data.toString();
				info=info.replace("{", "");
				info=info.replace("}", "");
				String[] aa=info.split(",");
				String Access_token="",Openid="",uid="";
				for(int i=0;i<aa.length;i++){
					if(aa[i].contains("access_token")&&aa[i].length()>13){
						String[] aa1=aa[i].split("=");
						Access_token=aa1[aa1.length-1];
					}
					if(aa[i].contains("openid")&&aa[i].length()>7){
						String[] aa2=aa[i].split("=");
						Openid=aa2[aa2.length-1];
					}
					if(aa[i].contains("uid")&&aa[i].length()>4){
						String[] aa2=aa[i].split("=");
						uid=aa2[aa2.length-1];
					}
				}
				// The platform comes from the field set in onClick, not from the callback
				// parameter, which is ignored here.
				if(FiveActivity.this.plat==SHARE_MEDIA.WEIXIN){
					new CheckThreePlatTask(Access_token,Openid,"wechat").execute();
				}
				if(FiveActivity.this.plat==SHARE_MEDIA.QQ){
					new CheckThreePlatTask(Access_token,Openid,"qq").execute();
				}
				if(FiveActivity.this.plat==SHARE_MEDIA.SINA){
					new CheckThreePlatTask(Access_token,uid,"weibo").execute();
				}
			}

			@Override
			public void onError(SHARE_MEDIA platform, int action, Throwable t) {
				Toast.makeText(FiveActivity.this, "授权失败", Toast.LENGTH_SHORT).show();
			}

			@Override
			public void onStart(SHARE_MEDIA platform) {

			}
		};

		/**
		 * Listener passed to deleteOauth; every callback is empty, so the outcome of revoking an
		 * authorization is ignored.
		 */
		private UMAuthListener umDeleteListener = new UMAuthListener() {
			@Override
			public void onCancel(SHARE_MEDIA platform, int action) {

			}

			@Override
			public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
			}

			@Override
			public void onError(SHARE_MEDIA platform, int action, Throwable t) {
			}

			@Override
			public void onStart(SHARE_MEDIA platform) {

			}
		};

		@Override
		public void onActivityResult(int requestCode, int resultCode, Intent data) {
			// The result must first go to UMShareAPI, which needs it to finish a third-party
			// authorization started from this screen.
			super.onActivityResult(requestCode, resultCode, data);
			mShareAPI.onActivityResult(requestCode, resultCode, data);
			// A result code of -1 is RESULT_OK. The new photo is announced to the media scanner
			// and the upload starts at once, so each capture is uploaded alone.
			if (FiveActivity.this.CAMERA == requestCode&& -1 == resultCode){ //拍照
				mPhotoList.add(picFile.getPath());
				Uri localUri = Uri.fromFile(picFile);
				Intent localIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, localUri);
				sendBroadcast(localIntent);
				new GetInteractiveContentTask().execute();
			}
			if(FiveActivity.this.ALBUM == requestCode&& -1 == resultCode){//相册
				// A file URI gives its path directly; a content URI is resolved through the
				// "_data" column of its first row. The picked file is copied into the temp folder
				// under a fresh uuid, so later compression does not touch the gallery's own copy.
				// When no path is found nothing is added, but the upload task still runs.
				Uri uri =data.getData();
				String uuid = UUID.randomUUID().toString();
				String path=null;
				if("file".equals(uri.getScheme())){
					path=uri.getPath();
				}else if("content".equals(uri.getScheme())){
					Cursor cursor=getContentResolver().query(uri, null, null, null, null);
					if(cursor.moveToFirst()){
						path=cursor.getString(cursor.getColumnIndex("_data"));
					}
					cursor.close();
				}
				if(path!=null){
					File tempFile = new File(Settings.TEMP_PATH,uuid+PHOTO_TEMP_FILE);
					FileUtils.copyFile(new File(path),tempFile);
					mPhotoList.add(tempFile.getPath());
				}
				new GetInteractiveContentTask().execute();
			}
			// A result code of 5 for request 5 carries the index of a photo to drop from the
			// pending list.
			if (requestCode == 5
					&&  resultCode == 5) {
				int pos = data.getIntExtra("mPosition", 0);
				mPhotoList.remove(pos);
			}

			String resultText = "";
			if (data != null) {
				if (data.hasExtra("INTENT_SCAN_CODE_RESULT"))
					resultText = data.getStringExtra("INTENT_SCAN_CODE_RESULT");
			}
			// Request code 1 is the scanner started from sao_layout. Its result code selects the
			// action: 1 (a news file link) and 2 open it as a link, and 3 shows it as plain text.
			// Case 1 falls through into the outer default, which only breaks.
			switch (requestCode) {
				case 1:
					switch (resultCode) {
						case 1:
						case 2:
							Intent browserIntent = new Intent();
							browserIntent.setClass(this,WebServiceActivity.class);
							browserIntent.putExtra("INTENT_LINK_URL",resultText);
							browserIntent.putExtra("INTENT_LINK_TITLE",getString(R.string.browser));
							startActivity(browserIntent);
							break;
						case 3:
							AlertDialog.Builder dialog = new AlertDialog.Builder(this);
							dialog.setTitle(R.string.app_name);
							dialog.setMessage(resultText);
							dialog.setPositiveButton(R.string.confirm, new android.content.DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,int which) {
									dialog.dismiss();
								}
							});
							dialog.show();
							break;
						default:
							break;
					}
				default:
					break;
			}
			// These result codes are checked for any request code: 4 reloads weather for the
			// device city, 5 for the stored weather city, and 6 reloads the profile. A result of 5
			// from request 5 therefore also refreshes the weather.
			switch (resultCode){
				case 4:
					new GetWeatherTask().execute(AppContents.getDeviceInfo().getCity());
					break;
				case 5:
					new GetWeatherTask().execute(AppContents.getParameters().getWeatherCity());
					break;
				case 6:
					new UserTokenTask().execute();
					break;
				default:
					break;
			}
		 }

		/**
		 * Refetches the weather whenever an "INTENT_ACTION_WEATHER" broadcast arrives while the
		 * receiver is registered.
		 */
		private class UpdateWeatherReceiver extends BroadcastReceiver{
			@Override
			public void onReceive(Context context, Intent intent) {
				if ("INTENT_ACTION_WEATHER".equals(intent.getAction())){
					showWeather();
				}
			}
		}
		private void registerUpdateWeatherReceiver(){
			// 只注册一次，onDestroy 中注销
			if (mUpdateWeatherReceiver != null) {
				return;
			}
			mUpdateWeatherReceiver = new UpdateWeatherReceiver();
			IntentFilter intentFilter = new IntentFilter();
			intentFilter.addAction("INTENT_ACTION_WEATHER");
			registerReceiver(mUpdateWeatherReceiver, intentFilter);
		}
		/**
		 * Set when a third-party authorization starts, so the onResume that follows the return
		 * from the authorization screen skips one profile reload; CheckThreePlatTask reloads the
		 * profile itself after a successful check.
		 */
		private boolean isThrid=false;
		@Override
		public void onResume() {
			super.onResume();
			registerUpdateWeatherReceiver();
			if(isThrid){
				isThrid=false;
			}else{
			new UserTokenTask().execute();
			}		
			setState();
		}
		 /**
		  * Switches layout on the session id: empty shows the login row and resets the counters,
		  * avatar and name label; non-empty shows the profile block. The session id must not be
		  * null, because its length is read directly.
		  */
		 public void setState() {
			 if (AppContents.getUserInfo().getSessionId().length() <= 0) {
				 loginLinear.setVisibility(View.VISIBLE);
				 picShow.setVisibility(View.GONE);
				 shoucang.setText("0");
				 dingdan_view.setText("0");
				 pnitem.setText("0");
				 cbver.setText("0");
				 showpic.setImageDrawable(getResources().getDrawable(R.drawable.pic));
				 user_ptenumber.setText("立即登录");
			} else {
				loginLinear.setVisibility(View.GONE);
				picShow.setVisibility(View.VISIBLE);
					}
			}
		 /**
		  * Clears the in-memory login, removes the saved "dataname" and "datapwd" preferences with
		  * a synchronous commit, and revokes the WeChat and QQ authorizations; Weibo is not
		  * revoked here.
		  */
		 public void clearLoginMsg(){
			 AppContents.getUserInfo().clearLoginInfo();
			 SharedPreferences.Editor editor = preferences.edit();
			 editor.remove("dataname");
			 editor.remove("datapwd");
			 editor.commit();

			 mShareAPI.deleteOauth(FiveActivity.this,SHARE_MEDIA.WEIXIN,umDeleteListener);
			 mShareAPI.deleteOauth(FiveActivity.this,SHARE_MEDIA.QQ,umDeleteListener);

		 }
		public class MyListener implements PullToRefreshLayout.OnRefreshListener {

			@Override
			public void onRefresh(final PullToRefreshLayout pullToRefreshLayout) {
				//下拉刷新操作
				new Handler() {
					@Override
					public void handleMessage(Message msg) {
						// 千万别忘了告诉控件刷新完毕了哦！
						pullToRefreshLayout.refreshFinish(0);
						if (!NetUtils.isConnected(FiveActivity.this)) {
							clearLoginMsg();
							setState();
				    		MyToast.showToast(FiveActivity.this, "网络不给力！").show();
				        } else {
							new UserTokenTask().execute();
						}
					}
				}.sendEmptyMessageDelayed(0, 2000);

			}

			@Override
			public void onLoadMore(final PullToRefreshLayout pullToRefreshLayout) {
				//上拉加载操作
				new Handler() {
					@Override
					public void handleMessage(Message msg) {
						// 千万别忘了告诉控件加载完毕了哦！
						pullToRefreshLayout.loadmoreFinish(0);
					}
				}.sendEmptyMessageDelayed(0, 100);

			}

		}
		@Override
        public void onDestroy(){
            super.onDestroy();
			unregisterReceiver(mUpdateWeatherReceiver);
        }
		/**
		 * Decodes a file into a bitmap in at most two tries. With null options it first checks the
		 * file exists and starts at inSampleSize 1; after an OutOfMemoryError the sample size
		 * doubles and it tries once more, so 1 becomes 2 and the image is read at half width and
		 * height. A missing file or two failures return null.
		 */
		private Bitmap zoomBimtapFile(String bmpFile,BitmapFactory.Options opts){
        	Bitmap bitmap = null;
        	BitmapFactory.Options optsTmp = opts;
            if (opts == null){
                if (bmpFile!=null){
                    File tmpFile = new File(bmpFile);
                    if (tmpFile.exists()){
                        optsTmp = new BitmapFactory.Options();
                        optsTmp.inSampleSize = 1;
                    } else {
                        return bitmap;
                    }
                } else
                    return bitmap;
            }
            FileInputStream input = null;

            for (int i=0;i<2;i++){
                try {
                    input = new FileInputStream(bmpFile);
                    bitmap = BitmapFactory.decodeStream(input,null,optsTmp);
                    try {
                        input.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    break;
                } catch (OutOfMemoryError e){
                    e.printStackTrace();
                    optsTmp.inSampleSize = optsTmp.inSampleSize * 2;
                    try {
                        input.close();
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
         * Compresses an image into JPEG bytes with a 150 KB target. The file size is divided by
         * 1024 with integer division, so a 153700-byte file counts as 150 and is not shrunk.
         */
        private byte[] imageZoom(File _file) {
		    //图片允许最大空间   单位：KB
		    double maxSize =150;
		    //将bitmap放至数组中，意在bitmap的大小（与实际读取的原文件要大）
		    ByteArrayOutputStream baos = new ByteArrayOutputStream();
		    Bitmap bitmap = zoomBimtapFile(_file.getPath(),null);

		    //将字节换成KB
            double	mid = _file.length()/1024;
		    // For larger files both sides are divided by the square root of the size ratio, which
		    // cuts the pixel count by that ratio: a 600 KB file gives ratio 4, so 1000x800 becomes
		    // 500x400, and it is then written at quality 50. If scaling runs out of memory, the
		    // code falls through to the quality 70 path below.
		    if (mid > maxSize){
				//获取bitmap大小 是允许最大大小的多少倍
				double i = mid / maxSize;
				//开始压缩  此处用到平方根 将宽带和高度压缩掉对应的平方根倍 （1.保持刻度和高度和原bitmap比率一致，压缩后也达到了最大大小占用空间的大小）
				try {
					Bitmap refBitmap = zoomImage(bitmap,bitmap.getWidth()/Math.sqrt(i),bitmap.getHeight()/Math.sqrt(i));
					if (bitmap!=null){
					    bitmap.recycle();
					    bitmap = null;
                    }

					refBitmap.compress(Bitmap.CompressFormat.JPEG, 50, baos);
					if (refBitmap!=null)
						refBitmap.recycle();
			        return baos.toByteArray();
				} catch (OutOfMemoryError e) {}
		    }
			bitmap.compress(Bitmap.CompressFormat.JPEG, 70, baos);
			if (bitmap!=null)
			    bitmap.recycle();
		    return baos.toByteArray();
		}
		/**
		 * Writes a compressed copy of srcFile into destFile, creating parent folders first; it is
		 * not a byte-for-byte copy, because the data comes from imageZoom. Returns false when the
		 * source is missing or any step throws, and true after the output is flushed.
		 */
		public boolean copy2File(File srcFile, File destFile) {
			boolean result = false;
			if (srcFile.exists()) {
				BufferedInputStream bis = null;
				BufferedOutputStream bos = null;
				try {
					destFile.getParentFile().mkdirs();
					destFile.createNewFile();
					bos = new BufferedOutputStream(new FileOutputStream(destFile));

					byte[] b = imageZoom(srcFile);
					if(b != null)
						bos.write(b);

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
		private void clearPhoto() {
			File picFile = new File(Settings.RESERVE_PATH+".jpg");
			picFile.delete();
		}
		/**
		 * Scales a bitmap to the given size through a Matrix with filtering; for example 1000 wide
		 * to 500 gives a scale of 0.5. Fractional targets are applied exactly by the scale factors
		 * rather than rounded first.
		 */
		public Bitmap zoomImage(Bitmap bm, double newWidth, double newHeight) {  
			// 获得图片的宽高  
			float width = bm.getWidth();  
			float height = bm.getHeight();  
			// 计算缩放比例  
			Matrix matrix = new Matrix();  
			float scaleWidth = ((float) newWidth) / width;  
			float scaleHeight = ((float) newHeight) / height;  
			matrix.postScale(scaleWidth, scaleHeight);  
			// 得到新的图片  
			Bitmap bitmap = Bitmap.createBitmap(bm, 0, 0, (int) width, (int) height, matrix, true);  
			return bitmap;  
		}  
		/**
		 * Uploads the pending photos as the user's avatar. Every photo is compressed into the
		 * reserve folder and recorded in the NewsPhotoDao table under the same submit uuid, and
		 * the first recorded file is attached as the upload's zip file.
		 */
		private class GetInteractiveContentTask extends AsyncTask<Integer,Void,Boolean> {
			@Override
			protected void onPreExecute() {
				// Deletes the single file named from the reserve path plus ".jpg" before a new
				// batch starts.
				clearPhoto();
				super.onPreExecute();
			}

			@Override
			protected Boolean doInBackground(Integer... params) {
				NewsPhotoDao myFavorite=null;
				// A fresh key per run keeps the rows of this batch apart from rows left by earlier
				// uploads.
				mSubmitUuid =  UUID.randomUUID().toString();//每次提交都有一个唯一标识
				if(mPhotoList!=null) {
					try {
						myFavorite = new NewsPhotoDao(getHelper());
					} catch (SQLException e) {
						e.printStackTrace();
					}
					for(int i = 0 ;i<mPhotoList.size();i++){
						if(mPhotoList.get(i)!=null){
							NewsPhoto favoriteNews = new NewsPhoto();
							String photoUuid = UUID.randomUUID().toString();
							File	mTempFile = new File(Settings.RESERVE_PATH,photoUuid + PHOTO_TEMP_FILE);
							copy2File(new File(mPhotoList.get(i)), mTempFile);
							favoriteNews.setPhotoUid(mSubmitUuid);//每一次提交不止一张图片，每张图片拥有同一个mUuid，进行关联
							favoriteNews.setImageSrc(mTempFile.getPath());
							LogHelper.d(TAG,mTempFile.getPath()+">>mTempFile.getPath()");
							try {
								myFavorite.createOrUpdate(favoriteNews);
							} catch (SQLException e) {
								e.printStackTrace();
							}
						}
					}
				}
				ApplyParam submitParam = new ApplyParam();
				// The file is attached only when the reserve folder exists, holds at least one
				// file, and the pending list is not empty; otherwise the request is sent without a
				// file.
				if (new File(Settings.RESERVE_PATH).exists()
						&& new File(Settings.RESERVE_PATH).listFiles().length > 0) {
					if(mPhotoList!=null){
						if(mPhotoList.size()>0) {
							try {
								NewsPhotoDao   newsPhotoDao ;
								List<NewsPhoto> list;
								newsPhotoDao= new NewsPhotoDao(getHelper());
								// Reads back this batch's rows by the shared uuid; the first row's
								// image is the one sent.
								list=newsPhotoDao.queryForEq("PhotoUid", mSubmitUuid);
								submitParam.setZipFile(new File(list.get(0).getImageSrc()));
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
					}
				}
				// The session id is passed as a query parameter, so the upload belongs to
				// whichever user is logged in at that moment.
				JSONAccessor jsonAccessor= new JSONAccessor(FiveActivity.this,3);
				ApplyResult submitResult = jsonAccessor.execute("https://cmsapi.newsapp.example/api/User/UploadUserAvatar?Token="+
						AppContents.getUserInfo().getSessionId(), submitParam, ApplyResult.class);
				Boolean b=false;
				// Only a reply with code 0 counts as success; the pending list is cleared in
				// onPostExecute either way.
				if(submitResult!=null && submitResult.getCode()==0){
					b=true;
					try {
						DisposeNewsDao  disposeNewsDao;
						disposeNewsDao=new DisposeNewsDao(getHelper());
						DisposeNewsContent disposeNewsContent=new DisposeNewsContent();
						disposeNewsDao.createOrUpdate(disposeNewsContent);
					} catch (SQLException e) {
						e.printStackTrace();
					}
				}
				return b;

			}
			@Override
			protected void onPostExecute(Boolean result) {
				super.onPostExecute(result);
				if(result){
					Toast.makeText(FiveActivity.this, R.string.submit_success, Toast.LENGTH_SHORT).show();
					mPhotoList.clear();//选择过的图片清除掉路径
					// A successful upload reloads the profile, which fetches the new avatar
					// address.
					new FiveActivity.UserTokenTask().execute();
				}else{
					Toast.makeText(FiveActivity.this, "提交失败", Toast.LENGTH_SHORT).show();
					mPhotoList.clear();
				}
			}
		}
		    /**
		     * Fetches current weather for a city name and updates the weather row. The city name
		     * is looked up in the raw city properties to find the code sent to the server; names
		     * not in the table use the given default code.
		     */
		    private class GetWeatherTask extends AsyncTask<String,Void,NewCurrentWeatherResult> {
				private String mCity;
				Properties mProperties;

				@Override
				protected void onPreExecute() {
					super.onPreExecute();
					mProperties = new Properties();
				}

				@Override
				protected NewCurrentWeatherResult doInBackground(String... params) {
					NewCurrentWeatherResult weatherInfo=null;
					try{
						mProperties.load(getResources().openRawResource(R.raw.city));
						// mCity is set only after the properties load, so a failed load leaves it
						// unset, and the swallowed exception makes the task return null.
						String code = mProperties.getProperty(params[0],"101060312");
						mCity = params[0];
						mProperties.clear();
						JSONAccessor jsonAccessor = new JSONAccessor(FiveActivity.this,2);
						weatherInfo = jsonAccessor.execute("https://cmsapi.newsapp.example/api/Region/GetWeather?Id="+code , null, NewCurrentWeatherResult.class);
					}catch (Exception e){}
					return weatherInfo;
				}

				@Override
				protected void onPostExecute(NewCurrentWeatherResult result) {
					// A null result leaves the weather row as it was. A non-empty type is matched
					// against the weather string resources to choose an icon, and any unmatched
					// type shows the sunny icon; an empty type keeps the current icon.
					if (result != null){
						mWeatherIcon.setVisibility(View.VISIBLE);
						String weather =result.getData().getType();
						String temp1=result.getData().getTempLow();
						String temp2=result.getData().getTempHigh();
						mWeatherCity.setText(mCity);
						if (weather != null && weather.length()>0) {
							if (weather.equals(getResources().getString(R.string.baoyu))) {
								mWeatherIcon.setImageDrawable(getResources().getDrawable(R.drawable.heavy_rain_icon_big));
							} else if (weather.equals(getResources().getString(R.string.dayu))) {
								mWeatherIcon.setImageDrawable(getResources().getDrawable(R.drawable.heavy_rain_icon));
							} else if (weather.equals(getResources().getString(R.string.zhongyu))) {
								mWeatherIcon.setImageDrawable(getResources().getDrawable(R.drawable.moderate_rain_icon));
							} else if (weather.equals(getResources().getString(R.string.leizhengyu))) {
								mWeatherIcon.setImageDrawable(getResources().getDrawable(R.drawable.thunder_shower_icon));
							} else if (weather.equals(getResources().getString(R.string.zhyu))) {
								mWeatherIcon.setImageDrawable(getResources().getDrawable(R.drawable.showers));
							} else if (weather.equals(getResources().getString(R.string.xiaoyu))){
								mWeatherIcon.setImageDrawable(getResources().getDrawable(R.drawable.light_rain_icon));
							} else if (weather.equals(getResources().getString(R.string.yujiaxue))){
								mWeatherIcon.setImageDrawable(getResources().getDrawable(R.drawable.sleet_icon));
							} else if (weather.equals(getResources().getString(R.string.yuyu))){
								mWeatherIcon.setImageDrawable(getResources().getDrawable(R.drawable.moderate_rain_icon));
							} else if (weather.equals(getResources().getString(R.string.baoxue))){
								mWeatherIcon.setImageDrawable(getResources().getDrawable(R.drawable.heavy_snow_big));
							}else if (weather.equals(getResources().getString(R.string.daxue))){
								mWeatherIcon.setImageDrawable(getResources().getDrawable(R.drawable.heavy_snow));
							}else if (weather.equals(getResources().getString(R.string.zhongxue))){
								mWeatherIcon.setImageDrawable(getResources().getDrawable(R.drawable.moderate_snow));
							}else if (weather.equals(getResources().getString(R.string.xiaoxuey))){
								mWeatherIcon.setImageDrawable(getResources().getDrawable(R.drawable.light_snow));
							}else if (weather.equals(getResources().getString(R.string.xuey))){
								mWeatherIcon.setImageDrawable(getResources().getDrawable(R.drawable.moderate_snow));
							}else if (weather.equals(getResources().getString(R.string.taifen))){
								mWeatherIcon.setImageDrawable(getResources().getDrawable(R.drawable.typhoon_icon));
							}else if (weather.equals(getResources().getString(R.string.duoyun))){
								mWeatherIcon.setImageDrawable(getResources().getDrawable(R.drawable.cloudy_icon2));
							}else if (weather.equals(getResources().getString(R.string.yiny))){
								mWeatherIcon.setImageDrawable(getResources().getDrawable(R.drawable.cloudy_icon2));
							}else {
								mWeatherIcon.setImageDrawable(getResources().getDrawable(R.drawable.sunny_icon));
							}
						}
						// Shows the range as low then high, e.g. "12℃~20℃".
						mWeatherTemp.setText(temp1+"℃"+"~"+temp2+"℃");
					}
				}
			}

		/**
		 * Loads the profile for the current session id and fills the page from it; it runs from
		 * onResume, after pull-to-refresh, after an upload and after a third-party login.
		 */
		private class UserTokenTask extends AsyncTask<URL, Void, GetUserInfoResult> {
		    @Override
			protected GetUserInfoResult doInBackground(URL ... params) {
				JSONAccessor	mAccessor;
				mAccessor = new JSONAccessor(FiveActivity.this,2);
				GetUserInfoResult Result = mAccessor.execute("https://cmsapi.newsapp.example/api/User/GetUserinfoByToken?Token="+
								AppContents.getUserInfo().getSessionId(),
						null, GetUserInfoResult.class);
						return Result;
			}



		    @Override
			protected void onPostExecute(GetUserInfoResult result) {
				super.onPostExecute(result);
				// Any open relogin prompt is closed first, so a rejected session does not stack a
				// second one on top.
				if(dialog1!=null){
					dialog1.dismiss();
				}
				if(result!=null){
					int Code=result.getCode();
					// Integer division picks out codes 40000 to 49999, for example 40001 / 10000 =
					// 4; these open the relogin prompt. Negative codes give negative quotients and
					// do not match.
					if((Code/10000)==4){
						result.getMessage();
						imdia();
						setState();
					}else{
						if(Code==0){
							if(result.getData()!=null){
							AppContents.getUserInfo().setSex(result.getData().getSex());
								String RealName=result.getData().getUser_RealName();
								// The real name is preferred and is the only name kept in strName
								// for the settings screen; when it is empty the user name is shown
								// instead, or an empty label.
								if(RealName.length()>0){
									user_ptenumber.setText(RealName);
									strName=RealName;
								}else{
									String User_Name=result.getData().getUser_Name();
									if(User_Name.length()>0){
										user_ptenumber.setText(User_Name);
									}else{
										user_ptenumber.setText("");
									}
								}
							}
							fine_Url=result.getData().getShareUrl();
							viteCode=result.getData().getInviteCode();
							mavaue.setText("邀请码: "+viteCode);
							activityName=result.getData().getShareTitle();
							description=result.getData().getShareDescription();
							GetUserInfoResult.Data.Expand pand=result.getData().getExpand();
							shoucang.setText(""+pand.getCollectCount());
							dingdan_view.setText(""+pand.getOrderCount());
							pnitem.setText(""+pand.getCommentCount());
							cbver.setText(""+pand.getIntegralCount());
							chengbishu=pand.getIntegralCount();
							Image=result.getData().getImage();

							// Glide loads the avatar with a circle transform and falls back to the
							// default picture on error. An empty address, or one equal to the site
							// root, shows the default picture directly.
							if(Image!=null&&Image.length()>0&&!Image.equals("http://cms.newsapp.example/")){

								Glide.with(getApplicationContext())
										.load(Image)
										.error(R.drawable.pic)
										.placeholder(R.drawable.pic)
										.transform(new CircleTransform(FiveActivity.this))
										.into(showpic);
							}else{
								showpic.setImageDrawable(getResources().getDrawable(R.drawable.pic));
							}

							// Binding flags and IsTemp are also saved to preferences; IsTemp is
							// kept in the field too, because onClick reads it to gate several
							// entries.
							SharedPreferences.Editor editor=preferences.edit();
							editor.putInt("IsBindQQ",result.getData().getIsBindQQ());
							editor.putInt("IsBindWeChat",result.getData().getIsBindWeChat());
							editor.putInt("IsBindWeiBo",result.getData().getIsBindWeiBo());
							IsTemp=result.getData().getIsTemp();
							editor.putInt("IsTemp", IsTemp);
							editor.commit();
						}
					}
				}

			}
		}
		/**
		 * Sends a third-party token and its openid or uid, with the device id and platform name,
		 * to the server to exchange it for an app session.
		 */
		private class CheckThreePlatTask extends AsyncTask<URL, Void, CheckThreePlatResult> {
			private String AccessToken,OpenId,platForm;
			
			public CheckThreePlatTask(String accessToken,
									  String openId, String platForm) {
				super();
				AccessToken = accessToken;
				OpenId = openId;
				this.platForm = platForm;
			}

			@Override
			protected void onPreExecute() {
				super.onPreExecute();
				if (popupWindow == null) {
					popupWindow = popWindow.showPop();
				}
			}

		    @Override
			protected CheckThreePlatResult doInBackground(URL ... params) {
		    	CheckThreePlatParam param=new CheckThreePlatParam("8679",CommonMethod.getDeviceId(FiveActivity.this),
		    			platForm,AccessToken,OpenId);
		    	JSONAccessor mAccessor = new JSONAccessor(FiveActivity.this,2);
						CheckThreePlatResult result = mAccessor.execute("https://cmsapi.newsapp.example/api/Auth/CheckAccessToken",
								param,CheckThreePlatResult.class);
				        return result;
			}

		    @Override
			protected void onPostExecute(CheckThreePlatResult result) {
				super.onPostExecute(result);
				if (result != null) {
					// The toast joins code and message with no separator, e.g. code 0 and message
					// "ok" show "0ok".
					Toast.makeText(FiveActivity.this, result.getCode()+result.getMessage(), Toast.LENGTH_SHORT).show();
					if (result.getCode() == 0) {
						// The login is written twice: once into a new UserInfo built on the
						// application, and once into the shared AppContents user info that isLogin
						// and setState read.
						UserInfo info = new UserInfo(mApplication);
						info.setLoginInfo(
								result.getData().getUser_Name(), "", 
								Long.parseLong(result.getData().getID()+""), result.getData().getToken(), result.getData().getPhone());
						AppContents.getUserInfo().setLoginInfo(
								result.getData().getUser_Name(), "", 
								result.getData().getID(), result.getToken(), result.getData().getPhone());
			    		loginLinear.setVisibility(View.GONE);
			    		picShow.setVisibility(View.VISIBLE);
			    		// A user with IsTemp 0 reloads the profile at once; any other value opens
			    		// the registration page with flag 2.
			    		if(result.getData().getIsTemp()==0){
							new UserTokenTask().execute();
						}else{
			    			Intent intent=new Intent(FiveActivity.this,RegisterH5Activity.class);
			    			intent.putExtra("INTENT_REGISTER_FLAG", 2);
			    			startActivity(intent);
			    		}
					} else {
						// When the server rejects the token or gives no reply, the authorization
						// for that platform is revoked through UMShareAPI.
						if ("qq".equals(platForm)) {
							mShareAPI.deleteOauth(FiveActivity.this,SHARE_MEDIA.QQ,umDeleteListener);
						}
						if ("wechat".equals(platForm)) {
							mShareAPI.deleteOauth(FiveActivity.this,SHARE_MEDIA.WEIXIN,umDeleteListener);
						}
						if ("weibo".equals(platForm)) {
							mShareAPI.deleteOauth(FiveActivity.this,SHARE_MEDIA.SINA,umDeleteListener);
				        }
					}
				}else{
					if ("qq".equals(platForm)) {
						mShareAPI.deleteOauth(FiveActivity.this,SHARE_MEDIA.QQ,umDeleteListener);
					}
					if ("wechat".equals(platForm)) {
						mShareAPI.deleteOauth(FiveActivity.this,SHARE_MEDIA.WEIXIN,umDeleteListener);
					}
					if ("weibo".equals(platForm)) {
						mShareAPI.deleteOauth(FiveActivity.this,SHARE_MEDIA.SINA,umDeleteListener);
					}
				}
				// The loading popup is closed in every outcome.
				if (popupWindow != null) {
					popupWindow.dismiss();
				}
			}

		}


}
