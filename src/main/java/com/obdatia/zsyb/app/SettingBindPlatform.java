/*
 * Lets a user link or unlink WeChat, QQ and Weibo accounts to the signed-in account. Each row's
 * label comes from bind flags in the shared user info from AppContents. A tap opens a confirm
 * dialog, and confirming either runs the share SDK's OAuth login or revokes its grant. Auth
 * results feed BindThirdAppTask, which posts the platform name, bind flag and token data to the
 * server and, on code 0, writes the new flag back and redraws all three labels. The yPlatForm
 * field carries the chosen platform from the dialog to the auth callback, and a loading popup
 * covers the request.
 */
package com.obdatia.zsyb.app;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.obdatia.zsyb.R;
import com.obdatia.zsyb.common.AccessTokenKeeper;
import com.obdatia.zsyb.common.AppContents;
import com.obdatia.zsyb.net.data.BindThirdAppParam;
import com.obdatia.zsyb.net.data.BindThirdAppResult;
import com.obdatia.zsyb.util.ScreenUtils;
import com.obdatia.zsyb.view.LoadPopWindow;
import com.obdedex.lib.communication.http.JSONAccessor;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.net.URL;
import java.util.Map;

/**
 * 账号绑定
 *
 */
public class SettingBindPlatform extends BaseActivity{
	/**
	 * Cached bind flags: 0 means unbound and any other value bound. The click listener and confirm
	 * dialog choose between binding and unbinding from these, so they must be refreshed after each
	 * change.
	 */
	private int IsBindQQ;
	private int IsBindWeChat;
	private int IsBindWeiBo;
	private TextView bindWX;
	private TextView bind_WX_icon;
	private TextView bindQQ;
	private TextView bindSina;

	private ImageView back;
	private LinearLayout bg;

	private PopupWindow popupWindow;
	private LoadPopWindow popWindow;
	private View layoutAll;
	private Dialog dialog;

