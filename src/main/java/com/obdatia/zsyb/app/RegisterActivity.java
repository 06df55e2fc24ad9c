/*
 * Registers a new account by phone number and password, then logs the user in with the same
 * credentials. onCreate reads the theme colour and the SMS-verification switch from preferences,
 * then styles the views and wires the clicks. The register button checks the form, disables itself
 * and starts a chain of background tasks. RegistTaskParam posts the registration; on success it
 * runs either RelatePhoneNumberTask and then DataSite, or DataSite alone. DataSite logs in, stores
 * the user in AppContents and opens the account screen. Any failing step re-enables the button,
 * and every task reads the form values captured on the click.
 */
package com.obdatia.zsyb.app;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.obdatia.zsyb.R;
import com.obdatia.zsyb.common.AppContents;
import com.obdatia.zsyb.net.data.GetUserInfoParam;
import com.obdatia.zsyb.net.data.LoginJsonParam;
import com.obdatia.zsyb.net.data.LoginJsonResult;
import com.obdatia.zsyb.net.data.RegisterJsonResult;
import com.obdatia.zsyb.net.data.RelatePhoneNumParam;
import com.obdatia.zsyb.net.data.RelatePhoneNumResult;
import com.obdatia.zsyb.newparam.ReJsonResult;
import com.obdatia.zsyb.newparam.RegistParam;
import com.obdatia.zsyb.newparam.TaskParam;
import com.obdatia.zsyb.util.CommonUtils;
import com.obdatia.zsyb.util.NetUtils;
import com.obdatia.zsyb.util.ScreenUtils;
import com.obdatia.zsyb.view.MyToast;
import com.obdedex.lib.communication.http.JSONAccessor;

