/*
 * Watches, from the moment it is started, whether this app's own process is still in the
 * foreground, and tells the user once when it is not. onStart removes any earlier notice with the
 * same id, reads an optional class name from the intent, and schedules the shared timerTask on the
 * shared timer. Every 50 ms the task asks ActivityManager for the foreground state. On the first
 * miss it posts a notification and a toast, then cancels the timer. onDestroy also cancels the
 * timer, so no check runs after the service ends.
 */
package com.raltetix.modulelogin.service

import android.app.ActivityManager
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.IBinder
import androidx.core.app.NotificationCompat
import com.raltetix.core.R
import com.raltetix.core.commonutils.AppUtils
import com.raltetix.core.commonutils.ToastUtils
import org.jetbrains.anko.runOnUiThread
import java.util.Timer
import java.util.TimerTask

class AppStatusService : Service() {

    /**
     * One Timer is shared by onStart, the task and onDestroy; after cancel() a java.util.Timer
     * accepts no new tasks.
     */
    private val timer = Timer()
    
    private var notified = false

    /**
     * The same id is used by cancel in onStart and by notify, so a new start clears the notice
     * left by a previous run.
     */
    private val notificationId = 1122

    /**
     * Stays null when the start intent has no extras.
     */
    private var targetClassName :String? = null

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onCreate() {
        super.onCreate()
    }

    override fun onDestroy() {
        timer.cancel()
        super.onDestroy()
    }

    override fun onStart(intent: Intent?, startId: Int) {
        try {
            val notificationManager =  getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            //启动service时先把Notification取消掉
            notificationManager.cancel(notificationId)
            val extras = intent?.extras
            if (extras != null) {
                targetClassName = extras.getString("className")
            }
            // The first check runs after 50 ms and then every 50 ms, on the Timer's own thread
            // rather than the main thread.
            timer.schedule(timerTask,50,50)

        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    var timerTask: TimerTask = object : TimerTask() {

        override fun run() {
            if (!isAppProcessForeground()) {
                notified = true
                postBackgroundNotification()
                // Toasts must be shown from the main thread, while run() executes on the timer
                // thread.
                this@AppStatusService.runOnUiThread {
                    val appName = AppUtils.getAppName(this)
                    ToastUtils.showToast(this@AppStatusService, "${appName}已经被切到后台运行")
                }

                // Cancelling here ends the checks, so a single timer posts the notice and toast at
                // most once.
                timer.cancel()
            }
        }
    }

    /**
     * 判断应用是否在前台运行
     *
     * @return true 在前台，false 不在前台
     */
    private fun isAppProcessForeground():Boolean{
        val activityManager = getSystemService(ACTIVITY_SERVICE) as ActivityManager
        for (processInfo in activityManager.runningAppProcesses) {
            // Only a process whose name equals packageName counts, so the app's other processes
            // never make it look foregrounded.
            if (processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND && processInfo.processName == packageName) {
                return true
            }
        }
        return false
    }


    /**
     * 将应用推送到后台的Notification
     */
    private fun postBackgroundNotification(){
        val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager

        // The channel id must match the one given to the builder below; creating an existing
        // channel again does not reset the user's settings for it.
        val channel = NotificationChannel("default", "Primary Channel",
                NotificationManager.IMPORTANCE_DEFAULT)
        channel.lightColor = Color.GREEN
        channel.lockscreenVisibility = Notification.VISIBILITY_PRIVATE
        notificationManager.createNotificationChannel(channel)

        val mBuilder =  NotificationCompat.Builder(this,"default")
        //初始化Notification
        val appName = AppUtils.getAppName(this)
        mBuilder.setContentTitle(appName)
                .setContentText("${appName}已经被切到后台运行")
                .setWhen(System.currentTimeMillis())
                .setDefaults(Notification.DEFAULT_ALL)
                .setSmallIcon(R.mipmap.push)

        val notification = mBuilder.build()
        // FLAG_AUTO_CANCEL makes the notice go away when the user taps it.
        notification.flags = notification.flags or Notification.FLAG_AUTO_CANCEL

        //启动Notification
        notificationManager.notify(notificationId, notification)
    }


}
