// Stand-in for the Getui push SDK's PushManager: keeps the push settings the app makes; no push server is reached.
package com.igexin.sdk;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

/**
 * Records initialisation, the registered message service and the on/off switch. With no push
 * server there is no client id (null) and feedback is not sent (false).
 */
public class PushManager {

    private static final PushManager INSTANCE = new PushManager();

    private Class<?> userPushService;
    private Class<?> intentService;
    private boolean initialized;
    private boolean pushOn = true;

    private PushManager() {
    }

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context, Class userServiceClass) {
        userPushService = userServiceClass;
        initialized = true;
    }

    public void registerPushIntentService(Context context, Class userIntentServiceClass) {
        intentService = userIntentServiceClass;
    }

    public void turnOnPush(Context context) {
        pushOn = true;
    }

    public void turnOffPush(Context context) {
        pushOn = false;
    }

    /** The id the push server gives this device; null, as no server is reached. */
    public String getClientid(Context context) {
        // Always null in this stub, while Getui returns the client id once the device has
        // registered with its server.
        return null;
    }

    public boolean sendFeedbackMessage(Context context, String taskId, String messageId, int actionId) {
        return false;
    }

    /** Whether the user lets this app show notifications. */
    public boolean areNotificationsEnabled(Context context) {
        if (Build.VERSION.SDK_INT < 24) {
            return true;
        }
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        return manager == null || manager.areNotificationsEnabled();
    }
}
