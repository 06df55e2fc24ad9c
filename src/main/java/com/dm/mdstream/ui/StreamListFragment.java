/*
 * Builds the list page and refreshes it when the user comes back after a long absence. newInstance
 * makes the page URL from the rec key and the app key. onStop records when the count of active
 * resumes falls to zero, and onResume compares that time with a 15-minute window to decide whether
 * to call autoRefresh.
 */
package com.dm.mdstream.ui;

import android.os.SystemClock;

import com.dm.logger.Logger;
import com.dm.mdstream.internal.MediumReporter;

import java.net.URLEncoder;

/**
 * 列表页Fragment，处理了某些特殊逻辑
 */
public class StreamListFragment extends StreamFragment {

  public boolean isSessionExpired;
  public int lifecycleCount;
  public long activityStoppedTime;

  private boolean isSessionExpired() {
    // A value of 0 means the fragment has never stopped, so it never counts as expired.
    // Math.max(1000, 900000) is always 900000 ms, which is 15 minutes. For example, a stop at
    // elapsed 1,000,000 makes a resume at or after 1,900,000 expired.
    return activityStoppedTime > 0 &&
        (SystemClock.elapsedRealtime() >= (activityStoppedTime + Math.max(1000, 900000)));
  }

  public static StreamListFragment newInstance(String recKey){
    StreamListFragment streamListFragment = new StreamListFragment();
    String h5Url = "https://m.stream.example/list.html?key=" + recKey + "&appKey=" + MediumReporter.getInstance().getAppKey();
    if(MediumReporter.getInstance().isAppKeyChecked()) {
      streamListFragment.h5Url = h5Url;
    } else {
      // If the app key is not checked yet, the list URL is encoded into the rev parameter of the
      // landing page instead of being loaded directly.
      streamListFragment.h5Url = "https://m.stream.example/landing.html?rev=" + URLEncoder.encode(h5Url);
    }
    return streamListFragment;
  }

  @Override
  public void onResume() {
    super.onResume();
    // Expiry is checked only on the first resume after the count has dropped to zero. Once set,
    // the field stays true, so later resumes also refresh.
    if (lifecycleCount == 0 && isSessionExpired()) {
      isSessionExpired = true;
    }
    lifecycleCount++;
    if (isSessionExpired) {
      autoRefresh();
      Logger.d("Auto refresh...");
    }
  }

  @Override
  public void onStop() {
    super.onStop();
    // The count is clamped at zero so an extra onStop cannot make it negative. Reaching zero is
    // the only case that stamps the stop time.
    lifecycleCount = Math.max(0, lifecycleCount - 1);
    if (lifecycleCount == 0) {
      activityStoppedTime = SystemClock.elapsedRealtime();
    }
  }
}
