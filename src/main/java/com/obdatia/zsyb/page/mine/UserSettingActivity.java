/*
 * Shows and edits the signed-in user's profile: avatar, nickname, sex, delivery address, password,
 * linked phone and links to WeChat, QQ and Sina Weibo accounts, plus logout. Edits start from
 * click handlers that open dialogs and then start AsyncTasks that post to the backend with the
 * session id from AppContents. Their onPostExecute methods update both the labels and the shared
 * user info. Account links go through the UMShareAPI authorize and revoke calls. Their listeners
 * start BindThirdAppTask, which refreshes the three link labels. onActivityResult collects photos
 * into mPhotoList for UploadPictureTask, and must first forward every result to UMShareAPI so that
 * OAuth callbacks fire.
 */
package com.obdatia.zsyb.page.mine;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.gyf.barlibrary.ImmersionBar;
import com.obdatia.zsyb.R;
import com.obdatia.zsyb.app.LoginActivity;
import com.obdatia.zsyb.app.ManReviceAddActivity;
import com.obdatia.zsyb.app.SettingLinkPhone;
import com.obdatia.zsyb.common.AccessTokenKeeper;
import com.obdatia.zsyb.common.AppContents;
import com.obdatia.zsyb.common.Settings;
import com.obdatia.zsyb.net.data.ApplyParam;
import com.obdatia.zsyb.net.data.ApplyResult;
import com.obdatia.zsyb.net.data.BindThirdAppParam;
import com.obdatia.zsyb.net.data.BindThirdAppResult;
import com.obdatia.zsyb.net.data.ChangePasswordParam;
import com.obdatia.zsyb.net.data.CommonResults;
import com.obdatia.zsyb.newparam.NickName;
import com.obdatia.zsyb.newparam.UserSex;
import com.obdatia.zsyb.result.UserInResult;
import com.obdatia.zsyb.util.BindPhoneDialog;
import com.obdatia.zsyb.util.CommonUtils;
import com.obdatia.zsyb.util.KeybordUtil;
import com.obdatia.zsyb.util.NetUtils;
import com.obdatia.zsyb.util.RequestPermissionUtil;
import com.obdatia.zsyb.util.ZoomImage;
import com.obdatia.zsyb.view.CircleTransform;
import com.obdatia.zsyb.view.LoadPopWindow;
import com.obdatia.zsyb.view.MyToast;
import com.obdatia.zsyb.yintan.BaseNewActivity;
import com.obdedex.lib.communication.http.JSONAccessor;
import com.obdedex.lib.view.OnSingleClickListener;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.Map;
import java.util.UUID;

public class UserSettingActivity extends BaseNewActivity implements OnClickListener {

	/**
	 * Suffix for camera and compressed avatar files. A timestamp or UUID is put in front, so files
	 * never collide.
	 */
	private static final String PHOTO_TEMP_FILE = "Image.jpg";
	private TextView tvName, tvSex, tvPhoneNum, bindQQ, bindWeChat, bindSina;
	/**
	 * Request code checked in onRequestPermissionsResult. It has the same value, 0, that
	 * ShowChooseImageDialog passes to RequestPermissionUtil.request.
	 */
	private static final int FIVEREQUEST_PERMISSION_CAMERA = 0;
	/**
	 * Kept as a field so that the permission callback can dismiss the same picker dialog through
	 * takePicture.
	 */
	private Dialog dialog;// 选择拍照或从相册
	private SharedPreferences settings;
	private ImageView mypic;
	/**
	 * Builds the loading popup; showPop returns the PopupWindow that the bind tasks and revoke
	 * listener later dismiss.
	 */
	private LoadPopWindow popWindow;
	private PopupWindow popupWindow;
	Uri mImageCaptureUri;
	private int flag = 0;
	/**
	 * Platform chosen in bindShow. umAuthListener.onComplete reads it to decide which link request
	 * to send.
	 */
	private SHARE_MEDIA yPlatForm;
	private UMShareAPI mShareAPI = null;
	private String themeColor;
	/**
	 * The three link flags are copied from AppContents user info by the bind*State methods; 0
	 * means not linked, and any other value is treated as linked.
	 */
	private int IsBindQQ;// 是否绑定QQ
	private int IsBindWeChat;// 是否绑定微信
	private int IsBindWeiBo;// 是否绑定微博
	private Dialog bindDialog;
	/**
	 * File paths waiting for upload. It is cleared only after a successful upload, so paths from a
	 * failed attempt are sent again next time.
	 */
	private ArrayList<String> mPhotoList = new ArrayList<String>();
	private File picFile;

