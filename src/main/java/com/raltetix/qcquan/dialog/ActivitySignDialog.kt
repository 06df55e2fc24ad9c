package com.raltetix.qcquan.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.raltetix.core.commonutils.DateUtils
import com.raltetix.qcquan.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Full-screen dialog whose time label ticks every second and whose sign view forwards taps to
 * signClickListener.
 */
class ActivitySignDialog(context: Context) : Dialog(context, R.style.FullDialog) {

    private var timeJob: Job? = null

    /**
     * Must be set before the dialog is first shown; it is attached only in onCreate, so later
     * assignments are not picked up.
     */
    var signClickListener: View.OnClickListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_activity_sign)
        findSignView().setOnClickListener(signClickListener)
    }

    override fun onStart() {
        super.onStart()
        // Updates the shown time once a second while the dialog is visible
        timeJob?.cancel()
        timeJob = GlobalScope.launch(Dispatchers.IO) {
            // The loop runs until dismiss cancels the job, which stops the ticking.
            while (isActive) {
                val time = DateUtils.format(System.currentTimeMillis(), DateUtils.DEFAULT_FORMAT)
                // View updates must run on the main thread; only the formatting happens on the IO
                // dispatcher.
                withContext(Dispatchers.Main) {
                    findTimeView().text = time
                }
                delay(1000)
            }
        }
    }


    private fun findSignView(): TextView {
        return findViewById(R.id.tv_sign)
    }


    private fun findTimeView(): TextView {
        return findViewById(R.id.tv_time)
    }

    /**
     * Cancelling after super.dismiss stops the ticking loop and any pending delay.
     */
    override fun dismiss() {
        super.dismiss()
        timeJob?.cancel()
    }


}
