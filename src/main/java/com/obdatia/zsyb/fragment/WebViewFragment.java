/*
 * Hosts a web page whose address comes from the fragment arguments, configures the embedded
 * browser, and turns links the page opens into native screens: package downloads, full-screen
 * video, album viewing, voting, sharing, detail pages and file picking. Pages on the same host as
 * the start link receive the user name, session id and device id through a SetConfig JavaScript
 * call after each page load, on resume and after login. Pause and resume of the page are tied to
 * audio focus so hidden pages do not keep playing. Several fields carry state between separate
 * link calls: the share fields, the album list and the drag flag set by the touch listener.
 * onAttach must run before onCreateView, because its network check decides whether initViews loads
 * the page at all.
 */
package com.obdatia.zsyb.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.obdatia.zsyb.R;
import com.obdatia.zsyb.app.LoginActivity;
import com.obdatia.zsyb.app.YuQingDetailActivity;
import com.obdatia.zsyb.comment.AlbumActivity;
import com.obdatia.zsyb.comment.DefaultWeb;
import com.obdatia.zsyb.common.AppContents;
import com.obdatia.zsyb.page.Video;
import com.obdatia.zsyb.page.WlwzWebActivity;
import com.obdatia.zsyb.util.CommonMethod;
import com.obdatia.zsyb.util.NetUtils;
import com.obdatia.zsyb.util.ScreenUtils;
import com.obdatia.zsyb.util.UploadWebImage;
import com.obdatia.zsyb.view.MyToast;
import com.tencent.smtt.sdk.DownloadListener;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.obdedex.lib.util.LogHelper;
import com.obdedex.lib.view.OnSingleClickListener;
import com.umeng.socialize.UMShareAPI;

import java.util.ArrayList;

@SuppressLint("SetJavaScriptEnabled")
public class WebViewFragment extends Fragment{
	
	private static final String TAG = "WebViewFragment";
	
	private WebView mWebService;//网页控件
	private RelativeLayout bar;
	private AudioManager mAudioManager;

	/**
	 * mLinkUrl is the start page and also the host reference for isLinkHost; shareUrl starts equal
	 * to it and is replaced by a setpageshare link.
	 */
	private String mLinkUrl,shareUrl;//网页链接

	/**
	 * The three share fields stay null until the page sends a setpageshare link; openpageshare
	 * passes whatever they hold at that moment.
	 */
	private String shareName;
	private String shareDescription;
	private String shareImageurl;
	private Context context;
	/**
	 * Read from the arguments with a default of 0 and only logged here.
	 */
	private Long column_getId;
	/**
	 * Accept type of the latest file chooser request, kept so onRequestPermissionsResult can pick
	 * video recording or the camera.
	 */
	private String h5acceptType;

	/**
	 * Created anew for each file chooser request and handed every activity result.
	 */
	private UploadWebImage uploadWebImage;
	 private boolean isFlag = false;
	/**
	 * Time of the last video launch, used to ignore repeat taps within 2000 ms.
	 */
	private long m_intentTime = 0;
	/**
	 * Filled by a loadimages link and read by a later ShowImage link, so the page must send the
	 * list before the index.
	 */
	private ArrayList<String> albumPics = new ArrayList<String>();
	

