/*
 * Shows a short exit-hint toast when the next activity's class name contains one of four fixed
 * fragments, unless something cancels it within half a second. On a match, checkCovered raises the
 * quitting flag and schedules a single delayed check on the main thread, replacing any check still
 * pending. The check shows the toast only if the flag is still up. resetQuitState lowers the flag
 * and drops the pending check, so a call within the 500 ms suppresses the toast. The single
 * instance keeps the application context from its first use.
 */
package com.raltetix.core.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.raltetix.core.commonutils.LogUtils;

public class CoverageChecker {
    private static final String TAG = "CoverageChecker";
    private static CoverageChecker instance;

    private Context context;
    private Handler handler;
    private Runnable checkRunnable;

    private boolean quitting = false;

    /**
     * Stores the application context rather than the caller's activity, so the singleton does not
     * hold an activity. The handler is bound to the main looper, so the toast is shown on the UI
     * thread whichever thread calls checkCovered.
     */
    private CoverageChecker(Context context) {
        this.context = context.getApplicationContext();
        handler = new Handler(Looper.getMainLooper());
        checkRunnable = new Runnable() {
            @Override
            public void run() {
                if (isQuitting()) {
                    LogUtils.logDebugTagged(TAG, "app is covered, show notify");
                    showExitHint();
                }
            }
        };
    }

    public static CoverageChecker getInstance(Context context) {
        if (instance == null) {
            synchronized (CoverageChecker.class) {
                if (instance == null) {
                    instance = new CoverageChecker(context);
                }
            }
        }
        if (instance.context == null) {
            instance.context = context.getApplicationContext();
        }
        return instance;
    }

    synchronized public void checkCovered(Activity next) {
        if (!isExemptActivity(next)) {
            return;
        }
        setQuitting(true);
        handler.removeCallbacks(checkRunnable);
        // Removing first means repeated calls push the check back instead of stacking toasts:
        // calls at 0 and 300 ms lead to one check at 800 ms.
        handler.postDelayed(checkRunnable, 500);
    }

    synchronized public boolean isExemptActivity(Activity activity) {
        boolean result = false;
        if (activity == null) {
            LogUtils.logInfoTagged(TAG, "activity == null, not notify");
            return false;
        }
        String activityClassName = activity.getClass().getName();
        if (TextUtils.isEmpty(activityClassName)) {
            LogUtils.logInfoTagged(TAG, "activity name is null, not notify");
            return false;
        }
        // These are substring tests on the fully qualified name, so any class in any package whose
        // name contains one of these fragments also matches.
        if (activityClassName.contains("LoginActivity")
                || activityClassName.contains("RegisterActivity")
                || activityClassName.contains("ChangePasswordActivity")
                || activityClassName.contains("PwdRetrieveActivity")) {
            result = true;
        }
        return result;
    }

    public boolean isQuitting() {
        return quitting;
    }

    synchronized public void resetQuitState() {
        if (isQuitting()) {
            setQuitting(false);
            handler.removeCallbacks(checkRunnable);
        }
    }

    public void setQuitting(boolean quitting) {
        this.quitting = quitting;
    }

    public void showExitHint() {
        if (context == null) {
            LogUtils.logDebugTagged(TAG, "showCoveredHint---mContext == null");
            return;
        }
        Toast.makeText(context, "你已退出应用", Toast.LENGTH_SHORT).show();
    }
}
