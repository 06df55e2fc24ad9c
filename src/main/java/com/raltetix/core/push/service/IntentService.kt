/*
 * Handles Getui push callbacks. Transparent message payloads are parsed from JSON into a
 * PushDataBean and shown as a system notification whose tap opens PushActivity. The client id is
 * saved to MMKV under "gt_cid". The remaining callbacks only log. showNotification is reached only
 * from onReceiveMessageData.
 */
package com.raltetix.core.push.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import androidx.core.app.NotificationCompat
import com.raltetix.core.R
import com.raltetix.core.bean.PushDataBean
import com.raltetix.core.commonutils.ACache
import com.raltetix.core.commonutils.LogUtils
import com.raltetix.core.push.PushActivity
import com.google.gson.Gson
import com.igexin.sdk.GTIntentService
import com.igexin.sdk.message.GTCmdMessage
import com.igexin.sdk.message.GTNotificationMessage
import com.igexin.sdk.message.GTTransmitMessage
import java.util.Random

class IntentService : GTIntentService() {
    private val TAG = "IntentService"

    /**
     * Push通知，和PushActivity通信
     * @param data PushDataBean
     */
    private fun showNotification(data: PushDataBean) {
        LogUtils.logInfoTagged(TAG, "showNotify.data=$data")
        val rand = Random()
        val manager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        val currentapiVersion = Build.VERSION.SDK_INT
        val notificationChannel: NotificationChannel
        // On Android O and later the "default" channel must exist before posting. Creating a
        // channel that already exists does no harm, so this runs for each notification.
        if (currentapiVersion >= Build.VERSION_CODES.O) {
            notificationChannel = NotificationChannel("default", "Primary Channel", NotificationManager.IMPORTANCE_DEFAULT)
            notificationChannel.lightColor = Color.GREEN
            notificationChannel.lockscreenVisibility = Notification.VISIBILITY_PRIVATE
            manager.createNotificationChannel(notificationChannel)
        }

        val builder = NotificationCompat.Builder(this, "default")
        val intent = Intent(this, PushActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        val bdl = Bundle()
        bdl.putSerializable("INTENT_PUSH_DATA", data)
        intent.putExtras(bdl)
        val pendingIntent: PendingIntent
        // A random request code keeps each PendingIntent distinct, so one push's extras are not
        // replaced by another's. Android S and later require a mutability flag, here
        // FLAG_IMMUTABLE.
        if (currentapiVersion >= Build.VERSION_CODES.S) {
            pendingIntent = PendingIntent.getActivity(this, rand.nextInt(), intent, PendingIntent.FLAG_IMMUTABLE)
        } else {
            pendingIntent = PendingIntent.getActivity(this, rand.nextInt(), intent, PendingIntent.FLAG_ONE_SHOT)
        }
        // Title and content come straight from the push data. DEFAULT_ALL applies the system
        // default sound, vibration and lights.
        builder.setContentTitle(data.title).setContentText(data.content).setContentIntent(pendingIntent).setWhen(System.currentTimeMillis())
                .setDefaults(Notification.DEFAULT_ALL).setSmallIcon(R.mipmap.push)
        val notification = builder.build()
        // AUTO_CANCEL removes the notification once it is tapped.
        notification.flags = notification.flags or (Notification.FLAG_AUTO_CANCEL)
        // Because the id is always 1, each new push replaces the notification already shown rather
        // than adding another.
        manager.notify(1, notification)
    }

    override fun onNotificationMessageArrived(context: Context?, gtNotificationMessage: GTNotificationMessage?) {
        LogUtils.logInfoTagged(TAG, "onNotificationMessageArrived title=" + gtNotificationMessage?.title
                + ", description=" + gtNotificationMessage?.content + " ")
    }

    override fun onNotificationMessageClicked(context: Context?, gtNotificationMessage: GTNotificationMessage?) {
        LogUtils.logInfoTagged(TAG, "onNotificationMessageClicked")
    }

    override fun onReceiveClientId(context: Context?, clientid: String?) {
        LogUtils.logInfoTagged(TAG, "onReceiveClientId clientId=$clientid")
        // The client id is stored in the default MMKV instance returned by ACache.
        ACache.getDefaultMmkv().encode("gt_cid", clientid)
    }

    override fun onReceiveCommandResult(context: Context?, gtCmdMessage: GTCmdMessage?) {
        LogUtils.logInfoTagged(TAG, "onReceiveCommandResult")
    }

    override fun onReceiveMessageData(context: Context?, gtTransmitMessage: GTTransmitMessage?) {
        LogUtils.logInfoTagged(TAG, "onReceiveMessageData")
        val payload = gtTransmitMessage?.payload
        // A missing payload is only logged; no notification is shown.
        if (payload == null) {
            LogUtils.logInfoTagged(TAG, "receiver payload = null")
        } else {
            // The bytes are decoded with the platform default charset, and Gson then maps the JSON
            // fields onto PushDataBean.
            val data = String(payload)
            LogUtils.logDebugTagged(TAG, "receiver payload = $data")
            val pushData = Gson().fromJson(data, PushDataBean::class.java)
            showNotification(pushData)
        }
    }

    override fun onReceiveOnlineState(context: Context?, b: Boolean) {
        LogUtils.logInfoTagged(TAG, "onReceiveOnlineState")
    }

    override fun onReceiveServicePid(context: Context?, i: Int) {
        LogUtils.logInfoTagged(TAG, "onReceiveServicePid")
    }
}