	/**
	 * True once the finger has moved 20 px or more sideways since touching down; link taps during
	 * such a drag are not opened as new screens.
	 */
	private boolean isH5Move;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// getArguments() must be present and carry INTENT_LINK_URL; findViews must run before
		// initViews, which configures the view it looks up.
		View view = inflater.inflate(R.layout.webview_fragmentpag, null);
		mLinkUrl = (getArguments().getString("INTENT_LINK_URL"));
		shareUrl =mLinkUrl;
		column_getId = getArguments().getLong("columngetId",0);
		LogHelper.i(TAG, "网页里的column_getId=" + column_getId);
		mAudioManager = (AudioManager) getActivity().getSystemService(Context.AUDIO_SERVICE);
		findViews(view);
		initViews();
		return view;

	}
	/**
	 * Passed to isSkipWebdetail; never assigned in this class, so it stays 0.
	 */
	private int id;
	public void gototop(){
		mWebService.scrollTo(0, 0);
	}

	private boolean isConnectNet;

	@Override
	public void onAttach(Activity activity) {
		 super.onAttach(activity);
		 // Connectivity is sampled once here and not refreshed, so later toasts and the initial
		 // load use this value.
		 isConnectNet = NetUtils.isConnected(activity);
		 context = getActivity();

	}
	

	@SuppressLint("NewApi")
	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		// Called by a pager as the page becomes shown or hidden; hidden pages pause and take
		// transient audio focus so playback that respects focus stops, shown pages resume and give
		// focus back.
		if(isVisibleToUser && !isConnectNet && getActivity() !=null){
			MyToast.showToast(getActivity(), "网络不给力！").show();
		}
		if(mWebService != null){
			if(isVisibleToUser){
				mWebService.onResume();
				isPause = false;
				mAudioManager.abandonAudioFocus(audioFocusChangeListener);
			}else{
				mWebService.onPause();
				isPause = true;
				requestAudioFocus();
			}
		}
	}
	
	
	/**
	 * Mirrors whether the page is paused; the focus listener reads it.
	 */
	private boolean isPause;
	private boolean isfirst = true;
	@Override
	public void onResume() {
		// A hidden pager page is resumed with its activity, so the visibility hint decides whether
		// it really counts as active and who holds audio focus.
		mWebService.onResume();
		
		if(getUserVisibleHint()){
			isPause = false;
			mAudioManager.abandonAudioFocus(audioFocusChangeListener);
		}else{
			isPause = true;
			requestAudioFocus();
		}
		super.onResume();
		if(mWebService !=null){
			// Sends the login state again, since the user may have logged in on another screen
			// while this one was paused.
			setVoteConfig();
		}
	}
	
	@Override
	public void onPause() {
		// Pausing always takes transient focus, matching the hidden case in setUserVisibleHint.
		mWebService.onPause();
		isPause = true;
		requestAudioFocus();
		super.onPause();
	}
	
	
	private void requestAudioFocus() {
		int result = this.mAudioManager.requestAudioFocus(
				audioFocusChangeListener, AudioManager.STREAM_MUSIC,
				AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);

		// The result is checked but nothing follows from it.
		if (result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
		}
	}
	
	/**
	 * 音频监听，引用后，原来的音频失去焦点时做操作
	 */
	private AudioManager.OnAudioFocusChangeListener audioFocusChangeListener = new AudioManager.OnAudioFocusChangeListener() {
		@Override
		public void onAudioFocusChange(int focusChange) {
			// While paused, a transient loss means another player took focus; asking again keeps
			// the focus held here.
			if (isPause == true && focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT) // 暂停时暂时失去音频焦点则重新申请
			{
				requestAudioFocus();
			}
		}
	};
	

	/**
	 * 初始化控件
	 */
	private void findViews(View view) {
		bar = (RelativeLayout) view.findViewById(R.id.webview_bar);
		// The bar is always hidden in this fragment.
		bar.setVisibility(View.GONE);
		mWebService = (WebView) view.findViewById(R.id.web_service);//网页控件
	}
	
	/**
	 * 初始化webview属性
	 */
	@SuppressLint("JavascriptInterface")
	private void initViews() {
		WebSettings webSettings = mWebService.getSettings();
		/* 设置支持JAVA SCRIPT */
		webSettings.setDomStorageEnabled(true);
		webSettings.setJavaScriptEnabled(true);
		webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
		/* 设置支持放大运算法 */
		webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
		/* 允许支持缩放至合适的大小 */
		webSettings.setSupportZoom(true);
		webSettings.setBuiltInZoomControls(true);
		webSettings.setUseWideViewPort(true);
		webSettings.setLoadWithOverviewMode(true);

		/* 设置自定义UserAgent */
		String src = CommonMethod.UserAgent(webSettings.getUserAgentString());
		// Appends tokens to the agent string so pages can detect they run in this app and offer
		// full-screen video and page sharing.
		webSettings.setUserAgentString(src + "qianchen Aheading VideoCanFullScreen SetPageShare");

		// Offline at attach time leaves the view blank; nothing reloads it later in this class.
		if (isConnectNet) { // 进入网页
			this.mWebService.loadUrl(mLinkUrl); // 打开相应的网页
		}

		// 屏幕两侧边缘的触摸交给父控件处理，中间区域交给网页
		final int startX[] = {0};
		mWebService.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()){
					case MotionEvent.ACTION_DOWN:
						startX[0] = (int) event.getX();
						int width = ScreenUtils.getScreenW(getActivity());
						// On a 1080 px wide screen, a touch at x=150 or x=950 (1080-950=130) is an
						// edge touch and the parent may intercept it, for example for a pager
						// swipe; a touch at x=540 is kept by the page.
						if (startX[0] < 200 || (width - startX[0] < 200)){
							mWebService.requestDisallowInterceptTouchEvent(true);
							v.getParent().requestDisallowInterceptTouchEvent(false);
						} else {
							mWebService.requestDisallowInterceptTouchEvent(false);
							v.getParent().requestDisallowInterceptTouchEvent(true);
						}
						isH5Move = false;
						break;
					case MotionEvent.ACTION_MOVE:
						int moveX = (int) event.getX();
						// Down at 100 and move to 115 gives 15, still a tap; a move to 130 gives
						// 30 and marks a drag.
						isH5Move = Math.abs(moveX - startX[0]) < 20 ? false : true;
						break;
					case MotionEvent.ACTION_UP:
						int endX = (int) event.getX();

						break;
					case MotionEvent.ACTION_CANCEL:
						break;
				}
				// Returning false lets the browser handle every touch itself as well.
				return false;
			}
		});
		mWebService.setDownloadListener(new DownloadListener() {
			@Override
			public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
				// Downloads are handed to whatever app views the address, not saved here.
				Uri uri = Uri.parse(url);
				Intent intent = new Intent(Intent.ACTION_VIEW, uri);
				startActivity(intent);
			}
		});
		mWebService.setWebViewClient(new WebViewClient() {
			// Prefixes of the album links: start delivers the picture list, index opens one
			// picture of it.
			private String start = "aheading://loadimages/";
			private String index = "aheading://ShowImage/";
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// Package files are opened outside the app instead of in the page.
				if(url.endsWith(".apk") || url.endsWith(".APK")){
					Uri uri = Uri.parse(url);
					Intent intent = new Intent(Intent.ACTION_VIEW, uri);
					startActivity(intent);
					return true;
				}
				//若是播放视频的网页附件内链接包含isfullscreen=true
				//的话，调用直播的全屏播放
				if (url.contains("isfullscreen=true") && getActivity() != null) {
					Intent intent = new Intent(getActivity(),
							WlwzWebActivity.class);
					Bundle bundle = new Bundle();
					bundle.putString("WLWZ_URL", url);
					intent.putExtras(bundle);
					startActivity(intent);
					return true;
				} else if (url.contains("app=qiancheng") && getActivity() != null) {
					Intent intent = new Intent(getActivity(),
							WebviewNewspaper.class);
					Bundle bundle = new Bundle();
					bundle.putString("url", url);
					intent.putExtras(bundle);
					startActivity(intent);
					return true;
				} else if (url.startsWith("aheading://mediaPlayer/")) {// 视频链接图标
					String start = "aheading://mediaPlayer/";
					int length = new String(start).length();
					String url1 = url.substring(length);
					
					// A second tap within two seconds is dropped but still returns true, so the
					// browser never tries to load the custom link.
					if (System.currentTimeMillis() - m_intentTime > 2000) {
						m_intentTime = System.currentTimeMillis();
						if(getActivity() !=null){
							Toast.makeText(getActivity(), url1, Toast.LENGTH_SHORT).show();
						Intent intent = new Intent(getActivity(), Video.class);
						intent.putExtra("video_url", url1);
						intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
						startActivity(intent);
						}
					}
					return true;
				} else if(url.toLowerCase().startsWith(start)){ //图集
					String imgstr = url.substring(start.length(), url.length());
					String[] pics = imgstr.split(",");
					albumPics.clear();
					for (int i = 0; i < pics.length; i++) {
						albumPics.add(pics[i]);	
					}
					return true;
				} else if(url.startsWith(index) && getActivity() != null){
						int imgindex = Integer.parseInt(url.substring(index.length(), url.length()));
						Intent intent = new Intent(getActivity(), AlbumActivity.class);
						intent.putExtra("EXTRA_ALBUM_INDEX", imgindex);
						intent.putStringArrayListExtra("EXTRA_ALBUM_DATA",albumPics);
						startActivity(intent);
						return true;
				}  else if (url.startsWith("http://vote/")) {// 投票

						// Voting needs a session; without one the login screen opens with request
						// 101 and onActivityResult sends the config on result 6.
						if (ReLogin()) {
							setVoteConfig();
						}
						return true;
					} else if(url.startsWith("aheading://StartUp/DLD")) {
						// Opens the download page, then tries the custom scheme; when no app
						// handles it the exception is dropped and only the page stays.
						Intent intent = new Intent(getActivity(),
								DefaultWeb.class);
						intent.putExtra("INTENT_LINK_URL",
								"http://appstore.example/appdownload/zjclue?mobileType=1&appType=3");
						startActivity(intent);
						try {
							Intent in = new Intent();
							in.setData(Uri.parse("tianque://linkage"));
							startActivity(in);
						} catch (Exception e) {
						}
					
						return true;
					} else if (url.toLowerCase().startsWith("aheading://setpageshare")) {
						String _Url = "";
						// Only the text after the first '?' is parsed; without '?' every field is
						// read from an empty string.
						if (url.contains("?")) {
							_Url = url.substring(url.indexOf("?") + 1, url.length());
						}
						Log.d("setpageshare", _Url);
						shareName = CommonMethod.getH5UrlParams(_Url, "Title");
						shareDescription = CommonMethod.getH5UrlParams(_Url, "Description");
						shareImageurl = CommonMethod.getH5UrlParams(_Url, "ImageUrl");
						shareUrl = CommonMethod.getH5UrlParams(_Url, "HttpUrl");
						Log.d("setpageshare", shareName + "----" + shareDescription + "----" + shareImageurl + "----" + shareUrl);
						return true;
					} else if (url.toLowerCase().startsWith("aheading://openpageshare")) {
					    // Shares with the values from the last setpageshare link, or the start
					    // address and nulls if none came.
					    CommonMethod.OpenShare(getActivity(), url, shareDescription, shareName, shareUrl, shareImageurl, 0,"0");
					    return true;
				} else {

					// Other links count as user taps only when the hit test has a known type and
					// no drag happened; otherwise false lets the browser load them in place, as
					// with redirects.
					WebView.HitTestResult hit = view.getHitTestResult();
					int hitType = hit != null ? hit.getType() : WebView.HitTestResult.UNKNOWN_TYPE;
					Log.d("isH5Move",isH5Move + "====");
					if (!isH5Move && hit != null && hitType != WebView.HitTestResult.UNKNOWN_TYPE) {

						if (url.toLowerCase().contains("hongyalive")) {
							Intent detailintent = new Intent(context,
									YuQingDetailActivity.class);
							detailintent.putExtra("YUQING_DETIAL", url);
							startActivity(detailintent);
						} else if (url.startsWith("http") && url.contains("/Article/ArticleRead/")) {//新闻详情
							// Whether the browser loads a news article itself is decided by
							// isSkipWebdetail.
							return CommonMethod.isSkipWebdetail(context,
									view, url, id);
						} else{
							Intent intent = new Intent(
									context,
									DefaultWeb.class);
							intent.putExtra("INTENT_LINK_URL", url);
							startActivity(intent);
					    }
						return true;
					}
				}

				return false;
			}

			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
				// Stops all page media after each load, then sends the session only to pages on
				// the start host so other hosts never get it.
				mWebService.loadUrl("javascript:stopAllMediaplay()");
				isFlag = true;
				
				//调用h5方法，传参
				String strUser = AppContents.getUserInfo().getUserName();
				String strSession = AppContents.getUserInfo().getSessionId();
				if (getActivity() != null && isLinkHost(url)) {
					String strDeviceId = CommonMethod
							.getDeviceId(getActivity());
					view.loadUrl("javascript:SetConfig(\"" + strUser + "\",\""
							+ strSession + "\"," + "\"" + strDeviceId + "\")");
				}
				
			}


			
			@Override
			public void onReceivedError(WebView view, int errorCode,
					String description, String failingUrl) {
				super.onReceivedError(view, errorCode, description, failingUrl);
			}
		});
		mWebService.setWebChromeClient(new WebChromeClient() {
			@Override
			public void onReceivedTitle(WebView view, String title) {
				super.onReceivedTitle(view, title);
			}


			public void openFileChooseFile(ValueCallback<Uri> uploadFile, ValueCallback<Uri[]> filePathCallback, String acceptType){
				h5acceptType = acceptType;
				//回调
				if (acceptType.equals("video/*")){
					uploadWebImage = new UploadWebImage(getActivity(), true);
				} else {
					uploadWebImage = new UploadWebImage(getActivity(), false);
				}
				uploadWebImage.selectImage(uploadFile, filePathCallback);
			}

			// Older entry point without a type, so it always picks images.
			public void openFileChooser(ValueCallback<Uri> uploadFile) {
				openFileChooseFile(uploadFile, null, "");
			}

			@Override
			public void openFileChooser(ValueCallback<Uri> uploadFile,String acceptType, String capture) {
				openFileChooseFile(uploadFile, null, acceptType);
			}

			@Override
			public boolean onShowFileChooser(com.tencent.smtt.sdk.WebView webView, ValueCallback<Uri[]> valueCallback, FileChooserParams fileChooserParams) {
				String[] strings = fileChooserParams.getAcceptTypes();
				// Only the first accepted type is used.
				String acceptType = strings[0];//选择文件类型
				openFileChooseFile(null, valueCallback, acceptType);
				return true;
			}
		});
	}

	private boolean  ReLogin()
	{
		// Logged in means a non-empty session id.
		if (AppContents.getUserInfo().getSessionId()!=null && AppContents.getUserInfo().getSessionId().length()>0 )
		{
			return true;
		}else {
			if (getActivity() != null) {
				Intent it = new Intent(getActivity(), LoginActivity.class);
				startActivityForResult(it, 101);
			}
		return false;
		}

	}

	/**
	 * 网页调用oncreate，onstart时，如果登录的化，就直接将用户信息存入网页中的配置里
	 *将userName，sessionId，设备ID 传入网页进行，配置
	 */
	private void setVoteConfig() {

		// Same SetConfig call as after page load, but for the page currently shown.
		String strUser = AppContents.getUserInfo().getUserName();
		String  strSession = AppContents.getUserInfo().getSessionId();
		if (getActivity() != null && isLinkHost(mWebService.getUrl())) {
		 		String strDeviceId = CommonMethod.getDeviceId(getActivity());
		 		mWebService.loadUrl("javascript:SetConfig(\"" + strUser + "\",\"" + strSession + "\"," + "\"" + strDeviceId+ "\")");
		}
	}
	


	private boolean isLinkHost(String url) {
		if (url == null || mLinkUrl == null) {
			return false;
		}
		String host = Uri.parse(url).getHost();
		String linkHost = Uri.parse(mLinkUrl).getHost();
		return host != null && host.equalsIgnoreCase(linkHost);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}



	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Every result goes to the share library first, then to the login check and the upload
		// helper.
		UMShareAPI.get(getActivity()).onActivityResult(requestCode, resultCode, data);
		if(requestCode == 101 && resultCode  == 6){
			setVoteConfig();
		}

		if (uploadWebImage != null){
			uploadWebImage.getResultCode(requestCode,resultCode,data);
		}

		
	}


	OnSingleClickListener returns = new OnSingleClickListener() {
		@Override
		public void doOnClick(View v) {
		}
	};


	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		// Request 0 is the capture permission asked for during file picking; when granted,
		// h5acceptType chooses video recording or the camera.
		if (requestCode == 0){
			if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED){
				if (h5acceptType.equals("video/*")){
					uploadWebImage.openRecordVideo();
				} else {
					uploadWebImage.openCarcme();
				}
			} else {
				Toast.makeText(getActivity(), "您未赋予权限，拍摄功能不能使用", Toast.LENGTH_SHORT).show();
			}
		} else {
			super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		}
	}
}