	@Override
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		setContentView(R.layout.setting_bindplatform);
		mShareAPI =UMShareAPI.get(this);
		settings=getSharedPreferences("PrefsFile",Context.MODE_PRIVATE);
		// Defaults to #e76414; initView hands this string to Color.parseColor, so a stored value
		// must be in a format that method accepts.
		themeColor = settings.getString("ThemeColor","#e76414");
		layoutAll = findViewById(R.id.layout_All);
		ScreenUtils.setTranslucentStatus(this, layoutAll, themeColor);
		//初始化绑定状态
		IsBindQQ= AppContents.getUserInfo().getIsBindQQ();
		IsBindWeChat = AppContents.getUserInfo().getIsBindWeChat();
		IsBindWeiBo = AppContents.getUserInfo().getIsBindWeiBo();
		// initView reads settings and themeColor, so it has to run after both are set above.
		initView();
	}
	private SharedPreferences settings;
	private String themeColor;
	private FrameLayout titleBg;
	private void initView() {

		titleBg = (FrameLayout) findViewById(R.id.title_bg);
		titleBg.setBackgroundColor(Color.parseColor(themeColor));
		back = (ImageView) findViewById(R.id.back_bind);
		back.setOnClickListener(clickListener);
		//微信登陆状态
		bind_WX_icon= (TextView) findViewById(R.id.bind_WX_icon);
		bindWX = (TextView) findViewById(R.id.bind_WX);
		bindWX.setOnClickListener(clickListener);
		// A missing preference counts as enabled; only a stored 0 grays out the WeChat row.
		boolean IsOpenWechatLogin=settings.getInt("IsOpenWechatLogin", 1)==0?false:true;
		if(!IsOpenWechatLogin){
			Drawable drawWX = getResources().getDrawable(R.drawable.weixin_mini_gray);
			drawWX.setBounds(0, 0,  drawWX.getMinimumWidth(), drawWX.getMinimumHeight());
			bind_WX_icon.setCompoundDrawables(drawWX, null, null, null);
			bind_WX_icon.setTextColor(getResources().getColor(R.color.no_content_textcolor));
			bindWX.setTextColor(getResources().getColor(R.color.no_content_textcolor));
			// This has to come after the listener is set above, since setOnClickListener makes the
			// view clickable again.
			bindWX.setClickable(false);
		}
		bindQQ = (TextView) findViewById(R.id.bind_QQ);
		bindQQ.setOnClickListener(clickListener);
		bindSina= (TextView) findViewById(R.id.bind_Sina);
		bindSina.setOnClickListener(clickListener);
		// One loading popup is built here and reused; each showPop call returns the window that
		// later dismiss calls close.
		popWindow=new LoadPopWindow(this,layoutAll,"正在加载···");
	}
	@Override
	protected void onResume() {
		// Labels are rebuilt from the shared user info on every resume, which also refreshes the
		// cached flags, so changes made elsewhere are shown.
		bindQQState();
		bindWXState();
		bindSinaState();
		super.onResume();
		
	}

	//微信是否绑定的状态
	public void bindWXState(){
		// Re-reads the flag before setting the label, keeping the cached field and the text in
		// step.
		IsBindWeChat= AppContents.getUserInfo().getIsBindWeChat();
		if(IsBindWeChat==0){
			bindWX.setText("未绑定");
		}else{
			bindWX.setText("取消绑定");
		}
	}
	//QQ是否绑定的状态
	public void bindQQState(){
		IsBindQQ= AppContents.getUserInfo().getIsBindQQ();
		if(IsBindQQ==0){
			bindQQ.setText("未绑定");
		}else{
			bindQQ.setText("取消绑定");
		}
	}
	//新浪是否绑定的状态
	public void bindSinaState(){
		IsBindWeiBo= AppContents.getUserInfo().getIsBindWeiBo();
		if(IsBindWeiBo==0){
			bindSina.setText("未绑定");
		}else{
			bindSina.setText("取消绑定");
		}
	}
	private View.OnClickListener clickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
				case R.id.back_bind://退出当前界面
					finish();
					break;
				case R.id.bind_WX://微信绑定与解绑
					flag = 1;
					if(IsBindWeChat==0){
						// Only the prompt differs between binding and unbinding; bindShow re-reads
						// the cached flag on confirm to choose the action.
						bindShow("是否绑定微信？",0);
					}else{
						bindShow("是否解除微信绑定？",0);
					}
					break;
				case R.id.bind_QQ://QQ绑定与解绑
					flag = 2;
					if(IsBindQQ==0){
						bindShow("是否绑定QQ？",1);
					}else{
						bindShow("是否解除QQ绑定？",1);
					}
					break;
				case R.id.bind_Sina://微博绑定与解绑
					flag = 3;
					if(IsBindWeiBo==0){
						bindShow("是否绑定新浪微博？",2);
					}else{
						bindShow("是否解除新浪微博绑定？",2);
					}
					break;
				default:
					break;
			}
		}
	};

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Hands activity results to the share SDK, which uses them to complete the OAuth started
		// by doOauthVerify.
		mShareAPI.onActivityResult(requestCode, resultCode, data);
	}

	private UMShareAPI mShareAPI = null;
	private int flag=0;
	/**
	 * Set when the user confirms and read by umAuthListener.onComplete to pick the platform name,
	 * since that callback does not use its own platform argument.
	 */
	private SHARE_MEDIA yPlatForm;

	/**
	 * 0: 微信 1: qq 2: 微博
	 */
	private void bindShow(String s,final int platform) {
		// A new dialog is built per tap and kept in the field so both button handlers can dismiss
		// it.
		dialog=new Dialog(SettingBindPlatform.this,R.style.dia);
		dialog.setContentView(R.layout.device_warn);
		dialog.setCancelable(true);
		WindowManager windowManager=getWindowManager();
		windowManager.getDefaultDisplay();
		WindowManager.LayoutParams p=dialog.getWindow().getAttributes();
		dialog.getWindow().setAttributes(p);
		dialog.show();
		TextView warn_text=(TextView) dialog.findViewById(R.id.device_up);
		warn_text.setText(s);
		Button cell=(Button) dialog.findViewById(R.id.warn_cell);
		cell.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		Button sure=(Button) dialog.findViewById(R.id.warn_sure);
		sure.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The branch below uses the cached flag as it stands at confirm time.
				dialog.dismiss();
				if(platform == 0){
					yPlatForm = SHARE_MEDIA.WEIXIN;
					if(IsBindWeChat==0){
						// Binding starts with OAuth; the loading popup is shown only once
						// umAuthListener.onComplete fires.
						mShareAPI.doOauthVerify(SettingBindPlatform.this, yPlatForm,umAuthListener);
					}else{
						// For unbinding, the loading popup goes up first and the SDK grant is
						// revoked; umDeleteListener then sends the server unbind.
						popupWindow=popWindow.showPop();
						mShareAPI.deleteOauth(SettingBindPlatform.this, yPlatForm,umDeleteListener);
					}
				}
				if(platform == 1) {
					yPlatForm = SHARE_MEDIA.QQ;
					if (IsBindQQ == 0) {
						mShareAPI.doOauthVerify(SettingBindPlatform.this, yPlatForm, umAuthListener);
					} else {
						popupWindow = popWindow.showPop();
						mShareAPI.deleteOauth(SettingBindPlatform.this, yPlatForm, umDeleteListener);
					}
				}
				if(platform ==2) {
					yPlatForm = SHARE_MEDIA.SINA;
					if (IsBindWeiBo == 0) {
						mShareAPI.doOauthVerify(SettingBindPlatform.this, yPlatForm, umAuthListener);
					} else {
						popupWindow = popWindow.showPop();
						// Weibo unbinding goes straight to the server with isBind 0 and an empty
						// token and id; on success the task clears the stored Weibo token instead
						// of an SDK revoke.
						new BindThirdAppTask(0,"weibo","","").execute();
					}
				}
			}
		});
	}
	/**
	 * 授权回调接口
	 */
	private UMAuthListener umAuthListener = new UMAuthListener() {
		@Override
		public void onStart(SHARE_MEDIA share_media) {

		}
		@Override
		public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
			// Parses the map through its toString form: {access_token=abc, openid=xyz} loses its
			// braces and splits at commas into access_token=abc and " openid=xyz".
			String str = data.toString().replace("{","").replace("}","");
			String[] aa=str.split(",");
			String Access_token="";
			String Openid="";
			String uid ="";
			for (int i = 0; i <aa.length; i++) {
				// access_token= alone is 13 characters, so the length test asks for more than
				// that; the value is the text after the last '=', and a later matching piece
				// overwrites an earlier one.
				if(aa[i].contains("access_token") && aa[i].length()>13){
					String[] aa1=aa[i].split("=");
					Access_token=aa1[aa1.length-1];
				}
				// Same rule with openid= at 7 characters and uid= at 4; a key that is not found
				// leaves its value empty.
				if(aa[i].contains("openid") && aa[i].length()>7){
					String[] aa2=aa[i].split("=");
					Openid=aa2[aa2.length-1];
				}
				if(aa[i].contains("uid") && aa[i].length()>4){
					String[] aa2=aa[i].split("=");
					uid=aa2[aa2.length-1];
				}
			}

			// The loading popup appears only now; the task started below closes it when the server
			// answers.
			popupWindow=popWindow.showPop();
			/**
			 * Platform  第三方登录方式：qq微信等
			 * AccessToken  Openid（微博为uid）
			 */
			if(yPlatForm == SHARE_MEDIA.WEIXIN){

				new BindThirdAppTask(1,"wechat",Access_token,Openid).execute();

			}
			if(yPlatForm == SHARE_MEDIA.QQ){

				new BindThirdAppTask(1,"qq",Access_token,Openid).execute();
			}
			if(yPlatForm == SHARE_MEDIA.SINA){

				// Weibo identifies the user by uid rather than openid.
				new BindThirdAppTask(1,"weibo",Access_token,uid).execute();
			}
		}

		@Override
		public void onError(SHARE_MEDIA platform, int action, Throwable t) {
			// No popup is open at this stage, so only a toast is shown.
			Toast.makeText(getApplicationContext(), "授权失败", Toast.LENGTH_SHORT).show();

		}
		@Override
		public void onCancel(SHARE_MEDIA platform, int action) {
			Toast.makeText(getApplicationContext(), "授权取消", Toast.LENGTH_SHORT).show();
		}
	};

	/**
	 * 删除授权回调接口
	 */
	private UMAuthListener umDeleteListener = new UMAuthListener() {
		@Override
		public void onStart(SHARE_MEDIA share_media) {
		}
		@Override
		public void onComplete(SHARE_MEDIA platform,int action, Map<String, String> data) {
			// The SDK grant is gone, so the matching server unbind is sent with isBind 0 and no
			// token; the loading popup stays up until that task finishes.
			if(platform == SHARE_MEDIA.WEIXIN){

				new BindThirdAppTask(0,"wechat","","").execute();

			}
			if(platform  == SHARE_MEDIA.QQ){

				new BindThirdAppTask(0,"qq","","").execute();
			}
			if(platform == SHARE_MEDIA.SINA){

				new BindThirdAppTask(0,"weibo","","").execute();
			}
		}

		@Override
		public void onError(SHARE_MEDIA platform, int action, Throwable t) {
			// No server request follows an error here, so the popup from the unbind path must be
			// closed now.
			if(popupWindow!=null){
				popupWindow.dismiss();
			}
			Toast.makeText(getApplicationContext(),"清除授权失败", Toast.LENGTH_SHORT).show();
		}
		@Override
		public void onCancel(SHARE_MEDIA platform, int action) {
			if(popupWindow!=null){
				popupWindow.dismiss();
			}
			Toast.makeText(getApplicationContext(),"清除授权取消", Toast.LENGTH_SHORT).show();
		}
	};
	/**
	 * 绑定第三方应用到本地账号
	 */
	private class BindThirdAppTask extends AsyncTask<URL, Void, BindThirdAppResult> {
		/**
		 * 1 asks the server to bind and 0 to unbind; on success the same value is written to the
		 * user info.
		 */
		private int isBind;
		private String Platform;
		private String AccessToken;
		private String OpenId;
		public BindThirdAppTask(int IsBind,String platform,String AccToken,String OpID){
			this.isBind=IsBind;
			this.Platform=platform;
			this.AccessToken=AccToken;
			this.OpenId=OpID;
		}
		@Override
		protected BindThirdAppResult doInBackground(URL... params) {
			// The bind flag is sent as the string "1" or "0".
			BindThirdAppParam param=new BindThirdAppParam(AppContents.getUserInfo().getSessionId(),""+isBind,Platform,AccessToken,OpenId);
			JSONAccessor mAccessor = new JSONAccessor(SettingBindPlatform.this,
					2);
			BindThirdAppResult result = mAccessor.execute("https://bind-service.example/api/Auth/BindThirdApp",
					param, BindThirdAppResult.class);
			return result;
		}
		@Override
		protected void onPostExecute(BindThirdAppResult result) {
			super.onPostExecute(result);
			// Any answer closes the loading popup; a null result skips the toast and any state
			// change.
			if(result!=null){
				if(popupWindow!=null){
					popupWindow.dismiss();
				}
				// The toast joins the raw platform key and the server message, e.g. qq followed by
				// the message text.
				Toast.makeText(SettingBindPlatform.this,Platform+result.getMessage(), Toast.LENGTH_SHORT).show();
				// Code 0 means accepted: the flag is stored and all three labels are redrawn,
				// which reloads the cached fields too. A refused unbind shows only the toast.
				if (result.getCode() == 0) {
					if (Platform.equals("wechat")) {
						AppContents.getUserInfo().setIsBindWeChat(isBind);
					}
					if (Platform.equals("qq")) {
						AppContents.getUserInfo().setIsBindQQ(isBind);
					}
					if (Platform.equals("weibo")) {
						AppContents.getUserInfo().setIsBindWeiBo(isBind);
						//清空本地微博授权信息
						if(isBind==0){
							// Dropping the locally kept Weibo token stands in for the SDK revoke
							// that the other platforms get before the request.
							AccessTokenKeeper.clear(getApplicationContext());
						}
					}
					bindQQState();
					bindWXState();
					bindSinaState();
				}else if(isBind==1){
					// On a server-side refusal of a bind request, the SDK-level authorization is revoked so it does
					// not stay granted while the account is unbound. That deleteOauth then reaches
					// umDeleteListener.onComplete, which sends an unbind request of its own.
					if (Platform.equals("wechat")) {
						mShareAPI.deleteOauth(SettingBindPlatform.this, SHARE_MEDIA.WEIXIN,umDeleteListener);
					}
					if (Platform.equals("qq")) {
						mShareAPI.deleteOauth(SettingBindPlatform.this, SHARE_MEDIA.QQ,umDeleteListener);
					}
					if (Platform.equals("weibo")) {
						mShareAPI.deleteOauth(SettingBindPlatform.this, SHARE_MEDIA.SINA,umDeleteListener);
					}
				}
			}else{
				// A null result leaves flags and labels unchanged.
				if(popupWindow!=null){
					popupWindow.dismiss();
				}
			}
		}
	}

}