	/**
	 * Request codes that onActivityResult uses to tell album picks from camera captures.
	 */
	private final int ALBUM = 123, CAMERA = 321;
	private int mPictureNumber = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_user_setting);
		mShareAPI = UMShareAPI.get(this);
		// Same preferences file whose saved login keys are removed on logout and where the new
		// nickname is stored.
		settings = getSharedPreferences("PrefsFile", Context.MODE_PRIVATE);
		themeColor = AppContents.getParameters().getThemeColor();
		// 顶部状态栏颜色更改
		ImmersionBar.with(this).statusBarView(R.id.top_view).statusBarColor(themeColor).init();
		View layoutAll = findViewById(R.id.activity_user_setting);
		// The loading popup is anchored to the root layout and is shown while link and unlink
		// requests run.
		popWindow = new LoadPopWindow(this, layoutAll,"正在加载···");
		initView();
	}

	private void initView() {
		FrameLayout titleBg = (FrameLayout) findViewById(R.id.title_bg);
		titleBg.setBackgroundColor(Color.parseColor(themeColor));
		ImageView back = (ImageView) findViewById(R.id.setting_back);
		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		mypic = (ImageView) findViewById(R.id.iv_myimage);
		mypic.setOnClickListener(this);
		// Server avatar paths may be relative. Anything non-empty that does not start with http
		// gets the media host prefixed, while null or empty is passed to Glide as is, which falls
		// back to the placeholder.
		String imagePath = getIntent().getStringExtra("IMAGEURL");
        if(imagePath!=null&&imagePath.length()>0&&!imagePath.startsWith("http")){
            imagePath="https://media.portal.example"+imagePath;
        }
		Glide.with(getApplicationContext()).load(imagePath).error(R.drawable.pic).placeholder(R.drawable.pic).transform(
				new CircleTransform(this)).into(mypic);
		LinearLayout changeName = (LinearLayout) findViewById(R.id.change_username);
		changeName.setOnClickListener(this);
		tvName = (TextView) findViewById(R.id.tv_username);
		tvName.setText(getIntent().getStringExtra("REALNAME"));
		LinearLayout changeSex = (LinearLayout) findViewById(R.id.change_sex);
		changeSex.setOnClickListener(this);
		tvSex = (TextView) findViewById(R.id.tv_sex);
		// Sex is a nullable Boolean with three states: true shows male, false shows female, and
		// null leaves the label blank.
		if (AppContents.getUserInfo().getSex() != null && AppContents.getUserInfo().getSex() == true) {
			tvSex.setText("男");
		} else if (AppContents.getUserInfo().getSex() != null && AppContents.getUserInfo().getSex() == false) {
			tvSex.setText("女");
		} else {
			tvSex.setText("");
		}
		LinearLayout setAddress = (LinearLayout) findViewById(R.id.set_address);
		setAddress.setOnClickListener(this);
		TextView tvPassword = (TextView) findViewById(R.id.change_password);
		tvPassword.setOnClickListener(this);
		LinearLayout bindPhone = (LinearLayout) findViewById(R.id.bind_phone);
		bindPhone.setOnClickListener(this);
		tvPhoneNum = (TextView) findViewById(R.id.tv_phonenum);
		bindQQ = (TextView) findViewById(R.id.bind_QQ);
		bindQQ.setOnClickListener(this);
		bindWeChat = (TextView) findViewById(R.id.bind_wechat);
		bindWeChat.setOnClickListener(this);
		bindSina = (TextView) findViewById(R.id.bind_Sina);
		bindSina.setOnClickListener(this);
		TextView exit = (TextView) findViewById(R.id.exit_login);
		exit.setTextColor(Color.parseColor(themeColor));
		exit.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.iv_myimage:
				ShowChooseImageDialog();
				break;
			case R.id.change_username:
				showChangeUsernameDialog();
				break;
			case R.id.change_sex:
				ChangeSexDialog();
				break;
			case R.id.set_address:
				// isLogin already opens the login screen when there is no session, so nothing more
				// is done here in that case.
				if (isLogin()) {
					// getIsTemp 0 means a phone number is bound (see the comment on
					// change_password). Temporary accounts are asked to bind a phone before
					// editing addresses or passwords.
					if (AppContents.getUserInfo().getIsTemp() == 0) {
						Intent tent_ress = new Intent(this, ManReviceAddActivity.class);
						startActivity(tent_ress);
					} else {
						BindPhoneDialog dialog = new BindPhoneDialog(this);
						dialog.showDialog();
					}
				}
				break;
			case R.id.change_password: {
				if (AppContents.getUserInfo().getIsTemp() == 0) {// 已经绑定过手机号了
					showPassdialog();
				} else {
					BindPhoneDialog dialog = new BindPhoneDialog(this);
					dialog.showDialog();
				}
			}
			break;
			case R.id.bind_phone:
				// This is the reverse of the checks above: only temporary accounts (1) may open
				// the phone-linking screen.
				if (AppContents.getUserInfo().getIsTemp() == 1) {
					Intent intent = new Intent(this, SettingLinkPhone.class);
					startActivity(intent);
				} else {
					Toast.makeText(this, "已绑定手机号", Toast.LENGTH_SHORT).show();
				}
				break;
			case R.id.bind_QQ:
				// flag uses 1 for WeChat, 2 for QQ and 3 for Weibo, while bindShow uses its own
				// numbering of 0, 1 and 2.
				flag = 2;
				if (IsBindQQ == 0) {
					bindShow("是否绑定QQ？", 1);
				} else {
					bindShow("是否解除QQ绑定？", 1);
				}
				break;
			case R.id.bind_wechat:
				flag = 1;
				if (IsBindWeChat == 0) {
					bindShow("是否绑定微信？", 0);
				} else {
					bindShow("是否解除微信绑定？", 0);
				}
				break;
			case R.id.bind_Sina:
				flag = 3;
				if (IsBindWeiBo == 0) {
					bindShow("是否绑定新浪微博？", 2);
				} else {
					bindShow("是否解除新浪微博绑定？", 2);
				}
				break;
			// Logout order matters. isExit is set before the deleteOauth calls so that
			// umDeleteListener does not treat these revokes as user unlink requests and post
			// unbind calls to the server.
			case R.id.exit_login:
				AppContents.getUserInfo().clearLoginInfo();
				SharedPreferences.Editor editor = settings.edit();
				editor.remove("dataname");
				editor.remove("datapwd");
				editor.commit();
				isExit = true;
				mShareAPI.deleteOauth(this, SHARE_MEDIA.WEIXIN, umDeleteListener);
				mShareAPI.deleteOauth(this, SHARE_MEDIA.QQ, umDeleteListener);
				AccessTokenKeeper.clear(this);
				// Opens the login screen only when the application's logcode is 1; in every case
				// this screen finishes.
				if (mApplication.logcode == 1) {
					Intent it = new Intent(this, LoginActivity.class);
					startActivityForResult(it, 0);
					overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);
				}
				finish();
				break;
			default:
				break;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (AppContents.getUserInfo().getIsTemp() == 0) {// 已经绑定过手机号了
			tvPhoneNum.setText(AppContents.getUserInfo().getTel());
		} else {
			tvPhoneNum.setText("关联手机号");
		}
		bindQQState();
		bindWXState();
		bindSinaState();
	}

	private void showChangeUsernameDialog() {
		final Dialog dialog = new Dialog(this, R.style.dia);
		dialog.setContentView(R.layout.nicheng_fit);
		dialog.setCancelable(true);
		dialog.show();
		Button cell = (Button) dialog.findViewById(R.id.cell_image);
		GradientDrawable gd = (GradientDrawable) cell.getBackground();
		gd.setColor(Color.parseColor(themeColor));
		cell.setOnClickListener(new OnSingleClickListener() {

			@Override
			public void doOnClick(View v) {
				closeKeybord();
				dialog.dismiss();
				KeyBoardCancle(dialog);
				hideKeyboard();
			}
		});
		Button sure = (Button) dialog.findViewById(R.id.sure_img);
		GradientDrawable gdSure = (GradientDrawable) sure.getBackground();
		gdSure.setColor(Color.parseColor(themeColor));
		final EditText retext = (EditText) dialog.findViewById(R.id.edni_text);
		// The trimmed nickname must be 1 to 20 characters. For example, "  Bob  " becomes "Bob"
		// and is sent as a type 1 PostNameOrSex task.
		sure.setOnClickListener(new OnSingleClickListener() {
			@Override
			public void doOnClick(View v) {
				String result_text = retext.getText().toString().trim();
				if (result_text.length() == 0) {
					Toast.makeText(UserSettingActivity.this, R.string.nullnc, Toast.LENGTH_SHORT).show();
				} else if (result_text.length() > 20) {
					Toast.makeText(UserSettingActivity.this, R.string.nccd, Toast.LENGTH_SHORT).show();
				} else {
					dialog.dismiss();
					closeKeybord();
					hideKeyboard();
					if (NetUtils.isConnected(UserSettingActivity.this)) {
						new PostNameOrSex(1, result_text, "").execute();
					} else {
						MyToast.showToast(UserSettingActivity.this, "网络不给力！").show();
					}
				}
			}
		});
	}

	private void ChangeSexDialog() {
		final Dialog dialog = new Dialog(this, R.style.dia);
		dialog.setContentView(R.layout.chose_set);
		dialog.setCancelable(true);
		dialog.show();
		Button cell = (Button) dialog.findViewById(R.id.sure_tcell);
		GradientDrawable gd = (GradientDrawable) cell.getBackground();
		gd.setColor(Color.parseColor(themeColor));
		cell.setOnClickListener(new OnSingleClickListener() {
			@Override
			public void doOnClick(View v) {
				dialog.dismiss();
			}
		});

		TextView tvnv = (TextView) dialog.findViewById(R.id.sex_nv);
		// The sex choice is sent as its display text; PostNameOrSex maps it to the server's
		// numeric code.
		tvnv.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				if (NetUtils.isConnected(UserSettingActivity.this)) {
					new PostNameOrSex(2, "", "女").execute();
				} else {
					MyToast.showToast(UserSettingActivity.this, "网络不给力！").show();
				}
			}
		});
		TextView tvnan = (TextView) dialog.findViewById(R.id.sex_nan);
		tvnan.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				if (NetUtils.isConnected(UserSettingActivity.this)) {
					new PostNameOrSex(2, "", "男").execute();
				} else {
					MyToast.showToast(UserSettingActivity.this, "网络不给力！").show();
				}
			}
		});
	}

	// 修改密码对话框
	private void showPassdialog() {
		final Dialog dialog = new Dialog(this, R.style.dia);
		dialog.setContentView(R.layout.modify_passlog);
		dialog.setCancelable(true);
		dialog.show();
		final EditText pre_password = (EditText) dialog.findViewById(R.id.pre_pass);
		final EditText xing_password = (EditText) dialog.findViewById(R.id.xing_pass);
		final EditText firm_pass = (EditText) dialog.findViewById(R.id.setfirm_pass);
		Button qcell = (Button) dialog.findViewById(R.id.qcell_image);
		GradientDrawable gd = (GradientDrawable) qcell.getBackground();
		gd.setColor(Color.parseColor(themeColor));
		qcell.setOnClickListener(new OnSingleClickListener() {
			@Override
			public void doOnClick(View v) {
				closeKeybord();
				dialog.dismiss();
				hideKeyboard();
			}
		});
		Button psure = (Button) dialog.findViewById(R.id.psure_img);
		GradientDrawable gdSure = (GradientDrawable) psure.getBackground();
		gdSure.setColor(Color.parseColor(themeColor));
		// Checks run in order and the first failure shows a toast: old password present, new
		// password present, new password 6 to 16 characters after trimming, confirmation present,
		// confirmation equal. For example, a 5-character new password stops at the length check,
		// even if the confirmation matches.
		psure.setOnClickListener(new OnSingleClickListener() {
			@Override
			public void doOnClick(View v) {
				if (!NetUtils.isConnected(UserSettingActivity.this)) {
					MyToast.showToast(UserSettingActivity.this, "网络不给力！").show();
				} else {
					String oldpass = pre_password.getText().toString().trim();
					String newpass = xing_password.getText().toString().trim();
					String firmpas = firm_pass.getText().toString().trim();
					if (oldpass.length() == 0) {
						Toast.makeText(UserSettingActivity.this, R.string.qiyumima, Toast.LENGTH_SHORT).show();
					} else if (newpass.length() == 0) {
						Toast.makeText(UserSettingActivity.this, R.string.innewmma, Toast.LENGTH_SHORT).show();
					} else if (newpass.length() < 6 || newpass.length() > 16) {
						Toast.makeText(UserSettingActivity.this, "密码格式不正确，请重新输入！", Toast.LENGTH_SHORT).show();
					} else if (firmpas.length() == 0) {
						Toast.makeText(UserSettingActivity.this, R.string.infirmpass, Toast.LENGTH_SHORT).show();
					} else if (!newpass.equals(firmpas)) {
						Toast.makeText(UserSettingActivity.this, R.string.warn_inpass, Toast.LENGTH_SHORT).show();
					} else {
						dialog.dismiss();
						closeKeybord();
						hideKeyboard();
						new ChangePasswordTask(oldpass, newpass).execute();/* 修改密码 */
					}
				}
			}
		});
	}

	/**
	 * The bind*State methods copy the link flag from the shared user info into the field that
	 * bindShow reads, then set the button text to "link" or "unlink".
	 */
	public void bindWXState() {
		IsBindWeChat = AppContents.getUserInfo().getIsBindWeChat();
		if (IsBindWeChat == 0) {// 判断是否绑定了微信
			bindWeChat.setText("立即绑定");
		} else {
			bindWeChat.setText("取消绑定");
		}
	}

	public void bindQQState() {
		IsBindQQ = AppContents.getUserInfo().getIsBindQQ();
		if (IsBindQQ == 0) {// 判断是否绑定了QQ
			bindQQ.setText("立即绑定");
		} else {
			bindQQ.setText("取消绑定");
		}
	}

	public void bindSinaState() {
		IsBindWeiBo = AppContents.getUserInfo().getIsBindWeiBo();
		if (IsBindWeiBo == 0) {// 判断是否绑定了微博
			bindSina.setText("立即绑定");
		} else {
			bindSina.setText("取消绑定");
		}
	}

	// 绑定或解除绑定的确认对话框
	private void bindShow(String title, final int platform) {
		bindDialog = new Dialog(this, R.style.dia);
		bindDialog.setContentView(R.layout.device_warn);
		bindDialog.setCancelable(true);
		bindDialog.show();
		TextView warn_text = (TextView) bindDialog.findViewById(R.id.device_up);
		warn_text.setText(title);
		Button cell = (Button) bindDialog.findViewById(R.id.warn_cell);
		cell.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				bindDialog.dismiss();
			}
		});
		Button sure = (Button) bindDialog.findViewById(R.id.warn_sure);
		sure.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				bindDialog.dismiss();
				if (platform == 0) {// 微信
					yPlatForm = SHARE_MEDIA.WEIXIN;
					if (IsBindWeChat == 0) {
						mShareAPI.doOauthVerify(UserSettingActivity.this, yPlatForm, umAuthListener);
					} else {
						popupWindow = popWindow.showPop();
						mShareAPI.deleteOauth(UserSettingActivity.this, yPlatForm, umDeleteListener);
					}
				}
				if (platform == 1) {// QQ
					yPlatForm = SHARE_MEDIA.QQ;
					if (IsBindQQ == 0) {
						mShareAPI.doOauthVerify(UserSettingActivity.this, yPlatForm, umAuthListener);
					} else {
						popupWindow = popWindow.showPop();
						mShareAPI.deleteOauth(UserSettingActivity.this, yPlatForm, umDeleteListener);
					}
				}
				if (platform == 2) {// 新浪微博
					yPlatForm = SHARE_MEDIA.SINA;
					if (IsBindWeiBo == 0) {
						mShareAPI.doOauthVerify(UserSettingActivity.this, yPlatForm, umAuthListener);
					} else {
						popupWindow = popWindow.showPop();
						new BindThirdAppTask(0, "weibo", "", "").execute();
					}
				}
			}
		});
	}

	// 验明正身，获取目标平台的信息
	private UMAuthListener umAuthListener = new UMAuthListener() {
		@Override
		public void onStart(SHARE_MEDIA share_media) {

		}

		@Override
		public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
			String s = data.toString().replace("{", "").replace("}", "");
			String[] aa = s.split(",");
			String openid = "";
			String access_token = "";
			String uid = "";
			for (int i = 0; i < aa.length; i++) {
				// contains matches anywhere in the entry, and a later matching entry overwrites an
				// earlier one.
				if (aa[i].contains("access_token") && aa[i].length() > 13) {
					String aa1[] = aa[i].split("=");
					access_token = aa1[aa1.length - 1];
				}
				if (aa[i].contains("openid") && aa[i].length() > 7) {
					String aa2[] = aa[i].split("=");
					openid = aa2[aa2.length - 1];
				}
				if (aa[i].contains("uid") && aa[i].length() > 4) {// 有微博的话有uid
					String aa2[] = aa[i].split("=");
					uid = aa2[aa2.length - 1];
				}
			}
			// The loading popup shown here is dismissed by BindThirdAppTask.onPostExecute, both on
			// success and when the result is null.
			popupWindow = popWindow.showPop();
			if (yPlatForm == SHARE_MEDIA.WEIXIN) {
				new BindThirdAppTask(1, "wechat", access_token, openid).execute();
			}
			if (yPlatForm == SHARE_MEDIA.QQ) {
				new BindThirdAppTask(1, "qq", access_token, openid).execute();
			}
			if (yPlatForm == SHARE_MEDIA.SINA) {
				new BindThirdAppTask(1, "weibo", access_token, uid).execute();
			}
		}

		@Override
		public void onError(SHARE_MEDIA platform, int action, Throwable t) {
			Toast.makeText(getApplicationContext(), "授权失败", Toast.LENGTH_SHORT).show();
		}

		@Override
		public void onCancel(SHARE_MEDIA platform, int action) {
			Toast.makeText(getApplicationContext(), "授权取消", Toast.LENGTH_SHORT).show();
		}
	};

	// 退出注销授权
	private boolean isExit = false;
	/**
	 * Handles finished revokes. Outside logout, each one becomes an unbind request (isBind 0) for
	 * that platform. During logout (isExit true) all callbacks are ignored, because the screen is
	 * finishing.
	 */
	private UMAuthListener umDeleteListener = new UMAuthListener() {
		@Override
		public void onStart(SHARE_MEDIA share_media) {

		}

		@Override
		public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
			if (!isExit) {
				if (platform == SHARE_MEDIA.WEIXIN) {
					new BindThirdAppTask(0, "wechat", "", "").execute();
				}

				if (platform == SHARE_MEDIA.QQ) {
					new BindThirdAppTask(0, "qq", "", "").execute();
				}
				if (platform == SHARE_MEDIA.SINA) {
					new BindThirdAppTask(0, "weibo", "", "").execute();
				}
			}
		}

		@Override
		public void onError(SHARE_MEDIA platform, int action, Throwable t) {
			if (!isExit) {
				if (popupWindow != null) popupWindow.dismiss();
				Toast.makeText(getApplicationContext(), "清除授权失败", Toast.LENGTH_SHORT).show();
			}
		}

		@Override
		public void onCancel(SHARE_MEDIA platform, int action) {
			if (!isExit) {
				if (popupWindow != null) popupWindow.dismiss();
				Toast.makeText(getApplicationContext(), "清除授权取消", Toast.LENGTH_SHORT).show();
			}
		}
	};

	/**
	 * Returns false and opens the login screen when the session id is null or empty; otherwise it
	 * returns true.
	 */
	private boolean isLogin() {
		// 判断是否登录
		boolean flag = true;
		if (AppContents.getUserInfo().getSessionId() == null || AppContents.getUserInfo().getSessionId().length() == 0) {
			flag = false;
			Intent it = new Intent(this, LoginActivity.class);
			startActivity(it);
			overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);
		}
		return flag;
	}

	// 选择拍照
	private void ShowChooseImageDialog() {
		View view = getLayoutInflater().inflate(R.layout.photo_choose_popdialog, null);
		// Bottom sheet: full width, wrapping its content, with y set to the screen height so the
		// window sits at the bottom.
		dialog = new Dialog(this, R.style.transparentFrameWindowStyle);
		dialog.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		Window window = dialog.getWindow();
		window.setWindowAnimations(R.style.main_menu_animstyle);
		WindowManager.LayoutParams wl = window.getAttributes();
		wl.x = 0;
		wl.y = getWindowManager().getDefaultDisplay().getHeight();
		// 设置窗口宽度为充满全屏
		wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
		// 设置窗口高度为包裹内容
		wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
		dialog.onWindowAttributesChanged(wl);
		dialog.setCanceledOnTouchOutside(true);
		dialog.show();
		Button paizhao = (Button) dialog.findViewById(R.id.first_takep);
		paizhao.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// The 0 passed here is the request code that onRequestPermissionsResult compares
				// with FIVEREQUEST_PERMISSION_CAMERA; the callBack path takes the picture
				// directly.
				RequestPermissionUtil.request(UserSettingActivity.this, 0, new RequestPermissionUtil.RequestListener() {
					@Override
					public void callBack() {
						takePicture(dialog);
					}
				}, RequestPermissionUtil.CAMERA);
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

	private void takePicture(Dialog dialog) {
		// Capturing is allowed only while mPictureNumber is below 2; otherwise a toast is shown.
		// The dialog is dismissed in both cases.
		if (mPictureNumber < 2) {
			picFile = new File(Settings.TEMP_PATH, System.currentTimeMillis() + PHOTO_TEMP_FILE);
			if (Build.VERSION.SDK_INT >= 24) {
				CommonUtils.doTakePhotoIn7(this, picFile.getAbsolutePath(), CAMERA);
			} else {
				Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
				mImageCaptureUri = Uri.fromFile(picFile);
				intent.putExtra(MediaStore.EXTRA_OUTPUT, mImageCaptureUri);
				startActivityForResult(intent, CAMERA);
			}
		} else {
			Toast.makeText(this, R.string.need_sc, Toast.LENGTH_SHORT).show();
		}
		dialog.dismiss();
	}

	private void closeKeybord() {
		if (KeybordUtil.isSoftInputShow(this)) {
			KeybordUtil.closeKeybord(this, getCurrentFocus());
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Forwarded first, whatever the request code, so that UMShareAPI can deliver OAuth results
		// to umAuthListener and umDeleteListener.
		mShareAPI.onActivityResult(requestCode, resultCode, data);
		if (CAMERA == requestCode && RESULT_OK == resultCode) {
			mPhotoList.add(picFile.getPath());
			Uri localUri = Uri.fromFile(picFile);
			// Asks the media scanner to index the new photo so that it appears in galleries.
			Intent localIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, localUri);
			sendBroadcast(localIntent);
			new UploadPictureTask().execute();
		}
		if (ALBUM == requestCode && RESULT_OK == resultCode) {
			// A file Uri gives its path directly. A content Uri is resolved through the DATA
			// column of its first row. If neither gives a path, nothing is added and the upload
			// still runs with the current list.
			Uri uri = data.getData();
			String path = null;
			if ("file".equals(uri.getScheme())) {
				path = uri.getPath();
			} else if ("content".equals(uri.getScheme())) {
				Cursor cursor = getContentResolver().query(uri, null, null, null, null);
				if (cursor.moveToFirst()) {
					path = cursor.getString(cursor.getColumnIndex(MediaStore.Files.FileColumns.DATA));
				}
			}
			if (path != null) {
				mPhotoList.add(path);
			}
			new UploadPictureTask().execute();
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		if (requestCode == FIVEREQUEST_PERMISSION_CAMERA) {
			// An empty grantResults array counts as denied.
			if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
				takePicture(dialog);
			} else {
				Toast.makeText(this, "您未赋予权限，拍摄功能不能使用", Toast.LENGTH_SHORT).show();
			}
		} else {
			super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		}
	}

	public void KeyBoardCancle(Dialog dialog) {
		// peekDecorView does not create the decor, so it returns null if the dialog's window was
		// never set up; in that case nothing is hidden.
		View view = dialog.getWindow().peekDecorView();
		if (view != null) {// 隐藏软键盘
			InputMethodManager inputmanger = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
		}
	}

	// 隐藏软键盘
	private void hideKeyboard() {
		// Changes only the activity window's soft input mode for later focus changes; it does not
		// close a keyboard that is already open, which is why closeKeybord is also called.
		this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
	}

	/**
	 * type 1 updates the nickname from strName; type 2 updates sex from strSex. Both post to the
	 * same user update endpoint with the session token.
	 */
	private class PostNameOrSex extends AsyncTask<String, Void, UserInResult> {
		String strName, strSex;
		private int type;

		public PostNameOrSex(int type, String strName, String strSex) {
			super();
			this.type = type;
			this.strName = strName;
			this.strSex = strSex;
		}

		@Override
		protected UserInResult doInBackground(String... params) {
			UserInResult result = null;
			JSONAccessor accessor = new JSONAccessor(UserSettingActivity.this, 1);
			if (type == 1) {
				NickName nickName = new NickName();
				nickName.setUser_RealName(strName);
                result = accessor.execute("https://service.portal.example/api/User/Update?token=" + AppContents.getUserInfo().getSessionId(), nickName, UserInResult.class);
			}
			if (type == 2) {
				UserSex userSex = new UserSex();
				// Male is sent as 1 and female as 0. Any other text leaves sex unset on the
				// request.
				if (strSex.equals("男")) {
					userSex.setSex(1);
				} else if (strSex.equals("女")) {
					userSex.setSex(0);
				}
                result = accessor.execute("https://service.portal.example/api/User/Update?token=" + AppContents.getUserInfo().getSessionId(), userSex, UserInResult.class);
			}
			return result;
		}

		@Override
		protected void onPostExecute(UserInResult result) {
			super.onPostExecute(result);
			if (result != null) {
				int Code = result.getCode();
				// Integer division groups codes: 40001 / 10000 = 4, so every code from 40000 to
				// 49999 is treated as an expired session and opens the login screen.
				if (Code / 10000 == 4) {// token过期
					Toast.makeText(UserSettingActivity.this, R.string.need_login, Toast.LENGTH_SHORT).show();
					Intent it = new Intent(UserSettingActivity.this, LoginActivity.class);
					startActivity(it);
					overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);
				} else if (Code == 0) {
					// On success, the label and the stored data change only for the field that was
					// edited: the nickname goes to preferences, sex goes to the shared user info.
					if (type == 1) {
						tvName.setText(strName);
						SharedPreferences.Editor editor = settings.edit();
						editor.putString("PREF_KEY_USERNAME", strName);
						editor.commit();
					}
					if (type == 2) {
						tvSex.setText(strSex);
						if (strSex.equals("男")) {
							AppContents.getUserInfo().setSex(true);
						} else if (strSex.equals("女")) {
							AppContents.getUserInfo().setSex(false);
						}
					}
				}
				// The server message is shown for every non-null result, including expired-session
				// and failure codes.
				Toast.makeText(UserSettingActivity.this, result.getMessage(), Toast.LENGTH_SHORT).show();
			}
			hideKeyboard();
		}
	}

	/**
	 * isBind is 1 to link and 0 to unlink, and is sent as a string. Platform is one of "wechat",
	 * "qq" or "weibo". For Weibo, OpenId holds the uid.
	 */
	private class BindThirdAppTask extends AsyncTask<URL, Void, BindThirdAppResult> {
		private int isBind;
		private String Platform;
		private String AccessToken;
		private String OpenId;

		public BindThirdAppTask(int isBind, String Platform, String AccessToken, String OpenId) {
			super();
			this.isBind = isBind;
			this.Platform = Platform;
			this.AccessToken = AccessToken;
			this.OpenId = OpenId;
		}

		@Override
		protected BindThirdAppResult doInBackground(URL... arg0) {
			BindThirdAppParam param = new BindThirdAppParam(AppContents.getUserInfo().getSessionId(), isBind + "", Platform, AccessToken, OpenId);
			JSONAccessor mAccessor = new JSONAccessor(UserSettingActivity.this, 2);
			BindThirdAppResult result = mAccessor.execute("https://service.portal.example/api/Auth/BindThirdApp", param, BindThirdAppResult.class);
			return result;
		}

		@Override
		protected void onPostExecute(BindThirdAppResult result) {
			super.onPostExecute(result);
			if (result != null) {
				if (popupWindow != null) popupWindow.dismiss();
				// The platform key is put in front of the server message, so the toast reads like
				// "qq" followed by the message text.
				Toast.makeText(UserSettingActivity.this, Platform + result.getMessage(), Toast.LENGTH_SHORT).show();
				if (result.getCode() == 0) {
					if (Platform.equals("wechat")) AppContents.getUserInfo().setIsBindWeChat(isBind);
					if (Platform.equals("qq")) AppContents.getUserInfo().setIsBindQQ(isBind);
					if (Platform.equals("weibo")) {
						AppContents.getUserInfo().setIsBindWeiBo(isBind);
						// Unlinking Weibo also clears the locally kept Weibo token.
						if (isBind == 0) AccessTokenKeeper.clear(UserSettingActivity.this.getApplicationContext());
					}
					bindQQState();
					bindWXState();
					bindSinaState();
				} else if (isBind == 1) {
					if (Platform.equals("wechat"))
						mShareAPI.deleteOauth(UserSettingActivity.this, SHARE_MEDIA.WEIXIN, umDeleteListener);
					if (Platform.equals("qq")) mShareAPI.deleteOauth(UserSettingActivity.this, SHARE_MEDIA.QQ, umDeleteListener);
					if (Platform.equals("weibo"))
						mShareAPI.deleteOauth(UserSettingActivity.this, SHARE_MEDIA.SINA, umDeleteListener);
				}
			} else {
				if (popupWindow != null) popupWindow.dismiss();
			}
		}
	}

	private class ChangePasswordTask extends AsyncTask<URL, Void, CommonResults> {
		private String oldencryption;
		private String newencryption;

		public ChangePasswordTask(String oldencryption, String newencryption) {
			super();
			this.oldencryption = oldencryption;
			this.newencryption = newencryption;
		}

		@Override
		protected void onPreExecute() {
			// Both passwords are passed through CommonUtils.MD5 on the UI thread before
			// doInBackground, so only the hashed values reach the request.
			newencryption = CommonUtils.MD5(newencryption);
			oldencryption = CommonUtils.MD5(oldencryption);
		}

		@Override
		protected CommonResults doInBackground(URL... params) {
			JSONAccessor Accessor = new JSONAccessor(UserSettingActivity.this, 1);
			ChangePasswordParam changePasswordParam = new ChangePasswordParam();
			changePasswordParam.setOldPwd(oldencryption);
			changePasswordParam.setNewPwd(newencryption);
			CommonResults commonResults = Accessor.execute("https://service.portal.example/api/User/UpdatePassword?Token=" + AppContents.getUserInfo().getSessionId(), changePasswordParam, CommonResults.class);
			return commonResults;
		}

		@Override
		protected void onPostExecute(CommonResults result) {
			// Both branches show the server message; a null result shows nothing.
			if (result != null && result.getCode() == 0) {
				Toast.makeText(UserSettingActivity.this, result.getMessage(), Toast.LENGTH_SHORT).show();
			} else if (result != null) {
				Toast.makeText(UserSettingActivity.this, result.getMessage(), Toast.LENGTH_SHORT).show();
			}
		}
	}

	// 上传照片
	private class UploadPictureTask extends AsyncTask<Integer, Void, ApplyResult> {
		ZoomImage zoomImage = new ZoomImage();// 调用压缩的工具类
		private File mTempFile;// 小的图片

		@Override
		protected ApplyResult doInBackground(Integer... params) {
			ApplyParam submitParam = new ApplyParam();
			if (mPhotoList != null) {
				for (int i = 0; i < mPhotoList.size(); i++) {
					if (mPhotoList.get(i) != null) {
						String photoUuid = UUID.randomUUID().toString();// 获取随机生成的照片名字
						mTempFile = new File(Settings.RESERVE_PATH, photoUuid + PHOTO_TEMP_FILE);
						// Compression runs before setZipFile, so the request carries the smaller
						// copy, not the original photo.
						zoomImage.copy2File(new File(mPhotoList.get(i)), mTempFile);// 把照片压缩
						try {
							submitParam.setZipFile(mTempFile);
						} catch (Exception ex) {
							ex.printStackTrace();
						}
					}
				}
			}
			JSONAccessor jsonAccessor = new JSONAccessor(UserSettingActivity.this, 3);
			ApplyResult result = jsonAccessor.execute("https://service.portal.example/api/User/UploadUserAvatar?Token=" + AppContents.getUserInfo().getSessionId(), submitParam, ApplyResult.class);
			return result;
		}

		@Override
		protected void onPostExecute(ApplyResult applyResult) {
			super.onPostExecute(applyResult);
			if (applyResult != null && applyResult.getCode() == 0) {
				// The list is cleared only on code 0, so photos from a failed upload stay queued
				// and are sent again with the next one.
				mPhotoList.clear();
				if (mTempFile != null) {
					Glide.with(getApplicationContext()).load(mTempFile).error(R.drawable.pic).placeholder(R.drawable.pic).transform(
							new CircleTransform(UserSettingActivity.this)).into(mypic);
				}
				Toast.makeText(UserSettingActivity.this, R.string.submit_success, Toast.LENGTH_SHORT).show();
			}
		}
	}
}
