/*
 * Serves a fragment-hosted bridge WebView and covers two features. The first is file upload: the
 * page's callback is stored, storage permission is checked, and a chooser opens that offers each
 * camera app plus a generic content picker. The camera output goes to cameraImageUri, and the
 * result returns to the fragment under FILE_CHOOSER_REQUEST_CODE. The second is fullscreen video:
 * showCustomView puts the page's custom view into a container on the window decor view and hides
 * the status bar, and hideCustomView undoes these steps. The stored fields carry state between
 * these calls and whatever handles the activity result.
 */
package com.dm.mdstream.ui;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.dm.logger.Logger;
import com.dm.mdstream.bridge.EasyBridgeWebChromeClient;
import com.dm.mdstream.bridge.EasyBridgeWebView;
import com.dm.mdstream.utils.MediumUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class StreamWebChromeClient extends EasyBridgeWebChromeClient {

  /**
   * The request code used with startActivityForResult, so the fragment's activity result for the
   * chooser arrives with this value.
   */
  public static final int FILE_CHOOSER_REQUEST_CODE = 100;

  public static final int PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE = 10;
  /**
   * Shared static params whose bottomMargin is rewritten on every showCustomView to match the
   * current navigation bar.
   */
  public static final FrameLayout.LayoutParams COVER_SCREEN_PARAMS =
      new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
  public static final FrameLayout.LayoutParams
      D_COVER_SCREEN_PARAMS =
      new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

  public final Fragment fragment;

  /**
   * This is the pending callback from onShowFileChooser; mUploadFile holds the one from the older
   * single-URI openFileChooser path.
   */
  public ValueCallback<Uri[]> mFilePathCallback;
  public ValueCallback<Uri> mUploadFile;
  public View customView;
  public FrameLayout fullscreenContainer;
  public CustomViewCallback customViewCallback;
  /**
   * Where a photo taken with the camera is written. It starts as a file URI and becomes the
   * MediaStore URI when the insert succeeds.
   */
  public Uri cameraImageUri;

  public StreamWebChromeClient(Fragment fragment, EasyBridgeWebView easyBridgeWebView) {
    super(easyBridgeWebView);
    this.fragment = fragment;
  }

  @Override
  public View getVideoLoadingProgressView() {
    // Returns an empty full-size frame, so no progress widget is drawn while video loads.
    FrameLayout frameLayout = new FrameLayout(fragment.requireActivity());
    frameLayout.setLayoutParams(new FrameLayout.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    return frameLayout;
  }

  @Override
  public void onShowCustomView(View view, CustomViewCallback callback) {
    showCustomView(view, callback);
  }

  @Override
  public void onHideCustomView() {
    hideCustomView();
  }

  @Override
  public boolean onShowFileChooser(
      WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
    // A still-pending callback is answered with null so that earlier request is closed before the
    // new one takes its place.
    if (mFilePathCallback != null) {
      mFilePathCallback.onReceiveValue(null);
    }
    mFilePathCallback = filePathCallback;
    showFileChooser();
    // Returning true tells the WebView that this client handles the chooser and will answer the
    // callback.
    return true;
  }

  @Override
  public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
    mUploadFile = valueCallback;
    showFileChooser();
  }

  /**
   * 显示file，同时检查权限
   */
  private void showFileChooser() {
    // Without write permission the fragment asks for it and returns without showing the chooser.
    // The callbacks stay stored in the meantime.
    if (ContextCompat
        .checkSelfPermission(fragment.requireActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) !=
        PackageManager.PERMISSION_GRANTED) {
      fragment.requestPermissions(
          new String[] { Manifest.permission.WRITE_EXTERNAL_STORAGE }, PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE);
      return;
    }
    doShowFileChooser();
  }

  public void doShowFileChooser() {

    File imageStorageDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
        "Medium");
    if (!imageStorageDir.exists()) {
      //noinspection ResultOfMethodCallIgnored
      imageStorageDir.mkdirs();
    }

    // The timestamp in the name keeps each capture file separate, for example IMG_<millis>.jpg.
    File file = new File(imageStorageDir + File.separator + "IMG_" + System.currentTimeMillis() + ".jpg");
    cameraImageUri = Uri.fromFile(file);

    List<Intent> cameraIntents = new ArrayList<>();
    Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

    ContentValues values = new ContentValues(1);
    values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpg");
    values.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());
    ContentResolver contentResolver = fragment.requireActivity().getContentResolver();
    Uri captureUri = null;
    try {
      // An insert failure is only logged. captureUri then stays null and the camera falls back to
      // the plain file URI.
      captureUri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    } catch (Exception exception) {
      Logger.e("build camera image error: %s", exception.getMessage());
    }
    captureIntent.addFlags(
        Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
    // When the insert worked, the MediaStore URI replaces the file URI as both the camera output
    // and cameraImageUri.
    if (captureUri != null) {
      captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, captureUri);
      captureIntent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
      cameraImageUri = captureUri;
    }

    PackageManager packageManager = fragment.requireActivity().getPackageManager();
    // One explicit intent is made for each app that can take the capture intent, so each camera
    // app appears as its own entry in the chooser.
    List<ResolveInfo> listCam = packageManager.queryIntentActivities(captureIntent, 0);
    for (ResolveInfo res : listCam) {
      final String packageName = res.activityInfo.packageName;
      final Intent cameraIntent = new Intent(captureIntent);
      cameraIntent.setComponent(new ComponentName(res.activityInfo.packageName, res.activityInfo.name));
      cameraIntent.setPackage(packageName);
      // Keeps the MediaStore URI from captureIntent; the file URI is used only when the insert
      // gave none.
      if (captureUri == null) {
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, cameraImageUri);
      }
      cameraIntents.add(cameraIntent);
    }

    // The main chooser target picks any openable file of any type, and the camera intents are
    // added as extra initial choices.
    Intent contentSelectionIntent = new Intent(Intent.ACTION_GET_CONTENT);
    contentSelectionIntent.addCategory(Intent.CATEGORY_OPENABLE);
    contentSelectionIntent.setType("*/*");

    Intent intentChooser = Intent.createChooser(contentSelectionIntent, "选择操作");
    intentChooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, cameraIntents.toArray(new Parcelable[]{}));
    fragment.startActivityForResult(intentChooser, FILE_CHOOSER_REQUEST_CODE);
  }

  private void showCustomView(View view, CustomViewCallback callback) {
    // Only one custom view is shown at a time; a second request is closed at once through its own
    // callback.
    if (customView != null) {
      /* 已有customView时，直接隐藏新的customView */
      callback.onCustomViewHidden();
      return;
    }

    Activity activity = fragment.requireActivity();
    // The bottom margin equals the navigation bar height when one exists, so the video stays above
    // it.
    if (MediumUtils.isNavigationBarExist(activity)) {
      COVER_SCREEN_PARAMS.bottomMargin = MediumUtils.getNavigationBarHeight(activity);
    } else {
      COVER_SCREEN_PARAMS.bottomMargin = 0;
    }
    FrameLayout decorView = (FrameLayout) activity.getWindow().getDecorView();
    fullscreenContainer = new FullscreenHolder(activity);
    fullscreenContainer.addView(view, COVER_SCREEN_PARAMS);
    // The container goes on the window decor view, so it covers the whole activity and not only
    // the WebView.
    decorView.addView(fullscreenContainer, D_COVER_SCREEN_PARAMS);
    customView = view;
    setStatusBarVisibility(false);
    customViewCallback = callback;
  }

  private void hideCustomView() {
    // Does nothing when no custom view is showing, so extra hide calls are harmless.
    if (customView == null) {
      return;
    }
    setStatusBarVisibility(true);
    FrameLayout decorView = (FrameLayout) fragment.requireActivity().getWindow().getDecorView();
    decorView.removeView(fullscreenContainer);
    fullscreenContainer = null;
    customView = null;
    // The callback is told the view is gone only after it has been removed from the decor view.
    customViewCallback.onCustomViewHidden();
    easyBridgeWebView.setVisibility(View.VISIBLE);
  }

  private void setStatusBarVisibility(boolean visible) {
    // FLAG_FULLSCREEN is given as the mask, so only that flag is set or cleared and other window
    // flags stay unchanged.
    int flag = visible ? 0 : WindowManager.LayoutParams.FLAG_FULLSCREEN;
    fragment.requireActivity().getWindow().setFlags(flag, WindowManager.LayoutParams.FLAG_FULLSCREEN);
  }

}