import java.net.URL;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RegisterActivity extends SlipRightActivity implements View.OnClickListener {
	private ImageView im_back;
	private EditText phone, yancode, first_pass, firmword;
	private Button  img_send,next;
	/**
	 * Filled only when the register button passes validation, then read by the background tasks,
	 * so every request in the chain uses the form as it was at that click.
	 */
	private String usertele, yzcode, first_word, firm_word;
	private TextView title, gotoPhone, skip;
   	/**
   	 * Taken from the INTENT_REGISTER_FLAG extra, defaulting to 0. A value of 2 switches the
   	 * heading and shows the extra layout, and 1 or 2 adds the phone-relating step after
   	 * registration.
   	 */
   	private int flag;
   	private FrameLayout titleBg;
   	private LinearLayout registSMS,daojishi;
   	/**
   	 * A value of 0 hides the code row and the countdown and makes the code optional. Any other
   	 * value shows the code row and requires a code before registering.
   	 */
   	private int IsSendRegistSMS ;
   	private String themeColor;
   	private SharedPreferences settings;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.regist_user);
		settings=getSharedPreferences("PrefsFile",0);
		// Every Color.parseColor call on this screen uses this value, so a stored colour must be
		// in a form parseColor accepts.
		themeColor = settings.getString("ThemeColor", "#e76414");
		IsSendRegistSMS = settings.getInt("IsSendRegistSMS", 0);
		View layoutAll = findViewById(R.id.layout_All);
		ScreenUtils.setTranslucentStatus(this, layoutAll,themeColor);
		flag=this.getIntent().getIntExtra("INTENT_REGISTER_FLAG", 0);
		
		// Must run before find(), because find() attaches listeners to the views that initViews()
		// looks up.
		initViews();
		find();
		
	}
	private void find() {
		im_back.setOnClickListener(this);
		img_send.setOnClickListener(this);
		next.setOnClickListener(this);
		
	}
	private void initViews() {
		titleBg = (FrameLayout) findViewById(R.id.title_bg);
		titleBg.setBackgroundColor(Color.parseColor(themeColor));
		
		im_back = (ImageView) findViewById(R.id.cbire_my);
		phone = (EditText) findViewById(R.id.regist_tele);
		img_send = (Button) findViewById(R.id.img_sendto);
		next = (Button) findViewById(R.id.img_next);
		// The cast needs the button's background to be a GradientDrawable, whose fill is then set
		// to the theme colour.
		GradientDrawable gdn = (GradientDrawable)next.getBackground();
		gdn.setColor(Color.parseColor(themeColor));
		yancode = (EditText) findViewById(R.id.put_code);
		first_pass = (EditText) findViewById(R.id.firstword_pass);
		firmword = (EditText) findViewById(R.id.firmword_pass);
		registSMS = (LinearLayout) findViewById(R.id.IsSendRegistSMS);
		daojishi = (LinearLayout) findViewById(R.id.daojishi);
		// When SMS is off, the countdown row is hidden as well. When it is on, only the code row
		// is made visible and the countdown keeps its layout setting.
		if(IsSendRegistSMS==0){
			registSMS.setVisibility(View.GONE);
			daojishi.setVisibility(View.GONE);//组件消失
		}else{
			registSMS.setVisibility(View.VISIBLE);
		}
		gotoPhone=(TextView) findViewById(R.id.goto_bindPhone);
		gotoPhone.setTextColor(Color.parseColor(themeColor));
		gotoPhone.setOnClickListener(this);

		skip=(TextView) findViewById(R.id.skip_text);
		skip.setTextColor(Color.parseColor(themeColor));
		ImageView skip_img=(ImageView) findViewById(R.id.skip_img);
		skip_img.setColorFilter(Color.parseColor(themeColor));

		title=(TextView) findViewById(R.id.title_regist);
		
		RelativeLayout layout=(RelativeLayout) findViewById(R.id.add);
		LinearLayout layout1 = (LinearLayout) findViewById(R.id.skip_regist);
		layout1.setOnClickListener(this);		
		
		//第三方登录
		if (flag==2) {
			title.setText("第三方登录-资料完善");
			layout.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.goto_bindPhone:
			Intent intent=new Intent(this,SettingLinkPhone.class);
			intent.putExtra("flag", 1);
			// Request code 123 pairs with onActivityResult, which closes this screen only if the
			// child also returns result code 123.
			startActivityForResult(intent, 123);
			break;
		case R.id.skip_regist:
			finish();
			break;
		case R.id.cbire_my:
			finish();
			break;
		case R.id.img_sendto:
			// Checks the phone here, but PhoneCodeTask reads the field again when it is
			// constructed on the next line.
			String tele=phone.getText().toString().trim();	
			if(tele.length()==0){
				Toast.makeText(RegisterActivity.this, R.string.register_phone_hint, Toast.LENGTH_SHORT).show();
				return;
			}
			if(!isCellphone(tele)){
				Toast.makeText(RegisterActivity.this, R.string.err_phone_format, Toast.LENGTH_SHORT).show();
				return;
			}
			new PhoneCodeTask().execute();
			break;
		case R.id.img_next:
			usertele = phone.getText().toString().trim();
			yzcode = yancode.getText().toString().trim();
			first_word = first_pass.getText().toString().trim();
			firm_word = firmword.getText().toString().trim();
			if (usertele.length() == 0) {
				Toast.makeText(RegisterActivity.this, R.string.register_phone_hint, Toast.LENGTH_SHORT).show();
				return;
			}
			if(!isCellphone(usertele)){
				Toast.makeText(RegisterActivity.this, R.string.err_phone_format, Toast.LENGTH_SHORT).show();
				return;
			}
			// The code is required only when SMS verification is on. With it off, an empty code is
			// sent unchanged.
			if (IsSendRegistSMS!=0&&yzcode.length()==0) {
				Toast.makeText(RegisterActivity.this, R.string.register_verify_hint, Toast.LENGTH_SHORT).show();
				return;
			}
			if (first_word.length()==0) {
				Toast.makeText(RegisterActivity.this, R.string.passwrodhint, Toast.LENGTH_SHORT).show();
				return;
			}
			// Accepts 6 to 16 characters inclusive after trimming. For example, 5 characters are
			// rejected and 16 are accepted.
			if (first_word.length()<6 || first_word.length()>16) {
				Toast.makeText(RegisterActivity.this, R.string.leastpassword, Toast.LENGTH_SHORT).show();
				return;
			}
			if (firm_word.length()==0) {
				Toast.makeText(RegisterActivity.this, R.string.nofirm_pass, Toast.LENGTH_SHORT).show();
				return;
			}
            // Passwords must match exactly. The confirmation is what gets hashed and sent, so it
            // equals the first entry once this check passes.
            if (firm_word.length()!= 0 && !(first_word.equals(firm_word))) {
            	Toast.makeText(RegisterActivity.this, R.string.noeque, Toast.LENGTH_SHORT).show();
            	return;
            }	
            // Blocks repeated submissions while the chain runs. Each branch that ends the chain
            // without leaving the screen resets the text and re-enables the button.
            next.setText("正在注册···");
            next.setClickable(false);
            new RegistTaskParam().execute();	
			break;
		default:
			break;
		}
		
	}
	/**
	 * matches() requires the whole string to be exactly 11 characters 0–9. For example,
	 * "13800138000" passes, while a 10-digit number or one with dashes or spaces fails.
	 */
	public static  boolean isCellphone(String str) {
        Pattern pattern = Pattern.compile("[0-9]{11}");
        Matcher matcher = pattern.matcher(str);
        return matcher.matches();
    }
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		 // Both codes must be 123. Results from LoginActivity, started with request code 0, are
		 // ignored here.
		 if(requestCode==123 && resultCode==123){
			 finish();
		 }
	}
	
	private class PhoneCodeTask extends AsyncTask<URL, Void, RegisterJsonResult> {

		/**
		 * The field initializer runs on the UI thread when the task is created, so doInBackground
		 * never touches the EditText.
		 */
		String tele = phone.getText().toString().trim();
		@Override
		protected RegisterJsonResult doInBackground(URL... params) {

			RegistParam Param = new RegistParam();
			Param.setPhone(tele);
			// RegistParam takes the group index as an int, parsed from the same constant that the
			// other requests pass as a string.
			Param.setNewspaperGroupIdx(Integer.parseInt("8679"));
			JSONAccessor accessor = new JSONAccessor(RegisterActivity.this,
					2);
			
			RegisterJsonResult JsonResult = accessor.execute("https://api.newsapp.example/api/User/GetRegisterPhoneCode",
					Param, RegisterJsonResult.class);
			return JsonResult;
		}

		@Override
		protected void onPostExecute(RegisterJsonResult result) {
			super.onPostExecute(result);
			// Connectivity is checked only after the request returns, so the network toast and the
			// server message can both appear.
			if(!NetUtils.isConnected(RegisterActivity.this)){
				MyToast.showToast(RegisterActivity.this, "网络不给力！").show();
			}
			if(result!=null){
				// Only the server's message is shown. No state changes and no countdown is
				// started, whatever the outcome.
				Toast.makeText(RegisterActivity.this, result.getMessage(), Toast.LENGTH_SHORT).show();
			}
		}
	}

	private class RegistTaskParam extends AsyncTask<URL, Void, ReJsonResult>{

		@Override
		protected ReJsonResult doInBackground(URL... params) {
			TaskParam Param = new TaskParam();
			Param.setCode(yzcode);
			// Computed freshly from device identifiers. DataSite computes it again, and both calls
			// give the same key on the same device.
			Param.setDeviceKey(getDeviceId_2());
			Param.setNewsPaperGroupIdx("8679");
			// The password travels as CommonUtils.MD5 of the confirmed entry, never as plain text.
			Param.setPassword(CommonUtils.MD5(firm_word));
			Param.setPhone(usertele);
			
			JSONAccessor accessor = new JSONAccessor(RegisterActivity.this, 1);
			ReJsonResult  Result = accessor.execute("https://api.newsapp.example/api/User/Register", Param, ReJsonResult.class);
			return Result;
		}
		@Override
		protected void onPostExecute(ReJsonResult result) {
			super.onPostExecute(result);
			if(!NetUtils.isConnected(RegisterActivity.this)){
				MyToast.showToast(RegisterActivity.this, "网络不给力！").show();
			}
			if (result != null) {
				int Code = result.getCode();
				// Code 0 means registration succeeded, and the flag decides whether the phone must
				// first be linked to an existing third-party session.
				if (Code == 0) {
					if (flag== 2 || flag == 1) {
						new RelatePhoneNumberTask().execute();
					}else {
						new DataSite().execute();
					}
				}else {
					next.setText("立即注册");
					next.setClickable(true);
				}
				// Shown for success and failure codes alike, after the next task has already been
				// started.
				Toast.makeText(RegisterActivity.this, result.getMessage(), Toast.LENGTH_SHORT).show();
	        } else {
	        	next.setText("立即注册");
				next.setClickable(true);
	        }
		
		}
	}
	//第三方绑定-关联手机号码
	private class RelatePhoneNumberTask extends AsyncTask<URL, Void, RelatePhoneNumResult>{

		@Override
		protected RelatePhoneNumResult doInBackground(URL... arg0) {
			// Uses the session id of the user already held in AppContents, so this path depends on
			// that session having been set up earlier.
			RelatePhoneNumParam numParam = new RelatePhoneNumParam(AppContents.getUserInfo().getSessionId(),
					usertele, CommonUtils.MD5(firm_word));
			JSONAccessor mAccessor = new JSONAccessor(RegisterActivity.this, 
					2);
			RelatePhoneNumResult  phoneNumResult= mAccessor.execute("https://api.newsapp.example/api/Auth/RelatePhoneNumber", 
					numParam, RelatePhoneNumResult.class);
			return phoneNumResult;
		}
		@Override
		protected void onPostExecute(RelatePhoneNumResult result) {
			super.onPostExecute(result);
			if(!NetUtils.isConnected(RegisterActivity.this)){
				MyToast.showToast(RegisterActivity.this, "网络不给力！").show();
			}
			if (result!=null) {
				Toast.makeText(RegisterActivity.this, result.getMessage(), Toast.LENGTH_SHORT).show();
				if (result.getCode()==0) {
					SharedPreferences.Editor editor = settings.edit();
					// Clears IsTemp in the same PrefsFile before logging in. commit() writes it
					// out synchronously on the UI thread.
					editor.putInt("IsTemp", 0);
					editor.commit();
					new DataSite().execute();
				} else {
					next.setText("立即注册");
					next.setClickable(true);
				}
			} else {
				next.setText("立即注册");
				next.setClickable(true);
			}
		}
		
	}

	private class DataSite extends AsyncTask<URL, Void, LoginJsonResult> {

		@Override
		protected LoginJsonResult doInBackground(URL... arg0) {
			new GetUserInfoParam();
			LoginJsonParam loginParam =new LoginJsonParam();
			// Logs in with the phone as the user id, plus the same hash and device key used for
			// registering.
			loginParam.setUid(usertele);
			loginParam.setPwd(CommonUtils.MD5(firm_word));	
			loginParam.setDeviceKey(getDeviceId_2());
			loginParam.setNewsPaperGroupId("8679");
			JSONAccessor accessor = new JSONAccessor(RegisterActivity.this,
					1);
			LoginJsonResult Result = accessor.execute(
					"https://api.newsapp.example/api/Auth/CheckUserPWD", loginParam,
					LoginJsonResult.class);
		
			return Result;
		}

		@Override
		protected void onPostExecute(LoginJsonResult result) {
			super.onPostExecute(result);
			if(!NetUtils.isConnected(RegisterActivity.this)){
				MyToast.showToast(RegisterActivity.this, "网络不给力！").show();
			}
			if (result != null) {
				int code = result.getCode();
				if (code == 0) {
					// On code 0 the login is stored, the account screen opens and this screen
					// closes. Any other outcome sends the user to LoginActivity instead.
					setDataToLactionLogin(result);
					Intent intent = new Intent(RegisterActivity.this,
							SettingZhanghu.class);
					startActivity(intent);
					finish();
				} else {
					Intent it = new Intent(RegisterActivity.this, LoginActivity.class);	
					startActivityForResult(it, 0);
					overridePendingTransition(R.anim.push_up_in,R.anim.push_up_out);
				}
			} else {
				Intent it = new Intent(
						RegisterActivity.this, LoginActivity.class);
				startActivityForResult(it, 0);
				overridePendingTransition(R.anim.push_up_in,R.anim.push_up_out);
			}
			// Runs on every branch, including after finish(), so the button is never left
			// disabled.
			next.setText("立即注册");
			next.setClickable(true);
		}
	}
		
	/**
	 * The stored password is the hash lowercased, whereas the requests send the value exactly as
	 * CommonUtils.MD5 returns it.
	 */
	private void setDataToLactionLogin(LoginJsonResult result) {
		AppContents.getUserInfo().setLoginInfo(
				result.getData().getUser_Name(),
				CommonUtils.MD5(firm_word).toLowerCase(),
				result.getData().getID(),
				result.getToken(), 
				result.getData().getPhone());
		AppContents.getUserInfo().setRealName(result.getData().getUser_RealName());
		AppContents.getUserInfo().setSex(result.getData().getSex());
	}
	
	 /**
	  * Builds a device key by joining the IMEI, a pseudo-id, ANDROID_ID, the Wi-Fi MAC and the
	  * Bluetooth MAC, then MD5-hashing the result into uppercase hex. Any null part becomes the
	  * text "null" in the join, so the key still has 32 characters.
	  */
	 private String getDeviceId_2() {
			TelephonyManager TelephonyMgr = (TelephonyManager)getSystemService(Context.TELEPHONY_SERVICE); 
	        String m_szImei = TelephonyMgr.getDeviceId(); // Requires READ_PHONE_STATE 
	        
	          // Appends one digit per Build field, the field's length mod 10, after the "35"
	          // prefix. For example, a 7-character BOARD adds 7 and a 12-character MODEL adds 2.
	          String m_szDevIDShort = "35" +  
            (Build.BOARD.length()%10)+ (Build.BRAND.length()%10) + 
            
            (Build.CPU_ABI.length()%10) + (Build.DEVICE.length()%10) + 
            (Build.DISPLAY.length()%10) + (Build.HOST.length()%10) + 
            (Build.ID.length()%10) + (Build.MANUFACTURER.length()%10) + 
            (Build.MODEL.length()%10) + (Build.PRODUCT.length()%10) + 
            (Build.TAGS.length()%10) + (Build.TYPE.length()%10) + 
            (Build.USER.length()%10) ;
          
           String m_szAndroidID = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID); 
           //需要加上<uses-permission android:name="android.permission.ACCESS_WIFI_STATE"></uses-permission>
           WifiManager wm = (WifiManager)getApplicationContext().getSystemService(Context.WIFI_SERVICE);  
          
           String m_szWLANMAC = wm.getConnectionInfo().getMacAddress();   
           //需要加上<uses-permission android:name="android.permission.BLUETOOTH"></uses-permission>
           BluetoothAdapter m_BluetoothAdapter = null; // Local Bluetooth adapter 
           m_BluetoothAdapter = BluetoothAdapter.getDefaultAdapter();  
           // devices without Bluetooth have no default adapter
           String m_szBTMAC = m_BluetoothAdapter == null ? null : m_BluetoothAdapter.getAddress(); 
           
           String m_szLongID = m_szImei + m_szDevIDShort + m_szAndroidID+ m_szWLANMAC + m_szBTMAC; 
        // compute md5 
           MessageDigest m = null;  
           try {
			m = MessageDigest.getInstance("MD5");
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}  
           m.update(m_szLongID.getBytes(),0,m_szLongID.length());  
           // get md5 bytes 
           byte p_md5Data[] = m.digest();  
           // create a hex string 
           String m_szUniqueID = new String();   
           // Each byte is masked to 0–255 and written as two hex digits. For example, byte 0x0A
           // gives 10, written as "0a", and byte -1 gives 255, written as "ff", so 16 bytes give
           // 32 characters.
           for (int i=0;i<p_md5Data.length;i++) {      
               int b =  (0xFF & p_md5Data[i]);       
            // if it is a single digit, make sure it have 0 in front (proper padding)       
               if (b <= 0xF)   
                   m_szUniqueID+="0";   
            // add number to string        
               m_szUniqueID+=Integer.toHexString(b); 
               } 
            // hex string to uppercase   
              m_szUniqueID = m_szUniqueID.toUpperCase();
              if("".equals(m_szUniqueID)){
            	  m_szUniqueID="000000000000000";
              }
              return m_szUniqueID;
	 }
	
}
