/*
 * A fragment that shows the signed-in user's profile and a menu of account actions, or a
 * logged-out placeholder when there is no session id. Each onResume with a session, each
 * pull-to-refresh, and any result code 6 start UserTokenTask, which fetches the profile by token
 * in the background and fills both the views and the fields that later handlers read. The profile
 * screen's extras, the invite code and the share texts in the share dialog all come from the last
 * successful load. onClick dispatches on view id, and login-gated entries go through isLogin,
 * which opens LoginActivity instead when there is no session. onActivityResult forwards every
 * result to the share SDK, then handles scan results for request 1.
 */
package com.obdatia.zsyb.app;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.obdatia.zsyb.R;
import com.obdatia.zsyb.adapter.SharePage;
import com.obdatia.zsyb.common.AppContents;
import com.obdatia.zsyb.data.GetUserInfoResult;
import com.obdatia.zsyb.data.NewsContent;
import com.obdatia.zsyb.net.StaticAccessor;
import com.obdatia.zsyb.page.BaseFragment;
import com.obdatia.zsyb.page.MineCollectActivity;
import com.obdatia.zsyb.page.TalkaboutActivity;
import com.obdatia.zsyb.util.CommonUtils;
import com.obdatia.zsyb.util.CustomDialog;
import com.obdatia.zsyb.view.CircleTransform;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.connect.auth.QQAuth;
import com.tencent.connect.share.QQShare;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.tauth.Tencent;
import com.obdedex.lib.communication.http.JSONAccessor;
import com.umeng.socialize.UMShareAPI;

import java.io.File;
import java.math.BigDecimal;
import java.net.URL;

