/*
 * Turns a tap on a place row into the location picker's result: the item goes under "INTENT_DATA"
 * with RESULT_OK and SelectLocationActivity finishes, while long presses return false and stay
 * unconsumed.
 */
package com.raltetix.qcquan.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import com.raltetix.core.widget.media.imagepicker.adapter.OnItemClickListener
import com.raltetix.qcquan.request.bean.LocationItem

class LocationItemClickListener(private val activity: SelectLocationActivity) :
    OnItemClickListener<LocationItem> {
    override fun onItemClick(view: View?, position: Int, item: LocationItem?) {
        val intent = Intent()
        intent.putExtra("INTENT_DATA", item)
        activity.setResult(Activity.RESULT_OK, intent)
        activity.finish()
    }

    override fun onItemLongClick(view: View?, position: Int, item: LocationItem?): Boolean {
        return false
    }

}
