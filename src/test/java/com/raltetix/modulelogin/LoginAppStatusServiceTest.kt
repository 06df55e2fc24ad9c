/*
 * Runs AppStatusService under Robolectric with a scripted ActivityManager process list and checks
 * what it reports when the app leaves the foreground. Each test marks the app's process as
 * foreground, starts the service with a className extra naming LoginActivity, and then switches
 * the process to background. It then inspects ShadowToast and the shadow NotificationManager.
 * idleFor both sleeps and advances the main looper, so real time passes for the service and the
 * work it posts runs.
 */
package com.raltetix.modulelogin

import android.app.ActivityManager
import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.raltetix.modulelogin.activity.LoginActivity
import com.raltetix.modulelogin.service.AppStatusService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/**
 * The app-status service (declared in the manifest; nothing in the program starts it): while the
 * app is in the foreground it stays quiet; once it is not, it posts one notification and a toast
 * (shown on the UI thread through anko's runOnUiThread).
 */
@RunWith(RobolectricTestRunner::class)
class LoginAppStatusServiceTest {
    private val app: Application = ApplicationProvider.getApplicationContext()

    @Test
    fun goingToTheBackgroundIsToldOnceByANotificationAndAToast() {
        val activityManager = app.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // The only listed process carries the app's package name, which marks the app itself as
        // foreground.
        shadowOf(activityManager).setProcesses(listOf(process(ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND)))
        Robolectric.buildService(AppStatusService::class.java, Intent().putExtra("className", LoginActivity::class.java.name))
            .create().startCommand(0, 1)
        idleFor(300)
        // While the app is in the foreground, nothing is shown.
        assertNull(ShadowToast.getTextOfLatestToast())

        shadowOf(activityManager).setProcesses(listOf(process(ActivityManager.RunningAppProcessInfo.IMPORTANCE_BACKGROUND)))
        val deadline = System.currentTimeMillis() + 5_000
        // Polls in 100 ms steps for up to five seconds of real time until a toast appears.
        while (ShadowToast.getTextOfLatestToast() == null && System.currentTimeMillis() < deadline) idleFor(100)
        val appName = app.packageManager.getApplicationLabel(app.applicationInfo).toString()
        // The toast text begins with the app label read from the package manager.
        assertEquals("${appName}已经被切到后台运行", ShadowToast.getTextOfLatestToast())
        // Waiting again before counting shows that nothing is told a second time while the app
        // stays in the background.
        idleFor(300)
        val notifications = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications
        assertEquals(1, notifications.size)
        assertEquals(1, ShadowToast.shownToastCount())
    }

    @Test
    fun aStoppedServiceTellsNothingWhenTheAppGoesToTheBackground() {
        val activityManager = app.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        shadowOf(activityManager).setProcesses(listOf(process(ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND)))
        val service = Robolectric.buildService(AppStatusService::class.java, Intent().putExtra("className", LoginActivity::class.java.name))
            .create().startCommand(0, 1)
        idleFor(300)
        // The service is destroyed while the app is still in the foreground, before any change to
        // report.
        service.destroy()

        shadowOf(activityManager).setProcesses(listOf(process(ActivityManager.RunningAppProcessInfo.IMPORTANCE_BACKGROUND)))
        idleFor(500)
        assertNull(ShadowToast.getTextOfLatestToast())
        assertEquals(0, shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications.size)
    }

    /**
     * Builds a process entry named after the app's package with the given importance.
     */
    private fun process(importance: Int) = ActivityManager.RunningAppProcessInfo().apply {
        processName = app.packageName
        this.importance = importance
    }

    private fun idleFor(millis: Long) {
        Thread.sleep(millis)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))
    }
}
