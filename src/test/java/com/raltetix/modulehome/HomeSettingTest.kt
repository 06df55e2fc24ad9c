/*
 * Checks that the push switch on the settings screen keeps its state across two separate launches
 * of SettingActivity. Before any screen opens, setUp starts StandInServer and registers ApiManager
 * against the application, so calls the activity makes during setup reach that server. The tap
 * helper sends raw touch events instead of calling performClick, so the switch gets the tap
 * through its own touch handling.
 */
package com.raltetix.modulehome

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import com.raltetix.core.Screens
import com.raltetix.core.app.BaseApplication
import com.raltetix.modulehome.activity.SettingActivity
import com.raltetix.modulehome.databinding.ActivitySettingBinding
import com.raltetix.request.ApiManager
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import server.StandInServer

@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class HomeSettingTest {

    @get:Rule
    val screens = Screens()

    @Before
    fun setUp() {
        StandInServer.start()
        ApiManager.getInstance().register(BaseApplication.instance)
    }

    /**
     * Sends a down and an up at the same point (1,1) with the same timestamp, which the view
     * treats as a tap inside its bounds.
     */
    private fun tap(view: View) {
        val now = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1f, 1f, 0))
    }

    @Test
    fun pushRecommendSettingStaysWhenThePageIsOpenedAgain() {
        val first = screens.open(SettingActivity::class.java).setup()
        val binding = first.get().dataBinding as ActivitySettingBinding
        // The first launch must start unchecked, or the later check would pass even if the tap
        // changed nothing.
        assertFalse(binding.pushSwitch.isChecked)
        tap(binding.pushSwitch)
        assertTrue(binding.pushSwitch.isChecked)
        // The first activity is fully torn down, so the second launch can only see the checked
        // state if it was kept outside the activity.
        first.pause().stop().destroy()

        val second = screens.open(SettingActivity::class.java).setup()
        assertTrue((second.get().dataBinding as ActivitySettingBinding).pushSwitch.isChecked)
    }
}
