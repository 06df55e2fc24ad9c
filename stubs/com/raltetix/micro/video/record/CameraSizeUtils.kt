package com.raltetix.micro.video.record

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher

/**
 * Stand-in for the short-video recorder SDK that the micro-video home starts ("path" and
 * "duration" come back in the result Intent). No recorder is present here, so hasCamera() says
 * so and the home falls back to its own capture screen.
 */
object CameraSizeUtils {
    @JvmStatic
    fun hasCamera(): Boolean = false

    @JvmStatic
    fun launchRecord(context: Context, launcher: ActivityResultLauncher<Intent>) {
    }
}
