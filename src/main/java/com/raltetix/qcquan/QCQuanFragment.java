/*
 * Hosts a web page in an X5 WebView inside a pull-to-refresh layout and connects it to native
 * features. onViewCreated reads the fragment arguments, registers a local login-broadcast
 * receiver, finds the views, configures the WebView and loads the page URL, then starts a location
 * request whose city later limits searchPoi. File-chooser requests from the page are handled by
 * FullscreenWebChromeClient, which stores the page's callback in filePathCallback and opens the
 * picker or camera; onActivityResult and the permission paths must answer that callback once and
 * clear it. Native-to-page calls are made by loading javascript: URLs, and fullscreen video moves
 * the WebView out of the refresh layout into videoContainer and back.
 */
package com.raltetix.qcquan;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.raltetix.core.base.BaseFragment;
import com.raltetix.core.commonutils.LogUtils;
import com.raltetix.core.commonutils.ToastUtils;
import com.raltetix.core.manager.UserManager;
import com.raltetix.core.utils.AppConfig;
import com.raltetix.core.utils.PermissionUtils;
import com.raltetix.core.utils.WebViewLinkHandler;
import com.raltetix.core.widget.media.imagepicker.ImagePicker;
import com.raltetix.core.widget.media.imagepicker.PickerOptions;
import com.raltetix.core.widget.media.imagepicker.PickerOptionsFactory;
import com.raltetix.core.widget.media.model.ImageItem;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItemV2;
import com.amap.api.services.poisearch.PoiResultV2;
import com.amap.api.services.poisearch.PoiSearchV2;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class QCQuanFragment extends BaseFragment {
  private final static String TAG = "QCQuanFragment";
  private WebView webView;
  private SmartRefreshLayout refreshLayout;
  private FrameLayout videoContainer;
  /**
   * Request codes that tell onActivityResult whether a result came from the image picker or from
   * the video camera; permission requests use the separate code 999.
   */
  private static final int imageRequestCode = 123;
  private static final int videoRequestCode = 223;
  /**
   * Read from the INTENT_SHOW_TITLE argument in onViewCreated; navConfigs recolours the top view
   * only while this is true.
   */
  private boolean showTitle = false;
  /**
   * The page's pending chooser callback; at most one is held, and every path that finishes a
   * chooser request answers it with URIs or null and then sets it back to null.
   */
  private ValueCallback<Uri[]> filePathCallback;
  private String acceptType;
  /**
   * Search city for searchPoi; it keeps this literal until a location callback reports success.
   */
  private String city = "天津市";
  private String district;
  private double longitude, latitude;

  // 切换横竖屏
  private void toggleOrientation(){
    // Any orientation that is not portrait, including undefined, is treated as landscape and
    // switched to portrait.
    if(getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT){
      getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    } else {
      getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_qcquan, container, false);
  }

  /**
   * Creates a fresh location client on every call; any exception during setup is swallowed, so
   * city simply keeps its previous value.
   */
  private void startLocation(){
    try{
      final AMapLocationClient locationClient;
      locationClient = new AMapLocationClient(getContext());
      AMapLocationClientOption locationOption = new AMapLocationClientOption();
      locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
      locationOption.setGpsFirst(false);
      locationOption.setHttpTimeOut(30000L);
      locationOption.setInterval(-1L);
      locationOption.setLocationCacheEnable(true);
      locationOption.setNeedAddress(true);
      locationOption.setOnceLocation(false);
      AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);
      locationOption.setSensorEnable(false);
      locationOption.setWifiScan(true);
      locationOption.setMockEnable(false);
      locationClient.setLocationOption(locationOption);
      locationClient.setLocationListener(new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation location) {
          // The client is stopped and destroyed inside its first callback, so only one location
          // result is ever handled per startLocation call; the final local is what lets the
          // listener reach the client.
          locationClient.stopLocation();
          locationClient.onDestroy();
          LogUtils.logInfoTagged(TAG, location.toString());
          // Error code 0 is success; on any other code the fields keep their old values.
          if (location.getErrorCode() == 0) {
            city = location.getCity();
            district = location.getDistrict();
            longitude = location.getLongitude();
            latitude = location.getLatitude();
          }
        }
      });
      locationClient.startLocation();
    }catch (Exception e){}
  }

  private void initView(View view) {
    refreshLayout = view.findViewById(R.id.smartRefreshLayout);
    refreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));
    webView = view.findViewById(R.id.webview);
    videoContainer = view.findViewById(R.id.flVideoContainer);
    // A pull reloads the page and closes the refresh header after 100 ms, without waiting for the
    // page to finish loading.
    refreshLayout.setOnRefreshListener(new OnRefreshListener() {
      @Override
      public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        webView.reload();
        // The qualified name is needed because the listener parameter has the same name as the
        // field.
        QCQuanFragment.this.refreshLayout.finishRefresh(100);
      }
    });
  }

  @SuppressLint("JavascriptInterface")
  private void initWebView() {
    WebSettings s = webView.getSettings();
    s.setJavaScriptEnabled(true);
    s.setJavaScriptCanOpenWindowsAutomatically(true);
    s.setDomStorageEnabled(true);
    s.setAllowFileAccess(true);
    s.setLoadsImagesAutomatically(true);
    s.setSupportZoom(true);
    s.setBuiltInZoomControls(true);
    s.setUseWideViewPort(true);
    s.setLoadWithOverviewMode(true);
    s.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
    s.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
    s.setAppCacheEnabled(false);
    s.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
    // 视频自定义全屏
    webView.setWebChromeClient(new FullscreenWebChromeClient());
    webView.setWebViewClient(new WebViewClient() {
      @Override
      public void onPageFinished(WebView webView, String url) {
        super.onPageFinished(webView, url);
      }

      @Override
      public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
        super.onPageStarted(webView, url, bitmap);
      }

      @Override
      public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // The shared link handler gets the first chance at every non-empty URL; anything it does
        // not claim is loaded in this same WebView, and true is returned in both cases so the
        // WebView never navigates on its own.
        if (!TextUtils.isEmpty(url) && WebViewLinkHandler.INSTANCE.handleUrlClick(requireContext(), url)) {
          return true;
        }
        view.loadUrl(url);
        return true;
      }

      @Override
      public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
        // Every SSL error cancels the load, so pages with certificate errors are not shown.
        sslErrorHandler.cancel();
      }
    });
    // Page scripts reach the bridge as window.JSInterface, for example
    // JSInterface.navConfigs(...).
    webView.addJavascriptInterface(new JsBridge(getActivity(), webView), "JSInterface");
    // Arguments must be present and carry the page URL under INTENT_PAGE_URL.
    String url = getArguments().getString("INTENT_PAGE_URL");
    try{
      Class activityClass = Class.forName("com.raltetix.modulehome.activity.CommonFragmentActivity");
      if(getActivity().getClass().isAssignableFrom(activityClass)){
        url += "?active=2";
      }
    }catch (ClassNotFoundException e){
      // If that activity class is not on the classpath, view creation fails with this exception.
      throw new RuntimeException(e);
    }
    LogUtils.logInfoTagged(TAG, "initWebView.url=" + url);
    webView.loadUrl(url);
  }

  // 视频自定义全屏
  public class FullscreenWebChromeClient extends WebChromeClient {
    // 当前全屏显示的视频视图
    private View customView = null;

    @Override
    public void onHideCustomView() {
      super.onHideCustomView();
      // Only acts after onShowCustomView set customView, so a hide call without an earlier show
      // does nothing.
      if (customView != null) {
        videoContainer.removeAllViews();
        // The WebView goes back into the refresh layout, reversing its removal from its parent in
        // onShowCustomView.
        refreshLayout.addView(webView);
        videoContainer.setVisibility(View.GONE);
        customView = null;
        showStatusBar();
      }
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
      super.onReceivedTitle(view, title);
    }

    @Override
    public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback callback) {
      super.onShowCustomView(view, callback);
      ((ViewGroup) webView.getParent()).removeView(webView);
      videoContainer.addView(view);
      videoContainer.setVisibility(View.VISIBLE);
      customView = view;
      setFullscreen();
    }

    /**
     * js选择文件回调处理
     * 调用拍照/图库并回调给js
     */
    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
      String[] acceptTypes = fileChooserParams.getAcceptTypes();
      LogUtils.logErrorTagged(TAG, "AcceptType=" + Arrays.toString(acceptTypes) + " ,size=" + acceptTypes.length);
      // 检查acceptTypes数组是否不为空
      if (acceptTypes.length > 0) {
        acceptType = acceptTypes[0];
        QCQuanFragment.this.filePathCallback = filePathCallback;

        // 调用相机和视频库
        if ("image/*".equals(acceptType)) {
          ImagePicker.openImagePicker(QCQuanFragment.this, imageRequestCode);
        } else if ("video/*".equals(acceptType)) {
          captureVideo();
        } else {
          // Any other first type, such as "" or "application/pdf", opens a multi-select picker for
          // all media with the camera shown, up to 9 items.
          PickerOptions defaultOption = PickerOptionsFactory.create()
              .setShowCamera(true)
              .setPickType(PickerOptions.PickType.All)
              .setMaxVideoDuration(7200)
              .setMultiMode(true)
              .setSelectMax(9);
          ImagePicker.openImagePicker(QCQuanFragment.this, imageRequestCode, defaultOption);
        }
        return true;
      } else {
        // acceptTypes数组为空时的处理逻辑
        return false;
      }
    }
  }

  /**
   * 捕获视频
   */
  private void captureVideo() {
    // Asks for the camera permission under code 999. On grant it starts the system video capture
    // with a size limit of 100 * 1024 * 1024 = 104,857,600 bytes; on denial it answers the page
    // with null and shows a toast.
    PermissionUtils.requestPermissions(getActivity(), 999, new PermissionUtils.PermissionCallback() {
      @Override
      public void onPermissionResult(boolean granted) {
        if (granted) {
          // 所有权限都已获得
          Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
          intent.putExtra(MediaStore.EXTRA_SIZE_LIMIT, 100 * 1024 * 1024);
          startActivityForResult(intent, videoRequestCode);
        } else {
          if (filePathCallback != null) {
            filePathCallback.onReceiveValue(null);
            filePathCallback = null;
          }
          // 未获取到权限，处理失败逻辑
          ToastUtils.INSTANCE.showToast(getContext(), "您未赋予权限，app不能打开相机，请赋予权限");
        }
      }
    }, PermissionUtils.CAMERA);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, @Nullable Intent intent) {
    super.onActivityResult(requestCode, resultCode, intent);
    LogUtils.logInfoTagged(TAG, "onActivityResult.requestCode=" + requestCode + " ,resultCode=" + resultCode);
    // Image results read the picker's "extra_result_items" list and turn each path into a file
    // URI; video results pass the returned intent's data URI as a one-element array.
    if (resultCode == Activity.RESULT_OK) {
      if(requestCode == imageRequestCode){
        if (intent != null && intent.hasExtra("extra_result_items")) {
          ArrayList<ImageItem> images = (ArrayList<ImageItem>) intent.getSerializableExtra("extra_result_items");
          ArrayList<Uri> imageUris = new ArrayList<>();
          for (ImageItem image : images) {
            imageUris.add(Uri.fromFile(new File(image.getPath())));
          }
          if (filePathCallback != null) {
            // The array is sized from images, which has the same length as imageUris because each
            // item adds exactly one URI.
            filePathCallback.onReceiveValue(imageUris.toArray(new Uri[images.size()]));
            filePathCallback = null;
          }
        }else {
          if (filePathCallback != null) {
            filePathCallback.onReceiveValue(null);
            filePathCallback = null;
          }
        }
      } else if(requestCode == videoRequestCode){
        if(intent != null){
          if (filePathCallback != null) {
            filePathCallback.onReceiveValue(new Uri[]{intent.getData()});
            filePathCallback = null;
          }
        }
      }
    }
    // Catch-all: a cancelled result, a null intent or any other request code that leaves a
    // callback pending answers it with null, so the page's chooser is never left waiting.
    if (filePathCallback != null) {
      filePathCallback.onReceiveValue(null);
      filePathCallback = null;
    }
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    // Code 999 matches captureVideo. Only the first grant result is checked; on grant,
    // captureVideo runs again so the camera is launched through the same path.
    if (requestCode == 999) {
      if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
        captureVideo();
        return;
      }
      if (filePathCallback != null) {
        filePathCallback.onReceiveValue(null);
        filePathCallback = null;
      }
      // The denial dialog comes after the pending callback has already been answered with null.
      ToastUtils.INSTANCE.showPermissionDeniedDialog(getContext(), PermissionUtils.CAMERA);
    }
  }

  /**
   * 用此Class来做交互，用注解@JavascriptInterface来标注外部调用的方法
   */
  class JsBridge extends com.raltetix.core.widget.webview.JsBridge {

    public JsBridge(Activity mActivity, WebView webView) {
      super(mActivity, webView);
    }

    @JavascriptInterface
    public void navConfigs(String params) {
      Log.i(TAG, "BaseFragment.navConfigs=" + params);
      try {
        if (showTitle) {
          // For input such as {"navColor":"#FF0000"} the top view takes that colour; invalid JSON
          // or a missing navColor key throws JSONException, which is logged and changes nothing.
          JSONObject data = new JSONObject(params);
          String navColor = data.getString("navColor");
          setTopViewColor(R.id.top_view, navColor);
        }
      } catch (JSONException e) {
        e.printStackTrace();
      }
    }
  }

  // 设置全屏
  private void setFullscreen() {
    getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
        WindowManager.LayoutParams.FLAG_FULLSCREEN);
  }

  // 显示状态栏
  private void showStatusBar() {
    // Clears FLAG_FULLSCREEN by masking the current attributes and applying them again, then also
    // clears FLAG_LAYOUT_NO_LIMITS.
    getActivity().getWindow().getAttributes().flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
    getActivity().getWindow().setAttributes(getActivity().getWindow().getAttributes());
    getActivity().getWindow().clearFlags(
        WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // showTitle is set before the WebView loads, so the page's navConfigs calls see the final
    // value.
    showTitle = getArguments().getBoolean("INTENT_SHOW_TITLE", false);
    if (showTitle) {
      String color = AppConfig.INSTANCE.getThemeColor();
      setTopViewColor(R.id.top_view, color);
    }
    registerMessageReceiver();
    // initView must run before initWebView, because it is the step that assigns webView and
    // refreshLayout.
    initView(view);
    initWebView();
    startLocation();
  }

  /**
   * Returns true only for a BACK key-down while the WebView has history, after going back one
   * page; everything else returns false.
   */
  public boolean handleBackKey(KeyEvent event) {
    if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
      if (webView.canGoBack()) {
        webView.goBack();
        return true;
      }
    }
    return false;
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // The WebView is cleared and destroyed here rather than in onDestroyView.
    if (webView != null) {
      webView.clearFormData();
      webView.clearView();
      webView.removeAllViews();
      webView.destroy();
    }
    if (messageReceiver != null) {
      LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(messageReceiver);
      // Nulling the receiver lets registerMessageReceiver register a new one later.
      messageReceiver = null;
    }
  }

  /**
   * Searches by keyword within the current city, 10 results per page, on the page given by
   * currentPage, and sends the results to the page's setSearchLocation function. Exceptions while
   * building the query are swallowed, so in that case the page gets no call.
   */
  protected void searchPoi(String keyword, int currentPage) {
    try {
      PoiSearchV2.Query query = new PoiSearchV2.Query(keyword, "", this.city);
      query.setPageSize(10);
      query.setPageNum(currentPage);
      query.setCityLimit(true);
      PoiSearchV2 poiSearch = new PoiSearchV2(getContext(), query);
      poiSearch.setOnPoiSearchListener(new PoiSearchV2.OnPoiSearchListener() {
        @Override
        public void onPoiSearched(PoiResultV2 result, int i) {
          // A null result becomes an empty list, so the page still receives
          // "javascript:setSearchLocation([])".
          ArrayList<PoiItemV2> pois = result != null ? result.getPois() : new ArrayList<PoiItemV2>();
          JSONArray data = new JSONArray();
          for (PoiItemV2 item : pois) {
            try {
              JSONObject jsonObj = new JSONObject();
              LatLonPoint point = item.getLatLonPoint();
              JSONArray pointArr = new JSONArray();
              // Each location is written as [longitude, latitude], in that order; name comes from
              // the POI title and describe from its snippet.
              pointArr.put(point.getLongitude());
              pointArr.put(point.getLatitude());
              jsonObj.put("location", pointArr);
              jsonObj.put("name", item.getTitle());
              jsonObj.put("describe", item.getSnippet());
              data.put(jsonObj);
            } catch (JSONException e) {
              e.printStackTrace();
            }
          }
          LogUtils.logInfoTagged("YingTanQuanWebFragment", "doSearchQuery.data=" + data.toString());
          webView.loadUrl("javascript:setSearchLocation(" + data.toString() + ")");
        }

        @Override
        public void onPoiItemSearched(PoiItemV2 poiItemV2, int i) {

        }
      });
      poiSearch.searchPOIAsyn();
    }catch (Exception e){}
  }

  private MessageBroadcastReceiver messageReceiver = null;

  public class MessageBroadcastReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
      LogUtils.logInfoTagged(TAG, "MessageBroadcastReceiver=" + intent);
      try {
        // On the login broadcast, a missing or empty token clears the page's user info and any
        // other token sends the login info; the page is reloaded in both cases. Errors such as a
        // null action are caught and logged.
        if (intent.getAction().equals("com.raltetix.login.Broadcast")) {
          String token = intent.getStringExtra("token");
          if (TextUtils.isEmpty(token)) {
            clearLoginInfo();
          } else {
            sendLoginInfo();
          }
          webView.reload();
        }
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }

  private void registerMessageReceiver() {
    // The null check prevents registering the receiver twice; onDestroy unregisters it and resets
    // the field.
    if (messageReceiver == null) {
      messageReceiver = new MessageBroadcastReceiver();
      IntentFilter intentFilter = new IntentFilter("com.raltetix.login.Broadcast");
      LocalBroadcastManager.getInstance(getActivity()).registerReceiver(messageReceiver, intentFilter);
    }
  }

  @Override
  public void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);

    // When the fragment becomes hidden while attached, the page's stopVideo function is called.
    if (!isVisibleToUser && getActivity() != null) {
      webView.loadUrl("javascript:stopVideo()");
    }
  }
  public void clearLoginInfo(){
    // Posting to the UI thread lets this method be called from any thread, because the WebView is
    // only touched inside run().
    getActivity().runOnUiThread(new Runnable() {
      @Override
      public void run() {
        webView.loadUrl("javascript:clearUserInfo()");
      }
    });
  }
  /**
   * Builds {"custom": access token, "userId": id as a string, "image": head image, "nickName":
   * nick} and passes it to the page's setLogin function on the UI thread; a user id of 42 is sent
   * as "42".
   */
  private void sendLoginInfo() {
    String nick = UserManager.INSTANCE.getUserInfo().getNickName();
    String userImage = UserManager.INSTANCE.getUserInfo().getHeadImage();
    String custom = UserManager.INSTANCE.getToken().getAccessToken();
    String uid = String.valueOf(UserManager.INSTANCE.getUserInfo().getId());
    final JSONObject loginJson = new JSONObject(); try {
      loginJson.put("custom", custom);
      loginJson.put("userId", uid);
      loginJson.put("image", userImage);
      loginJson.put("nickName", nick);
    } catch (JSONException e) {
      e.printStackTrace();
    }
    LogUtils.logInfoTagged(TAG, "setVoteConfig.loginJson=" + loginJson);
    getActivity().runOnUiThread(new Runnable() {
      @Override
      public void run() {
        webView.loadUrl("javascript:setLogin( " + loginJson.toString() + ")");
      }
    });
  }
}
