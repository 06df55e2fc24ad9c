/*
 * Lets the user pick a year and a month with two number pickers and reports them through
 * OnDateSelectListener. onCreate seeds year and month from the current date and configures the
 * pickers. onValueChange copies each picker's new value into the matching field by view id, and
 * confirm passes those fields to the listener. The dialog stays open after confirm unless the
 * listener dismisses it.
 */
package com.raltetix.modulehome.dialog

import android.app.Dialog
import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.widget.NumberPicker
import android.widget.TextView
import com.raltetix.modulehome.R
import com.raltetix.modulehome.views.TextConfigNumberPicker
import java.util.Calendar

class TimePickerDialog(context: Context) : Dialog(context, R.style.FullDialog), NumberPicker.OnValueChangeListener {

    var year = 0
    var month = 0
    var listener: OnDateSelectListener? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_time_picker)
        val cancelBtn = findViewById<TextView>(R.id.tv_cancel)
        val confirmBtn = findViewById<TextView>(R.id.tv_confirm)
        val yearPicker = findViewById<TextConfigNumberPicker>(R.id.number_picker_year)
        val monthPicker = findViewById<TextConfigNumberPicker>(R.id.number_picker_month)
        val calendar = Calendar.getInstance()
        // The fields are overwritten with today's date in onCreate, so values assigned to them
        // before the first show are discarded.
        year = calendar[Calendar.YEAR]
        hideSelectionDivider(yearPicker)
        // The year range covers the current year and the ten before it, 11 values, with no wrap,
        // so scrolling stops at both ends.
        yearPicker.minValue = year - 10
        yearPicker.maxValue = year
        yearPicker.value = year
        yearPicker.wrapSelectorWheel = false

        // Calendar.MONTH is zero-based, so March reads as 2 and becomes 3 here, matching the 1..12
        // picker range.
        month = calendar[Calendar.MONTH] + 1
        monthPicker.minValue =  1
        monthPicker.maxValue = 12
        monthPicker.value = month
        // The month wraps from 12 back to 1, and the year field is left unchanged when that
        // happens.
        monthPicker.wrapSelectorWheel = true
        yearPicker.setOnValueChangedListener(this)
        monthPicker.setOnValueChangedListener(this)
        cancelBtn.setOnClickListener { dismiss() }
        confirmBtn.setOnClickListener {
            listener?.onDateSelected(year, month)
        }
    }

    // Replaces the picker's private selection divider drawable via reflection
    private fun hideSelectionDivider(picker: NumberPicker) {
        // getDeclaredFields lists only fields declared by NumberPicker itself; if none is named
        // mSelectionDivider the picker is left unchanged.
        val pickerFields = NumberPicker::class.java.declaredFields
        for (pf in pickerFields) {
            if (pf.name == "mSelectionDivider") {
                pf.isAccessible = true
                try {
                    pf.set(picker, ColorDrawable(Color.BLACK))
                } catch (e: IllegalArgumentException) {
                    e.printStackTrace()
                } catch (e: Resources.NotFoundException) {
                    e.printStackTrace()
                } catch (e: IllegalAccessException) {
                    e.printStackTrace()
                }
                // The loop stops after the first matching field, whether or not setting it
                // succeeded.
                break
            }
        }
    }

    override fun onValueChange(picker: NumberPicker?, oldVal: Int, newVal: Int) {
        // A null picker gives a null id, which matches neither branch, so nothing changes.
        val pickerId = picker?.id
        if (pickerId == R.id.number_picker_year) {
            year = newVal
        } else if (pickerId == R.id.number_picker_month) {
            month = newVal
        }
    }

    interface OnDateSelectListener{
        fun onDateSelected(year: Int, month: Int)
    }
}
