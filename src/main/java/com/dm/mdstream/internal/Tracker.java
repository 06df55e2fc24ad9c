package com.dm.mdstream.internal;

import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import com.dm.logger.Logger;
import com.dm.mdstream.utils.MediumUtils;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Tracker {

  public final Map<String, String> appBaseParams = new HashMap<>();
  public final Map<String, String> deviceParams = new HashMap<>();
  public final Map<String, String> userParams = new HashMap<>();
  public ActivityTracker activityTracker;
  public Gson gson = new Gson();
  public Context context;

  /**
   * Creates an instance of {@code Tracker}.
   *
   * @param context context reference.
   */
  public Tracker(Context context) {
    this.context = context;
    this.activityTracker = new ActivityTracker();
    appendAppParams();
    appendUserParams();
    appendDeviceParams();
  }

  /**
   * Get the app key.
   *
   * @return app key.
   */
  public String getAppKey() {
    return userParams.get("client_id");
  }

  /**
   * Get the context.
   *
   * @return context.
   */
  public Context getContext() {
    return context;
  }

  /**
   * Later puts overwrite earlier ones, so on a key clash app params beat device params, which beat
   * user params.
   */
  public Map<String, Object> getContextInfo() {
    Map<String, Object> map = new HashMap<>();
    map.putAll(userParams);
    map.putAll(deviceParams);
    map.putAll(appBaseParams);
    map.put("app_key_checked", MediumReporter.getInstance().isAppKeyChecked());
    return map;
  }

  /**
   * Get AppPackageName.
   *
   * @return AppPackageName.
   */
  public String getMdPackageName() {
    return context.getPackageName();
  }

  /**
   * Sends event.
   *
   * @param params event params; "&t" set to "start" begins a new session.
   */
  public void send(Map<String, String> params) {
    // A "start" hit replaces the session id before the payload is built, and the "&t" marker is
    // removed so it is not sent.
    if ("start".equalsIgnoreCase(params.get("&t"))) {
      String sessionId = String.valueOf(System.currentTimeMillis());
      updateSessionId(sessionId);
      params.remove("&t");
      Logger.d("Start new session : %s", sessionId);
    }
    // needStartNewSession clears the expired flag when read, so only the first hit after expiry
    // carries event_id 100001.
    if (activityTracker.needStartNewSession()) {
      params.put("event_id", "100001");
    }
    Map<String, Object> utpLog = new HashMap<>();
    utpLog.putAll(appBaseParams);
    utpLog.putAll(deviceParams);
    utpLog.putAll(userParams);
    // Here the caller's params are merged last, so they override user, device and app values; this
    // is the reverse of the precedence in getContextInfo.
    utpLog.putAll(params);
    List<Map<String, Object>> utpLogs = new ArrayList<>();
    utpLogs.add(utpLog);
    JsonElement utpParams = MediumUtils.appendLogs(gson, utpLogs);
    Logger.d("send op log: %s", utpParams.toString());
    MediumReporter.getInstance().getServiceProvider().postOpLog(utpParams.toString());
  }

  /**
   * Sets the app key.
   *
   * @param key app key.
   */
  public void setAppKey(String key) {
    set("client_id", key);
  }

  /**
   * Enable auto activity tracking in this tracker.
   *
   * @param enabled true enables auto activity tracking for tis tracker.
   */
  public void enableAutoActivityTracking(boolean enabled) {
    this.activityTracker.enableAutoActivityTracking(enabled);
  }

  /**
   * Overrides the session timeout period (time from application was sent to background until the current session is
   * terminated) specified by interval.
   *
   * @param timeoutInSeconds int used to designate the session timeout period, expressed in seconds.
   */
  public void setSessionTimeout(long timeoutInSeconds) {
    // Seconds become milliseconds, so 30 gives 30000. A negative value keeps the timeout disabled.
    activityTracker.setSessionTimeout(timeoutInSeconds * 1000);
  }

  /**
   * Sets a key-value pair to be used with every hit sent.
   *
   * @param key   Key for the param.
   * @param value Value for the param.
   */
  public void set(String key, String value) {
    // An empty or null key is ignored, but a null value is stored.
    if (!TextUtils.isEmpty(key)) {
      this.userParams.put(key, value);
    }
  }

  /**
   * Updates the session id.
   *
   * @param value session id.
   */
  public void updateSessionId(String value) {
    set("session_id", value);
  }

  public void setUserId(String userId) {
    // An empty user id falls back to MediumUtils.getUId().
    if (TextUtils.isEmpty(userId)) {
      set("user_id", MediumUtils.getUId());
    } else {
      set("user_id", userId);
    }
  }

  private void appendAppParams() {
    appBaseParams.put("ai", getMdPackageName());
  }

  private void appendDeviceParams() {
    deviceParams.put("os", "android");
    deviceParams.put("device_model", MediumUtils.getDeviceModel());
    deviceParams.put("device_brand", MediumUtils.getDeviceBrand());
    deviceParams.put("sdk", "0.9.4");
    deviceParams.put("net", MediumUtils.getNetworkType(context));
  }

  private void appendUserParams() {
    userParams.put("client_type", "app");
    // The initial session id is the creation time in epoch milliseconds, the same format send uses
    // for a new session.
    userParams.put("session_id", String.valueOf(System.currentTimeMillis()));
  }

  public class ActivityTracker implements ActivityTrackListener {

    public boolean enabled;
    public long sessionTimeout = -1;
    public long activityStoppedTime;
    public int lifecycleCount;
    public boolean isSessionExpired;

    private ActivityTracker() {}

    private void trackListener() {
      // The listener stays registered while either the timeout is non-negative or auto tracking is
      // enabled, and is removed only when both are off.
      if (sessionTimeout < 0 && !enabled) {
        MediumReporter.getInstance().removeActivityTrackListener(this);
      } else {
        MediumReporter.getInstance().addActivityTrackListener(this);
      }
    }

    private boolean isSessionExpired() {
      // The expiry threshold is at least one second, so the default of -1 behaves as 1000 ms.
      // Before the first stop, activityStoppedTime is 0, so on a boot clock older than the
      // threshold the first start counts as expired.
      long thresholdMillis = Math.max(1000, sessionTimeout);
      return SystemClock.elapsedRealtime() >= activityStoppedTime + thresholdMillis;
    }

    public void enableAutoActivityTracking(boolean enabled) {
      this.enabled = enabled;
      trackListener();
    }

    public boolean needStartNewSession() {
      boolean needStart = isSessionExpired;
      isSessionExpired = false;
      return needStart;
    }

    @Override
    public void onActivityStarted(Activity activity) {
      // Expiry is checked only when the first visible activity starts, that is, when the app
      // returns from the background.
      if (lifecycleCount == 0 && isSessionExpired()) {
        isSessionExpired = true;
      }
      lifecycleCount++;
      boolean hasActivity = false;
      List<Class> nativeStreamActivityClassList = MediumReporter.getInstance().getStreamBuilder().getNativeStreamActivityClasses();
      if (nativeStreamActivityClassList != null) {
        for (Class streamActivity : nativeStreamActivityClassList) {
          // Classes are matched by simple name, so classes with the same name in different
          // packages also match.
          if (TextUtils.equals(streamActivity.getSimpleName(), activity.getClass().getSimpleName()) == true) {
            hasActivity = true;
            break;
          }
        }
      }
      // A new session hit is sent only when a registered stream activity is the one starting.
      // Otherwise the flag stays set until the next send.
      if ((isSessionExpired == true) && (hasActivity == true)) {
        Map<String, String> params = new HashMap<>();
        params.put("&t", "start");
        Tracker.this.send(params);
      }
    }

    @Override
    public void onActivityStopped(Activity activity) {
      // The count is clamped at zero so a stop without a matching start cannot make it negative.
      lifecycleCount = Math.max(0, lifecycleCount - 1);
      if (lifecycleCount == 0) {
        activityStoppedTime = SystemClock.elapsedRealtime();
      }
      Logger.d("Activity is in background [%s]", activity.getClass().getSimpleName());
    }

    public void setSessionTimeout(long milliseconds) {
      sessionTimeout = milliseconds;
      trackListener();
    }
  }
}