public class UserCenterActivity extends BaseFragment implements  View.OnClickListener{
	private SmartRefreshLayout smartRefreshLayout;
	private String shareUrl;
	private FrameLayout titleBg;
	private ImageView back;
	private ImageView imghead;
	private ImageView imgcare;
	private ImageView imgaddress;
	private TextView nickname;
	private TextView post;
	private TextView company;
	private TextView address;
	private TextView friendcount;
	private LinearLayout head;
	private TextView textcache;
	private TextView text_exit;
	private LinearLayout exit;
	private IWXAPI api;
	private SharedPreferences settings;
	private LinearLayout linearinfor;
	private String strjob;
	private String strcompany;
	private String strphone;
	private LinearLayout sweep; // 扫描
	private LinearLayout friend; // 好友
	private LinearLayout collection; // 收藏
	private LinearLayout comment; // 评论
	private LinearLayout linearaddress; // 地址布局
	private LinearLayout recommend; // 推荐
	private LinearLayout clear; // 清除缓存
	private LinearLayout help; // 帮助
	private LinearLayout about; // 关于
	/**
	 * Holds "退出" after a successful profile load and "登录" in the logged-out state; the exit row's
	 * click branches on this exact text.
	 */
	private String loginorexit;
	private String strcity;
	private String strimage;
	public static File file;
	private String realName;
	private String user_Name;
	private String Url;
	private String description;
	private String activityName;
	private String themeColor;
	private QQAuth mQQAuth;
	private Tencent mTencent;
	private QQShare mQQShare = null;
	/**
	 * Never reassigned, so every SharePage built in the share dialog receives an empty image URL.
	 */
	private String imageurl = "";
	private String viteCode;// 邀请码
	/**
	 * Kept as a field rather than a local so the anonymous button listeners in imdia can dismiss
	 * it.
	 */
	private Dialog dialog1;
	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Parsed later in initdata with Color.parseColor, which throws IllegalArgumentException if
		// the string is not a color it recognizes.
		themeColor = AppContents.getParameters().getThemeColor();
		// Mode 0 is MODE_PRIVATE; this same file holds the saved credentials removed on logout and
		// the "uptime" value reset by cache clearing.
		settings = getActivity().getSharedPreferences("PrefsFile", 0);
	}
	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.activity_user_center, container, false);
		return view;
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// initview must run first, because initdata uses titleBg, which initview looks up;
		// getView() is already set here because onCreateView returned the inflated layout.
		initview();
		initdata();

	}

	@Override
	public void onResume() {
		super.onResume();

		// Logged-out branch: resets every profile view to its placeholder without any network
		// call; imdia's cancel button applies the same reset.
		if (AppContents.getUserInfo().getSessionId().length()<=0){//未登录
			imghead.setImageDrawable(getResources().getDrawable(R.drawable.pic));
			nickname.setText("立即登录");
			friendcount.setText("0");
			linearinfor.setVisibility(View.GONE);
			linearaddress.setVisibility(View.GONE);
			loginorexit="登录";
			text_exit.setText(loginorexit);

		}else {
			// A new task is started on every resume, so returning from any screen reloads the
			// profile.
			new UserTokenTask().execute();
		}
	}

	private void initview() {
		titleBg = (FrameLayout) getView().findViewById(R.id.title_bg);
		back = (ImageView) getView().findViewById(R.id.my_back);
		smartRefreshLayout = (SmartRefreshLayout) getView().findViewById(R.id.refresh_view);
		smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
			@Override
			public void onRefresh(@NonNull RefreshLayout refreshLayout) {
				// The spinner this starts is stopped by finishRefresh in onPostExecute.
				new UserTokenTask().execute();
			}
		});
		imghead = (ImageView) getView().findViewById(R.id.img_head);
		imgcare = (ImageView) getView().findViewById(R.id.img_card);
		imgaddress = (ImageView) getView().findViewById(R.id.img_address);
		nickname = (TextView) getView().findViewById(R.id.text_nickname);
		post = (TextView) getView().findViewById(R.id.text_post);
		company = (TextView) getView().findViewById(R.id.text_company);
		address = (TextView) getView().findViewById(R.id.text_address);
		friendcount = (TextView) getView().findViewById(R.id.text_friendcount);
		textcache = (TextView) getView().findViewById(R.id.text_cache);
		// Sized once when the views are created, and recomputed only after the cache is cleared.
		textcache.setText(fetch() + " M");
		text_exit = (TextView) getView().findViewById(R.id.text_exit);
		exit = (LinearLayout) getView().findViewById(R.id.linear_exit);
		head = (LinearLayout) getView().findViewById(R.id.linear_head);
		linearinfor = (LinearLayout) getView().findViewById(R.id.linear_infor);
		linearaddress = (LinearLayout) getView().findViewById(R.id.linear_address);
		friend = (LinearLayout) getView().findViewById(R.id.linear_friend);
		collection = (LinearLayout) getView().findViewById(R.id.linear_collection);
		comment = (LinearLayout) getView().findViewById(R.id.linear_comment);
		sweep = (LinearLayout) getView().findViewById(R.id.linear_sweep);
		recommend = (LinearLayout) getView().findViewById(R.id.linear_recommend);
		clear = (LinearLayout) getView().findViewById(R.id.linear_clear);
		help = (LinearLayout) getView().findViewById(R.id.linear_help);
		about = (LinearLayout) getView().findViewById(R.id.linear_about);

		back.setOnClickListener(this);
		exit.setOnClickListener(this);
		friend.setOnClickListener(this);
		imgcare.setOnClickListener(this);
		head.setOnClickListener(this);
		collection.setOnClickListener(this);
		comment.setOnClickListener(this);
		sweep.setOnClickListener(this);
		recommend.setOnClickListener(this);
		clear.setOnClickListener(this);
		help.setOnClickListener(this);
		about.setOnClickListener(this);

	}

	private void initdata() {
		titleBg.setBackgroundColor(Color.parseColor(themeColor));
	}
	@Override
	public void onClick(View v) {
		// Entries that need an account call isLogin(0) first and do nothing further when it
		// returns false, because the login screen has already been opened.
		switch (v.getId()) {
		case R.id.my_back:
			getActivity().finish();
			break;
		case R.id.linear_head: {
			boolean setLogin = isLogin(0);
			if (setLogin) {
				Intent headintent = new Intent(getActivity(), MyInforMationActivity.class);
				// These extras come from the last successful profile load and are null if none has
				// completed yet.
				headintent.putExtra("MY_INFORMATION_USERNAME", user_Name);
				headintent.putExtra("MY_INFORMATION_REALNAME", realName);
				headintent.putExtra("MY_INFORMATION_HEAD", strimage);
				headintent.putExtra("MY_INFORMATION_COMPANY",strcompany);
				headintent.putExtra("MY_INFORMATION_POST",strjob);
				headintent.putExtra("MY_INFORMATION_PHONE",strphone);
				headintent.putExtra("MY_INFORMATION_CITY",strcity);
				startActivity(headintent);
			}
		}
			break;
		// The card image and the friend row both show only the same placeholder notice.
		case R.id.img_card: {
			promptdialog();
		}
			break;
		case R.id.linear_friend:
			promptdialog();
			break;
		case R.id.linear_collection: {
			boolean isLogin = isLogin(0);
			if (isLogin) {
				Intent tent = new Intent(getActivity(), MineCollectActivity.class);// 我的收藏
				startActivity(tent);
			}
		}
			break;
		case R.id.linear_comment: {
			boolean pnLogin = isLogin(0);
			if (pnLogin) {
				Intent tent_pn = new Intent(getActivity(), TalkaboutActivity.class);// 我的评论
				startActivity(tent_pn);
			}
		}
			break;

		case R.id.linear_sweep:// 扫一扫
			Intent intents = new Intent(getActivity(), CaptureActivity.class);// 打开扫描界面扫描条形码或二维码
		    // Request code 1 is the one onActivityResult treats as a scan result.
		    startActivityForResult(intents, 1);
			// Called right after starting the activity so the push-up animation applies to that
			// transition.
			getActivity().overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);
			break;
		case R.id.linear_recommend: {
			boolean zogin = isLogin(0);
			if (zogin) {
				HightDialog();
			}
		}
			break;
		case R.id.linear_clear:
			clearmessage();
			break;
		case R.id.linear_help:{
			Intent helpintent = new Intent(getActivity(), HelpActivity.class);// 帮助
			startActivity(helpintent);
		}
			break;
		case R.id.linear_about:{// 关于
			Intent it = new Intent(getActivity(), AboutActivity.class);
			startActivityForResult(it, 0);
		}
			break;
		case R.id.linear_exit:
			// Logging out clears the in-memory login info and the saved credential keys before
			// opening the login screen; commit writes synchronously, so the keys are gone before
			// LoginActivity starts.
			if ("退出".equals(loginorexit)) {
				AppContents.getUserInfo().clearLoginInfo();

				SharedPreferences.Editor editor = settings.edit();
				editor.remove("dataname");
				editor.remove("datapwd");
				editor.commit();

				Intent exitintent = new Intent(getActivity(), LoginActivity.class);
				startActivityForResult(exitintent, 0);
				getActivity().overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);
			} else {
				Intent tointent = new Intent(getActivity(), LoginActivity.class);
				startActivityForResult(tointent, 0);
				getActivity().overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);
			}
			break;

		default:
			break;
		}
	}
	private void promptdialog(){
		// Shows a single-button notice that the feature will open soon; the button only dismisses
		// it.
		CustomDialog.Builder builder = new CustomDialog.Builder(getActivity());
		builder.setMessage("此功能近期开放，敬请期待~");
		builder.setTitle("提示");
		builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int whichButton) {
				dialog.dismiss();

			}
		});

		builder.create().show();
	}
	/**
	 * Loads the current user's profile by session token off the main thread and applies it on the
	 * main thread; the URL varargs are unused because every caller runs execute() with no
	 * arguments.
	 */
	private class UserTokenTask extends AsyncTask<URL, Void, GetUserInfoResult> {

		@Override
		protected GetUserInfoResult doInBackground(URL... params) {

			JSONAccessor mAccessor = new JSONAccessor(getActivity(), 2);
			// The session id is appended to the request URL as the Token query parameter.
			GetUserInfoResult Result = mAccessor.execute("https://cms.example/api/User/GetUserinfoByToken?Token=" + AppContents.getUserInfo().getSessionId(), null, GetUserInfoResult.class);

			return Result;
		}

		@Override
		protected void onPostExecute(GetUserInfoResult result) {
			super.onPostExecute(result);
			// Runs before the null check, so the pull-to-refresh spinner stops after 100 ms even
			// when the request returned nothing.
			smartRefreshLayout.finishRefresh(100);
			// The fragment may have been detached while the request ran, and the code below needs
			// its activity and resources.
			if (result != null && getActivity() != null) {
				int Code = result.getCode();
				// Integer division picks a whole range of codes: 40001 / 10000 == 4, so any code
				// from 40000 to 49999 opens the re-login dialog.
				if (Code / 10000 == 4) {
					result.getMessage();
					imdia();
				} else if (Code == 0&&result.getData()!=null) {
					// Display name falls back from real name to user name to empty text; user_Name
					// is only refreshed when the real name is empty.
					realName = result.getData().getUser_RealName();
					if (realName.length() > 0) {
						nickname.setText(realName);
					} else {
						user_Name = result.getData().getUser_Name();
						if (user_Name.length()>0){
							nickname.setText(user_Name);
						}else {
							nickname.setText("");
						}

					}
					strimage = result.getData().getImage();
					// A value equal to the image_xs string resource is treated like a missing
					// image and falls back to the default drawable.
					if (strimage != null&&strimage.length()>0&&!strimage.equals(getResources().getString(R.string.image_xs))) {

						// Only the avatar is cropped with CircleTransform; the QR card below is
						// loaded unchanged.
						Glide.with(getActivity()).load(strimage).
								transform(new CircleTransform(getActivity())).
								into(imghead);
					}else {
						imghead.setImageDrawable(getResources().getDrawable(R.drawable.pic));
					}
					String cardimg = result.getData().getQRCodeImage();
					if (cardimg != null&&cardimg.length()>0&&!cardimg.equals(getResources().getString(R.string.image_xs))) {

						Glide.with(getActivity()).load(cardimg).
								into(imgcare);

					}else {
						imgcare.setImageDrawable(getResources().getDrawable(R.drawable.information_card));
					}
					// Switches the exit row to its logout meaning, which onClick checks.
					loginorexit = "退出";
					text_exit.setText(loginorexit);
					strjob = result.getData().getJob();
					strcompany = result.getData().getCompany();
					strphone = result.getData().getMobilePhone();
					strcity = result.getData().getUser_Addr();
					// The invite code and the three share texts are stored for HightDialog's share
					// buttons.
					viteCode = result.getData().getInviteCode();
					Url = result.getData().getShareUrl();
					activityName = result.getData().getShareTitle();
					description = result.getData().getShareDescription();
					post.setText(strjob);
					company.setText(strcompany);
					address.setText(strcity);
					if (strjob != null&&strjob.length()>0||!""
							.equals(company)&&company.length()>0) {// 显示信息
						linearinfor.setVisibility(View.VISIBLE);
					} else {
						linearinfor.setVisibility(View.GONE);
					}

					// The address row is shown only when a non-empty city came back.
					if (strcity != null&&strcity.length()>0) {
						linearaddress.setVisibility(View.VISIBLE);
					} else {
						linearaddress.setVisibility(View.GONE);
					}

					}

				}
			}

		}

	/* 弹出界面 */
	private void HightDialog() {

		// The QQ auth, Tencent instance and QQShare are created again every time the dialog opens,
		// all from the same app id literal.
		mQQAuth = QQAuth.createInstance("QQ_APP_ID", getActivity().getApplicationContext());
		mTencent = Tencent.createInstance("QQ_APP_ID", getActivity());
		mQQShare = new QQShare(getActivity(), mQQAuth.getQQToken());

		View view = LayoutInflater.from(getActivity()).inflate(R.layout.act_showdialog, null);
		final Dialog dialog = new Dialog(getActivity(), R.style.transparentFrameWindowStyle);
		// The content spans the full width, with height sized to its content.
		dialog.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		Window window = dialog.getWindow();

		window.setWindowAnimations(R.style.main_menu_animstyle);
		WindowManager.LayoutParams wl = window.getAttributes();
		wl.x = 0;
		// y is set to the full display height, with width and height matching the content params
		// above; onWindowAttributesChanged then applies these attributes.
		wl.y = getActivity().getWindowManager().getDefaultDisplay().getHeight();
		wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
		wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
		dialog.onWindowAttributesChanged(wl);
		dialog.setCanceledOnTouchOutside(true);
		dialog.show();
		// Views are looked up after show(), on the content view set above.
		ImageView shut = (ImageView) dialog.findViewById(R.id.shutquit);
		shut.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();

			}
		});

		TextView ma_yao = (TextView) dialog.findViewById(R.id.qqm);
		// viteCode and the share texts are set by each successful profile load. Before the first
		// one, string concatenation shows the code as the text "null".
		ma_yao.setText(getResources().getString(R.string.zhiyqm) + viteCode);


		RelativeLayout weixin_item = (RelativeLayout) dialog.findViewById(R.id.hweixin_click);
		weixin_item.setOnClickListener(new OnClickListener() {// 微信分享

			@Override
			public void onClick(View v) {
				// Each share item dismisses the sheet first, then builds a SharePage from the
				// fields of the last profile load, the empty imageurl, 14 and an empty string.
				dialog.dismiss();
				SharePage share = new SharePage(getActivity(), description, activityName,
						Url, imageurl, 14, "");
				share.sharewx();
			}
		});
		RelativeLayout weixin_quan = (RelativeLayout) dialog.findViewById(R.id.hweixin_penyou);
		weixin_quan.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();

				SharePage share = new SharePage(getActivity(), description, activityName,
						Url, imageurl, 14, "");
				// Same arguments as the item above; only the SharePage method called differs.
				share.sharewxcircle();
			}
		});

		RelativeLayout qqitem_haoyou = (RelativeLayout) dialog.findViewById(R.id.hqq_haoyou);
		qqitem_haoyou.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();
				SharePage share = new SharePage(getActivity(), description, activityName,
						Url, imageurl, 14, "");
				// Same construction, finished with shareqq.
				share.shareqq();
			}
		});
		RelativeLayout qq_space = (RelativeLayout) dialog.findViewById(R.id.hkongjian_qq);
		qq_space.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();
				SharePage share = new SharePage(getActivity(), description, activityName,
						Url, imageurl, 14, "");
				// Same construction, finished with shareqzone.
				share.shareqzone();
			}
		});

		RelativeLayout weibo_sina = (RelativeLayout) dialog.findViewById(R.id.hsina_weibo);
		weibo_sina.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();
				SharePage share = new SharePage(getActivity(), description, activityName,
						Url, imageurl, 14, "");
				// Same construction, finished with shareSina.
				share.shareSina();

			}
		});

		RelativeLayout weibo_tlun = (RelativeLayout) dialog.findViewById(R.id.hdingding);
		weibo_tlun.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();
				SharePage share = new SharePage(getActivity(), description, activityName,
						Url, imageurl, 14, "");
				// Same construction, finished with shareDingDing, although the variable name says
				// weibo.
				share.shareDingDing();

			}
		});

	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Every result is forwarded to UMShareAPI first, whatever the request code, so share SDK
		// callbacks still receive their results.
		UMShareAPI.get(getActivity()).onActivityResult(requestCode, resultCode, data);
		String resultText = "";
		// data is null when the started activity returned no intent, and the scan text is read
		// only when the extra is present.
		if (null != data && data.hasExtra("INTENT_SCAN_CODE_RESULT")) {
			resultText = data.getStringExtra("INTENT_SCAN_CODE_RESULT");
		}

		// For scans, resultCode carries the content kind. 1 (a news file link) and 2 open the
		// scanned text in WebServiceActivity as a link, and 3 shows it as plain text.
		// resultText stays "" when the extra is absent.
		if (requestCode == 1) {
			switch (resultCode) {
			case 1:
			case 2: // browser activity
				Intent browserIntent = new Intent();
				browserIntent.setClass(getActivity(), WebServiceActivity.class);
				browserIntent.putExtra("INTENT_LINK_URL", resultText);
				// The link text is the URL, and the title is the fixed browser string resource.
				browserIntent.putExtra("INTENT_LINK_TITLE", getString(R.string.browser));
				startActivity(browserIntent);
				break;

			case 3: // 文本

				// 弹出
				AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity());
				dialog.setTitle(R.string.app_name);
				// Shows the raw scanned text in a dialog whose only button dismisses it.
				dialog.setMessage(resultText);
				dialog.setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				});
				dialog.show();
				break;
			}
		}
		// Checked for every request code, not only scans, so any screen that returns result code 6
		// triggers a profile reload.
		switch (resultCode) {
		case 6:
			new UserTokenTask().execute();

			break;
		default:
			break;
		}
	}

	// 清除缓存
	private void clearmessage() {
		// Asks for confirmation; only the positive button clears anything.
		CustomDialog.Builder builder = new CustomDialog.Builder(getActivity());
		builder.setMessage("是否清除缓存？");
		builder.setTitle("缓存清除");
		builder.setPositiveButton("是", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int whichButton) {
				// Deletes the WebView database files, the common cache, and the local tables
				// reached through getHelper.
				getActivity().deleteDatabase("webview.db");
				getActivity().deleteDatabase("webviewCache.db");
				CommonUtils.cleanCache();
				// 清空本地数据库
				getHelper().delTable(getHelper().getReadableDatabase(), getHelper().getConnectionSource());
				// 清空本地记住的新闻号位置
				AppContents.getPreferences().setClearNewsTop(true);
				AppContents.getPreferences().setClearPhotoTop(true);
				// Recomputed after cleanCache so the label shows the size left after cleaning.
				textcache.setText(fetch() + " M");
				// 清除上次时间
				SharedPreferences.Editor editor = settings.edit();
				// Resets the stored "uptime" to 0 in the same preferences file.
				editor.putInt("uptime", 0);
				editor.commit();
				dialog.dismiss();
			}
		});
		builder.setNegativeButton("否", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int whichButton) {
				dialog.dismiss();
			}
		});
		builder.create().show();
	}

	/**
	 * Converts the cache size from bytes to megabytes, rounded half-up to two decimals, and
	 * returns "0" for zero or negative sizes.
	 */
	private String fetch() {
		String s;
		if (CommonUtils.getCacheSize() > 0) {
			// Dividing by 1024 twice turns bytes into MB; for example 1,234,567 bytes gives
			// 1.17737…, which rounds to 1.18.
			Double Value = Double.valueOf(String.valueOf(CommonUtils.getCacheSize())) / 1024 / 1024;
			double f2 = new BigDecimal(Value).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
			// The result is formatted as a double, so trailing zeros are dropped: 5,767,168 bytes
			// gives "5.5", not "5.50".
			s = String.valueOf(f2);
		} else {
			s = "0";
		}
		return s;
	}

	/**
	 * Returns true when a non-empty session id exists; otherwise it opens the login screen for a
	 * result with the given request code and returns false, so callers must not go on. Every call
	 * shown passes 0.
	 */
	private boolean isLogin(int _requestCode) {
		if (AppContents.getUserInfo().getSessionId() == null || AppContents.getUserInfo().getSessionId().length() <= 0) {
			Intent it = new Intent(getActivity(), LoginActivity.class);
			startActivityForResult(it, _requestCode);
			getActivity().overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);
			return false;
		} else {
			return true;
		}
	}


	/**
	 * Builds the re-login prompt shown for 4xxxx response codes.
	 */
	private void imdia() {
		dialog1 = new Dialog(getActivity(), R.style.dia);
		dialog1.setContentView(R.layout.device_warn);
		dialog1.setCancelable(true);
		WindowManager m = getActivity().getWindowManager();
		Display d = m.getDefaultDisplay();
		WindowManager.LayoutParams p = dialog1.getWindow().getAttributes(); // 获取对话框当前的参数值
		// Sized from the display: on a 1080×1920 screen the dialog is 864 wide and 384 high.
		p.height = (int) (d.getHeight() * 0.2);
		p.width = (int) (d.getWidth() * 0.8);
		dialog1.getWindow().setAttributes(p);
		dialog1.show();
		TextView show = (TextView) dialog1.findViewById(R.id.device_up);
		show.setText(R.string.relogin);
		Button cell = (Button) dialog1.findViewById(R.id.warn_cell);
		cell.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog1.dismiss();
				// The cancel button opens the login screen only when mApplication.logcode is 1; in
				// every case it then resets the view to the logged-out state.
				if (mApplication.logcode==1) {
					Intent it = new Intent(getActivity(), LoginActivity.class);
					startActivityForResult(it, 0);
					getActivity().overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);
				}


				imghead.setImageDrawable(getResources().getDrawable(R.drawable.pic));
				nickname.setText("立即登录");
				friendcount.setText("0");
				linearinfor.setVisibility(View.GONE);
				linearaddress.setVisibility(View.GONE);
				loginorexit="登录";
				text_exit.setText(loginorexit);

				// Clearing the session id makes the next onResume take the logged-out branch
				// instead of starting another request.
				AppContents.getUserInfo().setSessionId("");
			}
		});

		Button sure = (Button) dialog1.findViewById(R.id.warn_sure);
		sure.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				dialog1.dismiss();
				// Unlike cancel, this button goes to the login screen without resetting the views
				// or the session id.
				Intent it = new Intent(getActivity(), LoginActivity.class);
				startActivityForResult(it, 0);
				getActivity().overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);
			}
		});

	}
}
